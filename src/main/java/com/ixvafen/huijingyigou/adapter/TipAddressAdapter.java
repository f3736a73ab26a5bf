/*
 * Lists AMap Tip results by name and address in map_item rows with a single-choice check box,
 * whose chosen row is held as an adapter position that callers change through setSelectPosition.
 */
package com.ixvafen.huijingyigou.adapter;

import android.widget.CheckBox;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;

public class TipAddressAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {
    /**
     * -1 means nothing is chosen, since adapter positions are never negative.
     */
    private int selectPosition=-1;
    public TipAddressAdapter() {
        super(R.layout.map_item);
    }

    public void setSelectPosition(int position){
        selectPosition=position;
        // A full rebind is needed so the previously checked row is cleared as well as the new one
        // checked.
        notifyDataSetChanged();
    }

    public int getSelectPositon(){
        return selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, Tip item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_message, item.getAddress());
        // The check box ignores its own clicks, so its state follows selectPosition only.
        helper.getView(R.id.checkBox).setClickable(false);
        CheckBox checkBox = helper.getView(R.id.checkBox);
        if(helper.getAdapterPosition()==selectPosition){
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }
    }
}
