/*
 * On each Baidu location fix, stores the city, coordinates and a composed address in the shared
 * application object, then passes the raw fix to the activity's optional callback.
 */
package cn.com.minofen.store.base;

import cn.com.minofen.store.log.Logger;
import cn.com.minofen.store.util.CommonUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class LocationReceiver implements BDLocationListener{
    final BaseActivity activity;

    LocationReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        activity.app.setCity(CommonUtils.safeString(location.getCity()));
        activity.app.setLatitude(location.getLatitude());
        activity.app.setLongitude(location.getLongitude());

        // Joins city, district, street and street number in that order, with no separators.
        String locationStr = CommonUtils.safeString(location.getCity()) +
                CommonUtils.safeString(location.getDistrict()) +
                CommonUtils.safeString(location.getStreet()) +
                CommonUtils.safeString(location.getStreetNumber());
        Logger.debug("location:" + locationStr);

        activity.app.setAddress(locationStr);

        // Runs after the app fields are set, so the callback can read them.
        if (activity.locationCallback != null) {
            activity.locationCallback.onReceiveLocation(location);
        }
    }
}
