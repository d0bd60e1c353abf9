package oracle.sysman.vxx.vxxd;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ProtocolException;
import java.net.Socket;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;

import oracle.security.ssl.OracleSSLSocketFactory;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Implements a simple HTTP client using SSL for a secured channel
 */
public class VxxdHttpCryptoClient
{

    // The (Response) Code returned by server
    private int m_responseCode;

  /**
   * Constructor
   *
   * @param String host
   * @param int port
   * @param String method
   * @param String query
   * @param String body
   * @exception ProtocolException
   */
  public VxxdHttpCryptoClient(
                          InetAddress host,
                          int port,
                          String method,
                          String query,
                          String body )
    throws ProtocolException,
           SSLException,
           IOException
  {
    // Base socket over which all the communication happens
    Socket socket = null;

    // Reader to socket
    InputStream reader = null;

    // Writer to socket
    OutputStream writer = null;

    try
    {
      // Obtain an SSL Socket
      socket = getSSLClientSocket( host, port );

      // Use imputstream
      reader = socket.getInputStream();

      // Get the output writing
      writer = socket.getOutputStream();

      // HTTP
      StringBuffer message = new StringBuffer();

      // Request line
      message.append( method + " " +  query + " " + "HTTP/1.0\r\n" );

      // Content-Length
      message.append( "Content-Length: " + body.getBytes().length + "\r\n" );

      // Content-Type: plain-text
      message.append( "Content-Type: text/plain\r\n" );

      // No optional headers

      // Separator
      message.append( "\r\n" );

      // Send out HTTP header contained in the string buffer
      writer.write( message.toString().getBytes() );

      // Send out body
      writer.write( body.getBytes() );

      // Flush to make sure everything is pushed out
      writer.flush();

      // Now get the response
      processResponse( reader );
    }
    // Close the socket
    finally
    {

      // Just close the stuff as you go
      try
      {
        if( reader != null )
        {
          reader.close();
        }

        if( writer != null )
        {
          writer.close();
        }

        if( socket != null )
        {
          socket.close();
        }
      } catch (IOException e){}

      // Catch runtime exceptions from various close() methods
      catch( Exception e )
      {
      }
    }
  }

  /**
   * Hides the magic of returning a configured ssl client socket.
   *
   * Requires the connecting host and port numbers
   *
   * @param InetAddress host
   * @param int port
   * @returns SSLSocket
   * @exception SSLException
   * @exception IOException
   */
  private SSLSocket getSSLClientSocket(
                                       InetAddress host,
                                       int port )
    throws SSLException,
           IOException
  {
    // Use the OracleSocket factory class and obtain an SSLSocket
    SSLSocket socket = null;

    System.getProperties().put( "SSLSocketFactoryImplClass",
                                "oracle.security.ssl.OracleSSLSocketFactoryImpl" );

     OracleSSLSocketFactory factory
         = ( OracleSSLSocketFactory )OracleSSLSocketFactory.getDefault();

     factory.setSSLProtocolVersion( 771 );
     factory.setSSLCredentials( null );

    // Open socket
    socket = ( SSLSocket )factory.createSocket( host, port );

    // Anonymous cipher suites only
    socket.setEnabledCipherSuites(
        new String[]
        {"TLS_DH_anon_WITH_AES_128_GCM_SHA256",
         "TLS_DH_anon_WITH_AES_256_GCM_SHA384"});

    VxxtTRACE.out( "Client: Starting handshake" );

    socket.startHandshake();

    VxxtTRACE.out( "Client: Done with handshake" );

    return socket;
  }

  /**
   * Response method
   *
   * Read HTTP response and store response code
   *
   * @param InputStream reader
   * @exception ProtocolException
   */
  private void processResponse( InputStream reader )
    throws ProtocolException,
           IOException
  {
    // Character by character reading
    int ch = 0;

    // For processing in local routines
    StringBuffer line = new StringBuffer();


    // Read the whole response until end of stream

    ch = reader.read();

    while( ch != -1 )
    {
        line.append( ( char ) ch );

        ch = reader.read();
    }

      VxxtTRACE.out("VxxdHttpCrytoClient.processResponse:\n" + line);


      String endLine = line.toString();

    // Now process the response
    int m_index = 0;

    // Look for HTTP/1.x
    if( !endLine.regionMatches( true, m_index, "HTTP/", 0, 5 ) )
    {
      throw new ProtocolException();
    }

    // Advance index to find space between 1.X and reponse code
    m_index = endLine.indexOf( ' ' );

    // Absorb spaces and avoid a StringOutofBounds while doing it

    while( m_index >= 0 && m_index < endLine.length()
           && endLine.charAt( m_index ) == ' ' )
    {
      m_index++;
    }

    // Exit on exception if parse fails
    try
    {
      m_responseCode
          = Integer.parseInt(
              endLine.substring( m_index, m_index + 3 ) );

      // We might as well ignore the rest of the message
    }
    // If parse failed, just catch all virtual machine exceptions
    catch( Exception vme )
    {
      m_responseCode = -1;
    }
  }

  /**
   * Extract response code
   *
   * @return int - m_responseCode
   */
  public int getResponseCode()
  {
    return m_responseCode;
  }
}
