/*
 * Full-screen splash advertisement shown before the main screen. onCreate binds the views and
 * requests the ad list. On success it starts a countdown of two seconds per image and a banner
 * that rotates every two seconds, so each image shows about once before onFinish opens
 * MainActivity. Tapping skip, the countdown ending, or an empty ad list all lead to MainActivity
 * and finish this activity. Tapping an ad opens a course detail or voucher screen on top of
 * MainActivity.
 */
package com.telnelia.lwgk.ui.user.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.entity.other.SplishResp;
import com.telnelia.lwgk.entity.other.SplisheReq;
import com.telnelia.lwgk.ui.course.combo.activity.ComboDetailsActivity;
import com.telnelia.lwgk.ui.course.face.activity.FaceDetailsActivity;
import com.telnelia.lwgk.ui.course.recommend.activity.RecoLessonDetails;
import com.telnelia.lwgk.ui.course.video.activity.VideoDetailsActivity;
import com.telnelia.lwgk.ui.home.activity.MainActivity;
import com.telnelia.lwgk.ui.personal.activity.GetVoucherActivity;
import com.telnelia.lwgk.util.TimeDownTool;
import com.gm.common.utils.ActivityUtil;
import com.gm.common.utils.LogUtil;
import com.gm.lib.net.GMApiHandler;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

public class AdActivity extends Activity implements TimeDownTool.OnTimeDownListener {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private TimeDownTool timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉Activity上面的状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Fullscreen is requested only on KitKat and later, before setContentView inflates the
            // layout.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_ad);
        ButterKnife.bind(this);
        // The loader must be set before the banner starts, so that images are drawn by
        // GlideImageLoader.
        banner.setImageLoader(new GlideImageLoader());
        initData();
    }

    public static void launch(Context mContext) {
        ActivityUtil.startActivity(mContext, AdActivity.class);
    }

    private void initData() {
        SplisheReq req = new SplisheReq();
        req.httpData(this, new GMApiHandler<SplishResp>() {
            @Override
            public void onGMSuccess(final SplishResp data) {
                //已跳过或已关闭，广告不再展示和倒计时
                if(isFinishing()||isDestroyed()){
                    return;
                }
                if(data.data==null||data.data.size()==0){
                    MainActivity.launch(AdActivity.this);
                    AdActivity.this.finish();
                    return;
                }
                // The countdown length scales with the image count to match the 2000 ms banner
                // delay: 3 ads give 6000 ms, ticking once per second.
                int time=data.data.size()*2000;
                timer = new TimeDownTool(time, 1000);
                timer.setOnTimeDownListener(AdActivity.this);
                timer.start();
                // The ad beans themselves are passed as the images; GlideImageLoader casts each
                // one back to SplishResp.DataBean to read imgUrl.
                banner.update(data.data);
                banner.setImages(data.data);
                banner.setDelayTime(2000);
                banner.start();
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Type 0 opens a course detail chosen by courseType and classType. Type 1
                        // opens MainActivity and then the voucher screen for voucherNo. Any other
                        // type does nothing, and the ad screen stays.
                        int type =data.data.get(position).type;
                        int courseType=data.data.get(position).courseType;
                        int classType=data.data.get(position).classType;
                        LogUtil.d("type %s",type);
                        switch (type){
                            case 0:
                                toDetailsForType(courseType, classType, data.data.get(position).courseNo);
                                break;
                            case 1:
                                MainActivity.launch(AdActivity.this);
                                int voucherId = data.data.get(position).voucherNo;
                                GetVoucherActivity.launch(AdActivity.this, voucherId);
                                finish();
                                break;
                        }
                    }
                });
            }
        });
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        MainActivity.launch(this);
        finish();
    }

    @Override
    public void onFinish() {
        tvNext.setText("0s");
        MainActivity.launch(this);
        finish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 5999 ms left shows as 5s.
        tvNext.setText((millisUntilFinished / 1000) + "s");
    }

    /**
     * Detaches this activity from the countdown so that later ticks or its finish no longer call
     * back into it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.setOnTimeDownListener(null);
        }

    }

    /**
     * Here type receives the ad's courseType. For 0, classType picks RecoLessonDetails (0),
     * VideoDetailsActivity (1) or, for any other value, FaceDetailsActivity; any other type opens
     * ComboDetailsActivity.
     */
    private void toDetailsForType(int type,int classType,int courseno) {
        // MainActivity is started first so it lies beneath the detail screen once this activity
        // finishes.
        MainActivity.launch(this);
        if (type==0) {
            if (classType==0){
                RecoLessonDetails.launch(AdActivity.this, courseno);
            }else if (classType==1){
                VideoDetailsActivity.launch(AdActivity.this, courseno);
            }else {
                FaceDetailsActivity.launch(AdActivity.this, courseno,true);
            }
        } else {
            ComboDetailsActivity.launch(AdActivity.this, courseno);
        }
        AdActivity.this.finish();
    }

    /**
     * Banner image loader: path is one SplishResp.DataBean from setImages, and its imgUrl is
     * appended to the fixed upload prefix; an object of any other type would fail the cast.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            String img= "http://www.media-server.example/lwgk/upload"+((SplishResp.DataBean) path).imgUrl;
            Glide.with(context).load(img).into(imageView);
        }

    }
}
