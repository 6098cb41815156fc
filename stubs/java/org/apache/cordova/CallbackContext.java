/* Stand-in for Apache Cordova's CallbackContext: keeps what the plug-in reported, for the host to read. */
package org.apache.cordova;

public class CallbackContext {
    private String result;

    public void success()
    {
        result = "success";
    }

    public void success(String message)
    {
        result = "success " + message;
    }

    /**
     * A later report replaces the first here. Cordova keeps only the first unless the callback is
     * kept.
     */
    public void error(String message)
    {
        result = "error " + message;
    }

    /** @return "success", "success MESSAGE", "error MESSAGE", or null if nothing was reported */
    public String getResult()
    {
        return result;
    }
}
