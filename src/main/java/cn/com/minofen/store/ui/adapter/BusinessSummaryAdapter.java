/*
 * Binds a list of BusinessBean items to an Android list using the same fragment_business_item
 * layout as the full business list, one row per item. getView inflates a row only when none is
 * recycled, caches its views in a ViewHolder set as the row's tag, and then fills in the avatar,
 * title, organisation, member name, time, comment count and browse count. Unlike BusinessAdapter,
 * it has no switch for the browse count.
 */
package cn.com.minofen.store.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.minofen.store.R;
import cn.com.minofen.store.model.fragment.BusinessBean;
import cn.com.minofen.store.util.CommonUtils;
import cn.com.minofen.store.util.ImageLoader;
import cn.com.minofen.store.view.imageview.CircleImageView;

import java.util.List;

public class BusinessSummaryAdapter extends BaseAdapter {
	private Context context;
	private List<BusinessBean> businesses;

	public BusinessSummaryAdapter(Context context,
			List<BusinessBean> businesses) {
		this.context = context;
		this.businesses = businesses;
	}

	@Override
	public int getCount() {
		return businesses.size();
	}

	@Override
	public Object getItem(int position) {
		return businesses.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift whenever items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			// Inflation happens only for a new row; the attachToRoot value of false leaves
			// attaching the row to the list.
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.fragment_business_item, parent, false);

			viewHolder.logoView = (CircleImageView) convertView
					.findViewById(R.id.iv_company_logo);
			viewHolder.titleView = (TextView) convertView
					.findViewById(R.id.tv_title);
			viewHolder.companyNameView = (TextView) convertView
					.findViewById(R.id.tv_company_name);
			viewHolder.memberNameView = (TextView) convertView
					.findViewById(R.id.tv_member_name);
			viewHolder.timeView = (TextView) convertView
					.findViewById(R.id.tv_time);
			viewHolder.commentCountView = (TextView) convertView
					.findViewById(R.id.tv_comment_num);
			viewHolder.browseCountView = (TextView) convertView
					.findViewById(R.id.tv_browse_num);
			convertView.setTag(viewHolder);
		} else {
			// A reused row brings its cached holder back from the tag.
			viewHolder = (ViewHolder) convertView.getTag();
		}

		String memberFaceUrl = businesses.get(position).getMemberFaceUrl();
		String subject = businesses.get(position).getSubject();
		String memberOrgName = businesses.get(position).getMemberOrgName();
		String memberName = businesses.get(position).getMemberName();
		String timeFmt = businesses.get(position).getTimeFmt();
		String commontCount = businesses.get(position).getCommontCount();
		String browseCount = businesses.get(position).getBrowseCount();

		ImageLoader.displayImage(context, memberFaceUrl, R.drawable.iv_head,
				viewHolder.logoView);
		// A null subject is shown as the text "null" because of the "" concatenation.
		viewHolder.titleView.setText(subject + "");
		// Visibility is reset in both branches, because a recycled row can still carry the state
		// from its earlier item.
		if (!CommonUtils.isEmpty(memberOrgName)) {
			viewHolder.companyNameView.setVisibility(View.VISIBLE);
			viewHolder.companyNameView.setText(memberOrgName);
		} else {
			viewHolder.companyNameView.setVisibility(View.GONE);
		}
		// The old item's member name is cleared when the new name is empty.
		if (!CommonUtils.isEmpty(memberName)) {
			viewHolder.memberNameView.setText(memberName);
		} else {
			viewHolder.memberNameView.setText("");
		}
		viewHolder.timeView.setText(timeFmt + "");
		viewHolder.commentCountView.setText(commontCount + "评论");
		// The visibility of the browse count is never changed here, so it follows whatever the
		// layout declares.
		viewHolder.browseCountView.setText(browseCount + "浏览");

		return convertView;
	}

	class ViewHolder {
		TextView titleView;
		CircleImageView logoView;
		TextView companyNameView;
		TextView memberNameView;
		TextView timeView;
		TextView commentCountView;
		TextView browseCountView;
	}

}
