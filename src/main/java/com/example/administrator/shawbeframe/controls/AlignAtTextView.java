/*
 * TextView that draws its own text so that each wrapped line except the last of a paragraph fills
 * the content width. It walks the layout line by line, draws closing lines as normal, and spreads
 * other lines by splitting the leftover width evenly across the gaps between characters.
 */
package com.example.administrator.shawbeframe.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * 两端对齐的TextView: every wrapped line but a paragraph's last is spread to the full width by
 * spacing its characters evenly.
 */
public class AlignAtTextView extends AppCompatTextView {

    public AlignAtTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // Before the first layout pass there is nothing to measure, so default drawing is used.
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // super.onDraw is skipped on this path, so the colour and drawable state it would apply
        // are set here.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        CharSequence text = layout.getText();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < layout.getLineCount(); i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            float y = getPaddingTop() + layout.getLineBaseline(i);
            String line = text.subSequence(start, end).toString();
            // A line ending in a newline closes its paragraph, as does the last line; both keep
            // their natural spacing.
            boolean lastOfParagraph = i == layout.getLineCount() - 1 || line.endsWith("\n");
            line = line.replace("\n", "");
            // A single character has no gap to widen, and length - 1 below would then be zero.
            if (lastOfParagraph || line.length() < 2) {
                canvas.drawText(line, getPaddingLeft(), y, paint);
                continue;
            }
            // For example, a width of 300 with text measuring 240 across 7 characters gives a gap
            // of (300 - 240) / 6 = 10 px.
            float gap = (width - paint.measureText(line)) / (line.length() - 1);
            float x = getPaddingLeft();
            for (int c = 0; c < line.length(); c++) {
                String ch = String.valueOf(line.charAt(c));
                canvas.drawText(ch, x, y, paint);
                x += paint.measureText(ch) + gap;
            }
        }
    }
}
