/*
 * Room entity for rows of the LIVE table, keyed by id; unlike CachedLastMinute, its type can be
 * reassigned.
 */
package app.cache

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "LIVE")
data class CachedLive (
        @PrimaryKey
        val id: Long,
        var type: String,
        val title: String,
        val text: String,
        val url: String,
        val open: CachedOpen?,
        val hidden: Boolean = false
)
