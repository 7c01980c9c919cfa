/*
 * Drives the coupon selection screen against a test server on a free port. Each test writes the
 * reply the list or exchange path should give. It then starts the screen with codeId b and a total
 * of 50, and waits for the header loading view to hide. After that it checks rows, toasts, result
 * codes and view visibility. The cases cover choosing, empty and failed loads, exchanging a code,
 * the header buttons and pulling to reload.
 */
package com.netease.huoche.activity;

import static com.netease.huoche.TestServer.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.netease.huoche.R;
import com.netease.huoche.TestServer;
import com.netease.huoche.ntfmodel.NTFCouponRef;
import com.netease.huoche.view.RefreshableView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectCouponActivityTest {
	/**
	 * The server answers each path with the reply last written for it.
	 */
	private static final String LIST = "/m/order/available_code.do";
	private static final String EXCHANGE = "/m/order/assign_code.do";
	/**
	 * Two coupons: a needs a total above 100 and b one above 20. With the screen's total of 50,
	 * only b can be used.
	 */
	private static final String TWO = "{\"retcode\":200,\"object\":[{\"id\":\"a\",\"name\":\"A\",\"amount\":5,\"buyAmountLimit\":100},"
			+ "{\"id\":\"b\",\"name\":\"B\",\"amount\":10,\"buyAmountLimit\":20}]}";
	private static final String NONE = "{\"retcode\":200,\"object\":[]}";
	/**
	 * A failed reply that brings its own retdesc, which the screen should toast unchanged.
	 */
	private static final String FAIL = "{\"retcode\":500,\"retdesc\":\"请先登录\"}";

	@Rule
	public TestServer server = new TestServer();

	private SelectCouponActivity start() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCouponActivity.class)
				.putExtra("codeId", "b").putExtra("totalMoney", 50f);
		SelectCouponActivity a = Robolectric.buildActivity(SelectCouponActivity.class, intent).setup().get();
		View loading = a.findViewById(R.id.header_loading);
		// Loading hides once the callback has run on the main looper, so this waits until the
		// first list load is done.
		idleUntil(() -> loading.getVisibility() == View.GONE);
		return a;
	}

	private static NTFCouponRef row(SelectCouponActivity a, int pos) {
		return (NTFCouponRef) a.listView.getAdapter().getItem(pos);
	}

	@Test
	public void loadsMarksAndChooses() throws Exception {
		server.reply(LIST, TWO);
		SelectCouponActivity a = start();
		// Two coupons give three rows, one more than the coupons, and the coupons sit at positions
		// 1 and 2.
		assertEquals(3, a.listView.getAdapter().getCount());
		assertFalse(row(a, 1).isChosen());
		assertTrue(row(a, 2).isChosen());
		assertEquals(View.GONE, a.listView.getEmptyView().getVisibility());

		// Tapping row 0 leaves the screen open.
		a.listView.performItemClick(null, 0, 0);
		assertFalse(a.isFinishing());
		// Row 1 is coupon a. Its limit of 100 is above the total of 50, so the tap is refused with
		// a toast and the screen stays.
		a.listView.performItemClick(null, 1, 1);
		assertEquals("订单金额大于100元时才能使用该红包", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		// Row 2 is coupon b, whose limit of 20 is under 50. It comes back with result code 1000
		// and as JSON under couponItem.
		a.listView.performItemClick(null, 2, 2);
		assertEquals(1000, shadowOf(a).getResultCode());
		assertTrue(shadowOf(a).getResultIntent().getStringExtra("couponItem").contains("\"id\":\"b\""));

		// A second screen checks that tapping coupon_layout returns 1001 and finishes.
		SelectCouponActivity b = start();
		b.findViewById(R.id.coupon_layout).performClick();
		assertEquals(1001, shadowOf(b).getResultCode());
		assertTrue(b.isFinishing());
	}

	@Test
	public void emptyAndFailedLoads() throws Exception {
		server.reply(LIST, NONE);
		// An empty list shows the list's empty view.
		assertEquals(View.VISIBLE, start().listView.getEmptyView().getVisibility());

		server.reply(LIST, FAIL);
		SelectCouponActivity a = start();
		// The server's retdesc is toasted, and the refresh view stays visible so a pull can try
		// again.
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, a.refreshView.getVisibility());

		// A body that is not JSON gives a -3 failure with the parse-failure text, and the screen
		// stays open.
		server.reply(LIST, "not json at all");
		SelectCouponActivity b = start();
		assertEquals("数据解析失败", ShadowToast.getTextOfLatestToast());
		assertFalse(b.isFinishing());
		assertEquals(View.VISIBLE, b.refreshView.getVisibility());
	}

	@Test
	public void exchangesCode() throws Exception {
		server.reply(LIST, NONE);
		SelectCouponActivity a = start();
		a.findViewById(R.id.activity_select_coupon_exchange_bt).performClick();
		ExchangeDialogHolder d = a.exchangeDialog;
		assertTrue(d.dialog.isShowing());

		// A single space is blank after trimming, so nothing reaches the exchange path.
		d.editText.setText(" ");
		d.button.performClick();
		assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
		assertNull(server.last(EXCHANGE));

		// Retcode 404 in the body with no retdesc is toasted as the server-error text with the
		// code, and the dialog stays open.
		server.reply(EXCHANGE, "{\"retcode\":404}");
		d.editText.setText("BAD");
		// The editor action presses the exchange button, which sends the code in the query.
		d.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
		idleUntil(() -> "服务器错误(404)".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(server.last(EXCHANGE).query.contains("code=BAD"));
		assertTrue(d.dialog.isShowing());

		// After a successful exchange the dialog closes and the list reloads, now with both
		// coupons.
		server.reply(EXCHANGE, "{\"retcode\":200}");
		server.reply(LIST, TWO);
		d.button.performClick();
		idleUntil(() -> a.listView.getAdapter().getCount() == 3);
		assertFalse(d.dialog.isShowing());
	}

	@Test
	public void headerButtons() throws Exception {
		SelectCouponActivity a = start();
		// The right button opens the explanation screen by URL, with a pagetype extra.
		a.getHeaderRightButton().performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("train163://ticketExplain", i.getDataString());
		assertEquals("coupon_select_instruction_prompt", i.getStringExtra("pagetype"));
		a.findViewById(R.id.header_back).performClick();
		assertTrue(a.isFinishing());
	}

	/**
	 * Sends a down, a move and an up at the same x, with the move and up dy pixels below the down.
	 */
	private static void pull(View v, float dy) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 10 + dy, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10 + dy, 0));
	}

	@Test
	public void pullReloads() throws Exception {
		server.reply(LIST, FAIL);
		SelectCouponActivity a = start();
		server.reply(LIST, TWO);
		RefreshableView r = a.refreshView;
		// 20 px is under the view's 100 px pull distance, so no reload starts and loading stays
		// hidden.
		pull(r, 20);
		assertEquals(View.GONE, a.findViewById(R.id.header_loading).getVisibility());
		// 300 px passes that distance, so the list reloads, and after the good reply the refresh
		// view hides.
		pull(r, 300);
		idleUntil(() -> a.listView.getAdapter().getCount() == 3);
		assertEquals(View.GONE, r.getVisibility());
	}
}
