package cn.com.minofen.store.ui.activity.business;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import cn.com.minofen.store.R;
import cn.com.minofen.store.util.SelectedImages;

class SendNoteGridItemListener implements AdapterView.OnItemClickListener {
	final SendNoteActivity activity;

	SendNoteGridItemListener(SendNoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The grid has one cell past the selected images, so position equal to items.size() is the
		// add cell; with 3 images it is position 3.
		if (position == SelectedImages.items.size()) {
			// “添加”格：从底部弹出拍照/相册选择
			activity.popupLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.activity_translate_in));
			activity.popupWindow.showAtLocation(activity.contentView, Gravity.BOTTOM, 0, 0);
		} else {
			// 图片格：打开预览，可删除
			Intent intent = new Intent(activity, GalleryActivity.class);
			// Index of the tapped image in SelectedImages.items.
			intent.putExtra("position", position);
			activity.startActivity(intent);
		}
	}
}
