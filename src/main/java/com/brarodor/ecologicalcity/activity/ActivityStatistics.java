/*
 * Shows the statistics page for one application type in a WebView. initData shows a loading
 * dialog, reads ApplicationTypeID from the intent and loads the Statistics address on
 * MyConfig.addr with the token, the encoded type id and the project id; the dialog closes when the
 * page finishes. initView hides the title's more icon, titles the screen and routes the back arrow
 * to finish.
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

public class ActivityStatistics extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.wv_statistics)
    WebView wvStatistics;

    String token;
    String ProjectID;
    String ApplicationTypeID;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The dialog is shown before the intent is read, so it covers the whole load until
        // onPageFinished.
        final LoadingDialog2 dialog = new LoadingDialog2(this);
        dialog.show();

        Intent intent = getIntent();
        token = WebServiceUtil.TOKEN_VALUE;
        ApplicationTypeID = intent.getStringExtra("ApplicationTypeID");
        // Only ApplicationTypeID is escaped; for type 3 the query reads
        // ApplicationTypeID=3&ProjectID= followed by the project id as stored.
        String url = MyConfig.addr + "/Home/Statistics?Token=" + WebServiceUtil.TOKEN_VALUE + "&ApplicationTypeID=" + Uri.encode(ApplicationTypeID) + "&ProjectID=" + WebServiceUtil.PROJECTID_VALUE;

        wvStatistics.getSettings().setDefaultTextEncodingName("utf-8");// 设置编码
        wvStatistics.getSettings().setJavaScriptEnabled(true);
        wvStatistics.setBackgroundColor(Color.TRANSPARENT); // 透明背景
// 通过LayoutAlgorithm来实现
        wvStatistics.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wvStatistics.loadUrl(url);
        // Set after loadUrl, which only starts the load, so onPageFinished still reaches this
        // client and dismisses the dialog; links followed on the page also stay inside this
        // WebView.
        wvStatistics.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                dialog.dismiss();

            }
        });

    }

    @Override
    protected void initView() {
        titleBack.setOnClickListener(this);
        titleMore.setVisibility(View.GONE);
        titleText.setText("数据统计");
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
        // Only title_back is registered with this listener, in initView.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
