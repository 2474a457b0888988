/*
 * The nested task declares only a constructor, so doInBackground and onPostExecute are inherited
 * unchanged, along with the file they write and the toast they show.
 */
package com.mivelor.skillinvillage;

import android.content.Context;

/**
 * Holds the document download that its adapter starts; nothing shows this class.
 */
public class Doc_KeyAnsDownloadFragment {

    /**
     * execute(path, name): the same download as Doc_LessonPlanDownloadFragment.LoadDocument.
     */
    public static class LoadDocument extends Doc_LessonPlanDownloadFragment.LoadDocument {

        public LoadDocument(Context context) {
            super(context);
        }
    }
}
