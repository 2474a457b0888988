/*
 * onCreate first checks the stored user. If both values are present, it opens the home page and
 * returns before any layout is set. Otherwise it shows the form, and the button calls Login, which
 * shows a spinner, queues the request and dismisses the spinner in both callbacks. On success, the
 * session values go to two preference files before the home page opens.
 */
package com.mivelor.skillinvillage;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mivelor.skillinvillage.model.DefaultResponse;
import com.mivelor.skillinvillage.model.ErrorUtils;
import com.mivelor.skillinvillage.model.NormalLogin_Response;
import com.mivelor.skillinvillage.remote.Class_ApiUtils;
import com.mivelor.skillinvillage.remote.Interface_userservice;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The login. It posts the email and password and, when the server accepts them, stores what the
 * other screens read and opens Admin_HomePage. Every logout clears the stored user name (the home
 * screen's also clears the user ID), so a stored user ID with its user name means a logged-in user,
 * who goes straight to Admin_HomePage.
 */
public class MainActivity extends AppCompatActivity {
    Interface_userservice userService1;
    EditText email_ET, password_ET;
    Button login_BT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preference getters default to an empty string, so an absent key fails this test the
        // same way a cleared one does.
        if (!Class_SaveSharedPreference.getPREF_UserID(MainActivity.this).isEmpty()
                && !Class_SaveSharedPreference.getUserName(MainActivity.this).isEmpty()) {
            openHome();
            // Returning here skips setContentView and the listener setup, so nothing after this
            // branch may assume the views exist.
            return;
        }
        setContentView(R.layout.activity_main);
        getSupportActionBar().setTitle("Skill In Village");
        // Created once per screen and reused for every login attempt made from it.
        userService1 = Class_ApiUtils.getUserService();
        email_ET = findViewById(R.id.email_ET);
        password_ET = findViewById(R.id.password_ET);
        login_BT = findViewById(R.id.login_BT);
        login_BT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Login();
            }
        });
    }

    public void Login() {
        // The email is trimmed of surrounding spaces; the password is sent exactly as typed.
        Call<NormalLogin_Response> call = userService1.getNormalLoginPost(email_ET.getText().toString().trim(), password_ET.getText().toString());
        final ProgressDialog progressDoalog = new ProgressDialog(MainActivity.this);
        progressDoalog.setTitle("Please wait....");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog is shown before the call is queued and dismissed first in each callback, so
        // it closes however the request ends.
        progressDoalog.show();
        call.enqueue(new Callback<NormalLogin_Response>() {
            @Override
            public void onResponse(Call<NormalLogin_Response> call, Response<NormalLogin_Response> response) {
                progressDoalog.dismiss();
                if (response.isSuccessful()) {
                    NormalLogin_Response resp = response.body();
                    // A 2xx reply can still reject the credentials. Status false shows the
                    // server's message and writes nothing.
                    if (resp.getStatus()) {
                        Class_SaveSharedPreference.setPREF_UserID(MainActivity.this, resp.getUser_ID());
                        Class_SaveSharedPreference.setUserName(MainActivity.this, resp.getUser_Name());
                        Class_SaveSharedPreference.setPREF_RoleName(MainActivity.this, resp.getRole_Name());
                        // The employee ID and employee role name go to a separate preferences
                        // file, the one named by Admin_HomePage, not to
                        // Class_SaveSharedPreference's file.
                        SharedPreferences.Editor editor = getSharedPreferences(Admin_HomePage.sharedpreferencebook_usercredential, Context.MODE_PRIVATE).edit();
                        editor.putString("KeyValue_employeeid", resp.getEmployee_ID());
                        editor.putString("KeyValue_employeeRoleName", resp.getEmployee_RoleName());
                        editor.apply();
                        // openHome runs only after every value is written; because apply updates
                        // memory at once, the next screen can already read them.
                        openHome();
                    } else {
                        Toast.makeText(MainActivity.this, resp.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    DefaultResponse defaultResponse = ErrorUtils.parseError(response);
                    // The parsed error msg is preferred; when the error body has none, the HTTP
                    // reason phrase is shown instead.
                    Toast.makeText(MainActivity.this, defaultResponse.getMsg() != null ? defaultResponse.getMsg() : response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<NormalLogin_Response> call, Throwable t) {
                progressDoalog.dismiss();
                Toast.makeText(MainActivity.this, "WS:" + "Error:" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void openHome() {
        Intent intent = new Intent(MainActivity.this, Admin_HomePage.class);
        startActivity(intent);
        // finish removes the login screen from the stack, so Back from the home page does not
        // return to it.
        finish();
    }
}
