package com.dorvolin.melrono.sdk.widgets.model

import androidx.annotation.Keep

/**
 * DefaultWidgetModel - Modelo de datos para widget de artículos.
 *
 * @property articleId ID del artículo
 * @property articleTitle Título del artículo
 * @property articleImage Imagen del artículo
 * @property articleUrl URL del artículo
 * @property articleSig Firma del artículo
 */
@Suppress("unused")
@Keep
data class DefaultWidgetModel(
    val articleId: String,
    val articleTitle: String,
    val articleImage: String,
    val articleUrl: String,
    val articleSig: String
)
