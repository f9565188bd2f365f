/*
 * Opens NewsDetailActivity against the backend with id, catid and sportTitle extras. It checks the
 * article HTML loaded into the WebView, the header texts and the page's buttons, then two failure
 * paths: an id the backend does not know, and an answer that arrives after the static template has
 * been cleared.
 */
package com.renvelor.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.renvelor.sport.activity.EventDetailsActivity;
import com.renvelor.sport.activity.NewsDetailActivity;
import com.renvelor.sport.net.RequestManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class NewsDetailActivityTest extends BackendTestCase {

	/**
	 * The sportTitle extra is what the page shows as the event title. The other two extras select
	 * the article.
	 */
	private static NewsDetailActivity open(String id, String catid) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
				.putExtra("id", id).putExtra("catid", catid).putExtra("sportTitle", "2026城市春季马拉松");
		return Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
	}

	@Test
	public void showsTheNewsInTheTemplateAndItsButtonsWork() {
		NewsDetailActivity page = open("101", "6");
		waitFor(() -> text(page, R.id.news_title).length() > 0);
		WebView web = (WebView) page.findViewById(R.id.news_web);
		// Reads the HTML most recently passed to loadDataWithBaseURL and checks that the article's
		// paragraphs and image sit inside the template's body.
		String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("<body><p>第一次跑全马，先从半马开始积累经验。</p>"
				+ "<img  src='http://images.example/news/1.png'/><p>比赛前一晚保证充足睡眠。</p></body>"));
		assertEquals("马拉松新手入门指南", text(page, R.id.news_title));
		// The source and the formatted update time are joined by two spaces.
		assertEquals("跑步频道  2026-05-01 08:00", text(page, R.id.news_frome_time));
		assertEquals("2026城市春季马拉松", text(page, R.id.news_event_title));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// a link that no app on the phone opens leaves the page as it is
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://dl/moments"));
		assertFalse(page.isFinishing());

		page.findViewById(R.id.news_apply).performClick();
		assertEquals(EventDetailsActivity.class.getName(),
				shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		page.findViewById(R.id.news_back).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void unknownNewsShowsTheFailureAndClosesTheProgress() {
		// The backend answers result false for an id missing from its details, so the page shows
		// 新闻加载失败. The loop checks that every other dialog, such as the progress one, is closed.
		open("999", "6");
		waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.message_content) != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("新闻加载失败", ((TextView) dialog.findViewById(R.id.message_content)).getText().toString());
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			assertTrue(shown == dialog || !shown.isShowing());
		}
	}

	@Test
	public void withoutTheTemplateTheNoNewsDialogClosesThePage() {
		// the answer waits until the template read in onStart is gone
		RequestManager.getRequestQueue().stop();
		// The stopped queue holds the detail request while setup runs onStart. The template is
		// cleared in between, and restarting the queue lets the answer arrive with no template.
		NewsDetailActivity page = open("102", "7");
		NewsDetailActivity.TEMPLATE_CONTENT = null;
		RequestManager.getRequestQueue().start();
		waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.message_content) != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("暂无新闻", ((TextView) dialog.findViewById(R.id.message_content)).getText().toString());
		dialog.findViewById(R.id.dialog_btnleft).performClick();
		// The left button of the 暂无新闻 dialog closes the page.
		assertTrue(page.isFinishing());
	}
}
