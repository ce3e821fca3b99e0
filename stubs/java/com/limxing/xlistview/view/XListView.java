// Stand-in for XListView (com.limxing:xlistview), which no registry serves.
// Written from the app's callers (EquipmentFragment, AlarmFragment), not from the library.
package com.limxing.xlistview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with a pull-to-refresh header as its first row (position 0, not clickable).
 * A downward pull of more than 50dp while the first row is showing calls onRefresh.
 * There is no load-more footer, so onLoadMore is never called.
 */
public class XListView extends ListView {

    /** Told when the user pulls the list down to refresh it. */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private TextView header;
    private IXListViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean refreshing;
    private String refreshTime;
    private float downY = Float.NaN;
    private float pullThreshold;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        pullThreshold = 50 * density;
        int padding = (int) (10 * density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setPadding(padding, padding, padding, padding);
        addHeaderView(header, null, false);
        showIdleText();
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        header.setVisibility(enable ? VISIBLE : GONE);
    }

    /** Does nothing: there is no load-more footer. */
    public void setPullLoadEnable(boolean enable) {
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    /** Ends a refresh; the header goes back to its idle text. */
    public void stopRefresh(boolean success) {
        refreshing = false;
        showIdleText();
    }

    /** Sets the time line shown under 下拉刷新 (callers pass "最后更新 MM-dd HH:mm"). */
    public void setRefreshTime(String time) {
        refreshTime = time;
        if (!refreshing) {
            showIdleText();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Refresh starts during the move once the pull passes 50dp; XListView itself waits
                // for the finger to lift with the header pulled out.
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
                        && ev.getY() - downY > pullThreshold) {
                    startRefresh();
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    downY = Float.NaN;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = Float.NaN;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startRefresh() {
        refreshing = true;
        header.setText("正在刷新…");
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void showIdleText() {
        header.setText(refreshTime == null ? "下拉刷新" : "下拉刷新\n" + refreshTime);
    }
}
