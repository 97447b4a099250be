/*
 * Empty Fragment subclass; the tests expect it first for the video-list type.
 */
package com.brabelor.automation.fragments.video.fragment;

import android.app.Fragment;

public class FragmentVideoList extends Fragment {
}
