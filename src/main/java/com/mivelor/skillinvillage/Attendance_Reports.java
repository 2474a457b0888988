/*
 * Fetches attendance summary counts for the stored user id from the Retrofit user service and
 * draws them as a three-bar chart. onCreate reads the user id and the chart view, then starts the
 * request. The asynchronous callback copies each returned list item into an array, stores that
 * item's taken, not-taken and pending counts in three shared Float fields, and asks newbarchart to
 * redraw from those fields. The chart therefore ends up showing the counts of the last list item.
 * The up arrow and back both return to AttendanceSummary_Home in a cleared task, and logout works
 * as in the attendance menu.
 */
package com.mivelor.skillinvillage;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mivelor.skillinvillage.model.DefaultResponse;
import com.mivelor.skillinvillage.model.ErrorUtils;
import com.mivelor.skillinvillage.model.Get_Attendance_SummaryGraphResponse;
import com.mivelor.skillinvillage.model.LstAttendanceSummaryGraph;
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

public class Attendance_Reports extends AppCompatActivity {
    BarChart barChart;
    /**
     * These counts are shared between the response callback, which writes them, and newbarchart,
     * which reads them. They stay null until a successful response holds at least one item.
     */
    Float taken_float,Nottaken_float,pending_float;


    /**
     * The array is reallocated on every response to match the size of the returned list.
     */
    LstAttendanceSummaryGraph[]  arrayObj_Class_summarycontents;

    Boolean isInternetPresent = false;
    Class_InternetDectector internetDectector;
    Interface_userservice userService1;
    /**
     * The stored user id is the only argument sent to GetAttendanceSummaryGraph.
     */
    String str_userid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance__reports);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Attendance Reports");
        internetDectector = new Class_InternetDectector(getApplicationContext());
        isInternetPresent = internetDectector.isConnectingToInternet();
        userService1 = Class_ApiUtils.getUserService();
        // The user id and the chart view must both be ready before the fetch, because the request
        // reads str_userid and newbarchart draws into barChart.
        str_userid = Class_SaveSharedPreference.getPREF_UserID(Attendance_Reports.this);

        barChart = findViewById(R.id.barchart);
GetAttendanceSummaryGraph();
    }
    /**
     * The method shows a spinner-style progress dialog, then enqueues the call so it runs off the
     * main thread. The callback dismisses the dialog on each outcome: success with status true,
     * success with status false, an HTTP error, or a transport failure.
     */
    public void GetAttendanceSummaryGraph() {
        Call<Get_Attendance_SummaryGraphResponse> call = userService1.GetAttendanceSummaryGraph(str_userid);
        final ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(Attendance_Reports.this);
        progressDoalog.setTitle("Please wait....");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();
        call.enqueue(new Callback<Get_Attendance_SummaryGraphResponse>() {
            @Override
            public void onResponse(Call<Get_Attendance_SummaryGraphResponse> call, Response<Get_Attendance_SummaryGraphResponse> response) {
                String msg = "";
                Log.e("Entered resp", "graph");
                // isSuccessful means an HTTP status in the 2xx range. Any other status goes to the
                // error-body branch below.
                if (response.isSuccessful()) {
                    progressDoalog.dismiss();
                        Get_Attendance_SummaryGraphResponse completedResponse = response.body();
                    if (completedResponse.getStatus()) {
                        List<LstAttendanceSummaryGraph> Details = response.body().getLstAttendanceSummary();
                        // The array length equals the list size. With an empty list the loop body
                        // never runs, so newbarchart is not called and the chart keeps its
                        // previous state.
                        arrayObj_Class_summarycontents  = new LstAttendanceSummaryGraph[Details.size()];
                        for (int i = 0; i < arrayObj_Class_summarycontents.length; i++) {
                            Log.e("graph1", String.valueOf(completedResponse.getStatus()));
                            Log.e("graph2", completedResponse.getMessage());
                            LstAttendanceSummaryGraph class_summarycontents = new LstAttendanceSummaryGraph();
                                class_summarycontents.setTotalSchedules(completedResponse.getLstAttendanceSummary().get(i).getTotalSchedules());
                            class_summarycontents.setNotTaken(completedResponse.getLstAttendanceSummary().get(i).getNotTaken());
                            class_summarycontents.setTaken(completedResponse.getLstAttendanceSummary().get(i).getTaken());
                            class_summarycontents.setPending(completedResponse.getLstAttendanceSummary().get(i).getPending());
                            arrayObj_Class_summarycontents[i] = class_summarycontents;
                            Log.e("graph", String.valueOf(arrayObj_Class_summarycontents[i].getNotTaken()));
                            // These fields are overwritten on every pass. For example, with two
                            // items whose taken counts are 5 and then 3, taken_float holds 3 after
                            // the loop, and that is what the final redraw uses.
                            taken_float = arrayObj_Class_summarycontents[i].getTaken();
                            Nottaken_float = arrayObj_Class_summarycontents[i].getNotTaken();
                            pending_float = arrayObj_Class_summarycontents[i].getPending();
                        // newbarchart is requested once per list item. Each call rebuilds the
                        // whole chart from the three fields, so only the last call decides the
                        // final picture.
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
                    progressDoalog.dismiss();
                    Log.e("Entered resp else", "");
                    // ErrorUtils.parseError turns the error response into a DefaultResponse. A
                    // message, when present, is only logged; the toast appears only when no
                    // message came back.
                    DefaultResponse resp = ErrorUtils.parseError(response);
                    if (resp.getMsg() != null) {
                        msg = resp.getMsg();
                        Log.e("error message", msg);
                    } else {
                        Toast.makeText(Attendance_Reports.this, "Kindly restart your application", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<Get_Attendance_SummaryGraphResponse> call, Throwable t) {
                // On a network or conversion failure the dialog is dismissed and nothing else is
                // shown.
                progressDoalog.dismiss();
            }
        });
    }
    /**
     * Bars are built only for counts that are non-null and non-zero. Each count keeps a fixed x
     * slot: taken at 0, not taken at 1, pending at 2. For example, taken 4, not taken 0 and
     * pending 2 give bars at x 0 and x 2 with an empty slot between them.
     */
    public void newbarchart()
    {

        ArrayList<BarEntry> entries = new ArrayList<>();



        if (taken_float!= null && taken_float != 0)
        {
            entries.add(new BarEntry(0, taken_float));
        }
        if (Nottaken_float!= null && Nottaken_float != 0) {
            entries.add(new BarEntry(1, Nottaken_float));
        }
        if (pending_float!= null && pending_float != 0) {
            entries.add(new BarEntry(2, pending_float));
        }
        ArrayList<String> labels = new ArrayList<String>();
        if (taken_float!= null && taken_float != 0) {
            labels.add("Taken");
        }
        if (Nottaken_float!= null && Nottaken_float != 0) {
            labels.add("Not Taken");
        }
        if (pending_float!= null && pending_float != 0) {
            labels.add("Pending");
        }

        // The data set is built with a null label and is the only set in the chart data.
        BarDataSet bardataset = new BarDataSet(entries,null);
        BarData data = new BarData(bardataset);
        barChart.setData(data);



        //...customize the barChart
        int[] colorClassArray = new int[]{Color.rgb(45, 170, 165), Color.rgb(243, 200, 61), Color.rgb(198, 53, 53),
                Color.rgb(144, 193, 51), Color.rgb(146, 208, 80), Color.rgb(0, 176, 80), Color.rgb(79, 129, 189)};

        // setColors assigns colours by entry position, not by x slot. If taken is zero, the
        // not-taken bar is the first entry and takes the first colour in this list.
        ArrayList<Integer> colors = new ArrayList<>();
        for (int s : colorClassArray) {
            colors.add(s);
        }

        bardataset.setColors(colors);


        Legend legend = barChart.getLegend();
        legend.setEnabled(false);

        legend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        legend.setForm(Legend.LegendForm.SQUARE);

        barChart.setDescription(null);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setTextColor(Color.BLACK);
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setTextColor(Color.BLACK);
        // Fixing the x-axis minimum at 0 anchors the axis at the taken slot even when that bar is
        // absent.
        xAxis.setAxisMinValue(0);



        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setTextColor(Color.BLACK);


        Description description = new Description();
        description.setTextColor(Color.WHITE);
        barChart.setDescription(description);
        // animateY grows the bars vertically over 3000 milliseconds each time the chart is
        // rebuilt.
        barChart.animateY(3000);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.schedule_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean back = android.R.id.home == item.getItemId();
        boolean prefMenus = R.id.logout_menu == item.getItemId();


        // The up arrow restarts AttendanceSummary_Home as the only activity in a fresh task and
        // finishes this screen.
        if(back) {
            Intent schedule = new Intent(getApplicationContext(),AttendanceSummary_Home.class);
            schedule.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(schedule);
            finish();
        }

        else   if(prefMenus) {
            // This logout flow is the same as on the attendance menu: "Yes" clears the
            // preferences and restarts at MainActivity with a cleared task.
            final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle(R.string.alert);
            builder.setMessage("Are you sure you want to Logout?");
            builder.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Class_SaveSharedPreference.setUserName(getApplicationContext(), "");
                            Class_SaveSharedPreference.setPREF_MENU_link(getApplicationContext(), "");
                            Class_SaveSharedPreference.setPrefFlagUsermanual(getApplicationContext(), "");
                            Class_SaveSharedPreference.setSupportEmail(getApplicationContext(), "");
                            Class_SaveSharedPreference.setUserMailID(getApplicationContext(), "");
                            Class_SaveSharedPreference.setSupportPhone(getApplicationContext(), "");

                            Intent welcome = new Intent(Attendance_Reports.this, MainActivity.class);
                            welcome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(welcome);
                            finish();
                        }
                    }).setNegativeButton("No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            final android.app.AlertDialog alert = builder.create();
            alert.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                    nbutton.setTextColor(Color.RED);
                    Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                    pbutton.setTextColor(Color.parseColor("#004D40"));
                }
            });
            alert.show();
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // After the superclass finishes this activity, AttendanceSummary_Home is started in a
        // cleared task, the same as the up arrow.
        super.onBackPressed();
        Intent schedule = new Intent(getApplicationContext(),AttendanceSummary_Home.class);
        schedule.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(schedule);
        finish(); // finish activity
    }
}
