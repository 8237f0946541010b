package cn.com.minofen.store.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.minofen.store.R;
import cn.com.minofen.store.ServerTestBase;
import cn.com.minofen.store.base.BaseApplication;
import cn.com.minofen.store.ui.activity.login.LoginActivity;
import cn.com.minofen.store.ui.activity.person.ChangePasswodActivity;
import cn.com.minofen.store.ui.activity.person.PersonNickNameActivity;
import cn.com.minofen.store.ui.activity.person.PersonPhoneActivity;
import cn.com.minofen.store.ui.activity.person.PersonSexActivity;
import cn.com.minofen.store.util.PreferenceUtil;
import cn.com.minofen.store.view.dialog.LoadingDialog;
import stubs.server.BackendServer;

/** Personal settings: signed in through the login screen, person info opened from Home. */
public class PersonSettingsTest extends ServerTestBase {

    private final BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();

    /** Signs the one-company member in through LoginActivity; returns the main screen it opens. */
    private MainActivity signInWith(String pwd) {
        // Signs in through the real login screen, so the token and session come from
        // LoginActivity, not from a preset token.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_user, MEMBER_MOBILE);
        type(login, R.id.login_pass, pwd);
        login.findViewById(R.id.tv_login).performClick();
        // Login finishes asynchronously; the started activity appears only after the server
        // answers.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return start(MainActivity.class, login);
    }

    private PersonInfoActivity openPersonInfo() {
        MainActivity main = signInWith(MEMBER_PWD);
        main.findViewById(R.id.ll_person_info).performClick();
        return start(PersonInfoActivity.class, main);
    }

    /**
     * Reads the signed-in member straight from the server, apart from what the screens show.
     */
    private JsonObject member() {
        JsonObject params = new JsonObject();
        params.addProperty("loginToken", app.getLoginToken());
        return post("company/queryUserAndCom", params).getAsJsonObject("data").getAsJsonObject("companyUser");
    }

    @Test
    public void showsSignedInMember() {
        PersonInfoActivity info = openPersonInfo();
        assertEquals("李小姐", text(info, R.id.personal_name));
        // The screen groups the mobile number as 3, 4 and 4 digits.
        assertEquals("138 0000 0002", text(info, R.id.personal_phone));
        assertNotNull(info.headView.getDrawable());
    }

    @Test
    public void headImageIsUploadedSavedAndShown() {
        PersonInfoActivity info = openPersonInfo();
        info.findViewById(R.id.personal_headimg).performClick();
        // The camera choice is only checked for its intent; get removes that intent from the
        // queue, so the next peek sees the gallery pick.
        LoadingDialog.picChooseDialog.findViewById(R.id.photograph_pup).performClick();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(info).getNextStartedActivityForResult().intent.getAction());

        info.findViewById(R.id.personal_headimg).performClick();
        LoadingDialog.picChooseDialog.findViewById(R.id.gallery_pup).performClick();
        Intent pick = shadowOf(info).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(info).peekNextStartedActivityForResult().intent;
        Bitmap photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));

        idleUntil(() -> "头像更新成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(member().get("faceUrl").getAsString().matches("https://.*/files/.*"));
        // LoginSession must hold the same head URL that the server stored.
        assertEquals(member().get("faceUrl").getAsString(), LoginSession.getHeadUrl());
    }

    @Test
    public void failedHeadUploadTellsNetworkError() throws Exception {
        PersonInfoActivity info = openPersonInfo();
        info.findViewById(R.id.personal_headimg).performClick();
        LoadingDialog.picChooseDialog.findViewById(R.id.gallery_pup).performClick();
        shadowOf(info).receiveResult(shadowOf(info).peekNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/1")));
        // The socket is closed when the block ends, so the proxy port points at a free port with
        // nothing listening, and the upload that follows fails.
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("https.proxyPort", String.valueOf(free.getLocalPort()));
        }
        shadowOf(info).receiveResult(shadowOf(info).peekNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        // A failed upload is reported with this toast.
        idleUntil(() -> "网络连接超时".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void nickNameIsSavedAndShownAndEmptyRefused() {
        PersonInfoActivity info = openPersonInfo();
        info.findViewById(R.id.ll_name).performClick();
        PersonNickNameActivity name = start(PersonNickNameActivity.class, info);
        assertEquals("李小姐", text(name, R.id.et_nickname));
        // A nickname of only whitespace is refused like an empty one.
        type(name, R.id.et_nickname, " ");
        name.findViewById(R.id.tv_save).performClick();
        assertEquals(name.getString(R.string.name_no_null), ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());

        type(name, R.id.et_nickname, "小李");
        name.findViewById(R.id.tv_save).performClick();
        idleUntil(name::isFinishing);
        returnResult(name, info);
        assertEquals("小李", text(info, R.id.personal_name));
        assertEquals("小李", member().get("nickName").getAsString());
        assertEquals("小李", LoginSession.getNickName());

        // a second save keeps the first one on the screen
        // from a recreated sex screen; then the back control closes this screen, not a stale one
        info.findViewById(R.id.ll_sex).performClick();
        // recreate destroys the sex screen and builds a new instance, so the save and result below
        // come from the rebuilt screen.
        ActivityController<PersonSexActivity> turned = Robolectric.buildActivity(PersonSexActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().recreate();
        PersonSexActivity sex = turned.get();
        sex.findViewById(R.id.ll_sex_man).performClick();
        sex.findViewById(R.id.tv_save).performClick();
        idleUntil(sex::isFinishing);
        returnResult(sex, info);
        // A sex save must not overwrite the nickname shown on the info screen.
        assertEquals("小李", text(info, R.id.personal_name));
        info.findViewById(R.id.title_back).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void phoneIsSavedWithTheCodeAndWrongCodeRefused() {
        PersonInfoActivity info = openPersonInfo();
        info.findViewById(R.id.ll_phone).performClick();
        PersonPhoneActivity phone = start(PersonPhoneActivity.class, info);
        phone.findViewById(R.id.tv_code).performClick();
        assertEquals(phone.getString(R.string.phone_new_no_null), ShadowToast.getTextOfLatestToast());

        type(phone, R.id.et_new_phone, "13900000009");
        phone.findViewById(R.id.tv_code).performClick();
        // Waits for both the issued code and the toast, since the toast could show before the
        // server records the code or the other way round.
        idleUntil(() -> BackendServer.issuedCode("13900000009") != null
                && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Appending a digit makes the entered code always differ from the issued one.
        type(phone, R.id.et_code, BackendServer.issuedCode("13900000009") + "9");
        phone.findViewById(R.id.tv_save).performClick();
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(phone.isFinishing());

        type(phone, R.id.et_code, BackendServer.issuedCode("13900000009"));
        phone.findViewById(R.id.tv_save).performClick();
        idleUntil(phone::isFinishing);
        returnResult(phone, info);
        // The new number is shown grouped, while the server stores it without spaces.
        assertEquals("139 0000 0009", text(info, R.id.personal_phone));
        assertEquals("13900000009", member().get("mobileNumber").getAsString());
    }

    @Test
    public void sexIsSavedAndReturned() {
        PersonInfoActivity info = openPersonInfo();
        info.findViewById(R.id.ll_sex).performClick();
        PersonSexActivity sex = start(PersonSexActivity.class, info);
        // The check mark follows the seeded value when the screen opens.
        assertEquals(android.view.View.VISIBLE, sex.findViewById(R.id.iv_women).getVisibility());   // seeded "0"
        sex.findViewById(R.id.ll_sex_man).performClick();
        assertEquals(android.view.View.VISIBLE, sex.findViewById(R.id.iv_man).getVisibility());
        sex.findViewById(R.id.tv_save).performClick();
        idleUntil(sex::isFinishing);
        // The screen returns the chosen value as its result, before the info screen applies it.
        assertEquals("1", shadowOf(sex).getResultIntent().getStringExtra(""));
        returnResult(sex, info);
        assertEquals("1", member().get("sex").getAsString());
        // The man choice is stored as "1" on the server and in LoginSession alike.
        assertEquals("1", LoginSession.getSex());
    }

    @Test
    public void newPasswordSignsInNextTimeAndEmptyIsRefused() {
        PersonInfoActivity info = openPersonInfo();
        info.findViewById(R.id.ll_change).performClick();
        ChangePasswodActivity change = start(ChangePasswodActivity.class, info);
        change.findViewById(R.id.tv_save).performClick();
        assertEquals(change.getString(R.string.psd_no_null), ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());

        type(change, R.id.et_pwd, "abc789");
        change.findViewById(R.id.tv_save).performClick();
        idleUntil(change::isFinishing);
        // Signing in again with the new password proves that the server accepted the change.
        assertNotNull(signInWith("abc789"));
    }

    @Test
    public void logoutAsksFirstCancelKeepsSessionConfirmClearsIt() {
        PersonInfoActivity info = openPersonInfo();
        // Kept so the cancel path can be shown to leave the session unchanged.
        String token = app.getLoginToken();
        info.findViewById(R.id.tv_loginout).performClick();
        assertTrue(LoadingDialog.tipsDialog.isShowing());
        assertEquals(info.getString(R.string.dlg_content_loginout),
                ((TextView) LoadingDialog.tipsDialog.findViewById(R.id.tv_content)).getText().toString());
        LoadingDialog.tipsDialog.findViewById(R.id.btn_canncel).performClick();
        assertFalse(LoadingDialog.tipsDialog.isShowing());
        assertEquals(token, app.getLoginToken());
        assertNull(shadowOf(info).getNextStartedActivity());

        info.findViewById(R.id.tv_loginout).performClick();
        LoadingDialog.tipsDialog.findViewById(R.id.btn_ok).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        // Confirming logout empties both the token and the stored password and sends the user to
        // the login screen.
        assertEquals("", app.getLoginToken());
        assertEquals("", PreferenceUtil.getPreference(app, "passWord"));
        assertTrue(info.isFinishing());
    }
}
