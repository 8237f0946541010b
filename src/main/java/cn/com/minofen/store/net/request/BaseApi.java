/*
 * Gives the API classes a baseUrl copied once at class load; later setBaseUrl calls leave this
 * copy unchanged.
 */
package cn.com.minofen.store.net.request;

import cn.com.minofen.store.constant.ApiConfig;

public class BaseApi {

    protected static String baseUrl;

    static {
        // Must run first, because until applyBaseUrl runs getBaseUrl returns null.
        ApiConfig.getInstance();
        baseUrl = ApiConfig.getBaseUrl();
    }

}
