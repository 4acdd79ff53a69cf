/*
 * Pager fragment base that reports each visibility-hint change together with whether its view
 * exists. viewCreated is true between onViewCreated and onDestroyView, and setUserVisibleHint
 * forwards both values to onVisibilityChanged.
 */
package com.example.administrator.learningdrops.base;

import android.os.Bundle;
import android.view.View;

import com.example.administrator.shawbevolley.callback.ResponseCallback;

/**
 * 支持Viewpager的Fragment<br>
 */
public class BasePagerFragment extends BaseFragment implements ResponseCallback {

    private boolean viewCreated = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    public void onVisibilityChanged(boolean userVisibleHint, boolean viewCreated) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists; then viewCreated is false and a subclass can
        // put off view work.
        onVisibilityChanged(isVisibleToUser, viewCreated);
    }
}
