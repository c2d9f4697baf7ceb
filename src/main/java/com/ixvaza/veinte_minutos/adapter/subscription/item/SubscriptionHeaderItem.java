/*
 * A parcelable header item for the subscription list. It holds no data, so it writes nothing to a
 * parcel and reads nothing back.
 */
package com.ixvaza.veinte_minutos.adapter.subscription.item;

import android.os.Parcel;
import android.os.Parcelable;

public class SubscriptionHeaderItem extends BaseSubscriptionItem {
    public SubscriptionHeaderItem() {

    }

    @Override
    public SubscriptionItemType getItemType() {
        return SubscriptionItemType.HEADER;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written. The parcel constructor below must also read nothing, or the data that
     * follows in the parcel would be read out of step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Used only by CREATOR, to match the empty writeToParcel.
     */
    public SubscriptionHeaderItem(Parcel parcel) {

    }

    public static final Parcelable.Creator<SubscriptionHeaderItem> CREATOR = new Parcelable.Creator<SubscriptionHeaderItem>() {
        @Override
        public SubscriptionHeaderItem createFromParcel(Parcel source) {
            return new SubscriptionHeaderItem(source);
        }

        @Override
        public SubscriptionHeaderItem[] newArray(int size) {
            return new SubscriptionHeaderItem[size];
        }
    };
}
