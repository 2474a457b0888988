/*
 * Supplies a list widget with one row per assessment entry, showing its exam name, institute name
 * and status. The backing list is a static field, so all instances share one list. Each
 * constructor call that takes a list replaces it for all of them. filter rebuilds that shared list
 * in place from a source list and then asks the widget to redraw.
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
import com.mivelor.skillinvillage.model.Class_AssessmentDetailedList;

import java.util.ArrayList;
import java.util.Locale;

public class AssessmentDetailedAdapter extends BaseAdapter {

    public static ArrayList<Class_AssessmentDetailedList> AssessmentDetailedArray;
    public Context context;

    public AssessmentDetailedAdapter() {
        Log.d("Inside cfeessubmit()", "Inside CustomAdapter_feessubmit()");
    }

    public AssessmentDetailedAdapter(Context context, ArrayList<Class_AssessmentDetailedList> AssessmentDetailedArray) {
        this.context = context;
        // Assigning through this still writes the static field, so an adapter built earlier now
        // shows this list too.
        this.AssessmentDetailedArray = AssessmentDetailedArray;
    }

    @Override

    public int getItemViewType(int position) {

        return position;
    }

    @Override
    public int getCount() {
        return AssessmentDetailedArray.size();
    }

    @Override
    public Object getItem(int i) {
        Log.d("getItem position", Integer.toString(i));
        return AssessmentDetailedArray.get(i);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Log.d("DocAdapter", "position: " + position);

        AssessmentDetailedAdapter.Holder holder;
        // A fresh row is inflated and its views are looked up once; a recycled row brings its
        // Holder back from the tag, so findViewById is not repeated on each bind.
        if (convertView == null) {
            holder = new AssessmentDetailedAdapter.Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.child_assessmentdetailed, parent, false);
            holder.relativeLayout1 = convertView.findViewById(R.id.relativeLayout1);
            holder.examname_TV = convertView.findViewById(R.id.examname_TV);
            holder.institutename_TV = convertView.findViewById(R.id.institutename_TV);
            holder.status_TV = convertView.findViewById(R.id.status_TV);
            convertView.setTag(holder);
        } else {
            holder = (AssessmentDetailedAdapter.Holder) convertView.getTag();
        }

        // All three texts are set on every bind, because a recycled row still shows the entry it
        // last held.
        holder.examname_TV.setText(AssessmentDetailedArray.get(position).getExamName());
        holder.institutename_TV.setText(AssessmentDetailedArray.get(position).getInstituteName());
        holder.status_TV.setText(AssessmentDetailedArray.get(position).getAssessmentStatus());

        return convertView;
    }

    public void filter(String str, ArrayList<Class_AssessmentDetailedList> data) {
        // str must not be null: it is lowercased before the try block, so a null would throw out
        // of filter instead of being caught.
        String filtertext = str.toLowerCase(Locale.getDefault());
        try {
            // data must be a different list from the shown one, because the shown list is cleared
            // before data is read.
            if (data != null) {
                // A null data list leaves the shown rows as they are.
                AssessmentDetailedArray.clear();
                // Empty text restores every entry; otherwise, for text "Math", an exam named
                // "Maths Final" becomes "maths final", contains "math", and is kept.
                if (filtertext.isEmpty() || filtertext.length() == 0) {
                    AssessmentDetailedArray.addAll(data);
                } else {
                    for (Class_AssessmentDetailedList wp : data) {
                        // A row without an exam name does not match.
                        if (wp.getExamName() != null && wp.getExamName().toLowerCase(Locale.getDefault())
                                .contains(filtertext.toLowerCase())) {

                            AssessmentDetailedArray.add(wp);

                        }
                    }
                }
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Any exception is only printed, so the shown list may be left part-built and no
            // redraw is requested.
            e.printStackTrace();
        }
    }

    public static class Holder {

        TextView examname_TV;
        TextView institutename_TV;
        TextView status_TV;
        LinearLayout relativeLayout1;
    }
}
