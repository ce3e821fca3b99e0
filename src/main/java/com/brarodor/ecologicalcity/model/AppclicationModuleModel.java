package com.brarodor.ecologicalcity.model;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ListView;

/**
 * Shows and hides the command icon list of the application module.
 */
public class AppclicationModuleModel {

    /**
     * Hides without animation; GONE also frees the list's space in the layout.
     */
    public static void hideCommand(ListView listView) {
        listView.setVisibility(View.GONE);
    }

    /**
     * Makes the list visible, fading it in.
     */
    public void showCommand(ListView listView) {
        listView.setVisibility(View.VISIBLE);
        // Fades from fully transparent to opaque over 300 ms.
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        listView.startAnimation(animation);
    }
}
