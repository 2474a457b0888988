/*
 * Shows two tiles, one for the summary list and one for reports, and wires them in onCreate. Each
 * tile starts its screen and then finishes this one. The Up arrow and the Back key both go through
 * onBackPressed, which starts Admin_HomePage as the root of a fresh task instead of popping the
 * stack.
 */
package com.mivelor.skillinvillage;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Menu screen for accounts. Each tile opens one accounts screen and closes this one, and those
 * screens are expected to route back here themselves.
 */
public class Accounts_Home extends AppCompatActivity {
    /**
     * Tile views looked up once in onCreate, after the layout is set, and used only to attach the
     * click listeners.
     */
    LinearLayout accounts_Summary_list_LL,accounts_Summary_reports_LL;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accounts_home);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Accounts Overview");
        accounts_Summary_list_LL = findViewById(R.id.accounts_Summary_list_LL);
        accounts_Summary_reports_LL = findViewById(R.id.accounts_Summary_reports_LL);
        // finish() removes this menu from the stack. Back from the opened screen does not return
        // here unless that screen starts this activity again.
        accounts_Summary_list_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent summary = new Intent(Accounts_Home.this,AccountSummary.class);
                startActivity(summary);
                finish();
            }
        });
        accounts_Summary_reports_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent reports = new Intent(Accounts_Home.this,Account_Reports.class);
                startActivity(reports);
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the Up arrow enabled in onCreate. Returning true marks it handled,
        // so Up behaves exactly like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent home = new Intent(getApplicationContext(), Admin_HomePage.class);
        // NEW_TASK together with CLEAR_TASK discards every activity in the task before
        // Admin_HomePage starts, so Back from the home page cannot reach this menu or anything
        // opened before it.
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(home);
        finish();
    }
}
