/*
 * Sets up a selection form whose six Spinners are each filled in onCreate from one fixed String
 * array held as a field. Every spinner uses the spinnercenterstyle layout both for its closed view
 * and for its drop-down rows, so all six look alike and their choices exist only in code.
 */
package com.mivelor.skillinvillage;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

public class Assessment_Create extends AppCompatActivity {
    Spinner year_SP, sand_sp, cluster_SP, Inst_SP, Exam_SP, Session_SP;

    /**
     * The choices are fixed in code. A Spinner selects position 0 by default, so the first entry
     * of each array (2021 for the year, for example) is what shows before the user picks.
     */
    String[] yearArr = {"2021", "2020", "2019"};
    String[] sandArr = {"Hubli", "Nizamabad", "AandraPradesh"};
    String[] clusterArr = {"All", "Dharwad-Rural", "Hubli-Rural", "Navalgunda", "Shirahatti", "Shiggaon", "Ron"};
    String[] InstArr = {"All", "Shirur", "Uppinbetageri", "Belur", "Nigadi", "Mummigatti", "Mummigatti2"};
    String[] ExamArr = {"Stage-3 Baseline", "Stage-3 Midline", "Stage-3 Endline"};
    /**
     * With only one element, this spinner offers a single session and always shows it.
     */
    String[] SessionArr = {"11:00am-5:00pm"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assessment_create);
        // Each id must exist in the assessment_create layout set just above. findViewById returns
        // null otherwise, and the matching setAdapter call below would throw a
        // NullPointerException.
        year_SP = findViewById(R.id.year_SP);
        sand_sp = findViewById(R.id.sand_sp);
        cluster_SP = findViewById(R.id.cluster_SP);
        Inst_SP = findViewById(R.id.Inst_SP);
        Exam_SP = findViewById(R.id.Exam_SP);
        Session_SP = findViewById(R.id.Session_SP);

        // Each adapter pairs one spinner with one array. The same row layout serves the closed
        // spinner and, through setDropDownViewResource, every row of the opened list. Adding a
        // choice means adding a string to the matching array.
        ArrayAdapter ArrAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinnercenterstyle, yearArr);
        ArrAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
        year_SP.setAdapter(ArrAdapter);

        ArrayAdapter ArrAdapter1 = new ArrayAdapter(getApplicationContext(), R.layout.spinnercenterstyle, sandArr);
        ArrAdapter1.setDropDownViewResource(R.layout.spinnercenterstyle);
        sand_sp.setAdapter(ArrAdapter1);

        ArrayAdapter ArrAdapter2 = new ArrayAdapter(getApplicationContext(), R.layout.spinnercenterstyle, clusterArr);
        ArrAdapter2.setDropDownViewResource(R.layout.spinnercenterstyle);
        cluster_SP.setAdapter(ArrAdapter2);

        ArrayAdapter ArrAdapter3 = new ArrayAdapter(getApplicationContext(), R.layout.spinnercenterstyle, InstArr);
        ArrAdapter3.setDropDownViewResource(R.layout.spinnercenterstyle);
        Inst_SP.setAdapter(ArrAdapter3);

        ArrayAdapter ArrAdapter4 = new ArrayAdapter(getApplicationContext(), R.layout.spinnercenterstyle, ExamArr);
        ArrAdapter4.setDropDownViewResource(R.layout.spinnercenterstyle);
        Exam_SP.setAdapter(ArrAdapter4);

        ArrayAdapter ArrAdapter5 = new ArrayAdapter(getApplicationContext(), R.layout.spinnercenterstyle, SessionArr);
        ArrAdapter5.setDropDownViewResource(R.layout.spinnercenterstyle);
        Session_SP.setAdapter(ArrAdapter5);

    }
}
