/*
 * A concrete TabContentFragment whose response handler and visibility hooks are all empty, so it
 * keeps the parent's layout and networking behaviour unchanged.
 */
package com.obtafen.base.activity.refresh;

import android.os.Bundle;

import com.obtafen.base.fragment.TabContentFragment;
import com.obtafen.library.net.network.attr.NetParamsAttr;

public class TabContentRefreshFragment extends TabContentFragment {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void OnResponse(NetParamsAttr netParamsAttr) {

	}

	@Override
	protected void onFragmentOnPause() {

	}

	@Override
	protected void onFragmentOnResume() {

	}
}
