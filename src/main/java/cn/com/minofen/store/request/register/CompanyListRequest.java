/*
 * Passes a finished company-list response to a CompanyListCallback, with the data typed as a List
 * of CompanyBeanItem.
 */
package cn.com.minofen.store.request.register;

import cn.com.minofen.store.model.main.CompanyBeanItem;
import cn.com.minofen.store.net.callback.company.CompanyListCallback;
import cn.com.minofen.store.request.BaseRequest;

import java.util.List;

public class CompanyListRequest extends BaseRequest<List<CompanyBeanItem>>{

    public CompanyListRequest(String customBody) {
        super(customBody);
    }

    /**
     * "true" delivers the list to onCompanyListLoaded. "false" and unrecognised statuses call
     * onSuccess with the message, and the match is exact and case-sensitive, so "TRUE" takes the
     * default branch.
     */
    public void accept(CompanyListCallback callback) {
        switch (status) {
            case "true":
                callback.onCompanyListLoaded(data);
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
