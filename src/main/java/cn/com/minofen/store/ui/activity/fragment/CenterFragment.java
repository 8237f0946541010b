/*
 * Inflates the center screen layout and makes its invite row open InvitationActivity.
 */
package cn.com.minofen.store.ui.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.com.minofen.store.R;
import cn.com.minofen.store.base.BaseFragment;
import cn.com.minofen.store.ui.activity.invitation.InvitationActivity;

public class CenterFragment extends BaseFragment implements View.OnClickListener {
	private Context context;
	@Override
	protected void initApplication() {
		context = getActivity();
		findView(R.id.rl_invite).setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	@Override
	protected int getLayoutId() {
		return R.layout.frag_center;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_invite:
			// Each tap starts a new InvitationActivity; no result comes back, since startActivity
			// is used rather than startActivityForResult.
			startActivity(new Intent(getActivity(),InvitationActivity.class));
			break;
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
