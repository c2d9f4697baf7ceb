/*
 * Pairs up to two videos in one standard row: the constructor sets the first and add sets the
 * second, and VideoStandardViewHolder shows both side by side.
 */
package com.ixvaza.veinte_minutos.adapter.content.item;

import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.Video;

public class VideoStandardItem extends BaseContentItem<Video> {

    /**
     * Null until add is called; a later add overwrites it.
     */
    private Video mSecondVideo;

    public VideoStandardItem(Video content) {
        super(content);
    }

    public void add(Video content) {
        mSecondVideo = content;
    }

    public Video getSecondVideo() { return mSecondVideo; }

    @Override
    public ContentItemType getViewType() {
        return ContentItemType.STANDARD_VIDEO;
    }

    /**
     * Tries the first video and then the second, marking only the first one whose non-null id
     * equals the target's id. For example, with ids 7 and 9 and target 9, the second is marked. A
     * null target or no match returns false.
     */
    @Override
    public boolean markContentAsRead(Content videoToMark) {
        boolean marked = true;
        Video firstVideo = getContent();
        if(videoToMark != null && firstVideo != null && firstVideo.getId()!=null && firstVideo.getId().equals(videoToMark.getId())) {
            firstVideo.setReaded(true);
        } else if(videoToMark != null && mSecondVideo != null && mSecondVideo.getId()!=null && mSecondVideo.getId().equals(videoToMark.getId())) {
            mSecondVideo.setReaded(true);
        } else {
            marked = false;
        }
        return marked;
    }
}
