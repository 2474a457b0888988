/*
 * Loads the signed-in user's assessment summary from the web service once per creation, copies
 * each returned entry into a fresh list, and shows it in a non-scrolling list with a total count.
 * Two lists are shared between the loader and the search box: InstitutewiseArrayList backs the
 * adapter, and originalViewAssessmentList keeps the full loaded set that is passed to the
 * adapter's filter on every text change. Until the first successful response, the search box talks
 * to an empty placeholder adapter and an empty list. The options menu returns to Assessment_Home
 * with the back stack cleared, or, after a confirmation dialog, blanks several saved preference
 * values and opens MainActivity.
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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mivelor.skillinvillage.adapter.AssessmentSummaryAdapter;
import com.mivelor.skillinvillage.model.Class_AssessmentSummaryList;
import com.mivelor.skillinvillage.model.Class_GetAssessmentSummaryresponse;
import com.mivelor.skillinvillage.model.DefaultResponse;
import com.mivelor.skillinvillage.model.ErrorUtils;
import com.mivelor.skillinvillage.remote.Class_ApiUtils;
import com.mivelor.skillinvillage.remote.Interface_userservice;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Assessment_SummaryList extends AppCompatActivity{
    /**
     * Filled in parallel with InstitutewiseArrayList on each successful load, sized to the number
     * of returned entries.
     */
    Class_AssessmentSummaryList[] arrayObj_class_Get_Admin_Detailed_List;
    AssessmentSummaryAdapter institutewiseAdapter;
    Interface_userservice userService1;
    Class_InternetDectector internetDectector;
    Boolean isInternetPresent = false;
    /**
     * List bound to the adapter; replaced by a new list on every successful load.
     */
    public ArrayList<Class_AssessmentSummaryList> InstitutewiseArrayList = null;
    /**
     * Copy of every loaded entry, separate from the adapter's list, handed to the adapter's filter
     * on each search change.
     */
    private ArrayList<Class_AssessmentSummaryList> originalViewAssessmentList = null;
    NonScrollListView listview_AssesmentSummarylist;
    EditText search_et;
    TextView doc_countlist_TV;
    /**
     * Read from saved preferences in onCreate and sent as the only request parameter.
     */
    String str_userid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assessment__summary_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Assessments Overview");

        internetDectector = new Class_InternetDectector(getApplicationContext());
        isInternetPresent = internetDectector.isConnectingToInternet();

        userService1 = Class_ApiUtils.getUserService();

        InstitutewiseArrayList = new ArrayList<Class_AssessmentSummaryList>();
        originalViewAssessmentList = new ArrayList<Class_AssessmentSummaryList>();
        // Placeholder so the search watcher has an adapter to call before any data has arrived; it
        // is replaced after a successful load.
        institutewiseAdapter = new AssessmentSummaryAdapter();
        str_userid = Class_SaveSharedPreference.getPREF_UserID(Assessment_SummaryList.this);
        search_et = findViewById(R.id.etSearch);
        doc_countlist_TV = findViewById(R.id.doc_countlist_TV);
        listview_AssesmentSummarylist = findViewById(R.id.listview_AssesmentSummarylist);
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // The query is lowercased with the device locale, and the complete loaded set is
                // passed each time, so filtering starts from all entries rather than from the last
                // result.
                String text = search_et.getText().toString().toLowerCase(Locale.getDefault());
                // The field is read on every keystroke, so a replaced adapter is picked up without
                // registering the watcher again.
                institutewiseAdapter.filter(text,originalViewAssessmentList);
            }
        });


       // Sent without checking the connectivity value read above; a network failure is reported
       // through onFailure.
       GetAssessmentSummary();
    }

    /**
     * Enqueues the summary request and shows a spinner dialog; every branch of both callbacks
     * dismisses it, and Retrofit delivers these callbacks on the main thread, so they can update
     * views directly.
     */
    public void  GetAssessmentSummary() {
        Call<Class_GetAssessmentSummaryresponse> call = userService1.GetAssessmentSummary(str_userid);

        final ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(Assessment_SummaryList.this);
        progressDoalog.setTitle("Please wait....");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();
        call.enqueue(new Callback<Class_GetAssessmentSummaryresponse>() {
            @Override
            public void onResponse(Call<Class_GetAssessmentSummaryresponse> call, Response<Class_GetAssessmentSummaryresponse> response) {
                Log.e("Entered resp", "GetAssessmentSummaryresponse");
                if (response.isSuccessful()) {
                    // Dismissed first so the dialog closes even if building the list below throws.
                    progressDoalog.dismiss();
                    Class_GetAssessmentSummaryresponse assessmentSummaryResponse = response.body();
                    // A false status only closes the dialog, so the list and the count keep their
                    // previous contents.
                    if (assessmentSummaryResponse.getStatus()) {
                        int lstCount = assessmentSummaryResponse.getLstAccountSummary().size();
                        // With 3 returned entries, the array gets length 3, the new list gets 3
                        // items, and the label reads "Total Count : 3".
                        arrayObj_class_Get_Admin_Detailed_List = new Class_AssessmentSummaryList[lstCount];
                        InstitutewiseArrayList = new ArrayList<Class_AssessmentSummaryList>();
                        for (int j = 0; j < lstCount; j++) {
                            Log.e("getdocSummaryList", String.valueOf(assessmentSummaryResponse.getLstAccountSummary().get(j).getExamName()));
                            // Six fields are copied from each response entry into a new object, so
                            // the shown list does not share objects with the response body.
                            Class_AssessmentSummaryList assessmentSummary = new Class_AssessmentSummaryList();
                            assessmentSummary.setExamName(assessmentSummaryResponse.getLstAccountSummary().get(j).getExamName());
                            assessmentSummary.setLevelName(assessmentSummaryResponse.getLstAccountSummary().get(j).getLevelName());
                            assessmentSummary.setPending(assessmentSummaryResponse.getLstAccountSummary().get(j).getPending());
                            assessmentSummary.setStarted(assessmentSummaryResponse.getLstAccountSummary().get(j).getStarted());
                            assessmentSummary.setCompleted(assessmentSummaryResponse.getLstAccountSummary().get(j).getCompleted());
                            assessmentSummary.setTotal(assessmentSummaryResponse.getLstAccountSummary().get(j).getTotal());

                            arrayObj_class_Get_Admin_Detailed_List[j] = assessmentSummary;
                            InstitutewiseArrayList.add(assessmentSummary);
                        }
                        // The new adapter is bound to the freshly built list and then set on the
                        // view; the old placeholder is dropped.
                        institutewiseAdapter = new AssessmentSummaryAdapter(Assessment_SummaryList.this, InstitutewiseArrayList);
                        doc_countlist_TV.setText("Total Count : "+InstitutewiseArrayList.size());
                        // A new copy is made after the list is complete, so the filter always sees
                        // every entry from this load.
                        originalViewAssessmentList = new ArrayList<Class_AssessmentSummaryList>();
                        originalViewAssessmentList.addAll(InstitutewiseArrayList);
                        if (InstitutewiseArrayList != null) {
                            institutewiseAdapter.notifyDataSetChanged();
                            listview_AssesmentSummarylist.setAdapter(institutewiseAdapter);
                        }
                    } else {
                        progressDoalog.dismiss();
                    }
                } else {
                    progressDoalog.dismiss();
                    Log.e("Entered resp else", "");
                    // The error body is parsed into a message; a message is only logged, and the
                    // restart toast appears only when no message could be read.
                    DefaultResponse er = ErrorUtils.parseError(response);
                    if (er.getMsg() != null) {
                        Log.e("error message", er.getMsg());
                    } else {
                        Toast.makeText(Assessment_SummaryList.this, "Kindly restart your application", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call call, Throwable t) {
                // Runs when no HTTP response was received or the body could not be converted; the
                // toast shows the exception's message.
                progressDoalog.dismiss();
                Toast.makeText(Assessment_SummaryList.this, "WS:" + "Error:" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.schedule_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        final int home = android.R.id.home;
        final int logout_menu = R.id.logout_menu;

        int selectedMenu = 0;

        if (home == item.getItemId())
            selectedMenu = 1;

        if (logout_menu == item.getItemId())
            selectedMenu = 2;

        switch (selectedMenu) {
            case 1:
                Intent i = new Intent(getApplicationContext(), Assessment_Home.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the task, so Assessment_Home
                // becomes the only screen and back will not return here.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
                break;

            case 2:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Not cancelable, so the user must choose Yes or No.
                builder.setCancelable(false);
                builder.setTitle(R.string.alert);
                builder.setMessage("Are you sure you want to Logout?");
                builder.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Six stored values are set to empty strings before the login
                                // screen is opened in a cleared task.
                                Class_SaveSharedPreference.setUserName(getApplicationContext(), "");
                                Class_SaveSharedPreference.setPREF_MENU_link(getApplicationContext(), "");
                                Class_SaveSharedPreference.setPrefFlagUsermanual(getApplicationContext(), "");
                                Class_SaveSharedPreference.setSupportEmail(getApplicationContext(), "");
                                Class_SaveSharedPreference.setUserMailID(getApplicationContext(), "");
                                Class_SaveSharedPreference.setSupportPhone(getApplicationContext(), "");
                                Intent intent = new Intent(Assessment_SummaryList.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                final AlertDialog alert = builder.create();
                // Button colors are set once the dialog is shown, because the dialog creates its
                // buttons only then and getButton has nothing to return before that.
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
        // The superclass is called after every branch, including home and logout.
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(getApplicationContext(), Assessment_Home.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }
}
