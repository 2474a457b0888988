/*
 * Shows institute-level admission rows from AdmissionSummaryList entries, with names, counts and
 * hidden ids. getView binds every field on each call and styles the header entry as a shaded,
 * non-clickable row. Every other row gets a click handler that reads the ids back from that row's
 * own text views. filter rebuilds the shown list in place from a list the caller passes in, then
 * asks the widget to redraw.
 */
package com.mivelor.skillinvillage.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivelor.skillinvillage.Admission_InstWise;
import com.mivelor.skillinvillage.R;
import com.mivelor.skillinvillage.model.AdmissionSummaryList;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Institute-level admission summary list. The first row of the full list is a header, wherever
 * search puts it. Tapping any other row opens Admission_InstWise with that row's ids, unless its
 * total is "0".
 */
public class AdmissionSummaryList_ClusterwiseAdapter extends BaseAdapter {

    /**
     * Static, so all instances of this adapter share one list. Each constructor call replaces it,
     * and each filter call clears and refills it.
     */
    public static ArrayList<AdmissionSummaryList> AdmissionSummaryArrayList2;

    public Context context;

    /**
     * The summary header: the first row of the list the adapter is built with. Search can drop
     * it or move another row to the top, so rows are told apart by this object, not by position.
     */
    AdmissionSummaryList headerRow;

    /**
     * Leaves context null; getCount and getView then use whatever list the static field last held.
     */
    public AdmissionSummaryList_ClusterwiseAdapter() {
        Log.d("Inside cfeessubmit()", "Inside CustomAdapter_feessubmit()");
    }

    public AdmissionSummaryList_ClusterwiseAdapter(Context context, ArrayList<AdmissionSummaryList> ClusterwiseArrayList) {
        super();
        this.context = context;
        this.AdmissionSummaryArrayList2 = ClusterwiseArrayList;
        // With an empty list, headerRow is null, so no entry is ever treated as the header.
        this.headerRow = ClusterwiseArrayList.isEmpty() ? null : ClusterwiseArrayList.get(0);
    }

    @Override
    public int getCount() {
        return AdmissionSummaryArrayList2.size();
    }

    @Override
    public Object getItem(final int position) {
        Log.d("getItem position", Integer.toString(position));
        return AdmissionSummaryArrayList2.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Log.d("ClusterAdapter", "position: " + position);

        Holder clickHolder;
        View view;

        // With no recycled view, the row layout is inflated and its child views are found once and
        // kept in the Holder tag.
        if (convertView == null) {
            clickHolder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.child_adm_clusterwise, parent, false);

            clickHolder.relativeLayout1 = view.findViewById(R.id.relativeLayout1);

            clickHolder.clustname_TV = view.findViewById(R.id.clustname_TV);
            clickHolder.totalstucount_TV = view.findViewById(R.id.totalstucount_TV);
            clickHolder.dropouts_TV = view.findViewById(R.id.dropouts_TV);
            clickHolder.boys_TV = view.findViewById(R.id.boys_TV);
            clickHolder.girls_TV = view.findViewById(R.id.girls_TV);

            clickHolder.acaid_TV = view.findViewById(R.id.acaid_TV);
            clickHolder.sandid_TV = view.findViewById(R.id.sandid_TV);
            clickHolder.clustid_TV = view.findViewById(R.id.clustid_TV);
            clickHolder.instid_TV = view.findViewById(R.id.instid_TV);

            clickHolder.applicantcount_TV = view.findViewById(R.id.applicantcount_TV);
            clickHolder.admissioncount_TV = view.findViewById(R.id.admissioncount_TV);


            view.setTag(clickHolder);
        } else {
            clickHolder = (Holder) convertView.getTag();
            view = convertView;
        }

        // Every field is read from the shared list at bind time, so a position past its end throws
        // IndexOutOfBoundsException.
        Log.e("adap",AdmissionSummaryArrayList2.get(position).getInstituteName());
        clickHolder.clustname_TV.setText(AdmissionSummaryArrayList2.get(position).getInstituteName());
        clickHolder.totalstucount_TV.setText(AdmissionSummaryArrayList2.get(position).getTotalStudent());
        clickHolder.dropouts_TV.setText(AdmissionSummaryArrayList2.get(position).getDropout());
        clickHolder.boys_TV.setText(AdmissionSummaryArrayList2.get(position).getBoys());
        clickHolder.girls_TV.setText(AdmissionSummaryArrayList2.get(position).getGirls());

        clickHolder.acaid_TV.setText(AdmissionSummaryArrayList2.get(position).getAcademicID());
        clickHolder.sandid_TV.setText(AdmissionSummaryArrayList2.get(position).getSandboxID());
        clickHolder.clustid_TV.setText(AdmissionSummaryArrayList2.get(position).getClusterID());
        clickHolder.instid_TV.setText(AdmissionSummaryArrayList2.get(position).getInstituteID());

        clickHolder.applicantcount_TV.setText(AdmissionSummaryArrayList2.get(position).getApplicant());
        clickHolder.admissioncount_TV.setText(AdmissionSummaryArrayList2.get(position).getAdmission());


        // The summary header row is not clickable
        if(AdmissionSummaryArrayList2.get(position) == headerRow)
        {
            // Reached only when the entry is the very same object as headerRow; a copy with equal
            // fields is bound as a normal row.
            clickHolder.relativeLayout1.setBackgroundResource((R.drawable.button_shadow));
            clickHolder.relativeLayout1.setClickable(false);
        }
        else
        {
            // Clickable and background are reset on every bind, because a recycled view may have
            // shown the header row before.
            clickHolder.relativeLayout1.setClickable(true);
            clickHolder.relativeLayout1.setBackgroundColor(Color.parseColor("#FFFFFF"));

            /*********** Set Event for Individual LinearLayout ******************/
            clickHolder.relativeLayout1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Ids come from this row's text views at click time, so they match the entry
                    // the view was last bound to, not the position captured here.
                    String ad1LL = clickHolder.acaid_TV.getText().toString();
                    String ad2LL = clickHolder.sandid_TV.getText().toString();
                    String ad3LL = clickHolder.clustid_TV.getText().toString();
                    String ad4LL = clickHolder.instid_TV.getText().toString();

                    Log.e("ad1LL",ad1LL);
                    Log.e("ad2LL",ad2LL);
                    Log.e("ad3LL",ad3LL);
                    Log.e("ad4LL",ad4LL);

                    // An exact text match: a total of "0" shows a toast and opens nothing. A total
                    // of "15", or any other text including an empty one, starts Admission_InstWise
                    // with the four ids.
                    if(clickHolder.totalstucount_TV.getText().toString().equals("0"))
                    {
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        /************ Calling institute-wise page ************/

                        Intent i = new Intent(context, Admission_InstWise.class);

                        i.putExtra("sandID", clickHolder.sandid_TV.getText().toString());
                        i.putExtra("AcademicId", clickHolder.acaid_TV.getText().toString());
                        i.putExtra("clustId", clickHolder.clustid_TV.getText().toString());
                        i.putExtra("instId", clickHolder.instid_TV.getText().toString());

                        context.startActivity(i);
                    }
                }

            });
        }

        return view;
    }

    // Filter by institute name
    public void filter(String charText, ArrayList<AdmissionSummaryList> AdmissionSummaryArrayList) {
        // The query is lower-cased before the try, so a null query throws to the caller rather
        // than being caught.
        charText = charText.toLowerCase(Locale.getDefault());
        // The shown list is cleared before the source is read. The source must therefore be a
        // separate list object; passing the adapter's own list would leave it empty.
        AdmissionSummaryArrayList2.clear();


        try {
            // A null source leaves the shown list empty and skips notifyDataSetChanged.
            if (AdmissionSummaryArrayList != null) {
                // An empty query restores every source entry in its original order, the header
                // included.
                if (charText.isEmpty() || charText.length() == 0) {
                    AdmissionSummaryArrayList2.addAll(AdmissionSummaryArrayList);
                } else {
                    for (AdmissionSummaryList mi : AdmissionSummaryArrayList) {
                        // Case-insensitive substring match on institute name: the query "Ram"
                        // becomes "ram", which keeps "Ramnagar" and drops "Hosur". A null name
                        // throws, and the catch ends the pass.
                        if (mi.getInstituteName().toLowerCase(Locale.getDefault()).contains(charText.toLowerCase())) {
                            AdmissionSummaryArrayList2.add(mi);
                        }

                    }
                }

                notifyDataSetChanged();

            }
        } catch (Exception e) {

            // On failure the list keeps only the entries added so far, and notifyDataSetChanged is
            // not called.
            e.printStackTrace();
        }
    }

    /**
     * Child views of one row, stored as the row view's tag so a recycled row skips findViewById.
     */
    public static class Holder {

        TextView clustname_TV,totalstucount_TV,dropouts_TV,boys_TV,girls_TV,acaid_TV,
                sandid_TV,clustid_TV,instid_TV,applicantcount_TV,admissioncount_TV;
        LinearLayout relativeLayout1;

    }
}
