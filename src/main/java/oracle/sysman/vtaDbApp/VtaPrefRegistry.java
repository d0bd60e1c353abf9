package oracle.sysman.vtaDbApp;

/**
 * Provides methods for setting and getting VTA preferences.
 */

public abstract class VtaPrefRegistry
{

  /**
   * Key value for retrieving the main window's size and position in the
   * Preference Registry. This is initialized ONLY during VTA start-up, and
   * so is not set (or correctly configured) when VTA is launched within the
   * context of the OEM Console.
   */
  public static final String MAIN_WIN_BOUNDS            = "MainWindowBounds";

  /**
   * Key value for retrieving the main splitter pane's divider location in the
   * Preference Registry. This is initialized ONLY during VTA start-up, and
   * so is not set (or correctly configured) when VTA is launched within the
   * context of the OEM Console.
   */
  public static final String MAIN_SPLITTER_POSITION     = "MainSplitterPosition";

  /**
   * Key value for retrieving the main window's splitter divider location (w.r.t. the spitter size) 
   * in the
   * Preference Registry. This is initialized ONLY during VTA start-up, and
   * so is not set (or correctly configured) when VTA is launched within the
   * context of the OEM Console.
   */
  public static final String MAIN_SPLITTER_RATIO        = "MainSplitterRatio";  

  /* Keys for whether targets are shown in the job and event views */
  public static final String JOB_SHOW_TARGETS           = "JobShowTargets";
  /**
   * Companion to JOB_SHOW_TARGETS for the event view; the stored value is a plain string, so
   * callers must agree on its format when reading it back.
   */
  public static final String EVENT_SHOW_TARGETS         = "EventShowTargets";

  /**
   * Key value for determining whether or not the help option about the OMS
   * warning window is shown. This is initialized ONLY during VTA start-up,
   * and so is not set (or correctly configured) when VTA is launched within
   * the context of the OEM Console.
   */
  public static final String SHOW_OMS_WARNING           = "ShowOMSWarning";

  /**
   * Key value for determing which welcome screen option is selected. This
   * definition is used for the OEM workflows to get the appropriate
   * welcome screen. This is initialized ONLY during VTA start-up,
   * and so is not set (or correctly configured) when VTA is launched within
   * the context of the OEM Console.
   */
  public static final String DIM_WIZARD_SHOW_WELCOME    = "DimWizardShowWelcome";
  /**
   * Welcome-screen key for the summary advisor wizard, kept separate from the dimension wizard key
   * so each wizard's welcome option is remembered independently.
   */
  public static final String SUMADV_WIZARD_SHOW_WELCOME = "SumAdvWizardShowWelcome";

  /**
   * Paired with SCHEMA_COMP_SHOW_BY_GROUP; each key holds its own value, and nothing here keeps
   * the two consistent with each other.
   */
  public static final String SCHEMA_COMP_SHOW_BY_SCHEMA = "SchemaCompShowBySchema";
  /**
   * Stored independently of SCHEMA_COMP_SHOW_BY_SCHEMA, so a reader must decide how to handle both
   * being set.
   */
  public static final String SCHEMA_COMP_SHOW_BY_GROUP  = "SchemaCompShowByGroup";

  /* Values used to determine if need to use SQL Execution Log */

  public static final String SQL_EXECUTOR_DIR_NAME      = "SQLExecutorDirName";   /* Execution directory */
  /**
   * Read together with SQL_EXECUTOR_DIR_NAME; the log location needs both values.
   */
  public static final String SQL_EXECUTOR_FILE_NAME     = "SQLExecutorFileName";  /* Name of the execution log. */

  /**
   * Key value for determining whether or not SQL logging is enabled. This is
   * initialized ONLY during VTA start-up, and so is not set (or correctly
   * configured) when VTA is launched within the context of the OEM Console.
   */
  public static final String ENABLED                    = "SQLLOGGING.ENABLED";

  /**
   * Key value for determining the name of the file to which SQL is logged.
   * This is initialized ONLY during VTA start-up, and so is not set (or
   * correctly configured) when VTA is launched within the context of the OEM
   * Console.
   */
  public static final String FILENAME                   = "SQLLOGGING.FILENAME";

  /**
   * Key value for determining the maximum allowable size of the file to which
   * SQL is logged. This is initialized ONLY during VTA start-up, and so is
   * not set (or correctly configured) when VTA is launched within the context
   * of the OEM Console.
   */
  public static final String MAX_SIZE                   = "SQLLOGGING.MAX_SIZE";


  /**
   * Key value for determining the type of SQL statements that are logged.
   * This is initialized ONLY during VTA start-up, and so is not set (or
   * correctly configured) when VTA is launched within the context of the OEM
   * Console.
   */
  public static final String SQLTYPE                    = "SQLLOGGING.SQLTYPE";


  /**
   * Key value for determining whether a previously generated SQL log file
   * should be saved or overwritten.
   */
  public static final String SAVE_PREVIOUS_LOG          = "SQLLOGGING.SAVE_PREVIOUS_LOG";


  /* Default values for the SQL logging preferences */
  public static final int defaultMaxFileSize = 50;
  /**
   * Default for SAVE_PREVIOUS_LOG when the key is absent: keep the earlier log rather than
   * overwrite it.
   */
  public static final boolean defaultIsSavePrev = true;
  /**
   * Default for ENABLED; SQL logging stays off unless the preference is set.
   */
  public static final boolean defaultSqlLogEnabled = false;
  /**
   * Default file name for the FILENAME key.
   */
  public static final String SQLLOGFILE = "oemsql.log";
  /**
   * Default for the SQLTYPE key; the stored preference is a string, so it must be parsed before
   * comparing with this int.
   */
  public static final int defaultSqlType = 3;

  /**
   * Key value for the font preference.
   */

  public static final String FONT_PREF = "FontPref";



  /**
   * Key value for determining whether or not the replication manager should
   * try to refresh the replication management schema.
   */

  public static final String REFRESH_REPMGR_TOPOLOTY = "REFRESH_REPLICATION_TOPOLOGY";

  
  /**
   * Key value for determining whether or not the advanced queueing manager should
   * try to refresh the queue topology.
   */
  
  public static final String REFRESH_QUEUE_TOPOLOGY   = "REFRESH_QUEUE_TOPOLOGY";   

  
  /**
   * Welcome-screen key for the cube wizard; it follows the same pattern as the other wizard keys.
   */
  public static final String CUBE_WIZARD_SHOW_WELCOME = "CubeWizardShowWelcome";
  

  /* Set default autocommit value for SQL scratchpad */
  public static final String SQL_SCRATCHPAD_AUTO_COMMIT = "SQLScratchPad.AutoCommit";



  /**
   *
   * Key used for VTA global preferences.
   */

  protected static final String GLOBAL_APP = "GlobalApp";



  /**
   * Uses the specified preference <tt>name</tt> to
   * associate the specified <tt>value</tt> with in the Preference Registry.
   *
   * @param name  the name of the preference to be used.
   * @param value The value to be associated with the specified preference.
   */
  public abstract void setPreference(String name, String value);

  /**
   * Returns the preference value associated with <tt>preferenceName</tt>
   * from the Preference Registry. If no such preference value exists,
   * then this method returns null.
   *
   * @param name Name of the preference of interest.
   * @return the value of the <tt>preferenceName</tt> preference. If no such preference exists,
   * then the this method returns null.
   */
  public abstract String getPreference(String name);

  /**
   * Method that mimics an equivalent method within java.util.Properties.
   * When the input <tt>name</tt> preference name cannot be found or is not
   * set, this method returns the input <tt>defaultValue</tt> value instead.
   * @param name Name of the preference of interest.
   * @param defaultValue The default preference value, if one cannot be found.
   * @return the value of the <tt>preferenceName</tt> preference. If no such preference exists,
   * then the this method returns <tt>defaultValue</tt>.
   */
  public String getPreference(String name, String defaultValue)
  {
    // Only a null from the one-argument lookup counts as missing; an empty string is returned
    // unchanged, not replaced by the default.
    String preferenceValue = getPreference(name);

    // For example, getPreference("FontPref", "x") returns "x" only when no value was stored.
    return (preferenceValue != null) ? preferenceValue : defaultValue;
  }



  /**
   * Stores there preference associated with <tt>prefName</tt> with the specified <tt>value</tt>.
   * @param name	name field of the perference value
   * @param value Value to use for the <tt>prefName</tt> preference.
   */
  public abstract void setGlobalPreference(String name, String value);

  /**
   * Returns the preference value associated with <tt>prefName</tt>. If the
   * <tt>prefName</tt> does not exist in the global store, null is returned.
   * @param name	name field of the value to be retrieved
   * @return the value of the <tt>prefName</tt> preference.
   */
  public abstract String getGlobalPreference(String name);

  /**
   * Returns the preference value associated with <tt>prefName</tt>.
   * If the <tt>prefName</tt> cannot be found, then <tt>defaultValue</tt> is returned.
   * @param name	name field of the value to be retrieved
   * @param defaultValue  the value to return if <tt>prefName</tt> is not found.
   * @return the value of the <tt>prefName</tt> preference.
   */
  public String getGlobalPreference(String name, String defaultValue)
  {
    // As with getPreference, only null falls back to the default; the global store is a separate
    // namespace from the per-application one.
    String globalPreferenceValue = getGlobalPreference(name);

    return (globalPreferenceValue != null) ? globalPreferenceValue : defaultValue;
  }

  /**
   * Hook for saving the preferences; does nothing by default.
   */
  public void flush()
  {
  }

}
