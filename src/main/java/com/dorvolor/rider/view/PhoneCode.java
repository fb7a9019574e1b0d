/*
 * A six-box verification code input. An invisible EditText receives the keyboard, and each text it
 * gets is moved into a list of entries and cleared; the six TextViews show the entries in order,
 * and delete key presses pop the last one. Every change redraws the boxes and tells the listener
 * whether the code is complete, passing the joined entries once six are present.
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvolor.rider.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PhoneCode extends RelativeLayout {

    /**
     * code输入框
     */
    private TextView fifthCodeView;
    private TextView firstCodeView;
    private TextView fourthCodeView;
    /**
     * 隐藏输入框
     */
    private EditText hiddenEditText;
    /**
     * 输入监听
     */
    private OnPhoneCodeInputListener inputListener;
    /**
     * 验证码集合
     */
    private List<String> codes = new ArrayList<>();
    private TextView secondCodeView;
    private TextView sixthCodeView;
    private TextView thirdCodeView;
    private Context context;

    public PhoneCode(Context context) {
        super(context);
        this.context = context;
        setup();
    }

    public PhoneCode(Context context, AttributeSet paramAttributeSet) {
        super(context, paramAttributeSet);
        this.context = context;
        setup();
    }

    private void bindListeners()
    {
        hiddenEditText.addTextChangedListener(new TextWatcher() {


            public void afterTextChanged(Editable paramEditable) {
                // Clearing the field re-enters this watcher with empty text, which the length
                // check ignores. Whatever arrives at once becomes one entry, so pasting "12" fills
                // a single box with both characters.
                if ((paramEditable != null) && (paramEditable.length() > 0)) {
                    hiddenEditText.setText("");
                    // This keeps the list at six entries or fewer; input that arrives once the
                    // list is full is cleared and dropped.
                    if (codes.size() < 6) {
                        codes.add(paramEditable.toString());
                        refreshViews();
                    }
                }
            }

            public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
            }

            public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
            }
        });
        hiddenEditText.setOnKeyListener(new OnKeyListener() {

            public boolean onKey(View paramView, int paramInt, KeyEvent paramKeyEvent) {
                boolean bool = false;
                if (paramInt == KeyEvent.KEYCODE_DEL) {
                    bool = false;
                    // Only the key-down of delete acts, and it removes one entry per press. The
                    // key is consumed only when something was removed, so on an empty list it
                    // passes on to the EditText.
                    if (paramKeyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        bool = false;
                        if (codes.size() > 0) {
                            codes.remove(-1 + codes.size());
                            refreshViews();
                            bool = true;
                        }
                    }
                }
                return bool;
            }
        });
    }

    private void bindViews(View paramView) {
        firstCodeView = ((TextView) paramView.findViewById(R.id.phone_code_first_code_view));
        secondCodeView = ((TextView) paramView.findViewById(R.id.phone_code_second_code_view));
        thirdCodeView = ((TextView) paramView.findViewById(R.id.phone_code_third_code_view));
        fourthCodeView = ((TextView) paramView.findViewById(R.id.phone_code_fourth_code_view));
        fifthCodeView = ((TextView) paramView.findViewById(R.id.phone_code_fifth_code_view));
        sixthCodeView = ((TextView) paramView.findViewById(R.id.phone_code_six_code_view));
        hiddenEditText = ((EditText) paramView.findViewById(R.id.phone_code_hidden_edit_text));
    }

    private void notifyInputListener() {
        if (inputListener == null) {
            return;
        }
        // Completion fires only at exactly six entries; with fewer the listener gets
        // onCodeIncomplete.
        if (codes.size() == 6) {
            inputListener.onCodeComplete(getPhoneCode());
            return;
        }
        inputListener.onCodeIncomplete();
    }

    private void onCodesUpdated() {

    }

    private void refreshViews() {
        String str1;

        String str2;

        String str3;

        String str4;

        String str5;
        String str6;

        // Box n shows entry n or stays blank: with entries "4" and "7", the first two boxes show 4
        // and 7 and the other four are empty.
        if (codes.size() >= 1) {
            str1 = codes.get(0);
        } else {
            str1 = "";
        }
        if (codes.size() >= 2) {
            str2 = codes.get(1);
        } else {
            str2 = "";
        }
        if (codes.size() >= 3) {
            str3 = codes.get(2);
        } else {
            str3 = "";
        }
        if (codes.size() >= 4) {
            str4 = codes.get(3);
        } else {
            str4 = "";
        }
        if (codes.size() >= 5) {
            str5 = codes.get(4);
        } else {
            str5 = "";
        }
        if (codes.size() >= 6) {
            str6 = codes.get(5);
        } else {
            str6 = "";
        }
        firstCodeView.setText(str1);
        secondCodeView.setText(str2);
        thirdCodeView.setText(str3);
        fourthCodeView.setText(str4);
        fifthCodeView.setText(str5);
        sixthCodeView.setText(str6);
        onCodesUpdated();
        // This runs after every add or remove, so a deletion from a complete code is reported as
        // onCodeIncomplete.
        notifyInputListener();
    }

    public String getPhoneCode() {
        StringBuilder localStringBuilder = new StringBuilder();
        // Joins the entries in insertion order, so ["1","2","3"] gives "123".
        Iterator localIterator = codes.iterator();
        while (localIterator.hasNext()) {
            localStringBuilder.append((String) localIterator.next());
        }
        return localStringBuilder.toString();
    }

    public void setOnInputListener(OnPhoneCodeInputListener paramOnPhoneCodeInputListener) {
        inputListener = paramOnPhoneCodeInputListener;
    }

    private void setup() {
        InputMethodManager localInputMethodManager = (InputMethodManager) context.getSystemService("input_method");
        // Inflating with this as the root attaches the layout into this view and returns this,
        // which bindViews searches. The views must be bound before the listeners use them.
        bindViews(LayoutInflater.from(context).inflate(R.layout.phone_code, this));
        bindListeners();

    }

    /**
     * Set by the caller through setOnInputListener; with none set, changes still redraw the boxes
     * but nothing is reported.
     */
    public static abstract interface OnPhoneCodeInputListener {
        public abstract void onCodeComplete(String paramString);

        public abstract void onCodeIncomplete();
    }

}
