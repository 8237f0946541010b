/*
 * Shows the company security settings screen. Its one wired row, rl_pwd, opens
 * CompanySetPayPwdActivity through openActivity, the title bar is set up by initTitleBar, and
 * clicks from any other view fall through to the default case and do nothing.
 */
package cn.com.minofen.store.ui.activity.company;

import android.os.Bundle;
import android.view.View;

import cn.com.minofen.store.R;
import cn.com.minofen.store.base.BaseActivity;

public class CompanySafeSetActivity extends BaseActivity implements
		View.OnClickListener {

	@Override
	protected BaseActivity self() { return this; }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_safe_set);
		initWindow();
	}

	private void initWindow() {
		initTitleBar("");
		findViewById(R.id.rl_pwd).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_pwd:
			openActivity(CompanySetPayPwdActivity.class);
			break;
		default:
			break;
		}
	}
}
