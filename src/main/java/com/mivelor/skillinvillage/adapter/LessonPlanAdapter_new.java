/*
 * Shows lesson questions as checkbox rows with the question text and ID, and keeps each question's
 * yes/no answer on the question object itself. The list sits in a static field, so the latest
 * two-argument construction sets the list that every instance of this adapter reads and writes.
 * Rows are reused through a Holder kept in the view tag. Each bind loads the tick from the stored
 * answer, writes back "Yes" or "No", and sets a fresh click listener that records later taps.
 */
package com.mivelor.skillinvillage.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mivelor.skillinvillage.R;
import com.mivelor.skillinvillage.model.LessonQuestion;

import java.util.ArrayList;

public class LessonPlanAdapter_new extends BaseAdapter {

    /**
     * Static, so each two-argument construction replaces the list for every instance. Being
     * public, code outside the adapter can read the stored answers from it.
     */
    public static ArrayList<LessonQuestion> lessonQuestionArrayList;
    private Context context;
    private class Holder {
        TextView LP_Question_ID_TV, LP_Question_TV;
        CheckBox lessonplan_cb;
    }
    /**
     * Sets no context and no list; it only logs.
     */
    public LessonPlanAdapter_new() {
        Log.d("Inside cfeessubmit()", "Inside CustomAdapter_feessubmit()");
    }

    public LessonPlanAdapter_new(Context context, ArrayList<LessonQuestion> lessonQuestionArrayList) {
        this.context = context;
        this.lessonQuestionArrayList = lessonQuestionArrayList;
    }

    @Override
    public int getCount() {
        return lessonQuestionArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        Log.d("getItem position", "x");
        return lessonQuestionArrayList.get(position);
    }

    /**
     * Every row reports ID 0.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.d("CustomAdapter", "position: " + position);
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.child_lessonplan_layout_new, parent, false);
            holder.LP_Question_TV = convertView.findViewById(R.id.LP_Question_TV);
            holder.LP_Question_ID_TV= convertView.findViewById(R.id.LP_Question_ID_TV);
            holder.lessonplan_cb= convertView.findViewById(R.id.lessonplan_cb);
            Log.d("Inside If convertView", "Inside If convertView");
            convertView.setTag(holder);
        }else { Log.d("Inside else convertView", "Inside else convertView");
            holder = (Holder) convertView.getTag();
        }
        holder.LP_Question_TV.setText(lessonQuestionArrayList.get(position).getQuestionName());
        holder.LP_Question_ID_TV.setText(lessonQuestionArrayList.get(position).getLessonQuestionID());
        // The checkbox shows this question's own answer, so a recycled row carries no tick from
        // the previous question; an unanswered question is stored as "No".
        holder.lessonplan_cb.setChecked("Yes".equals(lessonQuestionArrayList.get(position).getScheduleLessonAnswer()));
        // Normalises the stored answer: null or any text other than exactly "Yes", such as "yes",
        // is rewritten as "No". After a row is shown, its question holds one of only those two
        // values.
        if(holder.lessonplan_cb.isChecked()){
            lessonQuestionArrayList.get(position).setScheduleLessonAnswer("Yes");
        }else {
            lessonQuestionArrayList.get(position).setScheduleLessonAnswer("No");
        }
        // A tap stores the new answer at once.
        holder.lessonplan_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener reads the position passed to this call. Replacing it on every bind
                // keeps a reused checkbox writing to the question it now shows.
                lessonQuestionArrayList.get(position).setScheduleLessonAnswer(((CheckBox) view).isChecked() ? "Yes" : "No");
            }
        });

        return convertView;
    }
}
