/*
 * Renders order-confirmation rows in the same layout as ConfirmOrderGoodAdapter, but chooses the
 * displayed price from the current user's VIP flag. The flag is read from BaseApp's stored user
 * info each time a row is bound.
 */
package com.ixvafen.huijingyigou.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.bean.GoodBean;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.widget.CustomRoundAngleImageView;

public class ConfirmOrderGoodNewAdapter extends BaseQuickAdapter<GoodBean, BaseViewHolder> {

    public ConfirmOrderGoodNewAdapter() {
        super(R.layout.ui_activity_confirm_order_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodBean cartBean) {
        CustomRoundAngleImageView iv_good_img = helper.getView(R.id.iv_good_img);
        TextUtil.getImagePath(getContext(), cartBean.list_img, iv_good_img, 6, true);
        helper.setText(R.id.tv_good_name, cartBean.product_name);
        helper.setText(R.id.tv_good_guige, "规格：" + cartBean.specs_name);

        // is_vip equal to "2" shows sell_price; every other value shows market_price. Because the
        // check runs per bind, rows already on screen keep their old price after a status change
        // until they are rebound.
        if("2".equals(BaseApp.getmUtil().getUserinfo().is_vip)){
            helper.setText(R.id.tv_price, cartBean.sell_price);
        }else{
            helper.setText(R.id.tv_price, cartBean.market_price);
        }

        // Quantity is shown as "x" plus num; for example, num 3 gives "x3".
        helper.setText(R.id.tv_good_num, "x" + cartBean.num);
        // Only the final row hides view_line. For example, in a list of 4 items the row at
        // position 3 hides it.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.getView(R.id.view_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
    }
}
