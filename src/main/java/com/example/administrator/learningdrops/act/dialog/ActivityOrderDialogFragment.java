/*
 * Bottom-anchored dialog for buying an activity. It fetches the activity's details and formats for
 * one commodity id and lets the user pick a format and a quantity. On confirm it opens order
 * confirmation, or the login screen if no user is logged in. show reuses any fragment found under
 * the class-name tag, sets the id and shows the dialog under that same tag; markResumed then posts
 * request 42, and onSuccess fills the header and the format grid. Picking a format in CheckAdapter
 * calls onChecked, which sets the price, the stock and the quantity cap that onClick's add and
 * remove buttons obey.
 */
package com.example.administrator.learningdrops.act.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.agency.order.frg.OrderConfirmFragment;
import com.example.administrator.learningdrops.act.login.frg.LoginFragment;
import com.example.administrator.learningdrops.adapter.CheckAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseDialogFragment;
import com.example.administrator.learningdrops.entity.CheckEntity;
import com.example.administrator.learningdrops.entity.response.ActivityDetailEntity;
import com.example.administrator.learningdrops.entity.response.RpActivityDetailEntity;
import com.example.administrator.learningdrops.wxapi.WXEntryActivity;
import com.example.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.manager.AppManager;
import com.example.administrator.shawbeframe.util.DrawableUtil;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.wang.avi.AVLoadingIndicatorView;

import org.json.JSONObject;

/**
 * 立即购买
 */

public class ActivityOrderDialogFragment extends BaseDialogFragment implements View.OnClickListener, CheckAdapter.OnCheckListener {

    /**
     * Set in onCreateView and released in onDestroyView, after pending requests are cancelled.
     */
    Unbinder unbinder;

    @BindView(R.id.imv_close)
    ImageView imvClose;

    @BindView(R.id.imv_picture)
    ImageView imvPicture;

    @BindView(R.id.txv_course_name)
    TextView txvCourseName;

    @BindView(R.id.txv_agency_name)
    TextView txvAgencyName;

    @BindView(R.id.txv_price)
    TextView txvPrice;

    @BindView(R.id.txv_market_price)
    TextView txvMarketPrice;

    @BindView(R.id.txv_popularity)
    TextView txvPopularity;

    //规格
    @BindView(R.id.recycler_view_join_number)
    RecyclerView recyclerViewJoinNumber;

    @BindView(R.id.rel_join)
    LinearLayout relJoin;

    @BindView(R.id.imv_remove)
    ImageView imvRemove;

    @BindView(R.id.txv_num)
    TextView txvNum;


    @BindView(R.id.imv_add)
    ImageView imvAdd;

    @BindView(R.id.lil_add)
    LinearLayout lilAdd;

    @BindView(R.id.txv_stock)
    TextView txvStock;

    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @BindView(R.id.lil_content)
    LinearLayout lilContent;

    @BindView(R.id.avi_view)
    AVLoadingIndicatorView aviView;

    @BindView(R.id.rel_avi_view)
    RelativeLayout relAviView;


    //商品ID
    private Long commodityId;

    //选择规格
    private CheckAdapter checkAdapter;

    //数量
    private int num = 1;

    //库存
    private int stock = 0;


    /**
     * Looks up an instance already added under the class-name tag so repeated show calls reuse it;
     * the style and outside-cancel settings are applied only to a newly created one.
     */
    public static ActivityOrderDialogFragment obtainInstance(Context context, FragmentManager manager) {
        String name = ActivityOrderDialogFragment.class.getName();
        Fragment fragment = manager.findFragmentByTag(name);
        if (fragment == null) {
            fragment = instantiate(context, name);
            ((ActivityOrderDialogFragment) fragment).setStyle(STYLE_NO_TITLE, 0);
            ((ActivityOrderDialogFragment) fragment).setCancelableOutside(true);
        }
        return (ActivityOrderDialogFragment) fragment;
    }

    public static void show(Context context, FragmentManager manager, Long commodityId, boolean isAnimation) {
        ActivityOrderDialogFragment dialogFragment = obtainInstance(context, manager);
        dialogFragment.setCommodityId(commodityId);
        // Shown under the same class-name tag that obtainInstance searches, which lets the next
        // call find it.
        dialogFragment.showDialog(manager, ActivityOrderDialogFragment.class.getName(), isAnimation);
    }


    @Override
    public void markResumed() {
        super.markResumed();
        String url = ApiPaths.buildUrl(42);
        // Sends commodityId, as set by show or restored from saved state, plus the current user
        // id, which may be null when nobody is logged in.
        JSONObject jsonObject = JsonParams.buildActivityUserParams(commodityId, UserSession.getUserId(getContext()));
        RequestManager.getInstance(getContext()).request(this, 42, url, jsonObject, this);
    }

    @Override
    public void showErrorMessage(int code, String message) {
        super.showErrorMessage(code, message);
        if (42 == code) {
            // Without details there is nothing to choose from, so a failed request 42 closes the
            // dialog.
            dismissDialog(isResumed());
        }
    }

    @Override
    public void onSuccess(int requestNo, String jsonHttpResponse) {
        super.onSuccess(requestNo, jsonHttpResponse);
        if (requestNo == 42) {
            RpActivityDetailEntity entity = JsonHelper.getInstance().fromJson(jsonHttpResponse, RpActivityDetailEntity.class);
            if (entity != null) {
                ActivityDetailEntity data = entity.getData();
                if (data != null) {
                    txvCourseName.setText(data.getActivityName());
                    // Glide shows one image while loading and another on failure, caches both the
                    // source and the transformed image on disk, and center-crops into the view.
                    GlideApp.with(this).load(data.getListImg()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).centerCrop().into(imvPicture);

                    checkAdapter.setEntities(data.getFormatList());
                    // Selects the first format when any exist, so a format is already chosen
                    // before the user taps one; a null or empty list selects nothing.
                    if (data.getFormatList() != null && data.getFormatList().size() > 0) {
                        checkAdapter.toggleChecked(0);
                    }
                    txvPopularity.setText(getString(R.string.popularity_num, String.valueOf(data.getPopularity())));

                }
            }
            // The loading overlay is hidden even when the reply could not be parsed or held no
            // data, which leaves the fields empty.
            aviView.hide();
            relAviView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_order_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置宽度为屏宽、靠近屏幕底部。
        final Window window = getDialog().getWindow();
        // Runs in onStart, once the dialog and its window exist; the height wraps the content and
        // the screen behind is dimmed by half.
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.BOTTOM;
        wlp.alpha = 1.0f;
        wlp.dimAmount = 0.5f;
        window.setAttributes(wlp);
        // Color 0 is fully transparent, so only the layout's own background is drawn; the
        // dialog_order style supplies the window animations.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setWindowAnimations(R.style.dialog_order);
    }

    @Override
    public void onDestroyView() {
        // Cancels the requests issued with this fragment as their first argument before the bound
        // views are nulled.
        RequestManager.getInstance(getContext()).cancel(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An id set by show wins; only a recreated fragment without one takes the saved value.
        if (commodityId == null && savedInstanceState != null) {
            commodityId = (Long) savedInstanceState.getSerializable("commodityId");
        }

        // The loading overlay covers the content until onSuccess hides it.
        aviView.show();
        relAviView.setVisibility(View.VISIBLE);

        // setFlags replaces all paint flags, so anti-aliasing is set again alongside the
        // strike-through.
        txvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        txvMarketPrice.getPaint().setAntiAlias(true);

        // Each icon is tinted from a color state list, so its color can follow the view's state.
        imvClose.setImageDrawable(DrawableUtil.tintWithStateList(getContext(), R.drawable.ic_clear_black_24dp, ContextCompat.getColorStateList(getContext(), R.color.selector_curriculum_detail_table_text_color), false));
        imvRemove.setImageDrawable(DrawableUtil.tintWithStateList(getContext(), R.drawable.ic_remove_black_24dp, ContextCompat.getColorStateList(getContext(), R.color.selector_click_and_collect_coupon), false));
        imvAdd.setImageDrawable(DrawableUtil.tintWithStateList(getContext(), R.drawable.ic_add_black_24dp, ContextCompat.getColorStateList(getContext(), R.color.selector_click_and_collect_coupon), false));

        checkAdapter = new CheckAdapter();
        checkAdapter.setOnCheckListener(this);
        // Formats are laid out three per row.
        recyclerViewJoinNumber.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerViewJoinNumber.setNestedScrollingEnabled(false);
        recyclerViewJoinNumber.setAdapter(checkAdapter);
    }

    @Override
    public void onChecked(CheckEntity checkEntity, int position) {
        // A null entity leaves every field and the quantity cap unchanged.
        if (checkEntity != null) {
            txvPrice.setText(getString(R.string.money_icon_num, String.valueOf(checkEntity.getSellingPrice())));
            txvMarketPrice.setText(getString(R.string.money_icon_num, String.valueOf(checkEntity.getMarketPrice())));
            txvStock.setText(getString(R.string.stock, String.valueOf(checkEntity.getStock())));
            // The selected format's stock caps the quantity here and in onClick, and confirm is
            // disabled when stock is 0 or less.
            btnConfirm.setEnabled(checkEntity.getStock() > 0);
            stock = checkEntity.getStock();
            // Example: with num at 5, picking a format with stock 3 lowers num to 3; a format with
            // stock 0 sets num to max(0, 1) = 1, so num never drops below 1.
            if (num > stock) {
                num = Math.max(stock, 1);
                txvNum.setText(String.valueOf(num));
            }
            // The view named for the agency shows the chosen format's name.
            txvAgencyName.setText(checkEntity.getFormatName());
        }
    }

    /**
     * Called by show before the dialog is displayed; markResumed reads the value when it sends the
     * request.
     */
    public void setCommodityId(Long commodityId) {
        this.commodityId = commodityId;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as Serializable because the field is a boxed Long that may be null;
        // onActivityCreated reads it back.
        outState.putSerializable("commodityId", commodityId);
    }

    @OnClick({R.id.imv_remove, R.id.imv_add, R.id.imv_close, R.id.btn_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_remove:
                // The quantity never goes below 1.
                if (num > 1) {
                    txvNum.setText(String.valueOf(--num));
                }
                return;
            case R.id.imv_add:
                // stock starts at 0 before any format is chosen, so until then add does nothing;
                // the text is refreshed either way.
                if (num < stock) {
                    ++num;
                }
                txvNum.setText(String.valueOf(num));
                return;
            case R.id.btn_confirm:
                // A logged-in user with a selected format goes to order confirmation with type
                // fixed at 1 and the current num as the quantity.
                if (UserSession.getUserId(getContext()) != null) {
                    CheckEntity checkEntity = checkAdapter.getSelectedEntity();
                    if (checkEntity != null) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("commodityId", commodityId);
                        bundle.putInt("type", 1);
                        bundle.putInt("formatId", checkEntity.getFormatId());
                        bundle.putInt("commodityNum", num);
                        launchActivity(WXPayEntryActivity.class, OrderConfirmFragment.class.getName(), bundle);
                    }
                } else {
                    // When the current activity is already the login host, the login fragment is
                    // opened inside it; otherwise that activity is started with it.
                    if (AppManager.getInstance().currentActivity().getClass().getName().equals(WXEntryActivity.class.getName())) {
                        launchFragment(LoginFragment.class.getName(), null, true, true);
                    } else {
                        launchActivity(WXEntryActivity.class, LoginFragment.class.getName(), null);
                    }
                }
            // The confirm case has no break, so after launching confirmation or login, every
            // confirm click also closes the dialog here.
            case R.id.imv_close:
                dismissDialog(isResumed());
                break;
            default:
                break;
        }
    }
}
