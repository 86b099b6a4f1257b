/*
 * Builds a title bar by inflating a fixed layout into itself and setting up its left icon, title,
 * right text and right icon from XML attributes when it is constructed. After that, the public
 * setters change the same child views. Each setter looks its view up by id on every call, so no
 * child references are kept as fields. All three constructors lead into the three-argument one,
 * which does the inflation and reads the attributes.
 */
package com.belvelio.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.belvelio.global.R

class TitleView : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    @SuppressLint("ResourceType")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_title_layout, this)
        val array =context.obtainStyledAttributes(attrs, R.styleable.titleView)
        findViewById<ImageView>(R.id.leftIcon).apply {
            // The left icon stays visible when the attribute is absent. Every other element keeps
            // its layout default unless its attribute is given.
            visibility = if(array.getBoolean(R.styleable.titleView_left_icon_visible, true)) View.VISIBLE else View.GONE
        }
       // The source is replaced only when the attribute has a value, so otherwise the icon from
       // the layout stays.
       if( array.hasValue(R.styleable.titleView_left_icon_src)){
           findViewById<ImageView>(R.id.leftIcon).apply {
               val id=array.getResourceId(R.styleable.titleView_left_icon_src,R.mipmap.back_arrow)
               setImageDrawable(context.getDrawable(id))
           }
       }
        if( array.hasValue(R.styleable.titleView_title_text)){
            findViewById<TextView>(R.id.tvTitle).apply {
                text=array.getText(R.styleable.titleView_title_text)
            }
        }
        //右边文字显示
        if( array.hasValue(R.styleable.titleView_right_tv_text)){
            findViewById<TextView>(R.id.tvRight).apply {
                visibility=View.VISIBLE
                text=array.getText(R.styleable.titleView_right_tv_text)
            }
        }
        //右边文字是否显示
        if( array.hasValue(R.styleable.titleView_right_tv_visible)){
            findViewById<TextView>(R.id.tvRight).apply {
                visibility=if(array.getBoolean(R.styleable.titleView_right_tv_visible,false)) View.VISIBLE else View.GONE
            }
        }
        if( array.hasValue(R.styleable.titleView_right_icon_visible)){
            findViewById<ImageView>(R.id.rightIcon).apply {
                visibility=if(array.getBoolean(R.styleable.titleView_right_icon_visible,false)) View.VISIBLE else View.GONE
            }
        }
        if( array.hasValue(R.styleable.titleView_right_tv_color)){
            findViewById<TextView>(R.id.tvRight).apply{
                setTextColor(array.getColor(R.styleable.titleView_right_tv_color,resources.getColor(R.color.color_333)))
            }
        }
        if( array.hasValue(R.styleable.titleView_right_icon_src)){
            findViewById<ImageView>(R.id.rightIcon).apply{
                setImageDrawable(resources.getDrawable(array.getResourceId(R.styleable.titleView_right_icon_src,R.mipmap.add_contact )))
            }
        }
        // The typed array is released only after the last attribute read. Reading from it after
        // this point is not allowed.
        array.recycle()

    }


    fun setLeftIconVisible(visible: Boolean) {
        if (visible) findViewById<ImageView>(R.id.leftIcon).visibility = View.VISIBLE
        else findViewById<ImageView>(R.id.leftIcon).visibility = View.GONE
    }

    fun setLefIconResource(resId: Int) {
        findViewById<ImageView>(R.id.leftIcon).setImageDrawable(context.getDrawable(resId))
    }

    fun setRightIconVisible(visible: Boolean) {
        findViewById<ImageView>(R.id.rightIcon).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun getRightTextView(): TextView = findViewById<TextView>(R.id.tvRight)

    /**
     * Takes a raw View visibility constant such as View.INVISIBLE, unlike the Boolean setters,
     * which only switch between VISIBLE and GONE.
     */
    fun setRightTextVisible(visibility: Int) {
        findViewById<TextView>(R.id.tvRight).visibility = visibility
    }

    fun setRightText(text: CharSequence?) {
        findViewById<TextView>(R.id.tvRight).text = text
    }

    fun setRightTextClickListener(listener: OnClickListener) {
        findViewById<TextView>(R.id.tvRight).setOnClickListener(listener)
    }
    fun setRightIconSrc(resId: Int) {
        findViewById<ImageView>(R.id.rightIcon).setImageDrawable(resources.getDrawable(resId))
    }
    fun setTitleText(text: CharSequence){
        findViewById<TextView>(R.id.tvTitle).text=text
    }
    /**
     * The listener goes on the view with id leftIcon1, not on leftIcon, and that view is made
     * visible at the same time.
     */
    fun setOnBackClickListener(listener: OnClickListener){
        findViewById<View>(R.id.leftIcon1).setOnClickListener(listener)
        findViewById<View>(R.id.leftIcon1).visibility= View.VISIBLE

    }
    fun getRightView(): ImageView = findViewById<ImageView>(R.id.rightIcon)

}
