/*
 * Connects ForgetPasswordActivity's input fields and click handler to the inflated layout. The
 * three EditTexts and the get-code TextView are required views assigned to activity fields, while
 * submit, version and login are looked up only to attach listeners. All four clickable views
 * forward to onViewClicked through debouncing listeners, and unbind clears the fields and removes
 * the listeners, throwing if called a second time.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check there stops a second unbind.
     */
    private ForgetPasswordActivity target;

    /**
     * One reference per clickable view, kept so unbind can detach its listener; three of them have
     * no matching activity field.
     */
    private View viewGetCode;
    private View viewSubmit;
    private View viewVersion;
    private View viewLogin;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
        target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
        target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
        // tv_get_code is both a field and a click target, so the one lookup is cast for the field
        // and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        viewGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views needed only for a listener are checked for presence but not cast.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_version, "method 'onViewClicked'");
        viewVersion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        viewLogin = view;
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
        ForgetPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edPhone = null;
        target.edCode = null;
        target.edPassword = null;
        target.tvGetCode = null;

        // Removing the listeners drops their captured reference to the activity, which this
        // binding has already released.
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewVersion.setOnClickListener(null);
        viewVersion = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
    }
}
