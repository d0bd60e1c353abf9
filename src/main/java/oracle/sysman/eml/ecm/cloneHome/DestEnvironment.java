package oracle.sysman.eml.ecm.cloneHome;

import java.util.ArrayList;
import java.util.Locale;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.eml.ecm.patch.PatchVerify;
import oracle.sysman.eml.ecm.util.Util;

import org.apache.log4j.Category;

/**
 * This class provides a summary of the destination environment for the clone job.
 */
public class DestEnvironment
{
  //===>Static Members
  // Logger.
  static final private Category s_log=Category.getInstance("em.ecm.clone");

  //===>Construction
  //===>Public Methods
  /**
   * Creates a destination environment summary given the following parameters:
   * 1. Locale
   * 2. Destination target emd URL
   * 3. Destination target platform
   * 4. Destination home name
   * 5. Destination home location
   * 6. Destination home username
   * 7. Destination home password
   * 8. Destination scratch location
   * @return List that contains the following in the specified order:
   * <CODE>
   * 0.  exit val
   * 1.  severity
   * 2.  err msg
   * 3.  scratch is read-write
   * 4.  scratch free KB
   * 5.  home free KB
   * 6.  home name OK
   * 7.  home location status
   * 8.  oui inventory is read-write
   * </CODE>
   */
  static public ArrayList checkPrerequisites(Locale locale, String targetEmdUrl, String targetPlatform,
                                             String homeName, String homeLocation, String homeUsername, String homePassword, 
					                                   String scratchLocation)
  {
    // These defaults are what gets returned when the script output is empty or the remote call
    // fails.
    int exitVal=0;
    String errMsg=null, severity=null;
    boolean scratchIsRw=false, homeNameOK=false, ouiInvIsRw=false;
    long scratchFreeKB=0, homeFreeKB=0;
    int homeLocStatus=HomeLocationStatuses.OK;

    // List containing method return values.
    ArrayList results=new ArrayList();

    // Build the Perl script that runs the ecmCloneHome.pl destination check.
    String stdin=
      "use strict;\n"+
      "require \"$ENV{EMDROOT}/sysman/admin/scripts/osm/ecmCloneHome.pl\";\n"+
      "setOutputAutoflush();\n"+
      "checkDestPrereqs('"+perlQuote(homeLocation)+"', '"+perlQuote(homeName)+"', '"+
      perlQuote(scratchLocation)+"');\n"+
      "exit 0;\n";

    // Execute script remotely.
    EMDClient ec=EMDClient.createRemoteEMDClient(targetEmdUrl);
    // The script is passed on stdin, which the "-" argument tells perl to read.
    String command="%perlbin%/perl";
    String args[]={"-"};
    RemoteOperationResult result=
      PatchVerify.remoteOp(locale, ec, homeUsername, homePassword, command, args, stdin);
    exitVal=result.getExitVal();
    if(exitVal != 0)
    {
      // Bit 0x1000 in the exit value's magnitude marks an error; without it a non-zero exit is
      // only a warning. For example -4096 is an error, 1 is a warning.
      if((Math.abs(exitVal) & 0x1000) > 0)
        severity="error";
      else
        severity="warning";
      errMsg=result.getOutput();
    }
    // Remote operation was successful.  Parse string tokens.  Place into the
    // return values list.
    else
    {
      // Expected output is six comma-separated fields in the order of DestItems 3 to 8; empty
      // output leaves all defaults in place with exit value 0.
      String token="";
      StringTokenizer st=new StringTokenizer(result.getOutput(), ",");

      // Scratch is read/write flag.
      if(st.hasMoreTokens())
      {
        token=st.nextToken().trim();
        try
        {
          scratchIsRw=Util.parseBoolean(token);

          // Scratch free KB.
          token=st.nextToken().trim();
          scratchFreeKB=Util.parseLong(token);

          // Home free KB.
          token=st.nextToken().trim();
          homeFreeKB=Util.parseLong(token);

          // Home name OK.
          token=st.nextToken().trim();
          homeNameOK=Util.parseBoolean(token);

          // Home location status.
          token=st.nextToken().trim();
          homeLocStatus=Util.parseInt(token);

          // oui inventory is read/write flag.
          token=st.nextToken().trim();
          ouiInvIsRw=Util.parseBoolean(token);

          // Extra fields are treated as malformed output, the same as too few or bad values.
          if(st.hasMoreTokens())
            throw new RemoteOperationException(result.getOutput());
        }
        catch(Throwable e)
        {
          // The program returned an invalid flag or number.
          exitVal=-4096;
          severity="error";
          errMsg=e.toString();
        }
      }
    }

    // Add the return values to the list to return.
    results.add((new Integer(exitVal)).toString());
    // Null strings become empty so every slot in the list holds a string.
    results.add(severity==null?"":severity);
    results.add(errMsg==null?"":errMsg);
    results.add((new Boolean(scratchIsRw)).toString());
    results.add((new Long(scratchFreeKB)).toString());
    results.add((new Long(homeFreeKB)).toString());
    results.add((new Boolean(homeNameOK)).toString());
    results.add((new Integer(homeLocStatus)).toString());
    results.add((new Boolean(ouiInvIsRw)).toString());

    return results;
  }

  /**
   * Escapes backslashes and apostrophes for use inside a single-quoted Perl string.
   */
  static private String perlQuote(String value)
  {
    if(value==null)
      return null;
    // Backslashes are doubled first so the backslash added before each apostrophe is not doubled
    // again; for example a'b becomes a\'b.
    return value.replace("\\", "\\\\").replace("'", "\\'");
  }

  //===>Test
  static public void main(String[] argv)
    throws Exception
  {
    ArrayList results=null;

    results=
      checkPrerequisites(Locale.US, "http://host1.example:51254/emd/main/",
        "SunOS", "Zample1HT9s", "/private2/oracle/middle/Sample1HT9s", "oracle",
        "<password>", "/tmp");

    // Display response values.
    s_log.debug("exit value = "+(String)results.get(DestItems.EXIT_VAL));
    s_log.debug("severity = "+(String)results.get(DestItems.SEVERITY));
    s_log.debug("err msg = "+(String)results.get(DestItems.ERR_MSG));
    s_log.debug("scratch is read/write = "+
      (String)results.get(DestItems.SCRATCH_IS_RW));
    s_log.debug("scratch free KB = "+
      (String)results.get(DestItems.SCRATCH_FREE_KB));
    s_log.debug("home free KB = "+(String)results.get(DestItems.HOME_FREE_KB));
    s_log.debug("home name ok = "+(String)results.get(DestItems.HOME_NAME_OK));
    s_log.debug("home location status = "+
      (String)results.get(DestItems.HOME_LOCATION_STATUS));
    s_log.debug("oui inventory is read/write = "+
      (String)results.get(DestItems.OUI_INV_IS_RW));
  }

  //===>Inner Classes/Interfaces
  public interface DestItems
  {
    /**
     * These are indices into the list returned by checkPrerequisites and must match the order the
     * results are added.
     */
    public static final int EXIT_VAL=0;
    public static final int SEVERITY=1;
    public static final int ERR_MSG=2;
    public static final int SCRATCH_IS_RW=3;
    public static final int SCRATCH_FREE_KB=4;
    public static final int HOME_FREE_KB=5;
    public static final int HOME_NAME_OK=6;
    public static final int HOME_LOCATION_STATUS=7;
    public static final int OUI_INV_IS_RW=8;
  }

  public interface HomeLocationStatuses
  {
    /**
     * Positive values mean the location is usable; negative values name the reason it is not.
     */
    public static final int OK=1;
    public static final int EMPTY=2;
    public static final int UNKNOWN=-1;
    public static final int IS_FILE=-2;
    public static final int CANNOT_CREATE=-3;
    public static final int NOT_EMPTY=-4;
    public static final int NOT_RW=-5;
  }
}
