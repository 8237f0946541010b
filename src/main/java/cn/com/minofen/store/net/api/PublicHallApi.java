/*
 * Static request methods for two endpoint families, publicHall and privateMsg, which share the
 * same shapes: paged list, paged comments by id, detail by id, and comment submission. Each method
 * builds its URL from the baseUrl inherited from BaseApi, chooses the HttpUtil call that matches
 * the shape, and passes an adapter of its own family. Replies are parsed the same way for both
 * families but routed through separate adapter classes.
 */
package cn.com.minofen.store.net.api;

import android.content.Context;

import cn.com.minofen.store.net.request.BaseApi;
import cn.com.minofen.store.net.callback.TextCallback;
import cn.com.minofen.store.net.callback.list.BusinessDetailCallback;
import cn.com.minofen.store.net.callback.list.BusinessListCallback;
import cn.com.minofen.store.net.callback.list.CommentListCallback;
import cn.com.minofen.store.util.HttpUtil;

import java.util.Map;

public class PublicHallApi extends BaseApi {
    /**
     * Paged public hall list; pageIndex is passed to HttpUtil as given.
     */
    public static void queryPublicHallList(Context context,String token, int pageIndex, BusinessListCallback callback) {
        HttpUtil.requestPage(context,
                baseUrl + "publicHall/queryList",
                token,
                pageIndex, new PublicHallListAdapter( callback));
    }
    /**
     * 私信列表
     * @param context 上下文
     * @param token 登录令牌
     * @param pageIndex 页码
     * @param callback 回调
     */
    public static void queryPrivateMsgList(Context context, String  token, int pageIndex, BusinessListCallback callback) {
        // PrivateMsgListAdapter parses the reply with BusinessListRequest, the same parser the
        // public hall list uses.
        HttpUtil.requestPage(context, baseUrl + "privateMsg/queryList",
                token,
                pageIndex, new PrivateMsgListAdapter(callback));
    }
    public static void queryPublicHallComments(Context context,String token, String id, int pageIndex,CommentListCallback callback) {
        HttpUtil.requestPageWithId(context, baseUrl + "publicHall/queryComment", token, id, pageIndex,
               new PublicHallCommentAdapter( callback));
    }
    /**
     * The id selects the private message whose comment page is loaded.
     */
    public static void queryPrivateMsgComments(Context context,String token, String id, int pageIndex, CommentListCallback callback) {
        HttpUtil.requestPageWithId(context, baseUrl + "privateMsg/queryComment", token, id, pageIndex,
                new PrivateMsgCommentAdapter(callback));
    }
	
    /**
     * paramsMap is sent as the caller built it, and the reply arrives as text through the
     * TextCallback.
     */
    public static void submitPublicHallComment(Context context,String token, Map<String, Object> paramsMap,TextCallback callback) {
        HttpUtil.request(context, baseUrl + "publicHall/comment",token, paramsMap, new PublicHallCommentSubmitAdapter(callback));
    }
    public static void submitPrivateMsgComment(Context context,String token, Map<String, Object> paramsMap,TextCallback callback) {
        HttpUtil.request(context, baseUrl + "privateMsg/comment",token, paramsMap,new PrivateMsgCommentSubmitAdapter(callback));
    }
    
    /**
     * Detail lookups pass page 1 to the paged id request and expect a single BusinessBean back.
     */
    public static void queryPublicHallDetail(Context context, String token, String id,BusinessDetailCallback callback){
        HttpUtil.requestPageWithId(context, baseUrl + "publicHall/queryDetail", token, id, 1,
                new PublicHallDetailAdapter( callback));
    }

    /**
     * Same shape as the public hall detail call, but with the privateMsg path and adapter.
     */
    public static void queryPrivateMsgDetail(Context context, String token, String id,BusinessDetailCallback callback){
        HttpUtil.requestPageWithId(context, baseUrl + "privateMsg/queryDetail", token, id, 1,
                new PrivateMsgDetailAdapter(callback));
    }
}
