/*
 * Binds each collection's name and description to one row of the collection list. A row view is
 * inflated only when the list has none to recycle, and its child views are cached in a holder
 * stored as the row's tag. The list given to the constructor is shared with ArrayAdapter and
 * refilled in place, so the row count and the rows drawn always come from the same data.
 */
package com.prirolin.mywishlist.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirolin.mywishlist.R;
import com.prirolin.mywishlist.models.CollectionModel;

import java.util.ArrayList;

/**
 * Collections list ArrayAdapter class.
 */
public class CollectionListAdapter extends ArrayAdapter<CollectionModel>
{
    /**
     * Collections (displayed)
     */
    protected ArrayList<CollectionModel> mCollections;

    /**
     * Activity context
     */
    protected Context mContext;

    /**
     * View holder object
     */
    private static class ViewHolder
    {
        TextView nameLabel;
        TextView descLabel;
        ImageView checkIcon;
    }

    /**
     * Class constructor.
     * @param context Activity context
     * @param collections Collections to display
     */
    public CollectionListAdapter(Context context, ArrayList<CollectionModel> collections)
    {
        // ArrayAdapter keeps this same list as its backing data, so the count it reports matches
        // the list that getView indexes and refill rewrites.
        super(context, R.layout.collection_list_item, collections);

        this.mContext = context;
        this.mCollections = collections;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;

        // No view to recycle, create one
        if (convertView == null)
        {
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.collection_list_item, null);

            holder = new ViewHolder();

            holder.nameLabel = (TextView) convertView.findViewById(R.id.labelTitle);
            holder.descLabel = (TextView) convertView.findViewById(R.id.labelDesc);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.itemCheck);

            // Storing the holder as the tag lets a recycled row skip the findViewById lookups in
            // the else branch.
            convertView.setTag(holder);
        }
        else
        {
            // Get holder object
            holder = (ViewHolder) convertView.getTag();
        }

        // The position is an index into the shared list, so it ranges from 0 to the list size
        // minus one.
        CollectionModel collection = this.mCollections.get(position);

        holder.nameLabel.setText(collection.getName());
        holder.descLabel.setText(collection.getDescription());

        return convertView;
    }

    /**
     * Change list content and notify data changes.
     * @param collections New collections array
     */
    public void refill(ArrayList<CollectionModel> collections)
    {
        // Clearing and refilling keeps the list reference shared with ArrayAdapter, so
        // notifyDataSetChanged redraws from the new content.
        this.mCollections.clear();
        this.mCollections.addAll(collections);

        notifyDataSetChanged();
    }
}
