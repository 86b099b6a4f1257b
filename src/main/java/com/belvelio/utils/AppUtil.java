/*
 * Static helpers for screens: input filters for text fields, splitting comma-joined image lists,
 * converting comment and image models into display lists, distance text, tab indicator spacing,
 * and logging out. Logging out tears down several app-wide singletons and preference stores in one
 * call. The methods share no state with each other.
 */
package com.belvelio.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.belvelio.baselibrary.util.CommonUtil;
import com.belvelio.global.api.ConstantAPI;
import com.belvelio.global.helper.DataHelper;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.global.util.GlobalUtil;
import com.belvelio.global.util.LocalSharePreferenceName;
import com.belvelio.global.util.SpUtils;
import com.belvelio.messagemodule.RabbitMQManager;
import com.belvelio.module.mine.comment.Comment;
import com.belvelio.module.show.model.PublishImageShow;
import com.belvelio.module.show.model.WorkDetail;
import com.belvelio.util.ChatHelper;
import com.yanxing.networklibrary.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtil {

    /**
     * 屏蔽表情
     */
    public static void expressionFilter(final Context context, TextView editText, int maxLength, final String message) {
        // Any inserted text that contains even one character outside the pattern's allowed set is
        // rejected whole, and the given message is toasted.
        InputFilter emoji = new InputFilter() {
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_，。！*,.!*\"“”《》（）()？@%?@%=+-~]");


            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher m = pattern.matcher(source);
                if (m.find()) {
                    ToastUtil.showToast(context, message);
                    return "";
                }
                return null;
            }
        };

        // Replaces every filter already on the view; the length cap runs after the character
        // check.
        editText.setFilters(new InputFilter[]{emoji, new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * 获取图片
     */
    public static List<String> getImages(String images) {
        List<String> imageList = new ArrayList<>();
        if (TextUtils.isEmpty(images)) {
            return imageList;
        }
        // String.split drops trailing empty pieces, so "a,b," gives two entries, while "a,,b"
        // keeps an empty middle entry.
        String[] split = images.split(",");
        for (String ima : split) {
            // Each path is wrapped in '#' on both sides, for example "a.jpg,b.jpg" gives "#a.jpg#"
            // and "#b.jpg#".
            imageList.add("#" + ima + "#");
        }
        return imageList;
    }

    /**
     * A distance in metres as text: "850m" below a kilometre, else "1.2km".
     */
    public static String formatDistance(double distance) {
        // The check runs before rounding, so 999.6 gives "1000m", while 1234 gives "1.2km";
        // Locale.ROOT keeps the decimal point a dot on every device locale.
        return distance < 1000 ? Math.round(distance) + "m" : String.format(java.util.Locale.ROOT, "%.1fkm", distance / 1000);
    }

    /**
     * Narrows a tab row's indicator: each tab gets the given left and right margins (dp), and the indicator
     * spans what is left.
     */
    public static void setIndicator(com.google.android.material.tabs.TabLayout tabs, int leftDip, int rightDip) {
        // The tab strip is taken as the TabLayout's first child; without a ViewGroup there the
        // call does nothing.
        if (tabs.getChildCount() == 0 || !(tabs.getChildAt(0) instanceof android.view.ViewGroup)) return;
        android.view.ViewGroup strip = (android.view.ViewGroup) tabs.getChildAt(0);
        float density = tabs.getResources().getDisplayMetrics().density;
        for (int i = 0; i < strip.getChildCount(); i++) {
            android.view.View tab = strip.getChildAt(i);
            // Width 0 with weight 1 makes every tab take an equal share of the row before margins
            // are subtracted.
            android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(0, android.widget.LinearLayout.LayoutParams.MATCH_PARENT, 1);
            // Margins are converted from dp to pixels and truncated, for example 10 dp at density
            // 3 gives 30 px.
            params.leftMargin = (int) (leftDip * density);
            params.rightMargin = (int) (rightDip * density);
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }

    /**
     * 获取图片
     */
    public static List<String> getImages2(String images) {
        List<String> imageList = new ArrayList<>();
        if (TextUtils.isEmpty(images)) {
            return imageList;
        }
        String[] split = images.split(",");
        // Same split as getImages but keeps the raw pieces without the '#' wrapping.
        imageList.addAll(Arrays.asList(split));
        return imageList;
    }

    /**
     * 格式转化（评论）
     */
    public static List<Comment.BookCommentListBean> format(List<WorkDetail.DataBean.CommentResultMapBean.CommentResultInfoBean> commentResultInfo) {
        // Empty or null input returns null rather than an empty list, so callers must check for
        // null.
        if (CommonUtil.isEmpty(commentResultInfo)) {
            return null;
        }
        List<Comment.BookCommentListBean> commentList = new ArrayList<>();
        for (WorkDetail.DataBean.CommentResultMapBean.CommentResultInfoBean data : commentResultInfo) {
            Comment.BookCommentListBean bean = new Comment.BookCommentListBean();
            bean.setUserName(data.getUSERNICKNAME());
            bean.setUserIcon(data.getUSERICON());
            bean.setCommentContent(data.getCONTENT());
            bean.setCommentDate(data.getCOMMENTTIME());
            commentList.add(bean);
        }
        return commentList;
    }

    /**
     * Returns null for a null or empty input; entries whose path is empty are skipped, so the
     * result can be shorter than the input.
     */
    public static ArrayList<String> formatImageInvalid(List<PublishImageShow> publishImageShow) {
        if (CommonUtil.isEmpty(publishImageShow)) {
            return null;
        }
        ArrayList<String> imgList = new ArrayList<>();
        for (PublishImageShow show : publishImageShow) {
            if (!TextUtils.isEmpty(show.getPath())) {
                imgList.add(show.getPath());
            }
        }

        return imgList;
    }

    public static void filterExpression(EditText mEditText, final int limitLength) {
        // Matches characters from the two surrogate-pair emoji blocks and the U+2600–U+27FF symbol
        // range.
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]");
        // This call replaces any filters already set on the field with this single combined
        // filter.
        mEditText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    return "";
                }
                // Room left after the replaced span is removed; for example a limit of 10, 8
                // existing characters and no selection leave 2.
                int keep = limitLength - (dest.length() - (dend - dstart));
                if (keep <= 0) {
                    return "";
                } else if (keep >= end - start) {
                    return null; // keep original
                } else {
                    // keep becomes an end index in source; when 5 characters are typed with 2
                    // free, only the first 2 are inserted.
                    keep += start;
                    // Backs off one character so a surrogate pair is never split; if that leaves
                    // nothing, the insertion is rejected.
                    if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                        --keep;
                        if (keep == start) {
                            return "";
                        }
                    }
                    return source.subSequence(start, keep);
                }
            }

        }});
    }

    public static void exitLoginState() {
        // Clears both preference helpers before deleting the user-info preferences file on disk.
        new SpUtils(DataHelper.context).clearSP();
        new UserSp(DataHelper.context).clearUserSp();
        File file = new File(DataHelper.context.getApplicationInfo().dataDir + "/shared_prefs/" + LocalSharePreferenceName.LOCAL_USER_INFO_SHARED_PREFERENCE + ".xml");
        GlobalUtil.INSTANCE.deleteFilesByDirectory(file);
        ChatHelper.INSTANCE.setAddressBookData(null);
        Map<String, String> header = new HashMap<>();
        // Resets the shared request headers to only the platform entry, dropping any per-user
        // headers.
        header.put(ConstantAPI.PLAT_FORM, "xtsf");
        RetrofitManageHelp.setHeader(header);
        // Login state is cleared and the message connection closed last, after local data is gone.
        DataHelper.INSTANCE.setLogin(null);
        RabbitMQManager.INSTANCE.closeConnect();
    }

    public static String getSuggetionType(int type) {
        String retType = "";
        // 0 maps to the complaint label, 1 to the suggestion label, and any other value to the
        // unknown label.
        switch (type) {
            case 0:
                retType = "类型：投诉";
                break;
            case 1:
                retType = "类型：建议";
                break;
            default:
                retType = "类型：未知";
                break;
        }
        return retType;
    }
}
