package app.data.saved

import app.article.SavedNews
import bj.r_2
import com.talrelio.mobile.android.dorvolin.datasources.noticia.remote.NoticiaService
import datasource.SavedNewsDataSource
import mapping.TypeMapper

class SavedNewsRepository(
    private val dorvolinService: NoticiaService,
    private val noticiaGuardadaMapper: TypeMapper
) : SavedNewsDataSource {

    override fun getSavedNews(ids: List<Int>): r_2<List<SavedNews>> {
        // Ids are sent as one comma-joined parameter, for example [3, 7, 12] becomes "3,7,12".
        return dorvolinService.getNoticiasGuardadas(ids.joinToString(","))
            // Errors are converted before they reach the subscriber
            .o { SavedNewsErrorFallback.mapError(it) }
            .m { notes -> notes.map(noticiaGuardadaMapper::map) }
    }
}
