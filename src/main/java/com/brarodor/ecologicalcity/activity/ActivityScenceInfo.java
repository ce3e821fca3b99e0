/*
 * Shows a sensor's data log page in a WebView. initData takes ElementID from the intent, builds
 * the DataLog address on MyConfig.addr with the token and the encoded id, and loads it with
 * JavaScript enabled while a loading dialog stays up until the page finishes. The back arrow in
 * the title bar closes the screen.
 */
package com.brarodor.ecologicalcity.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarodor.ecologicalcity.MyConfig;
import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.base.MyBaseActivity;
import com.brarodor.ecologicalcity.helper.WebServiceUtil;
import com.brarodor.ecologicalcity.view.customviews.LoadingDialog2;

public class ActivityScenceInfo extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.wv_statistics)
    WebView wvStatistics;

    private String elementID;
    private LoadingDialog2 dialog;

    @Override
    protected void initListener() {
        // The title bar is set up here rather than in initView, which is left empty.
        titleBack.setOnClickListener(this);
        titleMore.setVisibility(View.GONE);
        titleText.setText("传感器信息");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        elementID = intent.getStringExtra("ElementID");
        // Only the sensor id is escaped; for an id of A 1 the query ends in SensorID=A%201, while
        // the token is appended as stored.
        String url = MyConfig.addr + "/Home/DataLog?Token=" + WebServiceUtil.TOKEN_VALUE+"&SensorID=" + Uri.encode(elementID);

        wvStatistics.getSettings().setDefaultTextEncodingName("utf-8");// 设置编码
        wvStatistics.getSettings().setJavaScriptEnabled(true);
        wvStatistics.setBackgroundColor(Color.TRANSPARENT); // 透明背景
        // 通过LayoutAlgorithm来实现
        wvStatistics.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // The dialog is shown before loading starts and is closed by the client's onPageFinished
        // below.
        dialog = new LoadingDialog2(this);
        dialog.show();
        wvStatistics.loadUrl(url);
        // loadUrl only starts the load, so the client set right after it still receives
        // onPageFinished; a set client also keeps links followed on the page inside this WebView.
        wvStatistics.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getResId() {
        return R.layout.activity_statistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only title_back is registered with this listener, in initListener.
            case R.id.title_back:
                finish();
                break;
        }
    }
}
