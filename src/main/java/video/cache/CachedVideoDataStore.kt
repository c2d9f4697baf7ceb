/*
 * Video data source built from DorvolinDatabase, a CachedVideoMapper and PreferencesHelper; the
 * Context parameter is taken but not stored, and no members are declared.
 */
package video.cache

import android.content.Context
import app.storage.PreferencesHelper
import mapper.CachedVideoMapper
import com.talrelio.mobile.android.dorvolin.datasources.noticia.cache.db.DorvolinDatabase
import videosource.VideoDataSource

class CachedVideoDataStore(
    private val dorvolinDatabase: DorvolinDatabase,
    private val cachedVideoMapper: CachedVideoMapper,
    private val preferencesHelper: PreferencesHelper,
    _context: Context,
) : VideoDataSource {

    companion object
}
