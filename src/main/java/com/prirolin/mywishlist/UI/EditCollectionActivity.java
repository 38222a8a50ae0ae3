/*
 * Edits the name and description of one collection. The id arrives as the "objectId" extra, and
 * the current name and description arrive as extras that prefill the inputs and the title.
 * getCollection then loads the model from DataSource. The save button writes the edited text into
 * that model, updates the database and closes the activity.
 */
package com.prirolin.mywishlist.UI;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.prirolin.mywishlist.R;
import com.prirolin.mywishlist.database.DataSource;
import com.prirolin.mywishlist.models.CollectionModel;

public class EditCollectionActivity extends Activity 
{    
    protected String TAG = EditCollectionActivity.class.getSimpleName();
    
    protected int mCollectionID;
    protected String mCollectionName;
    protected String mCollectionDesc;
    
    protected TextView mInputCollectionName;
    protected TextView mInputCollectionDesc;
    protected Button mBtnSaveChanges;
    protected CollectionModel mCollection;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_collection);
        
        mCollectionID = getIntent().getExtras().getInt("objectId");
        mCollectionName = (String) getIntent().getExtras().get("collection_name");
        mCollectionDesc = (String) getIntent().getExtras().get("collection_desc");
        
        mInputCollectionName = (TextView) findViewById(R.id.inputCollectionName);
        mInputCollectionDesc = (TextView) findViewById(R.id.inputCollectionDesc);
        mBtnSaveChanges = (Button) findViewById(R.id.btnSaveChanges);
        
        // The title is built from the edit_category_name format string, with the collection name
        // as its argument.
        setTitle(getString(R.string.edit_category_name, mCollectionName));
        
        mInputCollectionName.setText(mCollectionName);
        mInputCollectionDesc.setText(mCollectionDesc);
        
        // The listener is attached only after this load, so mCollection is set by the time save
        // can be pressed.
        getCollection();
        
        mBtnSaveChanges.setOnClickListener(btnSaveChangesClickListener);
    }
    
    
    View.OnClickListener btnSaveChangesClickListener = new View.OnClickListener() 
    {
        @Override
        public void onClick(View v) 
        {
            DataSource ds = new DataSource(EditCollectionActivity.this);
            
            // Text is saved as typed; an empty field stores an empty string.
            String newName = mInputCollectionName.getText().toString();
            String newDesc = mInputCollectionDesc.getText().toString();
            
            mCollection.setName(newName);
            mCollection.setDescription(newDesc);
            
            ds.updateCollection(mCollection);
            
            EditCollectionActivity.this.finish();
        }
    };
    
    private void getCollection() 
    {
        DataSource ds = new DataSource(this);
        
        // Takes the first model returned for the id; an empty result makes get(0) throw
        // IndexOutOfBoundsException.
        mCollection = ds.getCollections(mCollectionID).get(0);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
        getMenuInflater().inflate(R.menu.edit_collection, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {  
        int id = item.getItemId();
        // The settings item is consumed without any action.
        if (id == R.id.action_settings) 
        {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
