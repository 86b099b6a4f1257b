/*
 * Stand-in for co.lujun.androidtagview.TagView (AndroidTagView, not served by any registry here),
 * written for this app: one tag of a TagContainerLayout, a rounded text chip, and the listener for
 * taps on tags.
 */
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class TagView extends TextView {

    /** Told about taps on the tags of a TagContainerLayout. */
    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }

    TagView(Context context, String text) {
        super(context);
        setText(text);
        setSingleLine(true);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(0xFF666666);
        float d = context.getResources().getDisplayMetrics().density;
        setPadding((int) (10 * d), (int) (4 * d), (int) (10 * d), (int) (4 * d));
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(14 * d);
        bg.setColor(0xFFF2F2F2);
        bg.setStroke(Math.max(1, (int) d), 0xFFDDDDDD);
        setBackground(bg);
    }
}
