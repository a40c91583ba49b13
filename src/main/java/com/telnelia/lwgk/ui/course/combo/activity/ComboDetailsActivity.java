/*
 * Shows the details of one course, identified by the integer course number passed in the launch
 * extras, and lets the user save it as a favourite, share it, ask about it or buy it. On start it
 * sends the details request. Its success callback fills the header, builds three tabbed fragments
 * and starts a countdown to either the end of a flash sale or the stop-sale date. When that
 * countdown ends, or the time has already passed, the buy button is disabled. A second request,
 * sent only when the user is logged in, sets the isCollection flag and icon, which the save button
 * then toggles. Buying checks login, then whether the course is already owned, then asks for
 * consent before opening the order screen with the loaded dataBean.
 */
package com.telnelia.lwgk.ui.course.combo.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.entity.course.CourseAddCollectionReq;
import com.telnelia.lwgk.entity.course.CourseCancelCollectionReq;
import com.telnelia.lwgk.entity.course.CourseCollectionReq;
import com.telnelia.lwgk.entity.course.CourseDetailsReq;
import com.telnelia.lwgk.entity.course.CourseDetailsResp;
import com.telnelia.lwgk.entity.course.CourseGoodReq;
import com.telnelia.lwgk.entity.course.CourseIsStateResp;
import com.telnelia.lwgk.ui.course.recommend.activity.OrderActivity2;
import com.telnelia.lwgk.ui.course.recommend.fragment.LessonCommentFragment;
import com.telnelia.lwgk.ui.course.recommend.fragment.LessonDetailsDesFragment;
import com.telnelia.lwgk.ui.personal.adapter.TablayoutViewpagerAdapter;
import com.telnelia.lwgk.ui.personal.fragment.LoadingFragmentDialog;
import com.telnelia.lwgk.ui.user.activity.LoginActivity;
import com.telnelia.lwgk.util.ShareUtil;
import com.telnelia.lwgk.util.UmshareListener;
import com.gm.common.utils.ActivityUtil;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMDateUtil;
import com.gm.lib.utils.GMStrUtil;
import com.gm.lib.utils.GMToastUtil;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情
 */
public class ComboDetailsActivity extends SimpleActivity {

	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_right)
	TextView tvRight;
	@BindView(R.id.ibtn_share)
	ImageButton ibtnShare;
	@BindView(R.id.tool_bar)
	Toolbar toolBar;
	@BindView(R.id.fl_parent)
	FrameLayout flParent;
	@BindView(R.id.tv_course_type)
	TextView tvCourseType;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_date1)
	TextView tvDate1;
	@BindView(R.id.tv_date2)
	TextView tvDate2;
	@BindView(R.id.tv_date3)
	TextView tvDate3;
	@BindView(R.id.cd_tablayout)
	TabLayout cdTablayout;
	@BindView(R.id.viewpager)
	ViewPager viewpager;
	@BindView(R.id.tv_numer)
	TextView tvNumer;
	@BindView(R.id.ll_tag)
	LinearLayout llTag;
	@BindView(R.id.btn_next)
	Button btnNext;
	@BindView(R.id.ll_bottom)
	LinearLayout llBottom;
	@BindView(R.id.iv_collection)
	ImageView ivCollection;
	@BindView(R.id.ll_consult)
	LinearLayout llConsult;
	@BindView(R.id.ll_save)
	LinearLayout llSave;
	@BindView(R.id.tv_price)
	TextView tvPrice;
	@BindView(R.id.tv_date4)
	TextView tvDate4;
	@BindView(R.id.cv_countdownView)
	CountdownView cvCountdownView;
	@BindView(R.id.tv_qianggou)
	TextView tvQianggou;
	@BindView(R.id.ll_function)
	LinearLayout llFunction;

	/**
	 * Tab pages, in the same order as the tab titles built in the details callback; null until
	 * that callback runs.
	 */
	List<Fragment> flist;

	/**
	 * Course number read from the "bean" extra, or 0 when the extra is missing; every request on
	 * this screen sends it.
	 */
	private int courseNo;
	/**
	 * Mirrors the server's favourite state. It is false until the state request answers, so a tap
	 * before then sends an add request.
	 */
	private boolean isCollection;
	/**
	 * Set only by a successful details response; share and the order dialog read it, and share
	 * checks it for null first.
	 */
	private CourseDetailsResp.DataBean dataBean;

	/**
	 * 打开课程详情页
	 *
	 * @param context
	 * @param no 课程编号
	 */
	public static void launch(Context context, int no) {
		Bundle bundle = new Bundle();
		// The key "bean" must match the one read in initEventAndData.
		bundle.putInt("bean", no);
		ActivityUtil.startActivity(context, ComboDetailsActivity.class, bundle);
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_recolesson_details;
	}

	@Override
	protected void initEventAndData() {
		// The course number is read before initView and isCollection because both send it in their
		// requests.
		courseNo = getIntent().getIntExtra("bean", 0);
		initView();
		isCollection();
	}

	private void initView() {
		tvTitle.setText("课程详情");
		tvCourseType.setText("人已关注");
		setToolBar(toolBar, "");
		loadingDialog = new LoadingFragmentDialog();


		final CourseDetailsReq req = new CourseDetailsReq();
		req.courseNo = courseNo;
		req.httpData(mContext, new GMApiHandler<CourseDetailsResp>() {
			@Override
			public void onGMSuccess(CourseDetailsResp data) {
				try {
					// Only the first ten characters of each date value are kept. A shorter or null
					// value throws, and the catch below swallows it, leaving every view after this
					// point unset.
					String dateStart = data.data.startDate.substring(0, 10);
					String dateEnd = data.data.endDate.substring(0, 10);
					String viewEndDate = data.data.viewEndDate.substring(0, 10);
					dataBean = data.data;
					tvName.setText(data.data.name);
					tvDate1.setText("有效期至" + viewEndDate);
					tvDate2.setText(dateStart + "-" + dateEnd);
					tvDate3.setText(data.data.classHour + "");
					tvNumer.setText(data.data.enrollment + "");
					tvPrice.setText("¥" + GMStrUtil.getMoney(data.data.finalAmount));

					// The listener is registered before refreshTime starts the countdown, so
					// reaching zero switches to the stopped-sale UI.
					cvCountdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
						@Override
						public void onEnd(CountdownView cv) {
							setHaltSalesUI();
						}
					});

					// A limit of 3 keeps all three pages alive while swiping, so the description,
					// catalogue and comment fragments are not rebuilt.
					viewpager.setOffscreenPageLimit(3);
					List<String> list = new ArrayList<>();
					list.add("课程介绍");
					list.add("课程目录");
					list.add("课程评价");

					// Fragment order must match the title list: description, catalogue, comments.
					// The last two receive the course id as a string.
					flist = new ArrayList<>();
					flist.add(LessonDetailsDesFragment.getInstance(data.data.content));
					flist.add(ComboCatalogFragment.getInstance(String.valueOf(data.data.id)));
					flist.add(LessonCommentFragment.getInstance(String.valueOf(data.data.id)));
					TablayoutViewpagerAdapter adapter = new TablayoutViewpagerAdapter(getSupportFragmentManager(), mContext, flist, list);

					viewpager.setAdapter(adapter);
					cdTablayout.setupWithViewPager(viewpager);
					// Status 1 with a stopDate is a flash sale counting down to stopDate. Status 1
					// without a stopDate keeps the normal title and leaves date empty. Any other
					// status counts down to noSaleDate. hasBuyStatus decides which ended message
					// setHaltSalesUI shows.
					String date = "";
					if (dataBean.status == 1) {
						if (dataBean.stopDate == null) {
							tvTitle.setText("课程详情");
						} else {
							tvTitle.setText("限时抢购");
							llFunction.setVisibility(View.GONE);
							tvQianggou.setText("距抢购结束");
							// Dots become dashes so the value parses with the
							// year-month-day-hour-minute pattern below.
							date = data.data.stopDate.replace(".", "-");
							hasBuyStatus = true;
						}
					} else {
						date = data.data.noSaleDate.replace(".", "-");
						hasBuyStatus = false;
					}

					// Remaining time is the parsed end time in milliseconds minus now. For
					// example, an end ten minutes ahead gives 600000, which starts the countdown,
					// while zero or less shows the stopped state at once.
					long endTime = GMDateUtil.getMilliSecond(date, GMDateUtil.dateFormatYMDHM);
					endTime -= System.currentTimeMillis();
					refreshTime(endTime);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 是否收藏
	 */
	private void isCollection() {
		// Only logged-in users have a favourite state; otherwise isCollection stays false and the
		// icon keeps its layout image.
		if (App.getInstance().isLogin()) {
			final CourseCollectionReq courseCollectionReq = new CourseCollectionReq();
			courseCollectionReq.courseNo = courseNo;
			courseCollectionReq.httpData(mContext, new GMApiHandler<CourseIsStateResp>() {
				@Override
				public void onGMSuccess(CourseIsStateResp data) {
					// State 0 means not a favourite; any other value counts as a favourite.
					if (data.data.state == 0) {//未收藏
						isCollection = false;
						ivCollection.setImageResource(R.mipmap.save_nor);
					} else {
						isCollection = true;
						ivCollection.setImageResource(R.mipmap.save);
					}

				}
			});
		}
	}

	/**
	 * 添加或者取消收藏
	 */
	private void addOrCancelCollection() {
		if (!App.getInstance().isLogin()) {
			LoginActivity.launch(mContext);
		} else {
			// The current flag picks add or cancel. The flag and icon change only in the success
			// callback, so the next tap depends on the last confirmed state.
			if (isCollection) {
				CourseCancelCollectionReq req = new CourseCancelCollectionReq();
				req.courseNo = courseNo;
				req.httpData(mContext, new GMApiHandler<CourseIsStateResp>() {
					@Override
					public void onGMSuccess(CourseIsStateResp data) {
						GMToastUtil.showToast("已取消");
						ivCollection.setImageResource(R.mipmap.save_nor);
						isCollection = false;
					}
				});
			} else {
				CourseAddCollectionReq req = new CourseAddCollectionReq();
				req.courseNo = courseNo;
				req.httpData(mContext, new GMApiHandler<CourseIsStateResp>() {
					@Override
					public void onGMSuccess(CourseIsStateResp data) {
						GMToastUtil.showToast("收藏成功");
						ivCollection.setImageResource(R.mipmap.save);
						isCollection = true;
					}
				});
			}
		}
	}

	/**
	 * Buy button: log in first, then ask the server whether the course is already bought. State 0
	 * (not bought) shows the consent dialog; anything else shows a toast.
	 */
	@OnClick(R.id.btn_next)
	public void onViewClicked() {
		//是否登录
		if (!App.getInstance().isLogin()) {
			LoginActivity.launch(mContext);
		} else {
			//是否已经购买
			CourseGoodReq courseGoodReq = new CourseGoodReq();
			courseGoodReq.courseNo = this.courseNo;
			courseGoodReq.httpData(mContext, new GMApiHandler<CourseIsStateResp>() {
				@Override
				public void onGMSuccess(CourseIsStateResp data) {
					if (data.data.state == 0) {
						showDialog();
					} else {
						GMToastUtil.showToast("您已经购买了该课程，不能重复购买");
					}
				}
			});
		}
	}

	/**
	 * 显示对话框
	 */
	private void showDialog() {
		// Confirming opens the order screen with dataBean, which is set once the details request
		// succeeds; cancelling only closes the dialog.
		new AlertDialog.Builder(mContext)
			.setMessage("我已认真阅读并了解课程详情，同意所有条款。")
			.setPositiveButton("确认", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					OrderActivity2.launch(mContext, dataBean);
				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			}).show();
	}

	@OnClick(R.id.ibtn_share)
	public void onShare() {
		// Sharing needs the loaded details and a non-empty shareUrl, which is appended to a fixed
		// base address.
		if (dataBean == null || GMStrUtil.isEmpty(dataBean.shareUrl)) {
			GMToastUtil.showToast("分享错误");
		} else {
			ShareUtil.openShare(this, "http://www.course-share.example/app/upload"+dataBean.shareUrl, new UmshareListener(this));
		}
	}

	@OnClick(R.id.ll_save)
	public void onAddColleciton() {
		addOrCancelCollection();
	}

	@OnClick(R.id.ll_consult)
	public void onConsult() {
		initKF();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards activity results to the share SDK so that its share callbacks are delivered.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the share SDK resources tied to this activity.
		UMShareAPI.get(this).release();
	}

	/**
	 * leftTime is the number of milliseconds remaining. A positive value starts the countdown,
	 * whose end listener later calls setHaltSalesUI; zero or a negative value stops it and shows
	 * the stopped state immediately.
	 */
	public void refreshTime(long leftTime) {
		if (leftTime > 0) {
			cvCountdownView.start(leftTime); // 开始倒计时
		} else {
			cvCountdownView.stop();
			setHaltSalesUI();
		}
	}

	/**
	 * True when the countdown is for a flash sale, false when it is for the stop-sale date. It is
	 * set in the details callback before refreshTime can reach setHaltSalesUI.
	 */
	private boolean hasBuyStatus;

	/**
	 * 显示停售状态
	 */
	private void setHaltSalesUI() {
		// Zeroes and hides the countdown, shows the static label and disables buying; the label
		// and button texts depend on hasBuyStatus.
		cvCountdownView.allShowZero();
		tvQianggou.setVisibility(View.GONE);
		cvCountdownView.setVisibility(View.GONE);
		tvDate4.setVisibility(View.VISIBLE);
		btnNext.setEnabled(false);
		if (hasBuyStatus) {
			btnNext.setText("抢购已结束");
			tvDate4.setText("抢购已结束");
		} else {
			btnNext.setText("已经停售");
			tvDate4.setText("已停售");
		}
	}
}
