/*
 * Low-level HTTP outcome, giving raw response text on success and a message on failure; the api
 * adapters implement it.
 */
package cn.com.minofen.store.net;

public interface RequestCallback {
    void onSuccess(String content);
    void onFailure(String message);
}
