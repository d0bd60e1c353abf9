/*
 * Supplies a fixed key-to-text table through the standard ListResourceBundle mechanism, so callers
 * fetch the strings by key through ResourceBundle. Several values carry indexed placeholders such
 * as {0} and {1} that the caller fills in.
 */
package oracle.sysman.eml.ecm;

import java.util.ListResourceBundle;

/**
 * Its class name has no locale suffix, so it serves as the base bundle for its own base name.
 */
public class EcmEngNotTransBundle extends ListResourceBundle {

  /**
   * Hands back the same static array on every call; ListResourceBundle reads it once when it
   * builds its lookup table. In that table a later duplicate key replaces an earlier one, and a
   * null key or value raises NullPointerException.
   */
  public Object[][] getContents()
  {
    return(contents);
  }

  /**
   * Each row is a key followed by its text. ERRMSG_MATCHBITLEN takes the bit width as {0} and the
   * OS name as {1}, so 64 and Linux read as 64-bit Linux. ERRMSG_INSUFSPACESOURCE takes a location
   * as {0} and a size in megabytes as {1}.
   */
  static final Object[][] contents =
  {
    {"ERRMSG_MATCHBITLEN", "The destination operating system is {0}-bit {1}, which is not identical to the source operating system. Verify and confirm that the source and destination operating systems are compatible for cloning this Oracle home."},
    {"ERRMSG_MATCHPLATFORM", "The destination host platform is {0}, which does not match the source platform. Verify and confirm that the source and destination platforms are compatible for cloning this Oracle home."},
    {"ERRMSG_UNEXPECTED", "Exception during {0}."},
    {"ERRMSG_INSUFSPACESOURCE", "Insufficient space on {0} to clone this home to a different host. The estimated space required to archive this home is {1} MB. If cloning to the same host, archive space is not required."},
    {"PREREQ_VERIFY_ERROR", "An unexpected error was encountered verifying Clone Home prerequisites: {0}"},
    {"ERRMSG_HOMENOTREADABLEBYDEST", "The destination home owner {0} does not have read access to the source home.  When cloning a home to the same host, the destination user credentials are used for both creating the new home and reading the content of the old home."},
    {"CUSTOMIZEPARAM_ERROR", "An unexpected error occurred loading the custom parameters. The parameters cannot be displayed: {0}"},
    {"ECMMSG_INSTALLATIONS", "{0} Installations"},
    {"ECMMSG_PATCH_SET_DIFF"  , "Patch set differences for corresponding homes"},
    {"ERR_ARUCONNECT", "Failed to communicate with Oracle MetaLink. Verify that the Patch Search URL and Oracle MetaLink Credentials are correctly defined in Patching Setup. It is also possible that the Oracle MetaLink site is temporarily down."},
    {"RefreshFromMetalink_Create_Instruction_Text", "Your Enterprise Manager repository contains patch and release information that was current at the time Enterprise Manager was released. To receive timely notification of critical patch advisories, Oracle recommends that you schedule the RefreshFromMetalink job to run daily."},
    {"RefreshFromMetalink_Job_Delete_Warning", "Your Enterprise Manager repository contains patch and release information that was current at the time Enterprise Manager was released. To receive timely notification of critical patch advisories, Oracle recommends that you should not delete a RefreshFromMetalink job."},
    {"RELATED_ACTION", "Related Action: "},
    {"MSG_MISSING_CONFIGURATION", "This table lists all hosts in your enterprise that have missing (as opposed to stale) configuration information. You can select a host and click Refresh Host to collect configuration information for the host."},
    {"LBL_PATCHSETS", "Patch Sets in Home"},
    {"LBL_INTERIMPATCHES", "Interim Patches in Home"},
    {"LBL_BUGSFIXEDBYINT", "Bugs Fixed by Interim Patches"},
    {"LBL_ORACLEHOME", "Oracle Home"}
};
}
