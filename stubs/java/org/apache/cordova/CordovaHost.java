/*
 * Stand-in for the Cordova host app: runs WebsocketService inside Robolectric, Android's host here,
 * with the given directory as the device's external storage. Each line "ACTION JSON-ARGS" read on
 * standard input goes to execute as the host sends it; what the callback got is printed, a line each.
 */
package org.apache.cordova;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Paths;

import com.norrania.websocket.WebsocketService;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CordovaHost {
    /** @param args the directory to serve as external storage */
    public static void main(String[] args)
    {
        System.setProperty("cordova.storage", args[0]);
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(CordovaHost.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception
    {
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(System.getProperty("cordova.storage")).toAbsolutePath());
        WebsocketService plugin = new WebsocketService();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));

        for(String line; (line = in.readLine()) != null; )
        {
            String[] words = line.trim().split("\\s+", 2);
            CallbackContext callback = new CallbackContext();
            try
            {
                if(plugin.execute(words[0], new JSONArray(words.length > 1 ? words[1] : "[]"), callback))
                    System.out.println(callback.getResult());
                else
                    System.out.println("unknown action " + words[0]);
            }
            catch(JSONException x)
            {
                System.out.println("error " + x.getMessage());
            }
        }
    }
}
