/*
 * Shows one experience post with its paged comments and a box for adding a comment. onCreate first
 * binds the views and sets up the adapter and the refresh handlers. loadData then fills the header
 * from Intent extras and, under one loading dialog, requests comment page 1 and the post detail
 * through BizExpApi. Replies reach callback objects built with this activity. Those objects share
 * its package, so they can use its package-visible fields comments, commentAdapter and pageIndex.
 * Taps on the image grid go through openImagePager to a full-screen pager.
 */
package cn.com.minofen.store.ui.activity.business;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.minofen.store.R;
import cn.com.minofen.store.base.BaseActivity;
import cn.com.minofen.store.model.fragment.BusinessCommentBean;
import cn.com.minofen.store.net.api.BizExpApi;
import cn.com.minofen.store.net.callback.TextCallback;
import cn.com.minofen.store.net.callback.list.BusinessDetailCallback;
import cn.com.minofen.store.net.callback.list.CommentListCallback;
import cn.com.minofen.store.ui.adapter.BusinessCommentAdapter;
import cn.com.minofen.store.ui.adapter.ImageGridAdapter;
import cn.com.minofen.store.util.AppUtils;
import cn.com.minofen.store.util.CommonUtils;
import cn.com.minofen.store.util.ImageLoader;
import cn.com.minofen.store.view.dialog.LoadingDialog;
import cn.com.minofen.store.view.imageview.CircleImageView;
import cn.com.minofen.store.view.imageview.NoScrollGridView;
import cn.com.minofen.store.view.pullrefresh.LoadMoreListViewContainer;
import cn.com.minofen.store.view.pullrefresh.RefreshFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 圈子信息-经验详情及评论
 */
public class BusinessDetailActivity extends BaseActivity implements View.OnClickListener {

	private CircleImageView logoImage;
	private TextView titleText,companyNameText,memberNameText;
	private NoScrollGridView imageGrid;
	private TextView timeText,contentText;
	LinearLayout commentLayout;
	EditText contentEdit;
	private String forumGuid;
	//评论列表
	RefreshFrameLayout refreshLayout;
	LoadMoreListViewContainer loadMoreContainer;
	ListView commentListView;
	BusinessCommentAdapter commentAdapter;
	List<String> imageUrls;
	/**
	 * The comment adapter wraps this very list instance, so the list view shows whatever the list
	 * holds once the adapter is refreshed.
	 */
	List<BusinessCommentBean> comments = new ArrayList<BusinessCommentBean>();
	/**
	 * The page last requested through loadPage. It starts at 1, the same page loadData asks for
	 * first.
	 */
	int pageIndex = 1;
	private final int initialPage = 1;
	private final int pageSize = 1;
	private final String refreshAction = "ContactFragment.refresh";
	/**
	 * Returns this activity as the context for helpers, adapters and API calls.
	 */
	@Override
	protected BaseActivity self() {
		return this;
	}

	/**
	 * initWindow has to come first, because loadData fills the views it binds and starts requests
	 * that feed the adapter it creates.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_detail);
		
		initWindow();
		loadData();
	}
	
	/**
	 * Binds every view of the shared detail layout and hooks up the send button and the comment
	 * adapter. It calls initRefresh last so the list is set up before any response.
	 */
	private void initWindow() {
		initTitleBar("");
		commentLayout = (LinearLayout) findViewById(R.id.ll_comment);
		logoImage = (CircleImageView) findViewById(R.id.iv_company_logo);
		titleText = (TextView) findViewById(R.id.tv_title);
		companyNameText = (TextView) findViewById(R.id.tv_company_name);
		memberNameText = (TextView) findViewById(R.id.tv_member_name);
		imageGrid = (NoScrollGridView) findViewById(R.id.myGridView);
		
		timeText = (TextView) findViewById(R.id.tv_time);
		contentText = (TextView) findViewById(R.id.tv_content);
		contentEdit = (EditText) findViewById(R.id.et_content);
		findViewById(R.id.tv_send).setOnClickListener(this);
		
		refreshLayout = (RefreshFrameLayout) findViewById(R.id.refresh_fl_order);
		loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_lv_order);
		commentListView = (ListView) findViewById(R.id.order_lv);
		// 设置要使用的适配器
		commentAdapter = new BusinessCommentAdapter(self(), comments);
		commentListView.setAdapter(commentAdapter);
		
		initRefresh();
		
	}
	
	private void loadData() {
		// Kept as a field because later comment pages and each new comment need it.
		forumGuid = getIntent().getStringExtra("forumGuid");
		String content = getIntent().getStringExtra("body");
	    String orgName = getIntent().getStringExtra("memberOrgName");
		String memberName = getIntent().getStringExtra("memberName");
		String headImg = getIntent().getStringExtra("headImg");
		String title = getIntent().getStringExtra("title");
		String time = getIntent().getStringExtra("time");
		// Unchecked cast: a non-list extra throws ClassCastException here, while a missing one
		// gives null, which showImages skips.
		imageUrls = (List<String>) getIntent().getSerializableExtra("imageUrlList");

		ImageLoader.displayImage(self(), headImg, R.drawable.iv_head, logoImage);
		// String concatenation turns a missing title or time into the text "null" instead of
		// passing null to setText.
		titleText.setText(title+"");
		timeText.setText(time+"");
		showImages(imageUrls);
		
		// The company line is hidden only when its value is empty. An empty member name or body
		// leaves the text from the layout unchanged.
		if (!CommonUtils.isEmpty(orgName)) {
			companyNameText.setVisibility(View.VISIBLE);
			companyNameText.setText(orgName);
		} else {
			companyNameText.setVisibility(View.GONE);
		}
		if (!CommonUtils.isEmpty(memberName)) {
			memberNameText.setText(memberName);
		}
		
		if (!CommonUtils.isEmpty(content)) {
			contentText.setText(content);
		}

		// One dialog covers both requests that follow: the first comment page and the experience
		// detail.
		LoadingDialog.showProgress(self(), "").show();
		loadPage(1);
		//查询经验详情
		BizExpApi.queryBizExpDetail(self(), app.getLoginToken(), forumGuid, loadListener);
		
		imageGrid.setOnItemClickListener(new BusinessDetailItemClickListener(this));
	}
	
	/**
	 * Instance field initializers run at construction, before onCreate, so this callback exists
	 * when loadData passes it to the API.
	 */
	private BusinessDetailCallback loadListener = new BusinessDetailLoadCallback(this);

	/**
	 * Writes the requested page into the shared field, then requests that page of comments for the
	 * current post. loadData calls it with 1.
	 */
	public void loadPage(int pageIndex) {
		this.pageIndex = pageIndex;
		//查询经验评论列表
		BizExpApi.queryBizExpComments(self(), app.getLoginToken(), forumGuid, pageIndex, pageListener);
	}

	private CommentListCallback pageListener = new BusinessDetailCommentsListener(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_send: {// 发送评论按钮
			// After trimming, text made only of spaces counts as empty: it shows a toast and sends
			// no request.
			String content = contentEdit.getText().toString().trim();
			if (CommonUtils.isEmpty(content)) {
				showToast("评论内容不能为空");
				return;
			}
			// The comment is sent as a map with the text under body and the post id under
			// forumGuid.
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("body", content);
			map.put("forumGuid", forumGuid);
			LoadingDialog.showProgress(self(), "").show();
			//评论经验
			BizExpApi.submitBizExpComment(self(), app.getLoginToken(), map, postListener);
		}
		}
	}
	private TextCallback postListener = new BusinessDetailPostCallback(this);
	
	/**
	 * Holds the refresh animation for at least 1000 ms, prepares the load-more footer and its
	 * starting state, then installs the pull-to-refresh and load-more handlers built with this
	 * activity.
	 */
	private void initRefresh() {
        // 设置最小刷新时间
        refreshLayout.setLoadingMinTime(1000);
        loadMoreContainer.initFooter();
        loadMoreContainer.loadMoreFinish(true, true);
        refreshLayout.setPtrHandler(new BusinessDetailRefreshListener(this));
        loadMoreContainer.setLoadMoreHandler(new BusinessDetailLoadMoreListener(this));
    }
	

	/**
	 * Picks the grid height from the image count: above 6 gives 260dp, 4 to 6 gives 170dp, and 1
	 * to 3 gives 80dp. For example, 9 URLs take the first branch and get 260dp. Spacing of 10 is
	 * applied only in the two taller branches. A null or empty list leaves the grid untouched,
	 * with no adapter.
	 */
	private void showImages(List<String> urls) {
		if (urls != null && urls.size() > 0) {
			int imageSize = urls.size();

			ImageGridAdapter imageAdapter = new ImageGridAdapter(self(), urls);
			
			if (imageSize > 6) {
				LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageGrid.getLayoutParams();
				linearParams.height = AppUtils.dp2px(self(), 260);
				imageGrid.setLayoutParams(linearParams);
				imageGrid.setVerticalSpacing(10);
				imageGrid.setHorizontalSpacing(10);

			} else if (imageSize <= 6 && imageSize > 3) {
				LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageGrid.getLayoutParams();
				linearParams.height = AppUtils.dp2px(self(), 170);
				imageGrid.setLayoutParams(linearParams);
				imageGrid.setVerticalSpacing(10);
				imageGrid.setHorizontalSpacing(10);

			} else {
				LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageGrid.getLayoutParams();
				linearParams.height = AppUtils.dp2px(self(), 80);
				imageGrid.setLayoutParams(linearParams);
			}
			// A transparent selector hides the default highlight when a cell is pressed.
			imageGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
			imageGrid.setAdapter(imageAdapter);

		}
	}

	/**
	 * Builds a String array holding the URLs in list order and opens the pager at the tapped
	 * index. For example, tapping the third of five images sends index 2 with all five URLs.
	 */
	void openImagePager(List<String> images, int index) {
		String[] str = new String[images.size()];
		for (int i = 0; i < images.size(); i++) {
			str[i] = images.get(i);
		}
		Intent intent = new Intent(self(), ImagePagerActivity.class);
		intent.putExtra("image_index", index);
		intent.putExtra("images", str);
		startActivity(intent);
	}

}
