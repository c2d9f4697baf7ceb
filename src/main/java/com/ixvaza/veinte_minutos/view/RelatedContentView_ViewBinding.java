/*
 * Connects RelatedContentView's title and row container fields to the views in its inflated
 * layout, and clears them again on unbind.
 */
package com.ixvaza.veinte_minutos.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class RelatedContentView_ViewBinding implements Unbinder {
  private RelatedContentView target;

  @UiThread
  public RelatedContentView_ViewBinding(RelatedContentView target) {
    // With one argument, the target view itself is searched for the child views.
    this(target, target);
  }

  @UiThread
  public RelatedContentView_ViewBinding(RelatedContentView target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.related_content_title, "field 'mTitle'", TextView.class);
    target.mRows = Utils.findRequiredViewAsType(source, R.id.rows, "field 'mRows'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedContentView target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRows = null;
  }
}
