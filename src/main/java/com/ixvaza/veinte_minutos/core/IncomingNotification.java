/*
 * Plain holder for an incoming notification, with its title, link, large image URL, group and
 * optional content and collection types, all filled through setters.
 */
package com.ixvaza.veinte_minutos.core;

public class IncomingNotification {

    private String mBigImgUrl;
    private IncomingNotificationGroup mGroup;
    private String mTitle;
    private String mUrl;

    private ContentCollectionType mCollectionType;
    private ContentType mContentType;

    public String getBigImgUrl(){
        return mBigImgUrl;
    }

    public IncomingNotificationGroup getGroup(){
        return mGroup;
    }

    public String getTitle(){
        return mTitle;
    }

    public String getUrl(){
        return mUrl;
    }

    /**
     * A notification counts as content only after setContentType has been given a non-null type;
     * until then this stays false.
     */
    public boolean isContent(){
        return mContentType != null;
    }

    public void setBigImgUrl(String bigImgUrl){
        mBigImgUrl = bigImgUrl;
    }

    public void setCollectionType(ContentCollectionType collectionType){
        mCollectionType = collectionType;
    }

    public void setContentType(ContentType contentType){
        mContentType = contentType;
    }

    public void setGroup(IncomingNotificationGroup group){
        mGroup = group;
    }

    public void setTitle(String title){
        mTitle = title;
    }

    public void setUrl(String url){
        mUrl = url;
    }
}
