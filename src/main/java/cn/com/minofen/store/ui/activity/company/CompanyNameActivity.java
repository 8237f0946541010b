/*
 * Edits the company name. The current name from the intent fills the edit box. Save trims the
 * input and rejects an empty value with a toast; otherwise it sends the name in a one-entry params
 * map to CompanyApi.updateCompany while a progress dialog shows, and CompanyNameSaveListener gets
 * the reply. The back row closes the screen.
 */
package cn.com.minofen.store.ui.activity.company;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.com.minofen.store.R;
import cn.com.minofen.store.base.BaseActivity;
import cn.com.minofen.store.net.callback.TextCallback;
import cn.com.minofen.store.info.CompanyApi;
import cn.com.minofen.store.util.CommonUtils;
import cn.com.minofen.store.view.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class CompanyNameActivity extends BaseActivity implements View.OnClickListener{
	private String companyName;
	EditText nameEdit;
	
	// ///////////////// Callback ////////////////

	private TextCallback saveCallback = new CompanyNameSaveListener(this);
	
	@Override
	protected BaseActivity self() { return this; }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_name);
		initWindow();
	}

	private void initWindow() {
		String currentName = getIntent().getStringExtra("");
		
		nameEdit = (EditText) findViewById(R.id.et_nickname);
		
		findViewById(R.id.ll_back).setOnClickListener(this);
		findViewById(R.id.tv_save).setOnClickListener(this);
		
		nameEdit.setText(currentName + "");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			closeTopActivity();
			break;
		case R.id.tv_save:
			// Trimming first means input of only spaces counts as empty and sends no request.
			companyName = nameEdit.getText().toString().trim();
			if (CommonUtils.isEmpty(companyName)) {
				showToast("");
			} else {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("", companyName);
				
				// The dialog is shown before the request starts.
				LoadingDialog.showProgress(self(), "").show();
				CompanyApi.updateCompany(self(), app.getLoginToken(), params, saveCallback);
			}
			break;
		default:
			break;
		}
	}
}
