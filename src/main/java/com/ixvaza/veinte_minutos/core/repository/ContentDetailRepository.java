/*
 * Declares lookups by id for the detail of a single content item: an article, a photo gallery or a
 * video.
 */
package com.ixvaza.veinte_minutos.core.repository;

import com.ixvaza.veinte_minutos.core.Article;
import com.ixvaza.veinte_minutos.core.PhotoGallery;
import com.ixvaza.veinte_minutos.core.Video;

public interface ContentDetailRepository {

    Article findArticleById(String id);

    PhotoGallery findPhotoGalleryById(String id);
    
    Video findVideoById(String id);
}
