package com.talrelio.mobile.android.dorvolin.datasources.noticia.cache.converters

import androidx.room.TypeConverter
import app.cache.CachedOpen
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal class CachedOpenConverters {
    /**
     * Room stores CachedOpen as JSON text. A null target is written as "null", which Gson reads
     * back as null.
     */
    @TypeConverter
    fun toJson(openTarget: CachedOpen?): String? = Gson().toJson(openTarget)

    @TypeConverter
    fun fromJsontoCachedSubMenu(openTargetString: String?): CachedOpen? = run {
        val typeToken: Type = object : TypeToken<CachedOpen>() {}.type
        Gson().fromJson(openTargetString, typeToken)
    }
}
