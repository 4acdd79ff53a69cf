/*
 * Edit text with a clear icon run by the nested ClearButton, which registers itself as the text
 * watcher, focus listener and touch listener of the view it is given. Each text or focus change
 * recomputes whether the icon belongs in the right compound drawable slot. A touch release over
 * that slot empties the text, and the change that follows hides the icon again.
 */
package com.example.administrator.shawbeframe.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 带清除按钮的输入框: while it has the focus and holds text, a clear icon shows at its right end;
 * tapping the icon empties it.
 */
public class ClearEditText extends AppCompatEditText {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ClearButton(this);
    }

    /**
     * The clear icon behaviour, shared with ClearAutoCompleteTextView.
     */
    static class ClearButton implements TextWatcher, View.OnFocusChangeListener, View.OnTouchListener {

        private final EditText editText;
        private final Drawable icon;

        ClearButton(EditText editText) {
            this.editText = editText;
            // A platform icon, sized to the text size so it matches one line of text.
            icon = ContextCompat.getDrawable(editText.getContext(), android.R.drawable.ic_menu_close_clear_cancel);
            int size = (int) editText.getTextSize();
            icon.setBounds(0, 0, size, size);
            editText.addTextChangedListener(this);
            // These two setters replace any listener set earlier, and a caller that sets its own
            // later turns off the icon's focus or touch behaviour.
            editText.setOnFocusChangeListener(this);
            editText.setOnTouchListener(this);
            // Sets the first state, since no change event has fired yet.
            update();
        }

        private void update() {
            Drawable[] drawables = editText.getCompoundDrawables();
            boolean show = editText.hasFocus() && editText.length() > 0;
            // Only the right slot changes; the left, top and bottom drawables are carried over.
            editText.setCompoundDrawables(drawables[0], drawables[1], show ? icon : null, drawables[3]);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP && editText.getCompoundDrawables()[2] != null
                    && event.getX() >= editText.getWidth() - editText.getPaddingRight() - icon.getBounds().width()) {
                editText.setText("");
            }
            // Returning false leaves the touch to the view, so the cursor still moves and focus is
            // still taken.
            return false;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            update();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            update();
        }
    }
}
