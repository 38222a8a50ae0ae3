/*
 * Checks against a live Parse Server what the application does at start and when a user is linked.
 * call sends master-key REST requests, serverInstallation uses it to read back this device's
 * installation, and waitFor polls such reads while running the main looper. setServerConfig seeds
 * a config value once. The first test then checks the local start and the server side, and the
 * second checks that a signed-up user ends up on the installation.
 */
package com.prirolin.mywishlist;

import android.content.Context;
import android.os.Looper;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.parse.ParseConfig;
import com.parse.ParseInstallation;
import com.parse.ParseTwitterUtils;
import com.parse.ParseUser;
import com.prirolin.mywishlist.UI.CollectionsActivity;
import com.prirolin.mywishlist.models.CollectionModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start and the link of a user to the installation, against the Parse Server that
 * stubs/parse-server runs on this machine. The app's saves run in the background; each check
 * waits, within a bound, for the server to show them.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationTest
{
    private static final String SERVER = "http://127.0.0.1:1337/1/";
    /**
     * Made unique per run with nanoTime, so a later match proves the config was fetched in this
     * run and not left over from an earlier one.
     */
    private static final String CONFIG_VALUE = "set " + System.nanoTime();

    /**
     * A call with the master key, which the app does not have.
     */
    private static JSONObject call(String method, String path, String body) throws Exception
    {
        HttpURLConnection connection = (HttpURLConnection) new URL(SERVER + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("X-Parse-Application-Id", "YOUR_PARSE_APPLICATION_ID");
        connection.setRequestProperty("X-Parse-Master-Key", "MYWISHLIST_MASTER_KEY");
        // A null body sends only the headers, as the GET does. A JSON body turns on output and is
        // written as UTF-8 before the response is read.
        if (body != null)
        {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream())
            {
                out.write(body.getBytes("UTF-8"));
            }
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8"))
        {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // response body, which must parse as a JSON object.
            return new JSONObject(in.useDelimiter("\\A").next());
        }
    }

    private static JSONObject serverInstallation() throws Exception
    {
        String where = "{\"installationId\":\"" + ParseInstallation.getCurrentInstallation().getInstallationId() + "\"}";
        JSONArray results = call("GET", "installations?where=" + URLEncoder.encode(where, "UTF-8"), null)
                .getJSONArray("results");
        // No match gives an empty object, so optJSONArray and optString return null or empty and
        // waitFor keeps polling instead of throwing.
        return results.length() == 0 ? new JSONObject() : results.getJSONObject(0);
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception
    {
        // Allows 20000 ms. Each failed round idles the main looper so callbacks posted there run,
        // then sleeps 100 ms, which gives roughly 200 rounds at most.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call())
        {
            assertTrue("the server did not show it in time", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    /**
     * Runs before the application of the first test starts, so that its config fetch finds this.
     */
    @BeforeClass
    public static void setServerConfig() throws Exception
    {
        call("PUT", "config", "{\"params\":{\"testParam\":\"" + CONFIG_VALUE + "\"}}");
    }

    @Test
    public void startRegistersTheInstallationAndFetchesTheConfig() throws Exception
    {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyWhishlistApplication);
        assertTrue(app.getDatabasePath("mywishlist.db").exists());
        assertTrue(ImageLoader.getInstance().isInited());
        CollectionsActivity launcher = Robolectric.buildActivity(CollectionsActivity.class).setup().get();
        ListView list = (ListView) launcher.findViewById(android.R.id.list);
        // One row: the "Misc." collection the database starts with, before any test adds one.
        assertEquals(1, list.getCount());
        assertEquals("Misc.", ((CollectionModel) list.getItemAtPosition(0)).getName());

        // channels appears once the installation save has reached the server; until then the
        // record may be missing or lack it.
        waitFor(() -> serverInstallation().optJSONArray("channels") != null);
        JSONObject installation = serverInstallation();
        assertEquals("android", installation.getString("deviceType"));
        assertEquals("MyWishlist", installation.getJSONArray("channels").getString(0));

        waitFor(() -> CONFIG_VALUE.equals(ParseConfig.getCurrentConfig().getString("testParam")));
        assertEquals("YOUR_TWITTER_CONSUMER_KEY", ParseTwitterUtils.getTwitter().getConsumerKey());
    }

    @Test
    public void updateParseInstallationLinksTheUser() throws Exception
    {
        ParseUser user = new ParseUser();
        user.setUsername("user" + System.nanoTime());
        user.setPassword("secret");
        user.signUp();

        MyWhishlistApplication.updateParseInstallation(user);

        // signUp runs synchronously and sets the object id, so the link counts once the
        // installation's user_id equals it.
        waitFor(() -> user.getObjectId().equals(serverInstallation().optString("user_id")));
    }
}
