/*
 * Binds GuigePopup's views for Butter Knife. Each annotated field is looked up by id under the
 * source view and cast to its declared type. The five clickable views (close, minus, plus, add to
 * cart, buy now) get a debouncing listener that forwards to the popup's onViewClicked. References
 * to those five are kept so that unbind can remove the listeners. Every lookup is required, so the
 * popup's layout must already be inflated, and unbind clears the fields and listeners once; a
 * second call throws.
 */
package com.ixvafen.huijingyigou.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.widget.CustomRoundAngleImageView;

public class GuigePopup_ViewBinding implements Unbinder {
  private GuigePopup target;

  /**
   * These five View fields hold the click targets only so unbind can detach their listeners; the
   * popup's own fields for them are nulled separately.
   */
  private View ivCloseView;

  private View tvJianView;

  private View tvJiaView;

  private View tvAddcartView;

  private View tvBuynowView;

  @UiThread
  public GuigePopup_ViewBinding(GuigePopup target) {
    // Convenience form that treats the popup as its own root view.
    this(target, target);
  }

  @UiThread
  public GuigePopup_ViewBinding(final GuigePopup target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step and throws if the id is absent or the
    // view has another type; fields with no click handling use this form.
    target.ivGoodImg = Utils.findRequiredViewAsType(source, R.id.iv_good_img, "field 'ivGoodImg'", CustomRoundAngleImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    // Click targets take the two-step path: find the view, cast it into the field, then remember
    // the view and attach a listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that follows too closely after one
    // it already delivered, and otherwise calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleViewGuige = Utils.findRequiredViewAsType(source, R.id.recycle_view_guige, "field 'recycleViewGuige'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_jian, "field 'tvJian' and method 'onViewClicked'");
    target.tvJian = Utils.castView(view, R.id.tv_jian, "field 'tvJian'", TextView.class);
    tvJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jia, "field 'tvJia' and method 'onViewClicked'");
    target.tvJia = Utils.castView(view, R.id.tv_jia, "field 'tvJia'", TextView.class);
    tvJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addcart, "field 'tvAddcart' and method 'onViewClicked'");
    target.tvAddcart = Utils.castView(view, R.id.tv_addcart, "field 'tvAddcart'", TextView.class);
    tvAddcartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buynow, "field 'tvBuynow' and method 'onViewClicked'");
    target.tvBuynow = Utils.castView(view, R.id.tv_buynow, "field 'tvBuynow'", TextView.class);
    tvBuynowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_good_price_old, "field 'tvGoodPriceOld'", TextView.class);
    target.recycleViewGuige2 = Utils.findRequiredViewAsType(source, R.id.recycle_view_guige2, "field 'recycleViewGuige2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuigePopup target = this.target;
    // Reading target into a local and nulling the field before clearing anything makes a second
    // unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodImg = null;
    target.tvGoodName = null;
    target.tvGoodPrice = null;
    target.ivClose = null;
    target.recycleViewGuige = null;
    target.tvJian = null;
    target.tvGoodNum = null;
    target.tvJia = null;
    target.tvAddcart = null;
    target.tvBuynow = null;
    target.tvGoodPriceOld = null;
    target.recycleViewGuige2 = null;

    // Removing the listeners drops the anonymous classes' references to the popup, so these views
    // no longer call into it.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvJianView.setOnClickListener(null);
    tvJianView = null;
    tvJiaView.setOnClickListener(null);
    tvJiaView = null;
    tvAddcartView.setOnClickListener(null);
    tvAddcartView = null;
    tvBuynowView.setOnClickListener(null);
    tvBuynowView = null;
  }
}
