/*
 * Displays a course description in a WebView. The "url" argument is loaded as HTML markup, not
 * fetched as an address. initView reads the argument and configures the WebView. initData then
 * appends a small style block that removes paragraph margins and padding and makes images
 * block-level, and loads the result with no base URL.
 */
package com.telnelia.lwgk.ui.course.recommend.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleFragment;

public class LessonDetailsDesFragment extends SimpleFragment {
    @BindView(R.id.wv_view)
    WebView wvView;
    private String contentUrl;

    public static LessonDetailsDesFragment getInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        LessonDetailsDesFragment fragment = new LessonDetailsDesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lesson_details_desc;
    }

    @Override
    protected void initView() {
        // Must be read before initData, which hands this string to the WebView as page content.
        contentUrl = getArguments().getString("url");
        initWebViewSettings();
    }

    @Override
    protected void initData() {
        // With a null base URL, relative links or image paths inside the markup have no page
        // address to resolve against.
        wvView.loadDataWithBaseURL(null, contentUrl + "<style>p{margin: 0;padding: 0;}img{display: block;}</style>", "text/html",
                "utf-8", null);
    }

    private void initWebViewSettings() {
        WebSettings webSettings = wvView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 设置WebView支持JavaScript
        webSettings.setSupportZoom(true); // 支持缩放

        webSettings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); // 设置缓冲的模式
        webSettings.setAllowFileAccess(false); // 设置不可以访问文件
        webSettings.setLoadsImagesAutomatically(true); // 设置是否加载图片资源
        webSettings.setNeedInitialFocus(true);

        // Asks for focus so the page can take touch input as soon as it is shown.
        wvView.requestFocusFromTouch();
    }
}
