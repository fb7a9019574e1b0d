/*
 * Connects LoginActivity to its layout: the constructor looks up each view by id, stores it in the
 * activity's fields and routes clicks on five views to onViewClicked, and unbind undoes all of
 * that. The five clickable views are also kept in private fields because unbind needs them to
 * remove the listeners, while the activity's own fields are simply set to null. Calling unbind a
 * second time throws instead of clearing twice.
 */
package com.dorvolor.rider.modules.start;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;
import com.dorvolor.rider.view.StereoView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewGetCode;

  private View viewSelectLoginType;

  private View viewLogin;

  private View viewLogo;

  private View viewForget;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, and the quoted text names the field in that error.
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
    // tv_get_code is both a bound field and a click target, so it is looked up once and cast to
    // TextView, and the same View gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewGetCode = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before its posted re-enable
    // runs, then forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.stereoView = Utils.findRequiredViewAsType(source, R.id.stereo_view, "field 'stereoView'", StereoView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_login_type, "field 'tvSelectLoginType' and method 'onViewClicked'");
    target.tvSelectLoginType = Utils.castView(view, R.id.tv_select_login_type, "field 'tvSelectLoginType'", TextView.class);
    viewSelectLoginType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_login, logo and forget are click targets only, so no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logo, "method 'onViewClicked'");
    viewLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget, "method 'onViewClicked'");
    viewForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhone = null;
    target.edCode = null;
    target.edPassword = null;
    target.tvGetCode = null;
    target.stereoView = null;
    target.tvSelectLoginType = null;

    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewSelectLoginType.setOnClickListener(null);
    viewSelectLoginType = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewLogo.setOnClickListener(null);
    viewLogo = null;
    viewForget.setOnClickListener(null);
    viewForget = null;
  }
}
