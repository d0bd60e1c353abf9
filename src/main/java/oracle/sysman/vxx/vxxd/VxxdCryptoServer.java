package oracle.sysman.vxx.vxxd;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.Security;
import java.util.Hashtable;

import javax.net.ssl.SSLServerSocket;

import oracle.security.ssl.OracleSSLServerSocketFactory;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VxxdCryptoServer implements Runnable
{

    /**
     * The socket over which requests originate
     */
    private ServerSocket m_socket;

    /**
     * The port on which the CryptoServer is listening
     */
    private int m_port;

    /**
     * Status of the server
     */
    private volatile boolean m_isActive = false;

    /**
     * The current key counter
     */
    private int m_keyCounter = 0;

    /**
     * Security policy
     */
    private boolean m_secureOnlyMode = false;

    /**
     * On accepting a request, teh handler may be concurrent or serial
     */
    private boolean m_isConcurrent = false;

    /**
     * A mapping between clientId and its key id, or an empty String if the
     * client is marked insecure
     */
    private Hashtable m_clientIdMap;

    /**
     * Id-Key map
     */
    private Hashtable m_keyIdMap;

    /**
     * Constructor
     *
     * Set the default port and
     *
     * @param port
     * @exception IOException
     */
    public VxxdCryptoServer( int port ) throws IOException
    {
        m_port = port;
        m_clientIdMap = new Hashtable();
        m_keyIdMap = new Hashtable();
        m_socket = getSSLServerSocket( m_port, null );
        VxxtTRACE.out( "VxxdCryptoServer(): Server Socket Ready",
            3 );
    }

    /**
     * Constructor
     *
     * Set the port number and host
     *
     * @param port
     * @param host
     * @exception IOException
     */
    public VxxdCryptoServer( int port, InetAddress host ) throws IOException
    {
        m_port = port;
        m_clientIdMap = new Hashtable();
        m_keyIdMap = new Hashtable();
        m_socket = getSSLServerSocket( m_port, host );
        VxxtTRACE.out( "VxxdCryptoServer(): Server Socket Ready",
            3 );
    }

    /**
     * Main service loop.
     * If an IOException occurs during the retrieval of the ACCEPTED socket
     * or an exception occurs in the request handler, we log the error and
     * continue with the next connection.  Any other error while accepting
     * (except ThreadDeath) terminates the VM.
     */
    public void run()
    {
        Socket acceptedConnection = null;

        // We are ready to serve
        m_isActive = true;

        // Keep serving until stopped
        while( m_isActive )
        {
            try
            {

                // accept() blocks until request is available.
                acceptedConnection = m_socket.accept();

                VxxtTRACE.out( "VxxdCryptoServer(): Accepted a new connection",
                    3 );
            }
            catch( IOException e )
            {
                // closed by stop(), also when stop() came before this loop began
                if( m_socket.isClosed() )
                {
                    m_isActive = false;
                    break;
                }
                VxxtTRACE.out( "VxxdCryptoServer(): ServerSocket Request Failed " + e, 15 );

                e.printStackTrace();

                continue;
            }
            // Any other Throwable is fatal, except ThreadDeath
            catch( Throwable e )
            {
                if( !( e instanceof ThreadDeath ) )
                {
                    VxxtTRACE.out( "VxxdCryptoServer: Unknown Fatal Error\n" + e, 15 );

                    e.printStackTrace();

                    System.exit( 0 );
                }
            }

            try
            {
                if( m_isConcurrent )
                {

                    // pass the connection to a request handler.  control
                    // returns immediately.
                    VxxdCryptoRequestHandler handler = new VxxdCryptoRequestHandler( this,
                        acceptedConnection );

                    handler.start();
                }
                else
                {

                    // pass the connection to the handler.  control does not
                    // return until handler is finished.
                    VxxdCryptoRequestHandler handler = new VxxdCryptoRequestHandler( this,
                        acceptedConnection );

                    handler.run();
                }
            }
            // catch all throwables
            catch( Throwable t )
            {
                VxxtTRACE.out( "CryptoServer: Request Handling Incident\n" + t, 3 );
            }
        }

        // attempt to close socket
        try
        {
            m_socket.close();
        }
        catch( IOException e )
        {
            VxxtTRACE.out( "VxxdCryptoServer: couldn't close ServerSocket\n" + e,
                3 );
        }
        catch( Throwable t )
        {
            VxxtTRACE.out( "VxxdCryptoServer: couldn't close ServerSocket\n" + t,
                3 );
        }
    }

    /**
     * Terminate operation
     */
    public void stop()
    {
        m_isActive = false;

        // release a blocked accept()
        try
        {
            m_socket.close();
        }
        catch( IOException e )
        {
            VxxtTRACE.out( "VxxdCryptoServer: couldn't close ServerSocket\n" + e,
                3 );
        }
    }

    /**
     * Getter for the port
     *
     * @return port
     */
    public int getPort()
    {
        return m_port;
    }

    /**
     * Status information
     */
    public boolean isActive()
    {
        return m_isActive;
    }

    /**
     * Remove all state information associated with a client
     */
    public synchronized void terminateSession( String clientId )
    {
        // Map is case insensitive
        clientId = clientId.toLowerCase();

        Object o = m_clientIdMap.get( clientId );

        if( o != null )
        {
            m_keyIdMap.remove( o );

            m_clientIdMap.remove( clientId );

            VxxtTRACE.out( "VxxdCryptoServer: Removed client w/ ID="
                + clientId );
        }
    }

    /**
     *  Set security policy (default value is false)
     */
    public void setSecureOnlyMode( boolean mode )
    {

        // Policy can only be changed if not running
        if( !m_isActive )
        {
            m_secureOnlyMode = mode;
        }
    }

    /**
     * Return true, if only secured requests are accepted
     */
    public boolean getSecureOnlyMode()
    {
        return m_secureOnlyMode;
    }

    /**
     *  Set policy to pick concurrent vs synchronous request handling
     */
    public void setIsConcurrent( boolean mode )
    {
        m_isConcurrent = mode;
    }

    /**
     *  Obtain the policy
     */
    public boolean getIsConcurrent()
    {
        return m_isConcurrent;
    }

    /**
     * Mark a client to not use secure communication if the policy permits it
     */
    public void markAsInsecure( String clientId )
        throws VxxdCryptoSessionException
    {

        // Map is case insensitive
        clientId = clientId.toLowerCase();

        // Check policy
        if( m_secureOnlyMode )
        {
            VxxtTRACE.out( "VxxdCryptoServer: Policy forbids marking ("
                + clientId + ") INSECURE", 3 );

            throw new VxxdCryptoSessionException( VxxdCryptoSessionException.POLICY_VIOLATION );
        }

        // If it already exists ---> We cannot demote ---> Throw Exception
        // If it doesn't add ---> Mark insecure
        if( m_clientIdMap.containsKey( clientId ) )
        {
            if( !( m_clientIdMap.get( clientId ) instanceof String ) )
            {

                // Policy violation cannot demote clients
                VxxtTRACE.out( "VxxdCryptoServer: Policy forbids marking ("
                    + clientId + ") INSECURE." + "The client Id already has a session key",
                    3 );

                throw new VxxdCryptoSessionException( VxxdCryptoSessionException.POLICY_VIOLATION );
            }
        }
        else
        {
            m_clientIdMap.put( clientId, new String() );
        }
    }

    /**
     * Encrypt
     * Return a new byte array with the header and teh encrypted buffer
     *
     * If client is marked insecure, return buffer unencrypted
     *
     * @param clientId
     * @param buffer
     * @return
     * @exception VxxdCryptoSessionException
     */
    public byte[] encrypt( String clientId, byte[] buffer )
        throws VxxdCryptoSessionException
    {
        byte[] cipherText = null;

        // Map is case insensitive
        clientId = clientId.toLowerCase();

        // Obtain key for clientId
        byte[] key = getKey( clientId );

        // If key is null---> client is marked insecure, return unencrypted
        if( key == null )
        {
            cipherText = buffer;
        }
        else
        {

            // Encrypt the buffer with this key
            byte[] encryptedBuffer = VxxdCryptoUtils.encrypt( key, buffer );

            // Construct a header
            try
            {

                // First construct a header
                VxxdCryptoHeader header = new VxxdCryptoHeader( getKeyId( clientId ),
                    VxxdCryptoUtils.getMessageDigest( key ) );

                // Append to the encrypted buffer
                cipherText = header.appendTo( encryptedBuffer );
            }
            // Signifies bug in code ---> Wrap Exception
            catch( IOException e )
            {
                VxxtTRACE.out( "VxxdCryptoServer: Header could not be attached to ciphertext buffer" + e, 15 );

                e.printStackTrace();

                throw new VxxdCryptoOperationException( 4 );
            }
        }

        return cipherText;
    }

    /**
     * Decrypt
     * Return a new byte array without the header and the encrypted buffer
     *
     * If client is marked insecure, return buffer unmodified
     *
     * @param clientId
     * @param buffer
     * @return
     * @exception VxxdCryptoSessionException
     */
    public byte[] decrypt( String clientId, byte[] buffer )
        throws VxxdCryptoSessionException
    {
        byte[] ptBuffer = null;

        // Map is case insensitive
        clientId = clientId.toLowerCase();

        // Obtain Key
        byte[] key = getKey( clientId );

        // If key is null---> client is marked insecure, return original
        // buffer
        if( key == null )
        {
            ptBuffer = buffer;
        }

        // We have a valid key
        else
        {

            VxxdCryptoHeader header = null;

            // Read header and validate the buffer
            try
            {
                header = new VxxdCryptoHeader( buffer );
            }
            // Buffer should ALWAYS be small enough
            catch( IOException e )
            {
                VxxtTRACE.out( "VxxdCryptoServer: Header could not be read from ciphertext buffer" + e, 15 );

                e.printStackTrace();

                throw new VxxdCryptoOperationException( 5 );
            }

            // If valid ---> Decrypt buffer ( i.e. strip header )
            if( header.isValid( getKeyId( clientId ),
                VxxdCryptoUtils.getMessageDigest( key ) ) )
            {
                ptBuffer = VxxdCryptoUtils.decrypt( key,
                    VxxdCryptoHeader.stripFrom( buffer ) );
            }
            // Not valid
            else
            {
                // use the readkey and clientId to signify session error.
                VxxtTRACE.out( "VxxdCryptoServer: Invalid Header (key mismatch) for ("
                        + clientId + ")", 3);

                throw new VxxdCryptoSessionException( VxxdCryptoSessionException.SESSION_INVALID );
            }
        }

        return ptBuffer;
    }

    /**
     * Method to decrypt after extracting the key id from the header itself
     *
     * Return a new byte array without the header and the encrypted buffer
     *
     * @param buffer
     * @return
     * @exception VxxdCryptoSessionException
     */
    public byte[] decrypt( byte[] buffer )
        throws VxxdCryptoSessionException
    {
        byte[] ptBuffer = null;
        VxxdCryptoHeader header = null;
        byte[] key = null;
        int keyId = 0;

        // Read header and obtain the Key directly from it
        try
        {
            header = new VxxdCryptoHeader( buffer );
            keyId = header.m_keyId;
        }
        // Buffer should ALWAYS be small enough
        catch( IOException e )
        {
            VxxtTRACE.out( "VxxdCryptoServer: Header could not be read from ciphertext buffer" + e, 15 );

            e.printStackTrace();

            throw new VxxdCryptoOperationException( 5 );
        }

        // Obtain Key
        key = getKey( keyId );

        // Validate with the header
        if( header.isValid( keyId, VxxdCryptoUtils.getMessageDigest( key ) ) )
        {
            ptBuffer = VxxdCryptoUtils.decrypt( key,
                VxxdCryptoHeader.stripFrom( buffer ) );
        }
        else
        {
            VxxtTRACE.out( "VxxdCryptoServer: Invalid Header (session key mismatch)", 3 );

            throw new VxxdCryptoSessionException( VxxdCryptoSessionException.SESSION_INVALID );
        }

        return ptBuffer;
    }

    /**
     * Methods used by the request handler
     */

    /**
     * Handle a new key request
     */
    VxxdProtocolPacket handleNewKeyRequest( VxxdProtocolPacket inputPacket )
    {
        VxxdProtocolPacket outputPacket = null;

        // Generate a new key for the client
        byte[] key = VxxdCryptoUtils.generateDESKey();

        // First insert into tables
        int keyId = insertSessionKey(
            new String( inputPacket.m_clientId ).toLowerCase(), key );

        // Construct outputPacket
        try
        {
            outputPacket = new VxxdProtocolPacket( keyId, key );
        }
        catch( IOException e )
        {
            VxxtTRACE.out( "VxxdProtocolPacket construction failed during request handling\n" + e, 15 );

            // This should never happen
        }

        return outputPacket;
    }

    /**
     * Handle a publish key request
     *
     * REaplce an existing key or insert a new key
     */
    VxxdProtocolPacket handlePublishKeyRequest(
                                                VxxdProtocolPacket inputPacket )
    {
        VxxdProtocolPacket outputPacket = null;

        // Construct outputPacket
        try
        {
            // First insert into tables
            int keyId = insertSessionKey( new String( inputPacket.m_clientId ).toLowerCase(),
                inputPacket.m_data );

            // Construct output packet
            outputPacket = new VxxdProtocolPacket( keyId, inputPacket.m_data );
        }
        catch( IOException e )
        {
            VxxtTRACE.out( "VxxdProtocolPacket construction failed during request handling\n" + e, 15 );

            // This should never happen
        }

        return outputPacket;
    }

    private int insertSessionKey( String clientId, byte[] key )
    {
        Object val = m_clientIdMap.get( clientId );

        // This clientId is already benefiting from encryption ---> It
        // doesn't matter if the client wins this race.
        if( m_clientIdMap.containsKey( clientId ) && !( val instanceof String ) )
        {
            int keyId = getKeyId( clientId );

            synchronized( this )
            {
                m_clientIdMap.remove( clientId );
                m_keyIdMap.remove( new Integer( keyId ) );
            }
        }

        int val2 = 0;

        synchronized( this )
        {
            Integer keyId = new Integer( ++m_keyCounter );

            m_keyIdMap.put( keyId, key );
            m_clientIdMap.put( clientId, keyId );
            val2 = m_keyCounter;
        }

        return val2;
    }

    private byte[] getKey( String clientId ) throws VxxdCryptoSessionException
    {

        // Session is available
        if( m_clientIdMap.containsKey( clientId ) )
        {
            synchronized( this )
            {
                // Mapped to a String ---> Marked insecure
                if( m_clientIdMap.get( clientId ) instanceof String )
                {
                    return null;
                }
                else
                {
                    // Return the key
                    return ( byte[] )m_keyIdMap.get( ( Integer )m_clientIdMap.get( clientId ) );
                }
            }
        }
        // Throw an exception
        else
        {
            VxxtTRACE.out( "VxxdCryptoServer: Session key is unavailable for ("
                    + clientId + ")", 2);

            throw new VxxdCryptoSessionException( VxxdCryptoSessionException.SESSION_UNAVAILABLE );
        }
    }

    private byte[] getKey( int keyId ) throws VxxdCryptoSessionException
    {
        if( m_keyIdMap.containsKey( new Integer( keyId ) ) )
        {
            byte[] key = null;

            synchronized( this )
            {
                key = ( byte[] )m_keyIdMap.get( new Integer( keyId ) );
            }

            return key;
        }
        // really means the table is discombobulated
        else
        {
            VxxtTRACE.out( "VxxdCryptoServer: Session key is unavailable for ("
                    + keyId + ")", 2);

            throw new VxxdCryptoSessionException( VxxdCryptoSessionException.SESSION_UNAVAILABLE );
        }
    }

    /**
     * Key id mapped to a client
     *
     * @param clientId
     * @return
     */
    private synchronized int getKeyId( String clientId )
    {
        return ( ( Integer )m_clientIdMap.get( clientId ) ).intValue();
    }

    /**
     * Retrieve socket from SSLserverSocketFactory
     * - We create a new socket like always but an SSLServerSocket instead
     */
    private SSLServerSocket getSSLServerSocket( int port, InetAddress host )
        throws IOException
    {

        // Use the OracleSocket factory class
        SSLServerSocket serverSocket = null;

        System.getProperties().put( "SSLServerSocketFactoryImplClass",
            "oracle.security.ssl.OracleSSLServerSocketFactoryImpl" );

        OracleSSLServerSocketFactory factory
            = ( OracleSSLServerSocketFactory )OracleSSLServerSocketFactory.getDefault();

        Security.setProperty( "cert.provider.x509v1",
                              "oracle.security.cert.X509CertificateImpl" );
        factory.setSSLProtocolVersion( 771 );
        factory.setSSLCredentials( null );

        // Return serverSocket
        if( host == null )
        {
          serverSocket = ( SSLServerSocket )factory.createServerSocket( port );
        }
        else
        {
          serverSocket = ( SSLServerSocket )factory.createServerSocket( port,
              50, host );
        }


        // ALWAYS use anonymous authentication by default
        serverSocket.setEnabledCipherSuites(
                new String[]
                { "TLS_DH_anon_WITH_AES_128_GCM_SHA256",
                  "TLS_DH_anon_WITH_AES_256_GCM_SHA384" } );

        return serverSocket;
    }
}
