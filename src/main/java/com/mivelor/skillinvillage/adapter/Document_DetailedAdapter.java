/*
 * Supplies ListView rows from a static list of Class_DownloadDetailedList, filling each
 * child_docdetails row with document name, status, institute and level. Because the list is
 * static, every instance reads it, and the two-argument constructor called last decides which list
 * it is. filter rebuilds that list from a separate source list by case-insensitive substring
 * search, then notifies the view. getView reuses recycled rows through a Holder stored in the
 * row's tag.
 */
package com.mivelor.skillinvillage.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivelor.skillinvillage.R;
import com.mivelor.skillinvillage.model.Class_DownloadDetailedList;

import java.util.ArrayList;
import java.util.Locale;

public class Document_DetailedAdapter extends BaseAdapter {

    public Context context;
    /**
     * Shared by all instances and null until the two-argument constructor runs, so that
     * constructor has to be called before the adapter is used.
     */
    public static ArrayList<Class_DownloadDetailedList> Doc_DetailedArray;

    /**
     * Sets neither context nor the list; it only logs.
     */
    public Document_DetailedAdapter() {

        Log.d("Inside cfeessubmit()", "Inside CustomAdapter_feessubmit()");
    }


    /**
     * The caller's list itself becomes the shared list, so filter later clears and refills the
     * caller's list as well.
     */
    public Document_DetailedAdapter(Context context, ArrayList<Class_DownloadDetailedList> docDetailedArrayList) {

        this.context = context;
        Doc_DetailedArray = docDetailedArrayList;


    }

    @Override
    public int getCount() {
        // Reflects the shared list, which filter may have shrunk.
        return Doc_DetailedArray.size();
    }

    @Override
    public Object getItem(int i) {
        Log.d("getItem position", Integer.toString(i));
        return Doc_DetailedArray.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Log.d("DocAdapter", "position: " + position);
        View child_item = view;
        Document_DetailedAdapter.Holder holder = null;

        // Views are inflated and looked up only for a new row; a recycled row gets its Holder back
        // from the tag set below.
        if (child_item == null) {
            holder = new Document_DetailedAdapter.Holder();

            LayoutInflater mInflater = LayoutInflater.from(context);
            child_item = mInflater.inflate(R.layout.child_docdetails, viewGroup, false);

            holder.relativeLayout1 = child_item.findViewById(R.id.relativeLayout1);
            holder.downloadedcount_TV = child_item.findViewById(R.id.downloadedcount_TV);
            holder.pendingcount_TV = child_item.findViewById(R.id.pendingcount_TV);
            holder.instname_TV = child_item.findViewById(R.id.instname_TV);
            holder.levelname_TV = child_item.findViewById(R.id.levelname_TV);

            child_item.setTag(holder);
        } else {

            holder = (Document_DetailedAdapter.Holder) child_item.getTag();

        }
        // downloadedcount_TV shows the document name and pendingcount_TV the status, whatever
        // their ids suggest.
        holder.downloadedcount_TV.setText(Doc_DetailedArray.get(position).getDocumentName());
        holder.pendingcount_TV.setText(Doc_DetailedArray.get(position).getDocumentStatus());
        holder.instname_TV.setText(Doc_DetailedArray.get(position).getInstituteName());
        holder.levelname_TV.setText(Doc_DetailedArray.get(position).getLevelName());
        return child_item;
    }

    public static class Holder {

        LinearLayout relativeLayout1;
        TextView downloadedcount_TV, instname_TV, pendingcount_TV, levelname_TV;
    }

    /**
     * Empties the shared list first, so arrayList must be a separate list. If it is the same list,
     * nothing is left to copy back. A null arrayList leaves the list as it is.
     */
    public void filter(String string, ArrayList<Class_DownloadDetailedList> arrayList) {
        // The query is lowercased once with the default locale, so matching below ignores case.
        string = string.toLowerCase(Locale.getDefault());
        if (arrayList != null) {
            Doc_DetailedArray.clear();
            try {
                if (string.isEmpty() || string.length() == 0) {
                    // An empty query copies every source row back in source order.
                    Doc_DetailedArray.addAll(arrayList);


                } else {

                    for (Class_DownloadDetailedList et : arrayList) {
                        // Case-insensitive substring match on document name, institute name or
                        // status; a missing one does not match.
                        if ((et.getDocumentName() != null && et.getDocumentName().toLowerCase(Locale.getDefault()).contains(string.toLowerCase()))
                                || (et.getInstituteName() != null && et.getInstituteName().toLowerCase(Locale.getDefault()).contains(string.toLowerCase()))
                                || (et.getDocumentStatus() != null && et.getDocumentStatus().toLowerCase(Locale.getDefault()).contains(string.toLowerCase()))) {

                            Doc_DetailedArray.add(et);
                        }

                    }
                }

                // Reached only if the copy finishes; an exception is printed instead, and the view
                // is not told about the partly rebuilt list.
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
