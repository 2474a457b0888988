/*
 * Hosts a tabbed ViewPager whose pages come from Adapter_miscellaneous, with the tab strip styled
 * by tabselect. The home arrow and the back key both start DocView_MainActivity and finish this
 * activity.
 */
package com.mivelor.skillinvillage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.mivelor.skillinvillage.adapter.Adapter_miscellaneous;
import com.google.android.material.tabs.TabLayout;

public class Activity_miscellaneous extends AppCompatActivity {
    private Context context;
    TabLayout tabs;
    String str_loginuserID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_miscellaneous);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Miscellanous");

        SharedPreferences sharedPref = getSharedPreferences("user", MODE_PRIVATE);
        // The login user ID is read once here; "nothing" is returned when no ID has been saved.
        str_loginuserID = sharedPref.getString("login_userid", "nothing");

        Adapter_miscellaneous adapter = new Adapter_miscellaneous(this, getSupportFragmentManager());

        ViewPager vp = findViewById(R.id.view_pager); //vp - ViewPager
        vp.setAdapter(adapter);

        tabs = findViewById(R.id.tabs);
        tabselect(vp);

    }

    public void tabselect(ViewPager vp) {
        // setupWithViewPager makes one tab per adapter page and keeps tab selection and page
        // swipes in step.
        tabs.setupWithViewPager(vp);
        tabs.setSelectedTabIndicatorColor(Color.parseColor("#5A492A"));
        // Indicator height is 5 dp converted to pixels: at density 2.0 that is 10 px, and the cast
        // drops any fraction.
        tabs.setSelectedTabIndicatorHeight((int) (5 * getResources().getDisplayMetrics().density));
        // The first colour is for unselected tab text, the second for the selected tab.
        tabs.setTabTextColors(Color.parseColor("#5A492A"), Color.parseColor("#7A401B"));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // No intent flags are set here, unlike the home arrow in Activity_SandBox, so the
                // back stack is not cleared.
                Intent Back_Page = new Intent(this, DocView_MainActivity.class);
                startActivity(Back_Page);
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent Back_Page = new Intent(this, DocView_MainActivity.class);
        startActivity(Back_Page);
        finish();
    }
}
