/*
 * Auto-complete input with the clear icon of ClearEditText. The new ClearButton is held only by
 * the listeners it registers on this view.
 */
package com.example.administrator.shawbeframe.controls;

import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;

/**
 * 带清除按钮的自动完成输入框 (the clear icon of ClearEditText).
 */
public class ClearAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public ClearAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ClearEditText.ClearButton(this);
    }
}
