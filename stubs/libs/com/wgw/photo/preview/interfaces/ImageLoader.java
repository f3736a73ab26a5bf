// Stand-in for PhotoPreview (com.wgw.photo.preview), which is not served: a small working replacement with only the members this app calls.
package com.wgw.photo.preview.interfaces;

import android.widget.ImageView;

/** Loads the source at position into the preview's ImageView. */
public interface ImageLoader {
    void onLoadImage(int position, Object source, ImageView imageView);
}
