/*
 * Lists the user's vouchers in cell_coupon_shixiao rows. Each row shows the amount, the days left,
 * the course the voucher applies to, the validity range and the code, with an orange or gray
 * status background chosen by userVoucherState. Tapping a row sends a VoucherCourseReq with the
 * voucher id. A "200" result opens a course detail screen, chosen by toDetailsForType, or
 * MainActivity, depending on the returned state. Any other result shows the server message as a
 * toast.
 */
package com.telnelia.lwgk.ui.personal.adapter;

import android.content.Context;
import android.view.View;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.entity.course.VoucherCourseReq;
import com.telnelia.lwgk.entity.course.VoucherCourseResp;
import com.telnelia.lwgk.entity.personal.VocherResp;
import com.telnelia.lwgk.ui.course.combo.activity.ComboDetailsActivity;
import com.telnelia.lwgk.ui.course.face.activity.FaceDetailsActivity;
import com.telnelia.lwgk.ui.course.recommend.activity.RecoLessonDetails;
import com.telnelia.lwgk.ui.course.video.activity.VideoDetailsActivity;
import com.telnelia.lwgk.ui.home.activity.MainActivity;
import com.gm.common.utils.LogUtil;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMDateUtil;
import com.gm.lib.utils.GMStrUtil;
import com.gm.lib.utils.GMToastUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class VoucherAdapter extends CommonAdapter<VocherResp.DataBean> {
    public VoucherAdapter(Context context, List<VocherResp.DataBean> datas) {
        super(context, R.layout.cell_coupon_shixiao, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final VocherResp.DataBean bean, int position) {
        try {
            LogUtil.d("userVoucherState %s", bean.userVoucherId);
            // The day count runs from now to the voucher's stop date.
            long days = GMDateUtil.getDistanceDays(GMDateUtil.getCurrentDate(GMDateUtil.dateFormatYMDHMS), bean.stopDate);
            // A null course name is replaced in the bean itself with a fixed label. The change
            // stays in the adapter's list, so later binds of this item see the label rather than
            // null.
            if(bean.courseName==null){
                bean.courseName="全站课程";
            }
            // The amount is formatted by GMStrUtil.getMoney behind a yen sign. tv_date1 is the day
            // count from getDistanceDays plus a fixed suffix, and the validity text joins
            // beginDate and stopDate with a hyphen.
            holder.setText(R.id.tv_price, "¥ " + GMStrUtil.getMoney(bean.denomination))
                    .setText(R.id.tv_date1, days + "天后过期")
                    .setText(R.id.tv_content, bean.courseName)
                    .setText(R.id.tv_date2, "有效期：" + bean.beginDate + "-" + bean.stopDate)
                    .setText(R.id.tv_no, bean.code);

            // Only state 0 gets the orange background with the status icon hidden. Every other
            // value, not just 1, gets gray with the icon shown. Both branches set both views, so a
            // recycled row never keeps the previous item's look.
            if (bean.userVoucherState == 0) {
                //未使用
                holder.getView(R.id.fl_status).setBackgroundResource(R.mipmap.welfare_orange);
                holder.getView(R.id.iv_status).setVisibility(View.GONE);
            } else {
                //已使用
                holder.getView(R.id.fl_status).setBackgroundResource(R.mipmap.welfare_gray);
                holder.getView(R.id.iv_status).setVisibility(View.VISIBLE);
            }

            holder.getView(R.id.ll_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VoucherCourseReq req = new VoucherCourseReq();
                    // The request's voucherNo carries the voucher's id field, not its code.
                    req.voucherNo = bean.id;
                    req.httpData(mContext, new GMApiHandler<VoucherCourseResp>() {
                        @Override
                        public void onGMSuccess(VoucherCourseResp data) {
                            // Only the exact result code "200" leads to navigation. Any other code
                            // shows data.message as a toast and stays on this screen.
                            if (data.resultCode.equals("200")) {
                                // A state of 1 opens the details of the course named in the
                                // response; any other state opens MainActivity instead.
                                if (data.data.state == 1) {
                                    //去详情
                                    toDetailsForType(data.data.courseType, data.data.classType, data.data.courseNo);
                                } else {
                                    //去首页
                                    MainActivity.launch(mContext);
                                }
                            } else {
                                GMToastUtil.showToast(data.message);
                            }
                        }
                    });
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the detail screen. courseType 0 is a single course routed by classType: 0 goes to
     * RecoLessonDetails, 1 to VideoDetailsActivity, and any other value to FaceDetailsActivity
     * with true. Any non-zero courseType opens ComboDetailsActivity. For example, courseType 0
     * with classType 2 opens FaceDetailsActivity.
     */
    private void toDetailsForType(int courseType, int classType, int courseNo) {
        if (courseType == 0) {
            if (classType == 0) {
                RecoLessonDetails.launch(mContext, courseNo);
            } else if (classType == 1) {
                VideoDetailsActivity.launch(mContext, courseNo);
            } else {
                //面授课程
                FaceDetailsActivity.launch(mContext, courseNo,true);
            }
        } else {
            //套餐
            ComboDetailsActivity.launch(mContext,courseNo);
        }
    }
}
