/*
 * Renders a vertical list of FenleiSecondBean names. Checked items are drawn bold, in the theme
 * colour, on white with the red marker shown; unchecked items are plain, theme black and
 * transparent. The highlight lives only in each bean's isChecked flag, so the owner must update
 * the flags and refresh to move it.
 */
package com.ixvafen.huijingyigou.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.FenleiSecondBean;

import org.jetbrains.annotations.NotNull;

public class GoodLeftAdapter extends BaseQuickAdapter<FenleiSecondBean, BaseViewHolder>{

    public GoodLeftAdapter() {
        super(R.layout.mendian_ui_item_kucun_left);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FenleiSecondBean item) {
        helper.setText(R.id.tv_name,item.style_name);

        TextView tv = helper.getView(R.id.tv_name);

        // Every style property is reset in the else branch so a reused row never keeps the
        // highlight of its previous item.
        if (item.isChecked){
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
            helper.getView(R.id.view_red).setVisibility(View.VISIBLE);
            helper.setTextColorRes(R.id.tv_name,R.color.theme_color);
            helper.setBackgroundColor(R.id.fl_item,Color.parseColor("#ffffff"));
        }else {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//不加粗
            helper.getView(R.id.view_red).setVisibility(View.GONE);
            helper.setTextColorRes(R.id.tv_name,R.color.theme_black);
            helper.setBackgroundColor(R.id.fl_item,Color.TRANSPARENT);
        }
    }
}
