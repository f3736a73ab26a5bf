// Stand-in for WheelView (com.contrarywind), which is not served: a small working replacement with only the members this app calls.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical picker drawn as flat text rows. The selected row sits between two divider lines in
 * the middle; dragging or flinging moves the rows and the wheel settles on the nearest one, then
 * tells the OnItemSelectedListener. A tap on a row above or below the middle scrolls to it.
 */
public class WheelView extends View {
    private static final int MODE_IDLE = 0;
    private static final int MODE_FLING = 1;
    private static final int MODE_SNAP = 2;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;

    /** Row the wheel rests on; offsetY is the scroll distance from it (positive = later rows). */
    private int currentItem;
    private float offsetY;

    private boolean cyclic = true;
    private float lineSpacingMultiplier = 1.6f;
    private int itemsVisibleCount = 11;
    private int textXOffset;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;
    private VelocityTracker velocityTracker;
    private int mode = MODE_IDLE;
    private float lastY;
    private float downY;
    private boolean dragged;
    private int indexBeforeTouch;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                context.getResources().getDisplayMetrics()));
        linePaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        offsetY = 0;
        scroller.forceFinished(true);
        mode = MODE_IDLE;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        offsetY = 0;
        scroller.forceFinished(true);
        mode = MODE_IDLE;
        invalidate();
    }

    /** The selected row, within 0..count-1 (0 when the adapter is empty). */
    public int getCurrentItem() {
        return selectedIndex();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        if (size > 0) {
            // The size is scaled by the sp factor, so it follows the user's font scale; the
            // library's WheelView multiplies it by the plain display density instead.
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                    getResources().getDisplayMetrics()));
            requestLayout();
            invalidate();
        }
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier > 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
            invalidate();
        }
    }

    public void setItemsVisibleCount(int count) {
        if (count > 0) {
            itemsVisibleCount = count % 2 == 0 ? count + 1 : count;
            requestLayout();
            invalidate();
        }
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    /** Scroll distance from the current item, in pixels. */
    public void setTotalScrollY(float totalScrollY) {
        scroller.forceFinished(true);
        mode = MODE_IDLE;
        offsetY = totalScrollY;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    private int count() {
        return adapter == null ? 0 : Math.max(0, adapter.getItemsCount());
    }

    private float itemHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return Math.max(1f, (fm.descent - fm.ascent) * lineSpacingMultiplier);
    }

    private int selectedIndex() {
        int count = count();
        if (count == 0) {
            return 0;
        }
        int i = Math.round(currentItem + offsetY / itemHeight());
        if (cyclic) {
            return ((i % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, i));
    }

    /** Folds a resting offset, or a row the adapter no longer has, into currentItem. */
    private void normalize() {
        if (count() > 0) {
            currentItem = selectedIndex();
        }
        offsetY = 0;
    }

    private String textOf(int index) {
        try {
            return String.valueOf(adapter.getItem(index));
        } catch (RuntimeException e) {
            return "";
        }
    }

    private float minOffset() {
        return cyclic ? -1e7f : -currentItem * itemHeight();
    }

    private float maxOffset() {
        return cyclic ? 1e7f : (count() - 1 - currentItem) * itemHeight();
    }

    private float clamp(float off) {
        return Math.max(minOffset(), Math.min(maxOffset(), off));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = count();
        float widest = 0;
        for (int i = 0; i < Math.min(count, 200); i++) {
            widest = Math.max(widest, textPaint.measureText(textOf(i)));
        }
        int w = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight() + Math.abs(textXOffset);
        int h = (int) Math.ceil(itemHeight() * (itemsVisibleCount - 1) * 2 / Math.PI)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        int count = count();
        if (mode == MODE_IDLE) {
            normalize();
        }
        if (count > 0) {
            float pos = currentItem + offsetY / h;
            int selected = Math.round(pos);
            int half = itemsVisibleCount / 2 + 1;
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float baseShift = -(fm.ascent + fm.descent) / 2f;
            float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f + textXOffset;
            float room = getWidth() - getPaddingLeft() - getPaddingRight();
            float size = textPaint.getTextSize();
            for (int i = (int) Math.floor(pos) - half; i <= (int) Math.ceil(pos) + half; i++) {
                int index = i;
                if (cyclic) {
                    index = ((i % count) + count) % count;
                } else if (i < 0 || i >= count) {
                    continue;
                }
                float y = centerY + (i - pos) * h;
                if (y < -h || y > getHeight() + h) {
                    continue;
                }
                String text = textOf(index);
                float tw = textPaint.measureText(text);
                if (room > 0 && tw > room) {
                    textPaint.setTextSize(size * room / tw);
                }
                textPaint.setColor(i == selected ? textColorCenter : textColorOut);
                canvas.drawText(text, x, y + baseShift, textPaint);
                textPaint.setTextSize(size);
            }
        }
        linePaint.setColor(dividerColor);
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, linePaint);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() == 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mode == MODE_IDLE) {
                    normalize();
                    indexBeforeTouch = selectedIndex();
                }
                scroller.forceFinished(true);
                mode = MODE_IDLE;
                lastY = event.getY();
                downY = lastY;
                dragged = false;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!dragged && Math.abs(y - downY) > touchSlop) {
                    dragged = true;
                }
                if (dragged) {
                    offsetY = clamp(offsetY + (lastY - y));
                    invalidate();
                }
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float h = itemHeight();
                if (dragged) {
                    velocityTracker.computeCurrentVelocity(1000, maxFling);
                    float vy = velocityTracker.getYVelocity();
                    if (Math.abs(vy) > minFling) {
                        scroller.fling(0, Math.round(offsetY), 0, Math.round(-vy), 0, 0,
                                Math.round(minOffset()), Math.round(maxOffset()));
                        mode = MODE_FLING;
                        postInvalidateOnAnimation();
                    } else {
                        snapTo(Math.round(offsetY / h) * h);
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    int rows = Math.round((event.getY() - getHeight() / 2f) / h);
                    snapTo(clamp((Math.round(offsetY / h) + rows) * h));
                    performClick();
                } else {
                    snapTo(Math.round(offsetY / h) * h);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void snapTo(float target) {
        if (Math.round(target) == Math.round(offsetY)) {
            offsetY = target;
            settle();
            return;
        }
        scroller.startScroll(0, Math.round(offsetY), 0, Math.round(target) - Math.round(offsetY), 200);
        mode = MODE_SNAP;
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (mode == MODE_IDLE) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            offsetY = scroller.getCurrY();
            postInvalidateOnAnimation();
            return;
        }
        offsetY = scroller.getFinalY();
        if (mode == MODE_FLING) {
            snapTo(clamp(Math.round(offsetY / itemHeight()) * itemHeight()));
        } else {
            settle();
        }
    }

    private void settle() {
        int selected = selectedIndex();
        currentItem = selected;
        offsetY = 0;
        mode = MODE_IDLE;
        invalidate();
        // The listener is called at once, and only when the index differs from the one before the
        // touch. The library's WheelView posts the call after a short delay each time the wheel
        // comes to rest, even when the index is unchanged.
        if (selected != indexBeforeTouch) {
            indexBeforeTouch = selected;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(selected);
            }
        }
    }
}
