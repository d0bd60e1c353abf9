/*
 * Finds which Oracle homes, registered in an installer inventory, contain a component whose
 * internal name is EMD_INTERNAL_NAME. getEMDHomes opens a detached inventory session, reads the
 * homes listed in the inventory.xml under the given location, and asks isEMDHome about each one;
 * isEMDHome reads that home's comps.xml. getOuiFile builds both file paths. getMessage formats
 * texts from the SwMsg bundle, which the static initializer loads once, and SwitchEMD uses it for
 * its own messages too.
 */
package oracle.sysman.emSDK.conf.sw;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicDetachedInventorySession;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInstallXMLStreamReader;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;

class LoadDetachedInventory
{
  //
  // Load the message bundle resource for all the messages required
  // to parse the command line args and launch the program
  //
  private static ResourceBundle m_msgBundle = null;
  /**
   * loadClass turns a missing SwMsg class into NoClassDefFoundError, so class initialization fails
   * before any method here can run.
   */
  static
  {
     m_msgBundle = ResourceBundle.getBundle(LoadDetachedInventory.loadClass( "oracle.sysman.emSDK.conf.sw.SwMsg").getName(),
                                                    Locale.getDefault());
  }
  
  private static final String EMD_INTERNAL_NAME = "oracle.sysman.emd";
  
  public static String getMessage(String msgId, boolean showMsgID, Object [] args)
  {
    String msgStr = null;
    String res = null;
    try {
      // Look up the specific message
      msgStr = m_msgBundle.getString(msgId);
    } catch (MissingResourceException mre) { 
      // A missing key returns the id plus the exception text instead of throwing, so callers still
      // get a string they can print.
      res = msgId + " : " + mre.getMessage();
      return res;
    }
    
    if (args != null)
      res = MessageFormat.format(msgStr, args);
    else
      res = msgStr;

    return res;
  }
  
  /**
   * For example, isOHome true with baseDir c:\home1 and file comps.xml gives
   * c:\home1\inventory\ContentsXML\comps.xml; with isOHome false the inventory segment is left
   * out, which suits the central inventory.xml.
   */
  private static File getOuiFile(boolean isOHome, String baseDir, String file)
  {
      File dir = new File(baseDir);
        
      if (isOHome)
        dir = new File(dir, "inventory");

      dir = new File(dir, "ContentsXML");
      return new File(dir, file);
  }
  
  /**
   * A missing or unreadable comps.xml yields false rather than an error, so such a home is just
   * left out of the results.
   */
  private static boolean isEMDHome(OiiiInstallInventory inventory, String homeDir)
  {
    File compsFile = getOuiFile(true, homeDir, "comps.xml");
    Vector comps = null;
    try {
      FileInputStream fis = new FileInputStream(compsFile);
      
      comps = inventory.loadCompsFromStream(0, fis, OiiiInstallXMLStreamReader.getReader());
      OiiiInstallCompInvEntry entry = null;
      String name = null;
      for (int i=0; i<comps.size(); i++)
      {
        entry = (OiiiInstallCompInvEntry)comps.elementAt(i);
        name = entry.getCompInstallID().getName();
        if (name.equals(EMD_INTERNAL_NAME))
          return true;
      }
    } catch (FileNotFoundException e) { 
      return false;
    } catch (IOException e) { 
      return false;
    }
    return false;
    
  }

  /**
   * The returned vector holds pairs, a name at each even index and its location right after it;
   * two matching homes give size 4. SwitchEMD's index arithmetic (index*2+1, i - i%2) depends on
   * this layout.
   */
  public static Vector getEMDHomes(String installLocation)
  {
    Vector emdHomes = new Vector();

    //
    // Create a detached session for those OH registered in the global inventory
    //
    OiicDetachedInventorySession session = new OiicDetachedInventorySession("swemd", "9.0.2.0.0");
    // initialize the session
    session.initSession();
    
    //
    // Get the installation inventory associated with this session
    //
    OiiiInstallInventory inventory = session.createInstallInventory();

    //
    // Open the global inventory file
    //
    File invFile = getOuiFile(false, installLocation, "inventory.xml");
    Vector allHomes = null;

    //
    // Get a list of Oracle Homes for the specified installation location
    //
    try {
      //
      // Get the list of all registered Oracle Homes
      //
      FileInputStream fis = new FileInputStream(invFile);      
      // Either failure prints the error and a hint naming installLocation, then throws
      // IllegalArgumentException carrying the error text.
      allHomes = inventory.loadHomesFromStream(fis, OiiiInstallXMLStreamReader.getReader());
    } catch (FileNotFoundException e) {
      String error = getMessage("1005", true, new Object[] {e.getMessage()});
      String message = getMessage("1007", true, new Object[] {installLocation});
      System.out.println(error + "\n" + message);
      throw new IllegalArgumentException(error);
    } catch (IOException e) { 
      String error = getMessage("1006", true, new Object[] {invFile, e.getMessage()});
      String message = getMessage("1007", true, new Object[] {installLocation});
      System.out.println(error + "\n" + message);
      throw new IllegalArgumentException(error);
    }
    
    //
    // Select those homes that have the EMD installed
    //
    OiiiOracleHomeInfo info = null;
    for (int i= 0; i<allHomes.size(); i++)
    {
       info = (OiiiOracleHomeInfo)allHomes.elementAt(i);
       getMessage("3031", false, new Object [] {info.getName(), info.getLocation()});
       // Each home's comps.xml is parsed through the same inventory object that loaded the home
       // list.
       if (isEMDHome(inventory, info.getLocation()))
       {
         emdHomes.addElement(info.getName());
         emdHomes.addElement(info.getLocation());
       }
    }
    return emdHomes;
  }
        
  public static void main(String[] args) 
  {
    System.out.println("checking oui loc "+ args[0]); 
    Vector emdHomes = getEMDHomes(args[0]);
    System.out.println("Found EMD Homes "+ emdHomes);
  }
  
  /**
   * Wraps the checked ClassNotFoundException in an Error so that the static initializer can call
   * this method.
   */
  static Class loadClass(String className) {
      try {
        return Class.forName(className);
      }
      catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
