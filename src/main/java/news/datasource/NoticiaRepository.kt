/*
 * Keeps a cache and a remote news store and hands back one of them by a flag.
 */
package news.datasource

open class NoticiaRepository(
    noticiaCacheDataStore: NoticiaCacheDataStore,
    noticiaRemoteDataStore: NoticiaRemoteDataStore,
) {
    open val cacheDataStore: NoticiaCacheDataStore = noticiaCacheDataStore
    open val remoteDataStore: NoticiaRemoteDataStore = noticiaRemoteDataStore

    /**
     * Reads the open properties, so a subclass override changes which store comes back.
     */
    open fun selectDataStore(cached: Boolean): NoticiaDataSource =
        when (cached) {
            true -> cacheDataStore
            else -> remoteDataStore
        }
}
