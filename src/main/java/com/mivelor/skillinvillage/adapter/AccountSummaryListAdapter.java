/*
 * Shows account summary rows in a list view, one inflated row per LstAccountSummary with institute
 * name, receivable, received and balance. getView reuses recycled rows through a Holder kept as
 * the view tag, and styles the row named "All" apart from the rest. filter rebuilds the shown list
 * from a source list the caller supplies, then tells the list view to redraw, so callers must keep
 * the full list themselves.
 */
package com.mivelor.skillinvillage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivelor.skillinvillage.R;
import com.mivelor.skillinvillage.model.LstAccountSummary;

import java.util.ArrayList;
import java.util.Locale;

public class AccountSummaryListAdapter extends BaseAdapter {
   /**
    * Each instance keeps its own list, the one last passed in (empty for the no-argument
    * constructor). filter() rewrites this same list.
    */
   public ArrayList<LstAccountSummary> AccountSummaryArrayList = new ArrayList<>();
    public Context context;

    /**
     * Leaves context null and the list empty, so getCount is zero until the field is set.
     */
    public AccountSummaryListAdapter() {
        Log.d("Inside cfeessubmit()", "Inside CustomAdapter_feessubmit()");
    }

    /**
     * Stores the caller's list object itself, so the caller sees the changes filter makes through
     * that same list.
     */
    public AccountSummaryListAdapter(Context context, ArrayList<LstAccountSummary> arraylist) {
        this.context = context;
        this.AccountSummaryArrayList = arraylist;
    }


    /**
     * Caches a row's views so a recycled row skips the findViewById lookups.
     */
    public static class Holder {
     TextView instname_TV, receivable_TV,rcvd_TV,bal_TV;
        LinearLayout relativeLayout1;

    }


    @Override
    public int getCount() {
        return AccountSummaryArrayList.size();
    }


    @Override
    public Object getItem(int position) {

        Log.d("getItem position", Integer.toString(position));

        return AccountSummaryArrayList.get(position);
    }


    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public int getItemViewType(int position) {
        return position;


    }

    @Override
    public View getView(final int position,
                        View convertView, final ViewGroup parent) {

        Log.d("ClusterAdapter", "position: " + position);

        // This fresh holder is dropped when a recycled row already carries one in its tag.
        Holder holder = new Holder();

        if (convertView == null) {


            LayoutInflater mInflater = LayoutInflater.from(context);
            // Inflated with the parent for its layout params but not attached, as an adapter row
            // must be.
            convertView = mInflater.inflate(R.layout.child_accounts_summary, parent, false);
            holder.relativeLayout1=convertView.findViewById(R.id.relativeLayout1);
           holder.instname_TV=convertView.findViewById(R.id.instname_TV);
            holder. receivable_TV=convertView.findViewById(R.id.receivable_TV);
            holder.rcvd_TV=convertView.findViewById(R.id.rcvd_TV);
            holder. bal_TV=convertView.findViewById(R.id.bal_TV);
            convertView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();
        }



        Log.e("adap",AccountSummaryArrayList.get(position).getInstituteName());
        holder.instname_TV.setText(AccountSummaryArrayList.get(position).getInstituteName());
        holder.receivable_TV.setText(AccountSummaryArrayList.get(position).getReceivable());
        holder.rcvd_TV.setText(AccountSummaryArrayList.get(position).getReceived());
        holder.bal_TV.setText(AccountSummaryArrayList.get(position).getBalance());
        // The "All" summary row is highlighted and not clickable
        if(holder.instname_TV.getText().toString().equals("All"))
        {

                holder.relativeLayout1.setBackgroundResource(R.drawable.button_shadow);
                holder.relativeLayout1.setClickable(false);

        }
        else
        {
            // Both branches set background and clickability because a recycled row that last
            // showed "All" would otherwise keep its shadow and stay unclickable.
            holder.relativeLayout1.setClickable(true);
            holder.relativeLayout1.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }



        return convertView;

    }



    /**
     * Matches on institute name without regard to case: for text "ABC" a row named "xabcy" is
     * kept.
     */
    public void filter(String charText, ArrayList<LstAccountSummary> sourceList) {
        charText = charText

                .toLowerCase(Locale.getDefault());


        // The list is cleared first, so the source must be a separate list. Passing the shown list
        // itself leaves it empty. A null source also leaves it empty; the change is notified either
        // way. A row without an institute name matches nothing.
        AccountSummaryArrayList.clear();
        if (sourceList != null) {
            try {
                // Empty search text copies every source row unfiltered.
                if (charText.isEmpty() || charText.length() == 0) {
                    AccountSummaryArrayList.addAll(sourceList);
                } else {
                    for (LstAccountSummary wp : sourceList) {

                        if (wp.getInstituteName() != null && wp.getInstituteName().toLowerCase(Locale.getDefault()).contains(charText.toLowerCase())) {
                            AccountSummaryArrayList.add(wp);
                        }
                    }
                }

            } catch (Exception ie) {
                ie.printStackTrace();

            }
        }
        notifyDataSetChanged();
    }
}
