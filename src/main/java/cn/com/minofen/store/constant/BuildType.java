/*
 * Server targets that ApiConfig maps to base URLs, one URL per constant.
 */
package cn.com.minofen.store.constant;

public enum BuildType {
    RELEASE,DAILY,LOCAL_HF
}
