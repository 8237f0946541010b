/*
 * Binds a list of BusinessBean items to an Android list, one row per item, using the
 * fragment_business_item layout. getView inflates a row only when no recycled view is passed in,
 * caches the row's child views in a ViewHolder stored as the row's tag, and then fills in the
 * avatar, title, organisation, member name, time, comment count and, optionally, the browse count.
 * The adapter keeps the list it was given by reference and does not copy it.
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

public class BusinessAdapter extends BaseAdapter {
	private Context context;
	private List<BusinessBean> businesses;
	/**
	 * Fixed at construction: when false, the browse count view is hidden on every row.
	 */
	private boolean showBrowseCount;

	public BusinessAdapter(Context context, List<BusinessBean> businesses,
			boolean showBrowseCount) {
		this.context = context;
		this.businesses = businesses;
		this.showBrowseCount = showBrowseCount;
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
		// The position doubles as the id, so an item's id changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Passing attachToRoot as false lets the list attach the row itself. A recycled row
		// instead reuses the ViewHolder from its tag and skips every findViewById lookup.
		if (convertView == null) {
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
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// All values are read again on each bind, because a recycled row still shows the previous
		// item's text until it is overwritten.
		String memberFaceUrl = businesses.get(position).getMemberFaceUrl();
		String subject = businesses.get(position).getSubject();
		String memberOrgName = businesses.get(position).getMemberOrgName();
		String memberName = businesses.get(position).getMemberName();
		String timeFmt = businesses.get(position).getTimeFmt();
		String commontCount = businesses.get(position).getCommontCount();
		String browseCount = businesses.get(position).getBrowseCount();

		ImageLoader.displayImage(context, memberFaceUrl, R.drawable.iv_head,
				viewHolder.logoView);
		// Appending "" turns a null subject into the text "null" instead of passing null to
		// setText.
		viewHolder.titleView.setText(subject + "");
		// Both branches set visibility, because a recycled row may still carry GONE or VISIBLE
		// from the item it showed before.
		if (!CommonUtils.isEmpty(memberOrgName)) {
			viewHolder.companyNameView.setVisibility(View.VISIBLE);
			viewHolder.companyNameView.setText(memberOrgName);
		} else {
			viewHolder.companyNameView.setVisibility(View.GONE);
		}
		// An empty name clears the text, so a recycled row does not keep the previous item's name.
		if (!CommonUtils.isEmpty(memberName)) {
			viewHolder.memberNameView.setText(memberName);
		} else {
			viewHolder.memberNameView.setText("");
		}
		viewHolder.timeView.setText(timeFmt + "");
		// The counts arrive as strings and get the suffix 评论 (comments) or 浏览 (views). A null
		// count shows as "null评论".
		viewHolder.commentCountView.setText(commontCount + "评论");
		// Visibility is reset on every bind, for the same recycling reason as the organisation
		// name.
		if (showBrowseCount) {
			viewHolder.browseCountView.setVisibility(View.VISIBLE);
			viewHolder.browseCountView.setText(browseCount + "浏览");
		} else {
			viewHolder.browseCountView.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Created once per inflated row and then reused through the row's tag.
	 */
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
