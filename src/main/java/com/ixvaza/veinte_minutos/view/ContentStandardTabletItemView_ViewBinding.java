/*
 * Binds the three StandardItemView slots of a ContentStandardTabletItemView by id and clears them
 * on unbind.
 */
package com.ixvaza.veinte_minutos.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class ContentStandardTabletItemView_ViewBinding implements Unbinder {
  private ContentStandardTabletItemView target;

  @UiThread
  public ContentStandardTabletItemView_ViewBinding(ContentStandardTabletItemView target) {
    // This form searches for the ids inside the target view itself.
    this(target, target);
  }

  @UiThread
  public ContentStandardTabletItemView_ViewBinding(ContentStandardTabletItemView target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing or its view
    // is not a StandardItemView.
    target.mFirst = Utils.findRequiredViewAsType(source, R.id.firstElement, "field 'mFirst'", StandardItemView.class);
    target.mSecond = Utils.findRequiredViewAsType(source, R.id.secondElement, "field 'mSecond'", StandardItemView.class);
    target.mThird = Utils.findRequiredViewAsType(source, R.id.thirdElement, "field 'mThird'", StandardItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentStandardTabletItemView target = this.target;
    // A second unbind throws because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirst = null;
    target.mSecond = null;
    target.mThird = null;
  }
}
