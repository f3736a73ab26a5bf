/*
 * Bottom popup with one non-cyclic wheel offering two fixed type strings. The selectedType field
 * follows the wheel through its item listener. Confirm dismisses the popup and passes selectedType
 * to the listener given to setSelectTypeListener, while cancel only dismisses.
 */
package com.ixvafen.huijingyigou.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.StringAdapter;

import java.util.ArrayList;
import java.util.List;

public class TypePopup extends BottomPopupView {
    public void setSelectTypeListener(SelectTypeListener selectTypeListener) {
        this.selectTypeListener = selectTypeListener;
    }

    /**
     * Called with the chosen string on confirm. It must be set before confirm is tapped, because
     * it is called without a check.
     */
    SelectTypeListener selectTypeListener;

    public interface SelectTypeListener {
        void click(String str);
    }

    @BindView(R.id.wheel1)
    WheelView wheel1;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    public TypePopup(Context context) {
        super(context);
    }

    /**
     * Tracks the string under the wheel's current item. It is set in onCreate and updated by the
     * item listener.
     */
    String selectedType;

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_huishouleibie;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // A raw list, so entries are cast back to String when read. It is final so the item
        // listener can capture it, and its order fixes which wheel index maps to which string.
        final List mList = new ArrayList<>();
        mList.add("退货退款");
        mList.add("退款");
        // selectedType starts on the first entry, matching setCurrentItem(0). Confirming without
        // scrolling still reports what is shown.
        selectedType = (String) mList.get(0);
        wheel1.setAdapter(new StringAdapter(getContext(), mList));//设置数据源

        wheel1.setCyclic(false);
        wheel1.setCurrentItem(0);
//        条目选择后的选择器颜色
        wheel1.setDividerColor(getContext().getResources().getColor(R.color.theme_color));
        //        选中的条目的字体颜色
        wheel1.setTextColorCenter(getContext().getResources().getColor(R.color.theme_black));
//        条目的文字大小
        wheel1.setTextSize(15f);
//        可见的条目数
        wheel1.setItemsVisibleCount(9)
        ;
        wheel1.setLineSpacingMultiplier(2.5f);
        wheel1.setTextXOffset(0);
        wheel1.setTotalScrollY(0);
//        设置选中监听
        wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The wheel index maps straight into mList, so index 1 gives the second entry.
                selectedType = (String) mList.get(index);
            }
        });


    }

    /**
     * Dismissal happens before the callback on confirm, so the listener runs with the popup
     * already closing.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:

                dismiss();
                break;
            case R.id.tv_confirm:
                dismiss();
                selectTypeListener.click(selectedType);
                break;
        }
    }
}
