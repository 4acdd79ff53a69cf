/*
 * Runs the product search page, where a keyword is typed and submitted, and past searches are
 * listed for reuse. A keyword comes in through the search text click or the keyboard's search
 * action, and a history record tap goes the same way. Each one passes through openSearchResult,
 * which stores it as a SearchRecord with LitePal and opens MallSearchResultActivity with the
 * keyword in a bundle. The adapter's list is reloaded on every onResume and after the delete
 * button clears all records. Clearing happens only after the user confirms in a snackbar.
 */
package com.example.administrator.learningdrops.act.mall.product.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.mall.product.search.adapter.MallSearchAdapter;
import com.example.administrator.learningdrops.act.mall.product.search.litepal.SearchRecord;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.h.SnackbarHelper;
import com.example.administrator.shawbeframe.util.DateUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Validator;

import org.litepal.LitePal;
import org.litepal.crud.callback.SaveCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

/**
 * @Project LearningDrops
 * @Packate com.example.administrator.learningdrops.act.mall.product.search
 * @Description: 商品搜索
 */

public class MallSearchActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener, MallSearchAdapter.OnRecordSelectedListener {

    @BindView(R.id.imb_left)
    ImageButton imbLeft;

    @BindView(R.id.imb_delete)
    ImageButton imbDelete;

    @BindView(R.id.txv_search)
    TextView txvSearch;

    @BindView(R.id.edt_search)
    EditText edtSearch;

    @BindView(R.id.rel_head)
    RelativeLayout relHead;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private MallSearchAdapter adapter;

    /**
     * 获取文字
     *
     * @return
     */
    private String getSearchKeyword() {
        // The text is trimmed, so input made only of spaces counts as empty. In that case a toast
        // is shown and "" is returned, and every caller checks isNotEmpty before searching.
        String keyword = edtSearch.getText().toString().trim();
        if (Validator.isEmpty(keyword)) {
            ToastUtil.show(this, "搜索内容不能为空");
            keyword = "";
        }

        return keyword;
    }

    /**
     * 清除搜索记录
     */
    private void clearSearchRecords() {
        showDefaultProgress();
        // Every SearchRecord row is deleted off the main thread. The callback reloads the adapter
        // so the history list empties, and the toast reports the count, for example 3 rows gives
        // "已删除搜索记录3条".
        LitePal.deleteAllAsync(SearchRecord.class).listen(new UpdateOrDeleteCallback() {
            @Override
            public void onFinish(int rowsAffected) {
                showProgressBar();

                adapter.loadRecords();

                ToastUtil.show(MallSearchActivity.this, "已删除搜索记录" + rowsAffected + "条");
            }
        });
    }

    /**
     * 打开搜索结果
     *
     * @param keyword
     */
    private void openSearchResult(String keyword) {
        // 保留记录
        saveSearchRecord(keyword);

        // 跳转到 搜索结果页
        Bundle bundle = new Bundle();
        // The key "keyword" must match the one MallSearchResultActivity reads with
        // getString("keyword", null).
        bundle.putString("keyword",keyword);
        launchActivity(MallSearchResultActivity.class,bundle);
    }

    @OnClick({R.id.imb_left, R.id.imb_delete, R.id.txv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imb_left:
                onBackPressed();
                break;
            case R.id.imb_delete:
                // Records are deleted only if the snackbar action is tapped; dismissing the
                // snackbar leaves them untouched.
                SnackbarHelper.make(recyclerView, "您确定要删除搜索记录?").applyStyle().setAction("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearSearchRecords();
                    }
                }).show();
                break;
            case R.id.txv_search:
                String keyword = getSearchKeyword();
                // An empty keyword has already produced a toast in getSearchKeyword, so nothing
                // more happens here.
                if (Validator.isNotEmpty(keyword)) {
                    openSearchResult(keyword);
                }
                break;
        }
    }

    /**
     * 保留搜索记录
     *
     * @param keyword
     */
    private void saveSearchRecord(final String keyword) {
        if (Validator.isNotEmpty(keyword)) {
            SearchRecord record = new SearchRecord();
            record.setSearchText(keyword);
            record.setSearchTime(DateUtil.currentTimeMillis());
            // The condition searchText = ? makes LitePal update an existing row with the same text
            // instead of inserting a duplicate, so repeating a search refreshes its time. The
            // callback does not use the result.
            record.saveOrUpdateAsync("searchText = ?", keyword).listen(new SaveCallback() {
                @Override
                public void onFinish(boolean success) {
                }
            });
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_search);
        // Binding must follow setContentView so the layout's views exist, because relHead,
        // edtSearch and recyclerView are used just below.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucent(this);

        StatusBarUtil.fitHeader(this, relHead);

        // Routes the keyboard's action key to onEditorAction.
        edtSearch.setOnEditorActionListener(this);

        adapter = new MallSearchAdapter();
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        LinearItemDecoration decoration = new LinearItemDecoration(2, 0);
        decoration.setIncludeStart(true);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true only for IME_ACTION_SEARCH, which marks that action as handled; any other
        // action returns false and keeps its default handling.
        boolean hasAction = false;
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                // The keyboard is hidden even when the keyword turns out empty.
                hideKeyboard();

                String keyword = getSearchKeyword();
                if (Validator.isNotEmpty(keyword)) {
                    openSearchResult(keyword);
                }

                hasAction = true;
                break;
        }
        return hasAction;
    }

    @Override
    public void onRecordSelected(String record) {
        // A history entry goes through openSearchResult as well, so it is saved again and its time
        // updated.
        openSearchResult(record);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume makes a record saved just before opening the result page appear
        // when the user comes back.
        adapter.loadRecords();
    }
}
