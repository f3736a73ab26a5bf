/*
 * Shows XiaoxiBean messages in ui_item_xiaoxi rows with title, creation time and content.
 */
package com.ixvafen.huijingyigou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.XiaoxiBean;
import com.ixvafen.huijingyigou.utils.TextUtil;

public class XiaoxiAdapter extends BaseQuickAdapter<XiaoxiBean, BaseViewHolder> {
    public XiaoxiAdapter() {
        super(R.layout.ui_item_xiaoxi);
    }

    @Override
    protected void convert(BaseViewHolder helper, XiaoxiBean item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_time, item.create_time);
        // content is the only field processed, passed through TextUtil.delHTMLTag before display;
        // title and time are set as received.
        helper.setText(R.id.tv_content, TextUtil.delHTMLTag(item.content));
    }
}
