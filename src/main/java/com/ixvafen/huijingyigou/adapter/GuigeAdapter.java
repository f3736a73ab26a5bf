/*
 * Draws each SpecBean as a spec chip whose border drawable and text colour switch between two
 * styles on isChecked. The adapter keeps no selection of its own, so any single-choice rule
 * belongs to the code that flips the flags and refreshes.
 */
package com.ixvafen.huijingyigou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.SpecBean;

import org.jetbrains.annotations.NotNull;

public class GuigeAdapter extends BaseQuickAdapter<SpecBean, BaseViewHolder>{

    public GuigeAdapter() {
        super(R.layout.ui_guige_item);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SpecBean item) {

        // Both branches set background and colour so a reused chip never keeps the checked look of
        // another spec.
        if (item.isChecked){
            helper.setBackgroundResource(R.id.fl_bian,R.drawable.radius_solid_guige1);
            helper.setTextColorRes(R.id.tv_name,R.color.theme_color);
        }else {
            helper.setBackgroundResource(R.id.fl_bian,R.drawable.radius_solid_guige0);
            helper.setTextColorRes(R.id.tv_name,R.color.theme_black6);
        }

        helper.setText(R.id.tv_name,item.specs_name);
    }
}
