/*
 * Edits one pool goods item through GoodsEditPresenter, which holds the data, while this screen
 * only shows it and forwards input. initData picks the presenter constructor from the intent,
 * initView connects every text field and radio group to presenter setters, and subscribe loads the
 * item, which comes back through showGoods or showGoodsWithImages. A picture change runs
 * pickPicture, then onActivityResult, then upload, then the OSS finish callback, then
 * applyPicture, which stores the uploaded key in the presenter. Saving hands saveType to
 * presenter.save, and the presenter reads the detail HTML back through getDetail.
 */
package com.dorvolor.rider.modules.clerk.solitaire.good;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.widget.ColorPanelView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.modules.clerk.solitaire.action.SolitaireActionDetailsActivity;
import com.dorvolor.rider.adapter.PhotoPreviewAdapter;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.MyApplication;
import com.dorvolor.rider.callback.FinishCallback;
import com.dorvolor.rider.callback.SimpleTextWatcher;
import com.dorvolor.rider.data.SolitaireGoodsBean;
import com.dorvolor.rider.data.SolitaireGoodsDetailsBean;
import com.dorvolor.rider.modules.clerk.api.SolitaireApiImpl;
import com.dorvolor.rider.modules.clerk.solitaire.GoodsEditPresenter;
import com.dorvolor.rider.modules.clerk.solitaire.GoodsEditPresenterImpl;
import com.dorvolor.rider.modules.clerk.solitaire.GoodsEditView;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.utils.DeviceInfo;
import com.dorvolor.rider.utils.PermissionUtils;
import com.dorvolor.rider.utils.image.ImageLoader;
import com.dorvolor.rider.utils.oss.ImageUploader;
import com.dorvolor.rider.utils.oss.OssUploadCallback;
import com.dorvolor.rider.utils.picture.PictureUtils;

import java.io.File;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

/**
 * 编辑接龙商品: edits a pool goods by "id", or prepares a new one from a library entry passed as
 * "bean" ("from" names the screen the add started on). Pictures are taken or picked, uploaded to
 * OSS and stored by key; the detail text is written in the rich editor.
 */
public class SolitaireGoodsEditActivity extends BaseActivity implements GoodsEditView {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTabBaseInfo)
    TextView tvTabBaseInfo;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvTabGoodsPre)
    TextView tvTabGoodsPre;
    @BindView(R.id.tvGoodsNo)
    TextView tvGoodsNo;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.edShopGoodsName)
    EditText edShopGoodsName;
    @BindView(R.id.edShopGoodsTitle)
    EditText edShopGoodsTitle;
    @BindView(R.id.ivShopPic)
    ImageView ivShopPic;
    @BindView(R.id.recyclerPic)
    RecyclerView recyclerPic;
    @BindView(R.id.edSellPrice)
    EditText edSellPrice;
    @BindView(R.id.tvSet)
    TextView tvSet;
    @BindView(R.id.ivSet)
    ImageView ivSet;
    @BindView(R.id.lMoreSet)
    LinearLayout lMoreSet;
    @BindView(R.id.edMarketPrice)
    EditText edMarketPrice;
    @BindView(R.id.edLimitBuyNum)
    EditText edLimitBuyNum;
    @BindView(R.id.edSort)
    EditText edSort;
    @BindView(R.id.edShareTitle)
    EditText edShareTitle;
    @BindView(R.id.ivSharePic)
    ImageView ivSharePic;
    @BindView(R.id.ivSelectLimit)
    ImageView ivSelectLimit;
    @BindView(R.id.rdg)
    RadioGroup rdg;
    @BindView(R.id.rbtUp)
    RadioButton rbtUp;
    @BindView(R.id.rbtDown)
    RadioButton rbtDown;
    @BindView(R.id.lMore)
    LinearLayout lMore;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvSave1)
    TextView tvSave1;
    @BindView(2131296527)
    RichEditor mEditor;
    @BindView(R.id.rLayout)
    RelativeLayout rLayout;
    @BindView(R.id.ivBold)
    ImageView ivBold;
    @BindView(R.id.colorPanelView)
    ColorPanelView colorPanelView;
    @BindView(R.id.rdgShare)
    RadioGroup rdgShare;
    @BindView(R.id.rbtShareDefault)
    RadioButton rbtShareDefault;
    @BindView(R.id.rbtShareCustom)
    RadioButton rbtShareCustom;
    @BindView(R.id.lShareTitle)
    LinearLayout lShareTitle;
    @BindView(R.id.lShareImg)
    LinearLayout lShareImg;
    @BindView(R.id.rdgSpecType)
    RadioGroup rdgSpecType;
    @BindView(R.id.rbtbiaopin)
    RadioButton rbtbiaopin;
    @BindView(R.id.rbtSancheng)
    RadioButton rbtSancheng;
    @BindView(R.id.edSpecType)
    EditText edSpecType;
    @BindView(R.id.lInputSpec)
    LinearLayout lInputSpec;

    /**
     * Replaced by onSuccess, so it can differ from the instance created in initData.
     */
    private GoodsEditPresenter presenter;
    private LoadingDialog loadingDialog;
    /**
     * Stays null until showGoodsWithImages runs, and refreshImageList depends on it.
     */
    private PhotoPreviewAdapter picAdapter;
    /**
     * "" closes the screen after a save; any other value keeps it open with the saved goods.
     */
    private String saveType;

    /**
     * Where the next picture goes: "goods" (list picture), "share" (share picture) or "imgs"
     * (detail slot picIndex).
     */
    private String picType;
    /**
     * The detail slot for an "imgs" picture; -1 for the list and share pictures.
     */
    private int picIndex;
    /**
     * The camera writes its photo to this path. It is set only when the permission check passes
     * and is read back for request 103.
     */
    private String cameraImagePath;
    // the editor types in its default colour until iv_text_color switches to the highlight colour
    private boolean highlightText;
    /**
     * Created on the first upload and reused afterwards. Its one finish callback reads uploadedKey
     * and picType as they are when the upload ends.
     */
    private ImageUploader ossUploader;
    private String uploadedKey;
    /**
     * A separate dialog with the upload message, created once and shown for each upload.
     */
    private LoadingDialog uploadDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_solotaire_edit_goods;
    }

    @Override
    protected String getTitleText() {
        return "编辑商品";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadingDialog = LoadingDialog.getInstance(this);
        String from = getIntent().getStringExtra("from");
        // A missing or empty "from" gives "", so the screen closes after saving.
        saveType = TextUtils.isEmpty(from) ? "" : from;
        // A "bean" extra takes precedence over "id".
        SolitaireGoodsBean.ContentBean bean = (SolitaireGoodsBean.ContentBean) getIntent().getSerializableExtra("bean");
        // Both constructors also hand themselves to onSuccess; the "bean" one shows the goods
        // before returning.
        if (bean != null) {
            presenter = new GoodsEditPresenterImpl(new SolitaireApiImpl(), this, bean);
        } else {
            // With no "id" extra, 0 is passed.
            presenter = new GoodsEditPresenterImpl(new SolitaireApiImpl(), this, getIntent().getIntExtra("id", 0));
        }
    }

    @Override
    protected void initView() {
        // Each watcher sends the whole field text under a fixed key. The setText calls in
        // showGoods also fire these watchers, so filling the form writes the loaded values back
        // through updateField.
        bindTextWatcher(edShopGoodsName, "name");
        bindTextWatcher(edShopGoodsTitle, "title");
        bindTextWatcher(edSellPrice, "sellPrice");
        bindTextWatcher(edMarketPrice, "marketPrice");
        bindTextWatcher(edLimitBuyNum, "limitCount");
        bindTextWatcher(edSort, "sort");
        bindTextWatcher(edShareTitle, "shareTitle");
        bindTextWatcher(edSpecType, "specType");
        // showGoods checks buttons in code, which also fires these listeners and pushes the loaded
        // choices into the presenter.
        rdg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rbtUp sends 0; any other checked id sends 1. For example, checking rbtDown sends
                // setOnShelf(1).
                presenter.setOnShelf(checkedId == R.id.rbtUp ? 0 : 1);
            }
        });
        rdgShare.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rbtShareDefault sends true. The custom title and picture rows are shown only
                // when it is not checked.
                presenter.setShareInfo(checkedId == R.id.rbtShareDefault);
                showShareInput(checkedId != R.id.rbtShareDefault);
            }
        });
        rdgSpecType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rbtSancheng sends spec type 2, anything else 1. The free spec input is visible
                // only for 2.
                presenter.setSpecType(checkedId == R.id.rbtSancheng ? 2 : 1);
                lInputSpec.setVisibility(checkedId == R.id.rbtSancheng ? View.VISIBLE : View.GONE);
            }
        });
        // Loads the goods when an id was given.
        presenter.subscribe();
    }

    private void bindTextWatcher(EditText editText, final String prop) {
        editText.addTextChangedListener(new SimpleTextWatcher(prop) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every keystroke with the full text; a cleared field sends "".
                presenter.updateField(s.toString(), prop);
            }
        });
    }

    @OnClick({R.id.tvTabBaseInfo, R.id.tvTabGoodsPre, R.id.ivShopPic, R.id.lMoreSet, R.id.ivSharePic, R.id.tvSave,
            R.id.tvSave1, R.id.ivBold, 2131296743, 2131296606, 2131296641, 2131296625})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTabBaseInfo:
                scrollView.smoothScrollTo(0, 0);
                break;
            case R.id.tvTabGoodsPre:
                // Scrolls so that rLayout's top, measured in its parent, reaches the top of the
                // scroll view.
                scrollView.smoothScrollTo(0, rLayout.getTop());
                break;
            case R.id.ivShopPic:
                // -1 because the list picture fills no detail slot.
                pickPicture("goods", -1);
                break;
            case R.id.ivSharePic:
                pickPicture("share", -1);
                break;
            case R.id.lMoreSet:
                // Toggles from the current visibility. A hidden panel becomes visible, the label
                // changes to "收起" and the arrow turns 180 degrees; the next click reverses all
                // three.
                boolean show = lMore.getVisibility() != View.VISIBLE;
                lMore.setVisibility(show ? View.VISIBLE : View.GONE);
                tvSet.setText(show ? "收起" : "更多设置");
                ivSet.setRotation(show ? 180 : 0);
                break;
            case R.id.tvSave:
            case R.id.tvSave1:
                // Both save buttons do the same thing; saveType decides whether the screen stays
                // open afterwards.
                presenter.save(saveType);
                break;
            case R.id.ivBold:
                mEditor.setBold();
                break;
            case R.id.iv_underline:
                mEditor.setUnderline();
                break;
            case R.id.iv_italic:
                mEditor.setItalic();
                break;
            case R.id.iv_text_color:
                // Flips between the highlight colour and black. The first click gives red, the
                // second black, and colorPanelView shows the active colour.
                highlightText = !highlightText;
                int color = highlightText ? getResources().getColor(R.color.order_strong_red) : Color.BLACK;
                mEditor.setTextColor(color);
                colorPanelView.setColor(color);
                break;
            // The limit row: the only clickable view next to ivSelectLimit.
            case 2131296743:
                // toggleLimit returns the new limit state, and the checkbox icon is set from that
                // return value.
                ivSelectLimit.setImageResource(presenter.toggleLimit() ? R.drawable.icon_box_fill : R.drawable.icon_box_empty);
                break;
        }
    }

    /**
     * picType and picIndex are recorded before the permission check, so they change even when no
     * popup opens.
     */
    private void pickPicture(String type, int index) {
        picType = type;
        picIndex = index;
        // The photo popup opens only when the check returns true.
        if (PermissionUtils.checkCameraPermission(this)) {
            cameraImagePath = PictureUtils.newPhotoFilePath();
            PictureUtils.showPhotoPopup(this, cameraImagePath);
        }
    }

    /**
     * 101 is a gallery pick ("PHOTOS"), 103 a camera shot written to cameraImagePath.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or shot does nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        File file = null;
        if (requestCode == 101 && data != null) {
            // Only the first path in "PHOTOS" is used.
            List<String> images = (List<String>) data.getSerializableExtra("PHOTOS");
            file = new File(images.get(0));
        } else if (requestCode == 103) {
            file = new File(cameraImagePath);
        }
        if (file != null) {
            upload(file);
        }
    }

    private void upload(final File file) {
        if (uploadDialog == null) {
            uploadDialog = LoadingDialog.getInstance(this, "上传图片中。。。");
        }
        // Shown before the upload starts and dismissed in the finish callback.
        uploadDialog.show();
        if (ossUploader == null) {
            // The uploader takes one callback for all uploads. When an upload finishes, the
            // callback closes the dialog and passes the key in uploadedKey to applyPicture.
            ossUploader = SolitaireActionDetailsActivity.createUploader(new OssUploadCallback(new FinishCallback() {
                @Override
                public void onFinish() {
                    uploadDialog.dismiss();
                    applyPicture(uploadedKey);
                }
            }));
        }
        // The object key comes from getMacAddress2 through appendTimestamp. It is kept in a field
        // so the finish callback can apply it.
        uploadedKey = ossUploader.appendTimestamp(DeviceInfo.getInstance(this).getMacAddress2());
        ossUploader.upload(uploadedKey, file.getPath());
        // List and share pictures are previewed from the local file at once, before the upload
        // ends; "imgs" slots wait for the presenter to refresh the list.
        if (!TextUtils.equals(picType, "imgs")) {
            // Any picType other than "goods" previews into ivSharePic.
            Glide.with(this).load(file).into(TextUtils.equals(picType, "goods") ? ivShopPic : ivSharePic);
        }
    }

    private void applyPicture(String url) {
        // "imgs" adds the key at picIndex; "goods" and "share" are stored by type.
        if (TextUtils.equals(picType, "imgs")) {
            presenter.updateImageList(picIndex, "add", url);
        } else {
            presenter.setImageByType(picType, url);
        }
    }

    private void showShareInput(boolean custom) {
        lShareTitle.setVisibility(custom ? View.VISIBLE : View.GONE);
        lShareImg.setVisibility(custom ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showGoodsWithImages(SolitaireGoodsDetailsBean goods, List<String> imgs) {
        // Fills the form first, then builds a new adapter over imgs, replacing any earlier one.
        showGoods(goods);
        picAdapter = new PhotoPreviewAdapter(imgs);
        recyclerPic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerPic.setAdapter(picAdapter);
        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The delete icon removes the picture at position. Any other child click opens a
                // picker whose result is added at that position.
                if (view.getId() == R.id.iv_delete) {
                    presenter.updateImageList(position, "delete", null);
                } else {
                    pickPicture("imgs", position);
                }
            }
        });
    }

    @Override
    public void showGoods(SolitaireGoodsDetailsBean goods) {
        tvGoodsNo.setText(goods.getProductNo());
        tvGoodsName.setText(goods.getProductName());
        edShopGoodsName.setText(goods.getSocialProductName());
        edShopGoodsTitle.setText(goods.getSubTitle());
        edSellPrice.setText(String.valueOf(goods.getMallPrice()));
        edMarketPrice.setText(String.valueOf(goods.getMarketPrice()));
        // A null limit count or sort shows an empty field instead of "null".
        edLimitBuyNum.setText(goods.getLimitCount() == null ? "" : String.valueOf(goods.getLimitCount()));
        edSort.setText(goods.getSort() == null ? "" : String.valueOf(goods.getSort()));
        edShareTitle.setText(goods.getShareTitle());
        edSpecType.setText(goods.getWeight());
        ImageLoader.loadImage(this, goods.getImg(), ivShopPic);
        ImageLoader.loadImage(this, goods.getShareImgs(), ivSharePic);
        // The check states set here also fire the radio listeners in initView. A status of 0
        // checks rbtDown; null or any other value checks rbtUp.
        ivSelectLimit.setImageResource(goods.isLimit() ? R.drawable.icon_box_fill : R.drawable.icon_box_empty);
        (goods.getStatus() != null && goods.getStatus() == 0 ? rbtDown : rbtUp).setChecked(true);
        (goods.isShareInfo() ? rbtShareDefault : rbtShareCustom).setChecked(true);
        // The custom share rows are visible only when shareInfo is false.
        showShareInput(!goods.isShareInfo());
        (goods.getSpecType() == 2 ? rbtSancheng : rbtbiaopin).setChecked(true);
        // Spec type 2 checks rbtSancheng and shows the spec input; any other value checks
        // rbtbiaopin.
        lInputSpec.setVisibility(goods.getSpecType() == 2 ? View.VISIBLE : View.GONE);
        mEditor.setHtml(goods.getDetail());
    }

    @Override
    public String getDetail() {
        // Returns the editor's current HTML, giving the presenter the detail text through
        // GoodsEditView.
        return mEditor.getHtml();
    }

    @Override
    public void refreshImageList() {
        // Needs picAdapter, which showGoodsWithImages creates.
        picAdapter.notifyDataSetChanged();
    }

    public void onSuccess(GoodsEditPresenter presenter) {
        // Called by the presenter constructors so this screen uses that instance.
        this.presenter = presenter;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the presenter is released last.
        presenter.unsubscribe();
    }
}
