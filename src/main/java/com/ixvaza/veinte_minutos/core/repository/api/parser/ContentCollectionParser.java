/*
 * Builds the content collections from JSON: sections, topics, monographics, video lists, video
 * sections and photo gallery sections. It also builds the photo, topic, video and gallery lists
 * attached to an article. parseContentCollection picks a builder from "contentType" and falls back
 * to a plain section. The collection builders read id, permalink, method, colour and navigation
 * id. Most of them also parse their parent through parse recursively. All of them hand their
 * content array to ContentParser and attach xiti and DFP blocks when present. A JSONException on a
 * required field makes a collection builder log it and return null. The list builders drop items
 * whose parser returned null, but return null for the whole list if any element is not a JSON
 * object.
 */
package com.ixvaza.veinte_minutos.core.repository.api.parser;

import android.util.Log;

import androidx.annotation.Nullable;

import com.ixvaza.veinte_minutos.core.ContentCollection;
import com.ixvaza.veinte_minutos.core.ContentCollectionType;
import com.ixvaza.veinte_minutos.core.DFPAdvertising;
import com.ixvaza.veinte_minutos.core.DFPAdvertisingTarget;
import com.ixvaza.veinte_minutos.core.Monographic;
import com.ixvaza.veinte_minutos.core.Photo;
import com.ixvaza.veinte_minutos.core.PhotoGalleriesSection;
import com.ixvaza.veinte_minutos.core.PhotoGallery;
import com.ixvaza.veinte_minutos.core.Section;
import com.ixvaza.veinte_minutos.core.Topic;
import com.ixvaza.veinte_minutos.core.Video;
import com.ixvaza.veinte_minutos.core.VideoList;
import com.ixvaza.veinte_minutos.core.VideoSection;
import com.ixvaza.veinte_minutos.core.XitiConfiguration;
import com.ixvaza.veinte_minutos.core.repository.api.ApiResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentCollectionParser {

    private static final String TAG = "ContentCollectionParser";


    /**
     * Parse the section
     *
     * @param json to parse
     * @return section representation
     */
    public static Section parse(JSONObject json) {

        // A null argument ends the parent recursion when an object has no "section" member.
        if (json == null) return null;

        //TODO: Better compose a recursive deserializer

        Section section = new Section();
        try {
            // Accepts a numeric or string id, since both are converted with toString.
            section.setId(json.get("id").toString());
            section.setMethod(json.getString("method"));
            section.setPermalink(json.getString("permalink"));
            section.setMainColor(json.optString("mainColor"));
            section.setTitle(json.getString("title"));
            // Parents are always parsed as plain Sections, whatever their contentType. A parent
            // that fails to parse comes back as null and is stored as such, without failing this
            // section.
            section.setParentCollection(parse(json.optJSONObject("section")));
            section.setNavigationActiveId(json.optString("navigationActiveId"));


            if (json.has("xiti")) {
                section.setXitiConfiguration(parseXitiConfiguration(json.getJSONObject("xiti")));
            }

            if (json.has("dfp")) {
                section.setDFPAdvertising(parseDFPAdvertising(json.getJSONObject("dfp")));
            }

            // An item that fails inside ContentParser is only skipped there, but an "items" value
            // that is not an array throws here and fails the whole section.
            if (json.has("items")) {
                section.setContent(ContentParser.parse(json.getJSONArray("items")));
            }

        } catch (JSONException exc) {
            Log.e(TAG, "Error while parsing section", exc);
            return null;
        }
        return section;
    }

    public static ContentCollection parseContentCollection(@Nullable JSONObject json) {
        if (json == null) return null;

        final String rawType = json.optString("contentType");
        // A null type is logged and then, like any type the switch does not list, falls through to
        // the plain section parser below.
        final ContentCollectionType type = ContentCollectionType.from(rawType);
        if (type != null) {
            switch (type) {
                case TOPIC:
                    return parseTopic(json);
                case PHOTO_GALLERY_SECTION:
                    return parsePhotoGalleriesSection(json);
                case VIDEO_SECTION:
                    return parseVideoSection(json);
                case VIDEOLIST:
                    return parseVideoList(json);
                case MONOGRAPHIC:
                    return parseMonographic(json);
                default:
                    break;
            }
        } else {
            Log.w(TAG, "Null type received while parsing deep link");
        }

        // any other collection is parsed as a plain section
        return parse(json);
    }


    /**
     * Parse the DFPAdvertising section
     *
     * @param json to parse
     * @return DFPAdvertising representation
     */
    public static DFPAdvertising parseDFPAdvertising(JSONObject json) {

        // Reads every field with opt*, so missing keys give empty strings instead of an exception;
        // callers therefore never lose a collection because of this block.
        DFPAdvertising dfp = new DFPAdvertising();
        dfp.setAdUnitBase(json.optString("adUnitBase"));
        if (json.has("targeting")) {
            JSONArray targets = json.optJSONArray("targeting");
            // The null check covers a "targeting" member that exists but is not an array; in that
            // case no targets are added.
            for (int i = 0; targets != null && i < targets.length(); i++) {
                JSONObject targetObject = targets.optJSONObject(i);
                DFPAdvertisingTarget target = new DFPAdvertisingTarget();
                target.setKey(targetObject.optString("key"));
                target.setValue(targetObject.optString("value"));
                dfp.add(target);
            }
        }

        dfp.setNativeAdUnitSuffix(json.optString("nativeAdUnit"));
        return dfp;
    }

    /**
     * Unlike the other collections, the title is optional here and no parent section is read.
     */
    public static Monographic parseMonographic(@Nullable JSONObject json) {
        if (json == null) return null;

        final Monographic monographic = new Monographic();
        try {
            monographic.setId(json.get("id").toString());
            monographic.setPermalink(json.getString("permalink"));
            monographic.setMethod(json.getString("method"));
            monographic.setTitle(json.optString("title"));
            monographic.setMainColor(json.optString("mainColor"));
            monographic.setNavigationActiveId(json.optString("navigationActiveId"));

            if (json.has("items")) {
                monographic.setContent(ContentParser.parse(json.getJSONArray("items")));
            }

            if (json.has("xiti")) {
                monographic.setXitiConfiguration(parseXitiConfiguration(json.getJSONObject("xiti")));
            }

            if (json.has("dfp")) {
                monographic.setDFPAdvertising(parseDFPAdvertising(json.getJSONObject("dfp")));
            }
        } catch (final JSONException exc) {
            Log.e(TAG, "Unable to parse monographic.", exc);
            return null;
        }
        return monographic;
    }

    /**
     * Galleries are parsed at detail depth. A gallery whose parser returns null is dropped, while
     * an element that is not a JSON object makes the method return null for the whole list.
     */
    public static List<PhotoGallery> parsePhotoGalleries(@Nullable JSONArray galleries) {
        if (galleries == null) return null;

        List<PhotoGallery> parsedGalleries = new ArrayList<>();
        try {
            for (int i = 0; i < galleries.length(); i++) {
                PhotoGallery photoGallery = PhotoGalleryParser.parseDetail(galleries.getJSONObject(i));
                if (photoGallery != null) {
                    parsedGalleries.add(photoGallery);
                }
            }

            return parsedGalleries;
        } catch (JSONException exc) {
            Log.e(TAG, "Error while parsing an array of photogalleries.", exc);
        }
        return null;
    }

    /**
     * Parse the photo galleries section
     *
     * @param response which contains the section to parse
     * @return photo galleries section
     */
    public static PhotoGalleriesSection parsePhotoGalleriesSection(ApiResponse response) {
        // Passes the response's data to the JSONObject overload below.
        return parsePhotoGalleriesSection(response.getData());
    }

    /**
     * Same rules as the gallery list: null photos are dropped, and a non-object element turns the
     * result into null.
     */
    public static List<Photo> parsePhotos(@Nullable JSONArray photos) {
        if (photos == null) return null;

        List<Photo> parsedPhotos = new ArrayList<>();
        try {
            for (int i = 0; i < photos.length(); i++) {
                Photo photo = PhotoParser.parse(photos.getJSONObject(i));
                if (photo != null) {
                    parsedPhotos.add(photo);
                }
            }

            return parsedPhotos;

        } catch (JSONException exc) {
            Log.e(TAG, "Error while parsing an array of photos.", exc);
        }
        return null;
    }

    /**
     * Parse the videos array
     *
     * @param videos to parse
     * @return list of videos
     */
    public static List<Video> parseRelatedVideos(@Nullable JSONArray videos) {
        if (videos == null) return null;

        List<Video> parsedVideos = new ArrayList<>();
        try {
            for (int i = 0; i < videos.length(); i++) {
                Video parsedVideo = VideoParser.parseDetail(videos.getJSONObject(i));
                if (parsedVideo != null) {
                    parsedVideos.add(parsedVideo);
                }
            }

            return parsedVideos;

        } catch (JSONException exc) {
            Log.e(TAG, "Error while parsing an array of videos.", exc);
        }
        return null;
    }

    /**
     * Title is required for topics, and the parent goes through parse, so a failing parent leaves
     * it null but keeps the topic.
     */
    public static Topic parseTopic(@Nullable JSONObject json) {
        if (json == null) return null;

        Topic topic = new Topic();
        try {
            topic.setId(json.get("id").toString());
            topic.setPermalink(json.getString("permalink"));
            topic.setMethod(json.getString("method"));
            topic.setTitle(json.getString("title"));

            topic.setMainColor(json.optString("mainColor"));
            topic.setParentCollection(parse(json.optJSONObject("section")));
            topic.setNavigationActiveId(json.optString("navigationActiveId"));

            if (json.has("items")) {
                topic.setContent(ContentParser.parse(json.getJSONArray("items")));
            }

            if (json.has("xiti")) {
                topic.setXitiConfiguration(parseXitiConfiguration(json.getJSONObject("xiti")));
            }

            if (json.has("dfp")) {
                topic.setDFPAdvertising(parseDFPAdvertising(json.getJSONObject("dfp")));
            }

        } catch (JSONException exc) {
            Log.e(TAG, "Error while parsing topic", exc);
            return null;
        }

        return topic;
    }

    /**
     * Each element goes through parseTopic. Topics missing a required field come back null and are
     * dropped, so the list can be shorter than the array.
     */
    public static List<Topic> parseTopics(@Nullable JSONArray topicList) {
        if (topicList == null) return null;

        List<Topic> parsedTopics = new ArrayList<>();
        try {
            for (int i = 0; i < topicList.length(); i++) {
                Topic topic = parseTopic(topicList.getJSONObject(i));
                if (topic != null) {
                    parsedTopics.add(topic);
                }
            }

            return parsedTopics;

        } catch (JSONException exc) {
            Log.e(TAG, "Error while parsing an array of topics.", exc);

        }
        return null;
    }

    /**
     * A video list takes its content from "videos" rather than "items", and its title is optional.
     */
    public static VideoList parseVideoList(@Nullable JSONObject json) {
        if (json == null) return null;

        final VideoList videoList = new VideoList();
        try {
            videoList.setId(json.get("id").toString());
            videoList.setPermalink(json.getString("permalink"));
            videoList.setMethod(json.getString("method"));
            videoList.setTitle(json.optString("title"));
            videoList.setMainColor(json.optString("mainColor"));
            videoList.setParentCollection(parse(json.optJSONObject("section")));
            videoList.setNavigationActiveId(json.optString("navigationActiveId"));

            if (json.has("xiti")) {
                videoList.setXitiConfiguration(parseXitiConfiguration(json.getJSONObject("xiti")));
            }

            if (json.has("videos")) {
                videoList.setContent(ContentParser.parse(json.getJSONArray("videos")));
            }

            if (json.has("dfp")) {
                videoList.setDFPAdvertising(parseDFPAdvertising(json.getJSONObject("dfp")));
            }

        } catch (JSONException exc) {
            Log.e(TAG, "Unable to parse videolist.", exc);
            return null;
        }

        return videoList;
    }

    public static VideoSection parseVideoSection(ApiResponse response) {
        return parseVideoSection(response.getData());
    }

    // TODO remove duplicate code shared with HoroscopeParser#parseXitiConfiguration
    public static XitiConfiguration parseXitiConfiguration(JSONObject json) {

        final XitiConfiguration configuration = new XitiConfiguration();
        configuration.setXitilevel(json.optString("level2"));

        return configuration;
    }

    @Nullable
    public static PhotoGalleriesSection parsePhotoGalleriesSection(JSONObject json) {
        // The catch returns null, so a half-filled section built before a missing required field
        // is never handed out.
        PhotoGalleriesSection photoGalleriesSection = null;
        try {
            photoGalleriesSection = new PhotoGalleriesSection();

            photoGalleriesSection.setId(json.get("id").toString());
            photoGalleriesSection.setPermalink(json.getString("permalink"));
            photoGalleriesSection.setMethod(json.getString("method"));
            photoGalleriesSection.setTitle(json.getString("title"));

            photoGalleriesSection.setMainColor(json.optString("mainColor"));
            photoGalleriesSection.setParentCollection(parse(json.optJSONObject("section")));
            photoGalleriesSection.setNavigationActiveId(json.optString("navigationActiveId"));

            if (json.has("items")) {
                photoGalleriesSection.setContent(ContentParser.parse(json.getJSONArray("items")));
            }

            if (json.has("xiti")) {
                photoGalleriesSection.setXitiConfiguration(parseXitiConfiguration(json.getJSONObject("xiti")));
            }

            if (json.has("dfp")) {
                photoGalleriesSection.setDFPAdvertising(parseDFPAdvertising(json.getJSONObject("dfp")));
            }

        } catch (JSONException exc) {
            Log.e(TAG, "Error while parsing PhotoGalleriesSection", exc);
            return null;
        }

        return photoGalleriesSection;
    }

    @Nullable
    public static VideoSection parseVideoSection(JSONObject json) {
        // Same flow as the photo galleries section: required id, method, permalink and title,
        // optional parent and blocks, and null on any JSONException.
        VideoSection videoSection = null;
        try {
            videoSection = new VideoSection();

            videoSection.setId(json.get("id").toString());
            videoSection.setMethod(json.getString("method"));
            videoSection.setPermalink(json.getString("permalink"));
            videoSection.setTitle(json.getString("title"));

            videoSection.setMainColor(json.optString("mainColor"));
            videoSection.setParentCollection(parse(json.optJSONObject("section")));
            videoSection.setNavigationActiveId(json.optString("navigationActiveId"));

            if (json.has("items")) {
                videoSection.setContent(ContentParser.parse(json.getJSONArray("items")));
            }

            if (json.has("xiti")) {
                videoSection.setXitiConfiguration(parseXitiConfiguration(json.getJSONObject("xiti")));
            }

            if (json.has("dfp")) {
                videoSection.setDFPAdvertising(parseDFPAdvertising(json.getJSONObject("dfp")));
            }

        } catch (JSONException exc) {
            Log.e(TAG, "Error while parsing VideoSection", exc);
            return null;
        }

        return videoSection;
    }

}
