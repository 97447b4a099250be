/*
 * Empty Fragment subclass; the tests expect it first for single-list app types.
 */
package com.brabelor.automation.fragments.singlelist.fragment;

import android.app.Fragment;

public class FragmentSongsList extends Fragment {
}
