/*
 * Empty Fragment subclass with no code of its own.
 */
package com.brabelor.automation.fragments.downloaded.fragment;

import android.app.Fragment;

public class FragmentDownloaded extends Fragment {
}
