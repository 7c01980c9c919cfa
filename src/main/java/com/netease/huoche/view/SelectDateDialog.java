/*
 * A modal date picker made of three SelectorView wheels for year, month and day, filled from
 * shared string lists. mYear, mMonth and mDay hold the current choice: setInitDate seeds them,
 * onCreate turns them into wheel positions, and each wheel change writes back through
 * onSelectionChanged before checkDateValid clamps the day to the month's length. OK passes the
 * three strings to the DateSelectListener and dismisses the dialog.
 */
package com.netease.huoche.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;

import com.netease.huoche.R;
import com.netease.huoche.view.SelectorView.SelectionChangedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SelectDateDialog extends Dialog implements OnClickListener, SelectionChangedListener{
	
	private View mOK;
	private View mCancel;
	
	/**
	 * Shared by all instances and filled once by the static block: years 1880 to 2050 as plain
	 * numbers, months and days zero-padded so they match the strings that setInitDate builds.
	 */
	private static List<String> yearList= new ArrayList<String>();
	private static List<String> monthList= new ArrayList<String>();
	private static List<String> dayList = new ArrayList<String>();
	private SelectorView select_year;
	private SelectorView select_month;
	SelectorView select_day;
	
	/**
	 * These defaults use the same formatting as the lists, so indexOf can find them.
	 */
	private String mYear = "1980";
	private String mMonth = "01";
	private String mDay = "01";
	static{
		for(int year=1880;year<=2050;year++){
			yearList.add(String.valueOf(year));
		}
		for(int month=1;month<=12;month++){
			monthList.add(String.format("%02d", month));
		}
		for(int day=1;day<=31;day++){
			dayList.add(String.format("%02d", day));
		}
	}
	
	public SelectDateDialog(Context context) {
		super(context);
		
	}

	public SelectDateDialog(Context context, int theme) {
		super(context, theme);
		
	}

	public SelectDateDialog(Context context, boolean cancelable,
			OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		
	}
	
	/**
	 * onCreate reads these fields, so the wheels start here only if this is called before the
	 * dialog is first shown. A later call changes only what OK reports. For example, (2001, 3, 7)
	 * stores "2001", "03", "07".
	 */
	public void setInitDate(int year, int month, int day){
		mYear = year+"";
		mMonth = String.format("%02d", month);
		mDay = String.format("%02d", day);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_date_selector);
		LayoutParams params = getWindow().getAttributes();
		params.gravity = Gravity.CENTER;
		
		mOK = findViewById(R.id.btn_ok);
		mOK.setOnClickListener(this);
		mCancel = findViewById(R.id.btn_cancel);
		mCancel.setOnClickListener(this);
		
		select_year = (SelectorView) findViewById(R.id.year_selector);
		select_year.setSelectionListener(this);
		
		// A value not in the list, such as a year outside 1880 to 2050, selects the first entry
		// instead.
		int sel_year = yearList.indexOf(mYear);
		if(sel_year==-1) sel_year = 0;
		select_year.setItems(yearList);
		select_year.setSelection(sel_year,false);
		
		select_month = (SelectorView) findViewById(R.id.month_selector);
		select_month.setSelectionListener(this);
		
		int sel_month = monthList.indexOf(mMonth);
		if(sel_month==-1) sel_month=0;
		select_month.setItems(monthList);
		select_month.setSelection(sel_month,false);
		
		select_day = (SelectorView) findViewById(R.id.day_selector);
		select_day.setSelectionListener(this);
		
		int sel_day = dayList.indexOf(mDay);
		if(sel_day==-1) sel_day=0;
		select_day.setItems(dayList);
		select_day.setSelection(sel_day,false);
	}

	@Override
	public void onSelectionChanged(SelectorView selector, int selectedIndex) {
		// Any selector other than the year or month wheel is treated as the day wheel.
		if(selector==select_year){
			mYear = select_year.getItems().get(selectedIndex).toString();
		}else if(selector==select_month){
			mMonth = select_month.getItems().get(selectedIndex).toString();
		}else{
			mDay = select_day.getItems().get(selectedIndex).toString();
		}
		checkDateValid();
	}
	
	/**
	 * 检测选定年份月份后，如果当前日期在该月没有，则设为最大日期，并更新日期数字块
	 */
	private void checkDateValid(){
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		format.setLenient(false);
		try {
			format.parse(mYear+"-"+mMonth+"-"+mDay);
		} catch (Exception e){
			try {
				// A strict parse rejects impossible days instead of rolling them over, so day 01
				// of the same month is parsed to ask its length. For example, day 31 in February
				// of a non-leap year fails, getActualMaximum returns 28, mDay becomes "28" and pos
				// is 27.
				Date newDate = format.parse(mYear+"-"+mMonth+"-01");
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(newDate);
				int maxDaysOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
				mDay = String.format("%02d", maxDaysOfMonth);
				final int pos = dayList.indexOf(mDay);
				// The day wheel is moved by a runnable posted 50 ms later, not from within this
				// selection callback.
				select_day.postDelayed(new Runnable() {
					@Override
					public void run() {
						select_day.setSelection(pos,false);
						select_day.requestLayout();
					}
				},50);
			} catch (Exception e1) {
			}
		}
	}

	@Override
	public void onClick(View v) {
		if(v==mOK){
			// The listener is optional. Without one, OK only closes the dialog.
			if(listener!=null)
				listener.OnDateSelect(mYear, mMonth, mDay);
			this.dismiss();
			
		}else if(v==mCancel){
			this.dismiss();
			
		}
	}
	
	private DateSelectListener listener;
	
	public void setListener(DateSelectListener listener) {
		this.listener = listener;
	}

	public interface DateSelectListener {
		public void OnDateSelect(String year,String month,String day);
	}

}
