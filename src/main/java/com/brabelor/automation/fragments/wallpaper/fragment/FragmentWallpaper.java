/*
 * Empty android.app.Fragment subclass with no fields or methods.
 */
package com.brabelor.automation.fragments.wallpaper.fragment;

import android.app.Fragment;

public class FragmentWallpaper extends Fragment {
}
