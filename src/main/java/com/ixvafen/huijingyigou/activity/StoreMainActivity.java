/*
 * Turns the shopper main screen into the store-owner main screen by overriding three hooks. It
 * keeps the tab layout, clicks, intent handling and showFragment from MainActivity. It changes
 * only the tab titles, the static slot that remember fills, and which page each index creates.
 */
package com.ixvafen.huijingyigou.activity;

import androidx.fragment.app.Fragment;

import com.ixvafen.huijingyigou.fragment.GonzuotaiFragment;
import com.ixvafen.huijingyigou.fragment.ShujuFragment;
import com.ixvafen.huijingyigou.fragment.StoreKucunFragment;
import com.ixvafen.huijingyigou.fragment.StoreMyFragment;

/**
 * Store-owner main screen: 工作台 (0), 库存 (1), 数据 (2) and 我的 (3) pages behind a bottom bar.
 * Works like MainActivity (the "index" extra picks the page) and shares its layout.
 */
public class StoreMainActivity extends MainActivity {

    /**
     * Set in onCreate and never cleared, so callers can always finish() it, even after it ended.
     */
    public static StoreMainActivity storeMainActivity;

    {
        // Runs after MainActivity's field initializers and before any lifecycle callback, so
        // initAllMembersView already reads these four titles.
        titles = new String[]{"工作台", "库存", "数据", "我的"};
    }

    @Override
    protected void remember() {
        // Only storeMainActivity is set; MainActivity.mainActivity is left as it was.
        storeMainActivity = this;
    }

    @Override
    protected Fragment newFragment(int index) {
        // Index 0, and any value other than 1 to 3, creates GonzuotaiFragment.
        switch (index) {
            case 1:
                return new StoreKucunFragment();
            case 2:
                return new ShujuFragment();
            case 3:
                return new StoreMyFragment();
            default:
                return new GonzuotaiFragment();
        }
    }
}
