package com.talrelio.mobile.android.dorvolin.datasources.noticia.remote

import app.response.ArticleDetailResponse
import app.response.DeepLinkResponse
import app.response.DeleteUserRequest
import app.response.LiveLastMinuteResponse
import app.response.TopicListResponse
import app.response.HomeResponse
import bj.r_2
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

    /**
     * A path with a leading slash resolves from the host root. One without it, as tag, token and
     * user delete, resolves under the base URL path.
     */
    @GET("/api/v1/menu")
    fun getMenu(): r_2<MenuResponse>

    @GET("/api/v1/article/{idArticle}")
    fun getArticle(@Path("idArticle", encoded = true) id: Long): r_2<ArticleDetailResponse>

    @GET("/api/v1/category/{idCategory}")
    fun getCategory(@Path("idCategory", encoded = true) categoryId: Long): r_2<HomeResponse>

    @GET("/api/v1/explora")
    fun getParaTiId(): r_2<ExploraResponse>

    @GET("/api/v1/videos")
    fun getVideos(): r_2<HomeResponse>

    /**
     * With encoded = true the url goes out as given, so callers must escape it themselves, or an &
     * inside would split the query.
     */
    @GET("/api/v1/deeplink")
    fun getDeepLink(@Query(value = "url", encoded = true) url: String): r_2<DeepLinkResponse>

    @GET("/api/v1/topics")
    fun getTopics(): r_2<TopicListResponse>

    @GET("api/v1/tag/{id}")
    fun getIxtadexTag(@Path("id", encoded = true) idRemoteTag: Long): r_2<HomeResponse>

    /**
     * All ids travel in one string. Separators such as commas are sent unescaped.
     */
    @GET("/api/v1/article-list")
    fun getNoticiasGuardadas(@Query("ids", encoded = true) noticiasId: String): r_2<List<SavedNotice>>

    @GET("/api/v1/live")
    fun getLive(): r_2<LiveLastMinuteResponse>

    @GET("/api/v1/urgent")
    fun getLastMinute(): r_2<LiveLastMinuteResponse>

    /**
     * Both overloads hit the same endpoint. Only the body type differs, and Gson serialises each
     * request object as written.
     */
    @POST("oauth/v2/token")
    fun postCredentials(@Body credentials: PasswordTokenRequest): r_2<TokenResponse>

    @POST("oauth/v2/token")
    fun postCredentials(@Body credentials: RefreshTokenRequest): r_2<TokenResponse>

    @POST("api/v1/user/delete")
    fun borrarUsuario(@Body deleteUserRequest: DeleteUserRequest): r_2<Any>

}
