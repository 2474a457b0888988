/*
 * Shows the sandboxes stored for one academic year in the local SIV_DB SQLite database. onCreate
 * fills the year spinner from the Year table. Each spinner choice with an ID other than "0" reads
 * that year's Sandbox rows through Update_sandboxid_tospinner, which builds a fresh
 * SandboxAdapter, shows the row count and keeps a copy in originalViewSandboxList as the base for
 * the search box. The search watcher and that method both filter against the copy, so the current
 * query survives a change of year. The options menu goes back to Admin_HomePage or, after a
 * confirmation dialog, blanks stored preferences and returns to MainActivity.
 */
package com.mivelor.skillinvillage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mivelor.skillinvillage.adapter.SandboxAdapter;
import com.mivelor.skillinvillage.model.Academic;
import com.mivelor.skillinvillage.model.Class_Cluster;
import com.mivelor.skillinvillage.model.Class_Sandbox;
import com.mivelor.skillinvillage.model.Get_Admin_Detailed_List;
import com.mivelor.skillinvillage.remote.Class_ApiUtils;
import com.mivelor.skillinvillage.remote.Interface_userservice;

import java.util.ArrayList;
import java.util.Locale;

public class Activity_SandBox extends AppCompatActivity {
    Spinner year_SandboxPage_SP;
    TextView totalsandcount_TV;
    NonScrollListView listview_sandboxlist;
    SandboxAdapter sandboxAdapter;
    EditText search_et;
    LinearLayout search_LL;
    /**
     * Unfiltered copy of the selected year's sandboxes, rebuilt on each year load and passed with
     * every query to sandboxAdapter.filter as the full list to filter from.
     */
    private ArrayList<Class_Sandbox> originalViewSandboxList = null;
    Class_Sandbox Obj_Class_sandboxDetails;
    Academic Obj_Class_yearDetails;
    Class_Sandbox[] arrayObj_Class_sandboxDetails2;
    Academic[] arrayObj_Class_yearDetails2;
    Get_Admin_Detailed_List[] arrayObj_class_Get_Admin_Detailed_List;
    Class_InternetDectector internetDectector;
    Boolean isInternetPresent = false;
    Interface_userservice userService1;

    public ArrayList<Class_Cluster> ClusterArrayList;
    public ArrayList<Class_Sandbox> SandboxArrayList;
    public ArrayList<Class_Sandbox> SandboxArrayList2;

    int sel_sandboxsp = 0;
    /**
     * Last year spinner position seen by the listener; uploadfromDB_Yearlist reselects it when the
     * Year table still has that many rows.
     */
    int sel_yearsp = 0;
    /**
     * Academic ID of the selected year; "0" is treated as no year chosen, which hides the search
     * row and shows a zero count.
     */
    String sp_stracademic_ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sandbox);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Sandbox");
        // Connectivity is checked once, at creation; nothing else in this class assigns
        // isInternetPresent again.
        internetDectector = new Class_InternetDectector(getApplicationContext());
        isInternetPresent = internetDectector.isConnectingToInternet();

        userService1 = Class_ApiUtils.getUserService();

        SandboxArrayList = new ArrayList<>();
        // Placeholder adapter so the year listener and search watcher have an object to call
        // before any year's rows are loaded; Update_sandboxid_tospinner replaces it.
        sandboxAdapter = new SandboxAdapter();
        year_SandboxPage_SP = findViewById(R.id.year_SandboxPage_SP);
        totalsandcount_TV = findViewById(R.id.totalsandcount_TV);
        listview_sandboxlist  = findViewById(R.id.listview_sandboxlist);
        search_et = findViewById(R.id.etSearch);
        search_LL = findViewById(R.id.search_LL);

        //Year Spinner
        year_SandboxPage_SP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    // The spinner holds Academic objects, so the selected item is cast back to
                    // read its ID.
                    Obj_Class_yearDetails = (Academic) year_SandboxPage_SP.getSelectedItem();
                    sp_stracademic_ID = Obj_Class_yearDetails.getAcademicID();
                    Log.i("selected_academicName", " : " + year_SandboxPage_SP.getSelectedItem().toString());
                    int pos = year_SandboxPage_SP.getSelectedItemPosition();
                    // ID "0" means no year: the count reads zero, the search row is hidden and the
                    // list is emptied. Any other ID reloads the list from the database.
                    if (sp_stracademic_ID.equals("0")) {
                        totalsandcount_TV.setText("Total Count" + " : " + "0");
                        search_LL.setVisibility(View.GONE);
                        search_et.setVisibility(View.GONE);
                        SandboxArrayList.clear();
                    }else {
                        search_LL.setVisibility(View.VISIBLE);
                        search_et.setVisibility(View.VISIBLE);
                        Update_sandboxid_tospinner(sp_stracademic_ID);
                    }

                    // Only a real change of position is stored, so sel_yearsp tracks the latest
                    // choice for uploadfromDB_Yearlist to restore.
                    if (pos != sel_yearsp) {
                        sel_yearsp = pos;
                        sandboxAdapter.notifyDataSetChanged();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        //search text change listener
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The query is lowercased with the device locale before filtering.
                // originalViewSandboxList stays null until a year other than "Select" has been
                // loaded.
                String text = search_et.getText().toString().toLowerCase(Locale.getDefault());
                sandboxAdapter.filter(text, originalViewSandboxList);
            }
        });

        // The year list is loaded first so the spinner gets its adapter and selection;
        // uploadfromDB_Sandboxlist then reads every sandbox of all years into SandboxArrayList
        // without touching the adapter.
        uploadfromDB_Yearlist();
        uploadfromDB_Sandboxlist();

        // sp_stracademic_ID still holds its initial empty string unless the year listener has
        // already run, and an empty string is not "0", so in that case the search row is shown.
        if (sp_stracademic_ID.equals("0")) {
            totalsandcount_TV.setText("Total Count" + " : " + "0");
            search_et.setVisibility(View.GONE);
            search_LL.setVisibility(View.GONE);
        } else {
            search_et.setVisibility(View.VISIBLE);
            search_LL.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads every distinct Year row into arrayObj_Class_yearDetails2 as Academic objects and, when
     * there is at least one, binds them to the year spinner. The table is created if absent, so a
     * fresh database gives an empty spinner instead of an SQL error.
     */
    public void uploadfromDB_Yearlist() {
        int index =0;
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Year(YearID VARCHAR,YearName VARCHAR);");
        Cursor cursor = db.rawQuery("SELECT DISTINCT * FROM Year",null);
        int rowcount = cursor.getCount();
        Log.d("cursor count",Integer.toString(rowcount));
        // Array sized from the cursor count; index moves on only after a row has been stored, so a
        // row whose read throws is skipped.
        arrayObj_Class_yearDetails2 = new Academic[rowcount];

        if (cursor.moveToFirst()) {
            do {
                try{
                    Academic innerObj_Class_yearList = new Academic();

                    // Read columns data
                    String YearID= (cursor.getString(cursor.getColumnIndex("YearID")));
                    String YearName = cursor.getString(cursor.getColumnIndex("YearName"));

                    innerObj_Class_yearList.setAcademicID(YearID);
                    innerObj_Class_yearList.setAcademicName(YearName);

                    arrayObj_Class_yearDetails2[index] = innerObj_Class_yearList;
                    Log.e("tag", "innerObj_Class_yearList" + innerObj_Class_yearList);
                    Log.e("tag", "arrayObj_Class_yearDetails2" + arrayObj_Class_yearDetails2[index]);

                    index++;
                }catch (Exception e){
                    e.printStackTrace();
                }
            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        if (rowcount >0) {
            // ArrayAdapter shows each Academic through its toString, using the same layout for the
            // closed spinner and its dropdown.
            ArrayAdapter adapter_year = new ArrayAdapter(getApplicationContext(), R.layout.spinnercenterstyle, arrayObj_Class_yearDetails2);
            adapter_year.setDropDownViewResource(R.layout.spinnercenterstyle);
            year_SandboxPage_SP.setAdapter(adapter_year);

            // Restores the remembered position only when it still exists; with sel_yearsp 3 and
            // only 2 rows, the spinner keeps its default first item.
            if (rowcount > sel_yearsp) {
                year_SandboxPage_SP.setSelection(sel_yearsp);
            }
        }
    }

    /**
     * Loads the Sandbox rows whose AcademicID equals acid into a new SandboxArrayList and
     * arrayObj_Class_sandboxDetails2. It then rebinds the list view, updates the total count and
     * reapplies the current search. The year listener calls it for every ID other than "0".
     */
    public void Update_sandboxid_tospinner(String acid) {
        int index =0;
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Sandbox(SandboxName VARCHAR,SandboxID VARCHAR,AcademicID VARCHAR);");
        // The ID is bound as a query argument, not joined into the SQL text; DISTINCT drops rows
        // that repeat in all three columns.
        Cursor cursor = db.rawQuery("SELECT DISTINCT * from Sandbox WHERE AcademicID=?", new String[]{String.valueOf(acid)});
        final int rowcount = cursor.getCount();
        Log.d("cursor year",Integer.toString(rowcount));
        arrayObj_Class_sandboxDetails2 = new Class_Sandbox[rowcount];
        // A new list replaces the old one, so the adapter built below shares no list object with
        // the previous year's adapter.
        SandboxArrayList = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                try{
                    Class_Sandbox innerObj_Class_sandboxList = new Class_Sandbox();

                    // Read columns data
                    String SandboxID = (cursor.getString(cursor.getColumnIndex("SandboxID")));
                    String SandboxName = cursor.getString(cursor.getColumnIndex("SandboxName"));
                    String AcademicID = cursor.getString(cursor.getColumnIndex("AcademicID"));

                    innerObj_Class_sandboxList.setSandboxID(SandboxID);
                    innerObj_Class_sandboxList.setSandboxName(SandboxName);
                    innerObj_Class_sandboxList.setAcademicID(AcademicID);

                    arrayObj_Class_sandboxDetails2[index] = innerObj_Class_sandboxList;
                    Log.e("tag", "innerObj_Class_yearList" + innerObj_Class_sandboxList);
                    Log.e("tag", "arrayObj_Class_yearDetails2" + arrayObj_Class_sandboxDetails2[index]);

                    SandboxArrayList.add(innerObj_Class_sandboxList);

                    index++;
                }catch (Exception e){
                    e.printStackTrace();
                }
            }while (cursor.moveToNext());
        }
        // Cursor and database are closed before the views are touched; each method here opens its
        // own connection.
        cursor.close();
        db.close();

        // A new adapter is built for each year, even one with no rows, so nothing of the previous
        // year stays; it has to be attached to the list view again.
        sandboxAdapter = new SandboxAdapter(this, SandboxArrayList);
        // The count is set from the unfiltered list before filtering, and the search watcher never
        // updates it, so it stays the year's full total while a query narrows the rows.
        totalsandcount_TV.setText("Total Count" + " : " + SandboxArrayList.size());
        originalViewSandboxList = new ArrayList<Class_Sandbox>();
        originalViewSandboxList.addAll(SandboxArrayList);
        if (SandboxArrayList != null) {
            sandboxAdapter.notifyDataSetChanged();
            listview_sandboxlist.setAdapter(sandboxAdapter);
            // The search text still in the box applies to the new list too.
            sandboxAdapter.filter(search_et.getText().toString().toLowerCase(Locale.getDefault()), originalViewSandboxList);
        }
    }

    /**
     * Reads every distinct Sandbox row, of all years, into SandboxArrayList and
     * arrayObj_Class_sandboxDetails2. Unlike Update_sandboxid_tospinner, it binds no adapter and
     * changes no view.
     */
    public void uploadfromDB_Sandboxlist() {
        int index =0;
        SQLiteDatabase db = openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Sandbox(SandboxName VARCHAR,SandboxID VARCHAR,AcademicID VARCHAR);");
        Cursor cursor = db.rawQuery("SELECT DISTINCT * FROM Sandbox",null);
        final int rowcount = cursor.getCount();
        Log.e("one sandboxcount",Integer.toString(rowcount));
        arrayObj_Class_sandboxDetails2 = new Class_Sandbox[rowcount];
        SandboxArrayList = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                Class_Sandbox innerObj_Class_sandboxList = new Class_Sandbox();

                // Read columns data
                String SandboxID= (cursor.getString(cursor.getColumnIndex("SandboxID")));
                String SandboxName = cursor.getString(cursor.getColumnIndex("SandboxName"));
                String AcademicID = cursor.getString(cursor.getColumnIndex("AcademicID"));

                innerObj_Class_sandboxList.setSandboxID(SandboxID);
                innerObj_Class_sandboxList.setSandboxName(SandboxName);
                innerObj_Class_sandboxList.setAcademicID(AcademicID);
                Log.e("one SandboxID",(cursor.getString(cursor.getColumnIndex("SandboxID"))));
                Log.e("one SandboxName",(cursor.getString(cursor.getColumnIndex("SandboxName"))));
                arrayObj_Class_sandboxDetails2[index] = innerObj_Class_sandboxList;
                SandboxArrayList.add(innerObj_Class_sandboxList);

                index++;
            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.schedule_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Item IDs are first mapped to 1 (home arrow) or 2 (logout); any other item keeps 0,
        // matches no case and goes straight to the superclass.
        int i = 0;

        if (android.R.id.home == item.getItemId()) {
            i = 1;
        }

        if (R.id.logout_menu == item.getItemId()) {
            i = 2;
        }

        switch (i) {
            //back arrow
            case 1:
                Intent Back_Page = new Intent(getApplicationContext(), Admin_HomePage.class);
                // NEW_TASK with CLEAR_TASK empties the task so Admin_HomePage becomes its only
                // activity, and finish ends this one as well.
                Back_Page.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(Back_Page);
                finish();
                break;

            //logout
            case 2:

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                // Not cancelable, so the dialog closes only through Yes or No.
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setTitle(R.string.alert);
                alertDialogBuilder.setMessage("Are you sure you want to Logout?");
                alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Yes blanks the six stored preference values below before starting
                        // MainActivity in a cleared task.
                        Class_SaveSharedPreference.setUserName(getApplicationContext(), "");
                        Class_SaveSharedPreference.setPREF_MENU_link(getApplicationContext(), "");
                        Class_SaveSharedPreference.setPrefFlagUsermanual(getApplicationContext(), "");
                        Class_SaveSharedPreference.setSupportEmail(getApplicationContext(), "");
                        Class_SaveSharedPreference.setUserMailID(getApplicationContext(), "");
                        Class_SaveSharedPreference.setSupportPhone(getApplicationContext(), "");
                        Intent ii = new Intent(Activity_SandBox.this, MainActivity.class);
                        ii.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(ii);
                        finish();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                // Showing Alert Message
                final AlertDialog exitAlert = alertDialogBuilder.create();

                // Buttons are recoloured in the show listener because AlertDialog only returns its
                // buttons once the dialog has been shown.
                exitAlert.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        exitAlert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED);
                        exitAlert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#004D40"));
                    }
                });
                exitAlert.show();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed ends this activity; the intent below then replaces the whole task
        // with Admin_HomePage, as the home arrow does.
        super.onBackPressed();

        Intent Back_Page = new Intent(getApplicationContext(), Admin_HomePage.class);
        Back_Page.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(Back_Page);
        finish();
    }
}
