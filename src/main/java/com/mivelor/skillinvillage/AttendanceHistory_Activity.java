/*
 * Shows the logged-in user's attendance records for a chosen date. The employee id comes from a
 * private shared-preferences file, and the date starts as today. The date picker lets the user
 * choose today or any earlier day. Each chosen date updates two things together: the medium-style
 * text in startdate_TV and the dd-MM-yyyy string str_ddmmyyyy that is sent on submit. Submit
 * checks connectivity, then sends an asynchronous request. The response either becomes an array
 * shown through Adapter_attendanceHistory, or shows a no-history card with the selected date.
 * Back, the back key and the up arrow all just finish the activity.
 */
package com.mivelor.skillinvillage;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.mivelor.skillinvillage.adapter.Adapter_attendanceHistory;
import com.mivelor.skillinvillage.model.Class_AttendHistoryResponse;
import com.mivelor.skillinvillage.model.Class_AttendanceHistory;
import com.mivelor.skillinvillage.model.DefaultResponse;
import com.mivelor.skillinvillage.model.ErrorUtils;
import com.mivelor.skillinvillage.remote.Class_ApiUtils;
import com.mivelor.skillinvillage.remote.Interface_userservice;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceHistory_Activity extends AppCompatActivity{

    Class_InternetDectector internetDectector;
    Boolean isInternetPresent = false;
    /**
     * Preference key under which the employee id is stored.
     */
    public static final String KeyValue_employeeid="KeyValue_employeeid";
    public static final String Key_syncId="Sync_ID";
    /**
     * Name of the private preferences file read in onCreate.
     */
    public static final String sharedpreferencebook_usercredential="sharedpreferencebook_usercredential";
    SharedPreferences sharedpreferencebook_usercredential_Obj;
    /**
     * Trimmed employee id, or an empty string when the key is missing; sent as the user parameter
     * of the history request.
     */
    String str_loginuserID;

    Button submit_bt;
    TextView startdate_TV,selecteddate_tv;
    ListView listview_attendancehistory;
    CardView nohistory_cardview;
    Adapter_attendanceHistory adapter_attendancehistory;

    Class_AttendanceHistory[] arryAttendancehistory;
    Class_AttendanceHistory Attendancehistory_obj;

    private Toolbar mTopToolbar;
    /**
     * Request date as dd-MM-yyyy, kept in step with startdate_TV by setcurrentdate and
     * setstartDate.
     */
    String str_ddmmyyyy="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_history);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Attendance History");

        submit_bt=findViewById(R.id.submit_bt);
        startdate_TV=findViewById(R.id.startdate_TV);
        listview_attendancehistory=findViewById(R.id.listview_attendancehistory);
        nohistory_cardview=findViewById(R.id.nohistory_cardview);
        selecteddate_tv=findViewById(R.id.selecteddate_tv);

        // MODE_PRIVATE keeps the preferences file readable only by this app.
        sharedpreferencebook_usercredential_Obj = getSharedPreferences(sharedpreferencebook_usercredential, Context.MODE_PRIVATE);
        str_loginuserID=sharedpreferencebook_usercredential_Obj.getString(KeyValue_employeeid,"").trim();

        // Sets both the shown date and the request date to today, so submitting without picking a
        // date asks for today.
        setcurrentdate();


        startdate_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens on the current date, not on the date picked before.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(AttendanceHistory_Activity.this,R.style.DialogTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year1, int month1, int dayOfMonth) {
                                // The picker's month index starts at 0, as Calendar's does, so it
                                // is passed on unchanged; index 2 becomes 03 in the dd-MM-yyyy
                                // string.
                                GregorianCalendar gCalendar = new GregorianCalendar(year1,month1,dayOfMonth);

                                DatePickerDialog datePickerDialog = new DatePickerDialog(AttendanceHistory_Activity.this, this, year1, month1, dayOfMonth);
                                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                                // Stores the picked day in both the label and the request string.
                                setstartDate(gCalendar);
                            }
                        }, mYear, mMonth, mDay);
                // The current time is the latest selectable date, so future days cannot be picked.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
                }
        });

        submit_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked again on each submit, so a connection that drops after
                // the screen opened is caught before sending.
                internetDectector = new Class_InternetDectector(AttendanceHistory_Activity.this);
                isInternetPresent = internetDectector.isConnectingToInternet();
                if (isInternetPresent) {
                    AsyncTask_attendancehistory();
                } else {
                    Toast.makeText(getApplicationContext(), "Kindly check the internet connection", Toast.LENGTH_SHORT).show();
                }


            }
        });

    }

    /**
     * Formats one calendar value two ways: in the device's medium style for display, and in a
     * fixed dd-MM-yyyy pattern for the request.
     */
    public void setstartDate(Calendar calendar)
    {
        DateFormat dateformat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        startdate_TV.setText(dateformat.format(calendar.getTime()));

        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy");
        str_ddmmyyyy = dateFormatter.format(calendar.getTime());
        Log.e("str_ddmmyyyy",str_ddmmyyyy);

    }

    /**
     * Same two formats as setstartDate, applied to the current moment.
     */
    public void setcurrentdate()
    {
        final Calendar c = Calendar.getInstance();
        DateFormat dateformat =DateFormat.getDateInstance(DateFormat.MEDIUM);
        startdate_TV.setText(dateformat.format(c.getTime()));

        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy");
        str_ddmmyyyy = dateFormatter.format(c.getTime());
    }

    /**
     * Sends the history request for the stored employee id and str_ddmmyyyy, keeping a
     * non-cancelable spinner open until a callback dismisses it.
     */
    private void AsyncTask_attendancehistory()
    {


        Call<Class_AttendHistoryResponse> call;
        Interface_userservice userService;

        userService = Class_ApiUtils.getUserService();
        call = userService.Get_attendancehistory(str_loginuserID, str_ddmmyyyy);

        // Logs the request built before it is enqueued.
        Log.e("ccpayementRequest", call.request().toString());

        final ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(AttendanceHistory_Activity.this);
        progressDoalog.setMessage("Loading....");
        progressDoalog.setTitle("Please wait....");
        // Not cancelable, so the user cannot dismiss the dialog and act on the screen while a
        // request is pending.
        progressDoalog.setCancelable(false);
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();

        // The try covers only the enqueue call; exceptions in the callbacks, which run later, are
        // not caught here.
        try {
            call.enqueue(new Callback<Class_AttendHistoryResponse>() {
                @Override
                public void onResponse(Call<Class_AttendHistoryResponse> call, retrofit2.Response<Class_AttendHistoryResponse> response) {

                    if (response.isSuccessful()) {
                        Class_AttendHistoryResponse editresponse = response.body();
                        // The whole parsed body is logged as JSON through Gson.
                        Log.e("TAG", "Editresponse: " + new Gson().toJson(editresponse));
                        // getStatus returns a Boolean object, compared here with equals(true). A
                        // false status or an empty list shows the no-history card for this date.
                        if (editresponse.getStatus().equals(true) && !editresponse.getLstAttendanceHistory().isEmpty()) {

                            // Array sized to the returned list; each record is copied field by
                            // field, and the lesson name is filled from the entry's subject-name
                            // getter.
                            arryAttendancehistory = new Class_AttendanceHistory[response.body().getLstAttendanceHistory().size()];
                            for (int i = 0; i < response.body().getLstAttendanceHistory().size(); i++) {

                                 Class_AttendanceHistory classattendancehistory_obj=new  Class_AttendanceHistory();
                                classattendancehistory_obj.setStr_levelname((response.body().getLstAttendanceHistory().get(i).getStr_levelname()));
                                classattendancehistory_obj.setStr_lessonname((response.body().getLstAttendanceHistory().get(i).getStr_subectname()));
                                classattendancehistory_obj.setStr_boyscount((response.body().getLstAttendanceHistory().get(i).getStr_boyscount()));
                                classattendancehistory_obj.setStr_girlscount((response.body().getLstAttendanceHistory().get(i).getStr_girlscount()));
                                classattendancehistory_obj.setStr_presentcount((response.body().getLstAttendanceHistory().get(i).getStr_presentcount()));
                                classattendancehistory_obj.setStr_absentcount((response.body().getLstAttendanceHistory().get(i).getStr_absentcount()));
                                classattendancehistory_obj.setStr_starttime(response.body().getLstAttendanceHistory().get(i).getStr_starttime());
                                classattendancehistory_obj.setStr_endtime((response.body().getLstAttendanceHistory().get(i).getStr_endtime()));
                                classattendancehistory_obj.setStr_updatedon((response.body().getLstAttendanceHistory().get(i).getStr_updatedon()));
                                classattendancehistory_obj.setStr_image((response.body().getLstAttendanceHistory().get(i).getStr_image()));
                                classattendancehistory_obj.setStr_updatedby((response.body().getLstAttendanceHistory().get(i).getStr_updatedby()));
                                classattendancehistory_obj.setStr_schedule_status((response.body().getLstAttendanceHistory().get(i).getStr_schedule_status()));


                                arryAttendancehistory[i] = classattendancehistory_obj;

                            }

                            // Shows the list and hides the no-history card, then binds a new
                            // adapter to the freshly filled array.
                            if (arryAttendancehistory.length > 0) {
                                nohistory_cardview.setVisibility(View.GONE);
                                listview_attendancehistory.setVisibility(View.VISIBLE);
                                adapter_attendancehistory = new Adapter_attendanceHistory(AttendanceHistory_Activity.this, arryAttendancehistory);
                                listview_attendancehistory.setAdapter(adapter_attendancehistory);
                            }
                        } else {
                            listview_attendancehistory.setVisibility(View.GONE);
                            nohistory_cardview.setVisibility(View.VISIBLE);
                            // The card repeats the date text that returned no records.
                            selecteddate_tv.setText(startdate_TV.getText().toString());
                        }


                        // The spinner is closed only after the list or the card has been updated.
                        progressDoalog.dismiss();

                    }
                    else  {
                        progressDoalog.dismiss();
                        // An unsuccessful HTTP response also switches to the no-history card,
                        // showing the chosen date.
                        listview_attendancehistory.setVisibility(View.GONE);
                        nohistory_cardview.setVisibility(View.VISIBLE);
                        selecteddate_tv.setText(startdate_TV.getText().toString());
                        // If parsing the error body or showing its message throws, the exception
                        // text is shown as a toast instead.
                        try{
                            DefaultResponse er = ErrorUtils.parseError(response);
                            Log.e("error message", er.getMsg());
                            Toast.makeText(AttendanceHistory_Activity.this, er.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        catch(Exception e)
                        {
                            Toast.makeText(AttendanceHistory_Activity.this, e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }

                }
                @Override
                public void onFailure(Call call, Throwable t) {
                    // No HTTP response was received; the spinner closes and the failure message is
                    // shown, leaving the views as they were.
                    progressDoalog.dismiss();
                    Log.e("TAG", "onFailure: " + t.toString());
                    Log.e("tag", "Error:" + t.getMessage());
                    Toast.makeText(AttendanceHistory_Activity.this,t.getMessage(), Toast.LENGTH_SHORT).show();

             }
            });
        } catch (Exception e) {
            String error = String.valueOf(e);
            Log.e("error", error);
            Toast.makeText(this, "Error : " + error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through onBackPressed, which finishes the activity; the
        // superclass handler still runs after it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onSupportNavigateUp() {

        // The up arrow acts like back and returns true to mark the navigation as handled.
        onBackPressed();
        return true;
    }
    @Override
    public void onBackPressed() {
            // Closes this activity without starting another, so the previous activity in the stack
            // is shown.
            finish();
    }
}
