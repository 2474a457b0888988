/*
 * Shows institutes stored in the local SQLite database "SIV_DB", narrowed by three cascading
 * spinners for academic year, sandbox and cluster. When the launching intent carries extras, the
 * spinner rows are hidden and the list loads straight from the passed year, sandbox and cluster
 * ids. Otherwise the spinners are filled from their tables. Choosing a year reloads the sandbox
 * spinner for that year, choosing a sandbox reloads the cluster spinner for that sandbox and year,
 * and choosing a real cluster loads its institutes. The sel_* position fields and the sp_* id
 * fields carry state between the listeners and the loader methods, and a search box filters the
 * loaded list.
 */
package com.mivelor.skillinvillage;

import android.app.AlertDialog;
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

import com.mivelor.skillinvillage.adapter.InstitutionAdapter;
import com.mivelor.skillinvillage.model.Academic;
import com.mivelor.skillinvillage.model.Class_Cluster;
import com.mivelor.skillinvillage.model.Class_Institute;
import com.mivelor.skillinvillage.model.Class_Sandbox;

import java.util.ArrayList;
import java.util.Locale;

public class Activity_Institute extends AppCompatActivity{
    /**
     * Cascading filter spinners: the year choice decides which sandboxes are listed, and the
     * sandbox and year choices decide which clusters are listed.
     */
    Spinner year_SP,sand_sp,cluster_SP;
    /**
     * Last handled position of each spinner. Listeners compare the new position with it to tell a
     * real change from a repeat, and the loaders restore it as the selection when the reloaded
     * list is long enough.
     */
    int sel_sandboxsp=0,sel_yearsp=0,sel_clustersp=0;
    /**
     * Ids of the current year, sandbox and cluster choices, written by the listeners and bound
     * into the database queries; each is an empty string until its listener first runs.
     */
    String sp_strsand_ID ="", sp_stracademic_ID ="",sp_strclust_ID ="";

    Class_Sandbox Obj_Class_sandboxDetails;
    Class_Cluster Obj_Class_clusterDetails;
    Academic Obj_Class_yearDetails;

    /**
     * Arrays rebuilt by each loader, sized by the cursor row count and filled in cursor order; the
     * spinner adapters are built over them.
     */
    Class_Institute[] arrayObj_Class_instituteDetails2;
    Class_Sandbox[] arrayObj_Class_sandboxDetails2;
    Class_Cluster[] arrayObj_Class_clusterDetails2;
    Academic[] arrayObj_Class_yearDetails2;

    /**
     * Ids passed in the intent extras; they stay empty strings when the activity starts without
     * extras.
     */
    String str_rec_sandid ="",str_rec_academicid="",str_rec_clustid="";
    /**
     * Rows holding the spinners, hidden when the ids come from the intent.
     */
    LinearLayout year_sand_LL, clust_inst_LL;
    NonScrollListView listview_clusterlist;
    NonScrollListView listview_instlist;
    LinearLayout instList_LL;
    InstitutionAdapter institutionAdapter;
    /**
     * The visible institute list. The institute loaders assign a new instance on each call, and
     * the year and sandbox listeners clear it when their choice changes.
     */
    public ArrayList<Class_Institute> InstituteArrayList;
    TextView totalinstcount_TV;
    EditText serch_et;
    /**
     * Unfiltered copy of the visible institute list, used by the search filter. It stays null
     * until uploadfromDB_InstIDspinner first runs.
     */
    private ArrayList<Class_Institute> originalViewInstituteList = null;

    /**
     * Binds the views, then chooses between the intent-driven mode and the spinner mode. The
     * spinner and search listeners are attached after the first loads have run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.institute);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Institute");
        year_SP= findViewById(R.id.year_SP);
        sand_sp= findViewById(R.id.sand_sp);
        cluster_SP= findViewById(R.id.cluster_SP);
        year_sand_LL= findViewById(R.id.year_sand_LL);
        clust_inst_LL= findViewById(R.id.clust_inst_LL);
        totalinstcount_TV= findViewById(R.id.totalinstcount_TV);
        listview_instlist= findViewById(R.id.listview_instlist);
        serch_et=findViewById(R.id.etSearch);
        InstituteArrayList = new ArrayList<Class_Institute>();
        // Built empty here so the listeners can call notifyDataSetChanged on it before any
        // institute load has replaced it with a filled adapter.
        institutionAdapter= new InstitutionAdapter();

        Intent i=getIntent();
        Bundle b=i.getExtras();
        // Extras present means the caller has already chosen year, sandbox and cluster, so no
        // spinner is shown.
        if(b!=null) {
            str_rec_sandid = b.getString("sandID");
            str_rec_academicid = b.getString("AcademicId");
            str_rec_clustid = b.getString("clustId");
            Log.e("str_rec_sandid",str_rec_sandid);
            Log.e("str_rec_academicid",str_rec_academicid);
            Log.e("str_rec_clustid",str_rec_clustid);
            year_sand_LL.setVisibility(View.GONE);
            clust_inst_LL.setVisibility(View.GONE);
            // A passed sandbox id of "0" runs no query: the count shows 0 and the search box is
            // hidden.
            if (str_rec_sandid.equals("0")){
                totalinstcount_TV.setText("Total Count : "+0);
                serch_et.setVisibility(View.GONE);
            }else {
                serch_et.setVisibility(View.VISIBLE);
                uploadfromDB_InstIDspinner(str_rec_academicid,str_rec_sandid,str_rec_clustid);
            }
        }else {
            // Without extras, each spinner first gets every row of its table.
            // uploadfromDB_Instlist fills InstituteArrayList but binds no adapter and sets no
            // count, so nothing is listed until a cluster is chosen.
            uploadfromDB_Yearlist();
            uploadfromDB_Sandboxlist();
            uploadfromDB_Clusterlist();
            uploadfromDB_Instlist();
        }

        // Every year selection reloads the sandbox spinner. Only a changed position also clears
        // the list, zeroes the count and moves the sandbox spinner to its first entry. Example:
        // sel_yearsp is 0 and the user picks position 2; sandboxes for that year load, then 2 != 0
        // sets sel_yearsp to 2 and resets the list.
        year_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Obj_Class_yearDetails = (Academic) year_SP.getSelectedItem();
                sp_stracademic_ID = Obj_Class_yearDetails.getAcademicID();
                Log.i("selected_academicName", " : " +year_SP.getSelectedItem().toString() );
                // Runs before the position check, so the restored sandbox position from the reload
                // is overridden by setSelection(0) below whenever the year really changed.
                Update_sandboxid_tospinner(sp_stracademic_ID);
                int pos=year_SP.getSelectedItemPosition();
                if (pos!=sel_yearsp){
                    sel_yearsp=pos;
                    InstituteArrayList.clear();
                    institutionAdapter.notifyDataSetChanged();
                    totalinstcount_TV.setText("Total Count : "+0);
                    sand_sp.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Same pattern one level down: every sandbox selection reloads clusters for that sandbox
        // and the current year id. A changed position clears the list and resets the cluster
        // spinner to its first entry.
        sand_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Obj_Class_sandboxDetails = (Class_Sandbox) sand_sp.getSelectedItem();
                sp_strsand_ID = Obj_Class_sandboxDetails.getSandboxID();
                Update_clusterid_spinner(sp_strsand_ID,sp_stracademic_ID);
                int pos=sand_sp.getSelectedItemPosition();
                if (pos!=sel_sandboxsp){
                    sel_sandboxsp=pos;
                    InstituteArrayList.clear();
                    institutionAdapter.notifyDataSetChanged();
                    totalinstcount_TV.setText("Total Count : "+0);
                    cluster_SP.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The cluster name "Select" marks the placeholder entry, so only the count and search box
        // change and no query runs. Any other cluster loads institutes using the year and sandbox
        // ids last stored by the other two listeners.
        cluster_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Obj_Class_clusterDetails = (Class_Cluster) cluster_SP.getSelectedItem();
                sp_strclust_ID = Obj_Class_clusterDetails.getClusterID();
                String clustname = Obj_Class_clusterDetails.getClusterName();
                Log.e("acaid",sp_stracademic_ID);
                Log.e("sandid",sp_strsand_ID);
                Log.e("clustid",sp_strclust_ID);
                if (clustname.equals("Select")){
                    totalinstcount_TV.setText("Total Count : "+0);
                    serch_et.setVisibility(View.GONE);
                }else {
                    serch_et.setVisibility(View.VISIBLE);
                    uploadfromDB_InstIDspinner(sp_stracademic_ID,sp_strsand_ID,sp_strclust_ID);
                }

                // Unlike the other two listeners, this one does not clear the list, because
                // uploadfromDB_InstIDspinner has already replaced it for the new cluster.
                int pos=cluster_SP.getSelectedItemPosition();
                if (pos!=sel_clustersp){
                    sel_clustersp=pos;
                    institutionAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        serch_et.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // The query is lowercased with the device locale before it reaches the adapter's
                // filter. The adapter filters from originalViewInstituteList, not from the list
                // already on screen.
                String text = serch_et.getText().toString().toLowerCase(Locale.getDefault());
                institutionAdapter.filter(text,originalViewInstituteList);
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });


    }

    /**
     * Reads the Year table into the year spinner. The table is created when missing, so a fresh
     * database gives zero rows instead of a query error. SELECT DISTINCT * drops rows equal in
     * both columns.
     */
    public void uploadfromDB_Yearlist() {
        int i = 0;
        SQLiteDatabase myDB = openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);
        myDB.execSQL("CREATE TABLE IF NOT EXISTS Year("
                + "YearID VARCHAR," +
                "YearName VARCHAR);");
        String selectQuery = "SELECT DISTINCT * FROM Year";
        Cursor cursor_year = myDB.rawQuery(selectQuery, null);
        int yearcount = cursor_year.getCount();
        Log.d("cursor count", Integer.toString(yearcount));
        arrayObj_Class_yearDetails2 = new Academic[yearcount];
        if (cursor_year.moveToFirst()) {
            do {
                Academic innerObj_Class_year = new Academic();
                innerObj_Class_year.setAcademicID(cursor_year.getString(cursor_year.getColumnIndex("YearID")));
                innerObj_Class_year.setAcademicName(cursor_year.getString(cursor_year.getColumnIndex("YearName")));
                arrayObj_Class_yearDetails2[i] = innerObj_Class_year;
                Log.e("tag", "innerObj_Class_yearList" + innerObj_Class_year);
                Log.e("tag", "arrayObj_Class_yearDetails2" + arrayObj_Class_yearDetails2[i]);
                i++;
            } while (cursor_year.moveToNext());
        }
        cursor_year.close();
        myDB.close();
        // With zero rows no adapter is set, so the year spinner has nothing to select and the
        // sandbox spinner is never narrowed by year.
        if (yearcount > 0) {
            ArrayAdapter<Academic> year_adapter = new ArrayAdapter<Academic>(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_yearDetails2);
            year_adapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            year_SP.setAdapter(year_adapter);
            // Restores the previous position only if it exists in the new list. Example: 3 years
            // and sel_yearsp 1 selects position 1; 1 year and sel_yearsp 2 leaves the default
            // selection.
            if (yearcount>sel_yearsp){
                year_SP.setSelection(sel_yearsp);
            }

        }
    }

    /**
     * Reloads the sandbox spinner with the sandboxes whose AcademicID equals acaid, replacing
     * arrayObj_Class_sandboxDetails2. Called by the year listener on every selection.
     */
    public void Update_sandboxid_tospinner(String acaid) {
        int j = 0;
        SQLiteDatabase myDB = openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);
        myDB.execSQL("CREATE TABLE IF NOT EXISTS Sandbox("
                + "SandboxName VARCHAR," +
                "SandboxID VARCHAR," +
                "AcademicID VARCHAR);");
        String selectQuery_sandinfo = "SELECT DISTINCT * from " + "Sandbox" + " WHERE AcademicID=?";
        // String.valueOf turns a null id into the text "null", so the query gets a string bind
        // argument and matches only rows holding that text.
        Cursor cursor_sandinfo = myDB.rawQuery(selectQuery_sandinfo, new String[]{String.valueOf(acaid)});
        int sandinfocount = cursor_sandinfo.getCount();
        Log.d("cursor year", Integer.toString(sandinfocount));
        arrayObj_Class_sandboxDetails2 = new Class_Sandbox[sandinfocount];
        if (cursor_sandinfo.moveToFirst()) {
            do {
                Class_Sandbox innerObj_Class_sandbox = new Class_Sandbox();
                innerObj_Class_sandbox.setSandboxID(cursor_sandinfo.getString(cursor_sandinfo.getColumnIndex("SandboxID")));
                innerObj_Class_sandbox.setSandboxName(cursor_sandinfo.getString(cursor_sandinfo.getColumnIndex("SandboxName")));
                innerObj_Class_sandbox.setAcademicID(cursor_sandinfo.getString(cursor_sandinfo.getColumnIndex("AcademicID")));
                arrayObj_Class_sandboxDetails2[j] = innerObj_Class_sandbox;
                Log.e("tag", "innerObj_Class_yearList" + innerObj_Class_sandbox);
                Log.e("tag", "arrayObj_Class_sandboxDetails2" + arrayObj_Class_sandboxDetails2[j]);
                j++;
            } while (cursor_sandinfo.moveToNext());
        }
        cursor_sandinfo.close();
        myDB.close();
        // With no matching sandboxes the spinner gets an empty adapter, so no sandbox of another
        // year stays in it.
        ArrayAdapter<Class_Sandbox> sand_adapter = new ArrayAdapter<Class_Sandbox>(Activity_Institute.this, R.layout.spinnercenterstyle, arrayObj_Class_sandboxDetails2);
        sand_adapter.setDropDownViewResource(R.layout.spinnercenterstyle);
        sand_sp.setAdapter(sand_adapter);
        // Example: sel_sandboxsp is 2 and the year has 2 sandboxes, so 2 > 2 is false and the
        // spinner keeps its default first entry.
        if (sandinfocount>sel_sandboxsp){
            sand_sp.setSelection(sel_sandboxsp);
        }

    }

    /**
     * Fills the sandbox spinner with every sandbox, whatever its year, at startup without extras.
     * Once a year is selected, the year listener replaces this list with
     * Update_sandboxid_tospinner.
     */
    public void uploadfromDB_Sandboxlist() {
        int j1 = 0;
        SQLiteDatabase myDB1 = openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);
        myDB1.execSQL("CREATE TABLE IF NOT EXISTS Sandbox("
                + "SandboxName VARCHAR," +
                "SandboxID VARCHAR," +
                "AcademicID VARCHAR);");
        String selectQuery_sandinfo1 = "SELECT DISTINCT * FROM Sandbox";
        Cursor cursor_sandinfo1 = myDB1.rawQuery(selectQuery_sandinfo1, null);
        int sandinfocount1 = cursor_sandinfo1.getCount();
        Log.e("one sandboxcount", Integer.toString(sandinfocount1) );
        arrayObj_Class_sandboxDetails2 = new Class_Sandbox[sandinfocount1];
        if (cursor_sandinfo1.moveToFirst()) {
            do {
                Class_Sandbox innerObj_Class_sandbox1 = new Class_Sandbox();
                innerObj_Class_sandbox1.setSandboxID(cursor_sandinfo1.getString(cursor_sandinfo1.getColumnIndex("SandboxID")));
                innerObj_Class_sandbox1.setSandboxName(cursor_sandinfo1.getString(cursor_sandinfo1.getColumnIndex("SandboxName")));
                innerObj_Class_sandbox1.setAcademicID(cursor_sandinfo1.getString(cursor_sandinfo1.getColumnIndex("AcademicID")));
                Log.e("one SandboxID",cursor_sandinfo1.getString(cursor_sandinfo1.getColumnIndex("SandboxID")));
                Log.e("one SandboxName",cursor_sandinfo1.getString(cursor_sandinfo1.getColumnIndex("SandboxName")));
                arrayObj_Class_sandboxDetails2[j1] = innerObj_Class_sandbox1;
                j1++;
            } while (cursor_sandinfo1.moveToNext());
        }
        cursor_sandinfo1.close();
        myDB1.close();
        if (sandinfocount1 > 0) {
            ArrayAdapter<Class_Sandbox> sand_adapter1 = new ArrayAdapter<Class_Sandbox>(Activity_Institute.this, R.layout.spinnercenterstyle, arrayObj_Class_sandboxDetails2);
            sand_adapter1.setDropDownViewResource(R.layout.spinnercenterstyle);
            sand_sp.setAdapter(sand_adapter1);
            if (sandinfocount1>sel_sandboxsp){
                sand_sp.setSelection(sel_sandboxsp);
            }
        }
    }

    /**
     * Fills the cluster spinner with every cluster at startup without extras, until the sandbox
     * listener narrows it. Slno is the zero-based row index in cursor order.
     */
    public void uploadfromDB_Clusterlist() {
        int i = 0;
        SQLiteDatabase myDB = openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);
        myDB.execSQL("CREATE TABLE IF NOT EXISTS Cluster("
                + "ClusterName VARCHAR," +
                "ClusterID VARCHAR," +
                "Clust_AcademicID VARCHAR, " +
                "Clust_SandboxID VARCHAR);");
        String selectQuery_cluster = "SELECT DISTINCT * FROM Cluster";
        Cursor cursor_cluster = myDB.rawQuery(selectQuery_cluster, null);
        int clustercount = cursor_cluster.getCount();
        Log.d("cursor Clustercount", Integer.toString(clustercount));
        arrayObj_Class_clusterDetails2 = new Class_Cluster[clustercount];
        if (cursor_cluster.moveToFirst()) {
            do {
                Class_Cluster innerObj_Class_cluster = new Class_Cluster();
                innerObj_Class_cluster.setClusterID(cursor_cluster.getString(cursor_cluster.getColumnIndex("ClusterID")));
                innerObj_Class_cluster.setClusterName(cursor_cluster.getString(cursor_cluster.getColumnIndex("ClusterName")));
                innerObj_Class_cluster.setAcademicID(cursor_cluster.getString(cursor_cluster.getColumnIndex("Clust_AcademicID")));
                innerObj_Class_cluster.setSandboxID(cursor_cluster.getString(cursor_cluster.getColumnIndex("Clust_SandboxID")));
                innerObj_Class_cluster.setSlno(String.valueOf(i));
                arrayObj_Class_clusterDetails2[i] = innerObj_Class_cluster;
                i++;
            } while (cursor_cluster.moveToNext());
        }
        cursor_cluster.close();
        myDB.close();
        if (clustercount > 0) {
            ArrayAdapter<Class_Cluster> cluster_adapter = new ArrayAdapter<Class_Cluster>(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_clusterDetails2);
            cluster_adapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            cluster_SP.setAdapter(cluster_adapter);
            if (clustercount>sel_clustersp){
                cluster_SP.setSelection(sel_clustersp);
            }

        }
    }

    /**
     * Reloads the cluster spinner with clusters matching both the academic and the sandbox id;
     * called by the sandbox listener on every selection.
     */
    public void Update_clusterid_spinner(String sandid,String aca_id) {
        int k = 0;
        SQLiteDatabase myDB = openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);
        myDB.execSQL("CREATE TABLE IF NOT EXISTS Cluster("
                + "ClusterName VARCHAR," +
                "ClusterID VARCHAR," +
                "Clust_AcademicID VARCHAR, " +
                "Clust_SandboxID VARCHAR);");
        String selectQuery_clusterinfo = "SELECT DISTINCT * from " + "Cluster" + " WHERE Clust_AcademicID=?" + " AND Clust_SandboxID=?";
        // The bind values follow the placeholder order, academic id first and sandbox id second,
        // which is the reverse of this method's parameter order.
        Cursor cursor_clusterinfo = myDB.rawQuery(selectQuery_clusterinfo, new String[]{String.valueOf(aca_id), String.valueOf(sandid)});
        int clusterinfocount = cursor_clusterinfo.getCount();
        Log.e("cursor Clurcount_second", Integer.toString(clusterinfocount));
        arrayObj_Class_clusterDetails2 = new Class_Cluster[clusterinfocount];
        if (cursor_clusterinfo.moveToFirst()) {
            do {
                Class_Cluster innerObj_Class_cluster = new Class_Cluster();
                innerObj_Class_cluster.setClusterID(cursor_clusterinfo.getString(cursor_clusterinfo.getColumnIndex("ClusterID")));
                // Serial numbers here are zero-based row indexes, the same as in
                // uploadfromDB_Clusterlist.
                innerObj_Class_cluster.setSlno(String.valueOf(k));
                innerObj_Class_cluster.setClusterName(cursor_clusterinfo.getString(cursor_clusterinfo.getColumnIndex("ClusterName")));
                innerObj_Class_cluster.setAcademicID(cursor_clusterinfo.getString(cursor_clusterinfo.getColumnIndex("Clust_AcademicID")));
                innerObj_Class_cluster.setSandboxID(cursor_clusterinfo.getString(cursor_clusterinfo.getColumnIndex("Clust_SandboxID")));
                arrayObj_Class_clusterDetails2[k] = innerObj_Class_cluster;
                k++;
            } while (cursor_clusterinfo.moveToNext());
        }
        cursor_clusterinfo.close();
        myDB.close();
        // With no matching clusters the spinner gets an empty adapter, so no cluster of another
        // sandbox stays in it.
        ArrayAdapter<Class_Cluster> cluster_adapter = new ArrayAdapter<Class_Cluster>(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_clusterDetails2);
        cluster_adapter.setDropDownViewResource(R.layout.spinnercenterstyle);
        cluster_SP.setAdapter(cluster_adapter);
        // Keeps the last cluster position when the new list is long enough; otherwise the spinner
        // shows its first entry.
        if (clusterinfocount>sel_clustersp){
            cluster_SP.setSelection(sel_clustersp);
        }
    }

    /**
     * Loads every institute into arrayObj_Class_instituteDetails2 and a new InstituteArrayList,
     * with zero-based serial numbers. It sets no adapter, count or search snapshot.
     */
    public void uploadfromDB_Instlist() {
        int i = 0;
        SQLiteDatabase myDB = openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);
        myDB.execSQL("CREATE TABLE IF NOT EXISTS Institute("
                + "InstituteName VARCHAR, "
                + "InstituteID VARCHAR," +
                "Inst_AcademicID VARCHAR," +
                "Inst_ClusterID VARCHAR," +
                "Inst_SandID VARCHAR);");
        String selectQuery_inst = "SELECT DISTINCT * FROM Institute";
        Cursor cursor_inst = myDB.rawQuery(selectQuery_inst, null);
        int instcount = cursor_inst.getCount();
        Log.d("cursor Instcount", Integer.toString(instcount));
        arrayObj_Class_instituteDetails2 = new Class_Institute[instcount];
        // A new list instance is assigned, and it is not handed to institutionAdapter here.
        InstituteArrayList = new ArrayList<Class_Institute>();
        if (cursor_inst.moveToFirst()) {
            do {
                Class_Institute instituteObj_class_inst= new Class_Institute();
                instituteObj_class_inst.setInstituteID(cursor_inst.getString(cursor_inst.getColumnIndex("InstituteID")));
                instituteObj_class_inst.setInstituteName(cursor_inst.getString(cursor_inst.getColumnIndex("InstituteName")));
                instituteObj_class_inst.setAcademicID(cursor_inst.getString(cursor_inst.getColumnIndex("Inst_AcademicID")));
                instituteObj_class_inst.setClusterID(cursor_inst.getString(cursor_inst.getColumnIndex("Inst_ClusterID")));
                instituteObj_class_inst.setSandboxID(cursor_inst.getString(cursor_inst.getColumnIndex("Inst_SandID")));
                instituteObj_class_inst.setSerialno(String.valueOf(i));
                arrayObj_Class_instituteDetails2[i] = instituteObj_class_inst;
                InstituteArrayList.add(instituteObj_class_inst);
                i++;
            } while (cursor_inst.moveToNext());
        }
        cursor_inst.close();
        myDB.close();
    }

    /**
     * Loads the institutes matching a year, sandbox and cluster, then rebuilds the adapter, the
     * count, the search snapshot and the list view. Both the intent-driven start and the cluster
     * listener end here.
     */
    public void uploadfromDB_InstIDspinner(String acaid,String sandid,String clustid) {
        int instIndex = 0;
        SQLiteDatabase myDB_instID = openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);
        myDB_instID.execSQL("CREATE TABLE IF NOT EXISTS Institute("
                + "InstituteName VARCHAR, "
                + "InstituteID VARCHAR," +
                "Inst_AcademicID VARCHAR," +
                "Inst_ClusterID VARCHAR," +
                "Inst_SandID VARCHAR);");
        String selectQuery_instinfo = "SELECT DISTINCT * from " + "Institute" + " WHERE Inst_AcademicID=?" + " AND Inst_SandID=?" + " AND Inst_ClusterID=?";
        // The three bind values follow the placeholder order: academic id, sandbox id, cluster id.
        Cursor cursor_instinfo = myDB_instID.rawQuery(selectQuery_instinfo, new String[]{String.valueOf(acaid), String.valueOf(sandid), String.valueOf(clustid)});
        int instinfocount = cursor_instinfo.getCount();
        Log.e("Instcount", Integer.toString(instinfocount));
        arrayObj_Class_instituteDetails2 = new Class_Institute[instinfocount];
        InstituteArrayList = new ArrayList<Class_Institute>();
        if (cursor_instinfo.moveToFirst()) {
            do {
                Class_Institute instObj_Class_inst = new Class_Institute();
                instObj_Class_inst.setInstituteID(cursor_instinfo.getString(cursor_instinfo.getColumnIndex("InstituteID")));
                instObj_Class_inst.setInstituteName(cursor_instinfo.getString(cursor_instinfo.getColumnIndex("InstituteName")));
                instObj_Class_inst.setAcademicID(cursor_instinfo.getString(cursor_instinfo.getColumnIndex("Inst_AcademicID")));
                instObj_Class_inst.setClusterID(cursor_instinfo.getString(cursor_instinfo.getColumnIndex("Inst_ClusterID")));
                instObj_Class_inst.setSandboxID(cursor_instinfo.getString(cursor_instinfo.getColumnIndex("Inst_SandID")));
                // Serial numbers are one-based and count every row, including the "Select" row.
                // Example: rows Select, A, B get serials 1, 2, 3; only A (2) and B (3) are listed,
                // and the count shows 2.
                instObj_Class_inst.setSerialno(String.valueOf(instIndex+1));
                // The array keeps every row, the "Select" row included, while InstituteArrayList
                // holds only the listed ones.
                arrayObj_Class_instituteDetails2[instIndex] = instObj_Class_inst;
                // the "Select" placeholder row is kept out of the visible list
                if(!cursor_instinfo.getString(cursor_instinfo.getColumnIndex("InstituteName")).equals("Select")){
                    InstituteArrayList.add(instObj_Class_inst);
                }
                Log.e("abc",arrayObj_Class_instituteDetails2[instIndex].getInstituteName());
                instIndex++;
            } while (cursor_instinfo.moveToNext());
        }
        cursor_instinfo.close();
        myDB_instID.close();
        // Zero rows also replace the adapter, count and snapshot, so the previous cluster's
        // institutes do not stay on screen.
        institutionAdapter=new InstitutionAdapter(Activity_Institute.this,InstituteArrayList);
        totalinstcount_TV.setText("Total Count : "+InstituteArrayList.size());
        // The snapshot is a separate list holding the same items, so filtering that changes the
        // adapter's list does not shrink the source that later searches start from.
        originalViewInstituteList = new ArrayList<>();
        originalViewInstituteList.addAll(InstituteArrayList);
        if (InstituteArrayList != null){
            institutionAdapter.notifyDataSetChanged();
            listview_instlist.setAdapter(institutionAdapter);
            // The search text still in the box applies to the new list too.
            institutionAdapter.filter(serch_et.getText().toString().toLowerCase(Locale.getDefault()),originalViewInstituteList);
        }

    }

    /**
     * Adds the menu items, including the logout entry handled below.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.schedule_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Maps the item id to a case number, 1 for the home arrow and 2 for logout, and leaves other
     * items to the default branch. super is called in every case.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = 0;
        if (android.R.id.home == item.getItemId()) {
            id =1;
        }
        if (R.id.logout_menu == item.getItemId()) {
            id = 2;
        }

        switch (id) {
            case 1:
                Intent intent0 = new Intent(getApplicationContext(),Admin_HomePage.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the task, so back from the
                // home page does not return here.
                intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent0);
                finish();
                break;
            case 2:
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                // Not cancelable, so only the Yes or No button closes the dialog.
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder
                        .setTitle(R.string.alert)
                        .setMessage("Are you sure you want to Logout?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Logout clears each stored preference by writing an empty string
                                // before opening MainActivity in a cleared task.
                                Class_SaveSharedPreference.setUserName(getApplicationContext(), "");
                                Class_SaveSharedPreference.setPREF_MENU_link(getApplicationContext(), "");
                                Class_SaveSharedPreference.setPrefFlagUsermanual(getApplicationContext(), "");
                                Class_SaveSharedPreference.setSupportEmail(getApplicationContext(), "");
                                Class_SaveSharedPreference.setUserMailID(getApplicationContext(), "");
                                Class_SaveSharedPreference.setSupportPhone(getApplicationContext(), "");

                                Intent intent1 = new Intent(Activity_Institute.this, MainActivity.class);
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent1);
                                finish();

                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });

                final AlertDialog alert = alertDialogBuilder.create();
                // The buttons can be recoloured only once the dialog is shown, because
                // AlertDialog.getButton returns null before that.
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

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
