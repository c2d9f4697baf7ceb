/*
 * A ContentCollection that reports its type as TOPIC.
 */
package com.ixvaza.veinte_minutos.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Adds no fields; parcelling is ContentCollection's and only the reported type differs.
 */
public class Topic extends ContentCollection implements Parcelable {

    public ContentCollectionType getType() {
        return ContentCollectionType.TOPIC;
    }

    /**
     * The parcel creator goes through ContentCollection's Parcel constructor, so a parcelled Topic
     * comes back as a Topic and still reports TOPIC.
     */
    public static final Parcelable.Creator<Topic> CREATOR = new Parcelable.Creator<Topic>() {
        public Topic createFromParcel(Parcel in) {
            return new Topic(in);
        }

        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };

    private Topic(Parcel in) {
        super(in);
    }

    public Topic() {
        super();
    }
}
