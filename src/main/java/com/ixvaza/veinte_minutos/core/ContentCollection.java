/*
 * Abstract ordered list of Content items, plus the collection's own id, permalink, title, colour,
 * navigation id, parent link, advertising and Xiti settings; each subclass names its
 * ContentCollectionType. Items are appended with add, read by index or as the whole list, and
 * findFirstItems picks a few items while leaving out one given content. writeToParcel and the
 * protected Parcel constructor share a positional format. The Xiti configuration and the
 * subscription flag are not part of it, so a restored collection has them null and false.
 */
package com.ixvaza.veinte_minutos.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public abstract class ContentCollection implements Parcelable {

    private String mId;
    private String mPermalink;
    private String mMethod;
    private String mTitle;
    private String mMainColor;
    private String mNavigationActiveId;
    /**
     * Starts as an empty list so that add and readList can use it at once; setContent may replace
     * it with null, and size then reports 0.
     */
    private List<Content> mContent = new ArrayList<>();
    private ContentCollection mParentCollection;
    private DFPAdvertising mDFPAdvertising;
    private XitiConfiguration mXiti;
    private boolean mSubscriptionTopic;

    public ContentCollection() {
    }

    public abstract ContentCollectionType getType();

    public void add(Content content) {
        mContent.add(content);
    }

    /**
     * Returns up to limit items, in list order, whose id differs from the id of content, so the
     * given item is left out. Example: ids [a, b, c, d] with limit 2 and content b give [a, c]; a
     * limit of 0 or less gives an empty list. Every item id and content itself must be non-null,
     * because equals is called on the item id and getId on content.
     */
    public List<Content> findFirstItems(int limit, Content content) {
        List<Content> items = new ArrayList<>();
        int count = 0;
        // Stops at the end of the list or as soon as limit items are taken, whichever comes first.
        for (int i = 0; i < size() && count < limit; i++) {
            Content currentContent = mContent.get(i);
            if (!currentContent.getId().equals(content.getId())) {
                items.add(currentContent);
                count++;
            }
        }
        return items;
    }

    public Content get(int position) {
        return mContent.get(position);
    }

    public List<Content> getContent() {
        return mContent;
    }

    public DFPAdvertising getDFPAdvertising() {
        return mDFPAdvertising;
    }

    public String getId() {
        return mId;
    }

    public String getMainColor() {
        return mMainColor;
    }

    public String getMethod() {
        return mMethod;
    }

    public String getNavigationActiveId() {
        return mNavigationActiveId;
    }

    public ContentCollection getParentCollection() {
        return mParentCollection;
    }

    public String getPermalink() {
        return mPermalink;
    }

    public String getTitle() {
        return mTitle;
    }

    public XitiConfiguration getXitiConfiguration() {
        return mXiti;
    }

    public boolean hasDFPAdvertising() {
        return mDFPAdvertising != null;
    }

    public boolean isSubscriptionTopic() {
        return mSubscriptionTopic;
    }

    /**
     * Keeps the given list itself, so later add calls write into the caller's list.
     */
    public void setContent(List<Content> content) {
        this.mContent = content;
    }

    public void setDFPAdvertising(DFPAdvertising mDFPAdvertising) {
        this.mDFPAdvertising = mDFPAdvertising;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setMainColor(String mainColor) {
        this.mMainColor = mainColor;
    }

    public void setMethod(String method) {
        this.mMethod = method;
    }

    public void setNavigationActiveId(String mNavigationActiveId) {
        this.mNavigationActiveId = mNavigationActiveId;
    }

    public void setParentCollection(ContentCollection mParentCollection) {
        this.mParentCollection = mParentCollection;
    }

    public void setPermalink(String permalink) {
        this.mPermalink = permalink;
    }

    public void setSubscriptionTopic(boolean subscriptionTopic) {
        this.mSubscriptionTopic = subscriptionTopic;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setXitiConfiguration(XitiConfiguration mXiti) {
        this.mXiti = mXiti;
    }

    /**
     * Null-safe count, which also makes findFirstItems return an empty list when the list was set
     * to null.
     */
    public int size() {
        return mContent != null ? mContent.size() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them back, so any change must be
     * made in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mPermalink);
        dest.writeString(this.mMethod);
        dest.writeString(this.mTitle);
        dest.writeString(this.mMainColor);
        dest.writeString(this.mNavigationActiveId);
        // Each item is written with its concrete class name, so every Content subclass in the list
        // needs a CREATOR to be read back.
        dest.writeList(this.mContent);
        dest.writeParcelable(this.mParentCollection, flags);
        dest.writeParcelable(this.mDFPAdvertising, flags);
    }

    /**
     * A subclass with extra fields must call this first, then read its fields in the order it
     * wrote them after super.writeToParcel.
     */
    protected ContentCollection(Parcel in) {
        this.mId = in.readString();
        this.mPermalink = in.readString();
        this.mMethod = in.readString();
        this.mTitle = in.readString();
        this.mMainColor = in.readString();
        this.mNavigationActiveId = in.readString();
        in.readList(this.mContent, Content.class.getClassLoader());
        this.mParentCollection = in.readParcelable(ContentCollection.class.getClassLoader());
        this.mDFPAdvertising = in.readParcelable(DFPAdvertising.class.getClassLoader());
    }
}
