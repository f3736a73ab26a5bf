/*
 * Shows each FenleiSecondBean as a ui_item_fenlei2 cell. The cell holds the image loaded from
 * list_img through TextUtil.getImagePath, and the name from style_name.
 */
package com.ixvafen.huijingyigou.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.FenleiSecondBean;
import com.ixvafen.huijingyigou.utils.TextUtil;

public class FenleiRightiAdapter extends BaseQuickAdapter<FenleiSecondBean, BaseViewHolder> {

    public FenleiRightiAdapter() {
        super(R.layout.ui_item_fenlei2);
    }

    @Override
    protected void convert(BaseViewHolder helper, FenleiSecondBean bean) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        TextUtil.getImagePath(getContext(),bean.list_img,iv_image,30,true);
        helper.setText(R.id.tv_name,bean.style_name);
    }
}
