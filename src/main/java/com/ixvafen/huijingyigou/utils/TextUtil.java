/*
 * Static helpers with no shared state. getImagePath(String) turns server image paths into full
 * URLs, and the loader overload uses it before handing the URL to Glide with crop and corner steps
 * chosen from the view. The other methods turn a content Uri into a readable file path, join
 * strings, strip HTML, draw a view into a bitmap and write a bitmap to a PNG file. Each returns
 * null or an empty string instead of throwing on the failures it handles.
 */
package com.ixvafen.huijingyigou.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Image paths and loading, and a few text and file helpers.
 */
public class TextUtil {

    /**
     * A full URL for a path the server gave: "http..." stays as it is, anything else is put after
     * the server's base URL (the same setting PhpNet uses), e.g. "/upload/a.png" becomes
     * "http://api.example/upload/a.png".
     */
    public static String getImagePath(String path) {
        // null and "" come back unchanged, and the "http" prefix also covers "https" addresses.
        if (StringUtil.isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        // The base can be set through this system property; without it, the default in the call
        // applies.
        String base = System.getProperty("huijingyigou.api", "http://api.example/");
        // Joining needs exactly one slash: the base gets a trailing one here and the path's
        // leading ones are stripped below, so "//img/a.png" becomes the base followed by
        // "img/a.png".
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return base + path;
    }

    /**
     * Loads a server image into imageView; radius is the corner rounding in dp.
     */
    public static void getImagePath(Context context, String url, ImageView imageView, int radius) {
        getImagePath(context, url, imageView, radius, true);
    }

    /**
     * Loads an image into imageView with corners rounded by radius dp. remote true means url is a
     * server path (made full by getImagePath(String)); false means a local file path, used as is.
     */
    public static void getImagePath(Context context, String url, ImageView imageView, int radius, boolean remote) {
        // Returns quietly when there is nothing to load into.
        if (context == null || imageView == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Glide.with throws on a destroyed Activity, and a finishing one no longer needs the
            // image, so both are skipped.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        String path = remote ? getImagePath(url) : url;
        List<Transformation<Bitmap>> steps = new ArrayList<>();
        ImageView.ScaleType scaleType = imageView.getScaleType();
        // Once a transformation is set, Glide no longer follows the view's scale type on its own,
        // so the matching crop or fit is added here ahead of the rounding; other scale types get
        // rounding only.
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            steps.add(new CenterCrop());
        } else if (scaleType == ImageView.ScaleType.FIT_CENTER || scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            steps.add(new FitCenter());
        }
        // radius is in dp: 6 at density 3.0 gives 18 px, and 0 or less adds no rounding.
        int px = Math.round(radius * context.getResources().getDisplayMetrics().density);
        if (px > 0) {
            steps.add(new RoundedCorners(px));
        }
        RequestOptions options = new RequestOptions();
        // A single step is applied directly, and several are chained in list order, crop or fit
        // first and rounding last, so the corners are cut on the final shape. With no step the
        // options stay empty.
        if (steps.size() == 1) {
            options = options.transform(steps.get(0));
        } else if (steps.size() > 1) {
            options = options.transform(new MultiTransformation<>(steps));
        }
        Glide.with(context).load(path).apply(options).into(imageView);
    }

    /**
     * A file path for a picked image. Uses the media store's file column when it has one, and
     * otherwise copies the content into the app's cache and returns the copy's path.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already holds the path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            // Asks the content provider for the item's DATA column.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    String path = cursor.getString(index);
                    // A path is used only when its file is present, since the column may be empty
                    // or name a file that is gone; otherwise the copy below runs.
                    if (!StringUtil.isEmpty(path) && new File(path).exists()) {
                        return path;
                    }
                }
            }
        } catch (RuntimeException e) {
            // fall back to a copy
        } finally {
            // The cursor is closed on every path, including the early return above.
            if (cursor != null) {
                cursor.close();
            }
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            // Each call writes a new cache file named after the current time. The name ends in
            // .jpg whatever the content is, and nothing here deletes these copies.
            File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
            out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Any failure in opening, creating or copying gives null, and the finally block still
            // closes both streams.
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Close errors are swallowed, so they cannot replace the method's result.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * ["1","2","3"] gives "1,2,3"; null or empty gives "".
     */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    sb.append(',');
                }
                // A null element appears as the text "null".
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }

    /**
     * The text of an HTML fragment: scripts, styles and tags removed, &amp;nbsp; as a space.
     */
    public static String delHTMLTag(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        // (?is) makes the match ignore case and lets . cross line breaks, so scripts spread over
        // several lines are removed, and the lazy .*? stops at the first closing tag. Scripts and
        // styles must go before the general tag strip, or their bodies would survive as text.
        String s = htmlStr.replaceAll("(?is)<script[^>]*?>.*?</script>", "");
        s = s.replaceAll("(?is)<style[^>]*?>.*?</style>", "");
        s = s.replaceAll("<[^>]+>", "");
        // Only &nbsp; is decoded; other entities such as &amp; stay as written.
        s = s.replace("&nbsp;", " ");
        return s.trim();
    }

    /**
     * A picture of the view as it is drawn now (measured first if it has no size yet).
     */
    public static Bitmap getViewBitmap(View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        // A view that has not been laid out is measured with no limits, so it takes its content
        // size.
        if (w <= 0 || h <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Each side is at least 1 px, because createBitmap throws on a zero size.
            w = Math.max(1, view.getMeasuredWidth());
            h = Math.max(1, view.getMeasuredHeight());
            // layout gives the view the measured bounds, so draw has an area to paint.
            view.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the bitmap as a PNG in the app's pictures folder (or its files folder), tells the user
     * where, and returns the file's path (null if it could not be written).
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // This is null when external storage is not available, and the app's internal files folder
        // is used then.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "img_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (Exception e) {
            // A failure shows an error toast and returns null; a success shows the full path
            // instead.
            ToolsUtils.showError("保存失败");
            return null;
        } finally {
            closeQuietly(out);
        }
        ToolsUtils.showSuccess("已保存到" + file.getAbsolutePath());
        return file.getAbsolutePath();
    }
}
