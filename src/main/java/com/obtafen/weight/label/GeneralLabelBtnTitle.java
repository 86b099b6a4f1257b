/*
 * Draws the same kind of horizontal segmented bar as a title row, but with Buttons and a reversed
 * palette. Labels that are not selected use red shapes with white text, and the selected label
 * uses a plain shape with dark text. setContentList builds one Button per item, with its index as
 * id and a labelBtnTag as tag, and the first Button starts selected. onClick and setClickStatus
 * both reset every label through setAllUp, mark one through setTextDown and record currentID, but
 * only onClick notifies the listener.
 */
package com.obtafen.weight.label;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtafen.contanct.Interface.OnLabelLayoutClickListener;
import com.obtafen.library.R;
import com.obtafen.library.function.UserFunctionAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class GeneralLabelBtnTitle extends LinearLayout implements View.OnClickListener {

	private Context mContext;
	private List<UserFunctionAttr> mList;
	private List<Button> mTextList;
	private OnLabelLayoutClickListener listener;
	
	private int currentID;
	/**
	 * When true, a repeated click on the selected label repaints it and calls the listener again.
	 */
	private boolean isContinue = false;
	
	public GeneralLabelBtnTitle(Context context) {
		super(context);
		init(context);
	}

	public GeneralLabelBtnTitle(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	public GeneralLabelBtnTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context mContext){
		this.mContext = mContext;
		mTextList = new ArrayList<Button>();
		setGravity(Gravity.CENTER);
		setOrientation(HORIZONTAL);
		setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,PreferUtil.getDimension(R.dimen.view_margin_40)));
	}
	
	public void setContentList(List<UserFunctionAttr> mList, OnLabelLayoutClickListener listener) {
		this.listener = listener;
		this.mList = mList;
		if (StringUtil.isListEmpty(mList) && mList.size() < 2) {
			new Exception("label size must big than two");
		}
		removeAllViews();
		mTextList.clear();
		// Reset to 0 because initBtn draws the first Button as selected and ids run from 0 to n-1.
		currentID = 0;
		for (int x = 0; x < mList.size(); x++) {
			 Button button = initBtn(x);
			 button.setOnClickListener(this);
			 
			 labelBtnTag lBtnTag = new labelBtnTag();
			 lBtnTag.textView = button;
			 lBtnTag.object   = mList.get(x);
			 button.setTag(lBtnTag);
			 
			 mTextList.add(button);
	         addView(button);
		}
	}
	
	private Button initBtn(int position){
		 LayoutInflater Inflater = LayoutInflater.from(mContext);
		 // The cast requires the tv_item_label view in that layout to be a Button.
		 Button button = (Button)Inflater.inflate(R.layout.layout_label_text, null).findViewById(R.id.tv_item_label);
		 
		 button.setId(position);
		 button.setText(mList.get(position).getFuntionName());
		 // The first position gets the selected shape with dark text. The others get the red
		 // shapes with white text, and the last one gets the right-end variant. With three items:
		 // 0 is selected, 1 is red center and 2 is red right end.
		 if(position == 0){
			 button.setBackground(PreferUtil.getDrawable(R.drawable.shape_cornor_label_left_down));
			 button.setTextColor(PreferUtil.getColor(R.color.color_302015));
		 }else if(position == (mList.size() - 1)){
			 button.setBackground(PreferUtil.getDrawable(R.drawable.shape_cornor_label_right_red1));
			 button.setTextColor(PreferUtil.getColor(R.color.ffffff));
		 }else{
			 button.setBackground(PreferUtil.getDrawable(R.drawable.shape_cornor_label_center_red1));
			 button.setTextColor(PreferUtil.getColor(R.color.ffffff));
		 }
		 // Each Button gets the smaller view_margin_30 height inside the bar's view_margin_40
		 // height set in init.
		 button.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,PreferUtil.getDimension(R.dimen.view_margin_30)));
		 return button;
	}
	
	
	public void setContinueClick(boolean isContinue){
		this.isContinue = isContinue;
	}
	
	public void setClickStatus(int positioin){
		setAllUp();
		TextView textView = mTextList.get(positioin);
		// This records the selection without calling the listener. A later click on the same
		// position is then ignored unless isContinue is true.
		currentID = textView.getId();
		labelBtnTag lBtnTag = (labelBtnTag) textView.getTag();
		setTextDown(lBtnTag,textView.getId());
	}

	@Override
	public void onClick(View v) {
		if(isContinue || (v.getId() != currentID) ) {
			//点击时标签
			labelBtnTag lBtnTag = (labelBtnTag) v.getTag();
			
			// 设置全部向上
			setAllUp();
			
			// 当前点击向下
			setTextDown(lBtnTag, v.getId());
			
			if(listener != null){
				int position = mTextList.indexOf(v);
				listener.onLabelLaoutClick(v, getId(), position, lBtnTag.object);
			}
			currentID = v.getId();
		}
	}
	
	private void setTextDown(labelBtnTag lBtnTag,int viewID){
		// The first index is checked before the last, as in setAllUp, so a lone label takes the
		// left shape.
		if(viewID == 0){
			lBtnTag.textView.setBackground(PreferUtil.getDrawable(R.drawable.shape_cornor_label_left_down));
			lBtnTag.textView.setTextColor(PreferUtil.getColor(R.color.color_302015));
		}else if(viewID == (mTextList.size()-1)){
			lBtnTag.textView.setBackground(PreferUtil.getDrawable(R.drawable.shape_cornor_label_right));
			lBtnTag.textView.setTextColor(PreferUtil.getColor(R.color.color_302015));
		}else{
			lBtnTag.textView.setBackground(PreferUtil.getDrawable(R.drawable.shape_cornor_label_center));
			lBtnTag.textView.setTextColor(PreferUtil.getColor(R.color.color_302015));
		}
	}
	
	private void setAllUp(){
		for(int x = 0;x < mTextList.size();x++){
			TextView tempText = mTextList.get(x);
			if(x == 0){
				tempText.setBackground(PreferUtil.getDrawable(R.drawable.shape_cornor_label_left_red1));
				tempText.setTextColor(PreferUtil.getColor(R.color.ffffff));
			}else if(x == (mList.size()-1)){
				tempText.setBackground(PreferUtil.getDrawable(R.drawable.shape_cornor_label_right_red1));
				tempText.setTextColor(PreferUtil.getColor(R.color.ffffff));
			}else{
				tempText.setBackground(PreferUtil.getDrawable(R.drawable.shape_cornor_label_center_red1));
				tempText.setTextColor(PreferUtil.getColor(R.color.ffffff));
			}
		}
	}
	
	/**
	 * Holds the Button and its item, so onClick and setClickStatus can recover both from the
	 * view's tag.
	 */
	class labelBtnTag{
		public Button textView;
		public Object object;
	}
}
