/*
 * Robolectric tests of the shipping-address screens against the test server. Helpers add addresses
 * and read the list straight through the API requests, so each test can seed data before opening
 * AddressActivity and compare what the screen shows with what the server holds. The tests cover
 * the list rows and default checkbox with their effect on PersonalActivity's address line,
 * deleting a row, the field-by-field checks of AddNewAddressActivity, and editing in
 * EditNewAddressActivity, where a new province clears the city. Province and city are chosen from
 * AlertDialog lists through pick.
 */
package com.telnelia.lwgk.ui.personal;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.gm.lib.net.GMApiHandler;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.AppStart;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.entity.personal.AddressAddReq;
import com.telnelia.lwgk.entity.personal.AddressAddResp;
import com.telnelia.lwgk.entity.personal.AddressGetListReq;
import com.telnelia.lwgk.entity.personal.AddressGetListResp;
import com.telnelia.lwgk.ui.personal.activity.AddNewAddressActivity;
import com.telnelia.lwgk.ui.personal.activity.AddressActivity;
import com.telnelia.lwgk.ui.personal.activity.EditNewAddressActivity;
import com.telnelia.lwgk.ui.personal.activity.PersonalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static android.os.Looper.getMainLooper;
import static com.telnelia.lwgk.TestServer.click;
import static com.telnelia.lwgk.TestServer.layout;
import static com.telnelia.lwgk.TestServer.rows;
import static com.telnelia.lwgk.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalAddressTest {

    /**
     * Adds one address for the current user with fixed province, city, phone and zip code, so the
     * row texts asserted later are known; it returns once the server has answered.
     */
    private static void add(String nickName, String address) throws Exception {
        final AtomicReference<AddressAddResp> added = new AtomicReference<>();
        AddressAddReq req = new AddressAddReq();
        req.province = "浙江";
        req.city = "杭州";
        req.address = address;
        req.phone = "13912345678";
        req.nickName = nickName;
        req.zipCode = "310000";
        req.httpData(App.getInstance(), new GMApiHandler<AddressAddResp>() {
            @Override
            public void onGMSuccess(AddressAddResp data) {
                added.set(data);
            }
        });
        TestServer.await(() -> added.get() != null);
    }

    /**
     * Reads the user's addresses from the server without any screen; each call sends a new
     * request, so it can be polled inside await until a change has landed.
     */
    private static List<AddressGetListResp.DataBean> serverList() throws Exception {
        final AtomicReference<AddressGetListResp> resp = new AtomicReference<>();
        new AddressGetListReq().httpData(App.getInstance(), new GMApiHandler<AddressGetListResp>() {
            @Override
            public void onGMSuccess(AddressGetListResp data) {
                resp.set(data);
            }
        });
        TestServer.await(() -> resp.get() != null);
        return resp.get().getData();
    }

    /** Opens the list and waits until it shows the given number of rows, laid out. */
    private static AddressActivity openList(int rows) throws Exception {
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        awaitRows(list, rows);
        return list;
    }

    /**
     * Also used after actions that reload the list, so the rows are read again from the current
     * RecyclerView.
     */
    private static RecyclerView awaitRows(AddressActivity list, final int rows) throws Exception {
        return rows((RecyclerView) list.findViewById(R.id.recycler), rows);
    }

    /**
     * Picks the item at index in the latest AlertDialog's list, passing the index as both position
     * and id, then drains the looper so the choice reaches the form; for example pick(4) on the
     * province list is expected to give 广东.
     */
    private static void pick(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getListView().performItemClick(null, index, index);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void listShowsRowsThenDefaultAndDeleteReachServerAndProfile() throws Exception {
        TestServer.newUser();
        add("张三", "西湖路1号");
        add("李四", "文三路2号");
        final PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        // PersonalActivity shows the default address, the first one added, with two spaces between
        // parts.
        TestServer.await(() -> text(personal.getWindow().getDecorView(), R.id.tv_address).equals("浙江  杭州  西湖路1号"));

        AddressActivity list = openList(2);
        assertEquals("收货地址", text(list.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView recycler = awaitRows(list, 2);
        View first = recycler.getChildAt(0);
        View second = recycler.getChildAt(1);
        assertEquals("张三", text(first, R.id.tv_name));
        assertEquals("13912345678", text(first, R.id.tv_phone));
        // List rows join province, city and address with three spaces, unlike the two on
        // PersonalActivity.
        assertEquals("浙江   杭州   西湖路1号", text(first, R.id.tv_address));
        assertEquals("邮编：310000", text(first, R.id.tv_postcode));
        // The first address added is the default; the second is not.
        assertTrue(((CheckBox) first.findViewById(R.id.checkbox)).isChecked());
        assertFalse(((CheckBox) second.findViewById(R.id.checkbox)).isChecked());

        // Ticking the second row makes it default: the first box must clear, PersonalActivity's
        // line must follow, and the server must list it first with state 1.
        click(second.findViewById(R.id.checkbox));
        // The recycler is laid out again before its children are read, since the change rebinds
        // the rows.
        layout(recycler);
        assertFalse(((CheckBox) recycler.getChildAt(0).findViewById(R.id.checkbox)).isChecked());
        assertTrue(((CheckBox) recycler.getChildAt(1).findViewById(R.id.checkbox)).isChecked());
        TestServer.await(() -> text(personal.getWindow().getDecorView(), R.id.tv_address).equals("浙江  杭州  文三路2号"));
        assertEquals("李四", serverList().get(0).getNickName());
        assertEquals(1, serverList().get(0).getState());

        // Deletes the first row, the non-default 张三, after the default moved to the second.
        click(recycler.getChildAt(0).findViewById(R.id.tv_delete));
        assertEquals(1, recycler.getAdapter().getItemCount());
        // The adapter drops the row at once, while the server's removal is awaited separately.
        TestServer.await(() -> serverList().size() == 1);
        List<AddressGetListResp.DataBean> left = serverList();
        assertEquals(1, left.size());
        assertEquals("李四", left.get(0).getNickName());
    }

    @Test
    public void addChecksEachFieldThenSavesAndRefreshesList() throws Exception {
        TestServer.newUser();
        // A fresh user starts with 0 rows.
        AddressActivity list = openList(0);
        click(list.findViewById(R.id.tv_right));
        AddNewAddressActivity add = AppStart.next(list, AddNewAddressActivity.class);
        assertEquals("新增收货地址", text(add.getWindow().getDecorView(), R.id.tv_title));
        View ok = add.findViewById(R.id.btn_ok);

        // Each press of ok fails on the first missing or invalid field, in order: name, phone,
        // province, city, address, zip code.
        click(ok);
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_name)).setText("王五");
        ((EditText) add.findViewById(R.id.et_phone)).setText("1391234");
        // A seven-digit number fails the phone check; the 11-digit 13912345678 passes.
        click(ok);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_phone)).setText("13912345678");
        click(ok);
        assertEquals("请选择省份", ShadowToast.getTextOfLatestToast());
        // The city picker will not open before a province is chosen.
        click(add.findViewById(R.id.rl_city));
        assertEquals("请先选择省份", ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.rl_province));
        // Index 4 of the province list is expected to be 广东, and index 1 of its cities 深圳.
        pick(4);
        assertEquals("广东", text(add.getWindow().getDecorView(), R.id.tv_province));
        click(ok);
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.rl_city));
        pick(1);
        assertEquals("深圳", text(add.getWindow().getDecorView(), R.id.tv_city));
        click(ok);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_address)).setText("深南大道3号");
        click(ok);
        assertEquals("请输入邮政编码", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_post_code)).setText("518000");
        click(ok);
        // Saving finishes the form; the list behind it must reload to one row, which the server
        // stores as default with state 1.
        TestServer.await(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        RecyclerView recycler = awaitRows(list, 1);
        assertEquals("广东   深圳   深南大道3号", text(recycler.getChildAt(0), R.id.tv_address));
        AddressGetListResp.DataBean saved = serverList().get(0);
        assertEquals("王五", saved.getNickName());
        assertEquals("518000", saved.getZipCode());
        assertEquals(1, saved.getState());
    }

    @Test
    public void changingProvinceClearsCityAndEditSavesChanges() throws Exception {
        TestServer.newUser();
        add("张三", "西湖路1号");
        AddressActivity list = openList(1);
        final RecyclerView recycler = awaitRows(list, 1);
        // Kept so the test can tell when the list has reloaded after the edit: a new adapter
        // instance is the signal.
        final RecyclerView.Adapter old = recycler.getAdapter();
        click(recycler.getChildAt(0).findViewById(R.id.tv_edit));
        EditNewAddressActivity edit = AppStart.next(list, EditNewAddressActivity.class);
        View root = edit.getWindow().getDecorView();
        assertEquals("编辑收货地址", text(root, R.id.tv_title));
        // The edit form is prefilled from the chosen row.
        assertEquals("张三", text(root, R.id.et_name));
        assertEquals("13912345678", text(root, R.id.et_phone));
        assertEquals("浙江", text(root, R.id.tv_province));
        assertEquals("杭州", text(root, R.id.tv_city));
        assertEquals("西湖路1号", text(root, R.id.et_address));
        assertEquals("310000", text(root, R.id.et_post_code));

        click(edit.findViewById(R.id.rl_province));
        // Index 5 of the province list gives 江苏; a new province empties tv_city, so saving at once
        // is refused until a city is picked.
        pick(5);
        assertEquals("江苏", text(root, R.id.tv_province));
        assertEquals("", text(root, R.id.tv_city));
        click(edit.findViewById(R.id.btn_ok));
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        click(edit.findViewById(R.id.rl_city));
        // Index 1 of the new province's cities; the row below expects 苏州.
        pick(1);
        ((EditText) edit.findViewById(R.id.et_address)).setText("观前街5号");
        click(edit.findViewById(R.id.btn_ok));
        TestServer.await(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // After the edit the list installs a new adapter, so the reference comparison is the wait
        // condition, followed by a layout pass before the row is read.
        TestServer.await(() -> recycler.getAdapter() != old);
        layout(recycler);
        assertEquals("江苏   苏州   观前街5号", text(recycler.getChildAt(0), R.id.tv_address));
        List<AddressGetListResp.DataBean> saved = serverList();
        // Editing replaces the address in place: the server still holds one entry.
        assertEquals(1, saved.size());
        assertEquals("苏州", saved.get(0).getCity());
    }
}
