/*
 * Lists clusters read from the local SQLite database "SIV_DB" for one academic year and sandbox,
 * with a total count and a search box that filters the list. When the launching intent carries
 * extras, the sandbox and year IDs come from it, the two picker layouts are hidden, and the list
 * is loaded once. Otherwise the year and sandbox spinners are filled from their tables. Picking a
 * year reloads the sandbox spinner for that year, and picking a sandbox reloads the cluster list.
 * The last chosen spinner positions are kept in fields and restored whenever a spinner gets a new
 * adapter. Home and back return to Admin_HomePage, and logout clears stored values and opens
 * MainActivity.
 */
package com.mivelor.skillinvillage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mivelor.skillinvillage.adapter.ClusterAdapter;
import com.mivelor.skillinvillage.model.Academic;
import com.mivelor.skillinvillage.model.Class_Cluster;
import com.mivelor.skillinvillage.model.Class_Sandbox;

import java.util.ArrayList;
import java.util.Locale;

public class Activity_Cluster extends AppCompatActivity {

    /**
     * Sandbox currently chosen in sand_sp; its ID is copied into sp_strsand_ID and used with
     * sp_stracademic_ID for the cluster query.
     */
    Class_Sandbox Obj_Class_sandboxDetails;
    /**
     * Backing array of the sandbox spinner, sized to the row count of the last sandbox query and
     * replaced on every load.
     */
    Class_Sandbox[] arrayObj_Class_sandboxDetails2;

    Academic Obj_Class_yearDetails;
    Academic[] arrayObj_Class_yearDetails2;

    /**
     * Every row of the last cluster query, including rows named "Select" that the visible list
     * leaves out.
     */
    Class_Cluster[] arrayObj_Class_clusterDetails2;


    /**
     * Rows shown in the list; each load assigns a new ArrayList rather than clearing this one, so
     * an adapter built earlier keeps the list that was current when it was built.
     */
    public ArrayList<Class_Cluster> ClusterArrayList;

    Spinner year_SP, sand_sp;
    NonScrollListView listview_clusterlist;

    TextView totalclustercount_TV;
    LinearLayout sand_clust_LL, year_clust_LL;
    /**
     * Last positions chosen in the year and sandbox spinners; used to tell a real change from a
     * repeated callback and to reselect a position after a spinner's adapter is replaced.
     */
    int sel_sandboxsp=0, sel_yearsp = 0;

    ClusterAdapter clusterAdapter;

    /**
     * IDs taken from the spinners; the str_rec_ pair below comes from the intent extras instead.
     */
    String sp_strsand_ID = "", sp_stracademic_ID="";
    String str_rec_sandid = "", str_rec_academicid="";

    /**
     * Unfiltered copy handed to the search filter. It stays null until Update_clusterid_spinner
     * first runs.
     */
    private ArrayList<Class_Cluster> originalViewClusterList = null;
    /**
     * Whatever text is left in this box is applied again to each newly loaded list.
     */
    EditText search_et;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cluster);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Cluster");

        year_SP      = findViewById(R.id.year_SP);
        sand_sp      = findViewById(R.id.sand_sp);
        listview_clusterlist = findViewById(R.id.listview_clusterlist);

        totalclustercount_TV = findViewById(R.id.totalclustercount_TV);
        sand_clust_LL = findViewById(R.id.sand_clust_LL);
        year_clust_LL = findViewById(R.id.year_clust_LL);
        search_et    = findViewById(R.id.etSearch);


        ClusterArrayList  = new ArrayList<Class_Cluster>();
        // Placeholder adapter with no data; the year listener's notifyDataSetChanged and the
        // search box reach this one until Update_clusterid_spinner builds the real adapter.
        clusterAdapter    = new ClusterAdapter();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            str_rec_sandid = extras.getString("sandID");
            str_rec_academicid = extras.getString("AcademicId");

            Log.e("str_rec_sandid",str_rec_sandid);
            Log.e("str_rec_academicid",str_rec_academicid);

            sand_clust_LL.setVisibility(View.GONE);
            year_clust_LL.setVisibility(View.GONE);

            // Here the list, count and search box are set without any database query.
            if(str_rec_sandid.equals("0")){// If there is no sandbox
                search_et.setVisibility(View.GONE);
                totalclustercount_TV.setText("Total Count : "+"0");

            }else{ //If sandbox
                search_et.setVisibility(View.VISIBLE);
                Update_clusterid_spinner(str_rec_sandid,str_rec_academicid);

            }

        }else{
            // Years load first so the year spinner has items; the full sandbox list is shown until
            // the year listener replaces it with that year's sandboxes, and the cluster rows are
            // read into memory but not bound to the ListView.
            uploadfromDB_Yearlist();
            uploadfromDB_Sandboxlist();
            uploadfromDB_Clusterlist();
        }

        year_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds because uploadfromDB_Yearlist fills this spinner with Academic
                // items only.
                Obj_Class_yearDetails = (Academic) year_SP.getSelectedItem();
                sp_stracademic_ID  = Obj_Class_yearDetails.getAcademicID();
                //Update SP
                Log.i("selected_academicName", " : " + year_SP.getSelectedItem().toString());
                // Runs on every year callback, before the change check below, so on a real year
                // change the old sandbox position is restored first and then overwritten with 0.
                Update_sandboxid_tospinner(sp_stracademic_ID);
                int sel_year = year_SP.getSelectedItemPosition();
                // Only a real year change clears the shown list and its count and moves the
                // sandbox spinner back to position 0.
                if (sel_year != sel_yearsp) {
                    sel_yearsp = sel_year;
                    ClusterArrayList.clear();
                    clusterAdapter.notifyDataSetChanged();
                    totalclustercount_TV.setText("Total Count : "+"0");
                    sand_sp.setSelection(0);
                }
            }
            @Override
            public void onNothingSelected (AdapterView <?> parent){

            }
        });


        //Spinner Sandbox
        sand_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Obj_Class_sandboxDetails = (Class_Sandbox) sand_sp.getSelectedItem();
                sp_strsand_ID  = Obj_Class_sandboxDetails.getSandboxID();

                // A sandbox named "Select" acts as a placeholder: the count goes to 0 and no query
                // runs, so the rows already in the ListView stay there.
                if(Obj_Class_sandboxDetails.getSandboxName().equals("Select")){
                    totalclustercount_TV.setText("Total Count : "+"0");
                    search_et.setVisibility(View.GONE);
                }else{
                    search_et.setVisibility(View.VISIBLE);
                    //Update SP
                    Update_clusterid_spinner(sp_strsand_ID,sp_stracademic_ID);
                }



                // Records the new position so Update_sandboxid_tospinner can reselect it when the
                // sandbox spinner is rebuilt.
                int sel_sand = sand_sp.getSelectedItemPosition();
                if (sel_sand != sel_sandboxsp) {
                    sel_sandboxsp = sel_sand;
                    clusterAdapter.notifyDataSetChanged();
                }

            }
            @Override
            public void onNothingSelected (AdapterView <?> parent){

            }
        });

        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lowercased with the default locale, and the unfiltered copy is passed on each
                // change so every search starts from the full list.
                String text = search_et.getText().toString().toLowerCase(Locale.getDefault());
                clusterAdapter.filter(text,originalViewClusterList);
            }
        });

    }

    /**
     * Fills the year spinner from the Year table; if the table is empty no adapter is set and the
     * spinner keeps whatever it had.
     */
    public void uploadfromDB_Yearlist() {


        SQLiteDatabase db;
        db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);
        // Creating the table when absent lets the SELECT below succeed on a fresh database instead
        // of failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS Year(YearID VARCHAR,YearName VARCHAR);");
        // DISTINCT drops only rows that match in every column; rows sharing a YearID with
        // different names both stay.
        Cursor cursor = db.rawQuery("SELECT DISTINCT * FROM Year", null);
        int cursorCount = cursor.getCount();
        Log.d("cursor count", Integer.toString(cursorCount));
        arrayObj_Class_yearDetails2 = new Academic[cursorCount];
        int n2 = 0;

        if (cursor.moveToFirst()) {
            do {
                Academic innerObj_Class_yearList = new Academic();
                innerObj_Class_yearList.setAcademicID(cursor.getString(cursor.getColumnIndex("YearID")));
                innerObj_Class_yearList.setAcademicName(cursor.getString(cursor.getColumnIndex("YearName")));
                arrayObj_Class_yearDetails2[n2] = innerObj_Class_yearList;


                Log.e("tag", "innerObj_Class_yearList" + innerObj_Class_yearList);
                Log.e("tag", "arrayObj_Class_yearDetails2" + arrayObj_Class_yearDetails2[n2]);

                n2++;
            }while (cursor.moveToNext());

            }
        cursor.close();
        db.close();

        if (cursorCount > 0) {
            ArrayAdapter<Academic> year_adapter = new ArrayAdapter<Academic>(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_yearDetails2);
            year_adapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            year_SP.setAdapter(year_adapter);
            // Restores the previous position only when it still exists; with 3 rows and sel_yearsp
            // 2, position 2 is selected, but with 2 rows the spinner keeps its default.
            if (cursorCount > sel_yearsp) {
                year_SP.setSelection(sel_yearsp);
            }
        }

    }
    /**
     * Reads only the sandboxes whose AcademicID matches, using a bound argument, and always
     * installs a new adapter, even an empty one.
     */
    public void Update_sandboxid_tospinner(String sel_academicid) {

        SQLiteDatabase db;
        db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Sandbox(SandboxName VARCHAR,SandboxID VARCHAR,AcademicID VARCHAR);");
        // Search query
        Cursor cursor = db.rawQuery("SELECT DISTINCT * from Sandbox WHERE AcademicID=?", new String[]{String.valueOf(sel_academicid)});

        int cursorCount = cursor.getCount();
        Log.d("cursor year", Integer.toString(cursorCount));

        arrayObj_Class_sandboxDetails2 = new Class_Sandbox[cursorCount];
        int n4 = 0;

        if (cursor.moveToFirst()) {
            do {
                Class_Sandbox innerObj_Class_sandboxList = new Class_Sandbox();
                innerObj_Class_sandboxList.setSandboxID(cursor.getString(cursor.getColumnIndex("SandboxID")));
                innerObj_Class_sandboxList.setSandboxName(cursor.getString(cursor.getColumnIndex("SandboxName")));
                innerObj_Class_sandboxList.setAcademicID(cursor.getString(cursor.getColumnIndex("AcademicID")));

                arrayObj_Class_sandboxDetails2[n4] = innerObj_Class_sandboxList;
                Log.e("tag", "innerObj_Class_yearList" + innerObj_Class_sandboxList);
                Log.e("tag", "arrayObj_Class_sandboxDetails2" + arrayObj_Class_sandboxDetails2[n4]);
                n4++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // A year with no sandboxes gets an empty adapter, so no sandbox of another year stays
        // in the spinner.
        ArrayAdapter<Class_Sandbox> sand_adapter = new ArrayAdapter<Class_Sandbox>(this, R.layout.spinnercenterstyle, arrayObj_Class_sandboxDetails2);
        sand_adapter.setDropDownViewResource(R.layout.spinnercenterstyle);
        sand_sp.setAdapter(sand_adapter);
        // Same range check as for years: a saved position of 2 is restored only if this year has
        // at least 3 sandboxes.
        if (cursorCount > sel_sandboxsp) {
            sand_sp.setSelection(sel_sandboxsp);
        }

    }
    /**
     * Loads every sandbox regardless of year; it is called only on the path without extras, and
     * its contents are replaced once the year listener calls Update_sandboxid_tospinner.
     */
    public void uploadfromDB_Sandboxlist() {

        SQLiteDatabase db;
        db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Sandbox(SandboxName VARCHAR,SandboxID VARCHAR,AcademicID VARCHAR);");
        Cursor cursor = db.rawQuery("SELECT DISTINCT * FROM Sandbox", null);
        int cursorCount = cursor.getCount();
        Log.e("one sandboxcount", Integer.toString(cursorCount));
        arrayObj_Class_sandboxDetails2 = new Class_Sandbox[cursorCount];
        int n3 = 0;

        if (cursor.moveToFirst()) {
            do {
                Class_Sandbox innerObj_Class_sandboxList = new Class_Sandbox();
                innerObj_Class_sandboxList.setSandboxID(cursor.getString(cursor.getColumnIndex("SandboxID")));
                innerObj_Class_sandboxList.setSandboxName(cursor.getString(cursor.getColumnIndex("SandboxName")));
                innerObj_Class_sandboxList.setAcademicID(cursor.getString(cursor.getColumnIndex("AcademicID")));

                Log.e("one SandboxID", cursor.getString(cursor.getColumnIndex("SandboxID")));
                Log.e("one SandboxName", cursor.getString(cursor.getColumnIndex("SandboxName")));
                arrayObj_Class_sandboxDetails2[n3] = innerObj_Class_sandboxList;
                n3++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // Unlike Update_sandboxid_tospinner, an empty table leaves the spinner's current adapter
        // untouched.
        if (cursorCount > 0) {
            ArrayAdapter<Class_Sandbox> sand_adapter = new ArrayAdapter<Class_Sandbox>(this, R.layout.spinnercenterstyle, arrayObj_Class_sandboxDetails2);
            sand_adapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            sand_sp.setAdapter(sand_adapter);
            if (cursorCount > sel_sandboxsp) {
                sand_sp.setSelection(sel_sandboxsp);
            }
        }


    }
    /**
     * Reads every cluster into arrayObj_Class_clusterDetails2 and a new ClusterArrayList, but sets
     * no adapter, count or search copy, so nothing here reaches the screen by itself.
     */
    public void uploadfromDB_Clusterlist() {

        SQLiteDatabase db;
        db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Cluster(ClusterName VARCHAR,ClusterID VARCHAR,Clust_AcademicID VARCHAR, Clust_SandboxID VARCHAR);");
        Cursor cursor = db.rawQuery("SELECT DISTINCT * FROM Cluster", null);
        int cursorCount = cursor.getCount();
        Log.d("cursor Clustercount", Integer.toString(cursorCount));
        arrayObj_Class_clusterDetails2 = new Class_Cluster[cursorCount];
        ClusterArrayList=new ArrayList<>();
        int n3 = 0;

        if (cursor.moveToFirst()) {
            do {
                Class_Cluster innerObj_Class_ClusterList = new Class_Cluster();
                innerObj_Class_ClusterList.setClusterID(cursor.getString(cursor.getColumnIndex("ClusterID")));
                innerObj_Class_ClusterList.setClusterName(cursor.getString(cursor.getColumnIndex("ClusterName")));
                innerObj_Class_ClusterList.setAcademicID(cursor.getString(cursor.getColumnIndex("Clust_AcademicID")));
                innerObj_Class_ClusterList.setSandboxID(cursor.getString(cursor.getColumnIndex("Clust_SandboxID")));
                // Numbering here starts at 0 for the first row, while Update_clusterid_spinner
                // starts at 1.
                innerObj_Class_ClusterList.setSlno(String.valueOf(n3));

                arrayObj_Class_clusterDetails2[n3] = innerObj_Class_ClusterList;
                ClusterArrayList.add(innerObj_Class_ClusterList);
                n3 = n3+1;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
    }
    /**
     * Loads the clusters matching both the sandbox and the academic year, then rebuilds the
     * adapter, count and search copy from them.
     */
    public void Update_clusterid_spinner(String selsand_id, String selacademic_id) {

        SQLiteDatabase db;
        db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Cluster(ClusterName VARCHAR,ClusterID VARCHAR,Clust_AcademicID VARCHAR, Clust_SandboxID VARCHAR);");
        // Search query
        Cursor cursor = db.rawQuery("SELECT DISTINCT * from Cluster WHERE Clust_AcademicID=? AND Clust_SandboxID=?",
                new String[]{String.valueOf(selacademic_id), String.valueOf(selsand_id)});

        int cursorCount = cursor.getCount();
        Log.e("cursor Clurcount_second", Integer.toString(cursorCount));

        arrayObj_Class_clusterDetails2 = new Class_Cluster[cursorCount];
        ClusterArrayList=new ArrayList<>();
        int n6 = 0;

        if (cursor.moveToFirst()) {
            do {
                Class_Cluster innerObj_Class_clusterList = new Class_Cluster();
                innerObj_Class_clusterList.setClusterID(cursor.getString(cursor.getColumnIndex("ClusterID")));
                // The counter is raised before use, so serial numbers start at 1 and the array
                // index below is n6-1; it also counts "Select" rows, so for rows Select, A, B the
                // list shows A as 2 and B as 3 with a count of 2.
                n6 = n6+1;
                innerObj_Class_clusterList.setSlno(String.valueOf(n6));

                innerObj_Class_clusterList.setClusterName(cursor.getString(cursor.getColumnIndex("ClusterName")));
                innerObj_Class_clusterList.setAcademicID(cursor.getString(cursor.getColumnIndex("Clust_AcademicID")));
                innerObj_Class_clusterList.setSandboxID(cursor.getString(cursor.getColumnIndex("Clust_SandboxID")));

                arrayObj_Class_clusterDetails2[n6-1] = innerObj_Class_clusterList;

                if (!cursor.getString(cursor.getColumnIndex("ClusterName")).equals("Select")) { //When select option for cluster is added
                    ClusterArrayList.add(innerObj_Class_clusterList);
                }

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        // Zero rows also replace the adapter, count text and filter copy, so the previous list
        // does not stay on screen.
        //Set total cluster count
        clusterAdapter = new ClusterAdapter(this, ClusterArrayList);
        // The count is the size of the visible list, so "Select" rows are not counted.
        totalclustercount_TV.setText("Total Count : "+ClusterArrayList.size());

        // A separate list holding the same items, so assigning or changing ClusterArrayList later
        // does not change what the search filters from.
        originalViewClusterList = new ArrayList<Class_Cluster>();// create a copy
        originalViewClusterList.addAll(ClusterArrayList);

        if (ClusterArrayList != null) {
            // The new adapter is bound to the ListView here, which is what makes the reloaded rows
            // visible.
            clusterAdapter.notifyDataSetChanged();
            listview_clusterlist.setAdapter(clusterAdapter);
            // The search text still in the box applies to the new list too.
            clusterAdapter.filter(search_et.getText().toString().toLowerCase(Locale.getDefault()), originalViewClusterList);

        }



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.schedule_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Maps the item ID to a case number; IDs other than home and logout reach neither case and go
     * straight to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int i = 0;
        if (android.R.id.home == item.getItemId()) {  //Back button
            i = 1;
        }
        if (R.id.logout_menu == item.getItemId()) {  //Logout button

            i = 2;
        }

        switch (i) {
            case 1:
                Intent intent = new Intent(getApplicationContext(),com.mivelor.skillinvillage.Admin_HomePage.class);
                // NEW_TASK with CLEAR_TASK starts Admin_HomePage as the root of a fresh task,
                // removing this activity and any below it from the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;

            case 2:


                // Not cancelable, so the dialog closes only through its Yes or No button.
                final AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setCancelable(false);
                builder1.setTitle(R.string.alert);
                builder1.setMessage("Are you sure you want to Logout?");
                builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Logout writes empty strings through Class_SaveSharedPreference for each
                        // stored value before going to MainActivity.
                        Class_SaveSharedPreference.setUserName(getApplicationContext(), "");
                        Class_SaveSharedPreference.setPREF_MENU_link(getApplicationContext(),"");
                        Class_SaveSharedPreference.setPrefFlagUsermanual(getApplicationContext(),"");
                        Class_SaveSharedPreference.setSupportEmail(getApplicationContext(),"");
                        Class_SaveSharedPreference.setUserMailID(getApplicationContext(),"");
                        Class_SaveSharedPreference.setSupportPhone(getApplicationContext(),"");

                        Intent intent1 = new Intent(Activity_Cluster.this, com.mivelor.skillinvillage.MainActivity.class);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent1);
                        Activity_Cluster.this.finish();
                    }
                }) .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                final AlertDialog alert = builder1.create();
                // Button colours are set in the show listener because getButton returns the
                // dialog's buttons only once the dialog has been created and shown.
                alert.setOnShowListener( new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface arg0) {

                        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED);
                        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#004D40"));
                    }
                });

                alert.show();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The superclass call finishes this activity first, then Admin_HomePage is started with the
     * same task-clearing flags used for the home button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent intent = new Intent(getApplicationContext(),com.mivelor.skillinvillage.Admin_HomePage.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

    }
}
