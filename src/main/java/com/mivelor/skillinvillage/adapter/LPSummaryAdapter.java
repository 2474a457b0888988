/*
 * Shows lesson plan summary rows from a static list of LstLPSummary, filling child_lpsummary rows
 * with institute, level, topic and three counts rounded to whole numbers. All instances share the
 * list, and the last two-argument constructor call sets it. filter rebuilds that list from a
 * separate source list, keeping rows whose topic name contains the query, then notifies the view.
 * getView reuses recycled rows through a Holder kept in the row's tag.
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
import com.mivelor.skillinvillage.model.LstLPSummary;

import java.util.ArrayList;
import java.util.Locale;

public class LPSummaryAdapter extends BaseAdapter {

    public Context context;
    /**
     * Static and shared by every instance; null until the two-argument constructor runs.
     */
    public static ArrayList<LstLPSummary> LessonPlanArray;

    /**
     * Only logs; context and the list stay unset.
     */
    public LPSummaryAdapter() {

        Log.d("Inside cfeessubmit()", "Inside CustomAdapter_feessubmit()");
    }


    /**
     * The caller's list becomes the shared list, so filter also empties and refills the caller's
     * list.
     */
    public LPSummaryAdapter(Context context, ArrayList<LstLPSummary> lessonPlanArrayList) {

        this.context = context;
        LessonPlanArray = lessonPlanArrayList;


    }

    @Override
    public int getCount() {
        return LessonPlanArray.size();
    }

    @Override
    public Object getItem(int i) {
        Log.d("getItem position", Integer.toString(i));
        return LessonPlanArray.get(i);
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
        LPSummaryAdapter.Holder holder = null;

        // Inflation and view lookup happen only for a new row; recycled rows reuse the Holder from
        // their tag.
        if (child_item == null) {
            holder = new LPSummaryAdapter.Holder();

            LayoutInflater mInflater = LayoutInflater.from(context);
            child_item = mInflater.inflate(R.layout.child_lpsummary, viewGroup, false);

            holder.relativeLayout1 = child_item.findViewById(R.id.relativeLayout1);
            holder.inst_TV = child_item.findViewById(R.id.inst_TV);
            holder.level_TV = child_item.findViewById(R.id.level_TV);
            holder.lessonplan_TV = child_item.findViewById(R.id.lessonplan_TV);
            holder.updated_TV = child_item.findViewById(R.id.updated_TV);
            holder.notupdated_TV = child_item.findViewById(R.id.notupdated_TV);
            holder.pending_TV = child_item.findViewById(R.id.pending_TV);

            child_item.setTag(holder);
        } else {

            holder = (LPSummaryAdapter.Holder) child_item.getTag();

        }
        // Each count is taken as a float and rounded to the nearest int, halves going up: 4.5
        // shows as 5 and 4.49 as 4. Each count must be non-null here.
        String updatedCount=String.valueOf(Math.round(LessonPlanArray.get(position).getUpdatedCount().floatValue()));
        String notUpdatedCount=String.valueOf(Math.round(LessonPlanArray.get(position).getNotUpdatedCount().floatValue()));
        String pendingCount=String.valueOf(Math.round(LessonPlanArray.get(position).getPendingCount().floatValue()));

        holder.inst_TV.setText(LessonPlanArray.get(position).getInstituteName());
        holder.level_TV.setText(LessonPlanArray.get(position).getLevelName());
        holder.lessonplan_TV.setText(LessonPlanArray.get(position).getTopicName());
        // The three count views receive the rounded strings computed above, not the raw values.
        holder.updated_TV.setText(updatedCount);
        holder.notupdated_TV.setText(notUpdatedCount);
        holder.pending_TV.setText(pendingCount);
        return child_item;
    }

    public static class Holder {

        LinearLayout relativeLayout1;
        TextView inst_TV, level_TV, lessonplan_TV,updated_TV,notupdated_TV,pending_TV;
    }

    /**
     * Clears the shared list before copying from arrayList, so arrayList must not be that same
     * list. A null arrayList leaves the list as it is.
     */
    public void filter(String string, ArrayList<LstLPSummary> arrayList) {
        // Lowercased with the default locale so the topic match ignores case; for "alg", a topic
        // "Algebra" is kept.
        string = string.toLowerCase(Locale.getDefault());
        if (arrayList != null) {
            LessonPlanArray.clear();
            try {
                if (string.isEmpty() || string.length() == 0) {
                    LessonPlanArray.addAll(arrayList);


                } else {

                    for (LstLPSummary et : arrayList) {
                        // Matches the query case-insensitively against the topic name only; a
                        // row without one does not match. An empty query keeps every row.
                        if (et.getTopicName() != null && et.getTopicName().toLowerCase(Locale.getDefault()).contains(string.toLowerCase())
                               ) {

                            LessonPlanArray.add(et);
                        }

                    }
                }

                // Called only after the copy completes; an exception is printed instead, and the
                // view is left unnotified.
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
