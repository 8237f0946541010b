/*
 * Delivers a list of CompanyBeanItem entries on top of the base success and error methods.
 */
package cn.com.minofen.store.net.callback.company;

import cn.com.minofen.store.model.main.CompanyBeanItem;
import cn.com.minofen.store.net.callback.BaseCallback;

import java.util.List;

public interface CompanyListCallback extends BaseCallback {

    void onCompanyListLoaded(List<CompanyBeanItem> data);
}
