package cn.com.minofen.store.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.com.minofen.store.R;
import cn.com.minofen.store.ServerTestBase;
import cn.com.minofen.store.base.BaseActivity;
import cn.com.minofen.store.base.BaseApplication;
import cn.com.minofen.store.ui.activity.invitation.InvitationActivity;
import cn.com.minofen.store.ui.activity.main.CompanyInfoActivity;
import cn.com.minofen.store.ui.activity.main.GuideActivity;
import cn.com.minofen.store.ui.activity.main.MainActivity;
import cn.com.minofen.store.ui.activity.main.PersonInfoActivity;
import cn.com.minofen.store.ui.activity.main.WebViewActivity;
import cn.com.minofen.store.ui.activity.main.WebViewInvoiceActivity;
import cn.com.minofen.store.util.PreferenceUtil;
import cn.com.minofen.store.view.dialog.LoadingDialog;

/** Guide, sign in, main screen, home, invitation, expired login and location. */
public class SignInHomeTest extends ServerTestBase {

    /**
     * Same application instance for every screen built in a test.
     */
    private final BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();

    private LoginActivity typeIn(String mobile, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_user)).setText(mobile);
        ((EditText) login.findViewById(R.id.login_pass)).setText(pwd);
        login.findViewById(R.id.tv_login).performClick();
        return login;
    }

    /** Signed in at the server, Home loaded. */
    private MainActivity openMain() {
        app.setLoginToken(signIn(MANAGER_MOBILE, MANAGER_PWD));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The company name fills in only once Home has loaded from the server.
        idleUntil(() -> !text(main, R.id.tv_company_name).isEmpty());
        return main;
    }

    private void tapLastGuidePage() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_vp);
        // Three guide pages; the tap happens on the last, index 2.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        // Lets the pager settle on the last page before its children are searched.
        idleFor(50);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Taps whichever child has a click listener, since the pager's child order is not tied
            // to page order.
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void guideOpensLoginWithoutSavedPasswordAndMainWithOne() {
        // No saved password leads to the login screen. With one saved, the guide opens
        // MainActivity.
        PreferenceUtil.remove(app, "passWord");
        tapLastGuidePage();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        PreferenceUtil.put(app, "passWord", MANAGER_PWD);
        tapLastGuidePage();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInStoresSessionSetsAliasListsCompaniesAndOpensMain() throws Exception {
        LoginActivity login = typeIn(MANAGER_MOBILE, MANAGER_PWD);
        ListView companies = login.findViewById(R.id.lv_company);
        // The company list appears only for a user with more than one company. The manager has
        // two.
        idleUntil(() -> companies.getVisibility() == View.VISIBLE);
        assertEquals(2, companies.getAdapter().getCount());
        assertEquals("m1001", app.getLoginUserId());
        assertEquals(app.getLoginToken(), PreferenceUtil.getPreference(app, "loginToken"));
        assertEquals(MANAGER_PWD, PreferenceUtil.getPreference(app, "passWord"));
        // PushCallback schedules message 1001 only when the alias was set (code 0)
        java.lang.reflect.Field field = BaseActivity.class.getDeclaredField("handler");
        field.setAccessible(true);
        Handler handler = (Handler) field.get(login);
        assertTrue(handler.hasMessages(1001));

        // Picking a company stores its id locally and switches the server's current company too.
        companies.performItemClick(null, 1, 1);
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("c2002", PreferenceUtil.getPreference(app, "comId"));
        JsonObject params = new JsonObject();
        params.addProperty("loginToken", app.getLoginToken());
        assertEquals("c2002", post("company/queryUserAndCom", params).getAsJsonObject("data")
                .getAsJsonObject("company").get("comId").getAsString());
    }

    @Test
    public void singleCompanyIsChosenAtOnce() {
        // A member with one company skips the list. The login screen closes at once.
        LoginActivity login = typeIn(MEMBER_MOBILE, MEMBER_PWD);
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("c2001", app.getComId());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndEmptyFieldIsRefused() {
        // LoadingDialog.progressDialog is static, so a dialog left from another test would fail
        // the assertNull checks.
        LoadingDialog.dismissProgress();
        LoginActivity login = typeIn(MANAGER_MOBILE, "");
        // An empty field is refused before any loading dialog is shown.
        assertEquals(login.getString(R.string.psd_no_null), ShadowToast.getTextOfLatestToast());
        assertNull(LoadingDialog.progressDialog);
        typeIn("", MANAGER_PWD);
        assertEquals(login.getString(R.string.phone_no_null), ShadowToast.getTextOfLatestToast());
        assertNull(LoadingDialog.progressDialog);

        typeIn(MANAGER_MOBILE, "wrong");
        // The server's own message is shown unchanged.
        idleUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void eachTabShowsItsFragment() {
        MainActivity main = openMain();
        // Each tab is paired with a view that only its fragment shows.
        int[][] tabs = { { R.id.rgb_contacts, R.id.iv_btn }, { R.id.rgb_find, R.id.ll_private_chat },
                { R.id.rgb_center, R.id.rl_invite }, { R.id.rgb_home, R.id.iv_set } };
        for (int[] tab : tabs) {
            main.findViewById(tab[0]).performClick();
            idleFor(20);
            for (int[] other : tabs) {
                View view = main.findViewById(other[1]);
                // Exactly the view of the tab just clicked is shown. other == tab compares the
                // rows themselves.
                assertEquals(other == tab, view != null && view.isShown());
            }
        }

        // recreated on the find tab, the screen keeps the restored tabs and adds none over them
        ActivityController<MainActivity> turned = Robolectric.buildActivity(MainActivity.class).setup();
        turned.get().findViewById(R.id.rgb_find).performClick();
        turned.recreate();
        idleFor(20);
        // Only the fragments from before recreation remain, with no new copy added over them.
        assertEquals(2, ((ViewGroup) turned.get().findViewById(R.id.fl_main_context)).getChildCount());
        assertTrue(turned.get().findViewById(R.id.ll_private_chat).isShown());
        assertFalse(turned.get().findViewById(R.id.iv_set).isShown());
    }

    @Test
    public void homeShowsMemberAndCompanyAndOpensItsEntries() {
        MainActivity main = openMain();
        assertEquals("明诺商贸有限公司", text(main, R.id.tv_company_name));
        assertEquals("张经理", text(main, R.id.tv_member_name));
        // Loading Home also stores the manager flag as the string "1".
        assertEquals("1", PreferenceUtil.getPreference(app, "isManage"));

        main.findViewById(R.id.ll_person_info).performClick();
        start(PersonInfoActivity.class, main);
        main.findViewById(R.id.iv_set).performClick();
        start(CompanyInfoActivity.class, main);
        main.findViewById(R.id.iv_contact).performClick();
        assertEquals("通讯录", text(start(WebViewActivity.class, main), R.id.tv_title));
        main.findViewById(R.id.iv_invoice).performClick();
        assertEquals("销售发票管理", text(start(WebViewInvoiceActivity.class, main), R.id.tv_title));
    }

    @Test
    public void refreshBroadcastsReloadHome() {
        MainActivity main = openMain();
        String[] actions = { "company.refresh", "homeCompanyLogoImg.refresh" };
        for (String action : actions) {
            JsonObject params = new JsonObject();
            params.addProperty("loginToken", app.getLoginToken());
            // The company name is set to the action itself, so each reload can be recognised on
            // screen.
            params.addProperty("comName", action);
            post("company/updateCompany", params);
            app.sendBroadcast(new Intent(action));
            idleUntil(() -> action.equals(text(main, R.id.tv_company_name)));
        }
    }

    @Test
    public void contactsPageSendsTokenCookieAndGetsPickedFile() {
        MainActivity main = openMain();
        main.findViewById(R.id.iv_contact).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        String url = intent.getStringExtra("webUrl");
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The page's url carries the login token as a cookie.
        assertTrue(CookieManager.getInstance().getCookie(url).contains("loginToken=" + app.getLoginToken()));

        WebView web = page.findViewById(R.id.web_view);
        List<Uri[]> picked = new ArrayList<>();
        ValueCallback<Uri[]> callback = picked::add;
        // The page's file request starts a chooser for result, and its result is handed back to
        // the page's callback.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, null);
        Intent chooser = shadowOf(page).peekNextStartedActivityForResult().intent;
        Uri file = Uri.parse("content://media/external/images/1");
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, picked.get(0)[0]);
    }

    @Test
    public void invoicePopupSwitchesBetweenTheTwoPages() {
        MainActivity main = openMain();
        main.findViewById(R.id.iv_invoice).performClick();
        ActivityController<WebViewInvoiceActivity> controller = Robolectric.buildActivity(
                WebViewInvoiceActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        WebViewInvoiceActivity page = controller.get();
        WebView web = page.findViewById(R.id.web_view);
        // The invoice screen opens on the sales page.
        assertEquals("https://mall.example/supply/sales/gotoNoInvoiceManage", shadowOf(web).getLastLoadedUrl());

        page.findViewById(R.id.ll_title).performClick();
        PopupWindow first = shadowOf(app).getLatestPopupWindow();
        page.findViewById(R.id.ll_title).performClick();
        // A second tap closes the first popup before showing another.
        assertFalse(first.isShowing());
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.pop_supply).performClick();
        assertEquals("供货发票管理", text(page, R.id.tv_title));
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/supply/gotoMakeInvoicePage?status=0"));
        // Choosing a page also closes the popup.
        assertFalse(popup.isShowing());

        page.findViewById(R.id.ll_title).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.pop_sales).performClick();
        assertEquals("销售发票管理", text(page, R.id.tv_title));
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://"));

        // leaving with the popup open closes it
        page.findViewById(R.id.ll_title).performClick();
        // Destroying the screen with its popup showing closes the popup.
        controller.destroy();
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void centerOpensInvitationWhoseShareNeedsWechatAndHandsItTheText() {
        MainActivity main = openMain();
        main.findViewById(R.id.rgb_center).performClick();
        idleFor(20);
        main.findViewById(R.id.rl_invite).performClick();
        InvitationActivity invitation = start(InvitationActivity.class, main);

        invitation.findViewById(R.id.btn_share).performClick();
        assertTrue(LoadingDialog.shareDialog.isShowing());
        // Without the package installed, the share shows a toast, closes the dialog and starts
        // nothing.
        LoadingDialog.shareDialog.findViewById(R.id.invitation_pup__wechat).performClick();
        assertEquals("您还没有安装微信，请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(LoadingDialog.shareDialog.isShowing());
        assertNull(shadowOf(invitation).getNextStartedActivity());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // With the package installed, the share goes straight to it as ACTION_SEND with the
        // invitation text.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        invitation.findViewById(R.id.btn_share).performClick();
        LoadingDialog.shareDialog.findViewById(R.id.invitation_wechat).performClick();
        Intent share = shadowOf(invitation).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        assertEquals(invitation.getString(R.string.invitation_app_text), share.getStringExtra(Intent.EXTRA_TEXT));

        invitation.findViewById(R.id.btn_share).performClick();
        LoadingDialog.shareDialog.findViewById(R.id.cancel_wechat).performClick();
        assertFalse(LoadingDialog.shareDialog.isShowing());
    }

    @Test
    public void expiredLoginLogsOutOnceFromAnyScreen() {
        // The backend rejects this token, so both screens below get an expired-login answer.
        app.setLoginToken("expired");
        app.setUserId("u1001");
        // The flag is cleared so the logout can run in this test.
        app.setLoginOutDialogShow(false);
        PersonInfoActivity other = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Gives a second logout time to show up before checking that none did.
        idleFor(300);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Two screens failing still open the login screen only once.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("", app.getLoginToken());
        assertEquals("", app.getLoginUserId());
        // Every open screen is finished, not only the one that saw the failure.
        assertTrue(main.isFinishing() && other.isFinishing());
    }

    @Test
    public void locationFixIsStoredAndPassedToTheScreen() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        List<BDLocation> fixes = new ArrayList<>();
        screen.setLocationCallback(fixes::add);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setTime(System.currentTimeMillis());
        // The fix is stored on the application and also handed to the screen's callback as a
        // BDLocation.
        shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
        idleUntil(() -> !fixes.isEmpty());
        assertEquals(39.9, app.getLatitude(), 1e-9);
        assertEquals(116.4, app.getLongitude(), 1e-9);
        assertNotNull(app.getAddress());
        assertEquals(39.9, fixes.get(0).getLatitude(), 1e-9);
    }
}
