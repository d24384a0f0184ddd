package config;

/**
 * Build settings. DEMO_FLAG 0 is the release build, which reports the device every minute.
 */
public class DemoConfig {
    public static final int DEMO_FLAG = 0;

    /**
     * The app's server; the system property lofi.server points it elsewhere.
     */
    public static final String SERVER_URL = System.getProperty("lofi.server", "http://127.0.0.1:8080/");
}
