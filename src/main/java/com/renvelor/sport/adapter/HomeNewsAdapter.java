/*
 * Feeds news rows to a list view from an in-memory list that add replaces and addMore extends,
 * each call notifying the view. getView reuses row views through a ViewHolder tag. It fills the
 * title, description and a colour-coded category label, loads the thumbnail asynchronously, and
 * hides the icon when there is no thumbnail. Tapping a row opens NewsDetailActivity with the
 * item's id and catid plus the sport title stored through setSportTitle.
 */
package com.renvelor.sport.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvelor.sport.R;
import com.renvelor.sport.activity.NewsDetailActivity;
import com.renvelor.sport.model.NewsList;
import com.renvelor.sport.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater mInflater;
	/**
	 * Starts empty, so getCount is zero until add or addMore supplies data.
	 */
	private List<NewsList> newsLists = new ArrayList<NewsList>();
	DisplayImageOptions options;
	private String sportTitle;

	public HomeNewsAdapter(Context context) {
		this.context = context;
		this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Thumbnails are cached in memory and on disk and decoded as RGB_565, two bytes per pixel
		// instead of the four used by ARGB_8888.
		this.options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		return newsLists.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for an empty list instead of throwing; on a non-empty list, a position past
		// the end still throws.
		if (newsLists != null && newsLists.size() > 0)
			return newsLists.get(position);
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final NewsList newsList = newsLists.get(position);
		ViewHolder holder;
		// A new row is inflated only when the list view offers no recycled one; its child views
		// are looked up once and kept in the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_news, null);
			holder.txTitle = (TextView) convertView.findViewById(R.id.item_news_title);
			holder.txDesc = (TextView) convertView.findViewById(R.id.item_news_desc);
			holder.txModel = (TextView) convertView.findViewById(R.id.iterm_news_type);
			holder.ivIcon = (ImageView) convertView.findViewById(R.id.item_news_icon);
			holder.llItem = (LinearLayout) convertView.findViewById(R.id.item_news);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (newsList != null) {
			holder.txTitle.setText(newsList.getTitle());
			holder.txDesc.setText(newsList.getDescription());
			// Categories whose name ends in 攻略 get the blue style, and every other category gets
			// red.
			if (newsList.getCatname().endsWith("攻略")) {
				holder.txModel.setBackgroundResource(R.drawable.btn_blue);
				holder.txModel.setTextColor(Color.parseColor("#0b61ae"));
			} else {
				holder.txModel.setBackgroundResource(R.drawable.btn_red);
				holder.txModel.setTextColor(Color.parseColor("#f04239"));
			}
			holder.txModel.setText(newsList.getCatname());
			// 加载图片
			final ViewHolder holder2 = holder;
			// The image is fetched asynchronously; when it arrives, the bitmap is set on the
			// holder captured here and notifyDataSetChanged asks the list to redraw.
			ImageLoader.getInstance().loadImage(newsList.getThumb(), options,
					new SimpleImageLoadingListener() {

						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
							super.onLoadingComplete(imageUri, view, loadedImage);
							holder2.ivIcon.setImageBitmap(loadedImage);
							notifyDataSetChanged();
						}
					});
			holder.llItem.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, NewsDetailActivity.class);
					intent.putExtra("id", newsList.getId());
					intent.putExtra("catid", newsList.getCatid());
					// Holds whatever setSportTitle last stored, or null if it was never called.
					intent.putExtra("sportTitle", sportTitle);
					context.startActivity(intent);
				}
			});
			// For rows without a thumbnail the icon collapses so the text takes its space,
			// although the load above is still requested.
			if (StringUtils.isEmpty(newsList.getThumb())) {
				holder.ivIcon.setVisibility(View.GONE);
			} else {
				holder.ivIcon.setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}

	public void addMore(List<NewsList> moreNews) {
		if (moreNews != null) {
			// Appends after the current items.
			newsLists.addAll(moreNews);
			notifyDataSetChanged();
		}
	}

	public void add(List<NewsList> news) {
		if (news != null) {
			// Replaces the whole list; a null argument leaves the current items untouched.
			newsLists.clear();
			newsLists.addAll(0, news);
			notifyDataSetChanged();
		}
	}

	public void setSportTitle(String sportTitle) {
		this.sportTitle = sportTitle;
	}

	/**
	 * Holds one row's child views so they are looked up only once per inflated row.
	 */
	private static class ViewHolder {
		private TextView txTitle, txDesc, txModel;
		private ImageView ivIcon;
		private LinearLayout llItem;
	}

}
