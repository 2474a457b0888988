/*
 * Shows the admission summary rows for one cluster, fetched from the server with the sandbox,
 * academic and cluster ids passed in the starting intent. onCreate reads those extras and calls
 * GetAdminAdmissionSummary. Its Retrofit callback copies each returned row, sets the total count
 * and cluster header, installs a new adapter and stores an unfiltered copy of the rows. The search
 * box filters through the current adapter against that copy, which stays empty until a successful
 * response arrives. The up arrow and the back key both reopen Admission_Sandboxwise with the same
 * three extras, and the logout item clears stored preferences after a confirmation dialog.
 */
package com.mivelor.skillinvillage;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mivelor.skillinvillage.adapter.AdmissionSummaryList_ClusterwiseAdapter;
import com.mivelor.skillinvillage.model.AdmissionSummaryList;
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

public class Admission_Clusterwise extends AppCompatActivity {
    TextView admissn_countlist1_TV, clusterhead_TV, clustername_TV;
    NonScrollListView AdmissionList2_LV;
    /**
     * Filled in the same order as ClusterwiseArrayList on each successful response.
     */
    AdmissionSummaryList[] arrayObj_class_Get_Admin_Detailed_List;
    AdmissionSummaryList_ClusterwiseAdapter clusterwiseAdapter;
    LinearLayout Inst_LL;
    Interface_userservice userService1;
    EditText search_et;
    String str_rec_sandid = "", str_rec_academicid = "", str_rec_clustid = "";

    /**
     * Unfiltered copy of the latest response rows. The search box always filters against this
     * list, so deleting characters brings rows back.
     */
    private ArrayList<AdmissionSummaryList> originalViewInstituteList = null;
    Class_InternetDectector internetDectector;
    Boolean isInternetPresent = false;

    public ArrayList<AdmissionSummaryList> ClusterwiseArrayList = null;

    String str_fetch_clustName = "";
    String str_clustHead = "";
    String str_userid = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admission__clusterwise);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Admission Overview");

        internetDectector = new Class_InternetDectector(getApplicationContext());
        isInternetPresent = internetDectector.isConnectingToInternet();

        userService1 = Class_ApiUtils.getUserService();

        ClusterwiseArrayList = new ArrayList<>();
        // Placeholder adapter so the search watcher has an object to call before the first
        // response. It is replaced on success.
        clusterwiseAdapter = new AdmissionSummaryList_ClusterwiseAdapter();
        originalViewInstituteList = new ArrayList<AdmissionSummaryList>();

        str_userid = Class_SaveSharedPreference.getPREF_UserID(Admission_Clusterwise.this);

        admissn_countlist1_TV = findViewById(R.id.admissn_countlist1_TV);
        clusterhead_TV = findViewById(R.id.clusterhead_TV);
        clustername_TV = findViewById(R.id.clustername_TV);
        AdmissionList2_LV = findViewById(R.id.AdmissionList2_LV);


        search_et = findViewById(R.id.etSearch);

        // Without extras no request is made, and the list and count keep their layout defaults.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            str_rec_sandid = bundle.getString("sandID");
            str_rec_academicid = bundle.getString("AcademicId");
            str_rec_clustid = bundle.getString("clustId");

            Log.e("str_rec_sandid", str_rec_sandid);
            Log.e("str_rec_academicid", str_rec_academicid);
            Log.e("str_rec_clustid", str_rec_clustid);

            // A sandbox id of "0" makes no request. The count shows 0 and a short "No data found"
            // toast appears.
            if (str_rec_sandid.equals("0")) {
                admissn_countlist1_TV.setText("Total Count : " + 0);
                Toast.makeText(Admission_Clusterwise.this, "No data found", Toast.LENGTH_SHORT).show();
            } else {

                GetAdminAdmissionSummary(str_userid, str_rec_academicid, str_rec_sandid, str_rec_clustid, "0", "0");

            }
        }

        /*********************************************
         * search from adapter*****
         ****************************************************/

        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lower-cased with the device locale before filtering. Each keystroke filters
                // against originalViewInstituteList, which holds every row from the last response.
                String text = search_et.getText().toString().toLowerCase(Locale.getDefault());
                clusterwiseAdapter.filter(text, originalViewInstituteList);
            }
        });
    }

    /**
     * Sends one asynchronous request. The progress dialog stays up until a response or a failure
     * arrives, and each branch of the callback dismisses it.
     */
    public void GetAdminAdmissionSummary(String str_userId, String str_academicid, String str_sandboxId, String str_clusterId, String str_instId, String str_levelId) {

        // Arguments go in the service's order: user, academic id, sandbox, cluster, institute and
        // level, followed by two fixed "All" values.
        final Call<Get_Admin_Admission_SummaryResponse> call = userService1.GetAdminAdmissionSummary(str_userId, str_academicid, str_sandboxId,
                str_clusterId, str_instId, str_levelId, "All", "All");
        final ProgressDialog progressDoalog = new ProgressDialog(this);
        progressDoalog.setTitle("Please wait....");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();

        Log.e("User_ID", str_userId);
        Log.e("Academic_ID", str_academicid);
        Log.e("sandbox_ID", str_sandboxId);
        Log.e("Cluster_ID", str_clusterId);
        Log.e("Institute_ID", str_instId);
        Log.e("Level_ID", str_levelId);

        call.enqueue(new Callback<Get_Admin_Admission_SummaryResponse>() {
            @Override
            public void onResponse(Call<Get_Admin_Admission_SummaryResponse> call, Response<Get_Admin_Admission_SummaryResponse> response) {
                Log.e("Entered resp", "GetAdminDetailedResponse");
                if (response.isSuccessful()) {

                    progressDoalog.dismiss();
                    Get_Admin_Admission_SummaryResponse result = response.body();
                    // A false status only dismisses the dialog. The list, count and header keep
                    // their earlier values.
                    if (result.getStatus()) {
                        int dat_length = response.body().getAdmissionSummaryList().size();
                        arrayObj_class_Get_Admin_Detailed_List = new AdmissionSummaryList[dat_length];
                        // Rebuilt from scratch so that a repeat call replaces the rows instead of
                        // appending to them.
                        ClusterwiseArrayList = new ArrayList<>();

                        for (int i = 0; i < dat_length; i++) {

                            Log.e("getAdmissionSummaryList", String.valueOf(result.getAdmissionSummaryList().get(i).getClusterName()));

                            // Copies twelve fields into a fresh object. The cluster head is not
                            // copied, so the adapter does not receive it.
                            AdmissionSummaryList Admission_Summary_List_object = new AdmissionSummaryList();

                            Admission_Summary_List_object.setClusterName(result.getAdmissionSummaryList().get(i).getClusterName());
                            Admission_Summary_List_object.setInstituteName(result.getAdmissionSummaryList().get(i).getInstituteName());
                            Admission_Summary_List_object.setTotalStudent(result.getAdmissionSummaryList().get(i).getTotalStudent());
                            Admission_Summary_List_object.setDropout(result.getAdmissionSummaryList().get(i).getDropout());
                            Admission_Summary_List_object.setBoys(result.getAdmissionSummaryList().get(i).getBoys());
                            Admission_Summary_List_object.setGirls(result.getAdmissionSummaryList().get(i).getGirls());

                            Admission_Summary_List_object.setAcademicID(result.getAdmissionSummaryList().get(i).getAcademicID());
                            Admission_Summary_List_object.setSandboxID(result.getAdmissionSummaryList().get(i).getSandboxID());
                            Admission_Summary_List_object.setClusterID(result.getAdmissionSummaryList().get(i).getClusterID());
                            Admission_Summary_List_object.setInstituteID(result.getAdmissionSummaryList().get(i).getInstituteID());
                            Admission_Summary_List_object.setApplicant(result.getAdmissionSummaryList().get(i).getApplicant());
                            Admission_Summary_List_object.setAdmission(result.getAdmissionSummaryList().get(i).getAdmission());

                            // Overwritten on every row, so the header ends up with the last row's
                            // head and name. For rows from clusters A then B it shows B. An empty
                            // list leaves the previous values.
                            str_clustHead = result.getAdmissionSummaryList().get(i).getClusterHead();
                            str_fetch_clustName = result.getAdmissionSummaryList().get(i).getClusterName();

                            // Only logging depends on these checks. A null value throws at the
                            // first equals, the catch skips the log, and the loop carries on.
                            try {
                                if (!str_clustHead.equals("") &&
                                        !str_clustHead.equals("null") &&
                                        !str_clustHead.equals(null)) {

                                    Log.e("str_clustHead", str_clustHead);
                                }

                                if (!str_fetch_clustName.equals("") &&
                                        !str_fetch_clustName.equals("null") &&
                                        !str_fetch_clustName.equals(null)) {

                                    Log.e("str_fetch_clustName", str_fetch_clustName);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            arrayObj_class_Get_Admin_Detailed_List[i] = Admission_Summary_List_object;
                            ClusterwiseArrayList.add(Admission_Summary_List_object);
                        }
                        // A new adapter is created per response. The watcher reads this field on
                        // each keystroke, so it uses the newest adapter.
                        clusterwiseAdapter = new AdmissionSummaryList_ClusterwiseAdapter(Admission_Clusterwise.this, ClusterwiseArrayList);

                        admissn_countlist1_TV.setText("Total Count : " + ClusterwiseArrayList.size());
                        clusterhead_TV.setText(str_clustHead);
                        clustername_TV.setText(str_fetch_clustName);

                        // A separate list holding the same row objects. This keeps the search
                        // source apart from the list handed to the adapter.
                        originalViewInstituteList = new ArrayList<AdmissionSummaryList>();
                        originalViewInstituteList.addAll(ClusterwiseArrayList);

                        if (ClusterwiseArrayList != null) {
                            clusterwiseAdapter.notifyDataSetChanged();
                            AdmissionList2_LV.setAdapter(clusterwiseAdapter);

                        }
                    } else {
                        progressDoalog.dismiss();
                    }


                } else {
                    progressDoalog.dismiss();

                    Log.e("Entered resp else", "");

                    // The error body is parsed by ErrorUtils.parseError. A message is only logged;
                    // only a missing message shows the restart toast.
                    DefaultResponse errorResponse = ErrorUtils.parseError(response);

                    if (errorResponse.getMsg() != null) {
                        Log.e("error message", errorResponse.getMsg());
                    } else {
                        Toast.makeText(Admission_Clusterwise.this, "Kindly restart your application", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Get_Admin_Admission_SummaryResponse> call, Throwable t) {
                // Failures only close the dialog. No message is shown and the screen keeps its
                // current rows.
                progressDoalog.dismiss();
            }
        });

    }



    /*****************************************
     * MENU
     *****************************************/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.schedule_menu, menu);

        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Maps the item to 1 for the up arrow and 2 for logout. Any other item leaves 0, matches
        // no case and goes straight to the superclass.
        int id = 0;
        if (android.R.id.home == item.getItemId()) {
            id = 1;
        }
        if (R.id.logout_menu == item.getItemId()) {
            id = 2;
        }

        switch (id) {
            case 1:
                // Opens the previous screen again with the same three extras instead of popping
                // the back stack, then closes this one.
                Intent intent = new Intent(getApplicationContext(), Admission_Sandboxwise.class);
                intent.putExtra("sandID", str_rec_sandid);
                intent.putExtra("AcademicId", str_rec_academicid);
                intent.putExtra("clustId", str_rec_clustid);
                startActivity(intent);
                finish();
                break;


            case 2:
                final AlertDialog.Builder builder = new AlertDialog.Builder(Admission_Clusterwise.this);
                builder.setCancelable(false);
                builder.setTitle(R.string.alert);
                builder.setMessage("Are you sure you want to Logout?");
                // Blanks six stored preference values and starts MainActivity in a cleared task,
                // so back cannot return to this screen.
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Class_SaveSharedPreference.setUserName(getApplicationContext(), "");
                        Class_SaveSharedPreference.setPREF_MENU_link(getApplicationContext(), "");
                        Class_SaveSharedPreference.setPrefFlagUsermanual(getApplicationContext(), "");
                        Class_SaveSharedPreference.setSupportEmail(getApplicationContext(), "");
                        Class_SaveSharedPreference.setUserMailID(getApplicationContext(), "");
                        Class_SaveSharedPreference.setSupportPhone(getApplicationContext(), "");
                        Intent intent = new Intent(Admission_Clusterwise.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User cancelled the dialog
                        dialog.dismiss();
                    }
                });
                // Create the AlertDialog object and assign it to a variable
                final AlertDialog alert = builder.create();

                // Button colors are set in onShow because the dialog's buttons only exist once it
                // has been shown.
                alert.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                        nbutton.setTextColor(Color.RED);
                        Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                        pbutton.setTextColor(Color.parseColor("#004D40"));
                    }
                });
                // Display the alert
                alert.show();
                break;
        }

        // Returns the superclass result even for items handled above.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // The default back handling runs first. The explicit start then opens the sandbox screen
        // with the same three extras.
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), Admission_Sandboxwise.class);
        intent.putExtra("sandID", str_rec_sandid);
        intent.putExtra("AcademicId", str_rec_academicid);
        intent.putExtra("clustId", str_rec_clustid);
        startActivity(intent);
        finish();
    }
}
