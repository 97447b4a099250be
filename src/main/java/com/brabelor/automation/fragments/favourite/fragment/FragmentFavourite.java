/*
 * Empty android.app.Fragment subclass; it overrides and adds nothing.
 */
package com.brabelor.automation.fragments.favourite.fragment;

import android.app.Fragment;

public class FragmentFavourite extends Fragment {
}
