/* Stand-in for Apache Cordova's CordovaPlugin: the host calls a plug-in only through execute. */
package org.apache.cordova;

import org.json.JSONArray;
import org.json.JSONException;

public class CordovaPlugin {
    /**
     * run the action with the given arguments, reporting through the callback
     *
     * @return false, the action is unknown
     */
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException
    {
        return false;
    }
}
