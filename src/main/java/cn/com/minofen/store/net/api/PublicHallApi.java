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
    public static void queryPublicHallList(Context context,String cityCode, int startIndex, BusinessListCallback callback) {
        HttpUtil.requestPage(context,
                baseUrl + "publicHall/queryList",
                cityCode,
                startIndex, new PublicHallListAdapter( callback));
    }
    /**
     * 私信列表
     * @param context 上下文
     * @param cityCode 城市编码
     * @param startIndex 下标
     * @param callback 回调
     */
    public static void queryPrivateMsgList(Context context, String  cityCode, int startIndex, BusinessListCallback callback) {
        HttpUtil.requestPage(context, baseUrl + "privateMsg/queryList",
                cityCode,
                startIndex, new PrivateMsgListAdapter(callback));
    }
    public static void queryPublicHallComments(Context context,String cityCode, String resId, int startIndex,CommentListCallback callback) {
        HttpUtil.requestPageWithId(context, baseUrl + "publicHall/queryComment", cityCode, resId, startIndex,
               new PublicHallCommentAdapter( callback));
    }
    public static void queryPrivateMsgComments(Context context,String cityCode, String resId, int startIndex, CommentListCallback callback) {
        HttpUtil.requestPageWithId(context, baseUrl + "privateMsg/queryComment", cityCode, resId, startIndex,
                new PrivateMsgCommentAdapter(callback));
    }
	
    public static void submitPublicHallComment(Context context,String cityCode, Map<String, Object> paramsMap,TextCallback callback) {
        HttpUtil.request(context, baseUrl + "publicHall/comment",cityCode, paramsMap, new PublicHallCommentSubmitAdapter(callback));
    }
    public static void submitPrivateMsgComment(Context context,String cityCode, Map<String, Object> paramsMap,TextCallback callback) {
        HttpUtil.request(context, baseUrl + "privateMsg/comment",cityCode, paramsMap,new PrivateMsgCommentSubmitAdapter(callback));
    }
    
    public static void queryPublicHallDetail(Context context, String cityCode, String id,BusinessDetailCallback callback){
        HttpUtil.requestPageWithId(context, baseUrl + "publicHall/queryDetail", cityCode, id, 1,
                new PublicHallDetailAdapter( callback));
    }

    public static void queryPrivateMsgDetail(Context context, String cityCode, String id,BusinessDetailCallback callback){
        HttpUtil.requestPageWithId(context, baseUrl + "privateMsg/queryDetail", cityCode, id, 1,
                new PrivateMsgDetailAdapter(callback));
    }
}
