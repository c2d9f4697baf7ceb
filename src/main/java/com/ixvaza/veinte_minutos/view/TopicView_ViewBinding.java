/*
 * Attaches TopicView's title field to the topic_title view found under a source view. The
 * constructor fails if that id is missing or is not a TextView. unbind nulls the field and clears
 * target, so it works only once per instance.
 */
package com.ixvaza.veinte_minutos.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class TopicView_ViewBinding implements Unbinder {
  private TopicView target;

  @UiThread
  public TopicView_ViewBinding(TopicView target) {
    this(target, target);
  }

  @UiThread
  public TopicView_ViewBinding(TopicView target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, a second unbind call throws at the check above.
    this.target = null;

    target.mTitle = null;
  }
}
