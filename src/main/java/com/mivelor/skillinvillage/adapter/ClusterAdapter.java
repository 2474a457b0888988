/*
 * Shows cluster rows in a list and opens the institute screen for the tapped cluster. The
 * constructor stores the caller's list in a static field, so every instance shares it, and
 * filter() clears and refills that same list object before asking the view to redraw. getView()
 * inflates a row once and keeps its views in a Holder tag for reuse. It writes the name, serial
 * number and three IDs into text views, and the row's click listener reads the IDs back from those
 * views to build the intent.
 */
package com.mivelor.skillinvillage.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivelor.skillinvillage.Activity_Institute;
import com.mivelor.skillinvillage.R;
import com.mivelor.skillinvillage.model.Class_Cluster;

import java.util.ArrayList;
import java.util.Locale;

public class ClusterAdapter extends BaseAdapter {
    public Context context;
    /**
     * Static and held by reference, so a later constructor call replaces it for all instances, and
     * filter() edits the caller's list in place.
     */
    public static ArrayList<Class_Cluster> ClusterArrayList;

    public ClusterAdapter() {
        Log.d("Inside cfeessubmit()", "Inside CustomAdapter_feessubmit()");
    }

    public ClusterAdapter(Context context, ArrayList<Class_Cluster> ClusterList) {
        this.context = context;
        ClusterArrayList = ClusterList;
    }

    @Override
    public int getCount() {
        return ClusterArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        Log.d("getItem position", Integer.toString(position));
        return ClusterArrayList.get(position);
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
        Log.d("ClusterAdapter", "position: " + position);

        Holder viewHolder;
        // A null rowView means there is no row to reuse, so the layout is inflated and its views
        // are looked up once and kept in the tag; reused rows skip the lookups.
        if (rowView == null) {

            viewHolder = new Holder();
            LayoutInflater inflater = LayoutInflater.from(context);
            rowView = inflater.inflate(R.layout.child_cluster_item, parent, false);
            viewHolder.clustername_TV = rowView.findViewById(R.id.clustername_TV);
            viewHolder.SlNo_cluster_TV = rowView.findViewById(R.id.SlNo_cluster_TV);
            viewHolder.clust_item_LL = rowView.findViewById(R.id.clust_item_LL);
            viewHolder.clust_yearId_TV = rowView.findViewById(R.id.clust_yearId_TV);
            viewHolder.clust_sandId_TV = rowView.findViewById(R.id.clust_sandId_TV);
            viewHolder.clust_Id_TV = rowView.findViewById(R.id.clust_Id_TV);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (Holder) rowView.getTag();
        }

        Log.e("clusadap", ClusterArrayList.get(position).getClusterName());
        viewHolder.clustername_TV.setText(ClusterArrayList.get(position).getClusterName());
        viewHolder.SlNo_cluster_TV.setText(ClusterArrayList.get(position).getSlno());
        viewHolder.clust_yearId_TV.setText(ClusterArrayList.get(position).getAcademicID());
        viewHolder.clust_sandId_TV.setText(ClusterArrayList.get(position).getSandboxID());
        // The three IDs are written into the row's text views because the click listener below
        // reads them from there, not from the list.
        viewHolder.clust_Id_TV.setText(ClusterArrayList.get(position).getClusterID());

        final Holder holder = viewHolder;
        // A new listener is set on each bind and replaces the one from the row's earlier position,
        // so a tap sends the IDs currently shown.
        viewHolder.clust_item_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.e("clustLL",holder.clust_sandId_TV.getText().toString());
                Log.e("clustLL",holder.clust_yearId_TV.getText().toString());
                Log.e("clustLL",holder.clust_Id_TV.getText().toString());
                // The IDs go out as strings under the keys sandID, AcademicId and clustId.
                Intent i = new Intent(context, Activity_Institute.class);
                i.putExtra("sandID", holder.clust_sandId_TV.getText().toString());
                i.putExtra("AcademicId", holder.clust_yearId_TV.getText().toString());
                i.putExtra("clustId", holder.clust_Id_TV.getText().toString());
                context.startActivity(i);
            }
        });

        return rowView;
    }

    public static class Holder {
        TextView clustername_TV,SlNo_cluster_TV,clust_sandId_TV,clust_yearId_TV,clust_Id_TV;
        LinearLayout clust_item_LL;
    }
    public void filter(String charText, ArrayList<Class_Cluster> mArrayList) {
        charText = charText.toLowerCase(Locale.getDefault());
        // The list is cleared before the null check, so a null source leaves no rows. The source
        // must be a different list from the displayed one, or it is emptied before it is read.
        ClusterArrayList.clear();
        if (mArrayList != null) {
            try {
                // Matching is a case-insensitive substring test on the cluster name only, so the
                // query "Nor" keeps "North" but not "South"; an empty query copies the whole
                // source back.
                if (charText.isEmpty() == false && charText.length() != 0) {
                    for (Class_Cluster wp : mArrayList) {
                        if (wp.getClusterName().toLowerCase(Locale.getDefault()).contains(charText.toLowerCase())) {
                            ClusterArrayList.add(wp);

                        }
                    }
                } else {
                    ClusterArrayList.addAll(mArrayList);
                }
                notifyDataSetChanged();
            } catch (Exception e) {
                // A null cluster name ends up here with the list only partly rebuilt, and
                // notifyDataSetChanged() is skipped.
                e.printStackTrace();
            }
        }
    }
}
