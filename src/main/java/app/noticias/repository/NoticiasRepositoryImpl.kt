/*
 * Saved-news repository that delegates to the factory's local and remote sources. getNoticias
 * reads the saved ids locally and hands them to a function that fetches those news remotely; the
 * other three methods forward to the local source.
 */
package app.noticias.repository

import app.article.SavedNews
import bj.Completable
import bj.Observable
import bj.Single
import ej.Function
import factory.NoticiasFactory
import repository.GuardadoRepository

class NoticiasRepositoryImpl constructor(
    private val factory: NoticiasFactory
) : GuardadoRepository {

    override fun getNoticias(): Observable<List<SavedNews>> {
        return factory.local().ids()
            .h(Function { ids: List<Int> ->
                if (ids.isEmpty()) {
                    // Empty id list: returns an empty list without calling the remote source.
                    Single.just<List<SavedNews>>(emptyList())
                } else {
                    factory.remote().fetchNoticias(ids)
                }
            })
    }

    override fun getTema(temaId: Int): Completable {
        return factory.local().getTema(temaId)
    }

    override fun isSaved(noticiaId: Int): Observable<Boolean> {
        return factory.local().isSaved(noticiaId)
    }

    override fun getDetalle(noticiaId: Int): Completable {
        return factory.local().getDetalle(noticiaId)
    }
}
