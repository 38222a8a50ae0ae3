/*
 * Supplies ViewPager pages that each show one collection item's image and, when it has one, its
 * description. instantiateItem inflates a page, resolves the item's file path into a URI the image
 * loader accepts, and starts an asynchronous load that puts the bitmap into the page's image view
 * when it arrives. The page view itself is the key object, so isViewFromObject compares by
 * identity and destroyItem removes that same view. refill swaps the list content in place, and
 * getItemPosition makes the pager rebuild the pages afterwards.
 */
package com.prirolin.mywishlist.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirolin.mywishlist.R;
import com.prirolin.mywishlist.models.CollectionItemModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

/**
 * Image swiper adapter class.
 */
public class ImageSwipeAdapter extends PagerAdapter
{
    /**
     * Toggles the action bar when an image is tapped
     */
    View.OnClickListener imageViewOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // One listener instance is shared by every page's image, so a tap on any page flips
            // the action bar relative to its current state.
            if(mActivity.getActionBar().isShowing())
                mActivity.getActionBar().hide();
            else
                mActivity.getActionBar().show();
        }
    };

    /**
     * Layout inflater (PagerAdapter)
     */
    protected LayoutInflater mInflater;

    /**
     * Activity reference
     */
    protected Activity mActivity;

    /**
     * Collection items (displayed)
     */
    protected ArrayList<CollectionItemModel> mCollectionItems;

    /**
     * ImageLoader class instance
     */
    protected ImageLoader mImageLoader;

    /**
     * Display image options (recycling, cache etc).
     */
    protected DisplayImageOptions mDisplayImageOptions;

    /**
     * View holder object
     */
    private static class ViewHolder
    {
        ImageView imageView;
        TextView textView;
    }

    /**
     * Class constructor.
     * @param activity Activity reference
     * @param objects Items
     */
    public ImageSwipeAdapter(Activity activity, ArrayList<CollectionItemModel> objects)
    {
        this.mActivity = activity;
        this.mCollectionItems = objects;
        // Both memory and disk caching are off, so each time a page is instantiated its image is
        // decoded again from its source.
        this.mDisplayImageOptions = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(false).build();
        // This is the library-wide singleton, and it must already be initialized with a
        // configuration before loadImage is called here.
        this.mImageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        // The count reads the shared list, so after refill it reflects the new items.
        return this.mCollectionItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {

        // Pages are the root views returned by instantiateItem.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ViewHolder holder;

        // The inflater is fetched from the activity on each call and kept in the field.
        this.mInflater = this.mActivity.getLayoutInflater();

        View layout = null; // TODO: recycler

        if(layout == null) {

            // attachToRoot is false because the view is added to the container at the end, and a
            // view that already has a parent cannot be added again.
            layout = mInflater.inflate(R.layout.image_swipe_layout, container, false);

            holder = new ViewHolder();
            holder.imageView = (ImageView) layout.findViewById(R.id.imgDisplay);
            holder.imageView.setOnClickListener(imageViewOnClickListener);

            holder.textView = (TextView) layout.findViewById(R.id.textDisplay);

            layout.setTag(holder);
        }
        else {

            // Get holder object
            holder = (ViewHolder) layout.getTag();
        }

        CollectionItemModel collectionItemModel = this.mCollectionItems.get(position);

        Uri uri = Uri.parse(collectionItemModel.getFilePath());
        String uriString = uri.toString();

        String uriStringFile = ImageDownloader.Scheme.FILE.wrap(uri.getPath());

        if(uri.getScheme().equals("file"))
            uriString = uriStringFile;

        // The loader uses this target size when decoding, so it returns a reduced bitmap instead
        // of a full-resolution one.
        ImageSize imageSize = new ImageSize(600, 600); // TODO: dynamic size

        // loadImage returns at once, and the bitmap reaches the page only in onLoadingComplete. On
        // failure or cancellation the image view keeps whatever the layout gave it.
        mImageLoader.loadImage(uriString, imageSize, mDisplayImageOptions, new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String s, View view) {

                // Nothing to do
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

                // Nothing to do
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                holder.imageView.setImageBitmap(bitmap);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

                // Nothing to do
            }
        });

        String description = collectionItemModel.getDescription();

        // An empty or null description leaves the text view with the visibility it was inflated
        // with.
        if(!TextUtils.isEmpty(description)) {

            holder.textView.setText(description);
            holder.textView.setVisibility(View.VISIBLE);
        }

        // The added view is also the returned key object, which isViewFromObject matches and
        // destroyItem removes.
        container.addView(layout);

        return layout;
    }

    /**
     * Change array content and notify data changes.
     * @param items New content
     */
    public void refill(ArrayList<CollectionItemModel> items) {

        // The list the constructor received is changed in place rather than replaced, so the
        // caller holding that list sees the new items too.
        this.mCollectionItems.clear();
        this.mCollectionItems.addAll(items);

        this.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {

        // Refill replaces the items, so every page shown is rebuilt from the new list.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The object is the page view that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
