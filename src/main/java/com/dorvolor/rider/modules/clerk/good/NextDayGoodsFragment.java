/*
 * Fragment implementing NextDayGoodsView that declares the views its binding class fills in. These
 * are a time label, a list, a swipe-refresh layout, a search icon and a search text, plus one
 * no-argument click handler. The presenter callbacks for goods, success, errors and refresh state
 * are declared here as the view interface requires.
 */
package com.dorvolor.rider.modules.clerk.good;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolor.rider.R;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.base.ViewCallback;
import com.dorvolor.rider.data.NextDayGoodsBean;
import com.dorvolor.rider.modules.clerk.good.manage.NextDayGoodsView;

import java.util.List;

/**
 * Receives next-day goods and status callbacks through NextDayGoodsView, and gets its views from
 * NextDayGoodsFragment_ViewBinding.
 */
public class NextDayGoodsFragment extends BaseFragment implements NextDayGoodsView {

    /**
     * Each field below is written by the binding constructor and set back to null by its unbind().
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * The field name keeps the capitalised id Iv_search it is bound to.
     */
    @BindView(R.id.Iv_search)
    ImageView IvSearch;
    @BindView(R.id.tv_searchContact)
    TextView tvSearchContact;

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        throw new AbstractMethodError();
    }

    @Override
    protected void initData() {
        throw new AbstractMethodError();
    }

    /**
     * The binding class attaches a listener to the view with this same id, and that listener calls
     * this method without passing the view.
     */
    @OnClick(2131296740)
    public void onViewClicked() {
        throw null;
    }

    @Override
    public void showNextDayGoods(List<NextDayGoodsBean.PageBean.ContentBean> contents) {
        throw new AbstractMethodError();
    }

    @Override
    public void onSuccess(ViewCallback presenter) {
        throw new AbstractMethodError();
    }

    @Override
    public void onError2(String tips) {
        throw new AbstractMethodError();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        throw new AbstractMethodError();
    }
}
