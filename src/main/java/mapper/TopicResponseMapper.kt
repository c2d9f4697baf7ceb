package mapper

import app.article.Open
import app.article.Topic
import app.response.TopicResponse

/**
 * A topic of /api/v1/topics as the app's model; a missing url becomes "".
 */
class TopicResponseMapper {
    fun mapFromRemote(type: TopicResponse): Topic =
        Topic(type.title, type.url ?: "", type.open?.let { Open(it.id, it.type) })
}
