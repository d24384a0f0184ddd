/*
 * Holds values the server sent at start. loadConfig requests the config for appId on an io thread
 * and answers on the main thread. It also copies splash_ad_type into a static field before passing
 * the config on.
 */
package config;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import api.ApiManager;
import api.ApiService;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * What the server told the app at start: its id and its config.
 */
public class AppConfig {

    /**
     * Must be set before loadConfig, which reads it when it builds the request.
     */
    public static String appId;

    /**
     * Config requests made since init.
     */
    public static int requestCount;

    /**
     * 1 shows a splash ad before the main screen.
     */
    public static int splashAdType;

    /**
     * Fetches the config; onConfig gets its data, or null when the call fails or answers no data.
     */
    public static void loadConfig(ConfigCallback callback) {
        // Incremented before the request is sent, so failed requests count too.
        requestCount++;
        ApiManager.getInstance().getRetrofit().create(ApiService.class).getConfig(appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the caller the Disposable so it can cancel the request before an
                        // answer arrives.
                        callback.onSubscribe(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        JsonElement data = jsonObject.get("data");
                        // For example, {"code":200,"data":{"splash_ad_type":1}} sets splashAdType
                        // to 1 and passes {"splash_ad_type":1} on. A code of 500, or data that is
                        // an array, gives null and leaves splashAdType as it was.
                        if (jsonObject.get("code").getAsInt() != 200 || data == null || !data.isJsonObject()) {
                            callback.onConfig(null);
                            return;
                        }
                        JsonObject config = data.getAsJsonObject();
                        // Without the key, splashAdType keeps whatever it held before.
                        if (config.has("splash_ad_type")) {
                            splashAdType = config.get("splash_ad_type").getAsInt();
                        }
                        callback.onConfig(config);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onConfig(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public interface ConfigCallback {
        void onSubscribe(Disposable d);

        void onConfig(@Nullable JsonObject object);
    }
}
