/*
 * A subscription list row that wraps one Topic. It can cross a parcel: writeToParcel writes the
 * Topic as a nested parcelable, and the private constructor reads it back through CREATOR.
 */
package com.ixvaza.veinte_minutos.adapter.subscription.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvaza.veinte_minutos.core.Comment;
import com.ixvaza.veinte_minutos.core.Topic;

public class SubscriptionRowItem extends BaseSubscriptionItem {
    @Override
    public SubscriptionItemType getItemType() {
        return SubscriptionItemType.SUBSCRIPTION_ROW;
    }

    private Topic mTopic;

    public Topic getTopic() { return mTopic; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Topic is the only value written. The reading constructor must read exactly one
        // parcelable to stay in step.
        dest.writeParcelable(mTopic, flags);
    }

    public SubscriptionRowItem(Topic topic) {
        mTopic = topic;
    }

    private SubscriptionRowItem(Parcel in) {
        // The class loader of Comment is used to resolve the Topic class while reading the nested
        // parcelable.
        mTopic = in.readParcelable(Comment.class.getClassLoader());
    }

    /**
     * Android finds this public static field by reflection to rebuild items from a parcel.
     */
    public static final Parcelable.Creator<SubscriptionRowItem> CREATOR = new Parcelable.Creator<SubscriptionRowItem>() {
        @Override
        public SubscriptionRowItem createFromParcel(Parcel in) {
            return new SubscriptionRowItem(in);
        }

        @Override
        public SubscriptionRowItem[] newArray(int size) {
            return new SubscriptionRowItem[size];
        }
    };
}
