/*
 * Renders each share entry as a row with avatar, nickname, time, message and an image grid. The
 * share's images arrive as a JSON array string, which analysisList parses into a list for a nested
 * DiscoverGridAdapter. Taps on a grid image go to the OnImageItemClick callback with both the row
 * index and the image index. Each row's more button gets a popAction that builds a small popup
 * next to the button. The popup, its heart image and the Handler are adapter fields shared by
 * every row, so each new popup overwrites the one stored before.
 */
package com.obtafen.adapter.message.discover;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.R;
import com.obtafen.base.HayApp;
import com.obtafen.bean.response.SearchFriendShares;
import com.obtafen.contanct.ImageType;
import com.obtafen.library.base.HayBaseAdapter;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.library.weight.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class DiscoverListAdapter extends HayBaseAdapter<SearchFriendShares> {

    /**
     * Bound to the looper of the thread that builds the adapter; it delays closing the popup after
     * a like tap.
     */
    private Handler hand = new Handler();
    /**
     * These hold the popup and heart image from the latest more click, and each popAction click
     * replaces both.
     */
    private ImageView img;
    private PopupWindow popupWindow;

    /**
     * dataPostion is the row index in mList and imagePostion is the cell index inside that row's
     * grid.
     */
    public interface OnImageItemClick {
        void onImageIndexClick(int dataPostion, int imagePostion);
    }

    private OnImageItemClick mOnImageItemClick;

    /**
     * The callback may be null, in which case image taps are ignored.
     */
    public DiscoverListAdapter(Context context, List<SearchFriendShares> mList, OnImageItemClick onImageItemClick) {
        super(mList, context);
        this.mOnImageItemClick = onImageItemClick;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        HandView hand;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.discover_list_view_item, null);
            hand = new HandView();

            hand.imageView = (SimpleDraweeView) convertView.findViewById(R.id.discover_list_adapater_item_userIcon);
            hand.name = (TextView) convertView.findViewById(R.id.discover_list_adapater_item_name);
            hand.msg = (TextView) convertView.findViewById(R.id.discover_list_adapater_item_msg);
            hand.time = (TextView) convertView.findViewById(R.id.discover_list_adapater_item_time);
            hand.gridView = (MyGridView) convertView.findViewById(R.id.discover_list_adapter_item_images);
            hand.more = (ImageButton) convertView.findViewById(R.id.discover_list_adapter_item_more);

            convertView.setTag(hand);
        } else {
            hand = (HandView) convertView.getTag();
        }

        // Every field is read from the same list entry, and each bind sets all of them, so no
        // value from a recycled row's earlier item survives.
        HayApp.getFrecsoUtil().loadImage(ImageType.IMAGE_USERICON_TYPE, hand.imageView, mList.get(position).getSnFriendico());
        hand.name.setText(mList.get(position).getSnFriendNickName());
        hand.time.setText(mList.get(position).getSnTime());
        hand.msg.setText(mList.get(position).getShareMsg());
        // Only a non-empty image string gets a grid, and a fresh DiscoverGridAdapter is built on
        // each bind.
        if(!StringUtil.isEmpty(mList.get(position).getShareImages())) {
            hand.gridView.setAdapter(new DiscoverGridAdapter(analysisList(mList.get(position).getShareImages()), mContext));
            // The listener captures this bind's final position, so rebinding the row replaces it
            // with the new index.
            hand.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int imagePosition, long id) {
                    if(mOnImageItemClick != null){
                        mOnImageItemClick.onImageIndexClick(position, imagePosition);
                    }

                }
            });
        } else {
            // A recycled row must not keep the images of the previous item
            hand.gridView.setAdapter(null);
        }
        hand.more.setVisibility(View.GONE);
        // A new listener replaces the one from the row's previous item, even though getView leaves
        // the button hidden.
        hand.more.setOnClickListener(new popAction(position));

        return convertView;


    }

    /**
     * Turns a JSON array string into a list of strings; for example ["a.jpg","b.jpg"] gives two
     * entries. On a JSONException the stack trace is printed and whatever was added before the
     * failure is returned, so an unparsable string yields an empty list.
     */
    private ArrayList<String> analysisList(String response) {
        ArrayList<String> tempList = new ArrayList<>();

        try {
            JSONArray jsonArrays = new JSONArray(response);
            int size = jsonArrays.length();
            for(int x = 0;x < size;x ++){
                String jsons = jsonArrays.getString(x);

                tempList.add(jsons);
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }

        return tempList;
    }

    /**
     * Click listener for a row's more button that builds and shows a new popup on each click.
     */
    public class popAction implements View.OnClickListener {

        int position;

        public popAction(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            // The popup layout is inflated anew each time, so its listeners and heart image belong
            // only to this popup.
            View popView = LayoutInflater.from(mContext).inflate(R.layout.discover_item_ppw_layout, null);

            // Storing the popup in the shared field lets the delayed dismiss below reach it.
            popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

            // 使其聚集
            popupWindow.setFocusable(true);
            // 设置允许在外点击消失
            popupWindow.setOutsideTouchable(true);
            // 设置透明背景
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setTouchable(true);

            // 获取需要在其上方显示的控件的位置信息
            int location[] = new int[2];
            // The button's screen position drives placement: x is (left + width) / 1.9 and y is 15
            // px above the button's top. A button at x=600 with width 80 puts the popup at x ≈
            // 357.
            v.getLocationOnScreen(location);

            //添加按钮监听
            LinearLayout layout1 = (LinearLayout) popView.findViewById(R.id.discover_item_ppw_layout_cancelLike);
            LinearLayout layout2 = (LinearLayout) popView.findViewById(R.id.discover_item_ppw_layout_msg);

            img = (ImageView) popView.findViewById(R.id.discover_item_ppw_layout_msg_image);

            // A like tap pulses the heart and switches it to the pressed drawable. After 1000 ms
            // the handler dismisses whatever popup the shared field holds at that moment.
            layout1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    addAnimation(img);
                    img.setImageResource(R.drawable.heart_pressed);

                    hand.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            popupWindow.dismiss();
                        }
                    }, 1000);
                }
            });

            // The message option only shows the working_on toast.
            layout2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    ToastUtil.show(mContext, PreferUtil.getString(R.string.working_on));
                }
            });

            // 显示PopupWindow
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, (int) ((location[0] + v.getWidth()) / 1.9), location[1] - 15);
        }
    }

    /**
     * Scales the view on both axes together through 14 keyframes in 260 ms. It dips to 0.8, grows
     * to 1.3 and settles back at 1.0, giving a pulse.
     */
    private void addAnimation(View view) {
        float[] vaules = new float[]{0.8f, 0.9f, 1.0f, 0.8f, 0.9f,
                1.0f, 1.1f, 1.2f, 1.3f, 1.25f, 1.2f, 1.15f, 1.1f, 1.0f};
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", vaules),
                ObjectAnimator.ofFloat(view, "scaleY", vaules));
        set.setDuration(260);
        set.start();
    }

    /**
     * Caches a row's views in its tag so getView skips the findViewById calls on recycled rows.
     */
    class HandView {

        SimpleDraweeView imageView;
        TextView name;
        TextView msg;
        MyGridView gridView;
        TextView time;
        ImageButton more;
    }
}
