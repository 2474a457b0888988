/*
 * Shows a filtered list of students, with filters for academic year, sandbox, cluster, institute,
 * level and status. Filter options come from tables in the local SQLite database "SIV_DB".
 * Choosing a year, sandbox, cluster or institute reloads the spinner below it, narrowed by the IDs
 * already chosen. When the screen is started with intent extras, the filter rows are hidden and
 * the IDs passed in are used for the request. A Retrofit call returns the rows, which fill the
 * list adapter, the count label, the trainer and institute labels, and a separate copy used by the
 * search box.
 */
package com.mivelor.skillinvillage;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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

public class StudentListActivity extends AppCompatActivity {

    /**
     * LL_1 and LL_2 hold the filter rows and are hidden when extras supply the IDs. Trainer_LL is
     * shown or hidden together with the search box, depending on whether there are rows to show.
     */
    LinearLayout LL_1, LL_2, Trainer_LL;

    Spinner year_SP, inst_sp, cluster_SP, sand_sp, status_SP, level_SP;
    /**
     * The selected text is sent as the status argument of the request exactly as written here, so
     * these strings must match what the server expects.
     */
    String[] statusArr = {"All", "Applicant", "Admission", "Dropout", "Rejected"};
    /**
     * Last known position of each spinner. The listeners compare the current position with it to
     * tell a real change from a repeated selection. The reload methods reapply it after they
     * replace an adapter.
     */
    int sel_sandboxsp = 0, sel_yearsp = 0, sel_clustersp = 0, sel_instsp, sel_levelsp;
    /**
     * The sp_str fields hold IDs read from the spinners and the str_rec fields hold IDs read from
     * the extras. str_selected_status stays empty until the status spinner reports its first
     * selection, and the institute and level listeners use that emptiness to hold back requests.
     */
    String sp_strsand_ID = "", str_selected_status = "", sp_stracademic_ID = "", sp_strlevel_ID = "", sp_strclust_ID = "", sp_strINST_ID = "", str_rec_sandid = "", str_rec_academicid = "", str_rec_instid = "", str_rec_clustid = "", str_rec_status = "";
    /**
     * Non-null means the screen was opened with preset IDs. Every listener checks this to decide
     * which ID set goes into the request.
     */
    Bundle extras;

    TextView admissn_countlist2_TV, instname_TV, trainername_TV;
    EditText search_et;

    /**
     * Each of these arrays is rebuilt from a cursor on every reload and backs the adapter of its
     * spinner. The single-object fields hold the item the matching listener last read.
     */
    Class_Sandbox[] arrayObj_Class_sandboxDetails2;
    Academic[] arrayObj_Class_yearDetails2;
    Academic Obj_Class_yearDetails;
    Class_Sandbox Obj_Class_sandboxDetails;

    Class_Institute[] arrayObj_Class_instituteDetails2;
    Class_Institute Obj_Class_inst;

    Class_Cluster[] arrayObj_Class_clusterDetails2;
    Class_Cluster Obj_Class_clusterDetails;

    Class_Level[] arrayObj_Class_levelDetails2;
    Class_Level Obj_Class_level;

    /**
     * Rebuilt alongside the level array whenever levels are reloaded, holding the same objects in
     * list form.
     */
    public ArrayList<Class_Level> levelArrayList;
    /**
     * Holds every row of the last successful response, including rows with no student name that
     * the visible list leaves out.
     */
    AdmissionSummaryList[] arrayObj_class_Get_Admin_Detailed_List;
    /**
     * The rows shown in the list view. Each successful response replaces it with a new list, and a
     * filter change clears it.
     */
    public ArrayList<AdmissionSummaryList> InstitutewiseArrayList = null;
    /**
     * A second list holding the same rows as the visible list. The search box passes it to the
     * adapter's filter as the full set to match against.
     */
    private ArrayList<AdmissionSummaryList> originalViewStudentList = null;

    NonScrollListView studentList_listview;
    AdmissionSummaryList_InstitutewiseAdapter institutewiseAdapter;
    Class_InternetDectector internetDectector;
    Boolean isInternetPresent = false;

    Interface_userservice userService1;


    /**
     * Trainer and institute names are overwritten for each response row, so after parsing they
     * hold the values of the last row.
     */
    String str_fetch_TrainerName = "", str_fetch_institutename = "", str_userid = "";
    public ArrayList<AdmissionSummaryList> InstitutewiseArrayList_new = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Students List");

        // Connectivity is checked once here and the result is stored in isInternetPresent.
        internetDectector = new Class_InternetDectector(getApplicationContext());
        isInternetPresent = internetDectector.isConnectingToInternet();
        userService1 = Class_ApiUtils.getUserService();
        // Empty lists and an adapter built without arguments exist before any request, so
        // listeners can clear and notify before the first response arrives.
        InstitutewiseArrayList = new ArrayList<AdmissionSummaryList>();
        institutewiseAdapter = new AdmissionSummaryList_InstitutewiseAdapter();
        originalViewStudentList = new ArrayList<AdmissionSummaryList>();
        // The user ID saved in shared preferences is sent as the first argument of every summary
        // request.
        str_userid = Class_SaveSharedPreference.getPREF_UserID(StudentListActivity.this);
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


        // Setting this adapter makes Android report the first item as selected once layout runs.
        // The status listener then sets str_selected_status to "All" and may send the first
        // request.
        ArrayAdapter statusAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinnercenterstyle, statusArr);
        statusAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
        status_SP.setAdapter(statusAdapter);


        // With extras, the IDs come from the caller. Without extras, the user picks them through
        // the spinners loaded below.
        extras = getIntent().getExtras();
        if (extras != null) {
            str_rec_sandid = extras.getString("sandID");
            str_rec_academicid = extras.getString("AcademicId");
            str_rec_clustid = extras.getString("clustId");
            str_rec_instid = extras.getString("instId");


            Log.e("str_rec_sandid", str_rec_sandid);
            Log.e("str_rec_academicid", str_rec_academicid);
            Log.e("str_rec_clustid", str_rec_clustid);
            Log.e("str_rec_instid", str_rec_instid);

            // Both filter rows are hidden, so the year, sandbox, cluster and institute spinners
            // get no adapter in this branch.
            LL_1.setVisibility(View.GONE);
            LL_2.setVisibility(View.GONE);

            // A sandbox ID of "0" means no list is requested at all. Otherwise the levels for the
            // given IDs are loaded and a first request is sent.
            if (str_rec_sandid.equals("0")) {
                search_et.setVisibility(View.GONE);
                Trainer_LL.setVisibility(View.GONE);
            } else {
                Trainer_LL.setVisibility(View.VISIBLE);
                search_et.setVisibility(View.VISIBLE);
                Update_levelid_spinner(str_rec_academicid, str_rec_sandid, str_rec_clustid, str_rec_instid);
                // At this point sp_strlevel_ID is still empty and the status is the fixed text
                // "Admission". A later level or status selection sends another request with the
                // spinner values.
                GetAdminAdmissionSummary(str_userid, str_rec_academicid, str_rec_sandid, str_rec_clustid, str_rec_instid, sp_strlevel_ID, "Admission");
            }

        } else {
            LL_1.setVisibility(View.VISIBLE);
            LL_2.setVisibility(View.VISIBLE);
            // Each method loads every row of its table. The year listener then narrows the sandbox
            // list, and the narrowing cascades down to the levels as each replaced adapter reports
            // its selection.
            uploadfromDB_Yearlist();
            uploadfromDB_Sandboxlist();
            uploadfromDB_Clusterlist();
            uploadfromDB_Instlist();
            uploadfromDB_Levellist();
        }


        // This runs after both branches. Without extras str_rec_sandid is still "", which is not
        // "0", so the trainer row and search box are shown until a response says otherwise.
        if (str_rec_sandid.equals("0")) {
            Trainer_LL.setVisibility(View.GONE);
            admissn_countlist2_TV.setText("Total Count : 0");
            search_et.setVisibility(View.GONE);
        } else {
            Trainer_LL.setVisibility(View.VISIBLE);
            search_et.setVisibility(View.VISIBLE);
        }

        // The year listener reloads the sandbox spinner for the chosen year on every selection
        // event. It resets the lower filters only when the position actually changed.
        year_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Obj_Class_yearDetails = (Academic) year_SP.getSelectedItem();
                sp_stracademic_ID = Obj_Class_yearDetails.getAcademicID();

                Log.i("selected_academicName", " : " + year_SP.getSelectedItem().toString());
                // This call comes before the position check, so even the first report at position
                // 0 replaces the unfiltered sandbox list with the sandboxes of that year.
                Update_sandboxid_tospinner(sp_stracademic_ID);

                int selected_yearsp = year_SP.getSelectedItemPosition();
                // Example: the recorded position is 0 and the user picks position 2. sel_yearsp
                // becomes 2, the rows are cleared and the lower spinners go to their first item.
                // Picking 2 again skips this block.
                if (selected_yearsp != sel_yearsp) {
                    sel_yearsp = selected_yearsp;

                    // Clears the shown rows and notifies the adapter so the list view no longer
                    // shows students from the old year.
                    InstitutewiseArrayList.clear();
                    institutewiseAdapter.notifyDataSetChanged();

                    // Moving the lower spinners to their first item makes their listeners report
                    // again, which reloads each level of the cascade.
                    sand_sp.setSelection(0);
                    cluster_SP.setSelection(0);
                    inst_sp.setSelection(0);
                    level_SP.setSelection(0);

                    trainername_TV.setText("");

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // The sandbox listener reloads the clusters of the chosen sandbox and year. When the
        // position changed, it also clears the list and resets the spinners below.
        sand_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Obj_Class_sandboxDetails = (Class_Sandbox) sand_sp.getSelectedItem();
                sp_strsand_ID = Obj_Class_sandboxDetails.getSandboxID();

                // Note the argument order: sandbox ID first, then academic ID, the reverse of the
                // later loaders.
                Update_clusterid_spinner(sp_strsand_ID, sp_stracademic_ID);

                int selected_sandboxsp = sand_sp.getSelectedItemPosition();
                if (selected_sandboxsp != sel_sandboxsp) {
                    sel_sandboxsp = selected_sandboxsp;

                    InstitutewiseArrayList.clear();
                    institutewiseAdapter.notifyDataSetChanged();

                    cluster_SP.setSelection(0);
                    inst_sp.setSelection(0);
                    level_SP.setSelection(0);
                    trainername_TV.setText("");


                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // The cluster listener reloads the institutes for the chosen year, sandbox and cluster,
        // and resets the institute and level spinners on a real change.
        cluster_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Obj_Class_clusterDetails = (Class_Cluster) cluster_SP.getSelectedItem();
                sp_strclust_ID = Obj_Class_clusterDetails.getClusterID();

                Log.e("acaid", sp_stracademic_ID);
                Log.e("sandid", sp_strsand_ID);
                Log.e("clustid", sp_strclust_ID);

                // Institutes are narrowed by all three IDs chosen above, so a cluster with no
                // matching institutes leaves the institute spinner on its previous adapter.
                uploadfromDB_InstIDspinner(sp_stracademic_ID, sp_strsand_ID, sp_strclust_ID);


                int selected_clustersp = cluster_SP.getSelectedItemPosition();
                if (selected_clustersp != sel_clustersp) {
                    sel_clustersp = selected_clustersp;

                    InstitutewiseArrayList.clear();
                    institutewiseAdapter.notifyDataSetChanged();


                    inst_sp.setSelection(0);
                    level_SP.setSelection(0);
                    trainername_TV.setText("");


                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // The institute listener reloads the levels, then sends the summary request using the
        // current level and status.
        inst_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Obj_Class_inst = (Class_Institute) inst_sp.getSelectedItem();
                sp_strINST_ID = Obj_Class_inst.getInstituteID();


                Log.e("acaid", sp_stracademic_ID);
                Log.e("sandid", sp_strsand_ID);
                Log.e("clustid", sp_strclust_ID);
                Log.e("instid", sp_strINST_ID);
                // Levels are narrowed by four IDs: academic, sandbox, cluster and institute.
                Update_levelid_spinner(sp_stracademic_ID, sp_strsand_ID, sp_strclust_ID, sp_strINST_ID);


                int selected_instsp = inst_sp.getSelectedItemPosition();
                if (selected_instsp != sel_instsp) {
                    sel_instsp = selected_instsp;

                    InstitutewiseArrayList.clear();
                    institutewiseAdapter.notifyDataSetChanged();
                    level_SP.setSelection(0);
                    trainername_TV.setText("");


                }
                // The level ID is read here because the level listener may not have reported yet
                // after its adapter was replaced. The null check covers a level spinner with no
                // adapter or no items.
                if (level_SP.getSelectedItem() != null) {
                    sp_strlevel_ID = ((Class_Level) level_SP.getSelectedItem()).getLevel_ID();
                }

                // With extras, the request uses the IDs from the caller together with the level
                // and status from the spinners.
                if (extras != null) {
                    if (str_rec_sandid.equals("0")) {
                        Trainer_LL.setVisibility(View.GONE);
                        admissn_countlist2_TV.setText("Total Count : 0");
                        search_et.setVisibility(View.GONE);
                    } else {
                        Trainer_LL.setVisibility(View.VISIBLE);
                        search_et.setVisibility(View.VISIBLE);
                        GetAdminAdmissionSummary(str_userid, str_rec_academicid, str_rec_sandid, str_rec_clustid, str_rec_instid, sp_strlevel_ID, str_selected_status);

                    }

                } else {
                    // Without extras, no request is sent until the status spinner has reported
                    // once. An empty status means that has not happened yet.
                    if (str_selected_status.equals("")) {
                        Log.e("sp_level", "empty");
                    } else if (sp_strsand_ID.equals("0")) {

                        Trainer_LL.setVisibility(View.GONE);
                        admissn_countlist2_TV.setText("Total Count : 0");
                        search_et.setVisibility(View.GONE);

                    } else {
                        Trainer_LL.setVisibility(View.VISIBLE);
                        search_et.setVisibility(View.VISIBLE);
                        // The request uses all IDs from the spinners, including the level ID read
                        // just above.
                        GetAdminAdmissionSummary(str_userid, sp_stracademic_ID, sp_strsand_ID, sp_strclust_ID, sp_strINST_ID, sp_strlevel_ID, str_selected_status);
                    }


                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // The level listener takes the level ID from the selected item and then runs the same
        // request logic as the institute listener.
        level_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Obj_Class_level = (Class_Level) level_SP.getSelectedItem();
                sp_strlevel_ID = Obj_Class_level.getLevel_ID();

                Log.e("sp_strlevel_ID", " : " + sp_strlevel_ID);

                // On a real position change, the rows from the previous level are cleared before
                // the new request fills the list again.
                int selected_levelsp = level_SP.getSelectedItemPosition();
                if (selected_levelsp != sel_levelsp) {
                    sel_levelsp = selected_levelsp;

                    InstitutewiseArrayList.clear();
                    institutewiseAdapter.notifyDataSetChanged();
                    trainername_TV.setText("");


                }

                // Same branching as the institute listener: the ID source comes from extras or
                // spinners, and a sandbox of "0" shows zero rows instead of sending a request.
                if (extras != null) {
                    if (str_rec_sandid.equals("0")) {
                        Trainer_LL.setVisibility(View.GONE);
                        admissn_countlist2_TV.setText("Total Count : 0");
                        search_et.setVisibility(View.GONE);
                    } else {
                        Trainer_LL.setVisibility(View.VISIBLE);
                        search_et.setVisibility(View.VISIBLE);
                        GetAdminAdmissionSummary(str_userid, str_rec_academicid, str_rec_sandid, str_rec_clustid, str_rec_instid, sp_strlevel_ID, str_selected_status);

                    }

                } else {

                    if (str_selected_status.equals("")) {
                        Log.e("sp_level", "empty");
                    } else if (sp_strsand_ID.equals("0")) {

                        Trainer_LL.setVisibility(View.GONE);
                        admissn_countlist2_TV.setText("Total Count : 0");
                        search_et.setVisibility(View.GONE);

                    } else {
                        Trainer_LL.setVisibility(View.VISIBLE);
                        search_et.setVisibility(View.VISIBLE);
                        GetAdminAdmissionSummary(str_userid, sp_stracademic_ID, sp_strsand_ID, sp_strclust_ID, sp_strINST_ID, sp_strlevel_ID, str_selected_status);
                    }


                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // The status listener stores the chosen status text and sends a request right away. Unlike
        // the level and institute listeners, it has no empty-status guard, because it sets the
        // status itself.
        status_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                str_selected_status = status_SP.getSelectedItem().toString();
                Log.e("str_selected_status", " : " + str_selected_status);

                // With extras, a sandbox of "0" only updates the labels. Any other sandbox sends a
                // request using the caller's IDs with the new status.
                if (extras != null) {
                    if (str_rec_sandid.equals("0")) {

                        admissn_countlist2_TV.setText("Total Count : 0");
                        search_et.setVisibility(View.GONE);
                        Trainer_LL.setVisibility(View.GONE);
                    } else {
                        Trainer_LL.setVisibility(View.VISIBLE);
                        search_et.setVisibility(View.VISIBLE);
                        GetAdminAdmissionSummary(str_userid, str_rec_academicid, str_rec_sandid, str_rec_clustid, str_rec_instid, sp_strlevel_ID, str_selected_status);
                    }

                } else {
                    // Without extras, only the literal sandbox ID "0" blocks the request.
                    if (sp_strsand_ID.equals("0")) {

                        Trainer_LL.setVisibility(View.GONE);
                        admissn_countlist2_TV.setText("Total Count : 0");
                        search_et.setVisibility(View.GONE);

                    } else {
                        Trainer_LL.setVisibility(View.VISIBLE);
                        search_et.setVisibility(View.VISIBLE);

                        GetAdminAdmissionSummary(str_userid, sp_stracademic_ID, sp_strsand_ID, sp_strclust_ID, sp_strINST_ID, sp_strlevel_ID, str_selected_status);

                    }


                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Filters the shown rows after each edit of the search box.
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Lower-casing uses the device's default locale. Text and rows are then handed to
                // the adapter's filter.
                String searchString = search_et.getText().toString().toLowerCase(Locale.getDefault());

                // The field is read at each edit, so the search always reaches the adapter created
                // by the latest response.
                institutewiseAdapter.filter(searchString, originalViewStudentList);

            }
        });


    }


    /**
     * Loads every row of the Year table into the year spinner and restores the recorded position.
     */
    public void uploadfromDB_Yearlist() {

        // The database is opened by name on each call and closed once the cursor has been read, so
        // no connection is kept between loads.
        SQLiteDatabase myDb = openOrCreateDatabase("SIV_DB", SQLiteDatabase.OPEN_READWRITE, null);
        // Creating the table if it is missing lets the query run on an empty database and return
        // zero rows.
        myDb.execSQL("CREATE TABLE IF NOT EXISTS Year(YearID VARCHAR,YearName VARCHAR);");


        int i = 0;
        Academic innerObj_Class_yearList;
        // DISTINCT * removes only rows that match in every column.
        String select_queary = "SELECT DISTINCT * FROM Year";

        Cursor cursor = myDb.rawQuery(select_queary, null);

        int count = cursor.getCount();

        Log.d("cursor count", Integer.toString(count));

        // The array is sized to the cursor count, and i advances once per row, so every slot is
        // filled.
        arrayObj_Class_yearDetails2 = new Academic[count];

        // On an empty cursor moveToFirst returns false and the loop body never runs.
        if (cursor.moveToFirst()) {
            do {
                innerObj_Class_yearList = new Academic();
                innerObj_Class_yearList.setAcademicID(cursor.getString(cursor.getColumnIndex("YearID")));
                innerObj_Class_yearList.setAcademicName(cursor.getString(cursor.getColumnIndex("YearName")));
                arrayObj_Class_yearDetails2[i] = innerObj_Class_yearList;
                Log.e("tag", "innerObj_Class_yearList" + innerObj_Class_yearList);
                Log.e("tag", "arrayObj_Class_yearDetails2" + arrayObj_Class_yearDetails2[i]);
                i = i + 1;
            }
            while (cursor.moveToNext());
        }
        myDb.close();

        // With zero rows, the spinner keeps whatever adapter it had before.
        if (count > 0) {

            ArrayAdapter year_ArrayAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_yearDetails2);
            year_ArrayAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            year_SP.setAdapter(year_ArrayAdapter);

            // The recorded position is restored only when it is inside the new list. Example:
            // sel_yearsp 3 with 2 rows skips the call and the spinner shows its first item.
            if (count > sel_yearsp) {
                year_SP.setSelection(sel_yearsp);
            }
        }


    }


    /**
     * Loads only the sandboxes of the given academic ID. It runs on each year selection.
     */
    public void Update_sandboxid_tospinner(String str_Academic_ID) {
        SQLiteDatabase myDb = openOrCreateDatabase("SIV_DB", SQLiteDatabase.OPEN_READWRITE, null);
        myDb.execSQL("CREATE TABLE IF NOT EXISTS Sandbox(SandboxName VARCHAR,SandboxID VARCHAR,AcademicID VARCHAR);");


        int i = 0;
        Class_Sandbox innerObj_Class_sandboxList;


        String select_queary = "SELECT DISTINCT * from Sandbox WHERE AcademicID=?";
        // The ID is bound as a query argument instead of being joined into the SQL text.
        Cursor cursor = myDb.rawQuery(select_queary, new String[]{String.valueOf(str_Academic_ID)});

        int count = cursor.getCount();

        Log.d("cursor year", Integer.toString(count));

        // Replacing this array also replaces the one filled by the unfiltered sandbox loader.
        arrayObj_Class_sandboxDetails2 = new Class_Sandbox[count];

        if (cursor.moveToFirst()) {
            do {
                innerObj_Class_sandboxList = new Class_Sandbox();
                innerObj_Class_sandboxList.setSandboxID(cursor.getString(cursor.getColumnIndex("SandboxID")));
                innerObj_Class_sandboxList.setSandboxName(cursor.getString(cursor.getColumnIndex("SandboxName")));
                innerObj_Class_sandboxList.setAcademicID(cursor.getString(cursor.getColumnIndex("AcademicID")));
                arrayObj_Class_sandboxDetails2[i] = innerObj_Class_sandboxList;
                Log.e("tag", "innerObj_Class_yearList" + innerObj_Class_sandboxList);
                Log.e("tag", "arrayObj_Class_sandboxDetails2" + arrayObj_Class_sandboxDetails2[i]);
                i = i + 1;
            }
            while (cursor.moveToNext());
        }
        myDb.close();

        // Setting a new adapter makes the sandbox listener report again. That reloads the
        // clusters, and the cascade continues down to the levels.
        if (count > 0) {


            ArrayAdapter sandbox_ArrayAdapter = new ArrayAdapter(this, R.layout.spinnercenterstyle, arrayObj_Class_sandboxDetails2);
            sandbox_ArrayAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            sand_sp.setAdapter(sandbox_ArrayAdapter);

            // Reapplies the last sandbox position when it is within range, so the narrowed list
            // keeps the user's earlier pick whenever that index still exists.
            if (count > sel_sandboxsp) {
                sand_sp.setSelection(sel_sandboxsp);
            }
        }

    }


    /**
     * Loads every sandbox regardless of year. It is called only at startup without extras, before
     * the year listener narrows the list.
     */
    public void uploadfromDB_Sandboxlist() {

        SQLiteDatabase myDb = openOrCreateDatabase("SIV_DB", SQLiteDatabase.OPEN_READWRITE, null);
        myDb.execSQL("CREATE TABLE IF NOT EXISTS Sandbox(SandboxName VARCHAR,SandboxID VARCHAR,AcademicID VARCHAR);");
        int i = 0;
        Class_Sandbox innerObj_Class_sandboxList;


        String select_queary = "SELECT DISTINCT * FROM Sandbox";
        Cursor cursor = myDb.rawQuery(select_queary, null);

        int count = cursor.getCount();

        // Logs the count of the unfiltered table. The loop below also logs the ID and name of each
        // row.
        Log.e("one sandboxcount", Integer.toString(count));

        arrayObj_Class_sandboxDetails2 = new Class_Sandbox[count];

        if (cursor.moveToFirst()) {
            do {
                innerObj_Class_sandboxList = new Class_Sandbox();
                innerObj_Class_sandboxList.setSandboxID(cursor.getString(cursor.getColumnIndex("SandboxID")));
                innerObj_Class_sandboxList.setSandboxName(cursor.getString(cursor.getColumnIndex("SandboxName")));
                innerObj_Class_sandboxList.setAcademicID(cursor.getString(cursor.getColumnIndex("AcademicID")));


                Log.e("one SandboxID", cursor.getString(cursor.getColumnIndex("SandboxID")));
                Log.e("one SandboxName", cursor.getString(cursor.getColumnIndex("SandboxName")));

                arrayObj_Class_sandboxDetails2[i] = innerObj_Class_sandboxList;
                i = i + 1;
            }
            while (cursor.moveToNext());
        }
        myDb.close();

        if (count > 0) {
            ArrayAdapter sandbox_ArrayAdapter = new ArrayAdapter(this, R.layout.spinnercenterstyle, arrayObj_Class_sandboxDetails2);
            sandbox_ArrayAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            sand_sp.setAdapter(sandbox_ArrayAdapter);

            if (count > sel_sandboxsp) {
                sand_sp.setSelection(sel_sandboxsp);
            }
        }

    }


    /**
     * Loads every cluster regardless of year or sandbox, for the startup case without extras.
     */
    public void uploadfromDB_Clusterlist() {

        SQLiteDatabase myDb = openOrCreateDatabase("SIV_DB", SQLiteDatabase.OPEN_READWRITE, null);
        myDb.execSQL("CREATE TABLE IF NOT EXISTS Cluster(ClusterName VARCHAR,ClusterID VARCHAR,Clust_AcademicID VARCHAR, Clust_SandboxID VARCHAR);");


        int i = 0;
        Class_Cluster innerObj_Class_ClusterList;

        String select_queary = "SELECT DISTINCT * FROM Cluster";

        Cursor cursor = myDb.rawQuery(select_queary, null);

        int count = cursor.getCount();

        Log.d("cursor Clustercount", Integer.toString(count));

        arrayObj_Class_clusterDetails2 = new Class_Cluster[count];


        if (cursor.moveToFirst()) {
            do {
                innerObj_Class_ClusterList = new Class_Cluster();
                innerObj_Class_ClusterList.setClusterID(cursor.getString(cursor.getColumnIndex("ClusterID")));
                innerObj_Class_ClusterList.setClusterName(cursor.getString(cursor.getColumnIndex("ClusterName")));
                innerObj_Class_ClusterList.setAcademicID(cursor.getString(cursor.getColumnIndex("Clust_AcademicID")));
                innerObj_Class_ClusterList.setSandboxID(cursor.getString(cursor.getColumnIndex("Clust_SandboxID")));
                // The serial number is the row index as text, for example "0", "1", "2" for three
                // rows.
                innerObj_Class_ClusterList.setSlno(String.valueOf(i));
                arrayObj_Class_clusterDetails2[i] = innerObj_Class_ClusterList;
                i = i + 1;
            }
            while (cursor.moveToNext());
        }
        myDb.close();
        if (count > 0) {


            ArrayAdapter cluster_ArrayAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_clusterDetails2);
            cluster_ArrayAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            cluster_SP.setAdapter(cluster_ArrayAdapter);

            // The recorded cluster position is reused only if the table has more rows than that
            // index.
            if (count > sel_clustersp) {
                cluster_SP.setSelection(sel_clustersp);
            }
        }

    }


    /**
     * Loads the clusters whose academic and sandbox columns match the given IDs. It runs on each
     * sandbox selection.
     */
    public void Update_clusterid_spinner(String str_SANDBOX_ID, String str_Academic_ID) {


        SQLiteDatabase myDb = openOrCreateDatabase("SIV_DB", SQLiteDatabase.OPEN_READWRITE, null);
        myDb.execSQL("CREATE TABLE IF NOT EXISTS Cluster(ClusterName VARCHAR,ClusterID VARCHAR,Clust_AcademicID VARCHAR, Clust_SandboxID VARCHAR);");


        int i = 0;
        Class_Cluster innerObj_Class_ClusterList;


        String select_queary = "SELECT DISTINCT * from Cluster WHERE Clust_AcademicID=? AND Clust_SandboxID=?";
        // Bound arguments follow the order of the placeholders: academic ID first, then sandbox
        // ID, even though the method takes them the other way round.
        Cursor cursor = myDb.rawQuery(select_queary, new String[]{String.valueOf(str_Academic_ID), String.valueOf(str_SANDBOX_ID)});

        int count = cursor.getCount();

        Log.e("cursor Clurcount_second", Integer.toString(count));

        arrayObj_Class_clusterDetails2 = new Class_Cluster[count];

        if (cursor.moveToFirst()) {
            do {
                innerObj_Class_ClusterList = new Class_Cluster();
                innerObj_Class_ClusterList.setClusterID(cursor.getString(cursor.getColumnIndex("ClusterID")));
                innerObj_Class_ClusterList.setSlno(String.valueOf(i));
                innerObj_Class_ClusterList.setClusterName(cursor.getString(cursor.getColumnIndex("ClusterName")));
                innerObj_Class_ClusterList.setAcademicID(cursor.getString(cursor.getColumnIndex("Clust_AcademicID")));
                innerObj_Class_ClusterList.setSandboxID(cursor.getString(cursor.getColumnIndex("Clust_SandboxID")));
                arrayObj_Class_clusterDetails2[i] = innerObj_Class_ClusterList;
                i = i + 1;
            }
            while (cursor.moveToNext());
        }
        myDb.close();

        // When no clusters match, the adapter is left as it was, so the cluster spinner keeps
        // showing the previous clusters.
        if (count > 0) {

            ArrayAdapter cluster_ArrayAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_clusterDetails2);
            cluster_ArrayAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            cluster_SP.setAdapter(cluster_ArrayAdapter);

            if (count > sel_clustersp) {
                cluster_SP.setSelection(sel_clustersp);
            }
        }

    }


    /**
     * Loads every institute regardless of the chosen filters, for the startup case without extras.
     */
    public void uploadfromDB_Instlist() {

        SQLiteDatabase myDb = openOrCreateDatabase("SIV_DB", SQLiteDatabase.OPEN_READWRITE, null);
        myDb.execSQL("CREATE TABLE IF NOT EXISTS Institute(InstituteName VARCHAR, InstituteID VARCHAR,Inst_AcademicID VARCHAR,Inst_ClusterID VARCHAR,Inst_SandID VARCHAR);");


        int i = 0;
        Class_Institute innerObj_Class_InstitutePayList;


        String select_queary = "SELECT DISTINCT * FROM Institute";

        Cursor cursor = myDb.rawQuery(select_queary, null);

        int count = cursor.getCount();

        Log.d("cursor Instcount", Integer.toString(count));

        arrayObj_Class_instituteDetails2 = new Class_Institute[count];

        if (cursor.moveToFirst()) {
            do {
                innerObj_Class_InstitutePayList = new Class_Institute();
                innerObj_Class_InstitutePayList.setInstituteID(cursor.getString(cursor.getColumnIndex("InstituteID")));
                innerObj_Class_InstitutePayList.setInstituteName(cursor.getString(cursor.getColumnIndex("InstituteName")));
                innerObj_Class_InstitutePayList.setAcademicID(cursor.getString(cursor.getColumnIndex("Inst_AcademicID")));
                innerObj_Class_InstitutePayList.setClusterID(cursor.getString(cursor.getColumnIndex("Inst_ClusterID")));
                innerObj_Class_InstitutePayList.setSandboxID(cursor.getString(cursor.getColumnIndex("Inst_SandID")));
                // The serial number is the row index as text, as for clusters.
                innerObj_Class_InstitutePayList.setSerialno(String.valueOf(i));

                arrayObj_Class_instituteDetails2[i] = innerObj_Class_InstitutePayList;
                i = i + 1;
            }
            while (cursor.moveToNext());
        }
        myDb.close();

        if (count > 0) {

            ArrayAdapter inst_ArrayAdapter = new ArrayAdapter(this, R.layout.spinnercenterstyle, arrayObj_Class_instituteDetails2);
            inst_ArrayAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            inst_sp.setAdapter(inst_ArrayAdapter);

            if (count > sel_instsp) {
                inst_sp.setSelection(sel_instsp);
            }

        }

    }


    /**
     * Loads the institutes matching the chosen academic, sandbox and cluster IDs. It runs on each
     * cluster selection.
     */
    public void uploadfromDB_InstIDspinner(String str_Academic_ID, String str_Sand_ID, String str_Cluster_ID) {

        SQLiteDatabase myDb = openOrCreateDatabase("SIV_DB", SQLiteDatabase.OPEN_READWRITE, null);
        myDb.execSQL("CREATE TABLE IF NOT EXISTS Institute(InstituteName VARCHAR, InstituteID VARCHAR,Inst_AcademicID VARCHAR,Inst_ClusterID VARCHAR,Inst_SandID VARCHAR);");
        int i = 0;
        Class_Institute innerObj_Class_InstitutePayList;


        String select_queary = "SELECT DISTINCT * from Institute WHERE Inst_AcademicID=? AND Inst_SandID=? AND Inst_ClusterID=?";
        // Three bound arguments in the order academic, sandbox, cluster, matching the three
        // placeholders.
        Cursor cursor = myDb.rawQuery(select_queary, new String[]{String.valueOf(str_Academic_ID), String.valueOf(str_Sand_ID), String.valueOf(str_Cluster_ID)});

        int count = cursor.getCount();

        Log.e("Instcount", Integer.toString(count));

        arrayObj_Class_instituteDetails2 = new Class_Institute[count];

        if (cursor.moveToFirst()) {
            do {
                innerObj_Class_InstitutePayList = new Class_Institute();
                innerObj_Class_InstitutePayList.setInstituteID(cursor.getString(cursor.getColumnIndex("InstituteID")));
                innerObj_Class_InstitutePayList.setInstituteName(cursor.getString(cursor.getColumnIndex("InstituteName")));
                innerObj_Class_InstitutePayList.setAcademicID(cursor.getString(cursor.getColumnIndex("Inst_AcademicID")));
                innerObj_Class_InstitutePayList.setClusterID(cursor.getString(cursor.getColumnIndex("Inst_ClusterID")));
                innerObj_Class_InstitutePayList.setSandboxID(cursor.getString(cursor.getColumnIndex("Inst_SandID")));
                innerObj_Class_InstitutePayList.setSerialno(String.valueOf(i));
                arrayObj_Class_instituteDetails2[i] = innerObj_Class_InstitutePayList;
                Log.e("abc", innerObj_Class_InstitutePayList.getInstituteName());
                i = i + 1;
            }
            while (cursor.moveToNext());
        }
        myDb.close();

        if (count > 0) {


            // A new adapter makes the institute listener report, which reloads levels and sends a
            // request.
            ArrayAdapter inst_ArrayAdapter = new ArrayAdapter(this, R.layout.spinnercenterstyle, arrayObj_Class_instituteDetails2);
            inst_ArrayAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            inst_sp.setAdapter(inst_ArrayAdapter);
            if (count > sel_instsp) {
                inst_sp.setSelection(sel_instsp);
            }

        }


    }


    /**
     * Loads every level row into both the level array and levelArrayList, then into the level
     * spinner.
     */
    public void uploadfromDB_Levellist() {

        SQLiteDatabase myDb = openOrCreateDatabase("SIV_DB", SQLiteDatabase.OPEN_READWRITE, null);
        myDb.execSQL("CREATE TABLE IF NOT EXISTS Level(Lev_AcademicID VARCHAR,Lev_SandID VARCHAR,Lev_ClusterID VARCHAR,Lev_InstituteID VARCHAR,LevelID VARCHAR,LevelName VARCHAR);");


        int i = 0;
        Class_Level innerObj_Class_levelList;


        String select_queary = "SELECT DISTINCT * FROM Level";

        Cursor cursor = myDb.rawQuery(select_queary, null);

        int count = cursor.getCount();

        Log.d("cursor levelcount", Integer.toString(count));

        arrayObj_Class_levelDetails2 = new Class_Level[count];
        // levelArrayList is recreated here, so it never mixes rows from an earlier load.
        levelArrayList = new ArrayList<Class_Level>();


        if (cursor.moveToFirst()) {
            do {
                innerObj_Class_levelList = new Class_Level();
                innerObj_Class_levelList.setAcademicID(cursor.getString(cursor.getColumnIndex("Lev_AcademicID")));
                innerObj_Class_levelList.setSandbox_ID(cursor.getString(cursor.getColumnIndex("Lev_SandID")));
                innerObj_Class_levelList.setCluster_ID(cursor.getString(cursor.getColumnIndex("Lev_ClusterID")));
                innerObj_Class_levelList.setInstitute_ID(cursor.getString(cursor.getColumnIndex("Lev_InstituteID")));
                innerObj_Class_levelList.setLevel_ID(cursor.getString(cursor.getColumnIndex("LevelID")));
                innerObj_Class_levelList.setLevel_Name(cursor.getString(cursor.getColumnIndex("LevelName")));

                arrayObj_Class_levelDetails2[i] = innerObj_Class_levelList;
                levelArrayList.add(innerObj_Class_levelList);
                i = i + 1;
            }
            while (cursor.moveToNext());
        }
        myDb.close();

        if (count > 0) {


            ArrayAdapter level_ArrayAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_levelDetails2);
            level_ArrayAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            level_SP.setAdapter(level_ArrayAdapter);

            // The recorded level position is reapplied only when the new list is long enough.
            if (count > sel_levelsp) {
                level_SP.setSelection(sel_levelsp);
            }
        }

    }


    /**
     * Loads the levels matching four IDs. It is called from the institute listener and, with
     * extras, with the caller's IDs in onCreate.
     */
    public void Update_levelid_spinner(String str_Academic_ID, String str_Sand_ID, String str_Cluster_ID, String str_Institute_ID) {
        SQLiteDatabase myDb = openOrCreateDatabase("SIV_DB", SQLiteDatabase.OPEN_READWRITE, null);
        myDb.execSQL("CREATE TABLE IF NOT EXISTS Level(Lev_AcademicID VARCHAR,Lev_SandID VARCHAR,Lev_ClusterID VARCHAR,Lev_InstituteID VARCHAR,LevelID VARCHAR,LevelName VARCHAR);");

        int i = 0;
        Class_Level innerObj_Class_levelList;


        String select_queary = "SELECT DISTINCT * from Level WHERE Lev_AcademicID=? AND Lev_SandID=? AND Lev_ClusterID=? AND Lev_InstituteID=?";
        // Four bound arguments in the same order as the placeholders: academic, sandbox, cluster,
        // institute.
        Cursor cursor = myDb.rawQuery(select_queary, new String[]{String.valueOf(str_Academic_ID), String.valueOf(str_Sand_ID), String.valueOf(str_Cluster_ID), String.valueOf(str_Institute_ID)});

        int count = cursor.getCount();

        Log.e("cursor levelcount", Integer.toString(count));

        arrayObj_Class_levelDetails2 = new Class_Level[count];
        levelArrayList = new ArrayList<Class_Level>();

        if (cursor.moveToFirst()) {
            do {
                innerObj_Class_levelList = new Class_Level();
                innerObj_Class_levelList.setAcademicID(cursor.getString(cursor.getColumnIndex("Lev_AcademicID")));
                innerObj_Class_levelList.setSandbox_ID(cursor.getString(cursor.getColumnIndex("Lev_SandID")));
                innerObj_Class_levelList.setCluster_ID(cursor.getString(cursor.getColumnIndex("Lev_ClusterID")));
                innerObj_Class_levelList.setInstitute_ID(cursor.getString(cursor.getColumnIndex("Lev_InstituteID")));
                innerObj_Class_levelList.setLevel_ID(cursor.getString(cursor.getColumnIndex("LevelID")));
                innerObj_Class_levelList.setLevel_Name(cursor.getString(cursor.getColumnIndex("LevelName")));

                arrayObj_Class_levelDetails2[i] = innerObj_Class_levelList;
                levelArrayList.add(innerObj_Class_levelList);
                i = i + 1;
            }
            while (cursor.moveToNext());
        }
        myDb.close();
        // With no matching levels, the level spinner keeps its earlier adapter, and the institute
        // listener then reads the level ID from that old selection.
        if (count > 0) {

            ArrayAdapter level_ArrayAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_levelDetails2);
            level_ArrayAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            level_SP.setAdapter(level_ArrayAdapter);

            if (count > sel_levelsp) {
                level_SP.setSelection(sel_levelsp);
            }
        }


    }


    /**
     * Requests the admission summary for the given IDs, level and status. It rebuilds the visible
     * list, the count label, the trainer and institute labels, and the search copy from the
     * response.
     */
    public void GetAdminAdmissionSummary(String str_USER_ID, String academicid, String str_Sand_ID,
                                         String str_Cluster_ID, String str_Institute_ID, String str_Lev_ID, String str_selected_status) {

        // The last argument is always the fixed text "All". Only the seven parameters of this
        // method vary between calls.
        Call<Get_Admin_Admission_SummaryResponse> call = userService1.GetAdminAdmissionSummary(str_USER_ID, academicid, str_Sand_ID,
                str_Cluster_ID, str_Institute_ID, str_Lev_ID, str_selected_status, "All");
        Log.e("call", call.request().toString());
        // A progress dialog is shown before the call is queued. Each outcome path (success, false
        // status, HTTP error, failure) dismisses it.
        final ProgressDialog progressDoalog = new ProgressDialog(StudentListActivity.this);
        progressDoalog.setTitle("Please wait....");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();

        Log.e("Institute_ID", str_Institute_ID);

        // enqueue runs the request in the background, and Retrofit on Android delivers the
        // callbacks on the main thread, so the views can be updated directly.
        call.enqueue(new Callback<Get_Admin_Admission_SummaryResponse>() {

            @Override
            public void onResponse(Call<Get_Admin_Admission_SummaryResponse> call, Response<Get_Admin_Admission_SummaryResponse> response) {
                Log.e("Entered resp", "GetAdminDetailedResponse");
                AdmissionSummaryList innerobj_Admin;
                if (response.isSuccessful()) {
                    progressDoalog.dismiss();
                    Get_Admin_Admission_SummaryResponse admission_summaryResponse = response.body();
                    // When the body reports a false status, only the dialog is dismissed and the
                    // list keeps its current rows.
                    if (admission_summaryResponse.getStatus()) {

                        // Any exception while parsing is printed and swallowed. Views updated
                        // before the exception keep their new values.
                        try {
                            Log.e("resp:", String.valueOf(admission_summaryResponse.getAdmissionSummaryList()));
                            int size = response.body().getAdmissionSummaryList().size();
                            arrayObj_class_Get_Admin_Detailed_List = new AdmissionSummaryList[size];
                            // A new list is created for each response, so the adapter built below
                            // gets only this response's rows.
                            InstitutewiseArrayList = new ArrayList<AdmissionSummaryList>();


                            // Copies the fields of each row into a new object. The loop does not
                            // run when the list is empty.
                            for (int i = 0; i < size; i++) {
                                Log.e("getAdmissionSummaryList", String.valueOf(admission_summaryResponse.getAdmissionSummaryList().get(i).getClusterName()));


                                innerobj_Admin = new AdmissionSummaryList();
                                innerobj_Admin.setClusterName(admission_summaryResponse.getAdmissionSummaryList().get(i).getClusterName());
                                innerobj_Admin.setInstituteName(admission_summaryResponse.getAdmissionSummaryList().get(i).getInstituteName());
                                innerobj_Admin.setTotalStudent(admission_summaryResponse.getAdmissionSummaryList().get(i).getTotalStudent());
                                innerobj_Admin.setDropout(admission_summaryResponse.getAdmissionSummaryList().get(i).getDropout());
                                innerobj_Admin.setBoys(admission_summaryResponse.getAdmissionSummaryList().get(i).getBoys());
                                innerobj_Admin.setGirls(admission_summaryResponse.getAdmissionSummaryList().get(i).getGirls());

                                innerobj_Admin.setAcademicID(admission_summaryResponse.getAdmissionSummaryList().get(i).getAcademicID());
                                innerobj_Admin.setSandboxID(admission_summaryResponse.getAdmissionSummaryList().get(i).getSandboxID());
                                innerobj_Admin.setClusterID(admission_summaryResponse.getAdmissionSummaryList().get(i).getClusterID());
                                innerobj_Admin.setInstituteID(admission_summaryResponse.getAdmissionSummaryList().get(i).getInstituteID());

                                innerobj_Admin.setStudentName(admission_summaryResponse.getAdmissionSummaryList().get(i).getStudentName());
                                innerobj_Admin.setApplicationNo(admission_summaryResponse.getAdmissionSummaryList().get(i).getApplicationNo());
                                innerobj_Admin.setEducation(admission_summaryResponse.getAdmissionSummaryList().get(i).getEducation());
                                innerobj_Admin.setMobileNo(admission_summaryResponse.getAdmissionSummaryList().get(i).getMobileNo());
                                innerobj_Admin.setStatus(admission_summaryResponse.getAdmissionSummaryList().get(i).getStatus());

                                arrayObj_class_Get_Admin_Detailed_List[i] = innerobj_Admin;

                                // Rows whose student name is null, empty or the text "null" stay out
                                // of the visible list, so the total count covers only named students.
                                // The array above still holds every row.
                                if (admission_summaryResponse.getAdmissionSummaryList().get(i).getStudentName() != null && !admission_summaryResponse.getAdmissionSummaryList().get(i).getStudentName().equals("null") && !admission_summaryResponse.getAdmissionSummaryList().get(i).getStudentName().equals("")) {
                                    InstitutewiseArrayList.add(innerobj_Admin);
                                }


                                // These values are overwritten on every pass. With rows A then B,
                                // the labels show B's trainer and institute. With zero rows, they
                                // keep the previous response's values.
                                str_fetch_TrainerName = admission_summaryResponse.getAdmissionSummaryList().get(i).getTrainerName();
                                str_fetch_institutename = admission_summaryResponse.getAdmissionSummaryList().get(i).getInstituteName();
                                Log.e("str_fetch_institutename", "" + str_fetch_institutename);
                                Log.e("str_fetch_TrainerName", "" + str_fetch_TrainerName);


                            }

                            // A new adapter is created for each response. The search watcher reads
                            // the field and therefore uses this one afterwards.
                            institutewiseAdapter = new AdmissionSummaryList_InstitutewiseAdapter(StudentListActivity.this, InstitutewiseArrayList);
                            Log.e("size", String.valueOf(InstitutewiseArrayList.size()));
                            Log.e("str_fetch_institutename", "" + str_fetch_institutename);
                            Log.e("str_fetch_TrainerName", "" + str_fetch_TrainerName);
                            // The count is the number of named rows. Example: 5 rows with 2
                            // unnamed gives "Total Count : 3".
                            admissn_countlist2_TV.setText("Total Count : " + InstitutewiseArrayList.size());

                            trainername_TV.setText(str_fetch_TrainerName);
                            instname_TV.setText(str_fetch_institutename);

                            // With no named rows, the search box and trainer row are hidden and
                            // the count reads zero.
                            if (InstitutewiseArrayList.size() == 0) {
                                admissn_countlist2_TV.setText("Total Count : 0");
                                search_et.setVisibility(View.GONE);
                                Trainer_LL.setVisibility(View.GONE);
                            } else {
                                Trainer_LL.setVisibility(View.VISIBLE);
                                search_et.setVisibility(View.VISIBLE);
                            }

                            // The copy is filled after the list is complete, so it holds exactly
                            // the rows the adapter starts with.
                            originalViewStudentList = new ArrayList<AdmissionSummaryList>();
                            originalViewStudentList.addAll(InstitutewiseArrayList);


                            if (InstitutewiseArrayList != null) {

                                institutewiseAdapter.notifyDataSetChanged();
                                // Attaching the new adapter replaces whatever the list view showed
                                // before.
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
                    // parse the response body …
                    DefaultResponse defaultResponse = ErrorUtils.parseError(response);
                    // The error body is parsed into a DefaultResponse. A message is only logged,
                    // while a missing message shows a toast asking the user to restart.
                    if (defaultResponse.getMsg() != null) {
                        Log.e("error message", defaultResponse.getMsg());
                    } else {

                        Toast.makeText(StudentListActivity.this, "Kindly restart your application", Toast.LENGTH_SHORT).show();

                    }

                }

            }

            // On a network failure, only the dialog is dismissed. The list, labels and count keep
            // their earlier values.
            @Override
            public void onFailure(Call<Get_Admin_Admission_SummaryResponse> call, Throwable t) {
                progressDoalog.dismiss();
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds the logout item. The home arrow comes from the action bar
        // enabled in onCreate.
        getMenuInflater().inflate(R.menu.schedule_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // The item ID is mapped to a small code first, because the switch below uses fixed cases:
        // 1 for home, 2 for logout, 0 for anything else.
        int menuitem = 0;

        if (android.R.id.home == item.getItemId()) {
            menuitem = 1;
        }
        if (R.id.logout_menu == item.getItemId()) {
            menuitem = 2;
        }


        switch (menuitem) {

            case 1:

                // Home starts Admin_HomePage in a cleared task and finishes this screen, so back
                // does not return here.
                Intent ob = new Intent(getApplicationContext(), Admin_HomePage.class);
                ob.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(ob);
                finish();
                break;

            case 2:

                // Logout asks for confirmation first. The dialog cannot be dismissed by tapping
                // outside or pressing back.
                final AlertDialog.Builder builder = new AlertDialog.Builder(StudentListActivity.this);
                builder.setCancelable(false);
                builder.setTitle(R.string.alert);
                builder.setMessage("Are you sure you want to Logout?");

                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Blanks six stored preference values before returning to the start
                        // screen.
                        Class_SaveSharedPreference.setUserName(getApplicationContext(), "");
                        Class_SaveSharedPreference.setPREF_MENU_link(getApplicationContext(), "");
                        Class_SaveSharedPreference.setPrefFlagUsermanual(getApplicationContext(), "");
                        Class_SaveSharedPreference.setSupportEmail(getApplicationContext(), "");
                        Class_SaveSharedPreference.setUserMailID(getApplicationContext(), "");
                        Class_SaveSharedPreference.setSupportPhone(getApplicationContext(), "");
                        // Starting MainActivity with these flags clears the task, so earlier
                        // screens cannot be reached with back after logout.
                        Intent obj = new Intent(StudentListActivity.this, MainActivity.class);
                        obj.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(obj);
                        finish();


                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();


                    }
                });

                final AlertDialog alert = builder.create();
                // The button colours are set in the show listener because the dialog's buttons
                // exist only once it is being shown.
                alert.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface arg0) {
                        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED);
                        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#004D40"));
                    }
                });
                alert.show();

                break;


        }

        // The superclass handler still runs for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() is called after the default back handling, so this screen is ended even if the
        // default handling did not end it.
        finish();
    }


}
