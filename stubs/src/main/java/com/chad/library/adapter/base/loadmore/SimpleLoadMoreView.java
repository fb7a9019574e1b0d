// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x's SimpleLoadMoreView, the adapter's default load-more
// row. The library ships it with a layout; this stand-in has no resources, so it builds the row in code
// (getLayoutId() returns 0) with the loading, load-failed and no-more-data views under generated ids.
package com.chad.library.adapter.base.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class SimpleLoadMoreView extends LoadMoreView {
    private final int loadingId = View.generateViewId();
    private final int failId = View.generateViewId();
    private final int endId = View.generateViewId();

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected int getLoadEndViewId() {
        return endId;
    }

    @Override
    protected int getLoadFailViewId() {
        return failId;
    }

    @Override
    protected int getLoadingViewId() {
        return loadingId;
    }

    /** Builds the row: one child per status, shown by convert(BaseViewHolder). */
    public View createView(ViewGroup parent) {
        Context context = parent.getContext();
        int height = (int) (40 * context.getResources().getDisplayMetrics().density);
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        LinearLayout loading = new LinearLayout(context);
        loading.setId(loadingId);
        loading.setGravity(Gravity.CENTER);
        loading.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        loading.addView(label(context, 0, "正在加载中..."));
        root.addView(loading, new FrameLayout.LayoutParams(-1, -1));
        root.addView(label(context, failId, "加载失败，请点我重试"), new FrameLayout.LayoutParams(-1, -1));
        root.addView(label(context, endId, "没有更多数据"), new FrameLayout.LayoutParams(-1, -1));
        return root;
    }

    private static TextView label(Context context, int id, String text) {
        TextView view = new TextView(context);
        if (id != 0) {
            view.setId(id);
        }
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }
}
