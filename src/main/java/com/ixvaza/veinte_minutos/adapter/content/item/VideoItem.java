/*
 * Wraps one Video and reports the same FEATURED_VIDEO type as VideoFeaturedItem.
 */
package com.ixvaza.veinte_minutos.adapter.content.item;

import com.ixvaza.veinte_minutos.core.Video;

public class VideoItem extends BaseContentItem<Video> {

    public VideoItem(Video content) {
        super(content);
    }

    @Override
    public ContentItemType getViewType() {
        return ContentItemType.FEATURED_VIDEO;
    }
}
