package com.prirolin.mywishlist;

import android.app.Application;

import com.prirolin.mywishlist.database.DataSource;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.parse.ConfigCallback;
import com.parse.Parse;
import com.parse.ParseConfig;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParsePush;
import com.parse.ParseTwitterUtils;
import com.parse.ParseUser;

import java.io.File;

public class MyWhishlistApplication extends Application {

    protected ImageLoaderConfiguration mImageLoaderConfiguration;

    ConfigCallback parseConfigCallback = new ConfigCallback() {
        @Override
        public void done(ParseConfig config, ParseException e) {
            if (e != null) {
                config = ParseConfig.getCurrentConfig();
            }
        }
    };

    @Override
    public void onCreate() {
        // Parse.initialize below has to stay ahead of every other Parse call in this method, since
        // those calls use the initialized SDK.
        super.onCreate();
        /* Init Parse SDK */
        Parse.initialize(this,
                "YOUR_PARSE_APPLICATION_ID",
                "YOUR_PARSE_CLIENT_KEY");
        /* Save installation */
        ParseInstallation.getCurrentInstallation().saveInBackground();
        /* Init Push notifications */
        ParsePush.subscribeInBackground("MyWishlist");
        /* Init Parse Config */
        ParseConfig.getInBackground(this.parseConfigCallback);
        /* Init ParseTwitter SDK */
        ParseTwitterUtils.initialize("YOUR_TWITTER_CONSUMER_KEY",
                "YOUR_TWITTER_CONSUMER_SECRET");
        /* Init DataSource for local DB */
        new DataSource(getApplicationContext());

        /* Configure image loader*/
        // Create global configuration and initialize ImageLoader with this configuration
        // TODO Check what happens on Parse sign on / sign out with the folder struct.
        File cacheDir = StorageUtils.getCacheDirectory(this);
        // The disk cache has no size limit, so cached images are never evicted for size.
        mImageLoaderConfiguration = new ImageLoaderConfiguration.Builder(this)
                .diskCache(new UnlimitedDiscCache(cacheDir))
                .build();
        // The singleton must be configured here before any image is loaded through ImageLoader.
        ImageLoader.getInstance().init(mImageLoaderConfiguration);

    }

    /* Link the current installation to the given user */
    public static void updateParseInstallation(ParseUser user) {
        // The user must not be null. Its object id stays null until the user is saved, so link
        // only after sign-up or login. The save is not awaited.
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        installation.put("user_id", user.getObjectId());
        installation.saveInBackground();
    }

}
