/*
 * Renders left-column entries for FenleiSecondBean in the same layout as FenleiLeftAdapter. Here
 * the checked state changes only the background and typeface; view_line is never touched and keeps
 * whatever the layout defines.
 */
package com.ixvafen.huijingyigou.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.FenleiSecondBean;

public class FenleiLeftNewAdapter extends BaseQuickAdapter<FenleiSecondBean, BaseViewHolder> {

    public FenleiLeftNewAdapter() {
        super(R.layout.ui_item_fenlei_left);
    }


    @Override
    protected void convert(BaseViewHolder helper, FenleiSecondBean bean) {
        helper.setText(R.id.tv_name, bean.style_name);
        TextView tv_name = helper.getView(R.id.tv_name);
        // Both branches set background and typeface, so a recycled holder never keeps the bold
        // style or white background of a previously checked row.
        if (bean.isChecked) {
            helper.setBackgroundResource(R.id.tv_name, R.color.white);
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        } else {
            helper.setBackgroundResource(R.id.tv_name, R.color.theme_backgrond);
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        }
    }
}
