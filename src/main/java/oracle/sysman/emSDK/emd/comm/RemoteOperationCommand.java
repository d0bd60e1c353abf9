/*
 * Holds one remote operation: a name stored as either a COMMAND or a FILE_OPERATION attribute, an
 * ordered list of argument elements and one input element, and writes them back as XML. Outgoing
 * requests build it in one step through the constructors. Incoming requests go through init, which
 * checks that exactly one of the two attributes is present and starts an empty argument list;
 * addArg and setInput then fill in the arguments and the input.
 */
package oracle.sysman.emSDK.emd.comm;

import java.util.ArrayList;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class RemoteOperationCommand
  implements XmlPrintable, XmlParseable
{
  public static final String  TAGNAME = "RemoteOperationCommand";

  private static final String ATTR_COMMAND = "COMMAND";
  private static final String ATTR_FILE = "FILE_OPERATION";

  // PUBLIC constant for remote copy operation
  public static final String REMOTE_COPY = "COPY";

  private String              m_commandname = null;
  private String              m_fileOperation = null;
  private ArrayList           m_args = null;
  private RemoteOperationInput  m_input = null;
 
  
  public RemoteOperationCommand()
  {
  }

  public RemoteOperationCommand( String commandname, String[] args, String input )
  {
    this( commandname, args, input, false);
  }

  /**
   * fileOp decides which of the two name fields is set, and the other stays null, which is what
   * lets printXml write exactly one attribute.
   */
  public RemoteOperationCommand( String commandname, String[] args, String input, boolean fileOp )
  {
    // Create a RemoteOperationCommand object with either COMMAND or FILE_OPERATION
    
    if ( fileOp )
      m_fileOperation = commandname;
    else
      m_commandname = commandname;
      
    m_args = new ArrayList();
    // A null args array gives an empty list rather than null, so getArgs then returns a
    // zero-length array.
    if ( args != null )
    {
      for ( int i = 0; i < args.length; i++ )
      {
        m_args.add( new RemoteOperationArgument( args[i] ) );
      }
    }

    // An input element is created even when input is null, so printXml always has an object to
    // print.
    m_input = new RemoteOperationInput( input );
  }

  public void init(Attributes atts)
    throws SAXException
  {
    // FOR INCOMING REQUESTS:
    // Either command or fileOperation has to exist
    
    m_commandname = atts.getValue( ATTR_COMMAND );
    m_fileOperation = atts.getValue( ATTR_FILE );

    // Both missing and both present are rejected, so after init exactly one of the two names is
    // non-null.
    if(( m_commandname == null) && (m_fileOperation == null) )
      throw new SAXException( "RemoteOperationCommand must have either " + ATTR_COMMAND + " or " + ATTR_FILE );
    if(  ( (m_commandname != null) && (m_fileOperation != null) ) )
      throw new SAXException( "RemoteOperationCommand must have only one of " + ATTR_COMMAND + " or " + ATTR_FILE );
    // Fresh list so addArg can append; m_input is left unset until setInput is called.
    m_args = new ArrayList();
  }

  public String getCommandname()
  {
    return m_commandname;
  }

  public String getFileOperation()
  {
    return m_fileOperation;
  }

  public String[] getArgs()
  {
    // Null only for an object made with the no-argument constructor and never initialised;
    // otherwise each argument's text is copied in list order.
    if ( m_args == null )
    {
      return null;
    }
    else
    {
      String[] args = new String[m_args.size()];
      for ( int i = 0; i < m_args.size(); i++ )
      {
        args[i] = ((RemoteOperationArgument)m_args.get( i )).getArg();
      }
      return args;
    }
  }

  public String getInput() { if ( m_input != null ) return m_input.getText();  else return null;}

  public void setInput( RemoteOperationInput input ) { m_input = input; }

  public void addArg( RemoteOperationArgument arg )
  {
    m_args.add( arg );
  }

  public void printXml(XmlPrintWriter pw)
  {
    pw.print('<');
    pw.print(TAGNAME);
    // Checked first, so COMMAND is written whenever it is set, and FILE_OPERATION only otherwise.
    if ( m_commandname != null )
    {
      pw.printAttr( ATTR_COMMAND, m_commandname  );
    }
    else if ( m_fileOperation != null )
    {
      pw.printAttr( ATTR_FILE, m_fileOperation  );
    }    
    pw.println(">");

    if ( m_args != null )
    {
      for ( int i = 0; i < m_args.size(); i++ )
      {
        ((RemoteOperationArgument)m_args.get( i )).printXml( pw );
      }
    }

    pw.printXml( m_input );

    pw.endTag(TAGNAME);
  }

}
