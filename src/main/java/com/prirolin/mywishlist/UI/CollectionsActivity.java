/*
 * Lists collections through CollectionFragment and opens a chosen one in CollectionSingleActivity.
 * The add button, which starts a bounce animation on creation, opens AddCollectionActivity. The
 * fragment reports taps through onFragmentInteraction, and the activity reacts only when the
 * action is 2.
 */
package com.prirolin.mywishlist.UI;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.prirolin.mywishlist.R;
import com.prirolin.mywishlist.models.CollectionModel;

public class CollectionsActivity extends Activity implements CollectionFragment.OnFragmentInteractionListener 
{    
    protected String TAG = CollectionsActivity.class.getSimpleName();
    
    protected View mView;
    protected FrameLayout mListFragment;
    protected ListView  mListFragmentList;
    protected ImageView mBtnAddCollection;
    
    protected CollectionModel mCollection;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collections);
        
        mView = findViewById(R.id.theView);

        mListFragment = (FrameLayout) findViewById(R.id.listFragment);
        mListFragmentList = (ListView) mListFragment.findViewById(android.R.id.list);
        mBtnAddCollection = (ImageView) findViewById(R.id.btnAddCollection);
        mBtnAddCollection.setOnClickListener(btnAddCollectionClickListener);
        
        // The bounce animation starts on the add button as soon as the layout is set.
        Animation bounceAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        mBtnAddCollection.startAnimation(bounceAnim);
    }

    @Override
    protected void onResume() 
    {
        super.onResume();
    }

    @Override
    protected void onPause() 
    {
        super.onPause();
    }
    
    View.OnClickListener btnAddCollectionClickListener = new View.OnClickListener() 
    {
        @Override
        public void onClick(View v) 
        {
            Intent intent = new Intent(CollectionsActivity.this, AddCollectionActivity.class);
            startActivity(intent);
        }
    };
    
    @Override
    public void onFragmentInteraction(int action, int ID, CollectionModel object) 
    {        
        if (action == 2)   // open the selected collection.
        {
            mCollection = object;
                             
            Intent intent = new Intent(this, CollectionSingleActivity.class);
            intent.putExtra("collection_id", mCollection.getId());
            intent.putExtra("collection_name", mCollection.getName());
            intent.putExtra("collection_desc", mCollection.getDescription());

            startActivity(intent);
        }
    }
}
