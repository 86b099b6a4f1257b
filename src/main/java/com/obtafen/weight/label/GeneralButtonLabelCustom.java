/*
 * Shows a wrapping group of text labels, one per item, with one drawn as selected. setContentList
 * rebuilds the labels from the list, giving each an id equal to its index and the item as its tag,
 * and marks the first as selected. onClick moves the selection and reports the view, this layout's
 * id, the position and the item to the listener. currentID holds the selected id and has to stay
 * in step with the styling.
 */
package com.obtafen.weight.label;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtafen.bean.response.label.LabelResponseAttr;
import com.obtafen.contanct.Interface.OnLabelLayoutClickListener;
import com.obtafen.library.R;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.weight.WordWrapView;

import java.util.ArrayList;
import java.util.List;

/** 标签按钮组,点击切换选中项 */
@SuppressLint("NewApi")
public class GeneralButtonLabelCustom extends LinearLayout implements View.OnClickListener {
	
	private Context mContext;
	private List<LabelResponseAttr> mBtnName;
	private View mView;
	private WordWrapView mLinearContent;
	
	private int currentID;
	private ArrayList<TextView> mButList;
	private OnLabelLayoutClickListener onClickListener;
	
	public GeneralButtonLabelCustom(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public GeneralButtonLabelCustom(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public GeneralButtonLabelCustom(Context context) {
		super(context);
		init(context);
	}

	private void init(Context mContext){
		this.mContext = mContext;
		mButList = new ArrayList<TextView>();
		// The inflated layout supplies the WordWrapView that holds the labels. This container is
		// added once and reused across setContentList calls.
		mView = LayoutInflater.from(mContext).inflate(R.layout.layout_general_button_label,null);
		mLinearContent = (WordWrapView) mView.findViewById(R.id.label_layout);
		
		setGravity(Gravity.CENTER_VERTICAL);
		addView(mView);
	}
	
	public void setContentList(List<LabelResponseAttr> nameList, OnLabelLayoutClickListener listener) {
		this.mBtnName = nameList;
		setOnLabelBtnClickListener(listener);
		if (StringUtil.isListEmpty(mBtnName) && mBtnName.size() < 2) {
			new Exception("label size must big than two");
		}
		// Clearing both the container and mButList before rebuilding keeps list positions and view
		// ids aligned with the new items. currentID is reset to 0 to match the first label, which
		// the loop styles as selected.
		mLinearContent.removeAllViews();
		mButList.clear();
		currentID = 0;
		for (int x = 0; x < mBtnName.size(); x++) {
			TextView button = newButton();
			button.setId(x);
			button.setText(mBtnName.get(x).getRankName());
			button.setTag(mBtnName.get(x));
			button.setOnClickListener(this);
			mButList.add(button);
			// Called on every pass, this restyles all labels added so far. After the loop, index 0
			// has the selected drawable and black text, and the rest have the orange drawable and
			// white text. Example with three items: the final pass styles 0 as selected and 1 and
			// 2 as plain.
			setAllBtnUp(true,button,x);
            mLinearContent.addView(button);
		}
	}
	
	private void setAllBtnUp(boolean isFirst,TextView mButton,int position){
		for(int x = 0;x < mButList.size();x++){
			Drawable drawable ;
			if(x == 0 && isFirst){
				drawable = PreferUtil.getDrawable(R.drawable.shape_cornor_rect_ev8);
				mButList.get(x).setTextColor(PreferUtil.getColor(R.color.color_000000));
			}else{
				drawable = PreferUtil.getDrawable(R.drawable.shape_cornor_rect_orange_1);
				mButList.get(x).setTextColor(PreferUtil.getColor(R.color.ffffff));
			}
			mButList.get(x).setBackground(drawable);
		}
	}
	
	private TextView newButton(){
		 TextView button = new TextView(mContext);
		 LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				 LayoutParams.WRAP_CONTENT);
		 button.setLayoutParams(params);
		 button.setTextColor(PreferUtil.getColor(R.color.ffffff));
		 button.setTextSize(15);
		 button.setGravity(Gravity.CENTER);
		 return button;
	}

	@Override
	public void onClick(View v) {
		// Ids equal positions, so a click on the label that is already selected is ignored and the
		// listener is not called again.
		if(v.getId() != currentID){
			TextView mButton = (TextView) v;
			int clickID = mButton.getId();
			changeBtnStatus(mButton,clickID);
			if (onClickListener != null) {
				int position = mButList.indexOf(v);
				onClickListener.onLabelLaoutClick(v, getId(), position,v.getTag());
			}
			currentID =  v.getId();
		}
	}

	private void changeBtnStatus(TextView mButton, int position) {
		// Passing false paints every label plain, and then the clicked one is repainted as
		// selected, so exactly one label stays selected.
		setAllBtnUp(false,mButton,position);
		Drawable drawable ;
		drawable = PreferUtil.getDrawable(R.drawable.shape_cornor_rect_ev8);
		mButton.setTextColor(PreferUtil.getColor(R.color.color_000000));
		mButton.setBackgroundDrawable(drawable);
	}
	
	
	private void setOnLabelBtnClickListener(OnLabelLayoutClickListener listener) {
		this.onClickListener = listener;
	}
}
