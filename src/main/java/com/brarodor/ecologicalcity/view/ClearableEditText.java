/*
 * Shows a clear icon as the right compound drawable while the field holds text. A tap that ends
 * over the icon clears the text. A TextWatcher keeps the icon in step with every edit, and
 * onTouchEvent checks the release point against the icon's width, measured from the right padding.
 */
package com.brarodor.ecologicalcity.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * Description:带清除按钮的输入框，有内容时右侧显示清除图标，点击图标清空内容
 */
public class ClearableEditText extends EditText {

    private Drawable clearDrawable;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // The icon is sized to one text line height, so it fits inside a single line.
        int size = getLineHeight();
        clearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setClearIconVisible(s.length() > 0);
            }
        });
        // Sets the starting state for text that came from the layout, because the watcher only
        // sees later changes.
        setClearIconVisible(length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are kept; only the right slot changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 抬起点落在右侧清除图标上时清空内容
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            setText("");
        }
        return super.onTouchEvent(event);
    }
}
