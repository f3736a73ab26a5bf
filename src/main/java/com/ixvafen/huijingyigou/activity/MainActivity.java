/*
 * Builds the shopper's four-page main screen, with a bottom bar of four text tabs over one content
 * area (fl_content). Setup runs in initAllMembersView: it records the instance, fills the tabs
 * array, gives each tab its title and a click listener, then shows the page named by the launching
 * intent. Every later switch, from a tab click or from a new intent, goes through showFragment.
 * showFragment reads tabs, so it must not run before initAllMembersView. Subclasses change the
 * titles, the static slot and the page factory.
 */
package com.ixvafen.huijingyigou.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.BaseActivity;
import com.ixvafen.huijingyigou.base.BasePresenter;
import com.ixvafen.huijingyigou.fragment.CartFragment;
import com.ixvafen.huijingyigou.fragment.FenleiNewFragment;
import com.ixvafen.huijingyigou.fragment.HomeFragment;
import com.ixvafen.huijingyigou.fragment.MyNewFragment;

/**
 * Shopper main screen: 首页 (0), 分类 (1), 购物车 (2) and 我的 (3) pages behind a bottom bar. The
 * "index" extra picks the page, also when the activity is brought back with a new intent.
 */
public class MainActivity extends BaseActivity {

    /**
     * Set in onCreate and never cleared, so callers can always finish() it, even after it ended.
     */
    public static MainActivity mainActivity;

    /**
     * Subclasses replace this array in an instance initializer. It needs at least four entries,
     * because the setup loop reads titles[i] for each of the four tab views and a shorter array
     * throws ArrayIndexOutOfBoundsException.
     */
    protected String[] titles = {"首页", "分类", "购物车", "我的"};
    /**
     * Stays null until initAllMembersView runs, and its length (4) is the valid page range that
     * showFragment checks against.
     */
    TextView[] tabs;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_main;
    }

    @Override
    protected String provideTitle() {
        return null;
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
        // Runs before any view lookup, so the static reference is set even if a later step throws.
        // StoreMainActivity's override stores into its own field instead.
        remember();
        tabs = new TextView[]{findViewById(R.id.tv_tab0), findViewById(R.id.tv_tab1), findViewById(R.id.tv_tab2), findViewById(R.id.tv_tab3)};
        for (int i = 0; i < tabs.length; i++) {
            // Each anonymous listener captures its own final copy of the index; the loop variable
            // i cannot be captured because it changes.
            final int index = i;
            tabs[i].setText(titles[i]);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFragment(index);
                }
            });
        }
        // With no "index" extra the value defaults to 0, so the first page opens.
        showFragment(getIntent().getIntExtra("index", 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent() calls return this one and not the
        // launching intent.
        setIntent(intent);
        showFragment(intent.getIntExtra("index", 0));
    }

    /**
     * Keeps this screen where callers finish it from.
     */
    protected void remember() {
        mainActivity = this;
    }

    /**
     * Any index other than 1, 2 or 3 returns the first page, including out-of-range values.
     */
    protected Fragment newFragment(int index) {
        switch (index) {
            case 1:
                return new FenleiNewFragment();
            case 2:
                return new CartFragment();
            case 3:
                return new MyNewFragment();
            default:
                return new HomeFragment();
        }
    }

    /**
     * Pages are added on first use under the tag "tab" + index, then only shown or hidden, so
     * their onHiddenChanged runs on every switch. Pages restored by the system are found by tag.
     */
    public void showFragment(int index) {
        // Clamps bad input to page 0. For example, index 7 or -1 becomes 0.
        if (index < 0 || index >= tabs.length) {
            index = 0;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Example: switching to 2 while only tab0 exists hides tab0, skips tab1 and tab3 (never
        // created) and adds a new page under "tab2".
        for (int i = 0; i < tabs.length; i++) {
            Fragment fragment = fm.findFragmentByTag("tab" + i);
            if (i == index) {
                if (fragment == null) {
                    ft.add(R.id.fl_content, newFragment(i), "tab" + i);
                } else {
                    ft.show(fragment);
                }
            } else if (fragment != null) {
                ft.hide(fragment);
            }
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.theme_color : R.color.theme_black9));
        }
        // Commits synchronously, so the next call's findFragmentByTag already sees the added page.
        // Allowing state loss avoids the exception when this runs after state was saved, for
        // example from onNewIntent, but then the change is not kept across a restore.
        ft.commitNowAllowingStateLoss();
    }
}
