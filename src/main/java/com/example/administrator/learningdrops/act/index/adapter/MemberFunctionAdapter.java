/*
 * Shows a fixed menu of member-centre functions, each made of a string resource id and an icon id.
 * The menu is built from two optional flags in setData, and the list stays empty until that is
 * called. Each row is bound as one text line with the function's icon on the left and a "more"
 * arrow on the right. A tap switches on the row's string resource id and opens the matching
 * activity or fragment through the owning ModuleFragment. Any new entry needs both an add in
 * setData and a case in onClick.
 */
package com.example.administrator.learningdrops.act.index.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.account.AccountBalanceActivity;
import com.example.administrator.learningdrops.act.agency.MyAgencyActivity;
import com.example.administrator.learningdrops.act.agency.course.TryCourseActivity;
import com.example.administrator.learningdrops.act.agency.evaluate.MyEvaluateActivity;
import com.example.administrator.learningdrops.act.coupon.CouponsActivity;
import com.example.administrator.learningdrops.act.mall.address.AddressManagerActivity;
import com.example.administrator.learningdrops.act.mall.share.GiftPackageShareActivity;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.other.frg.MyABonusFragment;
import com.example.administrator.learningdrops.act.other.frg.MyFansFragment;
import com.example.administrator.learningdrops.act.other.frg.MyQrCodeFragment;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.entity.MemberFunctionEntity;
import com.example.administrator.learningdrops.h.SnackbarHelper;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;

/**
 * @Description: 会员功能适配器
 */

public class MemberFunctionAdapter extends RecyclerView.Adapter<MemberFunctionAdapter.MemberFunctionAdapterViewHolder> {

    /**
     * Display list in menu order; setData clears it and fills it again on every call.
     */
    private ArrayList<MemberFunctionEntity> entities;
    /**
     * Owning fragment, used to resolve strings, to get the context and root view for the snackbar,
     * and to open the target screens.
     */
    private ModuleFragment fragment;

    /**
     * Prototype that is only cloned by createEntity; it is never added to the list itself.
     */
    private MemberFunctionEntity templateEntity;

    public MemberFunctionAdapter(ModuleFragment fragment) {
        this.entities = new ArrayList<>();
        this.templateEntity = new MemberFunctionEntity();

        this.fragment = fragment;
    }

    /**
     * Clones the template and sets both ids on the copy. If the clone throws
     * CloneNotSupportedException, the stack trace is printed and null is returned, and setData
     * adds that null to the list unchanged.
     */
    private MemberFunctionEntity createEntity(int stringNameId, int iconId) {
        MemberFunctionEntity memberFunctionEntity = null;
        try {
            memberFunctionEntity = (MemberFunctionEntity) templateEntity.clone();
            memberFunctionEntity.setStringNameId(stringNameId);
            memberFunctionEntity.setIconId(iconId);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return memberFunctionEntity;
    }


    @Override
    public MemberFunctionAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberFunctionAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_center_function, parent, false));
    }

    public MemberFunctionEntity getEntity(int position) {
        return entities.get(position);
    }

    @Override
    public void onBindViewHolder(MemberFunctionAdapterViewHolder holder, final int position) {
        // Entries are never null when the clone succeeds; a null entry leaves the recycled row
        // showing whatever it last displayed.
        MemberFunctionEntity memberFunctionEntity = getEntity(position);
        if (memberFunctionEntity != null) {
            holder.txvName.setText(fragment.getString(memberFunctionEntity.getStringNameId()));
            // Arguments are start, top, end, bottom; 0 means no drawable, so only the function
            // icon and the trailing arrow appear.
            holder.txvName.setCompoundDrawablesWithIntrinsicBounds(memberFunctionEntity.getIconId(), 0, R.mipmap.more, 0);
        }
    }

    /**
     * 设置数据
     *
     * @param organType 大于0时显示我的机构
     * @param recommendFlag 为1时显示推荐码
     */
    public void setData(Integer organType, Integer recommendFlag) {
        // Clearing first keeps repeated calls from duplicating rows.
        entities.clear();
        entities.add(createEntity(R.string.my_evaluate, R.mipmap.wdpj));
        // The null check comes before unboxing, so a null flag hides the row instead of throwing.
        // Eight rows are always added; each flag can add one more, for at most ten. For example,
        // organType 0 and recommendFlag 1 give nine rows, with the recommend-code row at index 7,
        // just before the address row.
        if (organType != null && organType > 0) {
            entities.add(createEntity(R.string.my_mechanism, R.mipmap.wdjg));
        }
        entities.add(createEntity(R.string.account_surplus, R.mipmap.zhangfuyu_en));
        entities.add(createEntity(R.string.my_fans, R.mipmap.wodefansi));
        entities.add(createEntity(R.string.my_bonus, R.mipmap.wodefanghou));
        entities.add(createEntity(R.string.my_coupon, R.mipmap.wodeyoufeijian));
        entities.add(createEntity(R.string.my_audition, R.mipmap.wodeshiyong));
        entities.add(createEntity(R.string.my_qr_code, R.mipmap.wode_erweima));
        if(recommendFlag!=null && recommendFlag==1){
            entities.add(createEntity(R.string.recommend_code, R.drawable.tuijianma));
        }
        entities.add(createEntity(R.string.my_address, R.drawable.dizhiguanli));
        // The whole list may have changed length, so a full refresh is issued rather than
        // item-level notifications.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    protected class MemberFunctionAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_name)
        TextView txvName;

        public MemberFunctionAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION is returned while the row is being removed or before the next layout
            // pass, so there is no entry to act on.
            if (position == RecyclerView.NO_POSITION) return;
            MemberFunctionEntity memberFunctionEntity = getEntity(position);
            // This switch on resource ids compiles only because R ids are constants in this
            // module. A row's identity is its name string id, so two rows must never share one.
            switch (memberFunctionEntity.getStringNameId()) {

                //我的评价
                case R.string.my_evaluate:
                    fragment.openActivity(MyEvaluateActivity.class, null);
                    break;
                //我的机构
                case R.string.my_mechanism:
                    // Showing the row depends on the organType passed to setData, but opening it
                    // also checks the user type stored in UserSession. If that value is 0 or less,
                    // a snackbar message is shown instead.
                    if( UserSession.getUserType(fragment.getContext())>0) {
                        fragment.openActivity(MyAgencyActivity.class, null);
                    }else{
                        SnackbarHelper.make(fragment.getView(), "您还没有加入机构").applyStyle().show();
                    }
                    break;
                //账户余额
                case R.string.account_surplus:
                    fragment.openActivity(AccountBalanceActivity.class, null);
                    break;
                //我的粉丝
                case R.string.my_fans:
                    fragment.openFragment(OtherActivity.class, MyFansFragment.class.getName(), null);
                    break;
                //我的返利
                case R.string.my_bonus:
                    fragment.openFragment(OtherActivity.class, MyABonusFragment.class.getName(), null);
                    break;
                //我的优惠卷
                case R.string.my_coupon:
                    fragment.openActivityWithFlag(CouponsActivity.class,null, false);
                    break;
                //我的试用
                case R.string.my_audition:
                    fragment.openActivity(TryCourseActivity.class, null);
                    break;
                //我的二维码
                case R.string.my_qr_code:
                    fragment.openFragment(OtherActivity.class, MyQrCodeFragment.class.getName(), null);
                    break;
                //推荐码管理
                case R.string.recommend_code:
                    fragment.openActivity(GiftPackageShareActivity.class, null);
                    break;
                //地址管理
                case R.string.my_address:
                    fragment.openActivity(AddressManagerActivity.class, null);
                default:
                    break;
            }
        }
    }
}
