/*
 * ButterKnife binding for AddressEditActivity. The constructor finds nine views in the root view
 * and stores each in the matching activity field. Five of them get debounced listeners that all
 * call onViewClicked with the clicked view, so the activity tells them apart by id: the two sex
 * buttons, the address field, the default toggle and the submit button. Those five views are also
 * kept here so unbind can detach their listeners. unbind works once; a second call throws.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  private View tvNanView;

  private View tvNvView;

  private View etAddressView;

  private View ivMorenView;

  private View tvTianjiaView;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // The window's decor view is the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a mismatched layout fails at bind time rather than later.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_nan, "field 'tvNan' and method 'onViewClicked'");
    target.tvNan = Utils.castView(view, R.id.tv_nan, "field 'tvNan'", TextView.class);
    tvNanView = view;
    // The listener passes the clicked view on, so the shared onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nv, "field 'tvNv' and method 'onViewClicked'");
    target.tvNv = Utils.castView(view, R.id.tv_nv, "field 'tvNv'", TextView.class);
    tvNvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etName, etTel and etMenpaihao get no listener; the activity reads them only when the form is
    // submitted.
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onViewClicked'");
    target.etAddress = Utils.castView(view, R.id.et_address, "field 'etAddress'", TextView.class);
    etAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMenpaihao = Utils.findRequiredViewAsType(source, R.id.et_menpaihao, "field 'etMenpaihao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_moren, "field 'ivMoren' and method 'onViewClicked'");
    target.ivMoren = Utils.castView(view, R.id.iv_moren, "field 'ivMoren'", ImageView.class);
    ivMorenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlMoren is bound as a field only; the default toggle reacts to taps on iv_moren, not on this
    // layout.
    target.rlMoren = Utils.findRequiredViewAsType(source, R.id.rl_moren, "field 'rlMoren'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tianjia, "field 'tvTianjia' and method 'onViewClicked'");
    target.tvTianjia = Utils.castView(view, R.id.tv_tianjia, "field 'tvTianjia'", TextView.class);
    tvTianjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditActivity target = this.target;
    // A second call fails here instead of writing to fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvNan = null;
    target.tvNv = null;
    target.etTel = null;
    target.etAddress = null;
    target.etMenpaihao = null;
    target.ivMoren = null;
    target.rlMoren = null;
    target.tvTianjia = null;

    // Each stored view loses its listener, so it no longer holds a path back to the activity.
    tvNanView.setOnClickListener(null);
    tvNanView = null;
    tvNvView.setOnClickListener(null);
    tvNvView = null;
    etAddressView.setOnClickListener(null);
    etAddressView = null;
    ivMorenView.setOnClickListener(null);
    ivMorenView = null;
    tvTianjiaView.setOnClickListener(null);
    tvTianjiaView = null;
  }
}
