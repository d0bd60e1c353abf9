/*
 * Holds the string constants shared by the clone wizard code: status image paths, wizard page
 * paths and the two page orders built from them, status and true/false values, column type values,
 * data key names, and default working directories and exclude patterns. CloneHomeObject builds its
 * session attribute key from two of these constants and picks its default working directory from
 * two more, and CloneFromObject takes its default exclude list from here.
 */
package oracle.sysman.eml.ecm.cloneHome;

public class CloneConsts 
{
  /**
   * Absolute paths under /ecm/images, unlike the page paths below, which have no leading slash and
   * no file extension.
   */
  public final static String S_IMG_WARNING = "/ecm/images/warningind_status.gif";
  public final static String S_IMG_ERROR = "/ecm/images/criticalind_status.gif";
  public final static String S_IMG_OK = "/ecm/images/okind_status.gif";
  public final static String S_IMG_CONFIRM = "/ecm/images/confirmicon_pagetitle.gif";

  /**
   * CloneHomeObject appends S_CLONEWIZARDOBJECT to this prefix to form the session attribute key
   * "CLONE_cloneHomeWizardObject"; changing either constant changes that key, and an object
   * already stored under the old key is no longer found by getHandle.
   */
  public final static String S_CLONEPREFIX = "CLONE_";

  public final static String S_PAGE_SOURCESELECT = "ecm/cloneHome/cloneWiz_SourceSelect";
  public final static String S_PAGE_SOURCEHOME = "ecm/cloneHome/cloneWiz_SourceHome";
  public final static String S_PAGE_SOURCESETTINGS = "ecm/cloneHome/cloneWiz_SourceSettings";
  public final static String S_PAGE_WORKINGDIRECTORY = "ecm/cloneHome/cloneWiz_WorkingDir";
  public final static String S_PAGE_DESTINATION = "ecm/cloneHome/cloneWiz_SelectDestination";
  public final static String S_PAGE_CUSTOMIZEPARAMS = "ecm/cloneHome/cloneWiz_CustomizeParams";
  public final static String S_PAGE_SCHEDULE = "ecm/cloneHome/cloneWiz_Schedule";
  public final static String S_PAGE_REVIEW = "ecm/cloneHome/cloneWiz_Review";

 
  /**
   * Six-page order when cloning from a home: source home and source settings first, then the four
   * pages shared with the working directory order.
   */
  public final static String[] S_WIZARDCLONESEQ_HOME = {
    S_PAGE_SOURCEHOME,
    S_PAGE_SOURCESETTINGS,
    S_PAGE_DESTINATION,
    S_PAGE_CUSTOMIZEPARAMS,
    S_PAGE_SCHEDULE,
    S_PAGE_REVIEW
  };

  /**
   * Five-page order that begins at the working directory page in place of the two source pages;
   * its last four entries are the same as the last four of the home order, so a page change must
   * be made in both arrays.
   */
  public final static String[] S_WIZARDCLONESEQ_WORKINGDIR = { 
    S_PAGE_WORKINGDIRECTORY,
    S_PAGE_DESTINATION,
    S_PAGE_CUSTOMIZEPARAMS,
    S_PAGE_SCHEDULE,
    S_PAGE_REVIEW
  };


  /**
   * The true and false values here are lowercase strings, the same text Boolean.toString produces.
   */
  public final static String S_STATUS = "status";
  public final static String S_FAILURE = "failure";
  public final static String S_SUCCESS = "success";
  public final static String S_TRUE = "true";
  public final static String S_FALSE = "false";

  /** is the key for the selected column's value (top or bottom) */
  public static final String S_VALUE_KEY = "value";

  public static final String S_STATE_KEY = "state";

  public static final String S_ASC = "ascending";
  public static final String S_DESC = "descending";
  public static final String S_SELECTED = "selected";

  /** the table column's metadata 'type' value to signify a numeric datatype */
  public static final String TYPE_NUMBER = "number";

  /** the table column's metadata 'type' value to signify a string datatype */
  public static final String TYPE_STRING = "string";

  /** the table column's metadata 'type' value to signify a string list datatype */
  public static final String TYPE_STRINGLIST = "stringList";

  /** the table column's metadata 'type' value to signify a boolean datatype */
  public static final String TYPE_BOOLEAN = "boolean";

  /**
   * A fifth column type value beside the four described above.
   */
  public static final String TYPE_SECRET = "secret";

  public final static String S_CLONEWIZARDOBJECT = "cloneHomeWizardObject";

  public final static String S_LOCHOME = "locHome";
  public final static String S_PLATFORM = "platform"; 
  public final static String S_TARGETS = "targets";
  public final static String S_PRODUCTS = "products";
  public final static String S_WORKINGDIR = "workingDir";
  public final static String S_EXFILES = "exFiles";
  /**
   * Comma-separated patterns; the full CloneFromObject constructor stores this string as the
   * default exclude list. S_DEFWORKINGDIR holds the same text as DEF_WORKDIR_UNIX.
   */
  public final static String S_DEFWORKINGDIR = "/tmp";
  public final static String S_DEFEXFILES = "*.log,*.dbf";
  public static final String S_EMDURL = "emdURL";
  public static final String S_OUIPLATFORM = "ouiPlatform";
  public static final String S_ADHOCCLONABLE = "adHocClonable";
  public static final String S_HOMEKIND = "homeKind";
  public static final String S_PRODUCTVERSIONS = "productVersions";
  /**
   * CloneHomeObject.getDefWorkingDir returns the Unix value when the default platform type is
   * "unix" and the Windows value otherwise; the Java literal "C:\\temp" is the seven-character
   * text C:\temp with a single backslash.
   */
  public static final String DEF_WORKDIR_UNIX = "/tmp";
  public static final String DEF_WORKDIR_WIN = "C:\\temp";

  public final static String S_LOCATION = "directory";
  public final static String S_HOME = "home";
  public final static String S_HOST = "host";
  public static final String S_BITLENGTH = "bitLength";

  public static final String S_USERNAME = "username";
  public static final String S_PASSWORD = "password";
  public static final String S_HIDDENPASSWORD = "hiddenpassword";
  
  public static final String S_SPACEHOME = "spaceHome";
  public static final String S_SPACEWORKDIR = "spaceWorkDir";

  public static final String S_MESSAGES = "messages";
  public static final String S_JOBNAME = "jobName";
  public static final String S_JOBDESC = "jobDesc";
  public static final String S_SRCHOST = "srcHost";
  public static final String S_SRCLOC = "srcLoc";
  public static final String S_RETAINWORKINGDIR = "retainWorkingDir";


}
