/*
 * Shows a full-screen, swipeable gallery of image URLs. They arrive in the launching intent as a
 * serialized ArrayList under "imgList", and the gallery opens at the page given by "index". For
 * two or more images the adapter reports a huge page count and maps each page back with position
 * modulo list size, so pages repeat the images in a cycle. Tapping an image's layout closes the
 * screen through onBackPressed.
 */
package com.belvelio.global.module;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.belvelio.global.R;
import com.belvelio.global.util.ScreenUtils;

import java.util.ArrayList;

public class ImageDetailActivity extends AppCompatActivity {
    private ViewPager viewPager;
    ArrayList<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenUtils.fullScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail);
        viewPager=findViewById(R.id.viewpager);
        list= (ArrayList<String>) getIntent().getSerializableExtra("imgList");
        int index=getIntent().getIntExtra("index",0);
        viewPager.setAdapter(pagerAdapter);
        // Index 0 is skipped because the pager already starts there, and an index outside the list
        // is ignored.
        if (list != null && list.size() > 0 && index < list.size() && index > 0) {
            viewPager.setCurrentItem(index);
        }
    }

    PagerAdapter pagerAdapter=new PagerAdapter() {
        int count=0;
        @Override
        public int getCount() {
            if (list.size()==0) {
                count=0;
            } else {
                // more than one image: effectively endless paging
                if (list.size()==1) {
                    count=1;
                } else {
                    // With 3 images, page 7 shows image 7 % 3 = 1, so the count acts as a
                    // near-endless strip. The pager starts at page index, though, so there are no
                    // pages before page 0 to swipe back to.
                    count=Integer.MAX_VALUE;
                }
            }
            return count;
        }

        @Override
        public Object instantiateItem( ViewGroup container, final int position) {
            // Inflated with a null parent and attached by hand below. destroyItem removes this
            // same view, and isViewFromObject matches it because the view itself is the returned
            // key object.
            View view = getLayoutInflater().inflate(R.layout.item_image_detail, null);
            ImageView img=view.findViewById(R.id.img);
            view.findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            Glide.with(ImageDetailActivity.this).load(list.get(position % list.size())).into(img);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view==object;
        }
    };
}
