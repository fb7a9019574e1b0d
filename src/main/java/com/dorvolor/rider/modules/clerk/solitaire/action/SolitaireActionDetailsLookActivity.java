/*
 * Shows one solitaire action read-only: number, title, times, share settings, pay mode and its
 * item list, with every radio button disabled. initData reads the action id and type from the
 * starting intent and builds an EditSolitaireActionPresenter around them. The presenter is
 * subscribed in onResume and unsubscribed in onPause, and it fills the screen through
 * showActionDetails and setRefreshing. When the action is not yet started or still running and is
 * at store level, an edit row appears. That row opens SolitaireActionDetailsActivity for the same
 * id with type "edit".
 */
package com.dorvolor.rider.modules.clerk.solitaire.action;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.SolitaireActionDetailsAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.data.SolitaireActionDetailsBean;
import com.dorvolor.rider.data._enum.SolitaireActionStatusEnum;
import com.dorvolor.rider.modules.clerk.api.SolitaireApiImpl;
import com.dorvolor.rider.modules.clerk.solitaire.EditSolitaireActionPresenter;
import com.dorvolor.rider.modules.clerk.solitaire.SolitaireActionDetailsPresenterContract;
import com.dorvolor.rider.modules.clerk.solitaire.SolitaireActionDetailsView;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.utils.ToastUtils;
import com.dorvolor.rider.utils.image.ImageLoader;

import java.util.List;

public class SolitaireActionDetailsLookActivity extends BaseActivity implements SolitaireActionDetailsView {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_action_num)
    TextView tvActionNum;
    @BindView(R.id.tv_action_title)
    TextView tvActionTitle;
    @BindView(R.id.tv_action_start_time)
    TextView tvActionStartTime;
    @BindView(R.id.tv_action_end_time)
    TextView tvActionEndTime;
    @BindView(R.id.tv_action_take_time)
    TextView tvActionTakeTime;
    @BindView(R.id.tv_action_share_title)
    TextView tvActionShareTitle;
    @BindView(R.id.iv_action_share_pic)
    ImageView ivActionSharePic;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.rdg_solitaire)
    RadioGroup rdgSolitaire;
    @BindView(R.id.rbt_solitaire_pay)
    RadioButton rbtSolitairePay;
    @BindView(R.id.rbt_solitaire_free)
    RadioButton rbtSolitaireFree;
    @BindView(R.id.rdg_share)
    RadioGroup rdgShare;
    @BindView(R.id.rbt_share_default)
    RadioButton rbtShareDefault;
    @BindView(R.id.rbt_share_custom)
    RadioButton rbtShareCustom;
    @BindView(R.id.l_share_title)
    LinearLayout lShareTitle;
    @BindView(R.id.l_share_pic)
    LinearLayout lSharePic;
    @BindView(R.id.l_edit)
    LinearLayout lEdit;


    /**
     * Created in initData and replaced by any instance passed to onSuccess. onResume and onPause
     * both call it, so it must be set before the first resume.
     */
    private SolitaireActionDetailsPresenterContract presenter;
    private SolitaireActionDetailsAdapter adapter;
    private LoadingDialog loadingDialog;   //加载动画
    /**
     * Comes from the intent extra "id", or 0 when that extra is absent. It is forwarded both to
     * the presenter and to the edit screen.
     */
    private int actionId = 0;

    /**
     * Builds a fresh adapter over data on each call, so every showActionDetails replaces the whole
     * list. Nested scrolling is turned off so the list moves with the surrounding NestedScrollView
     * instead of scrolling on its own.
     */
    public void initRecycler(List<SolitaireActionDetailsBean.ListBean> data) {
        adapter = new SolitaireActionDetailsAdapter(data);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        recycler.setNestedScrollingEnabled(false);
    }
    @OnClick({R.id.l_edit})
    public void onClickView(View view){
        // Passes the current actionId with type "edit", so the edit screen works on the same
        // action that is shown here.
        ActivityStack.getInstance().startActivity(new Intent(SolitaireActionDetailsLookActivity.this, SolitaireActionDetailsActivity.class)
                .putExtra("id",actionId)
                .putExtra("type","edit"),true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with subscribe in onResume, so the presenter is subscribed only while the screen
        // is in front. Each return to the screen subscribes it again.
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_solitaire_action_details_look;
    }

    @Override
    protected String getTitleText() {
        return "接龙活动";
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The radio buttons only display the saved choices. Disabling them keeps taps from
        // changing the shown selection.
        loadingDialog = LoadingDialog.getInstance(this);
        rbtShareCustom.setEnabled(false);
        rbtShareDefault.setEnabled(false);
        rbtSolitaireFree.setEnabled(false);
        rbtSolitairePay.setEnabled(false);
        // A missing "type" extra gives null and a missing "id" gives 0. Both are handed to the
        // presenter unchanged.
        String type = getIntent().getStringExtra("type");
        actionId = getIntent().getIntExtra("id",0);
        presenter = new EditSolitaireActionPresenter(new SolitaireApiImpl(),this,type,actionId);
    }

    @Override
    public void onSuccess(SolitaireActionDetailsPresenterContract presenter) {
        // Replaces the presenter built in initData, so later pause and resume calls go to this
        // instance.
        this.presenter = presenter;
    }

    @Override
    public void setRefreshing(boolean active) {
        // true shows the shared loading dialog and false dismisses it.
        if (active){
            loadingDialog.show();
        }else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onError2(String result) {
        ToastUtils.showToast(result);
    }

    @Override
    public void showActionDetails(SolitaireActionDetailsBean bean) {
        // The edit row becomes visible only when the status equals DOING or NOT_START and the
        // activity level is exactly "STORE". For example, a NOT_START action at STORE level shows
        // it, while a DOING action at any other level does not.
        String status = bean.getForm().getStatus();
        if ((TextUtils.equals(status, SolitaireActionStatusEnum.DOING.getValue()) || TextUtils.equals(status,SolitaireActionStatusEnum.NOT_START.getValue()))&&bean.getForm().getActivityLevel().equals("STORE")){
            lEdit.setVisibility(View.VISIBLE);
        }
        tvActionNum.setText(String.valueOf(bean.getForm().getActivityId()));
        tvActionTitle.setText(bean.getForm().getTitle());
        tvActionStartTime.setText(bean.getForm().getStartTime());
        tvActionEndTime.setText(bean.getForm().getEndTime());
        tvActionTakeTime.setText(bean.getForm().getDeliverTime());
        tvActionShareTitle.setText(bean.getForm().getShareTitle());
        ImageLoader.loadImage(this,bean.getForm().getImg(),ivActionSharePic);
        // shareType 0 selects default sharing and hides the custom title and picture rows. Any
        // other value selects custom sharing and shows both rows.
        if (bean.getForm().getShareType()==0){
            rbtShareDefault.setChecked(true);
            lSharePic.setVisibility(View.GONE);
            lShareTitle.setVisibility(View.GONE);
        }else {
            rbtShareCustom.setChecked(true);
            lSharePic.setVisibility(View.VISIBLE);
            lShareTitle.setVisibility(View.VISIBLE);
        }

        // socialType 1 checks the pay option. Every other value, 0 included, checks the free
        // option.
        if (bean.getForm().getSocialType()==1){
            rbtSolitairePay.setChecked(true);
        }else {
            rbtSolitaireFree.setChecked(true);
        }
        initRecycler(bean.getList());

    }

    @Override
    public void showLoading(boolean active) {

    }

    @Override
    public void refresh() {

    }
}
