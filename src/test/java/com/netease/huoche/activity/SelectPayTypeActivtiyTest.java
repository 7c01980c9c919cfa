/*
 * Checks the pay-type picker screen under Robolectric, starting it each time through start() with
 * the current type as the "curPayType" extra. The first test walks types 0 to 2. For each it
 * checks that only the matching mark is visible, and that tapping a row finishes with RESULT_OK
 * and that row's index under "selectedpaytype". The second test checks that both cancel and back
 * finish with RESULT_CANCELED, no result intent and the top-to-bottom exit animation.
 */
package com.netease.huoche.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.netease.huoche.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectPayTypeActivtiyTest {

	/**
	 * MARKS and ROWS run in parallel: index i in each is the same pay type, and that index is the
	 * value passed in as curPayType and expected back.
	 */
	private static final int[] MARKS = {R.id.select_pay_type_alipay_client_icon,
			R.id.select_pay_type_alipay_print_prt_icon, R.id.select_pay_type_wyb_icon};
	private static final int[] ROWS = {R.id.select_pay_type_alipay_client,
			R.id.select_pay_type_alipay_print_prt, R.id.select_pay_type_wyb};

	private static SelectPayTypeActivtiy start(int type) {
		Intent intent = new Intent().putExtra("curPayType", type);
		return Robolectric.buildActivity(SelectPayTypeActivtiy.class, intent).setup().get();
	}

	@Test
	public void showsTheCurrentMarkAndReturnsTheTappedRow() {
		for (int type = 0; type < 3; type++) {
			SelectPayTypeActivtiy activity = start(type);
			for (int i = 0; i < 3; i++) {
				assertEquals(i == type ? View.VISIBLE : View.INVISIBLE,
						activity.findViewById(MARKS[i]).getVisibility());
			}
			// The tapped row is 2 - type, so type 0 taps row 2 and expects 2 back; for type 1 the
			// tapped row is the marked one.
			int row = 2 - type;
			activity.findViewById(ROWS[row]).performClick();
			assertTrue(activity.isFinishing());
			assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
			assertEquals(row, shadowOf(activity).getResultIntent().getIntExtra("selectedpaytype", -1));
		}
	}

	@Test
	public void cancelAndBackReturnNoResult() {
		SelectPayTypeActivtiy activity = start(2);
		activity.findViewById(R.id.select_pay_type_cancel).performClick();
		SelectPayTypeActivtiy back = start(1);
		back.onBackPressed();
		for (SelectPayTypeActivtiy a : new SelectPayTypeActivtiy[] {activity, back}) {
			assertTrue(a.isFinishing());
			assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
			assertNull(shadowOf(a).getResultIntent());
			assertEquals(R.anim.pictures_out_top_to_bottom, shadowOf(a).getPendingTransitionExitAnimationResourceId());
		}
	}
}
