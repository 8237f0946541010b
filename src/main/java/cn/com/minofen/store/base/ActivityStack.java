/*
 * Keeps a list of open activities in start order, with the last entry as the top. Screens can be
 * finished by exact class, from the top, or all at once, and each finish also drops the entry from
 * the list.
 */
package cn.com.minofen.store.base;

import android.app.Activity;

import java.util.LinkedList;

public class ActivityStack {

    private static ActivityStack instance;

    /**
     * Creates the shared instance on the first call, so every caller that goes through here sees
     * the same list.
     */
    public static ActivityStack getInstance() {
        if (null == instance) {
            instance = new ActivityStack();
        }

        return instance;
    }

    private LinkedList<Activity> activities;

    public ActivityStack() {
        activities = new LinkedList<Activity>();
    }

    public void push(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭指定的activity
     */
    public void finishActivity(Class<?> activity) {
        // Matches on the exact runtime class, so subclasses are not finished. With [A, B, A] and
        // A, both A entries finish, leaving [B].
        for (int i = 0; i < activities.size(); i++) {
            if (activities.get(i).getClass().equals(activity)) {
                activities.get(i).finish();
                activities.remove(i);
                // the next entry moved into slot i
                i--;
            }
        }
    }

    /**
     * 结束最上层的activity
     */
    public void finishTop() {
        if (activities.size() > 0) {
            activities.get(activities.size() - 1).finish();
            activities.remove(activities.size() - 1);
        }
    }

    public void finishAll() {
        for (int i = 0; i < activities.size(); i++) {
            activities.get(i).finish();
        }
        // Clearing after the loop means the later onDestroy removals find nothing left to drop.
        activities.clear();
    }

}
