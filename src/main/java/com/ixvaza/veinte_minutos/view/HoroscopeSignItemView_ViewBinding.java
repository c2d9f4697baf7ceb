/*
 * Fills the horoscope row's name, symbol and description fields from the inflated layout.
 * findRequiredViewAsType fails if any id is absent or bound to another view type. unbind clears
 * all three fields and works once; calling it again throws IllegalStateException.
 */
package com.ixvaza.veinte_minutos.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class HoroscopeSignItemView_ViewBinding implements Unbinder {
  private HoroscopeSignItemView target;

  @UiThread
  public HoroscopeSignItemView_ViewBinding(HoroscopeSignItemView target) {
    // With one argument, the row itself is the root searched for the ids.
    this(target, target);
  }

  @UiThread
  public HoroscopeSignItemView_ViewBinding(HoroscopeSignItemView target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.sign_name, "field 'mName'", TextView.class);
    target.mSymbol = Utils.findRequiredViewAsType(source, R.id.sign_symbol, "field 'mSymbol'", ImageView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.sign_description, "field 'mDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoroscopeSignItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mSymbol = null;
    target.mDescription = null;
  }
}
