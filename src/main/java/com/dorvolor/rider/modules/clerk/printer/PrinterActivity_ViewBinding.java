/*
 * Butter Knife binding for PrinterActivity. The constructor finds each annotated view in source
 * and assigns it to the matching field of the target, and unbind clears those fields again. Each
 * binding is meant to be used once: after unbind, a second unbind throws.
 */
package com.dorvolor.rider.modules.clerk.printer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class PrinterActivity_ViewBinding implements Unbinder {
  private PrinterActivity target;

  @UiThread
  public PrinterActivity_ViewBinding(PrinterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and it
    // puts the quoted field description in the error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivBindStatus = Utils.findRequiredViewAsType(source, R.id.iv_bind_status, "field 'ivBindStatus'", ImageView.class);
    target.tvBindStatus = Utils.findRequiredViewAsType(source, R.id.tv_bind_status, "field 'tvBindStatus'", TextView.class);
    target.tvPrinterStatus = Utils.findRequiredViewAsType(source, R.id.tv_printer_status, "field 'tvPrinterStatus'", TextView.class);
    target.tvPrinterBrand = Utils.findRequiredViewAsType(source, R.id.tv_printer_brand, "field 'tvPrinterBrand'", TextView.class);
    target.tvPrinterCode = Utils.findRequiredViewAsType(source, R.id.tv_printer_code, "field 'tvPrinterCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so that any later unbind call hits the check above.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivBindStatus = null;
    target.tvBindStatus = null;
    target.tvPrinterStatus = null;
    target.tvPrinterBrand = null;
    target.tvPrinterCode = null;
  }
}
