/*
 * Holds a focusable, outside-dismissable PopupWindow built from a layout with an image and a
 * status text; callers show it via getPopupWindow, update it through the setters and close it with
 * dismiss.
 */
package com.belvelio.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvelio.staff.R;

public class RecordDialog {
    private ImageView mRecordImage;
    private TextView mTip;
    private PopupWindow mPopupWindow;


    public RecordDialog(Context context) {
        View view = View.inflate(context, R.layout.record_dialog_layout,null);
        mRecordImage = (ImageView) view.findViewById(R.id.record_image);
        mTip = (TextView) view.findViewById(R.id.status);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        mPopupWindow=new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT ,true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
    }

    public void setTip(CharSequence tip){
        mTip.setText(tip);
    }

    public void setRecordImage(Drawable drawable){
        mRecordImage.setImageDrawable(drawable);
    }

    public void setLevel(int level){
        // Needs a drawable already on the image; the level, 0 to 10000 for a Drawable, selects
        // what level-aware drawables show.
        mRecordImage.getDrawable().setLevel(level);
    }

    public PopupWindow getPopupWindow(){
        return mPopupWindow;
    }

    public void dismiss(){
        // Skipping the call when hidden makes dismiss harmless to repeat.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
