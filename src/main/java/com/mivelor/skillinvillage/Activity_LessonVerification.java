/*
 * Reads four string extras from the starting intent and copies each, unchanged, into its own text
 * view; there is no other logic or navigation.
 */
package com.mivelor.skillinvillage;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the document that a card's view icon opened it for: its ID, status, topic level and type.
 */
public class Activity_LessonVerification extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below. An extra the sender left out comes back
        // null, and the text view then shows empty text.
        setContentView(R.layout.activity_lesson_verification);
        ((TextView) findViewById(R.id.doc_id_tv)).setText(getIntent().getStringExtra("doc_ID"));
        ((TextView) findViewById(R.id.doc_status_tv)).setText(getIntent().getStringExtra("doc_status"));
        ((TextView) findViewById(R.id.doc_topiclevelid_tv)).setText(getIntent().getStringExtra("doc_topiclevelid"));
        ((TextView) findViewById(R.id.doc_type_tv)).setText(getIntent().getStringExtra("doc_type"));
    }
}
