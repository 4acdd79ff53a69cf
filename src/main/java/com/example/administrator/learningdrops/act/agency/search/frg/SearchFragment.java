/*
 * Drives a search screen with two tabs, courses and agencies, where the checked radio button sets
 * recordType. On resume and on each tab change, a background task reads stored keywords of the
 * current type from SearchRecordDao into the history list. Separately, request code 1 sent through
 * RequestManager fills the hot-search grid from the parsed response in onSuccess. Submitting text
 * from the keyboard or the search button saves the keyword in the background and opens the course
 * or agency results with it; tapping a history keyword or hot item opens the same screen without
 * saving. Running tasks and requests are cancelled in onDestroyView before the views are unbound.
 */
package com.example.administrator.learningdrops.act.agency.search.frg;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.act.agency.search.adapter.HistoryKeywordAdapter;
import com.example.administrator.learningdrops.act.agency.search.adapter.HotSearchAdapter;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.controls.GridItemDecoration;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.g.SearchRecordDao;
import com.example.administrator.learningdrops.entity.HistorySearchEntity;
import com.example.administrator.learningdrops.entity.response.RpHistorySearchEntity;
import com.example.administrator.learningdrops.h.SnackbarHelper;
import com.example.administrator.shawbeframe.controls.ClearAutoCompleteTextView;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.ResourceUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;

import java.util.List;

import org.json.JSONObject;

/**
 * The fragment handles its own clicks, tab changes, IME actions and adapter item taps. It is
 * passed twice to RequestManager.addRequest, and cancelAll(this) later uses the same object, so
 * onSuccess receives the network responses.
 */
public class SearchFragment extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, TextView.OnEditorActionListener, HistoryKeywordAdapter.OnKeywordClickListener, HotSearchAdapter.OnHotSearchClickListener {

    @BindView(R.id.edt_auto_search)
    ClearAutoCompleteTextView edtAutoSearch;
    @BindView(R.id.lil_search)
    LinearLayout lilSearch;
    @BindView(R.id.rel_hot_search_hint)
    TextView relHotSearchHint;
    @BindView(R.id.recycler_view_hot_search)
    RecyclerView recyclerViewHotSearch;
    @BindView(R.id.recycler_view_history_record)
    RecyclerView recyclerViewHistoryRecord;
    @BindView(R.id.txv_clean_history_record)
    TextView txvCleanHistoryRecord;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.txv_search)
    TextView txvSearch;
    @BindView(R.id.radio_btn_course)
    RadioButton radioBtnCourse;
    @BindView(R.id.radio_btn_mechanism)
    RadioButton radioBtnMechanism;
    // 0 = courses, 1 = agencies
    private int recordType = SearchRecordDao.RECORD_TYPE_COURSE;
    /**
     * Filled by HotSearchTask with locally stored keywords and emptied after ClearHistoryTask
     * succeeds.
     */
    private HistoryKeywordAdapter historyAdapter;
    /**
     * Filled only from the network response for request code 1 in onSuccess.
     */
    private HotSearchAdapter hotSearchAdapter;

    /**
     * Set in onCreateView and released last in onDestroyView, after tasks and requests are
     * cancelled.
     */
    Unbinder unbinder;
    /**
     * Only the most recent task of each kind is held for cancelling; starting a new one replaces
     * the reference without cancelling the previous task.
     */
    private HotSearchTask hotSearchTask;
    private ClearHistoryTask clearHistoryTask;

    @Override
    public void markResumed() {
        super.markResumed();
        // This reloads stored keywords for the checked tab.
        hotSearchTask = new HotSearchTask();
        hotSearchTask.execute(recordType);
        // Request code 1 ties this request to the branch in onSuccess that fills the hot-search
        // grid.
        String url = ApiPaths.buildUrl(1);
        JSONObject params = JsonParams.buildSuperTypeParams(null,1);
        RequestManager.getInstance(getContext()).addRequest(this, 1, url, params, this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setupStatusBar(getActivity());
        StatusBarUtil.fitStatusBarPadding(getContext(), lilSearch);
        edtAutoSearch.setOnEditorActionListener(this);
        hotSearchAdapter = new HotSearchAdapter(this);
        hotSearchAdapter.setListener(this);
        recyclerViewHotSearch.setNestedScrollingEnabled(true);
        // Three columns, with 14dp gaps drawn by the decoration in color_f8f8f8.
        recyclerViewHotSearch.setLayoutManager(new GridLayoutManager(getContext(), 3));
        GridItemDecoration itemDecoration = new GridItemDecoration(getContext(), getResources().getDimensionPixelSize(R.dimen.dimen_14dp), ResourceUtil.getColor(getContext(), R.color.color_f8f8f8));
        recyclerViewHotSearch.addItemDecoration(itemDecoration);
        recyclerViewHotSearch.setAdapter(hotSearchAdapter);
        historyAdapter = new HistoryKeywordAdapter(this);
        historyAdapter.setListener(this);
        recyclerViewHistoryRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        // Dividers of size 2 are also drawn before the first and after the last history row.
        LinearItemDecoration linearDecoration = new LinearItemDecoration(2, ResourceUtil.getColor(getContext(), R.color.color_f8f8f8));
        linearDecoration.setIncludeStart(true);
        linearDecoration.setIncludeEnd(true);
        recyclerViewHistoryRecord.setNestedScrollingEnabled(true);
        recyclerViewHistoryRecord.addItemDecoration(linearDecoration);
        recyclerViewHistoryRecord.setAdapter(historyAdapter);
        Bundle data = getArguments();
        if (data != null) {
            // Arguments can preselect the tab; without arguments or without this key, the course
            // type stays.
            recordType = data.getInt("curRecordType", SearchRecordDao.RECORD_TYPE_COURSE);
        }
        // Any value other than the course type checks the agency button. The listener is attached
        // after check(), so this initial selection does not start a HotSearchTask; markResumed
        // loads the list instead.
        radioGroup.check(recordType == SearchRecordDao.RECORD_TYPE_COURSE ? R.id.radio_btn_course : R.id.radio_btn_mechanism);
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                startSearch(v);
                return true;
        }
        return false;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_btn_course:
                recordType = SearchRecordDao.RECORD_TYPE_COURSE;
                hotSearchTask = new HotSearchTask();
                hotSearchTask.execute(recordType);
                break;
            case R.id.radio_btn_mechanism:
                recordType = SearchRecordDao.RECORD_TYPE_AGENCY;
                hotSearchTask = new HotSearchTask();
                hotSearchTask.execute(recordType);
                break;
        }
    }

    @Override
    public void onKeywordClick(String keyword) {
        Bundle data = new Bundle();
        data.putString("keyword", keyword);
        startFragment(recordType == SearchRecordDao.RECORD_TYPE_COURSE ? SearchCourseFragment.class.getName() : SearchAgencyFragment.class.getName(), data, true, true);
    }

    @Override
    @OnClick({R.id.imv_back, R.id.txv_clean_history_record, R.id.txv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                goBack();
                break;
            case R.id.txv_clean_history_record:
                // Clears only the stored keywords of the currently checked tab.
                clearHistoryTask = new ClearHistoryTask();
                clearHistoryTask.execute(recordType);
                break;
            case R.id.txv_search:
                startSearch(v);
                break;
        }
    }

    /**
     * anchorView only positions the snackbar; the keyword always comes from edtAutoSearch.
     */
    private void startSearch(View anchorView) {
        String keyword = edtAutoSearch.getText().toString();
        // Empty input shows a snackbar and returns, so nothing is saved and no screen opens.
        if (Validator.isEmpty(keyword)) {
            SnackbarHelper.make(anchorView, "请输入关键字").applyStyle().show();
            return;
        }
        // The save task is neither stored nor awaited, so onDestroyView does not cancel it and
        // navigation starts at once.
        new SaveKeywordTask().execute(keyword);
        Bundle data = new Bundle();
        data.putString("keyword", keyword);
        // Any recordType other than the course value opens the agency results.
        startFragment(recordType == SearchRecordDao.RECORD_TYPE_COURSE ? SearchCourseFragment.class.getName() : SearchAgencyFragment.class.getName(), data, true, true);
    }

    @Override
    public void onDestroyView() {
        // A task cancelled this way skips onPostExecute, so its callback does not reach the views
        // nulled by unbind().
        if (hotSearchTask != null) {
            hotSearchTask.cancelTask();
        }
        if (clearHistoryTask != null) {
            clearHistoryTask.cancelTask();
        }
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onHotSearchClick(int position, HistorySearchEntity entity) {
        Bundle data = new Bundle();
        data.putString("typeCode", entity.getTypeCode());
        data.putString("typeName", entity.getTypeName());
        startFragment(recordType == SearchRecordDao.RECORD_TYPE_COURSE ? SearchCourseFragment.class.getName() : SearchAgencyFragment.class.getName(), data, true, true);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        if (requestCode == 1) {
            RpHistorySearchEntity rpHistorySearchEntity = JsonHelper.getInstance().fromJson(response, RpHistorySearchEntity.class);
            // If parsing yields null, the grid keeps its current items.
            if(rpHistorySearchEntity!=null){
                hotSearchAdapter.setItems(rpHistorySearchEntity.getList());
            }
        }
    }

    @Override
    public void showErrorMessage(int requestCode, String response) {
        super.showErrorMessage(requestCode, response);
    }

    /**
     * Deletes the current tab's stored keywords off the main thread while a loading indicator
     * shows.
     */
    private class ClearHistoryTask extends AsyncTask<Integer, Void, Integer> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading("正在清除历史数据");
        }

        @Override
        protected Integer doInBackground(Integer... params) {
            Integer result = SearchRecordDao.deleteRecords(getContext(), params[0]);
            // A cancelled run returns null, and onClearResult then leaves the list unchanged.
            return isCancelled() ? null : result;
        }

        @Override
        protected void onPostExecute(Integer count) {
            onClearResult(count);
        }

        protected void onClearResult(Integer count) {
            super.onPostExecute(count);
            if (count != null) {
                historyAdapter.setKeywords(null);
                dismissLoading();
            }
        }

        /**
         * Only a running task is cancelled; cancel(true) may also interrupt the thread doing the
         * deletion.
         */
        public void cancelTask() {
            if (this.getStatus() == Status.RUNNING)
                this.cancel(true);
        }
    }

    private class SaveKeywordTask extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            // recordType is read from the fragment when the background work runs, not when the
            // task was created. The null return is unused because no onPostExecute is overridden.
            SearchRecordDao.saveRecord(getContext(), params[0], recordType);
            return null;
        }
    }

    /**
     * The record type is passed as an argument rather than read from the field, so a tab change
     * during the query does not alter which type this run loads.
     */
    private class HotSearchTask extends AsyncTask<Integer, Void, List<String>> {

        @Override
        protected List<String> doInBackground(Integer... params) {
            int recordType = params[0];
            List<String> result = SearchRecordDao.queryRecords(getContext(), recordType, 0, 9, true);
            return isCancelled() ? null : result;
        }

        @Override
        protected void onPostExecute(List<String> result) {
            showHotSearch(result);
        }

        protected void showHotSearch(List<String> result) {
            super.onPostExecute(result);
            // A null result, such as after cancellation, leaves the previous keywords in place.
            if (result != null) {
                historyAdapter.setKeywords(result);
            }
        }

        public void cancelTask() {
            if (this.getStatus() == Status.RUNNING)
                this.cancel(true);
        }
    }
}
