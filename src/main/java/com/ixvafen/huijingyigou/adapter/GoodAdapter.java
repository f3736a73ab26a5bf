/*
 * Binds product rows in the ui_item_home_good_fenlei_sub layout. Each row shows the name and
 * image, the market price with the label "市场价￥", and the sell price with "￥" in tv_vip_price.
 */
package com.ixvafen.huijingyigou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.GoodBean;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.widget.FangImageView;

public class GoodAdapter extends BaseQuickAdapter<GoodBean, BaseViewHolder> {
    public GoodAdapter() {
        super(R.layout.ui_item_home_good_fenlei_sub);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodBean good) {
        helper.setText(R.id.tv_name,good.product_name);
        FangImageView iv_image = helper.getView(R.id.iv_image);
        TextUtil.getImagePath(getContext(),good.list_img,iv_image,6,true);
        // Unlike FenleiRightAdapter, no emptiness check is made here. The label is always written
        // with whatever market_price holds appended.
        helper.setText(R.id.tv_price,"市场价￥"+good.market_price);
        helper.setText(R.id.tv_vip_price,"￥"+good.sell_price);
    }
}
