/*
 * Adapts a list of company items to rows that show a round logo, a name and a status label. Row
 * views are reused through a holder stored in each view's tag. The list passed to the constructor
 * is the adapter's data, and getCount, getItem and getView all read it directly.
 */
package cn.com.minofen.store.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.minofen.store.R;
import cn.com.minofen.store.model.main.CompanyBeanItem;
import cn.com.minofen.store.util.ImageLoader;
import cn.com.minofen.store.view.imageview.CircleImageView;

import java.util.List;

/**
 * 会员所属公司列表适配器
 * 
 */
public class CompanyListAdapter extends BaseAdapter {

    private Context                context;
    private List<CompanyBeanItem>  companies;

    public CompanyListAdapter(Context context, List<CompanyBeanItem> companies) {
        this.context = context;
        this.companies = companies;
    }

    @Override
    public int getCount() {
        return companies.size();
    }

    @Override
    public Object getItem(int position) {
        return companies.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay the same when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CompanyViewHolder holder = null;
        // A row is inflated only when the list view offers no recycled view; recycled views carry
        // their holder in the tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            holder = new CompanyViewHolder();
            // Inflating with the parent and false gives the row the parent's layout params without
            // attaching it, because the list view adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_select_company_item, parent, false);
            holder.logo = (CircleImageView) convertView.findViewById(R.id.iv_company_logo);
            holder.name = (TextView) convertView.findViewById(R.id.tv_company_name);
            holder.status = (TextView) convertView.findViewById(R.id.tv_company_status);
            convertView.setTag(holder);
        } else {
            holder = (CompanyViewHolder) convertView.getTag();
        }

        // get all company values
        String logoUrl = companies.get(position).getComLogoUrl();
        String name = companies.get(position).getComName();
        String status = companies.get(position).getQualificationStats();

        // set company values
        ImageLoader.displayImage(context, logoUrl, R.drawable.iv_home_company, holder.logo);
        // Appending an empty string turns a null name into the text "null" instead of passing null
        // to setText.
        holder.name.setText(name + "");
        // Calling equals on the literal lets a null status fall through to the final else; the
        // values 0 to 3 and any other value each have their own branch.
        if ("0".equals(status)) {
            holder.status.setText("");
        } else if ("1".equals(status)) {
            holder.status.setText("");
        } else if ("2".equals(status)) {
            holder.status.setText("");
        } else if ("3".equals(status)) {
            holder.status.setText("");
        } else {
            holder.status.setText("");
        }

        return convertView;
    }

    /**
     * Holds one row's views so getView can refill a recycled row without looking them up again.
     */
    class CompanyViewHolder {
        CircleImageView logo;
        TextView        name;
        TextView        status;
    }

}
