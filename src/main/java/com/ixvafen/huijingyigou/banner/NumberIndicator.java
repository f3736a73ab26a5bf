/*
 * Banner indicator that draws a filled circle with an "n/total" label over it. The label lives in
 * a TextView that is never laid out and only holds the string. onMeasure caches the page count and
 * writes the current label, onPageSelected rewrites it for the new page, and onDraw paints the
 * circle and that text at cx, cy. With one page or none, onDraw paints nothing of its own.
 */
package com.ixvafen.huijingyigou.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.TextView;

import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.BaseIndicator;

public class NumberIndicator extends BaseIndicator {

    /**
     * Never added to a layout; onDraw only reads its text back.
     */
    TextView textView;

    public NumberIndicator(Context context) {
        this(context, null);
    }

    int count;

    public NumberIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The constructor replaces these with the display's horizontal and vertical dpi, so the
     * drawing point comes from screen density and not from the view's size.
     */
    private float cx = (float) 200.0, cy = (float) 200.0;

    public NumberIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DisplayMetrics dm = new DisplayMetrics();
        // The freshly built DisplayMetrics is replaced at once; the resources' own instance
        // supplies every value logged below.
        dm = getResources().getDisplayMetrics();
        float density = dm.density;
        int densityDPI = dm.densityDpi;
        cx = dm.xdpi;
        cy = dm.ydpi;
        Log.e(" DisplayMetrics", "xdpi=" + cx + "; ydpi=" + cy);
        Log.e(" DisplayMetrics", "density=" + density + "; densityDPI=" + densityDPI);
        float screenWidth = (float) dm.widthPixels;
        float screenHeight = (float) dm.heightPixels;
        Log.e(" DisplayMetrics(111)", "screenWidth=" + screenWidth + "; screenHeight=" + screenHeight);
        textView = new TextView(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // count is cached at measure time and onPageSelected reuses it. A new page total only
        // shows after the next measure, which keeps the selected page.
        count = config.getIndicatorSize();
        if (count <= 1) return;
        // Positions are zero-based, so index 2 of 5 pages shows as "3/5".
        textView.setText((config.getCurrentPosition() + 1) + "/" + count);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        textView.setText((position + 1) + "/" + count);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (config.getIndicatorSize() <= 1) return;
        config.setGravity(IndicatorConfig.Direction.RIGHT);
        canvas.drawCircle(cx, cy, 50, mPaint);
        // Draws the label kept in textView, which follows the selected page.
        canvas.drawText(textView.getText().toString(), cx, cy, mPaint);
    }
}
