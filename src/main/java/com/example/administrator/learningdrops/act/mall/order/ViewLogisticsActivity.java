/*
 * Shows delivery tracking for one order. On resume it posts request 106 with the order id and
 * number, then fills a product summary, the current transport prompt and a list of tracking
 * messages from the reply. The reply's search URL is kept in searchUrl. Tapping the logistics-info
 * text opens that URL in UrlActivity when Validator accepts it, and shows a toast otherwise.
 * Requests tagged with this activity are cancelled in onDestroy.
 */
package com.example.administrator.learningdrops.act.mall.order;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.mall.order.adapter.ViewLogisticsAdapter;
import com.example.administrator.learningdrops.act.url.UrlActivity;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.entity.bean.OrderLogisticsBean;
import com.example.administrator.learningdrops.entity.bean.ProductBean;
import com.example.administrator.learningdrops.entity.bean.TransportBean;
import com.example.administrator.learningdrops.entity.resp.RespOrderLogistics;
import com.example.administrator.learningdrops.h.BundleValues;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.DrawableUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;

import java.util.List;

import org.json.JSONObject;

public class ViewLogisticsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.imv_product_img)
    ImageView imvProductImg;
    @BindView(R.id.txv_product_title)
    TextView txvProductTitle;
    @BindView(R.id.txv_format)
    TextView txvFormat;
    @BindView(R.id.txv_logistics)
    TextView txvLogistics;
    @BindView(R.id.txv_logistics_info)
    TextView txvLogisticsInfo;
    @BindView(R.id.txv_num)
    TextView txvNum;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Set only from a reply that has a transport; read only by the logistics-info tap.
     */
    private String searchUrl;

    /**
     * Both come from the args bundle and identify the order in request 106; either may be null.
     */
    private String orderNum;
    private Long orderId;

    private ViewLogisticsAdapter adapter;

    /**
     * Each call posts request 106 again; a reply lands in onSuccess, while failures get only the
     * base class handling because there is no override here.
     */
    @Override
    public void markResumed() {
        super.markResumed();
        String url = ApiPaths.buildUrl(106);
        JSONObject params = JsonParams.buildOrderNumPayloadParams(orderId, orderNum);
        RequestManager.getInstance(this).post(this, 106, url, params, this);
    }

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.txv_logistics_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.txv_logistics_info://查看物流信息
                // Only a string that Validator.isUrl accepts is opened; anything else shows the
                // toast.
                if (!Validator.isUrl(searchUrl)) {
                    ToastUtil.show(this, "您还没有物流信息");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", searchUrl);
                    launchActivity(UrlActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String object) {
        super.onSuccess(requestCode, object);
        switch (requestCode) {
            case 106: {
                RespOrderLogistics resp = JsonHelper.getInstance().fromJson(object, RespOrderLogistics.class);
                // A reply that does not parse, or has no data, returns without touching the views.
                if (resp == null) {
                    return;
                }
                OrderLogisticsBean logistics = resp.getData();
                if (logistics == null) {
                    return;
                }
                TransportBean transport = logistics.getTransport();
                // Without a transport, the prompt, message list and searchUrl keep their previous
                // values.
                if (transport != null) {
                    txvLogistics.setText(transport.getCurtransportPrompt());
                    adapter.setItems(transport.getTransportMsgList());
                    searchUrl = transport.getSearchUrl();
                }
                List<ProductBean> products = logistics.getProductList();
                if (products != null) {
                    // Only the first non-null product is shown; the break after filling the views
                    // skips the rest, so an order with several products shows one.
                    for (ProductBean product : products) {
                        if (product != null) {
                            txvProductTitle.setText(product.getProductName());//商品名称
                            txvFormat.setText(getString(R.string.format_s, product.getSpecName()));//规格
                            // For example, a num of 3 displays as x3.
                            txvNum.setText("x" + product.getNum());//数量
                            // Glide caches on disk with DiskCacheStrategy.ALL and shows the
                            // placeholder color resource until the image loads.
                            GlideApp.with(this).load(product.getProductImg()).
                                    diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.color_efefef).into(imvProductImg);//图片
                            break;
                        }
                    }
                }
            }
            break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_logistics);
        ButterKnife.bind(this);

        com.example.administrator.shawbeframe.util.StatusBarUtil.setTranslucent(this);
        com.example.administrator.shawbeframe.util.StatusBarUtil.fitHeader(this, relIncHeadContent);
        imvIncHeadLeft.setVisibility(View.VISIBLE);
        txvIncHeadCenterTitle.setText("物流详情");
        imvIncHeadRight.setVisibility(View.GONE);

        Bundle argB = getArgsBundle();
        if (argB != null) {
            orderId = BundleValues.getLongOrNull(argB, "orderId", -1L);
            // orderNum stays null when the key is missing.
            orderNum = argB.getString("orderNum",null);
        }

        adapter = new ViewLogisticsAdapter();
        // Nested scrolling is off, so the list does not take scroll gestures for itself when
        // placed inside another scrolling view.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Tints the xingxi_kuandi drawable through DrawableUtil and sets it as the left compound
        // drawable of the logistics-info text.
        txvLogisticsInfo.setCompoundDrawablesWithIntrinsicBounds(DrawableUtil.tintColor(
                ContextCompat.getDrawable(this, R.drawable.xingxi_kuandi),
                -1), null, null, null);

    }

    /**
     * Requests tagged with this activity are cancelled, so a late response does not update
     * destroyed views.
     */
    @Override
    protected void onDestroy() {
        // 取消本页面的请求
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }
}
