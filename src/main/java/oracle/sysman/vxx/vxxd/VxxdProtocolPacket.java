package oracle.sysman.vxx.vxxd;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Wire format, all ints big-endian. A request is type, clientId length, clientId, data length,
 * data. A response is type 2, keyId, data length, data. Bytes are serialized once in the
 * constructor; sendPacket sends those bytes, so fields changed later are not sent.
 */
final class VxxdProtocolPacket
{
  /*
   * Constants used to specify TYPE field in packet structure
   */
  static final int REQUEST_KEY    = 0;
  static final int PUBLISH_KEY    = 1;
  static final int SERVER_RESPONSE = 2;

  /*
   * We use stream to write to a raw buffer
   */
  private ByteArrayOutputStream m_out = new ByteArrayOutputStream();
  /**
   * DataOutputStream does not buffer, so writes through m_dout and m_out land in m_out in call
   * order.
   */
  private DataOutputStream m_dout = new DataOutputStream( m_out );

  /*
   * The various values in the packet
   */
  int m_type;
  int m_keyId;
  byte[] m_clientId = null;
  byte[] m_data = null;

  /**
   * Constructor
   *
   * Appropriate fields for REQUEST_KEY/PUBLISH_KEY packets
   */
  VxxdProtocolPacket(
                      int type,
                      byte[] clientId,
                      byte[] data )
    throws IOException
  {
    // Assign fields
    m_type = type;
    // clientId must be non-null, because its length is written next.
    m_clientId = clientId;
    m_data = data;

    // Write to stream:  WRITE the type
    m_dout.writeInt( m_type );

    // WRITE the length of the clientId
    m_dout.writeInt( m_clientId.length );

    // WRITE clientID
    m_out.write( m_clientId, 0, m_clientId.length );

    // Data might be null for REQUEST_KEY request
    // WRITE length of data---> There may be 0-byte only
    if( data != null )
    {
      m_dout.writeInt( m_data.length );

      // WRITE data
      m_out.write( m_data, 0, m_data.length );
    }
    // DATA is NULL for a new key request
    else
    {
        // Null data goes out as length 0. readPacket turns a request's length 0 back into null,
        // but gives a response an empty array.
        m_dout.writeInt( 0 );
    }
  }

  /**
   * Constructor
   *
   * Appropriate fields for RESPONSE packet
   */
  VxxdProtocolPacket(
                      int keyId,
                      byte[] data )
    throws IOException
  {
    // m_type is a constant
    m_type = SERVER_RESPONSE;

    // Set response specific fields
    m_keyId = keyId;
    m_data = data;

    // Write to stream:  WRITE the type
    m_dout.writeInt( m_type );

    // WRITE the KEY ID
    m_dout.writeInt( m_keyId );

    // Data might be null
    if( m_data != null )
    {
      // WRITE length of data
      m_dout.writeInt( m_data.length );

      // WRITE data
      m_out.write( m_data, 0, m_data.length );
    }
    // No data
    else
    {
        m_dout.writeInt( 0 );
    }
  }

  /**
   * Method to send out the packet
   *
   * @param OutputStream
   */
  void sendPacket( OutputStream out )
    throws IOException
  {
    // The bytes are written without flushing or closing out.
    m_out.writeTo( out );
  }

  /**
   * Method to read packet off a stream
   *
   * @param InputStream
   * @returns VxxdProtocolPacket
   */
  static VxxdProtocolPacket readPacket( InputStream in )
    throws IOException,
           EOFException
  {
    byte[] clientId = null;
    byte[] data = null;
    int type = 0;
    int keyId = 0;
    int length = 0;

    // Lengths come straight from the stream. A negative length throws NegativeArraySizeException,
    // and too few bytes make readFully throw EOFException.
    DataInputStream din = new DataInputStream( in );

    // Read TYPE
    type = din.readInt();

    // Response ---> Slightly different format
    if( type == SERVER_RESPONSE )
    {
        // READ the KEY ID
        keyId = din.readInt();

        // READ length of data
        data = new byte[ din.readInt() ];

        // READ data
        din.readFully( data );

        // DataInputStream.close also closes the wrapped stream, and that happens only in this
        // branch.
        din.close();

        // Building through the constructors re-serializes the packet, so a packet read here can be
        // sent as it is.
        return new VxxdProtocolPacket( keyId, data );
    }
    // Read client id unique
    else
    {
        // READ the length of the clientId
        clientId = new byte[ din.readInt() ];

        // READ clientID
        din.readFully( clientId );

        // Might be null
        // READ length of data
        length = din.readInt();

        // Now read data if length is non-zero
        if( length != 0 )
        {
            // READ data
            data = new byte[ length ];

            din.readFully( data );
        }

        return new VxxdProtocolPacket( type, clientId, data );
    }
  }

  String getString()
  {
    StringBuffer out = new StringBuffer();

    int clientLength = 0;
    int dataLength = 0;

    out.append( "\n---------------------\n" );
    out.append( "VxxdProtocolPacket:\n\t" );

    switch( m_type )
    {
      case REQUEST_KEY:
        out.append( "TYPE:\t\tREQUEST_KEY\n\t" );
        break;

      case PUBLISH_KEY:
        out.append( "TYPE:\t\tPUBLISH_KEY\n\t" );
        break;

      case SERVER_RESPONSE:
        out.append( "TYPE:\t\tSERVER_RESPONSE\n\t" );
        break;

      default:
        break;
    }

    // These values are legitimate
    clientLength = m_clientId != null ? m_clientId.length : 0;

    dataLength = m_data != null ? m_data.length : 0;

    // Server Response
    if( m_type == SERVER_RESPONSE )
    {
      out.append( "KEY-ID:\t\t" + m_keyId + "\n\t" );
    }
    // Client Request
    else
    {
      out.append( "CLIENT-ID-LEN:\t" + clientLength + "\n\t" );

      // Only non-response packets reach here; their constructor always sets m_clientId. A response
      // has none.
      out.append( "CLIENT-ID:\t" + new String( m_clientId ) + "\n\t" );
    }

    out.append( "DATA-LEN:\t" + dataLength + "\n\t" );

    out.append( "---------------------\n" );

    return out.toString();
  }
}
