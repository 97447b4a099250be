/*
 * Empty Fragment subclass that adds nothing to android.app.Fragment.
 */
package com.brabelor.automation.fragments.aboutus.fragment;

import android.app.Fragment;

public class FragmentAboutUs extends Fragment {
}
