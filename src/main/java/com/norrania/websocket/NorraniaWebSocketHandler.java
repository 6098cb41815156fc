/*
 * Accepts web socket upgrades from Jetty, keeps each open socket in a shared set, and relays every
 * text message received from any client to all open clients, the sender included. A socket joins
 * the set in onOpen and leaves it in onClose, and send walks the set one socket at a time.
 */
package com.norrania.websocket;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.servlet.http.HttpServletRequest;

import org.apache.cordova.CallbackContext;
import org.eclipse.jetty.websocket.WebSocket;
import org.eclipse.jetty.websocket.WebSocketHandler;

public class NorraniaWebSocketHandler extends WebSocketHandler implements Runnable {
    protected CallbackContext onMessageCallback;
    /**
     * A copy-on-write set lets send iterate over a snapshot while other connections add or remove
     * themselves, without a ConcurrentModificationException.
     */
    private final Set<NorraniaWebSocket> webSockets = new CopyOnWriteArraySet<NorraniaWebSocket>();

	@Override
	public WebSocket doWebSocketConnect(HttpServletRequest request, String protocol) {
		// Each upgrade gets its own socket object; the request and protocol are not inspected.
		return new NorraniaWebSocket();
  	}

    /**
     * send a message via every  connected web clients
     *
     * @param data message to send
     *            */
    public void send(String data)
    {
        for(NorraniaWebSocket webSocket : webSockets)
        {
            try
            {
                webSocket.connection.sendMessage(data);
            }
            catch(IOException x)
            {
                // A failed write is logged per socket, so the loop still reaches the remaining
                // clients.
                Log.w("NorraniaWebSocketHandler", "a web client missed a message", x);
            }
        }
    }

    /**
     * single web client
     */
    private class NorraniaWebSocket implements WebSocket.OnTextMessage
    {
        private Connection connection;

        /* ------------------------------------------------------------ */
        public void onOpen(Connection connection)
        {
            this.connection=connection;
            // 128 * 1024 gives a limit of 131072 characters per text message.
            this.connection.setMaxTextMessageSize(128* 1024 /*kB*/);
            // 10 * 60 * 60 * 1000 = 36,000,000 ms, ten hours of allowed idleness.
            this.connection.setMaxIdleTime(10 /*h*/ * 60 /*min*/ * 60 /*s*/ * 1000 /*ms*/);
            // The socket is added only after its connection is stored, so send never reads a null
            // connection from it.
            webSockets.add(this);
        }

        /* ------------------------------------------------------------ */
        public void onMessage(String data)
        {
            NorraniaWebSocketHandler.this.send(data);
        }

        /* ------------------------------------------------------------ */
        public void onClose(int closeCode, String message)
        {
            webSockets.remove(this);
        }
    }

	public void onError(Activity pParent, int pCallingMessage, Exception pException)
	{
	}

	public void onResult(Activity pSource, int pCallingMessage, int pResultCode, Intent pData)
	{
	}

	public void run()
	{
	}
}
