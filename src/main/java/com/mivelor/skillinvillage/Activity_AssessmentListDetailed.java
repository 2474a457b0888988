/*
 * Shows the signed-in user's assessments as a list with a total count and a live text filter.
 * onCreate reads the stored user id, wires the search box, then calls GetAssessmentDetailed, which
 * queries the remote service asynchronously behind a spinner dialog. A successful response is
 * copied row by row into new model objects, which become both the shown list and a separate
 * unfiltered copy that each search edit filters against. The up button and the back key both
 * reopen the summary list screen in a cleared task, and the logout item asks for confirmation
 * before blanking several stored preference values and returning to the main screen.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mivelor.skillinvillage.adapter.AssessmentDetailedAdapter;
import com.mivelor.skillinvillage.model.Class_AssessmentDetailedList;
import com.mivelor.skillinvillage.model.Class_GetAssessmentDetailedresponse;
import com.mivelor.skillinvillage.model.DefaultResponse;
import com.mivelor.skillinvillage.model.ErrorUtils;
import com.mivelor.skillinvillage.remote.Class_ApiUtils;
import com.mivelor.skillinvillage.remote.Interface_userservice;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_AssessmentListDetailed extends AppCompatActivity {

    Boolean isInternetPresent = false;
    Class_InternetDectector internetDectector;
    /**
     * Filled in step with the shown list during a load and sized to the response's row count.
     */
    Class_AssessmentDetailedList[] arrayObj_class_Get_Admin_Detailed_List;
    Interface_userservice userService1;
    TextView doc_countlist_TV;
    NonScrollListView listview_AssesmentSummarylist;
    AssessmentDetailedAdapter institutewiseAdapter;
    /**
     * Rows currently shown; a new list replaces it on each successful load.
     */
    public ArrayList<Class_AssessmentDetailedList> InstitutewiseArrayList = null;


    /**
     * Unfiltered copy of the last loaded rows, handed to the adapter's filter so each search
     * starts from the full set rather than from earlier results.
     */
    private ArrayList<Class_AssessmentDetailedList> originalViewAssessmentList = null;
    EditText search_et;
    /**
     * Empty until onCreate reads the stored id; it is the only argument of the service request.
     */
    String str_userid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        this.setContentView(R.layout.assessment_list_detailed);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Assessments Overview");

        internetDectector = new Class_InternetDectector(getApplicationContext());
        isInternetPresent = internetDectector.isConnectingToInternet();
        userService1 = Class_ApiUtils.getUserService();


        // Empty lists and a placeholder adapter give the search watcher non-null objects to call
        // before the first load finishes.
        InstitutewiseArrayList = new ArrayList<>();
        originalViewAssessmentList = new ArrayList<>();
        institutewiseAdapter = new AssessmentDetailedAdapter();

        str_userid = Class_SaveSharedPreference.getPREF_UserID(Activity_AssessmentListDetailed.this);

        search_et = findViewById(R.id.etSearch);
        doc_countlist_TV = findViewById(R.id.doc_countlist_TV);
        listview_AssesmentSummarylist = findViewById(R.id.listview_AssesmentSummarylist);

        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the whole field on every edit, lowercased with the device locale, so "Exam
                // A" becomes "exam a"; how rows match is left to the adapter.
                String text = search_et.getText().toString().toLowerCase(Locale.getDefault());
                institutewiseAdapter.filter(text,originalViewAssessmentList);
            }
        });

        // Called last because its callback writes to the count label and list view found above.
        GetAssessmentDetailed();


    }

    /**
     * Builds the request from str_userid and shows a spinner; enqueue returns at once, and
     * Retrofit on Android runs the callbacks on the main thread, so they may touch views directly.
     */
    public void GetAssessmentDetailed() {
        Call<Class_GetAssessmentDetailedresponse> call = userService1.GetAssessmentDetailed(str_userid);
        final ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(Activity_AssessmentListDetailed.this);
        progressDoalog.setTitle("Please wait....");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();
        call.enqueue(new Callback<Class_GetAssessmentDetailedresponse>() {
            @Override
            public void onResponse(Call<Class_GetAssessmentDetailedresponse> call, retrofit2.Response<Class_GetAssessmentDetailedresponse> response) {
                Log.e("Entered resp", "AssessmentSummarydetailedresponse");
                // isSuccessful is true only for HTTP 2xx codes; anything else goes to the error
                // branch below.
                if (response.isSuccessful()) {
                    progressDoalog.dismiss();
                    Class_GetAssessmentDetailedresponse resource = response.body();
                    // A false status only closes the spinner, so the list and count keep their
                    // previous contents.
                    if (resource.getStatus() == true) {
                        // With zero rows the loop is skipped, the list is empty and the label
                        // reads "Total Count : 0".
                        int compLength = response.body().getLstAccountSummary().size();
                        arrayObj_class_Get_Admin_Detailed_List = new Class_AssessmentDetailedList[compLength];
                        InstitutewiseArrayList = new ArrayList<>();

                        for (int i = 0; i < compLength; i++) {
                            Log.e("getdocSummaryList", String.valueOf(resource.getLstAccountSummary().get(i).getExamName()));
                            // Each row copies only exam name, level name, institute name and
                            // assessment status.
                            Class_AssessmentDetailedList assessmentDetail = new Class_AssessmentDetailedList();

                            assessmentDetail.setExamName(resource.getLstAccountSummary().get(i).getExamName());
                            assessmentDetail.setLevelName(resource.getLstAccountSummary().get(i).getLevelName());
                            assessmentDetail.setInstituteName(resource.getLstAccountSummary().get(i).getInstituteName());
                            assessmentDetail.setAssessmentStatus(resource.getLstAccountSummary().get(i).getAssessmentStatus());
                            arrayObj_class_Get_Admin_Detailed_List[i] = assessmentDetail;
                            InstitutewiseArrayList.add(assessmentDetail);
                        }
                        // The new adapter replaces the placeholder, so later search edits filter
                        // this adapter.
                        institutewiseAdapter = new AssessmentDetailedAdapter(Activity_AssessmentListDetailed.this, InstitutewiseArrayList);
                        doc_countlist_TV.setText("Total Count : "+InstitutewiseArrayList.size());
                        // Built after the loop as a separate list object holding the same rows,
                        // giving the filter the full set even after the shown rows are narrowed.
                        originalViewAssessmentList = new ArrayList<>();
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
                    Log.e("Entered resp else", ""
                            );
                    // For a non-2xx reply the error body is parsed; a message is only logged, and
                    // the user sees a toast only when no message came back.
                    DefaultResponse resource = ErrorUtils.parseError(response);
                    if (resource.getMsg() != null) {
                        Log.e("error message", resource.getMsg());
                    } else {
                        Toast.makeText(Activity_AssessmentListDetailed.this, "Kindly " +
                                "restart your application", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Class_GetAssessmentDetailedresponse> call, Throwable t) {
                // On a network failure the spinner is closed, the error is shown and the list keeps
                // whatever it showed before.
                progressDoalog.dismiss();
                Toast.makeText(Activity_AssessmentListDetailed.this, "WS:" + "Error:" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.schedule_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // 1 = home (up) button, 2 = logout menu item
        boolean homeselect = android.R.id.home == item.getItemId();
        // Any other item leaves a at 0, so the switch does nothing and only the superclass handles
        // it.
        int a = 0;
        if (homeselect) {
            a = 1;
        }

        boolean logoutMSG = R.id.logout_menu == item.getItemId();
        if (logoutMSG) {
            a = 2;
        }
        switch (a) {
            case 1:
                Intent installer2 = new Intent(getApplicationContext(), Assessment_SummaryList.class);
                // These flags clear the task, so the summary screen becomes its only activity and
                // back cannot return here.
                installer2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(installer2);
                finish();
                break;
            case 2:

                AlertDialog.Builder builder = new AlertDialog.Builder(Activity_AssessmentListDetailed.this);
                // Not cancelable, so back or an outside touch cannot dismiss it; the user must
                // choose a button.
                builder.setCancelable(false);
                builder.setTitle(R.string.alert);
                builder.setMessage("Are you sure you want to Logout?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The stored user id is not among the values blanked here.
                        Class_SaveSharedPreference.setUserName(getApplicationContext(), "");
                        Class_SaveSharedPreference.setPREF_MENU_link(getApplicationContext(), "");
                        Class_SaveSharedPreference.setPrefFlagUsermanual(getApplicationContext(), "");
                        Class_SaveSharedPreference.setSupportEmail(getApplicationContext(), "");
                        Class_SaveSharedPreference.setUserMailID(getApplicationContext(), "");
                        Class_SaveSharedPreference.setSupportPhone(getApplicationContext(), "");
                        Intent installer = new Intent(Activity_AssessmentListDetailed.this, MainActivity.class);
                        installer.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(installer);
                        finish();

                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                final AlertDialog alert = builder.create();
                alert.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        // Dialog buttons exist only once the dialog is shown, which is why their
                        // colors are set in onShow rather than on the builder.
                        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED);
                        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#004D40"));
                    }
                });
                alert.show();
                break;
            default:
                break;
        }

        // Runs for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes this activity first; the summary screen is then started in
        // a fresh cleared task.
        super.onBackPressed();
        Intent installer2 = new Intent(getApplicationContext(), Assessment_SummaryList.class);
        installer2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(installer2);
        finish();
    }
}
