/*
 * Shows every stored collection as a list and reports a tapped one to the activity that holds it.
 * onAttach keeps that activity as the listener, onResume reloads the rows from DataSource each
 * time the list returns, and onListItemClick passes the tapped collection on with its id.
 */
package com.prirolin.mywishlist.UI;

import android.app.Activity;
import android.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.prirolin.mywishlist.adapters.CollectionListAdapter;
import com.prirolin.mywishlist.database.DataSource;
import com.prirolin.mywishlist.models.CollectionModel;

import java.util.ArrayList;

/**
 * Lists the collections and hands a tapped row to its activity.
 */
public class CollectionFragment extends ListFragment
{
    protected OnFragmentInteractionListener mListener;

    /**
     * Implemented by the activity that holds this fragment.
     */
    public interface OnFragmentInteractionListener
    {
        void onFragmentInteraction(int action, int ID, CollectionModel object);
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // The holding activity must implement OnFragmentInteractionListener; any other activity
        // makes this cast throw ClassCastException.
        mListener = (OnFragmentInteractionListener) activity;
    }

    /**
     * Reloads the collections each time the list comes back, so added, renamed or deleted
     * collections show.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        DataSource ds = new DataSource(getActivity());
        // -1 is below 1, so this reads all collections rather than one id.
        ArrayList<CollectionModel> collections = ds.getCollections(-1);

        // The first resume creates the adapter; later ones refill the existing adapter, so the
        // list keeps the same adapter object.
        if (getListAdapter() == null)
        {
            setListAdapter(new CollectionListAdapter(getActivity(), collections));
        } else
        {
            ( (CollectionListAdapter) getListAdapter()).refill(collections);
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id)
    {
        CollectionModel collection = (CollectionModel) getListAdapter().getItem(position);

        // Action 2 opens the collection.
        mListener.onFragmentInteraction(2, collection.getId(), collection);
    }
}
