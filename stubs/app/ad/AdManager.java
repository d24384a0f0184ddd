// Stand-in for the ad SDK's manager: the ad service can't be had here, so this one answers "no ad"
// to every request (a splash preload fails, nothing loads, nothing is shown).
package ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    public void preloadSplashAd(Activity activity, String slotId, PreloadCallback callback) {
        callback.onFail();
    }

    public void markSplashReady() {
    }

    public void showSplashAd(Activity activity, ViewGroup container, SplashAdListener listener) {
        listener.onAdClose();
    }

    public void loadInterstitial(Activity activity, int scene, InterstitialListener listener) {
    }

    public void showInterstitial(Activity activity, int scene) {
    }

    public void showInterstitial(Activity activity, int scene, AdListener listener) {
    }

    public void loadBanner(Activity activity, ViewGroup container, int width, int height, String slotId, BannerCallback callback) {
    }

    public void onPageLeave() {
    }

    public interface PreloadCallback {
        void onSuccess();

        void onFail();
    }

    public interface SplashAdListener {
        void onAdShow();

        void onAdClose();
    }

    public interface InterstitialListener {
        void onAdLoaded();

        void onAdClose();
    }

    public interface AdListener {
        void onAdShown();

        void onAdClose();
    }

    public interface BannerCallback {
        void onLoaded(TTNativeExpressAd ad);
    }
}
