/*
 * Lists lesson questions from an array as numbered checkbox rows and tracks which rows the user
 * ticks. Ticks live in a per-position boolean array sized at construction. Each tick or untick
 * also appends or removes the row position, as a string, in a list kept in tap order. Each bind
 * stores the row position in the checkbox tag, which the click listener reads back. getvalue then
 * turns that list into an array of the ticked questions.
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
import com.mivelor.skillinvillage.model.LessonQuestion_list;

import java.util.ArrayList;
import java.util.List;

public class LessonPlanAdapter_new1 extends BaseAdapter {

    private Context context;
    /**
     * Public and overwritten on each bind, so it holds whichever row was bound last.
     */
    public LessonQuestion_list lessonquestionlist_obj;
    public LessonQuestion_list[] lessonquestionlist_arrayObj, lessonquestionlist_arrayObj2;
    /**
     * Sized once from the array given at construction; the entry at a position is the tick that
     * row shows.
     */
    boolean isitemChecked[];
    List<String> checkedvalue = new ArrayList<>();
    /**
     * Ticked positions as decimal strings, in the order they were ticked.
     */
    ArrayList<String> selectedStrings = new ArrayList<String>();
    public LessonPlanAdapter_new1(Context context, LessonQuestion_list[] lessonquestionlist_arrayObj) {
        this.context = context;
        this.lessonquestionlist_arrayObj =  lessonquestionlist_arrayObj;
        isitemChecked = new boolean[lessonquestionlist_arrayObj.length];
    }
    @Override
    public int getCount() {
        return lessonquestionlist_arrayObj.length;
    }

    @Override
    public Object getItem(int position) {
        Log.d("getItem position", "x");
        return lessonquestionlist_arrayObj[position];
    }

    @Override
    public long getItemId(int position) {
        Log.d("getItemId position", Integer.toString(position));
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_lessonplan, parent, false);
            holder.slno_tv = convertView.findViewById(R.id.slno_tv);
            holder.lessonplan_tv = convertView.findViewById(R.id.lessonplan_tv);
            holder.lessonplanID_tv = convertView.findViewById(R.id.lessonplanID_tv);
            holder.lessonplan_cb = convertView.findViewById(R.id.lessonplan_cb);
            Log.d("Inside If convertView1", "Inside If convertView1");
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
            Log.d("else convertView1", "else convertView1");
        }
        lessonquestionlist_obj = (LessonQuestion_list) getItem(position);
        if (lessonquestionlist_obj != null) {
            holder.slno_tv.setText(lessonquestionlist_obj.getStr_slno());
            holder.lessonplan_tv.setText(lessonquestionlist_obj.getQuestionName().toString());
            holder.lessonplanID_tv.setText(lessonquestionlist_obj.getLessonQuestionID().toString());
            // The model's flag is applied first and then overridden just below, so a row shows
            // only ticks made through this adapter.
            holder.lessonplan_cb.setChecked(lessonquestionlist_obj.isB_checkbox());
            if (isitemChecked[position])
                holder.lessonplan_cb.setChecked(true);
            else
                holder.lessonplan_cb.setChecked(false);

            final Holder finalHolder = holder;
            holder.lessonplan_cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // the row position is stored in the checkbox tag
                    int pos = (int)view.getTag();
                    Log.e("pos",String.valueOf(pos));
                    // Runs after the tap has toggled the box, so isChecked reads the new state.
                    if (finalHolder.lessonplan_cb.isChecked())
                    {
                        isitemChecked[pos] = true;
                        Log.e("itemadded",finalHolder.lessonplan_tv.getText().toString());
                        selectedStrings.add(String.valueOf(pos));
                    }
                    else
                    {
                        isitemChecked[pos] = false;
                        Log.e("itemremoved",finalHolder.lessonplan_tv.getText().toString());
                        // remove(Object) drops the first equal string. For example, ticking rows 2
                        // and 0 gives ["2", "0"], and unticking 2 then leaves ["0"].
                        selectedStrings.remove(String.valueOf(pos));
                    }
                }
            }

            );

        }
        // Set on every bind, even when the item is null, so a reused checkbox reports the row it
        // now shows. The listener only reads it on a later tap, after this line has run.
        holder.lessonplan_cb.setTag(position);

        return convertView;
    }

    private class Holder {
        TextView slno_tv, lessonplan_tv, lessonplanID_tv;
        CheckBox lessonplan_cb;
    }

    /**
     * Builds a new array from the stored positions in tap order; with ["2", "0"] it returns the
     * questions at 2 and 0, in that order. An empty selection gives an empty array.
     */
    public  LessonQuestion_list[] getvalue() {
        lessonquestionlist_arrayObj2 = new LessonQuestion_list[selectedStrings.size()];
        for (int i=0; i<selectedStrings.size();i++) {
            int pos = Integer.parseInt(selectedStrings.get(i));
            lessonquestionlist_arrayObj2[i] = lessonquestionlist_arrayObj[pos];
        }
        return lessonquestionlist_arrayObj2;
    }

}
