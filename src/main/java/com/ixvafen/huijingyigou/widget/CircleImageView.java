/*
 * Draws the image as a filled circle in place of the normal ImageView drawing. onDraw gets a
 * bitmap from getBitmap, scales it to cover the circle and paints it through a BitmapShader.
 * Bitmap drawables are used as they are; any other drawable is rendered into an offscreen bitmap,
 * which is cached together with the drawable it came from. scaleType has no effect, because the
 * superclass onDraw is never called.
 */
package com.ixvafen.huijingyigou.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that draws its picture centre-cropped into a circle (avatars, logos). The circle's
 * diameter is the smaller side of the view less its padding.
 */
public class CircleImageView extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();
    /**
     * The drawable last rendered and its bitmap. The cache is reused only while getDrawable
     * returns that very instance.
     */
    private Drawable cachedDrawable;
    private Bitmap cachedBitmap;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No drawable, or one that cannot be sized yet, means no circle is drawn.
        Bitmap bitmap = getBitmap();
        if (bitmap == null) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The circle fits the shorter side, so a 120x80 content area gives an 80px diameter
        // centred in that area.
        float diameter = Math.min(width, height);
        if (diameter <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // Centre-crop: the bitmap is scaled until it covers the circle, then centred on it.
        float scale = Math.max(diameter / bitmap.getWidth(), diameter / bitmap.getHeight());
        // Example: a 200x100 bitmap in an 80px circle scales by max(0.4, 0.8) = 0.8 to 160x80. It
        // is then shifted so its left edge sits 80px left of the centre, putting its middle under
        // the circle.
        shaderMatrix.setScale(scale, scale);
        shaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
        // CLAMP repeats edge pixels beyond the bitmap, but after the cover scaling the circle
        // never reaches them.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(shaderMatrix);
        paint.setShader(shader);
        canvas.drawCircle(cx, cy, diameter / 2f, paint);
    }

    /**
     * The current drawable as a bitmap. Other drawables (colours, placeholders) are rendered once
     * into a bitmap and kept until the drawable changes.
     */
    private Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            // A bitmap drawable's own bitmap is returned directly and bypasses the cache.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        if (drawable == cachedDrawable && cachedBitmap != null) {
            return cachedBitmap;
        }
        // Drawables without an intrinsic size, such as colour drawables, are rendered at the
        // view's size instead.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
        // Before layout the view size is zero, so nothing is rendered or cached and onDraw draws
        // nothing.
        if (w <= 0 || h <= 0) {
            return null;
        }
        // ARGB_8888 keeps transparency, so areas the drawable leaves empty stay clear inside the
        // circle.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        cachedDrawable = drawable;
        cachedBitmap = bitmap;
        return bitmap;
    }
}
