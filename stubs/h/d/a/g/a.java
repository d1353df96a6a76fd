// Stand-in for the request library's callback: a is called on an error, d on success, on the main thread.
package h.d.a.g;

import java.util.Map;

public interface a<T> {
    void a(int statusCode, T result, Map<String, String> headers, boolean isFromCache, long networkTimeMs, String message);

    void d(int statusCode, T result, Map<String, String> headers, boolean isFromCache, long networkTimeMs, String message);
}
