/*
 * Draws a count badge on top of the button after its normal drawing. setmNum stores the count and
 * asks for a redraw; a count of zero or less hides the badge. The badge sits at the right edge of
 * the top icon, or at the button's right edge if there is no top icon.
 */
package com.brarodor.ecologicalcity.view.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RadioButton;

/**
 * Description:带数字角标的RadioButton，数字大于0时在右上角画红色圆点和白色数字
 */
public class BadgeRadioButton extends RadioButton {

    private int mNum;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float minRadius;

    public BadgeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
        minRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
    }

    public void setmNum(int num) {
        mNum = num;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mNum <= 0) {
            return;
        }
        String text = String.valueOf(mNum);
        // The radius is half the text width plus half of minRadius, but never less than minRadius.
        // For example, with minRadius at 16 px and text 30 px wide, the radius is 15 + 8 = 23.
        float radius = Math.max(minRadius, textPaint.measureText(text) / 2 + minRadius / 2);
        // 有顶部图标时角标贴在图标右上角，否则贴在按钮右上角
        Drawable top = getCompoundDrawables()[1];
        float cx = top != null ? (getWidth() + top.getBounds().width()) / 2f : getWidth() - radius;
        // Clamped so the circle never goes past the button's right edge.
        cx = Math.min(cx, getWidth() - radius);
        float cy = getPaddingTop() + radius;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Moves the baseline by half of ascent plus descent, so the digits are centred vertically
        // on cy.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
