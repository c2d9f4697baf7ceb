/*
 * Content subtype for videos carrying an on-demand video string and a streaming video string,
 * parcelled after the base Content fields.
 */
package com.ixvaza.veinte_minutos.core;

import android.os.Parcel;
import android.os.Parcelable;

public class Video extends Content implements Parcelable {
    private String mOnDemandVideo;
    private String mStreamingVideo;

    public ContentType getContentType() {
        return ContentType.VIDEO;
    }

    public String getOnDemandVideo() {
        return mOnDemandVideo;
    }

    public String getStreamingVideo() {
        return mStreamingVideo;
    }

    public void setOnDemandVideo(String onDemandVideo) {
        mOnDemandVideo = onDemandVideo;
    }

    public void setStreamingVideo(String streamingVideo) {
        mStreamingVideo = streamingVideo;
    }

    /**
     * Base fields come first, then on-demand before streaming; the Parcel constructor reads in
     * exactly this order, so reordering either side swaps the two values.
     */
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(mOnDemandVideo);
        out.writeString(mStreamingVideo);
    }

    public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    private Video(Parcel in) {
        super(in);
        mOnDemandVideo = in.readString();
        mStreamingVideo = in.readString();
    }

    /**
     * Both video strings stay null until they are set.
     */
    public Video() {
        super();
    }
}
