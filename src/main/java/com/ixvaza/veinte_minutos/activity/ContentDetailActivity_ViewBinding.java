/*
 * Fills ContentDetailActivity's pager and coachmark fields from its layout after the base
 * bindings, and nulls them again on unbind. A required id that is missing or has the wrong type
 * makes construction fail.
 */
package com.ixvaza.veinte_minutos.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.view.CoachmarkView;

public class ContentDetailActivity_ViewBinding extends BaseNavigationUpActivity_ViewBinding {
  private ContentDetailActivity target;

  @UiThread
  public ContentDetailActivity_ViewBinding(ContentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentDetailActivity_ViewBinding(ContentDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mPager'", ViewPager.class);
    target.mCoachmarkView = Utils.findRequiredViewAsType(source, R.id.coachmark_view, "field 'mCoachmarkView'", CoachmarkView.class);
  }

  @Override
  public void unbind() {
    ContentDetailActivity target = this.target;
    // Throws on a second unbind, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mCoachmarkView = null;

    super.unbind();
  }
}
