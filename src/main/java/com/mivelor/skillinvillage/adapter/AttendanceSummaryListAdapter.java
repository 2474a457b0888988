/*
 * Supplies a list widget with rows of attendance counts: total schedules, taken, not taken and
 * pending, one row per list item. Unlike the assessment adapters, the list is held per instance
 * and there is no filter. The adapter keeps the caller's list reference, so the caller's later
 * edits show once notifyDataSetChanged is called. Rows reuse recycled views through a Holder
 * stored in the view's tag.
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
import com.mivelor.skillinvillage.model.AttendanceSummaryList;

import java.util.ArrayList;

public class AttendanceSummaryListAdapter extends BaseAdapter {

    /**
     * Each instance reads the list passed to its own constructor (empty for the no-argument one).
     */
    public ArrayList<AttendanceSummaryList> AttendanceSummaryArrayList = new ArrayList<>();
    public Context context;

    public AttendanceSummaryListAdapter() {
        Log.d("Inside cfeessubmit()", "Inside CustomAdapter_feessubmit()");
    }

    public AttendanceSummaryListAdapter(Context context, ArrayList<AttendanceSummaryList> AttendanceSummaryArrayList) {
        this.context = context;
        this.AttendanceSummaryArrayList = AttendanceSummaryArrayList;

    }

    @Override

    public int getItemViewType(int position) {

        return position;
    }

    @Override
    public int getCount() {
        // With the no-argument constructor this is the empty default list, so the widget shows no
        // rows.
        return AttendanceSummaryArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        Log.d("getItem position", Integer.toString(i));
        return AttendanceSummaryArrayList.get(i);
    }

    @Override
    public long getItemId(int position) {
        // All rows share id 0, so ids cannot tell them apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Log.d("Adapter", "position: " + position);

        AttendanceSummaryListAdapter.Holder holder;
        // The row layout is inflated and its views are looked up only for a fresh row; a recycled
        // row returns its Holder from the tag.
        if (convertView == null) {
            holder = new AttendanceSummaryListAdapter.Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.child_adm_instwise, parent, false);
            holder.relativeLayout1 = convertView.findViewById(R.id.relativeLayout1);
            holder.stuname_TV = convertView.findViewById(R.id.stuname_TV);
            holder.applno_TV = convertView.findViewById(R.id.applno_TV);
            holder.edu_TV = convertView.findViewById(R.id.edu_TV);
            holder.Mobno_TV =convertView.findViewById(R.id.Mobno_TV);
            holder.acaid_TV =convertView.findViewById(R.id.acaid_TV);
            holder.sandid_TV =convertView.findViewById(R.id.sandid_TV);
            holder.clustid_TV =convertView.findViewById(R.id.clustid_TV);
            holder.instid_TV =convertView.findViewById(R.id.instid_TV);

            convertView.setTag(holder);
        } else {
            holder = (AttendanceSummaryListAdapter.Holder) convertView.getTag();
        }

        // The four counts land in the total-schedules, taken, not-taken and pending positions in
        // that order. They are rewritten on each bind because a recycled row still shows its
        // previous item.
        holder.stuname_TV.setText(AttendanceSummaryArrayList.get(position).getTotalSchedules());
        holder.applno_TV.setText(AttendanceSummaryArrayList.get(position).getTaken());
        holder.edu_TV.setText(AttendanceSummaryArrayList.get(position).getNotTaken());
        holder.Mobno_TV.setText(AttendanceSummaryArrayList.get(position).getPending());

        return convertView;
    }

    public static class Holder {

        TextView stuname_TV ;
        TextView applno_TV;
        TextView edu_TV ;
        TextView Mobno_TV ;
        TextView  acaid_TV ;
        TextView sandid_TV;
        TextView clustid_TV;
        TextView instid_TV ;
        LinearLayout relativeLayout1;
    }
}
