/*
 * Reads a failed Retrofit response's error body once and parses it with a fresh Gson.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Reads a failed reply's error body as a DefaultResponse. An empty or unreadable body gives a
 * DefaultResponse without a message.
 */
public class ErrorUtils {

    public static DefaultResponse parseError(Response<?> response) {
        DefaultResponse error = null;
        ResponseBody body = response.errorBody();
        if (body != null) {
            try {
                // Gson yields null for empty text, which is replaced below; malformed JSON throws
                // JsonSyntaxException, a RuntimeException, which is also caught.
                error = new Gson().fromJson(body.string(), DefaultResponse.class);
            } catch (IOException | RuntimeException e) {
                error = null;
            }
        }
        // Never returns null, though getMsg on the result may.
        return error != null ? error : new DefaultResponse();
    }
}
