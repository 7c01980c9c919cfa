/*
 * Drives SelectDateDialog on a Robolectric activity. Before each test, show() sets the initial
 * date to 31 January 2024, records the listener's answer in picked and shows the dialog. chosen()
 * reads a selector's checked item, so the tests check the date as displayed. OK hands the date on
 * and dismisses the dialog, while cancel dismisses it without calling the listener.
 */
package com.netease.huoche.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.netease.huoche.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectDateDialogTest {

	private SelectDateDialog dialog;
	private String picked;

	@Before
	public void show() {
		dialog = new SelectDateDialog(Robolectric.buildActivity(Activity.class).setup().get());
		// The month is passed as 1 for January, as the expected 2024-01-31 shows, and the 31st is
		// what overflows when the next test switches to February.
		dialog.setInitDate(2024, 1, 31);
		dialog.setListener(new SelectDateDialog.DateSelectListener() {
			@Override
			public void OnDateSelect(String year, String month, String day) {
				picked = year + "-" + month + "-" + day;
			}
		});
		dialog.show();
	}

	private String chosen(int id) {
		SelectorView selector = (SelectorView) dialog.findViewById(id);
		return selector.getItems().get(selector.getCheckedItemPosition());
	}

	@Test
	public void startsAtTheInitDateAndOkHandsItOn() {
		assertEquals("2024-01-31", chosen(R.id.year_selector) + "-" + chosen(R.id.month_selector)
				+ "-" + chosen(R.id.day_selector));
		dialog.findViewById(R.id.btn_ok).performClick();
		assertEquals("2024-01-31", picked);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void aDayPastTheMonthEndMovesToItsLastDay() {
		((SelectorView) dialog.findViewById(R.id.month_selector)).performItemClick(null, 1, 1);
		// Runs the main looper for 100 ms so that work posted by the month click can run before
		// the day is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals("29", chosen(R.id.day_selector));
		dialog.findViewById(R.id.btn_ok).performClick();
		assertEquals("2024-02-29", picked);
	}

	@Test
	public void cancelClosesWithoutAnswering() {
		dialog.findViewById(R.id.btn_cancel).performClick();
		assertFalse(dialog.isShowing());
		assertNull(picked);
	}
}
