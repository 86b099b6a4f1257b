/*
 * Caches a grid cell's image view as the cell's tag for DiscoverGridAdapter.
 */
package com.obtafen.adapter.message.discover;

import com.facebook.drawee.view.SimpleDraweeView;

class ViewHolder {

    SimpleDraweeView imageView;
}
