/*
 * Binds collection items to grid cells, each showing the item's picture and a check mark. getView
 * reuses recycled cells through a ViewHolder kept in the cell's tag and hands the stored path to
 * the shared ImageLoader. It shows the mark only when the GridView has that position checked, so a
 * selection mode run by the grid appears here. refill swaps the items in place and asks the grid
 * to redraw.
 */
package com.prirolin.mywishlist.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.prirolin.mywishlist.R;
import com.prirolin.mywishlist.models.CollectionItemModel;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Collection items grid ArrayAdapter class.
 */
public class CollectionGridAdapter extends ArrayAdapter<CollectionItemModel>
{
    /**
     * Collection items (displayed)
     */
    protected ArrayList<CollectionItemModel> mCollectionItems;

    /**
     * Activity context
     */
    protected Context mContext;

    /**
     * ImageLoader class instance
     */
    protected ImageLoader mImageLoader;

    /**
     * View holder object
     */
    private static class ViewHolder
    {
        ImageView itemImage;
        ImageView checkIcon;
    }

    /**
     * Class constructor.
     * @param context Activity context
     * @param collectionItems Collection items to display
     */
    public CollectionGridAdapter(Context context, ArrayList<CollectionItemModel> collectionItems)
    {
        // The same list goes to ArrayAdapter, so its count and getItem follow the list that refill
        // changes.
        super(context, R.layout.collection_grid_item, collectionItems);

        this.mContext = context;
        this.mCollectionItems = collectionItems;
        // This is the loader's single shared instance; ApplicationTest checks that it is
        // initialised once the app has started.
        this.mImageLoader = ImageLoader.getInstance();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;

        // No view to recycle, create one
        if (convertView == null)
        {
            // Inflated without a parent; the grid attaches the returned view itself.
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.collection_grid_item, null);

            holder = new ViewHolder();

            holder.itemImage = (ImageView) convertView.findViewById(R.id.itemImage);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.itemCheck);

            // The holder is kept in the tag so that a recycled cell skips the findViewById
            // lookups.
            convertView.setTag(holder);
        }
        else
        {
            // Get holder object
            holder = (ViewHolder) convertView.getTag();
        }

        // The item is read from the held list by position. The GridView cast below ties this
        // adapter to a GridView parent, and any other parent throws ClassCastException.
        CollectionItemModel collectionItem = this.mCollectionItems.get(position);

        // The stored path is a URI with its scheme (file: or content:), which the loader reads.
        this.mImageLoader.displayImage(collectionItem.getFilePath(), holder.itemImage);

        // Views are recycled, so the check mark follows the grid's checked state of this position.
        if (((GridView) parent).isItemChecked(position))
            holder.checkIcon.setVisibility(View.VISIBLE);
        else
            holder.checkIcon.setVisibility(View.INVISIBLE);

        return convertView;
    }

    /**
     * Change grid content and notify data changes.
     * @param collectionItems New collection items array
     */
    public void refill(ArrayList<CollectionItemModel> collectionItems)
    {
        // Refilled in place, as in CollectionListAdapter.refill.
        this.mCollectionItems.clear();
        this.mCollectionItems.addAll(collectionItems);

        notifyDataSetChanged();
    }
}
