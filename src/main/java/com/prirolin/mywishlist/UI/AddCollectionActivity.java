/*
 * Turns the name and description typed on this screen into a stored collection. The click handler
 * trims the name and stops with a field error if nothing is left. Otherwise it fills a
 * CollectionModel, writes it through DataSource, shows a toast and finishes, so the screen that
 * opened this one comes back.
 */
package com.prirolin.mywishlist.UI;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.prirolin.mywishlist.R;
import com.prirolin.mywishlist.database.DataSource;
import com.prirolin.mywishlist.models.CollectionModel;

/**
 * Saves a new collection from its name and description.
 */
public class AddCollectionActivity extends Activity
{
    protected String TAG = AddCollectionActivity.class.getSimpleName();

    protected EditText mInputCollectionName;
    protected EditText mInputCollectionDesc;
    protected Button mBtnAddCollection;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_collection);

        mInputCollectionName = (EditText) findViewById(R.id.inputCollectionName);
        mInputCollectionDesc = (EditText) findViewById(R.id.inputCollectionDesc);
        mBtnAddCollection = (Button) findViewById(R.id.btnAddCollection);

        mBtnAddCollection.setOnClickListener(btnAddCollectionClickListener);
    }

    View.OnClickListener btnAddCollectionClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Trimmed so that a name made only of spaces counts as empty and is refused like a
            // blank one.
            String name = mInputCollectionName.getText().toString().trim();

            // A collection needs a name.
            if (TextUtils.isEmpty(name))
            {
                // The error shows on the name field, nothing is written, and the screen stays open
                // for another try.
                mInputCollectionName.setError(getString(R.string.error_field_required));
                return;
            }

            CollectionModel collection = new CollectionModel();
            collection.setName(name);
            // The description is kept as typed, without trimming, and may be empty.
            collection.setDescription(mInputCollectionDesc.getText().toString());
            // In seconds, since DataSource reads createdAt back as an int.
            collection.setCreatedAt(System.currentTimeMillis() / 1000);

            DataSource ds = new DataSource(AddCollectionActivity.this);
            ds.addCollection(collection);

            Toast.makeText(AddCollectionActivity.this,
                    getString(R.string.toast_collection_added),
                    Toast.LENGTH_SHORT).show();

            // Finishing returns to the list, which reloads collections on resume, so the new one
            // shows there.
            AddCollectionActivity.this.finish();
        }
    };
}
