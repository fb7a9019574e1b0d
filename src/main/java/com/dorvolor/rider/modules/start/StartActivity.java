/*
 * Runs the launch screen: it fades in the logo, logs the app's signing certificate SHA-1, resets
 * the daily task record when the stored date is not today, and then opens the next screen. When
 * every permission checked by PermissionUtils is already granted it starts CrashThread and calls
 * navigateToNext directly; otherwise navigation waits for an EasyPermissions callback, and both
 * the granted and the denied callbacks move on. navigateToNext waits one second, then opens the
 * home screen for the logged-in user's role or LoginActivity.
 */
package com.dorvolor.rider.modules.start;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Display;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.dorvolor.rider.R;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.MyApplication;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.TaskData;
import com.dorvolor.rider.modules._rider.RiderMainActivity;
import com.dorvolor.rider.modules._rider_leader.RiderLeaderMainActivity;
import com.dorvolor.rider.modules.clerk.ClerkMainActivity;
import com.dorvolor.rider.modules.clerk.store.SelectStoreActivity;
import com.dorvolor.rider.utils.crash.CrashThread;
import com.dorvolor.rider.utils.DateUtils;
import com.dorvolor.rider.utils.LogUtils;
import com.dorvolor.rider.utils.SpUtil;
import com.dorvolor.rider.utils.StatusBarUtils;
import com.dorvolor.rider.utils.PermissionUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 启动界面
 */
public class StartActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.img)
    ImageView img;

    /**
     * Kept so onDestroy can clear it from img and drop the reference.
     */
    AlphaAnimation splashAnimation;

    // EasyPermissions 权限回调，只进入下一个界面
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denial does not block: the app still moves on, only without starting CrashThread.
        navigateToNext();
    }

    // EasyPermissions 权限回调，启动 CrashThread 后进入下一个界面
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A failure while starting CrashThread is printed and does not stop navigation.
        try {
            LogUtils.i("abc  -->", "重新进入--》");
            CrashThread crashThread = new CrashThread(MyApplication.getInstance().getApplicationContext(), "");
            crashThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        navigateToNext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置固定竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        StatusBarUtils.setTransparent(this);
        MyApplication.loginUserId = 0;
        // As a plain AppCompatActivity, this screen does its own ButterKnife binding, status bar
        // setup and ActivityStack registration.
        ActivityStack.getInstance().push(this);
        splashAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.splash_alpha);
        img.startAnimation(splashAnimation);
        LogUtils.i("StartActivity", getSignatureSha1(StartActivity.this));
        Long dateTime = 0L;
        // A ClassCastException from SpUtil.getLong is ignored, leaving dateTime at 0, so an
        // unreadable value is treated like a first launch.
        try {
            dateTime = SpUtil.getLong("taskDate");
        } catch (ClassCastException exception) {
        }
        // taskDate holds seconds: it is written as milliseconds divided by 1000 and read back
        // multiplied by 1000, so a stored 90 becomes 90,000 ms for DateUtils.isToday. On a first
        // launch both keys are written; later, a date that is not today replaces taskData with a
        // new TaskData and moves taskDate to now.
        if (0L == dateTime) {
            SpUtil.putObject("taskDate", new Date(System.currentTimeMillis()).getTime() / 1000L);
            SpUtil.putObject("taskData", new TaskData());
        } else {
            if (!DateUtils.isToday(new Date(dateTime * 1000L))) {
                SpUtil.putObject("taskData", new TaskData());
                SpUtil.putObject("taskDate", new Date(System.currentTimeMillis()).getTime() / 1000L);
            }
        }
        Display display = getWindowManager().getDefaultDisplay();
        LogUtils.d("分辨率", "Width = " + display.getWidth() + "Height = " + display.getHeight());
        // 判断是否已有全部权限
        boolean hasAllPermissions = PermissionUtils.hasAllPermissions(this);
        // With any permission missing nothing else happens here; the next screen opens from
        // onPermissionsGranted or onPermissionsDenied.
        if (hasAllPermissions) {// 权限都通过才进行下面的流程
            try {
                LogUtils.i("abc  -->", "重新进入--》");
                CrashThread crashThread = new CrashThread(MyApplication.getInstance().getApplicationContext(), "");
                crashThread.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            navigateToNext();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        img.clearAnimation();
        splashAnimation = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, StartActivity.this);
    }


    /**
     * 跳转到下一个界面
     */
    public void navigateToNext() {
        // Flowable.timer emits once after 1000 ms, and observeOn delivers it on the main thread
        // where the next activity is started.
        io.reactivex.Flowable.timer(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long along) {
                        Class homeActivity;
                        int role = 0;
                        String storeNo = "";
                        // Without user info, role stays 0 and storeNo empty, so homeActivity
                        // becomes ClerkMainActivity, but isLogin() still decides and a user who is
                        // not logged in always goes to LoginActivity. With user info, the user id
                        // is set as the JPush alias before the role mapping, which matches
                        // LoginActivity.onLoginSuccess.
                        if (UserSession.getInstance().getUserInfo() != null) {
                            role = UserSession.getInstance().getUserInfo().getRole();
                            storeNo = UserSession.getInstance().getUserInfo().getStoreNo();
                            JPushInterface.setAlias(StartActivity.this, 10, String.valueOf(UserSession.getInstance().getUserInfo().getId()));
                        }
                        // 根据角色选择首页
                        homeActivity = role == 4 ? RiderMainActivity.class : role == 14 ? TextUtils.isEmpty(storeNo) ? SelectStoreActivity.class : ClerkMainActivity.class :
                                role == 8 ? RiderLeaderMainActivity.class : ClerkMainActivity.class;
                        // 未登录则进入登陆界面
                        Class intent = UserSession.getInstance().isLogin() ? homeActivity : LoginActivity.class;
                        // role 4 是骑手，8 是骑手leader
                        ActivityStack.getInstance().startActivity(intent, true);
                    }
                });
    }


    ///////////////////   签名 SHA1        /////////////////////////////////////
    public static String getSignatureSha1(Context ctx) {
        try {
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName()
                    , PackageManager.GET_SIGNATURES);
            Signature[] signs = packageInfo.signatures;
            // Only the first signature is hashed.
            Signature sign = signs[0];
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            byte[] publicKey = messageDigest.digest(sign.toByteArray());
            // 字节到十六进制的格式转换
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF turns a negative byte into 0 to 255, and single digits get a
                // leading zero: bytes -1 and 10 give "FF" and "A", written as "FF:0A:".
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the trailing colon, so "FF:0A:" becomes "FF:0A".
            String signature = result.substring(0, result.length()-1);

            return signature;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Returns null when the package lookup or the SHA1 algorithm fails; onCreate passes the
        // result straight to LogUtils.i.
        return null;

    }
}
