/*
 * Defines the menu item kinds, each with a code string used in parcels and the content collection
 * type it opens; NAVIGATION alone has no collection type.
 */
package com.ixvaza.veinte_minutos.core;

public enum NavigationMenuItemType {
    HOROSCOPE("horoscope", ContentCollectionType.HOROSCOPE_SECTION),
    MONOGRAPHIC("monographic", ContentCollectionType.MONOGRAPHIC),
    NAVIGATION("navigation", null),
    PHOTOGALLERY_SECTION("photogallery-section", ContentCollectionType.PHOTO_GALLERY_SECTION),
    SECTION("section", ContentCollectionType.SECTION),
    TOPIC("topic", ContentCollectionType.TOPIC),
    VIDEO_SECTION("video-section", ContentCollectionType.VIDEO_SECTION),
    VIDEO_LIST("videolist", ContentCollectionType.VIDEOLIST);

    private String mCode;
    private ContentCollectionType mCollectionType;

    NavigationMenuItemType(String code, ContentCollectionType collectionType){
        mCode = code;
        mCollectionType = collectionType;
    }

    /**
     * Returns the first constant whose collection type matches; an unmatched type falls back to
     * SECTION, while a null argument matches NAVIGATION.
     */
    public static NavigationMenuItemType from(ContentCollectionType collectionType) {
        for(NavigationMenuItemType n : NavigationMenuItemType.values()) {
            if(n.getCollectionType() == collectionType) {
                return n;
            }
        }
        return SECTION;
    }

    /**
     * String lookup returns null for an unknown code instead of a fallback, so
     * NavigationMenuItem's Parcel constructor can end up with a null type.
     */
    public static NavigationMenuItemType from(String code) {
        for(NavigationMenuItemType n : NavigationMenuItemType.values()) {
            if(n.getCode().equals(code)) {
                return n;
            }
        }
        return null;
    }

    public String getCode(){
        return mCode;
    }

    public ContentCollectionType getCollectionType() {
        return mCollectionType;
    }
}
