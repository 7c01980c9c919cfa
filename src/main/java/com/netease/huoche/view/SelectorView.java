/*
 * A single-choice list of strings. setItems replaces the strings and sets a new adapter. A tap
 * checks its entry, and the list reports the tap's position to the listener. setSelection(index,
 * animated) checks an entry and scrolls to it without telling the listener.
 */
package com.netease.huoche.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling list of strings with one chosen entry; tapping an entry chooses it and tells the
 * listener.
 */
public class SelectorView extends ListView {

	public interface SelectionChangedListener {
		void onSelectionChanged(SelectorView selector, int selectedIndex);
	}

	/**
	 * Starts empty, and getItems returns the list last passed to setItems.
	 */
	private List<String> items = new ArrayList<String>();
	private SelectionChangedListener listener;

	public SelectorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setChoiceMode(CHOICE_MODE_SINGLE);
		setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// With no listener set, a tap still checks its entry but is reported to no one.
				if (listener != null)
					listener.onSelectionChanged(SelectorView.this, position);
			}
		});
	}

	public void setSelectionListener(SelectionChangedListener listener) {
		this.listener = listener;
	}

	public void setItems(List<String> items) {
		this.items = items;
		// The activated layout draws the checked entry as activated, which is how the chosen one
		// shows.
		setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_activated_1, items));
	}

	public List<String> getItems() {
		return items;
	}

	public void setSelection(int index, boolean animated) {
		// Checking here does not reach the listener; only taps do.
		setItemChecked(index, true);
		// Without animation, the one-argument ListView setSelection jumps straight to the entry;
		// it does not call back into this method.
		if (animated)
			smoothScrollToPosition(index);
		else
			setSelection(index);
	}
}
