package oracle.sysman.oii.oiip.oiipg;

import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiip.osd.unix.OiipuUnixOps;
import oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Contains required functions to access system enviroment.
 */
public class OiipgEnvironment
{
    /**
     * Registry root and subkey that hold the machine-wide environment. getSystemEnvironment and
     * setSystemEnvironment both use this pair, so reads and writes hit the same location.
     */
    private static String key = "HKEY_LOCAL_MACHINE";
    private static String subKey = "SYSTEM\\CurrentControlSet\\Control\\Session Manager\\Environment"; //$NON-NLS-1$

    /*
    ** Method         : public static String getDisplayErrorDetails()
    ** Description    : Provide details abount DISPLAY environment variable
    **                  setup during the interactive mode. Detailed information
    **                  depends upon platform.
    ** Parameters     : None
    ** Returns        : String : Detailed error explanation
    */
    public static String getDisplayErrorDetails()
    {
        // Starts empty, so platforms outside the group handled below get an empty string rather
        // than null.
        StringBuffer value                  = new StringBuffer("");//$NON-NLS-1$
        // This is a one-element array because the resource lookup takes its substitution arguments
        // as a String array. It stays "" for Unix platform ids not listed below, so the message is
        // still formatted, with an empty location.
        String[]     asXClockLoc = { "" }; //$NON-NLS-1$
        // The loop below stops before this bound, so it appends keys S_ERR_DISPLAY_INCORRECT_1 to
        // S_ERR_DISPLAY_INCORRECT_13. To add a message line, raise this bound by one and add the
        // matching key.
        int nMessageList = 14;
        int curPlatId = OiixPlatform.getCurrentPlatform();
        int  i;

        // Only the Unix group (-1, the group whose other calls go to OiipuUnixOps) produces text.
        // Every other group returns "".
        int curPlatGroup = OiixPlatform.getPlatGroup(curPlatId);
        switch(curPlatGroup)
        {
            case -1:
                for(i = 1; i < nMessageList; i++)
                {
                    // The messages are joined with no separator, so each resource string must
                    // carry its own spacing or line breaks.
                    value.append((OiixResourceBundle.getString("S_ERR_DISPLAY_INCORRECT_" + i))); //$NON-NLS-1$
                }
                switch(curPlatId)
                {
                    case 2:
                    case 87:
                    case 610:
                        asXClockLoc[0] = "/usr/bin/X11/xclock"; //$NON-NLS-1$
                        break;
                    case 453:
                        asXClockLoc[0] = "/usr/openwin/bin/xclock"; //$NON-NLS-1$
                        break;
                    case 46:
                        asXClockLoc[0] = "/usr/X11R6/bin/xclock"; //$NON-NLS-1$
                        break;
                    default:
                        break;
                }
                // This is appended after the numbered messages, so the xclock hint always comes
                // last.
                value.append(OiixResourceBundle.getString("S_ERR_DISPLAY_XCLOCK_LOC", asXClockLoc)); //$NON-NLS-1$
                break;

            default:
                break;
        }
        return value.toString();
    }

    /*
    ** Method         : public static String getSystemEnvironment(String varName)
    ** Description    : Returns the current system environment variable values
    **                  not the user environment values.
    **                  Currently only implemented for Windows. On other
    **                  platforms an empty string is returned.
    ** Parameters     : String varName which is the environment variable whose
    **                  value is to be returned
    ** Returns        : String value of the environment variable.
    */
    public static String getSystemEnvironment(String varName)
    {
        // Starts as "", so non-Windows platforms, unlisted platform ids and registry failures all
        // return an empty string, never null.
        String value = ""; //$NON-NLS-1$
        int curPlatId = OiixPlatform.getCurrentPlatform();
        int curPlatGroup = OiixPlatform.getPlatGroup(curPlatId);

        switch (curPlatGroup) 
        {
            // Windows group. Only the platform ids listed below read the registry; any other id in
            // this group keeps "".
            case -3:
                switch (curPlatId)
                {
                    case 208:
                    case 233:
                    case 912:
                        // On Windows just the system variables are returned.
                        try
                        {
                            // Reads the raw registry value, which is the machine-wide setting and
                            // not the current process environment.
                            value = OiipwWin32NativeCalls.RegGetValue(key, subKey, varName);
                        } catch (OiilNativeException ne)
                        {
                            //Do nothing, just return the value as it would be empty
                        }
                        break;
                    default:
                        break;
                }
            break;
        }
        return value;
    }


    /*
    ** Method         : public static String getEnv(String name)
    ** Description    : Returns the System Environment variable, Right now this
    **                  can be only implemented for Windows and Unix
    ** Parameters     : variable name 
    ** Returns        : String containing the environment variable value
    */
    public static String getEnv(String varName)
    {
        // Stays "" on platforms outside the Unix and Windows groups. What the native getenv calls
        // return for an unset variable is up to them.
        String value = ""; //$NON-NLS-1$
        int curPlatId = OiixPlatform.getCurrentPlatform();
        int curPlatGroup = OiixPlatform.getPlatGroup(curPlatId);

        switch (curPlatGroup)
        {
            case -1:
                value = OiipuUnixOps.getenv(varName);
                break;

            // After the inner switch, control falls into default and then breaks. Unlisted Windows
            // ids therefore return "".
            case -3:
                switch (curPlatId)
                {
                    case 208:
                    case 233:
                    case 912:
                        value = OiipwWin32NativeCalls.getenv(varName);
                        break;
                    default:
                        break;
                }


            default:
                break;
        }
        return value;
    }

    /*
    ** Method         : public static void setEnv(String name, String value)
    ** Description    : Sets the environment variable
    ** Parameters     : variable name and variable value
    ** Returns        : none
    */
    public static void setEnv(String varName, String value, boolean bAppend, boolean bReplace)
    {
        // Reads the current value first. setEnv(varName, ...) below overwrites it, so this read
        // must happen before the write.
        String sExistingVal     = getEnv(varName);
        String sNewVal          = ""; //$NON-NLS-1$
        
        if(bAppend){
            // Adds a ";" separator only when both sides are non-empty and the old value does not
            // already end in one. Example: "A" + "B" gives "A;B", "A;" + "B" gives "A;B", and "" +
            // "B" gives "B".
            if(sExistingVal.length() > 0 
               && !sExistingVal.endsWith(";")  //$NON-NLS-1$
               && value.length() > 0) {
                sExistingVal += ";"; //$NON-NLS-1$
            }
            sNewVal = sExistingVal + value;
        }else if(bReplace){
            sNewVal = value;
        }else{
            // The prepend path always inserts ";". If the variable was empty, "X" becomes "X;".
            sNewVal = value + ";" + sExistingVal; //$NON-NLS-1$
        }
        setEnv(varName, sNewVal);
    }

    /**
     * Changes only this process's environment; nothing is written to the registry. Platforms
     * outside both groups are silently ignored.
     */
    public static void setEnv(String varName, String value)
    {
        int curPlatId = OiixPlatform.getCurrentPlatform();
        int curPlatGroup = OiixPlatform.getPlatGroup(curPlatId);

        switch (curPlatGroup)
        {
            case -1:
                // The Unix call takes one "NAME=value" string rather than a separate name and
                // value.
                String sEnv = varName + "=" + value; //$NON-NLS-1$
                OiipuUnixOps.setenv(sEnv);
                break;

            case -3:
                // Unlike the other Windows calls, this one does not check the platform id, so
                // every id in the Windows group reaches it.
                OiipwWin32NativeCalls.PutEnv( varName, value );
                break;

            default:
                break;
        }
    }

    /*
    ** Method         : public static void SendIniChangeMessage()
    ** Description    : Sends the ini change message , to refresh the environment variables
    ** Parameters     : None
    ** Returns        : None
    */
    public static void SendIniChangeMessage()
    {
        // This call has no platform check and goes straight to the Win32 native layer.
        OiipwWin32NativeCalls.SendIniChangeMessage();
    }

    /*
    ** Method         : public static void setSystemEnvironment(String varName, String value)
    ** Description    : Sets a System environment variable
    ** Parameters     : variable name and variable value
    ** Returns        : none
    */
    public static void setSystemEnvironment(String varName, String value) throws OiilNativeException
    {
        int curPlatId = OiixPlatform.getCurrentPlatform();
        int curPlatGroup = OiixPlatform.getPlatGroup(curPlatId);

        switch (curPlatGroup)
        {
            case -1:
                break;

            case -3:
                switch (curPlatId)
                {
                    case 208:
                    case 233:
                    case 912:
                        // The registry gets the value unexpanded. Only the process copy below is
                        // expanded.
                        OiipwWin32NativeCalls.RegSetWideCharsetValue(key, subKey, varName, value, true, true, "");
                        // The process environment does not expand references, so they are expanded
                        // here before the value is copied into it.
                        String sExpValue = OiipwWin32NativeCalls.expandEnvironmentStrings(value);
                        // This is required because System Env. variables change does not refresh the process environment list.
                        setEnv(varName, sExpValue);
                        // Must come after the registry write so that listeners reload the new
                        // value.
                        OiipwWin32NativeCalls.SendIniChangeMessage();
                        break;
                    default:
                        break;
                }
            break;
        }
    }

    /**
    ** Method          : public static String regGetValue(String key, String subKey, String value)
    ** Description     : Return the value of the specified key. It retunrs an empty string
    **                   when key is not found. Currently implemented only for Windows platforms
    ** Parameters      : key which is the root key of the registry, subKey which
    **                   is the sub key of the specified key, value which is the name 
    **                   of the value 
    ** Returns         : value of the key/name. If the key does not exist it returns
    **                   empty string
    */
    public static String regGetValue(String sKey, String sSubKey, String Value)
    {
        String value = ""; //$NON-NLS-1$
        int curPlatId = OiixPlatform.getCurrentPlatform();
        int curPlatGroup = OiixPlatform.getPlatGroup(curPlatId);

        switch (curPlatGroup) 
        {
            case -3:
                switch (curPlatId)
                {
                    case 208:
                    case 233:
                    case 912:
                        try 
                        { 
                            value = OiipwWin32NativeCalls.RegGetValue(sKey, sSubKey, Value);
                        } catch (OiilNativeException ne)
                        { 
                            //Do nothing, just return the value as it would be empty
                        }
                        break;
                    default:
                        break;
                }
                break;
        }
        return value;
    }

    // Method to implement system("pwd")
    /*
    ** Method         : public static String getCurrentWorkingDir()
    ** Description    : Returns the Current Working Directory
    ** Parameters     : none
    ** Returns        : String containing the current working directory
    */
    public static String getCurrentWorkingDir() throws OiilNativeException
    {
        String value = ""; //$NON-NLS-1$
        int curPlatId = OiixPlatform.getCurrentPlatform();
        int curPlatGroup = OiixPlatform.getPlatGroup(curPlatId);

        // Stays "" on platforms outside both groups.
        switch (curPlatGroup) 
        {
            case -3:
                value = OiipwWin32NativeCalls.getCurrentWorkingDir();
                break;

            case -1:
                value = OiipuUnixOps.getCurrentWorkingDir();
                break;

            default:
                break;
        }
        return value;
    }

    // Method for changing the CWD in System.
    /*
    ** Method         : public static int changeDir()
    ** Description    : Modifies the Directory 
    ** Parameters     : String containing the directory to which the currentWorking.
    **                  directory has to be changed
    ** Returns        : The success code if 0
    */

    public static int changeDir(String dirName) throws OiilNativeException
    {
        int value = -1;
        int curPlatId = OiixPlatform.getCurrentPlatform();
        int curPlatGroup = OiixPlatform.getPlatGroup(curPlatId);

        switch (curPlatGroup) 
        {
            case -3:
                value = OiipwWin32NativeCalls.changeDir(dirName);
                break;

            case -1:
                value = OiipuUnixOps.changeDir(dirName);
                break;

            default:
                break;
        }
        return value;
    }

    // Method to get the UnixGroups
    public static String[] getUnixGroups()
    {
         int curPlatId = OiixPlatform.getCurrentPlatform();
         int curPlatGroup = OiixPlatform.getPlatGroup(curPlatId);
        
         String message;
         if(curPlatGroup == -1)
         {
                return OiipuUnixOps.getUnixGroups();
         }
         else
         {
                // The arguments fill the resource message: the operation name, then the only
                // platform that supports it.
                String args[] = { "getUnixGroups", "UNIX" };//$NON-NLS-1$ //$NON-NLS-2$
                message = OiixResourceBundle.getString("S_METHOD_UNSUPPORTED_ON_PLATOFRM_EXCEPTION", args);
                throw new OiipgMethodUnsupportedOnPlatformException(message);
         }
    }
    
    // Method to get the Unix current groups of the user.
    public static String ssgetCurrentGroupOfUserux(String user)
    {
         int curPlatId = OiixPlatform.getCurrentPlatform();
         int curPlatGroup = OiixPlatform.getPlatGroup(curPlatId);
         String message;
        
         if(curPlatGroup == -1)
         {
                return OiipuUnixOps.ssgetCurrentGroupOfUserux(user);
         }
         else
         {
                String args[] = { "getCurrentGroupOfUser", "UNIX" };//$NON-NLS-1$ //$NON-NLS-2$
                message = OiixResourceBundle.getString("S_METHOD_UNSUPPORTED_ON_PLATOFRM_EXCEPTION", args);
                throw new OiipgMethodUnsupportedOnPlatformException(message);
         }
    }
   

    // Method to get the Current uid of user
    public static int ssgetUidux()
    {
         int curPlatId = OiixPlatform.getCurrentPlatform();
         int curPlatGroup = OiixPlatform.getPlatGroup(curPlatId);
         String message;
        
         if(curPlatGroup == -1)
         {
                return OiipuUnixOps.ssgetUidux();
         }
         else
         {
                String args[] = { "getUid", "UNIX" };//$NON-NLS-1$ //$NON-NLS-2$
                message = OiixResourceBundle.getString("S_METHOD_UNSUPPORTED_ON_PLATOFRM_EXCEPTION", args);
                throw new OiipgMethodUnsupportedOnPlatformException(message);
         }

    }

    // Method to get the Current user Name
    public static String ssgetUidNameux()
    {
         int curPlatId = OiixPlatform.getCurrentPlatform();
         int curPlatGroup = OiixPlatform.getPlatGroup(curPlatId);
         String message;
        
         if(curPlatGroup == -1)
         {
                return OiipuUnixOps.ssgetUidNameux();
         }
         else
         {
                String args[] = { "getUidName", "UNIX" };//$NON-NLS-1$ //$NON-NLS-2$
                message = OiixResourceBundle.getString("S_METHOD_UNSUPPORTED_ON_PLATOFRM_EXCEPTION", args);
                throw new OiipgMethodUnsupportedOnPlatformException(message);
         }

    }

    // Method to get the Current Active Group of the user
    public static String ssgetCurrentActiveUserGroupux(String user)
    {
         int curPlatId = OiixPlatform.getCurrentPlatform();
         int curPlatGroup = OiixPlatform.getPlatGroup(curPlatId);
         String message;
         if(curPlatGroup == -1)
         {
                return OiipuUnixOps.ssgetCurrentActiveUserGroupux(user);
         }
         else
         {
                String args[] = { "getCurrentActiveUserGroup", "UNIX" };//$NON-NLS-1$ //$NON-NLS-2$
                message = OiixResourceBundle.getString("S_METHOD_UNSUPPORTED_ON_PLATOFRM_EXCEPTION", args);
                throw new OiipgMethodUnsupportedOnPlatformException(message);
         }

    }

    /**
     * Prints one variable for a quick check. It needs at least one argument, or argv[0] throws.
     */
    public static void main(String argv[])
    {
        System.out.println(argv[0] + " is " + OiipgEnvironment.getEnv(argv[0])); //$NON-NLS-1$
    }
}
