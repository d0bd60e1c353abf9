/*
 * Base for database-backed objects: it holds one auto-commit session, set by an init method or by
 * setSession, and sends queries, DDL and DML through it. Subclasses supply validate and doSQL,
 * which is called with EXECUTE by updateDataSource, with SHOW_SQL by getSQLText and updateState,
 * and with DEFINITION by getDefinitionText, and fills the texts through setSQLText and
 * setDefinitionText. Session queries return fixed defaults when no session is set. The report
 * helpers share one ReportGenerator made in generateReport, which must run first, and a header
 * index that advances when the format flag is 0.
 */
package oracle.sysman.vbo;

import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbz.vbzu.VbzuSchemaMap;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbSession;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vt.reports.ReportGenerator;
import oracle.sysman.vxx.VxxString;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

import org.omg.CORBA.IntHolder;

public abstract class VboDBObjectImpl extends VboObjectImpl implements VboDBObjectOperations
{
   /**
    * Operation codes passed to doSQL to choose between running the SQL, building its text only, or
    * building the definition text.
    */
   public static short EXECUTE      = 0;
   public static short SHOW_SQL     = 1;
   public static short DEFINITION   = 2;

   /**
    * Server that tracks this object for cleanup; it is also used by setSession to look up the
    * session by id.
    */
   private VboDBServerTemp m_vboDBServer	 = null;
   private VdbAutoCommitSession _sess        = null;
   private String _sqlText      = "";
   private String _defText      = "";   // text fragment of the defined (implied to be created) object

   protected boolean ignoreStorageAttrs = false;
   protected boolean ignoreTablespaceInCompareAndCreateSQL = false;
   protected boolean doLogicalSQLCompare = false;
   protected boolean doCompareStatistics = false;
   /**
    * When true, cleanUp closes the session; it is set only through setReleaseSessOnCleanUp.
    */
   private   boolean _needReleaseSessOnCleanUp = false;
   static MessageBundle m_vtaMsgBundle = null;

   protected String m_newLine = "";

   protected static MessageBundle m_vtosMsgBundle = null;
   /**
    * Index given to the next table-of-contents link or linked header; it starts at 1 and advances
    * only when m_formatFlag is 0.
    */
   protected int m_currHeaderIndex = 1;
   
   protected int m_formatFlag = 0;
   
   protected String[] m_objectList = null;

   private boolean m_bAddCommaAtStart = false;
   private boolean m_bAddCommaAtEnd = false;

   
   private ReportGenerator m_reportGenerator;

   public VboDBObjectImpl()
   {
      super();
   }

   public VboDBObjectImpl(VboDBServerTemp p)
   {
     super();
     setDBServer( p );
   }

   /**
    * The object joins the server's cleanup list only when needCleanUpBeforeExit returns true; the
    * base version returns false, so subclasses must override it to opt in.
    */
   public void setDBServer(VboDBServerTemp p)
   {
     m_vboDBServer = p;
     if (needCleanUpBeforeExit() && m_vboDBServer != null)
     {
       m_vboDBServer.addObjectToCleanUpList (this);
     }
   }

   public VboDBServerTemp getDBServer()
   {
     return m_vboDBServer;
   }
   
   public void setReleaseSessOnCleanUp(boolean p)
   	{
   	_needReleaseSessOnCleanUp = p;
   	}

   /**
    * Hook for subclasses; it decides both registration in setDBServer and removal in cleanUp.
    */
   protected boolean needCleanUpBeforeExit()
   {
       return false;
   }

   /**
    * Errors from closing the session are traced, not thrown, so removal from the server's cleanup
    * list still runs after a failed close.
    */
   public void cleanUp()
   {
     VxxtTRACE.out("VboDBObjectImpl::cleanUp().");
     super.cleanUp();
     if (_needReleaseSessOnCleanUp && _sess != null)
     	{
     	try {
     		_sess.close();
     	} catch (VdbSQLException e){
     		VxxtTRACE.out(e);
     	} catch (VdbLostConnectionException e){
     		VxxtTRACE.out(e);
     	}
     	}
     if ( needCleanUpBeforeExit() && m_vboDBServer != null)
     {
     	m_vboDBServer.removeObjectFromCleanUpList(this);
     }
   }

   /**
    * Each init variant stores the session before it calls the superclass init, so the session is
    * already set while that initialization runs.
    */
   public void initCreating(Locale p, VdbAutoCommitSession q)
      throws VboInitFailureException
   {
      _sess = q;
      super.initCreating(p);
   }

   public void initCreating(Locale p, VboObject q, VdbAutoCommitSession r)
   throws VboInitFailureException
{
   _sess = r;
   super.initCreating(p, q);
}
   
   public void initCreating(Locale p, VboObjectImpl q, VdbAutoCommitSession r)
      throws VboInitFailureException
   {
      _sess = r;
      super.initCreating(p, q);
   }

   public void initExisting(Locale p, VdbAutoCommitSession q, String r, int s)
      throws VboInitFailureException
   {
      _sess = q;
      super.initExisting(p, r, s);
   }

   public void initExistingCurrentOnly(Locale p, VdbAutoCommitSession q,
                                       String r, int s)
      throws VboInitFailureException
   {
      _sess = q;
      super.initExistingCurrentOnly(p, r, s);
   }

   public void initFromByteArray(byte[] p, VdbAutoCommitSession q)
      throws VboInitFailureException
   {
      initFromByteArray(p, q, true);
   }

   /**
    * bDoSetState is passed through unchanged; the two-argument form passes true.
    */
   public void initFromByteArray(byte[] p, VdbAutoCommitSession q, boolean bDoSetState)
      throws VboInitFailureException
   {
      _sess = q;
      initFromByteArray(p, bDoSetState);
   }

   public VdbAutoCommitSession getSession()
   {
      return _sess;
   }

   /**
    * When the object is modified, the text is rebuilt through doSQL(SHOW_SQL); otherwise it is
    * cleared to "". Database errors are swallowed, so the text from the last successful build is
    * returned.
    */
   public String getSQLText()
     throws VboInsufficientInitException
   {
      try {
         if (isModified()) {
            doSQL(SHOW_SQL);       // updates _sqlText
         }
         else
            setSQLText("");
      }
      catch(VdbLostConnectionException e){
         // ignored, the current _sqlText is returned
      }
      catch(VdbSQLException f) {
         // ignored, the current _sqlText is returned
      }

      return _sqlText;
   }

   protected void setSQLText(String p)
   {
      _sqlText = p;
   }

   public String getDefinitionText()
   throws VboInsufficientInitException
	   {
	      try {
		   	 // Unlike getSQLText, the definition text is rebuilt on every call, whether or not the
		   	 // object is modified.
		   	 doSQL(DEFINITION);       // updates _defText
	      }
	      catch(VdbLostConnectionException e){
	         // ignored, the current _defText is returned
	      }
	      catch(VdbSQLException f) {
	         // ignored, the current _defText is returned
	      }
	
	      return _defText;
	   }

   protected void setDefinitionText(String p)
   {
      _defText = p;
   }

   public String getDBVersion()
   throws VdbSQLException, VdbLostConnectionException
   {
	   // Returns null when no session is set.
	   if (_sess != null) 
	   {
		   return _sess.getDatabaseProductVersion();
	   }
	   else
	   {
		   return null ;
	   }
   }
	   
   public int compareDBVersionTo(String toVersionText)
   throws VdbSQLException, VdbLostConnectionException
   {
   	// Returns 1 when no session is set, without comparing anything.
   	if (_sess != null) 
   	{
   		return _sess.compareDatabaseProductVersionTo(toVersionText);
   	}
   	else
   	{
   		return 1 ;
   	}
   }

   public final static int compareVersion(String v,String tv)
   {
		// Static helper that compares two version strings given directly, with no session needed.
		return VdbSession.compareVersion(v,tv);
   }

    /** Queries a database parameter; synchronized.
    */
    public final synchronized String getDatabaseParameter(String p)
        throws VdbSQLException, VdbLostConnectionException
    {
        if (_sess != null)
        {
            return _sess.getDatabaseParameter(p);
        }
        else
        {
            return null;
        }
    }

   public boolean getDBProductOption(String option)
   throws VdbSQLException, VdbLostConnectionException
   {
      // With no session the option is reported as available (true).
      if (_sess != null)
      {
        return _sess.getDatabaseProductOption(option);
      }
      else
      {
        return true ;
      }
   }

   public boolean sameBaseObject(VboObject p)
   {
      // After the superclass check passes, two objects match when the service names in their
      // sessions' credentials are equal; p is cast to VboDBObject, and both sessions must be set.
      if (!super.sameBaseObject(p))
        return false;

      // Derived objects (which are persistent objects stored
      // in repository), must override this method with
      // more specific type's verification if necessary.
      return getDBName().equals(((VboDBObject)p).getDBName());
   }

   /**
    * Same rebuild rule as getSQLText, but each failure is written to the trace instead of being
    * dropped silently.
    */
   protected void updateState()
   {
     try {
         if (isModified()) {
            doSQL(SHOW_SQL);       // updates _sqlText
         }
         else
            setSQLText("");
      }

      // doSQL can only throw these exceptions, nothing happens when they are thrown
      // except a statement is added to the trace file
      catch(VboInsufficientInitException e) {
         VxxtTRACE.out("VboDBObjectImpl.java: updateState(): VboInsufficientInitException: " + e.necessaryInit);
      }
      catch(VdbLostConnectionException e) {
         VxxtTRACE.out("VboDBObjectImpl.java: updateState(): VdbLostConnectionException: " + e.reason);
      }
      catch(VdbSQLException e) {
         VxxtTRACE.out("VboDBObjectImpl.java: updateState(): VdbSQLException: " + e.reason);
      }
   }

   protected abstract void validate()
        throws VboValidateException;

   protected void cmSpecificValidation()
        throws VboValidateException
   {
   }

   /**
    * Type-specific validation runs first, then the extra hook; an exception from validate stops
    * the hook from running.
    */
   public void doValidate()
        throws VboValidateException
   {
        validate();
        cmSpecificValidation();
   }

   protected abstract void doSQL(short opToDo)
      throws VdbLostConnectionException, VdbSQLException, VboInsufficientInitException;

   /**
    * Work is done only when the object is modified or still being created. In batch mode
    * validation is skipped. Creating is cleared and the state saved only after doSQL succeeds, so
    * a failure leaves the object unsaved. Database errors are rethrown as
    * VboDataSourceUpdateException; only the SQL error carries the failing statement.
    */
   public void updateDataSource(boolean lockAndVerifyVersion)
      throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
   {
      try {
          if (isModified() || isCreating()) {
             if (!isBatchUpdateMode())
                 validate();
             doSQL(EXECUTE);
             setCreating(false);
             saveState();
          }
          else {
             // nothing to save; probably editing was completed
             // and OK pressed without any changes to the data
          }
      }
      catch(VdbLostConnectionException e) {
        throw new VboDataSourceUpdateException(e.oracleError,
                                    e.reason,
                                    new String[] {  });
      }

      catch(VdbSQLException f) {
        throw new VboDataSourceUpdateException(f.oracleError,
                                    f.reason,
                                    new String[] { f.sqlStmt });
      }
   }

   /**
    * The session-delegating methods below need a session to be set; unlike the getters above, they
    * do not check for null.
    */
   public VdbStatement createStatement(VdbSQLItem p, VdbParamList q)
     throws VdbSQLException, VdbLostConnectionException
   {
     // doSubs fills the item's placeholders from the parameter list before the statement is
     // created.
     return _sess.createStatement(p.doSubs(q));
   }

   public VdbStatement createStatement(VdbSQLItem p)
     throws VdbSQLException, VdbLostConnectionException
   {
     return _sess.createStatement(p.getStatement());
   }

   public VdbResultSet executeQuery(VdbStatement p)
     throws VdbSQLException, VdbLostConnectionException
   {
     return _sess.executeQuery(p);
   }

   public void executeDDL(VdbSQLItem p, VdbParamList q)
      throws VdbSQLException, VdbLostConnectionException
   {
      _sess.executeDDL(p.doSubs(q));
   }
   
   public void executeDDL(VdbSQLItem p, VdbParamList q, boolean useCached)
   	throws VdbSQLException, VdbLostConnectionException
   {
   	    _sess.executeDDL(p.doSubs(q),useCached);
   }

   public void executeDDL(VdbSQLItem p, VdbParamList q, VdbParamList r)
   throws VdbSQLException, VdbLostConnectionException
   {
   	// The same SQL item is filled twice, once with each parameter list, and both results go to the
   	// session.
   	_sess.executeDDL(p.doSubs(q), p.doSubs(r));
   }

   public void executeDDL(String sqlQuery)
   	throws VdbSQLException, VdbLostConnectionException
	{
	    _sess.executeDDL(sqlQuery);
	}

   public int executeDML(VdbSQLItem p, VdbParamList q)
      throws VdbSQLException, VdbLostConnectionException
   {
      return _sess.executeDML(p.doSubs(q));
   }

   public int executeDML(VdbStatement p)
      throws VdbSQLException, VdbLostConnectionException
   {
      return _sess.executeDML(p);
   }

   public int executeDML(String p)
      throws VdbSQLException, VdbLostConnectionException
   {
      return _sess.executeDML(p);
   }

   /**
    * Builds the SQL text only, without running it.
    */
   public String doShowSQLText(VdbSQLItem p, VdbParamList paramList)
   {
      return p.doSubs(paramList);
   }

   public void mapSchemaNames(VbzuSchemaMap map)
   {
   }

   public String getDBName()
   {
      // The database name is the service from the session credentials.
      return _sess.getCredentials().service;
   }

   public String getDBUsername()
   {
      return _sess.getCredentials().username;
   }

   public String[][] executeQuery(String p)
        throws VdbSQLException, VdbLostConnectionException
   {
        return _sess.executeQuery(p);
   }
   
   public String[][] executeQueryWithBinds(String query, String[] binds)
   		throws VdbSQLException, VdbLostConnectionException
   {
	   return _sess.executeQueryWithBinds(query,binds);
   }

   public boolean getIgnoreStorageAttrs()
   {
      return ignoreStorageAttrs;
   }

   public boolean getIgnoreTablespaceInCompareAndCreateSQL()
   {
      return ignoreTablespaceInCompareAndCreateSQL;
   }

   public boolean getDoLogicalSQLCompare()
   {
      return doLogicalSQLCompare;
   }

	public boolean getDoCompareStatistics()
	{
		return doCompareStatistics;
	}

	public void setIgnoreStorageAttrs(boolean option)
	{
		ignoreStorageAttrs = option;
	}

	public void setIgnoreTablespaceInCompareAndCreateSQL(boolean option)
	{
		ignoreTablespaceInCompareAndCreateSQL = option;
	}
	
	public void setDoLogicalSQLCompare(boolean option)
	{
		doLogicalSQLCompare = option;
	}

	public void setDoCompareStatistics(boolean option)
	{
		doCompareStatistics = option;
	}
	
	/**
	 * Asks the session whether an Oracle feature is supported.
	 * @param opt Oracle feature for which support is being queried for
	 * @return true if there is no session or the feature is supported, false otherwise
	 * @throws VdbSQLException
	 * @throws VdbLostConnectionException
	 */
	public boolean isOptionSupported(short opt) throws VdbSQLException,VdbLostConnectionException
	{
		if (_sess == null)
		{
			// isOptionSupported, userHasSYSDBAPrivilege and hasAdditionalDbappsPrivs each return a
			// fixed value without a session: true, 0 and false.
			return true;
		}
		else
		{
			return _sess.isOptionSupported(opt);
		}
	}
	
	public int userHasSYSDBAPrivilege() 
	{
		if(_sess != null)
		{
			return _sess.userHasSYSDBAPrivilege();
		}
		else return 0;
	}
	
	public boolean hasAdditionalDbappsPrivs()
	{
		if(_sess != null)
		{
			return _sess.hasAdditionalDbappsPrivs();
		}
		return false; 
	}

	//Commonly accessible code for Reports Start
	public String generateReport(int objectListType, int formatFlag,
		      String newLine, IntHolder last)
	throws VboInitFailureException
{
	// Stores the line separator and format, then creates the generator on the first call only.
	// Later calls change only its format option, so the generator keeps the separator from the
	// first call. It always returns ""; its job is to prepare state for subclasses.
	m_newLine = newLine;
	m_formatFlag = formatFlag;
	if( m_reportGenerator == null ) {
		m_reportGenerator = new ReportGenerator(m_newLine, m_formatFlag);
	}
	else 
	{
		m_reportGenerator.setFormatOption(m_formatFlag);
	}
	return "";
}

public String startTable() {
	// The delegating report helpers need generateReport to have run first, because the generator
	// is null until then.
	return m_reportGenerator.startTable();
}

public String endTable() {
	return m_reportGenerator.endTable();
}

public String startTableRow() {
	return m_reportGenerator.startTableRow();
}

public String endTableRow() {
	return m_reportGenerator.endTableRow();
}

public String generateHeader2(String headText) {
	return m_reportGenerator.generateHeader2(headText);
}

public String generateHeader3(String headText) {
	return m_reportGenerator.generateHeader3(headText);
}

public String writeTableHeader(String hTxt) {
	return m_reportGenerator.writeTableHeader(hTxt);
}

public String writeTableReverseHeader(String hTxt) {
	return m_reportGenerator.writeTableReverseHeader(hTxt);
}

public String writeTableContent(String contentText) {
	return m_reportGenerator.writeTableContent(contentText);
}

public String writeTableContentForInt(int contentInt) {
	return m_reportGenerator.writeTableContentForInt(contentInt);
}
public String writeNonNegativeTableData(int contentInt) {
	return m_reportGenerator.writeNonNegativeTableData(contentInt);
}


//header2 for link from TOC
// Create a link from table of contents
// plus generate Hypertext Label being pointed out for table of contents
protected String generateHeader2ForLink(String label) {
	// The header is linked with the current index, which then advances. For example, with format 0
	// and an index of 1, this header gets 1 and the next link gets 2; with other formats every
	// link shares the same index.
	String headTxt = m_reportGenerator.generateHeader2ForLink(label, m_currHeaderIndex);
	
	// Increase Index to attach Link to Table of Contents
	if( m_formatFlag == 0 ) {
		m_currHeaderIndex++;
	}
	return headTxt;
}

protected String generateHeader3ForLink(String label) {
	String headTxt = m_reportGenerator.generateHeader3ForLink(label, m_currHeaderIndex);

	// Increase Index to attach Link to Table of Contents
	if( m_formatFlag == 0 ) {
		m_currHeaderIndex++;
	}
	return headTxt;
}

// All the links for Table of Contents are being added using this method
protected String generateLinkForSubObject(String labelTxt) {
	// Uses and advances the same counter as the linked headers and addTOCEntry, so the order of
	// these calls sets which index each entry gets.
	String subObjLinkTxt = m_reportGenerator.generateLinkForTableData(labelTxt, m_currHeaderIndex);
	
	// Increase Index to attach Link to Table of Contents
	if( m_formatFlag == 0 ) {
		m_currHeaderIndex++;
	}
	
	return subObjLinkTxt;
}

protected String generateParagraph(String pTxt) {
	return m_reportGenerator.generateParagraph(pTxt);
}

protected String generateObjectDefinition() {
	// The header text is message 5709 from the Vtos bundle, so setReportMsgBundle must have run
	// first. If the definition cannot be built because of missing init, only the header is
	// returned.
	String buf = "";
	//generate link in Table of Contents for Object Definition
	buf = buf + generateHeader2ForLink(m_vtosMsgBundle.getMessage("5709", false));
	// Generate SQL Text as generateObjectDefinition is not present on all Object Classes	
	try {
		// The definition comes from doSQL(DEFINITION) through getDefinitionText and is split by
		// VxxString.SQLStringTokenizer before it is wrapped as a paragraph.
		buf = buf + generateParagraph(VxxString.SQLStringTokenizer(getDefinitionText()));
	}
	catch (VboInsufficientInitException tieEx) {
	}
	return buf;
}

// Create link in TOC for Object Definition
protected String addTOCEntryForObjectDefinition() {
	String strTOC = addTOCEntry(m_vtosMsgBundle.getMessage("5709", false));
	return strTOC;
}

protected String addTOCEntry (String strTOC) {
	// The false argument and the current index are passed to the generator; the index then
	// advances when the format is 0, as for the linked headers.
	String tocTxt = m_reportGenerator.generateTableOfContents(strTOC, false, 
	                                                           m_currHeaderIndex);
	if( m_formatFlag == 0 )
		m_currHeaderIndex++;
	return tocTxt;
}

private static final MessageBundle getVtaMsg()
{
		// Loaded on first use and then shared by every instance through the static field.
		if (m_vtaMsgBundle == null)
		{
				m_vtaMsgBundle = MessageBundle.getMessageBundle("Vta");
		}
		return m_vtaMsgBundle;
}
protected void setReportMsgBundle()
{
		// The Vtos bundle is static, so it is created once and reused by every instance's report
		// output.
		if( m_vtosMsgBundle == null )
		{
			m_vtosMsgBundle = new MessageBundle("Vtos") ;
		}
}

protected ReportGenerator getReportGenerator() {
	return m_reportGenerator;
}
//-- end Reports common


   /**
    * Doubles every apostrophe in the given string, so that it can be
    * placed inside a quoted SQL string literal without a parser error.
    * 
    *  Example:
    * I'll become I''ll
    *
    * @param aStr a String which may contain apostrophes '
    * @return An equivalent string in which every apostrophe is doubled
	 */
	public static String escapeQuotes(String aStr) {
		// A string with no apostrophe is returned as is; a null argument raises
		// NullPointerException here.
		if (aStr.indexOf('\'') == -1) {
			return aStr;
		}
		StringBuffer buf = new StringBuffer();
		int len = aStr.length();
		char ch;
		int i;
		for (i = 0; i < len; i++) {
			ch = aStr.charAt(i);
			buf.append(ch);
			if (ch == '\'') {
				buf.append(ch);
			}
		}
		return buf.toString();

	}
   
   /**
    * set CORBA session object for this object
    * @param tieDBServer VboDBServer
    * @param tieSession  VdbCORBASession
    */
   public void setSession(VboServer tieDBServer, VdbCORBASession tieSession)
   {
      try
      {
         // When tieDBServer is null nothing changes, and a given session is ignored too.
         if (tieDBServer != null)
         {
            // A fat server is used directly; any other server must be a tie wrapper, whose
            // delegate is the real server.
            if (tieDBServer instanceof VboDBServerFat)
            {
   	          setDBServer ((VboDBServerTemp)tieDBServer);
            }
	        else
	        {
		       VboDBServerTemp dbServer = null;
		       _tie_VboDBServer tieServer = ((_tie_VboDBServer)tieDBServer);
               dbServer = (VboDBServerTemp)tieServer._delegate();
               setDBServer (dbServer);
            }
            if (tieSession != null)
                _sess = m_vboDBServer.findSession (tieSession.getSessionId());
         }
      }
      catch (VboInitFailureException ifException){
         // On failure the session is cleared, so later session-based calls see no session.
         _sess = null;
         VxxtTRACE.out("VboDBObjectImpl.java: setSession(): VboInitFailureException: " + ifException);
      }
   }
   
   /**
    * get CORBA session object
    * @return VdbCORBASession CORBA session object wrapper
    * @exception SessionNotFoundException thrown if session cannot be found
    */
   public VdbCORBASession getCORBASession() throws SessionNotFoundException
   {
    // Returns the CORBA wrapper of the current session; with no session it throws instead of
    // returning null.
    if (_sess != null)
       return _sess.getTieObject();
       
    // no session found
    SessionNotFoundException e = new SessionNotFoundException();
    throw e;
   }
   

   public void setObjectList(String[] objList)
   {
   	   m_objectList = objList;
   	   // A non-null list also calls setInit(-1), even when it holds one name.
   	   if( m_objectList != null ) {
   	   	 setInit(-1);
   	   } 
   }
   
   protected String[] getBatchUpdateObjectList() {
   	 return m_objectList;
   }

   public boolean isBatchUpdateMode(){
   	   // Batch mode needs more than one name; a list with one entry is not batch mode.
   	   return( m_objectList != null && m_objectList.length > 1 );
   }
   	    
   public boolean isModified() {
   	 // In batch mode the object always counts as modified, so updateDataSource and getSQLText
   	 // always run doSQL.
   	 if( isBatchUpdateMode() ) {
   	 	return true;
   	 }
   	 else {
   	 	return super.isModified();
   	 }
   }   
}
