/*
 * Shows the signed-in user's profile (avatar, points, phone, nickname, gender, first saved address
 * and an editable declaration) and lets the user change it. On start it registers with the
 * EventBus and sends two separate requests, one for user info and one for addresses, and fills the
 * views from whichever answers. One click handler routes taps to sub-screens, to an image picker,
 * or to a save request. A picked image goes through a chain: upload the file, then send an update
 * carrying the returned icon value, and only then redraw the avatar and post an event naming
 * SlideFragment.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.entity.personal.AddressGetListReq;
import com.telnelia.lwgk.entity.personal.AddressGetListResp;
import com.telnelia.lwgk.entity.personal.UserUpdateReq;
import com.telnelia.lwgk.entity.personal.UserUpdateResp;
import com.telnelia.lwgk.entity.personal.UserUploadReq;
import com.telnelia.lwgk.entity.personal.UserUploadResp;
import com.telnelia.lwgk.entity.user.UserInfoReq;
import com.telnelia.lwgk.entity.user.UserInfoResp;
import com.telnelia.lwgk.ui.home.fragment.SlideFragment;
import com.telnelia.lwgk.ui.user.activity.UpdataPhoneActivity;
import com.telnelia.lwgk.ui.user.activity.UpdataPwActivity;
import com.gm.common.utils.ActivityUtil;
import com.gm.common.utils.StringUtils;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

/**
 * 介绍:个人信息
 */
public class PersonalActivity extends SimpleActivity {


    /**
     * Declaration text: filled from the user-info response and sent, trimmed, when btn_ok is
     * tapped.
     */
    @BindView(R.id.et_xuanyan)
    EditText etXuanyan;
    @BindView(R.id.circle_icon)
    CircleImageView circleIcon;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.rl_gender)
    RelativeLayout rlGender;
    @BindView(R.id.tv_zhanghao)
    TextView tvZhanghao;
    @BindView(R.id.rl_zhanghao)
    RelativeLayout rlZhanghao;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_pw)
    RelativeLayout rlPw;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    public static void launch(Context context) {
        ActivityUtil.startActivity(context, PersonalActivity.class);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_personal;
    }


    /**
     * initView runs first so the EventBus registration is in place before getData starts any
     * request.
     */
    @Override
    protected void initEventAndData() {
        initView();
        getData();
    }

    /**
     * The toolbar's up arrow goes through onBackPressedSupport like the back key; the register
     * call here is paired with unregister in onDestroy.
     */
    private void initView() {
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
        EventBus.getDefault().register(this);
    }

    /**
     * The two requests are independent, so either may finish first; the user-info one also caches
     * the whole response in resp.
     */
    private void getData() {
        UserInfoReq req = new UserInfoReq();
        req.httpData(mContext, new GMApiHandler<UserInfoResp>() {
            @Override
            public void onGMSuccess(final UserInfoResp data) {
                // Cached so the name and gender rows can pass current values on; until this runs
                // resp is null and those rows ignore taps.
                resp = data;
                // The icon value from the server is appended to a fixed base address; if loading
                // fails the view shows the gainsboro colour instead.
                Glide.with(((Activity) mContext))
                        .load("http://www.learning.example/lwgk/upload" + data.getData().getIcon())
                        .error(R.color.gainsboro)
                        .into(circleIcon);
                tvJifen.setText("当前积分: " + data.getData().getIntegral());
                tvPhone.setText(data.getData().getPhone());
                tvName.setText(data.getData().getNickName());
                tvZhanghao.setText(data.getData().getPhone());
                // Any sex value other than 1 or 2 leaves tvGender unchanged, so it keeps the
                // layout text or the last loaded value.
                if (data.getData().getSex() == 1) {//性别   1、男    2、女
                    tvGender.setText("男");
                } else if (data.getData().getSex() == 2) {
                    tvGender.setText("女");
                }
                // An empty declaration does not clear the field, so a reload never wipes text with
                // an empty value.
                if (!StringUtils.isEmpty(data.getData().getDeclaration())) {
                    etXuanyan.setText(data.getData().getDeclaration());
                }
            }
        });

        AddressGetListReq listReq = new AddressGetListReq();
        listReq.httpData(mContext, new GMApiHandler<AddressGetListResp>() {
            @Override
            public void onGMSuccess(AddressGetListResp data) {
                // Only the first address is shown; province "A", city "B" and address "C" become
                // "A  B  C", joined by two spaces.
                if (data.getData().size() != 0) {
                    AddressGetListResp.DataBean dataBean = data.getData().get(0);
                    tvAddress.setText(dataBean.getProvince() + "  " + dataBean.getCity() + "  " + dataBean.getAddress());
                }
            }
        });

    }


    /**
     * Seven views share this handler; the view's id picks the action.
     */
    @OnClick({R.id.circle_icon, R.id.rl_name, R.id.rl_gender, R.id.rl_zhanghao, R.id.rl_address, R.id.rl_pw, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.circle_icon:
                updataIcon();
                break;
            case R.id.rl_name:
                // Skipped until the user-info response has arrived and set resp.
                if (resp != null) {
                    NicknameActivity.launch(mContext, resp.getData().getNickName());
                }

                break;
            case R.id.rl_gender:
                if (resp != null) {
                    GenderActivity.launch(mContext, resp.getData().getSex());
                }
                break;
            case R.id.rl_zhanghao:
                UpdataPhoneActivity.launch(mContext);
                break;
            case R.id.rl_address:
                AddressActivity.launch(mContext);
                break;
            case R.id.rl_pw:
                UpdataPwActivity.launch(mContext);
                break;
            case R.id.btn_ok:
                UpdataInfo();
                break;
        }
    }

    /**
     * Opens the gallery for exactly one image, with camera, circular-dimmed free crop and system
     * compression; the result comes back in onActivityResult under CHOOSE_REQUEST.
     */
    private void updataIcon() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1).minSelectNum(1).selectionMode(PictureConfig.SINGLE)
                .previewImage(true).compressGrade(3).isCamera(true).enableCrop(true)
                .compress(true).compressMode(PictureConfig.SYSTEM_COMPRESS_MODE)
                .glideOverride(160, 160).freeStyleCropEnabled(true)
                .circleDimmedLayer(true).showCropFrame(false).showCropGrid(false)
                .openClickSound(true).previewEggs(false).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a different result code, so nothing is uploaded.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Single selection means index 0 is the only item; the compressed copy is
                    // uploaded rather than the original.
                    final File file = new File(selectList.get(0).getCompressPath());
                    upLoadPicFile(file);


                    break;
            }
        }
    }


    /**
     * Last user-info response; null until the first load succeeds and replaced on every reload.
     */
    private UserInfoResp resp;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends state "1" with the trimmed declaration; only result code "200" counts as success and
     * closes the screen, any other code shows a failure toast and keeps it open.
     */
    private void UpdataInfo() {
        String content = etXuanyan.getText().toString().trim();
        UserUpdateReq req = new UserUpdateReq();
        req.state = "1";
        req.declaration = content;
        req.httpData(mContext, new GMApiHandler<UserUpdateResp>() {
            @Override
            public void onGMSuccess(UserUpdateResp data) {
                if (data.getResultCode().equals("200")) {
                    GMToastUtil.showToast("修改成功");
                    finish();
                } else {
                    GMToastUtil.showToast("修改失败");
                }
            }
        });
    }

    /**
     * The upload's returned data is used as the icon in a second update request with state "4"; a
     * non-"200" upload code stops the chain with no message.
     */
    private void upLoadPicFile(final File file) {
        UserUploadReq req = new UserUploadReq();
        req.file = file;
        req.httpData(mContext, new GMApiHandler<UserUploadResp>() {
            @Override
            public void onGMSuccess(UserUploadResp data) {
                if (data.getResultCode().equals("200")) {
                    UserUpdateReq updateReq = new UserUpdateReq();
                    updateReq.state = "4";
                    updateReq.icon = data.getData();
                    updateReq.httpData(mContext, new GMApiHandler<UserUpdateResp>() {
                        @Override
                        public void onGMSuccess(UserUpdateResp data) {
                            if (!data.getResultCode().equals("200")) {
                                GMToastUtil.showToast("上传失败");
                            } else {
                                GMToastUtil.showToast("上传成功");
                                // Shows the local file just uploaded instead of fetching the new
                                // image from the server.
                                Glide.with((Activity) mContext).load(file).into(circleIcon);
                                // The event is the plain class-name string, so only subscribers
                                // comparing against that exact string react.
                                EventBus.getDefault().post(SlideFragment.class.getName());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * EventBus calls this on the main thread for every posted String; only this class's own name
     * triggers a reload, so any code posting that string refreshes the screen.
     */
    public void onEventMainThread(String refresh) {
        if (refresh.equals(PersonalActivity.class.getName())) {
            getData();
        }
    }
}
