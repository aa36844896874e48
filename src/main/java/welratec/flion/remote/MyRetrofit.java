/*
 * Builds and caches one Retrofit client, with Gson parsing and RxJava2 call adapters. The first
 * call to getRetrofit fixes the base URL, user id and project id inside the client. Later calls
 * return the cached instance and ignore new arguments until reset clears it. Every request passes
 * through the parameter-adding interceptor, then the unauthorized interceptor, then the logging
 * one, in the order they were added.
 */
package welratec.flion.remote;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.net.CookieManager;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import welratec.flion.extra.SessionHelper;

public class MyRetrofit {


    public static Retrofit retrofit;

    private static Gson gson;
    public static String baseUrl = "https://api-server.example/";

    public static Retrofit getRetrofit(Context context, String authorization, String projectId) {
        SessionHelper sessionHelper = new SessionHelper(context);
        // Reread on every call but used only when the client is built, so a new base URL takes
        // effect only after reset.
        baseUrl = sessionHelper.getBaseUrl();
        if (retrofit == null) {
            if (gson == null) {
                gson = new GsonBuilder().setLenient().create();
            }
            final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            // Allows an hour to read a response, while giving up on connecting after a minute and
            // never retrying a failed connection.
            httpClient.readTimeout(60, TimeUnit.MINUTES);
            httpClient.connectTimeout(60, TimeUnit.SECONDS);
            httpClient.retryOnConnectionFailure(false);
            httpClient.addInterceptor(chain -> {
                return addRequestHeaders(authorization, projectId, sessionHelper, chain);
            });
            httpClient.addInterceptor(new UnauthorizedInterceptor());
            CookieManager cookieManager = new CookieManager();
            httpClient.cookieJar(new JavaNetCookieJar(cookieManager));
            httpClient.addInterceptor(interceptor);

            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(httpClient.build())
                    .build();
        }
        return retrofit;
    }

    // Adds user, project and version query parameters and the session header to each request.
    private static Response addRequestHeaders(String authorization, String projectId, SessionHelper sessionHelper, Interceptor.Chain chain) throws java.io.IOException {
        Request original = chain.request();


        // addQueryParameter appends, so a path like devices?x=1 becomes
        // devices?x=1&UserId=<authorization>&ProjectId=<projectId>&VersionInfo=2.28.0, and a URL
        // already carrying UserId gets a second one.
        HttpUrl url = original.url().newBuilder()
                .addQueryParameter("UserId", authorization)
                .addQueryParameter("ProjectId", projectId)
                .addQueryParameter("VersionInfo", "2.28.0")
                .build();
        // Header data is read from the session on each request, so unlike the captured ids it
        // follows session changes without reset.
        Request request = original.newBuilder()
                .addHeader("header-data", sessionHelper.getHeaderData())
                .url(url)
                .build();

        return chain.proceed(request);
    }


    public static void reset() {
        retrofit = null;
    }
}
