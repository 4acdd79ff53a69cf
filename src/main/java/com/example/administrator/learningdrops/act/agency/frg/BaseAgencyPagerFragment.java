package com.example.administrator.learningdrops.act.agency.frg;

import android.content.Context;

import com.example.administrator.learningdrops.act.agency.info.AgencyInfo;
import com.example.administrator.learningdrops.base.BasePagerFragment;

/**
 * Base of the agency order tabs. The host activity supplies the agency and the date range through
 * AgencyInfo (AgencyOrderActivity returns the range start from getStartDate and the range end
 * from getEndDate). Replies reach onRequestSucceeded / onRequestFailed, and onLazyLoad runs
 * once per view, the first time the page resumes while it is the one shown.
 */
public class BaseAgencyPagerFragment extends BasePagerFragment {

    /**
     * Both names refer to the same query. It reads the host at call time, and stays null when the
     * host is not an AgencyInfo.
     */
    protected AgencyQuery agencyInfo;
    protected AgencyQuery queryArgs;

    private boolean lazyLoaded = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AgencyInfo) {
            agencyInfo = new AgencyQuery((AgencyInfo) context);
            queryArgs = agencyInfo;
        }
    }

    public void onLazyLoad() {
    }

    public void onRequestSucceeded(int requestCode, String result) {
    }

    public void onRequestFailed(int requestCode, String errorMsg) {
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        onRequestSucceeded(requestCode, result);
    }

    @Override
    public void showErrorMessage(int requestCode, String errorMsg) {
        super.showErrorMessage(requestCode, errorMsg);
        onRequestFailed(requestCode, errorMsg);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded && getUserVisibleHint()) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lazyLoaded = false;
    }

    /**
     * The agency and the date range of the orders to list.
     */
    public static class AgencyQuery {
        private final AgencyInfo host;

        AgencyQuery(AgencyInfo host) {
            this.host = host;
        }

        public Long getAgencyId() {
            return host.getAgencyId();
        }

        public String getStartDate() {
            return host.getStartDate();
        }

        public String getEndDate() {
            return host.getEndDate();
        }

        public String getStartTime() {
            return getStartDate();
        }

        public String getEndTime() {
            return getEndDate();
        }
    }
}
