/*
 * Extends the base list binding with the search box and search button of LabelGoodActivity. The
 * base constructor runs first and binds the list views. This class then binds its own fields and
 * sends button clicks to the activity's no-argument handler. In unbind, this class releases its
 * own fields and listener before calling the base unbind.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.MyRecycleViewActivity_ViewBinding;

/**
 * Adds the search box and its button to the base list binding.
 */
public class LabelGoodActivity_ViewBinding extends MyRecycleViewActivity_ViewBinding {
  /**
   * A separate copy of the target, kept as the subtype; the base binding keeps its own.
   */
  private LabelGoodActivity target;

  private View tvSearchView;

  public LabelGoodActivity_ViewBinding(LabelGoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LabelGoodActivity_ViewBinding(final LabelGoodActivity target, View source) {
    // The base class binds the shared list views before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    target.etSearchkey = Utils.findRequiredViewAsType(source, R.id.et_searchkey, "field 'etSearchkey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // Debounced, so rapid taps on the search button are filtered out.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * This class's check runs first, so a second call throws before the base unbind is reached.
   */
  @Override
  public void unbind() {
    LabelGoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchkey = null;
    target.tvSearch = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;

    // Called last so the base releases its views after this class has released its own.
    super.unbind();
  }
}
