/*
 * Shows the per-institute rows for one document and level, which the caller passes as the
 * "docname" and "levelname" extras, taken from the web-service list fetched for the stored user
 * id. onCreate reads the extras, checks connectivity once, installs a search watcher and then
 * calls GetDocumentDownloadSummary, whose async callback keeps only the matching rows. The
 * callback swaps in a new adapter, sets the count label and keeps a separate snapshot that the
 * search watcher filters on every keystroke. Up and back both restart Activity_DocSummary in a
 * cleared task, and the menu logout clears the stored user details.
 */
package com.mivelor.skillinvillage;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mivelor.skillinvillage.adapter.Document_DetailedAdapter;
import com.mivelor.skillinvillage.model.Class_DownloadDetailedList;
import com.mivelor.skillinvillage.model.Class_GetDocumentDownloadDetailedresponse;
import com.mivelor.skillinvillage.model.DefaultResponse;
import com.mivelor.skillinvillage.model.ErrorUtils;
import com.mivelor.skillinvillage.remote.Class_ApiUtils;
import com.mivelor.skillinvillage.remote.Interface_userservice;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_DocListDetailed extends AppCompatActivity {
    Interface_userservice userService1;
    Boolean isInternetPresent = false;
    Class_InternetDectector internetDectector;
    NonScrollListView listview_DocDetailedlist;
    TextView doc_countlist_TV;
    EditText search_et;
    Document_DetailedAdapter institutewiseAdapter;
    /**
     * Replaced by a fresh list on each successful response; it holds only the matching rows and is
     * the list the displayed adapter is built on.
     */
    public ArrayList<Class_DownloadDetailedList> InstitutewiseArrayList = null;
    /**
     * Sized to the full response but filled only at the indices of matching rows, so the other
     * slots stay null; nothing else in this class reads it.
     */
    Class_DownloadDetailedList[] arrayObj_class_Get_Admin_Detailed_List;
    /**
     * Kept as its own list, separate from the one handed to the adapter, and passed to the
     * adapter's filter as the full source on each search change.
     */
    private ArrayList<Class_DownloadDetailedList> originalViewDocumentDetailedList = null;
    /**
     * Stays "" when no extras arrive, in which case only rows whose document name is exactly ""
     * can match.
     */
    String str_fetched_docname = "";
    String str_userid = "";
    String str_fetched_levelname = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doc_list_detailed);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Documents Overview");

        // The extras are read before the request is sent because the response callback compares
        // every row against these two names.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            str_fetched_docname = bundle.getString("docname");
            str_fetched_levelname = bundle.getString("levelname");
            Log.e("str_fetched_docname=",str_fetched_docname);
        }
        internetDectector = new Class_InternetDectector(getApplicationContext());
        // get Internet status
        isInternetPresent = internetDectector.isConnectingToInternet();
        userService1 = Class_ApiUtils.getUserService();

        InstitutewiseArrayList = new ArrayList<Class_DownloadDetailedList>();
        originalViewDocumentDetailedList = new ArrayList<Class_DownloadDetailedList>();
        // An empty placeholder adapter, so the search watcher has an object to call before any
        // data arrives; it reads the field on each call, so it reaches the adapter created later
        // in the callback.
        institutewiseAdapter = new Document_DetailedAdapter();

        str_userid = Class_SaveSharedPreference.getPREF_UserID(this);
        search_et = findViewById(R.id.etSearch);
        doc_countlist_TV = findViewById(R.id.doc_countlist_TV);
        listview_DocDetailedlist = findViewById(R.id.listview_DocDetailedlist);
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The text is lowercased with the default locale and filtered against the full
                // snapshot each time, so deleting characters widens the result again instead of
                // narrowing an earlier result further.
                String text = search_et.getText().toString().toLowerCase(Locale.getDefault());
                institutewiseAdapter.filter(text,originalViewDocumentDetailedList);

            }
        });
        if (isInternetPresent == true) {
            GetDocumentDownloadSummary();

        } else {
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Fetches the user's whole download list, keeps the rows for the selected document and level,
     * and binds them to the list view; the work finishes later on Retrofit's callback, not before
     * this method returns.
     */
    public  void GetDocumentDownloadSummary() {
        // The user id comes from shared preferences, so the server returns rows for every
        // document, and the selection by name happens on the client in onResponse.
        Call<Class_GetDocumentDownloadDetailedresponse> call = userService1.GetDocumentDownloadDetailed(str_userid);

        final ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(Activity_DocListDetailed.this);
        progressDoalog.setTitle("Please wait....");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The spinner is shown before enqueue, and every branch of both callbacks dismisses it,
        // whether the call succeeds, reports a false status, returns an error code or fails.
        progressDoalog.show();
        call.enqueue(new Callback<Class_GetDocumentDownloadDetailedresponse>() {

            @Override
            public void onResponse(Call<Class_GetDocumentDownloadDetailedresponse> call, Response<Class_GetDocumentDownloadDetailedresponse> response) {

                Log.e("Entered resp", "GetDocumentDownloadSummaryresponse");
                if (response.isSuccessful()) {
                    progressDoalog.dismiss();
                    Class_GetDocumentDownloadDetailedresponse docDetailedResponse = response.body();
                    // A false status only closes the spinner, so the list, count and snapshot keep
                    // whatever they held.
                    if (docDetailedResponse.getStatus()) {
                        int getdocSummaryListSize = response.body().getLstAccountSummary().size();
                        // Worked example: 5 rows come back and 2 match the selected names, so the
                        // array has length 5 with two slots set, the list holds 2 rows, and the
                        // label reads "Total Count : 2".
                        arrayObj_class_Get_Admin_Detailed_List = new Class_DownloadDetailedList[getdocSummaryListSize];
                        InstitutewiseArrayList = new ArrayList<Class_DownloadDetailedList>();
                        for (int i = 0; i < getdocSummaryListSize; i++) {
                            Log.e("getdocSummaryList", String.valueOf(docDetailedResponse.getLstAccountSummary().get(i).getInstituteName()));

                            Class_DownloadDetailedList innerClass_docDetailed = new Class_DownloadDetailedList();
                            innerClass_docDetailed.setDocumentName(docDetailedResponse.getLstAccountSummary().get(i).getDocumentName());
                            innerClass_docDetailed.setLevelName(docDetailedResponse.getLstAccountSummary().get(i).getLevelName());
                            innerClass_docDetailed.setSandboxName(docDetailedResponse.getLstAccountSummary().get(i).getSandboxName());
                            innerClass_docDetailed.setDocumentStatus(docDetailedResponse.getLstAccountSummary().get(i).getDocumentStatus());
                            innerClass_docDetailed.setDocumentName(docDetailedResponse.getLstAccountSummary().get(i).getDocumentName());
                            innerClass_docDetailed.setInstituteName(docDetailedResponse.getLstAccountSummary().get(i).getInstituteName());

                            // keep only entries for the selected document and level
                            if ((str_fetched_docname.equals(docDetailedResponse.getLstAccountSummary().get(i).getDocumentName()))&&(str_fetched_levelname.equals(docDetailedResponse.getLstAccountSummary().get(i).getLevelName()))) {
                            // Both names must match exactly and case-sensitively; a row without one
                            // does not match.
                            arrayObj_class_Get_Admin_Detailed_List[i] = innerClass_docDetailed;
                            InstitutewiseArrayList.add(innerClass_docDetailed);}
                        }
                        // A new adapter is built over the filtered list rather than updating the
                        // placeholder, which is why the watcher must read the field and not keep
                        // its own reference.
                        institutewiseAdapter = new Document_DetailedAdapter(Activity_DocListDetailed.this, InstitutewiseArrayList);
                        doc_countlist_TV.setText("Total Count : " + InstitutewiseArrayList.size());
                        // The snapshot is rebuilt only after the loop completes, so the search
                        // source holds exactly the rows now on screen.
                        originalViewDocumentDetailedList = new ArrayList<Class_DownloadDetailedList>();
                        originalViewDocumentDetailedList.addAll(InstitutewiseArrayList);

                        if(InstitutewiseArrayList!=null)
                        {
                            institutewiseAdapter.notifyDataSetChanged();
                            listview_DocDetailedlist.setAdapter(institutewiseAdapter);

                        }

                    } else {
                        progressDoalog.dismiss();
                    }
                } else {

                    progressDoalog.dismiss();
                    Log.e("Entered resp else", "");
                    // For a non-2xx reply the error body is parsed; a message, if present, is only
                    // logged, and the user sees the restart toast only when no message could be
                    // read.
                    DefaultResponse error = ErrorUtils.parseError(response);
                    if (error.getMsg() != null) {
                        Log.e("error message", error.getMsg());
                    } else {
                        Toast.makeText(Activity_DocListDetailed.this, "Kindly restart your application", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Class_GetDocumentDownloadDetailedresponse> call, Throwable t) {
                // Network failures close the spinner, show the error and leave the list as it was.
                progressDoalog.dismiss();
                Toast.makeText(Activity_DocListDetailed.this, "WS:" + "Error:" + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate option menu
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.schedule_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        int flag = 0;
        // Home maps to 1 and logout to 2; any other item keeps 0, skips the switch and goes
        // straight to the superclass.
        if (android.R.id.home == item.getItemId())
            flag = 1;
        if (R.id.logout_menu == item.getItemId())
            flag = 2;
        switch (flag) {

            case 1:
                Intent Back_Page = new Intent(getApplicationContext(), Activity_DocSummary.class);
                // NEW_TASK with CLEAR_TASK empties the current task, so the summary screen starts
                // fresh, and its onCreate fetches the summary again.
                Back_Page.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(Back_Page);
                finish();
                break;

            // Logout asks for confirmation. "Yes" blanks the stored user details and restarts at
            // MainActivity with the task cleared; "No" only closes the dialog.
            case 2:

                AlertDialog.Builder builder = new AlertDialog.Builder(Activity_DocListDetailed.this);
                // With cancelable off, the back key and touches outside the dialog do not close
                // it, so only the two buttons end it.
                builder.setCancelable(false);
                builder.setTitle(R.string.alert);
                builder.setMessage("Are you sure you want to Logout?");

                builder.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Class_SaveSharedPreference.setUserName(getApplicationContext(), "");
                                Class_SaveSharedPreference.setPREF_MENU_link(getApplicationContext(), "");
                                Class_SaveSharedPreference.setPrefFlagUsermanual(getApplicationContext(), "");
                                Class_SaveSharedPreference.setSupportEmail(getApplicationContext(), "");
                                Class_SaveSharedPreference.setUserMailID(getApplicationContext(), "");
                                Class_SaveSharedPreference.setSupportPhone(getApplicationContext(), "");
                                Intent gotoMenu = new Intent(Activity_DocListDetailed.this, MainActivity.class);
                                gotoMenu.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(gotoMenu);
                                finish();
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();

                            }
                        });

                final AlertDialog alert = builder.create();
                // The button colours are set in the show listener because the dialog's buttons are
                // only available once it is being shown.
                alert.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface arg0) {
                        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED);
                        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#004D40"));
                    }
                });

                alert.show();
                break;
        }
        // The superclass is still called after the home or logout handling, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // The default back handling runs first, and then the summary screen is started in a
        // cleared task, just as the Up button does.
        super.onBackPressed();
        Intent Back_Page = new Intent(getApplicationContext(), Activity_DocSummary.class);
        Back_Page.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                |Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(Back_Page);
        finish();
    }
}
