// Stand-in for the request library's GET request: n sets the content type, c a header, p the retry
// policy, r the URL; i hands the request to Volley and answers through the callback.
package h.d.a.g.d;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.Volley;

import h.d.a.g.a;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class b {
    private static RequestQueue queue;
    private final Context context;
    private final Map<String, String> headers = new HashMap<>();
    private RetryPolicy retryPolicy;
    private String url;

    public b(Context context) {
        this.context = context.getApplicationContext();
    }

    public void n(String contentType) {
        headers.put("Content-Type", contentType);
    }

    public void c(String name, String value) {
        headers.put(name, value);
    }

    public void p(RetryPolicy policy) {
        retryPolicy = policy;
    }

    public void r(String url) {
        this.url = url;
    }

    public <T> void i(Class<T> type, a<T> callback) {
        Request<NetworkResponse> request = new Request<NetworkResponse>(Request.Method.GET, url, error -> {
            NetworkResponse response = error.networkResponse;
            if (response == null) {
                callback.a(0, null, Collections.emptyMap(), false, error.getNetworkTimeMs(), String.valueOf(error));
            } else {
                callback.a(response.statusCode, type.cast(text(response)), response.headers, false, response.networkTimeMs, String.valueOf(error));
            }
        }) {
            @Override
            protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
                return Response.success(response, null);
            }

            @Override
            protected void deliverResponse(NetworkResponse response) {
                callback.d(response.statusCode, type.cast(text(response)), response.headers, response.notModified, response.networkTimeMs, null);
            }

            @Override
            public Map<String, String> getHeaders() {
                return headers;
            }
        };
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        }
        request.setShouldCache(false);
        synchronized (b.class) {
            if (queue == null) {
                queue = Volley.newRequestQueue(context);
            }
        }
        queue.add(request);
    }

    private static String text(NetworkResponse response) {
        return new String(response.data, StandardCharsets.UTF_8);
    }
}
