package cn.com.minofen.store.ui.activity.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.minofen.store.R;
import cn.com.minofen.store.ServerTestBase;
import cn.com.minofen.store.base.BaseApplication;
import cn.com.minofen.store.ui.activity.business.ImagePagerActivity;
import cn.com.minofen.store.ui.activity.company.CompanyAddressActivity;
import cn.com.minofen.store.ui.activity.company.CompanyInfoVerifyActivity;
import cn.com.minofen.store.ui.activity.company.CompanyNameActivity;
import cn.com.minofen.store.ui.activity.company.CompanySafeSetActivity;
import cn.com.minofen.store.ui.activity.company.CompanyScaleActivity;
import cn.com.minofen.store.ui.activity.company.CompanySetPayPwdActivity;
import cn.com.minofen.store.ui.activity.company.CompanyTypeActivity;
import cn.com.minofen.store.util.PreferenceUtil;
import cn.com.minofen.store.view.dialog.LoadingDialog;

/** Company settings: Home stores the company, CompanyInfoActivity and its screens change it. */
public class CompanySettingsTest extends ServerTestBase {

    private final BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
    private String token;

    /** Signs in, lets Home load and store the company, and opens company info from Home's entry. */
    private CompanyInfoActivity openInfo(String mobile, String pwd) {
        token = signIn(mobile, pwd);
        app.setLoginToken(token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home stores the company in preferences after its own request returns, and company info
        // reads those values, so opening it earlier would show empty fields.
        idleUntil(() -> !PreferenceUtil.getPreference(app, "isManage").isEmpty());
        main.findViewById(R.id.iv_set).performClick();
        // The click on Home's entry queues the intent that start opens, so this also checks that
        // the entry leads to company info.
        return start(CompanyInfoActivity.class, main);
    }

    /**
     * Reads the company straight from the server, independent of anything the screens display or
     * store.
     */
    private JsonObject company() {
        JsonObject params = new JsonObject();
        params.addProperty("loginToken", token);
        return post("company/queryUserAndCom", params).getAsJsonObject("data").getAsJsonObject("company");
    }

    @Test
    public void managerSeesHomeValuesAndSafetyRow() {
        CompanyInfoActivity info = openInfo(MANAGER_MOBILE, MANAGER_PWD);
        assertEquals("明诺商贸有限公司", text(info, R.id.tv_name));
        assertEquals("50-100人", text(info, R.id.tv_scale));
        assertEquals("北京市北京市朝阳区建国路88号", text(info, R.id.tv_area));
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_safety).getVisibility());
    }

    @Test
    public void nonManagerIsRefusedAndHasNoSafetyRow() {
        CompanyInfoActivity info = openInfo(MEMBER_MOBILE, MEMBER_PWD);
        assertEquals(View.GONE, info.findViewById(R.id.ll_safety).getVisibility());
        info.findViewById(R.id.rl_scale).performClick();
        assertEquals("您不是管理员,无权限进行修改", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void logoIsUploadedSavedShownAndBroadcast() {
        CompanyInfoActivity info = openInfo(MANAGER_MOBILE, MANAGER_PWD);
        info.findViewById(R.id.iv_logo).performClick();
        // The chooser is held in a static field of LoadingDialog, so it is reached there, not
        // through the activity.
        LoadingDialog.picChooseDialog.findViewById(R.id.gallery_pup).performClick();
        Intent pick = shadowOf(info).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the gallery pick with a content URI, which makes the activity ask for a crop
        // next.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(info).peekNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        // The crop result carries the bitmap in the "data" extra; a 20 by 20 image keeps the
        // upload small.
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));

        // The upload runs off the main thread, so the test waits for its success toast before
        // reading the server.
        idleUntil(() -> "企业LOGO更新成功".equals(ShadowToast.getTextOfLatestToast()));
        String logoUrl = company().get("comLogoUrl").getAsString();
        assertTrue(logoUrl.contains("/files/"));
        assertEquals(logoUrl, PreferenceUtil.getPreference(app, "comLogoUrl"));
        // Home listens for this action to redraw its logo, so the broadcast must go out after a
        // successful upload.
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "homeCompanyLogoImg.refresh".equals(i.getAction())));
    }

    @Test
    public void nameIsReturnedAndEmptyNameRefused() {
        CompanyInfoActivity info = openInfo(MANAGER_MOBILE, MANAGER_PWD);
        info.findViewById(R.id.rl_name).performClick();
        CompanyNameActivity name = start(CompanyNameActivity.class, info);
        TextView edit = name.findViewById(R.id.et_nickname);
        // A name of only whitespace counts as empty: the screen stays open and no progress dialog
        // appears, so no request is sent.
        edit.setText(" ");
        name.findViewById(R.id.tv_save).performClick();
        assertFalse(name.isFinishing());
        assertNull(LoadingDialog.progressDialog);

        edit.setText("明诺新商贸");
        name.findViewById(R.id.tv_save).performClick();
        idleUntil(name::isFinishing);
        returnResult(name, info);
        assertEquals("明诺新商贸", text(info, R.id.tv_name));
    }

    @Test
    public void typeIsSavedAfterTheScaleAndKeepsItAndNoPickIsRefused() {
        // Saving the scale first checks that a later type save sends the new scale along rather
        // than the old stored one.
        CompanyInfoActivity info = openInfo(MANAGER_MOBILE, MANAGER_PWD);
        info.findViewById(R.id.rl_scale).performClick();
        CompanyScaleActivity scale = start(CompanyScaleActivity.class, info);
        scale.findViewById(R.id.ll_five).performClick();
        scale.findViewById(R.id.tv_save).performClick();
        idleUntil(scale::isFinishing);
        returnResult(scale, info);

        info.findViewById(R.id.rl_type).performClick();
        CompanyTypeActivity type = start(CompanyTypeActivity.class, info);
        type.findViewById(R.id.tv_save).performClick();      // its preset is the company name, which is no type
        assertEquals("请选择企业类型", ShadowToast.getTextOfLatestToast());
        assertFalse(type.isFinishing());
        // Picking a row shows its check mark before saving.
        type.findViewById(R.id.ll_four).performClick();
        assertEquals(View.VISIBLE, type.findViewById(R.id.iv_four).getVisibility());
        type.findViewById(R.id.tv_save).performClick();
        idleUntil(type::isFinishing);
        returnResult(type, info);
        // After the type save, scale and area must still hold their values, and the server must
        // hold the new type.
        assertEquals("餐饮", text(info, R.id.tv_type));
        assertEquals("500人以上", text(info, R.id.tv_scale));
        assertEquals("北京市北京市朝阳区建国路88号", text(info, R.id.tv_area));
        assertEquals("餐饮", company().get("comType").getAsString());
    }

    @Test
    public void scaleIsSavedAndShownAndNoChoiceRefused() {
        CompanyInfoActivity info = openInfo(MANAGER_MOBILE, MANAGER_PWD);
        info.findViewById(R.id.rl_scale).performClick();
        CompanyScaleActivity scale = start(CompanyScaleActivity.class, info);
        assertEquals(View.VISIBLE, scale.findViewById(R.id.iv_three).getVisibility());   // the stored "50-100人"
        scale.findViewById(R.id.ll_five).performClick();
        scale.findViewById(R.id.tv_save).performClick();
        idleUntil(scale::isFinishing);
        returnResult(scale, info);
        assertEquals("500人以上", text(info, R.id.tv_scale));
        assertEquals("500人以上", company().get("comScale").getAsString());
        // Built with no intent, this screen can only show what was stored, so this proves the
        // scale persisted beyond the returned result.
        CompanyInfoActivity again = Robolectric.buildActivity(CompanyInfoActivity.class).setup().get();
        assertEquals("500人以上", text(again, R.id.tv_scale));
        again.findViewById(R.id.rl_scale).performClick();
        assertEquals(View.VISIBLE, start(CompanyScaleActivity.class, again).findViewById(R.id.iv_five).getVisibility());

        // A scale screen started without a preset has nothing selected, so saving must be refused
        // and the screen must stay.
        CompanyScaleActivity empty = Robolectric.buildActivity(CompanyScaleActivity.class).setup().get();
        empty.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择企业规模", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());
    }

    @Test
    public void addressIsPickedSavedAndEmptyStreetRefused() throws Exception {
        CompanyInfoActivity info = openInfo(MANAGER_MOBILE, MANAGER_PWD);
        ServerSocket silent = new ServerSocket(0);      // takes the areas request and never answers it
        // Sends the areas request to the silent socket, so the address screen stays in its loading
        // state.
        System.setProperty("https.proxyPort", String.valueOf(silent.getLocalPort()));
        info.findViewById(R.id.rl_area).performClick();
        CompanyAddressActivity early = start(CompanyAddressActivity.class, info);
        early.findViewById(R.id.et_city).performClick();     // the areas are still loading: nothing to pick yet
        early.findViewById(R.id.ll_back).performClick();     // left while its progress shows
        // Points requests back at the test server for the rest of the test.
        System.setProperty("https.proxyPort", String.valueOf(port));

        info.findViewById(R.id.rl_area).performClick();
        CompanyAddressActivity address = start(CompanyAddressActivity.class, info);
        assertSame(address, ShadowDialog.getLatestDialog().getOwnerActivity());   // its own progress, not the one left behind
        // The progress dialog is cleared once the areas have loaded, and only then does the picker
        // have entries.
        idleUntil(() -> LoadingDialog.progressDialog == null);
        address.findViewById(R.id.et_city).performClick();
        // The picker's views have no ids, so the confirm button is found by position: the last
        // child of the content root. A change to that layout order breaks this lookup.
        ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup root = (ViewGroup) picker.getChildAt(0);
        ((Button) root.getChildAt(root.getChildCount() - 1)).performClick();      // confirm 北京市/北京市/东城区
        assertEquals("北京市北京市东城区", text(address, R.id.et_city));

        TextView street = address.findViewById(R.id.et_detial_address);
        street.setText("");
        address.findViewById(R.id.tv_save).performClick();
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());

        street.setText("长安街1号");
        address.findViewById(R.id.tv_save).performClick();
        idleUntil(address::isFinishing);
        returnResult(address, info);
        assertEquals("北京市北京市东城区长安街1号", text(info, R.id.tv_area));
        // The server keeps the area as a code, while the screens show the names.
        assertEquals("110101", company().get("comAreaAddress").getAsString());
        assertEquals("长安街1号", company().get("comDetailAddress").getAsString());

        // opened again, company settings and the address screen show what was saved
        CompanyInfoActivity again = Robolectric.buildActivity(CompanyInfoActivity.class).setup().get();
        assertEquals("北京市北京市东城区长安街1号", text(again, R.id.tv_area));
        again.findViewById(R.id.rl_area).performClick();
        CompanyAddressActivity reopened = start(CompanyAddressActivity.class, again);
        assertEquals("北京市北京市东城区", text(reopened, R.id.et_city));
        assertEquals("长安街1号", text(reopened, R.id.et_detial_address));
        silent.close();
    }

    @Test
    public void certificatesOpenInPagerOrToastWhenMissing() {
        // Saves only a business license through the API before the screens open, so the open-bank
        // image stays missing.
        token = signIn(MANAGER_MOBILE, MANAGER_PWD);
        JsonObject params = new JsonObject();
        params.addProperty("loginToken", token);
        params.addProperty("businessLicenseUrl", "http://mall.example/files/license.jpg");
        post("qualification/saveQualifi", params);
        // openInfo signs in again and replaces the token used above.
        CompanyInfoActivity info = openInfo(MANAGER_MOBILE, MANAGER_PWD);
        info.findViewById(R.id.rl_certification).performClick();
        CompanyInfoVerifyActivity verify = start(CompanyInfoVerifyActivity.class, info);
        // The verify screen loads its data asynchronously; the company name is the sign that the
        // load is done.
        idleUntil(() -> !text(verify, R.id.tv_company).isEmpty());
        assertEquals("明诺商贸有限公司", text(verify, R.id.tv_company));

        verify.findViewById(R.id.tv_business_license).performClick();
        Intent pager = shadowOf(verify).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        // The pager receives the single license URL as a one-element array.
        assertArrayEquals(new String[] {"http://mall.example/files/license.jpg"}, pager.getStringArrayExtra("images"));

        verify.findViewById(R.id.tv_open_bank).performClick();
        // A missing image gives a toast and starts no pager.
        assertEquals("未上传图片，无法查看", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    @Test
    public void payPasswordIsSavedAndEmptyRefused() {
        CompanyInfoActivity info = openInfo(MANAGER_MOBILE, MANAGER_PWD);
        info.findViewById(R.id.ll_safety).performClick();
        CompanySafeSetActivity safe = start(CompanySafeSetActivity.class, info);
        safe.findViewById(R.id.rl_pwd).performClick();
        CompanySetPayPwdActivity pay = start(CompanySetPayPwdActivity.class, safe);

        // Saving with no password is refused and keeps the screen open.
        pay.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());

        ((TextView) pay.findViewById(R.id.et_pwd)).setText("112233");
        pay.findViewById(R.id.tv_save).performClick();
        idleUntil(pay::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }
}
