/*
 * Shows per-institute account figures (receivable, received and balance) for an academic year,
 * sandbox and cluster picked from three linked spinners whose lists come from the local SQLite
 * database "SIV_DB". Picking a year reloads the sandbox spinner with that year's sandboxes, and
 * picking a sandbox reloads the cluster spinner with the clusters matching both IDs. Picking a
 * cluster sends a Retrofit request with the stored user ID and the three selected IDs. The reply
 * builds a new list adapter and a second copy of the rows for the search box filter. Saved spinner
 * positions are reapplied whenever a spinner gets a new adapter, and a changed position clears the
 * rows on screen. Two date labels open pickers that fill shared static date strings, and the
 * options menu and back key lead to the accounts home screen or to logout.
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
import android.view.MenuInflater;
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

import com.mivelor.skillinvillage.adapter.AccountSummaryListAdapter;
import com.mivelor.skillinvillage.model.Academic;
import com.mivelor.skillinvillage.model.Class_Cluster;
import com.mivelor.skillinvillage.model.Class_Sandbox;
import com.mivelor.skillinvillage.model.DefaultResponse;
import com.mivelor.skillinvillage.model.ErrorUtils;
import com.mivelor.skillinvillage.model.Get_Account_SummaryResponse;
import com.mivelor.skillinvillage.model.LstAccountSummary;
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

public class AccountSummary extends AppCompatActivity {

    LinearLayout trainerpending_details_LL, search_LL;
    Spinner year_SP, sand_sp, cluster_SP;
    EditText search_et;
    TextView accountcount_TV, startdate_TV, enddate_TV;

    /**
     * Shared static date strings: the "received" pair holds machine dates and the "display" pair
     * holds locale medium-format labels. The machine form is unpadded from setcurrentdate (month
     * 3, day 5 gives "-3-5") but padded after a picker is used ("-03-05"), so code that reads
     * these strings must accept both forms.
     */
    static String str_receivedstartdate_1 = "", str_startdate_display_1 = "";
    static String str_receivedenddate_1 = "", str_enddate_display_1 = "";

    /**
     * IDs of the items now selected in the year, sandbox and cluster spinners. An academic ID of
     * exactly "0" is treated as no year chosen: the search row is hidden, the count shows 0, and
     * the cluster listener sends no request.
     */
    String sp_strInst_ID, sp_strsand_ID = "", sp_stracademic_ID = "", sp_strclust_ID = "";
    String str_rec_sandid = "", str_rec_academicid = "", str_rec_clustid = "";
    /**
     * Last known position of each spinner. The listeners compare these with the new position to
     * tell a real change from a repeated event. The load methods reapply them after setting a new
     * adapter, but only when the new list has more rows than the saved index.
     */
    int sel_sandboxsp = 0, sel_yearsp = 0, sel_clustersp = 0, sel_Inst_sp = 0;

    Boolean isInternetPresent = false;
    Class_InternetDectector internetDectector;
    Interface_userservice userService1;
    NonScrollListView listview_accountlist;
    AccountSummaryListAdapter accountSummaryListAdapter;
    /** The request last sent; a newer one cancels it, so its reply can't replace the newer rows. */
    Call<Get_Account_SummaryResponse> call_summary;
    Academic Obj_Class_yearDetails;
    Class_Sandbox Obj_Class_sandboxDetails;
    Class_Cluster Obj_Class_clusterDetails;
    /**
     * Rebuilt on each database load, one entry per cursor row and sized by the cursor count, then
     * handed to an ArrayAdapter for the matching spinner.
     */
    Academic[] arrayObj_Class_yearDetails2;
    Class_Sandbox[] arrayObj_Class_sandboxDetails2;
    Class_Cluster[] arrayObj_Class_clusterDetails2;
    LstAccountSummary[] arrayObj_class_LstAccountSummary;
    /**
     * Rows from the latest successful reply. Listeners clear this list when a spinner position
     * changes, and the reply replaces it with a new list object rather than refilling it.
     */
    public ArrayList<LstAccountSummary> AccountSummaryArrayList = null;
    /**
     * Separate copy of the reply rows, passed with every search text to the adapter's filter
     * together with the rows it shows.
     */
    private ArrayList<LstAccountSummary> originalViewAccountSummaryList = null;

    String str_userid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_summary);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Accounts Overview");
        internetDectector = new Class_InternetDectector(getApplicationContext());
        isInternetPresent = internetDectector.isConnectingToInternet();
        userService1 = Class_ApiUtils.getUserService();


        // Created empty up front so the listeners and the search watcher can notify or filter
        // before any reply arrives; each successful reply swaps in a new adapter built from its
        // rows.
        AccountSummaryArrayList = new ArrayList<LstAccountSummary>();
        accountSummaryListAdapter = new AccountSummaryListAdapter();
        originalViewAccountSummaryList = new ArrayList<>();

        // Read once here and sent as the first argument of every summary request.
        str_userid = Class_SaveSharedPreference.getPREF_UserID(AccountSummary.this);


        trainerpending_details_LL = findViewById(R.id.trainerpending_details_LL);
        year_SP = findViewById(R.id.year_SP);
        sand_sp = findViewById(R.id.sand_sp);
        cluster_SP = findViewById(R.id.cluster_SP);
        listview_accountlist = findViewById(R.id.listview_accountlist);
        search_et = findViewById(R.id.etSearch);
        accountcount_TV = findViewById(R.id.accountcount_TV);
        startdate_TV = findViewById(R.id.startdate_TV);
        enddate_TV = findViewById(R.id.enddate_TV);
        search_LL = findViewById(R.id.search_LL);

        // Tapping the pending-trainers row opens Account_Trainer_pending on top of this screen.
        trainerpending_details_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(AccountSummary.this, Account_Trainer_pending.class);
                startActivity(intent);
            }
        });

        // Year listener. It reads the selected Academic and reloads the sandbox spinner for it on
        // every selection event, even when the position is unchanged. The reload runs before
        // sel_sandboxsp is reset, so it reapplies the old sandbox position first and the reset to
        // 0 follows.
        year_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView parent, View view, int position, long id) {
                Obj_Class_yearDetails = (Academic) (year_SP.getSelectedItem());
                sp_stracademic_ID = Obj_Class_yearDetails.getAcademicID();
                Log.i("selected_academicName", " : " + year_SP.getSelectedItem().toString());
                Update_sandboxid_tospinner(sp_stracademic_ID);
                int pos = year_SP.getSelectedItemPosition();
                // Only a real change of year clears the shown rows and sends the sandbox and
                // cluster spinners back to their first entries. For example, moving from position
                // 0 to 1 sets sel_yearsp to 1 and empties the list.
                if (pos != sel_yearsp) {
                    sel_yearsp = pos;
                    AccountSummaryArrayList.clear();
                    accountSummaryListAdapter.notifyDataSetChanged();
                    sand_sp.setSelection(0);
                    cluster_SP.setSelection(0);
                }

                if (sp_stracademic_ID.equals("0")) {
                    search_LL.setVisibility(View.GONE);
                    accountcount_TV.setText("Total count : " + "0");
                } else {
                    search_LL.setVisibility(View.VISIBLE);
                }

            }

            public void onNothingSelected(AdapterView parent) {
                // Do nothing.
            }
        });


        // Sandbox listener. It reloads the cluster spinner with rows matching both the sandbox ID
        // and the current academic ID, then clears the rows and resets the cluster spinner only if
        // the sandbox position really changed.
        sand_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView parent, View view, int position, long id) {
                Obj_Class_sandboxDetails = (Class_Sandbox) (sand_sp.getSelectedItem());
                sp_strsand_ID = Obj_Class_sandboxDetails.getSandboxID();

                Update_clusterid_spinner(sp_strsand_ID, sp_stracademic_ID);
                int pos = sand_sp.getSelectedItemPosition();
                if (pos != sel_sandboxsp) {
                    sel_sandboxsp = pos;
                    AccountSummaryArrayList.clear();
                    accountSummaryListAdapter.notifyDataSetChanged();
                    cluster_SP.setSelection(0);
                }

                // The sandbox listener also re-checks the year ID, because it can fire after the
                // year listener has stored a new one.
                if (sp_stracademic_ID.equals("0")) {
                    search_LL.setVisibility(View.GONE);
                    accountcount_TV.setText("Total count : " + "0");
                } else {
                    search_LL.setVisibility(View.VISIBLE);
                }


            }

            public void onNothingSelected(AdapterView parent) {
                // Do nothing.
            }
        });

        // Cluster listener and the only place a summary request starts. With a year other than
        // "0", every selection event sends a request with the three IDs and an institute ID of
        // "0", even if the cluster position has not changed.
        cluster_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView parent, View view, int position, long id) {
                Obj_Class_clusterDetails = (Class_Cluster) (cluster_SP.getSelectedItem());
                sp_strclust_ID = Obj_Class_clusterDetails.getClusterID();
                Log.e("acaid", sp_stracademic_ID);
                Log.e("sandid", sp_strsand_ID);
                Log.e("clustid", sp_strclust_ID);

                if (sp_stracademic_ID.equals("0")) {
                    search_LL.setVisibility(View.GONE);
                    accountcount_TV.setText("Total count : " + "0");
                } else {
                    search_LL.setVisibility(View.VISIBLE);
                    GetAccountSummary(str_userid, sp_strsand_ID, sp_stracademic_ID, sp_strclust_ID, "0");
                }

                // Runs after the request has been queued. Because the reply arrives later and
                // builds a new list, this clear only empties the rows from the earlier selection.
                // For example, moving from cluster position 0 to 2 sends the request, sets
                // sel_clustersp to 2, then blanks the old rows.
                int pos = cluster_SP.getSelectedItemPosition();
                if (pos != sel_clustersp) {
                    sel_clustersp = pos;
                    AccountSummaryArrayList.clear();
                    accountSummaryListAdapter.notifyDataSetChanged();
                }
            }

            public void onNothingSelected(AdapterView parent) {
                // Do nothing.
            }

        });

        // Filters on each edit using the lowercased text in the device locale. Before the first
        // reply, both the adapter and the copy are empty.
        search_et.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String text = search_et.getText().toString().toLowerCase(Locale.getDefault());
                accountSummaryListAdapter.filter(text, originalViewAccountSummaryList);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });

        // Has to run after the findViewById calls, because it writes straight into the two date
        // labels.
        setcurrentdate();

        // Opens a date picker on today's date that is capped at the current time, so future days
        // can't be chosen. The chosen day goes to setReceivedstartDate.
        startdate_TV.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Calendar cal = Calendar.getInstance();

                final DatePickerDialog datePickerDialog = new DatePickerDialog(
                        AccountSummary.this, R.style.DialogTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            public void onDateSet(DatePicker datePicker, int year1, int month1,
                                                  int dayOfMonth) {

                                // DatePicker months are zero-based, the same as GregorianCalendar,
                                // so year, month and day pass through unchanged.
                                GregorianCalendar gcalendar = new GregorianCalendar(year1, month1, dayOfMonth);

                                DatePickerDialog datepic = new DatePickerDialog(AccountSummary.this, this, year1, month1, dayOfMonth);
                                datepic.getDatePicker().setMaxDate(System.currentTimeMillis());

                                setReceivedstartDate(gcalendar);

                            }
                        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        // Same flow as the start date, but the chosen day goes to setReceivedEndDate.
        enddate_TV.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Calendar cal = Calendar.getInstance();

                final DatePickerDialog datePickerDialog = new DatePickerDialog(
                        AccountSummary.this, R.style.DialogTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            public void onDateSet(DatePicker datePicker, int year1, int month1,
                                                  int dayOfMonth) {

                                GregorianCalendar gcalendar = new GregorianCalendar(year1, month1, dayOfMonth);

                                DatePickerDialog datepic = new DatePickerDialog(AccountSummary.this, this, year1, month1, dayOfMonth);
                                datepic.getDatePicker().setMaxDate(System.currentTimeMillis());

                                setReceivedEndDate(gcalendar);
                            }
                        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        // The year list loads first, then every sandbox and every cluster without any filter. The
        // filtered lists from the year and sandbox listeners later replace the sandbox and cluster
        // adapters when those listeners run.
        uploadfromDB_Yearlist();
        uploadfromDB_Sandboxlist();
        uploadfromDB_Clusterlist();
        // An academic ID that is still the initial empty string is not "0", so this shows the
        // search row; only an ID of exactly "0" hides it.
        if (sp_stracademic_ID.equals("0")) {
            search_LL.setVisibility(View.GONE);
            accountcount_TV.setText("Total count : " + "0");
        } else {
            search_LL.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sets both dates to today. Calendar.MONTH is zero-based, hence the +1, and the parts are
     * joined without padding. Month index 2 and day 5 become "…-3-5", while the labels get the
     * medium locale form of the same day.
     */
    public void setcurrentdate() {
        final Calendar c = Calendar.getInstance();
        int y = c.get(Calendar.YEAR);
        int m = c.get(Calendar.MONTH);
        m = m + 1;
        int d = c.get(Calendar.DAY_OF_MONTH);

        str_receivedstartdate_1 = "" + y + "-" + m + "-" + d;
        Log.e("str_recdstartdate_1..", str_receivedstartdate_1);

        str_receivedenddate_1 = "" + y + "-" + m + "-" + d;
        Log.e("str_receivedenddate..", str_receivedenddate_1);

        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);

        str_startdate_display_1 = dateFormat.format(c.getTime());
        str_enddate_display_1 = dateFormat.format(c.getTime());

        startdate_TV.setText(str_startdate_display_1);
        enddate_TV.setText(str_enddate_display_1);
    }

    /**
     * Puts the picked day on the start label and into the display string in medium locale format.
     * It stores the machine string as zero-padded "yyyy-MM-dd" using the default locale. The
     * "dd-MM-yyyy" formatter is only logged.
     */
    public void setReceivedstartDate(Calendar calendar) {
        DateFormat dateFormat1 = DateFormat.getDateInstance(DateFormat.MEDIUM);

        startdate_TV.setText(dateFormat1.format(calendar.getTime()));
        str_startdate_display_1 = dateFormat1.format(calendar.getTime());
        Log.e("receiveddate_tv...", dateFormat1.format(calendar.getTime()));

        DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        str_receivedstartdate_1 = dateFormat2.format(calendar.getTime());
        Log.e("strivedstartdate..", str_receivedstartdate_1);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

        Log.e("outputFormat..", String.valueOf(sdf));
    }

    /**
     * Same as setReceivedstartDate, but for the end label and the end date strings.
     */
    public void setReceivedEndDate(Calendar calendar) {
        DateFormat dateFormat1 = DateFormat.getDateInstance(DateFormat.MEDIUM);

        enddate_TV.setText(dateFormat1.format(calendar.getTime()));
        str_enddate_display_1 = dateFormat1.format(calendar.getTime());

        Log.e("receiveddate_tv...", dateFormat1.format(calendar.getTime()));

        DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        str_receivedenddate_1 = dateFormat2.format(calendar.getTime());
        Log.e("strivedstartdate..", str_receivedenddate_1);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

        Log.e("outputFormat..", String.valueOf(sdf));
    }

    /**
     * Creates the Year table if absent, so the query works on an empty database, then reads the
     * distinct rows into Academic objects. With zero rows the year spinner is left without an
     * adapter, so no year can be selected and no later load is started from it.
     */
    public void uploadfromDB_Yearlist() {
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB",
                Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Year(YearID VARCHAR,YearName VARCHAR);");
        Cursor c = db.rawQuery("SELECT DISTINCT * FROM Year", null);
        int rows = c.getCount();
        Log.d("cursor count", Integer.toString(rows));
        int i = 0;
        arrayObj_Class_yearDetails2 = new Academic[rows];
        if (c.moveToFirst()) {
            do {
                Academic innerObj_Class_yearList = new Academic();
                innerObj_Class_yearList.setAcademicID(c.getString(c
                        .getColumnIndex("YearID")));
                innerObj_Class_yearList.setAcademicName(c.getString(c
                        .getColumnIndex("YearName")));

                arrayObj_Class_yearDetails2[i] = innerObj_Class_yearList;
                Log.e("tag", "innerObj_Class_yearList" + innerObj_Class_yearList);
                Log.e("tag", "arrayObj_Class_yearDetails2" + arrayObj_Class_yearDetails2[i]);
                i++;
            } while (c.moveToNext());
        }
        db.close();

        if (rows > 0) {
            // it will open spinner, only if if has some value
            ArrayAdapter adapter = new ArrayAdapter(
                    getApplicationContext(),
                    R.layout.spinnercenterstyle,
                    arrayObj_Class_yearDetails2
            );
            adapter.setDropDownViewResource(R.layout.spinnercenterstyle);

            year_SP.setAdapter(adapter);
            // The bound check keeps the saved position in range. With sel_yearsp 3 and only 2
            // rows, the spinner keeps its default first entry.
            if (rows > sel_yearsp) {
                year_SP.setSelection(sel_yearsp);
            }
        }
    }

    /**
     * Loads only the sandboxes whose AcademicID equals the given ID, using a bound query argument.
     * With no matching rows the spinner keeps whatever adapter it already had, and its selection
     * stays as it was.
     */
    public void Update_sandboxid_tospinner(String acadid) {
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB",
                Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Sandbox(SandboxName VARCHAR,SandboxID VARCHAR,AcademicID VARCHAR);");
        Cursor c = db.rawQuery("SELECT DISTINCT * from Sandbox WHERE AcademicID=?", new String[]{String.valueOf(acadid)});
        int rows = c.getCount();

        Log.d("cursor year", Integer.toString(rows));
        int i = 0;
        arrayObj_Class_sandboxDetails2 = new Class_Sandbox[rows];
        if (c.moveToFirst()) {
            do {
                Class_Sandbox innerObj_Class_sandboxList = new Class_Sandbox();
                innerObj_Class_sandboxList.setSandboxID(c.getString(c
                        .getColumnIndex("SandboxID")));
                innerObj_Class_sandboxList.setSandboxName(c.getString(c
                        .getColumnIndex("SandboxName")));
                innerObj_Class_sandboxList.setAcademicID(c.getString(c
                        .getColumnIndex("AcademicID")));

                arrayObj_Class_sandboxDetails2[i] = innerObj_Class_sandboxList;
                Log.e("tag", "innerObj_Class_yearList" + innerObj_Class_sandboxList);
                Log.e("tag", "arrayObj_Class_sandboxDetails2" + arrayObj_Class_sandboxDetails2[i]);
                i++;
            } while (c.moveToNext());
        }
        db.close();
        if (rows > 0) // it will open spinner, only if if has some value
        {
            ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinnercenterstyle, arrayObj_Class_sandboxDetails2);
            adapter.setDropDownViewResource(R.layout.spinnercenterstyle);

            sand_sp.setAdapter(adapter);
            if (rows > sel_sandboxsp)
            {
                sand_sp.setSelection(sel_sandboxsp);
            }
        }
    }

    /**
     * Loads every sandbox regardless of year. It is called once from onCreate, before any year has
     * been chosen. It uses the same CREATE TABLE statement as the filtered loader, so either one
     * can run first.
     */
    public void uploadfromDB_Sandboxlist() {
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Sandbox(SandboxName VARCHAR,SandboxID VARCHAR,AcademicID VARCHAR);");
        Cursor c = db.rawQuery("SELECT DISTINCT * FROM Sandbox", null);
        int rows = c.getCount();
        Log.e("one sandboxcount", Integer.toString(rows));
        int i = 0;
        arrayObj_Class_sandboxDetails2 = new Class_Sandbox[rows];
        if (c.moveToFirst()) {
            do {
                Class_Sandbox innerObj_Class_Sandboxlist = new Class_Sandbox();
                innerObj_Class_Sandboxlist.setSandboxID(c.getString(c.getColumnIndex("SandboxID")));
                innerObj_Class_Sandboxlist.setSandboxName(c.getString(c.getColumnIndex("SandboxName")));
                innerObj_Class_Sandboxlist.setAcademicID(c.getString(c.getColumnIndex("AcademicID")));

                Log.e("one SandboxID", c.getString(c.getColumnIndex("SandboxID")));
                Log.e("one SandboxName", c.getString(c.getColumnIndex("SandboxName")));

                arrayObj_Class_sandboxDetails2[i] = innerObj_Class_Sandboxlist;

                i++;
            } while (c.moveToNext());
        }
        db.close();

        if (rows > 0) {
            // it will open spinner, only if if has some value

            ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinnercenterstyle, arrayObj_Class_sandboxDetails2);
            adapter.setDropDownViewResource(R.layout.spinnercenterstyle);

            sand_sp.setAdapter(adapter);
            if (rows > sel_sandboxsp)
            {
                sand_sp.setSelection(sel_sandboxsp);
            }
        }
    }

    /**
     * Loads every cluster regardless of year or sandbox. Each one gets a serial number equal to
     * its row index, counting from 0 in cursor order.
     */
    public void uploadfromDB_Clusterlist() {
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB",MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Cluster(ClusterName VARCHAR,ClusterID VARCHAR,Clust_AcademicID VARCHAR, Clust_SandboxID VARCHAR);");
        Cursor c = db.rawQuery("SELECT DISTINCT * FROM Cluster", null);
        int rows = c.getCount();
        Log.d("cursor Clustercount", Integer.toString(rows));
        int i = 0;
        arrayObj_Class_clusterDetails2 = new Class_Cluster[rows];
        if (c.moveToFirst()) {
            do {
                Class_Cluster innerObj_Class_clusterlist = new Class_Cluster();
                innerObj_Class_clusterlist.setClusterID(c.getString(c.getColumnIndex("ClusterID")));
                innerObj_Class_clusterlist.setClusterName(c.getString(c.getColumnIndex("ClusterName")));
                innerObj_Class_clusterlist.setAcademicID(c.getString(c.getColumnIndex("Clust_AcademicID")));
                innerObj_Class_clusterlist.setSandboxID(c.getString(c.getColumnIndex("Clust_SandboxID")));
                innerObj_Class_clusterlist.setSlno(String.valueOf(i));
                arrayObj_Class_clusterDetails2[i] = innerObj_Class_clusterlist;

                i++;
            } while (c.moveToNext());
        }
        db.close();

        if (rows > 0) {  // it will open spinner, only if if has some value

            ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_clusterDetails2);
            adapter.setDropDownViewResource(R.layout.spinnercenterstyle);

            cluster_SP.setAdapter(adapter);
            if (rows > sel_clustersp)
            {
                cluster_SP.setSelection(sel_clustersp);
            }
        }
    }

    /**
     * Loads only the clusters matching both the academic and sandbox IDs. Serial numbers restart
     * at 0 for this filtered list, so a cluster's number depends on which list it was loaded in.
     */
    public void Update_clusterid_spinner(String sand_id, String acad_id) {

        SQLiteDatabase db = openOrCreateDatabase("SIV_DB",MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Cluster(ClusterName VARCHAR,ClusterID VARCHAR,Clust_AcademicID VARCHAR, Clust_SandboxID VARCHAR);");
        Cursor c = db.rawQuery("SELECT DISTINCT * from Cluster WHERE Clust_AcademicID=? AND Clust_SandboxID=?", new String[]{String.valueOf(acad_id), String.valueOf(sand_id)});
        int rows = c.getCount();
        Log.e("cursor Clurcount_second", Integer.toString(rows));
        int i = 0;
        arrayObj_Class_clusterDetails2 = new Class_Cluster[rows];
        if (c.moveToFirst()) {
            do {
                Class_Cluster innerObj_Class_clusterlist = new Class_Cluster();
                innerObj_Class_clusterlist.setClusterID(c.getString(c.getColumnIndex("ClusterID")));
                innerObj_Class_clusterlist.setSlno(String.valueOf(i));
                innerObj_Class_clusterlist.setClusterName(c.getString(c.getColumnIndex("ClusterName")));
                innerObj_Class_clusterlist.setAcademicID(c.getString(c.getColumnIndex("Clust_AcademicID")));
                innerObj_Class_clusterlist.setSandboxID(c.getString(c.getColumnIndex("Clust_SandboxID")));
                arrayObj_Class_clusterDetails2[i] = innerObj_Class_clusterlist;
                i++;
            } while (c.moveToNext());
        }
        db.close();
        // Built even with no rows, so no cluster of another sandbox stays listed.
        ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_clusterDetails2);

        adapter.setDropDownViewResource(R.layout.spinnercenterstyle);

        cluster_SP.setAdapter(adapter);

        // With zero rows, no saved index (0 or more) is below the count, so no selection is
        // applied to the empty adapter.
        if (rows > sel_clustersp)
        {
            cluster_SP.setSelection(sel_clustersp);

        }
    }

    /**
     * Builds a call, cancels the previous one if it is still pending, and keeps the new one in
     * call_summary before queuing it. Each call shows its own progress dialog. A cancelled
     * Retrofit call reports through onFailure, which dismisses that call's dialog, so quick
     * cluster changes leave no stray spinners.
     */
    public void GetAccountSummary(String userid, String sand_id, String acad_id, String clustid, String instid) {

        Call<Get_Account_SummaryResponse> getaccountsummaryresponse=userService1.GetAccountSummary(userid,sand_id,acad_id,clustid,instid);
        if (call_summary != null) {
            call_summary.cancel();
        }
        call_summary = getaccountsummaryresponse;
        Log.e("request",getaccountsummaryresponse.request().toString());

        final ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(AccountSummary.this);

        progressDoalog.setTitle("Please wait....");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        progressDoalog.show();

        getaccountsummaryresponse.enqueue(new Callback<Get_Account_SummaryResponse>() {
            @Override
            public void onResponse(Call<Get_Account_SummaryResponse> call, final Response<Get_Account_SummaryResponse> response) {

                Log.e("Entered resp", "GetAccountSummary");

                // A 2xx reply whose status flag is false only closes the dialog, so the list,
                // count and search row stay as they were.
                if (response.isSuccessful()) {
                    progressDoalog.dismiss();
                    Get_Account_SummaryResponse get_account_summaryResponse = response.body();

                    if(get_account_summaryResponse.getStatus())
                    {
                        // Copies the institute name, receivable, received and balance of each row
                        // into new objects, adding each to both the array and a new list. A new
                        // adapter bound to that list then replaces the one on the list view.
                        int length = (response.body().getLstAccountSummary().size());
                        arrayObj_class_LstAccountSummary = new LstAccountSummary[length];
                        AccountSummaryArrayList = new ArrayList<LstAccountSummary>();
                        for (int j = 0; j < length; j++)
                        {
                            LstAccountSummary innerClass_accountSummary = new LstAccountSummary();

                            innerClass_accountSummary.setInstituteName(get_account_summaryResponse.getLstAccountSummary().get(j).getInstituteName());
                            innerClass_accountSummary.setReceivable(get_account_summaryResponse.getLstAccountSummary().get(j).getReceivable());
                            innerClass_accountSummary.setReceived(get_account_summaryResponse.getLstAccountSummary().get(j).getReceived());
                            innerClass_accountSummary.setBalance(get_account_summaryResponse.getLstAccountSummary().get(j).getBalance());
                            arrayObj_class_LstAccountSummary[j] = innerClass_accountSummary;
                            AccountSummaryArrayList.add(innerClass_accountSummary);
                            Log.e("accountList", String.valueOf(get_account_summaryResponse.getLstAccountSummary().get(j).getReceived()));
                        }
                        Log.e("size", String.valueOf(AccountSummaryArrayList.size()));
                        accountSummaryListAdapter = new AccountSummaryListAdapter(AccountSummary.this, AccountSummaryArrayList);
                        // The count shows the number of rows in this reply. An empty reply hides
                        // the search row, since there is nothing to filter.
                        accountcount_TV.setText("Total count : " + String.valueOf(AccountSummaryArrayList.size()));

                        if (AccountSummaryArrayList.size() == 0) {
                            search_LL.setVisibility(View.GONE);
                            accountcount_TV.setText("Total count : " + "0");
                        } else {
                            search_LL.setVisibility(View.VISIBLE);
                        }

                        //for search filter
                        originalViewAccountSummaryList = new ArrayList<>();
                        // The filter copy is built only after the list is full, so it holds
                        // exactly this reply's rows.
                        originalViewAccountSummaryList.addAll(AccountSummaryArrayList);
                        if (AccountSummaryArrayList != null) {
                            accountSummaryListAdapter.notifyDataSetChanged();
                            listview_accountlist.setAdapter(accountSummaryListAdapter);
                        }

                    }
                    else
                    {
                        progressDoalog.dismiss();
                    }

                } else {
                    progressDoalog.dismiss();
                    Log.e("Entered resp else", "");
                    // For a non-2xx reply, the error body is parsed into a DefaultResponse. Its
                    // message is only logged, and when there is no message the user is shown a
                    // restart toast instead.
                    DefaultResponse defaultResponse = ErrorUtils.parseError(response);
                    if (defaultResponse.getMsg() != null)
                    {
                        Log.e("error message", defaultResponse.getMsg());
                    } else {
                        Toast.makeText(AccountSummary.this,"Kindly restart your application",Toast.LENGTH_SHORT).show();

                    }
                }
            }

            // Network errors and cancelled calls both end here, and only close the progress
            // dialog.
            @Override
            public void onFailure(Call<Get_Account_SummaryResponse> call, Throwable t) {
                progressDoalog.dismiss();


            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.schedule_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Turns the selected item into a flag: 2 for logout and 1 for the up arrow, with the up arrow
     * checked last. Other items leave the flag at 0 and go straight to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int flag_value = 0;
        if (R.id.logout_menu == item.getItemId()) {
            flag_value = 2;
        }
        if (android.R.id.home == item.getItemId()) {
            flag_value = 1;
        }

        switch (flag_value) {

            // The up arrow starts Accounts_Home as the only task, clearing the back stack, and
            // closes this screen.
            case 1:
                Intent intentProduct = new Intent(getApplicationContext(), Accounts_Home.class);
                intentProduct.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intentProduct);
                finish();
                break;
            // The logout confirmation can't be dismissed by tapping outside or pressing back, so
            // only its buttons close it.
            case 2:
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle(R.string.alert);
                builder.setMessage("Are you sure you want to Logout?");
                builder.setPositiveButton("Yes", new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                // Yes blanks the stored name, menu link, manual flag, support
                                // email, user mail and support phone, then restarts MainActivity
                                // in a fresh task.
                                Class_SaveSharedPreference.setUserName(getApplicationContext(), "");
                                Class_SaveSharedPreference.setPREF_MENU_link(getApplicationContext(), "");
                                Class_SaveSharedPreference.setPrefFlagUsermanual(getApplicationContext(), "");
                                Class_SaveSharedPreference.setSupportEmail(getApplicationContext(), "");
                                Class_SaveSharedPreference.setUserMailID(getApplicationContext(), "");
                                Class_SaveSharedPreference.setSupportPhone(getApplicationContext(), "");
                                // User clicked YES button.
                                Intent i = new Intent(AccountSummary.this, MainActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                finish();
                            }
                        }).setNegativeButton("No", new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                // User clicked NO button
                                dialog.dismiss();
                            }
                        });
                final AlertDialog alert = builder.create();
                // Button colours are set in the show listener because AlertDialog only creates its
                // buttons once the dialog is shown.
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
                break;
        }
        return super.onOptionsItemSelected(item);
    }




    /**
     * Back finishes this screen through the superclass, then starts Accounts_Home with the task
     * cleared, the same as the up arrow.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intentProduct = new Intent(getApplicationContext(), Accounts_Home.class);
        intentProduct.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intentProduct);
        finish();
    }
}
