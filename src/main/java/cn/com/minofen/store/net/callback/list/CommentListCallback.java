/*
 * Delivers a list of BusinessCommentBean entries, in addition to the base success and error
 * methods.
 */
package cn.com.minofen.store.net.callback.list;

import cn.com.minofen.store.model.fragment.BusinessCommentBean;
import cn.com.minofen.store.net.callback.BaseCallback;

import java.util.List;

public interface CommentListCallback extends BaseCallback {
    void onCommentsLoaded(List<BusinessCommentBean> data);
}
