/*
 * Turns typed text into place suggestions and hands the chosen one back. Each edit runs search,
 * which records the text in lastKeyword and starts an asynchronous tips request. onGetInputtips
 * keeps only tips with coordinates, and showTips fills the list and the empty message, which also
 * reads lastKeyword. A tap runs returnTip, which splits the tip's district into province and city,
 * fills any gaps from the saved location, and finishes with the result.
 */
package com.ixvafen.huijingyigou.base;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.TipAddressAdapter;
import com.ixvafen.huijingyigou.bean.MyLocationBean;
import com.ixvafen.huijingyigou.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Address picker: typed text is looked up as AMap search tips (near the saved location's city
 * first), and tapping a tip returns it to the caller with RESULT_OK and the extras lat, lon
 * (double), province, city, area, address (String) and isSearch = true.
 */
public class FangweixinActivity extends BaseActivity<BasePresenter> implements Inputtips.InputtipsListener {
    /**
     * The tips service's code for a successful answer.
     */
    private static final int CODE_SUCCESS = 1000;

    private EditText etSearch;
    private TextView tvEmpty;
    private TipAddressAdapter adapter;
    /**
     * The text the newest request was made for; answers for older text are dropped.
     */
    private String lastKeyword = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_fangweixin;
    }

    @Override
    protected String provideTitle() {
        return "选择地址";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // Leaving here sets no result, so the caller sees RESULT_CANCELED.
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        etSearch = findViewById(R.id.et_search);
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.rv_address);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TipAddressAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> a, @NonNull View view, int position) {
                // Selecting first shows the row as chosen. returnTip then closes the screen, or
                // does nothing for a tip without a point.
                adapter.setSelectPosition(position);
                returnTip(adapter.getItem(position));
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, deletions included, starts a lookup; text of spaces alone trims to
                // empty and just clears the list.
                search(s.toString().trim());
            }
        });
    }

    private void search(String keyword) {
        // Recorded before the empty check so showTips chooses its message from the current text.
        lastKeyword = keyword;
        if (StringUtil.isEmpty(keyword)) {
            showTips(new ArrayList<Tip>());
            return;
        }
        MyLocationBean location = BaseApp.getmUtil().getMyLocation();
        // With no saved location the city is empty; setCityLimit(false) lets results come from
        // outside the city either way.
        String city = location != null && location.city != null ? location.city : "";
        InputtipsQuery query = new InputtipsQuery(keyword, city);
        query.setCityLimit(false);
        try {
            Inputtips inputtips = new Inputtips(this, query);
            inputtips.setInputtipsListener(this);
            inputtips.requestInputtipsAsyn();
        } catch (Exception e) {
            showTips(new ArrayList<Tip>());
        }
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // Drops the answer if the screen is closing or the box was emptied after the request, so a
        // late answer cannot refill a cleared list.
        if (isFinishing() || StringUtil.isEmpty(lastKeyword)) {
            return;
        }
        List<Tip> usable = new ArrayList<>();
        // Any code other than CODE_SUCCESS, or a null list, ends as an empty list and the
        // not-found message.
        if (rCode == CODE_SUCCESS && list != null) {
            // A tip without a point is only a word suggestion, not a place.
            for (Tip tip : list) {
                if (tip != null && tip.getPoint() != null) {
                    usable.add(tip);
                }
            }
        }
        showTips(usable);
    }

    private void showTips(List<Tip> tips) {
        // Positions from the old list no longer apply, so the selection is reset before the data
        // is swapped.
        adapter.setSelectPosition(-1);
        adapter.setNewInstance(tips);
        tvEmpty.setVisibility(tips.isEmpty() ? View.VISIBLE : View.GONE);
        // For example, empty text shows 输入关键字搜索地址, while a search for any text that finds nothing
        // shows 没有找到相关地址.
        tvEmpty.setText(StringUtil.isEmpty(lastKeyword) ? "输入关键字搜索地址" : "没有找到相关地址");
    }

    private void returnTip(Tip tip) {
        if (tip == null || tip.getPoint() == null) {
            return;
        }
        // A null district becomes an empty string, which splits to two empty parts, so both come
        // from the saved location.
        String district = tip.getDistrict() == null ? "" : tip.getDistrict();
        String[] pc = splitProvinceCity(district);
        MyLocationBean location = BaseApp.getmUtil().getMyLocation();
        if (StringUtil.isEmpty(pc[0]) && location != null) {
            pc[0] = location.province;
        }
        if (StringUtil.isEmpty(pc[1]) && location != null) {
            pc[1] = location.city;
        }
        // Falls back to the tip's name when it has no address.
        String address = StringUtil.isEmpty(tip.getAddress()) ? tip.getName() : tip.getAddress();
        Intent intent = new Intent();
        intent.putExtra("lat", tip.getPoint().getLatitude());
        intent.putExtra("lon", tip.getPoint().getLongitude());
        // Saved-location fields may be null, so missing parts are sent as empty strings.
        intent.putExtra("province", pc[0] == null ? "" : pc[0]);
        intent.putExtra("city", pc[1] == null ? "" : pc[1]);
        // area carries the whole district text, with province and city included.
        intent.putExtra("area", district);
        intent.putExtra("address", address == null ? "" : address);
        intent.putExtra("isSearch", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Province and city read from a district such as "浙江省杭州市西湖区" ("浙江省", "杭州市") or
     * "北京市朝阳区" ("北京市", "北京市"). A part that cannot be found is "".
     */
    static String[] splitProvinceCity(String district) {
        String province = "";
        String rest = district;
        // For 新疆维吾尔自治区乌鲁木齐市天山区, 自治区 starts at 5 and ends at 8, giving 新疆维吾尔自治区 and leaving
        // 乌鲁木齐市天山区.
        int p = firstEnd(rest, "自治区", "特别行政区", "省");
        if (p > 0) {
            province = rest.substring(0, p);
            rest = rest.substring(p);
        }
        // Stays empty when no city marker follows the province, so 浙江省 alone gives 浙江省 and an
        // empty city.
        String city = "";
        // The earliest marker wins: in 恩施土家族苗族自治州恩施市, 自治州 starts at 7 and 市 at 12, so the city is
        // 恩施土家族苗族自治州 and the text after it is ignored.
        int c = firstEnd(rest, "自治州", "地区", "盟", "市");
        if (c > 0) {
            city = rest.substring(0, c);
        }
        if (province.isEmpty() && !city.isEmpty()) {
            // Municipalities such as 北京市 are their own province.
            province = city;
        }
        return new String[]{province, city};
    }

    /**
     * The index just after the earliest of the given markers in s, or -1 if none occurs.
     */
    private static int firstEnd(String s, String... markers) {
        // A marker at index 0 is passed over, so the piece cut before it is never empty. Each
        // marker is tried only at its first occurrence, and when two start at the same index the
        // earlier-listed one is kept.
        int best = -1;
        int bestEnd = -1;
        for (String m : markers) {
            int i = s.indexOf(m);
            if (i > 0 && (best < 0 || i < best)) {
                best = i;
                bestEnd = i + m.length();
            }
        }
        return bestEnd;
    }
}
