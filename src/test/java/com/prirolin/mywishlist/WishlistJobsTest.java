/*
 * Drives the app's screens under Robolectric the way a user would and checks the stored data after
 * each step. makeData gives every test the same start: collections Books and Shoes, two PNG
 * pictures in Books, a media provider under MediaStore's authority and a running list screen.
 * follow builds the activity a click started, and openCollection taps a list row. grid and
 * listRows pause and resume a screen so it reloads, and confirm accepts the latest dialog. The
 * last test checks DataSource directly.
 */
package com.prirolin.mywishlist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.prirolin.mywishlist.UI.AddCollectionActivity;
import com.prirolin.mywishlist.UI.AddMediaActivity;
import com.prirolin.mywishlist.UI.CollectionSingleActivity;
import com.prirolin.mywishlist.UI.CollectionsActivity;
import com.prirolin.mywishlist.UI.EditCollectionActivity;
import com.prirolin.mywishlist.UI.EditImageActivity;
import com.prirolin.mywishlist.UI.ImageSwipeActivity;
import com.prirolin.mywishlist.adapters.ImageSwipeAdapter;
import com.prirolin.mywishlist.database.DataSource;
import com.prirolin.mywishlist.models.CollectionItemModel;
import com.prirolin.mywishlist.models.CollectionModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's work with collections and pictures, from the launcher screen through the screens as
 * the app joins them, on two collections and two pictures that the test makes; then the
 * DataSource rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class WishlistJobsTest
{
    private DataSource ds;
    private ActivityController<CollectionsActivity> launcher;

    /**
     * The device's media provider: the framework has it scan the camera's file and hands the camera
     * app the content URI that the scan gives, as a device does for an app that targets 22.
     */
    public static class MediaProvider extends ContentProvider
    {
        /**
         * Every call, whatever its method or arguments, answers with the same content URI under
         * EXTRA_STREAM.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras)
        {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        @Override
        public boolean onCreate() { return true; }
        /**
         * The other operations do nothing: queries return no cursor and writes change no rows.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override
        public String getType(Uri uri) { return null; }
        @Override
        public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void makeData() throws Exception
    {
        ds = new DataSource(RuntimeEnvironment.getApplication());
        ds.addCollection(collection("Books", "to read"));      // id 2, after "Misc."
        ds.addCollection(collection("Shoes", "to wear"));      // id 3
        // Both pictures go to Books (id 2), so Shoes (id 3) starts empty.
        addPicture(2, "first");
        addPicture(2, "second");
        // Registered before the launcher starts, so every screen opened in the test finds it.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        launcher = Robolectric.buildActivity(CollectionsActivity.class).setup();
    }

    private static CollectionModel collection(String name, String description)
    {
        CollectionModel collection = new CollectionModel();
        collection.setName(name);
        collection.setDescription(description);
        return collection;
    }

    private void addPicture(int collectionId, String description) throws Exception
    {
        // The file is named after the description, so each picture gets its own file in the app's
        // files folder.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), description + ".png");
        try (FileOutputStream out = new FileOutputStream(file))
        {
            // A real 8x8 PNG, so the image loader in the pager has something to decode.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CollectionItemModel item = new CollectionItemModel();
        item.setCollectionId(collectionId);
        // Stored as a file: URI, the same form AddMediaActivity stores for camera pictures.
        item.setFilePath(Uri.fromFile(file).toString());
        item.setDescription(description);
        // A fixed createdAt that dataSourceRules later expects to survive an update.
        item.setCreatedAt(1000);
        ds.addCollectionItem(item);
    }

    private static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> screen)
    {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each started screen
        // can be followed once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Built from the captured intent, so the new screen gets the extras the app put in, such
        // as the collection id.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> listRows()
    {
        // Pausing and resuming the launcher makes its list reload from the database, so rows added
        // through ds or other screens show.
        launcher.pause().resume();
        idle();
        ListView list = (ListView) launcher.get().findViewById(android.R.id.list);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getCount(); i++)
        {
            // Rows are made fresh from the adapter rather than read from laid-out children.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.labelTitle)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.labelDesc)).getText());
        }
        return rows;
    }

    private ActivityController<CollectionSingleActivity> openCollection(int position)
    {
        ListView list = (ListView) launcher.get().findViewById(android.R.id.list);
        // Positions follow list order: 0 is Misc., 1 is Books (id 2), 2 is Shoes (id 3).
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
        return follow(launcher.get(), CollectionSingleActivity.class);
    }

    private static GridView grid(ActivityController<CollectionSingleActivity> single)
    {
        // The resume reloads the grid from the database, which the counts taken after edits on
        // other screens rely on.
        single.pause().resume();
        idle();
        return (GridView) single.get().findViewById(R.id.gridView);
    }

    private static void tap(GridView grid, int position)
    {
        // Passes the laid-out cell, so position must be among the cells already on screen.
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
    }

    /**
     * Clicks the positive button of the most recent dialog, then idles so that the work it posts
     * runs before the asserts.
     */
    private static void confirm()
    {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void listShowsCollectionsAndReloadsOnReturn()
    {
        // Misc. comes first with its own description, then the two collections from makeData in
        // the order they were added.
        assertEquals(List.of("Misc. | Description", "Books | to read", "Shoes | to wear"), listRows());

        // Added behind the screen's back, so only the reload on resume can show it, as row 3.
        ds.addCollection(collection("Games", "to play"));
        assertEquals("Games | to play", listRows().get(3));
    }

    @Test
    public void addCollectionRefusesAnEmptyNameAndSavesOne()
    {
        View add = launcher.get().findViewById(R.id.btnAddCollection);
        add.performClick();
        AddCollectionActivity screen = follow(launcher.get(), AddCollectionActivity.class).get();
        EditText name = (EditText) screen.findViewById(R.id.inputCollectionName);

        // Saving with an empty name sets the field error and writes nothing, so the count stays at
        // Misc. plus the two from makeData.
        screen.findViewById(R.id.btnAddCollection).performClick();
        assertEquals(screen.getString(R.string.error_field_required), name.getError());
        assertEquals(3, ds.getCollections(-1).size());

        name.setText("Games");
        ((EditText) screen.findViewById(R.id.inputCollectionDesc)).setText("to play");
        screen.findViewById(R.id.btnAddCollection).performClick();
        // A valid save finishes the screen and shows the toast, and the new collection appears as
        // the fourth row.
        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.toast_collection_added), ShadowToast.getTextOfLatestToast());
        assertEquals("Games | to play", listRows().get(3));
    }

    @Test
    public void openCollectionShowsItsGridUnderItsName()
    {
        ActivityController<CollectionSingleActivity> single = openCollection(1);
        assertEquals("Books", single.get().getTitle());
        // Books holds the two pictures from makeData.
        assertEquals(2, grid(single).getCount());
    }

    @Test
    public void addPictureFromTheCameraOrTheGallery()
    {
        // Shoes, id 3, starts empty, so every item counted below came from this screen.
        ActivityController<CollectionSingleActivity> single = openCollection(2);
        shadowOf(single.get()).clickMenuItem(R.id.action_new);
        AddMediaActivity media = follow(single.get(), AddMediaActivity.class).get();

        // no external storage for the camera's file: it says so and starts nothing
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        media.findViewById(R.id.btn_open_camera).performClick();
        assertEquals(media.getString(R.string.error_external_storage_access), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(media).getNextStartedActivity());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        media.findViewById(R.id.btn_open_camera).performClick();
        Intent camera = shadowOf(media).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertNotNull(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // RESULT_CANCELED leaves Shoes empty. The RESULT_OK with null data that follows saves the
        // file URI chosen at the click and finishes the screen.
        shadowOf(media).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertEquals(0, ds.getCollectionItems(3).size());
        shadowOf(media).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(media.isFinishing());

        // The first screen has finished, so a new one is built from the same intent to keep its
        // collection id.
        media = Robolectric.buildActivity(AddMediaActivity.class, media.getIntent()).setup().get();
        media.findViewById(R.id.btn_gallery).performClick();
        Intent gallery = shadowOf(media).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertEquals("image/*", gallery.getType());
        shadowOf(media).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        // Items come back in the order saved: the camera file first, then the gallery URI stored
        // exactly as returned.
        ArrayList<CollectionItemModel> items = ds.getCollectionItems(3);
        File pictures = media.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The file URI points into the app's external pictures folder and carries the IMG_ prefix.
        assertTrue(items.get(0).getFilePath().startsWith(Uri.fromFile(pictures).toString() + "/IMG_"));
        assertEquals("content://media/external/images/media/7", items.get(1).getFilePath());
        // Both pictures reach the grid of Shoes once it reloads.
        assertEquals(2, grid(single).getCount());
    }

    @Test
    public void viewPicturesInThePager() throws Exception
    {
        ActivityController<CollectionSingleActivity> single = openCollection(1);
        GridView grid = grid(single);
        // Tapping the second cell opens the pager at that picture, index 1.
        tap(grid, 1);
        ImageSwipeActivity swipe = follow(single.get(), ImageSwipeActivity.class).get();
        idle();

        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) swipe.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        View page = null;
        // The pager also keeps neighbouring pages as children, so the page is found by its visible
        // "second" text rather than by index.
        for (int i = 0; i < pager.getChildCount(); i++)
        {
            TextView text = (TextView) pager.getChildAt(i).findViewById(R.id.textDisplay);
            if ("second".contentEquals(text.getText()) && text.getVisibility() == View.VISIBLE)
                page = pager.getChildAt(i);
        }
        ImageView image = (ImageView) page.findViewById(R.id.imgDisplay);
        // The image loads off the main thread, so the loop idles the looper until a drawable
        // arrives or 10000 ms pass.
        long end = System.currentTimeMillis() + 10000;
        while (image.getDrawable() == null && System.currentTimeMillis() < end)
        {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(image.getDrawable());

        // One tap hides the action bar and the next shows it again; a second of looper time lets
        // each change finish.
        image.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(swipe.getActionBar().isShowing());
        image.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(swipe.getActionBar().isShowing());

        // a refill with other items rebuilds the pages already shown
        CollectionItemModel other = ds.getCollectionItems(2).get(0);
        // The change is made on the object read back and never saved, so "third" can come only
        // from the refill.
        other.setDescription("third");
        ((ImageSwipeAdapter) pager.getAdapter()).refill(new ArrayList<CollectionItemModel>(List.of(other)));
        idle();
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < pager.getChildCount(); i++)
            shown.add(((TextView) pager.getChildAt(i).findViewById(R.id.textDisplay)).getText().toString());
        // Only one page remains, built from the new item.
        assertEquals(List.of("third"), shown);
    }

    @Test
    public void editPictureSavesDescriptionAndMovesIt()
    {
        ActivityController<CollectionSingleActivity> single = openCollection(1);
        GridView grid = grid(single);
        // Cell 0 is the picture described "first".
        tap(grid, 0);
        ImageSwipeActivity swipe = follow(single.get(), ImageSwipeActivity.class).get();
        shadowOf(swipe).clickMenuItem(R.id.action_edit);
        EditImageActivity edit = follow(swipe, EditImageActivity.class).get();

        EditText description = (EditText) edit.findViewById(R.id.itemDescription);
        Spinner spinner = (Spinner) edit.findViewById(R.id.spinner);
        assertEquals("first", description.getText().toString());
        // The spinner starts at position 1, Books, the item's current collection. Position 2 is
        // Shoes, as the move to collection 3 after the save confirms.
        assertEquals(1, spinner.getSelectedItemPosition());

        description.setText("a gift");
        spinner.setSelection(2);
        edit.findViewById(R.id.saveButton).performClick();
        assertTrue(edit.isFinishing());

        // The item now sits in Shoes with the new description, and Books keeps one picture.
        CollectionItemModel moved = ds.getCollectionItems(3).get(0);
        assertEquals("a gift", moved.getDescription());
        assertEquals(1, grid(single).getCount());
    }

    @Test
    public void editCollectionSavesNameAndDescription()
    {
        ActivityController<CollectionSingleActivity> single = openCollection(1);
        shadowOf(single.get()).clickMenuItem(R.id.action_edit);
        EditCollectionActivity edit = follow(single.get(), EditCollectionActivity.class).get();
        // The title is built from the collection's current name.
        assertEquals("Edit Books", edit.getTitle());

        ((EditText) edit.findViewById(R.id.inputCollectionName)).setText("Novels");
        ((EditText) edit.findViewById(R.id.inputCollectionDesc)).setText("to borrow");
        edit.findViewById(R.id.btnSaveChanges).performClick();
        assertTrue(edit.isFinishing());
        // Books keeps row 1, now under its new name and description.
        assertEquals("Novels | to borrow", listRows().get(1));
    }

    @Test
    public void deletePicturesChecksConfirmsAndUndoes()
    {
        ActivityController<CollectionSingleActivity> single = openCollection(1);
        GridView grid = grid(single);
        // Enters the mode in which taps check cells instead of opening the pager.
        shadowOf(single.get()).clickMenuItem(R.id.action_delete_pictures);

        // Undo leaves the mode and clears the checks
        tap(grid, 0);
        // The check mark follows the grid's checked state, so it shows on the tapped cell.
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.itemCheck).getVisibility());
        shadowOf(single.get()).clickMenuItem(R.id.action_undo);
        assertEquals(0, grid.getCheckedItemCount());
        assertEquals(View.INVISIBLE, grid.getChildAt(0).findViewById(R.id.itemCheck).getVisibility());

        shadowOf(single.get()).clickMenuItem(R.id.action_delete_pictures);
        tap(grid, 0);
        tap(grid, 1);
        // Both pictures are checked; deletion runs only after the dialog's positive button is
        // clicked.
        shadowOf(single.get()).clickMenuItem(R.id.action_confirm_deletion);
        confirm();

        // The rows are gone from the database, and the grid is emptied without a pause and resume.
        assertEquals(0, ds.getCollectionItems(2).size());
        assertEquals(0, grid.getCount());
    }

    @Test
    public void deleteCollectionDeletesItsPicturesAndGoesBack()
    {
        ActivityController<CollectionSingleActivity> single = openCollection(1);
        shadowOf(single.get()).clickMenuItem(R.id.action_delete);
        // Accepting the dialog deletes Books along with both its pictures and closes the screen.
        confirm();

        assertTrue(single.get().isFinishing());
        assertEquals(0, ds.getCollectionItems(2).size());
        // Shoes moves up to row 1.
        assertEquals(List.of("Misc. | Description", "Shoes | to wear"), listRows());
    }

    @Test
    public void dataSourceRules()
    {
        // an id below 1 reads every collection; another reads that one
        assertEquals(3, ds.getCollections(0).size());
        // Id 3 returns a one-element list holding Shoes.
        assertEquals("Shoes", ds.getCollections(3).get(0).getName());

        // an update changes description and collection, and keeps file and createdAt
        CollectionItemModel item = ds.getCollectionItems(2).get(0);
        // The constructor arguments, as the asserts read them, are: id, collection 3, no file
        // path, description "moved" and createdAt 0.
        CollectionItemModel changed = new CollectionItemModel(item.getId(), 3, null, "moved", 0);
        ds.updateCollectionItem(changed);
        CollectionItemModel stored = ds.getSingleCollectionItem(item.getId()).get(0);
        assertEquals(3, stored.getCollectionId());
        assertEquals("moved", stored.getDescription());
        // The null file path and zero createdAt are not written, so the stored values stay the
        // original URI and 1000.
        assertEquals(item.getFilePath(), stored.getFilePath());
        assertEquals(1000, stored.getCreatedAt());
    }
}
