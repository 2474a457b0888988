/*
 * Empty Fragment subclass with no layout, state or behavior of its own.
 */
package com.mivelor.skillinvillage;

import androidx.fragment.app.Fragment;

public class MiscellaneousView_Fragment extends Fragment {
}
