/*
 * Static entry points for the bizExp endpoints, each joining the inherited baseUrl with a fixed
 * path and handing an adapter to HttpUtil. List and comment queries are paged, the detail query
 * reuses the paged id request, and the two submit methods send a parameter map built by the
 * caller. Each adapter turns the raw reply into calls on the caller's typed callback.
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

public class BizExpApi extends BaseApi {

    public static void queryBizExpList(Context context, String token, int pageIndex, BusinessListCallback callback) {
        HttpUtil.requestPage(context,
                baseUrl + "bizExp/queryList",
                token,
                pageIndex, new BizExpListAdapter( callback));
    }
    public static void queryBizExpComments(Context context,String token, String id, int pageIndex,CommentListCallback callback) {
        HttpUtil.requestPageWithId(context, baseUrl + "bizExp/queryComment", token, id, pageIndex,
                new BizExpCommentAdapter( callback));
    }

    public static void queryBizExpDetail(Context context, String token, String id,BusinessDetailCallback callback){
        // Page is fixed at 1, and the reply is parsed by BusinessRequest into a single
        // BusinessBean for onBusinessLoaded.
        HttpUtil.requestPageWithId(context, baseUrl + "bizExp/queryDetail", token, id, 1,
                new BizExpDetailAdapter( callback));
    }
    public static void submitBizExpComment(Context context,String token, Map<String, Object> paramsMap,TextCallback callback) {
        HttpUtil.request(context, baseUrl + "bizExp/comment",token, paramsMap, new BizExpCommentSubmitAdapter(callback));
    }
    public static void addBizExpNote(Context context,String token, Map<String, Object> paramsMap,TextCallback callback) {
        HttpUtil.request(context, baseUrl + "bizExp/addNote",token, paramsMap,new BizExpAddNoteAdapter(callback));
    }
}
