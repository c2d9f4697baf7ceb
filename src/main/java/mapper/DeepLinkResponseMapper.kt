package mapper

import app.article.DeepLink
import app.response.DeepLinkResponse

/**
 * The answer of /api/v1/deeplink as the app's model; a missing id becomes 0 and a missing url "".
 */
class DeepLinkResponseMapper {
    fun mapFromRemote(type: DeepLinkResponse): DeepLink =
        DeepLink(type.type, type.id ?: 0L, type.template, type.url ?: "")
}
