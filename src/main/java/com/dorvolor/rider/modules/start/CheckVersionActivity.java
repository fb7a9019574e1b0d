/*
 * Shows an update prompt for the VersionBean passed in the "versionBean" extra and, on request,
 * downloads and installs the new package. initView fills the header text and change-log list and
 * hides the postpone button for forced updates; clicks then postpone, exit the app, or start
 * downloadAndInstall. The download shows a non-cancelable progress dialog, hands the finished file
 * to the system installer and exits the app, while a failed forced update also exits. Back presses
 * are swallowed and outside touches do not finish the screen.
 */
package com.dorvolor.rider.modules.start;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.StringAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.VersionBean;
import com.dorvolor.rider.utils.FileDownloader;
import com.dorvolor.rider.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CheckVersionActivity extends BaseActivity {
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id._view)
    View _view;
    /**
     * Read once from the intent in initData; initView and both click paths dereference it, so
     * whoever starts this activity must supply the extra.
     */
    VersionBean versionInfo;
    private StringAdapter changeLogAdapter;
    /**
     * Backing list for the change-log adapter, filled from the version's description list in
     * initView.
     */
    private List<String> changeLogs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_version;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        changeLogs = new ArrayList<>();
        versionInfo = (VersionBean) getIntent().getSerializableExtra("versionBean");
        // Touches outside the window do not finish the activity, so the prompt can only be left
        // through its buttons.
        setFinishOnTouchOutside(false);
    }

    /**
     * A denied permission request still goes on to downloadAndInstall, before the base class
     * handles the denial.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        downloadAndInstall(this, versionInfo);
        super.onPermissionsDenied(requestCode, perms);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //监控/拦截/屏蔽返回键
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                if (versionInfo.getForceUpdate() == 1) { //如果是强制更新,则直接退出应用程序 始终检测版本更新
                    ActivityStack.getInstance().exitApp();
                } else {
                    UserSession.getInstance().setVersion(versionInfo.getVersion()); //普通更新可设置本地版本版本,直到检测到下次新版本
                    finish();
                }
                break;
            case R.id.right_btn:
                // Clears any version stored by an earlier postpone before installing.
                UserSession.getInstance().setVersion("");
                // Without install permission this handler starts nothing.
                if (PermissionUtils.hasInstallPermission(this)) { //有权限直接开始下载
                    downloadAndInstall(this, versionInfo);
                }
                break;
        }
    }

    @Override
    protected void initView() {
        // Header is a fixed prefix, the version string and a trailing label; for version "2.1" it
        // contains "V2.1".
        StringBuffer stringBuffer = new StringBuffer("")
                .append("发现新版本V")
                .append(versionInfo.getVersion())
                .append(", 更新内容为: ");
        content.setText(stringBuffer.toString());
        // A null description list leaves the change log empty instead of failing.
        if (versionInfo.getDescriptionList() != null) {
            changeLogs.addAll(versionInfo.getDescriptionList()); //添加更新的内容详细
        }
        if (versionInfo.getForceUpdate() == 1) { //强制更新不显示稍后再说
            leftBtn.setVisibility(View.GONE);
            _view.setVisibility(View.GONE);
        }
        changeLogAdapter = new StringAdapter(changeLogs);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(changeLogAdapter);
    }

    /**
     * Shows a horizontal progress dialog with a maximum of 100 that the user cannot cancel, then
     * downloads the package URL and reacts to success, progress and failure.
     */
    private void downloadAndInstall(Context context, VersionBean versionBean) {
        ProgressDialog progressDialog = new ProgressDialog(context); //显示下载进度条
        progressDialog.setTitle("下载新版本");
        progressDialog.setMessage("正在下载中,请稍后...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The directory argument is "/"; where the file actually lands is decided by
        // FileDownloader.
        FileDownloader.getInstance().download(versionBean.getPackageUrl(), "/", new FileDownloader.DownloadListener() {
            @Override
            public void onSuccess(File file) {
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.setAction(Intent.ACTION_VIEW);
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent2.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                    intent2.setDataAndType(uri, "application/vnd.android.package-archive");
                } else {
                    uri = Uri.fromFile(file);
                    intent2.setDataAndType(uri, "application/vnd.android.package-archive");
                }
                startActivity(intent2);
                ActivityStack.getInstance().exitApp();
            }

            @Override
            public void onProgress(int progress) {
                // Drawn against the maximum of 100 set above, so values are read as percentages.
                progressDialog.setProgress(progress);
            }

            @Override
            public void onFailure2() {
                // For a forced update a failed download exits the app; otherwise only the dialog
                // closes and the prompt stays on screen.
                if (versionBean.getForceUpdate() == 1) {
                    ActivityStack.getInstance().exitApp();
                } else {
                    progressDialog.dismiss();
                }
            }
        });
    }
}
