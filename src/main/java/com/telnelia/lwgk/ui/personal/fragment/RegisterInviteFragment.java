/*
 * Shows the user's invite code and, when an invitation campaign exists, its rule, progress counts
 * and list of invited users, with a button that shares an invitation link. initData requests the
 * invitation data and fills the views. It also stores the invitation id in a field that onShare
 * later sends with its share request, so sharing uses the id from the last successful load, or 0
 * before any load has set it. ButterKnife binds the views in onCreateView after the base class
 * inflates the layout, and onDestroyView unbinds them.
 */
package com.telnelia.lwgk.ui.personal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleFragment;
import com.telnelia.lwgk.entity.personal.InvitationReq;
import com.telnelia.lwgk.entity.personal.InvitationResp;
import com.telnelia.lwgk.entity.personal.InvitationShareReq;
import com.telnelia.lwgk.entity.personal.InvitationShareResp;
import com.telnelia.lwgk.util.ShareUtil;
import com.telnelia.lwgk.util.UmshareListener;
import com.telnelia.lwgk.view.ScrollListView;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.CommonAdapter;
import com.gm.lib.utils.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegisterInviteFragment extends SimpleFragment {

    Unbinder viewUnbinder;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.tv_invite_after)
    TextView tvInviteAfter;
    @BindView(R.id.tv_invite_haisheng)
    TextView tvInviteHaisheng;
    @BindView(R.id.scroll_list)
    ScrollListView scrollList;
    /**
     * Invitation id from the last successful load; it stays 0 until initData's response arrives
     * with a non-null invitation.
     */
    private int id;

    public static RegisterInviteFragment getInstance() {
        return new RegisterInviteFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_invite;
    }

    @Override
    protected void initView() {

    }
    /**
     * Runs on a share button click: asks the server for share data for the current id and, on
     * success, opens the share panel with the fixed upload prefix joined to the returned path.
     */
    @OnClick(R.id.btn_share)
    public void onShare() {
        InvitationShareReq req = new InvitationShareReq();
        req.id = id;
        req.httpData(mContext, new GMApiHandler<InvitationShareResp>() {
            @Override
            public void onGMSuccess(InvitationShareResp data) {
                ShareUtil.openShare(getActivity(),"http://www.media-server.example/lwgk/upload"+data.data,new UmshareListener(mContext));
            }
        });
    }
    @Override
    protected void initData() {
        InvitationReq req = new InvitationReq();
        req.httpData(mContext, new GMApiHandler<InvitationResp>() {
            @Override
            public void onGMSuccess(InvitationResp data) {
                // Without an invitation only the tip is shown; with one, the scroll view holding
                // the rule, counts and list replaces it.
                if (data.data.invitation==null){
                    tvTip.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                }else {
                    tvTip.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                }
                // The invite code is set before the null check, so it is filled in whether or not
                // an invitation exists.
                tvCode.setText(String.valueOf(data.data.inviteCode));
                // Nothing below applies without an invitation, and id keeps whatever value it had
                // before.
                if (data.data.invitation==null){
                    return;
                }
                tvRule.setText("邀请注册成功"+data.data.invitation.userNum+"人，即可免费获得["+data.data.invitation.courseName);
                tvInviteAfter.setText("已邀请" +data.data.invitation.isNum+"人");
                tvInviteHaisheng.setText("还差"+data.data.invitation.noNum+"人");
                id=data.data.invitation.id;
                // When userList is null, no adapter is set on the list.
                if (data.data.userList!=null){
                    scrollList.setAdapter(new CommonAdapter<InvitationResp.DataBean.UserListBean>(mContext,data.data.userList,R.layout.cell_invite) {
                        @Override
                        public void convert(ViewHolder holder, InvitationResp.DataBean.UserListBean bean, int position) {
                            try {
                                CircleImageView cir_pic = (CircleImageView) holder.getView(R.id.cir_heade);
                                Glide.with(mContext).load("http://www.media-server.example/lwgk/upload"+ bean.icon).into(cir_pic);
                                String mobile=bean.phone;
                                // Masks the middle four digits, so 13812345678 becomes
                                // 138****5678. A null phone or one shorter than seven characters
                                // makes this throw; the catch prints the trace and the row's phone
                                // and date texts are left unset.
                                String maskNumber =  mobile.substring(0, 3) + "****" + mobile.substring(7,mobile.length());
                                holder.setText(R.id.tv_phone, maskNumber)
                                        .setText(R.id.tv_date, bean.createDate);
                            }catch (Exception e){e.printStackTrace();}
                        }
                    });
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        viewUnbinder = ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Releases the bound views when the view hierarchy goes away; viewUnbinder must already have
     * been set by onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewUnbinder.unbind();
    }
}
