package com.talrelio.mobile.android.dorvolin.datasources.noticia.cache.db

/** The schema of the saved articles' table, shared by the database's creation and its migration. */
object SavedArticleTable {
    const val CREATE =
        "CREATE TABLE IF NOT EXISTS `SAVED_ARTICLE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idArticle` INTEGER NOT NULL)"
}
