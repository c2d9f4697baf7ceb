/*
 * Tree node of the navigation menu: each item has a type, ids, title, permalink, method, optional
 * main colour and child items, and it is parcelled recursively through its children. The three
 * containsChild overloads look only at direct children, matching by id and item type, by
 * navigation id alone, or by id and the collection type of the item type.
 */
package com.ixvaza.veinte_minutos.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NavigationMenuItem implements Parcelable {
    private NavigationMenuItemType mType;

    private String mId;
    private String mNavigationId;
    private String mTitle;
    private String mPermalink;
    private String mMethod;
    private String mMainColor;
    private List<NavigationMenuItem> mChildren;

    /**
     * Matches a direct child whose id and type both equal the target's; deeper descendants are not
     * searched, and each child needs a non-null id since equals is called on it.
     */
    public boolean containsChild(NavigationMenuItem target){
        if(mChildren != null){
            for(NavigationMenuItem item : mChildren){
                if(item.getId().equals(target.getId()) && item.getType() == target.getType()){
                    return true;
                }
            }
        }
        return false;
    }

    public List<NavigationMenuItem> getChildren(){
        return mChildren;
    }

    public String getId(){
        return mId;
    }

    public String getMainColor(){
        return mMainColor;
    }

    public String getMethod(){
        return mMethod;
    }

    public String getNavigationId(){
        return mNavigationId;
    }

    public String getPermalink(){
        return mPermalink;
    }

    public String getTitle(){
        return mTitle;
    }

    public NavigationMenuItemType getType(){
        return mType;
    }

    /**
     * An empty string counts as no colour, the same as null.
     */
    public boolean hasMainColor(){
        return mMainColor != null && !mMainColor.equals("");
    }

    public void setChildren(List<NavigationMenuItem> children){
        mChildren = children;
    }

    public void setId(String id){
        mId = id;
    }

    public void setMainColor(String mainColor){
        mMainColor = mainColor;
    }

    public void setMethod(String method){
        mMethod = method;
    }

    public void setNavigationId(String navigationId){
        mNavigationId = navigationId;
    }

    public void setPermalink(String permalink){
        mPermalink = permalink;
    }

    public void setTitle(String title){
        mTitle = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // mType must be non-null here because its code is read directly; the code string, not the
        // enum, goes into the parcel.
        out.writeString(mType.getCode());
        out.writeString(mId);
        out.writeString(mNavigationId);
        out.writeString(mTitle);
        out.writeString(mPermalink);
        out.writeString(mMethod);
        out.writeString(mMainColor);
        // Children go in through writeList, so each child is parcelled by this same method,
        // recursively down the tree.
        out.writeList(mChildren);
    }

    public static final Parcelable.Creator<NavigationMenuItem> CREATOR = new Parcelable.Creator<NavigationMenuItem>() {
        public NavigationMenuItem createFromParcel(Parcel in) {
            return new NavigationMenuItem(in);
        }

        public NavigationMenuItem[] newArray(int size) {
            return new NavigationMenuItem[size];
        }
    };

    /**
     * Public construction fixes the type; every other field starts null until it is set.
     */
    public NavigationMenuItem(NavigationMenuItemType type){
        mType = type;
    }

    private NavigationMenuItem(Parcel in) {
        // Reads in writeToParcel's order; the type comes back through code lookup, which yields
        // null for an unknown code.
        mType = NavigationMenuItemType.from(in.readString());
        mId = in.readString();
        mNavigationId = in.readString();
        mTitle = in.readString();
        mPermalink = in.readString();
        mMethod = in.readString();
        mMainColor = in.readString();

        // Reading into a new list means mChildren is never null after unparcelling.
        mChildren = new ArrayList<NavigationMenuItem>();
        in.readList(mChildren, NavigationMenuItem.class.getClassLoader());
    }

    public boolean containsChild(String target){
        if(mChildren != null){
            for(NavigationMenuItem item : mChildren){
                // Compares by navigation id only, so each child needs a non-null navigation id.
                if(item.getNavigationId().equals(target)){
                    return true;
                }
            }
        }
        return false;
    }

    public boolean containsChild(String target, ContentCollectionType type){
        if(mChildren != null){
            for(NavigationMenuItem item : mChildren){
                // Matches the id together with the collection type mapped from the child's item
                // type; NAVIGATION children map to null, so a null type argument can match them.
                if(item.getId().equals(target) && item.getType().getCollectionType() == type){
                    return true;
                }
            }
        }
        return false;
    }

}
