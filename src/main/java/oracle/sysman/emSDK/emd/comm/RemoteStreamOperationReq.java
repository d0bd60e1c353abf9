package oracle.sysman.emSDK.emd.comm;

import java.io.InputStream;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A RemoteStreamOperationReq object represents a remote operation
 * request. This operation request ultimately results in a command
 * being run on the target node that the Management Agent is running
 * on.
 *
 */

public class RemoteStreamOperationReq extends RemoteOperationReq
{
  /**
   * Element name written by writeReqXml; a parser matching incoming requests must use the same
   * string.
   */
  public static final String TAGNAME = "RemoteStreamOperationReq";

  /**
   * Operation names for remote get and put; nothing in this class reads them.
   */
  public static final String REMOTE_GET ="get";
  public static final String REMOTE_PUT ="put";
  
  private static final String ATTR_SYNC="SYNCHRONOUS";
  private static final String ATTR_ID="NOTIFICATION_ID";
  private static final String ATTR_CHANNEL = "COMMAND_CHANNEL";
  private static final String ATTR_MAX="MAX_OUTPUT_LEN";
  
  /**
   * Defaults apply when the matching XML attribute is absent: synchronous, notification id 0, no
   * command channel.
   */
  private boolean m_synchronous=true;
  private int     m_notificationId=0;
  private boolean m_commandChannel=false;

  private InputStream  m_inputStream = null;

  /**
   * Negative means no limit is sent, so the receiver uses its default maximum.
   */
  private int     m_maxOutputLen = -1;

  public RemoteStreamOperationReq()
  {
  }

  /**
   * Creates a Remote Operation Request from a username, password,
   * command, command arguments and an optional input stream.
   */

  public RemoteStreamOperationReq(String uname, String passwd, String command, String[] argv, InputStream is)
  {
    // The cast picks the superclass constructor whose last parameter is a String, passing null for
    // it.
    super(uname, passwd, command, argv, (String)null);
    // A null stream leaves the field null, which it already is.
    if(is != null)
    {
      m_inputStream = is;
    }
  }

   /**
   * Creates a Remote Operation Request from a username, password,
   * command, command arguments and an optional input stream, together
   * with the execution options below.
   *
   * @param isSynchronous Whether or not execution should be synchronous
   * @param notificationId the id used to identify a notification specified
   * via addNotification()
   * @param commandChannel whether the command channel is used
   * @param maxOutputLen the maximum output length from this remote command,
   * or -1 to use the default max length.
   */
  
  public RemoteStreamOperationReq(String uname, String passwd, String command, String[] argv, InputStream is,
                                  boolean isSynchronous, int notificationId, boolean commandChannel, int maxOutputLen)
  {
    // Chained so the five core fields and the stream are set before the execution options.
    this(uname, passwd, command, argv, is);
    m_synchronous   = isSynchronous;
    m_notificationId= notificationId;
    m_commandChannel= commandChannel;
    m_maxOutputLen= maxOutputLen;
  }


  /**
   * Initializes the RemoteStreamOperationReq object based on information in the XML.
   *
   * @param atts the Attributes that were parsed from the XML
   *
   * @throws SAXException If a parsing error occured
   */

  // Note: We override the init method because we have to pull off the
  //       additional attributes SYNCHRONOUS, NOTIFICATION_ID,
  //       COMMAND_CHANNEL and MAX_OUTPUT_LEN.

  public void init(Attributes atts) throws SAXException
  {
    // The superclass reads the common attributes first; only the four extra ones are handled here.
    super.init(atts);
    String sync = atts.getValue(ATTR_SYNC);
    if ( sync != null )
    {
      // Boolean.valueOf is true only for "true" in any case; any other text gives false rather
      // than an error.
      m_synchronous=Boolean.valueOf(sync).booleanValue();
    }
    String id = atts.getValue(ATTR_ID);
    if ( id != null )
    {
      // A non-numeric value throws NumberFormatException, which is not wrapped in a SAXException
      // here.
      m_notificationId=Integer.parseInt(id);
    }
    String commandChannel = atts.getValue(ATTR_CHANNEL);
    if (commandChannel != null)
    {
      m_commandChannel = Boolean.valueOf(commandChannel).booleanValue();
    }
    String maxOutputLen = atts.getValue(ATTR_MAX);
    if (maxOutputLen != null)
    {
      // An explicit negative value is kept, and writeReqXml then leaves the attribute out.
      m_maxOutputLen = Integer.parseInt(maxOutputLen);
    }

  }

  /**
   * Returns the input stream associated with this reqeust.
   */
  
  public InputStream getInputStream()
  {
    return(m_inputStream);
  }


  /**
   * Sets the input stream associated with this request.
   */
  
  void setInputStream(InputStream is)
  {
    m_inputStream = is;
  }


  /**
   * Returns true if and only if this remote operation request should
   * execute synchronously.
   */

  public boolean isSynchronous()
  {
    return m_synchronous;
  }


  /**
   * Returns the id used to identify a notification specified via
   * addNotification().
   */

  public int getNotificationId()
  {
    return m_notificationId;
  }
  
  /**
   * Returns whether this request uses the command channel.
   */
  public boolean isCommandChannel()
  {
    return m_commandChannel;
  }

  protected void writeReqXml(XmlPrintWriter pw)
  {
    // Unless the writer is told not to encrypt, the password is masked in the output.
    boolean obscurePassword = !pw.shouldNotEncrypt();

    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr("USERNAME", super.getUsername());
    if(obscurePassword)
    {
      // The masked form cannot be parsed back into the real password.
      pw.printAttr("PASSWORD", "********");
    }
    else
    {
      pw.printAttr("PASSWORD", super.getPassword());
    }
    pw.printAttr("CONVERT_OUTPUT", super.getOutputConversion());
    pw.printAttr(ATTR_SYNC, m_synchronous);
    pw.printAttr(ATTR_ID, m_notificationId);
    pw.printAttr(ATTR_CHANNEL, m_commandChannel);
    // Only a non-negative limit is written, so the default of -1 never reaches the XML.
    if (m_maxOutputLen >= 0)
    {
      pw.printAttr(ATTR_MAX, m_maxOutputLen);
    }

    pw.print('>');

    // The command body is nested inside this element, after the attributes are closed.
    pw.printXml(super.getCommandObj());

    pw.endTag(TAGNAME);
  }
}
