/*
 * Lists the download summary rows fetched for the stored user id, one per document and level, with
 * download, total and pending counts, and offers a search box that filters them. onCreate checks
 * connectivity once, installs the search watcher and starts GetDocumentDownloadSummary, whose
 * async callback copies every row into a new list. The callback then binds a new DocCountAdapter,
 * sets the count label and keeps a separate snapshot for the filter. Up and back restart
 * Document_Home in a cleared task, and logout clears the stored user details.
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

import com.mivelor.skillinvillage.adapter.DocCountAdapter;
import com.mivelor.skillinvillage.model.Class_DOCList;
import com.mivelor.skillinvillage.model.Class_GetDocumentDownloadSummaryresponse;
import com.mivelor.skillinvillage.model.DefaultResponse;
import com.mivelor.skillinvillage.model.ErrorUtils;
import com.mivelor.skillinvillage.remote.Class_ApiUtils;
import com.mivelor.skillinvillage.remote.Interface_userservice;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_DocSummary extends AppCompatActivity {
    Interface_userservice userService1;
    Boolean isInternetPresent = false;
    Class_InternetDectector internetDectector;
    NonScrollListView listview_DocSummarylist;
    TextView doc_countlist_TV;
    EditText search_et;
    DocCountAdapter docCountAdapter;
    /**
     * Rebuilt on each successful response with one entry per server row, in server order, and used
     * as the adapter's list.
     */
    public ArrayList<Class_DOCList> DocSummaryArrayList = null;
    /**
     * Filled at every index, so unlike a filtered list it mirrors the response one to one; nothing
     * else in this class reads it.
     */
    Class_DOCList[] arrayObj_class_Get_Admin_Detailed_List;
    /**
     * A separate copy of the loaded rows, handed to the adapter's filter as the full source on
     * each search change.
     */
    private ArrayList<Class_DOCList> originalViewDocumentList = null;
    String str_userid = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_summary);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Documents Overview");

        internetDectector = new Class_InternetDectector(getApplicationContext());
        // get Internet status
        isInternetPresent = internetDectector.isConnectingToInternet();
        userService1 = Class_ApiUtils.getUserService();

        DocSummaryArrayList = new ArrayList<Class_DOCList>();
        originalViewDocumentList = new ArrayList<Class_DOCList>();
        // A placeholder adapter, so typing before the response arrives still has an adapter to
        // call; the watcher reads the field each time and so reaches the adapter built after
        // loading.
        docCountAdapter = new DocCountAdapter();

        str_userid = Class_SaveSharedPreference.getPREF_UserID(this);
        search_et = findViewById(R.id.etSearch);
        doc_countlist_TV = findViewById(R.id.doc_countlist_TV);
        listview_DocSummarylist = findViewById(R.id.listview_DocSummarylist);
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The query is lowercased with the default locale and always filtered against the
                // whole snapshot, so shortening the query brings rows back.
                String text = search_et.getText().toString().toLowerCase(Locale.getDefault());
                docCountAdapter.filter(text,originalViewDocumentList);

            }
        });
        if (isInternetPresent == true) {
            GetDocumentDownloadSummary();

        } else {
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Sends the summary request for the stored user id and fills the list view when Retrofit's
     * callback runs; nothing is bound by the time this method returns.
     */
    public  void GetDocumentDownloadSummary() {
        Call<Class_GetDocumentDownloadSummaryresponse> call = userService1.GetDocumentDownloadSummary(str_userid);

        final ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(Activity_DocSummary.this);
        progressDoalog.setTitle("Please wait....");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Shown before enqueue; each outcome in the callbacks dismisses it, so it never outlives
        // the request.
        progressDoalog.show();
        call.enqueue(new Callback<Class_GetDocumentDownloadSummaryresponse>() {

            @Override
            public void onResponse(Call<Class_GetDocumentDownloadSummaryresponse> call, Response<Class_GetDocumentDownloadSummaryresponse> response) {

                Log.e("Entered resp", "GetDocumentDownloadSummaryresponse");
                if (response.isSuccessful()) {
                    progressDoalog.dismiss();
                    Class_GetDocumentDownloadSummaryresponse docSummaryResponse = response.body();
                    // With a false status the spinner closes and the earlier list, label and
                    // snapshot stay as they were.
                    if (docSummaryResponse.getStatus()) {
                        int getdocSummaryListSize = response.body().getLstAccountSummary().size();
                        // No row is filtered out here. Worked example: 3 rows returned gives an
                        // array of length 3, a list of 3 and the label "Total Count : 3".
                        arrayObj_class_Get_Admin_Detailed_List = new Class_DOCList[getdocSummaryListSize];
                        DocSummaryArrayList = new ArrayList<Class_DOCList>();
                        for (int i = 0; i < getdocSummaryListSize; i++) {
                            Log.e("getdocSummaryList", String.valueOf(docSummaryResponse.getLstAccountSummary().get(i).getDocumentName()));

                            Class_DOCList innerClass_docSummary = new Class_DOCList();
                            innerClass_docSummary.setDocumentName(docSummaryResponse.getLstAccountSummary().get(i).getDocumentName());
                            innerClass_docSummary.setLevelName(docSummaryResponse.getLstAccountSummary().get(i).getLevelName());
                            innerClass_docSummary.setDownloadCount(docSummaryResponse.getLstAccountSummary().get(i).getDownloadCount());
                            innerClass_docSummary.setTotalCount(docSummaryResponse.getLstAccountSummary().get(i).getTotalCount());
                            innerClass_docSummary.setSandboxName(docSummaryResponse.getLstAccountSummary().get(i).getSandboxName());
                            innerClass_docSummary.setPendingCount(docSummaryResponse.getLstAccountSummary().get(i).getPendingCount());

                           arrayObj_class_Get_Admin_Detailed_List[i] = innerClass_docSummary;
                            DocSummaryArrayList.add(innerClass_docSummary);
                        }
                        // A new adapter replaces the placeholder, and the list view only shows it
                        // after setAdapter below.
                        docCountAdapter = new DocCountAdapter(Activity_DocSummary.this, DocSummaryArrayList);
                        doc_countlist_TV.setText("Total Count : " + DocSummaryArrayList.size());
                        // The snapshot is copied after the list is complete, so the search source
                        // matches what is displayed.
                        originalViewDocumentList = new ArrayList<Class_DOCList>();
                        originalViewDocumentList.addAll(DocSummaryArrayList);

                        if(DocSummaryArrayList!=null)
                        {
                            docCountAdapter.notifyDataSetChanged();
                            listview_DocSummarylist.setAdapter(docCountAdapter);

                        }

                    } else {
                        progressDoalog.dismiss();
                    }
                } else {

                    progressDoalog.dismiss();
                    Log.e("Entered resp else", "");
                    // On a non-2xx reply the parsed error message is only logged; the restart
                    // toast appears only when the body yields no message.
                    DefaultResponse error = ErrorUtils.parseError(response);
                    if (error.getMsg() != null) {
                        Log.e("error message", error.getMsg());
                    } else {
                        Toast.makeText(Activity_DocSummary.this, "Kindly restart your application", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Class_GetDocumentDownloadSummaryresponse> call, Throwable t) {
                // A failure closes the spinner and shows the error; the list keeps whatever it had.
                progressDoalog.dismiss();
                Toast.makeText(Activity_DocSummary.this, "WS:" + "Error:" + t.getMessage(), Toast.LENGTH_SHORT).show();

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
        // Home maps to 1 and logout to 2; any other item leaves flag at 0 and only reaches the
        // superclass.
        if (android.R.id.home == item.getItemId())
            flag = 1;
        if (R.id.logout_menu == item.getItemId())
            flag = 2;
        switch (flag) {

            case 1:
                Intent Back_Page = new Intent(getApplicationContext(), Document_Home.class);
                // The cleared task makes Document_Home the only activity left, so Back from there
                // does not come back to this summary.
                Back_Page.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(Back_Page);
                finish();
                break;

            // Asks for confirmation. "Yes" clears stored user details and opens MainActivity in a
            // cleared task.
            case 2:

                AlertDialog.Builder builder = new AlertDialog.Builder(Activity_DocSummary.this);
                // The dialog cannot be dismissed by back or an outside touch, which leaves "Yes"
                // and "No" as the only ways out.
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
                                Intent gotoMenu = new Intent(Activity_DocSummary.this, MainActivity.class);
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
                // The colours are applied in onShow because the dialog buttons exist only once it
                // is being shown.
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
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // The superclass's back handling runs first, then Document_Home is started in a cleared
        // task, matching the Up button.
        super.onBackPressed();
        Intent Back_Page = new Intent(getApplicationContext(), Document_Home.class);
        Back_Page.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                |Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(Back_Page);
        finish();
    }
}
