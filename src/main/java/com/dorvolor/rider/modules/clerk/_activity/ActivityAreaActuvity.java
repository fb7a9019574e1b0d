/*
 * Hosts a web view for the activity area, with JavaScript turned on and links kept inside the app.
 */
package com.dorvolor.rider.modules.clerk._activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvolor.rider.R;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.view.MyWebView;

/**
 * 活动专区: a web page inside the app. Links open in the same view.
 */
public class ActivityAreaActuvity extends BaseActivity {

    @BindView(R.id.web_view)
    MyWebView webView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activity_area;
    }

    @Override
    protected String getTitleText() {
        return "活动专区";
    }

    /**
     * No extras or data are read, so initData is left empty.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes the view load followed links itself instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
    }
}
