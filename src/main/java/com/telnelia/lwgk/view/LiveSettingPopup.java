/*
 * Presents live-stream settings in a popup: three switches (maike, shexiang, meiyan) and four
 * pairs of text choices, each pair with one side highlighted. Choices are kept in static fields,
 * so they outlive the popup, and setEvent shows them again when a new popup is built. Every change
 * is also forwarded to the LiveSetting passed in, when there is one. The layout is inflated and
 * listeners attached before setEvent restores the saved state.
 */
package com.telnelia.lwgk.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.view.vintercface.LiveSetting;

public class LiveSettingPopup extends PopupWindow implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private Context context;
    SwitchCompat switchMaike;
    LinearLayout tag1;
    TextView tvPuman;
    TextView tvQuanping;
    LinearLayout llTag2;
    LinearLayout llTag3;
    TextView tLiuchang;
    TextView tvGaoqing;
    LinearLayout llTag4;
    TextView tvSend1;
    TextView tvSend2;
    TextView tvReceive1;
    TextView tvReceive2;
    SwitchCompat switchShexiang;
    SwitchCompat switchMeiyan;
    private LiveSetting setting;
    /**
     * These statics are shared by every popup in the process. maikefeng and shexiang start at 1
     * and the rest at 0, so a first popup shows those two switches on and the first view of each
     * pair selected.
     */
    private static int maikefeng=1;
    private static int shexiang=1;
    private static int meiyan;
    private static int kejian;
    private static int huazhi;
    private static int send;
    private static int reciver;


    public LiveSettingPopup(Context c, LiveSetting s) {
        super(c);
        setting = s;
        context = c;
        initView(c);
    }

    private void initView(Context context) {
        // Inflated without a parent because the view becomes the PopupWindow's content, not a
        // child of another layout.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_live_setting, null);
        findByid(view);
        setContentView(view);//布局
        setOutsideTouchable(true);
        // A non-null background is what PopupWindow relies on to dismiss itself on the outside
        // touches enabled just above.
        setBackgroundDrawable(new BitmapDrawable());
    }

    private void findByid(View view) {
        switchMaike = (SwitchCompat) view.findViewById(R.id.switch_maike);
        switchShexiang = (SwitchCompat) view.findViewById(R.id.switch_shexiang);
        switchMeiyan = (SwitchCompat) view.findViewById(R.id.switch_meiyan);

        tvPuman = (TextView) view.findViewById(R.id.tv_puman);
        tvQuanping = (TextView) view.findViewById(R.id.tv_quanping);
        tvGaoqing = (TextView) view.findViewById(R.id.tv_gaoqing);
        tLiuchang = (TextView) view.findViewById(R.id.t_liuchang);
        tvSend1 = (TextView) view.findViewById(R.id.tv_send1);
        tvSend2 = (TextView) view.findViewById(R.id.tv_send2);
        tvReceive1 = (TextView) view.findViewById(R.id.tv_receive_1);
        tvReceive2 = (TextView) view.findViewById(R.id.tv_receive_2);

        tvPuman.setOnClickListener(this);
        tvQuanping.setOnClickListener(this);
        tvGaoqing.setOnClickListener(this);
        tLiuchang.setOnClickListener(this);
        tvSend1.setOnClickListener(this);
        tvSend2.setOnClickListener(this);
        tvReceive1.setOnClickListener(this);
        tvReceive2.setOnClickListener(this);
        switchMaike.setOnCheckedChangeListener(this);
        switchMeiyan.setOnCheckedChangeListener(this);
        switchShexiang.setOnCheckedChangeListener(this);
        // setEvent runs after the check listeners are attached. If a switch starts unchecked in
        // the layout, setChecked(true) there fires onCheckedChanged, which stores the value again
        // and forwards it to setting, so building the popup can already call
        // setting.maikefeng(true).
        setEvent();
    }

    private void setEvent() {
        // The same value-to-view mapping as onClick is used: kejian 0 highlights tvQuanping and 1
        // highlights tvPuman, and likewise for the other pairs.
        if (kejian == 0) {
            setSelectedBg(tvQuanping,tvPuman);
        } else {
            setSelectedBg(tvPuman,tvQuanping);
        }

        if (huazhi == 0) {
            setSelectedBg(tLiuchang,tvGaoqing);
        } else {
            setSelectedBg(tvGaoqing,tLiuchang);
        }

        if (send == 0) {
            setSelectedBg(tvSend1,tvSend2);
        } else {
            setSelectedBg(tvSend2,tvSend1);
        }

        if (reciver == 0) {
            setSelectedBg(tvReceive1,tvReceive2);
        } else {
            setSelectedBg(tvReceive2,tvReceive1);
        }

        if (maikefeng == 0) {
            switchMaike.setChecked(false);
        } else {
            switchMaike.setChecked(true);
        }

        if (shexiang == 0) {
            switchShexiang.setChecked(false);
        } else {
            switchShexiang.setChecked(true);
        }

        if (meiyan == 0) {
            switchMeiyan.setChecked(false);
        } else {
            switchMeiyan.setChecked(true);
        }

    }

    /**
     * Gives one choice orange text on the white shape and resets its partner to white text on the
     * transparent color, so both views of a pair never look selected together.
     */
    private void setSelectedBg(TextView selected, TextView unselected) {
        selected.setTextColor(context.getResources().getColor(R.color.color_orange));
        selected.setBackgroundResource(R.drawable.shape_white);
        unselected.setTextColor(context.getResources().getColor(R.color.white));
        unselected.setBackgroundResource(R.color.trans);

    }

    @Override
    public void onClick(View v) {
        // Each case updates the highlight, writes the static value so the next popup restores it,
        // then informs setting if one was given. Clicks on other views match no case and do
        // nothing.
        switch (v.getId()) {
            case R.id.tv_quanping:
                setSelectedBg(tvQuanping,tvPuman);
                kejian=0;
                if (setting != null) {
                    setting.kejian(0);
                }
                break;
            case R.id.tv_puman:
                setSelectedBg(tvPuman,tvQuanping);
                kejian=1;
                if (setting != null) {
                    setting.kejian(1);
                }
                break;
            case R.id.t_liuchang:
                setSelectedBg(tLiuchang,tvGaoqing);
                huazhi=0;
                if (setting != null) {
                    setting.huazhi(0);
                }
                break;
            case R.id.tv_gaoqing:
                setSelectedBg(tvGaoqing,tLiuchang);
                huazhi=1;
                if (setting != null) {
                    setting.huazhi(1);
                }
                break;
            // send is reported through fasong and reciver through jiehsou, each with 0 for the
            // first view and 1 for the second.
            case R.id.tv_send1:
                setSelectedBg(tvSend1, tvSend2);
                send=0;
                if (setting != null) {
                    setting.fasong(0);
                }
                break;
            case R.id.tv_send2:
                setSelectedBg(tvSend2, tvSend1);
                send=1;
                if (setting != null) {
                    setting.fasong(1);
                }
                break;
            case R.id.tv_receive_1:
                setSelectedBg(tvReceive1, tvReceive2);
                reciver=0;
                if (setting != null) {
                    setting.jiehsou(0);
                }
                break;
            case R.id.tv_receive_2:
                setSelectedBg(tvReceive2, tvReceive1);
                reciver=1;
                if (setting != null) {
                    setting.jiehsou(1);
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked maps to 1 and true, unchecked to 0 and false, so the static value and what
        // setting receives stay in step.
        switch (buttonView.getId()) {
            case R.id.switch_maike:
                if (isChecked) {
                    maikefeng=1;
                    if (setting != null) {
                        setting.maikefeng(true);
                    }
                } else {
                    maikefeng=0;
                    if (setting != null) {
                        setting.maikefeng(false);
                    }
                }
                break;
            case R.id.switch_shexiang:
                if (isChecked) {
                    shexiang=1;
                    if (setting != null) {
                        setting.shexiang(true);
                    }
                } else {
                    shexiang=0;
                    if (setting != null) {
                        setting.shexiang(false);
                    }
                }
                break;
            case R.id.switch_meiyan:
                if (isChecked) {
                    meiyan=1;
                    if (setting != null) {
                        setting.meiyan(true);
                    }
                } else {
                    meiyan=0;
                    if (setting != null) {
                        setting.meiyan(false);
                    }
                }
                break;
        }
    }
}
