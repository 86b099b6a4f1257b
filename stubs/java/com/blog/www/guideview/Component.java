/*
 * Stand-in for guideview's com.blog.www.guideview.Component (com.binioter:guideview, not served
 * by any registry here), written for this app with only the members its components implement.
 * A component is a view shown next to the highlighted target of a Guide.
 * Anchor (side of the target): 1 left, 2 above, 3 right, 4 below, 5 over the target.
 * Fit position (alignment along that side): 16 centred, 32 start, 48 end.
 */
package com.blog.www.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
