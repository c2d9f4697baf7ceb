/*
 * Assigns CommentView's four bound fields from a source view by id and resets them to null on
 * unbind; after unbind, calls such as setAppTheme or getCommentBody on that CommentView would hit
 * null fields.
 */
package com.ixvaza.veinte_minutos.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class CommentView_ViewBinding implements Unbinder {
  private CommentView target;

  @UiThread
  public CommentView_ViewBinding(CommentView target) {
    this(target, target);
  }

  @UiThread
  public CommentView_ViewBinding(CommentView target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.comment_title_text, "field 'mTitle'", TextView.class);
    target.mCommentText = Utils.findRequiredViewAsType(source, R.id.comment_to_send, "field 'mCommentText'", EditText.class);
    // The separator_view id must resolve to a SeparatorView, since CommentView.setAppTheme calls
    // its setAppTheme.
    target.mSeparator = Utils.findRequiredViewAsType(source, R.id.separator_view, "field 'mSeparator'", SeparatorView.class);
    // mBackground is the view whose background setAppTheme recolors.
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mBackground'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCommentText = null;
    target.mSeparator = null;
    target.mBackground = null;
  }
}
