/*
 * Shows a list of groups two at a time in a ViewSwitcher and slides the next pair in on a timer.
 * setGroups refills the list and calls startAutoScroll, which picks the starting index, fills the
 * visible page and posts the first tick. Each tick on delayHandler moves currentIndex ahead by
 * two, fills the hidden page through setViewContent and flips to it. Each page holds two item
 * rows: row 0 shows the group before currentIndex, wrapping to the end of the list, and row 1
 * shows currentIndex itself. The loop runs until stopAutoScroll, or until setGroups gets an empty
 * list and clears the queue.
 */
package com.example.administrator.learningdrops.act.mall.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.transform.CircleTransform;
import com.example.administrator.learningdrops.entity.bean.CourseGroupBean;
import com.example.administrator.shawbeframe.util.DelayedHandler;

import java.util.ArrayList;
import java.util.List;

public class CourseGroupViewSwitcher extends ViewSwitcher {

    private ArrayList<CourseGroupBean> groups = new ArrayList<>();
    private OnGroupClickListener listener;
    private long delayMillis = 3000;
    /**
     * Index bound to the second row of the visible page; -1 until startAutoScroll sets it to 0 or
     * 1.
     */
    private int currentIndex = -1;
    public CourseGroupViewSwitcher(Context context) {
        super(context);
    }

    public CourseGroupViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Returns null for a negative position or one above the list size, and bindItem then leaves
     * the row as it was; setViewContent passes only indices from 0 to size minus one.
     */
    private CourseGroupBean getGroup(int position){
        if (position < 0 || position > getCount()){
            return null;
        }
        return groups.get(position);
    }

    /**
     * The click listener captures this group, so a tap on txv_fight_group reports the group bound
     * last, and does nothing while no listener is set.
     */
    private void bindItem(View view,int position){
        final CourseGroupBean group = getGroup(position);
        if (group != null){
            ImageView imv_user_img = view.findViewById(R.id.imv_user_img);
            TextView txv_nickname = view.findViewById(R.id.txv_nickname);
            TextView txv_fight_group = view.findViewById(R.id.txv_fight_group);
            TextView txv_need_num = view.findViewById(R.id.txv_need_num);

            GlideApp.with(getContext())
                    .load(group.getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CircleTransform())
                    .placeholder(R.drawable.ic_tou_xiang)
                    .error(R.drawable.ic_tou_xiang)
                    .into(imv_user_img);
            txv_nickname.setText(group.getNickName());
            txv_need_num.setText(getContext().getString(R.string.over_group_num,
                    String.valueOf(group.getOverNum())));
            txv_fight_group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onGroupClick(group);
                    }
                }
            });
        }
    }

    private void init(){
        initFactory();
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_up));
    }

    private void initFactory(){
        // ViewSwitcher calls makeView once for each of its two children, so both pages get the
        // two-row structure that setViewContent indexes.
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                return getChildView();
            }
        });
    }

    /**
     * The hidden page is bound before showNext runs the slide, so the incoming page already shows
     * the new pair.
     */
    private void showNextItem(){
        setViewContent(getNextView());
        showNext();
    }

    /**
     * One group starts at 0 and fills a single row; more groups start at 1 so the first page shows
     * 0 and 1. Ticks are posted only with three or more groups, since two fit on one page.
     */
    private void startAutoScroll(){
        final int count = getCount();
        currentIndex = count <= 1 ? 0 : 1;
        setViewContent(getCurrentView());
        if (count > 2){
            delayHandler.sendEmptyMessageDelayed(0,delayMillis);
        }
    }

    private View getChildView(){
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_course_group_view_switcher,null);
        layout.removeAllViews();
        layout.addView(getRealChildView());
        View child = getRealChildView();
        layout.addView(child);

        // The cast holds because addView on a LinearLayout gives a child with no params
        // LinearLayout.LayoutParams.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
        layoutParams.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_1dp);
        child.setLayoutParams(layoutParams);
        return layout;
    }

    private int getCount(){
        return groups.size();
    }

    private View getRealChildView(){
        return LayoutInflater.from(getContext()).inflate(R.layout.item_course_group,null);
    }

    /**
     * With one group only row 0 shows, bound to index 0; with none, both rows are hidden.
     */
    private void setViewContent(View view){
        LinearLayout layout = (LinearLayout)view;
        View first = layout.getChildAt(0);
        final int count = getCount();
        if (count >  0){
            first.setVisibility(VISIBLE);
            bindItem(first,count > 1 ? (currentIndex == 0 ? count - 1 : currentIndex - 1) : 0);
        }else{
            first.setVisibility(GONE);
        }

        View last = layout.getChildAt(1);
        if (count > 1){
            last.setVisibility(VISIBLE);
            bindItem(last,currentIndex);
        }else{
            last.setVisibility(GONE);
        }
    }

    /**
     * Landing exactly on the size restarts at 0 and passing it restarts at 1. With five groups the
     * pages run (0,1), (2,3), 5→0 giving (4,0), then (1,2), (3,4), and 6→1 back to (0,1); with
     * four, 5→1, so the pages alternate (0,1) and (2,3).
     */
    private DelayedHandler delayHandler = new DelayedHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            currentIndex += 2;
            final int count = getCount();
            if (currentIndex == count){
                currentIndex = 0;
            }else if (currentIndex > count){
                currentIndex = 1;
            }
            showNextItem();
            // Reposts only when no message with this what is already queued, which keeps one
            // pending tick.
            if (!delayHandler.hasMessages(msg.what)){
                delayHandler.sendEmptyMessageDelayed(msg.what,delayMillis);
            }
            return true;
        }
    });

    public void stopAutoScroll(){
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * A null or empty list hides the view and drops pending ticks; otherwise the view is shown and
     * scrolling restarts from the first pair.
     */
    public void setGroups(List<CourseGroupBean> groups){
        this.groups.clear();
        if (groups != null && groups.size() > 0){
            setVisibility(VISIBLE);
            this.groups.addAll(groups);
            startAutoScroll();
        }else{
            setVisibility(GONE);
            delayHandler.removeMessages(0);
        }
    }

    public void setCourseGroupViewSwitcherListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }


    public interface OnGroupClickListener{

        void onGroupClick(CourseGroupBean group);
    }
}
