/*
 * Opens the detail screen for a tapped post and copies that post's fields from the fragment's
 * businessList into the intent extras.
 */
package cn.com.minofen.store.ui.activity.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.com.minofen.store.ui.activity.business.BusinessDetailActivity;

import java.io.Serializable;

class BusinessItemClickListener implements AdapterView.OnItemClickListener {
	final BusinessFragment fragment;

	BusinessItemClickListener(BusinessFragment businessFragment) {
		this.fragment = businessFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(fragment.getActivity(),
				BusinessDetailActivity.class);
		// position is used as an index into businessList, so the adapter rows must keep the same
		// order as that list; the key names are the ones the detail screen has to read.
		intent.putExtra("forumGuid", fragment.businessList.get(position)
				.getGuid());
		intent.putExtra("body", fragment.businessList.get(position).getBody());
		intent.putExtra("memberOrgName", fragment.businessList.get(position)
				.getMemberOrgName());
		intent.putExtra("memberName", fragment.businessList.get(position)
				.getMemberName());
		intent.putExtra("headImg", fragment.businessList.get(position)
				.getMemberFaceUrl());
		intent.putExtra("title", fragment.businessList.get(position)
				.getSubject());
		intent.putExtra("time", fragment.businessList.get(position).getTimeFmt());
		// The cast selects the Serializable overload of putExtra, so the returned list must be
		// Serializable at runtime or the cast throws ClassCastException.
		intent.putExtra("imageUrlList", (Serializable) fragment.businessList
				.get(position).getImageUrlList());

		fragment.startActivity(intent);

	}

}
