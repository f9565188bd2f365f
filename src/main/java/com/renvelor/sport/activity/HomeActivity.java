/*
 * Home screen: a pull-to-refresh list with an ad carousel as its header and news items as its
 * rows, both fed by paged home-info requests. httpHomeInfo takes a tag: 0 for the first load with
 * a loading dialog, 1 for pull-to-refresh, and 2 for load-more. Tags 0 and 1 reset the page to 1,
 * refill the ad header and pass the items to newsAdapter.add. Tag 2 passes the items to addMore.
 * The page counter advances only when the server reports more data, and every failure path ends
 * both the refresh and load-more states.
 */
package com.renvelor.sport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renvelor.sport.R;
import com.renvelor.sport.adapter.HomeNewsAdapter;
import com.renvelor.sport.base.BaseActivity;
import com.renvelor.sport.httprequest.HttpCallBack;
import com.renvelor.sport.httprequest.HttpRequestHelper;
import com.renvelor.sport.model.AdPlayer;
import com.renvelor.sport.model.HomeData;
import com.renvelor.sport.model.NewsList;
import com.renvelor.sport.view.HomeView;
import com.renvelor.sport.widget.AdPlayerView;
import com.renvelor.sport.widget.CustomListView;
import com.renvelor.sport.widget.DialogForResult;
import com.renvelor.sport.widget.LoadingDialog;
import com.umeng.update.UmengUpdateAgent;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class HomeActivity extends BaseActivity implements View.OnClickListener {

	private HomeView homeView;
	private AdPlayerView adView;
	private HomeNewsAdapter newsAdapter;
	private CustomListView newsListView;

	/**
	 * Next page to request. Tags 0 and 1 reset it to 1, and it is incremented after each response
	 * that has more data. For example, the first load asks for 1 and a hasMore answer moves it to
	 * 2, so the next load-more asks for 2.
	 */
	private int page = 1;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		// The update check runs on mobile data as well as Wi-Fi.
		UmengUpdateAgent.setUpdateOnlyWifi(false); // 非wifi网络下也进行更新提示
		UmengUpdateAgent.update(this);

		getTopBarHandler().setMidTitle("成都约跑");
		getTopBarHandler().setLeftButtonHidden().setVisibility(View.GONE);

		newsAdapter = new HomeNewsAdapter(this);

		homeView = new HomeView(baseActivity);

		adView = new AdPlayerView(baseActivity);
		initview();
		httpHomeInfo(0);
	}

	private void initview() {
		newsListView = (CustomListView) findViewById(R.id.home_news_list);
		newsListView.addHeaderView(adView);
		newsListView.setAdapter(newsAdapter);
		newsListView.setOnRefreshListener(new CustomListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				httpHomeInfo(1);
			}
		});// 刷新监听
		newsListView.setOnLoadListener(new CustomListView.OnLoadMoreListener() {

			@Override
			public void onLoadMore() {
				httpHomeInfo(2);

			}
		});// 上拉加载更多监听
		// Load-more starts enabled; setHasNoMoreData turns it off once a response has no more
		// data.
		newsListView.setCanLoadMore(true);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.home_apply:
			// Opens the details page without an "eventId" extra.
			Intent intent = new Intent(baseActivity, EventDetailsActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	private void httpHomeInfo(final int tag) {
		if (tag == 0) {
			LoadingDialog.showProgressDialog(baseActivity, "加载中...");
			page = 1;
		} else if (tag == 1) {
			page = 1;
		}
		HttpRequestHelper helper = new HttpRequestHelper();
		helper.httpHomeInfo(baseActivity, page + "",
				new HttpCallBack.HttpCallBackDatatListener() {

					@Override
					public void success(Serializable successData) {
						HomeData homeData = (HomeData) successData;
						List<AdPlayer> adPlayers = homeData.getHd();
						List<NewsList> newsLists = homeData.getData();

						homeView.setTitle(homeData.getEvent_name());
						adView.setSportTitle(homeData.getEvent_name());
						newsAdapter.setSportTitle(homeData.getEvent_name());
						// Tags 0 and 1 end the refresh; tag 2 ends the load-more.
						if (tag == 0 || tag == 1) {
							adView.addAdView(adPlayers);
							newsAdapter.add(newsLists);
							newsListView.onRefreshComplete();
						} else {
							newsListView.onLoadMoreComplete();
							newsAdapter.addMore(newsLists);
						}
						if (homeData.isHasMore()) {
							newsListView.setCanLoadMore(true);
							// 设置有更多数据
							page++;
						} else {
							if (newsListView != null) {
								newsListView.setHasNoMoreData(); // 设置没有更多数据
							}
						}
					}

					@Override
					public void fail(int errcode, String message, JSONObject fail) {
						// The error body is ignored; this delegates to the two-argument fail.
						fail(errcode, message);
					}

					@Override
					public void fail(int errcode, String message) {
						newsListView.onRefreshComplete();
						newsListView.onLoadMoreComplete();
						showToast(message + "");
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// Both list states are ended because the failed request could have been
						// either a refresh or a load-more.
						newsListView.onRefreshComplete();
						newsListView.onLoadMoreComplete();
						try {
							LoadingDialog.cancelProgressDialog();
							DialogForResult.showDialogforResult(baseActivity,
									"网络请求失败", "温馨提示");
						} catch (Exception e) {
						}
					}
				});
	}

}
