/*
 * Fills ContentCollectionFragment's bound view fields from the inflated layout, wires the
 * sticky-ad close button to onCloseButtonClicked, and clears all of it on unbind.
 */
package com.ixvaza.veinte_minutos.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.view.DFPAdvertisingItemView;
import com.ixvaza.veinte_minutos.view.ProgressView;

import org.lucasr.twowayview.widget.TwoWayView;

public class ContentCollectionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ContentCollectionFragment target;

  private View closeStickyAdImageButtonHome;

  /**
   * Each lookup throws if the id is absent from the layout or the view has a different type, and
   * its message names the field or method that needed it.
   */
  @UiThread
  public ContentCollectionFragment_ViewBinding(ContentCollectionFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", ProgressView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", TwoWayView.class);
    target.mSwipeRefreshContent = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_content, "field 'mSwipeRefreshContent'", SwipeRefreshLayout.class);
    target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.ad_banner_sticky_home, "field 'stickyLayout'", DFPAdvertisingItemView.class);
    target.stickyContainer = Utils.findRequiredViewAsType(source, R.id.home_sticky_layout, "field 'stickyContainer'", RelativeLayout.class);
    closeStickyAdImageButtonHome = Utils.findRequiredView(source, R.id.closeStickyAdImageButtonHome, "method 'onCloseButtonClicked'");
    // The debouncing listener drops rapid repeat clicks, so the close handler runs once per tap.
    closeStickyAdImageButtonHome.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseButtonClicked();
      }
    });
  }

  /**
   * Works once only: target is cleared first, so a second call throws. Nulling the fields and the
   * click listener stops the fragment from holding views after its view is gone.
   */
  @Override
  public void unbind() {
    ContentCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressView = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshContent = null;
    target.stickyLayout = null;
    target.stickyContainer = null;

    closeStickyAdImageButtonHome.setOnClickListener(null);
    closeStickyAdImageButtonHome = null;

    super.unbind();
  }
}
