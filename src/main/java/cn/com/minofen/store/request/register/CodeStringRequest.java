/*
 * Passes a finished response with a String payload to a CompanyOperationCallback, chosen by
 * status.
 */
package cn.com.minofen.store.request.register;

import cn.com.minofen.store.net.callback.company.CompanyOperationCallback;
import cn.com.minofen.store.request.BaseRequest;

public class CodeStringRequest extends BaseRequest<String>{

    public CodeStringRequest(String customBody) {
        super(customBody);
    }

    /*
    * 请求数据的处理
    * status为true时回调返回的字符串数据
    *
    * */
    public void accept(CompanyOperationCallback callback) {
        // Unlike StringRequest, "true" passes the data string to onMessage, not the message field.
        // Every other status passes the message to onSuccess, and a null status throws at the
        // switch.
        switch (status) {
            case "true":
                callback.onMessage(data);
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
