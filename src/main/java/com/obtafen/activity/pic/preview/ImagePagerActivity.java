/*
 * Reads the image list and the start index from the launching intent and pages through the images,
 * one SimpleDraweeView per page. A position text is kept in step through the pager's page-change
 * listener. The adapter builds pages on demand and removes them again when the pager drops them.
 */
package com.obtafen.activity.pic.preview;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.R;
import com.obtafen.library.attr.work.WorkInfoImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image browser of the older screens: pages through the images of the extra
 * "image_urls" (a list of WorkInfoImage, shown by their url), starting at "image_index", with
 * "n/total" below; a tap on an image closes it.
 */
public class ImagePagerActivity extends AppCompatActivity {

    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";

    private List<WorkInfoImage> mImages;
    private TextView mIndicator;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_pager_layout);
        // The extra must hold a serializable List of WorkInfoImage. A missing extra becomes an
        // empty list, so the adapter and the indicator can still count it.
        mImages = (List<WorkInfoImage>) getIntent().getSerializableExtra(EXTRA_IMAGE_URLS);
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
        int index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        mIndicator = (TextView) findViewById(R.id.image_pager_indicator);
        ViewPager pager = (ViewPager) findViewById(R.id.image_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so comparing identity
                // is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                SimpleDraweeView image = new SimpleDraweeView(container.getContext());
                String url = mImages.get(position).getUrl();
                // A null url leaves the page blank, but the page can still be tapped to close.
                if (url != null) {
                    image.setImageURI(url);
                }
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // An index outside the list is ignored, and the pager stays on page 0.
        if (index >= 0 && index < mImages.size()) {
            pager.setCurrentItem(index);
        }
        // The text is set directly so the start page has it even without a page-change callback.
        // For example, 3 images opened at index 1 show "2/3".
        showIndicator(pager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // Positions are shown 1-based over the total, and an empty list shows no text.
        mIndicator.setText(mImages.isEmpty() ? "" : (position + 1) + "/" + mImages.size());
    }
}
