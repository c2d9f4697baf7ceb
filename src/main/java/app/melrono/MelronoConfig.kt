package app.melrono

/**
 * The ids and token default to "-1", and both user ids default to empty, until they are set or
 * loaded.
 */
class MelronoConfig {
    private var groupId = "-1"

    private var mediaId = "-1"

    private var appId = "-1"

    private var userId: String = ""

    private var token = "-1"

    /**
     * Set to true only by a successful init request, and reset to false when that request fails.
     */
    var isInitialized: Boolean = false

    private var userAnonymousId: String = ""

    /**
     * Setters return this so that calls can be chained.
     */
    fun setAppId(appId: String): MelronoConfig {
        this.appId = appId
        return this
    }

    fun getAppId(): String {
        return this.appId
    }

    fun getGroupId(): String {
        return groupId
    }

    /**
     * A non-empty userId takes precedence. Otherwise the anonymous id is returned, and it may be
     * empty.
     */
    fun getEffectiveUserId(): String {
        return if(userId.isNotEmpty() && userId != "") {
            this.userId
        } else {
            this.userAnonymousId
        }
    }

    fun getMediaId(): String {
        return mediaId
    }

    fun getToken(): String {
        return token
    }

    fun getUserAnonymousId(): String {
        return userAnonymousId
    }

    fun getUserId(): String {
        return userId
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
