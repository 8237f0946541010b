/*
 * Base for screens that ties each activity into shared app services. On create it registers with
 * EventBus, pushes itself onto ActivityStack and attaches a Baidu location listener; on destroy it
 * undoes these and cancels its requests. Navigation helpers start activities with slide
 * transitions and send the user to LoginActivity first when no user id is stored. A TextHolder
 * event forces logout, and both the back key and the title back button finish the top of the
 * stack.
 */
package cn.com.minofen.store.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.minofen.store.R;
import cn.com.minofen.store.entity.TextHolder;
import cn.com.minofen.store.location.LocationListener;
import cn.com.minofen.store.log.Logger;
import cn.com.minofen.store.ui.activity.login.LoginActivity;
import cn.com.minofen.store.util.CommonUtils;
import cn.com.minofen.store.util.PreferenceUtil;
import cn.com.minofen.store.view.dialog.LoadingDialog;
import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends Activity {
    /**
     * Receives delayed messages from PushCallback; message 1002 reruns setJPushAlias.
     */
    final Handler handler = new MainHandler(this);
    public BaseApplication app;
    protected BDLocationListener locationReceiver = new LocationReceiver(this);
    /**
     * Optional hook that LocationReceiver calls with each fix after it has updated the app fields.
     */
    protected LocationListener locationCallback;
    /**
     * Must return the concrete activity, which is used as the context, the Intent source and the
     * ActivityStack key.
     */
    protected abstract BaseActivity self();

    private OnGetGeoCoderResultListener geoCoderListener = new GeoCodeCallback(this);

    public void setLocationCallback(LocationListener locationCallback) {
        this.locationCallback = locationCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        de.greenrobot.event.EventBus.getDefault().register(this);

        // initWindow must run before the next line because it assigns app, which is null until
        // then.
        initWindow();
        app.getLocationClient().registerLocationListener(locationReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        app.getLocationClient().unregisterLocationListener(locationReceiver);
        // Does nothing if finishTop, finishActivity or finishAll has already dropped this entry.
        ActivityStack.getInstance().remove(self());
        LoadingDialog.dismissProgress();
        com.e.a.a.RequestClient.getInstance().cancelRequests(self());
    }

    private void initWindow() {
        app = (BaseApplication) getApplication();
        //把activity放到Astack中实现
        ActivityStack.getInstance().push(self());
        // Android honours this only before any content view is set, so subclasses must call
        // super.onCreate before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		/*
         * 避免出现输入法把界面的输入框给顶上去/覆盖
		 */
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    protected void initTitleBar(String title) {
        // The current layout must contain title_back and title_tv, or findViewById returns null
        // and the calls below throw, so call this after setContentView.
        LinearLayout backBtn = (LinearLayout) self().findViewById(R.id.title_back);
        backBtn.setOnClickListener(new BackClickListener(this));
        TextView titleTv = (TextView) self().findViewById(R.id.title_tv);
        titleTv.setText(title);
    }

    public void openActivity(Class<?> pClass) {
        openActivity(null, pClass);
    }

    public void openActivityNoAnim(Class<?> pClass) {
        openActivityNoAnim(null, pClass);
    }

    /**
     * 需要判断是否登录
     */
    public void openActivityWithLogin(Class pClass, boolean isBack) {
        openActivityCheckLogin(null, pClass, isBack);
    }

    public void openActivity(Intent pIntent, Class<?> pClass) {
        // A null intent gets a fresh explicit one; a passed intent keeps its extras and only its
        // target class is replaced.
        if (pIntent == null) {
            startActivity(new Intent(self(), pClass));
        } else {
            pIntent.setClass(self(), pClass);
            startActivity(pIntent);
        }

        // overridePendingTransition takes effect only right after startActivity or finish, which
        // is why it comes here.
        animateNext();
    }

    public void openActivityNoAnim(Intent pIntent, Class<?> pClass) {
        if (pIntent == null) {
            startActivity(new Intent(self(), pClass));
        } else {
            pIntent.setClass(self(), pClass);
            startActivity(pIntent);
        }
    }

    /**
     * 用户未登录,先登录,登录完成后再跳转，用户已登录，直接跳转
     */
    public void openActivityCheckLogin(Intent pIntent, Class pClass, boolean isBack) {
        Logger.debug("userId:" + app.getLoginUserId());

        // Being logged in is judged only by a non-empty user id.
        boolean isNotLogin = CommonUtils.isEmpty(app.getLoginUserId());
        if (isNotLogin) {
            // The caller's intent is retargeted to LoginActivity, so its extras reach login too.
            // For example, openActivityWithLogin(X.class, true) with an empty user id starts
            // LoginActivity with isBack true and className set to X's full name. Neither branch
            // plays a transition.
            if (pIntent != null) {
                pIntent.setClass(self(), LoginActivity.class);
                if (isBack) {
                    pIntent.putExtra("isBack", true);
                    pIntent.putExtra("className", pClass.getName());
                    pIntent.putExtra("bundle", pIntent.getBundleExtra("bundle"));
                }
                startActivity(pIntent);
            } else {
                Intent intent = new Intent();
                intent.setClass(self(), LoginActivity.class);
                if (isBack) {
                    intent.putExtra("isBack", true);
                    intent.putExtra("className", pClass.getName());
                }
                startActivity(intent);
            }


        } else {
            openActivity(pIntent, pClass);
        }
    }


    public void animateNext() {
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public void animatePrevious() {
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    public void closeActivities(Class<?>... pClass) {
        // A null or empty argument list closes nothing.
        if (CommonUtils.isEmpty(pClass)) {
            return;
        }
        // Each class is finished by exact-class match and gets its own backward transition.
        for (Class<?> aClass : pClass) {
            ActivityStack.getInstance().finishActivity(aClass);
            animatePrevious();
        }
    }

    public void closeTopActivity() {
        ActivityStack.getInstance().finishTop();
    }

    public void showToast(String info) {
        Toast.makeText(self(), info, Toast.LENGTH_SHORT).show();
    }

    public void showNetworkTimeout() {
        Toast.makeText(self(), "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6", Toast.LENGTH_SHORT).show();
    }

    public String getStringById(int id) {
        return getResources().getString(id);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean onKeyDown = false;
        // Back finishes the top stack entry and returns false; every other key gets the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeTopActivity();
            animatePrevious();
        } else {
            onKeyDown = super.onKeyDown(keyCode, event);
        }
        return onKeyDown;
    }

    /**
     * greenrobot EventBus calls this on the main thread for each posted TextHolder. Every live
     * BaseActivity is registered, so the app-level flag lets only the first receiver run the
     * logout.
     */
    public void onEventMainThread(TextHolder textHolder) {
        if (!app.isLoginOutDialogShow()) {
            app.setLoginOutDialogShow(true);

            String text = textHolder.getText();
            showToast(text);
            // Credentials are cleared first, then every stacked activity is finished, then
            // LoginActivity opens with isLoginOutDialogShow set.
            clearLoginInfo();
            ActivityStack.getInstance().finishAll();
            animatePrevious();
            Intent intent = new Intent();
            intent.putExtra("isLoginOutDialogShow", true);
            openActivityNoAnim(intent, LoginActivity.class);

        }

    }

    /**
     * Clears both the stored preferences and the in-memory values, the user id included.
     */
    public void clearLoginInfo() {
        PreferenceUtil.remove(self(), "loginToken");
        PreferenceUtil.remove(self(), "passWord");
        PreferenceUtil.remove(self(), "sex");
        PreferenceUtil.remove(self(), "headImg");
        PreferenceUtil.remove(self(), "nickName");
        PreferenceUtil.remove(self(), "comId");
        PreferenceUtil.remove(self(), "userId");

        app.setLoginToken("");
        app.setPassWord("");
        app.setSex("");
        app.setHeadImg("");
        app.setNickName("");
        app.setComId("");
        app.setUserId("");

    }

    //设置极光推送别名
    protected void setJPushAlias(String userId)
    {
        // The outcome reaches PushCallback. On a timeout it schedules message 1002, which
        // MainHandler turns into another call here with the current user id, so retries repeat
        // every five seconds while timeouts last.
        JPushInterface.setAliasAndTags(getApplicationContext(), userId, null, new PushCallback(this));
    }

}
