/*
 * Stand-in for co.lujun.androidtagview.TagContainerLayout (AndroidTagView, not served by any
 * registry here), written for this app with only the members it calls.
 * A ViewGroup that lays its tags (TagView chips) out in rows, wrapping to a new row when one is
 * full, and reports taps and long presses on them.
 */
package co.lujun.androidtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays tags out left to right in rows, wrapping when the next tag would pass the right padding,
 * and reports taps and long presses with the tag's index and text; tag texts are kept in a list
 * parallel to the child views.
 */
public class TagContainerLayout extends ViewGroup {

    private final List<String> tags = new ArrayList<String>();
    private TagView.OnTagClickListener listener;
    private final int gap;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the library, which reads its spacing, colours and gravity from XML attributes,
        // this stub ignores attrs beyond the ViewGroup and uses a fixed 8dp gap both between tags
        // and between rows.
        gap = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    /** The texts of the tags shown, in order. */
    public List<String> getTags() {
        return new ArrayList<String>(tags);
    }

    /** Replaces the tags with {@code texts}. */
    public void setTags(List<String> texts) {
        removeAllTags();
        if (texts != null) {
            for (String t : texts) {
                addTag(t);
            }
        }
    }

    public void addTag(String text) {
        final TagView tag = new TagView(getContext(), text == null ? "" : text);
        tags.add(text == null ? "" : text);
        tag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = indexOfChild(tag);
                if (listener != null && position >= 0) {
                    listener.onTagClick(position, tags.get(position));
                }
            }
        });
        tag.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = indexOfChild(tag);
                if (listener != null && position >= 0) {
                    listener.onTagLongClick(position, tags.get(position));
                    return true;
                }
                return false;
            }
        });
        addView(tag);
    }

    public void removeAllTags() {
        tags.clear();
        removeAllViews();
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, maxWidth), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > maxWidth) {
                height += rowHeight + gap;
                x = 0;
                rowHeight = 0;
            }
            x += w + gap;
            widest = Math.max(widest, x - gap);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight;
        int wantW = widest + getPaddingLeft() + getPaddingRight();
        int wantH = height + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantW, widthMeasureSpec), resolveSize(wantH, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
