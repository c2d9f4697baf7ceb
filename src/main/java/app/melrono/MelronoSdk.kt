/*
 * Keeps a MelronoConfig as Base64 JSON under MELRONO_CONFIG in "melronoSharedPref", caches it in
 * loadedConfig and copies its token and user ids into ApiClient's fields. initWithCallback settles
 * which user identity to use, persists the config, then calls the init endpoint and stores
 * isInitialized from the outcome. setUserId and setUserAnonymousId persist the new id and rerun
 * init when forced or when the config is not yet initialized. The other request methods pass
 * results to an optional HttpCallback.
 */
package app.melrono

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import api.ApiClient
import network.HttpCallback
import callback.InitCallback
import encoding.Base64Util
import org.json.JSONObject
import java.lang.ref.WeakReference

class MelronoSdk private constructor(
    private val context: Context
) {

    /**
     * This cache is filled lazily by the config getter and replaced on each persistConfig.
     */
    private var loadedConfig: MelronoConfig? = null

    /**
     * These hold the last ids given to setUserId and setUserAnonymousId on this instance.
     * initWithCallback falls back to them when the passed config has neither id.
     */
    private var userId: String = ""

    private var userAnonymousId: String = ""

    private fun loadConfig(): MelronoConfig {
        val prefs: SharedPreferences = context.getSharedPreferences("melronoSharedPref", Context.MODE_PRIVATE)
        val config = MelronoConfig()
        val configDecoded = Base64Util.decode(prefs.getString("MELRONO_CONFIG", "e30=") ?: "").trim()
        // Malformed stored text makes JSONObject throw JSONException, which is not caught here and
        // so reaches callers of config and initWithCallback.
        val o = JSONObject(if (configDecoded.isEmpty()) "{}" else configDecoded)

        // Any key that is absent leaves the MelronoConfig default in place.
        if (o.has("groupId")) {
            val groupId = o.getString("groupId")
            config.setGroupId(groupId)
        }

        if (o.has("mediaId")) {
            val mediaId = o.getString("mediaId")
            config.setMediaId(mediaId)
        }

        if (o.has("appId")) {
            val appId = o.getString("appId")
            config.setAppId(appId)
        }

        if (o.has("userId")) {
            val userId = o.getString("userId")
            config.setUserId(userId)
        }

        if (o.has("token")) {
            val token = o.getString("token")
            config.setToken(token)
        }

        if (o.has("initialized")) {
            val init = o.getBoolean("initialized")
            config.isInitialized = init
        }

        // The anonymous id is stored under the key "su".
        if (o.has("su")) {
            val su = o.getString("su")
            config.setUserAnonymousId(su)
        }

        return config
    }

    private fun persistConfig(melronoConfig: MelronoConfig) {
        val prefs: SharedPreferences = context.getSharedPreferences("melronoSharedPref", Context.MODE_PRIVATE)
        var o = JSONObject()
        o = o.put("groupId", melronoConfig.groupId)
            .put("mediaId", melronoConfig.mediaId)
            .put("appId", melronoConfig.appId)
            .put("userId", melronoConfig.userId)
            .put("token", melronoConfig.token)
            .put("initialized", melronoConfig.isInitialized)
            .put("su", melronoConfig.userAnonymousId)

        // This also replaces the cached config, so config returns this same object afterwards.
        loadedConfig = melronoConfig

        // apply writes in the background, but loadedConfig was already updated, so reads through
        // config see the new values at once.
        prefs.edit().putString("MELRONO_CONFIG", Base64Util.encode(o.toString())).apply()
    }

    /**
     * The tracking flag lives in a separate preferences file, and isTrackingAllowed reads it back
     * with a default of false.
     */
    fun setTrackingAllowed(isTrackingAllowed: Boolean) {
        context.getSharedPreferences("sharedPref", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("tracking_allowed", isTrackingAllowed)
            .apply()
    }

    fun getRequest(path: String, callback: HttpCallback?) {
        this.request(path, false, callback)
    }

    /**
     * onSuccess receives the body text, or null when there is no body. A null callback drops both
     * outcomes.
     */
    fun postRequest(path: String, params: JSONObject, callback: HttpCallback?) {
        ApiClient.post(path,
            params,
            { response -> callback?.onSuccess(response.body()?.string()) },
            { status -> callback?.onError(status) },
            context
        )
    }

    /**
     * useApiUrl selects ApiClient.get. Otherwise getResource is used, which getRequest always
     * chooses.
     */
    fun request(path: String, useApiUrl: Boolean, callback: HttpCallback?) {
        if(useApiUrl) {
            ApiClient.get(path, { response -> callback?.onSuccess(response.body()?.string()) }, { status -> callback?.onError(status) }, context)
        } else {
            ApiClient.getResource(
                path,
                { response -> callback?.onSuccess(response.body()?.string()) },
                { status -> callback?.onError(status) },
                context
            )
        }

    }

    /**
     * Only the first read loads from preferences and pushes the token and ids into ApiClient.
     * Later reads return the cache and leave ApiClient untouched.
     */
    val config: MelronoConfig get() {
        if (loadedConfig != null) return loadedConfig!!

        val loaded = loadConfig()
        loadedConfig = loaded
        ApiClient.apiKey = loaded.token
        ApiClient.userId = loaded.userId
        ApiClient.suToken = loaded.userAnonymousId

        return loaded
    }

    fun init(melronoConfig: MelronoConfig) {
        initWithCallback(melronoConfig, null)
    }

    fun initWithCallback(melronoConfig: MelronoConfig, callback: InitCallback?) {
        ApiClient.apiKey = melronoConfig.token

        // With both ids empty, a lone id set earlier on this instance is copied in. If the
        // instance holds both ids or neither, a lone id from the stored config is used. Otherwise
        // both ids stay empty. When both ids arrive set, the anonymous id is cleared.
        if(melronoConfig.userId == "" && melronoConfig.userAnonymousId == "") {
            if (this.userId != "" && this.userAnonymousId == "") {
                // setUserId called previously
                melronoConfig.setUserId(this.userId)
            } else if (this.userId == "" && this.userAnonymousId != "") {
                // setUserAnonymousId called previously
                melronoConfig.setUserAnonymousId(this.userAnonymousId)
            } else {
                // Try to load the previous user information if not set by user's setUserId method
                if(loadConfig().userId != "" && loadConfig().userAnonymousId == "") {
                    // setUserId called previously
                    melronoConfig.setUserId(loadConfig().userId)
                } else if(loadConfig().userId == "" && loadConfig().userAnonymousId != "") {
                    // setUserAnonymousId called previously
                    melronoConfig.setUserAnonymousId(loadConfig().userAnonymousId)
                }
            }
        } else if (melronoConfig.userId != "" && melronoConfig.userAnonymousId != "") {
            // Priority to userId when both are set on initial config
            melronoConfig.setUserAnonymousId("")
        }

        // The config is persisted before the request so that config in either callback returns
        // it.
        persistConfig(melronoConfig)

        // ApiClient's user fields are set from the resolved identity before the init request is
        // issued.
        ApiClient.suToken = melronoConfig.userAnonymousId
        ApiClient.userId = melronoConfig.userId
        melronoConfig.effectiveUserId

        // For example, groupId "7" and mediaId "3" give "init/7/3/". The defaults give
        // "init/-1/-1/".
        ApiClient.getResource("init/${melronoConfig.groupId}/${melronoConfig.mediaId}/", { response ->
            val savedConfig = config
            // config returns the object that persistConfig just cached, which is usually the
            // caller's melronoConfig.
            savedConfig.isInitialized = true
            persistConfig(savedConfig)

            if (callback != null) {
                callback.onInitialized()
            }
        }, { status ->
            val savedConfig = config
            // A failed init stores false, so the next setUserId or setUserAnonymousId call runs
            // init again.
            savedConfig.isInitialized = false
            persistConfig(savedConfig)

            callback?.onError(status)
        }, context)
    }

    val isTrackingAllowed: Boolean get() {
        return context
            .getSharedPreferences("sharedPref", Context.MODE_PRIVATE)
            .getBoolean("tracking_allowed", false)
    }

    /**
     * userId is not cleared here. If the config already has one, the init this may trigger sees
     * both ids and empties the anonymous id again.
     */
    fun setUserAnonymousId(userAnonymousId: String, force: Boolean = false) {

        val currentConfig = this.config
        currentConfig.setUserAnonymousId(userAnonymousId)
        persistConfig(currentConfig)

        this.userAnonymousId = userAnonymousId

        // force reruns init even when the config is already initialized.
        if (force || !currentConfig.isInitialized) {
            this.init(currentConfig)
        }

        Log.d("Melrono SDK", "User anonymous ID: $userAnonymousId")
    }
    /**
     * This works like setUserAnonymousId, but init keeps userId when both ids are set.
     */
    fun setUserId(userId: String, force: Boolean = false) {

        val currentConfig = this.config
        currentConfig.setUserId(userId)
        persistConfig(currentConfig)

        this.userId = userId

        if (force || !currentConfig.isInitialized) {
            this.init(currentConfig)
        }

        Log.d("Melrono SDK", "User ID: $userId")
    }

    companion object {
        /**
         * A weak reference lets the instance be collected. The next getInstance then builds a
         * fresh one with an empty cache and empty ids, while the stored config stays in
         * preferences.
         */
        @Volatile
        private var ref: WeakReference<MelronoSdk>? = null
        fun getInstance(context: Context): MelronoSdk {
            var instance = ref?.get()

            if (instance == null) {
                synchronized(this) {
                    // The reference is checked again under the lock, so two racing threads cannot
                    // create two instances.
                    instance = ref?.get()
                    if (instance == null) {
                        // The context from this call is kept for the life of the instance, and
                        // later calls' contexts are ignored.
                        instance = MelronoSdk(context)
                        ref = WeakReference(instance!!)
                    }
                }
            }

            return instance!!
        }
    }

}
