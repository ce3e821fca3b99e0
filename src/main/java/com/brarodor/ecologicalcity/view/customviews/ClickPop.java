/*
 * Declares a PopupWindow subclass that adds no fields or behavior.
 */
package com.brarodor.ecologicalcity.view.customviews;

import android.widget.PopupWindow;

public class ClickPop extends PopupWindow {
}
