/*
 * Wraps one Video as a featured row, with id-based read marking from BaseContentItem.
 */
package com.ixvaza.veinte_minutos.adapter.content.item;

import com.ixvaza.veinte_minutos.core.Video;

public class VideoFeaturedItem extends BaseContentItem<Video> {

    public VideoFeaturedItem(Video content) {
        super(content);
    }

    @Override
    public ContentItemType getViewType() {
        return ContentItemType.FEATURED_VIDEO;
    }
}
