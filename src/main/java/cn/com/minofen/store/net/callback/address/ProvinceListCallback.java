/*
 * Delivers a loaded list of ProvinceModel entries on top of the base success and error methods.
 */
package cn.com.minofen.store.net.callback.address;

import cn.com.minofen.store.model.address.ProvinceModel;
import cn.com.minofen.store.net.callback.BaseCallback;

import java.util.List;

public interface ProvinceListCallback extends BaseCallback {
    void onProvinceListLoaded(List<ProvinceModel> list);
}
