/*
 * Passes a finished list response to a BusinessListCallback, with the data typed as a List of
 * BusinessBean.
 */
package cn.com.minofen.store.request.business;

import cn.com.minofen.store.model.fragment.BusinessBean;
import cn.com.minofen.store.net.callback.list.BusinessListCallback;
import cn.com.minofen.store.request.BaseRequest;

import java.util.List;

/**
 *  商机列表数据的请求
 */
public class BusinessListRequest extends BaseRequest<List<BusinessBean>>{

    public BusinessListRequest(String customBody) {
        super(customBody);
    }

    /**
     *  status为true时回调商机列表数据，其余情况走onSuccess
     */
    public void accept(BusinessListCallback callback) {
        // Status is matched as an exact, case-sensitive string, so "True" or "1" falls to the
        // default branch and calls onSuccess with the message rather than delivering the list.
        switch (status) {
            case "true":
                callback.onBusinessListLoaded(data);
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
