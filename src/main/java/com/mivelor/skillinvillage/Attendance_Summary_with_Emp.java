/*
 * Shows a per-employee attendance summary for one year, sandbox, cluster and institute over a date
 * range, fetched from a remote service and narrowed by a search box. Four spinners are filled from
 * tables in the local SIV_DB database. Picking a year refills the sandbox spinner for that year, a
 * sandbox refills the clusters, a cluster refills the institutes, and every institute selection
 * requests the summary. The selected IDs, the last seen spinner positions and the date strings are
 * shared fields that the loaders, listeners and date setters all read and write. onCreate
 * registers the listeners before running the loaders, so the adapters the loaders install feed
 * that chain.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mivelor.skillinvillage.adapter.AttendanceSummaryListAdapterDetailed;
import com.mivelor.skillinvillage.model.Academic;
import com.mivelor.skillinvillage.model.Class_Cluster;
import com.mivelor.skillinvillage.model.Class_Institute;
import com.mivelor.skillinvillage.model.Class_Sandbox;
import com.mivelor.skillinvillage.model.DefaultResponse;
import com.mivelor.skillinvillage.model.ErrorUtils;
import com.mivelor.skillinvillage.model.GetAttendanceDetailedResponse;
import com.mivelor.skillinvillage.model.LstAttendanceSummaryDetailed;
import com.mivelor.skillinvillage.remote.Class_ApiUtils;
import com.mivelor.skillinvillage.remote.Interface_userservice;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Attendance_Summary_with_Emp extends AppCompatActivity  {
    //EditText
    EditText etSearch;

    //TextView
    static TextView startdate_TV;
    /**
     * These three labels are wired in onCreate to relaunch this screen with an empty intent.
     */
    TextView takenid,nottakenid,pendingid;
    TextView enddate_TV;
    TextView attendanceCount_TV;

    //Adapter
    AttendanceSummaryListAdapterDetailed attendanceSummaryListAdapter;
    /** The request last sent; a newer one cancels it, so its reply can't replace the newer rows. */
    Call<GetAttendanceDetailedResponse> call_detailed;

    //Spinners and their data
    Spinner year_SP,sand_sp,cluster_SP,Inst_SP;
    String[] yearArr = {"2021", "2020","2019"};
    String[] sandArr = {"Hubli","Nizamabad", "AandraPradesh"};
    String[] clusterArr = {"Dharwad-Rural","Hubli-Rural", "Navalgunda","Shirahatti","Shiggaon","Ron"};
    Class_InternetDectector internetDectector;
    Interface_userservice userService1;
    Academic Obj_Class_yearDetails;
    /**
     * Each loader replaces the matching array with a new one sized to its query, so the array
     * always holds the rows of the spinner's latest adapter.
     */
    Academic[] arrayObj_Class_yearDetails2;
    Class_Sandbox Obj_Class_sandboxDetails;
    Class_Sandbox[] arrayObj_Class_sandboxDetails2;
    Class_Cluster Obj_Class_clusterDetails;
    Class_Cluster[] arrayObj_Class_clusterDetails2;
    Class_Institute Obj_Class_instituteDetails;
    Class_Institute[] arrayObj_Class_instituteDetails2;
    /**
     * Rebuilt on each successful response and filled with the same row objects that go into
     * AttendanceArrayList.
     */
    LstAttendanceSummaryDetailed[] arrayObj_class_Get_Admin_Detailed_List;

    //Listview
    NonScrollListView listview_attendacelist_1;


    //Selected IDs
    String sp_strsand_ID = "",sp_stracademic_ID = "",sp_strclust_ID = "",sp_strInst_ID;
    String str_rec_sandid = "",str_rec_academicid = "",str_rec_clustid = "";


    /**
     * Static, so these values outlive one instance of the activity. A relaunch without extras,
     * such as from the three count labels, keeps the dates left by the previous instance. The
     * received strings go to the service, while the display strings use the locale's medium date
     * format.
     */
    static String str_receivedstartdate = "",str_receivedenddate = "";
    static String str_startdate_display = "",str_enddate_display = "";
    Boolean isInternetPresent = false;
    /**
     * Last position seen for each spinner. The listeners compare the new position against it to
     * tell a real change from a repeated callback. The loaders overwrite it with the index of the
     * row whose ID equals the held selected ID, so the restore step reselects that row.
     */
    int sel_sandboxsp=0,sel_yearsp = 0,sel_clustersp=0,sel_Inst_sp = 0;
    /**
     * Replaced by a new list on each successful response; the spinner listeners clear it whenever
     * a position really changes.
     */
    public ArrayList<LstAttendanceSummaryDetailed> AttendanceArrayList = null;
    private ArrayList<LstAttendanceSummaryDetailed> originalViewAttendanceList = null;
    /**
     * Read from shared preferences in onCreate and sent as the first argument of every summary
     * request.
     */
    String str_userid="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance__summary_with__emp);

        // The up arrow arrives in onOptionsItemSelected as android.R.id.home, which opens the
        // summary list screen in a cleared task instead of simply popping back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Attendance Overview");

        internetDectector = new Class_InternetDectector(getApplicationContext());
        isInternetPresent = internetDectector.isConnectingToInternet();
        userService1 = Class_ApiUtils.getUserService();
        // Empty list and adapter placeholders, so the search watcher and the spinner listeners
        // have objects to call before the first response replaces them.
        AttendanceArrayList = new ArrayList<>();
        attendanceSummaryListAdapter=new AttendanceSummaryListAdapterDetailed();
        originalViewAttendanceList = new ArrayList<>();


        str_userid = Class_SaveSharedPreference.getPREF_UserID(this);

        takenid=findViewById(R.id.takenid);
        nottakenid=findViewById(R.id.nottakenid);
        pendingid=findViewById(R.id.pendingid);
        startdate_TV = findViewById(R.id.startdate_TV);
        enddate_TV = findViewById(R.id.enddate_TV);
        attendanceCount_TV = findViewById(R.id.attendanceCount_TV);


        year_SP=findViewById(R.id.year_SP);
        sand_sp=findViewById(R.id.sand_sp);
        cluster_SP=findViewById(R.id.cluster_SP);
        Inst_SP=findViewById(R.id.Inst_SP);

        listview_attendacelist_1 = findViewById(R.id.listview_attendacelist_1);
        etSearch = findViewById(R.id.etSearch);

        // Extras carry the filters and dates chosen on the screen that opened this one. Without
        // them no request is sent, the search box is hidden and the select prompt is shown.
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            sp_strsand_ID = extras.getString("sp_strsand_ID");
            sp_stracademic_ID = extras.getString("sp_stracademic_ID");
            sp_strclust_ID = extras.getString("sp_strclust_ID");
            sp_strInst_ID = extras.getString("sp_strInst_ID");
            str_receivedstartdate=extras.getString("str_receivedstartdate");
            str_receivedenddate=extras.getString("str_receivedenddate");

            Log.e("str_rec_sandid", sp_strsand_ID);
            Log.e("str_rec_academicid", sp_stracademic_ID);
            Log.e("str_rec_clustid", sp_strclust_ID);
            Log.e("str_rec_instid", sp_strInst_ID);
            Log.e("str_receivedstartdate", str_receivedstartdate);
            Log.e("str_receivedenddate", str_receivedenddate);

            // With sandbox ID "0" no request is sent from here, and the search box stays hidden
            // until a response brings rows.
            if(sp_strsand_ID.equals("0")){
                etSearch.setVisibility(View.GONE);
            }else {
                etSearch.setVisibility(View.VISIBLE);
                // Uses the passed IDs and dates as they are, before any spinner has been filled
                // from the database.
                GetAttendanceSummary(str_userid,sp_strsand_ID,sp_stracademic_ID,sp_strclust_ID,sp_strInst_ID, str_receivedstartdate,  str_receivedenddate);
            }
        } else {
            etSearch.setVisibility(View.GONE);
            Toast.makeText(this, "Kindly select the data", Toast.LENGTH_SHORT).show();
        }


        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Abstract Method of TextWatcher Interface.
                String text = etSearch.getText().toString().toLowerCase(Locale.getDefault());
                // Filters against originalViewAttendanceList, the untouched copy of the last
                // response, so deleting characters brings rows back. Both this field and
                // attendanceSummaryListAdapter are read on every keystroke, so the objects
                // replaced by each response are the ones used.
                attendanceSummaryListAdapter.filter(text, originalViewAttendanceList);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                // Abstract Method of TextWatcher Interface.
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Abstract Method of TextWatcher Interface.
            }
        });

        // All three labels start a fresh copy of this screen with no extras, so onCreate takes its
        // no-extras branch: the search box is hidden and the prompt toast appears.
        takenid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Attendance_Summary_with_Emp.this, Attendance_Summary_with_Emp.class);
                startActivity(intent);
            }
        });
        nottakenid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Attendance_Summary_with_Emp.this, Attendance_Summary_with_Emp.class);
                startActivity(intent);
            }
        });
        pendingid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Attendance_Summary_with_Emp.this, Attendance_Summary_with_Emp.class);
                startActivity(intent);
            }
        });

        //Year Spinner
        year_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // getSelectedItem returns the Academic object held by the adapter, so the ID comes
                // from the loaded database row and not from the shown text.
                Obj_Class_yearDetails=(Academic)year_SP.getSelectedItem();
                sp_stracademic_ID=Obj_Class_yearDetails.getAcademicID();
                Log.i("selected_academicName"," : "+year_SP.getSelectedItem().toString());

                // Runs on every year callback, not only on a change. The sandbox spinner gets the
                // sandboxes of this year, and that new adapter in turn fires the sandbox listener.
                Update_sandboxid_tospinner( sp_stracademic_ID);

                //DropDown to Change Selection by Selected Item
                int s_pos=year_SP.getSelectedItemPosition();
                // Only a real position change clears the rows and sends the lower spinners back to
                // their first entry. Example: sel_yearsp is 0 and the user picks the second year,
                // so s_pos is 1; sel_yearsp becomes 1, the list is emptied and sandbox, cluster
                // and institute go to position 0. A repeated callback for position 1 leaves them
                // alone.
                if (s_pos != sel_yearsp){
                    sel_yearsp = s_pos;
                    AttendanceArrayList.clear();
                    attendanceSummaryListAdapter.notifyDataSetChanged();
                    sand_sp.setSelection(0);
                    cluster_SP.setSelection(0);
                    Inst_SP.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //Sandbox Spinner
        sand_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Get the selected item text from ItemSelectedEvent
                //Finding item across spinner
                Obj_Class_sandboxDetails= (Class_Sandbox) sand_sp.getSelectedItem();
                // The sandbox ID is taken from the selected Class_Sandbox object, the same way as
                // the year ID above.
                sp_strsand_ID=Obj_Class_sandboxDetails.getSandboxID();

                // Filters clusters by this sandbox and by whatever year ID is held at this moment.
                // The refilled cluster spinner then fires the cluster listener.
                Update_clusterid_spinner(sp_strsand_ID,sp_stracademic_ID);

                //DropDown to Change Selection by Selected Item
                int s_pos=sand_sp.getSelectedItemPosition();
                // Same change test as the year spinner, one level down: cluster and institute go
                // back to their first entry while the year is kept.
                if (s_pos != sel_sandboxsp){
                    sel_sandboxsp = s_pos;
                    AttendanceArrayList.clear();
                    attendanceSummaryListAdapter.notifyDataSetChanged();
                    cluster_SP.setSelection(0);
                    Inst_SP.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //Cluster Spinner
        cluster_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Get the selected item text from ItemSelectedEvent
                //Finding item across spinner
                Obj_Class_clusterDetails= (Class_Cluster)cluster_SP.getSelectedItem();
                sp_strclust_ID=Obj_Class_clusterDetails.getClusterID();

                Log.e("acaid",sp_stracademic_ID);
                Log.e("sandid",sp_strsand_ID);
                Log.e("clustid",sp_strclust_ID);
                // Loads only the institutes that match all three IDs. Replacing that adapter fires
                // the institute listener, which sends the request.
                uploadfromDB_InstIDspinner(sp_stracademic_ID,sp_strsand_ID,sp_strclust_ID);

                //DropDown to Change Selection by Selected Item
                int s_pos=cluster_SP.getSelectedItemPosition();
                // A change of cluster resets only the institute spinner and clears the shown rows.
                if (s_pos != sel_clustersp){
                    sel_clustersp = s_pos;
                    AttendanceArrayList.clear();
                    attendanceSummaryListAdapter.notifyDataSetChanged();
                    Inst_SP.setSelection(0);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //Institute Spinner
        Inst_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Get the selected item text from ItemSelectedEvent
                //InstituteName
                Obj_Class_instituteDetails= (Class_Institute)Inst_SP.getSelectedItem();
                // This institute ID, together with the three IDs above and the stored dates, forms
                // the full request.
                sp_strInst_ID=Obj_Class_instituteDetails.getInstituteID();

                Log.e("acaid",sp_stracademic_ID);
                Log.e("sandid",sp_strsand_ID);
                Log.e("clustid",sp_strclust_ID);
                Log.e("instid",sp_strInst_ID);

                // With year ID "0" no request is sent, but the position check below still runs.
                if(sp_stracademic_ID.equals("0")){
                    Log.e("no data","no data found");
                }else {
                    Log.e("startdate",str_receivedstartdate);
                    Log.e("end date",str_receivedenddate);
                    // This runs on every institute callback, including the automatic one after its
                    // adapter is replaced. The list therefore refreshes once the chain settles; each
                    // fetch cancels the one still in flight, such as the one started in onCreate.
                    GetAttendanceSummary(str_userid,sp_strsand_ID,sp_stracademic_ID,sp_strclust_ID,sp_strInst_ID,str_receivedstartdate,str_receivedenddate); //InstituteWise Attendance summary
                }


                //DropDown to Change Selection by Selected Item
                int s_pos=Inst_SP.getSelectedItemPosition();
                // The rows are cleared after the request has started. The reply builds a new list
                // of its own, so this clearing only empties what was shown before.
                if (s_pos != sel_Inst_sp){
                    sel_Inst_sp = s_pos;
                    AttendanceArrayList.clear();
                    attendanceSummaryListAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //Load Year, Sandbox, Cluster and Institute
        uploadfromDB_Yearlist(); //Year
        uploadfromDB_Sandboxlist(); //Sandbox
        uploadfromDB_Clusterlist();
        uploadfromDB_Instlist();


    }

    /**
     * Sets both dates to today without sending a request. The request strings are built by hand
     * with no zero padding: 5 March 2021 gives "2021-3-5", while the two setters below give
     * "2021-03-05". Calendar.MONTH counts from 0, which is why one is added.
     */
    public void setcurrentdate()
    {
        final Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        month = month + 1;
        str_receivedstartdate = ""+year+"-"+month+"-"+day;
        Log.e("str_receivedstartdate..", str_receivedstartdate);
        str_receivedenddate = ""+year+"-"+month+"-"+day;
        Log.e("str_receivedenddate..", str_receivedenddate);

        // Both display strings format the same instant, so start and end show the same day.
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        str_startdate_display = dateFormat.format(cal.getTime());
        str_enddate_display = dateFormat.format(cal.getTime());

        startdate_TV.setText(str_startdate_display);
        enddate_TV.setText(str_enddate_display);
    }
    /**
     * Takes the picked start date, shows it in the medium locale format and stores it as
     * yyyy-MM-dd for the request, so 5 March 2021 becomes "2021-03-05". It then fetches again with
     * the current end date unless the year ID is "0".
     */
    public void setReceivedstartDate(Calendar setmycalendar)
    {
        java.text.DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        startdate_TV.setText(dateFormat.format(setmycalendar.getTime()));
        str_startdate_display = dateFormat.format(setmycalendar.getTime());
        Log.e("receiveddate_tv...", dateFormat.format(setmycalendar.getTime()));
        str_receivedstartdate = new SimpleDateFormat("yyyy-MM-dd").format(setmycalendar.getTime());
        Log.e("strivedstartdate..", str_receivedstartdate);
        final DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
        Log.e("outputFormat..", String.valueOf(outputFormat));

        if(sp_stracademic_ID.equals("0")) {

        }else {
            GetAttendanceSummary(str_userid,sp_strsand_ID,sp_stracademic_ID,sp_strclust_ID,sp_strInst_ID,str_receivedstartdate,str_receivedenddate);
        }
    }
    /**
     * Counterpart of setReceivedstartDate for the end date. The new request pairs this end date
     * with the start string currently held.
     */
    public void setReceivedEndDate(Calendar setmycalendar)
    {
        java.text.DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        enddate_TV.setText(dateFormat.format(setmycalendar.getTime()));
        str_enddate_display = dateFormat.format(setmycalendar.getTime());
        Log.e("receiveddate_tv...", dateFormat.format(setmycalendar.getTime()));
        str_receivedenddate = new SimpleDateFormat("yyyy-MM-dd").format(setmycalendar.getTime());
        Log.e("strivedstartdate..", str_receivedenddate);

        final DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
        Log.e("outputFormat..", String.valueOf(outputFormat));

        if(sp_stracademic_ID.equals("0")) {

        }else {
            GetAttendanceSummary(str_userid,sp_strsand_ID,sp_stracademic_ID,sp_strclust_ID,sp_strInst_ID,str_receivedstartdate,str_receivedenddate);
        }
    }


    //Year
    public void uploadfromDB_Yearlist()   {
        // Each loader opens the app's private SIV_DB database, reads from it, and closes it before
        // building its adapter.
        SQLiteDatabase myDB = openOrCreateDatabase("SIV_DB",
                MODE_PRIVATE, null);
        // DISTINCT over every column drops only rows that are identical in all columns; two rows
        // with the same ID but different names both stay.
        String ExistingYearDetails = "SELECT DISTINCT * FROM Year";
        // Creating the table when it is absent lets the query run on a fresh database and return
        // zero rows instead of failing.
        myDB.execSQL("CREATE TABLE IF NOT EXISTS Year(YearID VARCHAR,YearName VARCHAR);");

        Cursor cursor = myDB.rawQuery(ExistingYearDetails, null);
        int cnt_Item = cursor.getCount();
        Log.d("cursor count", Integer.toString(cnt_Item));
        int i = 0;

        // Sized from the cursor count, so index i fills each slot exactly once as the cursor walks
        // the rows.
        arrayObj_Class_yearDetails2 = new Academic[cnt_Item];
        if (cursor.moveToFirst()) {

            do {
                Academic Inner_class_Get_Year= new Academic();

                Inner_class_Get_Year.setAcademicID(cursor.getString(cursor.getColumnIndex("YearID")));
                Inner_class_Get_Year.setAcademicName(cursor.getString(cursor.getColumnIndex("YearName")));

                arrayObj_Class_yearDetails2[i] = Inner_class_Get_Year;
                // The chosen ID (at start, the one passed in) keeps its entry selected.
                if (Inner_class_Get_Year.getAcademicID().equals(sp_stracademic_ID)) sel_yearsp = i;
                Log.e("tag", "innerObj_Class_yearList" + Inner_class_Get_Year);
                Log.e("tag", "arrayObj_Class_yearDetails2" + arrayObj_Class_yearDetails2[i]);
                i = i + 1;
            } while (cursor.moveToNext());

        }
        myDB.close();
        // With no rows the spinner keeps whatever adapter it had before. The guard below skips a
        // saved position past the end of a shorter list; for example, sel_yearsp 4 with only 3
        // rows leaves the spinner's default position.
        if (cnt_Item > 0) {
            ArrayAdapter<Academic> dataAdapter = new ArrayAdapter<Academic>(this.getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_yearDetails2);

            dataAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            year_SP.setAdapter(dataAdapter);
            // Restore the previous selection
            if (cnt_Item > sel_yearsp)
                year_SP.setSelection(sel_yearsp);
        }
    }

    //Sandbox
    public void Update_sandboxid_tospinner(String sp_stracademic_ID)   {
        SQLiteDatabase myDB = openOrCreateDatabase("SIV_DB",
                MODE_PRIVATE, null);
        // The parameter shadows the field of the same name, so the filter uses the year passed in.
        // The selection match below still compares against the sp_strsand_ID field.
        String ExistingSandboxDetails = "SELECT DISTINCT * from Sandbox WHERE AcademicID=?";
        myDB.execSQL("CREATE TABLE IF NOT EXISTS Sandbox(SandboxName VARCHAR,SandboxID VARCHAR,AcademicID VARCHAR);");

        // String.valueOf turns a null ID into the text "null", which is then bound as an ordinary
        // value and matches only a row holding that text.
        Cursor cursor = myDB.rawQuery(ExistingSandboxDetails, new String[]{String.valueOf(sp_stracademic_ID)});
        int cnt_Item = cursor.getCount();
        Log.d("cursor year", Integer.toString(cnt_Item));
        int i = 0;

        arrayObj_Class_sandboxDetails2 = new Class_Sandbox[cnt_Item];
        if (cursor.moveToFirst()) {


            do {
                Class_Sandbox Inner_class_Get_Sandbox= new Class_Sandbox();

                Inner_class_Get_Sandbox.setSandboxID(cursor.getString(cursor.getColumnIndex("SandboxID")));
                Inner_class_Get_Sandbox.setSandboxName(cursor.getString(cursor.getColumnIndex("SandboxName")));
                Inner_class_Get_Sandbox.setAcademicID(cursor.getString(cursor.getColumnIndex("AcademicID")));

                arrayObj_Class_sandboxDetails2[i] = Inner_class_Get_Sandbox;
                // Records the index of the currently held sandbox ID so the restore below
                // reselects it in the filtered list.
                if (Inner_class_Get_Sandbox.getSandboxID().equals(sp_strsand_ID)) sel_sandboxsp = i;
                Log.e("tag", "innerObj_Class_yearList" + Inner_class_Get_Sandbox);
                Log.e("tag", "arrayObj_Class_yearDetails2" + arrayObj_Class_sandboxDetails2[i]);
                i = i + 1;
            } while (cursor.moveToNext());

        }
        myDB.close();
        // When this year has no sandboxes, the earlier sandbox adapter stays in place.
        if (cnt_Item > 0) {
            ArrayAdapter<Class_Sandbox> dataAdapter = new ArrayAdapter<Class_Sandbox>(this, R.layout.spinnercenterstyle, arrayObj_Class_sandboxDetails2);

            dataAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            sand_sp.setAdapter(dataAdapter);
            // Restore the previous selection
            if (cnt_Item > sel_sandboxsp)
                sand_sp.setSelection(sel_sandboxsp);

        }

    }

    /**
     * Loads every sandbox regardless of year. It is called from onCreate, before the year callback
     * replaces this list with the sandboxes of the chosen year.
     */
    public void uploadfromDB_Sandboxlist()   {
        SQLiteDatabase myDB = openOrCreateDatabase("SIV_DB",
                MODE_PRIVATE, null);
        String ExistingSandboxDetails = "SELECT DISTINCT * FROM Sandbox";
        myDB.execSQL("CREATE TABLE IF NOT EXISTS Sandbox(SandboxName VARCHAR,SandboxID VARCHAR,AcademicID VARCHAR);");

        Cursor cursor = myDB.rawQuery(ExistingSandboxDetails, null);
        int cnt_Item = cursor.getCount();
        Log.e("one sandboxcount", Integer.toString(cnt_Item));
        int i = 0;

        arrayObj_Class_sandboxDetails2 = new Class_Sandbox[cnt_Item];
        if (cursor.moveToFirst()) {


            do {
                Class_Sandbox Inner_class_Get_Sandbox= new Class_Sandbox();

                Inner_class_Get_Sandbox.setSandboxID(cursor.getString(cursor.getColumnIndex("SandboxID")));
                Inner_class_Get_Sandbox.setSandboxName(cursor.getString(cursor.getColumnIndex("SandboxName")));
                Inner_class_Get_Sandbox.setAcademicID(cursor.getString(cursor.getColumnIndex("AcademicID")));


                Log.e("one SandboxID", cursor.getString(cursor.getColumnIndex("SandboxID")));
                Log.e("one SandboxName", cursor.getString(cursor.getColumnIndex("SandboxName")));

                arrayObj_Class_sandboxDetails2[i] = Inner_class_Get_Sandbox;
                // Same index capture as in the filtered sandbox loader, so the sandbox passed in
                // is reselected in the full list.
                if (Inner_class_Get_Sandbox.getSandboxID().equals(sp_strsand_ID)) sel_sandboxsp = i;

                i = i + 1;
            } while (cursor.moveToNext());

        }

        myDB.close();
        if (cnt_Item > 0) {
            ArrayAdapter<Class_Sandbox> dataAdapter = new ArrayAdapter<Class_Sandbox> (this, R.layout.spinnercenterstyle, arrayObj_Class_sandboxDetails2);
            dataAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            sand_sp.setAdapter(dataAdapter);
            // Restore the previous selection
            if (cnt_Item > sel_sandboxsp){
                sand_sp.setSelection(sel_sandboxsp);
            }

        }


    }

    //Cluster
    public void uploadfromDB_Clusterlist()   {
        // Fills the cluster spinner with every stored cluster across all years and sandboxes; the
        // sandbox callback narrows it later.
        SQLiteDatabase myDB = openOrCreateDatabase("SIV_DB",
                MODE_PRIVATE, null);
        String ExistingClusterDetails = "SELECT DISTINCT * FROM Cluster";
        myDB.execSQL("CREATE TABLE IF NOT EXISTS Cluster(ClusterName VARCHAR,ClusterID VARCHAR,Clust_AcademicID VARCHAR, Clust_SandboxID VARCHAR);");

        Cursor cursor = myDB.rawQuery(ExistingClusterDetails, null);
        int cnt_Item = cursor.getCount();
        Log.d("cursor Clustercount", Integer.toString(cnt_Item));
        int i = 0;

        arrayObj_Class_clusterDetails2 = new Class_Cluster[cnt_Item];
        if (cursor.moveToFirst()) {


            do {
                Class_Cluster Inner_class_Get_Cluster= new Class_Cluster();

                Inner_class_Get_Cluster.setClusterID(cursor.getString(cursor.getColumnIndex("ClusterID")));
                Inner_class_Get_Cluster.setClusterName(cursor.getString(cursor.getColumnIndex("ClusterName")));
                Inner_class_Get_Cluster.setAcademicID(cursor.getString(cursor.getColumnIndex("Clust_AcademicID")));
                Inner_class_Get_Cluster.setSandboxID(cursor.getString(cursor.getColumnIndex("Clust_SandboxID")));
                // Slno holds the row index as text, "0" for the first row.
                Inner_class_Get_Cluster.setSlno(String.valueOf(i));

                arrayObj_Class_clusterDetails2[i] = Inner_class_Get_Cluster;
                // Keeps the index of the held cluster ID for the restore below.
                if (Inner_class_Get_Cluster.getClusterID().equals(sp_strclust_ID)) sel_clustersp = i;

                i = i + 1;
            } while (cursor.moveToNext());

        }

        myDB.close();
        if (cnt_Item > 0) {
            ArrayAdapter<Class_Cluster> dataAdapter = new ArrayAdapter<Class_Cluster> (getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_clusterDetails2);
            dataAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            cluster_SP.setAdapter(dataAdapter);
            // Restore the previous selection
            if (cnt_Item > sel_clustersp) {
                cluster_SP.setSelection(sel_clustersp);
            }


        }


    }
    /**
     * Both parameters shadow the fields, so the query binds the IDs passed in: year first, then
     * sandbox, matching the order of the placeholders. The cluster match still uses the
     * sp_strclust_ID field.
     */
    public void Update_clusterid_spinner(String sp_strsand_ID,String sp_stracademic_ID)   {
        SQLiteDatabase myDB = openOrCreateDatabase("SIV_DB",
                MODE_PRIVATE, null);
        String ExistingClusterDetails = "SELECT DISTINCT * from Cluster WHERE Clust_AcademicID=? AND Clust_SandboxID=?";
        myDB.execSQL("CREATE TABLE IF NOT EXISTS Cluster(ClusterName VARCHAR,ClusterID VARCHAR,Clust_AcademicID VARCHAR, Clust_SandboxID VARCHAR);");

        Cursor cursor = myDB.rawQuery(ExistingClusterDetails, new String[]{String.valueOf(sp_stracademic_ID), String.valueOf(sp_strsand_ID)});
        int cnt_Item = cursor.getCount();
        Log.e("cursor Clurcount_second", Integer.toString(cnt_Item));
        int i = 0;

        arrayObj_Class_clusterDetails2 = new Class_Cluster[cnt_Item];
        if (cursor.moveToFirst()) {


            do {
                Class_Cluster Inner_class_Get_Cluster= new Class_Cluster();

                Inner_class_Get_Cluster.setClusterID(cursor.getString(cursor.getColumnIndex("ClusterID")));
                Inner_class_Get_Cluster.setSlno(String.valueOf(i));
                Inner_class_Get_Cluster.setClusterName(cursor.getString(cursor.getColumnIndex("ClusterName")));
                Inner_class_Get_Cluster.setAcademicID(cursor.getString(cursor.getColumnIndex("Clust_AcademicID")));
                Inner_class_Get_Cluster.setSandboxID(cursor.getString(cursor.getColumnIndex("Clust_SandboxID")));

                arrayObj_Class_clusterDetails2[i] = Inner_class_Get_Cluster;
                if (Inner_class_Get_Cluster.getClusterID().equals(sp_strclust_ID)) sel_clustersp = i;

                i = i + 1;
            } while (cursor.moveToNext());

        }

        myDB.close();
        // Unlike the other loaders, this one installs the adapter even when there are no rows, so
        // a sandbox without clusters shows an empty cluster spinner.
        ArrayAdapter<Class_Cluster> dataAdapter = new ArrayAdapter<Class_Cluster> (getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_clusterDetails2);
        dataAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
        cluster_SP.setAdapter(dataAdapter);
        // Restore the previous selection
        if (cnt_Item > sel_clustersp) {
            cluster_SP.setSelection(sel_clustersp);
        }
        if (cnt_Item == 0) {
            // No clusters for this sandbox and year: none of another sandbox's institutes stay
            // listed either.
            Inst_SP.setAdapter(new ArrayAdapter<Class_Institute>(getApplicationContext(), R.layout.spinnercenterstyle, new Class_Institute[0]));
        }


    }

    //Institute
    public void uploadfromDB_Instlist()   {
        // Fills the institute spinner with every stored institute; the cluster callback later
        // narrows it to one cluster.
        SQLiteDatabase myDB = openOrCreateDatabase("SIV_DB",
                MODE_PRIVATE, null);
        String ExistingInstiDetails = "SELECT DISTINCT * FROM Institute";
        myDB.execSQL("CREATE TABLE IF NOT EXISTS Institute(InstituteName VARCHAR, InstituteID VARCHAR,Inst_AcademicID VARCHAR,Inst_ClusterID VARCHAR,Inst_SandID VARCHAR);");

        Cursor cursor = myDB.rawQuery(ExistingInstiDetails, null);
        int cnt_Item = cursor.getCount();
        Log.d("cursor Instcount", Integer.toString(cnt_Item));
        int i = 0;

        arrayObj_Class_instituteDetails2 = new Class_Institute[cnt_Item];
        if (cursor.moveToFirst()) {


            do {
                Class_Institute Inner_class_Get_Institute= new Class_Institute();

                Inner_class_Get_Institute.setInstituteID(cursor.getString(cursor.getColumnIndex("InstituteID")));
                Inner_class_Get_Institute.setInstituteName(cursor.getString(cursor.getColumnIndex("InstituteName")));
                Inner_class_Get_Institute.setAcademicID(cursor.getString(cursor.getColumnIndex("Inst_AcademicID")));
                Inner_class_Get_Institute.setClusterID(cursor.getString(cursor.getColumnIndex("Inst_ClusterID")));
                Inner_class_Get_Institute.setSandboxID(cursor.getString(cursor.getColumnIndex("Inst_SandID")));

                // Serialno holds the row index as text, the same way Slno does for clusters.
                Inner_class_Get_Institute.setSerialno(String.valueOf(i));

                arrayObj_Class_instituteDetails2[i] = Inner_class_Get_Institute;
                // sp_strInst_ID stays null when no extras were given, and equals(null) returns
                // false, so sel_Inst_sp keeps its earlier value.
                if (Inner_class_Get_Institute.getInstituteID().equals(sp_strInst_ID)) sel_Inst_sp = i;


                i = i + 1;
            } while (cursor.moveToNext());

        }

        myDB.close();
        if (cnt_Item > 0) {
            ArrayAdapter<Class_Institute> dataAdapter = new ArrayAdapter<Class_Institute> (getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_instituteDetails2);
            dataAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            Inst_SP.setAdapter(dataAdapter);
            // Restore the previous selection
            if (cnt_Item > sel_Inst_sp) {
                Inst_SP.setSelection(sel_Inst_sp);
            }
        }

    }
    /**
     * All three parameters shadow fields. The placeholders take year, sandbox and cluster in that
     * order, and the institute match uses the sp_strInst_ID field. With no matching rows the
     * institute spinner keeps its previous adapter.
     */
    public void uploadfromDB_InstIDspinner(String sp_stracademic_ID,String sp_strsand_ID,String sp_strclust_ID)   {
        SQLiteDatabase myDB = openOrCreateDatabase("SIV_DB",
                MODE_PRIVATE, null);
        String ExistingInstiDetails = "SELECT DISTINCT * from Institute WHERE Inst_AcademicID=? AND Inst_SandID=? AND Inst_ClusterID=?";
        myDB.execSQL("CREATE TABLE IF NOT EXISTS Institute(InstituteName VARCHAR, InstituteID VARCHAR,Inst_AcademicID VARCHAR,Inst_ClusterID VARCHAR,Inst_SandID VARCHAR);");

        Cursor cursor = myDB.rawQuery(ExistingInstiDetails, new String[]{String.valueOf(sp_stracademic_ID), String.valueOf(sp_strsand_ID), String.valueOf(sp_strclust_ID)});
        int cnt_Item = cursor.getCount();
        Log.e("Instcount", Integer.toString(cnt_Item));
        int i = 0;

        arrayObj_Class_instituteDetails2 = new Class_Institute[cnt_Item];
        if (cursor.moveToFirst()) {


            do {
                Class_Institute Inner_class_Get_Institute= new Class_Institute();

                Inner_class_Get_Institute.setInstituteID(cursor.getString(cursor.getColumnIndex("InstituteID")));
                Inner_class_Get_Institute.setInstituteName(cursor.getString(cursor.getColumnIndex("InstituteName")));
                Inner_class_Get_Institute.setAcademicID(cursor.getString(cursor.getColumnIndex("Inst_AcademicID")));
                Inner_class_Get_Institute.setClusterID(cursor.getString(cursor.getColumnIndex("Inst_ClusterID")));
                Inner_class_Get_Institute.setSandboxID(cursor.getString(cursor.getColumnIndex("Inst_SandID")));
                Inner_class_Get_Institute.setSerialno(String.valueOf(i));

                arrayObj_Class_instituteDetails2[i] = Inner_class_Get_Institute;
                if (Inner_class_Get_Institute.getInstituteID().equals(sp_strInst_ID)) sel_Inst_sp = i;
                Log.e("abc",Inner_class_Get_Institute.getInstituteName());

                i = i + 1;
            } while (cursor.moveToNext());

        }

        myDB.close();
        if (cnt_Item > 0) {
            ArrayAdapter<Class_Institute> dataAdapter = new ArrayAdapter<Class_Institute> (getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_instituteDetails2);
            dataAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            // Installing this adapter leads to the institute listener's callback, which sends the
            // summary request.
            Inst_SP.setAdapter(dataAdapter);
            // Restore the previous selection
            if (cnt_Item > sel_Inst_sp) {
                Inst_SP.setSelection(sel_Inst_sp);
            }
        }

    }


    //InstituteName Listview
    public void GetAttendanceSummary(String str_userid,String sp_strsand_ID,String sp_stracademic_ID,String sp_strclust_ID,String sp_strInst_ID,String str_receivedstartdate1,String str_receivedenddate1) {
        // The parameters shadow the fields, so the request carries exactly the values passed in,
        // with the two dates as the last arguments.
        Call<GetAttendanceDetailedResponse> call = userService1.GetAttendanceDetailed(str_userid,sp_strsand_ID,sp_stracademic_ID,sp_strclust_ID,sp_strInst_ID,str_receivedstartdate1,str_receivedenddate1);
        // Cancelling the earlier call makes Retrofit report it through that call's onFailure,
        // which dismisses the dialog that call opened.
        if (call_detailed != null) {
            call_detailed.cancel();
        }
        call_detailed = call;
        // Each request creates its own dialog and its callback holds it, so a reply dismisses only
        // the dialog its own request opened.
        final ProgressDialog progressDoalog = new ProgressDialog(this);
        progressDoalog.setTitle("Please wait....");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();
        Log.e("call", call.request().toString());

        call.enqueue(new Callback<GetAttendanceDetailedResponse>() {
            @Override
            public void onResponse(Call<GetAttendanceDetailedResponse> call, Response<GetAttendanceDetailedResponse> response) {
                Log.e("Entered resp", "GetAttendanceSummary");
                // A 2xx reply with status false only dismisses the dialog, leaving the current
                // rows, count and adapter as they were.
                if (response.isSuccessful()) {
                    Log.e("resp", new Gson().toJson(response.body()));
                    progressDoalog.dismiss();
                    GetAttendanceDetailedResponse obj_class_getAttendanceDetailedResponse=response.body();
                    if (obj_class_getAttendanceDetailedResponse.getStatus()) {
                        // The size is read once here, while getLstAttendanceSummary is read again
                        // for each copied field.
                        int size = response.body().getLstAttendanceSummary().size();

                        arrayObj_class_Get_Admin_Detailed_List = new LstAttendanceSummaryDetailed[size];
                        AttendanceArrayList = new ArrayList<>();

                        // Loop through the array elements
                        for (int i = 0; i < size; i++) {
                            // Copies six fields into a fresh object for each row. Example: a reply
                            // with 3 rows yields 3 new objects, placed both in the array and in
                            // the new list.
                            LstAttendanceSummaryDetailed inner_class_InstSummary = new LstAttendanceSummaryDetailed();
                            inner_class_InstSummary.setTaken(obj_class_getAttendanceDetailedResponse.getLstAttendanceSummary().get(i).getTaken());
                            inner_class_InstSummary.setNotTaken(obj_class_getAttendanceDetailedResponse.getLstAttendanceSummary().get(i).getNotTaken());
                            inner_class_InstSummary.setPending(obj_class_getAttendanceDetailedResponse.getLstAttendanceSummary().get(i).getPending());
                            inner_class_InstSummary.setTotalSchedules(obj_class_getAttendanceDetailedResponse.getLstAttendanceSummary().get(i).getTotalSchedules());
                            inner_class_InstSummary.setEmployeeName(obj_class_getAttendanceDetailedResponse.getLstAttendanceSummary().get(i).getEmployeeName());
                            inner_class_InstSummary.setInstituteName(obj_class_getAttendanceDetailedResponse.getLstAttendanceSummary().get(i).getInstituteName());


                            arrayObj_class_Get_Admin_Detailed_List[i] = inner_class_InstSummary; // Add details to the Saved list
                            AttendanceArrayList.add(inner_class_InstSummary);
                            Log.e("SummaryList", String.valueOf(obj_class_getAttendanceDetailedResponse.getLstAttendanceSummary().get(i).getTaken()));
                        }
                        Log.e("size",String.valueOf(AttendanceArrayList.size()));

                        // A new adapter over the new list. It reaches the list view only at the
                        // end, after the count and the search box visibility are set.
                        attendanceSummaryListAdapter = new AttendanceSummaryListAdapterDetailed(Attendance_Summary_with_Emp.this,AttendanceArrayList);
                        // Shows the row count; a reply with 12 employees gives "Total count : 12".
                        attendanceCount_TV.setText("Total count : " + AttendanceArrayList.size());

                        // An empty result hides the search box, since there is nothing to filter.
                        if (AttendanceArrayList.size()==0){
                            etSearch.setVisibility(View.GONE);
                        }else {
                            etSearch.setVisibility(View.VISIBLE);
                        }

                        // A new list for each response, holding the same row objects as
                        // AttendanceArrayList.
                        originalViewAttendanceList = new ArrayList<LstAttendanceSummaryDetailed>();
                        originalViewAttendanceList.addAll(AttendanceArrayList);

                        if (AttendanceArrayList != null) {
                            attendanceSummaryListAdapter.notifyDataSetChanged();
                            // Setting the new adapter on the list view is what replaces the rows
                            // shown on screen.
                            listview_attendacelist_1.setAdapter(attendanceSummaryListAdapter);
                        }

                    } else {
                        progressDoalog.dismiss();
                    }
                } else {
                    // An unsuccessful HTTP reply: ErrorUtils turns the error body into a
                    // DefaultResponse. A message is only logged, while a missing message shows the
                    // restart toast.
                    progressDoalog.dismiss();
                    Log.e("Entered resp else", "");

                    DefaultResponse obj_defaultResponse = ErrorUtils.parseError(response);
                    if(obj_defaultResponse.getMsg() != null) {
                        Log.e("error message", obj_defaultResponse.getMsg());
                    }else {
                        Toast.makeText(Attendance_Summary_with_Emp.this, "Kindly restart your application", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Network errors and cancelled calls both land here. Only the dialog is dismissed,
                // so the rows from the last good reply stay on screen.
                progressDoalog.dismiss();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Inflates schedule_menu; its logout_menu item is handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.schedule_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //menu for main_menu

        int logout_menu = R.id.logout_menu;
        // Resource IDs are compared with if statements and turned into a small case number. Any
        // other item keeps 0, matches no case and is passed only to the superclass.
        int case_value = 0;

        if (android.R.id.home == item.getItemId()) {
            case_value = 1;
        }
        if (logout_menu == item.getItemId()) {
            case_value = 2;
        }

        switch (case_value) {
            case 1:
                Intent intent1 = new Intent(getApplicationContext(), Attendance_SummaryList.class);
                // The new task replaces the whole back stack, and this screen is finished as well.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);
                finish();
                break;
            case 2:
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Not cancelable, so the dialog closes only through Yes or No.
                builder.setCancelable(false);
                builder.setTitle(R.string.alert);
                builder.setMessage("Are you sure you want to Logout?");

                builder.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                // Blanks six stored preference values before leaving.
                                Class_SaveSharedPreference.setUserName(getApplicationContext(), "");
                                Class_SaveSharedPreference.setPREF_MENU_link(getApplicationContext(), "");
                                Class_SaveSharedPreference.setPrefFlagUsermanual(getApplicationContext(), "");
                                Class_SaveSharedPreference.setSupportEmail(getApplicationContext(), "");
                                Class_SaveSharedPreference.setUserMailID(getApplicationContext(), "");
                                Class_SaveSharedPreference.setSupportPhone(getApplicationContext(), "");
                                Intent intent = new Intent(Attendance_Summary_with_Emp.this, MainActivity.class);
                                // Starting MainActivity in a cleared task removes this screen and
                                // the ones under it, so Back can't return here.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }).setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                final AlertDialog alert = builder.create();
                // Button colours are set in the show listener because getButton only returns the
                // buttons once the dialog is shown.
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
        // The superclass result is returned for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity. The summary list is then started in a
        // cleared task, so Back from this screen lands there.
        super.onBackPressed();
        Intent intent1 = new Intent(getApplicationContext(), Attendance_SummaryList.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent1);
        finish();

    }
}
