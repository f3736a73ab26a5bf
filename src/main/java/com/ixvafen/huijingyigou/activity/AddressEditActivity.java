/*
 * Form for creating or editing one delivery address. With an "addressId" extra it runs in edit
 * mode: the presenter fetches that address, and model fills the fields and the sex and default
 * toggles; without the extra it starts blank in add mode. All clickable views share onViewClicked,
 * which switches on the view id. The submit branch checks the four text fields and sends one
 * addaddress request, which carries addressId only in edit mode. It then posts SuccessBean so the
 * address list reloads, and closes the screen.
 */
package com.ixvafen.huijingyigou.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.ToolBarActivity;
import com.ixvafen.huijingyigou.bean.AddressBean;
import com.ixvafen.huijingyigou.bean.SuccessBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.popup.AddressPopup;
import com.ixvafen.huijingyigou.presenter.AddressEditPresenter;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.StringUtil;
import com.ixvafen.huijingyigou.utils.ToolsUtils;
import com.ixvafen.huijingyigou.view.EntityView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddressEditActivity extends ToolBarActivity<AddressEditPresenter> implements EntityView<AddressBean> {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_nan)
    TextView tvNan;
    @BindView(R.id.tv_nv)
    TextView tvNv;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.et_menpaihao)
    EditText etMenpaihao;
    @BindView(R.id.iv_moren)
    ImageView ivMoren;
    @BindView(R.id.rl_moren)
    RelativeLayout rlMoren;
    @BindView(R.id.tv_tianjia)
    TextView tvTianjia;
    String sex = "1";//1男2女
    /**
     * Toggled by iv_moren between "1" and "2"; "2" goes with the moren image and "1" with the
     * feimoren image. The current value is sent on submit.
     */
    String is_default = "1";
    /**
     * Null or empty means add mode; the value is kept for the submit request.
     */
    String addressId;
    AddressPopup addressPopup;

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_address_add;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        addressId = getIntent().getStringExtra("addressId");
        // One screen serves both modes; only the header and button text differ here.
        if (StringUtil.isEmpty(addressId)) {
            tv_head.setText("新增地址");
            tvTianjia.setText("立即添加");
        } else {
            tv_head.setText("编辑地址");
            tvTianjia.setText("立即修改");
        }
        // Called in both modes, with an id that may be null; model fills the form with whatever
        // comes back.
        presenter.getData(addressId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }


    @OnClick({R.id.tv_nan, R.id.tv_nv, R.id.tv_tianjia, R.id.et_address, R.id.iv_moren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_nan:
                sex = "1";
                tvNan.setTextColor(getResources().getColor(R.color.theme_color));
                tvNv.setTextColor(getResources().getColor(R.color.theme_black9));
                break;
            case R.id.tv_nv:
                sex = "2";
                tvNan.setTextColor(getResources().getColor(R.color.theme_black9));
                tvNv.setTextColor(getResources().getColor(R.color.theme_color));
                break;
            case R.id.et_address:
                // The popup is built on the first tap and reused on later taps.
                if (addressPopup == null) {
                    addressPopup = new AddressPopup(getContext());
                }
                // The isShow check keeps a second copy from being stacked while the popup is
                // already up.
                if (!addressPopup.isShow()) {
                    new XPopup.Builder(getContext()).asCustom(addressPopup).show();
                }
                // Setting the listener on every tap replaces the previous one. The three parts are
                // joined with no separator, so 广东省 + 深圳市 + 南山区 gives 广东省深圳市南山区.
                addressPopup.setMyOnClickListener(new AddressPopup.MyOnClickListener() {
                    @Override
                    public void selected(String provinceItem, String cityItem, String districtItem) {
                        etAddress.setText(provinceItem + cityItem + districtItem);
                    }
                });
                break;
            case R.id.iv_moren:
                // Flips "1" to "2" and back, switching the image so it matches the new value.
                if ("1".equals(is_default)) {
                    is_default = "2";
                    ivMoren.setImageResource(R.drawable.moren);
                } else {
                    ivMoren.setImageResource(R.drawable.feimoren);
                    is_default = "1";
                }
                break;
            case R.id.tv_tianjia:
                String name = etName.getText().toString();
                String tel = etTel.getText().toString();
                String area = etAddress.getText().toString();
                String address = etMenpaihao.getText().toString();
                // Fields are checked in the order name, phone, area, house number; the first empty
                // one shows its warning and returns, so nothing is sent.
                if (StringUtil.isEmpty(name)) {
                    ToolsUtils.showWarning("请输入姓名");
                    return;
                }
                if (StringUtil.isEmpty(tel)) {
                    ToolsUtils.showWarning("请输入手机号");
                    return;
                }
                if (StringUtil.isEmpty(area)) {
                    ToolsUtils.showWarning("请选择地址");
                    return;
                }
                if (StringUtil.isEmpty(address)) {
                    ToolsUtils.showWarning("请输入门牌号");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                map.put("trueName", name);
                map.put("sex", sex);
                map.put("tel", tel);
                map.put("area", area);
                map.put("address", address);
                map.put("is_default", is_default);
                // Only edit mode adds addressId; the same endpoint is called for both adding and
                // editing.
                if (!StringUtil.isEmpty(addressId)) {
                    map.put("addressId", addressId);
                }
                HttpUtils.addaddress(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object result) {
                        // The event makes AddressActivity reload its list before this screen
                        // closes.
                        EventBus.getDefault().post(new SuccessBean());
                        ToolsUtils.showSuccess("操作成功");
                        finishActivity();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, JiamiUtil.jiami(map));
                break;
            default:
                break;
        }
    }

    @Override
    public AddressEditPresenter createPresenter() {
        return new AddressEditPresenter();
    }

    @Override
    public void model(AddressBean addressBean) {
        etName.setText(addressBean.trueName);
        etTel.setText(addressBean.tel);
        etAddress.setText(addressBean.area);
        etMenpaihao.setText(addressBean.address);
        // A saved "2" (女士) is shown chosen; anything else keeps 先生.
        if ("2".equals(addressBean.sex)) {
            // Calls the click handler directly, so the sex value and both text colours update
            // together.
            onViewClicked(tvNv);
        }
        // Any value but "2", including null, resets the field to "1" with the feimoren image,
        // keeping the field and the image in step.
        if ("2".equals(addressBean.is_default)) {
            is_default = "2";
            ivMoren.setImageResource(R.drawable.moren);
        } else {
            ivMoren.setImageResource(R.drawable.feimoren);
            is_default = "1";
        }

    }
}
