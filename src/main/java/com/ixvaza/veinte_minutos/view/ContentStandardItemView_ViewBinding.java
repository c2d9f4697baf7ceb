/*
 * Fills the five child-view fields of a ContentStandardItemView by id lookup and nulls them on
 * unbind, throwing if unbind runs a second time.
 */
package com.ixvaza.veinte_minutos.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class ContentStandardItemView_ViewBinding implements Unbinder {
  private ContentStandardItemView target;

  @UiThread
  public ContentStandardItemView_ViewBinding(ContentStandardItemView target) {
    // This form searches for the ids inside the target view itself.
    this(target, target);
  }

  @UiThread
  public ContentStandardItemView_ViewBinding(ContentStandardItemView target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent or its view
    // has another class.
    target.mThumbnailView = Utils.findRequiredViewAsType(source, R.id.thumbnail_view, "field 'mThumbnailView'", ThumbnailView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The timestamp field is bound to the view with id date.
    target.mTimestamp = Utils.findRequiredViewAsType(source, R.id.date, "field 'mTimestamp'", TextView.class);
    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'mCommentCount'", TextView.class);
    target.mSeparator = Utils.findRequiredViewAsType(source, R.id.separator_view, "field 'mSeparator'", SeparatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentStandardItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail with the exception above.
    this.target = null;

    target.mThumbnailView = null;
    target.mTitle = null;
    target.mTimestamp = null;
    target.mCommentCount = null;
    target.mSeparator = null;
  }
}
