/*
 * Item click callback that also passes the enclosing parent view.
 */
package com.obtafen.contanct.Interface;

import android.view.View;
import android.widget.AdapterView;

/**
 * gallery点击
 * 
 */
public interface OnItemClickListener {
	void onItemClick(AdapterView<?> parent, View view, int position, long id,
			View parentview);
}
