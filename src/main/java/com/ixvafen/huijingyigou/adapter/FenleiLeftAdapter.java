/*
 * Renders the left category column. Each FenleiBean shows its style_name, and the checked row is
 * styled differently from the rest. The adapter only reflects isChecked; keeping a single item
 * checked is up to whoever sets the flags.
 */
package com.ixvafen.huijingyigou.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.FenleiBean;

public class FenleiLeftAdapter extends BaseQuickAdapter<FenleiBean, BaseViewHolder> {

    public FenleiLeftAdapter() {
        super(R.layout.ui_item_fenlei_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, FenleiBean bean) {
        helper.setText(R.id.tv_name, bean.style_name);
        TextView tv_name = helper.getView(R.id.tv_name);
        // Checked: white background, bold text and a green bar. Unchecked: theme background,
        // normal text and a transparent bar.
        if (bean.isChecked) {
            helper.setBackgroundResource(R.id.tv_name, R.color.white);
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // view_line stays VISIBLE in both states and only its color changes, so the bar's
            // space is always reserved and the text does not shift when the selection moves.
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
            helper.setBackgroundColor(R.id.view_line, Color.parseColor("#059221"));
        } else {
            helper.setBackgroundResource(R.id.tv_name, R.color.theme_backgrond);
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
            helper.setBackgroundColor(R.id.view_line, Color.TRANSPARENT);
        }
    }
}
