// Stand-in for the SDK's resource server client: a real HTTP client over the JDK and Gson.
package stark.common.api;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stark.common.bean.StkResBean;
import stark.common.bean.StkResResult;

/**
 * Each request runs on a background thread and its result comes on the main thread. The host of
 * every url is the system property stk.res.host ("host:port", e.g. 127.0.0.1:8765) when it is set,
 * otherwise the url's own; ResServer answers these requests.
 */
public class StkResApi {
    /** Name of the system property that points every request at another host ("host:port"). */
    public static final String HOST_PROPERTY = "stk.res.host";

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "StkResApi");
        thread.setDaemon(true);
        return thread;
    });

    /** Result of one request, called on the main thread; result is null when success is false. */
    public interface IStkResResultListener {
        void onResult(boolean success, StkResResult<StkResBean> result);
    }

    /** Query parameters of one page: page is 1-based, pageSize the most items it may hold. */
    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    /**
     * One page of the tag list at url. Every caller passes true for flag; the stand-in has no use
     * for it. Nothing is delivered once owner is destroyed.
     */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params,
                                          boolean flag, IStkResResultListener listener) {
        request(owner, url, params, listener);
    }

    /** One page of the items of the resource set at url whose name contains keyword. */
    public static void getTagResourceSetsList(LifecycleOwner owner, String url, String keyword,
                                              Map<String, String> params, IStkResResultListener listener) {
        Map<String, String> all = new LinkedHashMap<>(params);
        all.put("keyword", keyword);
        request(owner, url, all, listener);
    }

    private static void request(LifecycleOwner owner, String url, Map<String, String> params,
                                IStkResResultListener listener) {
        String host = System.getProperty(HOST_PROPERTY);
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (host != null && !host.isEmpty()) {
            builder.encodedAuthority(host);
        }
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        String target = builder.build().toString();
        EXECUTOR.execute(() -> {
            StkResResult<StkResBean> result = fetch(target);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    listener.onResult(result != null, result);
                }
            });
        });
    }

    /** The parsed answer, or null when the server cannot be reached or answers no page. */
    private static StkResResult<StkResBean> fetch(String target) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                StkResResult<StkResBean> result = new Gson().fromJson(reader,
                        new TypeToken<StkResResult<StkResBean>>() {}.getType());
                return result == null || result.pageInfo == null || result.pageInfo.list == null ? null : result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
