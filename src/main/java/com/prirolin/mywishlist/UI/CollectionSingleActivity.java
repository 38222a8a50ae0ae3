/*
 * Shows the pictures of one collection in a grid and lets the user open, add, delete or edit them,
 * or delete the whole collection. The collection id, name and description arrive as intent extras.
 * getCollectionItems loads the items from DataSource, stores them in the static
 * DBObjects.COLLECTIONS_ITEMS for ImageSwipeActivity, binds them to the grid adapter, and runs
 * again on every resume. A delete mode, switched from the options menu, turns grid taps into
 * selections that collect items in mTrashCan until the user confirms or undoes. The menu item
 * fields are set in onCreateOptionsMenu, so the delete-mode methods depend on the menu having been
 * created first.
 */
package com.prirolin.mywishlist.UI;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.prirolin.mywishlist.R;
import com.prirolin.mywishlist.adapters.CollectionGridAdapter;
import com.prirolin.mywishlist.database.DBObjects;
import com.prirolin.mywishlist.database.DataSource;
import com.prirolin.mywishlist.models.CollectionItemModel;

import java.util.ArrayList;

public class CollectionSingleActivity extends Activity 
{
    protected String TAG = CollectionSingleActivity.class.getSimpleName();
    /**
     * Menu items are cached by position in onCreateOptionsMenu and are shown or hidden as delete
     * mode changes.
     */
    protected MenuItem mMenuItemEditCollection;
    protected MenuItem mMenuItemConfirmDeletion;
    protected MenuItem mMenuItemUndo;
    /**
     * When true, grid taps select pictures for deletion instead of opening the swipe view.
     */
    protected Boolean mGridViewDeleteMode = false;
    
    protected int mCollectionID;
    protected String mCollectionName;
    protected String mCollectionDesc;
    
    protected ArrayList<CollectionItemModel> mCollection;
    protected GridView mGridView;
    
    /**
     * Items here are removed from mCollection and from the database on confirmation; the list is
     * emptied whenever delete mode ends.
     */
    protected ArrayList<CollectionItemModel> mTrashCan; // array of objects to be deleted.

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_single);
        
        // get collection id passed to this activity.
        mCollectionID = getIntent().getExtras().getInt("collection_id");
        mCollectionName = (String) getIntent().getExtras().get("collection_name");
        mCollectionDesc = (String) getIntent().getExtras().get("collection_desc");
        
        mGridView = (GridView) findViewById(R.id.gridView);        
        // Multiple choice mode makes the grid keep a checked state per position, which the click
        // listener reads in delete mode.
        mGridView.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);
        mGridView.setOnItemClickListener(gridViewItemClickListener);
        
        mTrashCan = new ArrayList<CollectionItemModel>();
        setTitle(mCollectionName);
                        
        // load images into the gridview.
        getCollectionItems();
    }
    
    /**
     * Outside delete mode the tapped position goes to ImageSwipeActivity, which uses it as an
     * index into the shared item list, so grid order and that list must match.
     */
    AdapterView.OnItemClickListener gridViewItemClickListener = new AdapterView.OnItemClickListener() 
    {
       @Override
       public void onItemClick(AdapterView<?> parent, View view, int position, long id)
       {              
           if (!mGridViewDeleteMode) 
           {    
                Intent intent = new Intent(CollectionSingleActivity.this, ImageSwipeActivity.class );
                intent.putExtra("collection_id", mCollectionID);
                intent.putExtra("collection_name", mCollectionName);
                intent.putExtra("position", position);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);    
            } else 
            {
                // In multiple choice mode the grid toggles the tapped position's checked state
                // before this listener runs, so the count and isItemChecked already reflect this
                // tap; e.g. unchecking the only selected picture gives a count of 0 and hides the
                // confirm item.
                ImageView itemCheck = (ImageView) view.findViewById(R.id.itemCheck);
                CollectionItemModel item = mCollection.get(position);
                
                if (mGridView.getCheckedItemCount() > 0) 
                {
                    mMenuItemConfirmDeletion.setVisible(true);
                } else 
                {
                    mMenuItemConfirmDeletion.setVisible(false);
                }
                
                if (mGridView.isItemChecked(position)) 
                {
                    itemCheck.setVisibility(View.VISIBLE);
                    mTrashCan.add(item);
                } else 
                {
                    itemCheck.setVisibility(View.INVISIBLE);
                    // ArrayList.remove(Object) drops the first element equal to item, so an
                    // unchecked picture leaves the pending deletions.
                    mTrashCan.remove(item);
                }               
            }
       }
    };
    
    /**
     * Reloads the items for mCollectionID. Calls after the first, such as from onResume, refill
     * the existing adapter so that pictures added or edited in other activities appear.
     */
    private void getCollectionItems()
    {
        DataSource ds = new DataSource(this);
        
        mCollection = ds.getCollectionItems(mCollectionID);
        
        // Share the collection with the ImageSwipe activity
        DBObjects.COLLECTIONS_ITEMS = mCollection;            
        
        // Only the first load finds no adapter; later loads reuse it through refill.
        if (mGridView.getAdapter() == null) 
        {
            CollectionGridAdapter adapter = new CollectionGridAdapter(this, mCollection);
            mGridView.setAdapter(adapter);
        } else 
        {
            ( (CollectionGridAdapter) mGridView.getAdapter()).refill(mCollection);
        }
        
    }

    private void addNewImage() // view the next activity which has an option to add a new picture.
    {
        // AddMediaActivity receives only the collection id; the grid shows the new picture once
        // onResume reloads the items.
        Intent intent = new Intent(this, AddMediaActivity.class);
        intent.putExtra("collection_id", mCollectionID);
        startActivity(intent); 
    }
    
    private void editCollection() 
    {
        Intent intent = new Intent(this, EditCollectionActivity.class );
        // The id goes under the key "objectId", which is the key EditCollectionActivity reads; the
        // name and description prefill its inputs.
        intent.putExtra("objectId", mCollectionID);
        intent.putExtra("collection_name", mCollectionName);
        intent.putExtra("collection_desc", mCollectionDesc);
        startActivity(intent);
    }
    
    private void deleteCollection() // delete the current collection
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_delete_collection_title));
        builder.setMessage(getString(R.string.dialog_delete_collection_message));
        builder.setNegativeButton(android.R.string.no, null);
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() 
        {
            public void onClick(DialogInterface dialog, int which) 
            {
                // Every item is copied into mTrashCan and deleted first, so the collection row is
                // removed only after its pictures; an empty collection goes straight to deleting
                // the row.
                if (mCollection.size() > 0) 
                {
                    mTrashCan = new ArrayList<CollectionItemModel>(mCollection);
                            
                    deletePicturesForce();  // force delete all pictures in this collection prior to deleting the actual collection
                }
                
                DataSource ds = new DataSource(CollectionSingleActivity.this);
                ds.deleteCollection(mCollectionID);
                
                CollectionSingleActivity.this.finish();     // go back to master 
            }
        });
        
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    
    /**
     * Entering delete mode hides the edit item and shows undo; the confirm item appears only once
     * something is checked. Leaving it hides both, shows edit again and clears all selections and
     * the trash can.
     */
    private void setGridInDeleteMode(Boolean deleteMode) 
    {
        mGridViewDeleteMode = deleteMode;

        if (mGridViewDeleteMode) 
        {
            Toast.makeText(this, getString(R.string.message_selecte_picture_to_delete), Toast.LENGTH_LONG).show();
            
            mMenuItemEditCollection.setVisible(false);
            mMenuItemUndo.setVisible(true);
            
        } else 
        {
            mMenuItemEditCollection.setVisible(true);
            mMenuItemConfirmDeletion.setVisible(false);
            mMenuItemUndo.setVisible(false);
            
            resetGridSelectedItems();
        }
    }
    
    /**
     * Unchecks every position in the grid and then empties mTrashCan, so the next delete mode
     * starts with nothing selected.
     */
    private void resetGridSelectedItems()      // clear all selected items in the grid
    {
        int count = mGridView.getCount();
        for(int i = 0; i < count; i++)
        {
            mGridView.setItemChecked(i, false);         // unchecked the item in the gridview
            View child = mGridView.getChildAt(i);
            if (child != null)                          // only the visible items have a child view
            {
                ImageView itemCheck = (ImageView) child.findViewById(R.id.itemCheck);
                itemCheck.setVisibility(View.INVISIBLE);    // hide the check-mark in the grid view
            }
        }
 
        mTrashCan.clear();
    }
    
    /**
     * Asks for confirmation, then removes the trashed items from mCollection, deletes them through
     * DataSource and refills the adapter with what remains.
     */
    private void deletePictures() 
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_delete_collection_item_title));
        builder.setMessage(getString(R.string.dialog_delete_collection_item_message));
        builder.setNegativeButton(android.R.string.no, null);
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() 
        {
            public void onClick(DialogInterface dialog, int which) 
            {
                DataSource ds = new DataSource(getApplicationContext());
                
                // DELETE TRASHED PICTURES FROM DATABASE
                int count = mTrashCan.size();
                for (int i = 0; i < count; i ++)
                {
                    // Removal matches by equality; an item not found in mCollection is simply
                    // skipped.
                    mCollection.remove(mTrashCan.get(i));
                }
                
                // This must run before setGridInDeleteMode(false) below, because that call clears
                // mTrashCan.
                ds.deleteCollectionItems(mTrashCan);
                
                // refill the gridview
                (  (CollectionGridAdapter) mGridView.getAdapter()  ).refill(mCollection);

                // RESET VIEW
                setGridInDeleteMode(false);
                
                Toast.makeText(CollectionSingleActivity.this, 
                        getString(R.string.delete_collection_item_confirmation), 
                        Toast.LENGTH_LONG).show();                  
            }
        });
        
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    
    /**
     * Performs the same removal and database delete as deletePictures, but without a dialog,
     * adapter refill or mode reset; the caller fills mTrashCan first.
     */
    private void deletePicturesForce()  // force delete all pictures in the trashcan
    {
        DataSource ds = new DataSource(getApplicationContext());
        
        // DELETE TRASHED PICTURES FROM DATABASE
        int count = mTrashCan.size();
        for (int i = 0; i < count; i ++)
        {
            mCollection.remove(mTrashCan.get(i));
        }
                
        ds.deleteCollectionItems(mTrashCan);
    }
    
    @Override
    protected void onResume() {
        // This reload also runs right after onCreate on first start, and again after returning
        // from the add, edit and swipe activities.
        super.onResume();
        
        getCollectionItems();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
        getMenuInflater().inflate(R.menu.collection_single, menu);
        
        // The indices follow the item order in the collection_single menu resource, and index 1 is
        // not kept; reordering that resource would point these fields at other items.
        mMenuItemEditCollection = menu.getItem(0);
        mMenuItemConfirmDeletion = menu.getItem(2);
        mMenuItemUndo = menu.getItem(3);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
        int id = item.getItemId();

        switch (id)
        {
            case R.id.action_new:
               addNewImage();
               break;
               
            case R.id.action_edit:
                editCollection();
                break;
                
            case R.id.action_confirm_deletion:
                deletePictures();
                break;
                
            case R.id.action_undo:
                setGridInDeleteMode(false);
                break;
                
            case R.id.action_delete:
                deleteCollection();
                break;
                
            case R.id.action_delete_pictures:
                setGridInDeleteMode(true);
                break;
        }

        // Each handled action still falls through to the superclass call, whose result is
        // returned.
        return super.onOptionsItemSelected(item);
    }
}
