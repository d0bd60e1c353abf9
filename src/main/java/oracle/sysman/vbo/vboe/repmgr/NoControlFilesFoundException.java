package oracle.sysman.vbo.vboe.repmgr;

import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Exception to signify that no control files were found looking for version
 * information in a schema.
 */
public
class      NoControlFilesFoundException
extends    RepositoryValidationException
{
  /** Basic constructor - only the directory string is required
      @param strDirectory the directory containing control files that
      were scanned: throwing code should note the file scan pattern
      as a convenience
  */
  public 
  NoControlFilesFoundException(String strDirectory)
  { 
    // The message stays unset; toString still appends the directory.
    super();
    m_directory = strDirectory; 
  }
  
  /** Constructor
      @param strMessage the message
      @param strDirectory the directory containing control files that
      were scanned: throwing code should note the file scan pattern
      as a convenience
  */
  public 
  NoControlFilesFoundException(String strMessage, String strDirectory)
  { 
    super(strMessage); 
    m_directory = strDirectory;
  }
  
  public 
  String 
  getDirectory()
  { return m_directory; }
  
  public
  String
  toString()
  {
    String s = super.toString();
    // Shows "null" as the directory when none was given.
    return s + " in directory " + getDirectory();
  }

  public String getUserMessage(Locale loc) {
    // Message "5002" takes the directory as its only argument.
    return new MessageBundle("Vboe",loc).getMessage("5002",false,new String[] {getDirectory()});
  }
  
  private
  String
  m_directory = null;
}
