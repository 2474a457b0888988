/*
 * Supplies fragments and tab titles to a pager. Page 0 is Fragment_MiscellaneousDownload and page
 * 1 is Doc_QunPaperViewFragment, and each page's title comes from TAB_TITLES at the same index.
 */
package com.mivelor.skillinvillage.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mivelor.skillinvillage.Doc_QunPaperViewFragment;
import com.mivelor.skillinvillage.Fragment_MiscellaneousDownload;
import com.mivelor.skillinvillage.R;

public class Adapter_miscellaneous extends FragmentPagerAdapter {
    /**
     * Indexed directly by page position, so any position of 2 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] TAB_TITLES = new int[]{R.string.tab_text_1, R.string.tab_text_2};
    private final Context mContext;

    public Adapter_miscellaneous(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.

        switch (position) {
            case 0:
                return Fragment_MiscellaneousDownload.newInstance();
            case 1:
                return Doc_QunPaperViewFragment.newInstance();
        }
        // Any position other than 0 or 1 yields no fragment.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    /**
     * The pager only requests positions below this count, so only page 0 and its title are ever
     * fetched.
     */
    @Override
    public int getCount() {
        // Show 1 total pages.
        return 1;
    }
}
