/*
 * Binds RelatedPhotosView's fields to its inflated children in the ButterKnife way: the
 * constructor looks up each id in the source view and assigns the result to the target's
 * package-visible field. unbind clears those fields, and it can run only once per binder. The
 * one-argument constructor uses the target as its own source.
 */
package com.ixvaza.veinte_minutos.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class RelatedPhotosView_ViewBinding implements Unbinder {
  private RelatedPhotosView target;

  @UiThread
  public RelatedPhotosView_ViewBinding(RelatedPhotosView target) {
    this(target, target);
  }

  @UiThread
  public RelatedPhotosView_ViewBinding(RelatedPhotosView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mThumbnail = Utils.findRequiredViewAsType(source, R.id.photogallery_thumbnail_view, "field 'mThumbnail'", ThumbnailView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.thumbnail_description, "field 'mDescription'", TextView.class);
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.widget_menu, "field 'mMenu'", RelativeLayout.class);
    target.mRightArrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'mRightArrow'", ImageView.class);
    target.mLeftArrow = Utils.findRequiredViewAsType(source, R.id.left_arrow, "field 'mLeftArrow'", ImageView.class);
    target.mNumeration = Utils.findRequiredViewAsType(source, R.id.numeration, "field 'mNumeration'", TextView.class);
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'mBackground'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedPhotosView target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the target no longer holds any of
    // those child views.
    target.mCardView = null;
    target.mTitle = null;
    target.mThumbnail = null;
    target.mDescription = null;
    target.mMenu = null;
    target.mRightArrow = null;
    target.mLeftArrow = null;
    target.mNumeration = null;
    target.mBackground = null;
  }
}
