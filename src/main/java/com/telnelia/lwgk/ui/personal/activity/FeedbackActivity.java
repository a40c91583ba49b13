/*
 * Collects a feedback text, a phone number and up to five picked images, uploads each image, then
 * sends the text, phone and joined upload results as one feedback request. A btn_ok click runs
 * upLoadPicFile, which validates the fields, shows a progress dialog and issues one upload per
 * entry in selectList. Each upload success appends its returned data to a shared buffer and raises
 * pictruePosition. The callback that brings that count to selectList.size() calls submit, and with
 * no images submit runs at once with an empty string. selectList is handed to GridImageAdapter and
 * replaced by each picker result.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.entity.other.FeedbackReq;
import com.telnelia.lwgk.entity.other.FeedbackResp;
import com.telnelia.lwgk.entity.personal.UserUploadReq;
import com.telnelia.lwgk.entity.personal.UserUploadResp;
import com.telnelia.lwgk.ui.personal.adapter.GridImageAdapter;
import com.telnelia.lwgk.util.FullyGridLayoutManager;
import com.telnelia.lwgk.util.RegexUtils;
import com.gm.lib.model.ResultModel;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.wx.android.common.util.ActivityUtil;

import cz.msebera.android.httpclient.util.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */
public class FeedbackActivity extends SimpleActivity {

    /**
     * These view fields are assigned by FeedbackActivity_ViewBinding and set back to null in its
     * unbind, so they cannot be private.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * Counts this submit's image uploads that came back with "200". The final submit happens only
     * when this equals selectList.size().
     */
    private int pictruePosition;


    /**
     * Opens this screen through ActivityUtil with no extras; all state starts empty.
     */
    public static void launch(Context context) {
        ActivityUtil.startActivity(context, FeedbackActivity.class);
    }

    protected int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("意见反馈");
        setToolBar(toolBar, "");
        // adapter is created here, and onActivityResult relies on it being set.
        initView();
        setListener();

    }

    private GridImageAdapter adapter;
    /**
     * The current selection starts empty, so a submit without picking sends no images;
     * onActivityResult replaces the whole list rather than adding to it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Cap of five images, used both by the adapter and as the picker's maxSelectNum.
     */
    private int maxSelectNum = 5;

    private void initView() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // The adapter holds this list object, so onActivityResult must call setList again after it
        // assigns a new list.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recycler.setAdapter(adapter);

    }

    private void setListener() {
        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                /** 设置当前字数数值 */
                tvNum.setText(etDesc.getText().length() + "/200");

            }
        });
    }


    /**
     * GridImageAdapter calls this back to open the picker through updataIcon.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            updataIcon();
        }
    };

    /**
     * Progress dialog for the whole upload and submit. It is closed in submit's onFinish, or when
     * an upload fails.
     */
    MaterialDialog uploadDialog = null;

    /**
     * 选择反馈图片
     */
    private void updataIcon() {
        // The picker allows images only, 1 to maxSelectNum per pick, with crop and compression on.
        // Compression matters because upLoadPicFile uploads getCompressPath(). The result returns
        // to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .compressGrade(3)// luban压缩档次
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .compressMode(PictureConfig.SYSTEM_COMPRESS_MODE)// 压缩模式
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(true)// 是否开启点击声音 true or false
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK pick is handled, so a cancelled picker keeps the previous selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    // A full refresh is needed because the whole list was swapped, not edited in
                    // place.
                    adapter.notifyDataSetChanged();

                    break;
            }
        }
    }

    /**
     * Checks run in order: empty text, text under 10 characters, empty phone, then a phone
     * rejected by RegexUtils. The first failure shows a toast and returns before any dialog or
     * request. The text is not trimmed but the phone is, so a phone of only spaces counts as
     * empty.
     */
    private void upLoadPicFile() {
        String content = etDesc.getText().toString();
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            GMToastUtil.showToast("请输入您要反馈的问题和意见");
            return;
        }
        if (content.length() < 10) {
            GMToastUtil.showToast("反馈的的问题和意见，至少填写10个字");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            GMToastUtil.showToast("请输入您的手机号");
            return;
        }
        if (!RegexUtils.isMobilePhoneNumber(phone)) {
            GMToastUtil.showToast("请输入正确手机号");
            return;
        }

        // Shared by all upload callbacks of this tap. Each success appends "data,", so three
        // images yield "a,b,c," with a trailing comma, in the order the callbacks arrive.
        final StringBuffer sp = new StringBuffer();
        // The dialog is indeterminate and not cancelable, so the user cannot close it while
        // uploads run.
        uploadDialog = new MaterialDialog.Builder(this)
                .content("正在上传...").progress(true, 0)
                .cancelable(false).show();
        // Reset so each tap counts its own uploads from zero.
        pictruePosition = 0;
        // 没有图片时直接提交
        if (selectList.isEmpty()) {
            submit(sp.toString());
            return;
        }
        for (int i = 0; i < selectList.size(); i++) {
            // Reads the compressed file path produced by the picker's compress(true) option.
            File file = new File(selectList.get(i).getCompressPath());
            UserUploadReq userUploadReq = new UserUploadReq();
            userUploadReq.file = file;
            userUploadReq.httpData(mContext, new GMApiHandler<UserUploadResp>() {
                @Override
                public void onGMSuccess(UserUploadResp data) {
                    if (data.getResultCode().equals("200")) {
                        sp.append(data.getData() + ",");
                        pictruePosition++;
                        Log.d("picPositon", pictruePosition + "");
                        Log.d("selectList", selectList.size() + "");
                        // 全部图片上传完成后提交
                        if (pictruePosition == selectList.size()) {
                            submit(sp.toString());
                        }
                    } else {
                        GMToastUtil.showToast("出错了");
                        uploadDialog.dismiss();
                        finish();
                    }
                }

                @Override
                public void onGMFail(ResultModel resultFail) {
                    // Only the dialog is closed here; this image adds nothing to pictruePosition,
                    // so this round's count falls short of the list size.
                    super.onGMFail(resultFail);
                    uploadDialog.dismiss();
                }

                @Override
                public void onNetFail(ResultModel resultFail) {
                    // Network failures are handled the same way as the failure above.
                    super.onNetFail(resultFail);
                    uploadDialog.dismiss();
                }
            });


        }


    }

    /**
     * Reads the text and phone again, so their content when uploads finish is what gets sent;
     * imgPath is the comma-joined upload data or an empty string.
     */
    private void submit(String imgPath) {

        String content = etDesc.getText().toString();
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            GMToastUtil.showToast("请填写内容");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            GMToastUtil.showToast("请填写联系电话");
            return;
        }


        if (TextUtils.isEmpty(phone)) {
            GMToastUtil.showToast("请输入手机号");
            return;
        }

        FeedbackReq feedbackReq = new FeedbackReq();
        feedbackReq.feedback = content;
        feedbackReq.url = imgPath;
        feedbackReq.phone = phone;
        feedbackReq.httpData(mContext, new GMApiHandler<FeedbackResp>() {
            @Override
            public void onGMSuccess(FeedbackResp data) {
                // On success, shows a confirmation toast and closes the screen.
                GMToastUtil.showToast("您反馈的意见和问题已经提交，示例机构工作人员会尽快与您取得联系");
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Guards against a null dialog and one already dismissed before closing it.
                if (uploadDialog != null && uploadDialog.isShowing()) {
                    uploadDialog.dismiss();
                }
            }
        });

    }

    /**
     * Wired to btn_ok by FeedbackActivity_ViewBinding through a debouncing listener.
     */
    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        upLoadPicFile();
    }
}
