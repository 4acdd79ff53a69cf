/*
 * A base pager fragment for order pages that keeps the host activity as a NamedItem when it
 * implements that interface, and otherwise leaves it null. reset and the lifecycle overrides add
 * no behaviour, so subclasses supply it.
 */
package com.example.administrator.learningdrops.base.pager;

import android.content.Context;
import android.os.Bundle;

import com.example.administrator.learningdrops.base.BasePagerFragment;
import com.example.administrator.learningdrops.f.NamedItem;
import com.example.administrator.learningdrops.f.Resettable;

public class OrderBasePagerFragment extends BasePagerFragment implements Resettable {

    /**
     * Can be null, since a host without NamedItem is accepted here.
     */
    private NamedItem listener;

    @Override
    protected void onContextAttached(Context context) {
        super.onContextAttached(context);
        if (context instanceof NamedItem) {
            listener = (NamedItem) context;
        }
    }

    @Override
    public void onVisibilityChanged(boolean toShow, boolean firstShow) {
        super.onVisibilityChanged(toShow, firstShow);
    }


    @Override
    public void reset() {
    }

    public NamedItem getListener() {
        return listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
