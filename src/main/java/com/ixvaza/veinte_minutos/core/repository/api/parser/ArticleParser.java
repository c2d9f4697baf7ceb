/*
 * Builds Article objects from article JSON at two depths. parse fills the fields used in content
 * lists. parseDetail runs parse first, then adds the body text, comment settings and parent
 * collection, plus related photos, topics, videos and galleries through ContentCollectionParser
 * and ContentParser. Required fields are read with get, getString, getLong or getBoolean, which
 * throw; optional ones use opt*, which fall back to empty values. When a required field is missing
 * or has the wrong type, both methods log the error and return null rather than a partial article.
 */
package com.ixvaza.veinte_minutos.core.repository.api.parser;

import android.util.Log;

import com.ixvaza.veinte_minutos.core.Article;
import com.ixvaza.veinte_minutos.core.ContentLayout;
import com.ixvaza.veinte_minutos.core.Photo;
import com.ixvaza.veinte_minutos.core.PhotoGallery;
import com.ixvaza.veinte_minutos.core.Topic;
import com.ixvaza.veinte_minutos.core.Video;
import com.ixvaza.veinte_minutos.core.XitiConfiguration;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleParser {

    private static final String TAG = "ArticleParser";

    /**
     * Parse the article
     *
     * @param json to parse
     * @return Article representation
     */
    public static Article parse(JSONObject json) {

        Article article = new Article();

        try {
            // The id may be a JSON number or a string; toString turns both 42 and "42" into "42".
            article.setId(json.get("id").toString());
            article.setPermalink(json.optString("permalink"));
            article.setMethod(json.getString("method"));
            article.setTitle(json.getString("title"));

            article.setAuthor(json.optString("author", ""));
            article.setThumbnail(json.optString("thumbnail"));
            // Accepts 1500000000 or "1500000000". A non-numeric value throws
            // NumberFormatException, which the catch below handles.
            article.setPublicationTimestamp(Long.parseLong(json.get("pubTimestamp").toString()));
            article.setCommentCount(json.getLong("commentCount"));
            article.setSectionColor(json.optString("mainColor"));
            // Only FEATURED articles read the intro and footer at list level, so for that layout a
            // missing "intro" makes the whole parse return null.
            ContentLayout layout = ContentLayout.from(json.optString("layout"));
            article.setLayout(layout);

            if (layout == ContentLayout.FEATURED) {
                parseIntroText(json, article);
                article.setThumbnailFooterText(json.optString("thumbFooter"));
            }

        } catch (JSONException | NumberFormatException exc) {
            Log.e(TAG, "Unable to parse the article common data", exc);
            return null;
        }

        return article;
    }

    /**
     * Parse the article detail
     *
     * @param json to parse
     * @return Article representation
     */
    public static Article parseDetail(JSONObject json) {

        // Reuses the list-level parse, so every field required there is also required for the
        // detail.
        Article article = parse(json);

        if (article == null) return null;

        try {
            // FEATURED articles already have their intro from parse; every other layout reads it
            // here, so "intro" is required in every detail payload.
            if (article.getIntroText() == null) {
                parseIntroText(json, article);
            }

            article.setText(json.getString("text"));
            article.setParentCollection(ContentCollectionParser.parseContentCollection(json.optJSONObject("section")));
            article.setNavigationActiveId(json.optString("navigationActiveId"));
            article.setCommentableId(json.getString("commentableId"));
            article.setCommentsOpen(json.getBoolean("commentsOpen"));
            article.setCommentsVisible(json.getBoolean("commentsVisible"));
            // keep the raw JSON representation
            article.setJson(json.toString());

            // Replaces the thumbnail that parse set from "thumbnail" with the list-specific one
            // when the detail provides it.
            if (json.has("listThumbnail")) {
                article.setThumbnail(json.optString("listThumbnail"));
            }
            if (json.has("featuredItem")) {
                // parseContentListItem throws when the featured item has no "contentType", which
                // fails the whole detail parse.
                article.setFeaturedItem(ContentParser.parseContentListItem(json.getJSONObject("featuredItem")));
            }
            if (json.has("photos")) {
                List<Photo> photos = ContentCollectionParser.parsePhotos(json.optJSONArray("photos"));
                article.setPhotos(photos);
            }

            if (json.has("topics")) {
                List<Topic> topics = ContentCollectionParser.parseTopics(json.optJSONArray("topics"));
                article.setRelatedTopics(topics);
            }

            if (json.has("videos")) {
                List<Video> videos = ContentCollectionParser.parseRelatedVideos(json.optJSONArray("videos"));
                article.setRelatedVideos(videos);
            }

            // The same gallery list is handed to both setters.
            if (json.has("photogalleries")) {
                List<PhotoGallery> relatedGalleries = ContentCollectionParser.parsePhotoGalleries(json.optJSONArray("photogalleries"));
                article.setRelatedPhotoGalleries(relatedGalleries);
                article.setRelatedPhotoGalleriesSection(relatedGalleries);
            }

            if (json.has("xiti")) {
                article.setXitiConfiguration(parseXitiConfiguration(json.getJSONObject("xiti")));
            }

            if (json.has("dfp")) {
                article.setDFPAdvertising(ContentCollectionParser.parseDFPAdvertising(json.getJSONObject("dfp")));
            }
        } catch (JSONException exc) {
            Log.e(TAG, "Unable to parse the article detail, " + exc);
            return null;
        }
        return article;
    }

    /**
     * Throws when "intro" is missing or null, so each caller's catch turns that into a null
     * article.
     */
    private static void parseIntroText(JSONObject json, Article article) throws JSONException {
        article.setIntroText(json.getString("intro"));
    }

    // TODO remove duplicate code shared with HoroscopeParser#parseXitiConfiguration
    public static XitiConfiguration parseXitiConfiguration(JSONObject json) {

        final XitiConfiguration configuration = new XitiConfiguration();
        configuration.setXitilevel(json.optString("level2"));

        return configuration;
    }

}
