/*
 * Bottom sheet where the user picks one spec of a product and a positive quantity, then hands both
 * to the caller. onCreate fills in the name, sets the quantity to 1 and shows the specs as a
 * single-choice flow list, keeping specsId matched to the checked item. Minus, plus and confirm
 * all read the amount from the box through getNum, so the box is the only place the amount is
 * stored. Confirm checks the spec and the amount, dismisses, then calls MyClickListener.add with
 * both values as strings.
 */
package com.ixvafen.huijingyigou.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.GuigeAdapter;
import com.ixvafen.huijingyigou.bean.GoodBean;
import com.ixvafen.huijingyigou.bean.SpecBean;
import com.ixvafen.huijingyigou.utils.StringUtil;
import com.ixvafen.huijingyigou.utils.ToolsUtils;
import com.ixvafen.huijingyigou.widget.FlowLayoutManager;
import com.ixvafen.huijingyigou.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Store stock purchase (加购): pick one spec of goodBean and a quantity. 确定 dismisses and reports
 * the specsId and the quantity; the caller sends addProduct.
 */
public class JiagouPopup extends BottomPopupView {

    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.recycle_view_guige)
    RecyclerView recycleViewGuige;
    @BindView(R.id.et_num)
    EditText etNum;

    /**
     * The product being shown; this popup reads its specs and rewrites their isChecked flags.
     */
    GoodBean goodBean;
    GuigeAdapter guigeAdapter;
    String specsId;//当前选择的规格ID

    public JiagouPopup(Context context, GoodBean goodBean) {
        super(context);
        this.goodBean = goodBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_jiagou;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tvGoodName.setText(goodBean.product_name);
        etNum.setText("1");

        // Copying into a new list turns a null specs field into an empty list, and the adapter is
        // never handed goodBean's own list.
        List<SpecBean> specs = new ArrayList<>();
        if (goodBean.specs != null) {
            specs.addAll(goodBean.specs);
        }
        // The beans belong to the caller's list, so flags left by an earlier popup are cleared
        // before the first spec is preselected.
        for (SpecBean specBean : specs) {
            specBean.isChecked = false;
        }
        // With no specs, specsId stays null, and confirm then answers with the spec warning.
        if (!specs.isEmpty()) {
            specs.get(0).isChecked = true;
            specsId = specs.get(0).specsId;
        }

        guigeAdapter = new GuigeAdapter();
        recycleViewGuige.setLayoutManager(new FlowLayoutManager());
        recycleViewGuige.addItemDecoration(new SpaceItemDecoration(10));
        recycleViewGuige.setAdapter(guigeAdapter);
        guigeAdapter.setNewInstance(specs);
        guigeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single choice: only the tapped row stays checked, then the whole list is redrawn
                // so the old mark disappears.
                for (int i = 0; i < guigeAdapter.getData().size(); i++) {
                    guigeAdapter.getData().get(i).isChecked = i == position;
                }
                specsId = guigeAdapter.getData().get(position).specsId;
                guigeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The typed quantity, or 0 when the box is empty or not a number.
     */
    private int getNum() {
        // Examples: " 3 " gives 3 after trim; "" or "abc" throw and give 0; a value beyond int
        // range also throws and gives 0; "-2" parses to -2, which confirm rejects.
        try {
            return Integer.parseInt(etNum.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @OnClick({R.id.tv_jian, R.id.tv_jia, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Read once per click, so every branch works from what the box shows at that moment.
        int num = getNum();
        switch (view.getId()) {
            case R.id.tv_jian:
                // Minus stops at 1: from 2 it shows 1, and from 1 or an empty box (0) it changes
                // nothing.
                if (num > 1) {
                    etNum.setText(String.valueOf(num - 1));
                }
                break;
            case R.id.tv_jia:
                // Plus counts up from the parsed value, so an empty box becomes 1.
                etNum.setText(String.valueOf(num + 1));
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (StringUtil.isEmpty(specsId)) {
                    ToolsUtils.showWarning("请选择规格");
                } else if (num <= 0) {
                    ToolsUtils.showWarning("请输入加购数量");
                } else {
                    // The sheet is dismissed before the listener runs, and num is sent as text, so
                    // 3 goes out as "3".
                    dismiss();
                    if (myClickListener != null) {
                        myClickListener.add(specsId, String.valueOf(num));
                    }
                }
                break;
        }
    }

    MyClickListener myClickListener;

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public interface MyClickListener {
        void add(String specsId, String num);
    }
}
