/*
 * Lays out a horizontal segmented bar of labels, one per item, where the first, last and middle
 * labels use different shapes so the bar reads as one control. setContentList inflates a TextView
 * for each item, with its index as id and a labelBtnTag holding the view and the item as tag, and
 * the first label starts with the selected look. onClick and setClickStatus repaint all labels
 * with setAllUp and then mark one with setTextDown. onClick also reports the position and item to
 * the listener and records currentID.
 */
package com.obtafen.weight.label;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
public class GeneralLabelBtn extends LinearLayout implements View.OnClickListener {
	
	private Context mContext;
	private List<UserFunctionAttr> mList;
	private List<TextView> mTextList;
	private OnLabelLayoutClickListener listener;
	private int currentID;
	/**
	 * When true, a click on the label that is already selected still repaints it and notifies the
	 * listener.
	 */
	private boolean isContinue = false;
	
	
	public GeneralLabelBtn(Context context) {
		super(context);
		init(context);
	}

	public GeneralLabelBtn(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public GeneralLabelBtn(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context mContext){
		this.mContext = mContext;
		mTextList = new ArrayList<TextView>();
		setGravity(Gravity.CENTER);
		setOrientation(HORIZONTAL);
		// The bar's height comes from a dimension resource, and setContentList gives the labels
		// themselves a smaller one.
		setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,PreferUtil.getDimension(R.dimen.view_margin_40)));
	}
	
	public void setContentList(List<UserFunctionAttr> mList,OnLabelLayoutClickListener listener) {
		this.listener = listener;
		this.mList = mList;
		
		if (StringUtil.isListEmpty(mList) && mList.size() < 2) {
			new Exception("label size must big than two");
		}
		removeAllViews();
		mTextList.clear();
		// Ids are indexes, so 0 matches the first label, which initBtn draws as selected.
		currentID = 0;
		for (int x = 0; x < mList.size(); x++) {
			 TextView button = initBtn(x);
			 button.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,PreferUtil.getDimension(R.dimen.view_margin_30)));
			 button.setOnClickListener(this);
			 
			 labelBtnTag lBtnTag = new labelBtnTag();
			 lBtnTag.textView = button;
			 lBtnTag.object   = mList.get(x);
			 button.setTag(lBtnTag);
			 
			 mTextList.add(button);
	         addView(button);
		}
	}
	
	private TextView initBtn(int position){
		 LayoutInflater Inflater = LayoutInflater.from(mContext);
		 TextView button = (TextView)Inflater.inflate(R.layout.layout_label_text, null).findViewById(R.id.tv_item_label);
		 
		 button.setId(position);
		 button.setText(mList.get(position).getFuntionName());
		 // Position 0 gets the selected shape with white text. The last position gets the
		 // right-end shape and the rest get the center shape, both with dark text. With two items
		 // there is no middle label, and with one item only the first branch applies.
		 if(position == 0){
			 button.setBackground(PreferUtil.getDrawable(R.drawable.shape_cornor_label_left_up));
			 button.setTextColor(PreferUtil.getColor(R.color.ffffff));
		 }else if(position == (mList.size() - 1)){
			 button.setBackground(PreferUtil.getDrawable(R.drawable.shape_cornor_label_right));
			 button.setTextColor(PreferUtil.getColor(R.color.color_302015));
		 }else{
			 button.setBackground(PreferUtil.getDrawable(R.drawable.shape_cornor_label_center));
			 button.setTextColor(PreferUtil.getColor(R.color.color_302015));
		 }
		 
		 return button;
	}
	
	
	public void setContinueClick(boolean isContinue){
		this.isContinue = isContinue;
	}
	
	public void setClickStatus(int positioin){
		setAllUp();
		// A position outside the current list throws IndexOutOfBoundsException. Only the styling
		// changes here, and currentID and the listener are left as they are.
		TextView textView = mTextList.get(positioin);
		labelBtnTag lBtnTag = (labelBtnTag) textView.getTag();
		setTextDown(lBtnTag,textView.getId());
	}

	@Override
	public void onClick(View v) {
		if(isContinue || (v.getId() != currentID) ) {
			//点击时标签
			labelBtnTag lBtnTag = (labelBtnTag) v.getTag();
			
			//设置全部向上
			setAllUp();
			
			//当前点击向下
			setTextDown(lBtnTag, v.getId());
			
			if(listener != null){
				int position = mTextList.indexOf(v);
				listener.onLabelLaoutClick(v, getId(), position, lBtnTag.object);
			}
			currentID = v.getId();
		}
	}
	
	private void setTextDown(labelBtnTag lBtnTag,int viewID){
		// The view id is used as the position, which holds because setContentList assigns ids 0 to
		// n-1.
		if(viewID == 0){
			lBtnTag.textView.setBackground(PreferUtil.getDrawable(R.drawable.shape_cornor_label_left_up));
			lBtnTag.textView.setTextColor(PreferUtil.getColor(R.color.ffffff));
		}else if(viewID == (mTextList.size()-1)){
			lBtnTag.textView.setBackground(PreferUtil.getDrawable(R.drawable.shape_cornor_label_right_up));
			lBtnTag.textView.setTextColor(PreferUtil.getColor(R.color.ffffff));
		}else{
			lBtnTag.textView.setBackground(PreferUtil.getDrawable(R.drawable.shape_cornor_label_center_up));
			lBtnTag.textView.setTextColor(PreferUtil.getColor(R.color.ffffff));
		}
	}
	
	private void setAllUp(){
		for(int x = 0;x < mTextList.size();x++){
			TextView tempText = mTextList.get(x);
			// The first index is checked before the last, so a single label takes the left shape.
			if(x == 0){
				tempText.setBackground(PreferUtil.getDrawable(R.drawable.shape_cornor_label_left_down));
				tempText.setTextColor(PreferUtil.getColor(R.color.color_302015));
			}else if(x == (mList.size()-1)){
				tempText.setBackground(PreferUtil.getDrawable(R.drawable.shape_cornor_label_right));
				tempText.setTextColor(PreferUtil.getColor(R.color.color_302015));
			}else{
				tempText.setBackground(PreferUtil.getDrawable(R.drawable.shape_cornor_label_center));
				tempText.setTextColor(PreferUtil.getColor(R.color.color_302015));
			}
		}
	}
	
	/**
	 * Pairs a label with its item, so onClick can reach both from the clicked view alone.
	 */
	class labelBtnTag{
		public TextView textView;
		public Object object;
	}
}
