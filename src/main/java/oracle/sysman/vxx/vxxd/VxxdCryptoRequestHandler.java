package oracle.sysman.vxx.vxxd;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Each instance serves exactly one connection. It reads one request packet, writes at most one
 * response, then closes the socket. The server either starts it as a thread or calls run()
 * directly on its own accept thread.
 */
class VxxdCryptoRequestHandler extends Thread
{

    // The socket which performs the servicing
    private Socket m_socket;

    // The server for which this class is servicing
    private VxxdCryptoServer m_server;

  /**
   * Constructor
   *
   * Stores a reference to the underlying socket
   *
   * @param cryptoServer
   * @param socket
   */
  public VxxdCryptoRequestHandler(
                                  VxxdCryptoServer cryptoServer,
                                  Socket socket )
  {
    super( "VxxdCryptoRequestHandler" );

    m_socket = socket;
    m_server = cryptoServer;
  }

  /**
   * Run method.  Reads one request packet, lets the server handle it and
   *              writes back the resulting packet.  No exception is thrown
   *              out to the client; exceptions are logged and the socket is
   *              always closed.
   */
  public void run()
  {
    VxxdProtocolPacket inputPacket = null;
    VxxdProtocolPacket outputPacket = null;

    try
    {
      // Writes to stream
      OutputStream writer = m_socket.getOutputStream();

      // Use an internal buffer
      InputStream reader = new BufferedInputStream( m_socket.getInputStream(),
                                                    8192 );

      // Get the input packet
      inputPacket = VxxdProtocolPacket.readPacket( reader );

      // Invalid Packet ---> Exit if null is returned
      if( inputPacket == null )
      {
        VxxtTRACE.out( "VxxdCryptoRequestHandler: Request Packet not readable",
                       3 );

        return;
      }

      VxxtTRACE.out( "VxxdCryptoServer(): " + inputPacket.getString(),
                     3 );

      // The request type
      switch( inputPacket.m_type )
      {

        // Request for a new key
        case VxxdProtocolPacket.REQUEST_KEY:

          outputPacket = m_server.handleNewKeyRequest( inputPacket );

          break;

        // A key is being published
        case VxxdProtocolPacket.PUBLISH_KEY:

          outputPacket = m_server.handlePublishKeyRequest( inputPacket );

          break;


        // Any other request ---> The packet is sent back unchanged
        default:

          // Any other type, SERVER_RESPONSE included, is written back as it was read.
          outputPacket = inputPacket;

          break;
      }

      // Send an outputpacket if and only if it was constructed
      if( outputPacket != null )
      {
        outputPacket.sendPacket( writer );

        VxxtTRACE.out( "VxxdCryptoServer(): " + outputPacket.getString(),
                       3 );
      }
    }
    // We really don't have any choice to swallow it all here
    catch( Exception e )
    {
      // readPacket throws EOFException on a short packet. In serial mode an escaping exception
      // would reach the server's accept loop, so everything is logged and dropped here.
      e.printStackTrace();

      VxxtTRACE.out( e.toString(), 15 );
    }
    finally
    {

      // Close up the socket
      try
      {
        // This runs on every path, including the early return for an unreadable packet.
        m_socket.close();
      }
      catch( Exception e )
      {
        VxxtTRACE.out( "VxxdCryptoRequestHandler: could not close socket" + e,
                       3 );
      }
    }
  }
}
