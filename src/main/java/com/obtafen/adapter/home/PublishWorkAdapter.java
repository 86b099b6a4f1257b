package com.obtafen.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obtafen.base.HayApp;
import com.obtafen.library.R;
import com.obtafen.library.base.HayBaseAdapter;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.library.tools.StringUtil;

import java.util.List;

public class PublishWorkAdapter extends HayBaseAdapter<String> {

	public PublishWorkAdapter(List<String> mList, Context mContext) {
		super(mList, mContext);
	}
	
	@Override
	public int getCount() {
		// With 3 photos this gives 4 cells, and index 3 is the add cell. An empty list still gives
		// the single add cell.
		return 	!StringUtil.isListEmpty(mList) ? mList.size() + 1 : 1;
	}
	
	@Override
	public Object getItem(int position) {
		// The add cell has no backing string, so it returns null.
		return (position == mList.size() ? null : mList.get(position));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.add_photo_item, null);
			holder = new ViewHolder();
			holder.img=(ImageView)convertView.findViewById(R.id.img);
			holder.bmp_img=(ImageView)convertView.findViewById(R.id.bmp_img);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();

		}
		
		// Each bind resets visibility, so only bmp_img is shown whatever a recycled cell showed
		// before.
		holder.img.setVisibility(View.GONE);
		holder.bmp_img.setVisibility(View.VISIBLE);
		LogFactory.e("", "position:"+position+"】、【mList.size():"+mList.size());
		if (position==getCount()-1) {// 最后一格是添加图片入口
			HayApp.getInstance().getImageLoader().load("drawable://" + R.mipmap.add, holder.bmp_img);
		} else if(mList.get(position).startsWith("http://")||mList.get(position).startsWith("https://")) {
			HayApp.getInstance().getImageLoader().load(mList.get(position),holder.bmp_img);
		}else{
			HayApp.getInstance().getImageLoader().load("file://"+mList.get(position),holder.bmp_img);
		}
		return convertView;
	}

	class ViewHolder {
		ImageView img;
		ImageView bmp_img;
	}
}
