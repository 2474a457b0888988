/*
 * Shows a lesson-plan summary for the stored user as a bar chart of updated, not updated and
 * pending counts. onCreate reads the user id from shared preferences, gets the Retrofit service
 * and calls GetLessonPlanSummaryGraph. That method shows a spinner and sends the request
 * asynchronously. When a successful response has status true, the callback copies the first
 * summary entry's counts into three Float fields, and newbarchart reads those fields to build the
 * chart on the UI thread. The Up button and the back key open LessonPlanSummary_Home, and the
 * logout item clears stored preferences after confirmation and opens MainActivity.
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

import com.mivelor.skillinvillage.model.DefaultResponse;
import com.mivelor.skillinvillage.model.ErrorUtils;
import com.mivelor.skillinvillage.model.Get_LessonPlan_SummaryResponse;
import com.mivelor.skillinvillage.model.LstLPSummary;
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

public class LessonPlan_Reports extends AppCompatActivity {

    BarChart barChart;
    Interface_userservice userService1;
    String str_userid="";
    /**
     * These counts come from the first summary entry and are written by the response callback,
     * then read by newbarchart. Each stays null until a successful response with status true
     * arrives, and a null or zero count gets no bar.
     */
    Float updated_float,notupdated_float,pending_float;
    Boolean isInternetPresent = false;
    Class_InternetDectector internetDectector;
   /**
    * Rebuilt on each successful response, with one slot for each returned summary entry.
    */
   LstLPSummary []arrayObj_Class_summarycontents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lesson_plan_reports);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("LessonPlan Reports");

        internetDectector = new Class_InternetDectector(this.getApplicationContext());
        isInternetPresent = internetDectector.isConnectingToInternet();

        userService1 = Class_ApiUtils.getUserService();
        // The stored user id is the only argument of the summary request.
        str_userid =  Class_SaveSharedPreference.getPREF_UserID(this);
        barChart = findViewById(R.id.barchart);

        // Runs on every onCreate, so each new instance of the activity sends its own request.
        GetLessonPlanSummaryGraph();
    }
    public void GetLessonPlanSummaryGraph()
    {

        // The request is only built here; enqueue below sends it after the spinner dialog is
        // showing.
        Call<Get_LessonPlan_SummaryResponse> call = userService1.GetLessonPlanSummary(str_userid);

        final ProgressDialog progressDoalog = new ProgressDialog(this);
        progressDoalog.setTitle("Please wait....");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();

        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread. Every branch below dismisses the dialog.
        call.enqueue(new Callback<Get_LessonPlan_SummaryResponse>() {
            @Override
            public void onResponse(Call<Get_LessonPlan_SummaryResponse> call, final Response<Get_LessonPlan_SummaryResponse> response) {
                Log.e("Entered resp","graph");

                if (response.isSuccessful()) {
                    progressDoalog.dismiss();
                    final Get_LessonPlan_SummaryResponse lessonPlanSummaryResponse = response.body();

                    // A successful HTTP response can still carry status false; in that case only
                    // the dialog is closed and no chart is drawn.
                    if(lessonPlanSummaryResponse.getStatus()) {

                        List<LstLPSummary> contents = response.body().getLstAccountSummary();

                        // With an empty list the array has length zero, so the loop body never
                        // runs, newbarchart is never called and the chart is left without data.
                        arrayObj_Class_summarycontents = new LstLPSummary[contents.size()];

                        for (int i = 0; i < arrayObj_Class_summarycontents.length; i++) {

                            Log.e("graph1",String.valueOf(lessonPlanSummaryResponse.getStatus()));
                            Log.e("graph2",lessonPlanSummaryResponse.getMessage());
                            LstLPSummary lessonPlanSummary = new LstLPSummary();
                            lessonPlanSummary.setTotalCount(lessonPlanSummaryResponse.getLstAccountSummary().get(0).getTotalCount());
                            lessonPlanSummary.setUpdatedCount(lessonPlanSummaryResponse.getLstAccountSummary().get(0).getUpdatedCount());
                            lessonPlanSummary.setNotUpdatedCount(lessonPlanSummaryResponse.getLstAccountSummary().get(0).getNotUpdatedCount());
                            lessonPlanSummary.setPendingCount(lessonPlanSummaryResponse.getLstAccountSummary().get(0).getPendingCount());

                            arrayObj_Class_summarycontents[i] = lessonPlanSummary;
                            Log.e("graph", String.valueOf(arrayObj_Class_summarycontents[i].getInstituteName()));
                            // The chart fields are read from slot 0, which holds the counts copied
                            // from the first entry of the response list.
                            updated_float = arrayObj_Class_summarycontents[0].getUpdatedCount();
                            notupdated_float = arrayObj_Class_summarycontents[0].getNotUpdatedCount();
                            pending_float = arrayObj_Class_summarycontents[0].getPendingCount();

                          // This is posted once per loop pass, so newbarchart runs as many times
                          // as the list has entries, and each run rebuilds the chart from the same
                          // three fields.
                          runOnUiThread(new Runnable() {public void run() { newbarchart();  }});

                        }
                    } else
                    {
                        progressDoalog.dismiss();
                    }
                } else {
                    progressDoalog.dismiss();
                    Log.e("Entered resp else","");

                    // For an unsuccessful HTTP response the error body is parsed. A message found
                    // there is only logged; if there is no message, the user sees a restart toast
                    // instead.
                    DefaultResponse gd = ErrorUtils.parseError(response);
                    if(gd.getMsg()!=null){
                        Log.e("error message",gd.getMsg());
                    }else {
                        Toast.makeText(LessonPlan_Reports.this,"Kindly restart your application",Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                progressDoalog.dismiss();
                // Covers network failures and errors while building the request or reading the
                // response; the exception message is shown in a short toast.
                Toast.makeText(LessonPlan_Reports.this, "WS:" + "Error:" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds and draws the chart from the three count fields, so it must run on the UI thread
     * after the callback has set them.
     */
    public void newbarchart() {

        // Each non-null, non-zero count becomes a bar at a fixed x position: 0 for updated, 1 for
        // not updated, 2 for pending. A skipped count leaves an empty slot on the axis; for
        // example updated 5, not updated 0, pending 3 gives bars at x 0 and x 2 only.
        ArrayList<BarEntry> entries = new ArrayList<>();
        if(updated_float!=null) {
            if(updated_float!=0) {
                entries.add(new BarEntry(0, updated_float));
            }
        }
        if(notupdated_float!=null) {
            if(notupdated_float!=0) {
                entries.add(new BarEntry(1, notupdated_float));
            }
        }
        if(pending_float!=null) {
            if(pending_float!=0) {
                entries.add(new BarEntry(2, pending_float));
            }
        }


        ArrayList<String> stringArrayList = new ArrayList<String>();
        if(updated_float!=null) {
            if(updated_float!=0) {
                stringArrayList.add("Uploaded");
            }
        } if(notupdated_float!=null) {
            if (notupdated_float!=0) {
                stringArrayList.add("Not Uploaded");
            }
        } if(pending_float!=null) {
            if (pending_float!=0) {
                stringArrayList.add("Pending");
            }
        }



        // The dataset gets a null label, and no name is displayed because the legend is disabled
        // below.
        BarDataSet barDataSet = new BarDataSet(entries, null);
        BarData data=new BarData(barDataSet);
        barChart.setData(data);

        // Colors are applied by entry index, not by x position, cycling through the seven values.
        // In the 5, 0, 3 example the pending bar at x 2 is the second entry, so it gets rgb(243,
        // 200, 61).
        int[] colorLabel={Color.rgb(45, 170, 165),Color.rgb(243, 200, 61),Color.rgb(198, 53, 53),Color.rgb(144, 193, 51),Color.rgb(146, 208, 80),Color.rgb(0, 176, 80),Color.rgb(79, 129, 189)};
        ArrayList<Integer> cl=new ArrayList<>();//Array for bar chart colors

        for ( int c: colorLabel) {
            cl.add(c);
        }

        barDataSet.setColors(cl);

        Legend l=barChart.getLegend();
        // The position and form set after this only take effect if the legend is enabled again.
        l.setEnabled(false);//hide legends
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        l.setForm(Legend.LegendForm.SQUARE);

        // This null is replaced a few lines down by a new Description with white text.
        barChart.setDescription(null);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setTextColor(Color.BLACK);

        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setTextColor(Color.BLACK);
        // Fixes the start of the x axis at 0 instead of letting the chart compute it from the
        // data.
        xAxis.setAxisMinValue(0f);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setTextColor(Color.BLACK);

        Description d=new Description();
        d.setTextColor(Color.WHITE);
        barChart.setDescription(d);
        // The 3000 ms vertical animation also redraws the chart with the new data, so no separate
        // invalidate call is made.
        barChart.animateY(3000);


    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The inflated menu supplies the logout_menu item handled below.
        getMenuInflater().inflate( R.menu.schedule_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The two checks are separate ifs. An id that matches neither leaves flag at 0 and the
        // switch does nothing, and every path still returns the superclass result.
        int flag = 0;


        if (android.R.id.home == item.getItemId()) {
            flag = 1;
        } if (R.id.logout_menu == item.getItemId()) {
            flag = 2;
        }

        switch (flag) {
            case 1:
                // Up navigation starts the home screen in a fresh task, which clears this activity
                // and any beneath it, and then finishes this one.
                Intent ik=new Intent(getApplicationContext(), LessonPlanSummary_Home.class);
                ik.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(ik);
                finish();

                break;
            case 2:
                // Logout asks for confirmation first, and only the dialog's two buttons can close
                // it, not back or outside taps.
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle(R.string.alert);
                builder.setMessage("Are you sure you want to Logout?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sets six stored values to empty strings, then returns to MainActivity in
                        // a new cleared task.
                        Class_SaveSharedPreference.setUserName(getApplicationContext(), "");
                        Class_SaveSharedPreference.setPREF_MENU_link(getApplicationContext(),"");
                        Class_SaveSharedPreference.setPrefFlagUsermanual(getApplicationContext(),"");
                        Class_SaveSharedPreference.setSupportEmail(getApplicationContext(),"");
                        Class_SaveSharedPreference.setUserMailID(getApplicationContext(),"");
                        Class_SaveSharedPreference.setSupportPhone(getApplicationContext(),"");
                        Intent intent = new Intent(LessonPlan_Reports.this, MainActivity.class);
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
                final AlertDialog alert = builder.create();
                // The button colors are set in onShow because getButton returns the buttons only
                // once the dialog has been shown.
                alert.setOnShowListener( new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface arg0) {
                        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED);
                        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#004D40"));
                    }
                });
                alert.show();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity by default; the home screen is then launched
        // in a new cleared task, the same way as Up navigation.
        super.onBackPressed();

        Intent new_i = new Intent(getApplicationContext(), LessonPlanSummary_Home.class);
        new_i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(new_i);
        finish();

    }
}
