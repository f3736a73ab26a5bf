/*
 * Fills ui_item_tuandui_person rows from UserInfoBean with a circular head image, the phone
 * number, a member badge, ID, order count and total.
 */
package com.ixvafen.huijingyigou.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.UserInfoBean;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.widget.CircleImageView;

public class TuijianAdapter extends BaseQuickAdapter<UserInfoBean, BaseViewHolder> {
    public TuijianAdapter() {
        super(R.layout.ui_item_tuandui_person);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoBean item) {
        CircleImageView iv_head = helper.getView(R.id.iv_head);
        TextUtil.getImagePath(getContext(), item.image_head, iv_head, 1, true);
        // tv_nickname is filled from tel, not from a nickname field.
        helper.setText(R.id.tv_nickname, item.tel);
        // Only is_vip "2" shows the iv_huiyuan badge; any other value, null included, hides it
        // with GONE so it takes no space.
        if("2".equals(item.is_vip)){
            helper.getView(R.id.iv_huiyuan).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_huiyuan).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_id, "ID " + item.memberId);
        helper.setText(R.id.tv_dingdan, item.order_count+"");
        helper.setText(R.id.tv_yeji, item.total+"");

    }
}
