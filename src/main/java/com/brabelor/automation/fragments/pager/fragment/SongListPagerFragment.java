/*
 * Empty Fragment subclass; the tests expect it first for the pager app types.
 */
package com.brabelor.automation.fragments.pager.fragment;

import android.app.Fragment;

public class SongListPagerFragment extends Fragment {
}
