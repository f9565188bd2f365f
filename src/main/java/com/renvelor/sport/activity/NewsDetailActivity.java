/*
 * Shows one news article: on creation it reads id, catid and sportTitle from the launching Intent,
 * binds the header views, configures the WebView and requests the article from the server. The
 * HTML template is read from assets into the static TEMPLATE_CONTENT in onStart. When the request
 * succeeds, loadWebContent joins the article's content blocks into HTML, puts them into the
 * template's placeholder and loads the result into the WebView. A loading dialog covers the
 * request and is closed when content is shown, when the result is null, or when the request fails.
 */
package com.renvelor.sport.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.renvelor.sport.R;
import com.renvelor.sport.base.BaseActivity;
import com.renvelor.sport.httprequest.HttpCallBack;
import com.renvelor.sport.httprequest.HttpRequestHelper;
import com.renvelor.sport.model.NewsDetail;
import com.renvelor.sport.util.AppUtils;
import com.renvelor.sport.util.StringUtils;
import com.renvelor.sport.widget.DialogForResult;
import com.renvelor.sport.widget.LoadingDialog;

import java.io.InputStream;
import java.io.Serializable;

/**
 * @ClassName: NewsDetailActivity
 * @Description: 头条详情
 */
public class NewsDetailActivity extends BaseActivity implements View.OnClickListener {
	private Button btnBack;
	/**
	 * txApply opens the event details screen; txSpTitle shows the sport title passed in the
	 * Intent.
	 */
	private TextView title, txFromAndTime, txSpTitle, txApply;
	private String spTitle;
	/**
	 * Taken from Intent extras and placed in the detail request URL; HomeNewsAdapter supplies both
	 * when a row is tapped.
	 */
	String id, catid;
	private WebView webView;
	/**
	 * Static, so all instances share it; it is reread from assets on every onStart and used as a
	 * String.format pattern whose placeholder receives the article HTML.
	 */
	public static String TEMPLATE_CONTENT; // 新闻模板
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_detail);
		// Must run first because initview shows spTitle and loadWebView builds the request from id
		// and catid.
		getNewsInfo();
		initview();
		loadWebView();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onCreate has already started the request by this point; if the response arrives while
		// the template is still empty, loadWebContent shows the no-news dialog instead of the
		// article.
		TEMPLATE_CONTENT = readTemplate("topic_news.html");
	}

	/**
	 * @Title: initview
	 * @Description: 初始化
	 */
	private void initview() {
		title = (TextView) findViewById(R.id.news_title);
		txFromAndTime = (TextView) findViewById(R.id.news_frome_time);
		btnBack = (Button) findViewById(R.id.news_back);
		btnBack.setOnClickListener(this);
		txApply = (TextView) findViewById(R.id.news_apply);
		txApply.setOnClickListener(this);
		txSpTitle = (TextView) findViewById(R.id.news_event_title);
		txSpTitle.setText(spTitle);
	}

	/**
	 * @Title: loadWebView
	 * @Description: 加载webview
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void loadWebView() {
		webView = (WebView) findViewById(R.id.news_web);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setScrollContainer(true);
		// 构建缓存
		if (AppUtils.checkNet(NewsDetailActivity.this))
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		else
			webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		WebViewClient wvc = new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// ---html link---
				if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("file:")
						&& !url.startsWith("yibin:")) { // If sms and other pages
					Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					// Limits the match to browsable handlers and clears any explicit component or
					// selector, so the system picks the target from the URI alone.
					in.addCategory(Intent.CATEGORY_BROWSABLE);
					in.setComponent(null);
					in.setSelector(null);
					// If no installed app handles the scheme, startActivity throws
					// ActivityNotFoundException, which is caught so the page stays open.
					try {
						startActivity(in);
					} catch (ActivityNotFoundException e) {
						// 没有应用能打开这个链接，留在本页
					}
				}
				return true;
			}
		};
		webView.setWebViewClient(wvc);
		WebChromeClient wcc = new WebChromeClient() {
			// 当前进度（数字）
			public void onProgressChanged(WebView view, int newProgress) {
				// The WebView reports 0 to 100, while Activity.setProgress expects 0 to 10000, so
				// 45 becomes 4500.
				NewsDetailActivity.this.setProgress(newProgress * 100);
				super.onProgressChanged(view, newProgress);
			}

			// 弹出消息框
			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
				// Confirming at once and returning true dismisses every JavaScript alert without
				// showing any dialog.
				result.confirm();
				return true;
			}

		};
		webView.setWebChromeClient(wcc);
		// The request starts only after both clients are set, so the WebView is configured before
		// content arrives.
		addNews();
	}

	/**
	 * @Title: loadWebContent
	 * @Description: 加载html内容
	 * @param news
	 */
	private void loadWebContent(NewsDetail news) {
		// A null article or a null content list only closes the loading dialog; nothing is shown.
		if (news != null && news.getContent() != null) {
			if (!StringUtils.isEmpty(TEMPLATE_CONTENT)) {
				StringBuffer sb = new StringBuffer();
				for (String pdata : news.getContent()) {
					// Blocks that are null, empty or only whitespace are skipped.
					if(!TextUtils.isEmpty(pdata)  && !TextUtils.isEmpty(pdata.trim())){
						// 是否显示缩略图
						if (pdata.startsWith("[img]")) {
							boolean isBaoliao = false;
							// Drops the five-character "[img]" marker so the rest becomes the
							// image source; "[img]pic.jpg" becomes "<img  src='pic.jpg'/>", with
							// no width because isBaoliao is false.
							pdata = pdata.substring(5);
							sb.append("<img ")
							.append(isBaoliao ? "width='60%'" : "")
							.append(" src='").append(pdata).append("'/>");
						} else {
							sb.append(pdata);
						}
					}
				}
				
				String contentString = sb.toString().trim();
				// A leading six-character line break is removed so the article does not open with
				// a blank line.
				if(contentString.startsWith("<br />")){
					contentString = contentString.substring(6);
				}
				// The template must hold one string placeholder, and any other percent sign in it
				// must be written as %%, otherwise String.format throws.
				webView.loadDataWithBaseURL(null, String.format(TEMPLATE_CONTENT, contentString), "text/html",
						"UTF-8", null);
				txFromAndTime.setText(news.getComefrom() + "  " + news.getUpdatetime());
				title.setText(news.getTitle());
				webView.scrollTo(0, 0);
				LoadingDialog.cancelProgressDialog();
			}else{
				// Reached when the template could not be read; the dialog's button closes both the
				// dialog and the activity.
				DialogForResult.showdialogforReturnCancel(baseActivity, "暂无新闻", "温馨提示", "确定",
						new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						DialogForResult.cancelDialogforResult();
						finish();
					}
				});
			}
		} else {
			LoadingDialog.cancelProgressDialog();
		}
	}

	private String readTemplate(String tempFile) {
		InputStream is = null;
		try {
			is = getAssets().open(tempFile);
			// The buffer is sized from available(), which is taken here as the full asset length;
			// bytes are then copied one at a time.
			int size = is.available();
			byte[] buf = new byte[size];
			size = 0;
			while (true) {
				byte b = (byte) is.read();
				if (b == -1)
					break;
				buf[size++] = b;
			}
			// Decoded as UTF-8; any exception during open or read falls through to return null,
			// which loadWebContent treats as having no template.
			return new String(buf, "UTF8");
		} catch (Exception e) {
			// 读取失败时返回 null
		} finally {
			// Failures while closing the stream are ignored.
			if (is != null)
				try {
					is.close();
				} catch (Exception e) {

				}
		}

		return null;
	}

	/**
	 * @Title: getNewsInfo
	 * @Description: 获取参数
	 */
	private void getNewsInfo() {
		Intent intent = getIntent();
		id = intent.getStringExtra("id");
		catid = intent.getStringExtra("catid");
		spTitle = intent.getStringExtra("sportTitle");
	}

	/**
	 * @Title: addNews @Description: 添加新闻
	 */
	private void addNews() {
		// A missing extra appears as "null" in the query, because string concatenation turns a
		// null reference into that text.
		String url = "http://news.example/index.php?m=content&c=mobile&a=get_news_detail&id=" + id + "&catid="
				+ catid + "&huaxiwin=huaxiwin";
		if (url != null) {
			httpNewsDetail(url);
		}
	}

	/**
	 * @Title: httpNewsDetail
	 * @Description: 获取新闻数据
	 * @param url
	 */
	private void httpNewsDetail(String url) {
		// The dialog is shown before the request, and each outcome path below closes it.
		LoadingDialog.showProgressDialog(baseActivity, "新闻加载中...");
		new HttpRequestHelper().httpNewsDetail(baseActivity, url, new HttpCallBack.HttpCallBackNewsLisener() {

			@Override
			public void success(Serializable successData) {
				// Shown again before the content is built; loadWebContent closes it on the paths
				// that display the article or find no data.
				LoadingDialog.showProgressDialog(baseActivity, "新闻加载中...");
				NewsDetail news = (NewsDetail) successData;
				loadWebContent(news);
			}

			@Override
			public void fail() {
				LoadingDialog.cancelProgressDialog();
				// On failure the activity stays open behind the message.
				DialogForResult.showDialogforResult(baseActivity, "新闻加载失败", "温馨提示");
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.news_back:
			finish();
			break;
		case R.id.news_apply:
			// EventDetailsActivity is started with no extras.
			Intent intent = new Intent(baseActivity, EventDetailsActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

}
