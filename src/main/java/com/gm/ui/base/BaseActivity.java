/*
 * Base activity that fixes the order of setup steps and forwards lifecycle events to subscribers.
 * onCreate notifies subscribers first and then drops a relaunch of the same class within
 * ACTIVITY_REPEAT_TIME milliseconds. Otherwise it runs setContentView (from getRootViewId),
 * getBundleData when the intent has extras, setupViews and initData in that order, then turns on
 * left-edge swipe-back. The other lifecycle callbacks log and then call every IActivityLife added
 * through addSubscriber. The subscriber list and the repeat-check state are static, so all
 * activities in the process share them.
 */
package com.gm.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.InflateException;
import android.view.View;

import com.gm.common.utils.LogUtil;
import com.gm.common.utils.ViewUtil;
import com.gm.ui.utils.IActivityLife;
import com.gm.ui.utils.ILogLifeCycle;

import java.util.ArrayList;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Activity基类
 */
public class BaseActivity extends SwipeBackActivity implements ILogLifeCycle
{

	/**
	 * Nothing here removes entries, so a subscriber stays registered for every later activity.
	 */
	public static ArrayList<IActivityLife> mSubscribers = new ArrayList<IActivityLife>();

	/** 上下文 */
	public Context mContext;
	/** 去重复跳转Activity时间 */
	public static int ACTIVITY_REPEAT_TIME = 1000;
	/** 上次记录的时间 */
	public static long interTime = 0;
	/** 上次启动的Activity */
	static String sCurrentClassName = "";


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		logLifeCycle("onCreate");
		// Subscribers get onCreate even for an instance that checkRepeat is about to finish.
		for (IActivityLife mLife : mSubscribers)
		{
			mLife.onCreate(this);
		}
		if (checkRepeat())
		{
			// A finished duplicate skips every setup hook, and its mContext stays null.
			finish();
		} else
		{
			mContext = this;
			setContentView();
			Bundle bundle = getIntent().getExtras();
			if (bundle != null)
			{
				getBundleData(bundle);
			}
			setupViews();
			initData();
			SwipeBackLayout layout = getSwipeBackLayout();
			layout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		}
	}

	/**
	 * @Description 防重复启动
	 */
	public boolean checkRepeat()
	{
		long nowTime = System.currentTimeMillis();
		String className = getClass().getName();
		// Example with a 1000 ms window: A at t=0 is allowed; A at t=600 is rejected and moves
		// interTime to 600; A at t=1500 is rejected again (900 < 1000). B at t=600 is allowed and
		// becomes the current class.
		if (nowTime - interTime < ACTIVITY_REPEAT_TIME
				&& sCurrentClassName.equals(className))
		{
			LogUtil.i("open too fast,please wait");
			interTime = nowTime;
			return true;
		}
		sCurrentClassName = className;
		interTime = nowTime;
		return false;
	}

	/**
	 * @Description 获取Intent携带的Bundle参数
	 */
	public void getBundleData(Bundle bundle)
	{

	}

	/**
	 * @Description 子类实现此方法,用来初始化数据
	 */
	public void initData()
	{
	}

	/**
	 * @Description 子类实现此方法，返回rootView的id
	 */
	protected int getRootViewId()
	{
		// -1 means no layout: setContentView logs a warning and sets nothing.
		return -1;
	}

	/**
	 * @Description 初始化contentView
	 */
	protected void setContentView()
	{
		int layoutId = getRootViewId();
		if (-1 != layoutId)
		{
			this.setContentView(layoutId);
		} else
		{
			LogUtil.w("setContentView layout id is null");
		}
	}

	/**
	 * @Description 初始化视图（如findviewbyid等操作）
	 */
	protected void setupViews()
	{
	}

	/**
	 * @Description 获取Activity对象
	 */
	public BaseActivity getThisActivity()
	{
		return this;
	}

	/**
	 * Throws InflateException when the id is not found; the cast is unchecked, so asking for the
	 * wrong T fails with ClassCastException at the caller.
	 */
	public <T extends View> T v(int id)
	{
		View v = ViewUtil.find(this, id);
		if (v == null)
			throw new InflateException();
		return (T) v;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		logLifeCycle("onResume");
		// The forwarding sits in the public onBaseActivityResume, so overriding that method
		// changes what subscribers receive.
		onBaseActivityResume();
	}


	public void onBaseActivityResume()
	{
		for (IActivityLife mLife : mSubscribers)
		{
			mLife.onResume(this);
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		logLifeCycle("onPause");
		onBaseActivityPause();
	}

	public void onBaseActivityPause()
	{
		for (IActivityLife mLife : mSubscribers)
		{
			mLife.onPause(this);
		}
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		logLifeCycle("onStart");
		for (IActivityLife mLife : mSubscribers)
		{
			mLife.onStart(this);
		}
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		logLifeCycle("onStop");
		for (IActivityLife mLife : mSubscribers)
		{
			mLife.onStop(this);
		}
	}

	@Override
	protected void onDestroy()
	{
		// super runs first, and subscribers are told afterwards.
		super.onDestroy();
		logLifeCycle("onDestroy");
		for (IActivityLife mLife : mSubscribers)
		{
			mLife.onDestroy(this);
		}
	}


	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		logLifeCycle("onNewIntent");
		for (IActivityLife mLife : mSubscribers)
		{
			mLife.onNewIntent(this);
		}
	}

	/**
	 * There is no duplicate check, so a subscriber added twice is notified twice per event.
	 */
	public static void addSubscriber(IActivityLife _activityLife)
	{
		mSubscribers.add(_activityLife);
	}

	@Override
	public boolean getLogEnabled()
	{
		// Returning false silences logLifeCycle for every callback of this activity.
		return true;// false 关闭日志 true 开启日志
	}

	@Override
	public void logLifeCycle(String method)
	{
		if (getLogEnabled())
		{
			LogUtil.v(getClass().getSimpleName() + ">>> %s", method);
		}

	}

	
}
