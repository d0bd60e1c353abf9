package oracle.sysman.oii.oiic;

import java.util.Calendar;

import oracle.sysman.oii.oiii.OiiiVersion;

/**
 * The version of this installer.
 */
public class OiicInstVersion
{
   private static final String VERSION = "10.2.0.1.0";

   public static String getVersionString()
   {
      // Gives "Version 10.2.0.1.0 Production".
      return "Version " + VERSION + " Production";
   }

   public static OiiiVersion getInstallerVersion()
   {
      return new OiiiVersion(VERSION);
   }

   /** The year for the copyright line: the current one. */
   public static String getCopyrightCurrentYear()
   {
      // Read from the clock at each call, in the default time zone.
      return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
   }
}
