/*
 * Connects ShareEdittextFragment's fields and click handling to its layout. The constructor finds
 * the content text, the edit box and the edit/save button, and routes clicks on that button, the
 * copy view and a third view to onViewClicked. unbind clears the three fields, removes the three
 * listeners and may run only once.
 */
package com.dorvolor.rider.modules.clerk.good.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class ShareEdittextFragment_ViewBinding implements Unbinder {
  private ShareEdittextFragment target;

  /**
   * The three click sources are kept here so unbind can remove their listeners.
   */
  private View editSaveView;

  private View copyView;

  private View shareView;

  @UiThread
  public ShareEdittextFragment_ViewBinding(final ShareEdittextFragment target, View source) {
    this.target = target;

    View view;
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    // The edit/save view is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_edit_save, "field 'tvEditSave' and method 'onViewClicked'");
    target.tvEditSave = Utils.castView(view, R.id.tv_edit_save, "field 'tvEditSave'", TextView.class);
    editSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The copy view is bound only for its click and gets no field in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up by its numeric id for its click only; onViewClicked matches the same number.
    view = Utils.findRequiredView(source, 2131297270, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareEdittextFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edContent = null;
    target.tvEditSave = null;
    target.tvContent = null;

    // Removing the listeners drops their reference to the fragment so clicks no longer reach it
    // once the binding is released.
    editSaveView.setOnClickListener(null);
    editSaveView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
