/*
 * Starts the app as Android would and prints its first screen. start asks the package manager for
 * the launch intent and loads the class that intent names as an Activity subclass. It then builds
 * and sets up that activity with the intent, and prints the title plus a "title | description"
 * line for each list row.
 */
package com.prirolin.mywishlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, left out of the test run: Robolectric plays Android, which starts the manifest's
 * launcher activity with the real application; then it prints what the screen shows.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
    @Test
    public void start() throws Exception
    {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();

        System.out.println(screen.getTitle());
        ListView list = (ListView) screen.findViewById(android.R.id.list);
        for (int i = 0; i < list.getCount(); i++)
        {
            // Each row is built fresh by getView with no recycled view, so rows print even when
            // the list has not been laid out.
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("  " + ((TextView) row.findViewById(R.id.labelTitle)).getText()
                    + " | " + ((TextView) row.findViewById(R.id.labelDesc)).getText());
        }
    }
}
