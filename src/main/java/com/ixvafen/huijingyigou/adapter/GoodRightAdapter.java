/*
 * Binds GoodBean stock rows to image, name, spec, market price, sell price and stock count. It
 * then shows one of two status labels chosen by is_sell and hides the divider under the final row.
 */
package com.ixvafen.huijingyigou.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.GoodBean;
import com.ixvafen.huijingyigou.utils.TextUtil;

import org.jetbrains.annotations.NotNull;

public class GoodRightAdapter extends BaseQuickAdapter<GoodBean, BaseViewHolder>{

    public GoodRightAdapter() {
        super(R.layout.mendian_ui_item_kucun_right);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, GoodBean item) {

        ImageView iv_good_img = helper.getView(R.id.iv_good_img);
        TextUtil.getImagePath(getContext(), item.list_img,iv_good_img,6,true);
        helper.setText(R.id.tv_good_name,item.product_name);
        helper.setText(R.id.tv_guige,item.specs_name);
        helper.setText(R.id.tv_market_price,"市场价￥" + item.market_price);
        helper.setText(R.id.tv_price,"￥" + item.sell_price);
        helper.setText(R.id.tv_kucun,"库存:" + item.store_count);

        // "0" and "2" both show tv_shangjia and "1" shows tv_xiajia; for null or any other value
        // no branch runs, so both labels keep whatever visibility the reused view last had.
        if ("0".equals(item.is_sell)){
            helper.getView(R.id.tv_shangjia).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_xiajia).setVisibility(View.GONE);
        }else if ("1".equals(item.is_sell)){
            helper.getView(R.id.tv_shangjia).setVisibility(View.GONE);
            helper.getView(R.id.tv_xiajia).setVisibility(View.VISIBLE);
        }else if ("2".equals(item.is_sell)){
            helper.getView(R.id.tv_shangjia).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_xiajia).setVisibility(View.GONE);
        }

        // Only the row whose adapter position equals the data size minus one loses its divider;
        // with 5 items, position 4 hides view_line and positions 0 to 3 show it.
        if (helper.getAdapterPosition() == getData().size() - 1){
            helper.getView(R.id.view_line).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }


    }
}
