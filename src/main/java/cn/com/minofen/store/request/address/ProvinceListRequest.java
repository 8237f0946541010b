/*
 * Passes a finished province-list response to a ProvinceListCallback, with the data typed as a
 * List of ProvinceModel.
 */
package cn.com.minofen.store.request.address;

import cn.com.minofen.store.model.address.ProvinceModel;
import cn.com.minofen.store.net.callback.address.ProvinceListCallback;
import cn.com.minofen.store.request.BaseRequest;

import java.util.List;

public class ProvinceListRequest extends BaseRequest<List<ProvinceModel>>{

    public ProvinceListRequest(String customBody) {
        super(customBody);
    }

    /*
    *省份数据的请求，status为true时回调省份列表数据
    * */
    public void accept(ProvinceListCallback callback) {
        // "true" hands the data list to onProvinceListLoaded. "false" and every other status send
        // the message text to onSuccess, and a null status throws NullPointerException at the
        // switch.
        switch (status) {
            case "true":
                callback.onProvinceListLoaded(data);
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
