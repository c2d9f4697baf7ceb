/*
 * Holds group, media and app ids, a token, user identities and an initialized flag. Each setter
 * returns this so that calls can be chained. Ids and the token default to "-1" and user ids
 * default to empty text. isInitialized is the only property with a public setter.
 */
package app.melrono

class MelronoConfig {
    var groupId = "-1"
        private set

    var mediaId = "-1"
        private set

    var appId = "-1"
        private set

    var userId: String = ""
        private set

    var token = "-1"
        private set

    var isInitialized: Boolean = false

    var userAnonymousId: String = ""
        private set

    fun setAppId(appId: String): MelronoConfig {
        this.appId = appId
        return this
    }

    /**
     * Prefers userId when it is non-empty and otherwise returns userAnonymousId, which may be
     * empty too; for example, userId "" with an anonymous id "a1" gives "a1".
     */
    val effectiveUserId: String
        get() = if(userId.isNotEmpty() && userId != "") {
            this.userId
        } else {
            this.userAnonymousId
        }

    fun setGroupId(groupId: String): MelronoConfig {
        this.groupId = groupId
        return this
    }

    fun setMediaId(mediaId: String): MelronoConfig {
        this.mediaId = mediaId
        return this
    }

    fun setToken(token: String): MelronoConfig {
        this.token = token
        return this
    }

    fun setUserAnonymousId(userAnonymousId: String): MelronoConfig {
        this.userAnonymousId = userAnonymousId
        return this
    }

    fun setUserId(userId: String): MelronoConfig {
        this.userId = userId
        return this
    }
}
