package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One saved article (table SAVED_ARTICLE): a row id of its own and the article's id.
 */
@Entity(tableName = "SAVED_ARTICLE")
data class SavedArticle(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val idArticle: Int
)
