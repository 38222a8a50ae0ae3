/*
 * Adds one picture to the collection whose id arrives in the launching intent under
 * "collection_id". Each button starts another app for a result. The camera button first picks a
 * file in the app's external pictures folder and remembers its URI in mMediaUri; the gallery
 * button asks for any image. When that app returns, onActivityResult takes the gallery's URI if
 * the gallery was used, stores the URI with the collection id and a timestamp as a
 * CollectionItemModel, and finishes.
 */
package com.prirolin.mywishlist.UI;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.prirolin.mywishlist.R;
import com.prirolin.mywishlist.database.DataSource;
import com.prirolin.mywishlist.models.CollectionItemModel;

import java.io.File;

/**
 * Adds a picture to a collection, taken with the camera app or picked from the gallery.
 */
public class AddMediaActivity extends Activity
{
    protected String TAG = AddMediaActivity.class.getSimpleName();

    /**
     * These request codes tell onActivityResult which app answered; only REQUEST_PICK_IMAGE needs
     * handling of its own.
     */
    protected static final int REQUEST_TAKE_PICTURE = 1;
    protected static final int REQUEST_PICK_IMAGE = 2;

    protected int mCollectionID;
    protected Uri mMediaUri;     // the picture, kept as a URI with its scheme (file: or content:)

    protected Button mBtnOpenCamera;
    protected Button mBtnGallery;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_media);

        // Read once here; every picture saved from this screen goes to this collection.
        mCollectionID = getIntent().getExtras().getInt("collection_id");

        mBtnOpenCamera = (Button) findViewById(R.id.btn_open_camera);
        mBtnGallery = (Button) findViewById(R.id.btn_gallery);

        mBtnOpenCamera.setOnClickListener(btnOpenCameraClickListener);
        mBtnGallery.setOnClickListener(btnGalleryClickListener);
    }

    View.OnClickListener btnOpenCameraClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // The camera app writes the picture to a file in the app's external pictures folder.
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            {
                Toast.makeText(AddMediaActivity.this,
                        getString(R.string.error_external_storage_access),
                        Toast.LENGTH_LONG).show();
                return;
            }

            // The name is IMG_ followed by the millisecond count and .jpg, so shots taken in
            // different milliseconds get different files. Nothing is written here; the camera app
            // fills the file.
            File picture = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "IMG_" + System.currentTimeMillis() + ".jpg");
            // This is set before the camera starts because the camera's result data is never read
            // for a location, so onActivityResult saves this URI as it is.
            mMediaUri = Uri.fromFile(picture);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mMediaUri);
            startActivityForResult(intent, REQUEST_TAKE_PICTURE);
        }
    };

    View.OnClickListener btnGalleryClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled camera or gallery saves nothing.
        if (resultCode != RESULT_OK)
        {
            return;
        }

        // Only the gallery's answer carries the picture in its data; for the camera, mMediaUri
        // still holds the file chosen at the click.
        if (requestCode == REQUEST_PICK_IMAGE)
        {
            mMediaUri = data.getData();
        }

        CollectionItemModel collectionItem = new CollectionItemModel();
        collectionItem.setCollectionId(mCollectionID);
        collectionItem.setFilePath(mMediaUri.toString());
        // In seconds, since DataSource reads createdAt back as an int.
        collectionItem.setCreatedAt(System.currentTimeMillis() / 1000);

        DataSource ds = new DataSource(this);
        ds.addCollectionItem(collectionItem);

        finish();
    }
}
