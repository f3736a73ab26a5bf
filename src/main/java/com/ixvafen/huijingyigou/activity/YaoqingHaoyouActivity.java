/*
 * Loads an image for the logged-in member from the server and lets the user save a picture of part
 * of the layout to storage. initAllMembersView triggers getData, which passes the member id
 * through JiamiUtil.jiami and sends the result to HttpUtils.index. The returned erweima path is
 * then shown in ivQr. Tapping tv_save first asks for write-storage permission, and only when it is
 * granted does it render llSave to a bitmap and save it.
 */
package com.ixvafen.huijingyigou.activity;

import android.Manifest;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.BasePresenter;
import com.ixvafen.huijingyigou.base.ToolBarActivity;
import com.ixvafen.huijingyigou.bean.LoginBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.TextUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 邀请好友
 * class YaoqingHaoyouActivity
 */
public class YaoqingHaoyouActivity extends ToolBarActivity {

    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Override
    protected String provideTitle() {
        return "邀请好友";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        getData();
    }


    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; getData calls HttpUtils directly.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_yaoqinghaoyou;
    }

    public void getData() {
        Map<String, Object> map = new HashMap<>();
        // Requires a logged-in user: getUserinfo() must return a non-null object or this line
        // throws.
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        // ivQr changes only when onSuccess runs with a result; onCompleted only defers to the base
        // handling.
        HttpUtils.index(new SubscriberRes<LoginBean>() {
            @Override
            public void onSuccess(LoginBean result) {
                TextUtil.getImagePath(getContext(), result.erweima, ivQr,3,true);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        // The storage write happens only inside onGrant.
        PermissionCompat.create(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .retry(true)
                .callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        // Captures llSave as it is drawn at the moment permission is granted.
                        TextUtil.saveBitmap(getContext(), TextUtil.getViewBitmap(llSave));
                    }

                    @Override
                    public void onDenied(String permission, boolean retry) {
                    }
                }).build().request();
    }
}
