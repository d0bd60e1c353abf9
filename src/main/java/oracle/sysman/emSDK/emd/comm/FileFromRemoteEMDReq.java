/*
 * Asks for a file to be fetched from a remote source and placed at a destination path. The request
 * carries destination credentials, the source URL, a notification id and a nested source
 * operation. The full constructor builds that operation as a "get" stream request for the source
 * path, and either setSourceOp replaces it. init fills only the attribute fields, never the nested
 * operation. writeReqXml writes the attributes on an open tag, then the operation as a child
 * element.
 */
package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class FileFromRemoteEMDReq extends Request
{
	public static final String	TAGNAME				= "FileFromRemoteEMDReq";
	protected static final String	ATTR_DEST_USERNAME	= "DEST_USERNAME";
	protected static final String	ATTR_DEST_PASSWORD	= "DEST_PASSWORD";
	protected static final String	ATTR_DEST_PATH		= "DEST_PATH";
	protected static final String	ATTR_SOURCE_URL		= "SOURCE_URL";
	protected static final String	ATTR_NOTIFICATION_ID	= "NOTIFICATION_ID";
	private String					m_destUsername		= null;
	private String					m_destPassword		= null;
	private String					m_destPath			= null;
	private String					m_sourceURL			= null;
	/**
	 * Zero until the full constructor or init sets it.
	 */
	private int						m_notificationId	= 0;
	/**
	 * Operation that fetches the source file; it is written as the only child element of the
	 * request.
	 */
	private SourceRemoteOperation	m_sourceOp			= null;

	public FileFromRemoteEMDReq()
	{
		super( REQ_FILE_FROM_REMOTE_EMD );
	}

	public FileFromRemoteEMDReq( String destUsername, String destPassword, String destPath, String sourceURL,
									String sourceUsername, String sourcePassword, String sourcePath, int notificationId,
									String sourceKey )
	{
		this();

		m_destUsername = destUsername;
		m_destPassword = destPassword;
		m_destPath = destPath;
		m_sourceURL = sourceURL;
		m_notificationId = notificationId;

		// The get request takes one argument, the source path.
		String[] args = new String[1];

		args[0] = sourcePath;

		RemoteStreamOperationReq rsoreq = new RemoteStreamOperationReq( sourceUsername, sourcePassword, "get", args,
																		null );

		// Output conversion is switched off on the stream request before it is wrapped.
		rsoreq.setOutputConversion( false );

		// Only this constructor passes a source key; both setSourceOp variants pass null.
		m_sourceOp = new SourceRemoteOperation( rsoreq, sourceKey );
	}

	public void init( Attributes atts ) throws SAXException
	{
		m_destUsername = atts.getValue( ATTR_DEST_USERNAME );
		m_destPassword = atts.getValue( ATTR_DEST_PASSWORD );
		m_destPath = atts.getValue( ATTR_DEST_PATH );
		m_sourceURL = atts.getValue( ATTR_SOURCE_URL );

		try
		{
			// Parsed before the null checks, so a missing NOTIFICATION_ID makes parseInt throw
			// NumberFormatException and is reported as an invalid value, not a missing one; "12"
			// gives 12, "abc" gives the SAXException.
			m_notificationId = Integer.parseInt( atts.getValue( ATTR_NOTIFICATION_ID ) );
		}
		catch ( NumberFormatException nfe )
		{
			throw new SAXException( "Invalid value for " + ATTR_NOTIFICATION_ID + " in " + TAGNAME );
		}

		// The checks run in order, so only the first missing attribute is reported; an empty
		// string is present and passes.
		if ( m_destUsername == null )
		{
			throw new SAXException( "Missing value for " + ATTR_DEST_USERNAME + " in " + TAGNAME );
		}

		if ( m_destPassword == null )
		{
			throw new SAXException( "Missing value for " + ATTR_DEST_PASSWORD + " in " + TAGNAME );
		}

		if ( m_destPath == null )
		{
			throw new SAXException( "Missing value for " + ATTR_DEST_PATH + " in " + TAGNAME );
		}

		if ( m_sourceURL == null )
		{
			throw new SAXException( "Missing value for " + ATTR_SOURCE_URL + " in " + TAGNAME );
		}
	}

	public String getDestUsername()
	{
		return m_destUsername;
	}

	public String getDestPassword()
	{
		return m_destPassword;
	}

	public String getDestPath()
	{
		return m_destPath;
	}

	public String getSourceURL()
	{
		return m_sourceURL;
	}

	public int getNotificationId()
	{
		return m_notificationId;
	}

	/**
	 * The source details are not kept as fields here; these three getters return a constant empty
	 * string whatever was passed to the constructor.
	 */
	public String getSourceUsername()
	{
		return "";
	}

	public String getSourcePassword()
	{
		return "";
	}

	public String getSourcePath()
	{
		return "";
	}

	/**
	 * Replaces any earlier source operation, with no source key.
	 */
	public void setSourceOp( RemoteOperationReq op )
	{
		m_sourceOp = new SourceRemoteOperation( op, null );
	}

	/**
	 * Same replacement, built from opaque bytes instead of a request object.
	 */
	public void setSourceOp( byte[] opaque )
	{
		m_sourceOp = new SourceRemoteOperation( opaque, null );
	}

	protected void writeReqXml( XmlPrintWriter pw )
	{
		// The destination password is written in full only when the writer says not to encrypt;
		// otherwise eight asterisks are written in its place.
		boolean obscurePassword = !pw.shouldNotEncrypt();

		pw.print( '<' );
		pw.print( TAGNAME );
		pw.printAttr( ATTR_DEST_USERNAME, m_destUsername );

		if ( obscurePassword )
		{
			pw.printAttr( ATTR_DEST_PASSWORD, "********" );
		}
		else
		{
			pw.printAttr( ATTR_DEST_PASSWORD, m_destPassword );
		}

		pw.printAttr( ATTR_DEST_PATH, m_destPath );
		pw.printAttr( ATTR_SOURCE_URL, m_sourceURL );
		pw.printAttr( ATTR_NOTIFICATION_ID, m_notificationId );
		// The tag is not self-closed because the source operation follows as a child before
		// endTag.
		pw.println( '>' );
		pw.printXml( m_sourceOp );
		pw.endTag( TAGNAME );
	}
}
