/*
 * Shows a student list for the gender value passed in the starting intent, narrowed by cascading
 * spinners for year, sandbox, cluster, institute, level and status. The first five spinners are
 * filled from tables in the local SQLite database SIV_DB, and each selection reloads the spinner
 * below it with rows matching the IDs chosen above. Once a status is set and the academic ID is
 * not "0", the institute, level and status listeners send all filters to the server and list the
 * returned rows that have a student name. A search box narrows the shown rows against a saved copy
 * of the last response.
 */
package com.mivelor.skillinvillage;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mivelor.skillinvillage.adapter.AdmissionSummaryList_InstitutewiseAdapter;
import com.mivelor.skillinvillage.model.Academic;
import com.mivelor.skillinvillage.model.AdmissionSummaryList;
import com.mivelor.skillinvillage.model.Class_Cluster;
import com.mivelor.skillinvillage.model.Class_Institute;
import com.mivelor.skillinvillage.model.Class_Level;
import com.mivelor.skillinvillage.model.Class_Sandbox;
import com.mivelor.skillinvillage.model.DefaultResponse;
import com.mivelor.skillinvillage.model.ErrorUtils;
import com.mivelor.skillinvillage.model.Get_Admin_Admission_SummaryResponse;
import com.mivelor.skillinvillage.remote.Class_ApiUtils;
import com.mivelor.skillinvillage.remote.Interface_userservice;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the current filter IDs and the last spinner positions in fields shared by every listener,
 * so any listener that sends a request uses the latest value chosen in each of the other spinners.
 */
public class BoysOrGirlsListActivity extends AppCompatActivity {

    Spinner year_SP, inst_sp, status_SP, sand_sp, cluster_SP;
    /**
     * Fixed choices for the status spinner. The chosen text itself is sent as the status filter,
     * and "All" sits at position 0, so it is the item a freshly set adapter starts on.
     */
    String[] statusArr = {"All", "Applicant", "Admission", "Dropout", "Rejected"};
    /**
     * The sp_str*_ID fields hold the ID of each spinner's current item and stay empty until that
     * spinner's listener has run. str_rec_gender is read from the intent extra and added to every
     * summary request.
     */
    String sp_strsand_ID = "", str_selected_status = "", sp_stracademic_ID = "", sp_strINST_ID = "", str_rec_gender = "", str_rec_sandid = "", str_rec_academicid = "", str_rec_instid = "", str_rec_clustid = "", str_rec_status = "";
    Class_Institute Obj_Class_inst;
    /**
     * Filled by both institute loaders; each call replaces this array with a new one sized to its
     * query result.
     */
    Class_Institute[] arrayObj_Class_instituteDetails2;
    Academic Obj_Class_yearDetails;
    /**
     * Backs the year spinner's adapter; every element is an Academic, which the year listener
     * relies on when it casts the selected item.
     */
    Academic[] arrayObj_Class_yearDetails2;
    Class_Sandbox Obj_Class_sandboxDetails;
    /**
     * Shared by both sandbox loaders, so the filtered loader replaces the array the full loader
     * built at startup.
     */
    Class_Sandbox[] arrayObj_Class_sandboxDetails2;
    Class_Cluster Obj_Class_clusterDetails;
    String sp_strclust_ID = "";
    /**
     * Last institute position seen by the institute listener; the institute loaders use it to
     * restore the position when the new list is long enough.
     */
    int sel_instsp;
    /**
     * Shared by both cluster loaders in the same way as the sandbox array.
     */
    Class_Cluster[] arrayObj_Class_clusterDetails2;

    String sp_strlevel_ID = "";
    Spinner level_SP;
    Class_Level Obj_Class_level;
    /**
     * Backs the level spinner; rebuilt by each level loader.
     */
    Class_Level[] arrayObj_Class_levelDetails2;
    /**
     * Holds the same Class_Level objects as the level array, in the same order, and is rebuilt
     * whenever that array is.
     */
    public ArrayList<Class_Level> levelArrayList;
    /**
     * Last positions seen by the year, sandbox, cluster and level listeners. A listener compares
     * its new position with the stored one to tell a real move from a repeat callback after its
     * list is reloaded, and the loaders read them to restore the position.
     */
    int sel_sandboxsp = 0, sel_yearsp = 0, sel_clustersp = 0, sel_levelsp;
    TextView admissn_countlist2_TV, clustername_TV, instname_TV, trainername_TV, clusterhead_TV;
    /**
     * Receives an adapter only after the first successful summary response.
     */
    NonScrollListView studentList_listview;

    Class_InternetDectector internetDectector;
    Interface_userservice userService1;
    LinearLayout LL_1, LL_2, Trainer_LL;
    /**
     * Holds every row copied from the last successful response, including rows that were not
     * listed.
     */
    AdmissionSummaryList[] arrayObj_class_Get_Admin_Detailed_List;
    AdmissionSummaryList_InstitutewiseAdapter institutewiseAdapter;
    /**
     * Rows with a student name from the last response. Replaced by a new list on each successful
     * response, and cleared by a listener when an upper filter changes.
     */
    public ArrayList<AdmissionSummaryList> InstitutewiseArrayList = null;
    /**
     * Copy of the listed rows taken after each response; the search watcher hands it to the
     * adapter's filter so every keystroke filters from the full set.
     */
    private ArrayList<AdmissionSummaryList> originalViewStudentList = null;
    /**
     * Set once in onCreate from the connectivity check.
     */
    Boolean isInternetPresent = false;
    EditText search_et;
    /**
     * str_userid comes from shared preferences. The two fetch fields hold the trainer and
     * institute names taken from the last row of a response.
     */
    String str_userid = "", str_fetch_TrainerName = "", str_fetch_institutename = "";


    Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_list);
        // Shows the up arrow, which onOptionsItemSelected handles as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Students List");

        internetDectector = new Class_InternetDectector(getApplicationContext());
        // Connectivity is sampled only once here, when the screen is created.
        isInternetPresent = internetDectector.isConnectingToInternet();
        userService1 = Class_ApiUtils.getUserService();
        // Empty lists and an adapter built with no arguments exist from the start, so the
        // clear-and-notify calls in the listeners have something to act on before any response
        // arrives.
        InstitutewiseArrayList = new ArrayList<>();
        institutewiseAdapter = new AdmissionSummaryList_InstitutewiseAdapter();
        originalViewStudentList = new ArrayList<>();
        // This user ID is sent as the first argument of every summary request.
        str_userid = Class_SaveSharedPreference.getPREF_UserID(BoysOrGirlsListActivity.this);

        admissn_countlist2_TV = findViewById(R.id.admissn_countlist2_TV);
        year_SP = findViewById(R.id.year_student_SP);
        sand_sp = findViewById(R.id.sand_sp);


        cluster_SP = findViewById(R.id.cluster_SP);
        inst_sp = findViewById(R.id.inst_sp);
        status_SP = findViewById(R.id.status_SP);
        level_SP = findViewById(R.id.level_SP);
        studentList_listview = findViewById(R.id.studentList_listview);


        instname_TV = findViewById(R.id.instname_TV);
        trainername_TV = findViewById(R.id.trainername_TV);

        LL_1 = findViewById(R.id.LL_1);
        LL_2 = findViewById(R.id.LL_2);
        search_et = findViewById(R.id.etSearch);
        Trainer_LL = findViewById(R.id.Trainer_LL);

        // The status spinner is the only one filled from a fixed array; the other five get their
        // adapters from the database loaders.
        ArrayAdapter statusAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinnercenterstyle, statusArr);
        statusAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
        status_SP.setAdapter(statusAdapter);

        // All database loading depends on the extras. Without them the five filter spinners get no
        // adapters, while the status spinner still has its own.
        extras = getIntent().getExtras();
        if (extras != null) {
            str_rec_gender = extras.getString("BoysOrGirls");
            Log.e("str_rec_gender", str_rec_gender);
            // These loaders fill each spinner with every row of its table, unfiltered. The
            // listeners then replace the lower lists with filtered ones as their selections fire
            // in turn.
            uploadfromDB_Yearlist();
            uploadfromDB_Sandboxlist();
            uploadfromDB_Clusterlist();
            uploadfromDB_Instlist();
            uploadfromDB_Levellist();
        }


        year_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cast relies on the year adapter holding Academic objects, as built by
                // uploadfromDB_Yearlist.
                Obj_Class_yearDetails = (Academic) year_SP.getSelectedItem();
                sp_stracademic_ID = Obj_Class_yearDetails.getAcademicID();

                Log.i("selected_academicName", " : " + year_SP.getSelectedItem().toString());
                // The sandbox list is reloaded before the change check, so even a repeat callback
                // refreshes it. The new adapter makes the sandbox listener fire, which carries the
                // cascade further down.
                Update_sandboxid_tospinner(sp_stracademic_ID);
                int sel_sp = year_SP.getSelectedItemPosition();

                // Only a real move clears the results and resets the lower spinners. For example,
                // moving from position 0 to 2 stores 2, clears the list and sets sandbox, cluster,
                // institute and level back to 0. A later callback at 2 changes nothing here.
                if (sel_sp != sel_yearsp) {
                    sel_yearsp = sel_sp;
                    InstitutewiseArrayList.clear();
                    institutewiseAdapter.notifyDataSetChanged();
                    sand_sp.setSelection(0);
                    cluster_SP.setSelection(0);
                    inst_sp.setSelection(0);
                    level_SP.setSelection(0);
                }
                // An academic ID of "0" makes the count read 0 and hides the trainer row and
                // search box. This listener only switches visibility; it sends no request itself.
                if (sp_stracademic_ID.equals("0")) {
                    admissn_countlist2_TV.setText("Total Count : 0");
                    Trainer_LL.setVisibility(View.GONE);
                    search_et.setVisibility(View.GONE);
                } else {
                    Trainer_LL.setVisibility(View.VISIBLE);
                    search_et.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sand_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The cast relies on the sandbox adapter holding Class_Sandbox objects, which both
                // sandbox loaders provide.
                Obj_Class_sandboxDetails = (Class_Sandbox) sand_sp.getSelectedItem();
                sp_strsand_ID = Obj_Class_sandboxDetails.getSandboxID();
                // Uses the academic ID already stored by the year listener, so the cluster query
                // matches both the year and this sandbox.
                Update_clusterid_spinner(sp_strsand_ID, sp_stracademic_ID);
                int sel_sp = sand_sp.getSelectedItemPosition();
                // A real sandbox move clears the results and resets cluster, institute and level
                // to their first item. Year and sandbox keep their positions.
                if (sel_sp != sel_sandboxsp) {
                    sel_sandboxsp = sel_sp;
                    InstitutewiseArrayList.clear();
                    institutewiseAdapter.notifyDataSetChanged();
                    cluster_SP.setSelection(0);
                    inst_sp.setSelection(0);
                    level_SP.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        cluster_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                Obj_Class_clusterDetails = (Class_Cluster) cluster_SP.getSelectedItem();
                // sp_strclust_ID must be set before the institute query below, because that query
                // binds it as the third ID.
                sp_strclust_ID = Obj_Class_clusterDetails.getClusterID();
                Log.e("acaid", sp_stracademic_ID);
                Log.e("sandid", sp_strsand_ID);
                Log.e("clustid", sp_strclust_ID);
                // Reloads the institute spinner with rows that match all three IDs. The new
                // adapter then makes the institute listener run.
                uploadfromDB_InstIDspinner(sp_stracademic_ID, sp_strsand_ID, sp_strclust_ID);

                int sel_sp = cluster_SP.getSelectedItemPosition();
                // A real cluster move clears the results and sends institute and level back to
                // position 0.
                if (sel_sp != sel_clustersp) {
                    sel_clustersp = sel_sp;
                    InstitutewiseArrayList.clear();
                    institutewiseAdapter.notifyDataSetChanged();
                    inst_sp.setSelection(0);
                    level_SP.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        inst_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Obj_Class_inst = (Class_Institute) inst_sp.getSelectedItem();
                // The institute ID is stored before the level query below, which needs it as its
                // fourth ID.
                sp_strINST_ID = Obj_Class_inst.getInstituteID();
                String str_instname = Obj_Class_inst.getInstituteName();
                Log.e("acaid", sp_stracademic_ID);
                Log.e("sandid", sp_strsand_ID);
                Log.e("clustid", sp_strclust_ID);
                Log.e("instid", sp_strINST_ID);
                Log.e("str_instname", str_instname);

                // The level list is reloaded before the level is read, so sp_strlevel_ID below
                // comes from the new list rather than from the previous institute's levels.
                Update_levelid_spinner(sp_stracademic_ID, sp_strsand_ID, sp_strclust_ID, sp_strINST_ID);

                int sel_sp = inst_sp.getSelectedItemPosition();
                // A real institute move clears the results and resets only the level spinner.
                if (sel_sp != sel_instsp) {
                    sel_instsp = sel_sp;
                    InstitutewiseArrayList.clear();
                    institutewiseAdapter.notifyDataSetChanged();
                    level_SP.setSelection(0);
                }
                // getSelectedItem returns null when the level spinner has no adapter or no valid
                // position. In that case the previous level ID is kept.
                if (level_SP.getSelectedItem() != null) {
                    sp_strlevel_ID = ((Class_Level) level_SP.getSelectedItem()).getLevel_ID();
                }
                // An empty status means the status listener has not run yet, so nothing is sent.
                // The status listener sends its own request once it fires.
                if (str_selected_status.equals("")) {
                    Log.e("sp_level", "empty");

                } else if (sp_stracademic_ID.equals("0")) {
                    admissn_countlist2_TV.setText("Total Count : 0");
                    search_et.setVisibility(View.GONE);
                    Trainer_LL.setVisibility(View.GONE);
                } else {
                    Trainer_LL.setVisibility(View.VISIBLE);
                    search_et.setVisibility(View.VISIBLE);
                    // sp_strlevel_ID holds the level now selected in the reloaded list. The level
                    // listener fires after the adapter swap and sends its own request, so one
                    // change can lead to more than one request.
                    GetAdminAdmissionSummary(str_userid, sp_stracademic_ID, sp_strsand_ID, sp_strclust_ID, sp_strINST_ID, sp_strlevel_ID, str_selected_status);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        level_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Obj_Class_level = (Class_Level) level_SP.getSelectedItem();
                // This listener overwrites the level ID read by the institute listener with the
                // item that is actually selected now.
                sp_strlevel_ID = Obj_Class_level.getLevel_ID();
                Log.e("sp_strlevel_ID", " : " + sp_strlevel_ID);
                int sel_sp = level_SP.getSelectedItemPosition();
                // A real level move clears the results. There are no lower spinners to reset.
                if (sel_sp != sel_levelsp) {
                    sel_levelsp = sel_sp;
                    InstitutewiseArrayList.clear();
                    institutewiseAdapter.notifyDataSetChanged();
                }
                // Same gate as the institute listener: no request until a status exists, and a "0"
                // academic ID only zeroes the count.
                if (str_selected_status.equals("")) {
                    Log.e("sp_level", "empty");

                } else if (sp_stracademic_ID.equals("0")) {
                    admissn_countlist2_TV.setText("Total Count : 0");
                    search_et.setVisibility(View.GONE);
                    Trainer_LL.setVisibility(View.GONE);
                } else {
                    Trainer_LL.setVisibility(View.VISIBLE);
                    search_et.setVisibility(View.VISIBLE);
                    // Sends the full filter set with the level just chosen; the institute and
                    // academic IDs are the ones stored by the upper listeners.
                    GetAdminAdmissionSummary(str_userid, sp_stracademic_ID, sp_strsand_ID, sp_strclust_ID, sp_strINST_ID, sp_strlevel_ID, str_selected_status);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        status_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the status text before any request, which lets the institute and level
                // listeners start sending too.
                str_selected_status = status_SP.getSelectedItem().toString();
                Log.e("str_selected_status", " : " + str_selected_status);

                // There is no position check and no status gate here. Every callback with an
                // academic ID other than "0" sends a request with whatever IDs are stored, empty
                // ones included if their spinners have not fired yet.
                if (sp_stracademic_ID.equals("0")) {
                    admissn_countlist2_TV.setText("Total Count : 0");
                    search_et.setVisibility(View.GONE);
                    Trainer_LL.setVisibility(View.GONE);
                } else {
                    Trainer_LL.setVisibility(View.VISIBLE);
                    search_et.setVisibility(View.VISIBLE);
                    GetAdminAdmissionSummary(str_userid, sp_stracademic_ID, sp_strsand_ID, sp_strclust_ID, sp_strINST_ID, sp_strlevel_ID, str_selected_status);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Filtering runs after each edit. The matching rules live inside the adapter's filter
        // method.
        search_et.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                // Lowercases the query with the default locale before it is passed on.
                String text = search_et.getText().toString().toLowerCase(Locale.getDefault());
                // Uses the adapter now held in the field, which each response replaces, together
                // with the copy of that response's rows.
                institutewiseAdapter.filter(text, originalViewStudentList);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });


    }


    /**
     * Loads every row of the Year table into the year spinner and restores the remembered
     * position.
     */
    public void uploadfromDB_Yearlist() {
        int count1 = 0;
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);
        // Creating the table if it does not exist keeps the query below from failing on a database
        // where the table was never filled. An empty table simply gives zero rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS Year(YearID VARCHAR,YearName VARCHAR);");
        // DISTINCT over all columns drops only rows that are equal in both ID and name.
        Cursor cursor = db.rawQuery("SELECT DISTINCT * FROM Year", null);
        int countcur = cursor.getCount();
        Log.d("cursor count", Integer.toString(countcur));
        // The array is sized from the cursor count, so count1 fills every slot exactly once, one
        // per row.
        arrayObj_Class_yearDetails2 = new Academic[countcur];
        if (cursor.moveToFirst()) {
            do {
                Academic innerObj_Class_yearList = new Academic();
                innerObj_Class_yearList.setAcademicID(cursor.getString(cursor.getColumnIndex("YearID")));
                innerObj_Class_yearList.setAcademicName(cursor.getString(cursor.getColumnIndex("YearName")));

                arrayObj_Class_yearDetails2[count1] = innerObj_Class_yearList;
                Log.e("tag", "innerObj_Class_yearList" + innerObj_Class_yearList);
                Log.e("tag", "arrayObj_Class_yearDetails2" + arrayObj_Class_yearDetails2[count1]);
                count1++;
            }
            while (cursor.moveToNext());

        }
        // The rows are copied into objects before the database is closed, so the adapter does not
        // need the database afterwards.
        db.close();
        // With zero rows no adapter is set, and the spinner keeps whatever list and selection it
        // had before.
        if (countcur > 0) {
            ArrayAdapter year_ArrayAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_yearDetails2);
            year_ArrayAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            year_SP.setAdapter(year_ArrayAdapter);
            // The stored position is restored only if it exists in the new list. With 3 years and
            // sel_yearsp at 2, the third year is selected again; with 2 years the spinner stays at
            // position 0.
            if (countcur > sel_yearsp) {
                year_SP.setSelection(sel_yearsp);
            }
        }
    }

    /**
     * Runs the same steps as the year loader, limited to sandboxes whose AcademicID equals the
     * given ID, which is bound as a query argument. It replaces the sandbox array that
     * uploadfromDB_Sandboxlist built.
     */
    public void Update_sandboxid_tospinner(String acaid) {

        int count1 = 0;
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Sandbox(SandboxName VARCHAR,SandboxID VARCHAR,AcademicID VARCHAR);");
        // String.valueOf turns a null ID into the text "null", so the query then looks for that
        // literal value.
        Cursor cursor = db.rawQuery("SELECT DISTINCT * from Sandbox " + "WHERE AcademicID=?",
                new String[]{String.valueOf(acaid)});

        int countcur = cursor.getCount();
        Log.d("cursor year", Integer.toString(countcur));
        arrayObj_Class_sandboxDetails2 = new Class_Sandbox[countcur];
        if (cursor.moveToFirst()) {
            do {
                Class_Sandbox innerObj_Class_sandboxList = new Class_Sandbox();
                innerObj_Class_sandboxList.setSandboxID(cursor.getString(cursor.getColumnIndex("SandboxID")));
                innerObj_Class_sandboxList.setSandboxName(cursor.getString(cursor.getColumnIndex("SandboxName")));
                innerObj_Class_sandboxList.setAcademicID(cursor.getString(cursor.getColumnIndex("AcademicID")));

                arrayObj_Class_sandboxDetails2[count1] = innerObj_Class_sandboxList;
                Log.e("tag", "innerObj_Class_yearList" + innerObj_Class_sandboxList);
                Log.e("tag", "arrayObj_Class_sandboxDetails2" + arrayObj_Class_sandboxDetails2[count1]);
                count1++;
            }
            while (cursor.moveToNext());

        }
        db.close();

        // With no matching sandboxes the old list and selection stay in the spinner.
        if (countcur > 0) {
            ArrayAdapter sandbox_ArrayAdapter = new ArrayAdapter(this, R.layout.spinnercenterstyle, arrayObj_Class_sandboxDetails2);
            sandbox_ArrayAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            sand_sp.setAdapter(sandbox_ArrayAdapter);
            // A new adapter plus this selection makes the sandbox listener run, and that listener
            // reloads the cluster list.
            if (countcur > sel_sandboxsp) {
                sand_sp.setSelection(sel_sandboxsp);
            }
        }
    }

    /**
     * Fills the sandbox spinner with every Sandbox row, regardless of year. This is the starting
     * list that the year listener later narrows.
     */
    public void uploadfromDB_Sandboxlist() {

        int count1 = 0;
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Sandbox(SandboxName VARCHAR,SandboxID VARCHAR,AcademicID VARCHAR);");
        Cursor cursor = db.rawQuery("SELECT DISTINCT * FROM Sandbox", null);

        int countcur = cursor.getCount();
        Log.e("one sandboxcount", Integer.toString(countcur));

        // This sizing and fill loop match the filtered loader. Only the query and the log lines
        // differ.
        arrayObj_Class_sandboxDetails2 = new Class_Sandbox[countcur];
        if (cursor.moveToFirst()) {
            do {
                Class_Sandbox innerObj_Class_sandboxList = new Class_Sandbox();
                innerObj_Class_sandboxList.setSandboxID(cursor.getString(cursor.getColumnIndex("SandboxID")));
                innerObj_Class_sandboxList.setSandboxName(cursor.getString(cursor.getColumnIndex("SandboxName")));
                innerObj_Class_sandboxList.setAcademicID(cursor.getString(cursor.getColumnIndex("AcademicID")));
                Log.e("one SandboxID", cursor.getString(cursor.getColumnIndex("SandboxID")));
                Log.e("one SandboxName", cursor.getString(cursor.getColumnIndex("SandboxName")));
                arrayObj_Class_sandboxDetails2[count1] = innerObj_Class_sandboxList;
                count1++;
            }
            while (cursor.moveToNext());

        }
        db.close();
        if (countcur > 0) {
            ArrayAdapter sandbox_ArrayAdapter = new ArrayAdapter(this, R.layout.spinnercenterstyle, arrayObj_Class_sandboxDetails2);
            sandbox_ArrayAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            sand_sp.setAdapter(sandbox_ArrayAdapter);
            if (countcur > sel_sandboxsp) {
                sand_sp.setSelection(sel_sandboxsp);
            }
        }
    }

    /**
     * Fills the cluster spinner with every Cluster row as the starting list, before any sandbox is
     * selected.
     */
    public void uploadfromDB_Clusterlist() {

        int count1 = 0;
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Cluster(ClusterName VARCHAR,ClusterID VARCHAR,Clust_AcademicID VARCHAR, Clust_SandboxID VARCHAR);");
        Cursor cursor = db.rawQuery("SELECT DISTINCT * FROM Cluster", null);

        int countcur = cursor.getCount();
        Log.d("cursor Clustercount", Integer.toString(countcur));

        arrayObj_Class_clusterDetails2 = new Class_Cluster[countcur];
        if (cursor.moveToFirst()) {
            do {
                Class_Cluster innerObj_Class_clusterList = new Class_Cluster();
                innerObj_Class_clusterList.setClusterID(cursor.getString(cursor.getColumnIndex("ClusterID")));
                innerObj_Class_clusterList.setClusterName(cursor.getString(cursor.getColumnIndex("ClusterName")));
                innerObj_Class_clusterList.setAcademicID(cursor.getString(cursor.getColumnIndex("Clust_AcademicID")));
                innerObj_Class_clusterList.setSandboxID(cursor.getString(cursor.getColumnIndex("Clust_SandboxID")));
                // Slno holds the row's index in this array as text: "0" for the first row, "1" for
                // the next.
                innerObj_Class_clusterList.setSlno(String.valueOf(count1));
                arrayObj_Class_clusterDetails2[count1] = innerObj_Class_clusterList;
                count1++;
            }
            while (cursor.moveToNext());

        }
        db.close();
        if (countcur > 0) {
            ArrayAdapter cluster_ArrayAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_clusterDetails2);
            cluster_ArrayAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            cluster_SP.setAdapter(cluster_ArrayAdapter);
            if (countcur > sel_clustersp) {
                cluster_SP.setSelection(sel_clustersp);
            }
        }
    }

    /**
     * The parameters come in sandbox then academic order, but the bound values follow the query's
     * column order: academic ID first, then sandbox ID.
     */
    public void Update_clusterid_spinner(String sandid, String academicid) {

        int count1 = 0;
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Cluster(ClusterName VARCHAR,ClusterID VARCHAR,Clust_AcademicID VARCHAR, Clust_SandboxID VARCHAR);");
        Cursor cursor = db.rawQuery("SELECT DISTINCT * from Cluster " + "WHERE Clust_AcademicID=?"
                + " AND Clust_SandboxID=?", new String[]{String.valueOf(academicid), String.valueOf(sandid)});

        int countcur = cursor.getCount();
        Log.e("cursor Clurcount_second", Integer.toString(countcur));

        // The filtered result replaces the shared cluster array. If it is empty, the spinner keeps
        // its old adapter, which was built on the previous array.
        arrayObj_Class_clusterDetails2 = new Class_Cluster[countcur];
        if (cursor.moveToFirst()) {
            do {
                Class_Cluster innerObj_Class_clusterList = new Class_Cluster();
                innerObj_Class_clusterList.setClusterID(cursor.getString(cursor.getColumnIndex("ClusterID")));
                innerObj_Class_clusterList.setSlno(String.valueOf(count1));
                innerObj_Class_clusterList.setClusterName(cursor.getString(cursor.getColumnIndex("ClusterName")));
                innerObj_Class_clusterList.setAcademicID(cursor.getString(cursor.getColumnIndex("Clust_AcademicID")));
                innerObj_Class_clusterList.setSandboxID(cursor.getString(cursor.getColumnIndex("Clust_SandboxID")));
                arrayObj_Class_clusterDetails2[count1] = innerObj_Class_clusterList;
                count1++;
            }
            while (cursor.moveToNext());

        }
        db.close();
        if (countcur > 0) {
            ArrayAdapter cluster_ArrayAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_clusterDetails2);
            cluster_ArrayAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            cluster_SP.setAdapter(cluster_ArrayAdapter);
            if (countcur > sel_clustersp) {
                cluster_SP.setSelection(sel_clustersp);
            }
        }
    }

    /**
     * Fills the institute spinner with every Institute row as the starting list, recording each
     * row's index in Serialno.
     */
    public void uploadfromDB_Instlist() {

        int count1 = 0;
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Institute(InstituteName VARCHAR, InstituteID VARCHAR,Inst_AcademicID VARCHAR,Inst_ClusterID VARCHAR,Inst_SandID VARCHAR);");
        Cursor cursor = db.rawQuery("SELECT DISTINCT * FROM Institute", null);

        int countcur = cursor.getCount();
        Log.d("cursor Instcount", Integer.toString(countcur));

        arrayObj_Class_instituteDetails2 = new Class_Institute[countcur];
        if (cursor.moveToFirst()) {
            do {
                Class_Institute innerObj_Class_instlist = new Class_Institute();
                innerObj_Class_instlist.setInstituteID(cursor.getString(cursor.getColumnIndex("InstituteID")));
                innerObj_Class_instlist.setInstituteName(cursor.getString(cursor.getColumnIndex("InstituteName")));
                innerObj_Class_instlist.setAcademicID(cursor.getString(cursor.getColumnIndex("Inst_AcademicID")));
                innerObj_Class_instlist.setClusterID(cursor.getString(cursor.getColumnIndex("Inst_ClusterID")));
                innerObj_Class_instlist.setSandboxID(cursor.getString(cursor.getColumnIndex("Inst_SandID")));
                innerObj_Class_instlist.setSerialno(String.valueOf(count1));
                arrayObj_Class_instituteDetails2[count1] = innerObj_Class_instlist;
                count1++;
            }
            while (cursor.moveToNext());

        }
        db.close();
        if (countcur > 0) {
            ArrayAdapter inst_ArrayAdapter = new ArrayAdapter(this, R.layout.spinnercenterstyle, arrayObj_Class_instituteDetails2);
            inst_ArrayAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            inst_sp.setAdapter(inst_ArrayAdapter);
            if (countcur > sel_instsp) {
                inst_sp.setSelection(sel_instsp);
            }
        }
    }

    /**
     * Reloads the institute spinner with institutes that match the given academic, sandbox and
     * cluster IDs, bound in that order.
     */
    public void uploadfromDB_InstIDspinner(String acadID, String sand, String clust) {

        int count1 = 0;
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Institute(InstituteName VARCHAR, InstituteID VARCHAR,Inst_AcademicID VARCHAR,Inst_ClusterID VARCHAR,Inst_SandID VARCHAR);");
        Cursor cursor = db.rawQuery("SELECT DISTINCT * from Institute " + "WHERE Inst_AcademicID=?"
                + " AND Inst_SandID=?"
                + " AND Inst_ClusterID=?",
                new String[]{String.valueOf(acadID), String.valueOf(sand), String.valueOf(clust)});

        int countcur = cursor.getCount();
        Log.e("Instcount", Integer.toString(countcur));
        arrayObj_Class_instituteDetails2 = new Class_Institute[countcur];
        if (cursor.moveToFirst()) {
            do {
                Class_Institute innerObj_Class_instlist = new Class_Institute();
                innerObj_Class_instlist.setInstituteID(cursor.getString(cursor.getColumnIndex("InstituteID")));
                innerObj_Class_instlist.setInstituteName(cursor.getString(cursor.getColumnIndex("InstituteName")));
                innerObj_Class_instlist.setAcademicID(cursor.getString(cursor.getColumnIndex("Inst_AcademicID")));
                innerObj_Class_instlist.setClusterID(cursor.getString(cursor.getColumnIndex("Inst_ClusterID")));
                innerObj_Class_instlist.setSandboxID(cursor.getString(cursor.getColumnIndex("Inst_SandID")));
                innerObj_Class_instlist.setSerialno(String.valueOf(count1));
                arrayObj_Class_instituteDetails2[count1] = innerObj_Class_instlist;
                // A null institute name here would make this log call throw, so rows are expected
                // to carry a name.
                Log.e("abc", innerObj_Class_instlist.getInstituteName());
                count1++;
            }
            while (cursor.moveToNext());

        }
        db.close();
        if (countcur > 0) {
            ArrayAdapter inst_ArrayAdapter = new ArrayAdapter(this, R.layout.spinnercenterstyle, arrayObj_Class_instituteDetails2);
            inst_ArrayAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            inst_sp.setAdapter(inst_ArrayAdapter);
            // Reuses sel_instsp, which the institute listener keeps up to date, so the same index
            // is chosen in the new list when it is long enough.
            if (countcur > sel_instsp) {
                inst_sp.setSelection(sel_instsp);
            }
        }
    }

    /**
     * Fills the level spinner with every Level row and builds levelArrayList in step with the
     * array.
     */
    public void uploadfromDB_Levellist() {
        int count1 = 0;
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Level(Lev_AcademicID VARCHAR,Lev_SandID VARCHAR,Lev_ClusterID VARCHAR,Lev_InstituteID VARCHAR,LevelID VARCHAR,LevelName VARCHAR);");
        Cursor cursor = db.rawQuery("SELECT DISTINCT * FROM Level", null);
        int countcur = cursor.getCount();
        Log.d("cursor levelcount", Integer.toString(countcur));
        arrayObj_Class_levelDetails2 = new Class_Level[countcur];
        // The list is rebuilt from scratch on each load, so it never holds rows from an earlier
        // query.
        levelArrayList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                Class_Level innerObj_level_list = new Class_Level();
                innerObj_level_list.setAcademicID(cursor.getString(cursor.getColumnIndex("Lev_AcademicID")));
                innerObj_level_list.setSandbox_ID(cursor.getString(cursor.getColumnIndex("Lev_SandID")));
                innerObj_level_list.setCluster_ID(cursor.getString(cursor.getColumnIndex("Lev_ClusterID")));
                innerObj_level_list.setInstitute_ID(cursor.getString(cursor.getColumnIndex("Lev_InstituteID")));
                innerObj_level_list.setLevel_ID(cursor.getString(cursor.getColumnIndex("LevelID")));
                innerObj_level_list.setLevel_Name(cursor.getString(cursor.getColumnIndex("LevelName")));
                arrayObj_Class_levelDetails2[count1] = innerObj_level_list;
                levelArrayList.add(innerObj_level_list);
                count1++;
            }
            while (cursor.moveToNext());

        }
        db.close();
        if (countcur > 0) {
            ArrayAdapter level_ArrayAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_levelDetails2);
            level_ArrayAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            level_SP.setAdapter(level_ArrayAdapter);
            if (countcur > sel_levelsp) {
                level_SP.setSelection(sel_levelsp);
            }
        }
    }

    /**
     * Reloads the level spinner with rows matching all four IDs, in the same column order as the
     * bound arguments, and rebuilds levelArrayList to match.
     */
    public void Update_levelid_spinner(String str_acaid, String str_Sandid, String str_ClusterID, String str_INST_ID) {
        int count1 = 0;
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Level(Lev_AcademicID VARCHAR,Lev_SandID VARCHAR,Lev_ClusterID VARCHAR,Lev_InstituteID VARCHAR,LevelID VARCHAR,LevelName VARCHAR);");
        Cursor cursor = db.rawQuery("SELECT DISTINCT * from Level " + "WHERE Lev_AcademicID=?"
                + " AND Lev_SandID=?"
                + " AND Lev_ClusterID=?"
                + " AND Lev_InstituteID=?",
                new String[]{String.valueOf(str_acaid), String.valueOf(str_Sandid),
                        String.valueOf(str_ClusterID), String.valueOf(str_INST_ID)});

        int countcur = cursor.getCount();
        Log.e("cursor levelcount", Integer.toString(countcur));
        // Both the array and the list are replaced even when the query returns nothing, although
        // the spinner keeps its old adapter in that case.
        arrayObj_Class_levelDetails2 = new Class_Level[countcur];
        levelArrayList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                Class_Level innerObj_level_list = new Class_Level();
                innerObj_level_list.setAcademicID(cursor.getString(cursor.getColumnIndex("Lev_AcademicID")));
                innerObj_level_list.setSandbox_ID(cursor.getString(cursor.getColumnIndex("Lev_SandID")));
                innerObj_level_list.setCluster_ID(cursor.getString(cursor.getColumnIndex("Lev_ClusterID")));
                innerObj_level_list.setInstitute_ID(cursor.getString(cursor.getColumnIndex("Lev_InstituteID")));
                innerObj_level_list.setLevel_ID(cursor.getString(cursor.getColumnIndex("LevelID")));
                innerObj_level_list.setLevel_Name(cursor.getString(cursor.getColumnIndex("LevelName")));

                arrayObj_Class_levelDetails2[count1] = innerObj_level_list;
                levelArrayList.add(innerObj_level_list);
                count1++;
            }
            while (cursor.moveToNext());
        }
        db.close();
        if (countcur > 0) {
            ArrayAdapter level_ArrayAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_levelDetails2);
            level_ArrayAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            level_SP.setAdapter(level_ArrayAdapter);
            if (countcur > sel_levelsp) {
                level_SP.setSelection(sel_levelsp);
            }
        }
    }

    /**
     * Sends one asynchronous Retrofit request built from the filters and the intent's gender, and
     * shows a spinner dialog until its callback runs. Each call makes its own dialog, so
     * overlapping requests each show and dismiss their own.
     */
    public void GetAdminAdmissionSummary(String userid, String str_acaid, String str_Sandid, String str_ClusterID, String str_INST_ID, String str_levelid, String str_selected_status) {
        // Arguments go in this order: user, academic, sandbox, cluster, institute, level, status,
        // then gender.
        Call<Get_Admin_Admission_SummaryResponse> call = userService1.GetAdminAdmissionSummary(userid, str_acaid, str_Sandid, str_ClusterID, str_INST_ID, str_levelid, str_selected_status, str_rec_gender);

        final ProgressDialog progressDoalog = new ProgressDialog(BoysOrGirlsListActivity.this);
        progressDoalog.setTitle("Please wait....");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog is shown before enqueue, so it is already visible when the callback dismisses
        // it.
        progressDoalog.show();
        call.enqueue(new Callback<Get_Admin_Admission_SummaryResponse>() {
            @Override
            public void onResponse(Call<Get_Admin_Admission_SummaryResponse> call, Response<Get_Admin_Admission_SummaryResponse> response) {
                Log.e("Entered resp", "GetAdminDetailedResponse");
                // isSuccessful covers 2xx HTTP codes. Every branch of this callback dismisses the
                // dialog.
                if (response.isSuccessful()) {
                    progressDoalog.dismiss();
                    Get_Admin_Admission_SummaryResponse admission_summaryResponse = response.body();
                    // A false status in the body leaves the list, count and labels as they were.
                    if (admission_summaryResponse.getStatus()) {
                        try {
                            int count = response.body().getAdmissionSummaryList().size();
                            arrayObj_class_Get_Admin_Detailed_List = new AdmissionSummaryList[count];
                            // A new list replaces the old one, so the adapter built below holds
                            // only this response's rows. The listeners' later clear calls act on
                            // this new list.
                            InstitutewiseArrayList = new ArrayList<>();
                            for (int i = 0; i < count; i++) {
                                Log.e("getAdmissionSummaryList", String.valueOf(admission_summaryResponse.getAdmissionSummaryList().get(i).getClusterName()));
                                AdmissionSummaryList innerObj_Get_Admin_Detailed_List = new AdmissionSummaryList();
                                innerObj_Get_Admin_Detailed_List.setClusterName(admission_summaryResponse.getAdmissionSummaryList().get(i).getClusterName());
                                innerObj_Get_Admin_Detailed_List.setInstituteName(admission_summaryResponse.getAdmissionSummaryList().get(i).getInstituteName());
                                innerObj_Get_Admin_Detailed_List.setTotalStudent(admission_summaryResponse.getAdmissionSummaryList().get(i).getTotalStudent());
                                innerObj_Get_Admin_Detailed_List.setDropout(admission_summaryResponse.getAdmissionSummaryList().get(i).getDropout());
                                innerObj_Get_Admin_Detailed_List.setBoys(admission_summaryResponse.getAdmissionSummaryList().get(i).getBoys());
                                innerObj_Get_Admin_Detailed_List.setAcademicID(admission_summaryResponse.getAdmissionSummaryList().get(i).getAcademicID());
                                innerObj_Get_Admin_Detailed_List.setSandboxID(admission_summaryResponse.getAdmissionSummaryList().get(i).getSandboxID());
                                innerObj_Get_Admin_Detailed_List.setClusterID(admission_summaryResponse.getAdmissionSummaryList().get(i).getClusterID());
                                innerObj_Get_Admin_Detailed_List.setInstituteID(admission_summaryResponse.getAdmissionSummaryList().get(i).getInstituteID());
                                innerObj_Get_Admin_Detailed_List.setStudentName(admission_summaryResponse.getAdmissionSummaryList().get(i).getStudentName());
                                innerObj_Get_Admin_Detailed_List.setApplicationNo(admission_summaryResponse.getAdmissionSummaryList().get(i).getApplicationNo());
                                innerObj_Get_Admin_Detailed_List.setEducation(admission_summaryResponse.getAdmissionSummaryList().get(i).getEducation());
                                innerObj_Get_Admin_Detailed_List.setMobileNo(admission_summaryResponse.getAdmissionSummaryList().get(i).getMobileNo());
                                innerObj_Get_Admin_Detailed_List.setStatus(admission_summaryResponse.getAdmissionSummaryList().get(i).getStatus());

                                // These values are overwritten for each row, rows without a
                                // student name included, so the labels show the last row's values.
                                // With rows for A and then B, the labels show B's trainer and
                                // institute; with zero rows they keep the previous response's
                                // values.
                                str_fetch_TrainerName = admission_summaryResponse.getAdmissionSummaryList().get(i).getTrainerName();
                                str_fetch_institutename = admission_summaryResponse.getAdmissionSummaryList().get(i).getInstituteName();

                                arrayObj_class_Get_Admin_Detailed_List[i] = innerObj_Get_Admin_Detailed_List;
                                // A row is listed and counted only when its student name is not
                                // null, not "null" and not empty. Example: with three rows where
                                // one name is "", the list holds 2 and the label reads
                                // "Total Count : 2".
                                if (admission_summaryResponse.getAdmissionSummaryList().get(i).getStudentName() != null) {
                                    if (!admission_summaryResponse.getAdmissionSummaryList().get(i).getStudentName().equals("null")) {
                                        if (!admission_summaryResponse.getAdmissionSummaryList().get(i).getStudentName().equals("")) {
                                            InstitutewiseArrayList.add(innerObj_Get_Admin_Detailed_List);
                                        }
                                    }
                                }

                            }
                            // The field now points to a new adapter, which the search watcher will
                            // use from here on.
                            institutewiseAdapter = new AdmissionSummaryList_InstitutewiseAdapter(BoysOrGirlsListActivity.this, InstitutewiseArrayList);
                            admissn_countlist2_TV.setText("Total Count : " + InstitutewiseArrayList.size());
                            trainername_TV.setText(str_fetch_TrainerName);
                            instname_TV.setText(str_fetch_institutename);


                            // An empty result hides the trainer row and search box even when the
                            // academic ID is valid.
                            if (InstitutewiseArrayList.size() == 0) {
                                admissn_countlist2_TV.setText("Total Count : 0");
                                search_et.setVisibility(View.GONE);
                                Trainer_LL.setVisibility(View.GONE);

                            } else {
                                Trainer_LL.setVisibility(View.VISIBLE);
                                search_et.setVisibility(View.VISIBLE);
                            }
                            // Create a copy of the array list.
                            originalViewStudentList = new ArrayList<>();
                            originalViewStudentList.addAll(InstitutewiseArrayList);
                            if (InstitutewiseArrayList != null) {
                                institutewiseAdapter.notifyDataSetChanged();
                                // This is the only place the list view's adapter is set, and it
                                // happens on every successful response.
                                studentList_listview.setAdapter(institutewiseAdapter);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        progressDoalog.dismiss();
                    }

                } else {
                    progressDoalog.dismiss();
                    Log.e("Entered resp else", "");
                    // The error body is parsed into a DefaultResponse. A non-null message is only
                    // logged; a null one shows a toast asking the user to restart.
                    DefaultResponse defaultError = ErrorUtils.parseError(response);
                    Log.e("error message", "" + defaultError.getMsg());
                    if (defaultError.getMsg() != null) {
                        Log.e("error message", defaultError.getMsg());
                    } else {
                        Toast.makeText(BoysOrGirlsListActivity.this, "Kindly restart your application", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<Get_Admin_Admission_SummaryResponse> call, Throwable t) {
                progressDoalog.dismiss();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // schedule_menu is expected to contain the item with id logout_menu handled below.
        getMenuInflater().inflate(R.menu.schedule_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Maps the clicked item to a code, 1 for the up arrow, 2 for logout and 0 for anything
        // else, then switches on it. The super call runs after every case.
        int logout_menu = R.id.logout_menu;
        int id = 0;
        if (android.R.id.home == item.getItemId()) {
            id = 1;
        }
        if (logout_menu == item.getItemId()) {
            id = 2;
        }
        switch (id) {
            case 1:
                // Opens the admin home page in a new task with the old task cleared, then finishes
                // this screen, so back does not return here.
                Intent intent = new Intent(getApplicationContext(), Admin_HomePage.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
            case 2:
                // setCancelable(false) means neither back nor a tap outside closes the dialog;
                // only Yes or No do.
                AlertDialog.Builder builder = new AlertDialog.Builder(BoysOrGirlsListActivity.this);
                builder.setCancelable(false);
                builder.setTitle(R.string.alert);
                builder.setMessage("Are you sure you want to Logout?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Yes blanks these stored preference values, then opens MainActivity in a
                        // cleared task.
                        Class_SaveSharedPreference.setUserName(getApplicationContext(), "");
                        Class_SaveSharedPreference.setPREF_MENU_link(getApplicationContext(), "");
                        Class_SaveSharedPreference.setPrefFlagUsermanual(getApplicationContext(), "");
                        Class_SaveSharedPreference.setSupportEmail(getApplicationContext(), "");
                        Class_SaveSharedPreference.setUserMailID(getApplicationContext(), "");
                        Class_SaveSharedPreference.setSupportPhone(getApplicationContext(), "");
                        Intent i = new Intent(BoysOrGirlsListActivity.this, MainActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        finish();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                final AlertDialog alert = builder.create();
                // Colors are applied in the show listener because getButton returns the dialog's
                // buttons only once its views have been created.
                alert.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED);
                        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#004D40"));
                    }
                });
                alert.show();
                break;
            default:
                break;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The super call finishes this activity by default. The admin home page is then started in
        // a fresh task, the same way the up arrow does it.
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), Admin_HomePage.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


}
