/*
 * Keeps one static, process-wide stack of activities that the rest of the app adds to. The top
 * entry is the current activity, and each finish method takes entries off the stack before
 * finishing them. finishActivity finds screens by the "to" string stored in the "bundle" extra of
 * their intent.
 */
package com.fenvorix.app.Base;

import android.app.Activity;
import android.os.Bundle;

import java.util.Iterator;
import java.util.Stack;

/**
 * Stack of the pushed screens, newest on top. A screen's name is the "to" it was pushed with.
 */
public class ActivityManager {
    /**
     * Static, so all callers share it. It holds strong references until one of the finish methods
     * below removes an entry.
     */
    private static final Stack<Activity> activityStack = new Stack<>();

    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static Activity currentActivity() {
        // An empty stack yields null instead of the EmptyStackException that lastElement would
        // throw.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public static void finishCurrentActivity() {
        if (!activityStack.isEmpty()) {
            // Popping before finish leaves the finished activity off the stack, so currentActivity
            // moves to the one below.
            activityStack.pop().finish();
        }
    }

    public static void finishActivity(String name) {
        // Removing through the iterator avoids a ConcurrentModificationException. Every match is
        // finished, not only the first, and screens without a "bundle" extra are skipped.
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            Bundle bundle = activity.getIntent().getBundleExtra("bundle");
            if (bundle != null && name.equals(bundle.getString("to"))) {
                iterator.remove();
                activity.finish();
            }
        }
    }

    public static void finishAllActivity() {
        // Finishes newest to oldest until the stack is empty.
        while (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }
}
