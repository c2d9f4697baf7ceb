package com.talrelio.mobile.android.dorvolin.datasources.noticia.remote

import an.a0_2
import android.content.Context
import app.auth.AuthService
import bn.h_2
import cl.z_2
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import interceptor.AuthInterceptor
import interceptor.HeaderInterceptor
import rl.a_2
import java.util.concurrent.TimeUnit

internal object DorvolinServiceFactory {
    fun makeDorvolinService(context: Context, debug: Boolean): DorvolinService {
        val authService = AuthService(context)
        // One AuthService is shared by both interceptors and by the service itself.
        return makeDorvolinService(makeOkHttpClient(authService, makeLoggingInterceptor(debug)), authService, makeGson())
    }

    // gson
    private fun makeGson():Gson {
        // The quoted Z only matches a literal Z, so times are read in the device's default zone.
        // Field createdAt maps to JSON created_at.
        return GsonBuilder().g().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
      }


    // Interceptors

    private fun makeLoggingInterceptor(debug: Boolean) : a_2 {
        val httpLoggingInterceptor = a_2()
        httpLoggingInterceptor.b(if (debug) { a_2.a_3.BODY } else { a_2.a_3.NONE })
        return httpLoggingInterceptor
    }

    // okHttp

    private fun makeOkHttpClient(authService: AuthService, httpLoggingInterceptor: a_2) : z_2 {
        return z_2.a_2()
            .c(AuthInterceptor(authService))
            .a(HeaderInterceptor(authService))
            .a(httpLoggingInterceptor)
            .f(120, TimeUnit.SECONDS)
            .M(120, TimeUnit.SECONDS)
            .d()
    }

    private fun makeDorvolinService(okHttpClient: z_2, authService: AuthService, gson: Gson): DorvolinService {
        // Every path in DorvolinService resolves against this host.
        val dorvolinService = a0_2.b_2()
            .d("https://www.newsportal.example")
            .g(okHttpClient)
            .a(h_2.d())
            .b(cn.a_2.f(gson))
            .e()
            .b(DorvolinService::class.java)

        // authService gets the service only after the client that needed it is built. This closes
        // the loop between the two.
        authService.setDorvolinService(dorvolinService)

        return dorvolinService
    }
}
