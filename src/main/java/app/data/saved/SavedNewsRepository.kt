/*
 * Fetches saved news for a list of ids from DorvolinService and converts each returned item into
 * SavedNews through the TypeMapper.
 */
package app.data.saved

import app.article.SavedNews
import io.reactivex.Observable
import com.talrelio.mobile.android.dorvolin.datasources.noticia.remote.DorvolinService
import datasource.SavedNewsDataSource
import mapping.TypeMapper

class SavedNewsRepository(
    private val dorvolinService: DorvolinService,
    private val noticiaGuardadaMapper: TypeMapper
) : SavedNewsDataSource {

    override fun getSavedNews(ids: List<Int>): Observable<List<SavedNews>> {
        // The ids are sent as one comma-joined string, so [3, 7] becomes "3,7". onErrorResumeNext
        // sits before map, so only service errors are converted; a mapper failure passes through
        // as it is.
        return dorvolinService.getNoticiasGuardadas(ids.joinToString(","))
            // Errors are converted before they reach the subscriber
            .onErrorResumeNext(io.reactivex.functions.Function { SavedNewsErrorFallback.mapError(it) })
            .map { notes -> notes.map(noticiaGuardadaMapper::map) }
    }
}
