/*
 * Keeps one presenter for the fragment's whole life: it is created on the first onCreateView,
 * re-attached on each later one, and detached only in onDestroy. Between a destroyed view and a
 * new one, it therefore still points at the fragment.
 */
package com.ixvafen.huijingyigou.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of every page: inflates provideContentViewId into rootView, binds the views, makes and
 * attaches the presenter (which may be null), then calls initAllMembersView(rootView). A rebuilt
 * view goes through the same steps again with the same presenter.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    protected P presenter;
    protected View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(provideContentViewId(), container, false);
        // Binding must follow inflation so the bound fields point at this view, not a previous
        // one.
        ButterKnife.bind(this, rootView);
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (presenter != null) {
            presenter.attachView(this);
        }
        initAllMembersView(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    public abstract P createPresenter();

    protected abstract void initAllMembersView(View view);

    public void startActivity(Class<?> cls) {
        // Uses the hosting activity as the context; getActivity is null while the fragment is
        // detached.
        startActivity(new Intent(getActivity(), cls));
    }
}
