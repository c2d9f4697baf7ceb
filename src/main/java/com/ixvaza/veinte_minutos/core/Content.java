/*
 * Abstract model of one content item. It holds strings, flags, lists of related items, and links
 * to a parent collection, advertising and Xiti settings; each subclass names its own ContentType.
 * Values go in through the setters and come out through the getters, and the has* checks treat a
 * null list and an empty list the same way. writeToParcel and the protected Parcel constructor
 * share one positional format: the constructor reads each value back in exactly the order it was
 * written, so the two must always change together. Nested Content and ContentCollection values are
 * written as Parcelables, so each concrete subclass they hold needs its own CREATOR.
 */
package com.ixvaza.veinte_minutos.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public abstract class Content implements Parcelable, StandardItem {

    private String mId;
    private String mPermalink;
    private String mMethod;
    private String mTitle;
    private String mAuthor;
    private String mThumbnail;
    private String mText;
    private String mCommentableId;
    /**
     * Written as a Serializable enum, so a null layout comes back from a parcel as null.
     */
    private ContentLayout mLayout;
    private String mJson;
    private String mSectionColor;
    private String mNavigationActiveId;
    /**
     * Neither mFavorite nor mReaded is written by writeToParcel, so an instance rebuilt from a
     * parcel has both false until they are set again.
     */
    private boolean mFavorite;
    private boolean mReaded;
    /**
     * A single nested Content, parcelled together with its concrete class name; hasFeaturedItem is
     * true whenever it is non-null.
     */
    private Content mFeaturedItem;
    private long mPublicationTimestamp;
    private long mCommentCount;
    private boolean mCommentsOpen;
    private boolean mCommentsVisible;
    /**
     * These lists start empty and non-null, but the list setters accept any reference, including
     * null, which is why each has* list check tests for null before size.
     */
    private List<Photo> mPhotos = new ArrayList<>();
    private List<Topic> mRelatedTopics = new ArrayList<>();
    private List<Video> mRelatedVideos = new ArrayList<>();
    private List<PhotoGallery> mRelatedPhotoGalleries = new ArrayList<>();
    private List<Content> mFeaturedContent = new ArrayList<>();
    /**
     * The owning collection is written into the parcel in full, so parcelling a content also
     * parcels this parent.
     */
    private ContentCollection mParentCollection;
    private PhotoGalleriesSection mRelatedPhotoGalleriesSection;
    private DFPAdvertising mAdvertising;
    private XitiConfiguration mXitiConfiguration;
    /**
     * Like the favorite and read flags, the thumbnail width and height are left out of the parcel
     * and come back as 0.
     */
    private int mThumbWidth;
    private int mThumbHeight;

    /**
     * For building an instance field by field through the setters; every field except the lists
     * starts as null, false or 0.
     */
    public Content() {
    }

    /**
     * Each concrete subclass reports its own kind; DeepLink keeps a separately set ContentType
     * instead of calling this.
     */
    public abstract ContentType getContentType();

    public String getAuthor() {
        return mAuthor;
    }

    public long getCommentCount() {
        return mCommentCount;
    }

    public String getCommentableId() {
        return mCommentableId;
    }

    public DFPAdvertising getDFPAdvertising() {
        return mAdvertising;
    }

    public List<Content> getFeaturedContent() {
        return mFeaturedContent;
    }

    public Content getFeaturedItem() {
        return mFeaturedItem;
    }

    public String getId() {
        return mId;
    }

    public String getJson() {
        return mJson;
    }

    public ContentLayout getLayout() {
        return mLayout;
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

    public List<Photo> getPhotos() {
        return mPhotos;
    }

    public long getPublicationTimestamp() {
        return mPublicationTimestamp;
    }

    public List<PhotoGallery> getRelatedPhotoGalleries() {
        return mRelatedPhotoGalleries;
    }

    public PhotoGalleriesSection getRelatedPhotoGalleriesSection() {
        return mRelatedPhotoGalleriesSection;
    }

    public List<Topic> getRelatedTopics() {
        return mRelatedTopics;
    }

    public List<Video> getRelatedVideos() {
        return mRelatedVideos;
    }

    public String getSectionColor() {
        return mSectionColor;
    }

    public String getText() {
        return mText;
    }

    public int getThumbHeight() {
        return mThumbHeight;
    }

    public int getThumbWidth() {
        return mThumbWidth;
    }

    public String getThumbnail() {
        return mThumbnail;
    }

    public String getTitle() {
        return mTitle;
    }

    public XitiConfiguration getXitiConfiguration() {
        return mXitiConfiguration;
    }

    public boolean hasDFPAdvertising() {
        return mAdvertising != null;
    }

    /**
     * Null and an empty list both count as having no featured content; the same rule holds for the
     * photo, gallery, video and topic checks below.
     */
    public boolean hasFeaturedContent() {
        return mFeaturedContent != null && mFeaturedContent.size() > 0;
    }

    public boolean hasFeaturedItem() {
        return mFeaturedItem != null;
    }

    public boolean hasPhotos() {
        return mPhotos != null && mPhotos.size() > 0;
    }

    /**
     * Looks only at the plain gallery list; mRelatedPhotoGalleriesSection is set through its own
     * setter and may disagree with it.
     */
    public boolean hasRelatedPhotogalleries() {
        return mRelatedPhotoGalleries != null && mRelatedPhotoGalleries.size() > 0;
    }

    public boolean hasRelatedVideos() {
        return mRelatedVideos != null && mRelatedVideos.size() > 0;
    }

    public boolean hasTopics() {
        return mRelatedTopics != null && mRelatedTopics.size() > 0;
    }

    public boolean isCommentsOpen() {
        return mCommentsOpen;
    }

    public boolean isCommentsVisible() {
        return mCommentsVisible;
    }

    public boolean isFavorite() {
        return mFavorite;
    }

    public boolean isReaded() {
        return mReaded;
    }

    public void setAuthor(String author) {
        this.mAuthor = author;
    }

    public void setCommentCount(long commentCount) {
        this.mCommentCount = commentCount;
    }

    public void setCommentableId(String commentableId) {
        this.mCommentableId = commentableId;
    }

    public void setCommentsOpen(boolean commentsOpen) {
        this.mCommentsOpen = commentsOpen;
    }

    public void setCommentsVisible(boolean commentsVisible) {
        this.mCommentsVisible = commentsVisible;
    }

    public void setDFPAdvertising(DFPAdvertising advertising) {
        this.mAdvertising = advertising;
    }

    public void setFavorite(boolean favorite) {
        mFavorite = favorite;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getFeaturedContent; the other list setters behave the same.
     */
    public void setFeaturedContent(List<Content> featuredContent) {
        this.mFeaturedContent = featuredContent;
    }

    public void setFeaturedItem(Content mFeaturedItem) {
        this.mFeaturedItem = mFeaturedItem;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setJson(String json) {
        this.mJson = json;
    }

    public void setLayout(ContentLayout mLayout) {
        this.mLayout = mLayout;
    }

    public void setMethod(String method) {
        this.mMethod = method;
    }

    public void setNavigationActiveId(String navigationActiveId) {
        this.mNavigationActiveId = navigationActiveId;
    }

    public void setParentCollection(ContentCollection mParentCollection) {
        this.mParentCollection = mParentCollection;
    }

    public void setPermalink(String permalink) {
        this.mPermalink = permalink;
    }

    public void setPhotos(List<Photo> photos) {
        this.mPhotos = photos;
    }

    public void setPublicationTimestamp(long publicationTimestamp) {
        this.mPublicationTimestamp = publicationTimestamp;
    }

    public void setReaded(boolean readed) {
        mReaded = readed;
    }

    public void setRelatedPhotoGalleries(List<PhotoGallery> relatedPhotoGalleries) {
        this.mRelatedPhotoGalleries = relatedPhotoGalleries;
    }

    /**
     * Unlike the other list setters, this does not store the list: it stores the section that
     * PhotoGalleriesSection.newInstance builds from it. It leaves mRelatedPhotoGalleries
     * untouched.
     */
    public void setRelatedPhotoGalleriesSection(List<PhotoGallery> photoGalleries) {
        this.mRelatedPhotoGalleriesSection = PhotoGalleriesSection.newInstance(photoGalleries);
    }

    public void setRelatedTopics(List<Topic> relatedTopics) {
        this.mRelatedTopics = relatedTopics;
    }

    public void setRelatedVideos(List<Video> relatedVideos) {
        this.mRelatedVideos = relatedVideos;
    }

    public void setSectionColor(String sectionColor) {
        this.mSectionColor = sectionColor;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public void setThumbHeight(int thumbHeight) {
        this.mThumbHeight = thumbHeight;
    }

    public void setThumbWidth(int thumbWidth) {
        this.mThumbWidth = thumbWidth;
    }

    public void setThumbnail(String thumbnail) {
        this.mThumbnail = thumbnail;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setXitiConfiguration(XitiConfiguration mXitiConfiguration) {
        this.mXitiConfiguration = mXitiConfiguration;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor mirrors. Inserting, dropping
     * or moving one line here without the same change there shifts every later read onto the wrong
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mPermalink);
        dest.writeString(this.mMethod);
        dest.writeString(this.mTitle);
        dest.writeString(this.mAuthor);
        dest.writeString(this.mThumbnail);
        dest.writeString(this.mText);
        dest.writeString(this.mCommentableId);
        dest.writeSerializable(this.mLayout);
        dest.writeString(this.mJson);
        dest.writeString(this.mSectionColor);
        dest.writeString(this.mNavigationActiveId);
        dest.writeParcelable(this.mFeaturedItem, flags);
        dest.writeLong(this.mPublicationTimestamp);
        dest.writeLong(this.mCommentCount);
        // Each boolean travels as a single byte, 1 or 0.
        dest.writeByte(this.mCommentsOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mCommentsVisible ? (byte) 1 : (byte) 0);
        // writeList stores each element together with its type, so every Photo, Topic, Video,
        // PhotoGallery and Content in these lists must be something Parcel can write, such as a
        // Parcelable.
        dest.writeList(this.mPhotos);
        dest.writeList(this.mRelatedTopics);
        dest.writeList(this.mRelatedVideos);
        dest.writeList(this.mRelatedPhotoGalleries);
        dest.writeList(this.mFeaturedContent);
        dest.writeParcelable(this.mParentCollection, flags);
        dest.writeParcelable(this.mRelatedPhotoGalleriesSection, flags);
        dest.writeParcelable(this.mAdvertising, flags);
        dest.writeParcelable(this.mXitiConfiguration, flags);
    }

    /**
     * Rebuilds the base fields in write order. A subclass that adds fields has to call this first,
     * then read its own fields in the order it wrote them after super.writeToParcel.
     */
    protected Content(Parcel in) {
        this.mId = in.readString();
        this.mPermalink = in.readString();
        this.mMethod = in.readString();
        this.mTitle = in.readString();
        this.mAuthor = in.readString();
        this.mThumbnail = in.readString();
        this.mText = in.readString();
        this.mCommentableId = in.readString();
        this.mLayout = (ContentLayout) in.readSerializable();
        this.mJson = in.readString();
        this.mSectionColor = in.readString();
        this.mNavigationActiveId = in.readString();
        // The concrete subclass is found from the class name written ahead of the object, and its
        // CREATOR rebuilds it.
        this.mFeaturedItem = in.readParcelable(Content.class.getClassLoader());
        this.mPublicationTimestamp = in.readLong();
        this.mCommentCount = in.readLong();
        this.mCommentsOpen = in.readByte() != 0;
        this.mCommentsVisible = in.readByte() != 0;
        // readList appends into an existing list rather than replacing it, so these reads rely on
        // the field initializers having already created the empty lists.
        in.readList(this.mPhotos, ContentCollection.class.getClassLoader());
        in.readList(this.mRelatedTopics, ContentCollection.class.getClassLoader());
        in.readList(this.mRelatedVideos, ContentCollection.class.getClassLoader());
        in.readList(this.mRelatedPhotoGalleries, ContentCollection.class.getClassLoader());
        in.readList(this.mFeaturedContent, Content.class.getClassLoader());
        this.mParentCollection = in.readParcelable(ContentCollection.class.getClassLoader());
        this.mRelatedPhotoGalleriesSection = in.readParcelable(PhotoGalleriesSection.class.getClassLoader());
        this.mAdvertising = in.readParcelable(DFPAdvertising.class.getClassLoader());
        this.mXitiConfiguration = in.readParcelable(XitiConfiguration.class.getClassLoader());
    }
}
