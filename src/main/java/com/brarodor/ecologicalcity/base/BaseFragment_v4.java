/*
 * Base support-library Fragment that only adds a protected View field, layout, for subclasses.
 */
package com.brarodor.ecologicalcity.base;

import android.support.v4.app.Fragment;
import android.view.View;

public class BaseFragment_v4 extends Fragment {
    protected View layout;
}
