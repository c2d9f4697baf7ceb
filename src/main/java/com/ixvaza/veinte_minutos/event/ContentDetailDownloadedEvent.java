/*
 * Returns the downloaded detail of one content. It can be matched by requester id, by id plus
 * type, or, for horoscopes, by id, type and date. The typed getters cast the same stored Content,
 * so a caller must already know which subtype was requested.
 */
package com.ixvaza.veinte_minutos.event;

import com.ixvaza.veinte_minutos.core.Article;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.ContentType;
import com.ixvaza.veinte_minutos.core.Horoscope;
import com.ixvaza.veinte_minutos.core.HoroscopeDate;
import com.ixvaza.veinte_minutos.core.Photo;
import com.ixvaza.veinte_minutos.core.PhotoGallery;
import com.ixvaza.veinte_minutos.core.Video;

public class ContentDetailDownloadedEvent extends BaseEvent {

    private Content mContent;
    private String mId;
    private ContentType mType;
    private String mRequesterId;
    /**
     * This is set only by the five-argument constructor. Otherwise it stays null.
     */
    private HoroscopeDate mDate;

    public ContentDetailDownloadedEvent(String requesterId, String id, ContentType type, Content content) {
        mContent = content;
        mId = id;
        mType = type;
        mRequesterId = requesterId;
    }

    public ContentDetailDownloadedEvent(String requesterId, String id, ContentType type, Content content, HoroscopeDate date) {
        this(requesterId, id, type, content);
        mDate = date;
    }

    /**
     * The cast throws ClassCastException if the content is another subtype. The same holds for
     * each typed getter below.
     */
    public Article getArticle() {
        return mContent != null ? (Article)mContent : null;
    }

    public Content getContent() {
        return mContent;
    }

    public Horoscope getHoroscope() {
        return mContent != null ? (Horoscope)mContent : null;
    }

    public Photo getPhoto() {
        return mContent != null ? (Photo)mContent : null;
    }

    public PhotoGallery getPhotoGallery() {
        return mContent != null ? (PhotoGallery)mContent : null;
    }

    public Video getVideo() {
        return mContent != null ? (Video)mContent : null;
    }

    /**
     * mId must not be null, because equals is called on it.
     */
    public boolean isForDetail(String id, ContentType type) {
        return mId.equals(id) && mType == type;
    }

    /**
     * Fails when the event was built with a null requester id.
     */
    public boolean isForDetail(String requesterId) {
        return mRequesterId.equals(requesterId);
    }

    /**
     * The date is compared with ==, so it must be the same instance. A null date argument matches
     * an event built with the four-argument constructor.
     */
    public boolean isForHoroscopeDetail(String id, ContentType type, HoroscopeDate date) {
        return mId.equals(id) && mType == type && mDate == date;
    }

    @Override
    public boolean isValid() {
        return mContent != null;
    }
}
