package com.example.administrator.learningdrops;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import static org.robolectric.Shadows.shadowOf;

/** Taps and pulls of the job tests of messages, headlines, service, feedback, update and push. */
public abstract class JobsTestCase extends AppTestCase {

    /** The view under that id that takes the tap (a badge wraps the message icon in a frame). */
    static View tappable(Activity activity, int id) {
        View view = activity.findViewById(id);
        while (!view.hasOnClickListeners() && view instanceof ViewGroup) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return view;
    }

    /** The row (list item, tab) showing that text. */
    static View row(Activity activity, String text) {
        View view = findText(activity, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Forgets the activities started so far (the home page asks for the location permission). */
    static void forgetStarted(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** Pulls up at the end of the list, as a user asks for the next page. */
    void loadMore(View root) {
        ((SmartRefreshLayout) root.findViewById(R.id.refresh_layout)).autoLoadMore();
        settle();
    }

    void pullToRefresh(View root) {
        ((SmartRefreshLayout) root.findViewById(R.id.refresh_layout)).autoRefresh();
        settle();
    }
}
