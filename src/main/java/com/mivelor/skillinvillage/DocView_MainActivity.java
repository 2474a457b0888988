/*
 * onCreate wires a single tile that opens Activity_miscellaneous and finishes this screen, so only
 * the document screen stays on the stack. Up and Back share onBackPressed, which starts
 * Onlineview_Navigation normally, without clearing the task.
 */
package com.mivelor.skillinvillage;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Menu screen of the employee's documents. Activity_miscellaneous returns here by starting it
 * again. Up and Back return to Onlineview_Navigation.
 */
public class DocView_MainActivity extends AppCompatActivity {
    LinearLayout miscellaneous_LL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.docview_main);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Documents");
        miscellaneous_LL = findViewById(R.id.miscellaneous_LL);
        miscellaneous_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DocView_MainActivity.this, Activity_miscellaneous.class));
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is routed to onBackPressed so that both paths lead to the same screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // No flags are set. Onlineview_Navigation finished itself when it opened this menu, so
        // this starts a new instance of it.
        startActivity(new Intent(this, Onlineview_Navigation.class));
        finish();
    }
}
