/*
 * Connects ProgressView's progress bar and message fields to the views in its inflated layout, and
 * clears them again on unbind.
 */
package com.ixvaza.veinte_minutos.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.ixvaza.veinte_minutos.R;

public class ProgressView_ViewBinding implements Unbinder {
  private ProgressView target;

  @UiThread
  public ProgressView_ViewBinding(ProgressView target) {
    // With one argument, the target view itself is searched for the child views.
    this(target, target);
  }

  @UiThread
  public ProgressView_ViewBinding(ProgressView target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", CircularProgressView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressView target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mMessage = null;
  }
}
