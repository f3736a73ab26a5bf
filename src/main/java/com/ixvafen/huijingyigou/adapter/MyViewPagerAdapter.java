/*
 * Keeps fragments, their titles and their item ids in three lists that addFragment fills together,
 * so one position indexes all three. FragmentPagerAdapter asks getItemId for each position and
 * calls getItem only when the FragmentManager holds no fragment stored under that id.
 */
package com.ixvafen.huijingyigou.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of fragments with tab titles (for TabLayout.setupWithViewPager). Pages are added with
 * addFragment before the adapter is set on the ViewPager.
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {
    /** Item ids unique across adapters, so a new adapter on the same FragmentManager never gets
     * an old adapter's fragment back for the same position. */
    private static long nextItemId = 0;

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<Long> itemIds = new ArrayList<>();

    public MyViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
        // The counter is static, so a first adapter of four pages gets ids 0-3 and the next one
        // gets 4-7.
        itemIds.add(nextItemId++);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return itemIds.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
