/*
 * Binds a list of BusinessCommentBean items to an Android list using the
 * fragment_business_comment_item layout. Each row shows the avatar, organisation, member name,
 * time and comment body. getView inflates a row only when no recycled view is given, keeps its
 * child views in a ViewHolder attached as the row's tag, and overwrites every field on each bind.
 */
package cn.com.minofen.store.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.minofen.store.R;
import cn.com.minofen.store.model.fragment.BusinessCommentBean;
import cn.com.minofen.store.util.CommonUtils;
import cn.com.minofen.store.util.ImageLoader;
import cn.com.minofen.store.view.imageview.CircleImageView;

import java.util.List;

public class BusinessCommentAdapter extends BaseAdapter {
	private Context context;
	private List<BusinessCommentBean> comments;

	public BusinessCommentAdapter(Context context,
			List<BusinessCommentBean> comments) {
		this.context = context;
		this.comments = comments;
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it is not tied to a particular comment.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A new row is inflated without attaching it to the parent, because the list adds the row
		// itself.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.fragment_business_comment_item, parent, false);

			viewHolder.logoView = (CircleImageView) convertView
					.findViewById(R.id.iv_company_logo);
			viewHolder.companyNameView = (TextView) convertView
					.findViewById(R.id.tv_company_name);
			viewHolder.memberNameView = (TextView) convertView
					.findViewById(R.id.tv_member_name);
			viewHolder.timeView = (TextView) convertView
					.findViewById(R.id.tv_time);
			viewHolder.contentView = (TextView) convertView
					.findViewById(R.id.tv_content);
			convertView.setTag(viewHolder);
		} else {
			// A recycled row already holds its ViewHolder, so the view lookups are skipped.
			viewHolder = (ViewHolder) convertView.getTag();
		}

		String memberFaceUrl = comments.get(position).getMemberFaceUrl();
		String memberOrgName = comments.get(position).getMemberOrgName();
		String memberName = comments.get(position).getMemberName();
		String timeFmt = comments.get(position).getTimeFmt();
		String body = comments.get(position).getBody();

		ImageLoader.displayImage(context, memberFaceUrl, R.drawable.iv_head,
				viewHolder.logoView);
		// Visibility is set in both branches, since a reused row may still be hidden or shown from
		// its previous comment.
		if (!CommonUtils.isEmpty(memberOrgName)) {
			viewHolder.companyNameView.setVisibility(View.VISIBLE);
			viewHolder.companyNameView.setText(memberOrgName);
		} else {
			viewHolder.companyNameView.setVisibility(View.GONE);
		}
		// Clearing the text on an empty name keeps the previous comment's author off a reused row.
		if (!CommonUtils.isEmpty(memberName)) {
			viewHolder.memberNameView.setText(memberName);
		} else {
			viewHolder.memberNameView.setText("");
		}
		// Concatenating with "" makes a null time or body display as "null" rather than reaching
		// setText as null.
		viewHolder.timeView.setText(timeFmt + "");
		viewHolder.contentView.setText(body + "");

		return convertView;
	}

	class ViewHolder {
		CircleImageView logoView;
		TextView companyNameView;
		TextView memberNameView;
		TextView timeView;
		TextView contentView;
	}

}
