/*
 * Shows one institute's admission list. It reads academic, sandbox, cluster and institute ids from
 * the launching intent, fills a level spinner from the local SQLite Level table, and asks the
 * remote service for admission rows matching the chosen level and status. Selecting a level or a
 * status calls GetAdminAdmissionSummary, and its callback rebuilds the row list, a full backup
 * copy, the adapter and the header texts. The search box always filters against that backup copy,
 * so the copy is replaced each time new rows arrive. Up and back both reopen the cluster-wise
 * screen with the same four ids, and the menu also offers logout.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mivelor.skillinvillage.adapter.AdmissionSummaryList_InstitutewiseAdapter;
import com.mivelor.skillinvillage.model.AdmissionSummaryList;
import com.mivelor.skillinvillage.model.Class_Level;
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

public class Admission_InstWise extends AppCompatActivity {

    /**
     * Level currently picked in level_SP, set by the level listener; its id is kept separately in
     * sp_strlevel_ID.
     */
    Class_Level Obj_Class_level;
    TextView admissn_countlist2_TV,clustername_TV,clusterhead_TV,instname_TV,trainername_TV;
    NonScrollListView listview_studentlist;
    /**
     * Backs the level spinner's adapter; it is sized from the cursor count in
     * Update_levelid_spinner, so it holds exactly one entry per row read.
     */
    Class_Level[] arrayObj_Class_levelDetails2;
    Spinner year_SP,level_SP,status_SP;
    EditText search_et;
    /**
     * Filled in step with InstitutewiseArrayList on each successful response, in the same order,
     * one entry per returned row.
     */
    AdmissionSummaryList[] arrayObj_class_Get_Admin_Detailed_List;
    Interface_userservice userService1;
    /**
     * Shown as-is in the status spinner, and the chosen string is sent unchanged to the service;
     * index 0, "All", is what a level change resets the status to.
     */
    String[] statusArr = {"All", "Applicant", "Admission", "Dropout", "Rejected"};
    /**
     * Position of the level last handled; it starts at 0 to match the spinner's first position, so
     * the first selection is not treated as a change of level.
     */
    int sel_levelsp = 0;
    /**
     * Ids received as intent extras; they stay "" when no extras arrive, and all four are passed
     * back when returning to the cluster-wise screen.
     */
    String str_rec_sandid = "", str_rec_academicid = "", str_rec_clustid = "", str_rec_instid = "";
    /**
     * str_selected_status is "" until a status is picked or a level change resets it. The two
     * fetched names hold values from the last row of the latest response.
     */
    String str_selected_status = "",str_fetch_TrainerName="",str_fetch_institutename="";
    /**
     * Empty until the level listener runs, so a status selection made before that sends an empty
     * level id.
     */
    String sp_strlevel_ID = "";
    public ArrayList<Class_Level> levelArrayList;
    /**
     * Rows currently bound to the list adapter; each response replaces this list with a new one
     * instead of clearing it.
     */
    public ArrayList<AdmissionSummaryList> InstitutewiseArrayList = null;
    /**
     * Full row set of the latest response, which the search filter works from so that deleting
     * search text can bring rows back.
     */
    private ArrayList<AdmissionSummaryList> originalViewStudentList = null;
    /**
     * Built with the no-argument constructor so the search listener has an adapter before the
     * first response; each response replaces it with one bound to the new rows.
     */
    AdmissionSummaryList_InstitutewiseAdapter institutewiseAdapter;
    Class_InternetDectector internetDectector;
    Boolean isInternetPresent = false;
    String str_userid = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admission__inst_wise);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Admission Overview");

        // Connectivity is checked once at creation, and the value is not refreshed afterwards.
        internetDectector = new Class_InternetDectector(getApplicationContext());
        isInternetPresent = internetDectector.isConnectingToInternet();

        userService1 = Class_ApiUtils.getUserService();
        InstitutewiseArrayList = new ArrayList<>();
        institutewiseAdapter = new AdmissionSummaryList_InstitutewiseAdapter();
        originalViewStudentList = new ArrayList<AdmissionSummaryList>();
        // User id read from saved preferences and sent with every summary request.
        str_userid = Class_SaveSharedPreference.getPREF_UserID(Admission_InstWise.this);

        admissn_countlist2_TV = findViewById(R.id.admissn_countlist2_TV);
        listview_studentlist = findViewById(R.id.listview_studentlist);
        year_SP = findViewById(R.id.year_SP);
        level_SP = findViewById(R.id.level_SP);
        status_SP = findViewById(R.id.status_SP);
        search_et = findViewById(R.id.etSearch);
        instname_TV = findViewById(R.id.instname_TV);
        trainername_TV = findViewById(R.id.trainername_TV);


        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is lowercased with the default locale, and the adapter is handed the
                // full backup list each time rather than the rows currently shown.
                String text = search_et.getText().toString().toLowerCase(Locale.getDefault());
                institutewiseAdapter.filter(text,originalViewStudentList);

            }
        });

        // The same layout is used for the closed spinner and its dropdown rows. With the adapter
        // set, position 0 ("All") is the initial selection.
        ArrayAdapter<String> data2 = new ArrayAdapter<String>(
                getApplicationContext(),R.layout.spinnercenterstyle,statusArr);
        data2.setDropDownViewResource(R.layout.spinnercenterstyle);
        status_SP.setAdapter(data2);

        // Without extras, all ids stay "" and no levels are loaded.
        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            str_rec_sandid = bd.getString("sandID");
            str_rec_academicid = bd.getString("AcademicId");
            str_rec_clustid = bd.getString("clustId");
            str_rec_instid = bd.getString("instId");

            Log.e("str_rec_sandid",str_rec_sandid);
            Log.e("str_rec_academicid",str_rec_academicid);
            Log.e("str_rec_clustid",str_rec_clustid);
            Log.e("str_rec_instid",str_rec_instid);

            // A sandbox id of "0" skips level loading. The level spinner then has no adapter, its
            // listener never runs, and requests carry an empty level id.
            if(!str_rec_sandid.equals("0")) {
                Update_levelid_spinner(str_rec_academicid, str_rec_sandid, str_rec_clustid, str_rec_instid);
            }
        }

        level_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The cast holds because level_SP is only given an ArrayAdapter of Class_Level.
                Obj_Class_level = (Class_Level) level_SP.getSelectedItem();
                sp_strlevel_ID = Obj_Class_level.getLevel_ID();
                Log.e("sp_strlevel_ID", " : " + sp_strlevel_ID);
                int current = level_SP.getSelectedItemPosition();
                // Clearing the rows and resetting status only on a real change of level keeps a
                // repeated selection of the same level from wiping the list. Resetting status to
                // "All" can fire the status listener later, which starts a second request; the
                // status is taken as "All" at once, so both requests ask for the same rows.
                if(current != sel_levelsp){
                    sel_levelsp = current;
                    InstitutewiseArrayList.clear();
                    institutewiseAdapter.notifyDataSetChanged();
                    status_SP.setSelection(0);
                    str_selected_status = statusArr[0];
                }

                // Runs on every level selection, including the first one after the adapter is set,
                // using whatever status is current.
                GetAdminAdmissionSummary(str_userid, str_rec_academicid, str_rec_sandid, str_rec_clustid,
                        str_rec_instid, sp_strlevel_ID, str_selected_status);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        status_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The item is one of the statusArr strings, so toString gives the label itself.
                str_selected_status = status_SP.getSelectedItem().toString();
                Log.e("str_selected_status", " : " + str_selected_status);

                // Sends the latest level id together with the new status, so the list always
                // matches both spinners.
                GetAdminAdmissionSummary(str_userid, str_rec_academicid, str_rec_sandid, str_rec_clustid,
                        str_rec_instid, sp_strlevel_ID, str_selected_status);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Loads the levels stored for one academic, sandbox, cluster and institute combination from
     * the private "SIV_DB" database and binds them to level_SP. The spinner gets an adapter only
     * when at least one row is found.
     */
    public void Update_levelid_spinner(String pStr_acid, String pStr_sentsandboxid, String pStr_uclusterid, String pStr_uintsituteid) {
        SQLiteDatabase sqLiteDatabase = openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);
        // Creating the table when absent lets the query below return zero rows on a database that
        // has no Level table yet, instead of failing.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS Level(Lev_AcademicID VARCHAR,Lev_SandID VARCHAR," +
                "Lev_ClusterID VARCHAR,Lev_InstituteID VARCHAR,LevelID VARCHAR,LevelName VARCHAR);");

        // DISTINCT drops rows that are identical in all six columns, and the four ids are bound as
        // parameters, not concatenated into the SQL.
        Cursor c1 = sqLiteDatabase.rawQuery("SELECT DISTINCT * from Level WHERE Lev_AcademicID=?"
                + " AND Lev_SandID=?"
                + " AND Lev_ClusterID=?"
                + " AND Lev_InstituteID=?",
                new String[]{String.valueOf(pStr_acid), String.valueOf(pStr_sentsandboxid),
                        String.valueOf(pStr_uclusterid), String.valueOf(pStr_uintsituteid)});

        int LevelCount = c1.getCount();
        Log.e("cursor levelcount", Integer.toString(LevelCount));
        arrayObj_Class_levelDetails2 = new Class_Level[LevelCount];
        levelArrayList = new ArrayList<>();
        int i = 0;
        // The cursor is walked once from the first row; an empty result skips the loop and leaves
        // both collections empty.
        if (c1.moveToFirst()) {
            do {
                Class_Level objClass_standardlistDetails = new Class_Level();
                objClass_standardlistDetails.setAcademicID(c1.getString(c1.getColumnIndex("Lev_AcademicID")));
                objClass_standardlistDetails.setSandbox_ID(c1.getString(c1.getColumnIndex("Lev_SandID")));
                objClass_standardlistDetails.setCluster_ID(c1.getString(c1.getColumnIndex("Lev_ClusterID")));
                objClass_standardlistDetails.setInstitute_ID(c1.getString(c1.getColumnIndex("Lev_InstituteID")));
                objClass_standardlistDetails.setLevel_ID(c1.getString(c1.getColumnIndex("LevelID")));
                objClass_standardlistDetails.setLevel_Name(c1.getString(c1.getColumnIndex("LevelName")));

                arrayObj_Class_levelDetails2[i] = objClass_standardlistDetails;
                levelArrayList.add(objClass_standardlistDetails);
                i++;
            } while (c1.moveToNext());
        }
        // The cursor and database are closed before the adapter is built, because the level
        // objects already hold copies of every value needed.
        c1.close();
        sqLiteDatabase.close();
        // With zero levels the spinner keeps no adapter, so no level selection, and therefore no
        // request from it, ever happens.
        if (LevelCount > 0) {
            ArrayAdapter<Class_Level> LevelAdapter2 = new ArrayAdapter<>(getApplicationContext(),
                    R.layout.spinnercenterstyle, arrayObj_Class_levelDetails2);
            LevelAdapter2.setDropDownViewResource(R.layout.spinnercenterstyle);
            level_SP.setAdapter(LevelAdapter2);
            // The stored position is restored only when it is in range. For example, with
            // sel_levelsp 3 and two levels the spinner stays at 0, and since 0 differs from 3 the
            // listener treats it as a level change.
            if (LevelCount > sel_levelsp) {
                level_SP.setSelection(sel_levelsp);
            }
        }
    }

    /**
     * Requests admission rows for the given ids, level and status (passed as the achievement
     * argument, with a fixed "All" as the last argument). The result is handled asynchronously in
     * the callback below, which rebuilds the list and headers on success; every branch dismisses
     * the progress dialog.
     */
    public void GetAdminAdmissionSummary(String pStr_userID, String pStr_academicID, String pStr_sandboxID,
                                         String pStr_clusterID, String pStr_instituteID, String pStr_LeveID, String pStr_Achievement) {
        Call<Get_Admin_Admission_SummaryResponse> call;
        call = userService1.GetAdminAdmissionSummary(pStr_userID,
                pStr_academicID, pStr_sandboxID, pStr_clusterID, pStr_instituteID, pStr_LeveID, pStr_Achievement, "All");

        // A new dialog is created per call, so overlapping requests show separate dialogs, each
        // dismissed by its own callback.
        final ProgressDialog progressDoalog = new ProgressDialog(this);
        progressDoalog.setTitle("Please wait....");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();

        call.enqueue(new Callback<Get_Admin_Admission_SummaryResponse>() {
            @Override
            public void onResponse(Call<Get_Admin_Admission_SummaryResponse> call, Response<Get_Admin_Admission_SummaryResponse> response) {
                Log.e("Entered resp", "GetAdminDetailedResponse");
                if (response.isSuccessful()) {
                    progressDoalog.dismiss();
                    AdmissionSummaryList obj;
                    Get_Admin_Admission_SummaryResponse result = response.body();
                    // When the status flag is false, only the dialog is dismissed and the rows
                    // from the previous response stay on screen.
                    if (result.getStatus()) {
                        // The array is sized from the response list, so the index i in the loop
                        // always fits.
                        arrayObj_class_Get_Admin_Detailed_List = new AdmissionSummaryList[result.getAdmissionSummaryList().size()];
                        InstitutewiseArrayList = new ArrayList<>();
                        int stulist_size = response.body().getAdmissionSummaryList().size();

                        // Each row is copied field by field into a new object; the trainer name is
                        // not stored on the rows but kept separately for the header.
                        for (int i = 0; i < stulist_size; i++) {
                        Log.e("getAdmissionSummaryList", String.valueOf(result.getAdmissionSummaryList().get(i).getClusterName()));

                            obj = new AdmissionSummaryList();
                            obj.setClusterName(result.getAdmissionSummaryList().get(i).getClusterName());
                            obj.setInstituteName(result.getAdmissionSummaryList().get(i).getInstituteName());
                            obj.setTotalStudent(result.getAdmissionSummaryList().get(i).getTotalStudent());
                            obj.setDropout(result.getAdmissionSummaryList().get(i).getDropout());
                            obj.setBoys(result.getAdmissionSummaryList().get(i).getBoys());
                            obj.setGirls(result.getAdmissionSummaryList().get(i).getGirls());
                            obj.setAcademicID(result.getAdmissionSummaryList().get(i).getAcademicID());
                            obj.setSandboxID(result.getAdmissionSummaryList().get(i).getSandboxID());
                            obj.setClusterID(result.getAdmissionSummaryList().get(i).getClusterID());
                            obj.setInstituteID(result.getAdmissionSummaryList().get(i).getInstituteID());
                            obj.setStudentName(result.getAdmissionSummaryList().get(i).getStudentName());
                            obj.setApplicationNo(result.getAdmissionSummaryList().get(i).getApplicationNo());
                            obj.setEducation(result.getAdmissionSummaryList().get(i).getEducation());
                            obj.setMobileNo(result.getAdmissionSummaryList().get(i).getMobileNo());
                            obj.setStatus(result.getAdmissionSummaryList().get(i).getStatus());

                            // Overwritten on every pass, so the header shows the trainer and
                            // institute of the last row. An empty response keeps the previous
                            // values.
                            str_fetch_TrainerName =  result.getAdmissionSummaryList().get(i).getTrainerName();
                            str_fetch_institutename =  result.getAdmissionSummaryList().get(i).getInstituteName();

                            arrayObj_class_Get_Admin_Detailed_List[i] = obj;
                            InstitutewiseArrayList.add(obj);
                        }
                        Log.e("str_fetch_TrainerName",str_fetch_TrainerName);
                        Log.e("str_fetch_institutename",str_fetch_institutename);
                        // A new adapter is bound to the new list, so the adapter created earlier
                        // no longer drives the view.
                        institutewiseAdapter = new AdmissionSummaryList_InstitutewiseAdapter(Admission_InstWise.this, InstitutewiseArrayList);

                        // Counts all returned rows, before any search filter is applied.
                        admissn_countlist2_TV.setText("Total Count : "+InstitutewiseArrayList.size());
                        trainername_TV.setText(str_fetch_TrainerName);
                        instname_TV.setText(str_fetch_institutename);
                        // A separate list holding the same row objects, so later changes to
                        // InstitutewiseArrayList do not change what the search filters from.
                        originalViewStudentList = new ArrayList<>();
                        originalViewStudentList.addAll(InstitutewiseArrayList);

                        if(InstitutewiseArrayList!=null){
                            institutewiseAdapter.notifyDataSetChanged();
                            listview_studentlist.setAdapter(institutewiseAdapter);
                            // The search text still in the box applies to the new rows too.
                            institutewiseAdapter.filter(search_et.getText().toString().toLowerCase(Locale.getDefault()),originalViewStudentList);
                        }

                    } else {
                        progressDoalog.dismiss();
                    }

                } else {
                    progressDoalog.dismiss();
                    Log.e("Entered resp else", "");
                    DefaultResponse obj_DefaultResponse;
                    obj_DefaultResponse = ErrorUtils.parseError(response);
                    if (obj_DefaultResponse.getMsg() != null) {
                        Log.e("error message", obj_DefaultResponse.getMsg());
                    } else {
                        Toast.makeText(Admission_InstWise.this, "Kindly restart your application", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Get_Admin_Admission_SummaryResponse> call, Throwable t) {
                // On a network or conversion failure only the dialog is closed; the list and
                // headers keep their previous contents and no message is shown.
                progressDoalog.dismiss();
            }

        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu item){
        // The inflated menu supplies the logout item that is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.schedule_menu,item);
        return super.onCreateOptionsMenu(item);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Maps the pressed item to a case: 1 for the Up arrow, 2 for logout, 0 for anything else.
        int id = 0;

        if (android.R.id.home == item.getItemId()) {
            id = 1;
        }

        if (R.id.logout_menu == item.getItemId()) {
            id = 2;
        }

        switch (id) {
            case 1:

                // The four ids are passed back so the cluster-wise screen can rebuild the same
                // selection, and finish removes this screen from the stack.
                Intent it1 = new Intent(getApplicationContext(),  Admission_Clusterwise.class);
                it1.putExtra("sandID",str_rec_sandid);
                it1.putExtra("AcademicId",str_rec_academicid);
                it1.putExtra("clustId",str_rec_clustid);
                it1.putExtra("instId",str_rec_instid);
                startActivity(it1);
                this.finish();

                break;

            case 2:


                final AlertDialog.Builder builder= new AlertDialog.Builder(Admission_InstWise.this);
                // Not cancelable, so the dialog can only be closed with Yes or No.
                builder.setCancelable(false);
                builder.setTitle(R.string.alert);
                builder.setMessage("Are you sure you want to Logout?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Logging out overwrites these six saved preference values with "".
                        Class_SaveSharedPreference.setUserName(getApplicationContext(), "");
                        Class_SaveSharedPreference.setPREF_MENU_link(getApplicationContext(),"");
                        Class_SaveSharedPreference.setPrefFlagUsermanual(getApplicationContext(), "");
                        Class_SaveSharedPreference.setSupportEmail(getApplicationContext(), "");
                        Class_SaveSharedPreference.setUserMailID(getApplicationContext(),"");
                        Class_SaveSharedPreference.setSupportPhone(getApplicationContext(),"");

                        Intent it = new Intent(Admission_InstWise.this, MainActivity.class);
                        // NEW_TASK with CLEAR_TASK empties the task, so back from the main screen
                        // cannot return to screens opened before logout.
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(it);
                        finish();

                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });

                final AlertDialog alert = builder.create();
                // The button colors are set in onShow because the dialog's buttons can be fetched
                // only once it is shown.
                alert.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface arg0) {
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
        super.onBackPressed();
        Intent it1 = new Intent(getApplicationContext(),  Admission_Clusterwise.class);
        it1.putExtra("sandID",str_rec_sandid);
        it1.putExtra("AcademicId",str_rec_academicid);
        it1.putExtra("clustId",str_rec_clustid);
        it1.putExtra("instId",str_rec_instid);
        startActivity(it1);
        this.finish();
    }
}
