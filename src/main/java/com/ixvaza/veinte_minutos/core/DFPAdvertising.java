/*
 * Holds an ad unit base path, a native suffix and a list of key/value targets, and derives ad unit
 * ids and a grouped targeting map from them. Unit ids come from the base path, either with a
 * position key appended or with its last path segment swapped for a video tag. The Parcel
 * constructor reads fields in the order writeToParcel writes them.
 */
package com.ixvaza.veinte_minutos.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DFPAdvertising implements Parcelable {

    private String mAdUnitBase;
    private String mNativeAdUnitSuffix;
    private List<DFPAdvertisingTarget> mTargets = new ArrayList<>();

    public void add(DFPAdvertisingTarget target) {
        mTargets.add(target);
    }

    public String getAdUnitBase() {
        return mAdUnitBase;
    }

    /**
     * Plain concatenation with no separator: base "/n/s/p" with RIGHT1 gives "/n/s/pright1", so
     * any separator has to be part of the base.
     */
    public String getAdUnitId(DFPAdvertisingPosition position) {
        return getAdUnitBase() + position.getKey();
    }

    public String getNativeAdUnitSuffix() {
        return mNativeAdUnitSuffix;
    }

    public String getPostRollAdUnit() {
        return getVideoAdUnit("/video_postroll");
    }

    public String getPreRollAdUnit() {
        return getVideoAdUnit("/video_preroll");
    }

    /**
     * Groups target values under their keys in list order, so repeated keys collect into one list:
     * (s, x), (t, y), (s, z) give {s: [x, z], t: [y]}. Each call builds a fresh HashMap with no
     * fixed key order, and a null target list yields an empty map.
     */
    public Map<String, List<String>> getTargetMap() {
        if (mTargets == null) {
            return new HashMap<>();
        }
        Map<String, List<String>> map = new HashMap<>();
        for (DFPAdvertisingTarget target : mTargets) {
            if (!map.containsKey(target.getKey())) {
                map.put(target.getKey(), new ArrayList<String>());
            }
            map.get(target.getKey()).add(target.getValue());
        }
        return map;
    }

    public List<DFPAdvertisingTarget> getTargets() {
        return mTargets;
    }

    /**
     * Drops the last path segment of the base and appends tag: base "/n/s/p" with "/video_preroll"
     * gives "/n/s/video_preroll". The base must be non-null and contain a slash, since lastIndexOf
     * otherwise returns -1 and substring then throws.
     */
    public String getVideoAdUnit(String tag) {
        String adUnitBase = getAdUnitBase();
        return adUnitBase.substring(0, adUnitBase.lastIndexOf("/")) + tag;
    }

    public void setAdUnitBase(String adUnitBase) {
        this.mAdUnitBase = adUnitBase;
    }

    public void setNativeAdUnitSuffix(String nativeAdUnitSuffix) {
        this.mNativeAdUnitSuffix = nativeAdUnitSuffix;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mAdUnitBase);
        dest.writeString(this.mNativeAdUnitSuffix);
        dest.writeList(this.mTargets);
    }

    public DFPAdvertising() {
    }

    /**
     * Fills the already created target list in place, in the same order the fields were written.
     */
    private DFPAdvertising(Parcel in) {
        this.mAdUnitBase = in.readString();
        this.mNativeAdUnitSuffix = in.readString();
        in.readList(this.mTargets, DFPAdvertisingTarget.class.getClassLoader());
    }

    public static final Parcelable.Creator<DFPAdvertising> CREATOR = new Parcelable.Creator<DFPAdvertising>() {
        @Override
        public DFPAdvertising createFromParcel(Parcel source) {
            return new DFPAdvertising(source);
        }

        @Override
        public DFPAdvertising[] newArray(int size) {
            return new DFPAdvertising[size];
        }
    };
}
