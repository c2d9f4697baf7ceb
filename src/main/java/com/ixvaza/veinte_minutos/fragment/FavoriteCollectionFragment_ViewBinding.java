/*
 * Binds five views of the favorites layout into the fragment after the base binding, and nulls
 * them on unbind before the base class clears its own fields. Every lookup is required, so a
 * layout missing any of these ids fails at bind time with an exception that names the field,
 * instead of leaving a null.
 */
package com.ixvaza.veinte_minutos.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.view.CoachmarkView;

public class FavoriteCollectionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FavoriteCollectionFragment target;

  @UiThread
  public FavoriteCollectionFragment_ViewBinding(FavoriteCollectionFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mCoachmarkView = Utils.findRequiredViewAsType(source, R.id.coachmark_view, "field 'mCoachmarkView'", CoachmarkView.class);
    // Bound as a plain View without a type check, because the fragment only sets its visibility
    // and background color.
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.emptyIv, "field 'mEmptyIcon'", ImageView.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_content_tv, "field 'mEmptyText'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoriteCollectionFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCoachmarkView = null;
    target.mEmptyView = null;
    target.mEmptyIcon = null;
    target.mEmptyText = null;

    super.unbind();
  }
}
