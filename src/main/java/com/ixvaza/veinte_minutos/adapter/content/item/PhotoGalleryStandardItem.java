/*
 * Pairs up to two photo galleries in one standard row: the constructor sets the first and add sets
 * the second.
 */
package com.ixvaza.veinte_minutos.adapter.content.item;

import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.PhotoGallery;

public class PhotoGalleryStandardItem extends BaseContentItem<PhotoGallery> {

    /**
     * Null until add is called; a later add replaces it.
     */
    private PhotoGallery mSecond;

    public PhotoGalleryStandardItem(PhotoGallery content) {
        super(content);
    }

    public void add(PhotoGallery content) {
        mSecond = content;
    }

    public PhotoGallery getSecondPhotoGallery() { return mSecond; }

    @Override
    public ContentItemType getViewType() {
        return ContentItemType.STANDARD_PHOTOGALLERY;
    }

    /**
     * Checks the first gallery and then the second, marking only the first one whose non-null id
     * equals the target's id. For example, with ids A and B and target B, the second is marked and
     * true is returned. A null target returns false.
     */
    @Override
    public boolean markContentAsRead(Content contentToMark) {
        boolean marked = true;
        PhotoGallery first = getContent();
        if(contentToMark != null && first != null && first.getId()!=null && first.getId().equals(contentToMark.getId())) {
            first.setReaded(true);
        } else if(contentToMark != null && mSecond != null && mSecond.getId()!=null && mSecond.getId().equals(contentToMark.getId())) {
            mSecond.setReaded(true);
        } else {
            marked = false;
        }
        return marked;
    }
}
