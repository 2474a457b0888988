/*
 * Each call to getUserService assembles a fresh Retrofit service and reads the base-URL property
 * at that moment.
 */
package com.mivelor.skillinvillage.remote;

import android.os.Handler;
import android.os.Looper;

import com.mivelor.skillinvillage.Constants.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the backend service. The system property skillinvillage.baseUrl, when set, replaces
 * Constants.BASE_URL (runs and tests point the app at a server on this machine with it).
 * Callbacks are delivered on the main thread, where the screens update their views.
 */
public class Class_ApiUtils {
    public static final String BASE_URL_PROPERTY = "skillinvillage.baseUrl";

    public static Interface_userservice getUserService() {
        // Nothing is cached: every call builds a new Handler and a new Retrofit, so a property set
        // between two calls reaches only the services built afterwards.
        Handler mainThread = new Handler(Looper.getMainLooper());
        // Only enqueue callbacks go through this executor, while execute() still returns on the
        // calling thread.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, Constants.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainThread::post)
                .build()
                .create(Interface_userservice.class);
    }
}
