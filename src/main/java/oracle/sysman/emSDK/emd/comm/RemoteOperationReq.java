/*
 * Request asking the agent to run a remote operation as a given user: it carries the username,
 * password, an output-conversion flag and one RemoteOperationCommand, and writes them as a
 * RemoteOperationReq element wrapping the command's XML. Outgoing requests are built by the
 * constructors. When parsed, init fills only the attributes and the command object arrives later
 * through setCommand, so until then getCommand, getArgs and getInput return null.
 */
package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class RemoteOperationReq extends Request
{
  public static final String TAGNAME = "RemoteOperationReq";

  protected static final String ATTR_USERNAME = "USERNAME";
  protected static final String ATTR_PASSWORD = "PASSWORD";
  protected static final String ATTR_CONVERT = "CONVERT_OUTPUT";

  private String        m_username = null;
  private String        m_password = null;
  private boolean       m_convert = false;

  private RemoteOperationCommand m_command = null;

  public RemoteOperationReq( )
  {
    super(REQ_REMOTE_OP);
  }

  public RemoteOperationReq( String username, String password, String command, 
                             String[] args, String input)
  {
    this( username, password, command, args, input, false);
  }
  public RemoteOperationReq( String username, String password, String command,
                             String[] args, String input, boolean fileOp )
  {
    // this() sets the request type to REQ_REMOTE_OP before the fields are filled.
    this();

    m_username = username;
    m_password = password;

    m_command = new RemoteOperationCommand(command, args, input, fileOp );
  }

  public void init( Attributes atts )
    throws SAXException
  {
    m_username = atts.getValue( ATTR_USERNAME );
    m_password = atts.getValue( ATTR_PASSWORD );
    String convert = atts.getValue( ATTR_CONVERT );

    if (convert != null) {
       // Boolean.valueOf gives true only for "true" in any letter case; any other text, such as
       // "yes" or "1", gives false.
       m_convert = Boolean.valueOf(convert).booleanValue();
    }

    // Both credentials are required; the conversion flag is optional and defaults to false.
    if( m_username == null )
      throw new SAXException( "Missing value for " + ATTR_USERNAME + " in " + TAGNAME );
    if( m_password == null )
      throw new SAXException( "Missing value for " + ATTR_PASSWORD + " in " + TAGNAME );
  }

  public String getUsername() {  return m_username; }

  public String getPassword() { return m_password; }

  public boolean getOutputConversion() { return m_convert; }

  public void setOutputConversion( boolean convert ) { m_convert = convert; } 

  /**
   * Returns only the COMMAND name, so for a file operation this is null and the name is reachable
   * only through getCommandObj.
   */
  public String getCommand()
  {
    if (m_command != null)
    {
      return m_command.getCommandname();
    }
    else
    {
      return null;
    }
  }

  protected RemoteOperationCommand getCommandObj() { return m_command; }

  public String[] getArgs()
  {
    if (m_command != null)
    {
      return m_command.getArgs();
    }
    else
    {
      return null;
    }
  }

  public String getInput()
  {
    if (m_command != null)
    {
      return m_command.getInput();
    }
    else
    {
      return null;
    }
  }

  public void setCommand( RemoteOperationCommand command ) { m_command = command; }

  protected void writeReqXml( XmlPrintWriter pw )
  {
    // Unless the writer says encryption is off, the password is replaced by eight asterisks; the
    // username is written as is.
    boolean obscurePassword = ! pw.shouldNotEncrypt();
    pw.print('<');
    pw.print( TAGNAME );
    pw.printAttr( ATTR_USERNAME, m_username );
    if(obscurePassword){
      pw.printAttr( ATTR_PASSWORD, "********" );
    }else
      pw.printAttr( ATTR_PASSWORD, m_password );
    pw.printAttr( ATTR_CONVERT, m_convert );
    pw.println('>');

    pw.printXml( m_command );

    pw.endTag(TAGNAME);
  }
}
