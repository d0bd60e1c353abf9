package oracle.sysman.emSDK.conf.sw;

import java.io.IOException;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.alert.Alert;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.conf.TargetInstaller;
import oracle.sysman.oii.oiip.oiipg.OiipgPropertyLoader;

public class SwitchEMD 
{
  //
  // User supplied parameter switches
  //
  private static final String SILENT_SWITCH          = "-silent";
  private static final String OUI_HOME_SWITCH        = "-oui";
  private static final String TEST_SWITCH            = "-test";
  private static final String TEST_NO_HOMES_SWITCH   = "-testNoHomes";
  private static final String TEST_NO_ACTIVE_EMD_SWITCH   = "-testNoActiveEMD";

  //
  // Users parameters
  //
  private static String m_ouiHome = null;           // records the user supplied oui location
  private static String m_activeEMD = null;         // records the EMD that is currently active
  private static String m_silentSelection = null;   // is this a silent switch operation
  private static boolean m_test = false;            // is this a test run
  private static boolean m_testNoHomes = false;     // are we supposed to test with no homes
  private static boolean m_testNoActiveEMD = false; // are we supposed to test with no active EMD
  private static Vector m_emdHomes = null;          // cache the list of OH with EMDs

  //
  // Load the message bundle resource for all the messages required
  // to parse the command line args and launch the program
  //
  private static ResourceBundle m_msgBundle = null;
  static
  {
     m_msgBundle = ResourceBundle.getBundle(SwitchEMD.loadClass("oracle.sysman.emSDK.conf.sw.SwMsg").getName(),
                                                    Locale.getDefault());
  }
  
  private static String getMessage(String msgId, boolean showMsgID)
  {
    return getMessage(msgId, showMsgID, null);
  }

  private static String getMessage(String msgId, boolean showMsgID, Object [] args)
  {
    return LoadDetachedInventory.getMessage(msgId, showMsgID, args);
  }
  
  /**
   * Find the location of the specified home. The list contains the name followed
   * by the home. The method returns the index of the name. The home is this index +1.
   * @param item Object - the home (or name of home) to look for
   * @param list Vector - the list of oracle homes.
   * @return int - the index of the name, if found. Otherwise, -1.
   */
  private static int findHomeIndex(Object item, Vector list)
  {
    for (int i=0; i< list.size(); i++)
    {
      // Both names and locations are matched. i - i%2 maps either one to the even name index, e.g.
      // a hit at 3 returns 2.
      if (item.equals(list.elementAt(i)))
        return i - i%2;
    }
    return -1;
  }
  
  /**
   * Remove the specified home from the list of oracle home. When calling this method, home may
   * be a name or the oracle home
   * @param list Vector - the list of oracle homes
   * @param home the name or the home to remove.
   * @return boolean - true if the home was removed, or false if no such home exists.
   */
  private static boolean removeHome(Vector list, Object home)
  {
    int index = findHomeIndex(home, list);
    if (index >= 0)
    {
      // The location at index+1 is removed first, so the name's index is still valid for the
      // second removal.
      list.removeElementAt(index+1);
      list.removeElementAt(index);
      return true;
    }
    return false;
  }

  /**
   * Removes a list of homes from the list of oracle homes
   * @param list Vector - the list of homes
   * @param rmList Vector - the list of homes to remove from list
   */
  private static void removeHomes(Vector list, Vector rmList)
  {
    for (int i=0; i<rmList.size(); i++)
    {
      // The loop stops early once the list is empty, since nothing further can be removed.
      if ( removeHome(list, rmList.elementAt(i)) && list.size() == 0)
        break;
    }
  }
  
  private static Vector getEMDHomes()
  {
    // The list is computed once and cached. main and getUsersEMDChoice both mutate or index this
    // same Vector, so removals made in main are seen later.
    if (m_emdHomes == null)
    {
      if ( m_testNoHomes)
      {
        m_emdHomes = new Vector();
      }
      else if ( m_test)
      {
        Vector v = new Vector();
        v.addElement("OH1");
        v.addElement("c:\\home1");
        v.addElement("OH2");
        v.addElement("c:\\home2");
        v.addElement("OH3");
        v.addElement("c:\\home3");
        m_emdHomes = v;
      }
      else
      {
        //
        // Get the location from the oui that will be used by the OUI to locate the
        // Installation location and the inventory file.
        //
        if (m_ouiHome == null || m_ouiHome.length() == 0)
        {
          try {
            OiipgPropertyLoader propLoader = new OiipgPropertyLoader();
            m_ouiHome = propLoader.getLocationFileLoc();
            if (m_ouiHome == null || m_ouiHome.length() == 0)
            {
              String message = getMessage("1004", true, new Object [] { OUI_HOME_SWITCH });
              throw new IllegalArgumentException(message);
            }
          } catch (IOException e) {
            String message = getMessage("1004", true, new Object [] { OUI_HOME_SWITCH });
            throw new IllegalArgumentException(message);
          }
        }
        m_emdHomes = LoadDetachedInventory.getEMDHomes(m_ouiHome);
      }
    }
    return m_emdHomes;
  }

  private static String getActiveEMD()
  {
    if (m_activeEMD == null)
    {
      if ( m_testNoActiveEMD)
      {
        // An empty string, not null, marks "no active EMD", so the cache is not recomputed and
        // callers test length() == 0.
        m_activeEMD = "";
      }
      else if ( m_test)
      {
        Vector v = getEMDHomes();
        // Index 3 is the location of the second test home, c:\home2.
        m_activeEMD = v.elementAt(3).toString();   // just pick one
      }
      else
      {
        m_activeEMD = TargetInstaller.getEmLoc();
        if (m_activeEMD == null)
          m_activeEMD = "";
      }
    }
    return m_activeEMD;
  }

  private static boolean switchEMD(String newEMD)
  {
    String activeEMD = getActiveEMD();
    if (activeEMD.length() == 0)
    {
      String message = getMessage("3034", false, new Object[] { newEMD });
      System.out.println(message);
    }
    else
    {
      String message = getMessage("3033", false, new Object[] { activeEMD, newEMD });
      System.out.println(message);
    }
    
    // In test mode the messages are printed but the real EM location is never changed, and the
    // switch always reports success.
    if ( !m_test)
    {
      try
      {
        TargetInstaller.setEmLoc(newEMD);
      }
      catch (IOException e)
      {
        //
        // Display to the user 
        //
        String title = getMessage ("3040", false);
        String message = getMessage("1008", false);
        message += "\n\n" + e.getMessage();
        // Switch failure is shown in a dialog even when running silently. Returning false makes
        // userSwitchEMD prompt again.
        Alert alert = new Alert(new BufferedFrame(), message, 1, 1);
        alert.setTitle(title);
        alert.runAlert();
        return false;
      }
    }
    return true;
  }
  
  private static void removeLastEMD()
  {
    try
    {
      TargetInstaller.removeEmLoc();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Asks the user to choose which EMD to make active.
   * @param availableEMDs Vector - the list of available EMDs.
   * @return boolean - true if the user has chosen an EMD (active EMD was made active, or
   *   a new EMD was selected), or false if user wants to keep current setting.
   */
  private static boolean selectEMD(boolean isDeinstall, Vector availableEMDs)
  {
    //
    // Select the EMD silently?
    //
    if (m_silentSelection != null)
      return selectEMDSilently(isDeinstall, availableEMDs);
    return userSelectEMD(isDeinstall, availableEMDs);
  }
  
  /**
   * Attempts to select an EMD based on existing EMD's and the user switches (from the command line).
   * User switches for this are:
   * <p><ul>
   * <li><code>-silent [emd]</code> - run silently and do not ask the user for a selection
   * <li><code>-oui loc</code> - the OUI inventory location
   * </ul>
   * <b>Usage used:</b>
   *   switchEMD -silent [emd] [-oui loc]
   * where:
   *   <ul>
   *   <li>-silent       indicates to run silently; emd is the EMD to switch to.
   *   <li>loc           the OUI inventory location.
   *   </ul>
   * @return boolean - true if the EMD was switched, or false if the switch failed.
   */
  private static boolean selectEMDSilently(boolean isDeinstall, Vector availableEMDs)
  {
    // The -silent target must match a name or location in the list. An unknown EMD throws instead
    // of doing nothing.
    if (!m_silentSelection.equals(""))
    {
      int index = findHomeIndex(m_silentSelection, availableEMDs);
      if (0 <= index)
        return switchEMD(availableEMDs.elementAt(index + 1).toString());
      //
      // EMD was not found
      //
      String message = getMessage("1001", true, new Object[] {m_silentSelection});
      throw new IllegalArgumentException(message);
    }
    else if (isDeinstall)
    {
      if (availableEMDs.size() > 0)
      {
        // In a silent deinstall with no target, the first remaining EMD home is the one chosen.
        return switchEMD(availableEMDs.elementAt(1).toString());
      }
      // No EMD remains, so the stored location is removed before the error is raised.
      removeLastEMD();
      //
      // There are no available EMDs to select from. EMD was removed.
      //
      String message = getMessage("1002", true);
      throw new IllegalArgumentException(message);
    }
    //
    // Outside a deinstall, the silent switch must also specify
    // an EMD to switch to
    //
    String message = getMessage("1003", true, new Object[] {SILENT_SWITCH});
    throw new IllegalArgumentException(message);
  }

  /**
   * Attempts to select an EMD based on existing EMD's and the user using the UI.
   * User switches for this are:
   * <p><ul>
   * <li><code>-oui loc</code> - the OUI inventory location
   * </ul>
   * <b>Usage used:</b>
   *   switchEMD [-oui loc]
   * where:
   *   <ul>
   *   <li>loc           the OUI inventory location.
   *   </ul>
   * @return boolean - the result of the user's switch.
   */
  private static boolean userSelectEMD(boolean isDeinstall, Vector availableEMDs)
  {
    String titleID = null;
    String activeID = null;
    String msgID = null;
    boolean isSwitchable = availableEMDs.size()> 0;
    if (isSwitchable)
    {
      if (isDeinstall)
      {
        titleID = "3011";
        activeID = "3012";
        msgID = "3015";
      }
      else
      {
        titleID = "3001";
        activeID = "3002";
        msgID = "3004";
      }
    }
    else
    {
      if (isDeinstall)
      {
        titleID = "3011";
        activeID = "3012";
        msgID = "3013";
      }
      else
      {
        titleID = "3001";
        activeID = "3002";
        msgID = "3003";
      }
    }
    String curHome = getActiveEMD();
    // With no active EMD, message 3000 replaces the "current EMD" line for every case.
    if (curHome.length() == 0)
      activeID = "3000";
    
    String title = getMessage(titleID, false);
    String active = getMessage(activeID, false, new Object[] {curHome});
    String msg = getMessage(msgID, false);
    
    msg = active + "\n\n" + msg + "\n\n";
    
    boolean switched = userSwitchEMD(isDeinstall, availableEMDs, title, msg);
    // This runs after the dialog, so the last EMD is removed on a deinstall only when no
    // alternative existed, whatever the user pressed.
    if (!isSwitchable && isDeinstall)
      removeLastEMD();
    return switched;
  }

  /**
   * Asks the user to choose an appropriate EMD. If the choice is some EMD, it switches to it.
   * If the switch fails, the user is prompted again with the choices.
   * <p>
   * If the user makes no choice, nothing is changed.
   * @param isDeinstall boolean - are we in a deinstall operation
   * @param availableEMDs Vector - the list of available EMDs.
   * @param title String - the title of the message to display.
   * @param message String - the message to display.
   * @return boolean - always true.
   */
  private static boolean userSwitchEMD(boolean isDeinstall, Vector availableEMDs, String title, String message)
  {
    //
    // Keep asking for user input until the switch succeeds or the user makes no choice
    //
    String newEMD = null;
    do
    {
      newEMD = getUsersEMDChoice(isDeinstall, availableEMDs, title, message, newEMD);
    } while (newEMD != null && !switchEMD(newEMD));
    return true;
  }


  /**
   * Ask the user to make a choice.
   * If the current home is specified, user has the option of not selecting any of the EMD choices
   * and to continue selecting the current home.
   * @param isDeinstall boolean - are we in a deinstall operation
   * @param availableEMDs Vector - the list of available homes from which to choose
   * @param title String - the title of the alert message to be displayed to the user
   * @param message String - the text of the alert message to be displayed to the user
   * @param defaultChoice String - if not null, indicates what the default choice should be.
   * @return String - the location of the user's choice. If the user made no choice,
   *   returns null
   */
  private static String getUsersEMDChoice(boolean isDeinstall, Vector availableEMDs, String title, String message, String defaultChoice)
  {
    boolean isSwitchable = availableEMDs.size() > 0;
    int type;
    // Alert type and button bits are passed as raw values. Bit 4 is added only when there is a
    // list to pick from.
    if (isDeinstall)
      type = 1;
    else
      type = 2;
    int buttons = 1;
    if (isSwitchable)
      buttons |= 4;

    LabelChoice choice = null;
    Alert alert = new Alert(new BufferedFrame(), message, type, buttons);
    alert.setTitle(title);
    
    //
    // Create a choice gadget for the user to pick the EMD from
    //
    if (isSwitchable)
    {
      String label = getMessage("3020", false);
      String formatStr = getMessage("3030", false);
      // Each row is formatted from a name/location pair, which matches the flat layout of
      // getEMDHomes.
      choice = new LabelChoice(label, availableEMDs, 2, formatStr);
      if (defaultChoice != null)
        choice.setDefault(defaultChoice);
      alert.setExtraComponent(choice);
    }

    if ((1 == alert.runAlert()) && choice != null)
    {
      int index = choice.getSelectedIndex();
      // The choice index is mapped back to the location at 2*index+1. This is only valid because
      // availableEMDs is the same cached Vector as getEMDHomes(), in the same order.
      return getEMDHomes().elementAt(index * 2 + 1).toString();
    }
    
    System.out.println("EMD was not changed");
    return null;
  }


  /**
   * Parses the user's command line parameters.
   * @params String [] - the parameters on the command line
   * @return Vector - the deinstalled EMDs.
   */
  private static Vector parseParams(String [] argv)
  {
    Vector v = new Vector();
    for (int i=0; i<argv.length; i++)
    {
      if (argv[i].equalsIgnoreCase(OUI_HOME_SWITCH))
      {
        //
        // The installation location switch requires a parameter (location).
        //
        m_ouiHome = "";
        // A trailing -oui with no value leaves the location empty, so the property loader fallback
        // is used.
        if (i+1<argv.length)
        {
          m_ouiHome = argv[++i];
        }
      }
      else if (argv[i].equalsIgnoreCase(SILENT_SWITCH))
      {
        //
        // The silent switch may be followed by the EMD to switch to
        //
        m_silentSelection = "";
        // A -silent as the last argument gives an empty selection, which means a deinstall picks
        // automatically and any other run fails.
        if (i+1<argv.length)
        {
          //
          // The user specified an EMD to which to switch
          //
          m_silentSelection = argv[++i];
        }
      }
      else if (argv[i].equalsIgnoreCase(TEST_SWITCH))
      {
        m_test = true;
      }
      else if (argv[i].equalsIgnoreCase(TEST_NO_HOMES_SWITCH))
      {
        m_testNoHomes = true;
      }
      else if (argv[i].equalsIgnoreCase(TEST_NO_ACTIVE_EMD_SWITCH))
      {
        m_testNoActiveEMD = true;
      }
      else
      {
        // Any argument that is not a switch is taken as a home being deinstalled. Its presence
        // alone makes this run a deinstall.
        v.addElement(argv[i]);
      }
    }
    return v;
  }
  
  /**
   * Entry point to the program. Determines the current EMD, and the list of EMDs to choose
   * from and proceeds to select an alternative EMD.
   * <p><ul>
   * <li><code>-silent</code> - run silently and do not ask the user for a selection
   * <li><code>-oui loc</code> - the OUI inventory location
   * </ul>
   * @params String [] argv - the command line parameters (arguments)
   */
  public static final void main(String [] argv)
  {
    //
    // Parse the arguments
    //
    Vector deinstallList = parseParams(argv);
    boolean isDeinstall = deinstallList.size() > 0;
    
    boolean isSuccess = false;
    // This runs after parsing so that the test flags are already in effect.
    String activeEMD = getActiveEMD();
    if (isDeinstall)
    {
      if (activeEMD.length() == 0)
      {
        String message = getMessage("3000", false);
        System.out.println(message);
        isSuccess = true;
      }
      else
      {
        //
        // If the currently active EMD is not being deinstalled, quit
        //
        if (findHomeIndex(activeEMD, deinstallList) < 0)
        {
          String message = getMessage("3032", false, new Object[] {activeEMD});
          System.out.println(message);
          isSuccess = true;
        }
        else
        {
	  //
          // Get the available homes with EMDs installed, and remove the homes that 
          // are being deinstalled
          //
          Vector oHomes = getEMDHomes();
          removeHomes(oHomes, deinstallList);
          isSuccess = selectEMD(true, oHomes);
        }
      }
    }
    else
    {
      Vector oHomes = getEMDHomes();
      // The active EMD is dropped so it is not offered as a switch target.
      if (activeEMD.length() > 0)
        removeHome(oHomes, activeEMD);
      isSuccess = selectEMD(false, oHomes);
    }
    // Exceptions thrown above bypass this and end the JVM through the uncaught exception instead.
    System.exit(isSuccess ? 0 : 1);
  }

  static Class loadClass(String className) {
      try {
        return Class.forName(className);
      }
      catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
