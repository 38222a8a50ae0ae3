/*
 * Shows a collection's pictures in a ViewPager, starting at the position tapped in the grid. The
 * item list is not loaded here; it is read from DBObjects.COLLECTIONS_ITEMS, which
 * CollectionSingleActivity fills before starting this activity, so pager indices match grid
 * indices. The edit action sends the current page's item id to EditImageActivity.
 */
package com.prirolin.mywishlist.UI;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.prirolin.mywishlist.R;
import com.prirolin.mywishlist.adapters.ImageSwipeAdapter;
import com.prirolin.mywishlist.database.DBObjects;
import com.prirolin.mywishlist.models.CollectionItemModel;

import java.util.ArrayList;

public class ImageSwipeActivity extends Activity 
{   
    protected String TAG = ImageSwipeActivity.class.getSimpleName();
    
    protected ArrayList<CollectionItemModel> mCollection;
    protected int mCollectionID;
    protected String mCollectionName;
    protected int mPagerPosition;
    protected ViewPager mViewPager;
        
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_swipe);
  
        // get collection id passed to this activity.
        mCollectionID = getIntent().getExtras().getInt("collection_id");
        mCollectionName = (String) getIntent().getExtras().get("collection_name");
        // The reference is read once here; a later reload in CollectionSingleActivity replaces the
        // static field but not this field.
        mCollection = DBObjects.COLLECTIONS_ITEMS;
        // Without a position extra the pager opens on the first picture.
        mPagerPosition = getIntent().getIntExtra("position", 0);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        
        setTitle(mCollectionName);
        
        if (mViewPager.getAdapter() == null) 
        {
            ImageSwipeAdapter adapter = new ImageSwipeAdapter(this, mCollection);
            mViewPager.setAdapter( adapter );
        } else {
            ( (ImageSwipeAdapter) mViewPager.getAdapter()).refill(mCollection);
        }
        
        mViewPager.setCurrentItem(mPagerPosition);
    }
    
    private void editImage(int imageID)
    {
        Intent intent = new Intent(this, EditImageActivity.class );
        intent.putExtra("objectId", imageID);
        startActivity(intent);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
        getMenuInflater().inflate(R.menu.menu_image_swipe, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
        int id = item.getItemId();
        
        switch (id)
        {
            case R.id.action_edit:
                // The current page index selects the item in mCollection, and that item's database
                // id becomes the "objectId" extra.
                editImage(mCollection.get(mViewPager.getCurrentItem()).getId());
                break;
        }

        // The settings item is consumed without any action.
        if (id == R.id.action_settings) 
        {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
