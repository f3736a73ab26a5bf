// Stand-in for PhotoPreview (com.wgw.photo.preview), which is not served: a small working replacement with only the members this app calls.
package com.wgw.photo.preview.interfaces;

import android.view.View;

/** Gives the on-screen thumbnail for a position (the stand-in shows no zoom animation). */
public interface IFindThumbnailView {
    View findView(int position);
}
