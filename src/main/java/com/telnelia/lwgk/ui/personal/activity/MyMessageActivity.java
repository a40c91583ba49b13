/*
 * Shows the user's messages in a single non-paging list and routes each tap to a related screen.
 * initEventAndData sets up the list view, then requests the messages once. The first successful
 * response builds the adapter and its click handlers. A tap maps the message type to a course,
 * welfare or order screen. A long press asks for confirmation, then asks the server to delete that
 * message, and the row is removed only after the request succeeds.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.entity.personal.BaseBeanResp;
import com.telnelia.lwgk.entity.personal.DeleteMessagerReq;
import com.telnelia.lwgk.entity.personal.MessagerReq;
import com.telnelia.lwgk.entity.personal.MessagerResp;
import com.telnelia.lwgk.ui.personal.adapter.MessagerAdapter;
import com.gm.common.utils.ActivityUtil;
import com.gm.lib.net.GMApiHandler;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class MyMessageActivity extends SimpleActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    @BindView(R.id.xr_view)
    XRecyclerView xrView;
    public static void launch(Context context){
        ActivityUtil.startActivity(context,MyMessageActivity.class);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void initEventAndData() {
        initView();
        loadData();
    }

    private void initView() {
        tvTitle.setText("我的消息");
        setToolBar(toolBar, "");
        // Pull refresh and load-more are both off. The list is loaded once, in `loadData`.
        xrView.setPullRefreshEnabled(false);
        xrView.setLoadingMoreEnabled(false);
        xrView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void loadData() {
        MessagerReq req=new MessagerReq();
        req.httpData(mContext, new GMApiHandler<MessagerResp>() {
            @Override
            public void onGMSuccess(MessagerResp data) {
                // The adapter is built once; a later successful response that finds adapter
                // already set changes nothing.
                if(adapter==null) {
                    adapter = new MessagerAdapter(mContext, data.data);
                    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // The list position is one higher than the index into the adapter's
                            // data, so one is subtracted: a tap at position 1 reads the first
                            // message.
                            MessagerResp.DataBean dataBean = adapter.getDatas().get(position - 1);
                            next(dataBean);
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, final int position) {
                            new AlertDialog.Builder(mContext)
                                    .setMessage("确定要删除吗？")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The id is read when the user confirms, and the
                                            // holder's current adapter position is passed on for
                                            // removing the row.
                                            int msgNo = adapter.getDatas().get(position - 1).id;
                                            delete(msgNo,holder.getAdapterPosition());
                                        }

                                    }).show();
                            // Returning true consumes the long press so it is not also handled as
                            // a tap.
                            return true;
                        }
                    });
                    xrView.setAdapter(adapter);
                }
            }
        });
    }

    /**
     * Deletes on the server first; the local list is changed only in the success callback.
     */
    private void delete(int msgNo, final int position) {
        DeleteMessagerReq req=new DeleteMessagerReq();
        req.msgNo=msgNo;
        req.httpData(mContext, new GMApiHandler<BaseBeanResp>() {
            @Override
            public void onGMSuccess(BaseBeanResp data) {
                if(adapter!=null){
                    // Uses the same offset of one: the data entry at position minus one is
                    // removed, while notifyItemRemoved receives the position itself.
                    adapter.getDatas().remove(position-1);
                    adapter.notifyItemRemoved(position);
                }
            }
        });
    }
    private MessagerAdapter adapter;

    /**
     * Maps the message type to a destination: 0 opens courses, 2 opens orders, and 1, 3, 4 and 5
     * open the welfare screen with argument 2, 0, 2 and 1 respectively. Any other type does
     * nothing.
     */
    private void next(MessagerResp.DataBean dataBean) {
        switch (dataBean.type){
            case 0:
                MyCourseActivity.launch(mContext);
                break;
            case 1:
                MywelfareActivity. launch(mContext,2);
                break;
            case 2:
                MyOrderActivity. launch(mContext);
                break;
            case 3:
                MywelfareActivity. launch(mContext,0);
                break;
            case 4:
                MywelfareActivity. launch(mContext,2);
                break;
            case 5:
                MywelfareActivity. launch(mContext,1);
                break;
        }
    }
}
