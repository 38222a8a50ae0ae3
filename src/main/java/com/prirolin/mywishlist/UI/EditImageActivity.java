/*
 * Edits one picture's description and can move it to another collection. The picture id arrives as
 * "objectId". getCollectionItem loads the item, fills the description field and calls
 * getCollections, which fills a spinner with the name of each collection returned for -1 and
 * preselects the item's current collection. On save, the spinner position picks the collection
 * whose id is written into the item; DataSource then updates the item and the activity closes.
 */
package com.prirolin.mywishlist.UI;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.prirolin.mywishlist.R;
import com.prirolin.mywishlist.database.DataSource;
import com.prirolin.mywishlist.models.CollectionItemModel;
import com.prirolin.mywishlist.models.CollectionModel;

import java.util.ArrayList;

public class EditImageActivity extends Activity 
{    
    protected String TAG = EditImageActivity.class.getSimpleName();
    
    protected int mImageID;
    protected int mCollectionID;
    protected String mDescription;
    protected ArrayList<CollectionModel> mCollections; // array of collections
    protected CollectionItemModel mCollectionItem;
    
    protected EditText mInputItemDescription;
    protected Button mInputSaveButton;
    protected Spinner mSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);
        
        mInputItemDescription = (EditText) findViewById(R.id.itemDescription);
        mInputSaveButton = (Button) findViewById(R.id.saveButton);
        mSpinner = (Spinner) findViewById(R.id.spinner);
        
        mInputSaveButton.setOnClickListener(saveButtonClickListener);
        
        mImageID = getIntent().getExtras().getInt("objectId");
        
        getCollectionItem();
    }

    View.OnClickListener saveButtonClickListener = new View.OnClickListener() 
    {
        @Override
        public void onClick(View v)
        {
            DataSource ds = new DataSource(EditImageActivity.this);
            
            // get the spinner choice (which corresponds to the parent Id)
            CollectionModel collection = mCollections.get(mSpinner.getSelectedItemPosition());
            // The spinner position indexes mCollections directly because the names array was built
            // from that list in the same order.
            mCollectionItem.setDescription(mInputItemDescription.getText().toString());
            mCollectionItem.setCollectionId(collection.getId());
            
            ds.updateCollectionItem(mCollectionItem);
            
            EditImageActivity.this.finish();     // go back to master 
        }
    };
    
    protected void getCollectionItem()
    {
        DataSource ds = new DataSource(this);
        
        // Only the first returned item is used; an empty result makes get(0) throw
        // IndexOutOfBoundsException.
        mCollectionItem = ds.getSingleCollectionItem(mImageID).get(0);
        
        // populate the values into the text boxes
        mDescription = mCollectionItem.getDescription();
        mCollectionID = mCollectionItem.getCollectionId();
        
        // set the values
        mInputItemDescription.setText(mDescription);
        
        // fill the spinner list with the collection name and set the item to be selected
        // according to the collection id.
        getCollections();
    }
    
    private void getCollections()
    {
        DataSource ds = new DataSource(this);
        // Each returned collection becomes one spinner entry at the same index.
        mCollections = ds.getCollections(-1);
        
        String[] collectionNames = new String[mCollections.size()];
        int spinnerCurrentItem = 0;
        int i=0;
        for (CollectionModel object : mCollections)
        {

            collectionNames[i] = object.getName();
            // If no id matches, the spinner stays on the first entry; e.g. collections with ids 4
            // and 9 and an item in collection 9 give position 1.
            if (mCollectionID == object.getId())    // get the current selected item
            {
                spinnerCurrentItem = i;
            }
            
            i++;
        }
        
        // Entries use the spinner_item layout when the spinner is closed and the platform's simple
        // dropdown layout when it is open.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplication(), R.layout.spinner_item, collectionNames);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(adapter);
        mSpinner.setSelection(spinnerCurrentItem);
    }
}
