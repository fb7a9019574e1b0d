/*
 * Keeps pushed Activities in one static list, oldest at index 0 and the top at the end, and routes
 * screen changes through it. finishActivity both finishes an activity and drops it from the list,
 * so the finish helpers shrink the list as they go. Every launch helper starts the new screen from
 * the current top, and some can then finish that top. Logout clears the saved session and task
 * data, then leaves a single activity, which opens the login screen.
 */
package com.dorvolor.rider.base;

import android.app.Activity;
import android.content.Intent;

import com.dorvolor.rider.data.TaskData;
import com.dorvolor.rider.data.UserInfoBean;
import com.dorvolor.rider.modules.clerk.good.share.PhotoViewActivity;
import com.dorvolor.rider.modules.clerk.good.share.ShareImageActivity;
import com.dorvolor.rider.modules.start.LoginActivity;
import com.dorvolor.rider.modules.start.StartActivity;
import com.dorvolor.rider.utils.SpUtil;
import com.dorvolor.rider.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * activity栈管理工具类
 */
public class ActivityStack {
    private static ActivityStack instance = null;
    /**
     * Shared by all callers; index 0 is the oldest entry and the last index is the top.
     */
    private static volatile List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    /**
     * Creates the single instance on the first call, checking again under the class lock so two
     * threads racing that first call build only one.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    /**
     * 获取当前栈顶acitivity
     */
    public Activity getTopActivity() {
        Activity activity = null;
        if (activities.size() != 0) {
            activity = activities.get(activities.size() - 1);
        }
        return activity;
    }

    /**
     * 获取栈内activity的数量
     */
    public int getActivityCount() {
        return activities.size();
    }

    public void exitApp() {
        try {
            // Finishes every tracked screen before ending the process; any exception on the way is
            // shown as a toast.
            finishAll();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            ToastUtils.show(e.toString());
        }
    }

    /**
     * 获取栈顶下面的那个activity
     */
    public Activity getPreviousActivity() {
        Activity activity = null;
        // Needs at least two entries; with [A, B, C] this returns B, and with one or none it
        // returns null.
        if (activities.size() != 0 && activities.size() > 1) {
            activity = activities.get(activities.size() - 2);
        }
        return activity;
    }


    /**
     * 结束所有活动
     */
    public void finishAll() {
        Activity activity;
        // Each pass finishes the current top and removes it, so the loop ends once the list is
        // empty.
        while ((activity = getTopActivity()) != null) {
            finishActivity(activity);
        }
    }


    /**
     * 结束所有活动，除了根活动
     */
    public void finishAllExceptRoot() {
        // Walks down from the top to index 1 so a removal never shifts an index still to visit;
        // [A, B, C] finishes C, then B, and keeps A.
        for (int i = activities.size() - 1; i > 0; i--) {
            finishActivity(activities.get(i));
        }
    }

    public void logoutToLogin() {
        // Nothing to do if the login screen is already on top.
        Activity activity = instance.getTopActivity();
        if (activity instanceof LoginActivity)
            return;

        // Clears the user info and role in memory and in storage.
        UserSession.getInstance().setUserInfo(null);

        SpUtil.putObject("taskData", new TaskData());

        // Finishes from the bottom until one entry, the top, is left; [A, B, C] finishes A then B
        // and keeps C, which then opens the login screen and is finished itself.
        while (true) {
            if (activities.size() == 0)
                break;
            activity = activities.get(0);
            if (activities.size() == 1) {
                break;
            }
            finishActivity(activity);
        }

        startActivity(LoginActivity.class, true);
    }

    public void toStart() {
        startActivity(StartActivity.class, true);
    }

    public void push(Activity activity) {
        // Once seven or more are held, the entry just above the root is finished first, so the
        // list tops out at seven and index 0 is never dropped here.
        if (getActivityCount() > 6) {
            Activity activityFirst = activities.get(1);
            finishActivity(activityFirst);
        }
        activities.add(activity);
    }

    public void finishActivity(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("activity is a null object");
        }
        // If the activity is not in the list, it is still finished and the remove does nothing.
        activity.finish();
        activities.remove(activity);
    }

    public void startActivity(Class<?> target) {
        startActivity(target, false);
    }

    public void startActivity(Class<?> target, boolean finish) {
        if (target == null) {
            throw new NullPointerException("activity is a null object");
        }
        // Needs a non-empty stack; the new screen is launched from the current top, which is
        // finished afterwards when finish is true.
        Activity activity = getTopActivity();
        Intent intent = new Intent(activity, target);
        activity.startActivity(intent);
        if (finish) {
            finishActivity(activity);
        }
    }

    public void startActivity(Intent intent) {
        if (intent == null) {
            throw new NullPointerException("intent is a null object");
        }
        Activity activity = getTopActivity();
        // Any exception from the launch, including the one an empty stack causes, is caught and
        // dropped.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {

        }
    }

    public void startActivity(Intent intent, boolean finish) {
        if (intent == null) {
            throw new NullPointerException("intent is a null object");
        }
        Activity activity = getTopActivity();
        activity.startActivity(intent);
        if (finish) {
            finishActivity(activity);
        }
    }

    public void startActivityForResult2(Intent intent, int requestCode) {
        if (intent == null) {
            throw new NullPointerException("intent is a null object");
        }
        Activity activity = getTopActivity();
        // The result comes back to the current top activity's onActivityResult with this
        // requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    public void openPhotoView(List<String> list, int currentPosition) {

        Intent intent = new Intent(ActivityStack.getInstance().getTopActivity(), PhotoViewActivity.class);
        // The cast needs a Serializable list such as ArrayList, or it throws ClassCastException.
        intent.putExtra("urls", (Serializable) list);
        intent.putExtra("currentPosition", currentPosition);

        ActivityStack.getInstance().startActivity(intent);

    }

    public void openPhotoViewSelectable(List<String> goodDetail, int i, boolean b) {

        Intent intent = new Intent(ActivityStack.getInstance().getTopActivity(), PhotoViewActivity.class);
        intent.putExtra("urls", (Serializable) goodDetail);
        intent.putExtra("currentPosition", i);
        intent.putExtra("haveSelect", b);

        // Request code 10 lets the top activity tell this viewer's result apart in
        // onActivityResult.
        ActivityStack.getInstance().startActivityForResult2(intent, 10);
    }

    public void openShareImage(List<String> goodDetail) {
        Intent intent = new Intent(ActivityStack.getInstance().getTopActivity(), ShareImageActivity.class);
        intent.putExtra("urls", (Serializable) goodDetail);

        ActivityStack.getInstance().startActivity(intent);
    }
}
