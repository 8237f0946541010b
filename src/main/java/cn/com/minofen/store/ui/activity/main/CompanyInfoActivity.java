/*
 * Shows a merchant's company profile read from preferences and lets a manager edit it. Each row
 * opens an editing screen for a result, and the value that comes back is redrawn through showInfo.
 * The logo goes from the chooser or camera to the system crop screen, then to uploadLogoImage.
 * That method shows the cropped bitmap, saves it as JPEG, Base64-encodes it and posts it through
 * FileUploadApi. Edits are gated on isManage, which loadData reads once, so loadData must run
 * before any click is handled; the certification and safety rows open without that check.
 */
package cn.com.minofen.store.ui.activity.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.minofen.store.R;
import cn.com.minofen.store.base.BaseActivity;
import cn.com.minofen.store.constant.AppConfig;
import cn.com.minofen.store.entity.Empty;
import cn.com.minofen.store.net.callback.TextCallback;
import cn.com.minofen.store.ui.activity.company.CompanyAddressActivity;
import cn.com.minofen.store.ui.activity.company.CompanyInfoVerifyActivity;
import cn.com.minofen.store.ui.activity.company.CompanyNameActivity;
import cn.com.minofen.store.ui.activity.company.CompanySafeSetActivity;
import cn.com.minofen.store.ui.activity.company.CompanyScaleActivity;
import cn.com.minofen.store.ui.activity.company.CompanyTypeActivity;
import cn.com.minofen.store.upload.FileUploadApi;
import cn.com.minofen.store.util.AppUtils;
import cn.com.minofen.store.util.CommonUtils;
import cn.com.minofen.store.util.ImageFileUtils;
import cn.com.minofen.store.util.ImageLoader;
import cn.com.minofen.store.util.PreferenceUtil;
import cn.com.minofen.store.view.dialog.LoadingDialog;
import cn.com.minofen.store.view.imageview.CircleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

//商户管理
public class CompanyInfoActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Circular logo view, filled from logoUrl on load and replaced by the cropped bitmap as soon
     * as the crop result arrives, before any upload reply.
     */
    CircleImageView logoView;
    private RelativeLayout nameLayout;
    private RelativeLayout typeLayout;
    private RelativeLayout scaleLayout;
    private RelativeLayout areaLayout;
    private RelativeLayout certificationLayout;
    /**
     * Safety-settings row; loadData hides it unless isManage passes the manager test.
     */
    private LinearLayout safetyLayout;


    private TextView nameView;
    private TextView typeView;
    private TextView scaleView;
    private TextView areaView;
    /**
     * Codes 1 to 3 drive the image chain (gallery, camera, crop) and the codes from 5000 up mark
     * the edit screens; onActivityResult routes on these values alone, so each must stay distinct.
     */
    private final int requestGallery = 1;
    private final int requestCamera = 2;
    private final int requestCrop = 3;
    private final int requestName = 5000;
    private final int requestType = 6000;
    private final int requestScale = 7000;
    private final int requestAddress = 8000;


    /**
     * Read from the comLogoUrl preference and handed to ImageLoader together with a default
     * drawable.
     */
    String logoUrl;
    private String companyId;
    private String companyName;
    private String companyType;
    private String companyScale;
    private String areaAddress;
    private String detailAddress;

    /**
     * Joined with detailAddress for the address first shown; after an address edit, the shown text
     * is built from areaAddress instead.
     */
    private String provinceName;
    private String cityName;
    private String areaName;
    /**
     * Manager flag from preferences; for a non-empty value, "1".endsWith holds only when the value
     * is exactly 1, so that is the only value that unlocks editing.
     */
    private String isManage;


    /**
     * When a requestCamera result arrives, the image is read from this file, not from the returned
     * intent, and passed to the crop screen as a file URI.
     */
    String logoOriImagePath = AppConfig.imagePath + File.separator + "logoOriImg.jpg";
    private final String refreshAction = "homeCompanyLogoImg.refresh";


    /**
     * initWindow must bind the views before loadData writes into them and toggles safetyLayout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.adjustStatusBar(this);
        setContentView(R.layout.activity_company_info);
        initWindow();
        loadData();
    }

    @Override
    protected BaseActivity self() {
        return this;
    }

    /**
     * Binds the views and routes the logo and the six rows to onClick.
     */
    private void initWindow() {
        initTitleBar("");
        logoView = (CircleImageView) findViewById(R.id.iv_logo);
        findViewById(R.id.rl_name);
        nameView = (TextView) findViewById(R.id.tv_name);
        typeView = (TextView) findViewById(R.id.tv_type);
        scaleView = (TextView) findViewById(R.id.tv_scale);
        areaView = (TextView) findViewById(R.id.tv_area);
        safetyLayout = (LinearLayout) findViewById(R.id.ll_safety);

        logoView.setOnClickListener(this);

        nameLayout = (RelativeLayout) findViewById(R.id.rl_name);
        typeLayout = (RelativeLayout) findViewById(R.id.rl_type);
        scaleLayout = (RelativeLayout) findViewById(R.id.rl_scale);
        areaLayout = (RelativeLayout) findViewById(R.id.rl_area);
        certificationLayout = (RelativeLayout) findViewById(R.id.rl_certification);
        nameLayout.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
        scaleLayout.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        certificationLayout.setOnClickListener(this);
        safetyLayout.setOnClickListener(this);
    }


    /**
     * Reads cached profile values and draws them; for example, province A, city B, area C and
     * detail D show as ABCD.
     */
    private void loadData() {
        logoUrl = PreferenceUtil.getPreference(self(), "comLogoUrl");
        companyId = PreferenceUtil.getPreference(self(), "");
        companyName = PreferenceUtil.getPreference(self(), "");
        companyType = PreferenceUtil.getPreference(self(), "");

        companyScale = PreferenceUtil.getPreference(self(), "comScale");
        areaAddress = PreferenceUtil.getPreference(self(), "comAreaAddress");
        detailAddress = PreferenceUtil.getPreference(self(), "comDetailAddress");
        provinceName = PreferenceUtil.getPreference(self(), "provinceName");
        cityName = PreferenceUtil.getPreference(self(), "cityName");
        areaName = PreferenceUtil.getPreference(self(), "areaName");

        isManage = PreferenceUtil.getPreference(self(), "isManage");

        // The drawable stands in until the remote logo loads, or when it cannot be shown.
        ImageLoader.displayImage(self(), logoUrl, R.drawable.iv_home_company, logoView);
        String address = provinceName + cityName + areaName + detailAddress;
        showInfo(companyName, companyType, companyScale, address);
        // Same manager test as in onClick, so the safety row appears exactly for users who may
        // edit.
        if (CommonUtils.isEmpty(isManage) || !"1".endsWith(isManage)) {
            safetyLayout.setVisibility(View.GONE);
        } else {
            safetyLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Each edit row re-reads its current value from preferences before launching its editor, so
     * the editor starts from the stored value; non-managers get a toast instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_logo:
                if (!CommonUtils.isEmpty(isManage) && "1".endsWith(isManage)) {
                    // Shows the picture chooser, handing it this activity wrapped in
                    // LogoSelectListener.
                    LoadingDialog.showPicChoose(self(), new LogoSelectListener(this)).show();
                } else {
                    // 弹出提示框
                    showToast("您不是管理员,无权限进行修改");
                }
                break;
            case R.id.rl_name:
                if (!CommonUtils.isEmpty(isManage) && "1".endsWith(isManage)) {
                    companyName = PreferenceUtil.getPreference(self(), "");
                    Intent intent = new Intent(self(), CompanyNameActivity.class);
                    intent.putExtra("", companyName);
                    startActivityForResult(intent, requestName);
                } else {
                    // 弹出提示框
                    showToast("您不是管理员,无权限进行修改");
                }
                break;
            case R.id.rl_type:
                if (!CommonUtils.isEmpty(isManage) && "1".endsWith(isManage)) {
                    companyType = PreferenceUtil.getPreference(self(), "");
                    Intent intent = new Intent(self(), CompanyTypeActivity.class);
                    intent.putExtra("type", companyType);
                    startActivityForResult(intent, requestType);
                } else {
                    // 弹出提示框
                    showToast("您不是管理员,无权限进行修改");
                }
                break;
            case R.id.rl_scale:
                if (!CommonUtils.isEmpty(isManage) && "1".endsWith(isManage)) {
                    companyScale = PreferenceUtil.getPreference(self(), "comScale");
                    Intent intent = new Intent(self(), CompanyScaleActivity.class);
                    intent.putExtra("scale", companyScale);
                    startActivityForResult(intent, requestScale);
                } else {
                    // 弹出提示框
                    showToast("您不是管理员,无权限进行修改");
                }
                break;
            case R.id.rl_area:
                if (!CommonUtils.isEmpty(isManage) && "1".endsWith(isManage)) {
                    // The address editor gets the stored city address plus the in-memory
                    // detailAddress, which may already hold a value returned by an earlier edit.
                    String cityAddress = PreferenceUtil.getPreference(self(), "comCityAddress");
                    companyScale = PreferenceUtil.getPreference(self(), "comScale");
                    Intent intent = new Intent(self(), CompanyAddressActivity.class);
                    intent.putExtra("areacity", cityAddress);
                    intent.putExtra("detailAddress", detailAddress);
                    startActivityForResult(intent, requestAddress);
                } else {
                    // 弹出提示框
                    showToast("您不是管理员,无权限进行修改");
                }
                break;
            // Certification and safety open with no manager check here; the safety row is
            // reachable only because loadData made it visible.
            case R.id.rl_certification:
                openActivity(CompanyInfoVerifyActivity.class);
                break;
            case R.id.ll_safety:
                openActivity(CompanySafeSetActivity.class);
                break;
        }

    }

    /**
     * Gallery, crop and edit results are acted on whenever data is non-null, whatever the
     * resultCode; only the camera branch checks RESULT_OK, because its image comes from
     * logoOriImagePath rather than from data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case requestGallery:
                if (data != null) {
                    // The picked image URI goes to the crop screen, whose result returns under
                    // requestCrop.
                    cropImage(data.getData());
                }
                break;
            case requestCamera:
                if (resultCode == RESULT_OK) {
                    File file = new File(logoOriImagePath);
                    Uri uri = Uri.fromFile(file);
                    cropImage(uri);
                }
                break;
            case requestCrop:
                if (data != null) {
                    uploadLogoImage(data);
                }
                break;
            case requestName:
                if (data != null) {
                    companyName = data.getStringExtra("");
                    // After an edit, the address is redrawn from areaAddress plus detailAddress,
                    // not from the province, city and area parts that loadData used.
                    showInfo(companyName, companyType, companyScale, areaAddress + detailAddress);
                }
                break;
            case requestType:
                if (data != null) {
                    companyType = data.getStringExtra("");
                    showInfo(companyName, companyType, companyScale, areaAddress + detailAddress);
                }
                break;
            case requestScale:
                if (data != null) {
                    companyScale = data.getStringExtra("comScale");
                    showInfo(companyName, companyType, companyScale, areaAddress + detailAddress);
                }
                break;
            case requestAddress:
                if (data != null) {
                    // Both address parts are replaced together from the editor's extras.
                    areaAddress = data.getStringExtra("comAreaAddress");
                    detailAddress = data.getStringExtra("comDetailAddress");
                    String address = areaAddress + detailAddress;
                    showInfo(companyName, companyType, companyScale, address);
                }
                break;
        }
    }

    /**
     * Appending an empty string turns a null argument into the text null instead of throwing.
     */
    private void showInfo(String companyName, String companyType, String companyScale, String address) {

        nameView.setText(companyName + "");
        typeView.setText(companyType + "");
        scaleView.setText(companyScale + "");
        areaView.setText(address + "");
    }

    /**
     * 裁剪图片方法实现
     */
    private void cropImage(Uri uri) {
        // Asks the system crop screen for a square cut scaled to 250 by 250 pixels; return-data
        // true makes it return the bitmap in the result extras under data, which uploadLogoImage
        // reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 设置宽高比
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 设置裁剪图片宽高
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, requestCrop);
    }

    /**
     * 保存裁剪之后的图片数据并上传
     */
    private void uploadLogoImage(Intent picdata) {
        // Missing extras end the flow silently, with no dialog and no upload.
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            // 将bitmap设置到imageview中
            logoView.setImageBitmap(photo);
            // 将bitmap保存为jpg到文件中
            String imgPath = ImageFileUtils.saveBitmap(self(), "headImg.jpg", photo);
            // An empty path from saveBitmap skips the upload, though logoView already shows the
            // new bitmap.
            if (!CommonUtils.isEmpty(imgPath)) {
                File file = new File(imgPath);
                FileInputStream inputFile = null;
                byte[] buffer = null;
                int length = 0;
                try {
                    inputFile = new FileInputStream(file);
                    // The buffer is sized at the file length plus 100 bytes and filled by one
                    // read; only the length bytes actually read are encoded below.
                    buffer = new byte[(int) file.length() + 100];
                    length = inputFile.read(buffer);
                    inputFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // For example, 3000 bytes encode to 4000 characters, plus a line break every 76
                // characters because DEFAULT wraps its output.
                String photoBase = Base64.encodeToString(buffer, 0, length, Base64.DEFAULT);
                // 将头像数据保存到服务器
                LoadingDialog.showProgress(self(), "").show();
                // The request carries the Base64 content, the saved path as the file name and a
                // fixed .jpg type; CompanyLogoUploadCallback receives this activity to handle the
                // reply.
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("fileContent", photoBase);
                params.put("fileName", imgPath);
                params.put("fileType", ".jpg");
                FileUploadApi.upload(self(), params, new CompanyLogoUploadCallback(this));
            }
        }
    }

    /**
     * Initialized when the activity object is constructed, so the callback holds this activity
     * from the start.
     */
    TextCallback callback = new CompanyLogoCallback(this);


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Receives Empty events and takes no action on them.
     */
    public void onEventMainThread(Empty event) {
    }

}
