/*
 * Makes the ImageView square by measuring it against the width constraint only and then copying
 * the measured width into the height.
 */
package com.ixvafen.huijingyigou.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Square ImageView: its height always equals the width it is measured to.
 */
public class FangImageView extends AppCompatImageView {

    public FangImageView(Context context) {
        super(context);
    }

    public FangImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FangImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed in place of the height spec, so the parent's height constraint
        // is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        // Setting both sides to the measured width gives a square even when the drawable's aspect
        // ratio would ask for another height.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
