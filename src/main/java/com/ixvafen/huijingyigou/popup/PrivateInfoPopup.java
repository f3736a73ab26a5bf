/*
 * Centred consent dialog whose body text carries two tappable links and whose buttons return the
 * user's choice. onCreate builds the text once with SpanUtils, colouring the two titles and giving
 * each a handler that starts H5Activity with a type extra. The links leave the dialog open, so the
 * user comes back to it after reading. Refuse and agree both close the dialog before calling the
 * listener.
 */
package com.ixvafen.huijingyigou.popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.activity.H5Activity;

/**
 * Privacy consent shown on first launch. The two links open H5Activity (type 2 user agreement,
 * type 1 privacy policy). 不同意 reports refuse() and 同意 agree(), each after dismissing.
 */
public class PrivateInfoPopup extends CenterPopupView {

    @BindView(R.id.tv_content)
    TextView tvContent;

    public PrivateInfoPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_private_info;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        int color = getContext().getResources().getColor(R.color.theme_color);
        // setClickSpan applies to the text appended just before it, so only the two bracketed
        // titles can be tapped; they are drawn in the theme colour and, because of the false
        // argument, not underlined. create() then places the built text into tvContent.
        SpanUtils.with(tvContent)
                .append("感谢您信任并使用我们的服务。在使用前，请您仔细阅读")
                .append("《用户协议》")
                .setClickSpan(color, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getContext().startActivity(new Intent(getContext(), H5Activity.class)
                                .putExtra("type", 2));
                    }
                })
                .append("和")
                .append("《隐私政策》")
                .setClickSpan(color, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getContext().startActivity(new Intent(getContext(), H5Activity.class)
                                .putExtra("type", 1));
                    }
                })
                .append("，了解我们如何收集、使用和保护您的个人信息。点击“同意”即表示您已阅读并同意上述条款。")
                .create();
    }

    @OnClick({R.id.tv_refuse, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refuse:
                dismiss();
                // Both branches dismiss first; with no listener set, either button only closes the
                // dialog.
                if (myOnClickListener != null) {
                    myOnClickListener.refuse();
                }
                break;
            case R.id.tv_agree:
                dismiss();
                if (myOnClickListener != null) {
                    myOnClickListener.agree();
                }
                break;
        }
    }

    MyOnClickListener myOnClickListener;

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    public interface MyOnClickListener {
        void agree();

        void refuse();
    }
}
