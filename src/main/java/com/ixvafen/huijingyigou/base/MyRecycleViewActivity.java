/*
 * Base activity that attaches a subclass-supplied layout manager, adapter and optional item
 * decoration to a RecyclerView, then puts delivered list pages into the adapter through the
 * ArrayView callbacks. initAllMembersView runs the toolbar setup of the parent class first and
 * then calls the provide methods once each.
 */
package com.ixvafen.huijingyigou.base;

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
public abstract class MyRecycleViewActivity<P extends BasePresenter, A extends BaseQuickAdapter, M> extends ToolBarActivity<P>
        implements ArrayView<M> {
    @BindView(R.id.recycle_view)
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public A adapter;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The layout manager is created before the adapter. provideAdapter may therefore read
        // layoutManager, but provideLayoutManager must not read adapter.
        layoutManager = provideLayoutManager();
        // Assigning from findViewById here sets the field whether or not the annotation binding
        // ran before this method.
        recyclerView = findViewById(R.id.recycle_view);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = provideAdapter();
        recyclerView.setAdapter(adapter);

        // A null result means no decoration is added, which is the default.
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

    /**
     * Does nothing here; the paging subclass overrides it to request the next page.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void addNews(List<M> news, int total) {
        // Only appends: old rows are kept and total is ignored, so repeated calls keep growing the
        // list.
        adapter.addData(news);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

}
