/*
 * Base fragment that builds its view from getRootViewId, hands the root to setupViews and passes
 * its arguments to getBundleData. It forwards lifecycle, visibility-hint and hidden-state changes
 * to every IFragmentLife in a static list shared by all fragments. mContext is captured from the
 * host activity in onCreate, before the subclass hooks run. Unlike BaseActivity, it has no
 * repeat-launch guard.
 */
package com.gm.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.common.utils.LogUtil;
import com.gm.common.utils.ViewUtil;
import com.gm.ui.utils.IFragmentLife;
import com.gm.ui.utils.ILogLifeCycle;

import java.util.ArrayList;

/**
 * @ClassName: BaseFragment
 * @Description: Fragment基类
 */
public class BaseFragment extends Fragment implements ILogLifeCycle
{
	/** 监听该Fragment生命周期的控件 */
	public static ArrayList<IFragmentLife> mSubscribers = new ArrayList<IFragmentLife>();

	/** 上下文 */
	public Activity mContext;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		logLifeCycle("onCreate");
		// Set before getBundleData so that overrides can already use the host activity.
		mContext = getActivity();
		Bundle bundle = getArguments();
		if (bundle != null)
		{
			getBundleData(bundle);
		}
		// Subscribers hear about onCreate only after the arguments are read, the opposite order
		// from BaseActivity.
		for (IFragmentLife mFragLife : mSubscribers)
		{
			mFragLife.onCreate(this);
		}

	}

	/**
	 * @Description 获取Fragment声明的Bundle参数
	 */
	public void getBundleData(Bundle bundle)
	{

	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		logLifeCycle("onActivityCreated");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// The super result is ignored; the view comes only from this class's setContentView.
		super.onCreateView(inflater, container, savedInstanceState);
		logLifeCycle("onCreateView");
		View rootView = setContentView(inflater);
		if (null != rootView)
			setupViews(rootView);
		return rootView;
	}

	protected void setupViews(View rootView)
	{

	}

	private View setContentView(LayoutInflater inflater)
	{
		View rootView = null;
		int rootViewId = getRootViewId();
		// Only positive ids are inflated, so 0 and -1 both mean none; BaseActivity checks only for
		// -1.
		if (rootViewId > 0)
		{
			// A null parent means the root's layout_* attributes from the XML are not applied.
			rootView = inflater.inflate(rootViewId, null);
		}
		return rootView;
	}

	/**
	 * @Description 子类实现此方法，返回rootView的id
	 */
	protected int getRootViewId()
	{
		return -1;
	}

	@Override
	public boolean getLogEnabled()
	{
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

	@Override
	public void onResume()
	{
		super.onResume();
		logLifeCycle("onResume");
		for (IFragmentLife mFragLife : mSubscribers)
		{
			mFragLife.onResume(this);
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		logLifeCycle("onPause");
		for (IFragmentLife mFragLife : mSubscribers)
		{
			mFragLife.onPause(this);
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();
		logLifeCycle("onStart");
		for (IFragmentLife mFragLife : mSubscribers)
		{
			mFragLife.onStart(this);
		}
	}

	@Override
	public void onStop()
	{
		super.onStop();
		logLifeCycle("onStop");
		for (IFragmentLife mFragLife : mSubscribers)
		{
			mFragLife.onStop(this);
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		logLifeCycle("onDestroy");
		for (IFragmentLife mFragLife : mSubscribers)
		{
			mFragLife.onDestroy(this);
		}
	}

	/**
	 * Unlike BaseActivity.v, this adds no not-found check and passes the lookup result straight
	 * through.
	 */
	public <T extends View> T v(View view, int id)
	{
		return ViewUtil.find(view, id);
	}

	public static void addSubscriber(IFragmentLife _fragmentLife)
	{
		// There is no duplicate check, so adding the same subscriber twice doubles its callbacks.
		mSubscribers.add(_fragmentLife);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		// The boolean is not forwarded; subscribers read it from the fragment, which works because
		// super has already stored it.
		logLifeCycle("isVisibleToUser " + isVisibleToUser);
		for (IFragmentLife mFragLife : mSubscribers)
		{
			mFragLife.setUserVisibleHint(this);
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);
		// As with the visibility hint, the hidden flag reaches subscribers only through the
		// fragment itself.
		logLifeCycle("onHiddenChanged " + hidden);
		for (IFragmentLife mFragLife : mSubscribers)
		{
			mFragLife.onHiddenChanged(this);
		}
	}
}
