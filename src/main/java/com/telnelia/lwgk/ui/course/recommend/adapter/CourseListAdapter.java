/*
 * Binds the chapter rows of one enrolled course and routes taps to live or recorded playback.
 * classType shapes a row: type 0 labels its button by chapterStatus, type 1 is a replay, and any
 * other type hides the button. Button taps act for type 0 with status 1, 3 or 4, and for type 1.
 * Status 1 first requests a classroom entry from the server and opens the live screen from the
 * reply; the others open the video screen at this row's position. Tapping the row itself opens
 * FaceDetailsActivity, and only for type 3.
 */
package com.telnelia.lwgk.ui.course.recommend.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.entity.course.CourseChapterGetListResp;
import com.telnelia.lwgk.entity.course.InroomReq;
import com.telnelia.lwgk.entity.course.InroomResp;
import com.telnelia.lwgk.entity.course.MycourseResp;
import com.telnelia.lwgk.ui.course.face.activity.FaceDetailsActivity;
import com.telnelia.lwgk.ui.course.recommend.activity.LiveDetailsActivity;
import com.telnelia.lwgk.ui.course.recommend.activity.VideDetailsActivity;
import com.gm.common.utils.LogUtil;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMToastUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CourseListAdapter extends CommonAdapter<CourseChapterGetListResp.DataBean> {
    /**
     * courseBean supplies the course number and name passed to each launched screen.
     */
    private MycourseResp.DataBean courseBean;
    /**
     * The whole chapter response is handed, with the row position, to the video screen.
     */
    private CourseChapterGetListResp resp;

    public CourseListAdapter(Context context, List<CourseChapterGetListResp.DataBean> datas, CourseChapterGetListResp bean, MycourseResp.DataBean courseBean) {
        super(context, R.layout.cell_study_entry, datas);
        resp = bean;
        this.courseBean = courseBean;

    }

    @Override
    protected void convert(ViewHolder holder, final CourseChapterGetListResp.DataBean bean, final int position) {
        try {
            holder.setText(R.id.tv_name, bean.title);
            final Button btn_next = holder.getView(R.id.btn_next);
            final int chapterStatus = bean.chapterStatus;
            final int type = bean.classType;
            LogUtil.d("chapterStatus %s", chapterStatus);
            LogUtil.d("type %s", type);
            if (type == 0) {
                holder.setText(R.id.tv_date, bean.startDate + "  -  " + bean.endDate);
                // For status 0 to 2, the date line keeps the start and end dates. Statuses 3 and 4
                // replace it with the lesson length. Statuses 0 and 2 only relabel the button, and
                // their taps do nothing below. An unlisted status leaves the button text as the
                // recycled view had it.
                switch (chapterStatus) {
                    case 0:
                        btn_next.setText("即将开始");
                        break;
                    case 1:
                        btn_next.setText("进入教室");
                        break;
                    case 2:
                        btn_next.setText("正在转码");
                        break;
                    case 3:
                        btn_next.setText("观看回放");
                        holder.setText(R.id.tv_date, "本节课共" + bean.timeLength);

                        break;
                    case 4:
                        btn_next.setText("免费试听");
                        holder.setText(R.id.tv_date, "本节课共" + bean.timeLength);

                        break;
                    default:
                        break;
                }
            } else if (type == 1) {
                holder.setText(R.id.tv_date, "本节课共" + bean.timeLength);
                btn_next.setText("观看回放");
            } else {
                holder.getView(R.id.btn_next).setVisibility(View.GONE);
            }
            // type is captured for each bind, so the listener matches the chapter currently shown.
            // Only type 3 reacts to a row tap.
            holder.getView(R.id.rl_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == 3)
                        FaceDetailsActivity.launch(mContext, courseBean.courseNo);
                }
            });
            btn_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == 0) {
                        switch (chapterStatus) {
                            case 1:
                                InroomReq req = new InroomReq();
                                // The phone comes from the app-wide user info. A null phone shows
                                // a toast and returns before any request is sent.
                                String phone = App.getInstance().userInfoResp.getData().getPhone();
                                if (phone == null) {
                                    GMToastUtil.showToast("出错了");
                                    return;
                                }
                                // mask the middle digits of the phone number for display
                                final String maskNumber = phone.substring(0, 3) + "*****" + phone.substring(8, phone.length());
                                Log.d("number", maskNumber);
                                // The room entry request carries the user's avatar URL, the masked
                                // number as the nickname, and the chapter id.
                                req.icon = "http://www.course-host.example/upload" + App.getInstance().userInfoResp.getData().getIcon();
                                req.nickName = maskNumber;
                                req.courseChapterNo = bean.id;
                                // The live screen opens only from this success callback, after the
                                // server reply arrives.
                                req.httpData(mContext, new GMApiHandler<InroomResp>() {
                                    @Override
                                    public void onGMSuccess(InroomResp data) {
                                        try {
                                            // The reply's ext is stored as the app token before
                                            // launching. The same reply object is then filled with
                                            // the chapter's room id, a sign copied from its data
                                            // field, and the user's avatar, masked name and login
                                            // id, and passed whole to LiveDetailsActivity.
                                            App.getInstance().setToken(data.ext);
                                            data.roomId = bean.roomId;
                                            data.sign = data.data;
                                            data.userAvatar = "http://www.course-host.example/upload" + App.getInstance().userInfoResp.getData().getIcon();
                                            data.userName = maskNumber;
                                            data.userNumber=App.getInstance().getLoginUserId();
                                            LiveDetailsActivity.launch(mContext, data, bean.title, courseBean.courseNo, courseBean.courseName);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                break;
                            case 3:
                                // Replay (status 3) and free trial (status 4) both open the video
                                // screen with the course, the full chapter response and this row's
                                // position.
                                VideDetailsActivity.launch(mContext, courseBean, resp, position);
                                break;
                            case 4:
                                VideDetailsActivity.launch(mContext, courseBean, resp, position);
                                break;
                            default:
                                break;
                        }
                    } else if (type == 1) {
                        VideDetailsActivity.launch(mContext, courseBean, resp, position);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
