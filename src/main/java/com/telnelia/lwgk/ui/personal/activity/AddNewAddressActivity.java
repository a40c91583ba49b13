/*
 * Collects a new delivery address and submits it. The user picks a province and then a city from
 * two fixed tables in dialogs, and the choices are kept in the province and city fields. The OK
 * button runs checkInput, and only if every check passes does it call save. When the server
 * reports success, onSaved tells the address list and the personal screen to refresh and closes
 * the form. EditNewAddressActivity reuses this flow, overriding initEventAndData to prefill the
 * form and save to send an update instead.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.entity.personal.AddressAddReq;
import com.telnelia.lwgk.entity.personal.AddressAddResp;
import com.telnelia.lwgk.util.RegexUtils;
import com.gm.common.utils.ActivityUtil;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMToastUtil;

import de.greenrobot.event.EventBus;

/**
 * 描述：新增收货地址
 */
public class AddNewAddressActivity extends SimpleActivity {
    @BindView(R.id.tv_name_tag)
    TextView tvNameTag;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_phone_tag)
    TextView tvPhoneTag;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_post_tag)
    TextView tvPostTag;
    @BindView(R.id.et_post_code)
    EditText etPostCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.rl_province)
    RelativeLayout rlProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * 可选的省份，与 CITYS 一一对应
     */
    private static final String[] PROVINCES = {"北京", "上海", "天津", "重庆", "广东", "江苏", "浙江", "山东", "四川", "湖北", "湖南", "河南"};
    /**
     * Row i holds the cities of PROVINCES[i], so both arrays must keep the same order and length;
     * chooseCity looks up the province's position and uses it as the row. For example, 广东 is at
     * index 4, so its cities are row 4, from 广州 to 珠海.
     */
    private static final String[][] CITYS = {
            {"北京"},
            {"上海"},
            {"天津"},
            {"重庆"},
            {"广州", "深圳", "佛山", "东莞", "珠海"},
            {"南京", "苏州", "无锡", "常州"},
            {"杭州", "宁波", "温州", "绍兴"},
            {"济南", "青岛", "烟台"},
            {"成都", "绵阳"},
            {"武汉", "宜昌"},
            {"长沙", "株洲"},
            {"郑州", "洛阳"}};

    /**
     * These hold the dialog choices rather than the TextView text; checkInput and save read them.
     * They stay null until a choice is made, and they are protected so the edit screen can preload
     * them.
     */
    protected String province;
    protected String city;

    /**
     * Opens an empty form with no extras.
     */
    public static void launch(Context context) {
        ActivityUtil.startActivity(context, AddNewAddressActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("新增收货地址");
        // The toolbar gets an empty title because tvTitle, set just above, carries the visible
        // title.
        setToolBar(toolBar, "");
    }

    @OnClick({R.id.rl_province, R.id.rl_city, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_province:
                chooseProvince();
                break;
            case R.id.rl_city:
                chooseCity();
                break;
            case R.id.btn_ok:
                // Saving happens only when every field passes; on a failed check a toast has
                // already been shown and the form stays open as it is.
                if (checkInput()) {
                    save();
                }
                break;
        }
    }

    private void chooseProvince() {
        new AlertDialog.Builder(mContext)
                .setTitle("选择省份")
                .setItems(PROVINCES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing the same province again keeps the city; a different province
                        // clears it, since the old city belongs to another row of CITYS.
                        if (!PROVINCES[which].equals(province)) {
                            // 换了省份，城市需要重新选择
                            city = null;
                            tvCity.setText("");
                        }
                        province = PROVINCES[which];
                        tvProvince.setText(province);
                    }
                }).show();
    }

    private void chooseCity() {
        // Stays -1 when no province has been chosen, because no PROVINCES entry equals a null
        // province. Otherwise it becomes the province's position, which is also its row in CITYS.
        int index = -1;
        for (int i = 0; i < PROVINCES.length; i++) {
            if (PROVINCES[i].equals(province)) {
                index = i;
            }
        }
        if (index == -1) {
            GMToastUtil.showToast("请先选择省份");
            return;
        }
        // Declared final so the dialog listener can map the tapped index back to a city name.
        final String[] citys = CITYS[index];
        new AlertDialog.Builder(mContext)
                .setTitle("选择城市")
                .setItems(citys, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        city = citys[which];
                        tvCity.setText(city);
                    }
                }).show();
    }

    /**
     * Checks the fields in form order and stops at the first failure with its own toast. Text is
     * trimmed, so input made only of spaces counts as empty. The phone number must pass
     * RegexUtils, but the postal code only has to be non-empty.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            GMToastUtil.showToast("请输入收货人");
            return false;
        }
        if (!RegexUtils.isMobilePhoneNumber(etPhone.getText().toString().trim())) {
            GMToastUtil.showToast("请输入正确的手机号码");
            return false;
        }
        if (TextUtils.isEmpty(province)) {
            GMToastUtil.showToast("请选择省份");
            return false;
        }
        if (TextUtils.isEmpty(city)) {
            GMToastUtil.showToast("请选择城市");
            return false;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
            GMToastUtil.showToast("请输入详细地址");
            return false;
        }
        if (TextUtils.isEmpty(etPostCode.getText().toString().trim())) {
            GMToastUtil.showToast("请输入邮政编码");
            return false;
        }
        return true;
    }

    /**
     * 保存地址，成功后通知地址列表和个人资料刷新
     */
    protected void save() {
        // Every value is trimmed the same way as in checkInput, so what was checked is what is
        // sent.
        AddressAddReq req = new AddressAddReq();
        req.nickName = etName.getText().toString().trim();
        req.phone = etPhone.getText().toString().trim();
        req.province = province;
        req.city = city;
        req.address = etAddress.getText().toString().trim();
        req.zipCode = etPostCode.getText().toString().trim();
        // Only the success callback is overridden here, so onSaved and closing the form happen
        // only after the server accepts the address.
        req.httpData(mContext, new GMApiHandler<AddressAddResp>() {
            @Override
            public void onGMSuccess(AddressAddResp data) {
                GMToastUtil.showToast("添加成功");
                onSaved();
            }
        });
    }

    protected void onSaved() {
        // Two String events carry the class names of the address list and the personal screen. The
        // form then closes, and it closes only on this path.
        EventBus.getDefault().post(AddressActivity.class.getName());
        EventBus.getDefault().post(PersonalActivity.class.getName());
        finish();
    }
}
