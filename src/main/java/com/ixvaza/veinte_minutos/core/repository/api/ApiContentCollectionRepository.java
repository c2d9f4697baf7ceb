/*
 * Loads content collections by id from the remote API, with one public method per collection kind.
 * Each method sends the id through a private doRequest helper and hands a valid response to the
 * matching ContentCollectionParser method, returning null otherwise. The URL is the API prefix
 * plus the collection type code. The method name and, except for video lists, a contentType
 * parameter select what is requested. isValid is called on the result of execute without a null
 * check, so these methods depend on execute always returning a response object.
 */
package com.ixvaza.veinte_minutos.core.repository.api;

import com.ixvaza.veinte_minutos.core.ContentCollectionType;
import com.ixvaza.veinte_minutos.core.ContentType;
import com.ixvaza.veinte_minutos.core.Environment;
import com.ixvaza.veinte_minutos.core.Monographic;
import com.ixvaza.veinte_minutos.core.PhotoGalleriesSection;
import com.ixvaza.veinte_minutos.core.Section;
import com.ixvaza.veinte_minutos.core.Topic;
import com.ixvaza.veinte_minutos.core.VideoList;
import com.ixvaza.veinte_minutos.core.VideoSection;
import com.ixvaza.veinte_minutos.core.repository.ContentCollectionRepository;
import com.ixvaza.veinte_minutos.core.repository.api.parser.ContentCollectionParser;

public class ApiContentCollectionRepository extends ApiRepository
        implements ContentCollectionRepository {

    /**
     * Method names passed to execute. Article, photo-gallery and video sections all share
     * METHOD_SECTION and differ only in the contentType parameter.
     */
    private static final String METHOD_MONOGRAPHIC = "monographic";
    private static final String METHOD_SECTION = "section";
    private static final String METHOD_VIDEO_LIST = "videolist";
    private static final String METHOD_TOPIC = "topic";

    public ApiContentCollectionRepository(Environment env, String clientId, String region, String accessToken) {
        super(env, clientId, region, accessToken);
    }

    @Override
    public Monographic findMonographicById(String id) {
        // A monographic is requested as a monographic collection holding articles, and only the
        // response data reaches the parser.
        ApiResponse response = doRequest(id, ContentCollectionType.MONOGRAPHIC, ContentType.ARTICLE, METHOD_MONOGRAPHIC);

        if (response.isValid()) {
            return ContentCollectionParser.parseMonographic(response.getData());
        }

        return null;
    }

    @Override
    public PhotoGalleriesSection findPhotogalleriesSectionById(String id) {
        // Uses the same section endpoint as findSectionById, but with the photo gallery content
        // type. The parser receives the whole response rather than only getData().
        ApiResponse response = doRequest(id, ContentCollectionType.SECTION, ContentType.PHOTO_GALLERY, METHOD_SECTION);

        if (response.isValid()) {
            return ContentCollectionParser.parsePhotoGalleriesSection(response);
        }

        return null;
    }

    @Override
    public Section findSectionById(String id) {
        // Plain article sections are parsed with the generic ContentCollectionParser.parse rather
        // than a type-specific method.
        ApiResponse response = doRequest(id, ContentCollectionType.SECTION, ContentType.ARTICLE, METHOD_SECTION);

        if (response.isValid()) {
            return ContentCollectionParser.parse(response.getData());
        }

        return null;
    }
    
    @Override
    public Topic findTopicById(String id) {
        // Topics are requested with the article content type under METHOD_TOPIC.
        ApiResponse response = doRequest(id, ContentCollectionType.TOPIC, ContentType.ARTICLE, METHOD_TOPIC);

        if (response.isValid()) {
            return ContentCollectionParser.parseTopic(response.getData());
        }

        return null;
    }

    @Override
    public VideoList findVideoListById(String id) {
        // Video lists use the three-argument helper, so no contentType parameter is sent.
        ApiResponse response = doRequest(id, ContentCollectionType.VIDEOLIST, METHOD_VIDEO_LIST);

        if (response.isValid()) {
            return ContentCollectionParser.parseVideoList(response.getData());
        }

        return null;
    }

    @Override
    public VideoSection findVideoSectionById(String id) {
        // Like the photo gallery variant, this passes the whole response to the parser, not just
        // its data.
        ApiResponse response = doRequest(id, ContentCollectionType.SECTION, ContentType.VIDEO, METHOD_SECTION);

        if (response.isValid()) {
            return ContentCollectionParser.parseVideoSection(response);
        }

        return null;
    }

    /**
     * Sends only the id parameter. For collection code C the URL is the prefix plus C/, and the
     * method argument names the call.
     */
    private ApiResponse doRequest(String id, ContentCollectionType type, String method) {
        String url = getApiUrlPrefix() + type.getCode() + "/";

        return execute(new ApiRequest()
                .url(url)
                .methodName(method)
                .addParameter("id", id));
    }

    /**
     * Adds the content type code as a second parameter. The collection type picks the URL path, so
     * one endpoint can serve several content kinds.
     */
    private ApiResponse doRequest(String id, ContentCollectionType contentCollectionType, ContentType contentType, String method) {
        String url = getApiUrlPrefix() + contentCollectionType.getCode() + "/";

        return execute(new ApiRequest()
                .url(url)
                .methodName(method)
                .addParameter("id", id)
                .addParameter("contentType", contentType.getCode()));
    }

}
