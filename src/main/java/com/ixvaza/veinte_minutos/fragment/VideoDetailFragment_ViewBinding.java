/*
 * Attaches a VideoDetailFragment's thumbnail, footer, title, description and scroll view by id
 * after the parent binding sets the shared detail fields, and unbind releases them before the
 * parent's.
 */
package com.ixvaza.veinte_minutos.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.melnykov.fab.ObservableScrollView;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.view.ThumbnailView;

public class VideoDetailFragment_ViewBinding extends ContentDetailFragment_ViewBinding {
	private VideoDetailFragment target;

	@UiThread
	public VideoDetailFragment_ViewBinding(VideoDetailFragment target, View source) {
		super(target, source);

		this.target = target;

		// Each lookup throws if its id is absent from the layout or holds a different view type,
		// so fragment_video_detail must provide all five.
		target.mThumbnailView = Utils.findRequiredViewAsType(source, R.id.video_detail_thumbnail_layout, "field 'mThumbnailView'", ThumbnailView.class);
		target.mFooter = Utils.findRequiredViewAsType(source, R.id.video_footer, "field 'mFooter'", TextView.class);
		target.mTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'mTitle'", TextView.class);
		target.mDescription = Utils.findRequiredViewAsType(source, R.id.video_description, "field 'mDescription'", TextView.class);
		target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mScrollView'", ObservableScrollView.class);
	}

	@Override
	public void unbind() {
		VideoDetailFragment target = this.target;
		// Reached on a repeated unbind, since target is nulled right after the first check.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mThumbnailView = null;
		target.mFooter = null;
		target.mTitle = null;
		target.mDescription = null;
		target.mScrollView = null;

		super.unbind();
	}
}
