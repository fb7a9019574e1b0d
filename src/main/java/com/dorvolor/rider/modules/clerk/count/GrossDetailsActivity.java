/*
 * Displays gross-profit details passed in the launching Intent. initData reads a serialized
 * GrossDetailsBean from the "bean" extra, and initView uses it to fill the date label and a list.
 * Because initView reads bean, it has to run after initData.
 */
package com.dorvolor.rider.modules.clerk.count;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.GrossDetailsAdapter;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.data.GrossDetailsBean;

public class GrossDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbarRight)
    ImageView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tvDate)
    TextView tvDate;

    private GrossDetailsAdapter adapter;
    private GrossDetailsBean bean;

    @Override
    protected int getLayoutId() {
        return 2131427373;
    }

    @Override
    protected String getTitleText() {
        return "毛利详细";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        bean = (GrossDetailsBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void initView() {
        // Range values 1 and 2 choose fixed labels for today and yesterday; any other value shows
        // the bean's start and end dates joined by a tilde.
        int range = bean.getRange();
        String dateText = range == 1 ? "今日" :
                (range == 2 ? "昨天" : bean.getStartDate() + "  ~  " + bean.getEndDate());
        tvDate.setText(dateText);
        // The adapter takes the bean's list directly, and nothing reloads it after this.
        adapter = new GrossDetailsAdapter(bean.getList());
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
    }
}
