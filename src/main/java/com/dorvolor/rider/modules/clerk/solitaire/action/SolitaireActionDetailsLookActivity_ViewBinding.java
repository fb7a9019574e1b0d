/*
 * Binds the views of the read-only action details layout onto SolitaireActionDetailsLookActivity
 * and routes taps on the edit row to its onClickView. The constructor resolves each id inside
 * source and throws if a view is missing or of the wrong class, so the layout must contain all of
 * them. Only the edit row gets a listener, and that row is also kept in a field so unbind can
 * detach it. unbind clears the activity fields and that listener once, and a second call throws.
 */
package com.dorvolor.rider.modules.clerk.solitaire.action;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class SolitaireActionDetailsLookActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null as its already-cleared marker.
   */
  private SolitaireActionDetailsLookActivity target;

  /**
   * Edit row kept only for unbind. The same view is also stored in the activity's lEdit field,
   * which unbind nulls first.
   */
  private View editView;

  /**
   * Call on the main thread after the layout is inflated. The quoted strings name the field and
   * handler in the exception message when a lookup or cast fails.
   */
  @UiThread
  public SolitaireActionDetailsLookActivity_ViewBinding(SolitaireActionDetailsLookActivity target,
      View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvActionNum = Utils.findRequiredViewAsType(source, R.id.tv_action_num, "field 'tvActionNum'", TextView.class);
    target.tvActionTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_title, "field 'tvActionTitle'", TextView.class);
    target.tvActionStartTime = Utils.findRequiredViewAsType(source, R.id.tv_action_start_time, "field 'tvActionStartTime'", TextView.class);
    target.tvActionEndTime = Utils.findRequiredViewAsType(source, R.id.tv_action_end_time, "field 'tvActionEndTime'", TextView.class);
    target.tvActionTakeTime = Utils.findRequiredViewAsType(source, R.id.tv_action_take_time, "field 'tvActionTakeTime'", TextView.class);
    target.tvActionShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_share_title, "field 'tvActionShareTitle'", TextView.class);
    target.ivActionSharePic = Utils.findRequiredViewAsType(source, R.id.iv_action_share_pic, "field 'ivActionSharePic'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.rdgSolitaire = Utils.findRequiredViewAsType(source, R.id.rdg_solitaire, "field 'rdgSolitaire'", RadioGroup.class);
    target.rbtSolitairePay = Utils.findRequiredViewAsType(source, R.id.rbt_solitaire_pay, "field 'rbtSolitairePay'", RadioButton.class);
    target.rbtSolitaireFree = Utils.findRequiredViewAsType(source, R.id.rbt_solitaire_free, "field 'rbtSolitaireFree'", RadioButton.class);
    target.rdgShare = Utils.findRequiredViewAsType(source, R.id.rdg_share, "field 'rdgShare'", RadioGroup.class);
    target.rbtShareDefault = Utils.findRequiredViewAsType(source, R.id.rbt_share_default, "field 'rbtShareDefault'", RadioButton.class);
    target.rbtShareCustom = Utils.findRequiredViewAsType(source, R.id.rbt_share_custom, "field 'rbtShareCustom'", RadioButton.class);
    target.lShareTitle = Utils.findRequiredViewAsType(source, R.id.l_share_title, "field 'lShareTitle'", LinearLayout.class);
    target.lSharePic = Utils.findRequiredViewAsType(source, R.id.l_share_pic, "field 'lSharePic'", LinearLayout.class);
    View view;
    // The edit row is looked up once, then cast so that a view which is not a LinearLayout fails
    // with a clear message before any listener is attached.
    view = Utils.findRequiredView(source, R.id.l_edit, "field 'lEdit' and method 'onClickView'");
    target.lEdit = Utils.castView(view, R.id.l_edit, "field 'lEdit'", LinearLayout.class);
    editView = view;
    // Debounced: a click arriving before the previous click's posted re-enable has run is dropped,
    // so a double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SolitaireActionDetailsLookActivity target = this.target;
    // Clearing target first turns any later unbind into an IllegalStateException instead of a
    // second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvActionNum = null;
    target.tvActionTitle = null;
    target.tvActionStartTime = null;
    target.tvActionEndTime = null;
    target.tvActionTakeTime = null;
    target.tvActionShareTitle = null;
    target.ivActionSharePic = null;
    target.recycler = null;
    target.scrollView = null;
    target.rdgSolitaire = null;
    target.rbtSolitairePay = null;
    target.rbtSolitaireFree = null;
    target.rdgShare = null;
    target.rbtShareDefault = null;
    target.rbtShareCustom = null;
    target.lShareTitle = null;
    target.lSharePic = null;
    target.lEdit = null;

    // The listener captures the activity, so removing it stops the edit row from keeping the
    // activity reachable after unbind.
    editView.setOnClickListener(null);
    editView = null;
  }
}
