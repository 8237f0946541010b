/*
 * Passes a finished comment-list response to a CommentListCallback, with the data typed as a List
 * of BusinessCommentBean.
 */
package cn.com.minofen.store.request.business;

import cn.com.minofen.store.model.fragment.BusinessCommentBean;
import cn.com.minofen.store.net.callback.list.CommentListCallback;
import cn.com.minofen.store.request.BaseRequest;

import java.util.List;

public class BusinessCommentListRequest extends BaseRequest<List<BusinessCommentBean>>{

    public BusinessCommentListRequest(String customBody) {
        super(customBody);
    }
    //评论列表数据请求的处理
    public void accept(CommentListCallback callback) {
        // "true" delivers the comment list to onCommentsLoaded. "false" and unknown statuses both
        // call onSuccess with the message, and a null status throws NullPointerException before
        // any callback runs.
        switch (status) {
            case "true":
                callback.onCommentsLoaded(data);
                break;
            case "false":
                callback.onSuccess(message);
                break;
            default:
                callback.onSuccess(message);
                break;
        }
    }
}
