/*
 * Builds the app's networking as a Koin module: one shared OkHttpClient and one ApiService that
 * Retrofit creates on top of it. Every request goes first through a logging interceptor. It then
 * goes through an interceptor that appends the apikey query parameter and logs the full response
 * text. Retrofit converts bodies with Gson and turns calls into coroutine Deferred values, which
 * is the return type ApiService declares.
 */
package com.jalnotix.cricketworldcup.network

import com.jalnotix.cricketworldcup.data.ApiService
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

val networkModule = module {

    single { createHttpClient() }

    // Resolves the client registered above, so both singletons share one OkHttpClient and its
    // interceptors.
    single {
        val client: OkHttpClient = get()

        // The base URL comes from the cricapi.url system property when it is set, otherwise from a
        // fixed default; Retrofit rejects a base URL that does not end with a slash.
        Retrofit.Builder()
                .baseUrl(System.getProperty("cricapi.url", "https://cricapi.com/api/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()
                .create(ApiService::class.java)
    }
}

fun createHttpClient(): OkHttpClient {
    val loggingInterceptor = HttpLoggingInterceptor()
    // BASIC logs only the request and response lines, not headers or bodies; the second
    // interceptor logs the body text separately.
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)

    // Interceptors run in the order they are added, so the logging interceptor sees each request
    // before the API key is appended.
    return OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(object : Interceptor {
                // Adds the API key to every request and re-wraps the consumed response body.
                override fun intercept(chain: Interceptor.Chain): Response {
                    var request = chain.request()

                    // addQueryParameter adds rather than replaces, so the key is appended after
                    // any existing query parameters, and a request that already carries apikey
                    // ends up with it twice.
                    val url = request.url().newBuilder()
                            .addQueryParameter("apikey", "YOUR_CRICAPI_KEY").build()
                    // Logs the URL as it was before the key was added.
                    Timber.i("Api Call : %s", request.url())

                    request = request.newBuilder().url(url).build()

                    var response: Response? = null
                    // Each failure type is printed and rethrown unchanged, so code awaiting the
                    // Deferred receives the original exception.
                    try {
                        response = chain.proceed(request)
                    } catch (e: UnknownHostException) {
                        e.printStackTrace()
                        throw e
                    } catch (e: SocketTimeoutException) {
                        e.printStackTrace()
                        throw e
                    } catch (e: ConnectException) {
                        e.printStackTrace()
                        throw e
                    } catch (e: Exception) {
                        e.printStackTrace()
                        throw e
                    }

                    // bytes() consumes the one-shot body stream and holds the whole body in
                    // memory; the text is kept so it can be logged and used to rebuild a readable
                    // body below.
                    val responseString = String(response!!.body()!!.bytes(), Charsets.UTF_8)
                    Timber.i("Api Response: $responseString")

                    // Returns a copy of the response whose body is recreated from the logged text
                    // with the original content type, so Gson still has a body to parse.
                    return response.newBuilder()
                            .body(ResponseBody.create(response.body()!!.contentType(), responseString))
                            .build()
                }
            }).build()
}
