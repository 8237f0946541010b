/*
 * Adds a message method to the base success and error pair.
 */
package cn.com.minofen.store.net.callback.company;

import cn.com.minofen.store.net.callback.BaseCallback;

public interface CompanyStatusCallback extends BaseCallback {

    void onMessage(String message);
}
