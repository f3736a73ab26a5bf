/*
 * Draws each OneSpecBean as a chip in the same ui_guige_item layout and with the same two styles
 * as GuigeAdapter, reading the label from name. Selection comes only from the bean's isChecked
 * flag, which callers set before refreshing.
 */
package com.ixvafen.huijingyigou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.OneSpecBean;

import org.jetbrains.annotations.NotNull;

public class GuigeOneAdapter extends BaseQuickAdapter<OneSpecBean, BaseViewHolder>{

    public GuigeOneAdapter() {
        super(R.layout.ui_guige_item);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, OneSpecBean item) {

        // Both branches reset background and colour because the chip view may have been bound to a
        // checked item before.
        if (item.isChecked){
            helper.setBackgroundResource(R.id.fl_bian,R.drawable.radius_solid_guige1);
            helper.setTextColorRes(R.id.tv_name,R.color.theme_color);
        }else {
            helper.setBackgroundResource(R.id.fl_bian,R.drawable.radius_solid_guige0);
            helper.setTextColorRes(R.id.tv_name,R.color.theme_black6);
        }

        helper.setText(R.id.tv_name,item.name);
    }
}
