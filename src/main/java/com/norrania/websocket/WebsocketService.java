package com.norrania.websocket;

import android.os.Environment;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.http.conn.util.InetAddressUtils;
import org.eclipse.jetty.server.Server;
import org.json.JSONArray;

public class WebsocketService extends CordovaPlugin {
    /** Jetty server */
    private static Server server = null;
    /**
     * Static, so the running server and its clients are shared by every plugin instance.
     */
    static NorraniaWebSocketHandler norraniaWebSocketHandler = null;

    /**
     * run a job for the Cordova host
     *
     * @param action startServer [port], stopServer [], getIPAddress [useIPv4] or send [data]
     * @return false if the action is unknown
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext)
    {
        try
        {
            if(action.equals("startServer"))
                startServer(args.getInt(0));
            else if(action.equals("stopServer"))
                stopServer();
            else if(action.equals("getIPAddress"))
            {
                // Replies with the address itself and returns here, so the shared success call
                // below is skipped.
                callbackContext.success(getIPAddress(args.getBoolean(0)));
                return true;
            }
            else if(action.equals("send"))
            {
                boolean sent = send(args.getString(0));
                callbackContext.success();
                return sent;
            }
            else
                return false;

            callbackContext.success();
        }
        catch(Exception x)
        {
            // Bad arguments and server failures both end here. execute still returns true, so only
            // unknown actions yield false.
            callbackContext.error(x.getMessage());
        }
        return true;
    }

	/**
	 * start the web socket server at the given port
     * the external storage directory will be used as resource base
     *
	 * @param port server port
	 */
    public static void startServer(int port) throws Exception
    {
        // A second start stops the earlier server before replacing it, so the old one gives up its
        // port.
        if(server != null)
        {
            server.stop();
        }

        WebsocketService.server = new Server(port);

        // http resources
        NorraniaResourceHandler resource_handler = new NorraniaResourceHandler();
        resource_handler.setDirectoriesListed(false);

        // Files are served from the root of external storage.
        String resourceBase = Environment.getExternalStorageDirectory().getPath();

        resource_handler.setResourceBase(resourceBase);

        // ws resources
        norraniaWebSocketHandler = new NorraniaWebSocketHandler();
        // The web socket handler wraps the file handler: upgrade requests become sockets and all
        // other requests fall through to file serving.
        norraniaWebSocketHandler.setHandler(resource_handler);

        // just one handler for all requests
        server.setHandler(norraniaWebSocketHandler);

        server.start();
    }

    /**
     * stop the web socket server
     */
    public static void stopServer() throws Exception
    {
        if(server != null)
        {
            server.stop();
        }
    }

    /* ------------------------------------------------------------ */
    /**
     * Get the first non loopback IP address of the device
     *
     * @param useIPv4  true=return ipv4, false=return ipv6
     * @return  IP address as String, or "" if no address found
     */
    public static String getIPAddress(boolean useIPv4)
    {
        try
        {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface intf : interfaces)
            {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());

                for(InetAddress addr : addrs)
                {
                    if(addr.isLoopbackAddress())
                        continue;

                    String address = addr.getHostAddress().toUpperCase();
                    boolean isIPv4 = InetAddressUtils.isIPv4Address(address);

                    if (useIPv4)
                    {
                        if (isIPv4)
                            return address;
                    }
                    else
                    {
                        if (!isIPv4) {
                            // For example, "FE80::1%WLAN0" becomes "FE80::1".
                            int delim = address.indexOf('%'); // drop ip6 zone suffix
                            return delim < 0 ? address : address.substring(0, delim);
                        }
                    }
                }
            }
        }
        catch (Exception ignored) { } // eat exceptions
        // Also reached when no address matches or any exception was thrown.
        return "";
    }

    /**
     * send the text message to each connected web socket client
     *
     * @param data message to send
     * @return always true
     */
    private boolean send(String data)
    {
        // Needs startServer to have run first. Until then the handler is null and execute reports
        // the exception as an error.
        norraniaWebSocketHandler.send(data);
        return true;
    }
}
