/*
 * Binds the views of the action details layout onto the matching fields of
 * SolitaireActionDetailsActivity and wires six of them to the activity's onViewClicked handler.
 * The constructor looks up every view by id inside the given root. It fails at once if a view is
 * absent or of the wrong class, and keeps a private reference to each clickable view. unbind
 * reverses this once: it nulls every field it set on the activity and detaches each stored click
 * listener. The target reference doubles as the bound flag, so the constructor must come first and
 * unbind may run at most once.
 */
package com.dorvolor.rider.modules.clerk.solitaire.action;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class SolitaireActionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private SolitaireActionDetailsActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners. The activity's own fields for
   * these views are nulled before these are used.
   */
  private View startTimeView;
  private View endTimeView;
  private View takeTimeView;
  private View sharePicView;
  private View addGoodsView;
  private View saveView;

  /**
   * Must run on the main thread with source already inflated. findRequiredViewAsType and
   * findRequiredView throw IllegalStateException when the id is not under source, and castView
   * throws when the view is of another class. The quoted text names the field and handler in that
   * exception message.
   */
  @UiThread
  public SolitaireActionDetailsActivity_ViewBinding(SolitaireActionDetailsActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvActionNum = Utils.findRequiredViewAsType(source, R.id.tv_action_num, "field 'tvActionNum'", TextView.class);
    target.edActionTitle = Utils.findRequiredViewAsType(source, R.id.ed_action_title, "field 'edActionTitle'", EditText.class);
    // Shared scratch variable. Each clickable view is fetched once, cast into the activity field,
    // stored for unbind and given a listener, in that order.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_action_start_time, "field 'tvActionStartTime' and method 'onViewClicked'");
    target.tvActionStartTime = Utils.castView(view, R.id.tv_action_start_time, "field 'tvActionStartTime'", TextView.class);
    startTimeView = view;
    // Debounced listener: a click that arrives before the re-enable posted by the previous click
    // has run is dropped, so a fast double tap reaches the activity once. All six clickable views
    // call the same onViewClicked, passing the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_end_time, "field 'tvActionEndTime' and method 'onViewClicked'");
    target.tvActionEndTime = Utils.castView(view, R.id.tv_action_end_time, "field 'tvActionEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_take_time, "field 'tvActionTakeTime' and method 'onViewClicked'");
    target.tvActionTakeTime = Utils.castView(view, R.id.tv_action_take_time, "field 'tvActionTakeTime'", TextView.class);
    takeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edActionShareTitle = Utils.findRequiredViewAsType(source, R.id.ed_action_share_title, "field 'edActionShareTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_action_share_pic, "field 'ivActionSharePic' and method 'onViewClicked'");
    target.ivActionSharePic = Utils.castView(view, R.id.iv_action_share_pic, "field 'ivActionSharePic'", ImageView.class);
    sharePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_add_goods, "field 'lAddGoods' and method 'onViewClicked'");
    target.lAddGoods = Utils.castView(view, R.id.l_add_goods, "field 'lAddGoods'", LinearLayout.class);
    addGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The radio groups, radio buttons and share layouts are bound as plain fields. None of them
    // gets a listener here, so unbind has nothing to detach for them.
    target.rdgSolitaire = Utils.findRequiredViewAsType(source, R.id.rdg_solitaire, "field 'rdgSolitaire'", RadioGroup.class);
    target.rbtSolitairePay = Utils.findRequiredViewAsType(source, R.id.rbt_solitaire_pay, "field 'rbtSolitairePay'", RadioButton.class);
    target.rbtSolitaireFree = Utils.findRequiredViewAsType(source, R.id.rbt_solitaire_free, "field 'rbtSolitaireFree'", RadioButton.class);
    target.rdgShare = Utils.findRequiredViewAsType(source, R.id.rdg_share, "field 'rdgShare'", RadioGroup.class);
    target.rbtShareDefault = Utils.findRequiredViewAsType(source, R.id.rbt_share_default, "field 'rbtShareDefault'", RadioButton.class);
    target.rbtShareCustom = Utils.findRequiredViewAsType(source, R.id.rbt_share_custom, "field 'rbtShareCustom'", RadioButton.class);
    target.lShareTitle = Utils.findRequiredViewAsType(source, R.id.l_share_title, "field 'lShareTitle'", LinearLayout.class);
    target.lSharePic = Utils.findRequiredViewAsType(source, R.id.l_share_pic, "field 'lSharePic'", LinearLayout.class);
    target.lShareMessage = Utils.findRequiredViewAsType(source, R.id.l_share_message, "field 'lShareMessage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is cleared before anything else. A repeated
    // unbind therefore throws instead of touching the activity again.
    SolitaireActionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the activity holds no views once unbound.
    // Any binding added above needs its matching reset here.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.scrollView = null;
    target.tvActionNum = null;
    target.edActionTitle = null;
    target.tvActionStartTime = null;
    target.tvActionEndTime = null;
    target.tvActionTakeTime = null;
    target.edActionShareTitle = null;
    target.ivActionSharePic = null;
    target.lAddGoods = null;
    target.recycler = null;
    target.tvSave = null;
    target.rdgSolitaire = null;
    target.rbtSolitairePay = null;
    target.rbtSolitaireFree = null;
    target.rdgShare = null;
    target.rbtShareDefault = null;
    target.rbtShareCustom = null;
    target.lShareTitle = null;
    target.lSharePic = null;
    target.lShareMessage = null;

    // Each anonymous listener captures the activity, so it is removed here. Without this, a view
    // that outlives the screen would keep the activity reachable and could still call
    // onViewClicked.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    takeTimeView.setOnClickListener(null);
    takeTimeView = null;
    sharePicView.setOnClickListener(null);
    sharePicView = null;
    addGoodsView.setOnClickListener(null);
    addGoodsView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
