package api;

import android.content.Context;

import androidx.annotation.Nullable;

import config.DemoConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit client for the app's server. Each request carries the app's slug and channel
 * (set by init), and each response is handed to the page listener, if one is set.
 */
public class ApiManager {

    private static final ApiManager INSTANCE = new ApiManager();

    private String slug = "";
    private String channel = "";
    private Retrofit retrofit;
    private volatile PageListener pageListener;

    public static ApiManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String slug, String channel) {
        this.slug = slug;
        this.channel = channel;
    }

    public synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request().newBuilder()
                        .header("X-App-Slug", slug)
                        .header("X-App-Channel", channel)
                        .build();
                Response response = chain.proceed(request);
                PageListener listener = pageListener;
                if (listener != null) {
                    listener.onPage(response);
                }
                return response;
            }).build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(DemoConfig.SERVER_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public Retrofit getDefaultRetrofit() {
        return getRetrofit();
    }

    public Retrofit getVersionRetrofit() {
        return getRetrofit();
    }

    public Retrofit getHeartbeatRetrofit() {
        return getRetrofit();
    }

    public void setPageListener(@Nullable PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public interface PageListener {
        void onPage(Response response);
    }
}
