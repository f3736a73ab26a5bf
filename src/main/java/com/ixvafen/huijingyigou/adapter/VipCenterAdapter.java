/*
 * Builds ui_item_huiyuanzhongxin rows from VipPersonBean: a circular head image loaded through
 * TextUtil.getImagePath, the nickname, an order count after a fixed label, and the total.
 */
package com.ixvafen.huijingyigou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.VipPersonBean;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.widget.CircleImageView;

public class VipCenterAdapter extends BaseQuickAdapter<VipPersonBean, BaseViewHolder> {
    public VipCenterAdapter() {
        super(R.layout.ui_item_huiyuanzhongxin);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipPersonBean item) {
        CircleImageView iv_head = helper.getView(R.id.iv_head);
        TextUtil.getImagePath(getContext(), item.image_head, iv_head, 1, true);
        helper.setText(R.id.tv_nickname, item.nickName);
        // order_count is appended to the label as is, so 12 shows as 订单量 12.
        helper.setText(R.id.tv_time, "订单量 " + item.order_count);
        helper.setText(R.id.tv_money, item.total);

    }
}
