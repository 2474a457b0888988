/*
 * Shows per-document download and pending counts with their sandbox and level names, and opens a
 * detail screen for a tapped row. The constructor stores the caller's list in a static field
 * shared by all instances. filter() clears and refills that list in place, then asks the view to
 * redraw. getView() reuses rows through a Holder tag, rounds the counts for display, and sets each
 * row's look and clickability from its sandbox and level names.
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

import com.mivelor.skillinvillage.Activity_DocListDetailed;
import com.mivelor.skillinvillage.R;
import com.mivelor.skillinvillage.model.Class_DOCList;

import java.util.ArrayList;
import java.util.Locale;

public class DocCountAdapter extends BaseAdapter {
    public Context context;
    /**
     * Static and held by reference, so a later constructor call replaces it for every instance,
     * and filter() changes the caller's list.
     */
    public static ArrayList<Class_DOCList> DocArray;

    public DocCountAdapter() {

        Log.d("Inside cfeessubmit()", "Inside CustomAdapter_feessubmit()");
    }

    public DocCountAdapter(Context context, ArrayList<Class_DOCList> DocArray) {
        this.context = context;
        DocCountAdapter.DocArray = DocArray;
    }

    @Override
    public int getCount() {

        return DocArray.size();
    }

    @Override
    public Object getItem(int position) {
        Log.d("getItem position", Integer.toString(position));
        return DocArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        Log.d("DocAdapter", "position: " + position);

        Holder viewHolder;
        // Views are looked up only when a row is first inflated. The position tags set here are
        // written once and are not updated when the row is reused for another position.
        if (rowView == null) {

            viewHolder = new Holder();
            LayoutInflater inflater = LayoutInflater.from(context);
            rowView = inflater.inflate(R.layout.child_doc_countlist, parent, false);
            viewHolder.relativeLayout1 = rowView.findViewById(R.id.relativeLayout1);
            viewHolder.downloadedcount_TV = rowView.findViewById(R.id.downloadedcount_TV);
            viewHolder.pendingcount_TV = rowView.findViewById(R.id.pendingcount_TV);
            viewHolder.doocname_TV = rowView.findViewById(R.id.doocname_TV);
            viewHolder.sandboxname_TV = rowView.findViewById(R.id.sandboxname_TV);
            viewHolder.levelname_TV = rowView.findViewById(R.id.levelname_TV);
            viewHolder.relativeLayout1.setTag(position);
            viewHolder.sandboxname_TV.setTag(position);
            viewHolder.levelname_TV.setTag(position);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (Holder) rowView.getTag();
        }
        // Any exception while binding is printed, and the row is returned with whatever was set
        // before the failure.
        try {
            // A missing count shows as empty text, so the row's other fields are still bound.
            String downloadCount=DocArray.get(position).getDownloadCount()==null ? "" : String.valueOf(Math.round(DocArray.get(position).getDownloadCount().floatValue()));
            // Both counts pass through floatValue() and Math.round, so 12.6 shows as 13 and 12.4
            // shows as 12.
            String pendingCount=DocArray.get(position).getPendingCount()==null ? "" : String.valueOf(Math.round(DocArray.get(position).getPendingCount().floatValue()));
            viewHolder.downloadedcount_TV.setText(downloadCount);
            viewHolder.pendingcount_TV.setText(pendingCount);
            viewHolder.doocname_TV.setText(DocArray.get(position).getDocumentName());
            viewHolder.sandboxname_TV.setText(DocArray.get(position).getSandboxName());
            viewHolder.levelname_TV.setText(DocArray.get(position).getLevelName());
            // The test reads the text views just filled, so a row counts as a total only when both
            // its sandbox and level names are exactly "All". Such a row gets the shadow background
            // and is made unclickable.
            if ((viewHolder.sandboxname_TV.getText().toString().equals("All") && (viewHolder.levelname_TV.getText().toString().equals("All")))) {
                viewHolder.relativeLayout1.setBackgroundResource(R.drawable.button_shadow);
                viewHolder.relativeLayout1.setClickable(false);
            } else {
                // Both branches set background and clickability because a reused row may still
                // carry the other kind of row's settings.
                viewHolder.relativeLayout1.setClickable(true);
                viewHolder.relativeLayout1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                final Holder holder = viewHolder;
                viewHolder.relativeLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // The detail screen receives the document name and the level name as shown
                        // in the row, under the keys docname and levelname.
                        Intent i = new Intent(context, Activity_DocListDetailed.class);

                        i.putExtra("docname", holder.doocname_TV.getText().toString());
                        i.putExtra("levelname", holder.levelname_TV.getText().toString());
                        context.startActivity(i);

                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        return rowView;
    }

    public static class Holder {
        TextView doocname_TV,downloadedcount_TV,sandboxname_TV,levelname_TV,pendingcount_TV;
        LinearLayout relativeLayout1;
    }

    /**
     * charText must not be null; lowercasing happens before the try. A null source leaves the list
     * as it is.
     */
    public void filter(String charText, ArrayList<Class_DOCList> mArrayList) {
        charText = charText.toLowerCase(Locale.getDefault());
        if (mArrayList != null) {
            // Clearing after the null check is what leaves the list unchanged for a null source.
            // The source must still be a separate list, because this one is emptied before the
            // loop reads it.
            DocArray.clear();
            try {
                // A row matches if the query occurs in its document, sandbox or level name,
                // ignoring case; a missing name does not match. An empty query restores the full
                // source list.
                if (charText.isEmpty() == false && charText.length() != 0) {
                    for (Class_DOCList wp : mArrayList) {
                        if ((wp.getDocumentName() != null && wp.getDocumentName().toLowerCase(Locale.getDefault()).contains(charText.toLowerCase()))||
                                (wp.getSandboxName() != null && wp.getSandboxName().toLowerCase(Locale.getDefault()).contains(charText.toLowerCase()))||
                                (wp.getLevelName() != null && wp.getLevelName().toLowerCase(Locale.getDefault()).contains(charText.toLowerCase()))){
                            DocArray.add(wp);
                        }
                    }
                } else {
                    DocArray.addAll(mArrayList);
                }
                // Reached only when filling finishes; a failure inside the loop leaves a partly
                // rebuilt list and no redraw request.
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
