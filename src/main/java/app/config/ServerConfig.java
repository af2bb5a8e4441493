package app.config;

public class ServerConfig {
    public static boolean enabled = true;
    public static String baseUrl = "http://203.0.113.10/";

    public static void configure(String url, boolean isEnabled) {
        enabled = isEnabled;
        baseUrl = url;
    }

    /** Runs call the stand-in server on this machine in place of baseUrl: -Dserver.url, else port 8089. */
    public static String local(String url) {
        return url.startsWith(baseUrl) ? System.getProperty("server.url", "http://127.0.0.1:8089/") + url.substring(baseUrl.length()) : url;
    }
}
