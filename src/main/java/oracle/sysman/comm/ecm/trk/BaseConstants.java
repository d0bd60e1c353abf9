package oracle.sysman.comm.ecm.trk;

/**
 * Constants shared across other interfaces and classes.
 */
public interface BaseConstants
{

  public static final String TARGET_NAME = "TARGET_NAME";
  public static final String TARGET_TYPE = "TARGET_TYPE";
  public static final String DISPLAY_TARGET_NAME = "DISPLAY_TARGET_NAME";
  public static final String DISPLAY_TARGET_TYPE = "DISPLAY_TARGET_TYPE";

  /** key for the snapshot type */
  public static final String TYPE = "SNAPSHOT_TYPE";

  /** number of params for creating a live snapshot */
  public static final int NUMBER_OF_PARAMS_FOR_CREATE_LIVE_SNAPSHOT = 5;

  /** perl script directory */
  public static final int PERL_SCRIPTS_DIRECTORY = 0;

  /** perl directory */
  public static final int PERL_LOCATION = 1;

  /** additional_ouiInventories */
  public static final int ADDITIONAL_OUI_INVENTORIES_FILE = 2;

  /** emdroot */
  public static final int EMDROOT_LOCATION = 3;

  /** emhome */
  public static final int EMHOME = 4;

  /** String constant for YES */
  public static final String YES = "Y";

  /** String constant for NO */
  public static final String NO = "N";

  /** Expected number of homes. We use this to preallocate memory for the home list */
  public static final int EXPECTED_NUMBER_OF_HOMES = 3;

  /**
   * Load factor to use for creating hashmaps.
   */
  public static final float LOAD_FACTOR = 1.33f;

}
