package com.chad.library.adapter.base.loadmore;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {

    // current status, 1 to 4
    private int loadMoreStatus = 1;

    /**
     * Starts false, so isLoadEndGone() returns false until setLoadMoreEndGone sets it, unless
     * getLoadEndViewId() is 0.
     */
    private boolean loadMoreEndGone = false;

    private void visibleLoadFail(BaseViewHolder holder, boolean visible) {
        holder.setGone(getLoadFailViewId(), visible);
    }

    private void visibleLoading(BaseViewHolder holder, boolean visible) {
        holder.setGone(getLoadingViewId(), visible);
    }

    public void setLoadMoreStatus(int status) {
        this.loadMoreStatus = status;
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    /**
     * @return true if getLoadEndViewId() has no view id, else the flag set by setLoadMoreEndGone.
     */
    public final boolean isLoadEndGone() {
        // An id of 0 from getLoadEndViewId() means that view does not exist, so isLoadEndGone()
        // reports true.
        if (getLoadEndViewId() == 0) {
            return true;
        }
        return loadMoreEndGone;
    }

    @LayoutRes
    public abstract int getLayoutId();

    @IdRes
    protected abstract int getLoadEndViewId();

    @IdRes
    protected abstract int getLoadFailViewId();

    @IdRes
    protected abstract int getLoadingViewId();

    // each status shows at most one of the three views
    public void convert(BaseViewHolder holder) {
        // Any value outside 1 to 4 matches no case and leaves the holder unchanged.
        switch (loadMoreStatus) {
            case 1:
                visibleLoading(holder, false);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, false);
                break;
            case 2:
                visibleLoading(holder, true);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, false);
                break;
            case 3:
                visibleLoading(holder, false);
                visibleLoadFail(holder, true);
                visibleLoadEnd(holder, false);
                break;
            case 4:
                visibleLoading(holder, false);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, true);
                break;
        }
    }

    private void visibleLoadEnd(BaseViewHolder holder, boolean visible) {
        // getLoadEndViewId() may return 0; that id is skipped, while the failed and loading ids are
        // always passed on.
        final int viewId = getLoadEndViewId();
        if (viewId != 0) {
            holder.setGone(viewId, visible);
        }
    }

    public final void setLoadMoreEndGone(boolean value) {
        loadMoreEndGone = value;
    }
}
