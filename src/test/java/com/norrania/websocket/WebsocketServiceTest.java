/*
 * Tests the WebsocketService plug-in end to end under Robolectric. Each test starts the server on
 * a port the OS reports free and drives it through execute as the host would, with a JSON argument
 * array. It then checks the server over real HTTP and WebSocket connections from the JDK client.
 * Client queues the text frames it receives so assertions can wait for them with a timeout. The
 * After hook sends stopServer after every test.
 */
package com.norrania.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.ConnectException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.http.WebSocket;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.cordova.CallbackContext;
import org.eclipse.jetty.websocket.WebSocket.Connection;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebsocketServiceTest {
    /**
     * One shared client serves both plain GET requests and WebSocket handshakes.
     */
    private final HttpClient http = HttpClient.newHttpClient();

    /** calls the plug-in as the Cordova host does, @return what the callback got */
    private static String execute(String action, String args) throws Exception
    {
        CallbackContext callback = new CallbackContext();
        // A false return would mean the action is unknown, so it must be true before the
        // callback's string, such as "success" or "error ...", is read.
        assertTrue(new WebsocketService().execute(action, new JSONArray(args), callback));
        return callback.getResult();
    }

    private static int freePort() throws Exception
    {
        // Binding port 0 lets the OS pick an unused port, but the socket closes before returning,
        // so the port is only likely to be free when the server binds it.
        try(ServerSocket socket = new ServerSocket(0))
        {
            return socket.getLocalPort();
        }
    }

    private int start() throws Exception
    {
        int port = freePort();
        // The port is the single array element, so port 51234 is sent as "[51234]".
        assertEquals("success", execute("startServer", "[" + port + "]"));
        return port;
    }

    private HttpResponse<String> get(int port, String path) throws Exception
    {
        return http.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + path)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    private static boolean answers(int port) throws Exception
    {
        // Only ConnectException counts as a closed port; any other I/O error propagates and fails
        // the test.
        try(Socket socket = new Socket("127.0.0.1", port))
        {
            return true;
        }
        catch(ConnectException x)
        {
            return false;
        }
    }

    /** a web client that keeps the text messages it receives */
    private class Client implements WebSocket.Listener
    {
        final BlockingQueue<String> received = new LinkedBlockingQueue<>();
        final WebSocket socket;

        Client(int port) throws Exception
        {
            // Waits at most five seconds for the handshake, and a timeout throws.
            socket = http.newWebSocketBuilder().buildAsync(URI.create("ws://127.0.0.1:" + port + "/"), this)
                    .get(5, TimeUnit.SECONDS);
        }

        @Override
        public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last)
        {
            received.add(data.toString());
            // The JDK WebSocket delivers one message per request, so without this a second frame
            // would never arrive.
            webSocket.request(1);
            return null;
        }

        String next() throws Exception
        {
            // After five seconds poll returns null, so a missing message fails the assertEquals
            // instead of hanging.
            return received.poll(5, TimeUnit.SECONDS);
        }
    }

    @After
    public void stop() throws Exception
    {
        execute("stopServer", "[]");
    }

    @Test
    public void servesExternalStorageButListsNoDirectory() throws Exception
    {
        // The files are written before the server starts, and the test expects /index.txt to serve
        // them from this directory.
        File storage = Environment.getExternalStorageDirectory();
        Files.writeString(new File(storage, "index.txt").toPath(), "hello");
        new File(storage, "hidden").mkdirs();
        Files.writeString(new File(storage, "hidden/secret.txt").toPath(), "x");
        int port = start();

        HttpResponse<String> file = get(port, "/index.txt");
        assertEquals(200, file.statusCode());
        assertEquals("hello", file.body());

        HttpResponse<String> directory = get(port, "/hidden/");
        // A directory must be refused with 403 and its entries must not appear in the body.
        assertEquals(403, directory.statusCode());
        assertFalse(directory.body().contains("secret.txt"));
    }

    @Test
    public void relaysAClientsMessageToEveryClient() throws Exception
    {
        int port = start();
        Client sender = new Client(port);
        Client other = new Client(port);

        sender.socket.sendText("hi all", true).get(5, TimeUnit.SECONDS);

        // The sender gets its own message back, because the relay reaches every client including
        // the one that sent it.
        assertEquals("hi all", sender.next());
        assertEquals("hi all", other.next());
    }

    @Test
    public void sendReachesEveryClient() throws Exception
    {
        int port = start();
        // a client whose connection no longer takes messages, ahead of the others
        Connection broken = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
                new Class<?>[] {Connection.class}, (proxy, method, args) -> {
                    // The proxy throws only for sendMessage and returns null for every other
                    // method.
                    if(method.getName().equals("sendMessage"))
                        throw new IOException("closed");
                    return null;
                });
        // Opening it through the static handler, with null request and protocol, places it among
        // the connections that send walks.
        WebsocketService.norraniaWebSocketHandler.doWebSocketConnect(null, null).onOpen(broken);
        Client first = new Client(port);
        Client second = new Client(port);

        // send must still report success and reach both real clients despite the proxy's
        // IOException.
        assertEquals("success", execute("send", "[\"news\"]"));

        assertEquals("news", first.next());
        assertEquals("news", second.next());
    }

    @Test
    public void startServerMovesToTheNewPortOrReportsATakenOne() throws Exception
    {
        int old = start();
        // Starting again while a server runs must move it to the new port and free the old one.
        int port = start();
        assertFalse(answers(old));
        // A 404 for a missing file shows the new port answers HTTP, not just TCP.
        assertEquals(404, get(port, "/missing.txt").statusCode());

        // Keeping this socket open makes the bind fail, and the plug-in must report that through
        // error.
        try(ServerSocket taken = new ServerSocket(freePort()))
        {
            String result = execute("startServer", "[" + taken.getLocalPort() + "]");
            assertTrue(result, result.startsWith("error "));
        }
    }

    @Test
    public void stopServerClosesThePort() throws Exception
    {
        int port = start();
        assertEquals("success", execute("stopServer", "[]"));
        assertFalse(answers(port));
    }

    @Test
    public void getIPAddressGivesNoLoopbackNorZone() throws Exception
    {
        for(boolean useIPv4 : new boolean[] {true, false})
        {
            // The result reads "success " plus the address, and the address may be empty.
            String address = execute("getIPAddress", "[" + useIPv4 + "]").substring("success ".length());
            // A "%" would mark an IPv6 zone suffix.
            assertFalse(address, address.contains("%"));
            if(!address.isEmpty())
            {
                InetAddress ip = InetAddress.getByName(address);
                // The address family must match the flag: IPv4 when useIPv4 is true, IPv6
                // otherwise.
                assertTrue(address, !ip.isLoopbackAddress() && ip instanceof Inet4Address == useIPv4);
            }
        }
    }

    @Test
    public void unknownActionReturnsFalse() throws Exception
    {
        // Only the false return is checked, not the callback.
        assertFalse(new WebsocketService().execute("reboot", new JSONArray(), new CallbackContext()));
    }
}
