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

    public static void queryBizExpList(Context context, String cityCode, int startIndex, BusinessListCallback callback) {
        HttpUtil.requestPage(context,
                baseUrl + "bizExp/queryList",
                cityCode,
                startIndex, new BizExpListAdapter( callback));
    }
    public static void queryBizExpComments(Context context,String cityCode, String resId, int startIndex,CommentListCallback callback) {
        HttpUtil.requestPageWithId(context, baseUrl + "bizExp/queryComment", cityCode, resId, startIndex,
                new BizExpCommentAdapter( callback));
    }

    public static void queryBizExpDetail(Context context, String cityCode, String id,BusinessDetailCallback callback){
        HttpUtil.requestPageWithId(context, baseUrl + "bizExp/queryDetail", cityCode, id, 1,
                new BizExpDetailAdapter( callback));
    }
    public static void submitBizExpComment(Context context,String cityCode, Map<String, Object> paramsMap,TextCallback callback) {
        HttpUtil.request(context, baseUrl + "bizExp/comment",cityCode, paramsMap, new BizExpCommentSubmitAdapter(callback));
    }
    public static void addBizExpNote(Context context,String cityCode, Map<String, Object> paramsMap,TextCallback callback) {
        HttpUtil.request(context, baseUrl + "bizExp/addNote",cityCode, paramsMap,new BizExpAddNoteAdapter(callback));
    }
}
