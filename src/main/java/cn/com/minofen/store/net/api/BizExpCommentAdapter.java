/*
 * Feeds a successful comment-list response into BusinessCommentListRequest, whose accept reports
 * to the CommentListCallback; any failure becomes onError, and its message is discarded.
 */
package cn.com.minofen.store.net.api;

import cn.com.minofen.store.net.RequestCallback;
import cn.com.minofen.store.net.callback.list.CommentListCallback;
import cn.com.minofen.store.request.business.BusinessCommentListRequest;

class BizExpCommentAdapter implements RequestCallback {

    private final CommentListCallback callback;
    BizExpCommentAdapter(CommentListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String content) {
        new BusinessCommentListRequest(content).accept(callback);
    }

    @Override
    public void onFailure(String message) {
        callback.onError();
    }
}
