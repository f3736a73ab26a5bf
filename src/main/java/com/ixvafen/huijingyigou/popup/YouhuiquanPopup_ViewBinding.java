/*
 * Fills YouhuiquanPopup's list and empty-text fields by id and clears them again on unbind. There
 * are no click bindings here, because item taps go through the adapter.
 */
package com.ixvafen.huijingyigou.popup;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;

/**
 * Binds YouhuiquanPopup's coupon list and its empty-list text.
 */
public class YouhuiquanPopup_ViewBinding implements Unbinder {
    private YouhuiquanPopup target;

    public YouhuiquanPopup_ViewBinding(YouhuiquanPopup target) {
        this(target, target);
    }

    public YouhuiquanPopup_ViewBinding(final YouhuiquanPopup target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the given
        // type.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        YouhuiquanPopup target = this.target;
        // Only one unbind is allowed; the second finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.tvEmpty = null;
    }
}
