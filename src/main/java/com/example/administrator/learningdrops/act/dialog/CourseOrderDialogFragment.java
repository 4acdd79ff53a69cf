/*
 * Shows a bottom-anchored order dialog for one course. Once resumed, it fetches the course detail
 * with request code 3 and fills in the name, prices, popularity, stock and picture. The user then
 * picks a quantity between 1 and the stock. obtain and show reuse a fragment found under the
 * class-name tag, so curriculumId must be set through show or setCurriculumId before markResumed
 * sends the request. The success callback and the add/remove clicks share the stock and quantity
 * fields. Confirming opens the order-confirm screen for a logged-in user, or the login screen
 * otherwise, and then closes the dialog.
 */
package com.example.administrator.learningdrops.act.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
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
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseDialogFragment;
import com.example.administrator.learningdrops.entity.response.CurriculumDetailEntity;
import com.example.administrator.learningdrops.entity.response.RpCurriculumDetailEntity;
import com.example.administrator.learningdrops.wxapi.WXEntryActivity;
import com.example.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.DrawableUtil;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.wang.avi.AVLoadingIndicatorView;

import org.json.JSONObject;

/**
 * 课程下单弹框
 */

public class CourseOrderDialogFragment extends BaseDialogFragment implements View.OnClickListener {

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
    Unbinder unbinder;
    /**
     * Stays 0 until the detail arrives, so the add button cannot raise the quantity before then.
     */
    private int stock=0;//库存
    /**
     * Starts at 1 and is only changed by the add/remove clicks: it never drops below 1 and rises
     * only while it is below stock.
     */
    private int quantity=1;//购买数量
    /**
     * Boxed, so an unset id is null; onSaveInstanceState stores it and onActivityCreated restores
     * it after recreation.
     */
    private Long curriculumId;

    /**
     * Creates a fragment only if none is found under the class-name tag. The no-title style and
     * outside-touch cancel are applied only on creation, so a reused instance keeps whatever setup
     * it already had.
     */
    public static CourseOrderDialogFragment obtain(Context context,
                                                   FragmentManager fragmentManager) {
        String simpleName = CourseOrderDialogFragment.class.getName();
        Fragment fragment = fragmentManager.findFragmentByTag(simpleName);
        if (fragment == null) {
            fragment = CourseOrderDialogFragment.instantiate(context, simpleName);
            ((BaseDialogFragment) fragment).setStyle(
                    BaseDialogFragment.STYLE_NO_TITLE,
                    0);
            ((BaseDialogFragment) fragment).setCanceledOnTouchOutside(true);
        }
        return (CourseOrderDialogFragment) fragment;
    }

    /**
     * Sets the course id on the obtained instance before showing it under the same tag obtain
     * searches, so a reused dialog loads the new course. The flag b is passed through to
     * showDialog unchanged.
     */
    public static void show(Context context, FragmentManager fragmentManager,
                            Long curriculumId,boolean b) {
        CourseOrderDialogFragment orderDialogFragment =
                CourseOrderDialogFragment.obtain(context, fragmentManager);
        orderDialogFragment.setCurriculumId(curriculumId);
        orderDialogFragment.showDialog(fragmentManager,
                CourseOrderDialogFragment.class.getName(), b);
    }

    @Override
    public void markResumed() {
        super.markResumed();
        // Request code 3 marks this detail call; onSuccess and showErrorMessage act only on that
        // code. The same object passed here is later given to cancelRequests in onDestroyView.
        String url = ApiPaths.buildUrl(3);
        JSONObject params = JsonParams.buildCourseUserParams
                (curriculumId,UserSession.getUserId(getContext()));
        RequestManager.getInstance(getContext()).addRequest(this,
                3, url, params, this);
    }

    @Override
    public void onSuccess(int code, String result) {
        super.onSuccess(code, result);
        // Only the detail call is handled. The loading overlay is hidden even when parsing yields
        // no entity or no details, which leaves the layout's own texts in place.
        if (code==3){
            RpCurriculumDetailEntity entity=JsonHelper.getInstance().fromJson
                    (result,RpCurriculumDetailEntity.class);
            if(entity!=null){
                CurriculumDetailEntity detailEntity=entity.getDetails();
                if(detailEntity!=null){
                    txvCourseName.setText(detailEntity.getCourseName());
                    txvPrice.setText(getString(R.string.money_icon_num,detailEntity.getSellingPrice()));
                    txvMarketPrice.setText(getString(R.string.money_icon_num,detailEntity.getMarketPrice()));
                    txvAgencyName.setText(detailEntity.getAgencyName());
                    // Concatenation with an empty string turns the popularity value into a String
                    // before it is formatted.
                    txvPopularity.setText(getString(R.string.popularity_num,""+detailEntity.getPopularity()));
                    txvStock.setText(getString(R.string.stock,String.valueOf(detailEntity.getStock())));
                    //购买数量不能超出库存，如果库存==0，禁止购买
                    btnConfirm.setEnabled(detailEntity.getStock()>0);
                    // Cached for onClick. With stock 3, add clicks take the quantity from 1 to 2
                    // to 3 and then leave it at 3.
                    stock=detailEntity.getStock();
                    // The picture is disk-cached in all forms, shows a placeholder while loading
                    // and a failure image on error, and is center-cropped into the view.
                    GlideApp.with(this).load(detailEntity.getListImg())
                            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.seize_a_seat)
                            .error(R.mipmap.load_fail).centerCrop().into(imvPicture);
                }
            }
            aviView.hide();
            relAviView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorMessage(int requestCode, String message) {
        super.showErrorMessage(requestCode, message);
        // When the detail call fails, the spinner stops and the dialog closes, since there is
        // nothing to order. Other request codes get only the base handling.
        if (requestCode==3){
            aviView.hide();
            closeDialog(isResumed());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps an id already set through show, and falls back to the saved copy only when
        // recreated from state.
        if (curriculumId == null && savedInstanceState != null) {
            curriculumId = (Long) savedInstanceState.getSerializable("curriculumId");
        }
        // The overlay covers the content until onSuccess hides it.
        aviView.show();
        relAviView.setVisibility(View.VISIBLE);
        //设置文本中间显示删除线
        txvMarketPrice.getPaint().setFlags(
                Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // setFlags above replaced every paint flag with just strike-through and anti-alias; this
        // call sets anti-aliasing once more on the same paint.
        txvMarketPrice.getPaint().setAntiAlias(true);
        // Each icon is tinted with a color state list, so its color follows the view's state
        // rather than staying fixed.
        imvClose.setImageDrawable(DrawableUtil.tintWithStateList(getContext(),
                R.drawable.ic_clear_black_24dp,
                ContextCompat.getColorStateList(getContext(),
                        R.color.selector_curriculum_detail_table_text_color),
                false));
        imvRemove.setImageDrawable(DrawableUtil.tintWithStateList(getContext(),
                R.drawable.ic_remove_black_24dp,
                ContextCompat.getColorStateList(getContext(),
                        R.color.selector_click_and_collect_coupon),
                false));
        imvAdd.setImageDrawable(DrawableUtil.tintWithStateList(getContext(),
                R.drawable.ic_add_black_24dp,
                ContextCompat.getColorStateList(getContext(),
                        R.color.selector_click_and_collect_coupon),
                false));
    }

    @OnClick({R.id.imv_close, R.id.btn_confirm, R.id.imv_remove, R.id.imv_add})
    @Override
    public void onClick(View view) {
        // Close and confirm break out to the shared closeDialog call. Add and remove return so the
        // dialog stays open, and any other id returns without closing.
        switch (view.getId()) {
            case R.id.imv_close:
                break;
            case R.id.imv_add:
                // With stock 0 (before loading or when sold out), the test fails and txvNum is
                // just rewritten with the current quantity, 1.
                if (quantity<stock){
                    quantity++;
                }
                txvNum.setText(String.valueOf(quantity));
                return;
            case R.id.imv_remove:
                // Decrements only above 1, so the text is updated only when the value actually
                // changes.
                if (quantity>1){
                    quantity--;
                    txvNum.setText(String.valueOf(quantity));
                }
                return;
            case R.id.btn_confirm:
                // A null user id means no login. In that case the login screen opens instead of
                // the order screen, and either way the dialog closes afterwards.
                if (UserSession.getUserId(getContext()) != null) {
                    Bundle bundle = new Bundle();
                    // putLong unboxes curriculumId, so a null id throws NullPointerException here.
                    // The id, type 0 and the chosen quantity are handed to OrderConfirmFragment in
                    // this bundle.
                    bundle.putLong("commodityId",curriculumId);
                    bundle.putInt("type",0);
                    bundle.putInt("commodityNum",quantity);
                    startFragmentActivity(WXPayEntryActivity.class, OrderConfirmFragment.class.getName(), bundle);
                } else {
                    startFragmentActivity(WXEntryActivity.class, LoginFragment.class.getName(), null);
                }
                break;
            default:
                return;
        }
        closeDialog(isResumed());
    }

    public void setCurriculumId(Long curriculumId) {
        this.curriculumId = curriculumId;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as a Serializable so a null id also survives the round trip that
        // onActivityCreated reads back.
        outState.putSerializable("curriculumId", curriculumId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_order_dialog,
                container, false);
        // The unbinder is kept so onDestroyView can clear every bound view field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Requests are cancelled before unbind, so a cancelled response cannot reach onSuccess
        // after the view fields have been nulled.
        RequestManager.getInstance(getContext()).cancelRequests(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // The window fills the width, wraps its content height, sits at the bottom, and dims the
        // backdrop to half; the transparent background lets the layout draw its own.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.alpha = 1.0f;
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        // Applies the dialog_order window animation style to the dialog's window.
        window.setWindowAnimations(R.style.dialog_order);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
