/*
 * Binds a VideoStandardItem, which holds up to two videos, to a VideoStandardItemView. Each video
 * is passed with half the available width and the holder's detail-opener id, and the theme is
 * forwarded straight to the view.
 */
package com.ixvaza.veinte_minutos.adapter.content.holder;

import android.util.Log;

import com.ixvaza.veinte_minutos.adapter.content.item.VideoStandardItem;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.Video;
import com.ixvaza.veinte_minutos.view.VideoStandardItemView;

public class VideoStandardViewHolder extends ContentViewHolder<VideoStandardItem> {
    private static final String TAG = "VideoStandardVideHolder";

    private VideoStandardItemView mItemView;
    private int mAvailableWidth;

    public VideoStandardViewHolder(VideoStandardItemView itemView, int availableWidth, String fragmentName) {
        super(itemView, fragmentName);

        mItemView = itemView;
        // Each of the two videos gets half the width; for example 1080 becomes 540, and an odd
        // 1081 also becomes 540 by integer division.
        mAvailableWidth = availableWidth/2;
    }

    @Override
    public void setAppTheme(AppTheme appTheme) {
        mItemView.setAppTheme(appTheme);
    }

    @Override
    public void decorate(VideoStandardItem videoStandardItem) {

        Log.d(TAG,"decorate. first video != nulll " + (videoStandardItem.getContent() != null) + " second video != null: " + (videoStandardItem.getSecondVideo() != null));

        Video firstVideo = videoStandardItem.getContent();
        mItemView.setFirstVideo(firstVideo,mAvailableWidth, getDetailOpenerId());

        Video secondVideo = videoStandardItem.getSecondVideo();
        // The second video is null unless add was called on the item, and it is passed on as is.
        mItemView.setSecondVideo(secondVideo, mAvailableWidth, getDetailOpenerId());
    }
}
