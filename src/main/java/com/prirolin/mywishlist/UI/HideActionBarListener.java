/*
 * Click handler that hides the action bar of the ImageSwipeActivity it was given.
 */
package com.prirolin.mywishlist.UI;

import android.view.View;

class HideActionBarListener implements View.OnClickListener 
{
    final ImageSwipeActivity activity;
    
    HideActionBarListener(ImageSwipeActivity activity) 
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.getActionBar().hide();
    }
}
