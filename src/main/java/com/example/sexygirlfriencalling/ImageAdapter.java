/*
 * Feeds a gallery from an array of drawable resource ids: the count is the array length, each item
 * is its id boxed as an Integer, the item id is the position, and each view is an ImageView
 * showing that drawable.
 */
package com.example.sexygirlfriencalling;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Gallery adapter: one picture a position, in the order of the drawable ids given.
 */
public class ImageAdapter extends BaseAdapter {

	private Context context;
	private int[] drawableIds;

	public ImageAdapter(Context context, int[] drawableIds) {
		this.context = context;
		this.drawableIds = drawableIds;
	}

	@Override
	public int getCount() {
		return drawableIds.length;
	}

	@Override
	public Object getItem(int position) {
		// Autoboxed to Integer, which PresetTest compares against R.drawable ids.
		return drawableIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is built on every call, and convertView is never reused.
		ImageView imageView = new ImageView(context);
		imageView.setImageResource(drawableIds[position]);
		return imageView;
	}

}
