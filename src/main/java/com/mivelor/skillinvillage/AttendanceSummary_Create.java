/*
 * Fills the seven selection spinners of an attendance-summary form with fixed string lists once
 * the layout is inflated. Each spinner gets its own ArrayAdapter over one of the arrays, and every
 * adapter uses the same row layout for both the closed spinner and its drop-down. The arrays are
 * fixed in code, so the choices shown never change at run time.
 */
package com.mivelor.skillinvillage;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

public class AttendanceSummary_Create extends AppCompatActivity {

    /**
     * Each array backs exactly one spinner, and its element order is the order the options appear
     * in, so the first element is the default selection.
     */
    String[] yearArr = new String[]{"2021","2020","2019"};
    String[] sandArr = new String[]{"Hubli","Nizamabad","AandraPradesh"};
    String[] clusterArr = new String[]{"All","Dharwad-Rural","Hubli-Rural","Navalgunda","Shirahatti","Shiggaon","Ron"};
    String[] InstArr = new String[]{"All","Shirur","Uppinbetageri","Belur","Nigadi","Mummigatti","Mummigatti2"};
    String[] SubArr = new String[]{"Stage-3 Baseline","Stage-3 Midline","Stage-3 Endline"};
    /**
     * A single entry leaves the level spinner with only one possible choice.
     */
    String[] LevelArr = new String[]{"Level-0"};
    String[] EmpArr = new String[]{"Lakshmi","Farida"};
    /**
     * Spinner references are set in onCreate and stay null until the layout has been inflated.
     */
    Spinner year_SP,sand_sp,cluster_SP,Inst_SP,subject_SP,level_SP,emp_SP;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null and
        // setAdapter would fail.
        setContentView(R.layout.attendance_summary__create);
        year_SP = findViewById(R.id.year_SP);
        sand_sp = findViewById(R.id.sand_sp);
        cluster_SP = findViewById(R.id.cluster_SP);
        Inst_SP = findViewById(R.id.Inst_SP);
        level_SP = findViewById(R.id.level_SP);
        subject_SP = findViewById(R.id.subject_SP);
        emp_SP = findViewById(R.id.emp_SP);
        // The application context builds the adapter, and spinnercenterstyle is used twice: once
        // in the constructor for the closed view and once in setDropDownViewResource, so open and
        // closed rows look the same.
        ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinnercenterstyle,yearArr);
        yearAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
        year_SP.setAdapter(yearAdapter);
        ArrayAdapter<String> sandAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinnercenterstyle,sandArr);
        sandAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
        sand_sp.setAdapter(sandAdapter);
        ArrayAdapter<String> clusterAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinnercenterstyle,clusterArr);
        clusterAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
        cluster_SP.setAdapter(clusterAdapter);
        ArrayAdapter<String> InstAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinnercenterstyle,InstArr);
        InstAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
        Inst_SP.setAdapter(InstAdapter);
        // The level spinner uses the same adapter pattern as the others, but it is bound here
        // before the subject spinner, so the binding order does not follow the layout lookups
        // above.
        ArrayAdapter<String> levelAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinnercenterstyle,LevelArr);
        levelAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
        level_SP.setAdapter(levelAdapter);
        ArrayAdapter<String> subAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinnercenterstyle,SubArr);
        subAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
        subject_SP.setAdapter(subAdapter);
        ArrayAdapter<String> empAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinnercenterstyle,EmpArr);
        empAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
        emp_SP.setAdapter(empAdapter);




    }
}
