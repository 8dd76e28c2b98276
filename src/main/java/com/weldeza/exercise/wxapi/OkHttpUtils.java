/*
 * Runs one-off asynchronous GET requests on a shared OkHttp client and delivers each outcome to a
 * ResultCallback on the Android main thread. get enqueues the call, and OkHttp answers on its own
 * thread. There, a non-2xx status, a read error or a Gson failure all become a single onFailure. A
 * successful reply becomes raw text or a parsed object, depending on the type the callback
 * captured when it was constructed. Both outcomes are posted through one main-looper Handler, so
 * callers may touch views directly.
 */
package com.weldeza.exercise.wxapi;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Plain GET requests for the WeChat OAuth calls (outside the app's Retrofit API). The reply is
 * handed over as text when the callback's type is String, otherwise parsed with Gson into that
 * type. Callbacks run on the main thread.
 */
public class OkHttpUtils {

    /**
     * One client for every call, so all requests share its connection pool and dispatcher threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    /**
     * Bound to the main looper when the class is loaded; every success and failure is delivered
     * through it.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static <T> void get(String url, final ResultCallback<T> callback) {
        Request request = new Request.Builder().url(url).get().build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection-level failures such as a timeout arrive here on an OkHttp thread and
                // are moved to the main thread like any other failure.
                postFailure(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status becomes an exception so that the catch below reports it
                    // through the same onFailure path; a 404 gives the message "HTTP 404".
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    ResponseBody body = response.body();
                    // A missing body is read as empty text; for a non-String type, Gson returns
                    // null for empty input, so onSuccess can receive null.
                    String text = body == null ? "" : body.string();
                    final T result;
                    // Identity comparison is enough because mType is exactly String.class when the
                    // subclass was declared with String or its type argument could not be read.
                    if (callback.mType == String.class) {
                        @SuppressWarnings("unchecked")
                        T raw = (T) text;
                        result = raw;
                    } else {
                        // Parses with the full generic Type, so a callback declared for List<Foo>
                        // receives Foo elements rather than maps.
                        result = GSON.fromJson(text, callback.mType);
                    }
                    // The result is built on the OkHttp thread after the body is fully read; only
                    // its delivery moves to the main thread.
                    MAIN_HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                } catch (Exception e) {
                    // Also catches Gson's parse exceptions, so a malformed reply reaches onFailure
                    // instead of escaping on the OkHttp thread.
                    postFailure(callback, e);
                } finally {
                    // Runs on every path, including the early HTTP error, so the connection is
                    // always released.
                    response.close();
                }
            }
        });
    }

    private static void postFailure(final ResultCallback<?> callback, final Exception e) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(e);
            }
        });
    }

    /**
     * Result of a GET. Subclass it with the wanted type as argument, e.g.
     * {@code new ResultCallback<WeChatInfo>() {...}}; that type argument decides how the reply is
     * parsed.
     */
    public abstract static class ResultCallback<T> {

        final Type mType;

        /**
         * Reads the type argument from the direct superclass: for new
         * ResultCallback<WeChatInfo>(){} that superclass is ResultCallback<WeChatInfo>, so mType
         * is WeChatInfo. When the direct superclass is not parameterized (a raw subclass, or a
         * class extending another subclass), mType is String.class and the reply arrives as text.
         */
        public ResultCallback() {
            Type superclass = getClass().getGenericSuperclass();
            mType = superclass instanceof ParameterizedType
                    ? ((ParameterizedType) superclass).getActualTypeArguments()[0]
                    : String.class;
        }

        public abstract void onFailure(Exception e);

        public abstract void onSuccess(T response);
    }
}
