/*
 * TextWatcher whose three methods all have empty bodies, so a subclass or anonymous class
 * overrides only the callbacks it needs; both constructors do nothing.
 */
package com.dorvolor.rider.callback;

import android.text.Editable;
import android.text.TextWatcher;

public class SimpleTextWatcher implements TextWatcher {

    public SimpleTextWatcher(String tag) {
    }

    public SimpleTextWatcher() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
