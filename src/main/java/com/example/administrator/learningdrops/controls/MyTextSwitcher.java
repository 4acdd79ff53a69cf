/*
 * A text switcher that cycles through NewsBean titles every 5000 ms, sliding each one in from the
 * bottom. setItems replaces the list and starts the cycle at once, and a self-rescheduling handler
 * message advances currentIndex. init must run first, because its factory supplies the TextViews
 * that setText switches between.
 */
package com.example.administrator.learningdrops.controls;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.bean.NewsBean;
import com.example.administrator.shawbeframe.util.ResourceUtil;
import com.youth.banner.WeakHandler;

import java.util.ArrayList;
import java.util.List;

public class MyTextSwitcher extends TextSwitcher {

    private List<NewsBean> items = new ArrayList<>();
    /**
     * -1 means no title is shown yet. getCurItem then returns null.
     */
    private int currentIndex = -1;

    /**
     * Each message shows the next title and wraps at the end, so with 3 items the index runs 2→0.
     * A new message is queued only if none is pending, which keeps a single chain. An empty list
     * sets the index to -1 and stops the chain.
     */
    private WeakHandler autoScrollHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (getItemCount() > 0) {
                currentIndex ++;
                if (currentIndex >= getItemCount()) {
                    currentIndex = 0;
                }
                NewsBean item = getItem(currentIndex);
                if (item != null) {
                    setText(item.getTitle());
                }
                if (!autoScrollHandler.hasMessages(0)) {
                    autoScrollHandler.sendEmptyMessageDelayed(0, 5000);
                }
            } else {
               currentIndex = -1;
            }
            return true;
        }
    });

    public MyTextSwitcher(Context context) {
        super(context);
    }

    public MyTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsBean getItem(int position) {
        // List.get throws for an index outside 0..size−1.
        return items.get(position);
    }

    public void init() {
        setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                return createTextView();
            }
        });
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_up));
    }

    public void setItems(List<NewsBean> items) {
        // Pending ticks are removed before the list changes, so the old chain cannot show a stale
        // index.
        autoScrollHandler.removeMessages(0);
        this.items.clear();
        currentIndex = -1;
        // A null list is treated as empty, which resets the index and ends the chain on the first
        // tick.
        if (items != null) {
            this.items.addAll(items);
        }
        // Sends an immediate message so the first title appears without waiting 5 s.
        autoScrollHandler.sendEmptyMessage(0);
    }

    public View createTextView() {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_12sp));
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextColor(ResourceUtil.getColor(getContext(), R.color.color_737e87));
        return tv;
    }

    /**
     * Clears every queued message. Scrolling resumes only on the next setItems.
     */
    public void stopAutoScroll() {
        if (autoScrollHandler != null) {
            autoScrollHandler.removeCallbacksAndMessages(null);
        }
    }

    public NewsBean getCurItem() {
        // Guards both -1 and a list that was shortened.
        if (currentIndex < 0 || currentIndex >= getItemCount()) {
            return null;
        } else {
            return getItem(currentIndex);
        }
    }

    public int getItemCount() {
        return items.size();
    }
}
