/*
 * Supplies a list widget with one row per assessment summary: an exam name with its scheduled,
 * started and completed counts. The backing list is static, so all instances share it, and each
 * constructor call that takes a list replaces it for every adapter. Rows reuse recycled views
 * through a Holder kept in the view's tag. Tapping a row opens the detailed assessment screen.
 * filter rebuilds the shared list from a source list by exam name and asks the widget to redraw.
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

import com.mivelor.skillinvillage.Activity_AssessmentListDetailed;
import com.mivelor.skillinvillage.R;
import com.mivelor.skillinvillage.model.Class_AssessmentSummaryList;

import java.util.ArrayList;
import java.util.Locale;

public class AssessmentSummaryAdapter extends BaseAdapter {

    public static ArrayList<Class_AssessmentSummaryList> AssessmentArray;
    public Context context;

    public AssessmentSummaryAdapter() {
        Log.d("Inside cfeessubmit()", "Inside CustomAdapter_feessubmit()");
    }

    public AssessmentSummaryAdapter(Context context, ArrayList<Class_AssessmentSummaryList> AssessmentArray) {
        this.context = context;
        // This writes the static field, so an adapter built earlier switches to this list as well.
        this.AssessmentArray = AssessmentArray;
    }

    @Override

    public int getItemViewType(int position) {

        return position;
    }

    @Override
    public int getCount() {
        return AssessmentArray.size();
    }

    @Override
    public Object getItem(int i) {
        Log.d("getItem position", Integer.toString(i));
        return AssessmentArray.get(i);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Log.d("DocAdapter", "position: " + position);

        Holder holder;
        // Only a fresh row is inflated and searched for its views; a recycled row reuses the
        // Holder stored in its tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.child_assessment_summary_list, parent, false);
            holder.relativeLayout1 = convertView.findViewById(R.id.relativeLayout1);
            holder.examname_TV = convertView.findViewById(R.id.examname_TV);
            holder.scheduled_TV = convertView.findViewById(R.id.scheduled_TV);
            holder.started_TV = convertView.findViewById(R.id.started_TV);
            holder.completed_TV = convertView.findViewById(R.id.completed_TV);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Each count is rounded to the nearest whole number before display, so 2.5 shows as 3 and
        // 2.4 as 2.
        String started = String.valueOf(Math.round(AssessmentArray.get(position).getStarted()));
        String completed = String.valueOf(Math.round(AssessmentArray.get(position).getCompleted()));
        String total = String.valueOf(Math.round(AssessmentArray.get(position).getTotal()));

        holder.examname_TV.setText(AssessmentArray.get(position).getExamName());
        // The total goes into the scheduled column.
        holder.scheduled_TV.setText(total);
        holder.started_TV.setText(started);
        holder.completed_TV.setText(completed);

        // The listener is set again on every bind, so a recycled row does not keep a stale one.
        // The Intent carries no extras, so the detailed screen gets nothing identifying the tapped
        // row.
        holder.relativeLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, Activity_AssessmentListDetailed.class);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    public void filter(String str, ArrayList<Class_AssessmentSummaryList> data) {
        // str must not be null: it is lowercased outside the try block, so a null throws out of
        // filter rather than being caught.
        String filtertext = str.toLowerCase(Locale.getDefault());
        try {
            // data must not be the shown list itself, since that list is cleared before data is
            // copied from it.
            if (data != null) {
                // A null data list leaves the shown rows as they are.
                AssessmentArray.clear();
                // Empty text keeps every entry. Text "Unit" keeps an exam named "Unit Test 2",
                // because "unit test 2" contains "unit".
                if (filtertext.isEmpty() || filtertext.length() == 0) {
                    AssessmentArray.addAll(data);
                } else {
                    for (Class_AssessmentSummaryList wp : data) {
                        // A row without an exam name does not match.
                        if (wp.getExamName() != null && wp.getExamName().toLowerCase(Locale.getDefault())
                                .contains(filtertext.toLowerCase())) {

                            AssessmentArray.add(wp);

                        }
                    }
                }
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            // An exception is only printed; the shown list may stay part-built and no redraw is
            // requested.
            e.printStackTrace();
        }
    }

    public static class Holder {

        TextView examname_TV;
        TextView scheduled_TV;
        TextView started_TV;
        TextView completed_TV;
        LinearLayout relativeLayout1;
    }
}
