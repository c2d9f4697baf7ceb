/*
 * Article kind of Content that adds intro text and thumbnail footer text, and carries both through
 * a Parcel after the Content fields.
 */
package com.ixvaza.veinte_minutos.core;

import android.os.Parcel;
import android.os.Parcelable;

public class Article extends Content implements Parcelable {

    /**
     * Fixed ARTICLE tag, which CommentsManager passes to the comment repository.
     */
    @Override
    public ContentType getContentType() {
        return ContentType.ARTICLE;
    }

    private String mIntroText;
    private String mThumbFooter;

    public String getIntroText() {
        return mIntroText;
    }

    public void setIntroText(String mIntroText) {
        this.mIntroText = mIntroText;
    }

    public void setThumbnailFooterText(String thumbnailFooterText) {
        this.mThumbFooter = thumbnailFooterText;
    }

    /**
     * Superclass fields are written first and the two strings follow; the private Parcel
     * constructor must read them in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(mIntroText);
        out.writeString(mThumbFooter);
    }

    /**
     * Lets Parcel.readParcelable rebuild Article instances through the private Parcel constructor.
     */
    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel in) {
            return new Article(in);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };

    public Article() {
    }

    private Article(Parcel in) {
        super(in);
        mIntroText = in.readString();
        mThumbFooter = in.readString();
    }
}
