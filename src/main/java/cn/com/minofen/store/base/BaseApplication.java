package cn.com.minofen.store.base;

import android.app.Application;

import cn.com.minofen.store.util.PreferenceUtil;

import com.baidu.location.LocationClient;

/**
 * The application: holds the signed-in session (restored from the preferences at start, under the
 * keys sign-in stores them and BaseActivity.clearLoginInfo clears them), the last location fix
 * LocationReceiver stores, the flag that lets only one screen act on a forced logout, and the
 * location client every BaseActivity registers its locationReceiver with.
 */
public class BaseApplication extends Application {

    private String userId;
    private String phone;
    private String loginToken;
    private String passWord;
    private String sex;
    private String headImg;
    private String nickName;
    private String comId;

    /**
     * The location fields are never read from the preferences. city and address stay null, and
     * latitude and longitude stay 0.0, until a fix is stored after start.
     */
    private String city;
    private String address;
    private double latitude;
    private double longitude;

    private static BaseApplication instance;

    /**
     * This flag is not persisted, so every new process starts with it false.
     */
    private boolean loginOutDialogShow;
    private LocationClient locationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so getInstance works for the rest of start-up. getInstance
        // returns null until this line runs.
        instance = this;
        // The session fields are reloaded from the preferences on every process start, so a
        // sign-in outlives a restart until clearLoginInfo removes the keys.
        userId = PreferenceUtil.getPreference(this, "userId");
        phone = PreferenceUtil.getPreference(this, "phone");
        loginToken = PreferenceUtil.getPreference(this, "loginToken");
        passWord = PreferenceUtil.getPreference(this, "passWord");
        sex = PreferenceUtil.getPreference(this, "sex");
        headImg = PreferenceUtil.getPreference(this, "headImg");
        nickName = PreferenceUtil.getPreference(this, "nickName");
        comId = PreferenceUtil.getPreference(this, "comId");

        // Started once for the whole process. Nothing in this class stops the client, so it runs
        // as long as the process does.
        locationClient = new LocationClient(this);
        locationClient.start();
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public LocationClient getLocationClient() {
        return locationClient;
    }

    /**
     * The signed-in member's id ("" when nobody is signed in). Not named getUserId: Context has a
     * getUserId() of its own (the device user, an int).
     */
    public String getLoginUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** Set by the first screen that handles a forced logout; sign-in clears it again. */
    public boolean isLoginOutDialogShow() {
        return loginOutDialogShow;
    }

    public void setLoginOutDialogShow(boolean loginOutDialogShow) {
        this.loginOutDialogShow = loginOutDialogShow;
    }
}
