/*
 * Common result contract that every typed callback extends: success with raw text, or an error
 * carrying no details.
 */
package cn.com.minofen.store.net.callback;

public interface BaseCallback {
    void onSuccess(String content);
    void onError();
}
