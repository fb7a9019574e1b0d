package com.chad.library.a.a.f;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class a_2 {

    // current status, 1 to 4
    private int a = 1;

    /**
     * Starts false, so f() returns false until a(boolean) sets it, unless b() is 0.
     */
    private boolean b = false;

    private void b(BaseViewHolder holder, boolean visible) {
        holder.setGone(c(), visible);
    }

    private void c(BaseViewHolder holder, boolean visible) {
        holder.setGone(e(), visible);
    }

    public void a(int status) {
        this.a = status;
    }

    public int d() {
        return a;
    }

    /**
     * @return true if b() has no view id, else the flag set by a(boolean).
     */
    public final boolean f() {
        // An id of 0 from b() means that view does not exist, so f() reports true.
        if (b() == 0) {
            return true;
        }
        return b;
    }

    @LayoutRes
    public abstract int a();

    @IdRes
    protected abstract int b();

    @IdRes
    protected abstract int c();

    @IdRes
    protected abstract int e();

    // each status shows at most one of the three views
    public void a(BaseViewHolder holder) {
        // Any value outside 1 to 4 matches no case and leaves the holder unchanged.
        switch (a) {
            case 1:
                c(holder, false);
                b(holder, false);
                a(holder, false);
                break;
            case 2:
                c(holder, true);
                b(holder, false);
                a(holder, false);
                break;
            case 3:
                c(holder, false);
                b(holder, true);
                a(holder, false);
                break;
            case 4:
                c(holder, false);
                b(holder, false);
                a(holder, true);
                break;
        }
    }

    private void a(BaseViewHolder holder, boolean visible) {
        // b() may return 0; that id is skipped, while c() and e() are always passed on.
        final int viewId = b();
        if (viewId != 0) {
            holder.setGone(viewId, visible);
        }
    }

    public final void a(boolean value) {
        b = value;
    }
}
