package com.brarodor.ecologicalcity.base;

import android.app.Activity;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * Registry of the live activities, so that they can all be finished at once on logout or exit.
 */
public class ExitApplication {

    /**
     * List.remove drops only the first match, so an activity added twice stays listed after one
     * removal.
     */
    public static List<Activity> activityList = new ArrayList<>();

    private static ExitApplication instance;

    private ExitApplication() {
    }

    public static ExitApplication getInstance() {
        if (instance == null) {
            instance = new ExitApplication();
        }
        return instance;
    }

    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Finishes every activity and ends the process.
     */
    public void exit() {
        finishAll();
        // The process is killed right after finish is requested for each activity; those finishes
        // are not awaited.
        Process.killProcess(Process.myPid());
    }

    /**
     * Finishes every activity but keeps the process, so that a new activity can be started next.
     */
    public static void exit1() {
        finishAll();
    }

    private static void finishAll() {
        // Iterates a copy so that removals from activityList during the loop cannot throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
    }
}
