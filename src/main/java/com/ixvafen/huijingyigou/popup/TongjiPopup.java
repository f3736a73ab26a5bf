/*
 * Bottom popup that lets the user pick a year and a month on two wheels and reports the choice as
 * text. onCreate binds the views and hides the day wheel. It then fills the year wheel with the 65
 * years ending at DateUtil.getYear() and the month wheel with 1 up to DateUtil.getMonth(), and
 * starts both wheels on those last entries. The year and month fields track the wheels. Changing
 * the year rebuilds the shared month list in place, capping it at DateUtil.getMonth() only for the
 * latest year. Confirm dismisses the popup and passes "year-month" to the listener given to
 * setMyOnClickListener.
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
import com.ixvafen.huijingyigou.adapter.DayAdapter;
import com.ixvafen.huijingyigou.adapter.MonthAdapter;
import com.ixvafen.huijingyigou.adapter.YearAdapter;
import com.ixvafen.huijingyigou.utils.DateUtil;
import com.ixvafen.huijingyigou.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

public class TongjiPopup extends BottomPopupView {
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.wheel_year)
    WheelView wheelYear;
    @BindView(R.id.wheel_month)
    WheelView wheelMonth;
    @BindView(R.id.wheel_day)
    WheelView wheelDay;
    /**
     * Receives the confirmed text. It must be set before confirm is tapped, because onViewClicked
     * calls it directly.
     */
    MyOnClickListener myOnClickListener;

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    DayAdapter dayAdapter;

    /**
     * Created in onCreate over monthList. The year listener hands it the rebuilt list whenever the
     * year changes.
     */
    MonthAdapter monthAdapter;
    /**
     * The current selection, which confirm reports. The listeners update it, and onCreate starts
     * it at the DateUtil year and month.
     */
    int year;
    int month;
    /**
     * These lists back the wheels. monthList is the same object the MonthAdapter is built on, and
     * it is cleared and refilled in place rather than replaced.
     */
    List<Integer> yearList = new ArrayList<>();
    List<Integer> monthList = new ArrayList<>();
    List<Integer> dayList = new ArrayList<>();

    public TongjiPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The day wheel is hidden, so only year and month are chosen.
        wheelDay.setVisibility(View.GONE);
        final int maxyear = DateUtil.getYear();
        // With Y from getYear, the loop adds Y-64 through Y, giving 65 entries. Index 64 holds Y.
        int minyear = DateUtil.getYear() - 64;
        year = DateUtil.getYear();
        for (int i = minyear; i <= maxyear; i++) {
            yearList.add(i);
        }
        wheelYear.setAdapter(new YearAdapter(getContext(), yearList));//设置数据源

        wheelYear.setCyclic(false);
        // Starting on the last index selects Y, which matches the year field set above.
        wheelYear.setCurrentItem(yearList.size() - 1);
//        条目选择后的选择器颜色
        wheelYear.setDividerColor(getContext().getResources().getColor(R.color.theme_color));
        //        选中的条目的字体颜色
        wheelYear.setTextColorCenter(getContext().getResources().getColor(R.color.white));
//        条目的文字大小
        wheelYear.setTextSize(15);

//        可见的条目数
        wheelYear.setItemsVisibleCount(9)
        ;
        wheelYear.setTextXOffset(0);
        wheelYear.setTotalScrollY(0);
        wheelYear.setLineSpacingMultiplier(2.5f);


        // This handler uses monthAdapter, which is assigned further down, so it must not run
        // before that assignment.
        wheelYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                year = yearList.get(index);
                monthList.clear();
                // For the latest year the months run 1..M (M from getMonth) and the wheel moves to
                // index M-1. For any earlier year they run 1..12 and the wheel moves to index 0,
                // so month becomes 1. Example: with M = 5, picking Y gives 1..5 with 5 selected,
                // and picking Y-1 gives 1..12 with 1 selected.
                if (year == maxyear) {
                    month = DateUtil.getMonth();
                    for (int i = 1; i <= month; i++) {
                        monthList.add(i);
                    }
                } else {
                    month = 1;
                    for (int i = 1; i <= 12; i++) {
                        monthList.add(i);
                    }
                }

                monthAdapter.setMonthBeans(monthList);
                wheelMonth.setCurrentItem(month - 1);
            }
        });
        // The month wheel starts on the last month of the latest year, matching the initial year
        // selection.
        final int currentMonth = DateUtil.getMonth();
        month = currentMonth;
        for (int i = 1; i <= currentMonth; i++) {
            monthList.add(i);
        }
        ToolsUtils.print("currentMonth", "" + currentMonth);
        monthAdapter = new MonthAdapter(getContext(), monthList);
        wheelMonth.setAdapter(monthAdapter);
        wheelMonth.setCyclic(false);
        wheelMonth.setCurrentItem(currentMonth - 1);
//        条目选择后的选择器颜色
        wheelMonth.setDividerColor(getContext().getResources().getColor(R.color.theme_color));
        //        选中的条目的字体颜色
        wheelMonth.setTextColorCenter(getContext().getResources().getColor(R.color.white));
//        条目的文字大小
        wheelMonth.setTextSize(15);

//        可见的条目数
        wheelMonth.setItemsVisibleCount(9)
        ;
        wheelMonth.setTextXOffset(0);
        wheelMonth.setTotalScrollY(0);
        wheelMonth.setLineSpacingMultiplier(2.5f);
        wheelMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The index maps through monthList, so index 0 gives month 1.
                month = monthList.get(index);
            }
        });


    }

    /**
     * Receives the confirmed selection as the text year + "-" + month.
     */
    public interface MyOnClickListener {
        void selected(String text);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_my_popup_birthday;
    }

    /**
     * Close only dismisses. Confirm dismisses and then reports the tracked fields with no zero
     * padding, so year Y with month 3 gives "Y-3".
     */
    @OnClick({R.id.tv_close, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                dismiss();
                myOnClickListener.selected(year + "-" + month);
                break;
        }
    }
}
