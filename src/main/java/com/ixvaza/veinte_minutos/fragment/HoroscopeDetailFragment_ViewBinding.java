/*
 * Adds the signs container on top of the content detail bindings. The lookup is required, so a
 * layout without signs_layout fails at bind time. Unbind clears this field first and then lets the
 * parent clear the shared fields.
 */
package com.ixvaza.veinte_minutos.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class HoroscopeDetailFragment_ViewBinding extends ContentDetailFragment_ViewBinding {
  private HoroscopeDetailFragment target;

  @UiThread
  public HoroscopeDetailFragment_ViewBinding(HoroscopeDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mSignsLayout = Utils.findRequiredViewAsType(source, R.id.signs_layout, "field 'mSignsLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HoroscopeDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignsLayout = null;

    super.unbind();
  }
}
