/*
 * Shows a three-option attendance menu whose tappable areas open the create form, the summary list
 * or the reports screen. Each option then finishes this screen. The action-bar up arrow and the
 * system back button both restart Admin_HomePage as the root of a fresh task. The logout menu item
 * opens a confirmation dialog. Choosing "Yes" blanks the stored preference values and restarts at
 * MainActivity in a cleared task.
 */
package com.mivelor.skillinvillage;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class AttendanceSummary_Home extends AppCompatActivity {
    /**
     * These are the three tappable layouts, found in onCreate, each wired to launch a different
     * activity.
     */
    LinearLayout attendance_Summary_create_LL,attendance_Summary_list_LL,attendance_Summary_reports_LL;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance_summary_home);
        // Turning on the up arrow makes taps on it arrive in onOptionsItemSelected with the id
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Attendance Overview");
        attendance_Summary_create_LL = findViewById(R.id.attendance_Summary_create_LL);
        attendance_Summary_list_LL = findViewById(R.id.attendance_Summary_list_LL);
        attendance_Summary_reports_LL = findViewById(R.id.attendance_Summary_reports_LL);
        attendance_Summary_create_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After startActivity, finish removes this menu from the back stack, so leaving
                // the create screen does not return here by the stack alone.
                Intent summary = new Intent(AttendanceSummary_Home.this,AttendanceSummary_Create.class);
                startActivity(summary);
                finish();
            }
        });
        attendance_Summary_list_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent summary = new Intent(AttendanceSummary_Home.this,Attendance_SummaryList.class);
                startActivity(summary);
                finish();
            }
        });
        attendance_Summary_reports_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent summary = new Intent(AttendanceSummary_Home.this,Attendance_Reports.class);
                startActivity(summary);
                finish();
            }
        });
    }
    /**
     * schedule_menu supplies the logout_menu item that onOptionsItemSelected checks for.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.schedule_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Both flags are computed up front from the item id, and at most one can be true, so the
        // if/else runs no branch for any other item.
        boolean back = android.R.id.home == item.getItemId();
        boolean prefMenus = R.id.logout_menu == item.getItemId();


        if(back) {
            Intent schedule = new Intent(getApplicationContext(),Admin_HomePage.class);
            // NEW_TASK together with CLEAR_TASK removes every activity in the task before
            // Admin_HomePage starts, so it becomes the only screen and back from there leaves the
            // task.
            schedule.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(schedule);
            finish();
        }

        else   if(prefMenus) {
            final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            // Because the dialog is not cancelable, tapping outside it or pressing back does not
            // dismiss it. Only "Yes" or "No" closes it.
            builder.setCancelable(false);
            builder.setTitle(R.string.alert);
            builder.setMessage("Are you sure you want to Logout?");
            builder.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // "Yes" overwrites six stored preference values before MainActivity
                            // starts, so the next screen reads them already replaced.
                            Class_SaveSharedPreference.setUserName(getApplicationContext(), "");
                            Class_SaveSharedPreference.setPREF_MENU_link(getApplicationContext(), "");
                            Class_SaveSharedPreference.setPrefFlagUsermanual(getApplicationContext(), "");
                            Class_SaveSharedPreference.setSupportEmail(getApplicationContext(), "");
                            Class_SaveSharedPreference.setUserMailID(getApplicationContext(), "");
                            Class_SaveSharedPreference.setSupportPhone(getApplicationContext(), "");

                            Intent welcome = new Intent(AttendanceSummary_Home.this, MainActivity.class);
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
            // Dialog buttons exist only after the dialog is shown, so their text colours are set
            // in the OnShowListener rather than right after create.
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

        // The superclass result is returned for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // The superclass call finishes this activity first, then Admin_HomePage is started in a
        // cleared task, as with the up arrow.
        super.onBackPressed();
        Intent schedule = new Intent(getApplicationContext(),Admin_HomePage.class);
        schedule.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(schedule);
        finish(); // finish activity
    }
}
