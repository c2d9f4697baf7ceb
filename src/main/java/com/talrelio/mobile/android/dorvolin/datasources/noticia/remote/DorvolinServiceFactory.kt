/*
 * Builds a configured DorvolinService from three parts: a Gson instance with snake_case field
 * names and UTC date parsing, an OkHttp client with auth, header and logging interceptors, and a
 * Retrofit instance joining them. The public method creates one AuthService and wires it into the
 * client, then hands it the finished service, so both sides share that instance.
 */
package com.talrelio.mobile.android.dorvolin.datasources.noticia.remote

import retrofit2.Retrofit
import android.content.Context
import app.auth.AuthService
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import com.ixvaza.veinte_minutos.R
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import interceptor.AuthInterceptor
import interceptor.HeaderInterceptor
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal object DorvolinServiceFactory {
    fun makeDorvolinService(context: Context, debug: Boolean): DorvolinService {
        val authService = AuthService(context)
        return makeDorvolinService(context, makeOkHttpClient(authService, makeLoggingInterceptor(debug)), authService, makeGson())
    }

    // gson
    private fun makeGson():Gson {
        // The quoted Z only matches a literal Z, so parsed times are read as UTC.
        // Field createdAt maps to JSON created_at.
        return GsonBuilder().setLenient().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .registerTypeAdapter(Date::class.java, JsonDeserializer<Date> { json, _, _ -> parseUtcDate(json) })
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
      }

    private val fallbackGson = Gson()

    /**
     * Registered as Gson's Date deserializer, so it overrides setDateFormat when reading dates.
     * Building a new SimpleDateFormat per call avoids sharing that non-thread-safe class, and text
     * that does not match the UTC millisecond pattern falls back to plain Gson's default Date
     * parsing.
     */
    private fun parseUtcDate(json: JsonElement): Date {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            format.parse(json.asString)
        } catch (e: ParseException) {
            fallbackGson.fromJson(json, Date::class.java)
        }
    }


    // Interceptors

    private fun makeLoggingInterceptor(debug: Boolean) : HttpLoggingInterceptor {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // BODY logs full request and response bodies when debug is true; NONE turns logging off.
        httpLoggingInterceptor.setLevel(if (debug) { HttpLoggingInterceptor.Level.BODY } else { HttpLoggingInterceptor.Level.NONE })
        return httpLoggingInterceptor
    }

    // okHttp

    private fun makeOkHttpClient(authService: AuthService, httpLoggingInterceptor: HttpLoggingInterceptor) : OkHttpClient {
        // The authenticator is invoked on 401 responses, while HeaderInterceptor runs on every
        // request; the logger is added after it so logged requests include the added headers.
        // Connect and read timeouts are each 120 seconds.
        return OkHttpClient.Builder()
            .authenticator(AuthInterceptor(authService))
            .addInterceptor(HeaderInterceptor(authService))
            .addInterceptor(httpLoggingInterceptor)
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .build()
    }

    private fun makeDorvolinService(context: Context, okHttpClient: OkHttpClient, authService: AuthService, gson: Gson): DorvolinService {
        // Every path in DorvolinService resolves against this host (the setting dorvolin_api_url).
        val dorvolinService = Retrofit.Builder()
            .baseUrl(context.getString(R.string.dorvolin_api_url))
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(DorvolinService::class.java)

        // Set after creation because the AuthService was already built into the client before this
        // service existed.
        authService.setService(dorvolinService)

        return dorvolinService
    }
}
