/*
 * Composes a note with a title, a body and up to nine pictures, then sends it. Selected pictures
 * live in the static SelectedImages.items list, shared with other screens; the grid adapter reads
 * it for its cells and a camera result appends to it. Grid taps and the popup's camera, album and
 * cancel buttons are each handled by a separate listener class that is given this activity. On
 * send, title and body must be non-empty. With pictures, each one is saved to a file, read back
 * and Base64-encoded into an upload batch; without pictures, the note goes straight to the note
 * API.
 */
package cn.com.minofen.store.ui.activity.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import cn.com.minofen.store.R;
import cn.com.minofen.store.base.BaseActivity;
import cn.com.minofen.store.model.image.ImageItem;
import cn.com.minofen.store.model.image.ImageUploadItem;
import cn.com.minofen.store.net.api.BizExpApi;
import cn.com.minofen.store.upload.BatchFileUploadApi;
import cn.com.minofen.store.util.AppUtils;
import cn.com.minofen.store.util.BitmapFileUtils;
import cn.com.minofen.store.util.CommonUtils;
import cn.com.minofen.store.util.ImageFileUtils;
import cn.com.minofen.store.util.SelectedImages;
import cn.com.minofen.store.view.dialog.LoadingDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendNoteActivity extends BaseActivity implements OnClickListener {
	private Context context;
	PopupWindow popupWindow = null;
	private GridView gridView;
	ImageGridAdapter imageAdapter;
	View contentView;
	LinearLayout popupLayout;
	private final String refreshAction = "ContactFragment.refresh";
	/**
	 * Decoded again on every onCreate. getView does not use this field and decodes the same
	 * drawable itself.
	 */
	public static Bitmap addPicBitmap;
	private EditText titleEdit;
	private EditText contentEdit;
	private List<ImageUploadItem> uploadItems;
	String content,title;
	List<String> imageUrls = new ArrayList<String>();
	/**
	 * Decides whether sendNote opens its own loading dialog. It is cleared before an upload,
	 * because uploadImages already shows one.
	 */
	private boolean showProgress = true;

	@Override
	protected BaseActivity self() {
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.adjustStatusBar(this);
		addPicBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.icon_addpic_unfocused);
		context = this;

		contentView = this.getLayoutInflater().inflate(
				R.layout.activity_selectimg, null);
		setContentView(contentView);
		initWindow();
	}
	public void initWindow() {
		titleEdit = (EditText) findViewById(R.id.et_title);
		contentEdit = (EditText) findViewById(R.id.et_content);
		findViewById(R.id.ll_back).setOnClickListener(this);
		findViewById(R.id.tv_send).setOnClickListener(this);
		popupWindow = new PopupWindow(this);
		View popupContentView = getLayoutInflater().inflate(
				R.layout.item_popupwindows, null);
		popupLayout = (LinearLayout) popupContentView
				.findViewById(R.id.ll_popup);
		popupWindow.setWidth(LayoutParams.FILL_PARENT);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		// A background drawable together with outside-touchable lets a touch outside the focusable
		// popup dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(popupContentView);
		RelativeLayout parent = (RelativeLayout) popupContentView
				.findViewById(R.id.parent);
		Button cameraButton = (Button) popupContentView
				.findViewById(R.id.item_popupwindows_camera);
		Button albumButton = (Button) popupContentView
				.findViewById(R.id.item_popupwindows_Photo);
		Button cancelButton = (Button) popupContentView
				.findViewById(R.id.item_popupwindows_cancel);
		parent.setOnClickListener(new SendNoteCancelListener(this));
		cameraButton.setOnClickListener(new SendNoteCameraListener(this));
		albumButton.setOnClickListener(new SendNoteAlbumListener(this));
		cancelButton.setOnClickListener(new SendNotePopupCancelListener(this));
		gridView = (GridView) findViewById(R.id.gv_img);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		imageAdapter = new ImageGridAdapter(this);
		imageAdapter.refresh();
		gridView.setAdapter(imageAdapter);
		gridView.setOnItemClickListener(new SendNoteGridItemListener(this));
	}
	@SuppressLint("HandlerLeak")
	public class ImageGridAdapter extends BaseAdapter {

		private int selectedPosition = -1;
		private LayoutInflater inflater;
		Handler handler = new ImageGridHandler(this);

		public ImageGridAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		public void refresh() {
			loadImages();
		}

		@Override
		public int getCount() {
			// Nine is the cap. At nine pictures there is no add cell; otherwise one extra cell
			// follows the pictures, so three pictures give four cells, the fourth being the add
			// button.
			if (SelectedImages.items.size() == 9) {
				return 9;
			}
			return (SelectedImages.items.size() + 1);
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {

				convertView = inflater.inflate(R.layout.item_published_grida,parent, false);
				holder = new ViewHolder();
				holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The cell just past the last picture is the add button, and it is hidden if it falls
			// at position nine.
			if(position ==SelectedImages.items.size()) {
				holder.image.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.icon_addpic_unfocused));
				if (position == 9) {
					holder.image.setVisibility(View.GONE);
				}
			} else {
				holder.image.setImageBitmap(SelectedImages.items.get(position).getBitmap());
			}
			return convertView;
		}

		public class ViewHolder {
			public ImageView image;
		}

		/**
		 * 异步加载图片
		 */
		public void loadImages() {
			// Loading runs off the UI thread on a new thread each time, so repeated refresh calls
			// start repeated loads.
			new Thread(new ImageGridLoadTask(this)).start();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			// Empties the shared selection and its count, so the next compose screen starts with
			// no pictures.
			SelectedImages.items.clear();
			SelectedImages.count = 0;
			closeTopActivity();
			break;
		case R.id.tv_send:
			 title = titleEdit.getText().toString().trim();
			 content = contentEdit.getText().toString().trim();
			
			if(CommonUtils.isEmpty(title)) {
				showToast("标题不能为空");
			} else if(CommonUtils.isEmpty(content)) {
				showToast("内容不能为空");
			} else {
				uploadItems = new ArrayList<ImageUploadItem>();
				if(SelectedImages.items.size() > 0) {
					// The upload already shows a loading dialog, so a later sendNote call skips
					// opening a second one.
					showProgress = false;
					for (int i = 0; i < SelectedImages.items.size(); i++) {
						ImageUploadItem item = new ImageUploadItem();
						// Picture i is written as img<i>.jpg and gets the id i. For example, the
						// third picture becomes img2.jpg with id "2", so each send reuses the same
						// file names.
						String path=ImageFileUtils.saveBitmap(context, "img"+i+".jpg", SelectedImages.items.get(i).getBitmap());
						File f = new File(path);
						String fileContent = null;
						byte[] data = null;
						int length=0;
						try {
							FileInputStream fis = new FileInputStream(f);
							// The buffer is 100 bytes longer than the file, and only the bytes
							// actually read are encoded, so the encoded length is length, not the
							// buffer size.
							data = new byte[(int) f.length() + 100];
							length = fis.read(data);
							fis.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
						fileContent = Base64.encodeToString(data, 0, length, Base64.DEFAULT);
						item.setFileContent(fileContent);
						item.setFileId(i+"");
						item.setFileName(path);
						item.setFileType(".jpg");
						uploadItems.add(item);
					}
					// The upload result is handled by SendNoteUploadCallback, which receives this
					// activity.
					uploadImages(uploadItems);
				} else {
					showProgress = true;
					// With no pictures, imageUrls is passed as it stands and sendNote shows its
					// own dialog.
					sendNote(content, imageUrls, title);
				}
			}
			break;
		default:
			break;
		}
	}
	private void uploadImages(final List<ImageUploadItem> items){
		// An empty or null list does nothing: no dialog appears and no request is made.
		if(!CommonUtils.isEmpty(items)) {
			LoadingDialog.showProgress(self(),"").show();
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("files", items);
			BatchFileUploadApi.batchUpload(self(), params, new SendNoteUploadCallback(this));
		}
	}

	void sendNote(String content, List<String> imageUrls,
			String subject) {
		if(showProgress) {
			LoadingDialog.showProgress(self(),"").show();
		}
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("body", content);
		parameters.put("imageUrlList", imageUrls);
		parameters.put("subject", subject);	
		BizExpApi.addBizExpNote(self(), app.getLoginToken(), parameters,
				new SendNoteSendCallback(this));
		
	}
	

	@Override
	protected void onRestart() {
		// Reloads the grid when this screen comes back from another activity that may have changed
		// the shared list.
		imageAdapter.refresh();
		super.onRestart();
	}

	private final int cameraRequestCode = 1;
	private final int photoRequestCode = 2;

	public void openCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(intent, cameraRequestCode);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case cameraRequestCode:
			// Only camera results are handled, and a capture is ignored once nine pictures are
			// held or if it was not confirmed. The thumbnail in the "data" extra is saved under
			// the current millisecond time and appended to the shared list.
			if (SelectedImages.items.size() < 9 && resultCode == RESULT_OK) {
				String filename = String.valueOf(System.currentTimeMillis());
				Bitmap bm = (Bitmap)data.getExtras().get("data");
				BitmapFileUtils.saveBitmap(bm, filename);
				ImageItem takePhoto = new ImageItem();
				takePhoto.setBitmap(bm);
				SelectedImages.items.add(takePhoto);
			}
			break;
		default:
			break;
		}
	}

}
