/*
 * Connects the eleven view fields of RelatedPhotogalleriesView to children of its inflated layout
 * by id and type, and sets all of them to null again in unbind. The one-argument constructor looks
 * for the children in the target view itself.
 */
package com.ixvaza.veinte_minutos.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class RelatedPhotogalleriesView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind; a null value afterwards marks the binding as cleared.
   */
  private RelatedPhotogalleriesView target;

  @UiThread
  public RelatedPhotogalleriesView_ViewBinding(RelatedPhotogalleriesView target) {
    // With one argument, the target view itself is searched for its children.
    this(target, target);
  }

  @UiThread
  public RelatedPhotogalleriesView_ViewBinding(RelatedPhotogalleriesView target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type; the quoted field name
    // is put into that error message.
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The element with this id must be a ThumbnailView for the lookup to pass.
    target.mThumbnail = Utils.findRequiredViewAsType(source, R.id.photogallery_thumbnail_view, "field 'mThumbnail'", ThumbnailView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.thumbnail_description, "field 'mDescription'", TextView.class);
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.widget_menu, "field 'mMenu'", LinearLayout.class);
    target.mRightArrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'mRightArrow'", ImageView.class);
    target.mLeftArrow = Utils.findRequiredViewAsType(source, R.id.left_arrow, "field 'mLeftArrow'", ImageView.class);
    target.mBookmark = Utils.findRequiredViewAsType(source, R.id.bookmark, "field 'mBookmark'", ImageView.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'mShare'", ImageView.class);
    target.mNumeration = Utils.findRequiredViewAsType(source, R.id.numeration, "field 'mNumeration'", TextView.class);
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'mBackground'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedPhotogalleriesView target = this.target;
    // Unbinding twice throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are cleared, the click listeners and refreshView would read null views,
    // so the view must not be used once it has been unbound.
    target.mCardView = null;
    target.mTitle = null;
    target.mThumbnail = null;
    target.mDescription = null;
    target.mMenu = null;
    target.mRightArrow = null;
    target.mLeftArrow = null;
    target.mBookmark = null;
    target.mShare = null;
    target.mNumeration = null;
    target.mBackground = null;
  }
}
