/*
 * When invoked, logs a "VirtualPageViewGallery" event with the gallery article's data layer;
 * invoke and trackView do the same thing.
 */
package com.talrelio.mobile.android.dorvolin.app.noticias.detail

import app.news.GalleryArticle
import app.ads.EventTracker

class VirtualPageViewLogger(private val galleryArticle: GalleryArticle) : () -> Unit {

    override fun invoke() {
        trackView()
    }

    fun trackView() {
        EventTracker.trackArticleEvent(
            "VirtualPageViewGallery",
            galleryArticle.articleDetail.dataLayer
        )
    }
}
