/*
 * Maps the JVM's "os.name" system property to one of the integer platform IDs declared below, and
 * returns UNKNOWN when no known name matches.
 */
package oracle.sysman.emSDK.conf;

import java.util.Properties;

public class Platform
{

	public Platform()
	{
	}


	/**
	 * These IDs are what getCurPlatform returns, so callers should compare against the constants
	 * rather than their literal values; UNKNOWN (-1) is the fallback.
	 */
	public static final int UNKNOWN = -1;
	public static final int SOLARIS = 453 ;       // sparc
	public static final int HPUX    = 2;           // HP
	public static final int LINUX   = 46;           // Intel/Linux
	public static final int TRU64   = 87;
	public static final int AIX     = 610;        //rs6000 aix
	public static final int WINDOWS = 912;        //Intel-Windows

	/**
		Returns the ID of the platform on which the code is running.
	*/
 	public static final int getCurPlatform()
 	{
        Properties sysProps = System.getProperties();
        String curPlatform = sysProps.getProperty("os.name"); //name of the current OS

        // All matches ignore case. For example, "Windows 2000" fails every exact test, then
        // returns WINDOWS because regionMatches compares only its first three characters, "Win",
        // with "win".
        if (curPlatform.equalsIgnoreCase("SunOS") || curPlatform.equalsIgnoreCase("solaris"))
          return SOLARIS;
        else if (curPlatform.equalsIgnoreCase("HP-UX"))
          return HPUX;
        else  if (curPlatform.equalsIgnoreCase("HP-UX"))
          return HPUX;
        else if (curPlatform.equalsIgnoreCase("Linux"))
          return LINUX;
        else if (curPlatform.equalsIgnoreCase("OSF1"))
          return TRU64;
        else if (curPlatform.equalsIgnoreCase("AIX"))
          return AIX;
        else  if (curPlatform.regionMatches(true, 0, "win", 0, 3))
          return WINDOWS;
        else
        	return UNKNOWN;
 	}
}
