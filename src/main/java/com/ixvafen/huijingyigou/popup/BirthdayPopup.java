/*
 * Shows a bottom popup with year, month and day wheels that start on today's date. The year wheel
 * offers the current year and the 64 years before it. onCreate fills the year, month and day lists
 * and wires each wheel. The year and month listeners rebuild dayList from
 * DateUtil.calculateDaysInMonth and pull the chosen day back inside the new month. The shared
 * fields year, month and day hold the current choice. Confirm dismisses the popup and passes
 * "year-month-day" without zero padding to the listener, which must be set first.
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

public class BirthdayPopup extends BottomPopupView {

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

    public BirthdayPopup(Context context) {
        super(context);
    }

    MyOnClickListener myOnClickListener;

    public void setMyOnClickListener(MyOnClickListener listener) {
        this.myOnClickListener = listener;
    }

    /**
     * dayList is cleared and refilled in place whenever the month length changes, then handed back
     * to the day adapter.
     */
    List<Integer> yearList = new ArrayList<>();
    List<Integer> monthList = new ArrayList<>();
    List<Integer> dayList = new ArrayList<>();

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        int currentYear = DateUtil.getYear();
        // With current year Y, the list runs in ascending order from Y-64 to Y, 65 entries.
        int startYear = DateUtil.getYear() - 64;
        year = DateUtil.getYear();
        for (int i = startYear; i <= currentYear; i++) {
            yearList.add(i);
        }

        YearAdapter yearAdapter = new YearAdapter(getContext(), yearList);
        wheelYear.setAdapter(yearAdapter);
        wheelYear.setCyclic(false);
        // The last index is the current year, matching year set above.
        wheelYear.setCurrentItem(yearList.size() - 1);
        wheelYear.setDividerColor(getContext().getResources().getColor(R.color.theme_color));
        wheelYear.setTextColorCenter(getContext().getResources().getColor(R.color.white));
        wheelYear.setTextSize(15);
        wheelYear.setItemsVisibleCount(9);
        wheelYear.setTextXOffset(0);
        wheelYear.setTotalScrollY(0);
        wheelYear.setLineSpacingMultiplier(2.5f);
        wheelYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                year = yearList.get(index);
                // month is already set to the current month by the time the user can scroll,
                // because onCreate assigns it further down before returning.
                int currentDayNum = DateUtil.calculateDaysInMonth(year, month);
                dayList.clear();
                for (int i = 1; i <= currentDayNum; i++) {
                    dayList.add(i);
                }
                // keep the selected day inside the new month
                if (day > currentDayNum) {
                    day = currentDayNum;
                }
                dayAdapter.setDayBeans(dayList);
                // Day numbers start at 1 in dayList, so index is day minus 1.
                wheelDay.setCurrentItem(day - 1);
            }
        });

        int currentMonth = DateUtil.getMonth();
        month = currentMonth;
        for (int i = 1; i <= 12; i++) {
            monthList.add(i);
        }
        ToolsUtils.print("currentMonth", "" + currentMonth);

        monthAdapter = new MonthAdapter(getContext(), monthList);
        wheelMonth.setAdapter(monthAdapter);
        wheelMonth.setCyclic(false);
        // monthList holds 1 to 12, so month m sits at index m-1.
        wheelMonth.setCurrentItem(currentMonth - 1);
        wheelMonth.setDividerColor(getContext().getResources().getColor(R.color.theme_color));
        wheelMonth.setTextColorCenter(getContext().getResources().getColor(R.color.white));
        wheelMonth.setTextSize(15);
        wheelMonth.setItemsVisibleCount(9);
        wheelMonth.setTextXOffset(0);
        wheelMonth.setTotalScrollY(0);
        wheelMonth.setLineSpacingMultiplier(2.5f);
        wheelMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                month = monthList.get(index);
                int currentDayNum = DateUtil.calculateDaysInMonth(year, month);
                dayList.clear();
                for (int i = 1; i <= currentDayNum; i++) {
                    dayList.add(i);
                }
                // keep the selected day inside the new month
                if (day > currentDayNum) {
                    day = currentDayNum;
                }
                dayAdapter.setDayBeans(dayList);
                wheelDay.setCurrentItem(day - 1);
            }
        });

        int currentDay = DateUtil.getDay();
        day = currentDay;
        // Only today's month is used for the initial day count, because today's year and month are
        // the initial selection.
        int currentDayNum = DateUtil.calculateDaysInMonth(currentYear, currentMonth);
        for (int i = 1; i <= currentDayNum; i++) {
            dayList.add(i);
        }

        dayAdapter = new DayAdapter(getContext(), dayList);
        wheelDay.setAdapter(dayAdapter);
        wheelDay.setCyclic(false);
        // As with months, day d is at index d-1.
        wheelDay.setCurrentItem(currentDay - 1);
        wheelDay.setDividerColor(getContext().getResources().getColor(R.color.theme_color));
        wheelDay.setTextColorCenter(getContext().getResources().getColor(R.color.white));
        wheelDay.setTextSize(15);
        wheelDay.setItemsVisibleCount(9);
        wheelDay.setTextXOffset(0);
        wheelDay.setTotalScrollY(0);
        wheelDay.setLineSpacingMultiplier(2.5f);
        wheelDay.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Reading from dayList rather than using index+1 keeps day tied to the list the
                // wheel shows.
                day = dayList.get(index);
            }
        });

        wheelDay.getCurrentItem();


    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_my_popup_birthday;
    }

    /**
     * All three are set to today's values in onCreate and then changed by the wheel listeners.
     */
    int year;
    int month;
    int day;

    /**
     * Kept as fields so the year and month listeners can push a rebuilt dayList to the day wheel.
     */
    DayAdapter dayAdapter;
    MonthAdapter monthAdapter;

    @OnClick({R.id.tv_close, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                dismiss();
                // Choosing day 7 of month 3 in year Y sends "Y-3-7".
                myOnClickListener.selected(year + "-" + month + "-" + day);
                break;
        }
    }

    /**
     * Callback that receives the formatted date string when confirm is tapped.
     */
    public interface MyOnClickListener {
        void selected(String text);
    }
}
