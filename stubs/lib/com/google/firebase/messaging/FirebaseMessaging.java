/*
 * Stand-in for Google's push service client, which needs a Firebase project and Google's servers:
 * neither can be had here. getToken() answers with a failed Task, as when no push service is
 * reachable. See README.md (stubs/).
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /**
     * Unlike Firebase, works without an initialized default FirebaseApp.
     */
    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forException(new IllegalStateException("No push service is reachable"));
    }
}
