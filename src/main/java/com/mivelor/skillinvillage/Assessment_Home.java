/*
 * Acts as a menu screen for assessments: three tappable LinearLayouts open the create, summary
 * list and reports screens, and each tap also finishes this screen. The action bar's up arrow and
 * the Back key both restart Admin_HomePage in a cleared task. The schedule_menu logout item asks
 * for confirmation, then blanks stored user preferences and returns to MainActivity with the task
 * cleared.
 */
package com.mivelor.skillinvillage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class Assessment_Home extends AppCompatActivity {
    LinearLayout assessment_Summary_create_LL, assessment_Summary_list_LL, assessment_Summary_reports_LL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assessment__home);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Assessments Overview");

        assessment_Summary_create_LL = findViewById(R.id.assessment_Summary_create_LL);
        assessment_Summary_list_LL = findViewById(R.id.assessment_Summary_list_LL);
        assessment_Summary_reports_LL = findViewById(R.id.assessment_Summary_reports_LL);

        // Each tile starts its target screen and then calls finish(), so this instance leaves the
        // back stack and Back from the target does not return to it.
        assessment_Summary_create_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent In_assessment_Summary_create_LL = new Intent(Assessment_Home.this, Assessment_Create.class);
                startActivity(In_assessment_Summary_create_LL);
                finish();
            }
        });

        assessment_Summary_list_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent In_assessment_Summary_list_LL = new Intent(Assessment_Home.this, Assessment_SummaryList.class);
                startActivity(In_assessment_Summary_list_LL);
                finish();
            }
        });

        assessment_Summary_reports_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent In_assessment_Summary_reports_LL = new Intent(Assessment_Home.this, Assessment_Reports.class);
                startActivity(In_assessment_Summary_reports_LL);
                finish();
            }
        });
    }

    /**
     * Inflates schedule_menu into the action bar. onOptionsItemSelected below handles its
     * logout_menu item together with the home arrow enabled in onCreate.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.schedule_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The flag limits the switch below to the up arrow and the logout item. Any other id skips
        // it and only reaches the super call.
        boolean IsActionBarSelected = false;
        if (id == android.R.id.home)
            IsActionBarSelected = true;
        if (id == R.id.logout_menu)
            IsActionBarSelected = true;

        if (IsActionBarSelected) {
            switch (item.getItemId()) {

                case android.R.id.home:
                    Intent intent_three = new Intent(getApplicationContext(), Admin_HomePage.class);
                    // NEW_TASK combined with CLEAR_TASK drops every activity in the current task
                    // before Admin_HomePage starts, so Back from there cannot reach the assessment
                    // screens.
                    intent_three.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent_three);
                    finish();
                    break;
                case R.id.logout_menu:
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                    // The dialog is not cancelable, so Back or a tap outside cannot close it; only
                    // Yes or No can.
                    builder1.setCancelable(false);
                    builder1.setTitle(R.string.alert);
                    builder1.setMessage("Are you sure you want to Logout?");
                    final AlertDialog.Builder alert = builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Logout writes empty strings to six stored preference values rather
                            // than removing them. It then starts MainActivity in a cleared task so
                            // no signed-in screen stays on the back stack.
                            Class_SaveSharedPreference.setUserName(getApplicationContext(), "");
                            Class_SaveSharedPreference.setPREF_MENU_link(getApplicationContext(), "");
                            Class_SaveSharedPreference.setPrefFlagUsermanual(getApplicationContext(), "");
                            Class_SaveSharedPreference.setSupportEmail(getApplicationContext(), "");
                            Class_SaveSharedPreference.setUserMailID(getApplicationContext(), "");
                            Class_SaveSharedPreference.setSupportPhone(getApplicationContext(), "");
                            Intent intentLogout = new Intent(Assessment_Home.this, MainActivity.class);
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
                    // AlertDialog.getButton returns the buttons only once the dialog has been
                    // created and shown, so the colors are applied in onShow: red for No and the
                    // fixed hex color for Yes.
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
        // The super result is returned even for the two items handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity. The Intent then opens Admin_HomePage
        // in a cleared task, the same target as the up arrow.
        super.onBackPressed();
        Intent back_Intent = new Intent(getApplicationContext(), Admin_HomePage.class);
        back_Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(back_Intent);
        finish();
    }
}
