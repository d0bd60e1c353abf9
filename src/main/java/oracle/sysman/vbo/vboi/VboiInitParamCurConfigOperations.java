/*
 * Declares the operations that the current-configuration interface adds to the init-parameters
 * operations it extends. The exception in each signature sorts the methods into groups. The four
 * parameter-group getters and the three setters taking a String and an int throw
 * VboInsufficientInitException. Most apply, query and export methods throw
 * VboInitFailureException. startup, shutdown, mount, open, the log-mode and archival methods,
 * cancelUPI and setResourceThreshold throw VboDataSourceUpdateException. A few accessors, such as
 * the archive-format and to-state pairs, the list methods and getBlockSize, declare no exception.
 */
package oracle.sysman.vbo.vboi;

import oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter;

/**
 * VboiInitParamCurConfigOperations.java .
 *   @see          oracle.sysman.vbo.vboi.VboiInitParametersOperations
 */
public interface VboiInitParamCurConfigOperations extends VboiInitParametersOperations
{
    // Access methods
    VboiParameter[] getBasicTuningParameters () throws oracle.sysman.vbo.VboInsufficientInitException;
    /**
     * Like the other parameter-group getters, this returns a VboiParameter array, the same element
     * type the stored configuration keeps in its list.
     */
    VboiParameter[] getInstanceSpecificParameters () throws oracle.sysman.vbo.VboInsufficientInitException;
    VboiParameter[] getAdvancedTuningParameters () throws oracle.sysman.vbo.VboInsufficientInitException;
    VboiParameter[] getDerivedParameters () throws oracle.sysman.vbo.VboInsufficientInitException;
    void exportStoredConfigToFile (String fileName) throws oracle.sysman.vbo.VboInitFailureException;

    // Modify methods
    int applyDynamicParams () throws oracle.sysman.vbo.VboInitFailureException;
    /**
     * Returns an int, as the other apply methods do.
     */
    int applySPParams () throws oracle.sysman.vbo.VboInitFailureException;
    int applySPtoDyn () throws oracle.sysman.vbo.VboInitFailureException;
    /**
     * Unlike hasSPtoDyn below, this query declares no checked exception.
     */
    boolean hasStaticParamChanges ();
    boolean hasSPtoDyn () throws oracle.sysman.vbo.VboInitFailureException;
    void saveToFile (String sFileName) throws oracle.sysman.vbo.VboInitFailureException;

    String getSGAParameter (int param1) throws oracle.sysman.vbo.VboInitFailureException;
    /**
     * The matching getter takes an int and returns a String; this setter takes a String and then
     * an int.
     */
    void setSGAParameter (String param1, int param2) throws oracle.sysman.vbo.VboInsufficientInitException;

    String getUserParameter (int param1) throws oracle.sysman.vbo.VboInitFailureException;
    void setUserParameter (String param1, int param2) throws oracle.sysman.vbo.VboInsufficientInitException;

    /**
     * Each array element is a VboiLogArchiveDestStruct from the nested
     * VboiInitParamCurConfigPackage.
     */
    oracle.sysman.vbo.vboi.VboiInitParamCurConfigPackage.VboiLogArchiveDestStruct[] getArchiveLogDestParams () throws oracle.sysman.vbo.VboInitFailureException;

    int getNumArchiveElements () throws oracle.sysman.vbo.VboInitFailureException;

    void setArchiveLogDestParameter (String param1, int param2) throws oracle.sysman.vbo.VboInsufficientInitException;

    String getArchiveLogFormat ();
    void setArchiveLogFormat (String param1);
    void setAutomaticArchival (boolean param1);
    boolean getLogArchiveFormatVal ();

    int getDatabaseState (boolean param1) throws oracle.sysman.vbo.VboInitFailureException;
    String getInstanceStartupTime () throws oracle.sysman.vbo.VboInitFailureException;
    String getBanner () throws oracle.sysman.vbo.VboInitFailureException;
    String[] getSGA () throws oracle.sysman.vbo.VboInitFailureException;
    String[] getArchiveInfo () throws oracle.sysman.vbo.VboInitFailureException;
    /**
     * Get and set pair for one int value, with no exception declared on either side.
     */
    int getToDatabaseState ();
    void setToDatabaseState (int param1);
    void shutdown (int param1, String param2) throws oracle.sysman.vbo.VboDataSourceUpdateException;
    /**
     * Takes a String, two booleans and an int, and reports failure as
     * VboDataSourceUpdateException.
     */
    void startup (String param1, boolean param2, boolean param3, int param4) throws oracle.sysman.vbo.VboDataSourceUpdateException;
    String[] getConfigItemsList ();
    /**
     * Gives access from the current configuration to a VboiInitParamStoConfig, selected by a
     * String argument.
     */
    VboiInitParamStoConfig getStoConfigObject (String param1) throws oracle.sysman.vbo.VboInitFailureException;
    void mount () throws oracle.sysman.vbo.VboDataSourceUpdateException;
    void open (String param1) throws oracle.sysman.vbo.VboDataSourceUpdateException;
    void setDatabaseLogMode (String param1) throws oracle.sysman.vbo.VboDataSourceUpdateException;
    void setAutomaticArchival1 (String param1) throws oracle.sysman.vbo.VboDataSourceUpdateException;
    void setManualArchival (String param1, String param2) throws oracle.sysman.vbo.VboDataSourceUpdateException;
    void cancelUPI () throws oracle.sysman.vbo.VboDataSourceUpdateException;
    String[] getDatabaseInfo () throws oracle.sysman.vbo.VboInitFailureException;
    void setResourceThreshold (String param1, String param2) throws oracle.sysman.vbo.VboDataSourceUpdateException;
    /**
     * Returns a two-dimensional String array, unlike the one-dimensional arrays returned by getSGA
     * and getDatabaseInfo.
     */
    String[][] initializeResource () throws oracle.sysman.vbo.VboInitFailureException;
    boolean areParametersModified ();
    String getDefaultFileName ();
    /**
     * These three list methods take no arguments and declare no checked exception.
     */
    void setCurrentToTempList ();
    void updateCurrentWithTempList ();
    void resetCurrentList ();
    int getBlockSize ();
    String getModifiedParamsWithValues ();
    int applyXDBParams () throws oracle.sysman.vbo.VboInitFailureException;
}
