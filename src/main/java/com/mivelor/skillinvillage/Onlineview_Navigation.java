/*
 * The two tiles treat this menu differently. The attendance tile leaves it in the stack, while the
 * documents tile finishes it. Up and Back both end in onBackPressed, which starts Admin_HomePage
 * in a cleared task.
 */
package com.mivelor.skillinvillage;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Menu screen of the online view (Cluster Head and Cluster Trainer): the employee's own attendance
 * history and documents. Up and Back return to Admin_HomePage.
 */
public class Onlineview_Navigation extends AppCompatActivity {
    /**
     * Tile views found once after setContentView and used only to attach the listeners.
     */
    LinearLayout attendancehistory_LL, docview_LL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onlineview_navigation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Online View");
        attendancehistory_LL = findViewById(R.id.attendancehistory_LL);
        docview_LL = findViewById(R.id.docview_LL);
        // AttendanceHistory_Activity's Back only finishes it, so this menu stays underneath.
        attendancehistory_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Onlineview_Navigation.this, AttendanceHistory_Activity.class));
            }
        });
        // The document screens start their way back here themselves.
        docview_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Onlineview_Navigation.this, DocView_MainActivity.class));
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is handled the same way as Back, and returning true stops the event from going
        // further.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent home = new Intent(getApplicationContext(), Admin_HomePage.class);
        // CLEAR_TASK, which needs NEW_TASK, empties the task first, so the attendance screen and
        // this menu are both gone once the home page shows.
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(home);
        finish();
    }
}
