/*
 * Shows dropout students filtered by academic year, sandbox, cluster, institute and level. The
 * filter choices come from the local SQLite database SIV_DB, and the rows come from a Retrofit
 * service. Each spinner listener stores its selected ID in a shared field, reloads the spinner
 * below it from a table filtered by the IDs above, and resets the lower spinners when its own
 * position changes. Once a status is set and the academic ID is not "0", GetAdminAdmissionSummary
 * sends every stored ID and shows the returned rows, count, trainer and institute name. The search
 * box filters the shown rows against a saved copy of the last result.
 */
package com.mivelor.skillinvillage;

import android.annotation.SuppressLint;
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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

public class DropoutListActivity extends AppCompatActivity {

    /**
     * Five of these spinners are filled from SQLite tables: year, sandbox, cluster, institute and
     * level. Only status_SP is filled from statusArr. Every listener reads its choice back through
     * getSelectedItem and casts it to the model class of the adapter set by the matching loader.
     */
    Spinner year_SP, cluster_SP, inst_sp, status_SP, level_SP, sand_sp;
    /**
     * Each Obj_ field holds the item last read from its spinner. Each array field holds the rows
     * behind that spinner's current adapter. A loader replaces its array on every call, including
     * when the query finds no rows, even though the adapter is only replaced when rows exist.
     */
    Academic Obj_Class_yearDetails;
    Academic[] arrayObj_Class_yearDetails2;
    Class_Cluster Obj_Class_clusterDetails;
    Class_Cluster[] arrayObj_Class_clusterDetails2;
    Class_Institute Obj_Class_inst;
    Class_Institute[] arrayObj_Class_instituteDetails2;
    Class_Sandbox Obj_Class_sandboxDetails;
    Class_Sandbox[] arrayObj_Class_sandboxDetails2;
    Class_Level Obj_Class_level;
    Class_Level[] arrayObj_Class_levelDetails2;
    TextView clustername_TV, instname_TV, trainername_TV, clusterhead_TV, admissn_countlist2_TV;
    LinearLayout LL_1, LL_2, Trainer_LL;
    NonScrollListView studentList_listview;
    AdmissionSummaryList_InstitutewiseAdapter institutewiseAdapter;
    EditText search_et;
    /**
     * The only status offered is "Dropout", so that exact string becomes str_selected_status and
     * is sent as the Status argument of every fetch.
     */
    String[] statusArr = {"Dropout"};
    /**
     * These fields hold the last position each listener acted on. A listener compares the newly
     * selected position with its field to decide whether to clear the list and reset lower
     * spinners. Each loader also uses its field to restore the selection after replacing an
     * adapter. Fields without an initializer start at 0 like the others.
     */
    int sel_instsp, sel_levelsp;
    int sel_sandboxsp = 0, sel_yearsp = 0, sel_clustersp = 0;
    /**
     * These IDs are empty until the matching listener first runs. While str_selected_status is
     * still empty, the institute and level listeners skip the fetch. The status listener does not
     * check the other IDs, so it can fetch before they are filled.
     */
    String sp_strsand_ID = "", str_selected_status = "",
            sp_stracademic_ID = "", sp_strlevel_ID = "",
            sp_strclust_ID = "", sp_strINST_ID = "";
    String str_rec_sandid = "", str_rec_academicid = "", str_rec_instid = "",
            str_rec_clustid = "", str_rec_status = "";
    Interface_userservice userService1;
    /**
     * Holds the rows currently shown. A successful fetch replaces it with a new list that the new
     * adapter is built on, so later clear() calls from spinner listeners empty what that adapter
     * displays.
     */
    public ArrayList<AdmissionSummaryList> InstitutewiseArrayList = null;
    /**
     * Copy of the shown rows from the last successful fetch. The search box hands it to the
     * adapter as the full set to filter from, so clearing the visible list does not lose the rows
     * being searched.
     */
    private ArrayList<AdmissionSummaryList> originalViewStudentList = null;
    /**
     * Holds every row of the last response, including those left out of the visible list because
     * their student name is blank.
     */
    AdmissionSummaryList[] arrayObj_class_Get_Admin_Detailed_List;
    /**
     * Connectivity is checked once in onCreate, and isInternetPresent is not updated afterwards.
     */
    Class_InternetDectector internetDectector;
    Boolean isInternetPresent = false;
    /**
     * Rebuilt alongside arrayObj_Class_levelDetails2 by both level loaders, in the same row order.
     */
    public ArrayList<Class_Level> levelArrayList;
    /**
     * Overwritten for each response row, so after a fetch these hold the trainer and institute
     * name of the last row. They are then copied into trainername_TV and instname_TV.
     */
    String str_fetch_TrainerName = "", str_fetch_institutename = "";
    /**
     * Read from shared preferences in onCreate and passed as the first argument of every fetch.
     */
    String str_userid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Dropout List");

        internetDectector = new Class_InternetDectector(getApplicationContext());
        isInternetPresent = internetDectector.isConnectingToInternet();
        // GetAdminAdmissionSummary builds its calls from this service.
        userService1 = Class_ApiUtils.getUserService();

        // The list starts empty and the adapter starts without arguments. This lets the listeners
        // call clear() and notifyDataSetChanged() before any fetch has produced real data.
        InstitutewiseArrayList = new ArrayList<>();
        institutewiseAdapter = new AdmissionSummaryList_InstitutewiseAdapter();

        originalViewStudentList = new ArrayList<AdmissionSummaryList>();

        // The stored user ID is read once here; later preference changes are not picked up until
        // the screen is recreated.
        str_userid = Class_SaveSharedPreference.getPREF_UserID(DropoutListActivity.this);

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

        // A plain ArrayAdapter over statusArr shows each string with the shared centred spinner
        // layout.
        ArrayAdapter statusAA = new ArrayAdapter(getApplicationContext(), R.layout.spinnercenterstyle, statusArr);
        statusAA.setDropDownViewResource(R.layout.spinnercenterstyle);
        status_SP.setAdapter(statusAA);

        // Each loader sets an unfiltered adapter and restores its saved position, which is 0 at
        // this point. The listeners then narrow the lists in a chain. The year listener reloads
        // sandboxes for that year. The sandbox listener reloads clusters. The cluster listener
        // reloads institutes. The institute listener reloads levels.
        uploadfromDB_Yearlist();
        uploadfromDB_Sandboxlist();
        uploadfromDB_Clusterlist();
        uploadfromDB_Instlist();
        uploadfromDB_Levellist();

        // No listener has run yet and the loaders do not set sp_stracademic_ID, so it still holds
        // its initial empty string here. That makes the else branch apply on creation. The year
        // listener repeats this check once a year is reported.
        if (sp_stracademic_ID.equals("0")) {
            Trainer_LL.setVisibility(View.GONE);
            admissn_countlist2_TV.setText("Total Count : " + 0);
            search_et.setVisibility(View.GONE);
        } else {
            Trainer_LL.setVisibility(View.VISIBLE);
            search_et.setVisibility(View.VISIBLE);
        }

        year_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The cast relies on uploadfromDB_Yearlist having set an adapter of Academic
                // objects.
                Obj_Class_yearDetails = (Academic) year_SP.getSelectedItem();
                sp_stracademic_ID = Obj_Class_yearDetails.getAcademicID();
                Log.i("selected_academicName", " : " + year_SP.getSelectedItem().toString());
                // The sandbox list is reloaded before the reset below, so setSelection(0) on
                // sand_sp applies to the sandboxes of the new year.
                Update_sandboxid_tospinner(sp_stracademic_ID);

                // Example: sel_yearsp is 0 and the user picks position 2. The old rows are
                // cleared, sel_yearsp becomes 2, and the sandbox, cluster, institute and level
                // spinners jump to their first item. Reporting the same position again leaves all
                // of them untouched.
                int Sel_Year_SP = year_SP.getSelectedItemPosition();
                if (Sel_Year_SP != sel_yearsp) {
                    sel_yearsp = Sel_Year_SP;
                    InstitutewiseArrayList.clear();
                    institutewiseAdapter.notifyDataSetChanged();
                    sand_sp.setSelection(0);
                    cluster_SP.setSelection(0);
                    inst_sp.setSelection(0);
                    level_SP.setSelection(0);
                }

                // An academic ID of "0" hides the trainer row and the search box and shows a count
                // of 0. Any other ID shows them again, without fetching from this listener.
                if (sp_stracademic_ID.equals("0")) {
                    Trainer_LL.setVisibility(View.GONE);
                    admissn_countlist2_TV.setText("Total Count : " + 0);
                    search_et.setVisibility(View.GONE);
                } else {
                    Trainer_LL.setVisibility(View.VISIBLE);
                    search_et.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Reloads the clusters that match both this sandbox and the stored academic ID.
        sand_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Obj_Class_sandboxDetails = (Class_Sandbox) sand_sp.getSelectedItem();
                sp_strsand_ID = Obj_Class_sandboxDetails.getSandboxID();
                Update_clusterid_spinner(sp_strsand_ID, sp_stracademic_ID);

                // A new sandbox position clears the rows and sends cluster, institute and level
                // back to their first items. The year spinner is left as it is.
                int Sel_Sandbox_SP = sand_sp.getSelectedItemPosition();
                if (Sel_Sandbox_SP != sel_sandboxsp) {
                    sel_sandboxsp = Sel_Sandbox_SP;
                    InstitutewiseArrayList.clear();
                    institutewiseAdapter.notifyDataSetChanged();
                    cluster_SP.setSelection(0);
                    inst_sp.setSelection(0);
                    level_SP.setSelection(0);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Reloads the institutes that match the stored academic, sandbox and cluster IDs. The log
        // lines record the three IDs used for that query.
        cluster_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Obj_Class_clusterDetails = (Class_Cluster) cluster_SP.getSelectedItem();
                sp_strclust_ID = Obj_Class_clusterDetails.getClusterID();
                Log.e("acaid", sp_stracademic_ID);
                Log.e("sandid", sp_strsand_ID);
                Log.e("clustid", sp_strclust_ID);

                uploadfromDB_InstIDspinner(sp_stracademic_ID, sp_strsand_ID, sp_strclust_ID);

                // A changed cluster position clears the rows and resets only the institute and
                // level spinners.
                int Sel_Cluster_SP = cluster_SP.getSelectedItemPosition();
                if (Sel_Cluster_SP != sel_clustersp) {
                    sel_clustersp = Sel_Cluster_SP;
                    InstitutewiseArrayList.clear();
                    institutewiseAdapter.notifyDataSetChanged();

                    inst_sp.setSelection(0);
                    level_SP.setSelection(0);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Narrows the levels to those matching all four stored IDs, then fetches with the level
        // that ends up selected.
        inst_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The cast relies on inst_sp holding Class_Institute items from one of the two
                // institute loaders.
                Obj_Class_inst = (Class_Institute) inst_sp.getSelectedItem();
                sp_strINST_ID = Obj_Class_inst.getInstituteID();

                Log.e("acaid", sp_stracademic_ID);
                Log.e("sandid", sp_strsand_ID);
                Log.e("clustid", sp_strclust_ID);
                Log.e("instid", sp_strINST_ID);

                Update_levelid_spinner(sp_stracademic_ID, sp_strsand_ID, sp_strclust_ID, sp_strINST_ID);

                // A changed institute position clears the rows and sends the level spinner to its
                // first item before the level ID is read below.
                int Sel_Inst_SP = inst_sp.getSelectedItemPosition();
                if (Sel_Inst_SP != sel_instsp) {
                    sel_instsp = Sel_Inst_SP;
                    InstitutewiseArrayList.clear();
                    institutewiseAdapter.notifyDataSetChanged();
                    level_SP.setSelection(0);
                }
                // When the level query finds no rows, the loader keeps the previous adapter, so
                // the ID read here comes from the earlier level list. getSelectedItem returns null
                // only when the level spinner has no selectable item.
                if (level_SP.getSelectedItem() != null) {
                    sp_strlevel_ID = ((Class_Level) level_SP.getSelectedItem()).getLevel_ID();
                }

                // This listener fetches only after the status listener has stored a status. An
                // academic ID of "0" instead hides the trainer row and search box.
                if (!str_selected_status.equals("")) {
                    if (sp_stracademic_ID.equals("0")) {
                        Trainer_LL.setVisibility(View.GONE);
                        admissn_countlist2_TV.setText("Total Count : " + 0);
                        search_et.setVisibility(View.GONE);
                    } else {
                        Trainer_LL.setVisibility(View.VISIBLE);
                        search_et.setVisibility(View.VISIBLE);
                        // The fetch uses the level now selected in the list reloaded just above,
                        // before that list has reported the selection itself.
                        GetAdminAdmissionSummary(str_userid, sp_stracademic_ID, sp_strsand_ID,
                                sp_strclust_ID, sp_strINST_ID, sp_strlevel_ID, str_selected_status);
                    }
                }

                // This keeps sel_levelsp in step with the level position chosen above, so the
                // level listener does not treat the same position as a new change.
                int Sel_Level_SP = level_SP.getSelectedItemPosition();
                if (Sel_Level_SP != sel_levelsp) {
                    sel_levelsp = Sel_Level_SP;
                    InstitutewiseArrayList.clear();
                    institutewiseAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Reads the chosen level and repeats the fetch with all stored IDs. When a new level
        // adapter set by the institute listener reports its selection here, a second fetch with
        // the same IDs can follow the one made there.
        level_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                Obj_Class_level = (Class_Level) level_SP.getSelectedItem();
                sp_strlevel_ID = Obj_Class_level.getLevel_ID();
                Log.e("sp_strlevel_ID", " : " + sp_strlevel_ID);

                if (!str_selected_status.equals("")) {
                    if (sp_stracademic_ID.equals("0")) {
                        Trainer_LL.setVisibility(View.GONE);
                        admissn_countlist2_TV.setText("Total Count : " + 0);
                        search_et.setVisibility(View.GONE);
                    } else {
                        Trainer_LL.setVisibility(View.VISIBLE);
                        search_et.setVisibility(View.VISIBLE);
                        GetAdminAdmissionSummary(str_userid, sp_stracademic_ID, sp_strsand_ID,
                                sp_strclust_ID, sp_strINST_ID, sp_strlevel_ID, str_selected_status);
                    }
                }
                // This reuses the institute listener's position check. When the reported position
                // differs from sel_levelsp, the visible list is emptied.
                int Sel_Level_SP = level_SP.getSelectedItemPosition();
                if (Sel_Level_SP != sel_levelsp) {
                    sel_levelsp = Sel_Level_SP;
                    InstitutewiseArrayList.clear();
                    institutewiseAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Stores the status string and fetches unless the academic ID is "0". An empty academic ID
        // passes this check, so the first status report can fetch before the year listener has
        // stored an ID.
        status_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                str_selected_status = status_SP.getSelectedItem().toString();
                Log.e("str_selected_status", " : " + str_selected_status);
                if (!sp_stracademic_ID.equals("0")) {
                    GetAdminAdmissionSummary(str_userid, sp_stracademic_ID, sp_strsand_ID,
                            sp_strclust_ID, sp_strINST_ID, sp_strlevel_ID, str_selected_status);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Only afterTextChanged acts. It runs after every edit, including deletions.
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The query is lowercased with the device locale. The adapter receives it together
                // with the saved full result list, so each keystroke filters from all fetched rows
                // rather than from the previous filter's output.
                String searchtxt = search_et.getText().toString().toLowerCase(Locale.getDefault());
                institutewiseAdapter.filter(searchtxt, originalViewStudentList);
            }
        });
    }

    /**
     * Reads every distinct Year row into an Academic array and sets it as the year spinner's
     * adapter.
     */
    public void uploadfromDB_Yearlist() {
        int i = 0;
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);
        // The table is created if absent, so the SELECT below runs on a fresh database and simply
        // returns no rows.
        String query = "CREATE TABLE IF NOT EXISTS Year(YearID VARCHAR,YearName VARCHAR);";
        db.execSQL(query);

        Cursor cursor = db.rawQuery("SELECT DISTINCT * FROM Year", null);

        int cursorCount = cursor.getCount();
        Log.d("cursor count", Integer.toString(cursorCount));
        // The array is sized from the cursor count, and i advances once per row. The loop
        // therefore fills exactly cursorCount slots, for example indexes 0 to 2 for three rows.
        arrayObj_Class_yearDetails2 = new Academic[cursorCount];

        if (cursor.moveToFirst()) {
            do {
                @SuppressLint("Range") Academic innerObj_Class_yearList = new Academic();
                innerObj_Class_yearList.setAcademicID(cursor.getString(cursor.getColumnIndex("YearID")));
                innerObj_Class_yearList.setAcademicName(cursor.getString(cursor.getColumnIndex("YearName")));

                arrayObj_Class_yearDetails2[i] = innerObj_Class_yearList;
                Log.e("tag", "innerObj_Class_yearList" + innerObj_Class_yearList);
                Log.e("tag", "arrayObj_Class_yearDetails2" + arrayObj_Class_yearDetails2[i]);
                i = i + 1;

            } while (cursor.moveToNext());
        }
        db.close(); // Closing database connection
        // With no rows, the spinner keeps whatever adapter it had. On first load that means none,
        // and the year listener then has nothing to report.
        if (cursorCount > 0) {
            ArrayAdapter yr_Adapter = new ArrayAdapter(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_yearDetails2);
            yr_Adapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            year_SP.setAdapter(yr_Adapter);
            // The saved position is restored only when it is in range. For example, sel_yearsp 3
            // with two rows leaves the adapter's default first item selected.
            if (cursorCount > sel_yearsp) {
                year_SP.setSelection(sel_yearsp);
            }
        }
    }

    /**
     * The parameter shadows the field of the same name. The query filters on the value passed in,
     * which the year listener sets to the field's current value.
     */
    public void Update_sandboxid_tospinner(String sp_stracademic_ID) {
        int i = 0;
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);
        String query = "CREATE TABLE IF NOT EXISTS Sandbox(SandboxName VARCHAR,SandboxID VARCHAR,AcademicID VARCHAR);";
        db.execSQL(query);

        // String.valueOf on a null String argument yields the text "null", so a missing ID is
        // bound as that four-letter string.
        Cursor sandboxCursor = db.rawQuery("SELECT DISTINCT * from Sandbox WHERE AcademicID=?",
                new String[]{String.valueOf(sp_stracademic_ID)});

        int cursorCount = sandboxCursor.getCount();
        Log.d("cursor year", Integer.toString(cursorCount));
        arrayObj_Class_sandboxDetails2 = new Class_Sandbox[cursorCount];

        if (sandboxCursor.moveToFirst()) {
            do {
                @SuppressLint("Range") Class_Sandbox innerObj_Class_sandboxList = new Class_Sandbox();
                innerObj_Class_sandboxList.setSandboxID(sandboxCursor.getString(sandboxCursor.getColumnIndex("SandboxID")));
                innerObj_Class_sandboxList.setSandboxName(sandboxCursor.getString(sandboxCursor.getColumnIndex("SandboxName")));
                innerObj_Class_sandboxList.setAcademicID(sandboxCursor.getString(sandboxCursor.getColumnIndex("AcademicID")));

                arrayObj_Class_sandboxDetails2[i] = innerObj_Class_sandboxList;
                Log.e("tag", "innerObj_Class_yearList" + innerObj_Class_sandboxList);
                Log.e("tag", "arrayObj_Class_sandboxDetails2" + arrayObj_Class_sandboxDetails2[i]);
                i = i + 1;

            } while (sandboxCursor.moveToNext());
        }
        db.close(); // Closing database connection
        // When this year has no sandboxes, the adapter is not replaced, and the spinner keeps the
        // list from the earlier load, such as the unfiltered one set in onCreate.
        if (cursorCount > 0) {
            ArrayAdapter sandboxArrayAdapter = new ArrayAdapter(this, R.layout.spinnercenterstyle, arrayObj_Class_sandboxDetails2);
            sandboxArrayAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            sand_sp.setAdapter(sandboxArrayAdapter);
            // This reapplies the stored sandbox position to the new list. The year listener may
            // then move it to 0 if the year position changed.
            if (cursorCount > sel_sandboxsp) {
                sand_sp.setSelection(sel_sandboxsp);
            }
        }
    }

    /**
     * Loads every sandbox regardless of year. It shares the array field and spinner with
     * Update_sandboxid_tospinner, whose filtered list replaces this one once the year listener
     * runs.
     */
    public void uploadfromDB_Sandboxlist() {
        int i = 0;
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);
        String query = "CREATE TABLE IF NOT EXISTS Sandbox(SandboxName VARCHAR,SandboxID VARCHAR,AcademicID VARCHAR);";
        db.execSQL(query);

        Cursor sandboxCursor = db.rawQuery("SELECT DISTINCT * FROM Sandbox", null);

        int cursorCount = sandboxCursor.getCount();
        Log.e("one sandboxcount", Integer.toString(cursorCount));
        arrayObj_Class_sandboxDetails2 = new Class_Sandbox[cursorCount];

        if (sandboxCursor.moveToFirst()) {
            do {
                @SuppressLint("Range") Class_Sandbox innerObj_Class_sandList = new Class_Sandbox();
                innerObj_Class_sandList.setSandboxID(sandboxCursor.getString(sandboxCursor.getColumnIndex("SandboxID")));
                innerObj_Class_sandList.setSandboxName(sandboxCursor.getString(sandboxCursor.getColumnIndex("SandboxName")));
                innerObj_Class_sandList.setAcademicID(sandboxCursor.getString(sandboxCursor.getColumnIndex("AcademicID")));
                Log.e("one SandboxID", sandboxCursor.getString(sandboxCursor.getColumnIndex("SandboxID")));
                Log.e("one SandboxName", sandboxCursor.getString(sandboxCursor.getColumnIndex("SandboxName")));

                arrayObj_Class_sandboxDetails2[i] = innerObj_Class_sandList;
                i = i + 1;

            } while (sandboxCursor.moveToNext());
        }
        db.close(); // Closing database connection
        if (cursorCount > 0) {
            ArrayAdapter sandboxArrayAdapter = new ArrayAdapter(this, R.layout.spinnercenterstyle, arrayObj_Class_sandboxDetails2);
            sandboxArrayAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            sand_sp.setAdapter(sandboxArrayAdapter);
            if (cursorCount > sel_sandboxsp) {
                sand_sp.setSelection(sel_sandboxsp);
            }
        }
    }

    /**
     * Loads every cluster regardless of year or sandbox. Update_clusterid_spinner replaces this
     * list once the sandbox listener runs.
     */
    public void uploadfromDB_Clusterlist() {
        int i = 0;
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);
        String query = "CREATE TABLE IF NOT EXISTS Cluster(ClusterName VARCHAR,ClusterID VARCHAR," +
                "Clust_AcademicID VARCHAR, Clust_SandboxID VARCHAR);";
        db.execSQL(query);

        Cursor clusterCursor = db.rawQuery("SELECT DISTINCT * FROM Cluster", null);

        int cursorCount = clusterCursor.getCount();
        Log.d("cursor Clustercount", Integer.toString(cursorCount));
        arrayObj_Class_clusterDetails2 = new Class_Cluster[cursorCount];

        if (clusterCursor.moveToFirst()) {
            do {
                @SuppressLint("Range") Class_Cluster innerObj_Class_clusterList = new Class_Cluster();
                innerObj_Class_clusterList.setClusterID(clusterCursor.getString(clusterCursor.getColumnIndex("ClusterID")));
                innerObj_Class_clusterList.setClusterName(clusterCursor.getString(clusterCursor.getColumnIndex("ClusterName")));
                innerObj_Class_clusterList.setAcademicID(clusterCursor.getString(clusterCursor.getColumnIndex("Clust_AcademicID")));
                innerObj_Class_clusterList.setSandboxID(clusterCursor.getString(clusterCursor.getColumnIndex("Clust_SandboxID")));
                // Slno is the zero-based row position as text, so the first cluster gets "0", the
                // second "1", and so on.
                innerObj_Class_clusterList.setSlno(String.valueOf(i));

                arrayObj_Class_clusterDetails2[i] = innerObj_Class_clusterList;
                i = i + 1;

            } while (clusterCursor.moveToNext());
        }
        db.close(); // Closing database connection
        if (cursorCount > 0) {
            ArrayAdapter clusterArrayAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_clusterDetails2);
            clusterArrayAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            cluster_SP.setAdapter(clusterArrayAdapter);
            if (cursorCount > sel_clustersp) {
                cluster_SP.setSelection(sel_clustersp);
            }
        }
    }

    /**
     * The parameters arrive sandbox first, but the bind array below lists the academic ID first to
     * match the order of the placeholders in the WHERE clause.
     */
    public void Update_clusterid_spinner(String sp_strsand_ID, String sp_stracademic_ID) {
        int i = 0;
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);
        String query = "CREATE TABLE IF NOT EXISTS Cluster(ClusterName VARCHAR,ClusterID VARCHAR," +
                "Clust_AcademicID VARCHAR, Clust_SandboxID VARCHAR);";
        db.execSQL(query);

        Cursor clusterCursor = db.rawQuery("SELECT DISTINCT * from Cluster WHERE Clust_AcademicID=? " +
                "AND Clust_SandboxID=?",
                new String[]{String.valueOf(sp_stracademic_ID), String.valueOf(sp_strsand_ID)});

        int cursorCount = clusterCursor.getCount();
        Log.e("cursor Clurcount_second", Integer.toString(cursorCount));
        arrayObj_Class_clusterDetails2 = new Class_Cluster[cursorCount];

        if (clusterCursor.moveToFirst()) {
            do {
                @SuppressLint("Range") Class_Cluster innerObj_Class_clusterList = new Class_Cluster();
                innerObj_Class_clusterList.setClusterID(clusterCursor.getString(clusterCursor.getColumnIndex("ClusterID")));
                innerObj_Class_clusterList.setSlno(String.valueOf(i));
                innerObj_Class_clusterList.setClusterName(clusterCursor.getString(clusterCursor.getColumnIndex("ClusterName")));
                innerObj_Class_clusterList.setAcademicID(clusterCursor.getString(clusterCursor.getColumnIndex("Clust_AcademicID")));
                innerObj_Class_clusterList.setSandboxID(clusterCursor.getString(clusterCursor.getColumnIndex("Clust_SandboxID")));
                arrayObj_Class_clusterDetails2[i] = innerObj_Class_clusterList;
                i = i + 1;

            } while (clusterCursor.moveToNext());
        }
        db.close(); // Closing database connection
        // When no cluster matches, the previous cluster adapter stays, so the cluster listener can
        // still report a cluster that belongs to another sandbox.
        if (cursorCount > 0) {
            ArrayAdapter clusterArrayAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_clusterDetails2);
            clusterArrayAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            cluster_SP.setAdapter(clusterArrayAdapter);
            if (cursorCount > sel_clustersp) {
                cluster_SP.setSelection(sel_clustersp);
            }
        }
    }

    /**
     * Loads every institute regardless of the other filters. uploadfromDB_InstIDspinner replaces
     * this list once the cluster listener runs.
     */
    public void uploadfromDB_Instlist() {
        int i = 0;
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);
        String query = "CREATE TABLE IF NOT EXISTS Institute(InstituteName VARCHAR, " +
                "InstituteID VARCHAR,Inst_AcademicID VARCHAR,Inst_ClusterID VARCHAR,Inst_SandID VARCHAR);";
        db.execSQL(query);

        Cursor instituteCursor = db.rawQuery("SELECT DISTINCT * FROM Institute", null);

        int cursorCount = instituteCursor.getCount();
        Log.d("cursor Instcount", Integer.toString(cursorCount));
        arrayObj_Class_instituteDetails2 = new Class_Institute[cursorCount];

        if (instituteCursor.moveToFirst()) {
            do {
                @SuppressLint("Range") Class_Institute innerObj_Class_instList = new Class_Institute();
                innerObj_Class_instList.setInstituteID(instituteCursor.getString(instituteCursor.getColumnIndex("InstituteID")));
                innerObj_Class_instList.setInstituteName(instituteCursor.getString(instituteCursor.getColumnIndex("InstituteName")));
                innerObj_Class_instList.setAcademicID(instituteCursor.getString(instituteCursor.getColumnIndex("Inst_AcademicID")));
                innerObj_Class_instList.setClusterID(instituteCursor.getString(instituteCursor.getColumnIndex("Inst_ClusterID")));
                innerObj_Class_instList.setSandboxID(instituteCursor.getString(instituteCursor.getColumnIndex("Inst_SandID")));
                // Serialno is the zero-based row position as text, the same scheme used for
                // cluster Slno.
                innerObj_Class_instList.setSerialno(String.valueOf(i));

                arrayObj_Class_instituteDetails2[i] = innerObj_Class_instList;
                i = i + 1;

            } while (instituteCursor.moveToNext());
        }
        db.close(); // Closing database connection
        if (cursorCount > 0) {
            ArrayAdapter instArrayAdapter = new ArrayAdapter(this, R.layout.spinnercenterstyle, arrayObj_Class_instituteDetails2);
            instArrayAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            inst_sp.setAdapter(instArrayAdapter);
            if (cursorCount > sel_instsp) {
                inst_sp.setSelection(sel_instsp);
            }
        }
    }

    /**
     * Filters institutes on academic, sandbox and cluster ID together. A row must match all three
     * to appear.
     */
    public void uploadfromDB_InstIDspinner(String sp_stracademic_ID, String sp_strsand_ID, String sp_strclust_ID) {
        int i = 0;
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);
        String query = "CREATE TABLE IF NOT EXISTS Institute(InstituteName VARCHAR, " +
                "InstituteID VARCHAR,Inst_AcademicID VARCHAR,Inst_ClusterID VARCHAR,Inst_SandID VARCHAR);";
        db.execSQL(query);

        // The bind values follow the placeholder order: academic, then sandbox, then cluster. The
        // sandbox column here is named Inst_SandID.
        Cursor cursor = db.rawQuery("SELECT DISTINCT * from Institute WHERE Inst_AcademicID=? " +
                "AND Inst_SandID=? AND Inst_ClusterID=?",
                new String[]{String.valueOf(sp_stracademic_ID), String.valueOf(sp_strsand_ID),
                        String.valueOf(sp_strclust_ID)});
        int cursorCount = cursor.getCount();
        Log.e("Instcount", Integer.toString(cursorCount));
        arrayObj_Class_instituteDetails2 = new Class_Institute[cursorCount];


        if (cursor.moveToFirst()) {
            do {
                @SuppressLint("Range") Class_Institute innerObj_Class_instList = new Class_Institute();
                innerObj_Class_instList.setInstituteID(cursor.getString(cursor.getColumnIndex("InstituteID")));
                innerObj_Class_instList.setInstituteName(cursor.getString(cursor.getColumnIndex("InstituteName")));
                innerObj_Class_instList.setAcademicID(cursor.getString(cursor.getColumnIndex("Inst_AcademicID")));
                innerObj_Class_instList.setClusterID(cursor.getString(cursor.getColumnIndex("Inst_ClusterID")));
                innerObj_Class_instList.setSandboxID(cursor.getString(cursor.getColumnIndex("Inst_SandID")));
                innerObj_Class_instList.setSerialno(String.valueOf(i));

                arrayObj_Class_instituteDetails2[i] = innerObj_Class_instList;
                Log.e("abc", innerObj_Class_instList.getInstituteName());
                i = i + 1;

            } while (cursor.moveToNext());
        }
        db.close(); // Closing database connection
        // With no matching institutes, the adapter is not replaced, and inst_sp keeps its earlier
        // items.
        if (cursorCount > 0) {
            ArrayAdapter instArrayAdapter = new ArrayAdapter(this, R.layout.spinnercenterstyle, arrayObj_Class_instituteDetails2);
            instArrayAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            inst_sp.setAdapter(instArrayAdapter);
            if (cursorCount > sel_instsp) {
                inst_sp.setSelection(sel_instsp);
            }
        }
    }

    /**
     * Loads every level regardless of the other filters into both arrayObj_Class_levelDetails2 and
     * levelArrayList. Update_levelid_spinner replaces both once the institute listener runs.
     */
    public void uploadfromDB_Levellist() {
        int i = 0;
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);
        String query = "CREATE TABLE IF NOT EXISTS Level(Lev_AcademicID VARCHAR,Lev_SandID VARCHAR,Lev_ClusterID VARCHAR," +
                "Lev_InstituteID VARCHAR,LevelID VARCHAR,LevelName VARCHAR);";
        db.execSQL(query);

        Cursor levelCursor = db.rawQuery("SELECT DISTINCT * FROM Level", null);

        int cursorCount = levelCursor.getCount();
        Log.d("cursor levelcount", Integer.toString(cursorCount));
        arrayObj_Class_levelDetails2 = new Class_Level[cursorCount];
        levelArrayList = new ArrayList<>();

        if (levelCursor.moveToFirst()) {
            do {
                @SuppressLint("Range") Class_Level innerObj_Class_levelList = new Class_Level();
                innerObj_Class_levelList.setAcademicID(levelCursor.getString(levelCursor.getColumnIndex("Lev_AcademicID")));
                innerObj_Class_levelList.setSandbox_ID(levelCursor.getString(levelCursor.getColumnIndex("Lev_SandID")));
                innerObj_Class_levelList.setCluster_ID(levelCursor.getString(levelCursor.getColumnIndex("Lev_ClusterID")));
                innerObj_Class_levelList.setInstitute_ID(levelCursor.getString(levelCursor.getColumnIndex("Lev_InstituteID")));
                innerObj_Class_levelList.setLevel_ID(levelCursor.getString(levelCursor.getColumnIndex("LevelID")));
                innerObj_Class_levelList.setLevel_Name(levelCursor.getString(levelCursor.getColumnIndex("LevelName")));

                arrayObj_Class_levelDetails2[i] = innerObj_Class_levelList;
                levelArrayList.add(innerObj_Class_levelList);
                i = i + 1;

            } while (levelCursor.moveToNext());
        }
        db.close(); // Closing database connection
        if (cursorCount > 0) {
            ArrayAdapter levelArrayAdapter = new ArrayAdapter(getApplicationContext(),
                    R.layout.spinnercenterstyle, arrayObj_Class_levelDetails2);
            levelArrayAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            level_SP.setAdapter(levelArrayAdapter);
            // The stored level position is reapplied only when the new list is long enough.
            // Otherwise the spinner shows its first item.
            if (cursorCount > sel_levelsp) {
                level_SP.setSelection(sel_levelsp);
            }
        }
    }

    /**
     * Filters levels on all four IDs. It is called from the institute listener, which reads the
     * selected level right after this returns.
     */
    public void Update_levelid_spinner(String sp_stracademic_ID, String sp_strsand_ID, String sp_strclust_ID, String strINST_ID) {
        int i = 0;
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);
        String query = "CREATE TABLE IF NOT EXISTS Level(Lev_AcademicID VARCHAR,Lev_SandID VARCHAR,Lev_ClusterID VARCHAR," +
                "Lev_InstituteID VARCHAR,LevelID VARCHAR,LevelName VARCHAR);";
        db.execSQL(query);

        // The four bind values follow the placeholder order: academic, sandbox, cluster,
        // institute.
        Cursor levelCursor = db.rawQuery("SELECT DISTINCT * from Level WHERE Lev_AcademicID=? " +
                "AND Lev_SandID=? AND Lev_ClusterID=? " +
                "AND Lev_InstituteID=?",
                new String[]{String.valueOf(sp_stracademic_ID), String.valueOf(sp_strsand_ID),
                        String.valueOf(sp_strclust_ID), String.valueOf(strINST_ID)});

        int cursorCount = levelCursor.getCount();
        Log.e("cursor levelcount", Integer.toString(cursorCount));
        arrayObj_Class_levelDetails2 = new Class_Level[cursorCount];
        // The list is replaced even when the query finds no rows. In that case levelArrayList ends
        // up empty while the spinner still shows the previous adapter.
        levelArrayList = new ArrayList<>();

        if (levelCursor.moveToFirst()) {
            do {
                @SuppressLint("Range") Class_Level innerObj_Class_levelList = new Class_Level();
                innerObj_Class_levelList.setAcademicID(levelCursor.getString(levelCursor.getColumnIndex("Lev_AcademicID")));
                innerObj_Class_levelList.setSandbox_ID(levelCursor.getString(levelCursor.getColumnIndex("Lev_SandID")));
                innerObj_Class_levelList.setCluster_ID(levelCursor.getString(levelCursor.getColumnIndex("Lev_ClusterID")));
                innerObj_Class_levelList.setInstitute_ID(levelCursor.getString(levelCursor.getColumnIndex("Lev_InstituteID")));
                innerObj_Class_levelList.setLevel_ID(levelCursor.getString(levelCursor.getColumnIndex("LevelID")));
                innerObj_Class_levelList.setLevel_Name(levelCursor.getString(levelCursor.getColumnIndex("LevelName")));

                arrayObj_Class_levelDetails2[i] = innerObj_Class_levelList;
                levelArrayList.add(innerObj_Class_levelList);
                i = i + 1;

            } while (levelCursor.moveToNext());
        }
        db.close(); // Closing database connection
        if (cursorCount > 0) {
            ArrayAdapter levelArrayAdapter = new ArrayAdapter(getApplicationContext(),
                    R.layout.spinnercenterstyle, arrayObj_Class_levelDetails2);
            levelArrayAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            level_SP.setAdapter(levelArrayAdapter);
            if (cursorCount > sel_levelsp) {
                level_SP.setSelection(sel_levelsp);
            }
        }
    }
    /**
     * Sends the seven filters plus a fixed eighth argument "All" to the service, blocks the screen
     * with a progress dialog, and handles the reply asynchronously. Retrofit on Android runs these
     * callbacks on the main thread, which is why they can update views directly.
     */
    public void GetAdminAdmissionSummary(String strUserName, String Year, String Sand_id, String Clust_id,
                                         String Inst_id, String Level_id, String Status) {
        Call<Get_Admin_Admission_SummaryResponse> call1 = userService1.GetAdminAdmissionSummary(strUserName, Year, Sand_id,
                Clust_id, Inst_id, Level_id, Status, "All");
        // Each call creates its own dialog, and that dialog is dismissed only by this call's
        // callback. Two overlapping fetches therefore show two dialogs, each closed by its own
        // reply.
        ProgressDialog progressDoalog = new ProgressDialog(DropoutListActivity.this);
        progressDoalog.setTitle("Please wait....");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();

        call1.enqueue(new Callback<Get_Admin_Admission_SummaryResponse>() {
            @Override
            public void onResponse(Call<Get_Admin_Admission_SummaryResponse> call, Response<Get_Admin_Admission_SummaryResponse> response) {
                Log.e("Entered resp", "GetAdminDetailedResponse");
                // A successful HTTP response closes the dialog before the body is read, so a later
                // exception does not leave it showing.
                if (response.isSuccessful()) {
                    progressDoalog.dismiss();
                    Get_Admin_Admission_SummaryResponse admission_summaryResponse = response.body();
                    Boolean status = admission_summaryResponse.getStatus();
                    if (status == true) {
                        try {
                            // If reading the list throws, for example because it is null, the
                            // catch below prints the error. The previous rows, count and names
                            // then stay on screen.
                            int size = response.body().getAdmissionSummaryList().size();

                            arrayObj_class_Get_Admin_Detailed_List = new AdmissionSummaryList[size];
                            // A new list object is built here instead of clearing the old one,
                            // because the adapter created below is tied to this instance.
                            InstitutewiseArrayList = new ArrayList<AdmissionSummaryList>();

                            for (int i = 0; i < size; i++) {
                                Log.e("getAdmissionSummaryList"
                                        , "" + admission_summaryResponse.getAdmissionSummaryList().get(i).getClusterName());
                                AdmissionSummaryList innerObj_class_Get_Admin_Detailed_List = new AdmissionSummaryList();
                                innerObj_class_Get_Admin_Detailed_List.setClusterName(admission_summaryResponse.getAdmissionSummaryList().get(i).getClusterName());
                                innerObj_class_Get_Admin_Detailed_List.setInstituteName(admission_summaryResponse.getAdmissionSummaryList().get(i).getInstituteName());
                                innerObj_class_Get_Admin_Detailed_List.setTotalStudent(admission_summaryResponse.getAdmissionSummaryList().get(i).getTotalStudent());
                                innerObj_class_Get_Admin_Detailed_List.setDropout(admission_summaryResponse.getAdmissionSummaryList().get(i).getDropout());
                                innerObj_class_Get_Admin_Detailed_List.setBoys(admission_summaryResponse.getAdmissionSummaryList().get(i).getBoys());
                                innerObj_class_Get_Admin_Detailed_List.setGirls(admission_summaryResponse.getAdmissionSummaryList().get(i).getGirls());
                                innerObj_class_Get_Admin_Detailed_List.setAcademicID(admission_summaryResponse.getAdmissionSummaryList().get(i).getAcademicID());

                                innerObj_class_Get_Admin_Detailed_List.setSandboxID(admission_summaryResponse.getAdmissionSummaryList().get(i).getSandboxID());
                                innerObj_class_Get_Admin_Detailed_List.setClusterID(admission_summaryResponse.getAdmissionSummaryList().get(i).getClusterID());
                                innerObj_class_Get_Admin_Detailed_List.setInstituteID(admission_summaryResponse.getAdmissionSummaryList().get(i).getInstituteID());

                                innerObj_class_Get_Admin_Detailed_List.setStudentName(admission_summaryResponse.getAdmissionSummaryList().get(i).getStudentName());
                                innerObj_class_Get_Admin_Detailed_List.setApplicationNo(admission_summaryResponse.getAdmissionSummaryList().get(i).getApplicationNo());
                                innerObj_class_Get_Admin_Detailed_List.setEducation(admission_summaryResponse.getAdmissionSummaryList().get(i).getEducation());
                                innerObj_class_Get_Admin_Detailed_List.setMobileNo(admission_summaryResponse.getAdmissionSummaryList().get(i).getMobileNo());
                                innerObj_class_Get_Admin_Detailed_List.setStatus(admission_summaryResponse.getAdmissionSummaryList().get(i).getStatus());
                                // These are overwritten on every row, so the labels show the last
                                // row's values. For example, with three rows they come from the
                                // third.
                                str_fetch_TrainerName = admission_summaryResponse.getAdmissionSummaryList().get(i).getTrainerName();
                                str_fetch_institutename = admission_summaryResponse.getAdmissionSummaryList().get(i).getInstituteName();

                                arrayObj_class_Get_Admin_Detailed_List[i] = innerObj_class_Get_Admin_Detailed_List;

                                // Rows whose student name is null, empty or the text "null" stay in
                                // arrayObj_class_Get_Admin_Detailed_List but are left out of the
                                // visible list and the count. For example, three rows with one
                                // empty name show "Total Count : 2".
                                if (admission_summaryResponse.getAdmissionSummaryList().get(i).getStudentName() != null
                                        && !admission_summaryResponse.getAdmissionSummaryList().get(i).getStudentName().equals("null")
                                        && !admission_summaryResponse.getAdmissionSummaryList().get(i).getStudentName().equals("")) {

                                    InstitutewiseArrayList.add(innerObj_class_Get_Admin_Detailed_List);
                                }
                            }
                            // A new adapter replaces the field on every successful fetch. Later
                            // notifyDataSetChanged calls from the spinner listeners target this
                            // adapter.
                            institutewiseAdapter = new AdmissionSummaryList_InstitutewiseAdapter(DropoutListActivity.this, InstitutewiseArrayList);
                            // The count is the size of the visible list after blank names were
                            // dropped, not the size of the response.
                            admissn_countlist2_TV.setText("Total Count : " + InstitutewiseArrayList.size());
                            trainername_TV.setText(str_fetch_TrainerName);
                            instname_TV.setText(str_fetch_institutename);

                            // An empty result hides the search box and trainer row, even though
                            // the trainer and institute labels were already set above.
                            if (InstitutewiseArrayList.size() == 0) {
                                admissn_countlist2_TV.setText("Total Count : " + 0);
                                search_et.setVisibility(View.GONE);
                                Trainer_LL.setVisibility(View.GONE);
                            } else {
                                search_et.setVisibility(View.VISIBLE);
                                Trainer_LL.setVisibility(View.VISIBLE);
                            }
                            // The copy is taken after blank-name rows were dropped, so searching
                            // can only find rows that were visible.
                            originalViewStudentList = new ArrayList<>();
                            originalViewStudentList.addAll(InstitutewiseArrayList);

                            // Attaching the new adapter replaces the list view's previous adapter
                            // and shows the new rows.
                            if (InstitutewiseArrayList != null) {
                                institutewiseAdapter.notifyDataSetChanged();
                                studentList_listview.setAdapter(institutewiseAdapter);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        progressDoalog.dismiss();
                    }
                } else {
                    // For a non-2xx reply, ErrorUtils parses the error body. A message is only
                    // logged, and a toast appears only when no message could be read.
                    progressDoalog.dismiss();
                    Log.e("Entered resp else", "");
                    DefaultResponse errorResponse = ErrorUtils.parseError(response);
                    Log.e("error message", "" + errorResponse.getMsg());
                    if (errorResponse.getMsg() != null) {
                        Log.e("error message", errorResponse.getMsg());
                    } else {
                        Toast.makeText(DropoutListActivity.this, "Kindly restart your application", Toast.LENGTH_SHORT).show();
                    }
                }

            }

            // A network or conversion failure only closes the dialog. Nothing is shown to the
            // user, and the screen keeps its previous rows.
            @Override
            public void onFailure(Call<Get_Admin_Admission_SummaryResponse> call, Throwable t) {
                progressDoalog.dismiss();
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.schedule_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = 0;
        int home = android.R.id.home;
        int logout = R.id.logout_menu;

        if(home == item.getItemId()) {
            id = 1;
        }
        if(logout == item.getItemId()) {
            id = 2;
        }
        switch (id) {
            case 1:
                Intent intent3 = new Intent(getApplicationContext(), Admin_HomePage.class);
                // NEW_TASK together with CLEAR_TASK removes this screen and everything under it
                // from the stack. Back on the home page therefore cannot return here.
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent3);
                finish();
                break;
            case 2:

                final AlertDialog.Builder builder = new AlertDialog.Builder(DropoutListActivity.this);
                // The dialog cannot be dismissed by tapping outside it or pressing Back, so the
                // user must choose Yes or No.
                builder.setCancelable(false);

                builder.setTitle(R.string.alert);
                builder.setMessage("Are you sure you want to Logout?");

                //Setting message manually and performing action on button click
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Yes blanks six stored preference values. It then opens
                                // MainActivity in a cleared task and finishes this screen.
                                Class_SaveSharedPreference.setUserName(getApplicationContext(), "");
                                Class_SaveSharedPreference.setPREF_MENU_link(getApplicationContext(), "");
                                Class_SaveSharedPreference.setPrefFlagUsermanual(getApplicationContext(), "");
                                Class_SaveSharedPreference.setSupportEmail(getApplicationContext(), "");
                                Class_SaveSharedPreference.setUserMailID(getApplicationContext(), "");
                                Class_SaveSharedPreference.setSupportPhone(getApplicationContext(), "");
                                Intent intent = new Intent(DropoutListActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                //Creating dialog box
                final AlertDialog alert = builder.create();
                // The buttons are recoloured in the show listener because AlertDialog.getButton
                // only returns them after the dialog has been created and shown.
                alert.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                        nbutton.setTextColor(Color.RED);
                        Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                        pbutton.setTextColor(Color.parseColor("#004D40"));
                    }
                });
                alert.show();
                break;
        }
        // The superclass result is returned for every item, including those handled above.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes this activity first. The home page is then started in a
        // cleared task, as the up arrow does.
        super.onBackPressed();
        Intent intent3 = new Intent(getApplicationContext(), Admin_HomePage.class);
        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent3);
        finish();
    }
}
