/*
 * Runs every screen's setup inside onCreate and ties a presenter's view reference to the
 * activity's life: the view is attached after binding and detached in onDestroy before the
 * framework teardown. rootView gives subclasses the top of their own layout rather than the whole
 * window, and small helpers start screens by class.
 */
package com.ixvafen.huijingyigou.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout from provideContentViewId, binds the views, makes the
 * presenter (which may be null) and attaches it, then calls initAllMembersView.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    protected P presenter;
    /**
     * The content view inflated from provideContentViewId.
     */
    protected View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideContentViewId());
        ViewGroup content = findViewById(android.R.id.content);
        // setContentView puts the inflated layout as the only child of android.R.id.content, so
        // child 0 is its root. The decor view is used only if that container is missing or empty.
        rootView = content != null && content.getChildCount() > 0 ? content.getChildAt(0) : getWindow().getDecorView();
        ButterKnife.bind(this);
        presenter = createPresenter();
        if (presenter != null) {
            // Attached before initAllMembersView so setup code can already call into the presenter
            // with a live view.
            presenter.attachView(this);
        }
        initAllMembersView();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // Detached before super.onDestroy so later presenter callbacks see a null view instead
            // of a dead activity.
            presenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    /**
     * Text of the toolbar's right-hand button, or null for none.
     */
    protected abstract String provideButton();

    public abstract P createPresenter();

    protected abstract void initAllMembersView();

    public Context getContext() {
        return this;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void finishActivity() {
        finish();
    }
}
