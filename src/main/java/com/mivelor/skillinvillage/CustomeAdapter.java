/*
 * Binds a list of EditModel student records to rows that show a name, five numeric marks fields, a
 * read-only total and present/absent indicators, and writes edits back into those same records.
 * Each row has five TextWatchers. They copy typed text into the record, clear a value above that
 * part's maximum, and recompute the total once all five fields are filled. Tapping a marks field
 * opens a dialog that checks every part before saving all five marks and the total, or empties
 * them for an absent student; both paths call notifyDataSetChanged so getView rebuilds the rows
 * from the records. The record list is a static field, so every instance shares the list passed to
 * the latest constructor.
 */
package com.mivelor.skillinvillage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * In a ListView, rows are not recycled (see getItemViewType), so getView inflates and wires a
 * fresh row each time; apart from the shared list, all per-row state lives in the EditModel
 * records.
 */
public class CustomeAdapter extends BaseAdapter {

    /**
     * Static, and replaced by each constructor call, so it holds the list of the most recently
     * built adapter; getView, the watchers and getCount all index into it by position, and the
     * dialog edits the element at that position in place.
     */
    public static ArrayList<EditModel> editModelArrayList;
    /**
     * Used to get the row inflater and to show the over-maximum toasts from the row watchers.
     */
    private Context context;
    /**
     * Built from context in the constructor; only showMarksDialog uses it, to inflate the dialog
     * layout.
     */
    LayoutInflater inflater;
    /**
     * The dialog builder and the button colours take this Activity, so the marks dialog is
     * attached to its window.
     */
    Activity activity;


    /**
     * The list is stored by reference, not copied, so the rows and the dialog change the caller's
     * EditModel objects directly.
     */
    public CustomeAdapter(Context context, ArrayList<EditModel> editModelArrayList,Activity activity) {

        this.context = context;
        CustomeAdapter.editModelArrayList = editModelArrayList;
        inflater = LayoutInflater.from(context);
        this.activity=activity;

    }

    /*
    Returns how many types of Views that will be created by get View.
    Each type represents the set of Views that can be converted.*/
    @Override
    public int getViewTypeCount() {
        // One type, which also holds for an empty list and for a list that grows later.
        return 1;
    }

    /*
    Returns the view type for the specified Adapter position; no row is of a recycled type. */
    @Override
    public int getItemViewType(int position) {
        // ListView never hands back a convertView for an ignored type, so each bind gets a fresh
        // row: its listeners belong to this student alone and none is left from an earlier bind.
        return AdapterView.ITEM_VIEW_TYPE_IGNORE;
    }

    /*
    Returns The number of items in the Adapter*/
    @Override
    public int getCount() {
        // Counted from the static list, so building another adapter with a different list changes
        // this adapter's count as well.
        return editModelArrayList.size();
    }

    /*
    Returns The profile of data at the specified position in the Adapter */

    @Override
    public Object getItem(int position) {
        // Returns the EditModel itself, the same object the row watchers and the dialog write
        // into.
        return editModelArrayList.get(position);
    }

    /*
    Item IDs are not used; always returns 0.*/
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /*
    The inflater inflates an XML layout file into its corresponding View objects*/
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {


        // Builds one row in three steps: fill the views from the record, wire the dialog click and
        // the Completed lock, then attach the five TextWatchers. The watchers are added after
        // every setText, so filling the row fires none of them; if they came first, showing saved
        // marks would rewrite the record's marks and total and could raise an over-maximum toast.
        final ViewHolder holder;

        // A null convertView means a new row: each child is looked up once and kept in a
        // ViewHolder stored as the view's tag.
        if (convertView == null) {

            holder = new ViewHolder();

            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null root the attach flag has no effect and the row's root layout params are
            // not resolved against parent.
            convertView = vi.inflate(R.layout.studentassementlist_3, null, true);

            holder.viewholder_editText = convertView.findViewById(R.id.editid);
            holder.viewholder_studentname_tv = convertView.findViewById(R.id.studentname_tv);
            holder.viewholder_studentpresent_tv= convertView.findViewById(R.id.studentpresent_tv);
            holder.viewholder_studentabsent_tv= convertView.findViewById(R.id.studentabsent_tv);
            holder.viewholder_markspartb_et = convertView.findViewById(R.id.markspartb_et);
            holder.viewholder_marksVocabluary_et = convertView.findViewById(R.id.vocabl_et);
            holder.viewholder_markswriting_et = convertView.findViewById(R.id.writing_et);
            holder.viewholder_markslifeskills_et = convertView.findViewById(R.id.lifeskills_et);
            holder.viewholder_total_et = convertView.findViewById(R.id.total_et);
            // All six fields take number-class input, so the numeric keyboard appears for each.
            holder.viewholder_editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            holder.viewholder_markspartb_et.setInputType(InputType.TYPE_CLASS_NUMBER);
            holder.viewholder_marksVocabluary_et.setInputType(InputType.TYPE_CLASS_NUMBER);
            holder.viewholder_markswriting_et.setInputType(InputType.TYPE_CLASS_NUMBER);
            holder.viewholder_markslifeskills_et.setInputType(InputType.TYPE_CLASS_NUMBER);
            holder.viewholder_total_et.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The user cannot click, focus or long-press the total; its text comes only from the
            // record on bind and from the watchers' sums.
            holder.viewholder_total_et.setClickable(false);
            holder.viewholder_total_et.setFocusable(false);
            holder.viewholder_total_et.setCursorVisible(false);
            holder.viewholder_total_et.setLongClickable(false);
            holder.viewholder_total_et.setFocusableInTouchMode(false);

            // The else branch reads this tag back when a row is passed in again as convertView.
            convertView.setTag(holder);

        } else {

            // the getTag returns the viewHolder object set as a tag to the view

            holder = (ViewHolder) convertView.getTag();
        }

        // Shows the record's strings as stored: for example 27.5 as written by a watcher or the
        // dialog, or empty after Absent.
        holder.viewholder_editText.setText(editModelArrayList.get(position).getAssessment_MarksA());
        holder.viewholder_markspartb_et.setText(editModelArrayList.get(position).getAssessment_MarksB());
        holder.viewholder_marksVocabluary_et.setText(editModelArrayList.get(position).getAssessment_MarksC());
        holder.viewholder_markswriting_et.setText(editModelArrayList.get(position).getAssessment_MarksD());
        holder.viewholder_markslifeskills_et.setText(editModelArrayList.get(position).getAssessment_MarksE());
        holder.viewholder_total_et.setText(editModelArrayList.get(position).getTotalmarks());
        holder.viewholder_studentname_tv.setText(editModelArrayList.get(position).getStudentname());
        // The same EditModel object the list holds; the dialog assigns its fields directly, so a
        // save shows at the next bind of this position.
        EditModel model=editModelArrayList.get(position);

        // A one-element array so the anonymous part-A watcher can reassign the present/absent
        // mark, which a captured plain local could not. Its start value is the record's assessment
        // mark, distinct from the five part marks.
        final String[] str_studentmarks = new String[]{editModelArrayList.get(position).getAssementMarks()};
        Log.e("str_studentmarks",str_studentmarks[0]);

        // Tapping any marks field opens the marks dialog
        View.OnClickListener clickListener = v -> {
            showMarksDialog(model, position);
        };

        // One listener serves all five fields, and it holds this bind's model and position; since
        // rows are not reused, a tap always reaches the record this row was built for.
        holder.viewholder_editText.setOnClickListener(clickListener);
        holder.viewholder_markspartb_et.setOnClickListener(clickListener);
        holder.viewholder_marksVocabluary_et.setOnClickListener(clickListener);
        holder.viewholder_markswriting_et.setOnClickListener(clickListener);
        holder.viewholder_markslifeskills_et.setOnClickListener(clickListener);


        // Only a flag equal to Completed, with exact case, disables the five marks fields;
        // disabled views deliver no clicks, so the dialog cannot be opened from that row. Any
        // other flag enables them again.
        if (editModelArrayList.get(position).getFlag().equals("Completed")) {
            holder.viewholder_editText.setEnabled(false);
            holder.viewholder_markspartb_et.setEnabled(false);
            holder.viewholder_marksVocabluary_et.setEnabled(false);
            holder.viewholder_markswriting_et.setEnabled(false);
            holder.viewholder_markslifeskills_et.setEnabled(false);
        }
        else {
            holder.viewholder_editText.setEnabled(true);
            holder.viewholder_markspartb_et.setEnabled(true);
            holder.viewholder_marksVocabluary_et.setEnabled(true);
            holder.viewholder_markswriting_et.setEnabled(true);
            holder.viewholder_markslifeskills_et.setEnabled(true);
        }

        // Indicator on bind: a mark of A in any case forces absent. Otherwise an empty part-A
        // field shows absent and a filled one turns present on. Only part A is checked here, while
        // the watchers need all five parts.
        if (str_studentmarks[0].equalsIgnoreCase("A")){
            holder.viewholder_studentabsent_tv.setVisibility(View.VISIBLE);
            holder.viewholder_studentpresent_tv.setVisibility(View.GONE);

        }else {

            if (holder.viewholder_editText.getText().toString().equals("")){
                holder.viewholder_studentpresent_tv.setVisibility(View.GONE);
                holder.viewholder_studentabsent_tv.setVisibility(View.VISIBLE);
            }else {
                holder.viewholder_studentpresent_tv.setVisibility(View.VISIBLE);
            }

        }

        // Part A watcher. Each change first copies the text into the record, so the record holds
        // the text even when it is about to be rejected. A rejection's setText("") fires this
        // watcher again with empty text; that rewrites part A as empty and clears the total.
        holder.viewholder_editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                editModelArrayList.get(position).setAssessment_MarksA(holder.viewholder_editText.getText().toString());


                // Empty text or exactly AB skips parsing, so parseDouble never sees an empty
                // string; both cases fall to the else branch that clears the total.
                if (holder.viewholder_editText.getText().toString().length()>0 && !holder.viewholder_editText.getText().toString().equals("AB") ){
                    Double value = Double.parseDouble(holder.viewholder_editText.getText().toString());
                    Double max = Double.parseDouble(editModelArrayList.get(position).getMaxMarks_partA());

                    // Example with a part A maximum of 10: typing 1 then 2 gives 12, which is
                    // over, so the toast shows and the field clears; 10 itself is accepted because
                    // the test is strictly greater.
                    if (value > max)
                    {
                        Toast.makeText(context,"Part A Maximum value is "+editModelArrayList.get(position).getMaxMarks_partA(),Toast.LENGTH_SHORT).show();
                        holder.viewholder_editText.setText("");
                    } else {

                        // The total is recomputed only when all five fields are non-empty; each
                        // part is trimmed before parsing.
                        if (holder.viewholder_editText.getText().toString().length() > 0 && holder.viewholder_markspartb_et.getText().toString().length() > 0 && holder.viewholder_marksVocabluary_et.getText().toString().length() > 0 && holder.viewholder_markswriting_et.getText().toString().length() > 0 && holder.viewholder_markslifeskills_et.getText().toString().length() > 0) {
                            // Example: 10, 5, 4.5, 3 and 5 sum to 27.5, which is shown and stored
                            // as 27.5; String.valueOf of a whole double keeps the .0, so a sum of
                            // 30 becomes 30.0.
                            Double sum = Double.parseDouble(holder.viewholder_editText.getText().toString().trim()) + Double.parseDouble(holder.viewholder_markspartb_et.getText().toString().trim()) + Double.parseDouble(holder.viewholder_marksVocabluary_et.getText().toString().trim()) + Double.parseDouble(holder.viewholder_markswriting_et.getText().toString().trim()) + Double.parseDouble(holder.viewholder_markslifeskills_et.getText().toString().trim());
                            holder.viewholder_total_et.setText(String.valueOf(sum));
                            editModelArrayList.get(position).setTotalmarks(holder.viewholder_total_et.getText().toString());
                            holder.viewholder_studentabsent_tv.setVisibility(View.GONE);
                            holder.viewholder_studentpresent_tv.setVisibility(View.VISIBLE);
                            str_studentmarks[0] = "P";
                        }
                        else {
                            // While any field is still empty, part A switches the row to absent;
                            // the stored total is not changed in this branch.
                            holder.viewholder_studentabsent_tv.setVisibility(View.VISIBLE);
                            holder.viewholder_studentpresent_tv.setVisibility(View.GONE);
                            str_studentmarks[0] = "A";
                        }
                    }
                }else{

                    // Empty or AB: the total is cleared in the view and in the record, and the row
                    // is marked absent.
                    holder.viewholder_total_et.setText("");
                    editModelArrayList.get(position).setTotalmarks(holder.viewholder_total_et.getText().toString());
                    str_studentmarks[0] = "A";
                    holder.viewholder_studentabsent_tv.setVisibility(View.VISIBLE);
                    holder.viewholder_studentpresent_tv.setVisibility(View.GONE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Parts B to E follow part A's pattern with two differences: when the value is within
        // range but another field is empty, they leave the indicator and the total as they are,
        // and they never touch the mark array.
        holder.viewholder_markspartb_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                editModelArrayList.get(position).setAssessment_MarksB(holder.viewholder_markspartb_et.getText().toString());


                // Check Maximum vales......
                if (holder.viewholder_markspartb_et.getText().toString().length()>0 && !holder.viewholder_markspartb_et.getText().toString().equals("AB") ) {

                    Double value = Double.parseDouble(holder.viewholder_markspartb_et.getText().toString());
                    Double max = Double.parseDouble(editModelArrayList.get(position).getMaxMarks_partB());

                    // Over the record's part B maximum: toast that maximum and clear the field,
                    // which re-enters this watcher through its empty branch and clears the total.
                    if (value > max) {
                        Toast.makeText(context, "Grammer Usage Maximum value is "+editModelArrayList.get(position).getMaxMarks_partB(), Toast.LENGTH_SHORT).show();
                        holder.viewholder_markspartb_et.setText("");
                    } else {
                            if (holder.viewholder_editText.getText().toString().length() > 0 && holder.viewholder_markspartb_et.getText().toString().length() > 0 && holder.viewholder_marksVocabluary_et.getText().toString().length() > 0 && holder.viewholder_markswriting_et.getText().toString().length() > 0 && holder.viewholder_markslifeskills_et.getText().toString().length() > 0) {
                                holder.viewholder_studentabsent_tv.setVisibility(View.GONE);
                                holder.viewholder_studentpresent_tv.setVisibility(View.VISIBLE);
                                // Same five-part sum as the part A watcher, so all five watchers
                                // store one total format.
                                Double sum = Double.valueOf(Double.parseDouble(holder.viewholder_editText.getText().toString().trim()) + Double.parseDouble(holder.viewholder_markspartb_et.getText().toString().trim()) + Double.parseDouble(holder.viewholder_marksVocabluary_et.getText().toString().trim()) + Double.parseDouble(holder.viewholder_markswriting_et.getText().toString().trim()) + Double.parseDouble(holder.viewholder_markslifeskills_et.getText().toString().trim()));
                                holder.viewholder_total_et.setText(String.valueOf(sum));
                                editModelArrayList.get(position).setTotalmarks(holder.viewholder_total_et.getText().toString());
                                Log.e("present", "present");
                            }

                    }
                }else{
                    // Clearing part B also clears the total, since a sum needs all five parts.
                    holder.viewholder_total_et.setText("");
                    editModelArrayList.get(position).setTotalmarks(holder.viewholder_total_et.getText().toString());
                    holder.viewholder_studentabsent_tv.setVisibility(View.VISIBLE);
                    holder.viewholder_studentpresent_tv.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        // Part C watcher, checked against getMaxMarks_partC with the same steps as part B.
        holder.viewholder_marksVocabluary_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                editModelArrayList.get(position).setAssessment_MarksC(holder.viewholder_marksVocabluary_et.getText().toString());



                if (holder.viewholder_marksVocabluary_et.getText().toString().length()>0 && !holder.viewholder_marksVocabluary_et.getText().toString().equals("AB") ) {

                    Double value = Double.parseDouble(holder.viewholder_marksVocabluary_et.getText().toString());
                    Double max = Double.parseDouble(editModelArrayList.get(position).getMaxMarks_partC());

                    // Example with a part C maximum of 5: 5.5 is over, so the field clears; 5
                    // stays and, if the other four are filled, the total is recomputed.
                    if (value > max) {
                        Toast.makeText(context, "Vocabluary Maximum value is "+editModelArrayList.get(position).getMaxMarks_partC(), Toast.LENGTH_SHORT).show();
                        holder.viewholder_marksVocabluary_et.setText("");
                    } else {

                        if (holder.viewholder_editText.getText().toString().length() > 0 && holder.viewholder_markspartb_et.getText().toString().length() > 0 && holder.viewholder_marksVocabluary_et.getText().toString().length() > 0 && holder.viewholder_markswriting_et.getText().toString().length() > 0 && holder.viewholder_markslifeskills_et.getText().toString().length() > 0) {
                            holder.viewholder_studentabsent_tv.setVisibility(View.GONE);
                            holder.viewholder_studentpresent_tv.setVisibility(View.VISIBLE);
                            Double sum = Double.valueOf(Double.parseDouble(holder.viewholder_editText.getText().toString().trim()) + Double.parseDouble(holder.viewholder_markspartb_et.getText().toString().trim()) + Double.parseDouble(holder.viewholder_marksVocabluary_et.getText().toString().trim()) + Double.parseDouble(holder.viewholder_markswriting_et.getText().toString().trim()) + Double.parseDouble(holder.viewholder_markslifeskills_et.getText().toString().trim()));

                            holder.viewholder_total_et.setText(String.valueOf(sum));
                            editModelArrayList.get(position).setTotalmarks(holder.viewholder_total_et.getText().toString());
                            Log.e("present", "present");
                        }
                    }
                }else{
                    holder.viewholder_total_et.setText("");
                    editModelArrayList.get(position).setTotalmarks(holder.viewholder_total_et.getText().toString());
                    holder.viewholder_studentabsent_tv.setVisibility(View.VISIBLE);
                    holder.viewholder_studentpresent_tv.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Part D watcher, checked against getMaxMarks_partD; on acceptance with all five filled it
        // writes the same sum to the view and the record.
        holder.viewholder_markswriting_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                editModelArrayList.get(position).setAssessment_MarksD(holder.viewholder_markswriting_et.getText().toString());


                if (holder.viewholder_markswriting_et.getText().toString().length()>0 && !holder.viewholder_markswriting_et.getText().toString().equals("AB") ) {
                    Double value = Double.parseDouble(holder.viewholder_markswriting_et.getText().toString());
                    Double max = Double.parseDouble(editModelArrayList.get(position).getMaxMarks_partD());

                    if (value > max)
                    {
                        Toast.makeText(context,"Writing Maximum value is "+editModelArrayList.get(position).getMaxMarks_partD(),Toast.LENGTH_SHORT).show();
                        holder.viewholder_markswriting_et.setText("");
                    } else {

                        if (holder.viewholder_editText.getText().toString().length() > 0 && holder.viewholder_markspartb_et.getText().toString().length() > 0 && holder.viewholder_marksVocabluary_et.getText().toString().length() > 0 && holder.viewholder_markswriting_et.getText().toString().length() > 0 && holder.viewholder_markslifeskills_et.getText().toString().length() > 0) {
                            holder.viewholder_studentabsent_tv.setVisibility(View.GONE);
                            holder.viewholder_studentpresent_tv.setVisibility(View.VISIBLE);
                            Double sum = Double.parseDouble(holder.viewholder_editText.getText().toString().trim()) + Double.parseDouble(holder.viewholder_markspartb_et.getText().toString().trim()) + Double.parseDouble(holder.viewholder_marksVocabluary_et.getText().toString().trim()) + Double.parseDouble(holder.viewholder_markswriting_et.getText().toString().trim()) + Double.parseDouble(holder.viewholder_markslifeskills_et.getText().toString().trim());
                            holder.viewholder_total_et.setText(String.valueOf(sum));
                            editModelArrayList.get(position).setTotalmarks(holder.viewholder_total_et.getText().toString());
                            Log.e("present", "present");
                        }
                    }
                }else{
                    holder.viewholder_total_et.setText("");
                    editModelArrayList.get(position).setTotalmarks(holder.viewholder_total_et.getText().toString());
                    holder.viewholder_studentabsent_tv.setVisibility(View.VISIBLE);
                    holder.viewholder_studentpresent_tv.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Part E watcher, the last of the five; like parts B to D it never marks the row absent
        // while the value is valid but another field is empty.
        holder.viewholder_markslifeskills_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                editModelArrayList.get(position).setAssessment_MarksE(holder.viewholder_markslifeskills_et.getText().toString());
                if (holder.viewholder_markslifeskills_et.getText().toString().length()>0 && !holder.viewholder_markslifeskills_et.getText().toString().equals("AB") ) {
                    Double value = Double.parseDouble(holder.viewholder_markslifeskills_et.getText().toString());
                    Double max = Double.parseDouble(editModelArrayList.get(position).getMaxMarks_partE());

                    if (value > max)
                    {
                        Toast.makeText(context,"Life Skills Maximum value is "+editModelArrayList.get(position).getMaxMarks_partE(),Toast.LENGTH_SHORT).show();
                        holder.viewholder_markslifeskills_et.setText("");
                    } else {

                        if (holder.viewholder_editText.getText().toString().length() > 0 && holder.viewholder_markspartb_et.getText().toString().length() > 0 && holder.viewholder_marksVocabluary_et.getText().toString().length() > 0 && holder.viewholder_markswriting_et.getText().toString().length() > 0 && holder.viewholder_markslifeskills_et.getText().toString().length() > 0) {
                            holder.viewholder_studentabsent_tv.setVisibility(View.GONE);
                            holder.viewholder_studentpresent_tv.setVisibility(View.VISIBLE);
                            Double sum = Double.valueOf(Double.parseDouble(holder.viewholder_editText.getText().toString().trim()) + Double.parseDouble(holder.viewholder_markspartb_et.getText().toString().trim()) + Double.parseDouble(holder.viewholder_marksVocabluary_et.getText().toString().trim()) + Double.parseDouble(holder.viewholder_markswriting_et.getText().toString().trim()) + Double.parseDouble(holder.viewholder_markslifeskills_et.getText().toString().trim()));

                            holder.viewholder_total_et.setText(String.valueOf(sum));
                            editModelArrayList.get(position).setTotalmarks(holder.viewholder_total_et.getText().toString());

                            Log.e("present", "present");
                        }
                    }
                }else{
                    holder.viewholder_total_et.setText("");
                    editModelArrayList.get(position).setTotalmarks(holder.viewholder_total_et.getText().toString());
                    holder.viewholder_studentabsent_tv.setVisibility(View.VISIBLE);
                    holder.viewholder_studentpresent_tv.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Returned with its watchers attached, so each later keystroke in this row writes to the
        // record at this bind's position.
        return convertView;
    }


    /**
     * Keeps a row's views so they are looked up once per inflated row; the total is held as a
     * TextView, which covers the setText and the input locks applied in getView.
     */
    private class ViewHolder {
        protected TextView viewholder_studentname_tv;
        protected TextView viewholder_studentabsent_tv;
        protected TextView viewholder_studentpresent_tv;
        public EditText viewholder_editText;
        public EditText viewholder_markspartb_et;
        public EditText viewholder_marksVocabluary_et;
        public EditText viewholder_markswriting_et;
        public EditText viewholder_markslifeskills_et;
        public TextView viewholder_total_et;
    }





    /**
     * Opens a modal editor for one record. The buttons get their listeners in onShow, which
     * replaces the dialog's own click handling, so a Submit that fails validation leaves the
     * dialog open. Submit saves only when every part is filled, within its maximum and on a 0.5
     * step; Absent empties all marks; Cancel leaves the record as it is. Each closing path calls
     * notifyDataSetChanged so the rows are rebuilt from the records.
     */
    private void showMarksDialog(EditModel model, int position) {
        // Inflate layout
        View dialogView = inflater.inflate(R.layout.dialog_markstest, null);

        // Init views
        TextView tvName = dialogView.findViewById(R.id.tvStudentName);
        // These fields are separate from the row's fields; nothing typed here reaches the record
        // before Submit.
        EditText etA = dialogView.findViewById(R.id.etDialogMarksA);
        EditText etB = dialogView.findViewById(R.id.etDialogMarksB);
        EditText etC = dialogView.findViewById(R.id.etDialogvocabulary);
        EditText etD = dialogView.findViewById(R.id.etDialogwriting);
        EditText etE = dialogView.findViewById(R.id.etDialoglifeskills);
        TextView dialogerror_tv = dialogView.findViewById(R.id.dialogerror_tv);
        TextView etmaxA = dialogView.findViewById(R.id.etDialogMaxreading);
        TextView etmaxB = dialogView.findViewById(R.id.etDialogMaxGU);
        TextView etmaxC = dialogView.findViewById(R.id.etDialogMaxVoc);
        TextView etmaxD = dialogView.findViewById(R.id.etDialogMaxWriting);
        TextView etmaxE = dialogView.findViewById(R.id.etDialogMaxlifeskills);

        // Set data
        tvName.setText(model.studentname);
        // Read from the record's fields directly, not through the getters the row uses.
        etA.setText(String.valueOf(model.Assessment_MarksA));
        etB.setText(String.valueOf(model.Assessment_MarksB));
        etC.setText(String.valueOf(model.Assessment_MarksC));
        etD.setText(String.valueOf(model.Assessment_MarksD));
        etE.setText(String.valueOf(model.Assessment_MarksE));
        // Each label shows the raw maximum string, for example Max: 10.
        etmaxA.setText("Max: "+model.MaxMarks_partA);
        etmaxB.setText("Max: "+model.MaxMarks_partB);
        etmaxC.setText("Max: "+model.MaxMarks_partC);
        etmaxD.setText("Max: "+model.MaxMarks_partD);
        etmaxE.setText("Max: "+model.MaxMarks_partE);

        // The builder gets null listeners; the real handlers are set once the dialog is shown,
        // because getButton returns the buttons only after that.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Enter Student Marks")
                .setView(dialogView)
                .setPositiveButton("Submit", null)
                .setNegativeButton("Cancel", null)
                .setNeutralButton("Absent", null) // registers the button; its listener is set in onShow
                .create();

        // Runs when the dialog appears, after its buttons exist.
        dialog.setOnShowListener(dialogInterface -> {

            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            Button neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL); // Absent

            // Hide initially
            neutralButton.setVisibility(View.GONE);

            // Set colors


            positiveButton.setTextColor(ContextCompat.getColor(activity, R.color.green));
            negativeButton.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            // Set visible again straight after the hide above, so Absent is shown when the dialog
            // appears.
            neutralButton.setVisibility(View.VISIBLE);

            // ✅ Submit button logic
            positiveButton.setOnClickListener(v -> {
                // Clears the last attempt's message, so only this attempt's result is shown.
                dialogerror_tv.setText("");

                String strmarksA = etA.getText().toString().trim();
                String strmarksB = etB.getText().toString().trim();
                String strmarksC = etC.getText().toString().trim();
                String strmarksD = etD.getText().toString().trim();
                String strmarksE = etE.getText().toString().trim();

                // All five must be non-empty after trim before anything is parsed; otherwise each
                // empty field gets an inline error and the dialog stays open.
                if (!strmarksA.isEmpty() && !strmarksB.isEmpty() && !strmarksC.isEmpty()&& !strmarksD.isEmpty() && !strmarksE.isEmpty()) {

                    // Each maximum is parsed from the record's string at submit time.
                    double valueA = Double.parseDouble(etA.getText().toString().trim());
                    double maxA = Double.parseDouble(model.getMaxMarks_partA());
                    double valueB = Double.parseDouble(etB.getText().toString().trim());
                    double maxB = Double.parseDouble(model.getMaxMarks_partB());
                    double valueC = Double.parseDouble(etC.getText().toString().trim());
                    double maxC = Double.parseDouble(model.getMaxMarks_partC());
                    double valueD = Double.parseDouble(etD.getText().toString().trim());
                    double maxD = Double.parseDouble(model.getMaxMarks_partD());
                    double valueE = Double.parseDouble(etE.getText().toString().trim());
                    double maxE = Double.parseDouble(model.getMaxMarks_partE());

                    // if error
                    if (valueA > maxA && valueB > maxB && valueC > maxC && valueD > maxD && valueE > maxE ){

                        // Only when all five exceed their maximums are all limits listed together.
                        // Otherwise the chain below reports the first failing part in order A to
                        // E, checking the maximum before the 0.5 step. Example with maximums 10
                        // for A and 5 for B: A of 9.3 and B of 6 reports the 0.5 step for Reading,
                        // not B's maximum.
                        dialogerror_tv.setText("Reading Maximum value is: "+ model.getMaxMarks_partA()+"" +
                                "\nGrammer Usage Maximum value is: "+ model.getMaxMarks_partB()+"" +
                                "\nVocabulary Usage Maximum value is: "+ model.getMaxMarks_partC()+"" +
                                "\nWriting Maximum value is: "+ model.getMaxMarks_partD()+"" +
                                "\nLife Skills Maximum value is: "+ model.getMaxMarks_partE()+"");
                    }
                    else if (valueA > maxA){
                        dialogerror_tv.setText("Reading Maximum value is: "+ model.getMaxMarks_partA());
                    } else if(!isValidValue(valueA)){
                        dialogerror_tv.setText("Reading value must be in 0.5 increments");
                    } else if (valueB > maxB) {
                        dialogerror_tv.setText("Grammer Usage Maximum value is: "+ model.getMaxMarks_partB());
                    } else if(!isValidValue(valueB)){
                        Log.e("boolean", String.valueOf(isValidValue(valueB)));
                        dialogerror_tv.setText("Grammer Usage value must be in 0.5 increments");
                    }
                    else if (valueC > maxC) {
                        dialogerror_tv.setText("Vocabulary Maximum value is: "+ model.getMaxMarks_partC());
                    } else if(!isValidValue(valueC)){
                        dialogerror_tv.setText("Vocabulary Usage value must be in 0.5 increments");
                    } else if (valueD > maxD) {
                        dialogerror_tv.setText("Writing Maximum value is: "+ model.getMaxMarks_partD());
                    } else if(!isValidValue(valueD)){
                        dialogerror_tv.setText("Writing Usage value must be in 0.5 increments");
                    } else if (valueE > maxE) {
                        dialogerror_tv.setText("Life Skills Maximum value is: "+ model.getMaxMarks_partE());
                    }else if(!isValidValue(valueE)){
                        dialogerror_tv.setText("Life Skills Usage value must be in 0.5 increments");
                    } else {

                        // ✅ Save data (close & save logic)
                        model.Assessment_MarksA = etA.getText().toString();
                        // All five marks are saved as typed, without the trim used for validation,
                        // so spaces around a mark stay in the record.
                        model.Assessment_MarksB = etB.getText().toString();
                        model.Assessment_MarksC = etC.getText().toString();
                        model.Assessment_MarksD = etD.getText().toString();
                        model.Assessment_MarksE = etE.getText().toString();
                        // Stored as the row's watchers write it, so 27.5, and 30.0 for a whole sum.
                        model.Totalmarks = String.valueOf(valueA + valueB + valueC + valueD + valueE);

                        dialog.dismiss();
                        // Redraws the rows so their fields show the saved marks and total.
                        notifyDataSetChanged();
                    }


                } else {
                    // Each empty field is flagged on its own, so one tap marks all of them.
                    if (etA.getText().toString().trim().isEmpty())
                        etA.setError("Empty not allowed");
                    if (etB.getText().toString().trim().isEmpty())
                        etB.setError("Empty not allowed");
                    if (etC.getText().toString().trim().isEmpty())
                        etC.setError("Empty not allowed");
                    if (etD.getText().toString().trim().isEmpty())
                        etD.setError("Empty not allowed");
                    if (etE.getText().toString().trim().isEmpty())
                        etE.setError("Empty not allowed");
                }
            });

            // ✅ Cancel
            negativeButton.setOnClickListener(v -> {
                // Cancel leaves the record as it was; the rows are still rebuilt.
                dialog.dismiss();
                notifyDataSetChanged();
            });

            // ✅ Absent
            neutralButton.setOnClickListener(v -> {
                // Absent empties all five marks and the total. With part A empty, the redrawn row
                // shows the absent indicator.
                model.Assessment_MarksA = "";
                model.Assessment_MarksB = "";
                model.Assessment_MarksC = "";
                model.Assessment_MarksD = "";
                model.Assessment_MarksE = "";
                model.Totalmarks = "";
                dialog.dismiss();
                notifyDataSetChanged();
            });

        });

        // show() runs the OnShowListener above, which wires the three buttons.
        dialog.show();
    }

    /**
     * True when num is a whole multiple of 0.5. Because 0.5 is exact in binary, 4.5 % 0.5 gives
     * exactly 0.0 and passes, while 4.3 leaves about 0.3 and fails.
     */
    private boolean isValidValue(Double num) {
        try {
            double value = num;
            // A negative multiple gives -0.0, and -0.0 == 0.0 holds in Java, so it also passes.
            if (value % 0.5==0.0) {
                Log.e("value:", String.valueOf(value % 0.5));
                return true;
            } else {

                return false; // Must be multiple of 0.5
            }
        } catch (NumberFormatException e) {
            return false;
        }
    }

}
