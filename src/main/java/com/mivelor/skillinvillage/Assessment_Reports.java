/*
 * Fetches an assessment summary for the stored user id from the web service and draws it as a bar
 * chart of up to three bars: scheduled total, started and completed. onCreate prepares the
 * service, user id and chart, then starts GetAssessmentSummaryGraph. Its Retrofit callback copies
 * each returned summary into arrayObj_Class_summarycontents and into the three Float fields, then
 * has newbarchart rebuild the chart from those fields. Because the fields are overwritten for
 * every entry, the chart ends up showing the last entry of the list. The up arrow and Back go to
 * Assessment_Home in a cleared task, and logout clears the same preferences as on that home
 * screen.
 */
package com.mivelor.skillinvillage;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mivelor.skillinvillage.model.Class_AssessmentSummaryList;
import com.mivelor.skillinvillage.model.Class_GetAssessmentSummaryresponse;
import com.mivelor.skillinvillage.model.DefaultResponse;
import com.mivelor.skillinvillage.model.ErrorUtils;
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
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class Assessment_Reports extends AppCompatActivity {

    Class_InternetDectector internetDectector;
    /**
     * Holds the connectivity result, read once in onCreate.
     */
    Boolean isInternetPresent = false;
    Interface_userservice userService1;
    /**
     * Holds the user id read from shared preferences in onCreate and sent as the only argument of
     * the summary request. It is an empty string until then.
     */
    String str_userid = "";

    /**
     * Boxed so newbarchart can leave out a count that was never set. started_float holds the started
     * count, completed_float the completed count, and total_float the total.
     */
    Float started_float, completed_float, total_float;

    BarChart barChart;
    /**
     * Rebuilt on each successful response with one copy per returned summary item, in the order
     * the server sent them.
     */
    Class_AssessmentSummaryList arrayObj_Class_summarycontents[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assessment_reports);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Assessments Overview");

        internetDectector = new Class_InternetDectector(getApplicationContext());
        isInternetPresent = internetDectector.isConnectingToInternet();
        // The service, user id and chart must all be set before GetAssessmentSummaryGraph runs,
        // because the request uses the first two and the callback draws into barChart.
        userService1 = Class_ApiUtils.getUserService();
        str_userid = Class_SaveSharedPreference.getPREF_UserID(Assessment_Reports.this);
        barChart = findViewById(R.id.barchart);
        GetAssessmentSummaryGraph();
    }

    /**
     * Makes one asynchronous request and returns at once; the result arrives in onResponse or
     * onFailure. A progress spinner stays up until either callback dismisses it.
     */
    public void GetAssessmentSummaryGraph() {

        Call<Class_GetAssessmentSummaryresponse> call = userService1.GetAssessmentSummary(str_userid);
        final ProgressDialog progressDoalog = new ProgressDialog(Assessment_Reports.this);
        progressDoalog.setTitle("Please wait....");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();
        call.enqueue(new Callback<Class_GetAssessmentSummaryresponse>() {
            @Override
            public void onResponse(Call<Class_GetAssessmentSummaryresponse> call, final retrofit2.Response<Class_GetAssessmentSummaryresponse> response1) {
                Log.e("Entered resp", "graph");
                // A non-2xx HTTP code goes to the outer else branch. A 2xx response still needs
                // getStatus() to be true before any data is read.
                if (response1.isSuccessful()) {
                    progressDoalog.dismiss();
                    Class_GetAssessmentSummaryresponse assessmentSummaryResponse = response1.body();
                    if (assessmentSummaryResponse.getStatus()) {
                        List<Class_AssessmentSummaryList> summaryList = response1.body().getLstAccountSummary();
                        // The array is sized to the list. With an empty list the loop never runs,
                        // newbarchart is never called, and the chart keeps no data.
                        arrayObj_Class_summarycontents = new Class_AssessmentSummaryList[summaryList.size()];
                        for (int i = 0; i < arrayObj_Class_summarycontents.length; i++) {

                            Log.e("graph1", String.valueOf(assessmentSummaryResponse.getStatus()));
                            Log.e("graph2", assessmentSummaryResponse.getMessage());
                            // Each item is copied field by field into a new object rather than
                            // stored as returned.
                            Class_AssessmentSummaryList assessmentSummary = new Class_AssessmentSummaryList();
                            assessmentSummary.setExamName(assessmentSummaryResponse.getLstAccountSummary().get(i).getExamName());
                            assessmentSummary.setLevelName(assessmentSummaryResponse.getLstAccountSummary().get(i).getLevelName());
                            assessmentSummary.setStarted(assessmentSummaryResponse.getLstAccountSummary().get(i).getStarted());
                            assessmentSummary.setPending(assessmentSummaryResponse.getLstAccountSummary().get(i).getPending());
                            assessmentSummary.setCompleted(assessmentSummaryResponse.getLstAccountSummary().get(i).getCompleted());
                            assessmentSummary.setTotal(assessmentSummaryResponse.getLstAccountSummary().get(i).getTotal());

                            arrayObj_Class_summarycontents[i] = assessmentSummary;
                            Log.e("graph", String.valueOf(arrayObj_Class_summarycontents[i].getTotal()));

                            // These fields are overwritten on every pass. With two items whose
                            // totals are 10 and 4, for example, the fields end up holding the
                            // second item's counts and the last chart drawn shows a total of 4.
                            started_float = arrayObj_Class_summarycontents[i].getStarted();
                            completed_float = arrayObj_Class_summarycontents[i].getCompleted();
                            total_float = arrayObj_Class_summarycontents[i].getTotal();

                            Log.e("taken_float", String.valueOf(started_float));


                            // Retrofit on Android delivers callbacks on the main thread, so
                            // runOnUiThread runs newbarchart at once. It is called once per item,
                            // and each call replaces the chart's data.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    newbarchart();
                                }
                            });
                        }
                    } else {
                        progressDoalog.dismiss();
                    }
                } else {
                    // For an unsuccessful HTTP response, ErrorUtils.parseError turns the error
                    // body into a DefaultResponse. A present message is only logged; the Toast
                    // asking for a restart appears only when the message is null.
                    progressDoalog.dismiss();
                    Log.e("Entered resp else", "");
                    DefaultResponse defaultResponse = ErrorUtils.parseError(response1);
                    if (defaultResponse.getMsg() != null) {
                        Log.e("error message", defaultResponse.getMsg());
                    } else
                        Toast.makeText(Assessment_Reports.this, "Kindly restart your application", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Class_GetAssessmentSummaryresponse> call, Throwable t) {
                // A network failure dismisses the dialog and shows the error. The chart stays empty.
                progressDoalog.dismiss();
                Toast.makeText(Assessment_Reports.this, "WS:" + "Error:" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Bars sit at fixed x positions: 0 for the total, 1 for started, 2 for completed. Labels are
     * appended in the same order, so with all three set, index 0 reads Scheduled, 1 Started and 2
     * Completed.
     */
    public void newbarchart() {

        ArrayList<BarEntry> entries = new ArrayList<>();
        if (total_float != null)
            entries.add(new BarEntry(0, total_float));
        if (started_float != null)

            entries.add(new BarEntry(1, started_float));
        if (completed_float != null)

            entries.add(new BarEntry(2, completed_float));



        ArrayList<String> labels = new ArrayList<String>();
        if (total_float != null)
            labels.add("Scheduled");
        if (started_float != null)
            labels.add("Started");
        if (completed_float != null)
            labels.add("Completed");

        // A null label gives the data set no name; the legend is disabled below in any case.
        BarDataSet barDataSet = new BarDataSet(entries, null);

        BarData data = new BarData(barDataSet);
        barChart.setData(data);
        // A BarDataSet with several colors cycles through them by entry index, so with three bars
        // only the first three of these seven colors appear, in order.
        final int[] myrbgColor = {Color.rgb(45, 170, 165), Color.rgb(243, 200, 61), Color.rgb(198, 53, 53), Color.rgb(144, 193, 51), Color.rgb(146, 208, 80), Color.rgb(0, 176, 80), Color.rgb(79, 129, 189)};
        ArrayList<Integer> colors = new ArrayList<>();

        for (int c : myrbgColor)
            colors.add(c);

        barDataSet.setColors(colors);

        Legend l = barChart.getLegend();
        l.setEnabled(false);
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        l.setForm(Legend.LegendForm.SQUARE);

        barChart.setDescription(null);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setTextColor(Color.BLACK);
        // IndexAxisValueFormatter turns each x value into the label at that index of the list,
        // which is how bar 0 gets the Scheduled caption.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setTextColor(Color.BLACK);
        xAxis.setAxisMinValue(0f);
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setTextColor(Color.BLACK);
        // A fresh Description replaces the null one set a few lines up, and its text color is set
        // to white.
        Description desc = new Description();
        desc.setTextColor(Color.WHITE);
        barChart.setDescription(desc);
        // The Y animation runs over 3000 ms and redraws the chart with the new data. Each call of
        // newbarchart restarts it.
        barChart.animateY(3000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the same schedule_menu as Assessment_Home, so its logout_menu item is handled
        // below.
        getMenuInflater().inflate(R.menu.schedule_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        boolean IsActionBarSelected = false;
        if (id == android.R.id.home)
            IsActionBarSelected = true;
        if (id == R.id.logout_menu)
            IsActionBarSelected = true;

        if (IsActionBarSelected) {
            switch (item.getItemId()) {

                // Handled as on the home screen, except that the up arrow returns to
                // Assessment_Home instead of Admin_HomePage, again in a cleared task.
                case android.R.id.home:
                    Intent intent_three = new Intent(getApplicationContext(), Assessment_Home.class);
                    intent_three.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent_three);
                    finish();
                    break;
                case R.id.logout_menu:
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                    builder1.setCancelable(false);
                    builder1.setTitle(R.string.alert);
                    builder1.setMessage("Are you sure you want to Logout?");
                    final AlertDialog.Builder alert = builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Clears the same six stored values as the home screen's logout, then
                            // opens MainActivity in a cleared task.
                            Class_SaveSharedPreference.setUserName(getApplicationContext(), "");
                            Class_SaveSharedPreference.setPREF_MENU_link(getApplicationContext(), "");
                            Class_SaveSharedPreference.setPrefFlagUsermanual(getApplicationContext(), "");
                            Class_SaveSharedPreference.setSupportEmail(getApplicationContext(), "");
                            Class_SaveSharedPreference.setUserMailID(getApplicationContext(), "");
                            Class_SaveSharedPreference.setSupportPhone(getApplicationContext(), "");
                            Intent intentLogout = new Intent(Assessment_Reports.this, MainActivity.class);
                            intentLogout.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intentLogout);
                            finish();
                        }
                    });
                    alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    final AlertDialog alert1 = alert.create();
                    // The buttons are colored in onShow because getButton returns them only after
                    // the dialog is shown.
                    alert1.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface arg0) {
                            alert1.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED);
                            alert1.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#004D40"));
                        }
                    });
                    alert1.show();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back, like the up arrow, leads to Assessment_Home in a fresh cleared task after
     * super.onBackPressed has finished this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent back_Intent = new Intent(getApplicationContext(), Assessment_Home.class);
        back_Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(back_Intent);
        finish();
    }
}
