/*
 * Creates and caches Retrofit service proxies that all share one OkHttp client, which adds the
 * stored login token to every outgoing request. A service is built on the first create call for a
 * given class and normalised base URL, then reused for later calls with the same pair. The client
 * is built lazily, once, on the first service build. Because the token is read inside the
 * interceptor at send time, services built before a login still send the new token.
 */
package com.learn.futuresLearn.net.common;

import android.content.Context;

import com.learn.futuresLearn.utils.ContextUtil;
import com.learn.futuresLearn.utils.sp.UserToos;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services. Every request carries the logged-in user's token in the "token"
 * header. Services are kept per class and base URL.
 */
public class ApiProducer {
    /**
     * Keyed by "class name@base URL"; entries are never removed, so each distinct base URL seen
     * keeps its service for the life of the process.
     */
    private static final Map<String, Object> SERVICES = new ConcurrentHashMap<>();
    /**
     * Volatile so that the double-checked locking in getClient never exposes a partly built client
     * to another thread.
     */
    private static volatile OkHttpClient client;

    public static <T> T create(Class<T> serviceClass, String baseUrl) {
        // Retrofit needs a base URL that ends with '/'.
        String url = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        // For ApiService and a base URL "host/api" the key ends in "@host/api/", so "host/api" and
        // "host/api/" share one service.
        String key = serviceClass.getName() + "@" + url;
        Object service = SERVICES.get(key);
        // The check and the later put are not one atomic step; concurrent first calls for a key
        // may each build a service, and the last put is what later calls get.
        if (service == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            service = retrofit.create(serviceClass);
            SERVICES.put(key, service);
        }
        // The map stores Object, so the cast restores the service type; it cannot fail because
        // only retrofit.create(serviceClass) results are stored under that class's key.
        return serviceClass.cast(service);
    }

    private static OkHttpClient getClient() {
        // The unsynchronised check keeps later calls lock-free; the second check inside the lock
        // stops two threads that both saw null from building two clients.
        if (client == null) {
            synchronized (ApiProducer.class) {
                if (client == null) {
                    // Connect waits at most 15 seconds, each read and write 30 seconds; all
                    // services share this client, its timeouts and its token interceptor.
                    client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .addInterceptor(new TokenInterceptor())
                            .build();
                }
            }
        }
        return client;
    }

    /**
     * Adds the stored token, read at request time so a new login takes effect at once.
     */
    private static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Context context = ContextUtil.getContext();
            // Without an application context the request is sent unchanged, with no token header.
            if (context != null) {
                Object token = UserToos.get(context, "token", "");
                // The stored default is "", so a user who is not logged in sends no header; a
                // non-String stored value is ignored the same way, and header() replaces any
                // "token" header already on the request.
                if (token instanceof String && !((String) token).isEmpty()) {
                    request = request.newBuilder().header("token", (String) token).build();
                }
            }
            return chain.proceed(request);
        }
    }
}
