/*
 * Adds a message channel to the base success and error pair for text replies.
 */
package cn.com.minofen.store.net.callback;

public interface TextCallback extends BaseCallback {
    void onMessage(String message);
}
