/*
 * Renders right-column product rows: image, name, sell price, optional market price, a divider,
 * and a cart icon whose visibility depends on labelIds.
 */
package com.ixvafen.huijingyigou.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.GoodBean;
import com.ixvafen.huijingyigou.utils.StringUtil;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.widget.CustomRoundAngleImageView;

public class FenleiRightAdapter extends BaseQuickAdapter<GoodBean, BaseViewHolder> {

    public FenleiRightAdapter() {
        super(R.layout.ui_item_fenlei_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodBean good) {
        CustomRoundAngleImageView iv_image = helper.getView(R.id.iv_image);
        TextUtil.getImagePath(getContext(), good.list_img, iv_image,6, true);
        helper.setText(R.id.tv_name, good.product_name);
        helper.setText(R.id.tv_price, good.sell_price);
        // market_price is shown only when StringUtil.isEmpty reports it non-empty. Otherwise the
        // text is cleared, so a recycled row cannot keep an old price.
        if(!StringUtil.isEmpty(good.market_price)){
            helper.setText(R.id.tv_old_price, "市场价￥" + good.market_price);
        }else{
            helper.setText(R.id.tv_old_price,"");
        }
        // Hides the divider only on the last row. For example, 5 items hide it at position 4.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.getView(R.id.view_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
        // labelIds equal to "1" hides the cart icon. Any other value, including null, shows it.
        if ("1".equals(good.labelIds)) {
            helper.getView(R.id.iv_gouwuche).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_gouwuche).setVisibility(View.VISIBLE);
        }
    }
}
