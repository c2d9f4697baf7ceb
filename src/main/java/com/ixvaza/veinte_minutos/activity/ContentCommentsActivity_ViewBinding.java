/*
 * Fills ContentCommentsActivity's four view fields from its layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * fails when an id is missing or has the wrong type, naming the field.
 */
package com.ixvaza.veinte_minutos.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.view.ProgressView;

import org.lucasr.twowayview.widget.TwoWayView;

public class ContentCommentsActivity_ViewBinding extends BaseNavigationUpActivity_ViewBinding {
  private ContentCommentsActivity target;

  @UiThread
  public ContentCommentsActivity_ViewBinding(ContentCommentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentCommentsActivity_ViewBinding(ContentCommentsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mFABWriteComment = Utils.findRequiredViewAsType(source, R.id.fab_write_comment, "field 'mFABWriteComment'", FloatingActionButton.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgress'", ProgressView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", TwoWayView.class);
    target.mSwipeRefreshContent = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_content, "field 'mSwipeRefreshContent'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ContentCommentsActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared before the superclass releases its own bindings.
    target.mFABWriteComment = null;
    target.mProgress = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshContent = null;

    super.unbind();
  }
}
