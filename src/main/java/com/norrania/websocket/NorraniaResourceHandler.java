package com.norrania.websocket;

import org.eclipse.jetty.server.handler.ResourceHandler;

/**
 * serves the files of the resource base over http
 */
public class NorraniaResourceHandler extends ResourceHandler {
}
