/*
 * Downloads a config body over HTTP with OkHttp and hands it back as a Promise that is resolved on
 * the Android main thread. The request is enqueued asynchronously, and both callbacks post their
 * outcome through a main-looper Handler. The promise is always resolved and never rejected:
 * network errors, non-success status codes and unreadable bodies are logged and resolve with null.
 */
package com.melsalix.adIntegration.ExternalConfiguration;

import android.os.Handler;
import android.os.Looper;

import com.melsalix.adIntegration.Melsalix;
import com.melsalix.androidpromise.Promise;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ExternalConfigFetcher {
  OkHttpClient client = new OkHttpClient();

  public Promise<String> getConfiguration(String url) {
    return new Promise<String>((promise -> {
      final Handler mHandler = new Handler(Looper.getMainLooper());
      Request request = new Request.Builder().url(url).build();
      Callback callback =
          new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
              mHandler.post(() -> {
                Melsalix.log(e.getMessage());
                promise.resolve(null);
              });
            }

            @Override
            public void onResponse(Call call, Response response) {
              handleResponse(promise, response, mHandler);
            }
          };
      client.newCall(request).enqueue(callback);
    }));
  }

  private void handleResponse(Promise<String> promise, Response response, Handler mainHandler) {
    // A successful status with a body resolves with the full body text. Reading it with string()
    // also closes the body, while the error branch closes the response explicitly.
    if (response.isSuccessful() && response.body() != null) {
      try {
        final String body = response.body().string();
        mainHandler.post(() -> promise.resolve(body));
      } catch (IOException e) {
        Melsalix.log("Server returns error: " + e.getMessage());
        mainHandler.post(() -> promise.resolve(null));
      }
    } else {
      Melsalix.log("Server returns error: " + response.code());
      response.close();
      mainHandler.post(() -> promise.resolve(null));
    }
  }
}
