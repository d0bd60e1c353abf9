/*
 * Supplies English message strings for the inventory pages, keyed by name, through the standard
 * ListResourceBundle lookup. getContents returns the static key and value table, from which the
 * base class builds its map on first use. Many values use java.text.MessageFormat-style {0}
 * placeholders, and some carry HTML bold tags as part of the text. Under MessageFormat an
 * apostrophe added to such a message must be doubled, or it starts a quoted section.
 */
package oracle.sysman.eml.ecm.inv;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class by name through its public no-argument constructor.
 */
public class EcmInvResourceBundle extends ListResourceBundle
{

  public EcmInvResourceBundle()
  {
    super();
  }

  /**
   * Message strings for the inventory pages.
   */

  static final Object[][] contents =
    {
    {"COMPOSITE_TARGET_DRILL_ID_MSG", " in composite target {0}"},
    {"PATCHES_LBL_STRING",
     "This table lists the unique Interim Patches for all installations of <b>{0}</b> {1} and shows the number of <b>{2}</b> installations where each patch is installed and not installed."},
    {"OS_LABEL", "Operating System: {0} {1} {2}{3}"},
    {"OS_PATCHES_LBL",
     "This table lists the unique OS Patches for all installations of <b>{0}</b>{1}, and shows the number of <b>{2}</b> installations where each OS patch is installed and not installed."},
    {"HW_LABEL", "Hardware: {0} {1}{2}"},
    {"OS_WITH_PATCH",
     "The following table lists hosts which have patch <b>{0}</b> installed on <b>{1}</b>."},
     {"OS_NO_PATCH",
      "The following table lists hosts which do not have patch <b>{0}</b> installed on <b>{1}</b>."},
    {"SW_WITH_PATCH",
    "The following table lists Oracle Homes which have interim patch <b>{0}</b> applied to <b>{1}</b>."},
     {"SW_NO_PATCH",
      "The following table lists Oracle Homes which do not have interim patch <b>{0}</b> applied to <b>{1}</b>."},
    {"SW_PATCH_HEADER",
     "Installations: Interim Patch "},
    {"SW_NO_PATCH_HEADER",
     "Not Installed: Interim Patch "},
    {"DB_COL_HEADER",
     "Databases"},
     {"IAS_COL_HEADER",
      "Application Servers"},
      {"OCS_COL_HEADER",
       "Oracle Collaboration Suite Components"},
     {"HW_PULLDOWN_LABEL",
      "Hardware"},
      {"OS_PULLDOWN_LABEL",
       "Operating Systems"},
       {"DB_PULLDOWN_LABEL",
        "Databases"},
        {"IAS_PULLDOWN_LABEL",
         "Application Servers"},
         {"OCS_PULLDOWN_LABEL",
          "Oracle Collaboration Suite Components"},
    {"CRITICAL_PATCH_NOT_AVAIL",
     "Critical Patch Advisories Not Configured"},
    {"CONFIGURE",
     "Configure"},
    {"CRITICAL_PATCH_COUNT",
     "Patch Advisories"},
    {"CRITICAL_PATCH_HOMES",
     "Affected Oracle Homes"},
    {"NO_CRITICAL_PATCHES",
     "No Outstanding Critical Patch Advisories"},
    {"INTERIM_PATCHES_APPLIED",
     "Interim Patches Applied for {0}{1}"},
    {"INTERIM_PATCH_EXPLANATION",
     "Enterprise Manager only detects interim patches applied to recent versions of Oracle software." +
     "  Interim patches can be detected for Oracle databases that are version 9.2 or later " +
     "and for Oracle application servers that are version 10g or later."},
    {"CRITICAL_PATCHES_WARNING_MSG",
     "There are {0} critical patch advisories that apply to this home."},
    {"CRITICAL_PATCHES_WARNING_LABEL",
     "View Critical Patch Advisories"},
    {"NAME",
     "Name"},
    {"HOST",
     "Host"},
    {"OS",
     "Operating System"},
    {"HARDWARE",
     "Hardware"},
    {"DETAILS",
     "View Details"},
    {"NUM_HOSTS_INSTALLED",
     "Number of Hosts With Patch Installed"},
    {"NUM_HOSTS_NOT_INSTALLED",
     "Number of Hosts With Patch Not Installed"},
    {"OS_PATCHES_HEADER",
     "Operating System Patches: {0}{1}"},
    {"PATCHES_INSTALLED_HEADER",
     "Installed: Patch {0}"},
    {"PATCHES_NOT_INSTALLED_HEADER",
     "Not Installed: Patch {0}"},
    {"APPLY_PATCH",
     "Apply Patch"},
    {"NO", "No"},
    {"INTERIM_PATCHES_APPLIED_COL",
     "Interim Patches Applied"},
    {"ARU_JOB_FAILED",
     "The Update Release Table Job has not run successfully within the last 72 hours. Oracle recommends that this job be run daily to ensure that the release table is up do date"},
    {"RUN_JOB_LBL",
     "Run Update Release Table Job"},
    };

  /**
   * Every row must have a String key and a non-null value, because the base class rejects a null
   * key or value with NullPointerException when it loads the table; with a duplicate key the later
   * row's value replaces the earlier one.
   */
  public Object[][] getContents()
  {
    return contents;
  }

}
