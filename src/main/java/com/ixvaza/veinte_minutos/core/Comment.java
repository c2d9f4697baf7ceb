/*
 * Data holder for one comment. It has ids linking it to its parent and thread ancestor, author and
 * body data, moderation fields, a vote list, and a list of child comments that makes each Comment
 * the root of a reply tree. CommentCollection sets the depth while flattening threads, and
 * getAllChildrenAsList flattens the child tree depth-first. The class is Parcelable: it writes
 * every field in a fixed order that the private Parcel constructor reads back in the same order,
 * children and votes included, so a whole subtree crosses a Parcel in one call.
 */
package com.ixvaza.veinte_minutos.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Comment implements Parcelable {

    private String mId;
    private String mAncestorId;
    private String mParentId;
    private String mAuthorId;
    private String mTitle;
    private String mBodyHtml;
    private String mOembedUrl;
    private String mModerator;
    private String mRating;
    private String mEvent;
    private String mType;
    private String mCreatedAt;
    private long mUpdatedAt;
    /**
     * Comments built with the no-arg constructor start with "bootstrap"; the Parcel constructor
     * overwrites it with whatever was written, which may be null.
     */
    private String mFrom = "bootstrap";
    private int mVisibilityCount;
    private int mHelpfulCount;

    private boolean mFeatured;
    /**
     * Nesting level for a flattened thread. CommentCollection assigns 0 to top-level comments and
     * the parent's depth plus one to replies, overwriting earlier values each time it flattens.
     */
    private int mDepth;
    private CommentAuthor mAuthor;
    private CommentContentType mContentType;
    private CommentReviewStatus mReviewStatus;

    private String mVisibility;
    /**
     * Both lists start empty, so addChild and the Parcel reads can append without a null check;
     * setVotes may later replace the votes list.
     */
    private List<CommentVote> mVotes = new ArrayList<>();
    private List<Comment> mChildren = new ArrayList<>();

    public void addChild(Comment child) {
        mChildren.add(child);
    }

    /**
     * Pre-order walk that leaves out this comment itself: each child is followed at once by all of
     * its descendants. For children A and B, where A has reply A1, the result is A, A1, B.
     */
    public List<Comment> getAllChildrenAsList() {
        List<Comment> comments = new ArrayList<>();
        List<Comment> children = mChildren;
        for(Comment c: children){
            comments.add(c);
            if(c.hasChildren())
                comments.addAll(c.getAllChildrenAsList());
        }
        return comments;
    }

    public String getAncestorId() {
        return mAncestorId;
    }

    public CommentAuthor getAuthor() {
        return mAuthor;
    }

    public String getAuthorId() {
        return mAuthorId;
    }

    public String getBodyHtml() {
        return mBodyHtml;
    }

    public List<Comment> getChildren() {
        return mChildren;
    }

    public CommentContentType getContentType() {
        return mContentType;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public int getDepth() {
        return mDepth;
    }

    public String getEvent() {
        return mEvent;
    }

    public String getFrom() {
        return mFrom;
    }

    public int getHelpfulCount() {
        return mHelpfulCount;
    }

    public String getId() {
        return mId;
    }

    public String getModerator() {
        return mModerator;
    }

    public String getOembedUrl() {
        return mOembedUrl;
    }

    public String getParentId() {
        return mParentId;
    }

    public String getRating() {
        return mRating;
    }

    public CommentReviewStatus getReviewStatus() {
        return mReviewStatus;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getType() {
        return mType;
    }

    public long getUpdatedAt() {
        return mUpdatedAt;
    }

    public String getVisibility() {
        return mVisibility;
    }

    public int getVisibilityCount() {
        return mVisibilityCount;
    }

    public List<CommentVote> getVotes() {
        return mVotes;
    }

    public boolean hasChildren() {
        return (mChildren != null && mChildren.size() > 0);
    }

    public boolean isFeatured() {
        return mFeatured;
    }

    public void setAncestorId(String ancestorId) {
        mAncestorId = ancestorId;
    }

    public void setAuthor(CommentAuthor author) {
        mAuthor = author;
    }

    public void setAuthorId(String authorId) {
        mAuthorId = authorId;
    }

    public void setBodyHtml(String bodyHtml) {
        mBodyHtml = bodyHtml;
    }

    public void setContentType(CommentContentType contentType) {
        mContentType = contentType;
    }

    public void setCreatedAt(String createdAt) {
        mCreatedAt = createdAt;
    }

    public void setDepth(int depth) {
        mDepth = depth;
    }
    public void setEvent(String event) {
        mEvent = event;
    }

    public void setFeatured(boolean featured) {
        mFeatured = featured;
    }

    public void setFrom(String from) {
        mFrom = from;
    }

    public void setHelpfulCount(int helpfulCount) {
        mHelpfulCount = helpfulCount;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setModerator(String moderator) {
        mModerator = moderator;
    }

    public void setOembedUrl(String oembedUrl) {
        mOembedUrl = oembedUrl;
    }

    public void setParentId(String parentId) {
        mParentId = parentId;
    }

    public void setRating(String rating) {
        mRating = rating;
    }

    public void setReviewStatus(CommentReviewStatus reviewStatus) {
        mReviewStatus = reviewStatus;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setType(String type) {
        mType = type;
    }

    public void setUpdatedAt(long updatedAt) {
        mUpdatedAt = updatedAt;
    }

    public void setVisibility(String visibility) {
        mVisibility = visibility;
    }

    public void setVisibilityCount(int visibilityCount) {
        mVisibilityCount = visibilityCount;
    }

    public void setVotes(List<CommentVote> votes) {
        mVotes = votes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format. The Parcel constructor reads the same 24 values in the
     * same sequence, so adding, removing or reordering a field must change both methods together,
     * or every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mAncestorId);
        dest.writeString(mParentId);
        dest.writeString(mAuthorId);
        dest.writeString(mTitle);
        dest.writeString(mBodyHtml);
        dest.writeString(mOembedUrl);
        dest.writeString(mModerator);
        dest.writeString(mRating);
        dest.writeString(mEvent);
        dest.writeString(mType);
        dest.writeString(mCreatedAt);
        dest.writeLong(mUpdatedAt);
        dest.writeString(mFrom);
        // writeList stores each child through writeValue, which records its class and calls this
        // same method, so the whole reply subtree is written recursively.
        dest.writeList(mChildren);
        dest.writeInt(mVisibilityCount);
        dest.writeInt(mHelpfulCount);
        dest.writeInt(mDepth);
        // The flag is stored as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (mFeatured ? 1 : 0));
        dest.writeList(mVotes);
        // Enums are Serializable, so the two status values go out through Java serialization and
        // come back through a cast; a null value round-trips as null.
        dest.writeSerializable(mContentType);
        dest.writeSerializable(mReviewStatus);
        dest.writeString(mVisibility);
        // writeValue records the author's type with the data, so a null author round-trips as
        // null.
        dest.writeValue(mAuthor);
    }

    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

    public Comment() {
    }

    /**
     * Field initialisers have already run, so mChildren and mVotes are empty lists that readList
     * appends into, and the "bootstrap" default is replaced by the stored value.
     */
    private Comment(Parcel in) {
        this();
        mId = in.readString();
        mAncestorId = in.readString();
        mParentId = in.readString();
        mAuthorId = in.readString();
        mTitle = in.readString();
        mBodyHtml = in.readString();
        mOembedUrl = in.readString();
        mModerator = in.readString();
        mRating = in.readString();
        mEvent = in.readString();
        mType = in.readString();
        mCreatedAt = in.readString();
        mUpdatedAt = in.readLong();
        mFrom = in.readString();
        // The class loader lets Parcel find Comment's CREATOR for each nested child, rebuilding
        // the subtree recursively.
        in.readList(mChildren, Comment.class.getClassLoader());
        mVisibilityCount = in.readInt();
        mHelpfulCount = in.readInt();
        mDepth = in.readInt();
        mFeatured = in.readByte() != 0;
        in.readList(mVotes, CommentVote.class.getClassLoader());
        mContentType = (CommentContentType) in.readSerializable();
        mReviewStatus = (CommentReviewStatus) in.readSerializable();
        mVisibility = in.readString();
        mAuthor = (CommentAuthor) in.readValue(CommentAuthor.class.getClassLoader());
    }
}
