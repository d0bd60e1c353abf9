/*
 * Declares the operations of a database job object. These are get and set pairs for name,
 * description, script, parameters, targets, target types, all database targets, commit mode, input
 * data, schedule token, direct-execute mode and an "other" string, plus debug flags and per-user
 * intro-page settings. Most accessors declare VboInsufficientInitException, which lets an
 * implementation refuse access before it is initialised. The byte-array methods let a job's state
 * be loaded from bytes and exported as bytes. The interface extends VboDBObjectOperations, so an
 * implementation must also provide those operations.
 */
package oracle.sysman.vbo;

public interface VboDBJobObjectOperations
      extends oracle.sysman.vbo.VboDBObjectOperations
{
    
    
    /**
     * getter for the Tcl used by the client for debug puts
     */
    public String getTclForDebugPuts();
    public String getJobName () throws oracle.sysman.vbo.VboInsufficientInitException;
    public void setJobName (String jobName) throws oracle.sysman.vbo.VboInsufficientInitException;
    public String getJobDescription () throws oracle.sysman.vbo.VboInsufficientInitException;
    public void setJobDescription (String jobDescription) throws oracle.sysman.vbo.VboInsufficientInitException;
    public String[] getTargets () throws oracle.sysman.vbo.VboInsufficientInitException;
	public void setTargets (String[] targets) throws oracle.sysman.vbo.VboInsufficientInitException;
    public int getCommitMode () throws oracle.sysman.vbo.VboInsufficientInitException;
    public void setCommitMode (int CommitMode) throws oracle.sysman.vbo.VboInsufficientInitException;
    public String getScript () throws oracle.sysman.vbo.VboInsufficientInitException;
    public void setScript (String script) throws oracle.sysman.vbo.VboInsufficientInitException;
    public String[] getInputFileData () throws oracle.sysman.vbo.VboInsufficientInitException;
    public void setInputFileData (String[] inputData) throws oracle.sysman.vbo.VboInsufficientInitException;
    public String getParameters () throws oracle.sysman.vbo.VboInsufficientInitException;
    public void setParameters (String parameters) throws oracle.sysman.vbo.VboInsufficientInitException;
    public String getScheduleToken () throws oracle.sysman.vbo.VboInsufficientInitException;
    public void setScheduleToken (String token) throws oracle.sysman.vbo.VboInsufficientInitException;
    /**
     * Loads the job's state from a byte array. Unlike the field accessors, it declares no checked
     * exception.
     */
    public void initObjectForJob(byte[] bytes);
    /**
     * Gives the job's state as a byte array, the counterpart of initObjectForJob.
     */
    public byte[] serializeObjectForJob();
    /**
     * The intro-page setting is looked up by both UI type and user name.
     */
    public boolean isShowIntroPage(String uiType,String userName) throws oracle.sysman.vbo.VboInsufficientInitException;
	/**
	 * Stores the intro-page flag for one UI type and user pair.
	 */
	public void setShowIntroPage(String uiType,String userName,boolean showIntro) throws oracle.sysman.vbo.VboInsufficientInitException;
	
	/**
     * getter for tclModeDebug member
     */
    boolean isTclModeDebug();
    
    /**
     * setter for description field changed flag
     */
    public void setDescriptionFieldChanged(boolean descriptionFieldChanged);
    
    /**
     * getter for description field changed flag
     */
    public boolean isDescriptionFieldChanged();
    
	/**
	* setter for tclModeDebug member
	*/
	public void setTclModeDebug(boolean tclModeDebug);
	
	/**
	 * getter for target types
	 */
	public String[] getTargetTypes() throws oracle.sysman.vbo.VboInsufficientInitException ;
	
	/**
	 * Setter for target types
	 */
	public void setTargetTypes(String[] targetTypes) throws oracle.sysman.vbo.VboInsufficientInitException ;
	
	/**
	 * Separate from getTargets: these are the database targets that are available, not the chosen
	 * ones.
	 */
	public String[] getAllTargetsOfTypeDatabase() throws oracle.sysman.vbo.VboInsufficientInitException;
	
	public void setAllTargetsOfTypeDatabase(String[] allTargets) throws oracle.sysman.vbo.VboInsufficientInitException;
	
	/**
	 * Unlike its getter, this setter declares no VboInsufficientInitException, so it can be called
	 * at any time.
	 */
	public void setDirectExecuteMode(boolean directExecuteMode) ;
	
	public boolean getDirectExecuteMode() throws oracle.sysman.vbo.VboInsufficientInitException;
	public String getOther() throws oracle.sysman.vbo.VboInsufficientInitException;
	public void setOther(String other) throws oracle.sysman.vbo.VboInsufficientInitException;
}
