package com.mivelor.skillinvillage.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.mivelor.skillinvillage.remote.Class_ApiUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs the app in Robolectric, its host. It starts the stub server in-process (unless
 * the system property skillinvillage.baseUrl gives another base URL), starts the launcher activity
 * from the manifest, delivers each activity it opens, and prints what the screen it ends on shows.
 * Given -Dstart.email and -Dstart.password, it types them into the login form and presses its
 * button, as a user would. Run it with the command in README.md; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        StubServer server = System.getProperty(Class_ApiUtils.BASE_URL_PROPERTY) == null ? StubServer.start() : null;
        System.out.println("Backend: " + System.getProperty(Class_ApiUtils.BASE_URL_PROPERTY));
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = deliver(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        String email = System.getProperty("start.email");
        for (Intent next = waitForNext(screen); next != null; next = waitForNext(screen)) {
            screen = deliver(next);
            EditText emailField = screen.findViewById(id(screen, "email_ET"));
            if (email != null && emailField != null) {
                emailField.setText(email);
                ((EditText) screen.findViewById(id(screen, "password_ET"))).setText(System.getProperty("start.password", ""));
                screen.findViewById(id(screen, "login_BT")).performClick();
                email = null;
            }
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\"");
        print(screen.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (server != null) {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity deliver(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper for up to five seconds, until the screen opens another activity. */
    private static Intent waitForNext(Activity screen) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static int id(Activity screen, String name) {
        return screen.getResources().getIdentifier(name, "id", screen.getPackageName());
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0 || hint != null) {
                System.out.println(indent + (text.length() > 0 ? text : "[" + hint + "]"));
            }
        } else if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                print(list.getAdapter().getView(i, null, list), indent + "| ");
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
