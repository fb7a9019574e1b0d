/*
 * Declares the browse-record fragment, which inflates fragment_solitaire_browse_record and exposes
 * a browse count, a buyer count, a list and a swipe layout as ButterKnife-bound fields. It
 * implements SolitaireBrowseRecordView, whose callbacks receive summary info, pages of records, a
 * presenter, an error tip and a loading flag.
 */
package com.dorvolor.rider.modules.clerk.solitaire.action;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvolor.rider.R;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.data.SolitaireBrowseRecordInfoBean;
import com.dorvolor.rider.data.SolitaireBrowseRecordListBean;
import com.dorvolor.rider.modules.clerk.solitaire.SolitaireBrowseRecordPresenterContract;
import com.dorvolor.rider.modules.clerk.solitaire.SolitaireBrowseRecordView;

import java.util.List;

/**
 * 浏览记录
 */

public class SolitaireBrowseRecordFragment extends BaseFragment implements SolitaireBrowseRecordView {
    /**
     * Set by the binding class when the view is bound and set back to null by unbind.
     */
    @BindView(R.id.tv_browser_num)
    TextView tvBrowserNum;
    @BindView(R.id.tv_buyer_number)
    TextView tvBuyerNumber;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * The layout must contain all four ids bound below, or binding throws.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_solitaire_browse_record;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showBrowseRecordInfo(SolitaireBrowseRecordInfoBean bean) {

    }

    @Override
    public void showBrowseRecords(List<SolitaireBrowseRecordListBean.ContentBean> data) {

    }

    @Override
    public void onSuccess(SolitaireBrowseRecordPresenterContract presenter) {

    }

    @Override
    public void onError2(String tips) {

    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }

    @Override
    protected void initViews(Bundle bundle) {

    }
}
