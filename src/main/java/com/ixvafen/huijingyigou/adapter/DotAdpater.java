/*
 * Draws one indicator per DotBean. tv_dot2 is shown when the bean is checked and tv_dot when it is
 * not, so each row shows exactly one of the two views.
 */
package com.ixvafen.huijingyigou.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.DotBean;

public class DotAdpater extends BaseQuickAdapter<DotBean, BaseViewHolder> {

    public DotAdpater() {
        super(R.layout.ui_item_dot);

    }

    @Override
    protected void convert(BaseViewHolder helper, DotBean dotBean) {
        // Both views are set in each branch, since a reused holder may still carry the opposite
        // state from its previous row.
        if(dotBean.isChecked){
            helper.getView(R.id.tv_dot).setVisibility(View.GONE);
            helper.getView(R.id.tv_dot2).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.tv_dot).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_dot2).setVisibility(View.GONE);
        }
    }
}
