/*
 * Gson fills this from one JSON object, with each @SerializedName annotation mapping a JSON key
 * (several of them Spanish) onto an English-named property.
 */
package app.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String, so a missing key or a JSON null becomes null. Dates, ids
 * and keywords stay as raw text, and callers must null-check each one.
 */
data class DataLayerResponse(
    @SerializedName("layout")val layout: String?,
    @SerializedName("categoria")val category: String?,
    @SerializedName("subcategoria")val subcategory: String?,
    @SerializedName("terciariacategoria")val thirdCategory: String?,
    @SerializedName("lastmodify")val lastModify: String?,
    @SerializedName("createdby")val createdBy: String?,
    @SerializedName("firma")val signature: String?,
    @SerializedName("fechapublicacion")val publishDate: String?,
    @SerializedName("fechaactualizacion")val updateDate: String?,
    @SerializedName("keywords")val keywords: String?,
    @SerializedName("noticia_id")val article_id: String?,
    @SerializedName("mediatype")val mediaType: String?,
    @SerializedName("accesstype")val accessType: String?,
    @SerializedName("seotag")val seoTag: String?,
    @SerializedName("title")val title: String?,
    @SerializedName("slug")val slug: String?
)
