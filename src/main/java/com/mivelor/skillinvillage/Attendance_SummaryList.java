/*
 * Shows attendance summary counts for a filter chosen through four cascading spinners and a
 * start/end date range, and lets the user open a detailed view with the same filter. The spinners
 * hold an academic year, sandbox, cluster and institute. Their items come from tables in the local
 * SQLite database SIV_DB: picking a year reloads the sandboxes for it, picking a sandbox reloads
 * the clusters for that sandbox and year, and picking a cluster reloads the institutes matching
 * all three. Choosing an institute or a date sends the user ID, the filter IDs and both dates to
 * the remote GetAttendanceSummary service through Retrofit. A successful reply replaces the rows
 * of the list view and the total count. The selected IDs, remembered spinner positions and date
 * strings are fields shared by every listener, so each handler reads whatever the earlier handlers
 * left there.
 */
package com.mivelor.skillinvillage;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mivelor.skillinvillage.adapter.AttendanceSummaryListAdapter;
import com.mivelor.skillinvillage.model.Academic;
import com.mivelor.skillinvillage.model.AttendanceSummaryList;
import com.mivelor.skillinvillage.model.Class_Cluster;
import com.mivelor.skillinvillage.model.Class_Institute;
import com.mivelor.skillinvillage.model.Class_Sandbox;
import com.mivelor.skillinvillage.model.DefaultResponse;
import com.mivelor.skillinvillage.model.ErrorUtils;
import com.mivelor.skillinvillage.model.Get_Attendance_SummaryResponse;
import com.mivelor.skillinvillage.remote.Class_ApiUtils;
import com.mivelor.skillinvillage.remote.Interface_userservice;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Attendance_SummaryList extends AppCompatActivity {

    /**
     * Filter spinners in cascade order: year, then sandbox, cluster and institute. Each spinner's
     * listener refills the next one down.
     */
    Spinner year_SP, sand_sp, cluster_SP, Inst_SP;
    /**
     * IDs of the items currently selected in the four spinners, sent to the service and to the
     * detail screen. The institute ID has no initializer, so it is null until the institute
     * spinner first reports a selection; the others start as empty strings.
     */
    String sp_strsand_ID = "", sp_stracademic_ID = "", sp_strclust_ID = "", sp_strInst_ID;
    String str_rec_sandid = "", str_rec_academicid = "", str_rec_clustid = "";
    /**
     * Last spinner positions seen by each listener. A listener clears the summary rows and resets
     * the lower spinners only when the new position differs from the stored one. The loaders
     * reapply these positions when they put a fresh adapter on a spinner, if the new list is long
     * enough.
     */
    int sel_sandboxsp = 0, sel_yearsp = 0, sel_clustersp = 0, sel_Inst_sp = 0;
    /**
     * Items backing the spinner adapters; each loader replaces its array with a new one sized to
     * its query's row count.
     */
    Academic[] arrayObj_Class_yearDetails2;
    Class_Sandbox[] arrayObj_Class_sandboxDetails2;
    Class_Cluster[] arrayObj_Class_clusterDetails2;
    Class_Institute[] arrayObj_Class_instituteDetails2;
    /**
     * Last item read from each spinner by its listener, kept only to pull out the ID.
     */
    Academic Obj_Class_yearDetails;
    Class_Sandbox Obj_Class_sandboxDetails;
    Class_Cluster Obj_Class_clusterDetails;
    Class_Institute Obj_Class_instituteDetails;
    /**
     * Rows of the last successful reply, in the same order as AttendanceArrayList.
     */
    AttendanceSummaryList[] arrayObj_class_Get_Admin_Detailed_List;
    /**
     * Created empty in onCreate so listeners can notify it before any reply, then replaced by a
     * new adapter over the fresh rows on every successful reply.
     */
    AttendanceSummaryListAdapter attendanceSummaryListAdapter;
    /** The request last sent; a newer one cancels it, so its reply can't replace the newer rows. */
    Call<Get_Attendance_SummaryResponse> call_summary;
    /**
     * Rows shown in the list view; a successful reply assigns a new list, and a filter change
     * clears the current one.
     */
    public ArrayList<AttendanceSummaryList> AttendanceArrayList = null;
    /**
     * Copy of the rows of the last successful reply, kept beside the shown list.
     */
    private ArrayList<AttendanceSummaryList> originalViewAttendanceList = null;
    NonScrollListView listview_attendacelist_1;
    Class_InternetDectector internetDectector;
    Interface_userservice userService1;
    /**
     * Computed once in onCreate and not refreshed afterwards.
     */
    Boolean isInternetPresent = false;
    String str_userid = "";
    /**
     * Dates sent to the service as year-month-day text. Being static, they are shared by every
     * instance of this activity, and each onCreate resets both to today through setcurrentdate.
     */
    static String str_receivedstartdate = "", str_receivedenddate = "";
    /**
     * Static, so it points at the view of the most recently created instance of this activity.
     */
    static TextView startdate_TV ;
    TextView enddate_TV, detailed_TV, pendingid, takenid, nottakenid, attendanceCount_TV;

    /**
     * Medium-style, locale-dependent texts shown in the date fields; the service gets the other
     * pair of strings.
     */
    static String str_startdate_display = "";
    static String str_enddate_display = "";

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.attendance__summary_list);
        // The up arrow enabled here reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Attendance Overview");

        internetDectector = new Class_InternetDectector(getApplicationContext());
        isInternetPresent = internetDectector.isConnectingToInternet();
        // Retrofit service used by GetAttendanceSummary for every request.
        userService1 = Class_ApiUtils.getUserService();

        AttendanceArrayList = new ArrayList<AttendanceSummaryList>();
        attendanceSummaryListAdapter = new AttendanceSummaryListAdapter();
        originalViewAttendanceList = new ArrayList<AttendanceSummaryList>();

        // User ID read from shared preferences, sent as the first argument of every summary
        // request.
        str_userid = Class_SaveSharedPreference.getPREF_UserID(Attendance_SummaryList.this);

        takenid = findViewById(R.id.takenid);
        nottakenid = findViewById(R.id.nottakenid);
        pendingid = findViewById(R.id.pendingid);
        startdate_TV = findViewById(R.id.startdate_TV);
        enddate_TV = findViewById(R.id.enddate_TV);
        attendanceCount_TV = findViewById(R.id.attendanceCount_TV);


        year_SP = findViewById(R.id.year_SP);
        sand_sp = findViewById(R.id.sand_sp);
        cluster_SP = findViewById(R.id.cluster_SP);
        Inst_SP = findViewById(R.id.Inst_SP);

        listview_attendacelist_1 = findViewById(R.id.listview_attendacelist_1);
        detailed_TV = findViewById(R.id.detailed_TV);
        // Must run after startdate_TV and enddate_TV are found, since it writes the initial dates
        // into them.
        setcurrentdate();



        startdate_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picker opens on today's date rather than on the date already chosen.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);


                // DatePicker months are zero-based, as are GregorianCalendar's, so year, month and
                // day pass straight into the calendar.
                DatePickerDialog dialog = new DatePickerDialog(Attendance_SummaryList.this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {

                        // getting selected date in calender obj
                        GregorianCalendar c = new GregorianCalendar(year, month, day);

                        // creating dialog to get max date and
                        DatePickerDialog datePicker1 = new DatePickerDialog(Attendance_SummaryList.this, this, year, month, day);
                        datePicker1.getDatePicker().setMaxDate(System.currentTimeMillis());

                        // Updates the shown and sent start date, then requests a new summary if a
                        // year is set.
                        setReceivedstartDate(c);

                    }
                }, year, month, day);
                // Dates after the current moment cannot be picked, so the range never reaches into
                // the future.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
            }
        });

        // Mirrors the start date field, but the chosen date becomes the end of the range.
        enddate_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog dialog = new DatePickerDialog(Attendance_SummaryList.this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {

                        // getting selected date in calender obj
                        GregorianCalendar c = new GregorianCalendar(year, month, day);

                        // creating dialog to get max date and
                        DatePickerDialog datePicker1 = new DatePickerDialog(Attendance_SummaryList.this, this, year, month, day);
                        datePicker1.getDatePicker().setMaxDate(System.currentTimeMillis());

                        // Updates the shown and sent end date, then requests a new summary if a
                        // year is set.
                        setReceivedEndDate(c);

                    }
                }, year, month, day);
                // As with the start date, picking is capped at the current moment.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
            }
        });


        detailed_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only a sandbox ID of exactly "0" blocks the detail screen; the initial empty ID
                // passes this check.
                if (sp_strsand_ID.equals("0")) {
                    Toast.makeText(Attendance_SummaryList.this, "Please select the data", Toast.LENGTH_SHORT).show();
                } else {
                    // The detail screen gets the four filter IDs and both service dates, each
                    // under a key equal to its field name here.
                    Intent i = new Intent(Attendance_SummaryList.this, Attendance_Summary_with_Emp.class);
                    i.putExtra("sp_stracademic_ID", sp_stracademic_ID);
                    i.putExtra("sp_strsand_ID", sp_strsand_ID);
                    i.putExtra("sp_strclust_ID", sp_strclust_ID);
                    i.putExtra("sp_strInst_ID", sp_strInst_ID);

                    i.putExtra("str_receivedstartdate", str_receivedstartdate);
                    i.putExtra("str_receivedenddate", str_receivedenddate);

                    startActivity(i);
                }

            }
        });



        year_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The cast holds because the year spinner's adapter is built from Academic items
                // in uploadfromDB_Yearlist.
                Obj_Class_yearDetails = (Academic) year_SP.getSelectedItem();
                sp_stracademic_ID = Obj_Class_yearDetails.getAcademicID();
                Log.i("selected_academicName", " : " + year_SP.getSelectedItem().toString());
                // Refilling the sandbox spinner first means the reset below applies to this year's
                // own sandboxes. The refill reapplies the stored sandbox position, and the reset
                // then moves it to the first item when the year changed.
                Update_sandboxid_tospinner(sp_stracademic_ID);

                int int_sel_yearsp = year_SP.getSelectedItemPosition();
                // Example: stored position 0, the user picks the second year at position 1. The
                // positions differ, so the rows are cleared, 1 is stored, and the lower spinners
                // go back to their first item. Picking the same year again skips this block.
                if (int_sel_yearsp != sel_yearsp) {
                    sel_yearsp = int_sel_yearsp;
                    /* clear the previous selection from arraylist*/
                    AttendanceArrayList.clear();
                    attendanceSummaryListAdapter.notifyDataSetChanged();
                    sand_sp.setSelection(0);
                    cluster_SP.setSelection(0);
                    Inst_SP.setSelection(0);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        sand_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                Obj_Class_sandboxDetails = (Class_Sandbox) sand_sp.getSelectedItem();
                sp_strsand_ID = Obj_Class_sandboxDetails.getSandboxID();
                // Clusters are matched on both sandbox and year, so the year ID must already have
                // been stored by the year listener.
                Update_clusterid_spinner(sp_strsand_ID, sp_stracademic_ID);

                int int_selected_sandboxsp = sand_sp.getSelectedItemPosition();
                // Same change test as for the year: only a new sandbox position clears the rows
                // and resets the cluster and institute spinners.
                if (int_selected_sandboxsp != sel_sandboxsp) {
                    sel_sandboxsp = int_selected_sandboxsp;
                    /* clear the previous selection from arraylist*/
                    AttendanceArrayList.clear();
                    attendanceSummaryListAdapter.notifyDataSetChanged();
                    cluster_SP.setSelection(0);
                    Inst_SP.setSelection(0);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        cluster_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                Obj_Class_clusterDetails = (Class_Cluster) cluster_SP.getSelectedItem();
                // The cluster ID stored here is the one sent with the next summary request and the
                // detail screen.
                sp_strclust_ID = Obj_Class_clusterDetails.getClusterID();
                Log.e("acaid", sp_stracademic_ID);
                Log.e("sandid", sp_strsand_ID);
                Log.e("clustid", sp_strclust_ID);
                // Institutes are matched on year, sandbox and cluster together, using the IDs the
                // upper listeners stored.
                uploadfromDB_InstIDspinner(sp_stracademic_ID, sp_strsand_ID, sp_strclust_ID);
                int int_selected_clustersp = cluster_SP.getSelectedItemPosition();
                if (int_selected_clustersp != sel_clustersp) {
                    sel_clustersp = int_selected_clustersp;
                    /* clear the previous selection from arraylist*/
                    AttendanceArrayList.clear();
                    attendanceSummaryListAdapter.notifyDataSetChanged();
                    Inst_SP.setSelection(0);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        Inst_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The institute ID is stored on every selection, so the request below always uses
                // the current institute.
                Obj_Class_instituteDetails = (Class_Institute) Inst_SP.getSelectedItem();
                sp_strInst_ID = Obj_Class_instituteDetails.getInstituteID();
                Log.e("acaid", sp_stracademic_ID);
                Log.e("sandid", sp_strsand_ID);
                Log.e("clustid", sp_strclust_ID);
                Log.e("instid", sp_strInst_ID);

                int int_selected_instsp = Inst_SP.getSelectedItemPosition();
                if (int_selected_instsp != sel_Inst_sp) {
                    // Rows are cleared only when the position changed; the request below then
                    // replaces them once its reply arrives.
                    sel_Inst_sp = int_selected_instsp;
                    /* clear the previous selection from arraylist*/
                    AttendanceArrayList.clear();
                    attendanceSummaryListAdapter.notifyDataSetChanged();

                }

                // The request goes out on every institute selection event, whether or not the
                // position changed, but never while the year ID is "0". Before any year is
                // reported the ID is still the empty string, which passes this check.
                if (!sp_stracademic_ID.equals("0")) {
                    GetAttendanceSummary(str_userid, sp_strsand_ID, sp_stracademic_ID, sp_strclust_ID,
                            sp_strInst_ID, str_receivedstartdate, str_receivedenddate);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // The listeners are set above before these loaders attach adapters, so the selections the
        // spinners report after loading pass through them and start the cascading refills. These
        // first loads read every row of each table, unfiltered.
        uploadfromDB_Yearlist();
        uploadfromDB_Sandboxlist();
        uploadfromDB_Clusterlist();
        uploadfromDB_Instlist();

    }

    /**
     * Sets both dates to today. The service strings are built by concatenation without zero
     * padding, so month index 2 and day 5 give year-3-5, while the pickers later produce
     * year-03-05 through SimpleDateFormat. The calendar month is zero-based, hence the +1.
     */
    public void setcurrentdate(){

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        str_receivedstartdate = year + "-" + (month + 1) + "-" + day;
        Log.e("str_receivedstartdate..",""+str_receivedstartdate);

        str_receivedenddate = year + "-" + (month + 1) + "-" + day;
        Log.e("str_receivedenddate..",""+str_receivedenddate);


        // Display texts use the device locale's medium date style, the same style the pickers
        // write.
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        str_startdate_display = dateFormat.format(calendar.getTime());
        str_enddate_display = dateFormat.format(calendar.getTime());
        startdate_TV.setText(str_startdate_display);
        enddate_TV.setText(str_enddate_display);


    }

    /**
     * Formats the picked date twice: in medium style for the text field and as yyyy-MM-dd for the
     * service. It then refetches with the stored end date unchanged, so a start date later than
     * the end date is sent as it is.
     */
    public void setReceivedstartDate(Calendar cal) {

        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        startdate_TV.setText(dateFormat.format(cal.getTime()));
        str_startdate_display =dateFormat.format(cal.getTime());

        Log.e("receiveddate_tv...", dateFormat.format(cal.getTime()));

        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");

        // This padded string replaces the unpadded one that setcurrentdate wrote.
        str_receivedstartdate = outputFormat.format(cal.getTime());
        Log.e("strivedstartdate..", str_receivedstartdate);

        outputFormat = new SimpleDateFormat("dd-MM-yyyy");
        Log.e("outputFormat..", String.valueOf(outputFormat));

        // Like the institute listener, this skips the request only when the year ID is "0".
        if(!sp_stracademic_ID.equals("0")) {
            GetAttendanceSummary(str_userid, sp_strsand_ID, sp_stracademic_ID, sp_strclust_ID,
                    sp_strInst_ID, str_receivedstartdate, str_receivedenddate);
        }
    }

    /**
     * Counterpart of setReceivedstartDate for the end of the range. The request pairs the new end
     * date with the stored start date.
     */
    public void setReceivedEndDate(Calendar cal) {

        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        enddate_TV.setText(dateFormat.format(cal.getTime()));

        str_enddate_display = dateFormat.format(cal.getTime());
        Log.e("receiveddate_tv...", dateFormat.format(cal.getTime()));

        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        str_receivedenddate = outputFormat.format(cal.getTime());
        Log.e("strivedstartdate..", str_receivedenddate);

        outputFormat = new SimpleDateFormat("dd-MM-yyyy");
        Log.e("outputFormat..", String.valueOf(outputFormat));

        if(!sp_stracademic_ID.equals("0")) {
            GetAttendanceSummary(str_userid, sp_strsand_ID, sp_stracademic_ID, sp_strclust_ID,
                    sp_strInst_ID, str_receivedstartdate, str_receivedenddate);
        }
    }

    /**
     * Loads every year into the year spinner. Creating the table first lets the query run on a
     * database where the table was never written. DISTINCT drops rows that repeat in every column.
     */
    public void uploadfromDB_Yearlist() {
        int int_order = 0;
        SQLiteDatabase myDB = openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);

        String CREATE_YEAR_TABLE = "CREATE TABLE IF NOT EXISTS Year(YearID VARCHAR,YearName VARCHAR);";
        myDB.execSQL(CREATE_YEAR_TABLE);
        Cursor cursor = myDB.rawQuery("SELECT DISTINCT * FROM Year", null);

        // The array is sized from the count before iterating, so each cursor row fills the slot at
        // int_order, from 0 up to count minus one.
        int row_count = cursor.getCount();
        Log.d("cursor count", Integer.toString(row_count));

        arrayObj_Class_yearDetails2 = new Academic[row_count];
        // moveToFirst is false on an empty result, which leaves a zero-length array.
        if (cursor.moveToFirst()) {
            do {

                Academic Obj_Class_yearList = new Academic();
                Obj_Class_yearList.setAcademicID(cursor.getString(cursor.getColumnIndex("YearID")));
                Obj_Class_yearList.setAcademicName(cursor.getString(cursor.getColumnIndex("YearName")));
                arrayObj_Class_yearDetails2[int_order] = Obj_Class_yearList;

                Log.e("tag", "innerObj_Class_yearList" + Obj_Class_yearList);
                Log.e("tag", "arrayObj_Class_yearDetails2" + arrayObj_Class_yearDetails2[int_order]);
                int_order = int_order + 1;
            } while (cursor.moveToNext());
        }
        // All values are copied into objects before the database is closed.
        myDB.close();

        // With no rows no adapter is set, so the year listener never runs and no academic ID is
        // stored.
        if (row_count > 0) {
            // ArrayAdapter shows each item's toString text in the spinner.
            ArrayAdapter<Academic> Arr_Adp_Class_catDetails = new ArrayAdapter<Academic>(
                    getApplicationContext(), R.layout.spinnercenterstyle,
                    arrayObj_Class_yearDetails2);

            Arr_Adp_Class_catDetails
                    .setDropDownViewResource(R.layout.spinnercenterstyle);
            year_SP.setAdapter(Arr_Adp_Class_catDetails);

            // Restores the remembered position only if the new list still has it. For example, a
            // stored position of 3 with 2 rows leaves the adapter's default first item.
            if (row_count > sel_yearsp) {
                year_SP.setSelection(sel_yearsp);
            }


        }
    }

    /**
     * Refills the sandbox spinner with sandboxes whose AcademicID equals the chosen year. The year
     * ID is bound as a query parameter rather than joined into the SQL.
     */
    public void Update_sandboxid_tospinner(String Ac_selected) {
        SQLiteDatabase myDB = openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);

        String CREATE_SANDBOX_TABLE = "CREATE TABLE IF NOT EXISTS Sandbox(SandboxName VARCHAR,SandboxID VARCHAR,AcademicID VARCHAR);";
        myDB.execSQL(CREATE_SANDBOX_TABLE);
        Cursor cursor = myDB.rawQuery("SELECT DISTINCT * from Sandbox WHERE AcademicID=?",
                new String[]{String.valueOf(Ac_selected)});

        int int_order = 0;

        int row_count_update = cursor.getCount();
        Log.d("cursor year", Integer.toString(row_count_update));

        arrayObj_Class_sandboxDetails2 = new Class_Sandbox[row_count_update];

        if (cursor.moveToFirst()) {
            do {
                Class_Sandbox Obj_Class_sandboxList = new Class_Sandbox();

                Obj_Class_sandboxList.setSandboxID(cursor.getString(cursor.getColumnIndex("SandboxID")));
                Obj_Class_sandboxList.setSandboxName(cursor.getString(cursor.getColumnIndex("SandboxName")));
                Obj_Class_sandboxList.setAcademicID(cursor.getString(cursor.getColumnIndex("AcademicID")));
                arrayObj_Class_sandboxDetails2[int_order] = Obj_Class_sandboxList;

                Log.e("tag", "innerObj_Class_yearList" + Obj_Class_sandboxList);
                Log.e("tag", "arrayObj_Class_sandboxDetails2" + arrayObj_Class_sandboxDetails2[int_order]);
                int_order = int_order + 1;
            } while (cursor.moveToNext());
        }
        myDB.close();

        // When the year has no sandboxes the adapter is left as it was, so the spinner keeps
        // showing its previous items.
        if (row_count_update > 0) {
            ArrayAdapter<Class_Sandbox> Arr_Adp_Class_catDetails = new ArrayAdapter<Class_Sandbox>(
                    this, R.layout.spinnercenterstyle,
                    arrayObj_Class_sandboxDetails2);

            Arr_Adp_Class_catDetails
                    .setDropDownViewResource(R.layout.spinnercenterstyle);
            sand_sp.setAdapter(Arr_Adp_Class_catDetails);

            // Reapplies the stored sandbox position. The sandbox listener then compares against
            // that same stored value and leaves the rows and lower spinners alone.
            if (row_count_update > sel_sandboxsp) {
                sand_sp.setSelection(sel_sandboxsp);
            }
        }
    }

    /**
     * Unfiltered load of every sandbox, called only from onCreate for the first fill; a year
     * selection replaces it through Update_sandboxid_tospinner.
     */
    public void uploadfromDB_Sandboxlist() {
        int int_order = 0;
        SQLiteDatabase myDB = openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);

        String CREATE_SANDBOX_TABLE = "CREATE TABLE IF NOT EXISTS Sandbox(SandboxName VARCHAR,SandboxID VARCHAR,AcademicID VARCHAR);";
        myDB.execSQL(CREATE_SANDBOX_TABLE);
        Cursor cursor = myDB.rawQuery("SELECT DISTINCT * FROM Sandbox", null);

        int row_count = cursor.getCount();
        Log.e("one sandboxcount", Integer.toString(row_count));

        arrayObj_Class_sandboxDetails2 = new Class_Sandbox[row_count];
        if (cursor.moveToFirst()) {
            do {
                Class_Sandbox Obj_Class_sandboxList = new Class_Sandbox();
                Obj_Class_sandboxList.setSandboxID(cursor.getString(cursor.getColumnIndex("SandboxID")));
                Obj_Class_sandboxList.setSandboxName(cursor.getString(cursor.getColumnIndex("SandboxName")));
                Obj_Class_sandboxList.setAcademicID(cursor.getString(cursor.getColumnIndex("AcademicID")));
                Log.e("one SandboxID", cursor.getString(cursor.getColumnIndex("SandboxID")));
                Log.e("one SandboxName", cursor.getString(cursor.getColumnIndex("SandboxName")));
                arrayObj_Class_sandboxDetails2[int_order] = Obj_Class_sandboxList;

                int_order = int_order + 1;
            } while (cursor.moveToNext());
        }
        myDB.close();


        if (row_count > 0) {
            ArrayAdapter<Class_Sandbox> Arr_Adp_Class_catDetails = new ArrayAdapter<Class_Sandbox>(
                    this, R.layout.spinnercenterstyle,
                    arrayObj_Class_sandboxDetails2);

            Arr_Adp_Class_catDetails
                    .setDropDownViewResource(R.layout.spinnercenterstyle);
            sand_sp.setAdapter(Arr_Adp_Class_catDetails);

            if (row_count > sel_sandboxsp) {
                sand_sp.setSelection(sel_sandboxsp);
            }

        }

    }

    /**
     * Unfiltered load of every cluster for the first fill. Each item's Slno is its zero-based row
     * order as text: "0", "1" and so on.
     */
    public void uploadfromDB_Clusterlist() {

        int int_order = 0;

        SQLiteDatabase myDB = openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);

        String CREATE_CLUSTER_TABLE = "CREATE TABLE IF NOT EXISTS Cluster(ClusterName VARCHAR,ClusterID VARCHAR,Clust_AcademicID VARCHAR, Clust_SandboxID VARCHAR);";
        myDB.execSQL(CREATE_CLUSTER_TABLE);
        Cursor cursor = myDB.rawQuery("SELECT DISTINCT * FROM Cluster", null);

        int row_count = cursor.getCount();
        Log.d("cursor Clustercount", Integer.toString(row_count));

        arrayObj_Class_clusterDetails2 = new Class_Cluster[row_count];
        if (cursor.moveToFirst()) {
            do {
                Class_Cluster Obj_Class_cluterList = new Class_Cluster();
                Obj_Class_cluterList.setClusterID(cursor.getString(cursor.getColumnIndex("ClusterID")));
                Obj_Class_cluterList.setClusterName(cursor.getString(cursor.getColumnIndex("ClusterName")));
                Obj_Class_cluterList.setAcademicID(cursor.getString(cursor.getColumnIndex("Clust_AcademicID")));
                Obj_Class_cluterList.setSandboxID(cursor.getString(cursor.getColumnIndex("Clust_SandboxID")));
                Obj_Class_cluterList.setSlno(String.valueOf(int_order));
                arrayObj_Class_clusterDetails2[int_order] = Obj_Class_cluterList;
                int_order = int_order + 1;
            } while (cursor.moveToNext());
        }
        myDB.close();

        if (row_count > 0) {
            ArrayAdapter<Class_Cluster> Arr_Adp_Class_catDetails = new ArrayAdapter<Class_Cluster>(
                    getApplicationContext(), R.layout.spinnercenterstyle,
                    arrayObj_Class_clusterDetails2);

            Arr_Adp_Class_catDetails.setDropDownViewResource(R.layout.spinnercenterstyle);
            cluster_SP.setAdapter(Arr_Adp_Class_catDetails);

            if (row_count > sel_clustersp) {
                cluster_SP.setSelection(sel_clustersp);
            }

        }
    }

    /**
     * Refills the cluster spinner with clusters matching both the sandbox and the year, each
     * numbered by a zero-based Slno.
     */
    public void Update_clusterid_spinner(String sand_id, String Ac_id) {


        SQLiteDatabase myDB = openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);

        String CREATE_CLUSTER_TABLE = "CREATE TABLE IF NOT EXISTS Cluster(ClusterName VARCHAR,ClusterID VARCHAR,Clust_AcademicID VARCHAR, Clust_SandboxID VARCHAR);";
        myDB.execSQL(CREATE_CLUSTER_TABLE);
        Cursor cursor = myDB.rawQuery("SELECT DISTINCT * from Cluster WHERE Clust_AcademicID=? AND Clust_SandboxID=?",
                new String[]{String.valueOf(Ac_id), String.valueOf(sand_id)});

        int row_count_second = cursor.getCount();
        Log.e("cursor Clurcount_second", Integer.toString(row_count_second));
        int int_order1 = 0;

        arrayObj_Class_clusterDetails2 = new Class_Cluster[row_count_second];
        if (cursor.moveToFirst()) {
            do {
                Class_Cluster Obj_Class_cluterList = new Class_Cluster();

                Obj_Class_cluterList.setClusterID(cursor.getString(cursor.getColumnIndex("ClusterID")));
                Obj_Class_cluterList.setSlno(String.valueOf(int_order1));
                Obj_Class_cluterList.setClusterName(cursor.getString(cursor.getColumnIndex("ClusterName")));
                Obj_Class_cluterList.setAcademicID(cursor.getString(cursor.getColumnIndex("Clust_AcademicID")));
                Obj_Class_cluterList.setSandboxID(cursor.getString(cursor.getColumnIndex("Clust_SandboxID")));

                arrayObj_Class_clusterDetails2[int_order1] = Obj_Class_cluterList;

                int_order1 = int_order1 + 1;
            } while (cursor.moveToNext());
        }
        myDB.close();

        // Unlike the other filtered loaders, this one replaces the adapter even on zero rows,
        // which empties the cluster spinner.
        ArrayAdapter<Class_Cluster> Arr_Adp_Class_catDetails = new ArrayAdapter<Class_Cluster>(
                getApplicationContext(), R.layout.spinnercenterstyle,
                arrayObj_Class_clusterDetails2);

        Arr_Adp_Class_catDetails
                .setDropDownViewResource(R.layout.spinnercenterstyle);
        cluster_SP.setAdapter(Arr_Adp_Class_catDetails);

        // With zero rows nothing is selected, so the cluster listener has no cluster to refill the
        // institutes from.
        if (row_count_second > sel_clustersp) {
            cluster_SP.setSelection(sel_clustersp);
        }
        if (row_count_second == 0) {
            // No clusters for this sandbox and year: none of another sandbox's institutes stay
            // listed either.
            Inst_SP.setAdapter(new ArrayAdapter<Class_Institute>(getApplicationContext(), R.layout.spinnercenterstyle, new Class_Institute[0]));
        }

    }

    /**
     * Unfiltered load of every institute for the first fill, each numbered by a zero-based
     * Serialno.
     */
    public void uploadfromDB_Instlist(){

        int int_order = 0;


        SQLiteDatabase myDB = openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);

        String CREATE_INSTITUTE_TABLE = "CREATE TABLE IF NOT EXISTS Institute(InstituteName VARCHAR, " +
                "InstituteID VARCHAR,Inst_AcademicID VARCHAR,Inst_ClusterID VARCHAR,Inst_SandID VARCHAR);";
        myDB.execSQL(CREATE_INSTITUTE_TABLE);

        Cursor c3 = myDB.rawQuery("SELECT DISTINCT * FROM Institute", null);

        int row_count = c3.getCount();
        Log.d("cursor Instcount", Integer.toString(row_count));

        arrayObj_Class_instituteDetails2 = new Class_Institute[row_count];
        if (c3.moveToFirst()) {
            do {
                Class_Institute Obj_Class_instList = new Class_Institute();

                Obj_Class_instList.setInstituteID(c3.getString(c3.getColumnIndex("InstituteID")));
                Obj_Class_instList.setInstituteName(c3.getString(c3.getColumnIndex("InstituteName")));
                Obj_Class_instList.setAcademicID(c3.getString(c3.getColumnIndex("Inst_AcademicID")));
                Obj_Class_instList.setClusterID(c3.getString(c3.getColumnIndex("Inst_ClusterID")));
                Obj_Class_instList.setSandboxID(c3.getString(c3.getColumnIndex("Inst_SandID")));
                Obj_Class_instList.setSerialno(String.valueOf(int_order));
                arrayObj_Class_instituteDetails2[int_order] = Obj_Class_instList;
                int_order = int_order + 1;
            } while (c3.moveToNext());
        }
        myDB.close();

        if (row_count > 0) {
            ArrayAdapter<Class_Institute> Arr_Adp_Class_instDetails = new ArrayAdapter<Class_Institute>(
                    getApplicationContext(), R.layout.spinnercenterstyle,
                    arrayObj_Class_instituteDetails2);
            Arr_Adp_Class_instDetails
                    .setDropDownViewResource(R.layout.spinnercenterstyle);
            Inst_SP.setAdapter(Arr_Adp_Class_instDetails);

            if (row_count > sel_Inst_sp) {
                Inst_SP.setSelection(sel_Inst_sp);
            }

        }
    }

    /**
     * Refills the institute spinner with institutes matching year, sandbox and cluster, all three
     * bound as parameters.
     */
    public void uploadfromDB_InstIDspinner(String ACID, String SANDID, String CLUSTID) {
        SQLiteDatabase myDB = openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);

        String CREATE_INSTITUTE_TABLE = "CREATE TABLE IF NOT EXISTS Institute(InstituteName VARCHAR, " +
                "InstituteID VARCHAR,Inst_AcademicID VARCHAR,Inst_ClusterID VARCHAR,Inst_SandID VARCHAR);";
        myDB.execSQL(CREATE_INSTITUTE_TABLE);
        Cursor c3 = myDB.rawQuery("SELECT DISTINCT * from Institute WHERE Inst_AcademicID=? AND Inst_SandID=? AND Inst_ClusterID=?",
                new String[]{String.valueOf(ACID), String.valueOf(SANDID), String.valueOf(CLUSTID)});

        int int_order3 = 0;
        int iCount1_1 = c3.getCount();
        Log.e("Instcount", Integer.toString(iCount1_1));
        arrayObj_Class_instituteDetails2 = new Class_Institute[iCount1_1];
        if (c3.moveToFirst()) {
            do {
                Class_Institute Obj_ClassInst = new Class_Institute();

                Obj_ClassInst.setInstituteID(c3.getString(c3.getColumnIndex("InstituteID")));
                Obj_ClassInst.setInstituteName(c3.getString(c3.getColumnIndex("InstituteName")));
                Obj_ClassInst.setAcademicID(c3.getString(c3.getColumnIndex("Inst_AcademicID")));
                Obj_ClassInst.setClusterID(c3.getString(c3.getColumnIndex("Inst_ClusterID")));
                Obj_ClassInst.setSandboxID(c3.getString(c3.getColumnIndex("Inst_SandID")));
                Obj_ClassInst.setSerialno(String.valueOf(int_order3));
                arrayObj_Class_instituteDetails2[int_order3] = Obj_ClassInst;
                Log.e("abc", arrayObj_Class_instituteDetails2[int_order3].getInstituteName());

                int_order3 = int_order3 + 1;
            } while (c3.moveToNext());
        }
        myDB.close();

        // With no match the previous institute list stays in place, unless the cluster refill
        // already emptied it.
        if (iCount1_1 > 0) {
            ArrayAdapter<Class_Institute> Arr_Adp_Class_instDetails = new ArrayAdapter<Class_Institute>(
                    getApplicationContext(), R.layout.spinnercenterstyle,
                    arrayObj_Class_instituteDetails2);
            Arr_Adp_Class_instDetails
                    .setDropDownViewResource(R.layout.spinnercenterstyle);
            Inst_SP.setAdapter(Arr_Adp_Class_instDetails);

            // Reapplies the stored institute position, under the same length check as the other
            // loaders.
            if (iCount1_1 > sel_Inst_sp) {
                Inst_SP.setSelection(sel_Inst_sp);
            }

        }

    }

    //Retrofit call fetching the attendance summary for the selected filters and dates
    public void GetAttendanceSummary(String userID, String str_SBID, String str_ACID,
                                      String str_CLUID, String str_INSTID, String str_rec_startdate, String str_rec_enddate) {
        // The new request is built before the earlier one is cancelled, so call_summary always
        // ends up holding the newest request.
        Call<Get_Attendance_SummaryResponse> call = userService1.GetAttendanceSummary(userID, str_SBID, str_ACID,
                str_CLUID, str_INSTID, str_rec_startdate, str_rec_enddate);
        if (call_summary != null) {
            // Retrofit reports a cancelled call through onFailure, whose dismiss closes the older
            // call's own progress dialog.
            call_summary.cancel();
        }
        call_summary = call;

        // Each request gets its own dialog, captured by its callback, so a reply dismisses only
        // the dialog it opened.
        final ProgressDialog progressDoalog = new ProgressDialog(this);
        progressDoalog.setTitle("Please wait....");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();

        Log.e("admincall", String.valueOf(call.request().toString()));
        call.enqueue(new Callback<Get_Attendance_SummaryResponse>() {
            @Override
            public void onResponse(Call<Get_Attendance_SummaryResponse> call, Response<Get_Attendance_SummaryResponse> response) {

                Log.e("Entered resp", "GetAttendanceSummary");
                // Retrofit runs this callback on the main thread on Android, so views can be
                // updated directly.
                if (response.isSuccessful()) {

                    progressDoalog.dismiss();
                    Get_Attendance_SummaryResponse res = response.body();

                    // A false status leaves the current rows and count untouched and only closes
                    // the dialog.
                    if (res.getStatus()) {
                        // Each reply entry is copied into a new row holding only its taken,
                        // not-taken, pending and total schedule counts.
                        int lengthsummaryArray_1 = response.body().getLstAttendanceSummary().size();

                        arrayObj_class_Get_Admin_Detailed_List = new AttendanceSummaryList[lengthsummaryArray_1];

                        // A fresh list is assigned, and a new adapter over it is made below.
                        AttendanceArrayList = new ArrayList<AttendanceSummaryList>();

                        for (int i = 0; i < lengthsummaryArray_1; i++) {

                            AttendanceSummaryList AttendanceSummaryRow = new AttendanceSummaryList();
                            AttendanceSummaryRow.setTaken(res.getLstAttendanceSummary().get(i).getTaken());
                            AttendanceSummaryRow.setNotTaken(res.getLstAttendanceSummary().get(i).getNotTaken());
                            AttendanceSummaryRow.setPending(res.getLstAttendanceSummary().get(i).getPending());
                            AttendanceSummaryRow.setTotalSchedules(res.getLstAttendanceSummary().get(i).getTotalSchedules());

                            arrayObj_class_Get_Admin_Detailed_List[i] = AttendanceSummaryRow;
                            AttendanceArrayList.add(arrayObj_class_Get_Admin_Detailed_List[i]);
                            Log.e("SummaryList", String.valueOf(res.getLstAttendanceSummary().get(i).getTaken()));
                        }
                        Log.e("size", String.valueOf(AttendanceArrayList.size()));

                        attendanceSummaryListAdapter = new AttendanceSummaryListAdapter(Attendance_SummaryList.this, AttendanceArrayList);
                        // Counts rows, not attendance: a reply with 3 entries shows "Total count :
                        // 3".
                        attendanceCount_TV.setText("Total count : "+AttendanceArrayList.size());
                        originalViewAttendanceList = new ArrayList<AttendanceSummaryList>();
                        originalViewAttendanceList.addAll(AttendanceArrayList);

                        if (AttendanceArrayList != null) {
                            attendanceSummaryListAdapter.notifyDataSetChanged();
                            // Setting the new adapter on the list view makes the shown rows those
                            // of this reply.
                            listview_attendacelist_1.setAdapter(attendanceSummaryListAdapter);
                        }


                    } else {
                        progressDoalog.dismiss();
                    }


                } else {
                    progressDoalog.dismiss();
                    Log.e("Entered resp else", "");

                    // Reads the error body into a DefaultResponse. Its message is only logged, and
                    // a toast appears only when there is no message.
                    DefaultResponse error = ErrorUtils.parseError(response);

                    if(error.getMsg()!=null) {
                        Log.e("error message", error.getMsg());
                    } else {
                        Toast.makeText(Attendance_SummaryList.this, "Kindly restart your application", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<Get_Attendance_SummaryResponse> call, Throwable t) {
                progressDoalog.dismiss();
            }
        });

    }


    /**
     * Inflates the schedule menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.schedule_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Event Handling for Individual menu item selected Identify single menu
     * item by it's id
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Up arrow: starts the home screen as a new task with the old task cleared, so back
            // does not return here, and finishes this activity.
            case android.R.id.home:

                Intent i = new Intent(getApplicationContext(), AttendanceSummary_Home.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
                break;
            case R.id.logout_menu:


                // Logout asks first. The dialog cannot be dismissed by back or an outside touch,
                // only by its buttons.
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle(R.string.alert);
                builder.setMessage("Are you sure you want to Logout?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Sets six stored preference values to empty strings, then starts
                        // MainActivity in a cleared task.
                        Class_SaveSharedPreference.setUserName(getApplicationContext(), "");
                        Class_SaveSharedPreference.setPREF_MENU_link(getApplicationContext(), "");
                        Class_SaveSharedPreference.setPrefFlagUsermanual(getApplicationContext(), "");
                        Class_SaveSharedPreference.setSupportEmail(getApplicationContext(), "");
                        Class_SaveSharedPreference.setUserMailID(getApplicationContext(), "");
                        Class_SaveSharedPreference.setSupportPhone(getApplicationContext(), "");


                        Intent loginintent = new Intent(Attendance_SummaryList.this, MainActivity.class);
                        loginintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(loginintent);

                        finish();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });


                final AlertDialog alert = builder.create();
                // Dialog buttons exist only once the dialog is shown, so they are coloured in the
                // show listener.
                alert.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {

                        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED);
                        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#004D40"));

                    }
                });

                alert.show();
                break;
        }
        // Both handled items break out of the switch, so the superclass result is returned for
        // every item.
        return super.onOptionsItemSelected(item);
    }

    //back to previous page
    @Override
    public void onBackPressed() {
        // The superclass call finishes this activity. The home screen is then started in a cleared
        // task, the same way the up arrow does it.
        super.onBackPressed();
        Intent i = new Intent(getApplicationContext(), AttendanceSummary_Home.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }


}
