/*
 * Holds the destination of a deep link, either a content item or a collection, each stored with
 * its own type value. The type fields, not the objects, drive isContent, isArticle and
 * isContentCollection, so a caller sets both an object and its matching type. The typed getters
 * cast the stored content without checking it. The whole link, nested objects included, can be
 * parcelled.
 */
package com.ixvaza.veinte_minutos.core;

import android.os.Parcel;
import android.os.Parcelable;

public class DeepLink implements Parcelable {

    private Content mContent;
    private ContentCollection mCollection;
    private ContentType mType;
    private ContentCollectionType mCollectionType;

    public DeepLink() {

    }

    public Content getContent() {
        return mContent;
    }

    /**
     * Unchecked cast, as in the three getters below: it throws ClassCastException if the stored
     * content is another subclass, so check getContentType first; a null content yields null.
     */
    public Article getContentAsArticle() {
        return (Article) getContent();
    }

    public Horoscope getContentAsHoroscope() {
        return (Horoscope) getContent();
    }

    public PhotoGallery getContentAsPhotoGallery() {
        return (PhotoGallery) getContent();
    }

    public Video getContentAsVideo() {
        return (Video) getContent();
    }

    public ContentCollection getContentCollection() {
        return mCollection;
    }

    public ContentCollectionType getContentCollectionType() {
        return mCollectionType;
    }

    public ContentType getContentType() {
        return mType;
    }

    /**
     * getTitle: Obtiene el título del contenido leido o de la colección visitada. Si no tiene ninguno ambos utiliza una cadena vacía.
     *
     * @return Título vigente del deeplink
     */
    public String getTitle() {
        // Content wins over the collection when both are set, and a present content whose title is
        // null yields null, not an empty string.
        String title;
        Content content = getContent();
        if (content != null) {
            title = content.getTitle();
        } else {
            ContentCollection collection = getContentCollection();
            title = collection != null ? collection.getTitle() : "";
        }
        return title;
    }

    public boolean isArticle() {
        return isContent() && getContentType() == ContentType.ARTICLE;
    }

    /**
     * Tests only the type field, so it can be true while getContent returns null.
     */
    public boolean isContent() {
        return mType != null;
    }

    public boolean isContentCollection() {
        return mCollectionType != null;
    }

    public void setContent(Content content) {
        this.mContent = content;
    }

    public void setContentCollection(ContentCollection collection) {
        this.mCollection = collection;
    }

    public void setContentCollectionType(ContentCollectionType collectionType) {
        this.mCollectionType = collectionType;
    }

    public void setContentType(ContentType type) {
        this.mType = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Content and collection are written with their concrete class names, so their subclasses
        // need CREATORs; the two enums travel as Serializable, and null stays null.
        dest.writeParcelable(this.mContent, flags);
        dest.writeParcelable(this.mCollection, flags);
        dest.writeSerializable(this.mType);
        dest.writeSerializable(this.mCollectionType);
    }

    /**
     * Reads the four values back in the order writeToParcel wrote them.
     */
    private DeepLink(Parcel in) {
        this.mContent = in.readParcelable(Content.class.getClassLoader());
        this.mCollection = in.readParcelable(ContentCollection.class.getClassLoader());
        this.mType = (ContentType) in.readSerializable();
        this.mCollectionType = (ContentCollectionType) in.readSerializable();
    }

    public static final Creator<DeepLink> CREATOR = new Creator<DeepLink>() {
        @Override
        public DeepLink createFromParcel(Parcel source) {
            return new DeepLink(source);
        }

        @Override
        public DeepLink[] newArray(int size) {
            return new DeepLink[size];
        }
    };
}
