/*
 * newInstance returns a plain instance with no arguments; the class overrides nothing, so the
 * fragment draws no view.
 */
package com.mivelor.skillinvillage;

import androidx.fragment.app.Fragment;

/**
 * The miscellaneous pager's second page. Adapter_miscellaneous counts one page, so it is never
 * shown.
 */
public class Doc_QunPaperViewFragment extends Fragment {

    public static Fragment newInstance() {
        return new Doc_QunPaperViewFragment();
    }
}
