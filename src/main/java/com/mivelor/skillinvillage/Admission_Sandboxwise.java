/*
 * Shows admission figures per cluster for one academic year and one sandbox that the user picks.
 * Years and sandboxes come from the Year and Sandbox tables of the local SIV_DB database and fill
 * two spinners. Picking a year reloads the sandbox spinner with that year's sandboxes, and picking
 * a real sandbox sends a summary request. The response builds the list rows, the total count and
 * an unfiltered copy that the search box filters. The listeners and the callback share fields
 * holding the current IDs, the last acted-on spinner positions and the current adapter, and
 * onCreate attaches the listeners before it fills the spinners so the selections the spinners
 * report after filling go through them.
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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.mivelor.skillinvillage.adapter.AdmissionSummaryList_SandBoxwiseAdapter;
import com.mivelor.skillinvillage.model.Academic;
import com.mivelor.skillinvillage.model.AdmissionSummaryList;
import com.mivelor.skillinvillage.model.Class_Sandbox;
import com.mivelor.skillinvillage.model.DefaultResponse;
import com.mivelor.skillinvillage.model.ErrorUtils;
import com.mivelor.skillinvillage.model.Get_Admin_Admission_SummaryResponse;
import com.mivelor.skillinvillage.model.SandboxDetailsArrayList;
import com.mivelor.skillinvillage.remote.Class_ApiUtils;
import com.mivelor.skillinvillage.remote.Interface_userservice;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Admission_Sandboxwise extends AppCompatActivity {

    Boolean isInternetPresent = false;
    com.mivelor.skillinvillage.remote.Interface_userservice userService1;
    com.mivelor.skillinvillage.Class_InternetDectector internetDectector;
    /**
     * Year rows from uploadfromDB_Yearlist, one element per row of the Year table; the year
     * spinner's adapter is built over this array.
     */
    com.mivelor.skillinvillage.model.Academic[] arrayObj_Class_yearDetails2;
    com.mivelor.skillinvillage.model.Academic Obj_Class_yearDetails;

    /**
     * Sandbox rows behind the sandbox spinner. Both uploadfromDB_Sandboxlist (every year) and
     * Update_sandboxid_tospinner (one year) replace it, so it holds whichever of them ran last.
     */
    com.mivelor.skillinvillage.model.Class_Sandbox[] arrayObj_Class_sandboxDetails2;
    com.mivelor.skillinvillage.model.Class_Sandbox Obj_Class_sandboxDetails;
    /**
     * Rebuilt by each successful response with one element per summary row, in the same order as
     * arrayObj_class_SandboxDetailsArrayList.
     */
    com.mivelor.skillinvillage.model.AdmissionSummaryList[] arrayObj_class_Get_Admin_Detailed_List;
    SandboxDetailsArrayList[] arrayObj_class_SandboxDetailsArrayList;
    com.mivelor.skillinvillage.adapter.AdmissionSummaryList_SandBoxwiseAdapter admissionSummaryList_sandBoxwiseAdapter;

    NonScrollListView AdmissionList1_LV;
    Spinner sand_sp, year_SP;
    /**
     * Last spinner positions the listeners acted on, starting at 0. They decide whether a
     * selection is a real change, and which entry a spinner goes back to after its adapter is
     * replaced.
     */
    int sel_sandboxsp = 0, sel_yearsp = 0,sel_clustersp =0;
    /**
     * IDs taken from the current spinner selections and passed on to GetAdminAdmissionSummary.
     */
    String sp_strsand_ID = "", sp_stracademic_ID = "",sp_strclust_ID="";
    String str_rec_sandid = "", str_rec_academicid = "",str_rec_clustid="";
    LinearLayout Header1_LL,CL_LL;

    TextView admissn_countlist1_TV;

    private ArrayList<SandboxDetailsArrayList> originalViewClusterList = null;
    /**
     * Rows the adapter shows. onCreate gives it an empty list so the listeners can clear it before
     * any response arrives; each successful response replaces it with a new list handed to a new
     * adapter.
     */
    public ArrayList<SandboxDetailsArrayList> SandboxwiseArrayList = null;
    EditText search_et;
    /**
     * Read from shared preferences in onCreate and sent as the first argument of every summary
     * request.
     */
    String str_userid = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admission__sandboxwise);

        ActionBar actionBar = getSupportActionBar();
        // The up arrow enabled here reaches onOptionsItemSelected as android.R.id.home, which goes
        // back to Admin_HomePage.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Admission Overview");

        internetDectector = new Class_InternetDectector(getApplicationContext());
        isInternetPresent = internetDectector.isConnectingToInternet();
        userService1 = Class_ApiUtils.getUserService();
        SandboxwiseArrayList = new ArrayList<>();
        str_userid = Class_SaveSharedPreference.getPREF_UserID(this);

        // Built with no rows so that notifyDataSetChanged and filter can be called on it before
        // the first response replaces it with an adapter bound to real rows.
        admissionSummaryList_sandBoxwiseAdapter = new AdmissionSummaryList_SandBoxwiseAdapter();

        year_SP = findViewById(R.id.year_SP);
        sand_sp = findViewById(R.id.sand_sp);

        AdmissionList1_LV = findViewById(R.id.AdmissionList1_LV);
        admissn_countlist1_TV = findViewById(R.id.admissn_countlist1_TV);
        Header1_LL = findViewById(R.id.Header1_LL);



        year_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The year adapter holds Academic objects, so the cast gives back the row built
                // from the Year table; its AcademicID keys the sandbox lookup.
                Obj_Class_yearDetails = (Academic) year_SP.getSelectedItem();
                sp_stracademic_ID = Obj_Class_yearDetails.getAcademicID();
                Log.i("selected_academicName", " : " + year_SP.getSelectedItem().toString());
                // This runs on every selection event, even at the same position, so the first
                // selection reported after the year adapter is set also narrows the all-years
                // sandbox list that onCreate loaded down to this year.
                Update_sandboxid_tospinner(sp_stracademic_ID);
                int pos = year_SP.getSelectedItemPosition();

                // Positions are remembered so the work below runs only on a real change. A new
                // year clears the previous year's rows and count and resets the sandbox spinner to
                // its first entry. Update_sandboxid_tospinner has already run above, so the reset
                // applies to the new year's list.
                if (pos != sel_yearsp) {
                    sel_yearsp = pos;
                    SandboxwiseArrayList.clear();
                    admissionSummaryList_sandBoxwiseAdapter.notifyDataSetChanged();
                    admissn_countlist1_TV.setText("Total Count : 0");
                    sand_sp.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        sand_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The cast matches the Class_Sandbox array that both sandbox loaders put into the
                // adapter.
                Obj_Class_sandboxDetails = (Class_Sandbox) sand_sp.getSelectedItem();
                sp_strsand_ID = Obj_Class_sandboxDetails.getSandboxID();
                String sp_strsand_name = Obj_Class_sandboxDetails.getSandboxName();
                Log.e("sp_strsand_ID", " : " + sp_strsand_ID);
                Log.e("sp_stracademic_ID", " : " + sp_stracademic_ID);

                // An entry whose name is exactly Select sends no request; the header is hidden and
                // the count reads zero, while the rows themselves are cleared only by the position
                // check below.
                if (sp_strsand_name.equals("Select")) {
                    Header1_LL.setVisibility(View.GONE);
                    admissn_countlist1_TV.setText("Total Count : 0");
                    Toast.makeText(Admission_Sandboxwise.this, "No data found", Toast.LENGTH_SHORT).show();
                } else {
                    Header1_LL.setVisibility(View.VISIBLE);
                    // Only user, year and sandbox vary here; in this file cluster, institute and
                    // section are always sent as "0".
                    GetAdminAdmissionSummary(str_userid,sp_stracademic_ID, sp_strsand_ID, "0", "0", "0");
                }

                // Unlike the year listener, the request above goes out on every selection event,
                // including one at an unchanged position; only the clearing depends on the
                // position having changed.
                int pos = sand_sp.getSelectedItemPosition();
                if (pos != sel_sandboxsp) {
                    sel_sandboxsp = pos;
                    // This clears the list the current adapter shows. It runs before any response
                    // to the request above arrives, because enqueue returns at once and Retrofit
                    // delivers the callback later on the main thread. That response then builds a
                    // fresh SandboxwiseArrayList.
                    SandboxwiseArrayList.clear();
                    admissionSummaryList_sandBoxwiseAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        search_et = findViewById(R.id.etSearch);
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Lower-cased with the device locale, the same way as the re-filter after each
                // response, so typing and a fresh response hand filter the same text.
                String text = search_et.getText().toString().toLowerCase(Locale.getDefault());

                // originalViewClusterList holds the unfiltered rows of the last successful
                // response and stays null until one arrives. The adapter field is read on each
                // keystroke, so the adapter built by the latest response is the one filtered.
                admissionSummaryList_sandBoxwiseAdapter.filter(text, originalViewClusterList);

            }
        });



        // Years load first, then uploadfromDB_Sandboxlist fills the sandbox spinner with the
        // sandboxes of every year. The year listener replaces that list with the chosen year's
        // sandboxes once the year spinner reports its selection.
        uploadfromDB_Yearlist();
        uploadfromDB_Sandboxlist();


    }

    /**
     * Reads every distinct row of the Year table into arrayObj_Class_yearDetails2 and sets it as
     * the year spinner's adapter. The table is created if it is absent, so on a fresh database the
     * count is zero, the spinner gets no adapter and the year listener has nothing to report.
     */
    public void uploadfromDB_Yearlist() {

        int cursor_index = 0;
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);
        String cid = "CREATE TABLE IF NOT EXISTS Year(YearID VARCHAR,YearName VARCHAR);";
        db.execSQL(cid);

        // DISTINCT * drops only rows whose YearID and YearName both repeat; two rows with the same
        // ID but different names both stay in the spinner.
        Cursor cursor_class = db.rawQuery("SELECT DISTINCT * FROM Year", null);
        int count = cursor_class.getCount();

        Log.d("cursor count", Integer.toString(count));


        // The array is sized from getCount before the loop, so cursor_index, which advances once
        // per row, stays inside it and the slots follow query order.
        arrayObj_Class_yearDetails2 = new Academic[count];

        if (cursor_class.moveToFirst()) {
            do {
                Academic innerObj_Class_yearList = new Academic();

                innerObj_Class_yearList.setAcademicID(cursor_class
                        .getString(cursor_class.getColumnIndex("YearID")));
                innerObj_Class_yearList.setAcademicName(cursor_class
                        .getString(cursor_class.getColumnIndex("YearName")));

                arrayObj_Class_yearDetails2[cursor_index] = innerObj_Class_yearList;

                Log.e("tag", "innerObj_Class_yearList" + innerObj_Class_yearList);
                Log.e("tag", "arrayObj_Class_yearDetails2" + arrayObj_Class_yearDetails2[cursor_index]);

                cursor_index++;

            } while (cursor_class.moveToNext());
        }
        cursor_class.close();
        db.close();
        if (count > 0) {
            // spinner code started
            ArrayAdapter<Academic> dataAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_yearDetails2);
            dataAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            year_SP.setAdapter(dataAdapter);
            // The remembered position is restored only if it still exists; with 3 years and
            // sel_yearsp at 4 no selection is set and the spinner keeps its first entry.
            if (count > sel_yearsp) {
                year_SP.setSelection(sel_yearsp);
            }
        }
    }

    /**
     * Rebuilds the sandbox spinner from the Sandbox rows whose AcademicID matches the given year
     * and stores them in arrayObj_Class_sandboxDetails2. The year listener calls it before
     * comparing positions, so it first restores the old sel_sandboxsp and the listener then forces
     * entry 0 when the year really changed.
     */
    public void Update_sandboxid_tospinner(String selected_academId) {


        int cursor_index = 0;
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);
        String cid = "CREATE TABLE IF NOT EXISTS Sandbox(SandboxName VARCHAR,SandboxID VARCHAR,AcademicID VARCHAR);";
        db.execSQL(cid);

        // The year ID is bound as a query argument instead of being joined into the SQL text;
        // String.valueOf turns a null ID into the text "null".
        Cursor cursor_class = db.rawQuery("SELECT DISTINCT * from Sandbox WHERE AcademicID=?", new String[]{String.valueOf(selected_academId)});
        int count = cursor_class.getCount();
        Log.d("cursor year", Integer.toString(count));

        arrayObj_Class_sandboxDetails2 = new Class_Sandbox[count];

        if (cursor_class.moveToFirst()) {
            do {
                Class_Sandbox innerObj_Class_sandboxList = new Class_Sandbox();

                innerObj_Class_sandboxList.setSandboxID(cursor_class
                        .getString(cursor_class.getColumnIndex("SandboxID")));
                innerObj_Class_sandboxList.setSandboxName(cursor_class
                        .getString(cursor_class.getColumnIndex("SandboxName")));
                innerObj_Class_sandboxList.setAcademicID(cursor_class
                        .getString(cursor_class.getColumnIndex("AcademicID")));

                arrayObj_Class_sandboxDetails2[cursor_index] = innerObj_Class_sandboxList;

                Log.e("tag", "innerObj_Class_yearList" + innerObj_Class_sandboxList);
                Log.e("tag", "arrayObj_Class_yearDetails2" + arrayObj_Class_sandboxDetails2[cursor_index]);

                cursor_index++;

            } while (cursor_class.moveToNext());
        }
        cursor_class.close();
        db.close();
        // A year with no sandboxes gets an empty adapter, so no sandbox of another year stays in
        // the spinner.
        // spinner code started
        ArrayAdapter<Class_Sandbox> dataAdapter = new ArrayAdapter<>(this, R.layout.spinnercenterstyle, arrayObj_Class_sandboxDetails2);
        dataAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
        sand_sp.setAdapter(dataAdapter);
        // With sel_sandboxsp at 2 and only 2 sandboxes for the new year, no selection is set and
        // the spinner stays on entry 0.
        if (count > sel_sandboxsp) {
            sand_sp.setSelection(sel_sandboxsp);
        }
    }

    /**
     * Loads every Sandbox row regardless of year into the same array and spinner that
     * Update_sandboxid_tospinner uses. It runs once from onCreate, so until the year listener
     * narrows it the sandbox spinner can list sandboxes of all years.
     */
    public void uploadfromDB_Sandboxlist() {

        int cursor_index = 0;
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);
        String cid = "CREATE TABLE IF NOT EXISTS Sandbox(SandboxName VARCHAR,SandboxID VARCHAR,AcademicID VARCHAR);";
        db.execSQL(cid);

        Cursor cursor_class = db.rawQuery("SELECT DISTINCT * FROM Sandbox", null);
        int count = cursor_class.getCount();
        Log.e("one sandboxcount", Integer.toString(count));

        arrayObj_Class_sandboxDetails2 = new Class_Sandbox[count];

        if (cursor_class.moveToFirst()) {
            do {
                Class_Sandbox innerObj_Class_sandboxList = new Class_Sandbox();

                innerObj_Class_sandboxList.setSandboxID(cursor_class
                        .getString(cursor_class.getColumnIndex("SandboxID")));
                innerObj_Class_sandboxList.setSandboxName(cursor_class
                        .getString(cursor_class.getColumnIndex("SandboxName")));
                innerObj_Class_sandboxList.setAcademicID(cursor_class
                        .getString(cursor_class.getColumnIndex("AcademicID")));

                Log.e("one SandboxID", cursor_class.getString(cursor_class.getColumnIndex("SandboxID")));
                Log.e("one SandboxName", cursor_class.getString(cursor_class.getColumnIndex("SandboxName")));

                arrayObj_Class_sandboxDetails2[cursor_index] = innerObj_Class_sandboxList;
                cursor_index++;

            } while (cursor_class.moveToNext());
        }
        cursor_class.close();
        db.close();
        // Unlike the year-filtered loader, an empty table leaves the spinner without any adapter
        // instead of with an empty one.
        if (count > 0) {
            // spinner code started
            ArrayAdapter<Class_Sandbox> dataAdapter = new ArrayAdapter<>(this, R.layout.spinnercenterstyle, arrayObj_Class_sandboxDetails2);
            dataAdapter.setDropDownViewResource(R.layout.spinnercenterstyle);
            sand_sp.setAdapter(dataAdapter);
            if (count > sel_sandboxsp) {
                sand_sp.setSelection(sel_sandboxsp);
            }
        }
    }

    /**
     * Sends the summary request for the given filters and shows a spinner dialog until a callback
     * runs. The six arguments go in order to the first six parameters of the service call, and the
     * last two are fixed to "All".
     */
    public void GetAdminAdmissionSummary(String str_user, String str_academicid, String str_sandboxsp, String str_clusterid,
                                         String str_institutesp, String str_sectionsp)
    {
        String strAll = "All";
        Call<Get_Admin_Admission_SummaryResponse> callAdminDetailedList = userService1.GetAdminAdmissionSummary(
                str_user, str_academicid, str_sandboxsp, str_clusterid, str_institutesp, str_sectionsp, strAll,strAll);
        // Final so the anonymous callback can dismiss it; each request gets its own dialog, so
        // overlapping requests each close their own.
        final ProgressDialog progressDoalog = new ProgressDialog(this);
        progressDoalog.setTitle("Please wait....");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();

        // enqueue returns at once; Retrofit calls onResponse or onFailure later on the main
        // thread, so the callback can update the views directly.
        callAdminDetailedList.enqueue(new Callback<Get_Admin_Admission_SummaryResponse>() {
            @Override
            public void onResponse(@NonNull Call<Get_Admin_Admission_SummaryResponse> call, @NonNull Response<Get_Admin_Admission_SummaryResponse> response) {

                Log.e("Entered resp", "GetAdminDetailedResponse");
                // The dialog is dismissed in each outcome: success with either status, an HTTP
                // error and onFailure.
                if (response.isSuccessful()) {
                    progressDoalog.dismiss();

                    Get_Admin_Admission_SummaryResponse jsonResponse = response.body();
                    // A false status only closes the dialog; the rows and count of the previous
                    // response stay on screen.
                    if (jsonResponse.getStatus()) {

                        // count sizes both arrays and drives the loop, which copies each summary
                        // row into two objects: an AdmissionSummaryList kept in the array and a
                        // SandboxDetailsArrayList that the adapter shows. With 4 rows in the
                        // response, the list, both arrays and the count text all end up with 4.
                        int count = (response.body().getAdmissionSummaryList()).size();
                        arrayObj_class_Get_Admin_Detailed_List = new AdmissionSummaryList[count];
                        // A new list instead of clearing the old one, so the previous adapter
                        // keeps its own rows until the list view is given the new adapter.
                        SandboxwiseArrayList = new ArrayList<>();
                        arrayObj_class_SandboxDetailsArrayList = new SandboxDetailsArrayList[count];

                        for (int i = 0; i < count; i++) {

                            Log.e("getAdmissionSummaryList", String.valueOf(jsonResponse.getAdmissionSummaryList().get(i).getClusterName()));

                            AdmissionSummaryList admissionSummary = new AdmissionSummaryList();
                            admissionSummary.setClusterName((jsonResponse.getAdmissionSummaryList().get(i).getClusterName()));
                            admissionSummary.setInstituteName(jsonResponse.getAdmissionSummaryList().get(i).getInstituteName());
                            admissionSummary.setTotalStudent(jsonResponse.getAdmissionSummaryList().get(i).getTotalStudent());
                            admissionSummary.setDropout(jsonResponse.getAdmissionSummaryList().get(i).getDropout());
                            admissionSummary.setBoys(jsonResponse.getAdmissionSummaryList().get(i).getBoys());
                            admissionSummary.setGirls(jsonResponse.getAdmissionSummaryList().get(i).getGirls());
                            admissionSummary.setAcademicID(jsonResponse.getAdmissionSummaryList().get(i).getAcademicID());
                            admissionSummary.setSandboxID(jsonResponse.getAdmissionSummaryList().get(i).getSandboxID());
                            admissionSummary.setClusterID(jsonResponse.getAdmissionSummaryList().get(i).getClusterID());
                            admissionSummary.setApplicant(jsonResponse.getAdmissionSummaryList().get(i).getApplicant());
                            admissionSummary.setAdmission(jsonResponse.getAdmissionSummaryList().get(i).getAdmission());

                            arrayObj_class_Get_Admin_Detailed_List[i] = admissionSummary;

                            SandboxDetailsArrayList Obj_SandboxDetailsArrayList = new SandboxDetailsArrayList();
                            Obj_SandboxDetailsArrayList.setClusterName(jsonResponse.getAdmissionSummaryList().get(i).getClusterName());
                            // Field names change here: TotalStudent, Applicant and Admission go
                            // into setters ending in count.
                            Obj_SandboxDetailsArrayList.setTotalStudentcount(jsonResponse.getAdmissionSummaryList().get(i).getTotalStudent());
                            Obj_SandboxDetailsArrayList.setDropout(jsonResponse.getAdmissionSummaryList().get(i).getDropout());
                            Obj_SandboxDetailsArrayList.setBoys(jsonResponse.getAdmissionSummaryList().get(i).getBoys());
                            Obj_SandboxDetailsArrayList.setGirls(jsonResponse.getAdmissionSummaryList().get(i).getGirls());
                            Obj_SandboxDetailsArrayList.setAcademicID(jsonResponse.getAdmissionSummaryList().get(i).getAcademicID());
                            Obj_SandboxDetailsArrayList.setSandboxID(jsonResponse.getAdmissionSummaryList().get(i).getSandboxID());
                            Obj_SandboxDetailsArrayList.setClusterID(jsonResponse.getAdmissionSummaryList().get(i).getClusterID());
                            Obj_SandboxDetailsArrayList.setApplicantcount(jsonResponse.getAdmissionSummaryList().get(i).getApplicant());
                            Obj_SandboxDetailsArrayList.setAdmissioncount(jsonResponse.getAdmissionSummaryList().get(i).getAdmission());

                            arrayObj_class_SandboxDetailsArrayList[i] = Obj_SandboxDetailsArrayList;
                            SandboxwiseArrayList.add(Obj_SandboxDetailsArrayList);

                        }
                        // A new adapter per response; the field now points to it, so later search
                        // keystrokes and notifyDataSetChanged calls act on this one.
                        admissionSummaryList_sandBoxwiseAdapter = new AdmissionSummaryList_SandBoxwiseAdapter(Admission_Sandboxwise.this, SandboxwiseArrayList);
                        // The count covers all rows of the response, not just the rows left after
                        // the search filter applied below.
                        admissn_countlist1_TV.setText("Total Count : "+ SandboxwiseArrayList.size());

                        // Kept apart from SandboxwiseArrayList, which the adapter shows and the
                        // sandbox listener clears, so search can rebuild from the full response.
                        originalViewClusterList = new ArrayList<>();
                        originalViewClusterList.addAll(SandboxwiseArrayList);

                        if (SandboxwiseArrayList != null) {
                            admissionSummaryList_sandBoxwiseAdapter.notifyDataSetChanged();
                            // Giving the list this adapter replaces the one built for the previous
                            // response.
                            AdmissionList1_LV.setAdapter(admissionSummaryList_sandBoxwiseAdapter);
                            // The search text still in the box applies to the new rows too.
                            admissionSummaryList_sandBoxwiseAdapter.filter(search_et.getText().toString().toLowerCase(Locale.getDefault()), originalViewClusterList);
                        }
                    } else {
                        progressDoalog.dismiss();
                    }
                } else {
                    // For a non-success response ErrorUtils.parseError turns the error body into a
                    // DefaultResponse. A message is only logged, and a Toast appears only when
                    // there is no message.
                    progressDoalog.dismiss();
                    Log.e("Entered resp else", "");
                    DefaultResponse jsonResponse = ErrorUtils.parseError(response);
                    if (jsonResponse.getMsg() != null) {
                        Log.e("error message", jsonResponse.getMsg());
                    } else {
                        Toast.makeText(Admission_Sandboxwise.this, "Kindly restart your application", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull Throwable t) {
                // A network or conversion failure only closes the dialog; no message is shown and
                // the old rows stay.
                progressDoalog.dismiss();
            }
        });
    }

    /**
     * Inflates schedule_menu, which supplies the logout_menu item handled in
     * onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.schedule_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // The id is turned into two flags, one per switch, so the up arrow and logout are handled
        // separately; any other id matches neither case.
        int id = item.getItemId();
        int back_btn = 0;
        int logout_btn = 0;
        if (android.R.id.home == id) {
            back_btn = 1;
        }
        if (R.id.logout_menu == id) {
            logout_btn = 2;
        }
        switch (back_btn) {
            case 1:
                // NEW_TASK together with CLEAR_TASK clears the current task and starts
                // Admin_HomePage as the root of a new one, so back from there does not return
                // here.
                Intent intent = new Intent(getApplicationContext(), Admin_HomePage.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }
        switch (logout_btn) {
            case 2:

                // Not cancelable, so the dialog closes only through Yes or No.
                AlertDialog.Builder builder = new AlertDialog.Builder(Admission_Sandboxwise.this);
                builder.setCancelable(false);
                builder.setTitle(com.mivelor.skillinvillage.R.string.alert);
                builder.setMessage("Are you sure you want to Logout?");
                builder.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Yes blanks the stored user name, menu link, manual flag and
                                // support contact values, then starts MainActivity with the task
                                // cleared and finishes this screen.
                                com.mivelor.skillinvillage.Class_SaveSharedPreference.setUserName(getApplicationContext(), "");
                                com.mivelor.skillinvillage.Class_SaveSharedPreference.setPREF_MENU_link(getApplicationContext(), "");
                                com.mivelor.skillinvillage.Class_SaveSharedPreference.setPrefFlagUsermanual(getApplicationContext(), "");
                                com.mivelor.skillinvillage.Class_SaveSharedPreference.setSupportEmail(getApplicationContext(), "");
                                com.mivelor.skillinvillage.Class_SaveSharedPreference.setUserMailID(getApplicationContext(), "");
                                com.mivelor.skillinvillage.Class_SaveSharedPreference.setSupportPhone(getApplicationContext(), "");

                                Intent intent = new Intent(Admission_Sandboxwise.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                // Colours are set in onShow because the dialog's buttons are only available once
                // it is being shown.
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
        // Every item, handled or not, still reaches the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then Admin_HomePage starts with the task cleared,
        // the same way as the up arrow.
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), Admin_HomePage.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
