/*
 * Builds and shows modal dialogs from a given Context: a read-only prompt, plain and styled list
 * pickers, a quantity adjuster, multi- and single-select lists, and a QR code viewer. Most methods
 * build a fresh dialog, wire its buttons or rows, and hand the user's choice to the caller's
 * listener, dismissing first where they dismiss by hand. Nothing is kept between calls; each
 * dialog, adapter and listener lives only in the closures of its own call. The two select methods
 * read choices back by position, so the list given to the adapter must stay unchanged while the
 * dialog is open.
 */
package com.obtafen.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.obtafen.adapter.dialog.AlertSelectListAdapter;
import com.obtafen.bean.request.billing.CreateUploadWorkOrderAssitantAttr;
import com.obtafen.contanct.OnAlertBtnClickListener;
import com.obtafen.contanct.OnDialogClickListener;
import com.obtafen.contanct.alert.AlertSelectAssitantListener;
import com.obtafen.contanct.alert.AlertSelectProductlistener;
import com.obtafen.library.R;
import com.obtafen.library.attr.Product;
import com.obtafen.library.tools.ChoiceListAdapter;
import com.obtafen.library.weight.ChoiceLayout;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.weight.NumChangeButton;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class AlertUtil {


    /**
     * 显示信息的提示框
     *
     * @param clickViewId   点击的view的Id
     * @param title         标题
     * @param editHint      提示框编辑框的提示信息
     * @param listener      接口
     * @param dialogContent 点击确定时传回接口的对象
     */
    public static void showInfoDialog(final Context mContext, final int clickViewId, String title, String editHint, final OnAlertBtnClickListener listener, final Object dialogContent) {
        // The enter-order layout is reused as a read-only prompt: its edit box only shows editHint
        // and is disabled below, so what comes back is the caller's dialogContent, not user input.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_enter_order, null);
        final Dialog dialog = new AlertDialog.Builder(mContext).create();// 创建对话框
        dialog.show();// 显示对话框
        // The content view is set after show() because AlertDialog installs its own layout when
        // first shown and would replace a view set earlier.
        dialog.getWindow().setContentView(view);// 为对话框设置内容

        TextView titleText = (TextView) view.findViewById(R.id.enter_order_content_txt);
        final EditText contentText = (EditText) view.findViewById(R.id.enter_order_edit);
        Button cancelBtn = (Button) view.findViewById(R.id.enter_order_cancel_btn);
        Button enterBtn = (Button) view.findViewById(R.id.enter_order_enter_btn);

        titleText.setText(title);
        contentText.setHint(editHint);
        contentText.setEnabled(false);


        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; the listener is never called.
                dialog.dismiss();
            }
        });
        enterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the callback, then reports clickViewId with null in the middle
                // slot and the caller's dialogContent; a null listener just closes the dialog.
                dialog.dismiss();
                if (listener != null) {
                    listener.onAlertBtnClick(clickViewId, null, dialogContent);
                }

            }
        });
    }


    /**
     * 显示列表数据的提示框
     *
     * @param clickViewId 点击的view的id
     * @param title       提示框的标题
     * @param mContext
     * @param listData    列表数据
     * @param listener    接口
     */
    public static <T> void showListDialog(final Context mContext, final int clickViewId, String title, final List<T> listData, final OnAlertBtnClickListener listener) {
        // Rows come from AlertSelectListAdapter over listData; a tap dismisses the dialog and
        // hands that row's object back with clickViewId.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_list, null);
        // 创建对话框
        final Dialog dialog = new AlertDialog.Builder(mContext).create();
        // 显示对话框
        dialog.show();
        // 为对话框设置内容
        dialog.getWindow().setContentView(view);
        TextView textView = (TextView) view.findViewById(R.id.select_list_title_text);
        ListView listView = (ListView) view.findViewById(R.id.select_list_listview);
        textView.setText(title);
        listView.setAdapter(new AlertSelectListAdapter(listData, mContext));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // getItemAtPosition returns whatever the adapter's getItem gives for that row, so
                // the callback's third argument has the adapter's item type.
                Object tempStr = parent.getItemAtPosition(position);
                // Unlike showInfoDialog there is no null check here, so listener must be non-null.
                listener.onAlertBtnClick(clickViewId, null, tempStr);
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }


    /**
     * 弹出提示框
     *
     * @param mContext 上下文
     * @param title    弹出框的标题，如果为null默认为“提示”
     * @param message  弹出框的提示内容
     * @param listener 点击的接口
     */
    public static void showAlert(Context mContext, String title, String message, DialogInterface.OnClickListener listener) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        // A title for which StringUtil.isEmpty holds falls back to the default heading.
        builder.setTitle(StringUtil.isEmpty(title) ? "提示" : title);// 设置标题
        builder.setMessage(message);
        // A null listener means the negative button only dismisses; the positive button passes the
        // caller's listener, which receives DialogInterface.BUTTON_POSITIVE as which.
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", listener);
        builder.create().show();
    }


    /**
     * 弹出修改数量的提示框
     *
     * @param mContext
     * @param title             提示框标题
     * @param defaultNum        默认的数量
     * @param onDialogClickLisener 接口
     */
    public static void showChangeNumAlert(Context mContext, String title, int defaultNum, final OnDialogClickListener onDialogClickLisener) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setTitle(StringUtil.isEmpty(title) ? "提示" : title);// 设置标题
        // NumChangeButton is the dialog's whole content, centred, padded on all sides by the
        // view_margin_20 dimension and starting at defaultNum.
        final NumChangeButton numChangeButton = new NumChangeButton(mContext);
        numChangeButton.setGravity(Gravity.CENTER);
        int padding = PreferUtil.getDimension(R.dimen.view_margin_20);
        numChangeButton.setPadding(padding, padding, padding, padding);
        numChangeButton.setDefaultValue(defaultNum);
        builder.setView(numChangeButton);
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only confirm reports a value, whatever getFinalNum returns at that moment;
                // cancel closes without calling onDialogClickLisener.
                onDialogClickLisener.dialogClickLisener(numChangeButton.getFinalNum());
            }
        });
        builder.create().show();
    }

    /**
     * 弹出默认样式的选择列表的提示框
     *
     * @param mContext
     * @param listDatas
     * @param selectLisener
     */
    public static void showDefaultSelctAlert(Context mContext, String[] listDatas, DialogInterface.OnClickListener selectLisener) {
        androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        // setItems gives the standard tap list; the listener's which is the index into listDatas
        // and the dialog closes after the tap.
        alertDialog.setItems(listDatas, selectLisener);
        alertDialog.show();
    }


    /**
     * 显示选择产品的提示框
     *
     * @param mContext                     上下文
     * @param data                         数据集合
     * @param alertSelectProductlistener 接口
     */
    public static void showSelectProductListAlert(final Context mContext, final List<Product> data, final AlertSelectProductlistener alertSelectProductlistener) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        View mView = LayoutInflater.from(mContext).inflate(R.layout.alert_select_product_list, null);
        builder.setView(mView);
        final androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        // Shown only for an Activity that is not finishing; with any other Context the dialog is
        // built and wired but never appears.
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            alertDialog.show();
        }
        final ListView mListView = (ListView) mView.findViewById(R.id.alert_select_product_list_list_listview);
        Button enterBtn = (Button) mView.findViewById(R.id.alert_select_product_list_list_divide_enter_btn);
        // Multiple choice lets several rows stay checked at once; ChoiceListAdapter gets the row
        // layout, the data and the id of each row's checkable view.
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        ChoiceListAdapter<Product> mAdapter = new ChoiceListAdapter<Product>(mContext, R.layout.alert_select_product_list_list_item, data, R.id.alert_select_product_list_list_checked_item) {
            @Override
            protected void holdView(ChoiceLayout view) {
                // The ids held here are the ones bindData fetches with view.get.
                view.hold(R.id.alert_select_product_list_list_product_name);
                view.hold(R.id.alert_select_product_list_list_product_old_price);
                view.hold(R.id.alert_select_product_list_list_product_new_price);
            }

            @Override
            protected void bindData(ChoiceLayout view, int position, Product data) {
                TextView productName = (TextView) view.get(R.id.alert_select_product_list_list_product_name);
                TextView productOldPrice = (TextView) view.get(R.id.alert_select_product_list_list_product_old_price);
                TextView productNewPrice = (TextView) view.get(R.id.alert_select_product_list_list_product_new_price);
                productName.setText(data.getProductName());
                // getPrice fills the old-price view and getMprice the new-price view, both
                // formatted by StringUtil.getFormatMoney.
                productOldPrice.setText(StringUtil.getFormatMoney(data.getPrice()));
                productNewPrice.setText(StringUtil.getFormatMoney(data.getMprice()));
            }
        };
        mListView.setAdapter(mAdapter);

        enterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Product> mTempList = new ArrayList<Product>();
                // The array keeps every position whose checked state was ever set, including ones
                // later unchecked with false, so each value is tested before the row is taken.
                SparseBooleanArray sparseBooleanArray = mListView.getCheckedItemPositions();
                int size = sparseBooleanArray.size();
                if (size > 0) {
                    // Keys come in ascending order, so results keep list order: rows 4 and 1
                    // checked and row 2 checked then unchecked give keys 1, 2, 4 and the result
                    // data[1], data[4].
                    for (int x = 0; x < size; x++) {
                        int index = sparseBooleanArray.keyAt(x);
                        if (mListView.getCheckedItemPositions().get(index)) {
                            mTempList.add(data.get(index));
                        }
                    }
                }
                // Confirm always closes and calls the listener, with an empty list when nothing is
                // checked.
                alertDialog.dismiss();
                alertSelectProductlistener.selectedListener(mTempList);
            }
        });
    }


    /**
     * 显示选择助理的提示框
     *
     * @param mContext 上下文
     * @param data     数据集合
     * @param listener 接口
     */
    public static void showSelectAssitantListAttr(Context mContext, final List<CreateUploadWorkOrderAssitantAttr> data, final AlertSelectAssitantListener listener) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        View mView = LayoutInflater.from(mContext).inflate(R.layout.alert_select_assitant_list, null);
        builder.setView(mView);
        final androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        // Unlike the product picker, this dialog is shown without checking the Context.
        alertDialog.show();
        final ListView mListView = (ListView) mView.findViewById(R.id.alert_select_assitant_list_listview);
        Button enterBtn = (Button) mView.findViewById(R.id.alert_select_assitant_list_enter_btn);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        ChoiceListAdapter<CreateUploadWorkOrderAssitantAttr> mAdapter = new ChoiceListAdapter<CreateUploadWorkOrderAssitantAttr>(mContext, R.layout.alert_select_assitant_list_item, data, R.id.alert_select_assitant_list_item_checked_item) {
            @Override
            protected void holdView(ChoiceLayout view) {
                view.hold(R.id.alert_select_assitant_list_item_name);
            }

            @Override
            protected void bindData(ChoiceLayout view, int position, CreateUploadWorkOrderAssitantAttr data) {
                TextView productName = (TextView) view.get(R.id.alert_select_assitant_list_item_name);
                productName.setText(data.getStaffName());
            }
        };
        mListView.setAdapter(mAdapter);

        enterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getCheckedItemPosition returns ListView.INVALID_POSITION (-1) when no row is
                // checked, so confirm with no choice does nothing and the dialog stays open.
                if (mListView.getCheckedItemPosition() >= 0) {
                    // The checked position indexes data directly, which matches only while data is
                    // the same unchanged list the adapter holds.
                    CreateUploadWorkOrderAssitantAttr createUploadWorkOrderAssitantAttr = data.get(mListView.getCheckedItemPosition());
                    alertDialog.dismiss();
                    listener.selectedListener(createUploadWorkOrderAssitantAttr);
                }
            }
        });
    }

    /**
     * 显示二维码图片的对话框
     *
     * @param mContext
     * @param codeStr 要生成二维码的内容
     * @param tip 提示信息
     */
    public static void showImageAlertDialog(Context mContext, String codeStr, String tip) {
        // The layout is built in code: a square image area above a centred tip, in a plain Dialog
        // shown before the QR bitmap is generated.
        Dialog dialog = new Dialog(mContext);
        ImageView imageView = new ImageView(mContext);
        TextView tipTxt = new TextView(mContext);
        tipTxt.setTextColor(mContext.getResources().getColor(R.color.color_000000));
        // The 15 is a raw pixel bottom padding, not dp.
        tipTxt.setPadding(0, 0, 0, 15);
        tipTxt.setText(tip);
        tipTxt.setGravity(Gravity.CENTER);
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Two thirds of screen width in integer steps: 1080 / 3 = 360, times 2 = 720; dividing
        // first drops the remainder, so 1081 also gives 720.
        int width = ScreenUtils.getScreenWidth(mContext) / 3 * 2;
        imageView.setMinimumWidth(width);
        imageView.setMinimumHeight(width);
        linearLayout.addView(imageView);
        linearLayout.addView(tipTxt);
        linearLayout.setGravity(Gravity.CENTER);
        dialog.setContentView(linearLayout);
        dialog.show();

        Bitmap bmp = null;
        try {
            Code code = new Code();
            // Encodes codeStr with the Code helper and turns the result into a bitmap; either
            // checked exception is only logged.
            bmp = code.createBitmap(code.Create2DCode(codeStr));
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // If encoding failed bmp is still null, so the image view stays empty and the dialog shows
        // only the tip.
        imageView.setImageBitmap(bmp);
        ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
        if (bmp != null) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, baos1);
        }
    }

}
