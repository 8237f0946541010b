/*
 * Delivers a list of BusinessBean items, in addition to the base success and error methods.
 */
package cn.com.minofen.store.net.callback.list;

import cn.com.minofen.store.model.fragment.BusinessBean;
import cn.com.minofen.store.net.callback.BaseCallback;

import java.util.List;

public interface BusinessListCallback extends BaseCallback {
    void onBusinessListLoaded(List<BusinessBean> data);
}
