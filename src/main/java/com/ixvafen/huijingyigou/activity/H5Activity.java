/*
 * Shows either a remote page or one local message inside an AgentWeb view that is added to
 * fl_content. The integer "type" extra chooses both the title and the content source. Type 4
 * renders the passed XiaoxiBean's title, time and body as inline HTML. The other types load a
 * fixed URL. Pause, resume and destroy are forwarded to AgentWeb's web lifecycle.
 */
package com.ixvafen.huijingyigou.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.BasePresenter;
import com.ixvafen.huijingyigou.base.ToolBarActivity;
import com.ixvafen.huijingyigou.bean.XiaoxiBean;

public class H5Activity extends ToolBarActivity {

    @BindView(R.id.fl_content)
    FrameLayout flContent;
    /**
     * Stays empty unless type is 1, 2, 3, 5 or 6.
     */
    String url = "";
    XiaoxiBean xiaoxiBean;


    AgentWeb mAgentWeb;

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
        return R.layout.ui_activity_h5;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Defaults to 0 when the extra is missing. In that case no title is set and the empty url
        // is loaded.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            tv_head.setText("隐私协议");
            url = "http://shop.example/api.php/Detail/content?type=2";
        } else if (type == 2) {
            tv_head.setText("用户协议");
            url = "http://shop.example/api.php/Detail/content?type=1";
        } else if (type == 3) {
            tv_head.setText("关于我们");
            url = "http://shop.example/api.php/Detail/content?type=3";
        } else if (type == 4) {
            tv_head.setText("消息详情");
            xiaoxiBean = (XiaoxiBean) getIntent().getSerializableExtra("xiaoxiBean");
        } else if (type == 5) {
            tv_head.setText("商家");
            url = "http://shop.example/api.php/Detail/content?type=5";
        } else if (type == 6) {
            tv_head.setText("帮助问答");
            url = "http://shop.example/api.php/Detail/content?type=4";
        }

        // Every type except 4 goes to the chosen url. Type 4 builds the web view with get(), which
        // loads nothing, and then fills it with local HTML.
        if (type != 4) {
            mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                    .setAgentWebParent(flContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                    .useDefaultIndicator(Color.parseColor("#059221"))//使用默认进度条
                    .createAgentWeb()
                    .ready()
                    .go(url);//WebView载入该url地址的页面并显示
        } else {
            mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                    .setAgentWebParent(flContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                    .useDefaultIndicator(Color.parseColor("#059221"))//使用默认进度条
                    .createAgentWeb()
                    .ready()
                    .get();


            // Title and time are wrapped in styled paragraphs and put ahead of the message body.
            // The escaping below then turns, for example, "50% #1" into "50%25 %231" before
            // loading.
            String title = "<p style='color:black;font-size:16.5px;font-weight:bold'>" + xiaoxiBean.title + "<p>";
            String time = "<p style='color:gray;font-size:13.5px;'>" + xiaoxiBean.create_time + "<p>";

            //在原有WebView基础上进行设置


            WebView webView = mAgentWeb.getWebCreator().getWebView();
            // No caching, a default font size of 14, no zoom controls and no vertical scrollbar
            // for the locally rendered message.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.getSettings().setDefaultFontSize(14);
            webView.getSettings().setBuiltInZoomControls(false);
            webView.setVerticalScrollBarEnabled(false);
            // The charset in the MIME type makes the Chinese text decode as UTF-8. With a null
            // encoding the data is read as URL-encoded, so '%' and '#' are escaped.
            mAgentWeb.getWebCreator().getWebView().loadData((title + time + xiaoxiBean.content).replace("%", "%25").replace("#", "%23"), "text/html; charset=UTF-8", null);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    };

    @Override
    protected void onPause() {
        // mAgentWeb is assigned in initAllMembersView for every type, so these lifecycle calls
        // rely on that having run first.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        // Lets AgentWeb release its web view before the activity itself is torn down.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

}
