/*
 * Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (data binding adapters, not
 * served by any registry here), written for this app with only the member its generated binding
 * calls: setText(TextView, CharSequence).
 */
package androidx.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {

    /** Sets the text unless the view already shows the same characters (keeps cursor and spans). */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (sameText(old, text)) {
            return;
        }
        view.setText(text);
    }

    private static boolean sameText(CharSequence a, CharSequence b) {
        boolean aEmpty = a == null || a.length() == 0;
        boolean bEmpty = b == null || b.length() == 0;
        if (aEmpty || bEmpty) {
            return aEmpty && bEmpty;
        }
        return a.toString().equals(b.toString());
    }
}
