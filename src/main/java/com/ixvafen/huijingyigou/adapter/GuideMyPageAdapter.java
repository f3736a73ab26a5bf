/*
 * Pages through a fixed list of prebuilt Views for a ViewPager. Each page object is the View
 * itself, so isViewFromObject is an identity check. Pages are added to the container when
 * instantiated and removed again when destroyed.
 */
package com.ixvafen.huijingyigou.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GuideMyPageAdapter extends PagerAdapter {
    List<View> views;

    ItemOnClickListener itemOnClickListener;



    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public GuideMyPageAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the other methods, which index views directly, are
        // only reached when it is non-null.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {


        // The same View instance is added and returned, which is what lets isViewFromObject match
        // it by identity.
        container.addView(views.get(position), 0);

        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page is looked up by position again, so the list must not change between
        // instantiating and destroying a page.
        container.removeView(views.get(position));

    }

    public interface ItemOnClickListener {
        void click(int position);
    }
}
