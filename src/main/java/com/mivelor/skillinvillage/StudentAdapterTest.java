package com.mivelor.skillinvillage;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class StudentAdapterTest extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    List<StudentListTest> list;

    public StudentAdapterTest(Context context, List<StudentListTest> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Reads the list passed to the constructor, not a copy, so changes made to it show after
        // notifyDataSetChanged.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int id) {
        // The id is just the position, so it does not stay with a student when the list changes.
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, so the views and
        // listeners below belong to this position only.
        final View myView = inflater.inflate(R.layout.rowstudenttest, parent, false);

        // Student name TextView
        TextView nameTextView = myView.findViewById(R.id.studentname_tv);

        // EditText showing Marks for Part A
        EditText marksPartAEditText = myView.findViewById(R.id.editid);  // Marks for Part A

        // EditText showing Marks for Part B
        EditText marksPartBEditText = myView.findViewById(R.id.markspartb_et);  // Marks for Part B

        // TextView to show the total
        TextView totalTextView = myView.findViewById(R.id.total_et);  // Total TextView

        // Get the student object
        StudentListTest student = list.get(position);
        nameTextView.setText(student.name);

        // Display Marks for Part A and Part B in the EditTexts
        marksPartAEditText.setText(String.valueOf(student.marksA));  // Marks for Part A
        marksPartBEditText.setText(String.valueOf(student.marksB));  // Marks for Part B
        // The total comes from getTotal() on the stored marks, not from the text in the fields. It
        // changes only when notifyDataSetChanged rebuilds the row.
        totalTextView.setText(String.valueOf(student.getTotal()));  // Display the total

        // Set OnClickListener for EditTexts to show marks entry dialog
        View.OnClickListener clickListener = v -> showMarksDialog(student, position);
        // Both fields open the same dialog for the captured student. Marks are changed only
        // through that dialog.
        marksPartAEditText.setOnClickListener(clickListener);
        marksPartBEditText.setOnClickListener(clickListener);

        return myView;
    }

    // Show dialog to enter marks for Part A and Part B
    private void showMarksDialog(StudentListTest student, int position) {
        final View dialogView = inflater.inflate(R.layout.dialog_markstest, null);  // Dialog layout
        final TextView studentNameTextView = dialogView.findViewById(R.id.tvStudentName);
        final EditText etMarksAEditText = dialogView.findViewById(R.id.etDialogMarksA);
        final EditText etMarksBEditText = dialogView.findViewById(R.id.etDialogMarksB);

        // Set the student name and current marks in the dialog
        studentNameTextView.setText(student.name);
        etMarksAEditText.setText(String.valueOf(student.marksA));
        etMarksBEditText.setText(String.valueOf(student.marksB));

        // Create the AlertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Submit writes straight into the StudentListTest object held in list. Cancel leaves it
        // unchanged.
        builder.setTitle("Enter Marks")
                .setView(dialogView)
                .setPositiveButton("Submit", (dialog, which) -> {
                    // Get the entered marks and update the student object
                    int marksA;
                    int marksB;
                    try {
                        marksA = etMarksAEditText.getText().toString().isEmpty() ? 0 : Integer.parseInt(etMarksAEditText.getText().toString());
                        marksB = etMarksBEditText.getText().toString().isEmpty() ? 0 : Integer.parseInt(etMarksBEditText.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(context, "Enter the marks as whole numbers", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // An empty field is stored as 0. Text that is not a whole int leaves both
                    // marks as they were.
                    student.marksA = marksA;
                    student.marksB = marksB;

                    // Notify the adapter to refresh the list
                    notifyDataSetChanged();
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
