/*
 * Supplies a list widget with one row per attendance detail entry: institute name, employee name
 * and the total-schedules, taken, not-taken and pending values. The list is held per instance and
 * is the caller's own list, which filter clears and refills. Rows reuse recycled views through a
 * Holder kept in the view's tag. filter matches the search text against either name, ignoring
 * case.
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
import com.mivelor.skillinvillage.model.LstAttendanceSummaryDetailed;

import java.util.ArrayList;
import java.util.Locale;

public class AttendanceSummaryListAdapterDetailed extends BaseAdapter {

    /**
     * Each instance reads the list passed to its own constructor (empty for the no-argument one),
     * and filter rewrites that same list.
     */
    public ArrayList<LstAttendanceSummaryDetailed> AttendanceSummaryArrayListDetailed = new ArrayList<>();
    public Context context;

    public AttendanceSummaryListAdapterDetailed() {
        Log.d("Inside cfeessubmit()", "Inside CustomAdapter_feessubmit()");
    }

    public AttendanceSummaryListAdapterDetailed(Context context, ArrayList<LstAttendanceSummaryDetailed> AttendanceSummaryArrayListDetailed) {
        this.context = context;
        // Only the reference is stored, so filter changes the caller's list too.
        this.AttendanceSummaryArrayListDetailed = AttendanceSummaryArrayListDetailed;

    }

    @Override

    public int getItemViewType(int position) {

        return position;
    }

    @Override
    public int getCount() {
        return AttendanceSummaryArrayListDetailed.size();
    }

    @Override
    public Object getItem(int i) {
        Log.d("getItem position", Integer.toString(i));
        return AttendanceSummaryArrayListDetailed.get(i);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Log.d("Adapter", "position: " + position);

        AttendanceSummaryListAdapterDetailed.Holder holder;
        // A fresh row is inflated and its views found once; a recycled row takes its Holder back
        // from the tag.
        if (convertView == null) {
            holder = new AttendanceSummaryListAdapterDetailed.Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.child_attendance_detailed, parent, false);
            holder.relativeLayout1 = convertView.findViewById(R.id.relativeLayout1);
            holder.instname_attendance_TV = convertView.findViewById(R.id.instname_attendance_TV);
            holder.employeename_attendance_TV = convertView.findViewById(R.id.employeename_attendance_TV);
            holder.totalschedules_TV = convertView.findViewById(R.id.totalschedules_TV);
            holder.taken_TV =convertView.findViewById(R.id.taken_TV);
            holder.acaid_TV =convertView.findViewById(R.id.acaid_TV);
            holder.sandid_TV =convertView.findViewById(R.id.sandid_TV);
            holder.pending_TV =convertView.findViewById(R.id.pending_TV);
            holder.nottaken_TV =convertView.findViewById(R.id.nottaken_TV);

            convertView.setTag(holder);
        } else {
            holder = (AttendanceSummaryListAdapterDetailed.Holder) convertView.getTag();
        }

        // Every text is set on each bind, since a recycled row would otherwise keep the last
        // entry's values.
        holder.instname_attendance_TV.setText(AttendanceSummaryArrayListDetailed.get(position).getInstituteName());
        holder.employeename_attendance_TV.setText(AttendanceSummaryArrayListDetailed.get(position).getEmployeeName());
        holder.totalschedules_TV.setText(AttendanceSummaryArrayListDetailed.get(position).getTotalSchedules());
        holder.taken_TV.setText(AttendanceSummaryArrayListDetailed.get(position).getTaken());
        holder.nottaken_TV.setText(AttendanceSummaryArrayListDetailed.get(position).getNotTaken());
        holder.pending_TV.setText(AttendanceSummaryArrayListDetailed.get(position).getPending());

        return convertView;
    }

    public void filter(String str, ArrayList<LstAttendanceSummaryDetailed> data) {
        // str must not be null: it is lowercased before the try block, so a null throws out of
        // filter uncaught and the list is left as it was.
        String filtertext = str.toLowerCase(Locale.getDefault());
        // The list is cleared before the null check, so a null data list leaves the adapter empty;
        // the refresh below is sent either way.
        AttendanceSummaryArrayListDetailed.clear();
        try {
            // data must not be the shown list itself, because that list has already been cleared.
            if (data != null) {
                // Empty text copies every entry back from data.
                if (filtertext.isEmpty() || filtertext.length() == 0) {
                    AttendanceSummaryArrayListDetailed.addAll(data);
                } else {
                    // With text "rur", an entry with institute "Rural Centre" is kept even when
                    // its employee name is null, because either name matching is enough.
                    for (LstAttendanceSummaryDetailed wp : data) {
                        // The match runs on the institute or employee name. A null name matches
                        // nothing, and the rows after it are still checked.
                        if ((wp.getInstituteName() != null && wp.getInstituteName().toLowerCase(Locale.getDefault()).contains(filtertext.toLowerCase()))
                                || (wp.getEmployeeName() != null && wp.getEmployeeName().toLowerCase(Locale.getDefault()).contains(filtertext.toLowerCase()))) {

                            AttendanceSummaryArrayListDetailed.add(wp);

                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception is only printed, so the list may be left part-filled.
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public static class Holder {

        TextView instname_attendance_TV ;
        TextView employeename_attendance_TV;
        TextView totalschedules_TV ;
        TextView taken_TV ;
        TextView  acaid_TV ;
        TextView nottaken_TV;
        TextView sandid_TV;
        TextView pending_TV ;
        LinearLayout relativeLayout1;
    }
}
