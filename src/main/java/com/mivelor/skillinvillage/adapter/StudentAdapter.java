/*
 * Shows one row per student name with two mark fields and a total, and keeps what is typed per
 * position in a map so reused rows show the right marks. Each bind removes the text watcher the
 * reused view held, fills the fields from the stored marks, and only then attaches a new watcher.
 * That watcher is kept in the view tag for the next bind. On every change it parses both fields,
 * sums them, and writes the marks and total back into the position's array and the total field.
 */
package com.mivelor.skillinvillage.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mivelor.skillinvillage.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentAdapter extends BaseAdapter
        {
    private Context context;
    /**
     * Student names; getItem returns the name at the position.
     */
    private List<String> studentList;
    // Marks A, marks B and total typed for each position, so a reused row shows its own student's.
    private Map<Integer, String[]> marksList = new HashMap<>();
    ViewHolder holder;
    public StudentAdapter(Context context, List<String> studentList)
            {
                    this.context = context;
                    this.studentList = studentList;
                    }
    @Override
    public int getCount()
            {
                    return studentList.size();
                    }
    @Override
    public Object getItem(int position)
            {
                    return studentList.get(position);
                    }
    @Override
    public long getItemId(int position)
            {
                    return position;
                    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
            {
                    // If this is first time, inflate the layout
                    if (convertView == null)
                    {
                                LayoutInflater inflater = LayoutInflater.from(context);
                                convertView = inflater.inflate(R.layout.rowstudent, parent, false);
                    }
                        // Views are looked up on every bind, since the tag holds the text watcher
                        // rather than a holder.
                        TextView txtName = convertView.findViewById(R.id.studentname_tv);
                        EditText edtMarksA = convertView.findViewById(R.id.editid);
                        EditText edtMarksB = convertView.findViewById(R.id.markspartb_et);
                        TextView txtTotal = convertView.findViewById(R.id.total_et);

                        // The watcher of the student this view showed before is taken off first.
                        if (convertView.getTag() != null) {
                            // Without this, filling the fields for the new student would fire the
                            // old watcher and copy that text into the previous student's marks.
                            edtMarksA.removeTextChangedListener((TextWatcher) convertView.getTag());
                            edtMarksB.removeTextChangedListener((TextWatcher) convertView.getTag());
                        }
                        // Marks are keyed by position, not name, so they stay with the slot if the
                        // list changes order. A new entry holds three nulls, which show as empty
                        // fields.
                        if (!marksList.containsKey(position)) {
                            marksList.put(position, new String[3]);
                        }
                        // The watcher writes into this same array object, so its changes land in
                        // the map entry without another put.
                        final String[] marks = marksList.get(position);

                        txtName.setText(studentList.get(position));
                        // These setText calls run before the new watcher is attached, so loading
                        // stored marks does not trigger a recount.
                        edtMarksA.setText(marks[0]);
                        edtMarksB.setText(marks[1]);
                        txtTotal.setText(marks[2]);

                        TextWatcher textWatcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                // Not needed
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Calculate total
                                int marksA;
                                int marksB;
                                try {
                                    // Values past the int range, such as "99999999999", also throw
                                    // NumberFormatException and reach the toast. The sum of two
                                    // large valid ints can still wrap around.
                                    marksA = edtMarksA.getText().toString().isEmpty() ? 0
                                            : Integer.parseInt(edtMarksA.getText().toString());
                                    marksB = edtMarksB.getText().toString().isEmpty() ? 0
                                            : Integer.parseInt(edtMarksB.getText().toString());
                                } catch (NumberFormatException e) {
                                    Toast.makeText(context, "Enter the marks as whole numbers", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // An empty field counts as 0, so A "12" and B empty give a total
                                // of 12. Text that is not a whole int leaves the kept marks and
                                // total as they were.
                                int total = marksA + marksB;
                                // The marks and total are kept for the position and the total is
                                // written as text into the row's total field.
                                marks[0] = edtMarksA.getText().toString();
                                marks[1] = edtMarksB.getText().toString();
                                marks[2] = String.valueOf(total);
                                txtTotal.setText(marks[2]);


                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Not needed
                            }
                        };

                        // Attach TextWatchers
                        edtMarksA.addTextChangedListener(textWatcher);
                        edtMarksB.addTextChangedListener(textWatcher);
                        // The tag holds this watcher so the next bind of this view can remove it
                        // from both fields.
                        convertView.setTag(textWatcher);

            return convertView;
                    }
    static class ViewHolder
    {
        TextView txtName, txtTotal;
        EditText edtA, edtB;
    }
            }
