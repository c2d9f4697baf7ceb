/*
 * Binds the title, description, author and date fields of a PhotoGalleryHeaderItemView to children
 * with matching ids, and nulls them on unbind. The constructor must run after the target's layout
 * is in place, since each lookup is required. unbind clears the stored target first, so a second
 * call throws IllegalStateException instead of clearing again.
 */
package com.ixvaza.veinte_minutos.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class PhotoGalleryHeaderItemView_ViewBinding implements Unbinder {
  private PhotoGalleryHeaderItemView target;

  @UiThread
  public PhotoGalleryHeaderItemView_ViewBinding(PhotoGalleryHeaderItemView target) {
    // Searches the target's own child views.
    this(target, target);
  }

  @UiThread
  public PhotoGalleryHeaderItemView_ViewBinding(PhotoGalleryHeaderItemView target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.photogallery_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.photogallery_desc, "field 'mDescription'", TextView.class);
    target.mAuthor = Utils.findRequiredViewAsType(source, R.id.author, "field 'mAuthor'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.photogallery_date, "field 'mDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoGalleryHeaderItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDescription = null;
    target.mAuthor = null;
    target.mDate = null;
  }
}
