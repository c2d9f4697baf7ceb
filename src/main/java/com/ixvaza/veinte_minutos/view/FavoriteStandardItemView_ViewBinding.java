/*
 * Fills the favorite row's thumbnail, title and date fields from the inflated layout.
 * findRequiredViewAsType fails if any of the three ids is missing or has the wrong type. unbind
 * clears all three fields and can succeed only once; a later call throws IllegalStateException.
 */
package com.ixvaza.veinte_minutos.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class FavoriteStandardItemView_ViewBinding implements Unbinder {
  private FavoriteStandardItemView target;

  @UiThread
  public FavoriteStandardItemView_ViewBinding(FavoriteStandardItemView target) {
    // With one argument, the row itself is the root searched for the ids.
    this(target, target);
  }

  @UiThread
  public FavoriteStandardItemView_ViewBinding(FavoriteStandardItemView target, View source) {
    this.target = target;

    target.mThumbnailView = Utils.findRequiredViewAsType(source, R.id.thumbnail_view, "field 'mThumbnailView'", ThumbnailView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteStandardItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThumbnailView = null;
    target.mTitle = null;
    target.mDate = null;
  }
}
