/*
 * Room entity for rows of the LAST_MINUTE table, keyed by id, with an optional linked target and
 * hidden defaulting to false.
 */
package app.cache

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "LAST_MINUTE")
data class CachedLastMinute (
        @PrimaryKey
        val id: Long,
        val type: String,
        val title: String,
        val text: String,
        val url: String,
        val open: CachedOpen?,
        val hidden: Boolean = false
)
