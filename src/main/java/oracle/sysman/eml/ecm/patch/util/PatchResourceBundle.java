/*
 * Supplies the English display text for the patch wizard, patch cache, patch search, job
 * scheduling, credential and error pages as one table of key and string pairs. Code asking for a
 * message goes through the standard ResourceBundle lookup. That lookup calls getContents, which
 * hands back the static contents array. ListResourceBundle then builds its lookup map from those
 * pairs and answers each getString or getObject by exact, case-sensitive key. No other state is
 * kept. Every value is a String fixed when the class loads, and placeholders such as {0} stay in
 * the text until a caller fills them in.
 */
package oracle.sysman.eml.ecm.patch.util;

import java.util.ListResourceBundle;

/**
 * Holds the strings in one static table and adds no lookup logic of its own; ListResourceBundle
 * does all the lookup work. The class name has no locale suffix, so ResourceBundle.getBundle
 * treats it as the base bundle for this family. A class for a more specific locale, named with a
 * suffix such as _fr, would be searched before it, and keys missing there fall back to this table.
 * getBundle creates the bundle by reflection, so the class has to stay public and keep a public
 * no-argument constructor. Here that constructor is the implicit default one, so adding another
 * constructor would stop getBundle from instantiating the class.
 */
public class PatchResourceBundle extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this method when it builds its lookup table; callers looking up
   * messages do not call it directly. Each inner array must hold exactly two elements: a String
   * key first and its value second. The standard implementation throws NullPointerException if a
   * key or value is null, so every pair must be filled. That table is built only once per bundle
   * instance and then reused, so this method normally runs once for each loaded bundle, not once
   * per lookup.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy. Anything that writes into the
    // returned array changes the same table other code reads. Because the lookup map is built only
    // once, a change made after the first lookup is not seen by a bundle that has already been
    // loaded. Keeping the data in a static field means repeated calls and several bundle instances
    // all read one table and do not allocate new arrays.
    return contents;
  }

  /**
   * Key and text pairs, grouped by page or purpose under short comments. When a key appears more
   * than once, the lookup map keeps the last pair. That is why PW_TARGETS resolves to "Targets"
   * and not to the earlier "targets", while the repeated PW_COLHDR_PLATFORM and PW_COLHDR_VALUE
   * carry the same text both times. Placeholder numbers choose the argument, not its place in the
   * text. LBL_DEST, "{1} on {0}", shows the second argument first, and
   * PW_SUMMARYPATCHDETAILSTARGETS puts {4} ahead of {3}. The "\\" in the Windows entries is a Java
   * escape for one backslash, so DEF_SUBDIR_WIN holds {0}\{1}. The script templates end each line
   * with "\n" so they keep their line breaks when placed in a script. The DEF_APPLY_COMMAND
   * entries begin with "\n", so appending one after its matching DEF_SCRIPT text, which also ends
   * with "\n", leaves a blank line before the command comments. Some values carry HTML tags such
   * as <b>, <i> and <br>, which appear as literal text unless the page showing them renders
   * markup.
   */
  static final Object[][] contents =
    {
      { "PW_HDR_PATCHWIZARD",     "Patch"},
      { "PW_INFO_TABLE",          "The table lists patches for <b>databases</b> that are currently in the local {0}."},
      { "PW_HDR_SELPATCH",        "Select Patch"},
      { "PW_STAGINGDIR",          "Staging Directory"},
      { "PW_ORACLEHOME",          "Oracle Home"},
      
      { "PW_SELTYPE",             "Target Type"},
      { "PW_SELPATCH",            "Select Patch"},
      { "PW_SELPATCHES",          "Select Patches"},
      { "PW_SELTARGETS",          "Select Destination"},
      { "PW_SETCREDENTIALS",      "Set Credentials"},
      { "PW_SELTARGET",           "Select Target"},

      { "PW_VIEWREADME",          "View ReadMe"},
      { "PW_SCHEDULE",            "Schedule"},
      { "PW_STAGEORAPPLY",        "Stage or Apply"},
      { "PW_ADDMULTHOSTS",        "Add Multiple Hosts"},
      { "PW_SUMMARY",             "Summary"},
      { "PW_README",              "Patch ReadMe"},

      { "HDR_USERNAME",           "Username"},
      { "HDR_PASSWORD",           "Password"},
      { "PW_CREDMSG",
       "The patch will be staged to the <b>{0}</b> subdirectory of the Oracle home or Staging Directory of the selected Host."+
       " Supply a username and password to allow Enterprise Manager to have read and write access to stage the patch."},

       { "PW_HDR_OPPERFORM","Operation to Perform"},
       { "LBL_RUNSCRIPT",   "Run Script to Apply Patch"},
       { "LBL_APPLYPATCH",  "Apply Patch"},

           // select run script type
      { "PW_BOURNESHELL",   "Bourne shell script"},
      { "PW_CMDSHELL",      "Command Interpreter script"},

      { "PW_SCRIPTMSG", "Review the patch ReadMe, then specify a {0} to apply the patch."},

      { "DEF_SUBDIR_UNIX",  "{0}/{1}"},
      { "DEF_SCRIPT_UNIX",
        "# Change the directory to the location of the staged patch files\n"+
        "cd $ORACLE_HOME/{0}\n\n"+
        "# Instructions:\n"+
            "#   Read the patch ReadMe file to determine the steps needed to apply the patch\n"+
            "#   and then enter the necessary Bourne shell commands. Generally, the commands will\n"+
            "#   need to do the following:\n"+
            "#    - Shut down processes (e.g. instances, listeners, agent)\n"+
            "#    - Apply the patch\n"+
            "#    - Start up processes that were shut down\n"+
            "#    - Perform post-patch steps, if any\n"},

      { "DEF_APPLY_COMMAND_UNIX",
        "\n"+
        "# The following command applies the patch if it is an opatch patch. For other types of\n"+
        "# patches, you must enter commands to apply the patch. (See the ReadMe file.)\n"+
        "{0}\n"},

      { "DEF_SUBDIR_WIN","{0}\\{1}"},
      { "DEF_SCRIPT_WIN",
        "REM Change the directory to the location of the staged patch files\n"+
        "cd /d %ORACLE_HOME%\\{0}\n\n"+
        "REM Instructions:\n"+
            "REM   Read the patch ReadMe file to determine the steps needed to apply the patch\n"+
            "REM   and then enter the necessary Windows Command Interpreter commands. Generally, the commands will\n"+
            "REM   need to do the following:\n"+
            "REM    - Shut down processes (e.g. instances, listeners, agent)\n"+
            "REM    - Apply the patch\n"+
            "REM    - Start up processes that were shut down\n"+
            "REM    - Perform post-patch steps, if any\n"},

      { "DEF_APPLY_COMMAND_WIN",
        "\n"+
            "REM The following command applies the patch if it is an opatch patch. For other types of\n"+
            "REM patches, you must enter commands to apply the patch. (See the ReadMe file.)\n"+
            "{0}\n"},

          // Job header
      { "PW_HDR_JOB",       "Job"},

          // directory info text
      { "PW_DIR",           "Directory"},

          // wizard page text
      { "INFO_DIREXISTS",   "This directory must exist on the selected host."},

              // Patch Details page
      { "CHOOSE_RELEASE",             "Choose a product release for product <b> {0} </b>."},
      { "CHOOSE_PF_RELEASE",          "Choose a product release for product family <b> {0} </b>."},
      { "CHOOSE_RELEASECONTAINING",   "Choose a product release for product <b> {0} </b>.<br>This list of product releases is filtered to show releases containing <b> {1} </b>."},

      { "CHOOSE_PRODUCT",           "Choose a product from product family <b> {0} </b>."},
      { "CHOOSE_PRODUCTCONTAINING", "Choose a product from product family <b> {0} </b>.<br>This list of products is filtered to show products containing <b> {1} </b>."},

          // table column text
      { "PD_COLHDR_ENTRYDATE",      "Created On" },

      // select patch table
      { "PW_COLHDR_PATCHID",        "Patch Number"},
      { "PW_COLHDR_BUGFIX",        "Bugs Fixed"},
      { "PW_COLHDR_PLATFORM",      "Platform"},
      { "PW_COLHDR_OSADDRSIZE",    "Address Size"},
      { "PW_COLHDR_VERSION",       "Version"},

      // patch Info table
      { "PW_COLHDR_RELEASE",        "Release"},
      { "PW_COLHDR_PATCHNAME",      "Patch Number"},
      { "PW_COLHDR_DESC",           "Description"},
      { "PW_COLHDR_PATCH",          "Patch"},
      { "PW_COLHDR_VALUE",          "Value"},

      // Patchset Info table
      { "PW_COLHDR_TARGET",         "Target"},
      { "PW_COLHDR_NAME",           "Name"},
      { "PW_COLHDR_TYPE",           "Type"},
      { "PW_COLHDR_TARGETTYPE",     "Target Type"},
      { "PW_COLHDR_PLATFORM",       "Platform"},

      // schedule table
      { "PW_COLHDR_JOBRUN",         "Job Run"},
      { "PW_COLHDR_TIME",           "Scheduled Time"},
      { "PW_COLHDR_VALUE",          "Value"},

      // summary page headers
      { "PW_COLHDR_README",         "ReadMe"},
      { "PW_COLHDR_SELPATCH",       "Selected Patch"},
      { "PW_COLHDR_SELTARGET",      "Selected Destination"},
      { "PW_COLHDR_DIRECTORY",      "Staging Directory"},

      // Patch cache table
      { "PD_COLHDR_NAME",           "Patch Number"},
      { "PD_COLHDR_DESC",           "Description"},
      { "PD_COLHDR_TYPE",           "Type"},
      { "PD_COLHDR_PLATFORM",       "Platform"},

      { "PD_HDR_DEPOT",
        "This table contains patches that have been downloaded from Oracle MetaLink to your Enterprise Manager repository."+
        " The patch cache allows a patch to be staged to multiple destinations, but only downloaded once."+
        " When a patch job runs, the patch is automatically downloaded if it is not already in the patch cache."+
        " Optionally, you can manually download a patch and upload it to the patch cache so that access to Oracle MetaLink"+
        " is not required when a patch job runs."},

              // Scheduler

      { "PW_JOBNAME",               "Patch Job {0}"},
      { "PW_JOBDESC",               "{0} {1} to {2} "},
      { "OP_STAGEPATCH",            "Stage Patch {0}"},
      { "OP_APPLYPATCH",            "Apply Patch {0}"},
      { "PW_STAGE",                 "Stage"},
      { "PW_APPLY",                 "Apply"},

      { "PW_SELPATCHCOUNT",         "You have selected <b> {0} </b> patches from the previously viewed record sets."},
      { "PW_TARGETS",               "targets"},

      { "PW_JNAME",                 "Job Name"},
      { "PW_DESC",                  "Description"},
      { "PW_JOBDESCID",             "Patch Job Description"},
      { "PW_JOBNAMEID",             "Patch Job Name"},

      { "PW_PSCHEDULE",             "Schedule"},
      { "PW_PSCHEDULEJOB",          "Schedule Patch Job"},

      { "PW_DATE",                  "Date"},
      { "PW_TIME",                  "Time"},
      { "PW_VERIFYTARGET",          "Verify targets now"},

      { "PW_PSUMMARY",              "Summary"},

      { "PW_JOBDETAILS",            "Job"},

      { "PW_PATCHDETAILS",          "Patch"},

      { "PW_TARGETS",               "Targets"},
      { "PW_SEQUENCE",              "Sequence"},

      { "PW_ODATABASE",             "Database Server"},

      { "PW_OEM",                   "Enterprise Manager"},
      { "PW_APPSERVER",             "Application Server"},

      { "PW_SEQPATCHFIRST","Select Patch"},
      { "PW_SEQPATCHFIRSTMSG",
            "After selecting a patch, only targets that can receive the selected patch will be available for selection."},

      { "PW_SEQTARGETFIRST","Select Target"},
      { "PW_SEQTARGETFIRSTMSG",
            "After selecting a target, only patches that can be applied to the selected target will be available for selection."},

      { "PW_PWPROTECTEDMSG",
           "The patch you have selected is password protected. To apply this patch,"+
           " you must enter the download password that is provided by your authorized Oracle Representative."},
      { "PW_ENTERPW", "Enter Password"},
      { "PW_ENTERPW_ID", "Enter Download Patch Password"},

      { "PW_DESTTYPE", "Destination Type"},
      { "PW_HOSTDIR",  "Host and Directory"},

      { "PW_ALT_NOPATCH", "(No Patches to display)"},
      { "PW_ALT_NOTARGETS", "(No Targets to display)"},

      { "PW_INFO_SELPATCH", "Select the patch to be applied."},

    // Text describing Select Target Type
      { "PW_SELTYPEMSG", "Selecting a target type will filter the patch and target choices."},

    // Text describing Select Patch/Target order
      { "PW_SELSEQUENCEMSG","The Apply Patch process automates the application of patches."},
        // What do you ...
      { "PW_WHATSEQUENCE", "What do you want to select first?"},
      { "PW_WHAT", "What target type do you want to patch?"},


              // Scheduler

      { "PW_REFPATCH",
           "A job will be submitted with the following default name and description. This name"+
           " is referenced in the Jobs table. You can optionally change the default values."},
      { "PW_PATCHWHEN",
           "Specify when you would like the patch to be applied. You can apply the patch now or schedule a future date and time."},
      { "PW_STAGEWHEN",
           "Specify when you would like the patch to be staged. You can stage the patch now or schedule a future date and time."},
      { "PW_VERIFYSEL", "Verify the selections you have specified for patching, and click Submit Job to schedule"+
           " or begin execution of your Patch job."},

      { "PW_SELTARGETSLOC", "Select one or more targets that will receive the patch."},
      { "PW_SELTARGETLOC", "Select the target that will receive the patch."},

      { "PW_PWPROTECTED", " (password protected)"},

      { "HDR_STAGEPATCHINSTR", "After the patch has been staged to the selected destinations,"+
              " you can optionally apply the patch using a script you specify below. Be sure to review"+
              " the patch ReadMe to determine the required operations to apply the patch successfully."},

     { "HDR_APPLYPATCHINSTR", "The Oracle Agent patch will automatically be applied to the selected targets using an automated script."},

      { "HDR_MULTADDHOSTS", "Search for hosts and supply a staging directory,"+
          " where the patch will be staged for all of the selected hosts."},

      { "PW_SUMMARYPATCHDETAILSTARGETS", "{0} {1}<b>{2}</b> to the <b>{4}</b> "+
               "subdirectory of the Oracle home of the following targets: <b>{3}</b>."},

      { "PW_SUMMARYPATCHDETAILSDIRHOST", "{0} {1}<b>{2}</b> to the <b>{4}</b> "+
              "subdirectory of the the following directories: <b>{3}</b>."},

      { "PW_STAGETEXT", "Estimated space needed to stage the {0}"},
      { "PW_APPLYTEXT", "Estimated space needed to apply the {0}"},
      { "PW_INBYTES",   "{0} bytes"},
      { "PW_INMEG",     "{0} MB"},
      { "PW_UNKNOWN",   "Unknown"},
              // Wizard

      { "PW_HDRLOOKUP", "To look up patches at Oracle<i>MetaLink</i>, enter "+
             "search criteria and click Search. This may take a few moments "+
             "depending on the number of matches found. From Search Results, "+
             "select the patch to be applied and click Next."},

      { "PW_NOICONN", "Note: If you do not have an Internet connection, and the patch"+
            " has been previously downloaded, you may go to the"+
            " <a href= {0} >Patch Cache</a> to select the patch to be applied."},

      { "PW_REQUIRED","required"},
      { "PW_INDREQ","Indicates required field"},

      { "PW_SIMPLESEARCH", "Search by Number"},
      { "PW_ADVSEARCH",    "Search by Criteria"},
      { "PW_SEARCHRESULTS",    "Search Results"},

              // Select Target/Destination page

      { "PW_HDR_TARGETS", "The available targets have been filtered by the "+
             "<i>target type</i>, the <i>platform</i>, the <i>release</i>,"+
             " and the <i>address size</i> of the operating system platform."+
             " If there are no available targets to choose from or you want to specify"+
             " a host location to stage your patch to, choose Host and Directory from the Destination Type choices."},

      { "MSG_NOTARGETS", "There are no available targets to choose from. You can specify"+
          " a host location to stage your patch to by choosing Host and Directory from the"+
          " Destination Type choice list."},

      { "MSG_NODIRECTORY", "Host {0} specified without a directory. You must supply both, or clear this row."},
      { "MSG_NOHOST", "Directory {0} specified without a host. You must supply both, or clear this row."},

              // tips
      { "TIP_BITLENGTH",        "(If you run a 32-bit Oracle product on a 64-bit operating system, "+
                                "choose a 32-bit platform.)"},
      { "TIP_PATCHSET",         "(Find patches matching the release, and the most recent patchset "+
                                "for the release.)"},

      { "MSG_BITDISPLAY", "{0}-bit Operating System"},

      { "TIP_64BIT_OS", "The patch you have selected can be applied only to hosts "+
                        "that have a 64-bit operating system. Corruption can result if you attempt to apply this patch "+
                        "to a host with a 32-bit operating system."},
      { "N_BITOS", "{0}-bit operating system"},

      { "TIP_32BIT_PLATFORM",   "To select a destination that has a 64-bit operating system, "+
          "choose Host and Directory for Destination Type"},
      { "TIP_DATEOFPATCH","(Date of patch creation)"},

      { "PW_SUMMARYCONCAT",   ", then "},
      // Text describing Select Target as first step
      { "PW_SELTARGETFIRST",
           "By selecting the target first, you have chosen to filter patches by the "+
           "<i>target type</i>, the <i>platform</i>, and the <i>release</i> of the selected target."},



      { "PW_TARGETVALIDATED", "The following Oracle host credentials could not be validated. "+
              "If the error indicates an invalid password, click Back and enter the "+
              "correct password. If the host is not accessible, the password will "+
              "not be validated. To successfully stage the patch, "+
              "you must correct the connection problem before submitting the job."},
      { "PW_FAILEDVERIFY", "Failed to verify credentials"},


       { "PW_ENTERDIR",
           "Enter the name of one or more hosts, and the directory"+
           " on each host where you want the patch to be staged."},
       { "PW_ERRLOADCRED", "Failed to load Host and Directories"},
       { "PW_ALLADDED", "For all selected hosts, the patch will be staged to "+
             "the <b>{0}</b> subdirectory under this directory."},

        { "MSG_ARUUPDATETABLE",
        "Your Enterprise Manager repository contains selection criteria for patches that were current at the "+
        "time Enterprise Manager was released. To keep this information up to date, Oracle recommends that you schedule "+
        "the {0} job to run on a regular basis such as daily."},
        { "LBL_RELATEDLINK", "Related Link"},

        { "LBL_ARUPDATELASTRUN", "Last Run of {0} Job"},
        { "LBL_ARUUPDATENEXTRUN", "Next Scheduled Run of {0} Job"},
        { "LBL_ARUUPDATELINK", "Create {0} Job"},
          // Patch Details


         /* Column headers and buttons */
          // patch details
      { "PDR_NAME",	"Name"},
      { "PDR_TYPE",     "Type" },
      { "PDR_BUGNUMBERS", "Bug Numbers" },
      { "PDR_PRODUCTID", "Product"},
      { "PDR_PLATFORM", "Platform"},
      { "PDR_LANGUAGE", "Language"},
      { "PDR_RELEASE",	"Release"},
      { "PDR_ABSTRACT", 	"Description"},
      { "PDR_IMPLEMENTATION", "Implementation"},
      { "PDR_DATE",			"Created On"},
      { "PDR_DATEIN",			"Created On (mm/dd/yyyy)"},
      { "PDR_README",		"ReadMe"},
      { "PDR_VIEWREADME", "View ReadMe"},
      { "PDR_REGISTERPATCH", "Upload"},
      { "PDR_VIEWPATCH", "View Patch Details"},
      { "PDR_STATUS", "Status"},
      { "PDR_COMMENTS", "Comments"},
      { "PDR_ARUID", "Oracle MetaLink Id"},
      { "PDR_FILEDOWNLOADED", "Downloaded" },
      { "PDR_LASTREFERENCED", "Last Referenced On" },
      { "PDR_MANUALLYPOSTED", "Manually Posted" },

      // Column headers for Summary page
      { "SUM_JOBTYPE",   "Job Type" },
      { "SUM_JOBNAME",   "Job Name" },
      { "SUM_SCHEDULED", "Scheduled" },
      { "SUM_DESC",      "Description" },

      // target table
      { "SUM_TARGETS",  "Databases" },
      { "SUM_TARGET",   "Target" },
      { "SUM_AGENTS",  "Agents" },
      { "SUM_LISTENERS",  "Listeners" },
      { "SUM_TARGETTYPE","Target Type"},
      { "SUM_PLATFORM", "Platform"},
      { "SUM_RELEASE",  "Release"},
      { "SUM_PATCHES",  "Patches"},
      { "SUM_PATCHSETS","Patch sets"},
      {"SUM_HDRINFO", "In addition to targets that you selected, there may be "+
        "additional databases and listeners affected when you apply the patch to the "+
        "Oracle home."},

      // table description
      { "SUM_TBLLBL", "Destinations"},
      { "SUM_TBLALT", "No Targets"},

      { "SUM_HOSTNAME",     "Host"},
      { "SUM_TARGETSAFFECTED", "Databases Affected" },
      { "SUM_LISTENERSAFFECTED", "Listeners Affected" },
      { "SUM_AVAILSPACE",   "Available Space" },
      { "SUM_WARNINGS",     "Warnings" },
      { "SUM_STAGELOC",     "Staged Patch Location" },
      { "SUM_STATUS",       "Status" },
      { "SUM_TELNET",       "Telnet" },
      { "SUM_APPLYRESULTS", "Apply Patch Results"},
      { "SUM_STAGERESULTS", "Staged Patch Results"},

      // Job type strings
      { "JOBTYPE_PATCH",    "Patch"},
      { "JOBTYPE_PATCHSET", "Patch set"},

      { "ARG_PATCH",     "patch"},
      { "ARG_PATCHSET",  "patch set"},

          // Confirmation dialog header
      { "CONFIRM", 		"Confirmation"},

          // Select Target page land headers
      { "LH_AVAILTARGETS", 		"Available Targets"},
      { "LH_SELTARGETS",       "Selected Targets"},


          // Patch cache params
         { "PATCHAPPLIED",      " *(patch applied)" },
         { "XPATCHAPPLIED",      "patch applied" },


    // Land headers
      { "LH_PATCHCACHE",   "Patch Cache"},
      { "LH_METALINK",   "Oracle MetaLink"},

      // Update tables job string
      { "LH_UPDATEARUTABLES", "{0} Job"},

      // error on retrieve patches
      { "ERR_LOADPATCHES", "Unable to retrieve patches."},

          // Add New Patch to cache
        { "PCA_MESSAGE", "To manually add a patch to the cache, the patch file "+
          "must be available on your system for upload, and all of the corresponding "+
          "attributes must be filled in. Manually adding a patch to the cache is only "+
          "necessary if you do not have an Internet connection at the time of patching, "+
          "or this is a new patch that is not available from Oracle MetaLink. "+
          "The patch will automatically be downloaded from Oracle MetaLink "+
          "and added to the cache during job execution otherwise."},

      { "PCA_PATCHFILE", "Patch File"},
      { "PCA_PFNAME_ID", "Patch File Name"},
      { "PCA_PATCHFFORMAT", "Example: patchFileName.zip"},
      { "PCA_READMEFILE", "ReadMe File"},
      { "PCA_README_ID","ReadMe Name"},
      { "PCA_READMEFFORMAT", "File Format: [*.html, *.htm, *.txt]"},
      { "PCA_PATCHATTR", "Patch Attributes"},
      { "PCA_MESSAGE2",
         "It is important that you carefully review the ReadMe file. "+
          "The ReadMe file may contain the attribute information required below."},

      // search options
      { "OPT_PATCHNAME",         "Patch Number"},
      { "OPT_TARGETTYPE",        "Target Type"},
      { "OPT_PRODUCTFAMILY",     "Product Family"},
      { "OPT_PRODUCT",           "Product"},
      { "OPT_PLATFORM",          "Platform"},
      { "OPT_LANGUAGE",          "Language"},
      { "OPT_PATCHTYPE",         "Patch Type"},
      { "OPT_ENTRYDATE",         "Entry Date"},
      { "OPT_APPLIED",           "Applied"},
      { "OPT_APPROVED",          "Approved"},
      { "OPT_DESCRIPTION",       "Description"},
      { "OPT_READMECONTENTS",    "ReadMe Contents"},
      { "OPT_TARGETTYPETARGETS", "{0} Targets"},
      { "OPT_README",            "ReadMe"},
      { "OPT_RELEASE",           "Release"},
      { "OPT_BUGNUMBER",         "Bug Number"},
      { "OPT_TARGETAPPLIEDTO",   "Target Applied To"},

      { "OPT_CONTAINS",    "contains"},
      { "OPT_NOTCONTAINS", "does not contain"},
      { "OPT_IS",          "is"},
      { "OPT_ISNOT",       "is not"},
      { "OPT_ISBEFORE",    "is before"},
      { "OPT_ISAFTER",     "is after"},

      { "OPT_YES",     "Yes"},
      { "OPT_NO",      "No"},

      // selection popup
      { "SD_SELPROD",     "Click to select a product associated with the selected product family"},
      { "SD_SELREL", "Click to select a release associated with the selected product"},

// Attributes
      { "BEGINDATE", "Begin Date (mm/dd/yyyy)"},
      { "TIP_BEGINDATE", "(Find patches registered after begin date)"},
      { "UNTILDATE", "End Date (mm/dd/yyyy)"},
      { "TIP_UNTILDATE", "(Find patches registered before end date)"},

        // button text
      { "BTN_SELECT", "Select"},
      { "BTN_BACK", "Back"},
      { "BTN_CANCEL", "Cancel"},
      { "BTN_NEXT", "Next"},
      { "BTN_SUBMITJOB", "Submit Job"},
      { "BTN_ADDTODEPOT", "Add"},
      { "BTN_VIEWREADME", "View ReadMe"},
      { "BTN_FINISH","Finish"},
      { "BTN_REMOVE", "Remove"},
      { "BTN_STAGEPATCH", "Patch"},
      { "BTN_VIEWDETAILS", "View Details"},
      { "BTN_SEARCH", "Search"},
      { "BTN_CLEAR", "Clear"},
      { "BTN_YES", "Yes"},
      { "BTN_NO", "No"},
      { "BTN_OK", "OK"},
      { "BTN_RETURN", "Return"},
      { "BTN_APPLY", "Apply"},
      { "BTN_RESET", "Reset"},
      { "BTN_ADDMULTHOST", "Add Multiple Hosts"},
      { "BTN_ADDROWS", "Add 10 Rows"},
      { "BTN_NEWPATCHFILE", "Upload Patch File"},
      {"BTN_UPLOAD", "Upload"},
      { "HOST_WARN32HOME","You have selected a 32-bit patch and a 64-bit operating system on {0}."+
           " The Oracle home on this host must be a 32-bit home to avoid corruption."},
      { "HOST_WARN64HOME","You have selected a 64-bit patch and a 64-bit operating system on {0}."+
            " The Oracle home on this host must be a 64-bit home to avoid corruption."},
     { "WARNWRONGPLATFORM","Patch {0} is intended for Oracle homes on a {1} platform. You have selected a host on a {2} platform. "+
                     "The platforms must match to avoid corruption."},

      { "NOTSUPPORTED","Platform {0} not supported."},
      { "PLATFORMSSUPPORTED","This version supports the following platforms : {0}"},

      { "WARN32HOME","This 32-bit patch may be applied to a 32-bit Oracle home "+
                     "on a 64-bit operating system. Be careful to select targets that you know have a 32-bit Oracle home to avoid corruption."},
      { "WARN64HOME","This 64-bit patch may be applied to a 64-bit Oracle home"+
                     " on a 64-bit operating system. Be careful to select targets that you know have a 64-bit Oracle home to avoid corruption."},

      { "ERRHDR_INVALIDPLATFORM","Invalid destination"},
     { "ERRMSG_INVALIDPLATFORM","The 64-bit patch {0} cannot be applied to a host with a "+
                                "32-bit operating system. Remove host {0} and directory {1} from the list of patch destinations."},

      { "MAXDATA", "Maximum data returned"},
      { "MAXPATCHWARN","There may be more than 500 patches matching the "+
               "specified criteria. Only 500 were retrieved. You may want to refine your criteria to "+
               "return a smaller subset of patches."},
      // Generic Error text
      { "ERR_GETPATCHES", "Unable to retrieve the list of patches."},
      { "ERR_NOTARGET", "Unable to retrieve the target list."},
      { "ERR_NOADMINS", "Unable to retrieve the administrator list."},
      { "ERR_NOREADME", "Unable to retrieve the patch ReadMe text."},
      { "ERR_READMEUNAVAIL", "This patch was manually uploaded. The ReadMe is not available."},
      { "ERR_NOPATCHDATA", "Unable to retrieve the patch data."},
      { "ERR_NOORACLEHOME", "No OracleHome property defined."},
      { "ERR_NOCREDENTIALS", "No Patch credentials defined."},

      // Patch job start errors
        // {0} separates long and freeform text
      { "ERR_NOSETUID", "The command process was not set up properly. {0}"},
        // more for above
      { "MORE_NOSETUID", "The Agent on the host system has improperly set the file "+
        "attributes of one of the required programs. Check the attributes or optionally "+
        "reinstall the Agent on the host."},

      { "ERR_NOSUCHUSER", "The specified user does not exist on this system. {0}"},
      { "MORE_NOSUCHUSER", "Check the spelling for the user name or specify a user that does "+
        "exist on the system."},

      { "ERR_BADPASSWORD", "The password was incorrect. {0}"},
      { "MORE_BADPASSWORD", "Check the spelling of your username and retype the password, "+
        "making sure that caps lock is off."},

      { "MORE_PROXYNEEDED", "Could not reach the Oracle MetaLink site. Click Help for "+
            "information about setting the necessary proxy access to connect to the "+
            "Oracle MetaLink download site."},

      { "ERR_UNAMEPWREQ", "You must supply both a Username and Password for each patch destination listed."},
      { "ERRHDR_UNAMEPWREQ", "Required data missing."},

      { "ERR_FAILEDRUN", "Could not run as the specified user. {0}"},
      { "MORE_FAILEDRUN", "You have specified a valid user name and password for the host, but "+
            "the login process failed for an unknown reason."},

      { "ERR_FAILEDFORK", "Failed to fork the command process. {0}"},
      { "MORE_FAILEDFORK", "There are not enough available processes to run the command on "+
            "the remote host. {0}"},

      { "ERR_FAILEDEXEC", "Failed to exec the specified process. {0}"},
      { "MORE_FAILEDEXEC", "There are not enough available processes to run the command on "+
            "the remote host."},

      { "ERR_INTERRUPTED", "The command process was interrupted before exit. {0}"},
      { "MORE_INTERRUPTED", "Something, possibly human intervention, stopped the remote "+
            "command before completion on the remote system."},

      { "ERR_GETJOBS", "Unable to retrieve the job information."},
      { "ERR_CONNUNKNOWN", "java.net.ConnectException: Connection refused: no further information"},

      { "ERR_ADDPATCH", "Failed to Upload File."},
      { "PW_FAILEDSETCRED", "Failed to set Oracle MetaLink credentials."},

      //patch stage and apply error messages
      { "STATUS_NOSTATUS", "No Status" },
      { "STATUS_SUCCESS_STAGE", "Successful stage of patch file" },
      { "STATUS_SUCCESS_APPLY", "Successful apply of patch file" },
      { "STATUS_FAILED_STAGE", "Error: stage failed" },
      { "STATUS_FAILED_APPLY", "Error: apply failed" },
      { "STATUS_FAILED_COMPLETE", "Failed to Complete" },

      { "ERR_GETSEARCHURL", "Patch configuration data is missing. Set Deployments Parameters." },
      { "ERR_VALPASS", "Error during validate password" },
      { "ERRHDR_GETREADME", "Failed to get ReadMe" },
      { "ERR_GETWRITER", "Can not get PrintWriter." },
      { "ERR_GETREADME", "Error trying to get ReadMe contents. URL may be invalid." },
      { "ERR_DISPLAYREADME", "Error trying to display ReadMe contents." },
      { "ERR_DOLOOKUP", "Setup Required" },
      { "ERR_AUTHFAILED", "You are not authorized to access patches from Oracle MetaLink." },
      { "ERR_AUTHFAILEDHDR", "Authorization failure" },
      { "ERR_DATESEQ", "End Date must be later than Begin Date." },
      { "ERR_ARUGET",      "Error getting Patches from Oracle MetaLink. "},
      { "ERRHDR_LOOKUP", "Lookup Failed" },
      { "MSG_CHANGESEARCH", "  Change your search criteria and try again." },
      { "MSG_EMPTYSEARCH", "Search Status" },
      { "MSGHDR_PAGEINVALID", "Page no longer valid" },
      { "MSG_PAGEINVALID", "The page you selected is no longer valid. Click OK below to go to the Deployments Page." },
      { "MSGHDR_NOSELECT", "No Patch Selected" },
      { "MSG_NOSELECT", "You must select a patch to be applied." },
      { "MSGHDR_NOPASSWORD", "Password Required" },
      { "MSG_NOPASSWORD", "You must supply a password for this patch." },
     { "MSGHDR_INVPASSWORD","Invalid Password"},
     { "MSG_INVPASSWORD", "The password supplied could not be validated against "+
            "the Oracle MetaLink download site. Please try re-entering the password."},

      { "MSGHDR_NOTARGET", "No Target Selected" },
      { "MSG_NOTARGET", "You must select at least one target for patching." },
      { "MSG_PRODUCTFAMILYREQ", "Product Family is a required field. Please make a selection from the drop-down list.",},
      { "MSG_PRODUCTREQ", "Product is a required field. "+
        "Please select a Product associated with the selected Product Family. "+
        "Click the image next to the field for a list of valid products."},
      { "ERR_PRODEXISTS", "Product does not exist. Please select a valid Product. Click the image next to the field for a list of valid products." },
      { "MSG_PLATFORMREQ", "Platform is a required field. Please make a selection from the drop-down list." },
      { "MSG_FIELDSREQ", "{0} are required fields. Please provide all necessary patch criteria." },
      { "MSG_PATCHEXISTS", "Patch file does not exist. Please select a valid file." },
      { "MSGHDR_PATCHEXISTS", "File Lookup Error" },
      { "MSG_PATCHREQ", "Patch File required. Click Browse to select a patch file to upload to the cache." },
      { "ERR_NOPRODUCT", "Failed to find the product name specified. Select a valid product from the product list by clicking on the image next to the field." },
      { "ERR_NOPRODUCTINFAMILY", "The product specified is not valid for the product family selected. Click the image next to the product field for a valid list of products." },
      { "ERR_NORELEASE", "Failed to find the release name specified. Possible reasons include, the release name is invalid, there are no patches for the specified release in Oracle Metalink, or the RefreshFromMetalink job needs to be run. To obtain the latest patch releases from Oracle Metalink, run the RefreshFromMetalink job." },
      { "ERR_NORELEASEINPRODUCT", "The release specified is not valid for the product selected. Click the image next to the release field for a valid list of releases." },
      { "ERRHDR_MISSINGDATA", "Invalid or Missing Data" },
      { "ERRHDR_SEARCHERR", "Error occurred searching for patches" },
      { "ERRMSG_MISSINGPARAM", "Incomplete parameter list passed in URL. Invalid URL specified. " },
      { "ERRMSG_INVALIDPARAM", "Invalid parameter list passed in URL. Parameter {0} is invalid. Invalid URL specified. " },
      { "ERR_ADDCREDENTIALS", "The credentials could not be added or updated." },
      { "ERRHDR_ADDCREDENTIALS", "Failed to update credentials" },
      { "ERR_HOSTDIRREQ", "Missing either Host or Directory. Both fields must be supplied. Either remove the row contents containing the missing value, or supply a value for both fields." },
      { "ERRHDR_HOSTDIRREQ", "Missing Host or Directory" },
      { "ERR_DISCLAIMER", "Staging may fail for those targets that displayed warnings in the previous summary table." },
      { "MSG_UNKNOWNHOST", "There is no host by the name {0}. Select the Targets tab and list Hosts to view the correct name. Specify a valid host or remove this entry." },
      { "MSGHDR_UNKNOWNHOST", "Invalid Host" },
      { "MSG_NODEST", "You must specify at least one destination to receive the patch." },
      { "MSGHDR_NODEST", "No Destination Specified" },
      { "MSG_MODSCRIPT", "You selected Apply Patch, but did not modify the template provided for "+
          "patching. To apply the patch you must supply the necessary commands as specified in the ReadMe. "+
          "Uncheck Apply Patch if you simply want to stage the patch." },
      { "MSGHDR_MODSCRIPT", "Apply Patch Selected" },
      { "MSGHDR_FILEUPLOAD", "File Uploaded" },
      { "MSG_FILEUPLOAD", "Patch {0} has been added to the Cache" },
      { "MSGHDR_LOADTARGETS", "Failed to load targets" },
      { "MSGERR_LOADTARGETS", "Error loading targets." },
      { "ERRHDR_GETPATCH", "Get Patch Failed" },
      { "ERRMSG_GETPATCH", "Cannot find patch. Contact Oracle support." },
      { "ERRHDR_GETIMPACTEDHOMES", "No Homes Found" },
      { "ERRMSG_GETIMPACTEDHOMES", "Failed to get list of impacted Oracle homes to patch. Contact Oracle support." },
      { "SUMMARY_STAGERESULTSTABLE", "This table displays patch job summary information." },
      { "ERR_OCCUR","An error has occurred." },
      { "ERRHDR_POPULATESUMMARYTARGETTABLE", "populateSummaryTargetTable Failed" },
      { "ERRMSG_POPULATESUMMARYTARGETTABLE", "Failed to populate summary table" },
      { "ERRHDR_POPULATESUMMARYDATA", "populateSummaryData Failed" },
      { "ERRMSG_POPULATESUMMARYDATA", "Failed to populate summary information" },
      { "ERRHDR_POPULATECREDENTIALSTABLE", "populateCredentialsTable Failed" },
      { "ERRMSG_POPULATECREDENTIALSTABLE", "Failed to populate credentials table" },
      { "ERRHDR_POPULATEHOSTDIRTABLE", "populateHostDirTable Failed" },
      { "ERRMSG_POPULATEHOSTDIRTABLE", "Failed to populate Host and Directory table" },
      { "ERRHDR_GETSEQUENCEINFO", "getSequenceInfo Failed" },
      { "ERRMSG_GETSEQUENCEINFO", "Failed to populate selection information" },
      { "ERRHDR_GETCRITERIA", "populatePatchData Failed" },
      { "ERRMSG_GETCRITERIA", "Failed to populate criteria data" },
      { "ERRHDR_POPULATESTAGERESULTS", "populateStageResultsData Failed" },
      { "ERRMSG_POPULATESTAGERESULTS", "Failed to populate stage results data" },
      { "ERRHDR_GETDATETIME", "getDateTime Failed" },
      { "ERRMSG_GETDATETIME", "Failed to populate schedule data" },
      { "ERRHDR_STEPNEXT", "stepNext Failed" },
      { "ERRMSG_STEPNEXT", "Cannot proceed to next page" },
      { "ERRHDR_INVALIDDATA", "Invalid Data" },
      { "ERRMSG_INVPATCHNAME", "Patch Number must be a valid numeric patch (no wildcards allowed)" },
      { "ERRHDR_NOMATCH", "No Match" },
      { "ERRMSG_NORELEASEFOUND", "No Matches Found for release {0}." },
      { "ERRHDR_LOADRELEASES", "loadReleases Failed" },
      { "ERRMSG_LOADRELEASES", "Failed to populate release choices." },
      { "ERRMSG_NOPRODUCTFOUND", "No Matches Found for product {0}." },
      { "ERRHDR_LOADPRODUCTS", "loadProducts Failed" },
      { "ERRMSG_LOADPRODUCTS", "Failed to populate product choices." },
      { "ERRHDR_FAILEDUPLOAD", "addToCache Failed" },
      { "ERRMSG_FAILEDUPLOAD", "Failed to upload patch to cache." },
      { "ERRHDR_NOPRIVFOROP", "Insufficient Privileges" },
      { "ERRMSG_NOPRIVFOROP", "You do not have the necessary privilege to perform this function. You must be a super-user to upload to the cache." },
      { "ERRHDR_APPLYSELECTEDPATCH", "applySelectedPatch Failed" },
      { "ERRMSG_APPLYSELECTEDPATCH", "Failed to get selected patch." },
      { "ERRHDR_DELCONF", "deletePatchConfirm Failed" },
      { "ERRMSG_DELCONF", "Failed to get selected patch." },
      { "ERRHDR_TABLEGOTO", "next/previous Failed" },
      { "ERRMSG_TABLEGOTO", "Failed to navigate table." },
      { "ERRHDR_DELFAILED", "Delete Patch Failed" },
      { "ERRMSG_DELFAILED", "Failed to delete selected patch from cache." },
      { "ERRMSG_ADDPATCHFAILED", "Failed to Upload File. " },
      { "ERRMSG_DUPPATCH", "Duplicate found. A patch with this number has previously been added to the cache. Combination of platform and patch number must be unique." },
      { "ERRHDR_ADDHOSTDIR", "addHostDir Failed" },
      { "ERR_ADDHOSTDIR", "Failed to add Host and Directory" },
      { "ERRHDR_DUPDEST", "Duplicate found." },
      { "ERRMSG_DUPDEST", "A duplicate destination was selected. Only unique entries will be added." },
      { "ERR_INVTHRESHOLD", "Patch Cache Maximum Size is invalid. Please enter a valid number." },
      { "HDR_CONFDEL", "Confirm Delete" },
      { "HDR_DELPATCH", "Deleting this patch will permanently remove it from the available patch list. "+
                    "Please verify that there are no outstanding patch jobs that require this patch to be available." },
      { "MSG_DELPATCH", "Delete Patch " },
      { "HDR_JOBCONFIRM", "<b> {0} </b> has been submitted." },
      { "HDR_JOBCONFHEADER", "Click View Job to view the current status of your Patch job in the jobs table." },
      { "BTN_JOBCONFIRM", "View Job" },
      { "LBL_DEST", "{1} on {0}" },
      { "LBL_SEARCHURL","Patch Search URL" },
      { "HDR_SETUP", "The information below is required when using Deployments functions." },
      { "HDR_SETPARAMS", "The following parameters enable access to Oracle MetaLink to search and download patches." },
      { "TIP_SEARCHURL", "Oracle MetaLink URL: {0}" },
      { "LBL_METALINKUNAME","MetaLink Username" },
      { "LBL_METALINKPW","MetaLink Password" },
      { "HDR_THRESHOLD", "Downloaded patches are stored in the Enterprise Manager repository. The "+
                    "oldest patches are automatically removed from the repository as necessary to keep "+
                    "the cache below the specified maximum cache size." },
      { "LBL_THRESHOLD","Patch Cache Maximum Size (MB)" },
      { "CONFIG_PATCHSETUP","Patching Setup" },



    //table summary attributes
      { "TBLSUM_RESULTSTABLE","This table displays search results." },
      { "TBLSUM_CACHETABLE", "This table displays a list of all previously downloaded patches." },
      {"TBLSUM_CREDENTIALSTABLE", "This table displays a list host logon credentials." },
      { "TBLSUM_SELECTDESTTABLE", "This table displays entry fields for host and location." },

      {"SGLSEL_CACHETABLE", "Select the patch to be applied from a list of cached patches." },
      { "SGLSEL_RESULTSTABLE", "Select the patch to be applied from a list of patches found." },

      { "MLTSEL_RESULTSTABLE", "Select one or more hosts from the list hosts found." },
      {"DESC_ENTERSCRIPT", "Enter a new script, or modify the current script." },
      { "SUBTBL_SELECTDESTTABLE", "Table of destinations. Enter host and directory.",},
      { "UNDEF", "Undefined"},
      { "JOBEXEPTION", "Submit Job Exception t.getMessage() = null"},
      { "ERR_SELFAMILY", "You must select a Product Family before choosing a Product."},
      { "ERR_SELPRODUCT", "You must select a Product before choosing a Release."},
      // DO NOT DISPLAY
      { "XPDR_DATEIN",           "Created On"},
      { "XBEGINDATE",            "Begin Date"},
      { "XUNTILDATE",            "End Date"},
      { "SUM_TBLREVIEW", "This is a review table containing the targets to patch."},

      // image ALT text
      { "ALT_AVAILABILITY", "Space availability status" },
    };


}
