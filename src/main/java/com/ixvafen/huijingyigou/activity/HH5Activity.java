/*
 * Web screen that loads the URL given in the intent into a web view that AgentWeb creates inside a
 * bound container. The web view is built once during view initialisation. After that, the
 * activity's pause, resume and destroy callbacks are passed on to AgentWeb's lifecycle object so
 * the page follows the screen. There is no presenter or toolbar button.
 */
package com.ixvafen.huijingyigou.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.just.agentweb.AgentWeb;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.BasePresenter;
import com.ixvafen.huijingyigou.base.ToolBarActivity;

/**
 * Web page of the "url" extra (the member's 合伙人 page, LoginBean.agent_url). Same page frame as
 * H5Activity, whose layout it reuses.
 */
public class HH5Activity extends ToolBarActivity {

    @BindView(R.id.fl_content)
    FrameLayout flContent;

    /**
     * Created in initAllMembersView; the lifecycle methods below call it and assume it already
     * exists.
     */
    AgentWeb mAgentWeb;

    @Override
    protected String provideTitle() {
        return "合伙人";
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
        // A missing extra gives null, which is replaced before go() so no null reaches the loader.
        String url = getIntent().getStringExtra("url");
        // The web view fills flContent in both directions, so the layout's container sets the
        // page's size.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(flContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(Color.parseColor("#059221"))
                .createAgentWeb()
                .ready()
                .go(url == null ? "" : url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        // The page is paused before the activity itself.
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
        // AgentWeb's destroy runs before the activity's own teardown, releasing the web view while
        // the activity is still intact.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
