/*
 * Binds the four views of a content detail screen from its root view into the fragment's fields,
 * after the base binding has run, and clears them again on unbind. Each lookup is optional, so a
 * field stays null when the layout has no view with that id, and a subclass layout may leave any
 * of them out.
 */
package com.ixvaza.veinte_minutos.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.view.ProgressView;

public class ContentDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ContentDetailFragment target;

  @UiThread
  public ContentDetailFragment_ViewBinding(ContentDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mSwipeRefreshContent = Utils.findOptionalViewAsType(source, R.id.swipe_refresh_content, "field 'mSwipeRefreshContent'", SwipeRefreshLayout.class);
    target.mBodyFrame = Utils.findOptionalViewAsType(source, R.id.body_webview_frame, "field 'mBodyFrame'", LinearLayout.class);
    target.mFABComment = Utils.findOptionalViewAsType(source, R.id.fab_comment, "field 'mFABComment'", FloatingActionButton.class);
    target.mProgressView = Utils.findOptionalViewAsType(source, R.id.progress_view, "field 'mProgressView'", ProgressView.class);
  }

  @Override
  public void unbind() {
    ContentDetailFragment target = this.target;
    // Unbinding twice throws. This class clears its own fields before the base class clears the
    // ones it owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshContent = null;
    target.mBodyFrame = null;
    target.mFABComment = null;
    target.mProgressView = null;

    super.unbind();
  }
}
