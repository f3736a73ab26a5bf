/*
 * Fragment counterpart of the RecyclerView base. After the toolbar setup it attaches a
 * subclass-supplied layout manager, adapter and optional decoration to the bound list, and it
 * appends delivered pages to the adapter. Its presenter type is bounded by MyListPresenter, whose
 * getList method loadData calls.
 */
package com.ixvafen.huijingyigou.base;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.view.ArrayView;

import java.util.List;

/**
 * 带适配器的RecycleView
 *
 */
public abstract class MyRecycleViewFragment<P extends MyListPresenter, A extends BaseQuickAdapter, M> extends ToolBarFragment<P>
        implements ArrayView<M> {
    @BindView(R.id.recycle_view)
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public A adapter;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        layoutManager = provideLayoutManager();
        // recyclerView is not looked up in this method, so the @BindView binding must have filled
        // it before initAllMembersView(view) runs.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = provideAdapter();
        recyclerView.setAdapter(adapter);

        RecyclerView.ItemDecoration decoration = provideItemDecoration();
        if (decoration != null)
            recyclerView.addItemDecoration(decoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    protected abstract A provideAdapter();

    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return null;
    }

    @Override
    public void loadData() {
        // Always requests page 1 with count 0 and a plain new Object as the condition; the paging
        // subclass overrides this method.
        presenter.getList(rootView, 1, 0, new Object());
    }

    @Override
    public void addNews(List<M> news, int total) {
        // Only appends: nothing is cleared and total is unused.
        adapter.addData(news);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

}
