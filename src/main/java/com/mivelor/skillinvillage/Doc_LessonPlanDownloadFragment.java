/*
 * The copy runs in doInBackground, off the main thread, and returns a message string. AsyncTask
 * then passes that string to onPostExecute on the main thread, which shows the toast.
 */
package com.mivelor.skillinvillage;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Holds the document download that the document adapters start; nothing shows this class.
 */
public class Doc_LessonPlanDownloadFragment {

    /**
     * execute(path, name[, topicLevelId]): fetches the file at the path URL, writes it under that
     * name in the app's files dir, and says in a toast whether it worked.
     */
    public static class LoadDocument extends AsyncTask<String, Void, String> {

        /**
         * Used both for the files dir and for the toast, so it must still be valid when the task
         * finishes.
         */
        private final Context context;

        public LoadDocument(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... params) {
            // params[1] names the target file in the app's files dir; a file with the same name is
            // overwritten.
            File file = new File(context.getFilesDir(), params[1]);
            // try-with-resources closes both streams whether the copy succeeds or throws.
            try (InputStream in = new URL(params[0]).openStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                // The loop copies in chunks of at most 8192 bytes until read stops returning data.
                // For example, a 20000-byte file is written as 8192, 8192 and then 3616 bytes.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return "Downloaded " + params[1];
            } catch (Exception e) {
                return "Download failed: " + e.getMessage();
            }
        }

        @Override
        protected void onPostExecute(String message) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
