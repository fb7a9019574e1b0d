/*
 * Runs the screen for creating or editing a group-buy action: it loads an action's details through
 * a presenter, shows its form fields and goods list, and sends every edit back to the presenter
 * for checking. The intent extras "type" and "id" pick the mode and the record. Time fields go
 * through one shared date-time picker, and goods chosen on other screens come back through
 * onNewIntent. A share image is picked from the gallery or taken with the camera, shrunk if it is
 * large, and uploaded to object storage, and the resulting key is passed to the presenter as
 * "img".
 */
package com.dorvolor.rider.modules.clerk.solitaire.action;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.SolitaireDetailsAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.MyApplication;
import com.dorvolor.rider.callback.FinishCallback;
import com.dorvolor.rider.callback.SimpleTextWatcher;
import com.dorvolor.rider.data.SolitaireActionDetailsBean;
import com.dorvolor.rider.data.SolitaireGoodsBean;
import com.dorvolor.rider.data._enum.SolitaireActionStatusEnum;
import com.dorvolor.rider.modules.clerk.api.SolitaireApiImpl;
import com.dorvolor.rider.modules.clerk.solitaire.EditSolitaireActionPresenter;
import com.dorvolor.rider.modules.clerk.solitaire.SolitaireActionDetailsPresenterContract;
import com.dorvolor.rider.modules.clerk.solitaire.SolitaireActionDetailsView;
import com.dorvolor.rider.modules.clerk.solitaire.good.SolitaireGoodsAddActivity;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.utils.DateUtils;
import com.dorvolor.rider.utils.DeviceInfo;
import com.dorvolor.rider.utils.KeyboardUtils;
import com.dorvolor.rider.utils.LogUtils;
import com.dorvolor.rider.utils.PermissionUtils;
import com.dorvolor.rider.utils.ToastUtils;
import com.dorvolor.rider.utils.image.ImageLoader;
import com.dorvolor.rider.utils.oss.ImageUploader;
import com.dorvolor.rider.utils.oss.OssUploadCallback;
import com.dorvolor.rider.utils.picture.PictureUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SolitaireActionDetailsActivity extends BaseActivity implements SolitaireActionDetailsView {
    @BindView(R.id.ed_action_shareTitle)
    EditText edActionShareTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.l_add_goods)
    LinearLayout lAddGoods;
    @BindView(R.id.rdg_solitaire)
    RadioGroup rdgSolitaire;
    @BindView(R.id.rbt_solitaire_free)
    RadioButton rbtSolitaireFree;
    @BindView(R.id.rbt_solitaire_pay)
    RadioButton rbtSolitairePay;
    @BindView(R.id.rdg_share)
    RadioGroup rdgShare;
    @BindView(R.id.rbt_share_default)
    RadioButton rbtShareDefault;
    @BindView(R.id.rbt_share_custom)
    RadioButton rbtShareCustom;
    @BindView(R.id.tv_action_start_time)
    TextView tvActionStartTime;
    @BindView(R.id.tv_action_end_time)
    TextView tvActionEndTime;
    @BindView(R.id.tv_action_take_time)
    TextView tvActionTakeTime;
    @BindView(R.id.iv_action_share_pic)
    ImageView ivActionSharePic;
    @BindView(R.id.ed_action_title)
    EditText edActionTitle;
    @BindView(R.id.tv_action_num)
    TextView tvActionNum;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.l_share_message)
    LinearLayout lShareMessage;
    @BindView(R.id.l_share_title)
    LinearLayout lShareTitle;
    @BindView(R.id.l_share_pic)
    LinearLayout lSharePic;

    private SolitaireDetailsAdapter adapter;
    private SolitaireActionDetailsPresenterContract presenter;
    private LoadingDialog loadingDialog;

    /**
     * Mode string from the "type" extra; "edit" changes the title and locks the paid/free choice,
     * and it is also passed to the presenter and the adapter.
     */
    private String pageType;
    /**
     * Tells the shared time picker's callback which field the chosen date belongs to;
     * onViewClicked sets it just before showing the picker.
     */
    private String timeType;
    /**
     * Path the camera writes to, set before the photo popup opens and read back when request 103
     * returns.
     */
    private String cameraImagePath;

    private byte[] imageBytes;
    /**
     * Image waiting to be uploaded, possibly a compressed copy; handleBackExit returns early while
     * it is null.
     */
    private File pickedImage;

    private OssUploadCallback uploadCallback;
    private ImageUploader ossUploader;
    /**
     * Storage key of the latest upload, kept so the upload-finished callback can report it to the
     * presenter.
     */
    private String uploadedKey;
    private LoadingDialog uploadDialog;
    com.bigkoo.pickerview.view.TimePickerView timePicker;

    /**
     * Builds one picker that serves all three time fields; the picked date is formatted and routed
     * by timeType.
     */
    private void initTimePicker() {
        com.bigkoo.pickerview.builder.TimePickerBuilder timeSelector = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String datetime = DateUtils.format(date, "yyyy-MM-dd HH:mm:ss");
                // Each branch clears its field first and fills it only if the presenter accepts
                // the value, so a rejected time leaves the field empty rather than showing the old
                // value.
                if (TextUtils.equals("startTime", timeType)) {
                    tvActionStartTime.setText("");
                    if (presenter.checkInput(timeType, datetime)) {
                        tvActionStartTime.setText(datetime);
                    }
                } else if (TextUtils.equals("endTime", timeType)) {
                    tvActionEndTime.setText("");
                    if (!presenter.checkInput(timeType, datetime)) {
                        return;
                    }
                    tvActionEndTime.setText(datetime);
                } else {
                    tvActionTakeTime.setText("");
                    if (!presenter.checkInput(timeType, datetime)) {
                        return;
                    }
                    tvActionTakeTime.setText(datetime);
                }
            }
        });
        // Six true flags show all six wheels, so the picker offers year, month, day, hour, minute
        // and second to match the format above.
        timeSelector.setType(new boolean[]{true, true, true, true, true, true});
        timePicker = timeSelector.build();
    }

    /**
     * Sends radio changes to the presenter and hides the keyboard first so it does not cover the
     * choices.
     */
    private void initRadioListeners() {
        rdgShare.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                KeyboardUtils.hideKeyboard(rdgShare);
                switch (checkedId) {
                    case R.id.rbt_share_default:
                        presenter.onStatusChanged(0);
                        // The title row's visibility stands for all three share rows, so they are
                        // only toggled when the title row is in the other state.
                        if (lShareTitle.getVisibility() == View.VISIBLE) {
                            lSharePic.setVisibility(View.GONE);
                            lShareTitle.setVisibility(View.GONE);
                            lShareMessage.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.rbt_share_custom:
                        presenter.onStatusChanged(1);
                        if (lShareTitle.getVisibility() == View.GONE) {
                            lSharePic.setVisibility(View.VISIBLE);
                            lShareTitle.setVisibility(View.VISIBLE);
                            lShareMessage.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });

        rdgSolitaire.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                KeyboardUtils.hideKeyboard(rdgSolitaire);
                switch (checkedId) {
                    case R.id.rbt_solitaire_free:
                        // The free option sends 0 and the paid option sends 1 to the presenter.
                        presenter.updateCount(0);
                        break;
                    case R.id.rbt_solitaire_pay:
                        presenter.updateCount(1);
                        break;
                }
            }
        });
    }

    @Override
    public void refresh() {
        // Called once the presenter is done; the chosen toast depends on whether the page was in
        // "new" mode, then the screen closes.
        ToastUtils.show(TextUtils.equals(pageType, "new") ? "" : "");
        ActivityStack.getInstance().finishActivity(this);
    }

    /**
     * Builds a new adapter over the given list on every call; nested scrolling is turned off
     * because the list sits inside the NestedScrollView.
     */
    public void showGoodsList(final List<SolitaireActionDetailsBean.ListBean> list) {
        adapter = new SolitaireDetailsAdapter(this, pageType, list);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        recycler.setNestedScrollingEnabled(false);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // A tap on the valid-state view lets the presenter handle the change, then the
                // whole list is redrawn; the other child id flips isValid between 1 and 0 right in
                // the list and redraws only that row.
                if (view.getId() == R.id.tv_valid_state) {
                    presenter.onPositionChanged(position);
                    SolitaireActionDetailsActivity.this.adapter.notifyDataSetChanged();
                } else if (view.getId() == 2131296624) {
                    list.get(position).setIsValid(list.get(position).getIsValid() == 1 ? 0 : 1);
                    SolitaireActionDetailsActivity.this.adapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 returns gallery paths under "PHOTOS" and only the first one is used; request
        // 103 is the camera shot saved at cameraImagePath.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK && data != null) {
                List<String> images = (List<String>) data.getSerializableExtra("PHOTOS");
                File file = new File(images.get(0));
                imageBytes = PictureUtils.readFileBytes(this, file);
                LogUtils.log("bytes:  ", imageBytes.length + "");

                // Files over 25 * 1024 * 1024 = 26,214,400 bytes are compressed first, so a 30 MB
                // photo is replaced by the compressed file, which is then shown and uploaded.
                if (imageBytes.length > 25 * 1024 * 1024) {
                    file = PictureUtils.compressImage(this, file);
                }
                LogUtils.log("", file.getName());

                Glide.with(this).load(file).into(ivActionSharePic);
                pickedImage = file;
                // Shows the chosen image right away, then uploads it at once through
                // handleBackExit.
                handleBackExit();
            }

        } else if (requestCode == 103 && resultCode == RESULT_OK) {
            File file = new File(cameraImagePath);
            imageBytes = PictureUtils.readFileBytes(this, file);
            LogUtils.log("bytes:  ", imageBytes.length + "");
            if (imageBytes.length > 25 * 1024 * 1024) {
                file = PictureUtils.compressImage(this, file);
            }
            LogUtils.log("", file.getName());

            Glide.with(this).load(file).into(ivActionSharePic);
            pickedImage = file;
            handleBackExit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter drop its work when the screen goes away.
        presenter.unsubscribe();
    }

    /**
     * Receives goods picked on another screen when this activity is brought back with a new
     * intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent below reads the fresh "list" extra and not the one
        // that started the screen.
        setIntent(intent);
        List<SolitaireGoodsBean.ContentBean> goodsRequired = (List<SolitaireGoodsBean.ContentBean>) getIntent()
                .getSerializableExtra("list");
        // Nothing is done when no goods came back or the presenter is not set up yet.
        if (null == goodsRequired || goodsRequired.size() == 0 || null == presenter) return;
        int size = goodsRequired.size();
        List<SolitaireActionDetailsBean.ListBean> listBeans = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            SolitaireActionDetailsBean.ListBean item = new SolitaireActionDetailsBean.ListBean();
            item.setProductName(goodsRequired.get(i).getProductName());
            item.setPrice(goodsRequired.get(i).getMallPrice());
            item.setProductNo(goodsRequired.get(i).getProductNo());
            item.setSpecType(goodsRequired.get(i).getSpecType());
            item.setWeight(goodsRequired.get(i).getWeight());
            // New goods start with isValid 0; the row toggle in showGoodsList flips it.
            item.setIsValid(0);
            listBeans.add(item);
        }
        // On the first batch the sorted list from the presenter becomes the adapter's data; after
        // that the return value is ignored and the existing adapter is only told to redraw.
        if (adapter == null) {
            List<SolitaireActionDetailsBean.ListBean> allGoods = presenter.sortItems(listBeans);
            showGoodsList(allGoods);
        } else {
            presenter.sortItems(listBeans);
            adapter.notifyDataSetChanged();
        }
        // The scroll is posted to run later on the main thread, after the list change above has
        // been handled, so the view lands at the bottom where the new goods appear.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_solitaire_action_details;
    }

    @OnClick({R.id.iv_action_share_pic, R.id.l_add_goods, R.id.tv_save, R.id.tv_action_start_time, R.id.tv_action_end_time, R.id
            .tv_action_take_time})
    public void onViewClicked(View view) {
        // Hides the keyboard before any action so it does not cover the picker or the next screen.
        KeyboardUtils.hideKeyboard(view);
        switch (view.getId()) {
            case R.id.iv_action_share_pic:
                // The photo popup only opens when the camera permission check passes; each time it
                // gets a new file path for the shot.
                if (PermissionUtils.checkCameraPermission(this)) {
                    cameraImagePath = PictureUtils.newPhotoFilePath();
                    PictureUtils.showPhotoPopup(this, cameraImagePath);
                }
                break;
            case R.id.l_add_goods:
                presenter.finishPage();
                break;
            case R.id.tv_save: // 保存接龙活动
                presenter.reloadDetails();
                break;
            case R.id.tv_action_start_time: // 选择开始时间
                // Times can be changed only when the action has no status yet or is still not
                // started; any other status ignores the click.
                if (!TextUtils.isEmpty(presenter.getActionDetails().getForm().getStatus()) &&
                        !TextUtils.equals(presenter.getActionDetails().getForm().getStatus(), SolitaireActionStatusEnum
                                .NOT_START.getValue())) {
                    return;
                }
                // timeType must be set before show(), since the picker's callback reads it to
                // choose the field.
                timeType = "startTime";
                timePicker.show();
                break;
            case R.id.tv_action_end_time: // 选择结束时间
                if (!TextUtils.isEmpty(presenter.getActionDetails().getForm().getStatus()) &&
                        !TextUtils.equals(presenter.getActionDetails().getForm().getStatus(), SolitaireActionStatusEnum
                                .NOT_START.getValue())) {
                    return;
                }
                timeType = "endTime";
                timePicker.show();
                break;
            case R.id.tv_action_take_time: // 选择提货时间
                if (!TextUtils.isEmpty(presenter.getActionDetails().getForm().getStatus()) &&
                        !TextUtils.equals(presenter.getActionDetails().getForm().getStatus(), SolitaireActionStatusEnum
                                .NOT_START.getValue())) {
                    return;
                }
                timeType = "takeTime";
                timePicker.show();
                break;
        }
    }

    @Override
    protected void initView() {
        if (TextUtils.equals(pageType, "edit")) {
            toolbarTitle.setText("编辑接龙活动");
        } else {
            toolbarTitle.setText("创建接龙活动");
        }
        presenter.subscribe();
    }

    /**
     * Uploads pickedImage and shows a progress dialog, reusing the dialog and uploader after the
     * first call.
     */
    public void handleBackExit() {
        if (pickedImage == null) return;
        if (uploadDialog == null) {
            uploadDialog = LoadingDialog.getInstance(this, "上传图片中。。。");
        } else {
            uploadDialog.setMessage("上传图片中。。。");
        }
        uploadDialog.show();
        // The uploader and its callback are made once; when an upload finishes the callback sends
        // the current uploadedKey to the presenter as "img" and closes the dialog.
        if (ossUploader == null) {
            uploadCallback = new OssUploadCallback(new FinishCallback() {
                @Override
                public void onFinish() {
                    presenter.checkInput("img", uploadedKey);
                    uploadDialog.dismiss();
                }
            });
            ossUploader = createUploader(uploadCallback);
        }

        // The storage key comes from the device MAC address with a timestamp added by the
        // uploader, so repeated uploads from the same device get different keys.
        String mac = DeviceInfo.getInstance(this).getMacAddress2();
        String key = ossUploader.appendTimestamp(mac);
        // The key is saved before the upload starts so the finish callback can read it.
        uploadedKey = "" + key;
        ossUploader.upload(key, pickedImage.getPath());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only request code 1 is handled, by opening the photo popup with a new file path.
        if (requestCode == 1) {
            cameraImagePath = PictureUtils.newPhotoFilePath();
            PictureUtils.showPhotoPopup(this, cameraImagePath);
        }
    }

    /**
     * The presenter is created first because the text watchers, the radio listeners and the time
     * picker callback all call it.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        loadingDialog = LoadingDialog.getInstance(this);
        pageType = getIntent().getStringExtra("type");
        // Defaults to 0 when no "id" extra was passed.
        int id_user = getIntent().getIntExtra("id", 0);
        presenter = new EditSolitaireActionPresenter(new SolitaireApiImpl(), this, pageType, id_user);
        bindTextWatcher(edActionTitle, "title");
        bindTextWatcher(edActionShareTitle, "shareTitle");
        initTimePicker();
        initRadioListeners();
        // In edit mode the paid/free choice is locked, so the value loaded from the server cannot
        // be changed.
        if (TextUtils.equals("edit", pageType)) {
            rbtSolitairePay.setEnabled(false);
            rbtSolitaireFree.setEnabled(false);
        }
    }

    @Override
    public void showLoading(boolean choose) {
        if (choose) {
            ActivityStack.getInstance().startActivity(SolitaireActionAddGoodsActivity.class);
        } else {
            ActivityStack.getInstance().startActivity(new Intent(this, SolitaireGoodsAddActivity.class)
                    .putExtra("type", "lib").putExtra("from", "action"));
        }
    }

    /**
     * Sends every keystroke in the field to the presenter under fieldName, so validation runs as
     * the user types.
     */
    public void bindTextWatcher(EditText editText, final String fieldName) {
        editText.addTextChangedListener(new SimpleTextWatcher(fieldName) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.checkInput(fieldName, s.toString());
            }
        });
    }

    @Override
    public void onSuccess(SolitaireActionDetailsPresenterContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setRefreshing(boolean bool) {
        if (bool) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onError2(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showActionDetails(SolitaireActionDetailsBean bean) {
        tvActionNum.setText(bean.getForm().getActivityId() == 0 ? "" : String.valueOf(bean.getForm().getActivityId()));
        edActionTitle.setText(bean.getForm().getTitle());
        tvActionStartTime.setText(bean.getForm().getStartTime());
        tvActionEndTime.setText(bean.getForm().getEndTime());
        tvActionTakeTime.setText(bean.getForm().getDeliverTime());
        edActionShareTitle.setText(bean.getForm().getShareTitle());
        ImageLoader.loadImage(this, bean.getForm().getImg(), ivActionSharePic);
        // Share type 0 picks the default option and hides the three share rows; any other value
        // shows them. Setting the radio also fires the share listener, so the presenter gets the
        // status again.
        if (bean.getForm().getShareType() == 0) {
            rbtShareDefault.setChecked(true);
            lShareMessage.setVisibility(View.GONE);
            lSharePic.setVisibility(View.GONE);
            lShareTitle.setVisibility(View.GONE);
        } else {
            rbtShareCustom.setChecked(true);
            lShareMessage.setVisibility(View.VISIBLE);
            lSharePic.setVisibility(View.VISIBLE);
            lShareTitle.setVisibility(View.VISIBLE);
        }
        // Social type 1 checks paid and any other value checks free; this also reaches the
        // presenter through the paid/free listener.
        if (bean.getForm().getSocialType() == 1) {
            rbtSolitairePay.setChecked(true);
        } else {
            rbtSolitaireFree.setChecked(true);
        }
        showGoodsList(bean.getList());
    }

    /**
     * Forwards an edit to one goods row, named by position and field, to the presenter.
     */
    public void updateGoodsItem(int position, String fieldName, String fieldValue) {
        presenter.onActionResult(position, fieldName, fieldValue);
    }

    /**
     * Builds a storage client on the application context, so the client does not hold on to this
     * activity, and wraps it with the bucket and callback in an ImageUploader.
     */
    public static ImageUploader createUploader(OssUploadCallback uploadCallback) {
        String accessKeyId = "";
        String secretKeyId = "";
        OSSPlainTextAKSKCredentialProvider credentialProvider =
                new OSSPlainTextAKSKCredentialProvider(accessKeyId, secretKeyId);

        // Connection and socket timeouts are 15 * 1000 = 15,000 ms; up to 5 requests run at once
        // and a failed request is retried at most 2 times.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);

        OSSClient oss = new OSSClient(MyApplication.getInstance().getApplicationContext(),
                "https://oss-cn-shenzhen.aliyuncs.com", credentialProvider, conf);

        // Turns on the storage SDK's own logging.
        OSSLog.enableLog();

        String bucket = "example-bucket";
        return new ImageUploader(oss, bucket, uploadCallback);
    }
}
