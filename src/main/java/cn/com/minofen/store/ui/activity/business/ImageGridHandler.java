package cn.com.minofen.store.ui.activity.business;

import android.os.Handler;
import android.os.Message;

/**
 * 图片加载线程的消息在主线程刷新发帖界面的图片格
 */
class ImageGridHandler extends Handler {
	final SendNoteActivity.ImageGridAdapter adapter;

	ImageGridHandler(SendNoteActivity.ImageGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// what 1 redraws the grid, and any other code is ignored. This runs on the thread of the
		// looper the Handler was built on.
		case 1:
			adapter.notifyDataSetChanged();
			break;
		}
		super.handleMessage(msg);
	}
}
