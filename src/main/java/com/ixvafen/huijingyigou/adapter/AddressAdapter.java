/*
 * Binds each AddressBean to a ui_item_address row. The row shows name, phone, and the full
 * address, with area and address joined directly and no separator.
 */
package com.ixvafen.huijingyigou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.AddressBean;

public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    public AddressAdapter() {
        super(R.layout.ui_item_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean bean) {
        helper.setText(R.id.tv_nickname,bean.trueName);
        helper.setText(R.id.tv_tel,bean.tel);
        helper.setText(R.id.tv_address,bean.area+bean.address);
        // Only is_default equal to "2" shows the checked gouxuan image. Any other value, including
        // null, shows weixuan. Both branches set the image, so a recycled row never keeps the
        // previous row's mark.
        if("2".equals(bean.is_default)){
            helper.setImageResource(R.id.iv_moren,R.drawable.gouxuan);
        }else{
            helper.setImageResource(R.id.iv_moren,R.drawable.weixuan);

        }
    }
}
