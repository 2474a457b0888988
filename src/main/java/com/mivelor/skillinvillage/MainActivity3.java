/*
 * Displays a fixed, hard-coded list of 26 StudentListTest entries in a ListView through
 * StudentAdapterTest, with edge-to-edge drawing enabled; nothing is loaded from storage or the
 * network.
 */
package com.mivelor.skillinvillage;

import android.os.Bundle;
import android.widget.ListView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity3 extends AppCompatActivity {
ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so the window draws behind the system bars from the first
        // layout onward.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main3);
        listView=findViewById(R.id.listView);
        // The order in which names are added below is the order the adapter receives, and so the
        // order of the rows.
        List<StudentListTest> students=new ArrayList<>();
        students.add(new StudentListTest("John"));
        students.add(new StudentListTest("Mary"));
        students.add(new StudentListTest("Alex"));
        students.add(new StudentListTest("ARINA"));
        students.add(new StudentListTest("BELA"));
        students.add(new StudentListTest("CORA"));
        students.add(new StudentListTest("DINA"));
        students.add(new StudentListTest("ELSA"));
        students.add(new StudentListTest("FIONA"));
        students.add(new StudentListTest("GORAN"));
        students.add(new StudentListTest("HUGO"));
        students.add(new StudentListTest("IRMA"));
        students.add(new StudentListTest("JUNO"));
        students.add(new StudentListTest("KIRA"));
        students.add(new StudentListTest("LINA"));
        students.add(new StudentListTest("MIRA"));
        students.add(new StudentListTest("NORA"));
        students.add(new StudentListTest("OSKAR"));
        students.add(new StudentListTest("PAVEL STROM"));
        students.add(new StudentListTest("QUINN HOLT"));
        students.add(new StudentListTest("RUBEN FALK"));
        students.add(new StudentListTest("SARA BLOM"));
        students.add(new StudentListTest("TILDA VOSS"));
        students.add(new StudentListTest("UMA FALK"));
        students.add(new StudentListTest("VERA NILS STRAND"));
        students.add(new StudentListTest("MIRA LUND"));
        // The adapter gets the activity as its context along with the list built above.
        StudentAdapterTest adapterTest=new  StudentAdapterTest(this,students);
        listView.setAdapter(adapterTest);

    }
}
