/*
 * Picks a star-rating drawable for an ImageView from a numeric score. setStar handles whole stars,
 * and setStarWithHalf adds half-star images for fractional scores between whole numbers.
 */
package com.belvelio.global.util

import android.widget.ImageView

import com.belvelio.global.R

class StarUtil {
    companion object {
        fun setStar(view: ImageView?, star: Int) {
            // A null view returns without change.
            if (view == null) {
                return
            }
            // Scores 1 to 5 select the matching image; 0, negatives and anything above 5 show the
            // empty image.
            if (star == 1) {
                view.setImageDrawable(view.context.resources.getDrawable(R.mipmap.resource_star1))
            } else if (star == 2) {
                view.setImageDrawable(view.context.resources.getDrawable(R.mipmap.resource_star2))
            } else if (star == 3) {
                view.setImageDrawable(view.context.resources.getDrawable(R.mipmap.resource_star3))
            } else if (star == 4) {
                view.setImageDrawable(view.context.resources.getDrawable(R.mipmap.resource_star4))
            } else if (star == 5) {
                view.setImageDrawable(view.context.resources.getDrawable(R.mipmap.resource_star5))
            } else {
                view.setImageDrawable(view.context.resources.getDrawable(R.mipmap.resource_star0))
            }
        }

        /**
         * @param star 带半星
         */
        fun setStarWithHalf(imageView: ImageView,star:Double){
            // Exact whole values are checked first, so 2.0 gets the two-star image even though it
            // also falls in the 1 to 2 and 2 to 3 ranges below.
            if (star == 0.0) {
                imageView.setImageDrawable(imageView.context.resources.getDrawable(R.mipmap.star5_0))
            } else if (star == 1.0) {
                imageView.setImageDrawable(imageView.context.resources.getDrawable(R.mipmap.star5_1))
            } else if (star == 2.0) {
                imageView.setImageDrawable(imageView.context.resources.getDrawable(R.mipmap.star5_2))
            } else if (star == 3.0) {
                imageView.setImageDrawable(imageView.context.resources.getDrawable(R.mipmap.star5_3))
            } else if (star == 4.0) {
                imageView.setImageDrawable(imageView.context.resources.getDrawable(R.mipmap.star5_4))
            } else if (star == 5.0) {
                imageView.setImageDrawable(imageView.context.resources.getDrawable(R.mipmap.star5_5))
            } else if (star >= 0 && star <= 1) {
                imageView.setImageDrawable(imageView.context.resources.getDrawable(R.mipmap.star_5_0_5))
            } else if (star >= 1 && star <= 2) {
                imageView.setImageDrawable(imageView.context.resources.getDrawable(R.mipmap.star5_1_5))
            } else if (star >= 2 && star <= 3) {
                imageView.setImageDrawable(imageView.context.resources.getDrawable(R.mipmap.star5_2_5))
            } else if (star >= 3 && star <= 4) {
                imageView.setImageDrawable(imageView.context.resources.getDrawable(R.mipmap.star5_3_5))
            } else if (star >= 4 && star <= 5) {
                imageView.setImageDrawable(imageView.context.resources.getDrawable(R.mipmap.star5_4_5))
            }
        }
    }
}
