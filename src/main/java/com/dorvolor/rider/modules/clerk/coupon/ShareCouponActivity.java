/*
 * Shows a coupon QR image with rounded corners and offers three actions: share to WeChat as a mini
 * program whose scene carries the store number and coupon id, share the image itself, or save it
 * to the gallery. The image address and coupon id come from the "url" and "id" extras read in
 * initData. Saving needs storage permission and runs in SaveImageTask; if permission is missing,
 * onPermissionsGranted starts the same task later. After a save the dialog closes, success is
 * reported when a file came back, and the screen finishes one second later. The share callback's
 * onReset also finishes the screen.
 */
package com.dorvolor.rider.modules.clerk.coupon;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.dorvolor.rider.R;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.utils.PermissionUtils;
import com.dorvolor.rider.utils.RoundedCornersTransformation;
import com.dorvolor.rider.utils.ToastUtils;
import com.dorvolor.rider.utils.share.ShareCallback;
import com.dorvolor.rider.utils.share.WeChatShare;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShareCouponActivity extends BaseActivity implements ShareCallback {


    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.lWx)
    LinearLayout lWx;
    @BindView(R.id.lWxFriend)
    LinearLayout lWxFriend;
    @BindView(R.id.lBc)
    LinearLayout lBc;
    /**
     * Image address from the "url" extra, used for display, image sharing and the download.
     */
    private String shareUrl;
    private LoadingDialog loadingDialog;
    /**
     * Coupon id from the "id" extra, placed in the mini-program scene; it is 0 when the extra is
     * absent.
     */
    private int couponId;

    @Override
    public void onShareStart() {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Called by the share helper; closes this screen.
     */
    @Override
    public void onReset() {
        ActivityStack.getInstance().finishActivity(this);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_coupon;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.action, R.id.title_wx_friend, R.id.title_wx_group, R.id.l_bc})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.action:
                ActivityStack.getInstance().finishActivity(this);
                break;
            case R.id.title_wx_friend:
                // The scene is percent-encoded: "%3D" is "=" and "%26" is "&", so it decodes to
                // s=storeNo&scanId=couponId; for store "A1" and coupon 5 it reads
                // s%3DA1%26scanId%3D5.
                WeChatShare.getInstance().shareMiniProgram(this, "https://hao123.com", "鲜果坊给您发券了，数量有限，先到先得哦", "鲜果坊", "pages/subPages/scanGetCoupon/main?scene=" + "s%3D" + UserSession.getInstance().getUserInfo().getStoreNo() + "%26scanId%3D" + couponId, null, R.drawable.ic_logo, this);
                break;
            case R.id.title_wx_group:
                WeChatShare.getInstance().shareImageFromUrl(shareUrl, 1, this);
                break;
            case R.id.l_bc:
                // When the check fails nothing starts here; onPermissionsGranted starts the same
                // save once permission is granted.
                if (PermissionUtils.checkStoragePermission(this)) {
                    loadingDialog.show();
                    new SaveImageTask().execute("");
                }
                break;
        }
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        shareUrl = getIntent().getStringExtra("url");
        couponId = getIntent().getIntExtra("id",0);
        loadingDialog = LoadingDialog.getInstance(this);
        // Rounds the displayed image's corners with a radius of 30 before Glide puts it into
        // ivPic.
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(this, 30);
        RequestOptions options = new RequestOptions().transform(transformation);
        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(shareUrl);
        requestBuilder.apply(options);
        requestBuilder.into(ivPic);
    }


    /**
     * Downloads the coupon image into DCIM/Camera.
     */
    class SaveImageTask extends AsyncTask<String, Integer, File> {

        @Override
        protected File doInBackground(String... strings) {
            publishProgress(0);

            // The name is the current Unix time in seconds, so two saves in the same second write
            // to the same file.
            String dirName = (System.currentTimeMillis() / 1000) + ".jpg";

            File sdDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            StringBuilder sb = new StringBuilder();

            sb.append(sdDir.getAbsolutePath()).append("/").append("Camera").append(File.separator);
            File path1 = new File(sb.toString());
            // mkdir creates only the final Camera directory, so it relies on DCIM already
            // existing.
            if (!path1.exists()) {
                path1.mkdir();
            }
            URL url = null;
            InputStream is;
            OutputStream os;
            final File file = new File(sb.toString(), dirName);
            try {
                // The address goes through ApiConstants.redirect before the connection is opened.
                url = new URL(com.dorvolor.rider.net.ApiConstants.redirect(shareUrl));
                Log.i("xyz  -->", shareUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // getContentLength returns -1 when the server sends no length, which makes the
                // progress values meaningless; onProgressUpdate does nothing with them.
                long total = conn.getContentLength();
                is = conn.getInputStream();
                os = new FileOutputStream(file);

                int len;
                final byte[] buf = new byte[2048];
                double count = 0;
                conn.connect();
                if (conn.getResponseCode() >= 400) {
                    Toast.makeText(ShareCouponActivity.this, "连接超时", Toast.LENGTH_SHORT).show();
                } else {
                    // Copies in 2048-byte chunks; for a 5000-byte image the reads are 2048, 2048
                    // and 904 bytes, publishing progress 40, 81 and 100.
                    while ((len = is.read(buf)) != -1) {
                        if (is != null) {
                            if (len <= 0) {
                                is.close();
                                break;
                            }
                            os.write(buf, 0, len);
                            count += len;
                            publishProgress((int) (100.0 * count / total));
                        }
                    }
                }
                conn.disconnect();
                os.close();

            } catch (MalformedURLException e) {
                e.printStackTrace();
                // A failed URL or connection returns null, so onPostExecute skips the success
                // toast and media scan but still closes the screen.
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }

            return file;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            loadingDialog.dismiss();

            // Closes the screen one second after the task ends, whether or not the save succeeded.
            io.reactivex.Flowable.timer(1000L, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) {
                    ActivityStack.getInstance().finishActivity(ShareCouponActivity.this);

                }
            });
            if (file != null) {
                ToastUtils.show("已下载到相册");

                notifyMediaScan(file, ShareCouponActivity.this);
            }
        }

        /**
         * Broadcasts the saved file to the media scanner so the gallery lists it.
         */
        private void notifyMediaScan(File file, Context context) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            context.sendBroadcast(intent);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        loadingDialog.show();
        new SaveImageTask().execute("");
    }
}
