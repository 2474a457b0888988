/*
 * onCreate sets the title, enables Up and wires the single tile. Up is routed to onBackPressed,
 * which restarts Admin_HomePage in a cleared task, so nothing else left in the stack survives.
 */
package com.mivelor.skillinvillage;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Menu screen for documents. Its one tile opens Activity_DocSummary and closes this one; that
 * screen routes back here itself. Up and Back lead to Admin_HomePage.
 */
public class Document_Home extends AppCompatActivity {
    /**
     * Looked up after setContentView; the only view this screen touches.
     */
    LinearLayout doc_Summary_list_LL;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.document_home);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Documents Overview");
        doc_Summary_list_LL = findViewById(R.id.doc_Summary_list_LL);
        doc_Summary_list_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent summary = new Intent(Document_Home.this,Activity_DocSummary.class);
                startActivity(summary);
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate arrives with this id. Sending it to onBackPressed makes
        // it identical to Back, and returning true stops further handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent home = new Intent(getApplicationContext(), Admin_HomePage.class);
        // CLEAR_TASK needs NEW_TASK to take effect. Together they empty the task, so Back from the
        // home page cannot return here.
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(home);
        finish();
    }
}
