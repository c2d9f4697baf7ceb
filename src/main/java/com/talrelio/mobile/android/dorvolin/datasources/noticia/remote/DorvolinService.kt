/*
 * Declares the app's REST endpoints for Retrofit, covering news content feeds, deep-link lookup,
 * OAuth tokens and user deletion. Each call returns an RxJava2 Observable that runs the request on
 * subscription and emits the body parsed by the Gson converter the factory installs.
 */
package com.talrelio.mobile.android.dorvolin.datasources.noticia.remote

import app.response.ArticleDetailResponse
import app.response.DeepLinkResponse
import app.response.DeleteUserRequest
import app.response.LiveLastMinuteResponse
import app.response.TopicListResponse
import app.response.HomeResponse
import io.reactivex.Observable
import menu.ExploraResponse
import menu.MenuResponse
import token.PasswordTokenRequest
import token.RefreshTokenRequest
import token.TokenResponse
import articlelist.SavedNotice
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DorvolinService {

    companion object {
        const val BASE_URL = "https://pre.newsportal.example"
    }

    @GET("/api/v1/menu")
    fun getMenu(): Observable<MenuResponse>

    @GET("/api/v1/article/{idArticle}")
    fun getArticle(@Path("idArticle", encoded = true) id: Long): Observable<ArticleDetailResponse>

    @GET("/api/v1/category/{idCategory}")
    fun getCategory(@Path("idCategory", encoded = true) categoryId: Long): Observable<HomeResponse>

    @GET("/api/v1/explora")
    fun getParaTiId(): Observable<ExploraResponse>

    @GET("/api/v1/videos")
    fun getVideos(): Observable<HomeResponse>

    /**
     * With encoded = true the url is sent as given, without percent-encoding, so callers must pass
     * it already encoded.
     */
    @GET("/api/v1/deeplink")
    fun getDeepLink(@Query(value = "url", encoded = true) url: String): Observable<DeepLinkResponse>

    @GET("/api/v1/topics")
    fun getTopics(): Observable<TopicListResponse>

    /**
     * Without a leading slash this path resolves relative to the base URL's path, while
     * slash-prefixed paths resolve from the host root; the two forms agree only if the base URL
     * has no path.
     */
    @GET("api/v1/tag/{id}")
    fun getIxtadexTag(@Path("id", encoded = true) idRemoteTag: Long): Observable<HomeResponse>

    @GET("/api/v1/article-list")
    fun getNoticiasGuardadas(@Query("ids", encoded = true) noticiasId: String): Observable<List<SavedNotice>>

    @GET("/api/v1/live")
    fun getLive(): Observable<LiveLastMinuteResponse>

    @GET("/api/v1/urgent")
    fun getLastMinute(): Observable<LiveLastMinuteResponse>

    @POST("oauth/v2/token")
    fun postCredentials(@Body credentials: PasswordTokenRequest): Observable<TokenResponse>

    /**
     * Overloaded on body type: both overloads hit the same token endpoint, and Gson serializes
     * whichever request object is passed.
     */
    @POST("oauth/v2/token")
    fun postCredentials(@Body credentials: RefreshTokenRequest): Observable<TokenResponse>

    @POST("api/v1/user/delete")
    fun borrarUsuario(@Body deleteUserRequest: DeleteUserRequest): Observable<Any>

}
