/*
 * Implements a database job business object whose job attributes live in a "current" attributes
 * record, with a parallel "original" record, and most accessors call checkInit(1) before touching
 * them. Two of the three init paths seed the target lists with the session's service and generate
 * a job name from a prefix plus a zero-padded unique ID read from the repository. One lazily
 * acquired repository session is shared by the unique-ID lookup and the show-intro-page read and
 * write, and it stays held until cleanUp releases it. The class also builds a Tcl wrapper that
 * sets and restores environment variables around a user script, and it builds plain-text summaries
 * from message-bundle strings.
 */
package oracle.sysman.vbo;

import java.io.IOException;
import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VboDBJobObjectImpl extends VboDBObjectImpl implements VboDBJobObjectOperations
{
  /**
   * Shared bundle for the "Vbo" messages used by the Tcl wrapper and the summary text.
   */
  private static MessageBundle m_msgBundle = new MessageBundle("Vbo");

  /**
   * Named SQL items looked up by key: "GetNextUniqueID", "getShowIntroPage", "insertShowIntroPage"
   * and "updateShowIntroPage".
   */
  private VboDBJobObjectSQLList         _sqlList;
  /**
   * Returned by getOriginal and getCurrent; the job attribute getters and setters below all work
   * on the current record.
   */
  private VboDBJobObjectAttributes      _original;
  private VboDBJobObjectAttributes      _current;

  /**
   * Cached show-intro-page flag. It defaults to true, so a query that finds no row or fails leaves
   * it true unless it was set earlier.
   */
  private boolean m_showIntroPage = true;
  /**
   * Recorded by isShowIntroPage or setShowIntroPage; updateDataSource commits the flag only when
   * both this and the user name are non-empty.
   */
  private String m_uiType = "";
  private String m_userName = "";

  /**
   * Tcl debug flag, derived from system properties in initTracing and overridable through
   * setTclModeDebug.
   */
  private boolean m_tclMode = false;
  private boolean m_DescChanged = false;

  /**
   * Obtained lazily by the first repository query and reused by later ones until cleanUp hands it
   * back to the server.
   */
  protected VdbAutoCommitSession m_repositorySession = null;

  /**
   * Database target list, seeded with the session's service by initTargets and replaced wholesale
   * by setAllTargetsOfTypeDatabase.
   */
  private String[] m_allTargets = null;
  protected boolean m_bdirectExecuteMode = false;


  public VboDBJobObjectImpl()
  {
    super();
    _sqlList         = new VboDBJobObjectSQLList();
    _original        = new VboDBJobObjectAttributes();
    _current         = new VboDBJobObjectAttributes();
    initTracing();
  }

  /**
   * The flag is ignored; this behaves exactly like the no-argument constructor.
   */
  public VboDBJobObjectImpl(boolean isDerived)
  {
    this();
  }

  /**
   * Same field setup as the no-argument constructor, but passes the server to the superclass.
   */
  public VboDBJobObjectImpl(VboDBServerTemp server)
  {
    super(server);
    _sqlList         = new VboDBJobObjectSQLList();
    _original        = new VboDBJobObjectAttributes();
    _current         = new VboDBJobObjectAttributes();
    initTracing();
  }

  public VboObject getTieObject()
  {
    // Wraps this object in a tie delegate; getImplObject reverses this by unwrapping the delegate,
    // so it expects objects produced here.
    return new _tie_VboDBJobObject(this);
  }

  protected VboObjectImpl  getImplObject(VboObject obj)
  {
    return  (VboObjectImpl)((_tie_VboDBJobObject)obj)._delegate();
  }

  /**
   * After superclass init, seeds the targets and assigns a generated name using the job-type
   * prefix, which costs one repository query.
   */
  public void initCreating(java.util.Locale loc,VdbAutoCommitSession session) throws VboInitFailureException{
    super.initCreating(loc, session);
    initTargets();
    setUniqueJobName("");
  }

  /**
   * Unlike the other two init paths, this one does not generate a job name, so jobName stays as
   * the superclass init left it.
   */
  public void initCreating(Locale loc, VboObject context, VdbAutoCommitSession session) throws VboInitFailureException{
    super.initCreating(loc,context,session);
    initTargets();
  }

  public void initExisting(java.util.Locale loc, VdbAutoCommitSession session, java.lang.String name,int initFlags) throws VboInitFailureException{
    super.initExisting(loc,session,name,initFlags);
    initTargets();
    setUniqueJobName("");
  }

  /**
   * Sets exactly one target and one target type, replacing any earlier arrays. Example: service
   * "db1" gives targets ["db1"], targetTypes ["oracle_sysman_database"] and m_allTargets ["db1"].
   * Nothing is set when there is no current attributes record.
   */
  protected void initTargets()
  {
      String curTarget = this.getSession().getService();
      if( this.getCurrentAttr() != null)
      {
	      this.getCurrentAttr().targets = new String[1];
	      this.getCurrentAttr().targets[0] = curTarget;
	      this.getCurrentAttr().targetTypes = new String[1];
	      this.getCurrentAttr().targetTypes[0] = "oracle_sysman_database";
	      m_allTargets = new String[1];
          m_allTargets[0] = curTarget;
      }
  }
  /**
   * Only the GENERAL_INIT bit is acted on; any other bits in reqDetails are ignored here.
   */
  protected void initFromDataSource(int reqDetails) throws VboInitFailureException
	{
		// general
		if ((reqDetails & VboDBJobObject.GENERAL_INIT) > 0)
		{
			initGeneral();
		}
	} // initFromDataSource


  /**
   * Marks general details as initialized without reading anything, since the attributes are held
   * in memory.
   */
  protected void initGeneral() throws VboInitFailureException
  {
    setInit(VboDBJobObject.GENERAL_INIT);
  }

  /**
   * Debug mode needs TRACING.ENABLED to be true and TRACING.LEVEL to be at most 2. Example:
   * enabled with the default level 5 gives false, while level 2 gives true. A non-numeric level
   * throws NumberFormatException out of the constructors.
   */
  protected void initTracing(){
	if(!getOMSproperty("TRACING.ENABLED",false)){
		m_tclMode = false;
		return;
	}
    int traceLevel = getOMSproperty("TRACING.LEVEL",5);
    m_tclMode = (traceLevel <= 2);
  }

  protected void validate() throws VboValidateException
  {

  }

  /**
   * Always throws, so this object cannot be removed from the data source.
   */
  public void removeFromDataSource() throws VboDataSourceUpdateException{
    // removal is not supported
    throw new VboDataSourceUpdateException(0, "test", new String[0]);
  }

  protected VboAttributesObject getCurrent()
  {
    return _current;
  }

  protected VboAttributesObject getOriginal()
  {
    return _original;
  }

  /**
   * getCurrentAttr and getOriginalAttr cast to the concrete type, and so do setCurrent and
   * setOriginal, so handing them another attributes class throws ClassCastException.
   */
  private VboDBJobObjectAttributes getCurrentAttr()
  {
    return (VboDBJobObjectAttributes)getCurrent();
  }

  private VboDBJobObjectAttributes getOriginalAttr()
  {
    return (VboDBJobObjectAttributes)getOriginal();
  }

  protected void setCurrent(VboAttributesObject aoRep)
  {
    _current  = (VboDBJobObjectAttributes)aoRep;
  }

  protected void setOriginal(VboAttributesObject aoRep)
  {
    _original  = (VboDBJobObjectAttributes)aoRep;
  }

  protected void    setInitFlags(int flags)
  {
     super.setInit(flags);
  }

  protected void saveState()
  {
    super.saveState();
  }

  public void saveSelectiveState(int flags)
  {
    super.saveSelectiveState(flags);
  }

  /**
   * Always reports the object as modified.
   */
  public boolean isModified()
  {
    boolean mod = true;

    return mod;
  }

  /**
   * After the superclass update, persists the show-intro-page flag if a UI type and user were
   * recorded earlier.
   */
  public void updateDataSource(boolean errorFound) throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException{

	super.updateDataSource(errorFound);

	if(m_uiType.length() > 0 && m_userName.length() > 0)
		commitShowIntroPage();
  }

  /**
   * Each job attribute accessor calls checkInit(1) first, so using the object before
   * initialization raises VboInsufficientInitException.
   */
  public void setJobName(String jobname)  throws VboInsufficientInitException
  {
	  checkInit(1);
	  getCurrentAttr().jobName = jobname;
  }
  public String getJobName()  throws VboInsufficientInitException
  {
	  checkInit(1);
	  return getCurrentAttr().jobName;
  }

  public void setJobDescription(String jobdesc)  throws VboInsufficientInitException
  {
	  checkInit(1);
	  ((VboDBJobObjectAttributes)getCurrent()).jobDescription = jobdesc;
  }
  public String getJobDescription()  throws VboInsufficientInitException
  {
	  checkInit(1);
	  return  ((VboDBJobObjectAttributes)getCurrent()).jobDescription;
  }

  /**
   * Copies the array element by element so later changes to the caller's array do not reach the
   * attributes; null becomes an empty array.
   */
  public void setTargets(String[] targets) throws VboInsufficientInitException{
      checkInit(1);
      int cnt = targets != null?targets.length:0;
      ((VboDBJobObjectAttributes)getCurrent()).targets = new String[cnt];
      for(int i=0;i<cnt;i++)
         ((VboDBJobObjectAttributes)getCurrent()).targets[i] = targets[i];
  }
  public String[] getTargets() throws VboInsufficientInitException{
      checkInit(1);
      return  ((VboDBJobObjectAttributes)getCurrent()).targets;
  }

  public void setCommitMode(int commitMode)  throws VboInsufficientInitException
  {
	  checkInit(1);
	  ((VboDBJobObjectAttributes)getCurrent()).commitMode = commitMode;
  }
  public int getCommitMode()  throws VboInsufficientInitException
  {
	  checkInit(1);
	  return ((VboDBJobObjectAttributes)getCurrent()).commitMode;
  }

  /**
   * Returns early on null inputs and adds no diff entries to the list in either case.
   */
  protected void internalCompare(VboAttributesObject oldObj, VboAttributesObject newObj,VbzuDiffCollection list)
  {
      if (oldObj == null || newObj  == null) return;
  }

  /**
   * Simply reports the superclass result.
   */
  public boolean applyDiff(VbzuDiffEntry diff) throws VboDiffNotAppliedException, VboInsufficientInitException{
    if (super.applyDiff(diff))  return true;
    return false;
  }

  /**
   * Runs no SQL here; it only checks initialization.
   */
  protected void doSQL (short type) throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
  {
    checkInit(1);
  }

	/**
	 * Resets inputData to empty first, so a null or empty argument clears earlier files rather
	 * than keeping them.
	 */
	public void setInputFileData(String[] files) throws VboInsufficientInitException{
		checkInit(1);
		int cnt = files!=null?files.length:0;
		getCurrentAttr().inputData = new String[0];
		if(cnt==0) return;
		getCurrentAttr().inputData = new String[cnt];
		for(int i=0;i<cnt;i++)
				getCurrentAttr().inputData[i] = files[i]; // must copy each element
  }
  public String[] getInputFileData() throws VboInsufficientInitException{
		checkInit(1);
		return  getCurrentAttr().inputData;
  }

  public void setScript(String script) throws VboInsufficientInitException{
     checkInit(1);
     getCurrentAttr().script = script;
  }

  public String getScript() throws VboInsufficientInitException{
     checkInit(1);
     return getCurrentAttr().script;
  }

  public void setParameters(String parameters) throws VboInsufficientInitException{
     checkInit(1);
     getCurrentAttr().parameters = parameters;
  }

  public String getParameters() throws VboInsufficientInitException{
     checkInit(1);
     return ((VboDBJobObjectAttributes)getCurrent()).parameters;
  }

  public void setScheduleToken(String token) throws VboInsufficientInitException{
     checkInit(1);
     ((VboDBJobObjectAttributes)getCurrent()).scheduleToken = token;
  }

  public String getScheduleToken() throws VboInsufficientInitException{
     checkInit(1);
     return ((VboDBJobObjectAttributes)getCurrent()).scheduleToken;
  }

  /**
   * An empty prefix falls back to getJobType, which subclasses can override. Example: prefix ""
   * with ID "42" gives "job0042". If the ID lookup yields "", the name is just the prefix. No init
   * check is made, and the prefix must not be null.
   */
  public String setUniqueJobName(String prefix){
    if(prefix.length() == 0)
		prefix = getJobType();
	String jname = "";
	// get the unique ID
	String uid = GetNextUniqueID();
	// combine with prefix
	jname = prefix + uid;

	// set the name in the attributes
	getCurrentAttr().jobName = jname;
	return jname;
  }

  protected String getJobType(){
	return "job";
  }

  // gets the next unique ID from the repository
  private String GetNextUniqueID(){
	String result = "";
	// get a repository session from the pool
	if(m_repositorySession == null)
		m_repositorySession = getDBServer().getRepositorySession(true);

	VdbParamList params = new VdbParamList();

	try {
		if(m_repositorySession != null) {
		  // prepare the SQL
		  VdbStatement stmt = (VdbStatement)m_repositorySession.createStatement((String)(_sqlList.getSQLItem("GetNextUniqueID").doSubs(params)));
		  // get the next unique id
		  VdbResultSet rs = executeQuery(stmt);
		  final String padString = "0000";
		  if(rs.next()){
			result = rs.getString(1);
			int len = result.length();
			// pad with zeros if it is less than 4 characters
			if(len < 4)
				result = padString.substring(0,4-len) + result;
			stmt.close();
		  }
		}
	}
	catch(VdbLostConnectionException tlce){
		VxxtTRACE.out("VdbLostConnectionException from VboDBJobObjectImpl.GetNextUniqueID : " +
			tlce.reason);
		VxxtTRACE.stackTrace(tlce);
	}
	catch(VdbSQLException tex){
		VxxtTRACE.out("VdbSQLException from VboDBJobObjectImpl.GetNextUniqueID  : " +
			tex.reason);
		VxxtTRACE.stackTrace(tex);
	}
	return result;
  }

  // initializes the object from the serialized byte array
	public void initObjectForJob(byte[] serializedByteArr){
		try {
			// set the init parameters first
			setInitParameters();
			// initialize the object from the serialized byte array
			initFromByteArray(serializedByteArr);
		}
		catch(VboInitFailureException iex){
			VxxtTRACE.out("VboInitFailureException from VboDBJobObjectImpl.initObjectForJob  : " +
				iex.reason);
			VxxtTRACE.stackTrace(iex);
		}
  }

  // gets the current object and returns the serialized byte array
  public byte[] serializeObjectForJob(){
	byte srlBuf[] = null;
	try {

		String nme = getName();
		if(nme.length() == 0){
			setName(nme);
			nme = getJobName();
		}

		srlBuf = serializeCurrent();
	}
	catch(IOException ioEx){
		VxxtTRACE.out("IOException from VboDBJobObjectImpl.serializeObjectForJob  : " +
			ioEx.getMessage());
		VxxtTRACE.stackTrace(ioEx);
	}
	catch(VboInsufficientInitException iex){
		VxxtTRACE.out("VboInsufficientInitException from VboDBJobObjectImpl.serializeObjectForJob  : " +
			iex.getMessage());
		VxxtTRACE.stackTrace(iex);
	}
	return srlBuf;
  }

	/**
	 * Records the type and user for later commits, then queries "getShowIntroPage" with them. Only
	 * an exact "NO" in the first column clears the flag, and any other value sets it. With no
	 * session, no row or an error, the cached value is returned unchanged.
	 */
	public boolean isShowIntroPage(String type, String user){
		m_uiType = type;
		m_userName = user;

		// get a repository session from the pool
		if(m_repositorySession == null)
			m_repositorySession = getDBServer().getRepositorySession(true);

		VdbParamList params = new VdbParamList();
		// add params to the list
		params.addItem(type);
		params.addItem(user);

		try {
			if(m_repositorySession != null) {
			  // prepare the SQL
			  VdbStatement stmt = (VdbStatement)m_repositorySession.createStatement((String)(_sqlList.getSQLItem("getShowIntroPage").doSubs(params)));
			  // execute the query to get the value of the show intro page flag
			  VdbResultSet rs = executeQuery(stmt);
			  if(rs.next()){
				String result = rs.getString(1);

				// if the result is NO - then we set the internal flag to false
				if(result.compareTo("NO") == 0)
					m_showIntroPage = false;
				else
					m_showIntroPage = true;
			  }
			  stmt.close();
			}
		}
		catch(VdbLostConnectionException tlce){
			VxxtTRACE.out("VdbLostConnectionException from VboDBJobObjectImpl.isShowIntroPage : " +
				tlce.reason);
			VxxtTRACE.stackTrace(tlce);
		}
		catch(VdbSQLException tex){
			VxxtTRACE.out("VdbSQLException from VboDBJobObjectImpl.isShowIntroPage : " +
				tex.reason);
			VxxtTRACE.stackTrace(tex);
		}

		// return the cached show intro page value as it might have been updated (internally)
		return m_showIntroPage;
	}

	/**
	 * Caches all three values, then writes them to the repository only when both strings are
	 * non-empty; otherwise only the cache changes.
	 */
	public void setShowIntroPage(String type, String user, boolean val){
		// set local values
		m_uiType = type;
		m_userName = user;
		m_showIntroPage = val;

		// commit the value
		if(m_uiType.length() > 0 && m_userName.length() > 0)
			commitShowIntroPage();
	}

	/**
	 * Works as an upsert. It probes with "getShowIntroPage"; with no row it inserts the
	 * substituted type, user and flag, and with a row it updates by binding the flag, type and
	 * user in that order. The flag is stored as "YES" or "NO", the form isShowIntroPage reads
	 * back. Errors are traced and the write is skipped.
	 */
	private void commitShowIntroPage(){
		// get a repository session from the pool
		if(m_repositorySession == null)
			m_repositorySession = getDBServer().getRepositorySession(true);

		VdbParamList params = new VdbParamList();
		// add params to the list
		params.addItem(m_uiType);
		params.addItem(m_userName);

		int insert = 1;
		try {
			if(m_repositorySession != null) {
			  // prepare the SQL
			  VdbStatement stmt = (VdbStatement)m_repositorySession.createStatement((String)(_sqlList.getSQLItem("getShowIntroPage").doSubs(params)));
			  // execute the query to get the value of the show intro page flag
			  VdbResultSet rs = executeQuery(stmt);
			  // initially we assume an insert
			  // if the row exists, it is updated instead
			  if(rs.next())
				  insert = 0;
			  stmt.close(); // close the existing statement

			  // based on m_showIntroPage - which was set - we use the value
			  String ipageVal = null;
			  if(m_showIntroPage)
				ipageVal = "YES";
			  else
				ipageVal = "NO";
			  // add this parameter to the parameter list
			params.addItem(ipageVal);
			if(insert == 1)
				 stmt = (VdbStatement)m_repositorySession.createStatement((String)(_sqlList.getSQLItem("insertShowIntroPage").doSubs(params)));
			else
			{
				 // the update binds the flag, then the UI type and user name of the row
				 stmt = (VdbStatement)m_repositorySession.createStatement(_sqlList.getSQLItem("updateShowIntroPage").getStatement());
				 stmt.bindParameter(ipageVal);
				 stmt.bindParameter(m_uiType);
				 stmt.bindParameter(m_userName);
			}

			// now execute the DML on the prepared statement stmt
			executeDML(stmt);
			stmt.close();
			}
		}
		catch(VdbLostConnectionException tlce){
			VxxtTRACE.out("VdbLostConnectionException from VboDBJobObjectImpl.commitShowIntroPage : " +
				tlce.reason);
			VxxtTRACE.stackTrace(tlce);
		}
		catch(VdbSQLException tex){
			VxxtTRACE.out("VdbSQLException from VboDBJobObjectImpl.commitShowIntroPage : " +
				tex.reason);
			VxxtTRACE.stackTrace(tex);
		}
	}

	// Wraps the script with setup and restore of the Oracle environment variables
	public String generateMasterTCL(String scriptText){
		String nLine = "\n";
		String tcl = "";
		// add the debug code from getTclForDebugPuts
		tcl = tcl + getTclForDebugPuts();
		tcl = tcl + nLine;

		// oohome keeps the previous value, or the empty string when the variable was unset, for
		// the restore branches to use.
		tcl = tcl + "set oohome \"\"" + nLine;
		tcl = tcl + "if { [info exists env(ORACLE_HOME)] } {" + nLine;
		tcl = tcl + "  set oohome $env(ORACLE_HOME)" + nLine;
		tcl = tcl + "  set env(ORACLE_HOME) [ORACLE_HOME]" + nLine;
		tcl = tcl + "} else {" + nLine;
		tcl = tcl + " set env(ORACLE_HOME) [ORACLE_HOME]" + nLine;
		tcl = tcl + "}" + nLine;
		tcl = tcl + "debugPuts \"" + m_msgBundle.getMessage("6008", false)+ " $oohome \"" + nLine;
		tcl = tcl + "debugPuts \"" + m_msgBundle.getMessage("6009", false)+ " [ORACLE_HOME] \"" + nLine;
		tcl = tcl + nLine;

		// sid
		tcl = tcl + "set oosid \"\"" + nLine;
		tcl = tcl + "catch {" + nLine;
		tcl = tcl + "if { [info exists env(ORACLE_SID)] } {" + nLine;
		tcl = tcl + "  set oosid $env(ORACLE_SID)" + nLine;
		tcl = tcl + "  set env(ORACLE_SID) [ORACLE_SID]" + nLine;
		tcl = tcl + "} else {" + nLine;
		tcl = tcl + " set env(ORACLE_SID) [ORACLE_SID]";
		tcl = tcl + "}" + nLine;
		tcl = tcl + "debugPuts \"" + m_msgBundle.getMessage("6010", false) + " $oosid \"" + nLine;
		tcl = tcl + "debugPuts \"" + m_msgBundle.getMessage("6011", false) + " [ORACLE_SID] \"" + nLine;
		tcl = tcl + "}" + nLine;
		tcl = tcl + nLine;

		// prepend ORACLE_HOME/lib (if set)
		tcl = tcl + "if { [info exists env(LD_LIBRARY_PATH)] } {" + nLine;
		tcl = tcl + "  set libpath $env(LD_LIBRARY_PATH)" + nLine;
		tcl = tcl + "  set oh $env(ORACLE_HOME)" + nLine;
		tcl = tcl + "set env(LD_LIBRARY_PATH) \"$oh/lib:$env(LD_LIBRARY_PATH)\"" + nLine;
		tcl = tcl + "}" + nLine;
		tcl = tcl + nLine;

		// SHLIB_PATH
		tcl = tcl + "if { [info exists env(SHLIB_PATH)] } {" + nLine;
		tcl = tcl + "  set shlibpath $env(SHLIB_PATH)" + nLine;
		tcl = tcl + "  set oh $env(ORACLE_HOME)" + nLine;
		tcl = tcl + "  set env(SHLIB_PATH) \"$oh/lib:$env(SHLIB_PATH)\"" + nLine;
		tcl = tcl + "}" + nLine;
		tcl = tcl + nLine;

		// aix-specific env variable: LIBPATH
		tcl = tcl + "if { [info exists env(LIBPATH)] } {" + nLine;
		tcl = tcl + "  set libpathaix $env(LIBPATH)" + nLine;
		tcl = tcl + "  set oh $env(ORACLE_HOME)" + nLine;
		tcl = tcl + "set env(LIBPATH) \"$oh/lib:$env(LIBPATH)\"" + nLine;
		tcl = tcl + "}" + nLine;
		tcl = tcl + nLine;
		// now we execute the actual script...
		tcl = tcl + "if [catch {" + nLine;
		tcl = tcl + scriptText;
		tcl = tcl + nLine;

		// if fail
		tcl = tcl + "} msg] {" + nLine;
		tcl = tcl + "  if { [info exists env(ORACLE_HOME)] } {" + nLine;
		tcl = tcl + "    set env(ORACLE_HOME) $oohome" + nLine;
		tcl = tcl + "  }" + nLine;
		tcl = tcl + "  if { [info exists env(ORACLE_SID)] } {" + nLine;
		tcl = tcl + "    set env(ORACLE_SID) $oosid" + nLine;
		tcl = tcl + "  }" + nLine;
		tcl = tcl + "  if { [info exists env(LD_LIBRARY_PATH)] && [info exists libpath] } {" + nLine;
		tcl = tcl + "    set env(LD_LIBRARY_PATH) $libpath" + nLine;
		tcl = tcl + "  }" + nLine;
		tcl = tcl + "  if { [info exists env(SHLIB_PATH)] && [info exists shlibpath] } {" + nLine;
		tcl = tcl + "    set env(SHLIB_PATH) $shlibpath" + nLine;
		tcl = tcl + "  }" + nLine;
		tcl = tcl + "  if { [info exists env(LIBPATH)] && [info exists libpathaix] } {" + nLine;
		tcl = tcl + "    set env(LIBPATH) $libpathaix" + nLine;
		tcl = tcl + "  }" + nLine;

		// FAIL - but fail gracefully - and display the error
		tcl = tcl + "  orafail $msg" + nLine;

		// if pass
		tcl = tcl + "} else {" + nLine;
		tcl = tcl + "  if { [info exists env(ORACLE_HOME)] } {" + nLine;
		tcl = tcl + "    set env(ORACLE_HOME) $oohome" + nLine;
		tcl = tcl + "  }" + nLine;

		tcl = tcl + "catch {" + nLine;
		tcl = tcl + "  if { [info exists env(ORACLE_SID)] } {" + nLine;
		tcl = tcl + "    set env(ORACLE_SID) $oosid" + nLine;
		tcl = tcl + "  }" + nLine;
		tcl = tcl + "  }" + nLine;
		tcl = tcl + "  if { [info exists env(LD_LIBRARY_PATH)] && [info exists libpath] } {" + nLine;
		tcl = tcl + "    set env(LD_LIBRARY_PATH) $libpath" + nLine;
		tcl = tcl + "  }" + nLine;
		tcl = tcl + "  if { [info exists env(SHLIB_PATH)] && [info exists shlibpath] } {" + nLine;
		tcl = tcl + "    set env(SHLIB_PATH) $shlibpath" + nLine;
		tcl = tcl + "  }" + nLine;
		tcl = tcl + "  if { [info exists env(LIBPATH)] && [info exists libpathaix] } {" + nLine;
		tcl = tcl + "    set env(LIBPATH) $libpathaix" + nLine;
		tcl = tcl + "  }" + nLine;
		// Gives the success branch a harmless final command.
		tcl = tcl + "  set dummy \"\"" + nLine;
		tcl = tcl + "}" + nLine;
		return tcl;
	}

	// Get debug puts code
	public String getTclForDebugPuts(){
		String nLine = "\n";
		String tcl = "";
		if(isTclModeDebug())
			tcl += "set debug_mode 1" + nLine;
		else
			tcl += "set debug_mode 0" + nLine;

		tcl += "proc debugPuts { str } { " + nLine;
		tcl += "global debug_mode" + nLine;
		tcl += " if { $debug_mode } {  " + nLine;
		tcl += "         puts $str " + nLine;
		tcl += " } " + nLine;
		tcl += "}" + nLine;
		return tcl;
	}

	// True when tracing is enabled with a trace level of 2 or lower
	public boolean isTclModeDebug(){
		return m_tclMode;
	}

	public void setTclModeDebug(boolean tclDebug){
		m_tclMode = tclDebug;
	}

	// Get the OMS properties - these are read from the JVM system properties.
	// Following are the properties used:
	// "TRACING.ENABLED" -> turns on tcl debug mode (default is false)
	// "TRACING.LEVEL" -> trace level (default is 5) - needs to be an int <= 2
	// for tcl debug mode
	static public boolean getOMSproperty(String propertyName,boolean defVal){
		Boolean val = null;
		String value = null;
		if ((value=getOMSproperty(propertyName)) != null) {
			val = Boolean.valueOf(value);
			return val.booleanValue();
		}

		return defVal;
	}

	/**
	 * A present but non-numeric value throws NumberFormatException instead of falling back to the
	 * default.
	 */
	static public int getOMSproperty(String propertyName,int defVal){
		Integer val = null;
		String value = null;
		if ((value=getOMSproperty(propertyName)) != null) {
			val = Integer.valueOf(value);
			return val.intValue();
		}
		return defVal;
	}

	/**
	 * Reads the JVM system property and trims it; returns null when it is unset.
	 */
	static public String getOMSproperty(String propertyName){
		String value = null;
		value = System.getProperty(propertyName);
		if (value != null)
			value = value.trim();
		return value;
	}

	/**
	 * Builds a header followed by name and description lines. A commit-mode line is added only for
	 * modes 0, 1 and 2, and any other mode adds none. Null fields appear as "null" through string
	 * concatenation.
	 */
	protected String getJobSummary(){
		String nLine = "\n";
		String tab = "\t";
		String dummyText = "      ";
		String summaryText = "";
		summaryText += m_msgBundle.getMessage("6000", false) + nLine;
		summaryText += tab + m_msgBundle.getMessage("6001", false)+ tab + tab + getCurrentAttr().jobName + nLine;
		summaryText += tab + m_msgBundle.getMessage("6002", false) + tab + getCurrentAttr().jobDescription + nLine;
		if(getCurrentAttr().commitMode==0)
			summaryText += tab + m_msgBundle.getMessage("6003", false) + tab+tab + m_msgBundle.getMessage("6004", false) + nLine;
		if(getCurrentAttr().commitMode==1)
			summaryText += tab + m_msgBundle.getMessage("6003", false)+ tab +tab + m_msgBundle.getMessage("6005", false) + nLine;
		if(getCurrentAttr().commitMode==2)
			summaryText += tab + m_msgBundle.getMessage("6003", false)+ tab +tab + m_msgBundle.getMessage("6006", false) + nLine;
		summaryText += nLine;
		return summaryText;
	}

	/**
	 * Builds a header followed by one tab-indented line for each entry in the current targets.
	 */
	protected String getDestinationSummary(){
		String nLine = "\n";
		String tab = "\t";
		String dummyText = "      ";
		String summaryText = "";
		summaryText += m_msgBundle.getMessage("6007", false) + nLine;
		String targets[] = getCurrentAttr().targets;
		for(int i=0;i<targets.length;i++)
			summaryText += tab + targets[i] + nLine;
		summaryText += nLine;
		return summaryText;
	}

	/**
	 * Returns just a newline here; subclasses can override it to add schedule details.
	 */
	protected String getScheduleSummary(){
		String nLine = "\n";
		String tab = "\t";
		String dummyText = "      ";
		String summaryText = "";
		summaryText += nLine;
		return summaryText;
	}

	// flag telling whether the description field was changed
	public boolean isDescriptionFieldChanged(){
		return m_DescChanged;
	}

	public void setDescriptionFieldChanged(boolean val){
		m_DescChanged = val;
	}

	/**
	 * Returns the held repository session to the server's pool before the superclass cleanup runs.
	 */
	public void cleanUp(){
		VxxtTRACE.out("VboDBJobObjectImpl::cleanUp().");
		// release the session back to the available pool
		if(m_repositorySession != null)
			getDBServer().releaseRepositorySession(m_repositorySession);

		super.cleanUp();
	}

	protected void setInitParameters(){
	}

  /**
   * Uses the same element-by-element copy as setTargets; null becomes an empty array.
   */
  public void setTargetTypes(String[] targetTypes) throws VboInsufficientInitException{
      checkInit(1);
      int cnt = targetTypes != null?targetTypes.length:0;
      ((VboDBJobObjectAttributes)getCurrent()).targetTypes = new String[cnt];

      for(int i=0;i<cnt;i++)
         ((VboDBJobObjectAttributes)getCurrent()).targetTypes[i] = targetTypes[i];
  }
  public String[] getTargetTypes() throws VboInsufficientInitException{
      checkInit(1);

      return  ((VboDBJobObjectAttributes)getCurrent()).targetTypes;
  }


   /**
    * Replaces m_allTargets with a copy of the argument; null becomes an empty array.
    */
   public void setAllTargetsOfTypeDatabase(String[] targets) throws VboInsufficientInitException{
      checkInit(1);
      int cnt = targets != null?targets.length:0;
      m_allTargets = new String[cnt];
      for(int i=0;i<cnt;i++)
         m_allTargets[i] = targets[i];
    }
    public String[] getAllTargetsOfTypeDatabase() throws VboInsufficientInitException{
      checkInit(1);
      return  m_allTargets;
    }

    /**
     * setOther ignores its input and getOther always returns null; neither checks initialization.
     */
    public void setOther(String other) throws VboInsufficientInitException{}
    public String getOther() throws VboInsufficientInitException{
        return null;
    }


	private void _debug(String str){
	}

	/**
	 * Sets a plain flag with no init check; the field is protected so subclasses can read it
	 * directly.
	 */
	public void setDirectExecuteMode(boolean mode){
		m_bdirectExecuteMode = mode;
	}
	/**
	 * Declares VboInsufficientInitException but never throws it; it just returns the flag.
	 */
	public boolean getDirectExecuteMode() throws VboInsufficientInitException {
		return m_bdirectExecuteMode;
	}



}
