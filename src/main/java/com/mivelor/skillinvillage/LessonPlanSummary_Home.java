/*
 * Two tiles, list and reports, open LPSummary and LessonPlan_Reports. Each finishes this menu
 * after starting its screen, so the menu leaves the stack. Up and Back both end in onBackPressed,
 * which restarts the home page in a cleared task.
 */
package com.mivelor.skillinvillage;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Menu screen for lesson plans, opened from the home screen. Each tile opens one lesson-plan
 * screen and closes this one; those screens route back here themselves.
 */
public class LessonPlanSummary_Home extends AppCompatActivity {
    /**
     * Looked up once after setContentView; they are only used to attach the listeners.
     */
    LinearLayout lessonplan_Summary_list_LL,lessonplan_Summary_reports_LL;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lessonplan_summary_home);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Lesson Plan Overview");
        lessonplan_Summary_list_LL = findViewById(R.id.lessonplan_Summary_list_LL);
        lessonplan_Summary_reports_LL = findViewById(R.id.lessonplan_Summary_reports_LL);
        lessonplan_Summary_list_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent summary = new Intent(LessonPlanSummary_Home.this,LPSummary.class);
                startActivity(summary);
                finish();
            }
        });
        lessonplan_Summary_reports_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent summary = new Intent(LessonPlanSummary_Home.this,LessonPlan_Reports.class);
                startActivity(summary);
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate is routed to onBackPressed, so both leave by the same
        // path, and returning true consumes the event.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent home = new Intent(getApplicationContext(), Admin_HomePage.class);
        // NEW_TASK with CLEAR_TASK discards the whole task before the home page starts, so neither
        // this menu nor any lesson-plan screen can be reached again with Back.
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(home);
        finish();
    }
}
