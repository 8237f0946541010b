package cn.com.minofen.store.ui.activity.business;

import cn.com.minofen.store.util.SelectedImages;

/**
 * 逐张计入已选图片（SelectedImages.count），每计一张通知图片格刷新一次
 */
class ImageGridLoadTask implements Runnable {
	final SendNoteActivity.ImageGridAdapter adapter;

	ImageGridLoadTask(SendNoteActivity.ImageGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		// Raises count by one per item up to items.size(); the last message refreshes the grid
		// even when nothing was added.
		while (SelectedImages.count < SelectedImages.items.size()) {
			SelectedImages.count += 1;
			adapter.handler.sendEmptyMessage(1);
		}
		adapter.handler.sendEmptyMessage(1);
	}
}
