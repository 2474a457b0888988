/*
 * Shows the signed-in user's lesson plan summary for one institute, chosen through four cascading
 * spinners (year, sandbox, cluster, institute) filled from tables in the local SQLite database
 * SIV_DB. Each spinner's selection listener stores the chosen ID and reloads the next spinner with
 * rows matching the parent IDs held in the sp_str*_ID fields. The institute listener sends a
 * Retrofit request with the stored user ID, and the reply is cut down to rows whose institute name
 * equals the current selection, then shown with a total count. A search box filters that list
 * through the adapter against a snapshot copy, and the sel_* fields remember spinner positions so
 * parent changes can reset their children.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mivelor.skillinvillage.adapter.LPSummaryAdapter;
import com.mivelor.skillinvillage.model.Academic;
import com.mivelor.skillinvillage.model.Class_Cluster;
import com.mivelor.skillinvillage.model.Class_Institute;
import com.mivelor.skillinvillage.model.Class_Sandbox;
import com.mivelor.skillinvillage.model.DefaultResponse;
import com.mivelor.skillinvillage.model.ErrorUtils;
import com.mivelor.skillinvillage.model.Get_LessonPlan_SummaryResponse;
import com.mivelor.skillinvillage.model.LstLPSummary;
import com.mivelor.skillinvillage.remote.Class_ApiUtils;
import com.mivelor.skillinvillage.remote.Interface_userservice;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the selection state shared by the spinner listeners, the database loaders and the network
 * callback. All of these run on the main thread, so the fields are read and written in the order
 * the callbacks fire.
 */
public class LPSummary extends AppCompatActivity {

    Interface_userservice userService1;
    Spinner year_SP,sand_sp, cluster_SP,inst_sp;
    TextView LPcount;
    /**
     * Backing array of the year spinner, sized to the row count of the Year query and rebuilt on
     * each load.
     */
    Academic[] arrayObj_Class_yearDetails2;
    Academic Obj_Class_yearDetails;
    String[] yearArr={"2021","2020","2019"};

    Class_Sandbox Obj_Class_sandboxDetails;
    /**
     * Reassigned by both the unfiltered and the year-filtered sandbox loaders, even when they find
     * zero rows. In that case the spinner keeps the adapter and array of the last non-empty load.
     */
    Class_Sandbox[] arrayObj_Class_sandboxDetails2;
    String[] sandArr={"Hubli" , "Nizamabad" , "AandraPradesh"};

    /**
     * Reassigned by both cluster loaders. A zero-row load replaces this array without touching the
     * spinner's adapter.
     */
    Class_Cluster[] arrayObj_Class_clusterDetails2;
    Class_Cluster Obj_Class_clusterDetails;
    String[] clusterArr={"Dharwad-Rural", "Hubli-Rural", "Navalgunda", "Shirahatti", "Shiggaon", "Ron"};

    Class_Institute Obj_Class_inst;
    /**
     * Reassigned by both institute loaders. A zero-row load replaces this array without touching
     * the spinner's adapter.
     */
    Class_Institute[] arrayObj_Class_instituteDetails2;
    String[] InstArr={"Shirur", "Uppinbetageri", "Belur", "Nigadi", "Mummigatti","Mummigatti2"};


    //===============================================================================
    String str_userid="";

    /**
     * IDs of the current selections, set by the listeners and passed as query arguments to the
     * loader of the next level. str_instname is the name the summary reply is matched against when
     * it arrives.
     */
    String sp_strsand_ID="",str_instname="";
    String sp_stracademic_ID="";
    String sp_strlevel_ID="",sp_strclust_ID="";
    String sp_strINST_ID="", str_rec_gender="",str_rec_sandid="",str_rec_academicid="",
            str_rec_instid="",str_rec_clustid="",str_rec_status="";

    Class_InternetDectector internetDectector;
    Boolean isInternetPresent = false;

    /**
     * Every row of the last successful reply, in reply order, whether or not it matches the
     * institute.
     */
    LstLPSummary[] arrayObj_Class_summarycontents;
    /**
     * Rows of the last reply that match the selected institute. This same list object is cleared
     * by the spinner listeners and refilled by each reply.
     */
    public ArrayList<LstLPSummary> InstitutewiseArrayList = null;
    /**
     * Unfiltered copy of the matching rows, handed to the adapter's filter along with the search
     * text. It is replaced by a new list on each successful reply.
     */
    private ArrayList<LstLPSummary> originalViewLessonPlanList = null;
    NonScrollListView listview_LP;
    EditText search_et;
    /**
     * A placeholder at first, then replaced by a new adapter on each successful reply. The search
     * listener reads this field on every edit, so it filters whichever adapter the field holds at
     * that moment.
     */
    LPSummaryAdapter institutewiseAdapter ;
    /**
     * Last known spinner positions. They start at 0, and sel_instsp defaults to 0 as well, so a
     * first selection reported at position 0 does not count as a change and clears nothing.
     */
    int sel_sandboxsp=0;
    int sel_instsp;
    int sel_yearsp=0;
    int sel_levelsp;
    int sel_clustersp=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lp_summary);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Lesson Plan Overview");

        internetDectector = new Class_InternetDectector(getApplicationContext());
        isInternetPresent = internetDectector.isConnectingToInternet();

        userService1 = Class_ApiUtils.getUserService();


        // User ID read from shared preferences; it is the only argument of every summary request.
        str_userid=Class_SaveSharedPreference.getPREF_UserID(LPSummary.this);

        sand_sp=findViewById(R.id.sand_sp);
        cluster_SP=findViewById(R.id.cluster_SP);
        inst_sp=findViewById(R.id.inst_sp);
        LPcount=findViewById(R.id.LPcount);

        // The lists and a placeholder adapter are created before any listener can run. The clear
        // and notify calls in the listeners therefore have objects to act on before the first
        // reply arrives.
        InstitutewiseArrayList = new ArrayList<LstLPSummary>();
        originalViewLessonPlanList = new ArrayList<LstLPSummary>();
        institutewiseAdapter = new LPSummaryAdapter();
        search_et=findViewById(R.id.etSearch);
        listview_LP = findViewById(R.id.listview_LP);

        year_SP=findViewById(R.id.year_SP);



        // Only afterTextChanged acts. The full text is lowercased with the default locale and
        // passed to the adapter's filter together with the unfiltered snapshot.
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = search_et.getText().toString().toLowerCase(Locale.getDefault());
                institutewiseAdapter.filter(text,originalViewLessonPlanList);


            }
        });



        // On a year change, the sandboxes for the new academic ID are reloaded first, so the
        // sandbox spinner restores its old index. Only then, if the year position really changed,
        // are the sandbox and cluster spinners set back to their first entry and the shown rows
        // cleared.
        year_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long arg3) {

                Obj_Class_yearDetails = (Academic) year_SP.getSelectedItem();

                sp_stracademic_ID =Obj_Class_yearDetails.getAcademicID();

                Log.i("selected_academicName", " : "+year_SP.getSelectedItem().toString());

                Update_sandboxid_tospinner(sp_stracademic_ID);

                int pos = year_SP.getSelectedItemPosition();

                // Example: moving from position 0 to 1 stores 1 in sel_yearsp and clears the rows.
                // A repeated callback at position 1 then changes nothing.
                if (pos != sel_yearsp) {

                    sel_yearsp = pos;
                    // Clearing previous data
                    InstitutewiseArrayList.clear();
                    institutewiseAdapter.notifyDataSetChanged();
                    sand_sp.setSelection(0);
                    cluster_SP.setSelection(0);
                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        // Reloads the clusters matching both this sandbox and the academic ID held from the year
        // spinner. The cluster spinner is reset to its first entry only when the sandbox position
        // differs from the stored one.
        sand_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long arg3) {

                Obj_Class_sandboxDetails=(Class_Sandbox)sand_sp.getSelectedItem();
                // Getting selected spinner
                sp_strsand_ID = Obj_Class_sandboxDetails.getSandboxID();
                String str_sandname= Obj_Class_sandboxDetails.getSandboxName();

                Log.e("str_sandname",str_sandname);

                Update_clusterid_spinner(sp_strsand_ID,sp_stracademic_ID);


                int pos = sand_sp.getSelectedItemPosition();

                if (pos != sel_sandboxsp) {
                    sel_sandboxsp = pos;
                    // Clearing previous data
                    InstitutewiseArrayList.clear();
                    institutewiseAdapter.notifyDataSetChanged();
                    cluster_SP.setSelection(0);

                }


            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Loads the institutes under the chosen year, sandbox and cluster, then resets the
        // institute spinner and the shown rows when the cluster position changed.
        cluster_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long arg3) {

                Obj_Class_clusterDetails=(Class_Cluster)cluster_SP.getSelectedItem();
                // Getting selected spinner
                sp_strclust_ID = Obj_Class_clusterDetails.getClusterID();



                Log.e("acaid",sp_stracademic_ID);
                Log.e("sandid",sp_strsand_ID);
                Log.e("clustid",sp_strclust_ID);

                // An institute is listed only if its stored academic, sandbox and cluster IDs all
                // equal these three values.
                uploadfromDB_InstIDspinner(sp_stracademic_ID,sp_strsand_ID,sp_strclust_ID);


                int clustersp = cluster_SP.getSelectedItemPosition();

                if (clustersp != sel_clustersp) {

                    sel_clustersp = clustersp;
                    // clearing previous data
                    InstitutewiseArrayList.clear();
                    institutewiseAdapter.notifyDataSetChanged();
                    inst_sp.setSelection(0);

                }


            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        inst_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long arg3) {

                // str_instname set here is the value the reply callback compares against, so a
                // later selection also changes which rows an earlier pending reply keeps.
                Obj_Class_inst=(Class_Institute)inst_sp.getSelectedItem();
                // Getting selected spinner
                sp_strINST_ID = Obj_Class_inst.getInstituteID();
                str_instname=Obj_Class_inst.getInstituteName();

                Log.e("acaid",sp_stracademic_ID);
                Log.e("sandid",sp_strsand_ID);
                Log.e("clustid",sp_strclust_ID);
                Log.e("instid",sp_strINST_ID);
                Log.e("str_instname",str_instname);
                // Every institute selection sends a new summary request, including the one
                // reported when the spinner is first filled. Each response is filtered to the
                // institute selected when it arrives, so a late reply shows no other institute.
                GetLessonPlanSummary(str_instname);



                // The request above is only queued, and its reply is handled later on the main
                // thread. Clearing here therefore cannot remove rows of the reply just requested.
                int instsp = inst_sp.getSelectedItemPosition();

                if (instsp != sel_instsp) {

                    sel_instsp = instsp;
                    // clearing previous data
                    InstitutewiseArrayList.clear();
                    institutewiseAdapter.notifyDataSetChanged();

                }




            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });



        // The four loaders first fill every spinner with all stored rows. When the selection
        // callbacks fire, they replace the sandbox, cluster and institute lists with lists
        // filtered by their parent IDs.
        uploadfromDB_Yearlist();
        uploadfromDB_Sandboxlist();
        uploadfromDB_Clusterlist();
        uploadfromDB_Instlist();


    }

    /**
     * Reads every distinct Year row into the year spinner. The table is created if missing, so a
     * fresh database yields zero rows instead of a query error.
     */
    public void uploadfromDB_Yearlist() {


        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);

        db.execSQL("CREATE TABLE IF NOT EXISTS " + "Year" + "(YearID VARCHAR,YearName VARCHAR);");
        // DISTINCT * drops only rows identical in both columns. Two rows with the same YearID but
        // different names both appear.
        Cursor cursor = db.rawQuery("SELECT DISTINCT * FROM " + "Year", null);

        int count = cursor.getCount();
        Log.d("cursor count", Integer.toString(count));

        // The array is sized from the cursor count, and the cursor is walked once, so index i
        // stays inside the array.
        arrayObj_Class_yearDetails2 = new Academic[count];

        int i = 0;

        // moveToFirst returns false on an empty result. The loop is then skipped and the
        // zero-length array stays as it is.
        if (cursor.moveToFirst()) {
            do {

                Academic innerObj_Class_yearList = new Academic();
                innerObj_Class_yearList.setAcademicID(cursor.getString(cursor.getColumnIndex("YearID")));
                innerObj_Class_yearList.setAcademicName(cursor.getString(cursor.getColumnIndex("YearName")));


                arrayObj_Class_yearDetails2[i] = innerObj_Class_yearList;

                Log.e("tag", "innerObj_Class_yearList" + innerObj_Class_yearList);
                Log.e("tag", "arrayObj_Class_yearDetails2" + arrayObj_Class_yearDetails2[i]);
                i++;

            } while (cursor.moveToNext());

        }

        // The cursor has been fully read into the array before the database is closed.
        db.close();



        // With zero rows no adapter is set, and the spinner keeps whatever it showed before.
        if (count > 0) {
            // ArrayAdapter shows each item's toString(), so the spinner text comes from the model
            // class.
            ArrayAdapter<Academic> adapteryear = new ArrayAdapter<Academic>(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_yearDetails2);
            adapteryear.setDropDownViewResource(R.layout.spinnercenterstyle);
            year_SP.setAdapter(adapteryear);
            // The remembered position is restored only if the new list is long enough. For
            // example, sel_yearsp 2 with 2 rows skips the call.
            if (count > sel_yearsp) {
                year_SP.setSelection(sel_yearsp);
            }
        }


    }

    /**
     * Replaces the sandbox entries with those whose AcademicID equals the given year ID, which is
     * bound as a query argument rather than joined into the SQL.
     */
    public void Update_sandboxid_tospinner(String sp_stracademic_ID) {


        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);

        db.execSQL("CREATE TABLE IF NOT EXISTS " + "Sandbox" + "(SandboxName VARCHAR,SandboxID VARCHAR,AcademicID VARCHAR);");
        Cursor cursor = db.rawQuery("SELECT DISTINCT * from " +
                "Sandbox WHERE AcademicID=?", new String[]{String.valueOf(sp_stracademic_ID)});

        int count = cursor.getCount();
        Log.d("cursor year", Integer.toString(count));

        arrayObj_Class_sandboxDetails2 = new Class_Sandbox[count];

        int i = 0;

        if (cursor.moveToFirst()) {
            do {
                Class_Sandbox innerObj_Class_sandboxList = new Class_Sandbox();
                innerObj_Class_sandboxList.setSandboxID(cursor.getString(cursor.getColumnIndex("SandboxID")));
                innerObj_Class_sandboxList.setSandboxName(cursor.getString(cursor.getColumnIndex("SandboxName")));
                innerObj_Class_sandboxList.setAcademicID(cursor.getString(cursor.getColumnIndex("AcademicID")));


                arrayObj_Class_sandboxDetails2[i] = innerObj_Class_sandboxList;

                Log.e("tag", "innerObj_Class_yearList" + innerObj_Class_sandboxList);
                i++;

            } while (cursor.moveToNext());

        }

        db.close();



        // With no matching sandbox the old adapter stays, so the spinner still lists the previous
        // entries and reports no new selection from this call.
        if (count > 0) {
            ArrayAdapter<Class_Sandbox> adaptersand = new ArrayAdapter<Class_Sandbox>
                    (this, R.layout.spinnercenterstyle, arrayObj_Class_sandboxDetails2);
            adaptersand.setDropDownViewResource(R.layout.spinnercenterstyle);
            sand_sp.setAdapter(adaptersand);
            // The old sandbox index is kept when the new list still has it; the year listener may
            // then reset it to 0.
            if (count > sel_sandboxsp) {
                sand_sp.setSelection(sel_sandboxsp);
            }
        }


    }

    /**
     * Fills the sandbox spinner with every stored sandbox regardless of year. It runs from
     * onCreate, and the year callback later narrows the list.
     */
    public void uploadfromDB_Sandboxlist() {


        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);

        // Same schema as in Update_sandboxid_tospinner, so whichever runs first creates identical
        // columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "Sandbox"
                + "(SandboxName VARCHAR,SandboxID VARCHAR,AcademicID VARCHAR);");
        Cursor cursor = db.rawQuery("SELECT DISTINCT * FROM " + "Sandbox", null);

        int count = cursor.getCount();
        Log.e("one sandboxcount", Integer.toString(count));

        arrayObj_Class_sandboxDetails2 = new Class_Sandbox[count];

        int i = 0;

        if (cursor.moveToFirst()) {
            do {

                Class_Sandbox innerObj_Class_sandboxList = new Class_Sandbox();
                innerObj_Class_sandboxList.setSandboxID(cursor.getString(cursor.getColumnIndex("SandboxID")));
                innerObj_Class_sandboxList.setSandboxName(cursor.getString(cursor.getColumnIndex("SandboxName")));
                innerObj_Class_sandboxList.setAcademicID(cursor.getString(cursor.getColumnIndex("AcademicID")));


                Log.e("one SandboxID",cursor.getString(cursor.getColumnIndex("SandboxID")) );
                Log.e("one SandboxName",cursor.getString(cursor.getColumnIndex("SandboxName")) );

                arrayObj_Class_sandboxDetails2[i] = innerObj_Class_sandboxList;

                i++;

            } while (cursor.moveToNext());

        }

        db.close();



        if (count > 0) {
            ArrayAdapter<Class_Sandbox> adaptersand = new ArrayAdapter<Class_Sandbox>
                    (this, R.layout.spinnercenterstyle, arrayObj_Class_sandboxDetails2);
            adaptersand.setDropDownViewResource(R.layout.spinnercenterstyle);
            sand_sp.setAdapter(adaptersand);
            if (count > sel_sandboxsp) {
                sand_sp.setSelection(sel_sandboxsp);
            }
        }


    }

    /**
     * Fills the cluster spinner with every stored cluster, before any sandbox filter applies.
     */
    public void uploadfromDB_Clusterlist() {
        Cursor cursor;

        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);

        db.execSQL("CREATE TABLE IF NOT EXISTS " + "Cluster" + "(ClusterName VARCHAR,ClusterID VARCHAR," +
                "Clust_AcademicID VARCHAR, Clust_SandboxID VARCHAR);");
        cursor = db.rawQuery("SELECT DISTINCT * FROM " + "Cluster", null);

        int count = cursor.getCount();
        Log.d("cursor Clustercount", Integer.toString(count));
        arrayObj_Class_clusterDetails2=new Class_Cluster[count];


        int i = 0;

        if (cursor.moveToFirst()) {
            do {

                Class_Cluster innerObj_Class_clusterList = new Class_Cluster();
                innerObj_Class_clusterList.setClusterID(cursor.getString(cursor.getColumnIndex("ClusterID")));
                innerObj_Class_clusterList.setClusterName((cursor.getString(cursor.getColumnIndex("ClusterName"))));
                innerObj_Class_clusterList.setAcademicID(cursor.getString(cursor.getColumnIndex("Clust_AcademicID")));
                innerObj_Class_clusterList.setSandboxID(cursor.getString(cursor.getColumnIndex("Clust_SandboxID")));
                // Slno is the row's position in this load, as text: the first cluster gets "0",
                // the second "1".
                innerObj_Class_clusterList.setSlno(String.valueOf(i));

                arrayObj_Class_clusterDetails2[i] = innerObj_Class_clusterList;
                i++;
            } while (cursor.moveToNext());

        }

        db.close();

        if (count > 0) {
            ArrayAdapter<Class_Cluster> adaptercluster = new ArrayAdapter<Class_Cluster>(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_clusterDetails2);
            adaptercluster.setDropDownViewResource(R.layout.spinnercenterstyle);
            cluster_SP.setAdapter(adaptercluster);
            if (count > sel_clustersp) {
                cluster_SP.setSelection(sel_clustersp);
            }
        }

    }

    /**
     * Replaces the cluster entries with those matching both the academic ID and the sandbox ID.
     */
    public void Update_clusterid_spinner(String sp_strsand_ID,String sp_stracademic_ID) {


        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);

        db.execSQL("CREATE TABLE IF NOT EXISTS " + "Cluster" + "(ClusterName VARCHAR,ClusterID VARCHAR,Clust_AcademicID VARCHAR, Clust_SandboxID VARCHAR);");
        // The parameters arrive as sandbox then academic ID, but the bind array follows the
        // placeholder order in the SQL, academic first.
        Cursor cursor = db.rawQuery("SELECT DISTINCT * from " +
                "Cluster WHERE Clust_AcademicID=? " +
                "AND Clust_SandboxID=?",
                new String[]{String.valueOf(sp_stracademic_ID), String.valueOf(sp_strsand_ID)});

        int count = cursor.getCount();
        Log.e("cursor Clurcount_second", Integer.toString(count));

        arrayObj_Class_clusterDetails2 = new Class_Cluster[count];

        int i = 0;

        if (cursor.moveToFirst()) {
            do {
                Class_Cluster innerObj_Class_clusterList = new Class_Cluster();
                innerObj_Class_clusterList.setClusterID(cursor.getString(cursor.getColumnIndex("ClusterID")));
                innerObj_Class_clusterList.setSlno(String.valueOf(i));
                innerObj_Class_clusterList.setClusterName(cursor.getString(cursor.getColumnIndex("ClusterName")));
                innerObj_Class_clusterList.setAcademicID(cursor.getString(cursor.getColumnIndex("Clust_AcademicID")));
                innerObj_Class_clusterList.setSandboxID(cursor.getString(cursor.getColumnIndex("Clust_SandboxID")));


                arrayObj_Class_clusterDetails2[i] = innerObj_Class_clusterList;
                i++;

            } while (cursor.moveToNext());

        }

        db.close();



        // If no cluster matches, the previous cluster list stays, together with its selection and
        // the IDs already stored from it.
        if (count > 0) {
            ArrayAdapter<Class_Cluster> adaptercluster = new ArrayAdapter<Class_Cluster>(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_clusterDetails2);
            adaptercluster.setDropDownViewResource(R.layout.spinnercenterstyle);
            cluster_SP.setAdapter(adaptercluster);
            if (count > sel_clustersp) {
                cluster_SP.setSelection(sel_clustersp);
            }
        }


    }

    /**
     * Fills the institute spinner with every stored institute, before any cluster filter applies.
     */
    public void uploadfromDB_Instlist() {
        Cursor cursor;

        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);

        db.execSQL("CREATE TABLE IF NOT EXISTS " + "Institute" + "" +
                "(InstituteName VARCHAR, InstituteID VARCHAR,Inst_AcademicID VARCHAR,Inst_ClusterID VARCHAR,Inst_SandID VARCHAR);");
        cursor = db.rawQuery("SELECT DISTINCT * FROM " + "Institute", null);

        int count = cursor.getCount();
        Log.d("cursor Instcount", Integer.toString(count));
        arrayObj_Class_instituteDetails2=new Class_Institute[count];


        int i = 0;

        if (cursor.moveToFirst()) {
            do {
                Class_Institute innerObj_Class_instituteList = new Class_Institute();
                innerObj_Class_instituteList.setInstituteID(cursor.getString(cursor.getColumnIndex("InstituteID")));
                innerObj_Class_instituteList.setInstituteName((cursor.getString(cursor.getColumnIndex("InstituteName"))));
                innerObj_Class_instituteList.setAcademicID(cursor.getString(cursor.getColumnIndex("Inst_AcademicID")));
                innerObj_Class_instituteList.setClusterID(cursor.getString(cursor.getColumnIndex("Inst_ClusterID")));
                innerObj_Class_instituteList.setSandboxID(cursor.getString(cursor.getColumnIndex("Inst_SandID")));
                // Serialno is the row's position in this load, as text, starting at "0".
                innerObj_Class_instituteList.setSerialno(String.valueOf(i));

                arrayObj_Class_instituteDetails2[i] = innerObj_Class_instituteList;

                i++;


            } while (cursor.moveToNext());

        }

        db.close();

        if (count > 0) {

            ArrayAdapter<Class_Institute> adapterinstitute = new ArrayAdapter<Class_Institute>(this
                    , R.layout.spinnercenterstyle, arrayObj_Class_instituteDetails2);
            adapterinstitute.setDropDownViewResource(R.layout.spinnercenterstyle);
            inst_sp.setAdapter(adapterinstitute);
            if (count > sel_instsp) {
                inst_sp.setSelection(sel_instsp);
            }
        }

    }

    /**
     * Replaces the institute entries with those whose academic, sandbox and cluster IDs all match.
     */
    public void uploadfromDB_InstIDspinner(String sp_stracademic_ID,String sp_strsand_ID,String sp_strclust_ID) {

        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "Institute" + "" +
                "(InstituteName VARCHAR, InstituteID VARCHAR,Inst_AcademicID VARCHAR,Inst_ClusterID VARCHAR,Inst_SandID VARCHAR);");

        Cursor cursor = db.rawQuery("SELECT DISTINCT * from " +
                "Institute WHERE Inst_AcademicID=? " +
                "AND Inst_SandID=? " +
                "AND Inst_ClusterID=?",
                new String[]{String.valueOf(sp_stracademic_ID), String.valueOf(sp_strsand_ID),
                        String.valueOf(sp_strclust_ID)});

        int count = cursor.getCount();
        Log.e("Instcount", Integer.toString(count));
        arrayObj_Class_instituteDetails2=new Class_Institute[count];


        int i = 0;

        if (cursor.moveToFirst()) {
            do {

                Class_Institute innerObj_Class_instList = new Class_Institute();
                innerObj_Class_instList.setInstituteID(cursor.getString(cursor.getColumnIndex("InstituteID")));
                innerObj_Class_instList.setInstituteName((cursor.getString(cursor.getColumnIndex("InstituteName"))));
                innerObj_Class_instList.setAcademicID(cursor.getString(cursor.getColumnIndex("Inst_AcademicID")));
                innerObj_Class_instList.setClusterID(cursor.getString(cursor.getColumnIndex("Inst_ClusterID")));
                innerObj_Class_instList.setSandboxID(cursor.getString(cursor.getColumnIndex("Inst_SandID")));
                innerObj_Class_instList.setSerialno(String.valueOf(i));

                arrayObj_Class_instituteDetails2[i] = innerObj_Class_instList;
                Log.e("abc",innerObj_Class_instList.getInstituteName());

                i++;


            } while (cursor.moveToNext());

        }

        db.close();

        // A cluster with no institutes leaves the previous institute list and selection, so this
        // call triggers no institute selection and no new request.
        if (count > 0) {
            ArrayAdapter<Class_Institute> adapterinst = new ArrayAdapter<Class_Institute>
                    (this, R.layout.spinnercenterstyle, arrayObj_Class_instituteDetails2);
            adapterinst.setDropDownViewResource(R.layout.spinnercenterstyle);
            inst_sp.setAdapter(adapterinst);
            if (count > sel_instsp) {
                inst_sp.setSelection(sel_instsp);
            }
        }
    }

    /**
     * Fetches the user's lesson plan summary, lists the rows of the institute selected when the
     * reply arrives and updates the total count.
     */
    public void GetLessonPlanSummary(final String str_instname) {

        // The request carries only the user ID; the narrowing to one institute happens here on the
        // client.
        Call<Get_LessonPlan_SummaryResponse> call = userService1.GetLessonPlanSummary(str_userid);
        // Each call makes its own dialog, and only its own callback dismisses it, so quick
        // reselections can stack several dialogs.
        final ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(LPSummary.this);
        progressDoalog.setTitle("Please wait....");
        // Progress Dialog Style Spinner
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Display Progress Dialog
        progressDoalog.show();

        // Retrofit runs the request off the main thread and delivers onResponse or onFailure on
        // the main thread. The views and lists can therefore be changed directly in these
        // callbacks.
        call.enqueue(new Callback<Get_LessonPlan_SummaryResponse>() {
            @Override
            public void onResponse(Call<Get_LessonPlan_SummaryResponse> call, Response<Get_LessonPlan_SummaryResponse> response) {

                Log.e("Entered resp", "graph");
                // isSuccessful covers HTTP 2xx replies. A status of false inside a 2xx body only
                // closes the dialog and keeps the shown list.
                if (response.isSuccessful()) {
                    progressDoalog.dismiss();
                    Get_LessonPlan_SummaryResponse lessonPlanSummaryResponse = response.body();

                    if(lessonPlanSummaryResponse.getStatus()==true) {

                        List<LstLPSummary> lstAccountSummary = response.body().getLstAccountSummary();
                        InstitutewiseArrayList.clear();

                        // arrayObj_Class_summarycontents keeps every returned row, while
                        // InstitutewiseArrayList gets only the matching ones. For example, 10 rows
                        // with 3 for this institute give an array of 10 and a list of 3.
                        arrayObj_Class_summarycontents = new LstLPSummary[lstAccountSummary.size()];


                        // Each row's seven displayed fields are copied into a fresh object, and
                        // every copy goes into the array whether or not it matches.
                        for (int i = 0; i < arrayObj_Class_summarycontents.length; i++) {
                            Log.e("graph1", String.valueOf(lessonPlanSummaryResponse.getStatus()));
                            Log.e("graph2", lessonPlanSummaryResponse.getMessage());

                            LstLPSummary lessonPlanSummary = new LstLPSummary();
                            lessonPlanSummary.setTotalCount(lessonPlanSummaryResponse.getLstAccountSummary().get(i).getTotalCount());
                            lessonPlanSummary.setUpdatedCount(lessonPlanSummaryResponse.getLstAccountSummary().get(i).getUpdatedCount());
                            lessonPlanSummary.setNotUpdatedCount(lessonPlanSummaryResponse.getLstAccountSummary().get(i).getNotUpdatedCount());
                            lessonPlanSummary.setPendingCount(lessonPlanSummaryResponse.getLstAccountSummary().get(i).getPendingCount());
                            lessonPlanSummary.setInstituteName(lessonPlanSummaryResponse.getLstAccountSummary().get(i).getInstituteName());
                            lessonPlanSummary.setLevelName(lessonPlanSummaryResponse.getLstAccountSummary().get(i).getLevelName());
                            lessonPlanSummary.setTopicName(lessonPlanSummaryResponse.getLstAccountSummary().get(i).getTopicName());

                            arrayObj_Class_summarycontents[i] = lessonPlanSummary;


                            // Only rows of the institute selected now are listed
                            if (LPSummary.this.str_instname.equals(lessonPlanSummaryResponse.getLstAccountSummary().get(i).getInstituteName())) {
                                InstitutewiseArrayList.add(lessonPlanSummary);
                            }
                        }

                        // The new adapter is given InstitutewiseArrayList itself, the same list
                        // the spinner listeners clear.
                        institutewiseAdapter = new LPSummaryAdapter(LPSummary.this, InstitutewiseArrayList);
                        // Counts the matching rows only. For example, 7 rows with 2 matching give
                        // "Total Count : 2".
                        LPcount.setText("Total Count : "+InstitutewiseArrayList.size());
                        // The snapshot is a separate list, so the search filter can narrow the
                        // displayed list and still reach every matching row when the text is
                        // shortened.
                        originalViewLessonPlanList = new ArrayList<LstLPSummary>();
                        originalViewLessonPlanList.addAll(InstitutewiseArrayList);

                        if (InstitutewiseArrayList != null) {
                            institutewiseAdapter.notifyDataSetChanged();
                            // Setting the adapter on each reply replaces the one the list view
                            // held before.
                            listview_LP.setAdapter(institutewiseAdapter);

                        }
                    } else {
                        progressDoalog.dismiss();

                    }

                } else {
                    progressDoalog.dismiss();
                    Log.e("Entered resp else", "");
                    // For a non-2xx reply the error body is parsed. A message is only logged, and
                    // only a missing message produces the restart toast.
                    DefaultResponse error = ErrorUtils.parseError(response);
                    if(error.getMsg() != null)
                    {
                        Log.e("error message", error.getMsg());
                    }

                    else {
                        Toast.makeText(LPSummary.this, "Kindly restart your application", Toast.LENGTH_SHORT).show();
                    }



                }
            }


            @Override
            public void onFailure(Call<Get_LessonPlan_SummaryResponse> call, Throwable t) {
                // On a network failure the dialog is closed and the error is shown; the list is left
                // unchanged.
                progressDoalog.dismiss();
                Toast.makeText(LPSummary.this, "WS:" + "Error:" + t.getMessage(), Toast.LENGTH_SHORT).show();


            }
        });


    }

    //=========================ActionBar Menu===========================
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.schedule_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Maps the item ID to a code first, then acts on the code. Any ID other than home and logout
     * leaves check at 0 and only reaches the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        int id = item.getItemId();
        int check = 0;

        switch (id)
        {
            case android.R.id.home:
                check=1;
                break;

            case R.id.logout_menu:
                check=2;
                break;
        }

        switch (check)
        {
            case 1:
                Intent linupload = new Intent(getApplicationContext(), LessonPlanSummary_Home.class);
                // NEW_TASK with CLEAR_TASK starts the home screen in a fresh task and removes this
                // activity and those below it. finish also closes this one at once.
                linupload.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(linupload);
                finish();
                break;

            case 2:

                // Logout asks first. The dialog is not cancelable, so back or an outside tap
                // cannot close it; only its buttons can.
                AlertDialog.Builder builder = new AlertDialog.Builder(LPSummary.this);
                builder.setCancelable(false);
                builder.setTitle(R.string.alert);
                builder.setMessage("Are you sure you want to Logout?");
                builder.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Yes blanks the stored user name, menu link, manual flag, support
                                // contacts and mail ID, then opens MainActivity in a cleared task.
                                Class_SaveSharedPreference.setUserName(getApplicationContext(), "");
                                Class_SaveSharedPreference.setPREF_MENU_link(getApplicationContext(), "");
                                Class_SaveSharedPreference.setPrefFlagUsermanual(getApplicationContext(), "");
                                Class_SaveSharedPreference.setSupportEmail(getApplicationContext(), "");
                                Class_SaveSharedPreference.setUserMailID(getApplicationContext(), "");
                                Class_SaveSharedPreference.setSupportPhone(getApplicationContext(), "");

                                Intent logoutintent = new Intent(LPSummary.this, MainActivity.class);
                                logoutintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(logoutintent);
                                finish();

                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                //Action for "Cancel".
                                dialog.dismiss();
                            }
                        });

                final AlertDialog alert = builder.create();

                // The colors are set in the show listener because getButton returns the buttons
                // only once the dialog has been shown.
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

        // Returns the superclass result for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity first. The home screen is then started
        // in a fresh task, the same way as the home button.
        super.onBackPressed();
        Intent linupload = new Intent(getApplicationContext(), LessonPlanSummary_Home.class);
        linupload.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(linupload);
        finish();
    }


}
