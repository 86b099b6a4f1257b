/*
 * Builds one configurable row widget. The constructors inflate a single layout that holds the
 * subviews of every variant, store references to them in fields, and add the inflated tree as a
 * child. Most fields are public, so callers fill in text, images and listeners directly.
 * setLineStyle then picks a variant by setting some of those subviews to VISIBLE, GONE or
 * INVISIBLE. It changes only the views named for the chosen style, so the final look also depends
 * on the visibilities the layout starts with and on any earlier setLineStyle call. fullData and
 * the getters are thin helpers over the same fields.
 */
package com.obtafen.library.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.library.R;
import com.obtafen.library.contact.enmu.LineViewStyle;
import com.obtafen.library.slideswitch.SlideSwitch;
import com.obtafen.library.weight.search.ClearEditText;

/**
 * Adds no measuring or drawing of its own; all content lives in the inflated child tree and is
 * reached through the fields below, which stay bound to the same view instances for the life of
 * the object.
 */
public class LineView extends RelativeLayout {

    public TextView leftText;

    public ImageView rightImage;

    public TextView rightTextView;

    public TextView centerTextLeft;

    public TextView centerTextRight;

    /**
     * Container found under the widget_lineview_layout_realtieve id. The styles that show
     * mGetVerifyLayout, mFunctionItemLayout, mInputLaout, mInfoLayout, mInfoDetailLayout or
     * mFunTitleSideIntro set it to GONE, which also hides every view it contains.
     */
    public RelativeLayout mRelatieveLayout;

    private RelativeLayout mInfoLayout;//信息样式

    public ImageView mInfoLeftImage;//信息样式的左边商家

    public TextView mInfoNameText;//用户名字

    public TextView mInfoTimeText;//时间(多少人预约)

    public ImageView mInfoIconImage;//右边icon


    public TextView centerTextView;

    public ImageView centerImageLayout1;

    public ImageView centerImageLayout2;

    public ImageView centerImageLayout3;

    /**
     * The private containers like this one are changed only by setLineStyle; callers reach their
     * children through the public fields.
     */
    private LinearLayout centerLinearLayout;

    public TextView centerLinearLayoutText1;//商户名称

    public TextView centerLinearLayoutText2;//商户电话

    public TextView centerLinearLayoutText3;//商户地址

    /**
     * Bound to the LinearLayout with the widget_lineview_layout_fine id; setLineStyle never
     * changes its visibility, and getBottomLinear returns this same instance.
     */
    public LinearLayout bottomImage;

    private LinearLayout centerImageLayout;

    private LinearLayout centerLinearPriceLayout;

    public TextView centerLinearOldPriceText;//原价（加删除线）

    public TextView centerLinearNewPriceText;//折扣价

    private LinearLayout centerLinearPayTypeLayout;

    public ImageView centerLinearPayTypeLeftImage;

    public TextView centerLinearPayTypeRightText;//支付方式

    private LinearLayout centerLinearAppointMentLayout;

    public SimpleDraweeView centerLinearAppointImage;//锁的Icon

    public TextView centerLinearAppointText;//锁的值

    public ClearEditText centerEditText;//输入框编辑框

    public SlideSwitch rightSlideSwitch;  //开启预约

    public ClearEditText centerGetVerifyEdit;//验证码输入框

    public VerificationCodeButton1 centerGetVerifyBtn;//获取验证码

    private RelativeLayout mGetVerifyLayout;

    private RelativeLayout mFunctionItemLayout;//功能项

    public ImageView mFunctionLeftImage;//功能项左边的图标

    public TextView mFunctionRightText;//功能文字Icon

    public TextView mFunctionRightTextView;//功能文字textview

    public ImageView mFunctionRightImage;

    /**
     * Only the function-item styles in setLineStyle change this badge's visibility.
     */
    public BadgeView mFunctionBadeView;    //充值_显示几图标



    private RelativeLayout mInfoDetailLayout;//详情样式
    public ImageView mInfoDetailLeftImage;//样式左边的Icon

    public TextView mInfoDetailLeftText;//样式的TextView

    public TextView mInfoDetailRightText;//样式右边TextView

    private LinearLayout mTitleLayout;//抬头信息
    public ImageView mTitleRightImage;//抬头右边的Icon

    public TextView mTitleRightText;//抬头右边的TextView

    public SimpleDraweeView mRightIcon;//右边的Icon

    public SimpleDraweeView mRightSexIcon;//右边的性别Icon

    private RelativeLayout mInputLaout;
    public EditText mInputLaoutLeftEdit;
    public Button mInputLaoutRightBtn;

    private LinearLayout mFunTitleSideIntro;//功能简介+滑动开关
    public TextView mFunTitleTv;//功能名称
    public SlideSwitch mFunSideSwitch;//是否开启
    public TextView mFunIntroTv;//功能简介


    /**
     * Every constructor calls init right after super, so the fields are filled as soon as the
     * object exists, whether it is built in code with one argument or inflated from XML with two
     * or three.
     */
    public LineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LineView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Inflates with a null root, so layout params declared on the layout's root element are
     * ignored. The tree is attached only at the end by addView, and so it gets the default params
     * RelativeLayout generates, WRAP_CONTENT in both directions. Each findViewById below returns
     * null if its id is missing from widget_lineview_layout, and each cast throws
     * ClassCastException if the view there has another type, such as a plain EditText where
     * ClearEditText is expected.
     */
    private void init(Context mContext) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.widget_lineview_layout, null);
        mRelatieveLayout = (RelativeLayout) mView.findViewById(R.id.widget_lineview_layout_realtieve);
        leftText = (TextView) mView.findViewById(R.id.widget_lineview_layout_textview_left);
        centerTextLeft = (TextView) mView.findViewById(R.id.widget_lineview_layout_textview_centerleft);
        centerTextRight = (TextView) mView.findViewById(R.id.widget_lineview_layout_textview_centerright);
        centerTextView = (TextView) mView.findViewById(R.id.widget_lineview_layout_center_textview);
        rightTextView = (TextView) mView.findViewById(R.id.widget_lineview_layout_right_textview);
        rightImage = (ImageView) mView.findViewById(R.id.widget_lineview_layout_imageview_right);
        bottomImage = (LinearLayout) mView.findViewById(R.id.widget_lineview_layout_fine);
        centerImageLayout = (LinearLayout) mView.findViewById(R.id.widget_lineview_layout_center_imageview_layout);
        centerImageLayout1 = (ImageView) mView.findViewById(R.id.widget_lineview_layout_center_imageview_layout_imageview1);
        centerImageLayout2 = (ImageView) mView.findViewById(R.id.widget_lineview_layout_center_imageview_layout_imageview2);
        centerImageLayout3 = (ImageView) mView.findViewById(R.id.widget_lineview_layout_center_imageview_layout_imageview3);
        centerLinearLayout = (LinearLayout) mView.findViewById(R.id.widget_lineview_layout_center_linearlayout);
        centerLinearLayoutText1 = (TextView) mView.findViewById(R.id.widget_lineview_layout_center_linearlayout_name);
        centerLinearLayoutText2 = (TextView) mView.findViewById(R.id.widget_lineview_layout_center_linearlayout_phone);
        centerLinearLayoutText3 = (TextView) mView.findViewById(R.id.widget_lineview_layout_center_linearlayout_address);
        centerLinearPriceLayout = (LinearLayout) mView.findViewById(R.id.widget_lineview_layout_center_price_linearlayout);
        centerLinearOldPriceText = (TextView) mView.findViewById(R.id.widget_lineview_layout_center_price_linearlayout_oldprice);
        centerLinearNewPriceText = (TextView) mView.findViewById(R.id.widget_lineview_layout_center_price_linearlayout_newprice);
        centerLinearPayTypeLayout = (LinearLayout) mView.findViewById(R.id.widget_lineview_layout_center_paystyle_linearlayout);
        centerLinearPayTypeLeftImage = (ImageView) mView.findViewById(R.id.widget_lineview_layout_center_paystyle_linearlayout_leftImage);
        centerLinearPayTypeRightText = (TextView) mView.findViewById(R.id.widget_lineview_layout_center_paystyle_linearlayout_righttext);
        centerLinearAppointMentLayout = (LinearLayout) mView.findViewById(R.id.widget_lineview_layout_center_appointment_linearlayout);
        centerLinearAppointImage = (SimpleDraweeView) mView.findViewById(R.id.widget_lineview_layout_center_appointment_linearlayout_imageview);
        centerLinearAppointText = (TextView) mView.findViewById(R.id.widget_lineview_layout_center_appointment_linearlayout_textview);
        // Stored as rightSlideSwitch although it is looked up under an appointment-layout id; only
        // LINEVIEW_LEFTTEXT_RIGHTSLIDE_CENTER changes its visibility, independently of
        // centerLinearAppointMentLayout.
        rightSlideSwitch = (SlideSwitch) mView.findViewById(R.id.widget_lineview_layout_center_appointment_slideswitch);
        centerEditText = (ClearEditText) mView.findViewById(R.id.widget_lineview_layout_center_edit);
        mInfoLayout = (RelativeLayout) mView.findViewById(R.id.widget_lineview_layout_info_layout);
        mInfoLeftImage = (ImageView) mView.findViewById(R.id.widget_lineview_layout_info_layout_icon_image);
        mInfoNameText = (TextView) mView.findViewById(R.id.widget_lineview_layout_info_layout_name_textview);
        mInfoTimeText = (TextView) mView.findViewById(R.id.widget_lineview_layout_info_layout_time_textview);
        mInfoIconImage = (ImageView) mView.findViewById(R.id.widget_lineview_layout_info_layout_image_textview);
        mGetVerifyLayout = (RelativeLayout) mView.findViewById(R.id.widget_lineview_layout_getverify);
        centerGetVerifyEdit = (ClearEditText) mView.findViewById(R.id.widget_lineview_layout_getverify_edittext);
        centerGetVerifyBtn = (VerificationCodeButton1) mView.findViewById(R.id.widget_lineview_layout_getverify_btn);
        mFunctionItemLayout = (RelativeLayout) mView.findViewById(R.id.widget_lineview_layout_function_layout);
        mFunctionLeftImage = (ImageView) mView.findViewById(R.id.widget_lineview_layout_function_layout_funimage);
        mFunctionRightText = (TextView) mView.findViewById(R.id.widget_lineview_layout_function_layout_funtext);
        mFunctionRightTextView = (TextView) mView.findViewById(R.id.widget_lineview_layout_function_layout_right_textview);
        mFunctionRightImage = (ImageView) mView.findViewById(R.id.widget_lineview_layout_function_layout_funimage_right_image);
        mFunctionBadeView = (BadgeView) mView.findViewById(R.id.widget_lineview_layout_function_layout_funimage_right_badeview);

        mInfoDetailLayout = (RelativeLayout) mView.findViewById(R.id.widget_lineview_layout_info_detail_layout);
        mInfoDetailLeftImage = (ImageView) mView.findViewById(R.id.widget_lineview_layout_info_detail_layout_leftimage);
        mInfoDetailLeftText = (TextView) mView.findViewById(R.id.widget_lineview_layout_info_detail_layout_lefttextview);
        mInfoDetailRightText = (TextView) mView.findViewById(R.id.widget_lineview_layout_info_detail_layout_righttextview);
        mInputLaout = (RelativeLayout) mView.findViewById(R.id.widget_lineview_layout_input_layout);
        mInputLaoutLeftEdit = (EditText) mView.findViewById(R.id.widget_lineview_layout_input_layout_left_edittetxt);
        mInputLaoutRightBtn = (Button) mView.findViewById(R.id.widget_lineview_layout_input_layout_right_button);
        mTitleLayout = (LinearLayout) mView.findViewById(R.id.widget_lineview_layout_lefttext_rihgttextimage_layout);
        mTitleRightImage = (ImageView) mView.findViewById(R.id.widget_lineview_layout_lefttext_rihgttextimage_layout_rihgt_image);
        mTitleRightText = (TextView) mView.findViewById(R.id.widget_lineview_layout_lefttext_rihgttextimage_layout_rihgt_textview);
        mRightIcon = (SimpleDraweeView) mView.findViewById(R.id.weight_lineview_layout_righticon);
        mRightSexIcon = (SimpleDraweeView) mView.findViewById(R.id.weight_lineview_layout_sexicon);
        mFunTitleSideIntro = (LinearLayout) mView.findViewById(R.id.weight_lineview_layout_funtion_intro_linearlayout);
        mFunTitleTv = (TextView) mView.findViewById(R.id.weight_lineview_layout_funtion_intro_linearlayout_funtitle);
        mFunSideSwitch = (SlideSwitch) mView.findViewById(R.id.weight_lineview_layout_funtion_intro_linearlayout_funslideswitch);
        mFunIntroTv = (TextView) mView.findViewById(R.id.weight_lineview_layout_funtion_intro_linearlayout_funintro);
        // The nested LayoutParams here is RelativeLayout.LayoutParams, so a LineView built in code
        // fills its parent's width and wraps its height. When a parent adds it with explicit
        // params, as during XML inflation, those replace these.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mView);
    }

    /**
     * Applies one style by changing only the views its case names. Nothing is reset first, so
     * after two calls the views shown by the first style can stay visible under the second. A
     * constant without a case falls to default and changes nothing, and a null style throws
     * NullPointerException from the enum switch. Example: LINEVIEW_CENTER_EDIT_CENTER makes
     * leftText and centerEditText VISIBLE and rightImage GONE, and leaves every other subview as
     * the layout or an earlier call left it.
     */
    public void setLineStyle(LineViewStyle style) {
        switch (style) {
            case LINEVIEW_TEXTVIEW_CENTER:
                setViewVisible(true, centerTextLeft);
                break;
            case LINEVIEW_TEXTVIEW_CENTER1:
                setViewVisible(true, centerTextRight);
                break;
            case LINEVIEW_CENTER_PARENT_CENTER:
                setViewVisible(true, centerTextView);
                break;
            // Shows the same two views as the next case; the two differ only in that the next one
            // also makes rightImage INVISIBLE.
            case LINEVIEW_LEFT_CENTER_RIGHT_TEXT_IMAGE_CENTER:
                setViewVisible(true, centerTextLeft, rightTextView);
                break;
            case LINEVIEW_LEFT_CENTER_RIGHT_TEXT_CENTER:
                setViewVisible(true, centerTextLeft, rightTextView);
                // INVISIBLE rather than the GONE used elsewhere: the image stops drawing but keeps
                // the space it takes in layout.
                rightImage.setVisibility(View.INVISIBLE);
                break;
            case LINEVIEW_CENTER_LAYOUT_IMAGE_CENTER:
                setViewVisible(true, centerTextLeft, centerImageLayout);
                setViewVisible(false, rightImage);
                break;
            case LINEVIEW_CENTER_LEFT_RIGHT_TEXTVIEW_CENTER:
                setViewVisible(true, centerTextLeft, centerTextRight);
                setViewVisible(false, rightImage);
                break;
            case LINEVIEW_LEFT_CENTERLAYOUT_RIGHT_RIGHT_CENTER:
                setViewVisible(true, centerLinearLayout, rightTextView);
                break;
            case LINEVIEW_CENTER_OLDNEW_PRICETEXT_CENTER:
                setViewVisible(true, centerLinearPriceLayout);
                setViewVisible(false, rightImage);
                break;
            case LINEVIEW_CENTER_PAY_TYPE_CENTER:
                setViewVisible(true, centerLinearPayTypeLayout);
                setViewVisible(false, rightImage);
                break;
            case LINEVIEW_CENTER_IMAGEVIEW_TEXTVIEW_CENTER:
                setViewVisible(true, centerLinearAppointMentLayout);
                break;
            case LINEVIEW_LEFTTEXT_RIGHTSLIDE_CENTER:
                setViewVisible(true, rightSlideSwitch);
                setViewVisible(false, rightImage);
                break;
            case LINEVIEW_CENTER_EDIT_CENTER:
                setViewVisible(true, leftText, centerEditText);
                setViewVisible(false, rightImage);
                break;
            case LINEVIEW_LEFTEDIT_RIGHTBTN_CENTER:
                // Hides leftText and rightImage by name as well as mRelatieveLayout, so they end
                // up GONE wherever they sit in the layout tree.
                setViewVisible(true, mGetVerifyLayout);
                setViewVisible(false, mRelatieveLayout, leftText, rightImage);
                break;
            // The four LINEVIEW_LEFTIMAGE_RIGHTTEXT_CENTER variants all show mFunctionItemLayout
            // and hide mRelatieveLayout. This base case also hides the badge. Variant 1 shows
            // mFunctionRightTextView and mFunctionRightImage and leaves the badge as it was.
            // Variant 2 shows mFunctionRightImage and hides the badge. Variant 3 shows the badge.
            case LINEVIEW_LEFTIMAGE_RIGHTTEXT_CENTER:
                setViewVisible(false, mFunctionBadeView);
                setViewVisible(true, mFunctionItemLayout);
                setViewVisible(false, mRelatieveLayout);
                break;
            case LINEVIEW_LEFTIMAGE_RIGHTTEXT_CENTER1:
                setViewVisible(true, mFunctionItemLayout, mFunctionRightTextView, mFunctionRightImage);
                setViewVisible(false, mRelatieveLayout);
                break;
            case LINEVIEW_LEFTIMAGE_RIGHTTEXT_CENTER2:
                setViewVisible(true, mFunctionItemLayout, mFunctionRightImage);
                setViewVisible(false, mRelatieveLayout);
                setViewVisible(false, mFunctionBadeView);
                break;
            case LINEVIEW_LEFTIMAGE_RIGHTTEXT_CENTER3:
                setViewVisible(true, mFunctionItemLayout, mFunctionBadeView);
                setViewVisible(false, mRelatieveLayout);
                break;
            case LINEVIEW_LEFT_TEXT_CENTER:
                // Changes only rightImage, to INVISIBLE, so the row keeps its space on the right
                // and every other view stays as it was.
                rightImage.setVisibility(View.INVISIBLE);
                break;
            case LINEVIEW_LEFTINPUTEDIT_RIGHTBTN_CENTER:
                setViewVisible(true, mInputLaout);
                setViewVisible(false, mRelatieveLayout);
                break;
            case LINEVIEW_CENTERNAMEIMAGE_CENTER:
                setViewVisible(true, mInfoLayout);
                setViewVisible(false, mRelatieveLayout);
                break;
            // Both detail styles show mInfoDetailLayout but reveal just one left child each, the
            // image here and the text in the next case; the other left child keeps whatever
            // visibility it had.
            case LINEVIEW_DETAIL_LEFTIMAGE_RIGHTTEXT_CENTER:
                setViewVisible(true, mInfoDetailLayout, mInfoDetailLeftImage);
                setViewVisible(false, mRelatieveLayout);
                break;
            case LINEVIEW_DETAIL_LEFTTEXT_RIGHTTEXT_CENTER:
                setViewVisible(true, mInfoDetailLayout, mInfoDetailLeftText);
                setViewVisible(false, mRelatieveLayout);
                break;
            case LINEVIEW_LEFTTEXT_RIHGTTEXTIMAGE_CENTER:
                setViewVisible(true, mTitleLayout);
                setViewVisible(false, rightImage);
                break;
            // This case and the next only turn one icon on; unlike
            // LINEVIEW_LEFTTEXT_RIHGTTEXTIMAGE_CENTER they leave rightImage as it was, so both can
            // show at once.
            case LINEVIEW_LEFTTITLE_RIGHTICON_RIGHTIMAGE_CENTER:
                setViewVisible(true, mRightIcon);
                break;
            case LINEVIEW_LEFTTITLE_RIGHTICON_SEXIMAGE_CENTER:
                setViewVisible(true, mRightSexIcon);
                break;
            case LINEVIEW_FUNTITLE_SILDESWITCH_INTRO_CENTER:
                setViewVisible(true, mFunTitleSideIntro);
                setViewVisible(false, mRelatieveLayout);
                break;
            default:
                break;
        }


    }

    /**
     * Sets each given view to VISIBLE when isShow is true and to GONE otherwise, never INVISIBLE.
     * An empty argument list does nothing. A null entry, which is what a field holds if init found
     * no view for its id, throws NullPointerException.
     */
    private void setViewVisible(boolean isShow, View... views) {
        for (int x = 0; x < views.length; x++) {
            views[x].setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置固定
     *
     * @param leftStr
     * @param centerStr
     */
    public void fullData(String leftStr, String centerStr) {
        // Sets text only and changes no visibility, so the center text appears only if a style
        // such as LINEVIEW_TEXTVIEW_CENTER has made centerTextLeft visible.
        leftText.setText(leftStr);
        centerTextLeft.setText(centerStr);
    }

    /**
     * These getters return the same instances as the public fields, so a change made through
     * either one is seen through both.
     */
    public TextView getLeftText() {
        return leftText;
    }

    public TextView getCenterTextLeft() {
        return centerTextLeft;
    }

    public TextView getCenterTextRight() {
        return centerTextRight;
    }

    public LinearLayout getBottomLinear() {
        return bottomImage;
    }
}
