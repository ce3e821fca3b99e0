/*
 * Base platform Fragment that only adds a protected View field, layout, for subclasses.
 */
package com.brarodor.ecologicalcity.base;

import android.app.Fragment;
import android.view.View;

public class BaseFragment extends Fragment {
    protected View layout;
}
