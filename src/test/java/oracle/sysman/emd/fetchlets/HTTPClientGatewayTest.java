/*
 * Starts a loopback HTTP server whose /status answers the two-byte body "up", then drives
 * HTTPClientGateway through string handles: the connection string names the connection,
 * sendRequest returns a response handle, and readBytes pulls the body in pieces before both
 * handles are removed.
 */
package oracle.sysman.emd.fetchlets;

import static org.junit.Assert.*;

import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * The gateway as a fetchlet drives it: a connection, a request, and the response body read in
 * pieces of a given size.
 */
public class HTTPClientGatewayTest
{
  /**
   * A body shorter than the piece asked for comes back as the bytes read, then as no bytes at its
   * end.
   */
  @Test
  public void aPieceHoldsOnlyTheBytesRead() throws Exception
  {
    // Port 0 takes any free port, which getAddress reports back for the connection string and for
    // initConnection.
    HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    web.createContext("/status", ex -> {
      byte[] body = "up".getBytes("UTF-8");
      ex.sendResponseHeaders(200, body.length);
      ex.getResponseBody().write(body);
      ex.close();
    });
    web.start();
    try
    {
      String conn = "1:127.0.0.1:" + web.getAddress().getPort();
      HTTPClientGateway.initConnection(conn, "http", "127.0.0.1", web.getAddress().getPort());
      String resp = HTTPClientGateway.sendRequest(conn, "/status", "GET", null, null, null);
      assertEquals("up", new String(HTTPClientGateway.readBytes(resp, 512), "UTF-8"));
      // The second read of 512 finds the two bytes already taken and returns an empty array.
      assertEquals(0, HTTPClientGateway.readBytes(resp, 512).length);
      HTTPClientGateway.removeResponse(resp);
      HTTPClientGateway.removeConnection(conn);
    }
    finally
    {
      web.stop(0);
    }
  }
}
