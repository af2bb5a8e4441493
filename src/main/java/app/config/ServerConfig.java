package app.config;

public class ServerConfig {
    public static boolean enabled = true;
    public static String baseUrl = "http://203.0.113.10/";

    public static void configure(String url, boolean isEnabled) {
        enabled = isEnabled;
        baseUrl = url;
    }
}
