/*
 * Spinner adapter that shows each list item as its toString text in the platform's simple dropdown
 * row.
 */
package com.zentetor.timetable.wishlist;

import android.view.LayoutInflater;

import com.github.kevinsawicki.wishlist.SingleTypeAdapter;

import java.util.List;

public class SimpleSpinnerAdapter<T> extends SingleTypeAdapter<T> {
    public SimpleSpinnerAdapter(
            LayoutInflater inflater, List<T> items) {
        super(inflater, android.R.layout.simple_spinner_dropdown_item);
        setItems(items);
    }

    @Override
    protected void update(int position, T item) {
        // Slot 0 is the text1 view listed by getChildViewIds. A null item throws
        // NullPointerException here.
        this.setText(0, item.toString());
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{android.R.id.text1};
    }
}
