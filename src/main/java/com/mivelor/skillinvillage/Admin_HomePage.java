/*
 * Home screen for an administrator-type user: it shows summary counts, opens the related list and
 * summary screens, and rebuilds local lookup tables from the server. onCreate reads the saved user
 * id, name and role, wires each tile to its screen, and empties the Year, Sandbox, Cluster,
 * Institute and Level tables in the SIV_DB SQLite database. It then starts two Retrofit requests
 * keyed by the user id: the summary request fills the count tiles, and the detailed request
 * refills those five tables, each list headed by a 'Select' row. When online, it also posts device
 * details with the Firebase messaging token and checks whether a newer app version exists. The
 * options menu offers logout, which clears the saved credentials and restarts at MainActivity.
 */
package com.mivelor.skillinvillage;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.mivelor.skillinvillage.model.Academic;
import com.mivelor.skillinvillage.model.Class_Cluster;
import com.mivelor.skillinvillage.model.Class_Get_Admin_DetailedResponse;
import com.mivelor.skillinvillage.model.Class_Get_Admin_SummaryResponse;
import com.mivelor.skillinvillage.model.Class_Get_Admin_SummaryResponseList;
import com.mivelor.skillinvillage.model.Class_Institute;
import com.mivelor.skillinvillage.model.Class_Level;
import com.mivelor.skillinvillage.model.Class_Sandbox;
import com.mivelor.skillinvillage.model.Class_devicedetails;
import com.mivelor.skillinvillage.model.DefaultResponse;
import com.mivelor.skillinvillage.model.ErrorUtils;
import com.mivelor.skillinvillage.model.GetAppVersion;
import com.mivelor.skillinvillage.model.GetAppVersionList;
import com.mivelor.skillinvillage.model.Get_Admin_Detailed_List;
import com.mivelor.skillinvillage.remote.Class_ApiUtils;
import com.mivelor.skillinvillage.remote.Interface_userservice;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both the back key and the Up item send the user to the device home screen instead of an earlier
 * screen in the app, so this activity works as the app's top-level screen.
 */
public class Admin_HomePage extends AppCompatActivity {
    /**
     * Retrofit service taken from Class_ApiUtils in onCreate; every network method here uses it,
     * so it must be set before any of them runs.
     */
    Interface_userservice userService1;
    /**
     * Screen size in pixels, reset and filled by Add_setGCM1 and sent as strings in the
     * device-details request.
     */
    int Measuredwidth = 0;
    int Measuredheight = 0;
    int update_flage = 0;
    /**
     * User identity read from saved preferences in onCreate; str_userid is the key for both admin
     * requests and the device-details post, and Employee_Role decides whether the online-view tile
     * is shown.
     */
    String str_userrole = "", str_userid, str_username = "", str_isuser_loggedfromgoogle, str_isuser_changepin, str_isuser_setpin, Employee_Role = "";
    String mobileNumber, simOperatorName, deviceModelName, deviceUSER, devicePRODUCT, deviceHARDWARE, deviceBRAND;
    String myVersion, tmDevice, tmSerial, androidId, deviceId, sdkver;
    int sdkVersion;
    TelephonyManager tm1 = null;
    /**
     * Rebuilt from scratch by each successful detailed response, one element per entry of the
     * server list.
     */
    Get_Admin_Detailed_List[] arrayObj_class_Get_Admin_Detailed_List;
    /**
     * Rebuilt by each successful summary response, one element per summary entry.
     */
    Class_Get_Admin_SummaryResponseList[] arrayObj_class_Get_Admin_SummaryResponseList;
    SharedPreferences sharedpreference_usercredential_Obj;
    /**
     * Connectivity as sampled in onCreate; the online-view tile overwrites it with a fresh sample
     * on each click.
     */
    Boolean isInternetPresent = false;
    Class_InternetDectector internetDectector;
    LinearLayout sand_LL, clust_LL, inst_LL, students_LL, Boys_LL, girls_LL, drop_LL, onlineview_LL, admission_Summary_LL,
            attendance_Summary_LL, LP_Summary_LL, assessment_Summary_LL, accounts_Summary_LL, doc_Summary_LL, scheduler_clusterhead_ll;
    TextView dislay_UserName_TV, designation_TV, sandcount_TV, clustercount_TV, instcount_TV, stucount_TV, boyscount_TV,
            girlscount_TV, dropoutcount_TV, feecount_TV, Applicantcount_TV, Admissioncount_TV;
    /**
     * Name of the preferences file that holds the employee role under the key
     * "KeyValue_employeeRoleName".
     */
    public static final String sharedpreferencebook_usercredential = "sharedpreferencebook_usercredential";
    public static int REQUEST_PERMISSIONS = 2;
    boolean boolean_permission;
    String sandcount_str, clustercount_str, instcount_str, stucount_str, boyscount_str, girlscount_str, dropoutcount_str,
            Applicantcount_str, Admissioncount_str, feecount_str;
    /**
     * Request code passed with both READ_PHONE_STATE permission requests made by this activity.
     */
    private final static int CONST_ID = 1;
    /**
     * Installed versionCode as a string, taken from PackageManager in onCreate; it is sent as
     * AppVersion with the device details and parsed as an int for the version comparison.
     */
    private String versioncode;
    /**
     * Initial value of the registration id; Add_setGCM1 replaces it with the messaging token only
     * when the token fetch succeeds, otherwise this value is what gets posted.
     */
    String regId = "dfagriXZ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_home);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setTitle("Skill In Village");

        // Sampled once here; the result decides at the end of onCreate whether device registration
        // and the version check run.
        internetDectector = new Class_InternetDectector(getApplicationContext());
        isInternetPresent = internetDectector.isConnectingToInternet();
        userService1 = Class_ApiUtils.getUserService();

        // On NameNotFoundException the stack trace is printed and versioncode stays null.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versioncode = String.valueOf(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The request is asynchronous, so the user's answer comes after onCreate has already
        // called Add_setGCM1; without an earlier grant that method returns at its first permission
        // check and no device details are posted on this launch.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, CONST_ID);
        }

        sharedpreference_usercredential_Obj = getSharedPreferences(sharedpreferencebook_usercredential, Context.MODE_PRIVATE);

        // These values are written at login and cleared to "" by logout in onOptionsItemSelected.
        str_userid = Class_SaveSharedPreference.getPREF_UserID(Admin_HomePage.this);
        Log.e("userid_adminpg", str_userid);
        str_username = Class_SaveSharedPreference.getUserName(Admin_HomePage.this);
        str_userrole = Class_SaveSharedPreference.getPREF_RoleName(Admin_HomePage.this);
        // Read from a different preferences file than the values above; a missing key yields "",
        // which hides the online-view tile below.
        Employee_Role = sharedpreference_usercredential_Obj.getString("KeyValue_employeeRoleName", "").trim();

        sand_LL = findViewById(R.id.sand_LL);
        clust_LL = findViewById(R.id.clust_LL);
        inst_LL = findViewById(R.id.inst_LL);
        students_LL = findViewById(R.id.students_LL);
        Boys_LL = findViewById(R.id.Boys_LL);
        girls_LL = findViewById(R.id.girls_LL);
        drop_LL = findViewById(R.id.drop_LL);
        onlineview_LL = findViewById(R.id.onlineview_LL);

        dislay_UserName_TV = findViewById(R.id.dislay_UserName_TV);
        designation_TV = findViewById(R.id.designation_TV);
        dislay_UserName_TV.setText(str_username);
        designation_TV.setText(str_userrole);
        admission_Summary_LL = findViewById(R.id.admission_Summary_LL);
        attendance_Summary_LL = findViewById(R.id.attendance_Summary_LL);
        LP_Summary_LL = findViewById(R.id.LP_Summary_LL);
        assessment_Summary_LL = findViewById(R.id.assessment_Summary_LL);
        accounts_Summary_LL = findViewById(R.id.accounts_Summary_LL);
        doc_Summary_LL = findViewById(R.id.doc_Summary_LL);

        sandcount_TV = findViewById(R.id.sandcount_TV);
        clustercount_TV = findViewById(R.id.clustercount_TV);
        instcount_TV = findViewById(R.id.instcount_TV);
        stucount_TV = findViewById(R.id.stucount_TV);
        boyscount_TV = findViewById(R.id.boyscount_TV);
        girlscount_TV = findViewById(R.id.girlscount_TV);
        dropoutcount_TV = findViewById(R.id.dropoutcount_TV);
        feecount_TV = findViewById(R.id.feecount_TV);
        Applicantcount_TV = findViewById(R.id.Applicantcount_TV);
        Admissioncount_TV = findViewById(R.id.Admissioncount_TV);
        scheduler_clusterhead_ll = findViewById(R.id.scheduler_clusterhead_ll);

        // Each tile starts its screen with a plain Intent and no extras, except the boys and girls
        // tiles, which pass a filter value.
        sand_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Admin_HomePage.this, Activity_SandBox.class);
                startActivity(i);
            }
        });

        clust_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Admin_HomePage.this, Activity_Cluster.class);
                startActivity(i);
            }
        });

        inst_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Admin_HomePage.this, Activity_Institute.class);
                startActivity(i);
            }
        });

        students_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Admin_HomePage.this, StudentListActivity.class);
                startActivity(i);
            }
        });

        // Boys and girls share one list activity; the "BoysOrGirls" extra, "Boy" here and "Girl"
        // below, selects which students it shows.
        Boys_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Admin_HomePage.this, BoysOrGirlsListActivity.class);
                i.putExtra("BoysOrGirls", "Boy");
                startActivity(i);
            }
        });

        girls_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Admin_HomePage.this, BoysOrGirlsListActivity.class);
                i.putExtra("BoysOrGirls", "Girl");
                startActivity(i);
            }
        });

        drop_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Admin_HomePage.this, DropoutListActivity.class);
                startActivity(i);
            }
        });

        // These six listeners, which finish this screen after starting the summary screen, are
        // replaced by the second assignments further down, because setOnClickListener keeps only
        // the last listener set on a view.
        admission_Summary_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Admin_HomePage.this, Admission_Sandboxwise.class);
                startActivity(i);
                finish();
            }
        });
        attendance_Summary_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Admin_HomePage.this, AttendanceSummary_Home.class);
                startActivity(i);
                finish();
            }
        });
        LP_Summary_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Admin_HomePage.this, LessonPlanSummary_Home.class);
                startActivity(i);
                finish();
            }
        });
        assessment_Summary_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Admin_HomePage.this, Assessment_Home.class);
                startActivity(i);
                finish();
            }
        });
        accounts_Summary_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Admin_HomePage.this, Accounts_Home.class);
                startActivity(i);
                finish();
            }
        });
        doc_Summary_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Admin_HomePage.this, Document_Home.class);
                startActivity(i);
                finish();
            }
        });

        // These are the listeners that take effect: admission, attendance, lesson-plan and
        // assessment leave this screen on the back stack, while accounts and documents still call
        // finish().
        admission_Summary_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Admin_HomePage.this, Admission_Sandboxwise.class);
                startActivity(i);
            }
        });

        attendance_Summary_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Admin_HomePage.this, AttendanceSummary_Home.class);
                startActivity(i);
            }
        });
        LP_Summary_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Admin_HomePage.this, LessonPlanSummary_Home.class);
                startActivity(i);
            }
        });
        assessment_Summary_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Admin_HomePage.this, Assessment_Home.class);
                startActivity(i);
            }
        });
        // Finishing here means returning from the accounts screen will not land back on this
        // screen.
        accounts_Summary_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Admin_HomePage.this, Accounts_Home.class);
                startActivity(i);
                finish();
            }
        });
        doc_Summary_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Admin_HomePage.this, Document_Home.class);
                startActivity(i);
                finish();
            }
        });

        // Compared case-insensitively against the trimmed role, so " cluster head" from
        // preferences also matches; any other role, including "", hides the tile.
        if (Employee_Role.equalsIgnoreCase("Cluster Head") || Employee_Role.equalsIgnoreCase("Cluster Trainer")) {
            onlineview_LL.setVisibility(View.VISIBLE);
        } else {
            onlineview_LL.setVisibility(View.GONE);

        }

        onlineview_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked again at click time, since the value from onCreate may
                // be stale by the time the user taps.
                internetDectector = new Class_InternetDectector(getApplicationContext());
                isInternetPresent = internetDectector.isConnectingToInternet();
                if (isInternetPresent) {
                    Intent i = new Intent(Admin_HomePage.this, Onlineview_Navigation.class);
                    startActivity(i);
                    // Uses the same slide animation for both the entering and the exiting screen.
                    overridePendingTransition(R.animator.slide_right, R.animator.slide_right);
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The five tables are emptied synchronously before the detailed request starts, and its
        // callback inserts the new rows later; this order keeps rows from an earlier session from
        // mixing with the fresh ones.
        deleteYear_B4insertion();
        deleteSandbox_B4insertion();
        deleteCluster_B4insertion();
        deleteInstitute_B4insertion();
        deleteLevel_B4insertion();

        // Both admin requests are queued without checking connectivity; offline, their onFailure
        // callbacks dismiss the progress dialogs.
        GetAdminSummary();
        GetAdminDetailed();
        // Device registration and the version check run only when a connection was detected in
        // onCreate; otherwise a single toast is shown.
        if (isInternetPresent) {
            Add_setGCM1();
            GetAppVersionCheck();
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the summary for str_userid asynchronously and fills the count tiles; the work
     * happens in the enqueued callback on the main thread, so nothing is shown until the response
     * arrives.
     */
    public void GetAdminSummary() {

        Call<Class_Get_Admin_SummaryResponse> call = userService1.GetAdminSummary(str_userid);
        Log.e("request", call.request().toString());
        // Each of the three requests creates its own spinner dialog, so up to three can be stacked
        // while onCreate's requests are in flight.
        final ProgressDialog progressDoalog = new ProgressDialog(Admin_HomePage.this);
        progressDoalog.setTitle("Please wait....");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();
        call.enqueue(new Callback<Class_Get_Admin_SummaryResponse>() {
            @Override
            public void onResponse(Call<Class_Get_Admin_SummaryResponse> call, Response<Class_Get_Admin_SummaryResponse> response) {
                Log.e("Entered resp", "GetAdminSummaryResponse");
                // HTTP success alone is not enough: the body's status flag must also be true
                // before any tile is updated.
                if (response.isSuccessful()) {
                    progressDoalog.dismiss();
                    Class_Get_Admin_SummaryResponse Resp = response.body();
                    if (Resp.getStatus()) {
                        // count is the size of the summary list; with an empty list the loop does
                        // not run and setValues shows whatever the fields already held.
                        int count = response.body().getLstSummary().size();
                        arrayObj_class_Get_Admin_SummaryResponseList = new Class_Get_Admin_SummaryResponseList[count];

                        for (int i = 0; i < count; i++) {
                            Log.e("GetAdminSummaryResponse", String.valueOf(Resp.getLstSummary().get(i).getAcademicName()));
                            Class_Get_Admin_SummaryResponseList obj = new Class_Get_Admin_SummaryResponseList();
                            obj.setSandboxCount(Resp.getLstSummary().get(i).getSandboxCount());
                            obj.setClusterCount(Resp.getLstSummary().get(i).getClusterCount());
                            obj.setDropoutCount(Resp.getLstSummary().get(i).getDropoutCount());
                            obj.setBoysCount(Resp.getLstSummary().get(i).getBoysCount());
                            obj.setGirlCount(Resp.getLstSummary().get(i).getGirlCount());
                            obj.setReceivedAmount(Resp.getLstSummary().get(i).getReceivedAmount());
                            obj.setApplicant(Resp.getLstSummary().get(i).getApplicant());
                            obj.setAdmission(Resp.getLstSummary().get(i).getAdmission());

                            arrayObj_class_Get_Admin_SummaryResponseList[i] = obj;
                            Log.e("abc", arrayObj_class_Get_Admin_SummaryResponseList[i].getDropoutCount());

                            // These reads use index 0, not i, so every pass stores the same values
                            // and the tiles show the first summary entry only; with three entries
                            // the fields are assigned three times with identical data.
                            sandcount_str = Resp.getLstSummary().get(0).getSandboxCount();
                            clustercount_str = Resp.getLstSummary().get(0).getClusterCount();
                            instcount_str = Resp.getLstSummary().get(0).getInstituteCount();
                            stucount_str = Resp.getLstSummary().get(0).getStudentCount();
                            boyscount_str = Resp.getLstSummary().get(0).getBoysCount();
                            girlscount_str = Resp.getLstSummary().get(0).getGirlCount();
                            dropoutcount_str = Resp.getLstSummary().get(0).getDropoutCount();
                            feecount_str = Resp.getLstSummary().get(0).getReceivedAmount();
                            Applicantcount_str = Resp.getLstSummary().get(0).getApplicant();
                            Admissioncount_str = Resp.getLstSummary().get(0).getAdmission();
                            Log.e("feecount_str", feecount_str);

                        }
                        // Called once after the loop so the TextViews are updated a single time
                        // from the index-0 values.
                        setValues();

                    } else {
                        progressDoalog.dismiss();
                    }

                } else {

                    progressDoalog.dismiss();
                    Log.e("Entered resp else", "");
                    // On a non-2xx response the error body is parsed into a DefaultResponse; a
                    // message is only logged, while a missing message makes the user see a prompt
                    // to restart.
                    DefaultResponse defaultResponse = ErrorUtils.parseError(response);
                    if (defaultResponse.getMsg() != null) {
                        Log.e("error message", defaultResponse.getMsg());
                    } else {
                        Toast.makeText(Admin_HomePage.this, "Kindly restart your application", Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<Class_Get_Admin_SummaryResponse> call, Throwable t) {
                // Any transport failure, such as no connection or a timeout, ends here with the
                // throwable's message in a toast.
                progressDoalog.dismiss();
                Toast.makeText(Admin_HomePage.this, "WS:" + "Error:" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }

            // Copies the ten count strings into their TextViews; it is declared inside the
            // callback and is called only from onResponse.
            private void setValues() {
                sandcount_TV.setText(sandcount_str);
                clustercount_TV.setText(clustercount_str);
                instcount_TV.setText(instcount_str);
                stucount_TV.setText(stucount_str);
                boyscount_TV.setText(boyscount_str);
                girlscount_TV.setText(girlscount_str);
                dropoutcount_TV.setText(dropoutcount_str);
                // The received-amount tile is prefixed with the rupee sign; the other tiles show
                // the server string unchanged.
                feecount_TV.setText("₹" + feecount_str);
                Applicantcount_TV.setText(Applicantcount_str);
                Admissioncount_TV.setText(Admissioncount_str);
            }

        });

    }

    /**
     * Collects telephony, build and screen details, then fetches the messaging token and posts
     * everything with Post_ActionDeviceDetails. It needs READ_PHONE_STATE granted and returns
     * early otherwise; the post happens inside the token listener, so it runs after this method
     * has returned.
     */
    public void Add_setGCM1() {
        Log.e("Entered ", "Add_setGCM1");

        // The operator name is read before the permission check, so it is logged even when the
        // method then returns.
        tm1 = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
        simOperatorName = tm1.getSimOperatorName();
        Log.e("Operator", "" + simOperatorName);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The network type is mapped to a label that is only logged; it is not part of the posted
        // details.
        int networkType = tm1.getNetworkType();
        String speed_data;
        if (networkType == TelephonyManager.NETWORK_TYPE_GPRS)
            speed_data = "Gprs";
        else if (networkType == 4)
            speed_data = "Edge";
        else if (networkType == TelephonyManager.NETWORK_TYPE_HSDPA)
            speed_data = "HSDPA";
        else if (networkType == TelephonyManager.NETWORK_TYPE_LTE)
            speed_data = "LTE";
        else if (networkType == TelephonyManager.NETWORK_TYPE_UMTS)
            speed_data = "UMTS";
        else
            speed_data = "Unknown";
        Log.e("SIM_INTERNET_SPEED", speed_data);

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // From Android 10 (Q) on, the device serial sent is the ANDROID_ID setting; on older
        // versions it is the telephony device id, falling back to ANDROID_ID when that is null.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            tmDevice = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

        } else if (tm1.getDeviceId() != null) {
            tmDevice = tm1.getDeviceId();
        } else {
            tmDevice = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        }

        // Above Android 8.0 (O) the phone-state permission is requested again and the line number
        // is not read; on 8.0 and below the line number and phone type are read and logged only.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            ActivityCompat.requestPermissions(Admin_HomePage.this, new String[]{Manifest.permission.READ_PHONE_STATE}, CONST_ID);
        } else {
            tm1 = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            mobileNumber = "" + tm1.getLine1Number();
            Log.e("getLine1Number value", "" + mobileNumber);
            String phonetype = "" + tm1.getPhoneType();
            Log.e("getPhoneType value", "" + phonetype);
        }

        // The SIM serial follows the same rule as tmDevice: ANDROID_ID from Q on, otherwise the
        // SIM serial, with ANDROID_ID when that is null.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            tmSerial = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        } else if (tm1.getSimSerialNumber() != null) {
            tmSerial = tm1.getSimSerialNumber();
        } else {
            tmSerial = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        }
        Log.e("tmSerial", "" + tmSerial);

        // The leading "" turns a null ANDROID_ID into the text "null", so the hashCode call below
        // has a string to work on.
        androidId = "" + android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        Log.e("androidId CDMA devices", "" + androidId);

        // The UUID's high 64 bits come from the android id hash, and the low 64 bits pack the
        // device hash above the serial hash; for example, a device hash of 1 and a serial hash of
        // 2 give low bits 0x0000000100000002.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        deviceId = deviceUuid.toString();

        // Build fields are static values from the running OS image and need no permission.
        deviceModelName = android.os.Build.MODEL;
        Log.v("Model Name", "" + deviceModelName);
        deviceUSER = android.os.Build.USER;
        Log.v("Name USER", "" + deviceUSER);
        devicePRODUCT = android.os.Build.PRODUCT;
        Log.v("PRODUCT", "" + devicePRODUCT);
        deviceHARDWARE = android.os.Build.HARDWARE;
        Log.v("HARDWARE", "" + deviceHARDWARE);
        deviceBRAND = android.os.Build.BRAND;
        Log.v("BRAND", "" + deviceBRAND);
        myVersion = android.os.Build.VERSION.RELEASE;
        Log.v("VERSION.RELEASE", "" + myVersion);
        sdkVersion = android.os.Build.VERSION.SDK_INT;
        Log.v("VERSION.SDK_INT", "" + sdkVersion);
        sdkver = Integer.toString(sdkVersion);
        // Reset to 0 before measuring so a failed read cannot leave values from an earlier call.
        Measuredwidth = 0;
        Measuredheight = 0;

        // Both branches read the same default-display width and height in pixels.
        WindowManager wm = this.getWindowManager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Measuredwidth = wm.getDefaultDisplay().getWidth();
            Measuredheight = wm.getDefaultDisplay().getHeight();
        } else {
            Display display = wm.getDefaultDisplay();
            Measuredwidth = display.getWidth();
            Measuredheight = display.getHeight();
        }
        Log.e("SCREEN_Width", "" + Measuredwidth);
        Log.e("SCREEN_Height", "" + Measuredheight);


        // getToken completes asynchronously, so the details are posted once it has: with the new
        // token, or with regId unchanged when the fetch fails.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            // A failed fetch is only logged; the details below are still built and posted.
            if (!task.isSuccessful()) {
                Log.w("tokenfailed", "Fetching FCM registration token failed", task.getException());
            } else {
                regId = task.getResult();
                Log.e("token", "FCM Registration Token: " + regId);
            }

            Log.e("regId_DeviceID", "" + regId);
            // Built inside the listener so it picks up regId after the token outcome, together
            // with the fields filled earlier in this method.
            Class_devicedetails obj = new Class_devicedetails();
            Log.e("str_userid1", "" + str_userid);
            obj.setUser_ID(str_userid);
            // The value sent as DeviceId is the messaging token (or the initial regId), not the
            // UUID computed above.
            obj.setDeviceId(regId);
            obj.setOSVersion(myVersion);
            obj.setManufacturer(deviceBRAND);
            obj.setModelNo(deviceModelName);
            obj.setSDKVersion(sdkver);
            // The serial number sent is tmDevice, and the SIM serial below is tmSerial, each
            // chosen by the SDK-level rule above.
            obj.setDeviceSrlNo(tmDevice);
            obj.setServiceProvider(simOperatorName);
            obj.setSIMSrlNo(tmSerial);
            obj.setDeviceWidth(String.valueOf(Measuredwidth));
            obj.setDeviceHeight(String.valueOf(Measuredheight));
            obj.setAppVersion(versioncode);
            // The post is fire-and-forget: the outcome is only logged or toasted and does not
            // change this screen.
            Call<Class_devicedetails> call = userService1.Post_ActionDeviceDetails(obj);
            Log.e("request", call.request().toString());
            call.enqueue(new Callback<Class_devicedetails>() {
                @Override
                public void onResponse(Call<Class_devicedetails> call, Response<Class_devicedetails> response) {
                    Log.e("response1", response.toString());
                    Log.e("response_body1", String.valueOf(response.body()));
                    if (response.isSuccessful()) {
                        Class_devicedetails resp = response.body();
                        // The status in this response is compared as text with "true" and "false";
                        // any other value leads to neither the log nor the toast.
                        if (resp.getStatus().equals(String.valueOf(true))) {
                            Log.e("devicedetails", "devicedetails_Added");
                        } else {
                            if (resp.getStatus().equals(String.valueOf(false))) {
                                Toast.makeText(Admin_HomePage.this, resp.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                    } else {
                        // On an HTTP error the parsed message is shown if present, otherwise the
                        // HTTP reason phrase from the response.
                        DefaultResponse defaultResponse = ErrorUtils.parseError(response);
                        Log.e("devicedetailserror", "" + defaultResponse.getMsg());
                        Toast.makeText(Admin_HomePage.this, defaultResponse.getMsg() != null ? defaultResponse.getMsg() : response.message(), Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailure(Call<Class_devicedetails> call, Throwable t) {
                    Toast.makeText(Admin_HomePage.this, "error" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    Log.e("response_error", "" + t.getMessage());
                }
            });
        });

    }

    /**
     * Asks the server for the released app version and, when it is higher than the installed
     * versionCode, shows a non-dismissable update prompt.
     */
    public void GetAppVersionCheck() {
        Log.e("Entered ", "GetAppVersionCheck");
        Call<GetAppVersion> call = userService1.getAppVersion();
        Log.e("AppVersioncheck", call.request().toString());
        final ProgressDialog progressDoalog = new ProgressDialog(Admin_HomePage.this);
        progressDoalog.setMessage("Loading....");
        progressDoalog.setTitle("Please wait....");
        // Not cancelable, so the user cannot dismiss the spinner; only the callback paths dismiss
        // it.
        progressDoalog.setCancelable(false);
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();
        call.enqueue(new Callback<GetAppVersion>() {
            @Override
            public void onResponse(Call<GetAppVersion> call, Response<GetAppVersion> response) {
                Log.e("response", response.toString());
                // Serializes the body with Gson only for logging; a null body is logged as "null".
                Log.e("TAG", "response: " + new Gson().toJson(response.body()));
                Log.e("response body", String.valueOf(response.body()));
                if (response.isSuccessful()) {
                    GetAppVersion report = response.body();
                    Log.e("tag", "res==" + report.toString());
                    // Only a true status goes on to the comparison; a false status shows the
                    // server's message.
                    if (report.getStatus()) {
                        List<GetAppVersionList> result1 = response.body().getlistVersion();
                        // Only the first version entry is used, and both strings must parse as
                        // whole numbers for the comparison.
                        String str_releaseVer = result1.get(0).getAppVersion();
                        int curVer = Integer.parseInt(versioncode);
                        int releaseVer = Integer.parseInt(str_releaseVer);
                        Log.e("tag", "str_releaseVer=" + str_releaseVer);
                        // A strict greater-than: installed 12 against released 13 shows the
                        // prompt, while 13 against 13, or a lower released version, shows nothing.
                        if (releaseVer > curVer) {
                            Log.e("popup", "popup");
                            alerts_dialog_playstoreupdate();
                        }
                        // On this path the spinner is dismissed after the prompt is shown, so the
                        // prompt appears while the spinner is still up.
                        progressDoalog.dismiss();
                    } else {
                        progressDoalog.dismiss();
                        Toast.makeText(Admin_HomePage.this, report.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progressDoalog.dismiss();
                    DefaultResponse defaultResponse = ErrorUtils.parseError(response);
                    Log.e("GetAppVersionCheck", "error message" + defaultResponse.getMsg());
                    // Same fallback as the device-details error: the parsed message, or else the
                    // HTTP reason phrase.
                    Toast.makeText(Admin_HomePage.this, defaultResponse.getMsg() != null ? defaultResponse.getMsg() : response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetAppVersion> call, Throwable t) {
                progressDoalog.dismiss();
                Log.e("TAG", "onFailure: " + t.toString());
                Log.e("tag", "Error:" + t.getMessage());
                Toast.makeText(Admin_HomePage.this, "WS:" + "Error:" + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Fetches the detailed lists for str_userid and writes the academic years, sandboxes,
     * clusters, institutes and levels into SIV_DB. It relies on the tables having been emptied in
     * onCreate, since every row here is an insert.
     */
    public void GetAdminDetailed() {
        Call<Class_Get_Admin_DetailedResponse> call = userService1.GetAdminDetailed(str_userid);
        Log.e("call", call.request().toString());
        final ProgressDialog progressDoalog = new ProgressDialog(Admin_HomePage.this);
        progressDoalog.setTitle("Please wait....");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();
        call.enqueue(new Callback<Class_Get_Admin_DetailedResponse>() {
            @Override
            public void onResponse(Call<Class_Get_Admin_DetailedResponse> call, Response<Class_Get_Admin_DetailedResponse> response) {
                Log.e("Entered resp", "GetAdminDetailedResponse");
                if (response.isSuccessful()) {
                    progressDoalog.dismiss();
                    Class_Get_Admin_DetailedResponse Resp = response.body();
                    // With a false status the dialog is dismissed and the tables stay empty, as
                    // left by the deletes in onCreate.
                    if (Resp.getStatus()) {
                        // The outer list can hold several entries; each entry carries its own five
                        // sub-lists, and all of them are appended to the same tables.
                        int count = response.body().getLst().size();
                        arrayObj_class_Get_Admin_Detailed_List = new Get_Admin_Detailed_List[count];
                        for (int i = 0; i < count; i++) {
                            Get_Admin_Detailed_List obj = new Get_Admin_Detailed_List();
                            obj.setAcademic(Resp.getLst().get(i).getAcademic());
                            obj.setCluster(Resp.getLst().get(i).getCluster());
                            obj.setInstitute(Resp.getLst().get(i).getInstitute());
                            obj.setSandbox(Resp.getLst().get(i).getSandbox());
                            arrayObj_class_Get_Admin_Detailed_List[i] = obj;
                            // Years are inserted in list order; passing the inner index lets the
                            // insert method add a 'Select' row before the first one.
                            int count1 = Resp.getLst().get(i).getAcademic().size();
                            for (int i1 = 0; i1 < count1; i1++) {
                                String str_AcademicName = Resp.getLst().get(i).getAcademic().get(i1).getAcademicName();
                                String str_AcademicID = Resp.getLst().get(i).getAcademic().get(i1).getAcademicID();
                                // Each insert opens and closes the database, so a list of 50 years
                                // means 50 open/close cycles on the main thread.
                                DBCreate_Year_insert_2SQLiteDB(str_AcademicID, str_AcademicName, i1);
                            }
                            int count2 = Resp.getLst().get(i).getSandbox().size();
                            for (int i1 = 0; i1 < count2; i1++) {
                                String str_SandboxName = Resp.getLst().get(i).getSandbox().get(i1).getSandboxName();
                                String str_SandboxID = Resp.getLst().get(i).getSandbox().get(i1).getSandboxID();
                                String str_SandboxAcademicID = Resp.getLst().get(i).getSandbox().get(i1).getAcademicID();
                                // A sandbox list of 3 items produces 4 rows: 'Select' with id '0'
                                // and academic id '0', then the 3 items.
                                DBCreate_Sandbox_insert_2SQLiteDB(str_SandboxName, str_SandboxID, str_SandboxAcademicID, i1);
                            }
                            int count3 = Resp.getLst().get(i).getCluster().size();
                            for (int i1 = 0; i1 < count3; i1++) {
                                String str_ClusterName = Resp.getLst().get(i).getCluster().get(i1).getClusterName();
                                String str_ClusterID = Resp.getLst().get(i).getCluster().get(i1).getClusterID();
                                String str_ClusterAcademicID = Resp.getLst().get(i).getCluster().get(i1).getAcademicID();
                                String str_ClusterSandboxID = Resp.getLst().get(i).getCluster().get(i1).getSandboxID();
                                // Clusters keep both their academic and sandbox ids, so readers of
                                // the table can filter clusters by the chosen year and sandbox.
                                DBCreate_Cluster_insert_2SQLiteDB(str_ClusterName, str_ClusterID, str_ClusterAcademicID, str_ClusterSandboxID, i1);
                            }
                            int count4 = Resp.getLst().get(i).getInstitute().size();
                            for (int i1 = 0; i1 < count4; i1++) {
                                String str_InstituteName = Resp.getLst().get(i).getInstitute().get(i1).getInstituteName();
                                String str_InstituteID = Resp.getLst().get(i).getInstitute().get(i1).getInstituteID();
                                String str_InstituteAcademicID = Resp.getLst().get(i).getInstitute().get(i1).getAcademicID();
                                String str_InstituteClusterID = Resp.getLst().get(i).getInstitute().get(i1).getClusterID();
                                String str_InstituteSandboxID = Resp.getLst().get(i).getInstitute().get(i1).getSandboxID();
                                DBCreate_Institute_insert_2SQLiteDB(str_InstituteName, str_InstituteID, str_InstituteAcademicID, str_InstituteClusterID, str_InstituteSandboxID, i1);
                            }

                            // Levels carry the ids of every parent level (academic, sandbox,
                            // cluster, institute), so each level row can be matched to the chosen
                            // institute.
                            int count5 = Resp.getLst().get(i).getLevel().size();
                            for (int i1 = 0; i1 < count5; i1++) {
                                String str_LevelAcademicID = Resp.getLst().get(i).getLevel().get(i1).getAcademicID();
                                String str_Lev_SandID = Resp.getLst().get(i).getLevel().get(i1).getSandbox_ID();
                                String str_Lev_ClusterID = Resp.getLst().get(i).getLevel().get(i1).getCluster_ID();
                                String str_Lev_InstID = Resp.getLst().get(i).getLevel().get(i1).getInstitute_ID();
                                String str_LevelID = Resp.getLst().get(i).getLevel().get(i1).getLevel_ID();
                                String str_LevelName = Resp.getLst().get(i).getLevel().get(i1).getLevel_Name();
                                // As with the other lists, a second outer entry with a non-empty
                                // level list adds another 'Select' row, because its inner index
                                // starts again at 0.
                                DBCreate_Level_insert_2SQLiteDB(str_LevelAcademicID, str_Lev_SandID, str_Lev_ClusterID, str_Lev_InstID, str_LevelID, str_LevelName, i1);
                            }
                        }
                    } else {
                        // The dialog is dismissed here and at the start of the success branch; on
                        // the true-status path it is dismissed before the inserts run.
                        progressDoalog.dismiss();

                    }

                } else {
                    progressDoalog.dismiss();

                    Log.e("Entered resp else", "");
                    DefaultResponse defaultResponse = ErrorUtils.parseError(response);
                    if (defaultResponse.getMsg() != null) {
                        Log.e("error message", defaultResponse.getMsg());
                    } else {
                        Toast.makeText(Admin_HomePage.this, "Kindly restart your application", Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<Class_Get_Admin_DetailedResponse> call, Throwable t) {
                // The failure is silent apart from dismissing the spinner; the tables stay empty.
                progressDoalog.dismiss();
            }
        });

    }

    /**
     * Update prompt that can only be left through its single button.
     */
    public void alerts_dialog_playstoreupdate() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        // Not cancelable and with no negative button, so back presses and outside taps do not
        // dismiss it.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setTitle(R.string.alert);
        dialogBuilder.setMessage("Kindly update from playstore");

        dialogBuilder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Opens the app's store listing with a view intent; the dialog stays open after
                // the store opens.
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.mivelor.skillinvillage"));
                startActivity(i);
            }
        });

        final AlertDialog alert = dialogBuilder.create();
        // Button colours can only be set after the dialog is shown, because the buttons do not
        // exist before then; hence the show listener.
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#004D40"));
            }
        });
        alert.show();
    }

    /**
     * Appends one academic-year row; when i is 0 a 'Select' row with id '0' goes in first, so a
     * spinner built from the table starts with a prompt entry.
     */
    public void DBCreate_Year_insert_2SQLiteDB(String str_yearid, String str_yearname, int i) {
        // Opens SIV_DB in private mode, creating the file if needed; the table is created here too
        // in case the delete method has not run.
        SQLiteDatabase myDatabase = openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);
        myDatabase.execSQL("CREATE TABLE IF NOT EXISTS Year(YearID VARCHAR,YearName VARCHAR);");
        if (i == 0) {
            myDatabase.execSQL("INSERT INTO Year (YearID,YearName) VALUES ('0','Select');");
        }
        // Values are bound as arguments rather than spliced into the SQL, so names containing
        // quotes are stored as they are.
        myDatabase.execSQL("INSERT INTO Year (YearID, YearName) VALUES (?,?);", new Object[]{str_yearid, str_yearname});
        Log.e("str_yearname DB", str_yearname);
        myDatabase.close();
    }

    /**
     * Clears the Year table before the detailed response refills it; creating the table first lets
     * a fresh install delete without error.
     */
    public void deleteYear_B4insertion() {
        SQLiteDatabase myDatabase = openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);

        myDatabase.execSQL("CREATE TABLE IF NOT EXISTS Year(YearID VARCHAR,YearName VARCHAR,Sandbox_ID VARCHAR);");
        Cursor year_cursor = myDatabase.rawQuery("SELECT * FROM Year", null);

        // Rows are deleted only when the count is above zero; an empty table is left as it is.
        int year_count = year_cursor.getCount();
        if (year_count > 0) {
            myDatabase.delete("Year", null, null);

        }
        myDatabase.close();


    }

    /**
     * Appends one sandbox row, with a 'Select' row (id '0', academic id '0') first when i is 0.
     */
    public void DBCreate_Sandbox_insert_2SQLiteDB(String str_Sandboxname, String Sandboxid, String SandboxAcademicID, int i) {

        SQLiteDatabase myDatabase = openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);
        myDatabase.execSQL("CREATE TABLE IF NOT EXISTS Sandbox(SandboxName VARCHAR,SandboxID VARCHAR,AcademicID VARCHAR);");

        // The 'Select' row uses the literal ids '0', so code that reads the table can tell the
        // prompt row apart from real entries.
        if (i == 0) {
            myDatabase.execSQL("INSERT INTO Sandbox (SandboxName,SandboxID,AcademicID) VALUES ('Select','0','0');");
            System.out.println("i=0" + str_Sandboxname);
        }
        myDatabase.execSQL("INSERT INTO Sandbox (SandboxName,SandboxID,AcademicID) VALUES (?,?,?);", new Object[]{str_Sandboxname, Sandboxid, SandboxAcademicID});

        Log.e("SandboxName DB", str_Sandboxname);
        System.out.println("asjhj" + str_Sandboxname);
        myDatabase.close();
    }

    /**
     * Empties Sandbox before the detailed response adds its rows; the table is created first so
     * the count query cannot fail.
     */
    public void deleteSandbox_B4insertion() {
        SQLiteDatabase myDatabase = openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);

        myDatabase.execSQL("CREATE TABLE IF NOT EXISTS Sandbox(SandboxName VARCHAR,SandboxID VARCHAR,AcademicID VARCHAR);");
        Cursor sandbox_cursor = myDatabase.rawQuery("SELECT * FROM Sandbox", null);

        int sandbox_count = sandbox_cursor.getCount();
        if (sandbox_count > 0) {
            myDatabase.delete("Sandbox", null, null);

        }
        myDatabase.close();


    }

    /**
     * Appends one cluster row tagged with its academic and sandbox ids, preceded by a 'Select' row
     * with every id '0' when i is 0.
     */
    public void DBCreate_Cluster_insert_2SQLiteDB(String str_Clustername, String Clusterid, String ClusterAcademicID, String ClusterSandboxID, int i) {

        SQLiteDatabase myDatabase = openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);
        myDatabase.execSQL("CREATE TABLE IF NOT EXISTS Cluster(ClusterName VARCHAR,ClusterID VARCHAR,Clust_AcademicID VARCHAR, Clust_SandboxID VARCHAR);");

        // The prompt row is added once per cluster list passed in, keyed on the inner index from
        // GetAdminDetailed.
        if (i == 0) {
            myDatabase.execSQL("INSERT INTO Cluster (ClusterName,ClusterID,Clust_AcademicID, Clust_SandboxID) VALUES ('Select','0','0','0');");
        }
        myDatabase.execSQL("INSERT INTO Cluster (ClusterName,ClusterID,Clust_AcademicID, Clust_SandboxID) VALUES (?,?,?,?);", new Object[]{str_Clustername, Clusterid, ClusterAcademicID, ClusterSandboxID});

        Log.e("ClusterName DB", str_Clustername);
        myDatabase.close();
    }

    /**
     * Empties Cluster before the detailed response refills it.
     */
    public void deleteCluster_B4insertion() {
        SQLiteDatabase myDatabase = openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);

        myDatabase.execSQL("CREATE TABLE IF NOT EXISTS Cluster(ClusterName VARCHAR,ClusterID VARCHAR,Clust_AcademicID VARCHAR, Clust_SandboxID VARCHAR);");
        Cursor cluster_cursor = myDatabase.rawQuery("SELECT * FROM Cluster", null);

        int cluster_count = cluster_cursor.getCount();
        if (cluster_count > 0) {
            myDatabase.delete("Cluster", null, null);

        }
        myDatabase.close();


    }

    /**
     * Appends one institute row tagged with academic, cluster and sandbox ids, with an all-zero
     * 'Select' row first when i is 0.
     */
    public void DBCreate_Institute_insert_2SQLiteDB(String str_InstituteName, String str_InstituteID, String str_InstituteAcademicID, String str_InstituteClusterID, String str_InstituteSandboxID, int i) {
        SQLiteDatabase myDatabase = openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);
        myDatabase.execSQL("CREATE TABLE IF NOT EXISTS Institute(InstituteName VARCHAR, InstituteID VARCHAR,Inst_AcademicID VARCHAR,Inst_ClusterID VARCHAR,Inst_SandID VARCHAR);");
        // Same prompt-row rule as the other tables: only the call with index 0 adds it.
        if (i == 0) {
            myDatabase.execSQL("INSERT INTO Institute (InstituteName, InstituteID, Inst_AcademicID,Inst_ClusterID,Inst_SandID) VALUES ('Select','0','0','0','0');");
        }
        myDatabase.execSQL("INSERT INTO Institute (InstituteName,InstituteID,Inst_AcademicID,Inst_ClusterID,Inst_SandID) VALUES (?,?,?,?,?);", new Object[]{str_InstituteName, str_InstituteID, str_InstituteAcademicID, str_InstituteClusterID, str_InstituteSandboxID});
        myDatabase.close();

    }

    /**
     * Empties Institute before the detailed response refills it.
     */
    public void deleteInstitute_B4insertion() {
        SQLiteDatabase myDatabase = openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);

        myDatabase.execSQL("CREATE TABLE IF NOT EXISTS Institute(InstituteName VARCHAR, InstituteID VARCHAR,Inst_AcademicID VARCHAR,Inst_ClusterID VARCHAR,Inst_SandID VARCHAR);");
        Cursor institute_cursor = myDatabase.rawQuery("SELECT * FROM Institute", null);

        int institute_count = institute_cursor.getCount();
        if (institute_count > 0) {
            myDatabase.delete("Institute", null, null);

        }
        myDatabase.close();


    }

    /**
     * Appends one level row with its four parent ids; when i is 0 a 'Select' row with every id '0'
     * is inserted first.
     */
    public void DBCreate_Level_insert_2SQLiteDB(String str_Level_AcademicID, String str_Sandbox_ID, String str_Cluster_ID, String str_Institute_ID, String str_Level_ID, String str_Level_Name, int i) {
        SQLiteDatabase myDatabase = openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);
        myDatabase.execSQL("CREATE TABLE IF NOT EXISTS Level(Lev_AcademicID VARCHAR,Lev_SandID VARCHAR,Lev_ClusterID VARCHAR,Lev_InstituteID VARCHAR,LevelID VARCHAR,LevelName VARCHAR);");
        // Here the 'Select' text goes in the LevelName column, the last of the six values.
        if (i == 0) {
            myDatabase.execSQL("INSERT INTO Level (Lev_AcademicID,Lev_SandID,Lev_ClusterID,Lev_InstituteID,LevelID,LevelName) VALUES ('0','0','0','0','0' ,'Select');");
        }
        myDatabase.execSQL("INSERT INTO Level (Lev_AcademicID,Lev_SandID,Lev_ClusterID,Lev_InstituteID,LevelID,LevelName) VALUES (?,?,?,?,?,?);", new Object[]{str_Level_AcademicID, str_Sandbox_ID, str_Cluster_ID, str_Institute_ID, str_Level_ID, str_Level_Name});

        myDatabase.close();

    }

    /**
     * Empties Level before the detailed response refills it; it is the last of the five deletes
     * called in onCreate.
     */
    public void deleteLevel_B4insertion() {
        SQLiteDatabase myDatabase = openOrCreateDatabase("SIV_DB", MODE_PRIVATE, null);

        myDatabase.execSQL("CREATE TABLE IF NOT EXISTS Level(Lev_AcademicID VARCHAR,Lev_SandID VARCHAR,Lev_ClusterID VARCHAR,Lev_InstituteID VARCHAR,LevelID VARCHAR,LevelName VARCHAR);");
        Cursor level_cursor = myDatabase.rawQuery("SELECT * FROM Level", null);

        int level_count = level_cursor.getCount();
        if (level_count > 0) {
            myDatabase.delete("Level", null, null);

        }
        myDatabase.close();


    }

    /**
     * Inflates the schedule menu, which holds the logout item handled below.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.schedule_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Up goes to the device home screen without finishing this activity, while logout asks for
     * confirmation before clearing the session.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //respond to menu item selection
        if (item.getItemId() == android.R.id.home) {
            // A MAIN/HOME intent with NEW_TASK brings the launcher forward, so this screen stays
            // in the background.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (item.getItemId() == R.id.logout_menu) {

            // The confirmation can only be closed with Yes or No, since it is not cancelable.
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setCancelable(false);
            dialog.setTitle(R.string.alert);
            dialog.setMessage("Are you sure you want to Logout?");
            dialog.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        // do something when the button is clicked
                        public void onClick(DialogInterface arg0, int arg1) {

                            // Logout blanks each saved value with "" rather than removing the key,
                            // so later readers get empty strings.
                            Class_SaveSharedPreference.setPREF_UserID(Admin_HomePage.this, "");
                            Class_SaveSharedPreference.setPREF_RoleName(Admin_HomePage.this, "");
                            Class_SaveSharedPreference.setUserName(Admin_HomePage.this, "");
                            Class_SaveSharedPreference.setPREF_MENU_link(getApplicationContext(), "");
                            Class_SaveSharedPreference.setPrefFlagUsermanual(getApplicationContext(), "");
                            Class_SaveSharedPreference.setSupportEmail(getApplicationContext(), "");
                            Class_SaveSharedPreference.setUserMailID(getApplicationContext(), "");
                            Class_SaveSharedPreference.setSupportPhone(getApplicationContext(), "");
                            Intent intent = new Intent(Admin_HomePage.this, MainActivity.class);
                            // NEW_TASK together with CLEAR_TASK starts MainActivity in a cleared
                            // task, so back cannot return to any screen opened before logout.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });
            final AlertDialog alert = dialog.create();
            // Colours are set in the show listener because the dialog's buttons exist only once it
            // is shown.
            alert.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED);
                    alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#004D40"));
                }
            });
            alert.show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Goes back to the device home screen after the default back handling.
     */
    @Override
    public void onBackPressed() {
        // The default handling finishes this activity first; the home intent then brings the
        // launcher forward.
        super.onBackPressed();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
