package oracle.sysman.eml.ecm.track.capture;

/**
 *  CaptureConstants
 *  this is declaration of constants
 */


public class CaptureConstants
{
  /** The name of the capture wizard flow. */
  static public final String S_CAPTURE_WIZARD = "CaptureInventoryWizard";


  /** The name of the UI data object that can be used to obtain data for the
   * capture wizard flow.  */
  static public final String S_CAPTURE_DATAOBJINFO_NAME = "captureDatainfo";


  /** Defines the type of the configuration job.  */
  static public final String S_TYPECAPTURE = "Capture";
  /**
   * Request parameter holding the semicolon-separated list of targets in the selected (trailing)
   * side of the shuttle; ShuttleData.savePageData reads it.
   */
  static public final String S_SHUTTLETRAILITEMS = "captureShuttle:trailing:items";
  static public final String S_SHUTTLELEADITEMS = "captureShuttle:leading:items";
  /**
   * Property key for the introduction message of the wizard.
   */
  static public final String CAPTURE_INTRO_MESSAGE = "captureIntoMessage";

  /** Defines the parameter names for URL information */
  static public final String S_TRAIN_INDEX = "trainIndex";
  /**
   * Key for the position within the wizard steps, alongside the train index.
   */
  static public final String S_STEPOF_INDEX = "stepOfIndex";
  static public final String S_TRAIN_INFO = "trainLinks";
  /**
   * Prefix for names specific to the capture flow.
   */
  static public final String S_CAPTUREPREFIX = "CAPTURE_";
  static public final String S_RETURNURL = "returnURL";

  /** The named properties for the various data sources in this flow. */
  static public final String S_SHUTTLE_TARGETTYPE = "shuttleTargetType";
  /**
   * Data key under which the left shuttle list of unselected targets is published.
   */
  static public final String S_CHOICETARGETS = "choiceTargets";
  /**
   * Data key for the right shuttle list of selected targets.
   */
  static public final String S_SELECTEDTARGETS = "selectedTargets";
  static public final String S_SELECTEDTARGET = "selectedTarget";
  static public final String S_TARGETNAME = "targetName";
  static public final String S_HOSTS = "hosts";
  static public final String S_JOBNAME = "jobName";
  static public final String S_JOBDESC = "jobDesc";
  /**
   * Holds the same value as S_JOBDESC, so the two keys cannot be told apart by value.
   */
  static public final String S_JOBTYPE = "jobDesc";
  static public final String S_TABLEJOBDATA = "tableJobData";
  static public final String S_TABLECAPTUREDATA = "tableCaptureData";


  /** The list of the pages that make up the capture wizard flow. */
  public static final String[] S_WIZARDPAGES_LIST = new String[]
		{ "ecm/track/capture/captureWiz_Intro",
		  "ecm/track/capture/captureWiz_Targets",
		  "ecm/track/capture/captureWiz_Desc",
		  "ecm/track/capture/captureWiz_Schedule",
		  "ecm/track/capture/captureWiz_Summary" };


  /** The list of the pages that make up the capture wizard flow. */
  static public String [] S_WIZARDPAGES = S_WIZARDPAGES_LIST;


    /** The total number of pages that make up the wizard flow.  Includes the introduction,
     * the wizard pages, and the wizard summary.  */
    static public int S_MAX_WIZARDPAGES = S_WIZARDPAGES.length;


}
