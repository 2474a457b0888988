/*
 * Shows pending account summaries from a remote service for a year, sandbox and cluster chosen in
 * three cascading spinners filled from the local SQLite database SIV_DB. Picking a year reloads
 * the sandbox spinner with that year's rows. Picking a sandbox reloads the cluster spinner with
 * rows that match both IDs. Each cluster selection with a year ID other than "0" calls
 * GetAccountPendingSummary, whose reply replaces the shown list, sets the total count and keeps an
 * unfiltered copy that the search box hands to the adapter's filter. Two date pickers store a
 * start and end date in static fields and text views, and the menu and back key leave for the
 * summary or login screen in a fresh task.
 */
package com.mivelor.skillinvillage;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mivelor.skillinvillage.adapter.AccountSummaryPendingListAdapter;
import com.mivelor.skillinvillage.model.Academic;
import com.mivelor.skillinvillage.model.Class_Cluster;
import com.mivelor.skillinvillage.model.Class_Sandbox;
import com.mivelor.skillinvillage.model.DefaultResponse;
import com.mivelor.skillinvillage.model.ErrorUtils;
import com.mivelor.skillinvillage.model.Get_Account_PendingResponse;
import com.mivelor.skillinvillage.model.LstAccountSummaryPending;
import com.mivelor.skillinvillage.remote.Class_ApiUtils;
import com.mivelor.skillinvillage.remote.Interface_userservice;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The spinner listeners share the selected IDs and remembered positions held in the fields below.
 * A real change at one level resets the levels under it to their first entry and clears the shown
 * rows.
 */
public class Account_Trainer_pending extends AppCompatActivity {

    /**
     * Retrofit service built in onCreate; GetAccountPendingSummary makes its calls through it.
     */
    Interface_userservice userService1;
    Class_InternetDectector internetDectector;
    /**
     * Cascade order is year, then sandbox, then cluster; each one's selection rebuilds the adapter
     * of the next.
     */
    Spinner year_SP, sand_sp, cluster_SP;
    EditText search_et;
    /**
     * Item currently selected in the year spinner; its academic ID filters the sandbox and cluster
     * queries and is sent with each request.
     */
    Academic  Obj_Class_yearDetails;
    /**
     * Backing array of the year adapter, sized to the row count of the Year query.
     */
    Academic[] arrayObj_Class_yearDetails2;
    /**
     * Selected sandbox; its ID, with the academic ID, filters the cluster query.
     */
    Class_Sandbox  Obj_Class_sandboxDetails;
     Class_Sandbox[] arrayObj_Class_sandboxDetails2;
     /**
      * Selected cluster; its ID is the last filter sent with the pending-summary request.
      */
     Class_Cluster  Obj_Class_clusterDetails;
     Class_Cluster[] arrayObj_Class_clusterDetails2;
     TextView accountcount_TV;
    String[] yearArr = { "2021", "2020", "2019"};
    String[] sandArr = { "Hubli", "Nizamabad", "AandraPradesh"};
    String[] clusterArr = { "Dharwad-Rural", "Hubli-Rural", "Navalgunda","Shirahatti","Shiggaon","Ron"};
    /**
     * IDs of the current selections, empty until the matching spinner listener first runs; the
     * academic ID "0" hides the search panel and skips the fetch.
     */
    String sp_strInst_ID, sp_strsand_ID = "",sp_stracademic_ID="",sp_strclust_ID="";
    String str_rec_sandid = "",str_rec_academicid="",str_rec_clustid="";
    /**
     * Last seen spinner positions, starting at 0. A listener compares the new position against
     * these to tell a real change from a repeat callback, and the loaders restore them when the
     * new list is long enough.
     */
    int sel_sandboxsp = 0, sel_yearsp = 0, sel_clustersp = 0, sel_Inst_sp = 0;
    /**
     * Read once in onCreate.
     */
    Boolean isInternetPresent = false;
    /**
     * Array copy of the rows from the latest successful reply.
     */
    LstAccountSummaryPending[] arrayObj_class_LstAccountSummary;
    /**
     * Rows shown by the list adapter; each successful reply replaces it with a new list, and
     * selection changes clear it in place.
     */
    public ArrayList<LstAccountSummaryPending> AccountPendingSummaryArrayList = null;
    /**
     * Unfiltered copy of the latest reply's rows; the search watcher hands it to the adapter's
     * filter along with the text.
     */
    private ArrayList<LstAccountSummaryPending> originalViewAccountPendingList = null;
    /**
     * Created empty in onCreate so the listeners can notify it before any reply; the first
     * successful reply swaps in one bound to the list view.
     */
    AccountSummaryPendingListAdapter accountSummaryPendingListAdapter;
    /** The request last sent; a newer one cancels it, so its reply can't replace the newer rows. */
    Call<Get_Account_PendingResponse> call_pending;
    String str_userid="";
    NonScrollListView listview_pendingaccountlist;
    TextView startdate_TV,enddate_TV;
    /**
     * Static, so the chosen dates and their display text are shared by every instance of this
     * activity; the _2 request strings use year-month-day order.
     */
    static String str_receivedstartdate_2="",str_receivedenddate_2="",str_startdate_display_2="",str_enddate_display_2="";
    LinearLayout search_LL;
    /**
     * Finds the views, wires the three spinner listeners, the search watcher and both date
     * pickers, then loads the spinners from SIV_DB; the listeners run afterward, as each spinner
     * reports its selection.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.account__trainer_pending);
        // Enables the up arrow, handled as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Accounts Overview");
        internetDectector = new Class_InternetDectector(getApplicationContext());
        isInternetPresent = internetDectector.isConnectingToInternet();
        userService1 = Class_ApiUtils.getUserService();
        // The empty list and adapter exist before any reply, so the clear-and-notify steps in the
        // listeners have something to act on.
        AccountPendingSummaryArrayList = new ArrayList<>();
        accountSummaryPendingListAdapter = new AccountSummaryPendingListAdapter();
        originalViewAccountPendingList = new ArrayList<LstAccountSummaryPending>();
        // User ID from shared preferences, sent with every pending-summary request.
        str_userid = Class_SaveSharedPreference.getPREF_UserID(Account_Trainer_pending.this);
        year_SP = findViewById(R.id.year_SP);
        sand_sp = findViewById(R.id.sand_sp);
        cluster_SP = findViewById(R.id.cluster_SP);
        search_et = findViewById(R.id.etSearch);
        accountcount_TV = findViewById(R.id.accountcount_TV);
        startdate_TV =findViewById(R.id.startdate_TV);
        enddate_TV =findViewById(R.id.enddate_TV);
        listview_pendingaccountlist = findViewById(R.id.listview_pendingaccountlist);
        search_LL= findViewById(R.id.search_LL);
        year_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The year adapter holds Academic items, so the selected item is cast back to read
                // its ID.
                Obj_Class_yearDetails = (Academic) year_SP.getSelectedItem();
                sp_stracademic_ID = Obj_Class_yearDetails.getAcademicID();
                Log.i("sp_stracademic_ID", " : " + sp_stracademic_ID);
                // Rebuilds the sandbox spinner for this year first, so the sandbox listener reads
                // from this year's own sandboxes.
                Update_sandboxid_tospinner(sp_stracademic_ID);

                int year_sp = year_SP.getSelectedItemPosition();
                // Only a real move to another year clears the rows and resets both lower spinners
                // to their first entry; a repeated callback at the same position leaves them
                // alone. Example: moving from position 0 to 2 stores 2 in sel_yearsp and resets
                // sandbox and cluster to 0.
                if (year_sp != sel_yearsp) {
                    sel_yearsp = year_sp;
                    AccountPendingSummaryArrayList.clear();
                    accountSummaryPendingListAdapter.notifyDataSetChanged();
                    sand_sp.setSelection(0);
                    cluster_SP.setSelection(0);
                }

                // An academic ID of "0" hides the search panel and shows a zero count instead of
                // listing rows.
                if(sp_stracademic_ID.equals("0")){
                    search_LL.setVisibility(View.GONE);
                    accountcount_TV.setText("Total count : 0");
                }else{
                    search_LL.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sand_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Sandbox adapter items are Class_Sandbox objects.
                Obj_Class_sandboxDetails = (Class_Sandbox) sand_sp.getSelectedItem();
                sp_strsand_ID = Obj_Class_sandboxDetails.getSandboxID();
                // Rebuilds the cluster spinner with rows matching both this sandbox and the
                // current academic ID, on every sandbox callback, even an unchanged one.
                Update_clusterid_spinner(sp_strsand_ID,sp_stracademic_ID);

                int sand_sp_val = sand_sp.getSelectedItemPosition();
                // On a real sandbox change the rows are cleared and the cluster spinner goes back
                // to its first entry; sel_sandboxsp then lets Update_sandboxid_tospinner restore
                // this position after the next year callback if the new list is long enough.
                if (sand_sp_val != sel_sandboxsp) {
                    sel_sandboxsp = sand_sp_val;
                    AccountPendingSummaryArrayList.clear();
                    accountSummaryPendingListAdapter.notifyDataSetChanged();
                    cluster_SP.setSelection(0);


                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        cluster_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Cluster adapter items are Class_Cluster objects.
                Obj_Class_clusterDetails = (Class_Cluster) cluster_SP.getSelectedItem();
                sp_strclust_ID = Obj_Class_clusterDetails.getClusterID();
                Log.e("acaid",sp_stracademic_ID);
                Log.e("sandid",sp_strsand_ID);
                Log.e("clustid",sp_strclust_ID);

                // Every cluster selection callback with a real year starts a new request,
                // including the one delivered after an adapter is replaced. Each new request
                // cancels the one still in flight, so only the latest selection's reply is shown.
                if(sp_stracademic_ID.equals("0")){
                    search_LL.setVisibility(View.GONE);
                    accountcount_TV.setText("Total count : 0");
                }else{
                    search_LL.setVisibility(View.VISIBLE);
                    // Option "0" is sent as the last argument on every fetch from this screen.
                    GetAccountPendingSummary(str_userid,sp_strsand_ID,sp_stracademic_ID,sp_strclust_ID,"0");
                }

                // The clear below runs after the request is queued, but the reply arrives later on
                // the main thread and brings its own new list, so this step does not empty it.
                int cluster_sp = cluster_SP.getSelectedItemPosition();
                if (cluster_sp != sel_clustersp) {
                    sel_clustersp = cluster_sp;
                    AccountPendingSummaryArrayList.clear();
                    accountSummaryPendingListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        search_et.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                // Lowercased with the device locale before filtering; an empty box gives an empty
                // string.
                String text = search_et.getText().toString().toLowerCase(Locale.getDefault());
                // Always filters against the unfiltered copy from the latest reply, not the rows
                // currently shown.
                accountSummaryPendingListAdapter.filter(text, originalViewAccountPendingList);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


        });


        // Fills both date fields and their text views with today before any picker is opened.
        setcurrentdate();
        startdate_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date.
                Calendar newCalendar = Calendar.getInstance();
                int year=	newCalendar.get(Calendar.YEAR);
                int month= newCalendar.get(Calendar.MONTH);
                int dy = newCalendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog startTime = new DatePickerDialog(Account_Trainer_pending.this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // GregorianCalendar takes a zero-based month, the same index the picker
                        // hands back, so no offset is needed here.
                        GregorianCalendar newDate = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                        DatePickerDialog dateDialog = new DatePickerDialog(Account_Trainer_pending.this, this, year, monthOfYear, dayOfMonth);
                        DatePicker datePicker = dateDialog.getDatePicker();
                        long now = System.currentTimeMillis();
                        datePicker.setMaxDate(now);
                        // Stores the chosen day both as display text and as a yyyy-MM-dd string.
                        setReceivedstartDate(newDate);
                    }

                }, year, month, dy);

                DatePicker datePicker = startTime.getDatePicker();
                long now = System.currentTimeMillis();
                // No date after today can be picked
                datePicker.setMaxDate(now);
                startTime.show();

            }

        });
        enddate_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar newCalendar = Calendar.getInstance();
                int year=	newCalendar.get(Calendar.YEAR);
                int month= newCalendar.get(Calendar.MONTH);
                int dy = newCalendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog startTime = new DatePickerDialog(Account_Trainer_pending.this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // Same flow as the start picker, but it writes the end date.
                        GregorianCalendar newDate = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                        DatePickerDialog dateDialog = new DatePickerDialog(Account_Trainer_pending.this, this, year, monthOfYear, dayOfMonth);
                        DatePicker datePicker = dateDialog.getDatePicker();
                        long now = System.currentTimeMillis();
                        datePicker.setMaxDate(now);
                        setReceivedEndDate(newDate);
                    }

                }, year, month, dy);

                DatePicker datePicker = startTime.getDatePicker();
                long now = System.currentTimeMillis();
                // No date after today can be picked
                datePicker.setMaxDate(now);
                startTime.show();

            }

        });
        uploadfromDB_Yearlist();
        uploadfromDB_Sandboxlist();
        uploadfromDB_Clusterlist();
        if(sp_stracademic_ID.equals("0")){
            search_LL.setVisibility(View.GONE);
            accountcount_TV.setText("Total count : 0");
        }else{
            search_LL.setVisibility(View.VISIBLE);
          }
     }

    /**
     * Sets start and end to today. Calendar.MONTH is zero-based, hence the +1. The parts are
     * joined without zero padding, so month index 2 and day 5 give the parts 3 and 5, while the
     * setters write 03 and 05.
     */
    public void setcurrentdate() {
        Calendar newCalendar = Calendar.getInstance();
        int year = newCalendar.get(Calendar.YEAR);
        int monthOfYear = newCalendar.get(Calendar.MONTH);
        int dayOfMonth = newCalendar.get(Calendar.DAY_OF_MONTH);
        int month_int = monthOfYear;
        month_int = month_int + 1;

        str_receivedstartdate_2 = year + "-" + (month_int) + "-" + dayOfMonth;
        Log.e("str_recdstartdate_1..", str_receivedstartdate_2);
        str_receivedenddate_2 = year + "-" + (month_int) + "-" + dayOfMonth;
        Log.e("str_receivedenddate..", str_receivedenddate_2);
        // The medium display format follows the device locale, so the shown text varies by
        // language while the request strings keep a fixed order.
        DateFormat outputFormat1 = DateFormat.getDateInstance(DateFormat.MEDIUM);
        str_startdate_display_2  = outputFormat1.format(newCalendar.getTime());
        str_enddate_display_2  = outputFormat1.format(newCalendar.getTime());
        startdate_TV.setText(str_startdate_display_2);
        enddate_TV.setText(str_enddate_display_2);

    }

    /**
     * Shows the picked day in the locale's medium date style and keeps a yyyy-MM-dd copy in
     * str_receivedstartdate_2.
     */
    public void setReceivedstartDate(Calendar newDate) {
        DateFormat outputFormat1 = DateFormat.getDateInstance(DateFormat.MEDIUM);
        startdate_TV.setText((outputFormat1.format(newDate.getTime())));
        str_startdate_display_2 = (outputFormat1.format(newDate.getTime()));
        Log.e("receiveddate_tv...", outputFormat1.format(newDate.getTime()));
        // The pattern zero-pads, so month index 2 and day 5 become 03 and 05.
        str_receivedstartdate_2 = new SimpleDateFormat("yyyy-MM-dd").format(newDate.getTime());
        Log.e("strivedstartdate..", str_receivedstartdate_2);
        DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
        Log.e("outputFormat..", String.valueOf(outputFormat));
    }

    /**
     * Mirror of setReceivedstartDate for the end field and str_receivedenddate_2.
     */
    public void setReceivedEndDate(Calendar newDate) {

        DateFormat outputFormat1 = DateFormat.getDateInstance(DateFormat.MEDIUM);
        enddate_TV.setText((outputFormat1.format(newDate.getTime())));
        str_enddate_display_2 = (outputFormat1.format(newDate.getTime()));
        Log.e("receiveddate_tv...", outputFormat1.format(newDate.getTime()));
        str_receivedenddate_2 = new SimpleDateFormat("yyyy-MM-dd").format(newDate.getTime());
        Log.e("strivedstartdate..", str_receivedenddate_2);
        DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
        Log.e("outputFormat..", String.valueOf(outputFormat));
    }

    /**
     * Loads every distinct Year row into Academic items for the year spinner. Creating the table
     * first means a fresh database returns zero rows instead of failing the query. With zero rows
     * the spinner's adapter is left as it was.
     */
    public void uploadfromDB_Yearlist() {
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB",
                Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Year"
                + "(YearID VARCHAR,YearName VARCHAR);");
        Cursor cursor = db.rawQuery("SELECT DISTINCT * FROM Year", null);
        int count = cursor.getCount();
        int i = 0;
        Log.d("cursor count", Integer.toString(count));
        arrayObj_Class_yearDetails2 = new Academic[count];
        // moveToFirst is false on an empty cursor, so the loop body never runs and the array stays
        // at length 0.
        if (cursor.moveToFirst()) {
            do {
                Academic innerObj_Class_yearList = new Academic();
                String yearID = cursor.getString(cursor
                        .getColumnIndex("YearID"));
                innerObj_Class_yearList.setAcademicID(yearID);
                String yearName = cursor.getString(cursor
                        .getColumnIndex("YearName"));
                innerObj_Class_yearList.setAcademicName(yearName);
                arrayObj_Class_yearDetails2[i] = innerObj_Class_yearList;
                Log.e("tag", "innerObj_Class_yearList" + innerObj_Class_yearList);
                Log.e("tag", "arrayObj_Class_yearDetails2" + arrayObj_Class_yearDetails2[i]);
                i++;
            } while (cursor.moveToNext());
        }

        db.close();
        if (count > 0) {
            ArrayAdapter dataAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_yearDetails2);
            dataAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            year_SP.setAdapter(dataAdapter);
            // Restores the remembered position only if it still exists: with 3 rows and sel_yearsp
            // 2 it is selected, while with 2 rows the spinner keeps its default first entry.
            if (count > sel_yearsp) {
                year_SP.setSelection(sel_yearsp);
            }
        }
    }

    /**
     * Replaces the sandbox spinner's items with the Sandbox rows whose AcademicID equals the given
     * ID, passed as a bound argument. With no matching rows the spinner keeps its previous
     * adapter.
     */
    public void Update_sandboxid_tospinner(String academicid) {
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB",
                Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Sandbox"
                + "(SandboxName VARCHAR,SandboxID VARCHAR,AcademicID VARCHAR);");
        // String.valueOf turns a null ID into the text "null" rather than a null bind argument,
        // which rawQuery would reject.
        Cursor cursor = db.rawQuery("SELECT DISTINCT * from Sandbox WHERE AcademicID=?", new String[]{String.valueOf(academicid)});
        int count = cursor.getCount();
        int i = 0;
        Log.d("cursor year", Integer.toString(count));
        arrayObj_Class_sandboxDetails2 = new Class_Sandbox[count];
        if (cursor.moveToFirst()) {
            do {
                Class_Sandbox innerObj_Class_sandboxList = new Class_Sandbox();
                String sand_id = cursor.getString(cursor
                        .getColumnIndex("SandboxID"));
                innerObj_Class_sandboxList.setSandboxID(sand_id);
                String sand_name = cursor.getString(cursor
                        .getColumnIndex("SandboxName"));
                innerObj_Class_sandboxList.setSandboxName(sand_name);
                String aca_id = cursor.getString(cursor
                        .getColumnIndex("AcademicID"));
                innerObj_Class_sandboxList.setAcademicID(aca_id);
                arrayObj_Class_sandboxDetails2[i] = innerObj_Class_sandboxList;
                Log.e("tag", "innerObj_Class_yearList" + innerObj_Class_sandboxList);
                Log.e("tag", "arrayObj_Class_sandboxDetails2" + arrayObj_Class_sandboxDetails2[i]);
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        if (count > 0) {
            ArrayAdapter localArrayAdapter = new ArrayAdapter(this, R.layout.spinnercenterstyle, arrayObj_Class_sandboxDetails2);
            localArrayAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            sand_sp.setAdapter(localArrayAdapter);
            // sel_sandboxsp is restored only while it fits the new list.
            if (count > sel_sandboxsp) {
                sand_sp.setSelection(sel_sandboxsp);
            }
        }
    }

    /**
     * Loads all Sandbox rows regardless of year; onCreate uses it before any year callback has
     * narrowed the list.
     */
    public void uploadfromDB_Sandboxlist() {
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB",
                Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Sandbox"
                + "(SandboxName VARCHAR,SandboxID VARCHAR,AcademicID VARCHAR);");
        Cursor cursor = db.rawQuery("SELECT DISTINCT * FROM Sandbox", null);
        int count = cursor.getCount();
        int i = 0;
        Log.e("one sandboxcount", Integer.toString(count));
        arrayObj_Class_sandboxDetails2 = new Class_Sandbox[count];
        if (cursor.moveToFirst()) {
            do {
                Class_Sandbox innerObj_Class_sandboxList = new Class_Sandbox();
                String sand_id = cursor.getString(cursor
                        .getColumnIndex("SandboxID"));
                innerObj_Class_sandboxList.setSandboxID(sand_id);
                String sand_name = cursor.getString(cursor
                        .getColumnIndex("SandboxName"));
                innerObj_Class_sandboxList.setSandboxName(sand_name);
                String aca_id = cursor.getString(cursor
                        .getColumnIndex("AcademicID"));
                innerObj_Class_sandboxList.setAcademicID(aca_id);
                Log.e("one SandboxID", cursor.getString(cursor.getColumnIndex("SandboxID")));
                Log.e("one SandboxName", cursor.getString(cursor.getColumnIndex("SandboxName")));
                arrayObj_Class_sandboxDetails2[i] = innerObj_Class_sandboxList;
                i++;
            } while (cursor.moveToNext());
        }
        db.close();
        if (count > 0) {
            ArrayAdapter localArrayAdapter = new ArrayAdapter(this, R.layout.spinnercenterstyle, arrayObj_Class_sandboxDetails2);
            localArrayAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            sand_sp.setAdapter(localArrayAdapter);
            if (count > sel_sandboxsp) {
                sand_sp.setSelection(sel_sandboxsp);
            }
        }
    }

    /**
     * Loads all Cluster rows into the cluster spinner at startup, regardless of year or sandbox.
     */
    public void uploadfromDB_Clusterlist() {
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB",
                Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Cluster"
                + "(ClusterName VARCHAR,ClusterID VARCHAR,Clust_AcademicID VARCHAR, Clust_SandboxID VARCHAR);");
        Cursor cursor = db.rawQuery("SELECT DISTINCT * FROM Cluster", null);
        int count = cursor.getCount();
        int i = 0;
        Log.d("cursor Clustercount", Integer.toString(count));
        arrayObj_Class_clusterDetails2 = new Class_Cluster[count];
        if (cursor.moveToFirst()) {
            do {
                Class_Cluster innerObj_Class_Clusterlist = new Class_Cluster();
                String Clustid = cursor.getString(cursor
                        .getColumnIndex("ClusterID"));
                innerObj_Class_Clusterlist.setClusterID(Clustid);
                String ClustName = cursor.getString(cursor
                        .getColumnIndex("ClusterName"));
                innerObj_Class_Clusterlist.setClusterName(ClustName);
                String Clust_AcaId = cursor.getString(cursor
                        .getColumnIndex("Clust_AcademicID"));
                innerObj_Class_Clusterlist.setAcademicID(Clust_AcaId);
                String Clust_SandboxID = cursor.getString(cursor
                        .getColumnIndex("Clust_SandboxID"));
                innerObj_Class_Clusterlist.setSandboxID(Clust_SandboxID);
                // Slno is the row's zero-based index in this load, so the first row gets "0".
                innerObj_Class_Clusterlist.setSlno(String.valueOf(i));
                arrayObj_Class_clusterDetails2[i] = innerObj_Class_Clusterlist;
                i++;
            } while (cursor.moveToNext());
        }
        db.close();
        if (count > 0) {
            ArrayAdapter localArrayAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_clusterDetails2);
            localArrayAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            cluster_SP.setAdapter(localArrayAdapter);
            if (count > sel_clustersp) {
                cluster_SP.setSelection(sel_clustersp);
            }
        }
    }

    /**
     * Rebuilds the cluster spinner from the rows that match both the academic and sandbox IDs.
     */
    public void Update_clusterid_spinner(String sand_id, String aca_id) {
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB",
                Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Cluster"
                + "(ClusterName VARCHAR,ClusterID VARCHAR,Clust_AcademicID VARCHAR, Clust_SandboxID VARCHAR);");
        // Both IDs are bound arguments; a null ID becomes "null" for the same reason as in the
        // sandbox query.
        Cursor cursor = db.rawQuery("SELECT DISTINCT * from Cluster WHERE Clust_AcademicID=? AND Clust_SandboxID=?", new String[]{String.valueOf(aca_id), String.valueOf(sand_id)});
        int count = cursor.getCount();
        int i = 0;
        Log.e("cursor Clurcount_second", Integer.toString(count));
        arrayObj_Class_clusterDetails2 = new Class_Cluster[count];
        if (cursor.moveToFirst()) {
            do {
                Class_Cluster innerObj_Class_Clusterlist = new Class_Cluster();
                String Clustid = cursor.getString(cursor
                        .getColumnIndex("ClusterID"));
                innerObj_Class_Clusterlist.setClusterID(Clustid);
                innerObj_Class_Clusterlist.setSlno(String.valueOf(i));
                String ClustName = cursor.getString(cursor
                        .getColumnIndex("ClusterName"));
                innerObj_Class_Clusterlist.setClusterName(ClustName);
                String Clust_AcaId = cursor.getString(cursor
                        .getColumnIndex("Clust_AcademicID"));
                innerObj_Class_Clusterlist.setAcademicID(Clust_AcaId);
                String Clust_SandboxID = cursor.getString(cursor
                        .getColumnIndex("Clust_SandboxID"));
                innerObj_Class_Clusterlist.setSandboxID(Clust_SandboxID);
                arrayObj_Class_clusterDetails2[i] = innerObj_Class_Clusterlist;
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        // With no matching clusters the spinner is emptied, so no cluster of another sandbox can
        // start a fetch with the new sandbox ID.
        ArrayAdapter localArrayAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_clusterDetails2);
        localArrayAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
        cluster_SP.setAdapter(localArrayAdapter);
        // Restores the remembered cluster position only when the filtered list still has that many
        // entries.
        if (count > sel_clustersp) {
            cluster_SP.setSelection(sel_clustersp);
        }
    }

    /**
     * Queues a pending-summary request for the given user, sandbox, year and cluster IDs behind a
     * progress dialog. A successful reply with a true status rebuilds the list, its adapter, the
     * count text and the search copy. The request runs asynchronously, and Retrofit delivers the
     * reply on the main thread.
     */
    public void GetAccountPendingSummary(String str_userid, String str_sandid , String str_acid, String str_clustid,String option) {
        Call<Get_Account_PendingResponse> call = userService1.GetAccountPending(str_userid, str_sandid , str_acid, str_clustid,option);
        // Cancelling the earlier call sends it to onFailure, which dismisses that call's own
        // progress dialog.
        if (call_pending != null) {
            call_pending.cancel();
        }
        call_pending = call;
        // Each request owns its dialog, captured by its callback, so overlapping requests each
        // dismiss their own.
        final ProgressDialog progressDoalog = new ProgressDialog(Account_Trainer_pending.this);
        progressDoalog.setTitle("Please wait....");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();
        call.enqueue(new Callback<Get_Account_PendingResponse>() {
            @Override
            public void onResponse(Call<Get_Account_PendingResponse> call, Response<Get_Account_PendingResponse> response) {
                Log.e("Entered resp", "GetAccountSummary");
                // Every branch dismisses the dialog before doing anything else with the reply.
                if (response.isSuccessful()) {
                    progressDoalog.dismiss();
                    Get_Account_PendingResponse accsummaryrespones = response.body();
                    // A false status dismisses the dialog and leaves the current rows, count and
                    // adapter unchanged.
                    if (accsummaryrespones.getStatus()) {
                        int listsize = response.body().getLstAccountSummary().size();
                        // Each row is copied field by field into a new object; only institute
                        // name, employee name, payment amount and payment count are kept.
                        arrayObj_class_LstAccountSummary = new LstAccountSummaryPending[listsize];
                        AccountPendingSummaryArrayList = new ArrayList<>();
                        for (int i = 0; i < listsize; i++) {
                            LstAccountSummaryPending innerObj_class_accountPending = new LstAccountSummaryPending();
                            innerObj_class_accountPending.setInstituteName((accsummaryrespones.getLstAccountSummary().get(i)).getInstituteName());
                            innerObj_class_accountPending.setEmployeeName((accsummaryrespones.getLstAccountSummary().get(i)).getEmployeeName());
                            innerObj_class_accountPending.setPaymentAmount((accsummaryrespones.getLstAccountSummary().get(i)).getPaymentAmount());
                            innerObj_class_accountPending.setPaymentCount((accsummaryrespones.getLstAccountSummary().get(i)).getPaymentCount());
                            arrayObj_class_LstAccountSummary[i] = innerObj_class_accountPending;
                            AccountPendingSummaryArrayList.add(innerObj_class_accountPending);
                            Log.e("accountList",String.valueOf((accsummaryrespones.getLstAccountSummary().get(i)).getPaymentAmount()));
                        }
                        Log.e("size", String.valueOf(AccountPendingSummaryArrayList.size()));
                        // A new adapter over the new list, so later clear-and-notify calls from
                        // the listeners act on these rows.
                        accountSummaryPendingListAdapter = new AccountSummaryPendingListAdapter(Account_Trainer_pending.this, AccountPendingSummaryArrayList);
                        accountcount_TV.setText("Total count : " + AccountPendingSummaryArrayList.size());
                        // A separate list rather than the same one, so clearing the shown rows on
                        // a selection change leaves the search source intact.
                        originalViewAccountPendingList = new ArrayList<LstAccountSummaryPending>();
                        originalViewAccountPendingList.addAll(AccountPendingSummaryArrayList);

                        if (AccountPendingSummaryArrayList != null) {
                            accountSummaryPendingListAdapter.notifyDataSetChanged();
                            // Attaching the adapter shows the new rows in the list view.
                            listview_pendingaccountlist.setAdapter(accountSummaryPendingListAdapter);
                        }
                    } else {
                        progressDoalog.dismiss();

                    }
                } else {
                    progressDoalog.dismiss();
                    Log.e("Entered resp else", "");
                    // On an HTTP error the body is parsed into a DefaultResponse; a message is
                    // only logged, and only a missing message shows a toast.
                    DefaultResponse defresponse = ErrorUtils.parseError(response);
                    if (defresponse.getMsg() != null) {
                        Log.e("error message", defresponse.getMsg());
                    } else {
                        Toast.makeText(Account_Trainer_pending.this, "Kindly restart your application", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Get_Account_PendingResponse> call, Throwable t) {
                // Network errors and cancelled calls both land here; only the dialog is dismissed,
                // and the shown rows stay as they were.
                progressDoalog.dismiss();
            }
        });
    }
    /**
     * Adds the schedule menu, whose logout item is handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.schedule_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow opens AccountSummary. CLEAR_TASK with NEW_TASK empties the current task so
        // that screen becomes its only activity, and this one finishes.
        if (android.R.id.home == id) {
            Intent navIntent = new Intent(getApplicationContext(), AccountSummary.class);
            navIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(navIntent);
            finish();

        } else if (R.id.logout_menu == id) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(Account_Trainer_pending.this);
            builder.setCancelable(false);
            builder.setTitle(R.string.alert);
            builder.setMessage("Are you sure you want to Logout?");
            builder.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        // Blanks six saved preference values, then opens MainActivity as the root
                        // of a new task.
                        public void onClick(DialogInterface dialog, int id) {
                            Class_SaveSharedPreference.setUserName(getApplicationContext(), "");
                            Class_SaveSharedPreference.setPREF_MENU_link(getApplicationContext(), "");
                            Class_SaveSharedPreference.setPrefFlagUsermanual(getApplicationContext(), "");
                            Class_SaveSharedPreference.setSupportEmail(getApplicationContext(), "");
                            Class_SaveSharedPreference.setUserMailID(getApplicationContext(), "");
                            Class_SaveSharedPreference.setSupportPhone(getApplicationContext(), "");
                            Intent navIntent = new Intent(Account_Trainer_pending.this, MainActivity.class);
                            navIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(navIntent);
                            Account_Trainer_pending.this.finish();

                        }
                    })
                    .setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
            final AlertDialog alert = builder.create();
            // Button colors are set in the show listener because the dialog's buttons are only
            // available once it is shown.
            alert.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface arg0) {
                    alert.getButton(AlertDialog.BUTTON_NEGATIVE)
                            .setTextColor(Color.RED);
                    alert.getButton(AlertDialog.BUTTON_POSITIVE)
                            .setTextColor(Color.parseColor("#004D40"));
                }
            });

            alert.show();
        }
        // Falls through to the superclass for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * After the default back handling, starts AccountSummary in a cleared task, so back from here
     * always lands on that screen with nothing beneath it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent navIntent = new Intent(getApplicationContext(), AccountSummary.class);
        navIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(navIntent);
        finish();

    }

}
