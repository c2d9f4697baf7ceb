/*
 * A plain holder for a user's id, names, avatar url and two tokens, filled one field at a time
 * through setters. Nothing here checks or derives any value, so a partly filled user can exist and
 * a reader must handle null in any field.
 */
package com.ixvaza.veinte_minutos.core;

/**
 * The logged-in user, as the user endpoints return it and the preferences store it. Every field
 * stays null until it is set.
 */
public class User {

    private String mId;
    /**
     * The full name is kept apart from the first and last names; nothing here builds it from them,
     * so the two can disagree.
     */
    private String mName;
    private String mFirstName;
    private String mLastName;
    private String mAvatarUrl;
    /**
     * Each token has its own setter, which leaves the other token unchanged, so one can be set
     * while the other is still null.
     */
    private String mSessionToken;
    private String mCommentsToken;

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public String getCommentsToken() {
        return mCommentsToken;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getId() {
        return mId;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getName() {
        return mName;
    }

    public String getSessionToken() {
        return mSessionToken;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.mAvatarUrl = avatarUrl;
    }

    public void setCommentsToken(String commentsToken) {
        this.mCommentsToken = commentsToken;
    }

    public void setFirstName(String firstName) {
        this.mFirstName = firstName;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setLastName(String lastName) {
        this.mLastName = lastName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setSessionToken(String sessionToken) {
        this.mSessionToken = sessionToken;
    }
}
