/*
 * Binds the recycler_view TwoWayView of a PhotoGalleryDetailFragment after its parent binding sets
 * the shared detail views, and releases both again in unbind.
 */
package com.ixvaza.veinte_minutos.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

import org.lucasr.twowayview.widget.TwoWayView;

public class PhotoGalleryDetailFragment_ViewBinding extends ContentDetailFragment_ViewBinding {
	private PhotoGalleryDetailFragment target;

	@UiThread
	public PhotoGalleryDetailFragment_ViewBinding(PhotoGalleryDetailFragment target, View source) {
		super(target, source);

		this.target = target;

		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", TwoWayView.class);
	}

	@Override
	public void unbind() {
		PhotoGalleryDetailFragment target = this.target;
		// A second unbind stops at this throw, because target is cleared just below, before any
		// field is released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;

		super.unbind();
	}
}
