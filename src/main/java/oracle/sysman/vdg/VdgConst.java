package oracle.sysman.vdg;

/**
 * This <code>VdgConst</code> contains all the constants.
 * <p>
 */
public interface VdgConst {

  public static final String VDG_MAX_JOB_OUTPUT_SIZE =
      "oms.vdg.job_output_maxsize";

  // Property naming the filesystem location for temporary files
  public static final String VDG_TEMP_DIR_PROPERTY =
      "oms.vdg.temp_dir";
  /**
   * Name of the subdirectory created under the temp directory given by VDG_TEMP_DIR_PROPERTY.
   */
  public static final String VDG_TEMP_SUBDIR = "vdg";

  // The default number of nodes that can be created in Gateway
  public static final int VDG_DEFAULT_MAX_NO_NODES = 64;


}
