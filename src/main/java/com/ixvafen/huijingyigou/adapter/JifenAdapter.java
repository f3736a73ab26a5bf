/*
 * Lists point-change records with title, time, signed amount and an icon. change_type "1" counts
 * as a gain and every other value, including null, as a spend.
 */
package com.ixvafen.huijingyigou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.JifenBean;

import org.jetbrains.annotations.NotNull;

public class JifenAdapter extends BaseQuickAdapter<JifenBean, BaseViewHolder>{

    public JifenAdapter() {
        super(R.layout.ui_item_jifen_xiaofei);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, JifenBean item) {
        helper.setText(R.id.tv_title,item.content);
        helper.setText(R.id.tv_time,item.create_time);
        // change_type "1" with point 20 shows "+20"; change_type "2" or null with point 20 shows
        // "-20".
        helper.setText(R.id.tv_num,("1".equals(item.change_type) ? "+" : "-") + item.point);

        if ("1".equals(item.change_type)){
            helper.setImageResource(R.id.iv_left,R.drawable.shouyi_left0);
        }else {
            helper.setImageResource(R.id.iv_left,R.drawable.xiaofei_left);
        }
    }
}
