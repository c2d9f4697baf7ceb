/*
 * Declares lookups by id for six kinds of content collection: monographic, photo-gallery section,
 * section, topic, video list and video section. Each lookup returns its own model type.
 */
package com.ixvaza.veinte_minutos.core.repository;

import com.ixvaza.veinte_minutos.core.Monographic;
import com.ixvaza.veinte_minutos.core.PhotoGalleriesSection;
import com.ixvaza.veinte_minutos.core.Section;
import com.ixvaza.veinte_minutos.core.Topic;
import com.ixvaza.veinte_minutos.core.VideoList;
import com.ixvaza.veinte_minutos.core.VideoSection;

public interface ContentCollectionRepository {

    Monographic findMonographicById(String id);

    PhotoGalleriesSection findPhotogalleriesSectionById(String id);

    Section findSectionById(String id);
    
    Topic findTopicById(String id);

    VideoList findVideoListById(String id);

    VideoSection findVideoSectionById(String id);
}
