package cn.com.minofen.store.view.pullrefresh;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.com.minofen.store.R;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 下拉刷新布局：带默认头部的PtrFrameLayout，刷新结束时头部可显示一句提示。
 */
public class RefreshFrameLayout extends PtrFrameLayout {
	private final Header header;

	public RefreshFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new Header(context);
		setHeaderView(header);
		addPtrUIHandler(header);
	}

	/**
	 * 通知刷新结束
	 * 
	 * @param message
	 *            刷新结束时头部显示的文字，为空时显示默认文字
	 */
	public void refreshComplete(String message) {
		header.completeText = message;
		refreshComplete();
	}

	private static class Header extends PtrClassicDefaultHeader {
		String completeText;

		Header(Context context) {
			super(context);
		}

		@Override
		public void onUIRefreshComplete(PtrFrameLayout frame) {
			super.onUIRefreshComplete(frame);
			if (!TextUtils.isEmpty(completeText)) {
				((TextView) findViewById(R.id.ptr_classic_header_rotate_view_header_title)).setText(completeText);
			}
		}
	}
}
