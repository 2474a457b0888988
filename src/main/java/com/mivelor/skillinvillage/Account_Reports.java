/*
 * Shows two bar charts of account figures for a place the user picks through four chained
 * spinners: academic year, sandbox, cluster and institute. The spinner lists come from tables in
 * the app's private SQLite database SIV_DB. Each selection listener rebuilds the next spinner's
 * list, filtered by the IDs chosen so far, so one selection can ripple down the chain through
 * Android's selection callbacks. Choosing an institute sends two Retrofit requests, whose replies
 * are copied into Float fields and drawn by newbarchart and newbarchart1 on the main thread. The
 * sel_ fields carry each spinner's last position across list rebuilds.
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
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mivelor.skillinvillage.model.Academic;
import com.mivelor.skillinvillage.model.Class_Cluster;
import com.mivelor.skillinvillage.model.Class_Institute;
import com.mivelor.skillinvillage.model.Class_Sandbox;
import com.mivelor.skillinvillage.model.DefaultResponse;
import com.mivelor.skillinvillage.model.ErrorUtils;
import com.mivelor.skillinvillage.model.Get_Account_PendingResponse;
import com.mivelor.skillinvillage.model.Get_Account_SummaryResponse;
import com.mivelor.skillinvillage.model.LstAccountSummary;
import com.mivelor.skillinvillage.model.LstAccountSummaryPending;
import com.mivelor.skillinvillage.remote.Class_ApiUtils;
import com.mivelor.skillinvillage.remote.Interface_userservice;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The listeners, the database loaders and the Retrofit callbacks share state only through the
 * fields below; values are not passed between them.
 */
public class Account_Reports extends AppCompatActivity {

    /**
     * The connectivity checker is built in onCreate, and isInternetPresent holds the single
     * reading taken there.
     */
    Class_InternetDectector internetDectector;
    Boolean isInternetPresent = false;
    /**
     * Retrofit service from Class_ApiUtils, used to build both the summary call and the pending
     * call.
     */
    Interface_userservice userService1;
    /**
     * The requests last sent; newer ones cancel them, so their replies can't replace the newer
     * charts.
     */
    Call<Get_Account_SummaryResponse> call_summary;
    Call<Get_Account_PendingResponse> call_pending;
    /**
     * Each Obj_ field is the item currently selected in its spinner, cast from getSelectedItem.
     * Each array field ending in 2 backs that spinner's current adapter and is replaced whenever
     * the list is reloaded.
     */
    Class_Sandbox Obj_Class_sandboxDetails, arrayObj_Class_sandboxDetails2[];
    Academic Obj_Class_yearDetails, arrayObj_Class_yearDetails2[];
    Class_Cluster Obj_Class_clusterDetails, arrayObj_Class_clusterDetails2[];
    Class_Institute Obj_Class_instituteDetails, arrayObj_Class_instituteDetails2[];
    /**
     * IDs of the current selections, passed to the database filters and to both requests. They
     * start as empty strings, except sp_strInst_ID, which stays null until the first institute
     * selection.
     */
    String str_userid = "", sp_strInst_ID, sp_strsand_ID = "", sp_stracademic_ID = "", sp_strclust_ID = "", str_rec_sandid = "", str_rec_academicid = "", str_rec_clustid = "";
    /**
     * Last position each listener recorded. After rebuilding a list, the loaders restore this
     * position if the new list is long enough. The listeners compare against it to tell a real
     * change from a repeated callback.
     */
    int sel_sandboxsp = 0, sel_yearsp = 0, sel_clustersp = 0, sel_Inst_sp = 0;
    /**
     * Copies of the rows from the last summary reply and the last pending reply, rebuilt on each
     * successful reply whose status is true.
     */
    LstAccountSummary arrayObj_Class_summarycontents[];
    LstAccountSummaryPending arrayObj_Class_pendingcontents[];

    /**
     * barChart shows the summary figures and barChart1 the pending figures; both are only filled
     * when a reply arrives.
     */
    BarChart barChart,barChart1;
    Spinner sand_sp, year_SP,cluster_SP, Inst_SP;
    /**
     * Chart values parsed from the latest replies. They stay null until a reply arrives and then
     * keep the last parsed values; the chart builders skip any value that is null or zero.
     */
    Float received_float,receivable_float,balance_float,paymentcount_float,paymentamt_float;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Listeners are attached before the lists are loaded, so the selection callbacks that
        // follow each adapter change already cascade down the chain.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_reports);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Accounts Overview");

        internetDectector = new Class_InternetDectector(getApplicationContext());
        isInternetPresent = internetDectector.isConnectingToInternet();
        userService1 = Class_ApiUtils.getUserService();
        // User ID saved at login; it is the first argument of both requests.
        str_userid = Class_SaveSharedPreference.getPREF_UserID(this);
        barChart = findViewById(R.id.barchart);
        barChart1 = findViewById(R.id.barchart1);

        year_SP = findViewById(R.id.year_SP);
        sand_sp = findViewById(R.id.sand_sp);
        cluster_SP = findViewById(R.id.cluster_SP);
        Inst_SP = findViewById(R.id.Inst_SP);

        // A year change reloads the sandboxes for that year. When the position differs from the
        // last one, the three lower spinners go back to their first item, so a position from the
        // old year is not reused.
        year_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected Academic supplies the ID that filters the sandbox table.
                Obj_Class_yearDetails = (Academic) year_SP.getSelectedItem();
                sp_stracademic_ID = Obj_Class_yearDetails.getAcademicID();
                Log.i("selected_academicName", " : " + year_SP.getSelectedItem().toString());
                // Runs before the position check, so the sandbox list is rebuilt and restored to
                // sel_sandboxsp even when the same year is reported again.
                Update_sandboxid_tospinner(sp_stracademic_ID);
                int sel = year_SP.getSelectedItemPosition();
                // Example: sel_yearsp is 0 and the user picks the third year. sel becomes 2, which
                // differs, so it is stored and sandbox, cluster and institute are set to position
                // 0.
                if (sel != sel_yearsp) {
                    sel_yearsp = sel;
                    sand_sp.setSelection(0);
                    cluster_SP.setSelection(0);
                    Inst_SP.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // A sandbox selection reloads the clusters that match this sandbox and the current year.
        // If the sandbox position changed, cluster and institute are reset to their first item.
        sand_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Obj_Class_sandboxDetails = (Class_Sandbox) sand_sp.getSelectedItem();
                sp_strsand_ID = Obj_Class_sandboxDetails.getSandboxID();
                Update_clusterid_spinner(sp_strsand_ID, sp_stracademic_ID);
                int sel = sand_sp.getSelectedItemPosition();
                if (sel != sel_sandboxsp) {
                    sel_sandboxsp = sel;
                    cluster_SP.setSelection(0);
                    Inst_SP.setSelection(0);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        cluster_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Institutes are filtered by all three IDs chosen so far. A changed cluster
                // position puts the institute spinner back to its first item.
                Obj_Class_clusterDetails = (Class_Cluster) cluster_SP.getSelectedItem();
                sp_strclust_ID = Obj_Class_clusterDetails.getClusterID();
                Log.e("acaid",sp_stracademic_ID);
                Log.e("sandid",sp_strsand_ID);
                Log.e("clustid",sp_strclust_ID);
                // Uses sp_stracademic_ID and sp_strsand_ID as the year and sandbox listeners left
                // them, so institutes only match when they belong to that same year and sandbox.
                uploadfromDB_InstIDspinner(sp_stracademic_ID,sp_strsand_ID,sp_strclust_ID);
                int sel = cluster_SP.getSelectedItemPosition();
                if (sel != sel_clustersp) {
                    sel_clustersp = sel;
                    Inst_SP.setSelection(0);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Every institute selection starts both chart requests with the four current IDs,
        // including the first selection delivered after the adapter is set.
        Inst_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Obj_Class_instituteDetails = (Class_Institute) Inst_SP.getSelectedItem();
                sp_strInst_ID = Obj_Class_instituteDetails.getInstituteID();
                Log.e("acaid",sp_stracademic_ID);
                Log.e("sandid",sp_strsand_ID);
                Log.e("clustid",sp_strclust_ID);
                Log.e("instid",sp_strInst_ID);
               // Each of these calls cancels the still-running request of its own kind, so quick
               // changes of institute leave only the newest pair of replies to draw.
               GetAccountSummaryGraph(sp_strsand_ID,
                        sp_stracademic_ID,
                        sp_strclust_ID,
                        sp_strInst_ID);
                GetAccountPendingGraph(sp_strsand_ID,
                        sp_stracademic_ID,
                        sp_strclust_ID,
                        sp_strInst_ID);
                // Recorded so the next rebuild of the institute list can restore this position.
                int sel = Inst_SP.getSelectedItemPosition();
                if (sel != sel_Inst_sp) {
                    sel_Inst_sp = sel;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Initial fill with every row of each table, unfiltered. The year selection that follows
        // then narrows sandboxes, clusters and institutes through the listeners above.
        uploadfromDB_Yearlist();
        uploadfromDB_Sandboxlist();
        uploadfromDB_Clusterlist();
        uploadfromDB_Instlist();

    }

    /**
     * Loads every Year row into the year spinner. The table is created if it is missing, so a
     * fresh install yields an empty cursor rather than an SQL error. With no rows, no adapter is
     * set, no selection callback fires and the chain never starts.
     */
    public void uploadfromDB_Yearlist() {
        SQLiteDatabase my1db1 = this.openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);
        my1db1.execSQL("CREATE TABLE IF NOT EXISTS Year(YearID VARCHAR,YearName VARCHAR);");
        // DISTINCT only drops rows that are equal in both columns. Two rows with the same YearID
        // but different names both appear.
        Cursor resultSet1 = my1db1.rawQuery("SELECT DISTINCT * FROM Year", null);
        int i_a = 0;
        // yearcount sizes the array and also decides below whether the spinner gets an adapter at
        // all.
        int yearcount = resultSet1.getCount();
        Log.d("cursor count", Integer.toString(resultSet1.getCount()));

        // Filled by index i_a in cursor order, one slot per row, so the array length always equals
        // the row count.
        arrayObj_Class_yearDetails2 = new Academic[yearcount];

        if (resultSet1.moveToFirst()) {
            do {

                Academic innerObj_Class_yearList = new Academic();
                innerObj_Class_yearList.setAcademicID(resultSet1.getString(resultSet1
                        .getColumnIndex("YearID")));
                innerObj_Class_yearList.setAcademicName(resultSet1.getString(resultSet1
                        .getColumnIndex("YearName")));

                arrayObj_Class_yearDetails2[i_a] = innerObj_Class_yearList;
                Log.e("tag", "innerObj_Class_yearList" + innerObj_Class_yearList);
                Log.e("tag", "arrayObj_Class_yearDetails2" + arrayObj_Class_yearDetails2[i_a]);

                i_a++;
            } while (resultSet1.moveToNext());

        }
        // The Academic objects already hold the strings read from the cursor, so the adapter can
        // use them after the database is closed.
        my1db1.close();
        if (yearcount > 0) {
            ArrayAdapter<Academic> dataAdapter = new ArrayAdapter<Academic>(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_yearDetails2);
            dataAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            year_SP.setAdapter(dataAdapter);

            // Restores the earlier position only while it is in range. With 3 years and sel_yearsp
            // 2, the third year is selected again; with sel_yearsp 3, the spinner stays on its
            // default first item.
            if (yearcount > sel_yearsp) {
                year_SP.setSelection(sel_yearsp);
            }
        }
    }


    /**
     * Rebuilds the sandbox spinner with the rows whose AcademicID equals the given ID; it is
     * called from the year listener. With no matching rows, the sandbox spinner keeps whatever
     * adapter it had before.
     */
    public void Update_sandboxid_tospinner(String academicid) {

        SQLiteDatabase db = this.openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Sandbox(SandboxName VARCHAR," +
                "SandboxID VARCHAR,AcademicID VARCHAR);");

        String st = "SELECT DISTINCT * from Sandbox WHERE AcademicID=?";
        // String.valueOf turns a null ID into the text "null", so the query then matches only rows
        // that store that exact text.
        Cursor resultSetDep1 = db.rawQuery(st, new String[]{String.valueOf(academicid)});

        int sandboxcount = resultSetDep1.getCount();
        Log.d("cursor year", Integer.toString(resultSetDep1.getCount()));
        arrayObj_Class_sandboxDetails2 = new Class_Sandbox[sandboxcount];

        int i_a = 0;

        if (resultSetDep1.moveToFirst()) {
            do {

                Class_Sandbox innerObj_Class_sandboxList = new Class_Sandbox();
                innerObj_Class_sandboxList.setSandboxID(resultSetDep1.getString(resultSetDep1
                        .getColumnIndex("SandboxID")));
                innerObj_Class_sandboxList.setSandboxName(resultSetDep1.getString(resultSetDep1
                        .getColumnIndex("SandboxName")));
                innerObj_Class_sandboxList.setAcademicID(resultSetDep1.getString(resultSetDep1
                        .getColumnIndex("AcademicID")));
                arrayObj_Class_sandboxDetails2[i_a] = innerObj_Class_sandboxList;
                Log.e("tag", "innerObj_Class_yearList" + innerObj_Class_sandboxList);
                Log.e("tag", "arrayObj_Class_yearDetails2" + arrayObj_Class_sandboxDetails2[i_a]);

                i_a++;
            } while (resultSetDep1.moveToNext());

        }
        db.close();
        if (sandboxcount > 0) {
            ArrayAdapter<Class_Sandbox> dataAdapter = new ArrayAdapter<Class_Sandbox>(this, R.layout.spinnercenterstyle, arrayObj_Class_sandboxDetails2);
            dataAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            sand_sp.setAdapter(dataAdapter);
            // Same range check as for years: sel_sandboxsp is reapplied only when it is below the
            // new row count.
            if (sandboxcount > sel_sandboxsp) {
                sand_sp.setSelection(sel_sandboxsp);
            }
        }
    }

    /**
     * Loads every Sandbox row regardless of year; it is used once from onCreate, before any year
     * is selected. The table definition matches the one in Update_sandboxid_tospinner, so either
     * method can be the one that creates it.
     */
    public void uploadfromDB_Sandboxlist() {

        SQLiteDatabase db = this.openOrCreateDatabase("SIV_DB",
                MODE_PRIVATE, null);

        db.execSQL("CREATE TABLE IF NOT EXISTS Sandbox(SandboxName VARCHAR," +
                "SandboxID VARCHAR,AcademicID VARCHAR);");

        Cursor resultSet2 = db.rawQuery("SELECT DISTINCT * FROM Sandbox", null);

        int sandboxcount = resultSet2.getCount();
        Log.e("one sandboxcount", Integer.toString(sandboxcount));

        arrayObj_Class_sandboxDetails2 = new Class_Sandbox[sandboxcount];
        int i_a = 0;

        if (resultSet2.moveToFirst()) {
            do {

                Class_Sandbox innerObj_Class_sandboxList = new Class_Sandbox();

                innerObj_Class_sandboxList.setSandboxID(resultSet2.getString(resultSet2
                        .getColumnIndex("SandboxID")));
                innerObj_Class_sandboxList.setSandboxName(resultSet2.getString(resultSet2
                        .getColumnIndex("SandboxName")));

                innerObj_Class_sandboxList.setAcademicID(resultSet2.getString(resultSet2
                        .getColumnIndex("AcademicID")));
                Log.e("one SandboxID", resultSet2.getString(resultSet2
                        .getColumnIndex("SandboxID")));
                Log.e("one SandboxName", resultSet2.getString(resultSet2
                        .getColumnIndex("SandboxName")));
                arrayObj_Class_sandboxDetails2[i_a] = innerObj_Class_sandboxList;
                i_a++;
            } while (resultSet2.moveToNext());

        }
        db.close();
        if (sandboxcount > 0) {
            ArrayAdapter<Class_Sandbox> dataAdapter = new ArrayAdapter<Class_Sandbox>(this, R.layout.spinnercenterstyle, arrayObj_Class_sandboxDetails2);
            dataAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            sand_sp.setAdapter(dataAdapter);

            if (sandboxcount > sel_sandboxsp) {
                sand_sp.setSelection(sel_sandboxsp);
            }
        }
    }

    /**
     * Loads every Cluster row regardless of sandbox or year, for the first fill from onCreate.
     */
    public void uploadfromDB_Clusterlist() {
        SQLiteDatabase db = this.openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Cluster(ClusterName VARCHAR,ClusterID VARCHAR,Clust_AcademicID VARCHAR, Clust_SandboxID VARCHAR);");

        Cursor resultSet3 = db.rawQuery("SELECT DISTINCT * FROM Cluster", null);

        int clustercount = resultSet3.getCount();
        Log.d("cursor Clustercount", Integer.toString(resultSet3.getCount()));
        arrayObj_Class_clusterDetails2 = new Class_Cluster[clustercount];
        int i_a = 0;

        if (resultSet3.moveToFirst()) {
            do {

                Class_Cluster innerObj_Class_clusterList = new Class_Cluster();
                innerObj_Class_clusterList.setClusterID(resultSet3.getString(resultSet3
                        .getColumnIndex("ClusterID")));
                innerObj_Class_clusterList.setClusterName(resultSet3.getString(resultSet3
                        .getColumnIndex("ClusterName")));
                innerObj_Class_clusterList.setAcademicID(resultSet3.getString(resultSet3
                        .getColumnIndex("Clust_AcademicID")));
                innerObj_Class_clusterList.setSandboxID(resultSet3.getString(resultSet3
                        .getColumnIndex("Clust_SandboxID")));
                // Slno is the zero-based array index as text, for example "0" for the first row.
                innerObj_Class_clusterList.setSlno(String.valueOf(i_a));
                arrayObj_Class_clusterDetails2[i_a] = innerObj_Class_clusterList;

                i_a++;
            } while (resultSet3.moveToNext());
        }
        db.close();
        if (clustercount > 0) {
            ArrayAdapter<Class_Cluster> dataAdapter = new ArrayAdapter<Class_Cluster>(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_clusterDetails2);
            dataAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            cluster_SP.setAdapter(dataAdapter);

            if (clustercount > sel_clustersp) {
                cluster_SP.setSelection(sel_clustersp);
            }
        }

    }

    /**
     * Rebuilds the cluster spinner with the rows that match both the sandbox and the year. Unlike
     * the other loaders, it sets the adapter even when the result is empty, so the cluster spinner
     * is emptied when nothing matches.
     */
    public void Update_clusterid_spinner(String sandboxid, String academicid) {
        SQLiteDatabase db = this.openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Cluster(ClusterName VARCHAR,ClusterID VARCHAR,Clust_AcademicID VARCHAR, Clust_SandboxID VARCHAR);");

        String st2 = "SELECT DISTINCT * from Cluster WHERE Clust_AcademicID=?" +
                " AND Clust_SandboxID=?";

        // Values bind to the placeholders in SQL order, so the academic ID goes first and the
        // sandbox ID second, the reverse of this method's parameter order.
        Cursor resultSet3 = db.rawQuery(st2, new String[]{String.valueOf(academicid), String.valueOf(sandboxid)});

        int clustercount = resultSet3.getCount();
        Log.e("cursor Clurcount_second", Integer.toString(resultSet3.getCount()));
        arrayObj_Class_clusterDetails2 = new Class_Cluster[clustercount];
        int i_a = 0;

        if (resultSet3.moveToFirst()) {
            do {

                Class_Cluster innerObj_Class_clusterList = new Class_Cluster();
                innerObj_Class_clusterList.setClusterID(resultSet3.getString(resultSet3
                        .getColumnIndex("ClusterID")));
                innerObj_Class_clusterList.setSlno(String.valueOf(i_a));
                innerObj_Class_clusterList.setClusterName(resultSet3.getString(resultSet3
                        .getColumnIndex("ClusterName")));
                innerObj_Class_clusterList.setAcademicID(resultSet3.getString(resultSet3
                        .getColumnIndex("Clust_AcademicID")));
                innerObj_Class_clusterList.setSandboxID(resultSet3.getString(resultSet3
                        .getColumnIndex("Clust_SandboxID")));
                arrayObj_Class_clusterDetails2[i_a] = innerObj_Class_clusterList;

                i_a++;
            } while (resultSet3.moveToNext());
        }
        db.close();
        ArrayAdapter<Class_Cluster> dataAdapter = new ArrayAdapter<Class_Cluster>(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_clusterDetails2);
        dataAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
        cluster_SP.setAdapter(dataAdapter);

        // Reapplied only when in range. With 2 clusters and sel_clustersp 3, the spinner stays on
        // its first item.
        if (clustercount > sel_clustersp) {
            cluster_SP.setSelection(sel_clustersp);
        }
        if (clustercount == 0) {
            // No clusters for this sandbox and year: none of another sandbox's institutes stay
            // listed either.
            Inst_SP.setAdapter(new ArrayAdapter<Class_Institute>(getApplicationContext(), R.layout.spinnercenterstyle, new Class_Institute[0]));
        }

    }

    /**
     * Loads every Institute row for the first fill from onCreate. Each row keeps its year, cluster
     * and sandbox IDs alongside its name and ID.
     */
    public void uploadfromDB_Instlist() {
        SQLiteDatabase db = this.openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Institute(InstituteName VARCHAR, InstituteID VARCHAR,Inst_AcademicID VARCHAR,Inst_ClusterID VARCHAR,Inst_SandID VARCHAR);");
        Cursor resultSet4 = db.rawQuery("SELECT DISTINCT * FROM Institute", null);

        int Instcount = resultSet4.getCount();
        Log.d("cursor Instcount", Integer.toString(resultSet4.getCount()));
        arrayObj_Class_instituteDetails2 = new Class_Institute[Instcount];
        int i_c = 0;

        if (resultSet4.moveToFirst()) {
            do {

                Class_Institute innerObj_Class_instituteList = new Class_Institute();
                innerObj_Class_instituteList.setInstituteID(resultSet4.getString(resultSet4
                        .getColumnIndex("InstituteID")));
                innerObj_Class_instituteList.setInstituteName(resultSet4.getString(resultSet4
                        .getColumnIndex("InstituteName")));
                innerObj_Class_instituteList.setAcademicID(resultSet4.getString(resultSet4
                        .getColumnIndex("Inst_AcademicID")));

                innerObj_Class_instituteList.setClusterID(resultSet4.getString(resultSet4
                        .getColumnIndex("Inst_ClusterID")));

                innerObj_Class_instituteList.setSandboxID(resultSet4.getString(resultSet4
                        .getColumnIndex("Inst_SandID")));

                // The serial number is the zero-based array index as text.
                innerObj_Class_instituteList.setSerialno(String.valueOf(i_c));
                arrayObj_Class_instituteDetails2[i_c] = innerObj_Class_instituteList;

                i_c++;

            } while (resultSet4.moveToNext());

        }
        db.close();
        if (Instcount > 0) {
            ArrayAdapter<Class_Institute> dataAdapter = new ArrayAdapter<Class_Institute>(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_instituteDetails2);
            dataAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            Inst_SP.setAdapter(dataAdapter);

            if (Instcount > sel_Inst_sp) {
                Inst_SP.setSelection(sel_Inst_sp);
            }
        }
    }

    /**
     * Rebuilds the institute spinner with the rows matching year, sandbox and cluster. With no
     * match, the adapter is left as it was; the case of a cluster list with no rows is handled in
     * Update_clusterid_spinner instead.
     */
    public void uploadfromDB_InstIDspinner(String academicid, String sandboxid, String clusterid) {

        SQLiteDatabase db = this.openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Institute(InstituteName VARCHAR, InstituteID VARCHAR,Inst_AcademicID VARCHAR,Inst_ClusterID VARCHAR,Inst_SandID VARCHAR);");
        String st1 = "SELECT DISTINCT * from Institute WHERE Inst_AcademicID=?"
                + " AND Inst_SandID=? AND Inst_ClusterID=?";

        // Values bind to the three placeholders in SQL order (year, sandbox, cluster), which is
        // also this method's parameter order.
        Cursor resultSet6 = db.rawQuery(st1, new String[]{String.valueOf(academicid), String.valueOf(sandboxid), String.valueOf(clusterid)});

        int Instcount = resultSet6.getCount();
        Log.e("Instcount", Integer.toString(resultSet6.getCount()));
        arrayObj_Class_instituteDetails2 = new Class_Institute[Instcount];
        int i_a = 0;

        if (resultSet6.moveToFirst()) {
            do {

                Class_Institute innerObj_Class_instituteList = new Class_Institute();
                innerObj_Class_instituteList.setInstituteID(resultSet6.getString(resultSet6
                        .getColumnIndex("InstituteID")));
                innerObj_Class_instituteList.setInstituteName(resultSet6.getString(resultSet6
                        .getColumnIndex("InstituteName")));
                innerObj_Class_instituteList.setAcademicID(resultSet6.getString(resultSet6
                        .getColumnIndex("Inst_AcademicID")));

                innerObj_Class_instituteList.setClusterID(resultSet6.getString(resultSet6
                        .getColumnIndex("Inst_ClusterID")));

                innerObj_Class_instituteList.setSandboxID(resultSet6.getString(resultSet6
                        .getColumnIndex("Inst_SandID")));

                innerObj_Class_instituteList.setSerialno(String.valueOf(i_a));
                arrayObj_Class_instituteDetails2[i_a] = innerObj_Class_instituteList;
                Log.e("abc", innerObj_Class_instituteList.getInstituteName());
                i_a++;

            } while (resultSet6.moveToNext());
        }
        db.close();
        if (Instcount > 0) {
            ArrayAdapter<Class_Institute> dataAdapter = new ArrayAdapter<Class_Institute>(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_instituteDetails2);
            dataAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            Inst_SP.setAdapter(dataAdapter);

            if (Instcount > sel_Inst_sp) {
                Inst_SP.setSelection(sel_Inst_sp);
            }
        }
    }

    /**
     * Requests the account summary for the user and the four IDs, and passes the received,
     * receivable and balance values to newbarchart through the Float fields. Each request shows
     * its own spinner-style progress dialog, which every callback path dismisses before any
     * parsing.
     */
    public void GetAccountSummaryGraph(String sand_id, String acad_id, String clust_id, String inst_id) {
        Call<Get_Account_SummaryResponse> call = userService1.GetAccountSummary(str_userid,
                sand_id, acad_id, clust_id, inst_id);
        // Retrofit reports a cancelled enqueued call through onFailure, which dismisses that
        // call's own dialog.
        if (call_summary != null) {
            call_summary.cancel();
        }
        call_summary = call;
        // Declared final so the anonymous callback below can dismiss it.
        final ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(this);
        progressDoalog.setTitle("Please wait....");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread.
        call.enqueue(new Callback<Get_Account_SummaryResponse>() {
            @Override
            public void onResponse(Call<Get_Account_SummaryResponse> call, Response<Get_Account_SummaryResponse> response) {
                Log.e("Entered resp", "graph");
                // isSuccessful covers HTTP codes 200 to 299; any other code goes to the error
                // branch below.
                if (response.isSuccessful()) {
                    progressDoalog.dismiss();
                    Get_Account_SummaryResponse resp = response.body();
                    // A false status only closes the dialog; the chart and the Float fields keep
                    // the previous figures.
                    if (resp.getStatus()) {
                        List<LstAccountSummary> list = response.body().getLstAccountSummary();
                        // An empty list gives a zero-length array, so the loop is skipped and the
                        // chart is not redrawn.
                        arrayObj_Class_summarycontents = new LstAccountSummary[list.size()];
                        // Any exception while copying or parsing is printed and swallowed, so a
                        // bad value leaves the previous chart on screen.
                        try {
                            for (int i = 0; i < arrayObj_Class_summarycontents.length; i++) {

                                Log.e("graph1", String.valueOf(resp.getStatus()));
                                Log.e("graph2", resp.getMessage());
                                LstAccountSummary innerObj_Class_summarycontents = new LstAccountSummary();
                                innerObj_Class_summarycontents.setReceived(resp.getLstAccountSummary().get(0).getReceived());
                                innerObj_Class_summarycontents.setReceivable(resp.getLstAccountSummary().get(0).getReceivable());
                                innerObj_Class_summarycontents.setBalance(resp.getLstAccountSummary().get(0).getBalance());


                                arrayObj_Class_summarycontents[i] = innerObj_Class_summarycontents;
                                Log.e("graph", String.valueOf(arrayObj_Class_summarycontents[i].getReceived()));
                                // Example: received 1500, receivable 2000 and balance 500 become
                                // bars at x 0, 1 and 2.
                                received_float=Float.valueOf(arrayObj_Class_summarycontents[i].getReceived());
                                receivable_float=Float.valueOf(arrayObj_Class_summarycontents[i].getReceivable());
                                balance_float=Float.valueOf(arrayObj_Class_summarycontents[i].getBalance());

                                // runOnUiThread runs the redraw at once when already on the main
                                // thread and posts it otherwise, so the chart views are only
                                // touched there.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        newbarchart();
                                    }
                                });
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
                    // Parses the error body into a DefaultResponse. A message is only logged,
                    // while a missing message shows a toast asking the user to restart the app.
                    DefaultResponse error = ErrorUtils.parseError(response);
                    if (error.getMsg() != null) {
                        Log.e("error message", error.getMsg());

                    } else {
                        Toast.makeText(Account_Reports.this, "Kindly restart your application", Toast.LENGTH_SHORT).show();
                    }

                }


            }

            // Reached for network errors and for calls cancelled by a newer request; in both cases
            // only the dialog is closed.
            @Override
            public void onFailure(Call call, Throwable t) {
                progressDoalog.dismiss();

            }
        });

    }


    /**
     * Builds the summary chart from received_float, receivable_float and balance_float.
     */
    public void newbarchart() {
        // Each nonzero value keeps a fixed x position: received at 0, receivable at 1 and balance
        // at 2. Example: received 0, receivable 2000 and balance 500 give entries at x 1 and 2
        // only, with no bar at 0.
        ArrayList<BarEntry> barentries = new ArrayList<>();

        if (received_float != null && received_float != 0) {
            barentries.add(new BarEntry(0, received_float));
        }
        if (receivable_float != null && receivable_float != 0) {
            barentries.add(new BarEntry(1, receivable_float));
        }
        if (balance_float != null && balance_float != 0) {
            barentries.add(new BarEntry(2, balance_float));
        }

        ArrayList<String> label = new ArrayList<String>();

        if (received_float != null && received_float !=0) {
            label.add("Received");
        }
        if (receivable_float != null && receivable_float !=0) {
            label.add("Receivable");
        }
        if (balance_float != null && balance_float !=0) {
            label.add("Balance");
        }


        // A null label leaves the data set unnamed; the legend that would show a name is disabled
        // below.
        BarDataSet bardataset = new BarDataSet(barentries, null);
        BarData data = new BarData(bardataset);
        barChart.setData(data);
        // The data set takes colours by entry order, not by x value, so in the example above the
        // receivable bar gets the first colour. With at most three entries, only the first three
        // colours are used.
        int colors[] = {Color.rgb(45, 170, 165), Color.rgb(243, 200, 61), Color.rgb(198, 53, 53), Color.rgb(144, 193, 51), Color.rgb(146, 208, 80), Color.rgb(0, 176, 80), Color.rgb(79, 129, 189)};

        ArrayList<Integer> tempcolor = new ArrayList<Integer>();
        for (int c = 0; c < 7; c++) {
            tempcolor.add(colors[c]);
        }

        bardataset.setColors(tempcolor);

        // The legend is switched off here; the position and form set next only take effect if it
        // is enabled again.
        Legend l = barChart.getLegend();
        l.setEnabled(false);

        //legend position
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        l.setForm(Legend.LegendForm.SQUARE);


        // Cleared here, then replaced a few lines below by a Description drawn in white.
        barChart.setDescription(null);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setTextColor(Color.BLACK);
        YAxis left = barChart.getAxisLeft();
        left.setTextColor(Color.BLACK);
        // Pins the start of the x axis at 0, so bars keep their place even when the entry at 0 is
        // missing.
        xAxis.setAxisMinValue(0);

        YAxis right = barChart.getAxisRight();
        right.setTextColor(Color.BLACK);

        Description description = new Description();
        description.setTextColor(Color.WHITE);

        barChart.setDescription(description);

        //animation time
        barChart.animateY(3000);
    }



    /**
     * Requests pending payments for the same user and IDs, and passes the payment count and amount
     * to newbarchart1 through paymentcount_float and paymentamt_float. Dialog handling and
     * cancellation follow GetAccountSummaryGraph.
     */
    public void GetAccountPendingGraph(String sand_id, String acad_id, String clust_id, String inst_id) {
        Call<Get_Account_PendingResponse> call = userService1.GetAccountPending(str_userid,
                sand_id, acad_id, clust_id, inst_id);
        if (call_pending != null) {
            call_pending.cancel();
        }
        call_pending = call;
        final ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(this);
        progressDoalog.setTitle("Please wait....");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();
        call.enqueue(new Callback<Get_Account_PendingResponse>() {
            @Override
            public void onResponse(Call<Get_Account_PendingResponse> call, Response<Get_Account_PendingResponse> response) {
                Log.e("Entered resp", "graph");
                if (response.isSuccessful()) {
                    progressDoalog.dismiss();
                    Get_Account_PendingResponse resp = response.body();
                    // A false status only closes the dialog and leaves barChart1 as it was.
                    if (resp.getStatus()) {
                        List<LstAccountSummaryPending> list = response.body().getLstAccountSummary();
                        arrayObj_Class_pendingcontents = new LstAccountSummaryPending[list.size()];
                        try {
                            // An empty list skips the loop, so barChart1 and both Float fields
                            // keep the values from the previous reply.
                            if(arrayObj_Class_pendingcontents.length>0) {
                              for (int i = 0; i < arrayObj_Class_pendingcontents.length; i++) {



                                    Log.e("graph1", String.valueOf(resp.getStatus()));
                                    Log.e("graph2", resp.getMessage());
                                    LstAccountSummaryPending innerObj_Class_pendingcontents = new LstAccountSummaryPending();
                                    innerObj_Class_pendingcontents.setPaymentCount(resp.getLstAccountSummary().get(0).getPaymentCount());
                                    innerObj_Class_pendingcontents.setPaymentAmount(resp.getLstAccountSummary().get(0).getPaymentAmount());

                                    arrayObj_Class_pendingcontents[i] = innerObj_Class_pendingcontents;
                                    Log.e("graph", String.valueOf(arrayObj_Class_pendingcontents[i].getPaymentCount()));
                                    // Example: a count of 4 and an amount of 12000 become two bars
                                    // at x 0 and 1, drawn against the same y axis.
                                    paymentcount_float=Float.valueOf(arrayObj_Class_pendingcontents[i].getPaymentCount());
                                    paymentamt_float=Float.valueOf(arrayObj_Class_pendingcontents[i].getPaymentAmount());

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            newbarchart1();
                                        }
                                    });


                            }

                        } }
                            catch(Exception e){
                                e.printStackTrace();
                            }
                    } else {
                       progressDoalog.dismiss();
                    }

                } else {
                    // A non-2xx reply gets the same error handling as the summary request.
                    progressDoalog.dismiss();
                    Log.e("Entered resp else", "");
                    DefaultResponse error = ErrorUtils.parseError(response);
                    if (error.getMsg() != null) {
                        Log.e("error message", error.getMsg());

                    } else {
                        Toast.makeText(Account_Reports.this, "Kindly restart your application", Toast.LENGTH_SHORT).show();
                    }

                }


            }

            // Closes the dialog for network errors and for cancellation by a newer request.
            @Override
            public void onFailure(Call call, Throwable t) {
                progressDoalog.dismiss();

            }
        });

    }


    /**
     * Draws the pending chart on barChart1 from paymentcount_float and paymentamt_float, with the
     * same styling and 3000 ms animation as newbarchart.
     */
    public void newbarchart1() {
        ArrayList<BarEntry> barentries1 = new ArrayList<>();

        // A null or zero value gets no entry. The other value keeps its position and takes the
        // first colour.
        if (paymentcount_float != null && paymentcount_float != 0) {
            barentries1.add(new BarEntry(0, paymentcount_float));
        }
        if (paymentamt_float != null && paymentamt_float != 0) {
            barentries1.add(new BarEntry(1, paymentamt_float));
        }


        ArrayList<String> label1 = new ArrayList<String>();

        if (paymentcount_float != null && paymentcount_float !=0) {
            label1.add("Payment Count");
        }
        if (paymentamt_float!= null && paymentamt_float!= 0) {
            label1.add("Payment Amount");
        }


        BarDataSet bardataset1 = new BarDataSet(barentries1, null);
        BarData data1 = new BarData(bardataset1);
        barChart1.setData(data1);
        // Colours cycle by entry order; with at most two entries, only the first two colours are
        // ever used.
        int colors[] = {Color.rgb(45, 170, 165), Color.rgb(243, 200, 61), Color.rgb(198, 53, 53), Color.rgb(144, 193, 51), Color.rgb(146, 208, 80), Color.rgb(0, 176, 80), Color.rgb(79, 129, 189)};

        ArrayList<Integer> tempcolor = new ArrayList<Integer>();
        for (int c = 0; c < 7; c++) {
            tempcolor.add(colors[c]);
        }

        bardataset1.setColors(tempcolor);

        Legend l = barChart1.getLegend();
        l.setEnabled(false);

        //legend position
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        l.setForm(Legend.LegendForm.SQUARE);


        barChart1.setDescription(null);
        XAxis xAxis = barChart1.getXAxis();
        xAxis.setTextColor(Color.BLACK);
        YAxis left = barChart1.getAxisLeft();
        left.setTextColor(Color.BLACK);
        // Pins the x axis at 0, as in newbarchart, so the amount bar stays at x 1 when the count
        // is zero.
        xAxis.setAxisMinValue(0);

        YAxis right = barChart1.getAxisRight();
        right.setTextColor(Color.BLACK);

        //animation time
        barChart1.animateY(3000);
    }




    /**
     * Inflates schedule_menu, whose logout_menu item is handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the options menu from XML
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.schedule_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Maps the item to a case: 1 for the action bar up button, 2 for logout and 0 for anything
     * else, which goes straight to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = 0;
        if (android.R.id.home == item.getItemId()) {
            id = 1;
        }

        if (R.id.logout_menu == item.getItemId()) {
            id = 2;

        }
        switch (id) {
            case 1:
                Intent intent = new Intent(getApplicationContext(), Accounts_Home.class);
                // NEW_TASK combined with CLEAR_TASK starts Accounts_Home in a fresh task, removing
                // this screen and every screen beneath it from the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
            case 2:


                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Account_Reports.this);
                // Not cancelable, so the user must answer Yes or No; touching outside the dialog
                // or pressing Back does not close it.
                builder.setCancelable(false);
                builder.setTitle(R.string.alert);
                builder.setMessage("Are you sure you want to Logout?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Yes blanks six stored preference values, then opens MainActivity in a
                        // fresh task so no earlier screen can be returned to.
                        Class_SaveSharedPreference.setUserName(getApplicationContext(), "");
                        Class_SaveSharedPreference.setPREF_MENU_link(getApplicationContext(), "");
                        Class_SaveSharedPreference.setPrefFlagUsermanual(getApplicationContext(), "");
                        Class_SaveSharedPreference.setSupportEmail(getApplicationContext(), "");
                        Class_SaveSharedPreference.setUserMailID(getApplicationContext(), "");
                        Class_SaveSharedPreference.setSupportPhone(getApplicationContext(), "");
                        Intent intent = new Intent(Account_Reports.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                android.app.AlertDialog alert = builder.create();
                // The buttons are coloured in an OnShowListener because AlertDialog.getButton
                // returns null until the dialog has been shown.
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

        // Also runs after both handled cases, and returns the superclass result.
        return super.onOptionsItemSelected(item);

    }

    /**
     * Back behaves like the up button: after the superclass handles it, Accounts_Home is started
     * in a fresh task and this activity is finished.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), Accounts_Home.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
