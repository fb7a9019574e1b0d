/*
 * Binds the edit screen's layout views into the activity's fields and routes their clicks to one
 * handler. The constructor looks up each required view in the source view by id, checks its type,
 * and stores it on the target. Clickable views also get a debouncing listener that calls
 * target.onViewClicked, so the activity must tell buttons apart by view id. Each clickable view is
 * also kept in this object so that unbind can detach its listener. unbind then clears every field
 * once, and a second call throws.
 */
package com.dorvolor.rider.modules.clerk.solitaire.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qqtheme.framework.widget.ColorPanelView;

import com.dorvolor.rider.R;

import jp.wasabeef.richeditor.RichEditor;

public class SolitaireGoodsEditActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind. A null value is how unbind detects
   * that it has already run.
   */
  private SolitaireGoodsEditActivity target;

  /**
   * Each of these clickable views is kept here only so unbind can remove its listener. They are
   * all assigned in the constructor, so unbind can dereference them without a null check.
   */
  private View viewTabBaseInfo;

  private View viewTabGoodsPre;

  private View viewShopPic;

  private View viewMoreSet;

  private View viewSharePic;

  private View viewSave;

  private View viewSave1;

  private View viewBold;

  /**
   * These four views handle clicks but have no field on the activity, so this object holds the
   * only reference to them. Each is named after the literal id it is looked up with.
   */
  private View view2131296743;

  private View view2131296606;

  private View view2131296641;

  private View view2131296625;

  /**
   * Must run on the UI thread because it touches views and sets listeners. Lookups run in order,
   * and any missing or wrongly typed view throws at once. The views before it are then already
   * assigned while the later ones are not, and no Unbinder is returned to clear them.
   */
  @UiThread
  public SolitaireGoodsEditActivity_ViewBinding(SolitaireGoodsEditActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view between its lookup and its cast.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description string names both the field and the handler method. ButterKnife uses it only
    // to build the exception message when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tvTabBaseInfo, "field 'tvTabBaseInfo' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView. This keeps the field's declared type
    // true at run time.
    target.tvTabBaseInfo = Utils.castView(view, R.id.tvTabBaseInfo, "field 'tvTabBaseInfo'", TextView.class);
    viewTabBaseInfo = view;
    // The debouncing listener filters rapid repeat clicks before forwarding. The anonymous class
    // captures the constructor's target parameter rather than this.target, so it keeps the
    // activity reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvTabGoodsPre, "field 'tvTabGoodsPre' and method 'onViewClicked'");
    target.tvTabGoodsPre = Utils.castView(view, R.id.tvTabGoodsPre, "field 'tvTabGoodsPre'", TextView.class);
    viewTabGoodsPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsNo = Utils.findRequiredViewAsType(source, R.id.tvGoodsNo, "field 'tvGoodsNo'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.edShopGoodsName = Utils.findRequiredViewAsType(source, R.id.edShopGoodsName, "field 'edShopGoodsName'", EditText.class);
    target.edShopGoodsTitle = Utils.findRequiredViewAsType(source, R.id.edShopGoodsTitle, "field 'edShopGoodsTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivShopPic, "field 'ivShopPic' and method 'onViewClicked'");
    target.ivShopPic = Utils.castView(view, R.id.ivShopPic, "field 'ivShopPic'", ImageView.class);
    viewShopPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerPic = Utils.findRequiredViewAsType(source, R.id.recyclerPic, "field 'recyclerPic'", RecyclerView.class);
    target.edSellPrice = Utils.findRequiredViewAsType(source, R.id.edSellPrice, "field 'edSellPrice'", EditText.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tvSet, "field 'tvSet'", TextView.class);
    target.ivSet = Utils.findRequiredViewAsType(source, R.id.ivSet, "field 'ivSet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lMoreSet, "field 'lMoreSet' and method 'onViewClicked'");
    target.lMoreSet = Utils.castView(view, R.id.lMoreSet, "field 'lMoreSet'", LinearLayout.class);
    viewMoreSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edMarketPrice = Utils.findRequiredViewAsType(source, R.id.edMarketPrice, "field 'edMarketPrice'", EditText.class);
    target.edLimitBuyNum = Utils.findRequiredViewAsType(source, R.id.edLimitBuyNum, "field 'edLimitBuyNum'", EditText.class);
    target.edSort = Utils.findRequiredViewAsType(source, R.id.edSort, "field 'edSort'", EditText.class);
    target.edShareTitle = Utils.findRequiredViewAsType(source, R.id.edShareTitle, "field 'edShareTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivSharePic, "field 'ivSharePic' and method 'onViewClicked'");
    target.ivSharePic = Utils.castView(view, R.id.ivSharePic, "field 'ivSharePic'", ImageView.class);
    viewSharePic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectLimit = Utils.findRequiredViewAsType(source, R.id.ivSelectLimit, "field 'ivSelectLimit'", ImageView.class);
    target.rdg = Utils.findRequiredViewAsType(source, R.id.rdg, "field 'rdg'", RadioGroup.class);
    target.rbtUp = Utils.findRequiredViewAsType(source, R.id.rbtUp, "field 'rbtUp'", RadioButton.class);
    target.rbtDown = Utils.findRequiredViewAsType(source, R.id.rbtDown, "field 'rbtDown'", RadioButton.class);
    target.lMore = Utils.findRequiredViewAsType(source, R.id.lMore, "field 'lMore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave1, "field 'tvSave1' and method 'onViewClicked'");
    target.tvSave1 = Utils.castView(view, R.id.tvSave1, "field 'tvSave1'", TextView.class);
    viewSave1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mEditor is looked up by a literal id value instead of an R.id constant. Apart from that, the
    // lookup and type check work the same as for the other fields.
    target.mEditor = Utils.findRequiredViewAsType(source, 2131296527, "field 'mEditor'", RichEditor.class);
    target.rLayout = Utils.findRequiredViewAsType(source, R.id.rLayout, "field 'rLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBold, "field 'ivBold' and method 'onViewClicked'");
    target.ivBold = Utils.castView(view, R.id.ivBold, "field 'ivBold'", ImageView.class);
    viewBold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.colorPanelView = Utils.findRequiredViewAsType(source, R.id.colorPanelView, "field 'colorPanelView'", ColorPanelView.class);
    target.rdgShare = Utils.findRequiredViewAsType(source, R.id.rdgShare, "field 'rdgShare'", RadioGroup.class);
    target.rbtShareDefault = Utils.findRequiredViewAsType(source, R.id.rbtShareDefault, "field 'rbtShareDefault'", RadioButton.class);
    target.rbtShareCustom = Utils.findRequiredViewAsType(source, R.id.rbtShareCustom, "field 'rbtShareCustom'", RadioButton.class);
    target.lShareTitle = Utils.findRequiredViewAsType(source, R.id.lShareTitle, "field 'lShareTitle'", LinearLayout.class);
    target.lShareImg = Utils.findRequiredViewAsType(source, R.id.lShareImg, "field 'lShareImg'", LinearLayout.class);
    target.rdgSpecType = Utils.findRequiredViewAsType(source, R.id.rdgSpecType, "field 'rdgSpecType'", RadioGroup.class);
    target.rbtbiaopin = Utils.findRequiredViewAsType(source, R.id.rbtbiaopin, "field 'rbtbiaopin'", RadioButton.class);
    target.rbtSancheng = Utils.findRequiredViewAsType(source, R.id.rbtSancheng, "field 'rbtSancheng'", RadioButton.class);
    target.edSpecType = Utils.findRequiredViewAsType(source, R.id.edSpecType, "field 'edSpecType'", EditText.class);
    target.lInputSpec = Utils.findRequiredViewAsType(source, R.id.lInputSpec, "field 'lInputSpec'", LinearLayout.class);
    // Looked up only for its click, with no cast, because nothing on the activity stores this
    // view. The description therefore names just the method.
    view2131296743 = Utils.findRequiredView(source, 2131296743, "method 'onViewClicked'");
    view2131296743.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131296606 = Utils.findRequiredView(source, 2131296606, "method 'onViewClicked'");
    view2131296606.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131296641 = Utils.findRequiredView(source, 2131296641, "method 'onViewClicked'");
    view2131296641.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131296625 = Utils.findRequiredView(source, 2131296625, "method 'onViewClicked'");
    view2131296625.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super, or the fields and listeners below stay
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before any clearing starts. A repeated call then
    // fails the check below instead of clearing twice.
    SolitaireGoodsEditActivity target = this.target;
    // Throws on a second call instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity so it no longer holds views from the released layout.
    // This list must match the fields assigned in the constructor.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvTabBaseInfo = null;
    target.scrollView = null;
    target.tvTabGoodsPre = null;
    target.tvGoodsNo = null;
    target.tvGoodsName = null;
    target.edShopGoodsName = null;
    target.edShopGoodsTitle = null;
    target.ivShopPic = null;
    target.recyclerPic = null;
    target.edSellPrice = null;
    target.tvSet = null;
    target.ivSet = null;
    target.lMoreSet = null;
    target.edMarketPrice = null;
    target.edLimitBuyNum = null;
    target.edSort = null;
    target.edShareTitle = null;
    target.ivSharePic = null;
    target.ivSelectLimit = null;
    target.rdg = null;
    target.rbtUp = null;
    target.rbtDown = null;
    target.lMore = null;
    target.tvSave = null;
    target.tvSave1 = null;
    target.mEditor = null;
    target.rLayout = null;
    target.ivBold = null;
    target.colorPanelView = null;
    target.rdgShare = null;
    target.rbtShareDefault = null;
    target.rbtShareCustom = null;
    target.lShareTitle = null;
    target.lShareImg = null;
    target.rdgSpecType = null;
    target.rbtbiaopin = null;
    target.rbtSancheng = null;
    target.edSpecType = null;
    target.lInputSpec = null;

    // Removing each listener drops the captured activity reference from the view. Only then is the
    // view reference in this object cleared.
    viewTabBaseInfo.setOnClickListener(null);
    viewTabBaseInfo = null;
    viewTabGoodsPre.setOnClickListener(null);
    viewTabGoodsPre = null;
    viewShopPic.setOnClickListener(null);
    viewShopPic = null;
    viewMoreSet.setOnClickListener(null);
    viewMoreSet = null;
    viewSharePic.setOnClickListener(null);
    viewSharePic = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewSave1.setOnClickListener(null);
    viewSave1 = null;
    viewBold.setOnClickListener(null);
    viewBold = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
  }
}
