/*
 * Holds the server base URL and selects it from AppConfig.buildType whenever the singleton is
 * requested, so callers should call getInstance before reading getBaseUrl.
 */
package cn.com.minofen.store.constant;

public class ApiConfig {
    private static String baseUrl;
    private static ApiConfig instance;

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String baseUrl) {
        ApiConfig.baseUrl = baseUrl;
    }

    public static ApiConfig getInstance(){
        if(instance == null){
            instance = new ApiConfig();
        }
        // Runs on every call, so it overwrites any value passed to setBaseUrl earlier.
        applyBaseUrl();
        return instance;
    }

    private static void applyBaseUrl(){
        switch (AppConfig.buildType){
            case RELEASE:setBaseUrl("https://api.release-host.example/");break;
            case DAILY:setBaseUrl("http://api.daily-host.example/");break;
            case LOCAL_HF:setBaseUrl("http://192.168.1.171:8080/appserver/");break;
        }
    }
}
