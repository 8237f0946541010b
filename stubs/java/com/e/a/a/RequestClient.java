package com.e.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the app's asynchronous HTTP request client (an obfuscated library that can't be
 * had). One shared client posts JSON on background threads and hands each reply to its handler on
 * the main thread. Requests are grouped by a tag (the screen that sent them): {@link #cancelRequests(Object)}
 * drops the pending ones of a tag, so no reply reaches a screen that is gone.
 */
public class RequestClient {

    /** Receives the outcome of one request, on the main thread. */
    public interface ResponseHandler {
        void onResponse(int statusCode, String body);

        void onError(IOException e);
    }

    private static final int timeoutMillis = 15000;
    private static RequestClient client;

    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "request-client");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Requests sent and not yet delivered, by tag. */
    private final Map<Object, List<Object>> pending = new HashMap<Object, List<Object>>();

    /** The shared client. */
    public static synchronized RequestClient getInstance() {
        if (client == null) {
            client = new RequestClient();
        }
        return client;
    }

    /** Drops every pending request of the tag: their replies are never delivered. */
    public synchronized void cancelRequests(Object tag) {
        pending.remove(tag);
    }

    /** POSTs the JSON body to the url; the reply goes to the handler unless the tag is dropped first. */
    public void post(final Object tag, final String url, final String jsonBody, final ResponseHandler handler) {
        final Object request = new Object();
        synchronized (this) {
            List<Object> requests = pending.get(tag);
            if (requests == null) {
                requests = new ArrayList<Object>();
                pending.put(tag, requests);
            }
            requests.add(request);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                int code = 0;
                String body = null;
                IOException error = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(timeoutMillis);
                    connection.setReadTimeout(timeoutMillis);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(jsonBody.getBytes("UTF-8"));
                    out.close();
                    code = connection.getResponseCode();
                    body = read(code < 400 ? connection.getInputStream() : connection.getErrorStream());
                    connection.disconnect();
                } catch (IOException e) {
                    error = e;
                }
                deliver(tag, request, handler, code, body, error);
            }
        });
    }

    private void deliver(final Object tag, final Object request, final ResponseHandler handler,
                         final int code, final String body, final IOException error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (RequestClient.this) {
                    List<Object> requests = pending.get(tag);
                    if (requests == null || !requests.remove(request)) {
                        return;
                    }
                    if (requests.isEmpty()) {
                        pending.remove(tag);
                    }
                }
                if (error != null) {
                    handler.onError(error);
                } else {
                    handler.onResponse(code, body);
                }
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
