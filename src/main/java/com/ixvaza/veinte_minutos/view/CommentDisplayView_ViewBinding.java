/*
 * Fills the five widget fields of a CommentDisplayView from a source view by id and clears them
 * again on unbind; CommentDisplayView.initialize() binds against its inflated layout and then uses
 * mText and mReplyButton straight away.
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

public class CommentDisplayView_ViewBinding implements Unbinder {
  private CommentDisplayView target;

  @UiThread
  public CommentDisplayView_ViewBinding(CommentDisplayView target) {
    this(target, target);
  }

  @UiThread
  public CommentDisplayView_ViewBinding(CommentDisplayView target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the source or the view found is not of the given
    // class, so a layout missing any of these five ids fails at bind time.
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    target.mDisplayName = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'mDisplayName'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
    target.mReplyButton = Utils.findRequiredViewAsType(source, R.id.reply_user_text, "field 'mReplyButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDisplayView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind throw.
    this.target = null;

    target.mDate = null;
    target.mText = null;
    target.mDisplayName = null;
    target.mAvatar = null;
    target.mReplyButton = null;
  }
}
