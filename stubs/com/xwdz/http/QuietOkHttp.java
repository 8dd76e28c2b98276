// Stand-in for the QuietOkHttp library (not served): postFile(url).uploadFile(name, files)
// .execute(callback) sends one multipart/form-data POST through OkHttp 3, each file as a part named
// `name`, and reports the answer on the Android main thread.
package com.xwdz.http;

import android.os.Handler;
import android.os.Looper;

import com.xwdz.http.callback.StringCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class QuietOkHttp {

    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private QuietOkHttp() {
    }

    public static PostFileRequest postFile(String url) {
        return new PostFileRequest(url);
    }

    public static class PostFileRequest {

        private final String url;
        private final List<String> names = new ArrayList<>();
        private final List<File> files = new ArrayList<>();

        PostFileRequest(String url) {
            this.url = url;
        }

        public PostFileRequest uploadFile(String name, List<File> files) {
            for (File file : files) {
                this.names.add(name);
                this.files.add(file);
            }
            return this;
        }

        public void execute(final StringCallBack callBack) {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                body.addFormDataPart(names.get(i), file.getName(), RequestBody.create(FILE_TYPE, file));
            }
            Request request = new Request.Builder().url(url).post(body.build()).build();
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    failure(callBack, call, e);
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try (ResponseBody responseBody = response.body()) {
                        if (!response.isSuccessful()) {
                            failure(callBack, call, new IOException("HTTP " + response.code() + " " + response.message()));
                            return;
                        }
                        final String text = responseBody == null ? "" : responseBody.string();
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.dispatchSuccess(call, text);
                            }
                        });
                    } catch (IOException e) {
                        failure(callBack, call, e);
                    }
                }
            });
        }

        private static void failure(final StringCallBack callBack, final Call call, final Exception e) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onFailure(call, e);
                }
            });
        }
    }
}
