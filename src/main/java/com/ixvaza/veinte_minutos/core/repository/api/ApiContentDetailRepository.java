/*
 * Fetches the detail of a single article, photo gallery or video by id from the remote API. Each
 * public method calls findById with its content type, then passes the data of a valid response to
 * the matching parser. An invalid response yields null.
 */
package com.ixvaza.veinte_minutos.core.repository.api;

import com.ixvaza.veinte_minutos.core.Article;
import com.ixvaza.veinte_minutos.core.ContentType;
import com.ixvaza.veinte_minutos.core.Environment;
import com.ixvaza.veinte_minutos.core.PhotoGallery;
import com.ixvaza.veinte_minutos.core.Video;
import com.ixvaza.veinte_minutos.core.repository.ContentDetailRepository;
import com.ixvaza.veinte_minutos.core.repository.api.parser.ArticleParser;
import com.ixvaza.veinte_minutos.core.repository.api.parser.PhotoGalleryParser;
import com.ixvaza.veinte_minutos.core.repository.api.parser.VideoParser;

public class ApiContentDetailRepository extends ApiRepository implements ContentDetailRepository {

    public ApiContentDetailRepository(Environment env, String clientId, String region, String accessToken) {
        super(env, clientId, region, accessToken);
    }

    @Override
    public Article findArticleById(String id) {
        // isValid is called on this result without a null check, so execute must return a response
        // object.
        ApiResponse response = findById(ContentType.ARTICLE, id);

        if (response.isValid()) {
            return ArticleParser.parseDetail(response.getData());
        }

        return null;
    }

    @Override
    public PhotoGallery findPhotoGalleryById(String id) {
        ApiResponse response = findById(ContentType.PHOTO_GALLERY, id);

        if (response.isValid()) {
            return PhotoGalleryParser.parseDetail(response.getData());
        }

        return null;
    }

    @Override
    public Video findVideoById(String id) {
        ApiResponse response = findById(ContentType.VIDEO, id);

        if (response.isValid()) {
            return VideoParser.parseDetail(response.getData());
        }

        return null;
    }

    /**
     * The content type code is used both as the URL segment and as the method name. For code C and
     * id 42, the request goes to the prefix plus C/, with method C and parameter id=42.
     */
    private ApiResponse findById(ContentType contentType, String id) {
        String url = getApiUrlPrefix() + contentType.getCode() + "/";

        return execute(new ApiRequest()
                .url(url)
                .methodName(contentType.getCode())
                .addParameter("id", id));
    }
}
