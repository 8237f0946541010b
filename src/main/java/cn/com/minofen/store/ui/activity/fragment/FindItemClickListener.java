/*
 * Opens the detail screen for a tapped post, choosing the hall or private-chat detail activity
 * from the fragment's isHall flag. Both branches copy the same eight fields from businessList at
 * the tapped position under the same extra keys, so the two detail screens read identical extras.
 */
package cn.com.minofen.store.ui.activity.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.com.minofen.store.ui.activity.business.BusinessCircleHallDetailActivity;
import cn.com.minofen.store.ui.activity.business.BusinessCirclePrivateChatDetailActivity;

import java.io.Serializable;

class FindItemClickListener implements AdapterView.OnItemClickListener {
	final FindFragment fragment;

	FindItemClickListener(FindFragment findFragment) {
		this.fragment = findFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// isHall is read at tap time, so the tab selected most recently decides which screen
		// opens.
		if (fragment.isHall) {

			Intent intent = new Intent(fragment.getActivity(),
					BusinessCircleHallDetailActivity.class);
			// position indexes businessList directly, so the adapter rows must keep the same order
			// as that list.
			intent.putExtra("forumGuid", fragment.businessList.get(position)
					.getGuid());
			intent.putExtra("body",
					fragment.businessList.get(position).getBody());
			intent.putExtra("memberOrgName", fragment.businessList
					.get(position).getMemberOrgName());
			intent.putExtra("memberName", fragment.businessList.get(position)
					.getMemberName());
			intent.putExtra("headImg", fragment.businessList.get(position)
					.getMemberFaceUrl());
			intent.putExtra("title",
					fragment.businessList.get(position).getSubject());
			intent.putExtra("time", fragment.businessList.get(position)
					.getTimeFmt());
			// The cast selects the Serializable overload of putExtra, so the list must be
			// Serializable at runtime or the cast throws ClassCastException.
			intent.putExtra("imageUrlList",
					(Serializable) fragment.businessList.get(position)
							.getImageUrlList());

			fragment.startActivity(intent);

		} else {

			// Only the target class differs from the hall branch; keep the extras of both branches
			// in step when adding a field.
			Intent intent = new Intent(fragment.getActivity(),
					BusinessCirclePrivateChatDetailActivity.class);
			intent.putExtra("forumGuid", fragment.businessList.get(position)
					.getGuid());
			intent.putExtra("body",
					fragment.businessList.get(position).getBody());
			intent.putExtra("memberOrgName", fragment.businessList
					.get(position).getMemberOrgName());
			intent.putExtra("memberName", fragment.businessList.get(position)
					.getMemberName());
			intent.putExtra("headImg", fragment.businessList.get(position)
					.getMemberFaceUrl());
			intent.putExtra("title",
					fragment.businessList.get(position).getSubject());
			intent.putExtra("time", fragment.businessList.get(position)
					.getTimeFmt());
			intent.putExtra("imageUrlList",
					(Serializable) fragment.businessList.get(position)
							.getImageUrlList());

			fragment.startActivity(intent);

		}

	}

}
