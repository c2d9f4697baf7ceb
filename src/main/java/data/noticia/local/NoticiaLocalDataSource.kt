package data.noticia.local

import app.datasource.SavedArticleRepository
import app.entity.SavedArticle
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import com.talrelio.mobile.android.dorvolin.datasources.noticia.cache.db.DorvolinDatabase
import io.reactivex.functions.Function

/**
 * Implementación de la capa de datos, de acceso a caché local, del repositorio de noticias guardadas.
 */
class NoticiaLocalDataSource(private val dorvolinDatabase: DorvolinDatabase) : SavedArticleRepository {

    /**
     * Obtiene todos los IDs de noticias guardadas.
     *
     * @return Un observable con los IDs de noticias guardadas.
     */
    override fun getSavedArticleIds(): Single<List<Int>> {
        // Every emission of saved rows is turned into their article ids through ArticleIdsMapper.
        return dorvolinDatabase.savedArticleDao().getAll()
                .firstOrError()
                .map(ArticleIdsMapper)
    }

    /**
     * Guarda la noticia indicada en base de datos.
     *
     * @param id El ID de la noticia a guardar.
     * @return Un Completable de la operación.
     */
    override fun saveArticle(id: Int): Completable {
        // The row is built with 0 as its first field and the article id as its second.
        return dorvolinDatabase.savedArticleDao().insert(SavedArticle(0, id))
    }

    /**
     * Comprueba si la noticia está guardada.
     *
     * @param id El ID de la noticia.
     * @return Un Observable.
     */
    override fun isArticleSaved(id: Int): Observable<Boolean> {
        return dorvolinDatabase.savedArticleDao().isSaved(id)
    }

    /**
     * Elimina la noticia indicada de base de datos.
     *
     * @param id El ID de la noticia a eliminar.
     * @return Un Completable de la operación.
     */
    override fun removeArticle(id: Int): Completable {
        // Deletes by article id, the same id passed to saveArticle.
        return dorvolinDatabase.savedArticleDao().delete(id)
    }

    /**
     * Stateless, so one shared instance serves every call.
     */
    private object ArticleIdsMapper : Function<List<SavedArticle>, List<Int>> {
        override fun apply(t: List<SavedArticle>): List<Int> {
            // Keeps the DAO's order and any duplicate ids; an empty list maps to an empty list.
            return t.map { it.idArticle }
        }
    }
}
