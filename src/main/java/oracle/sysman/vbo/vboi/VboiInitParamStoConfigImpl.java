/*
 * Manages one stored configuration of init parameters kept in the repository. It loads the
 * configuration's serialized parameter bytes and description, and lets callers add, edit and
 * remove entries in the current stored list. validate checks the entries, and saveToRepository
 * writes the list back by update or insert. The snapshots original_ and current_ each hold a
 * stored list and an all-parameter list; edits go to current_, and saveSelectiveState copies
 * current_ back into original_. While in memory, stored names carry a "-N" suffix, added at load
 * or on insert and stripped again before saving.
 */
package oracle.sysman.vbo.vboi;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboDiffNotAppliedException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.VxxSortedList;
import oracle.sysman.vxx.vxxn.VxxnStringUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VboiInitParamStoConfigImpl extends VboiInitParametersImpl implements
		VboiInitParamStoConfigOperations
{
	/**
	 * Supplies SQL text by key; the keys used here are RemoveConfiguration, GetConfigInformation,
	 * GetConfigInformationTemp, UpdateConfiguration and AddConfiguration.
	 */
	private VboiInitParamStoConfigSQLList sqlList_ = null;

	//---------------------------------------
	// Init
	//---------------------------------------
	private VboiInitParamStoConfigAttributes original_ = null;
	/**
	 * Working snapshot that all edits change; original_ holds the last saved state, and validate
	 * diffs the two stored lists.
	 */
	private VboiInitParamStoConfigAttributes current_ = null;

	//---------------------------------------
	// Others
	//---------------------------------------
	private String m_description;
        /**
         * Blank entry that updateParameterExt returns when it changed an existing entry instead of
         * adding one.
         */
        private VboiParameter dummyParam  = null;
        /**
         * Next suffix for names loaded from the repository, starting at 500; it is never reset, so
         * a second load continues numbering where the first stopped.
         */
        int listIndex = 500;
        /**
         * Next suffix for names added through updateParameterExt, starting at 1000, above the load
         * range until 500 names have been loaded.
         */
        int newIndex = 1000;
	/**
	 * File name ending that exportStoredConfigToFile leaves unexpanded.
	 */
	private static final String DEFAULT_EXT_ = new String(".tmp");
	//---------------------------------------
	//   Public methods
	//---------------------------------------

	public VboiInitParamStoConfigImpl()
	{
		super();
		sqlList_ = new VboiInitParamStoConfigSQLList();
		original_ = new VboiInitParamStoConfigAttributes();
		current_ = new VboiInitParamStoConfigAttributes();
                // Every text field is an empty string, so a caller reading the returned dummy sees
                // no null.
                dummyParam = new VboiParameter();
                dummyParam.name = "";
                dummyParam.type = "";
                dummyParam.value = "";
                dummyParam.description = "";
                dummyParam.category = "";
	}

	public VboObject getTieObject()
	{
		// Wraps this implementation in its tie object; getImplObject reverses this by casting a
		// tie back and taking its delegate.
		return new _tie_VboiInitParamStoConfig( this );
	}

	protected VboObjectImpl getImplObject( VboObject tie )
	{
		return (VboObjectImpl) ( (_tie_VboiInitParamStoConfig) tie )
				._delegate();
	}

	protected VboAttributesObject getCurrent()
	{
		return current_;
	}

	protected VboAttributesObject getOriginal()
	{
		return original_;
	}

	protected void setCurrent( VboAttributesObject data )
	{
		// The cast throws ClassCastException if data is any other attributes type.
		current_ = (VboiInitParamStoConfigAttributes) data;
	}

	protected void setOriginal( VboAttributesObject data )
	{
		original_ = (VboiInitParamStoConfigAttributes) data;
	}

	protected void initFromDataSource( int initLevel )
			throws VboInitFailureException
	{
		// Only the GENERAL_INIT bit is acted on; other bits in initLevel are ignored here.
		if ( ( initLevel & VboiInitParamStoConfig.GENERAL_INIT ) > 0 )
			initGeneral();
	}

	private final void initGeneral() throws VboInitFailureException
	{
		try
		{
			// The full parameter list is loaded only once; validate and addOneConfigParam match
			// names and types against it.
			if ( !parametersInitialized )
				initAllParameters(false);
			initStoredConfiguration();
			setParamProperties();
		}
		catch (VboInitFailureException ex)
		{
			// If either load in the try fails, the stored configuration is loaded again and flags
			// reset; that first failure is only traced, but an exception from this second load
			// propagates.
			initStoredConfiguration();
			setParamProperties();
                        VxxtTRACE.out( "VboInitFailureException" );
                        VxxtTRACE.stackTrace();
		}
		// Marked initialized even after a traced failure above.
		setInit( VboiInitParamStoConfig.GENERAL_INIT );
	}

	protected void validate() throws VboValidateException
	{
		// The name check applies only to a configuration being created; the parameter checks below
		// run in every case.
		if ( isInitialized( VboiInitParamStoConfig.GENERAL_INIT ) && isCreating() )
		{
		    if (!VxxnStringUtil.isValidOracleID(getName()) )
		    {
			String errMsg = vboMsgBundle.getMessage("1506", true);
			throw new VboValidateException(
				0, errMsg,
				new String[] {  });
		     }
		}

		     VboiInitParametersList orphans = new VboiInitParametersList();
		     VboiInitParametersList lonely = new VboiInitParametersList();
		     VboiInitParametersList changedOriginal = new VboiInitParametersList();
		     VboiInitParametersList changedCurrent = new VboiInitParametersList();
		     // Compares the two stored lists on value; only the entries the diff places in lonely
		     // are checked below.
		     VxxSortedList.diff( original_.storedParameterList, current_.storedParameterList,
                                    orphans, lonely, changedOriginal, changedCurrent, VboiInitParametersList.VALUE_MASK );
		     VboiParameter param = null;

		     try
		     {
			for (int i=0; i<lonely.size(); ++i)
			{
			    param = (VboiParameter) lonely.elementAt(i);
			    String type = "";
			    String name = param.name;
			    // With the full list loaded, an unknown name is rejected with message 3503 and a
			    // known one takes its type; with it empty, the entry keeps the type it has, the
			    // empty string after a load, and skips the type check.
			    if (current_.allParameterList.size() != 0)
			    {
				String type1 =
					current_.allParameterList.findParameterType(name);
				if (type1 == null)
				{
					String message = vboMsgBundle.getMessage("3503", false);
					throw new VboValidateException(0,
						param.name + message,
						new String[] {  });
				}
				else
					param.type = type1;
			     }
			     if (!param.type.equals("") )
			     {
				// An Integer value must parse, e.g. "300" passes while "3x" throws
				// NumberFormatException, caught below; a Boolean must be true or false in any
				// letter case.
				if (param.type.equals("Integer"))
					Integer.parseInt(param.value);
				else if (param.type.equals("Boolean"))
				{
                                    if (!param.value.equalsIgnoreCase("true") &&
                                        !param.value.equalsIgnoreCase("false"))
                                    {
					String message = vboMsgBundle.getMessage("3521", false);
					throw  new VboValidateException(0,
						param.name + message,
						new String[] {  });
                                    }
				}
			    }
			}
		     }
		     catch (NumberFormatException e)
		     {
			// param still holds the entry being checked when parsing failed, so the message names
			// it.
			String message = vboMsgBundle.getMessage("3521", false);
			throw  new VboValidateException(0,
				param.name + message,
				new String[] {  });
		     }
	}

	protected void saveSelectiveState( int fromLevel )
	{
		super.saveSelectiveState(fromLevel);
		if ( ( fromLevel & VboiInitParamStoConfig.GENERAL_INIT) > 0 )
                {
                    // Rebuilds the saved stored list from the current one, so the next diff in
                    // validate starts from this state.
                    original_.storedParameterList.removeAllElements();
		    for (int j = 0; j < current_.storedParameterList.size(); ++j)
		    {
			VboiParameter parameter = new VboiParameter();
			VboiParameter param =(VboiParameter) current_.storedParameterList.elementAt(j);
			int index = original_.allParameterList.search(param);
			// A parameter known to the full list reuses that list's element with its value
			// overwritten, so both lists share it; an unknown one gets a fresh entry with blank
			// type, description and category.
			if (index >= 0)
			{
			    VboiParameter elem = (VboiParameter) original_.allParameterList.elementAt(index);
			    elem.value = param.value;
			    original_.storedParameterList.addElement(elem);
			}
			else
			{
			    VboiParameter elem = new VboiParameter();
			    elem.name = param.name;
			    elem.value = param.value;
                            elem.type = "";
                            elem.description = "";
                            elem.category = "";
			    original_.storedParameterList.addElement(elem);
			}
		    }
		    // Kept sorted, as the stored list is after a load.
		    original_.storedParameterList.sort();

                }
	}

	public String getRemoveWarning()
	{
                Object[] aMessageValuesObjArray0 = new Object[1];
		aMessageValuesObjArray0[0] =  getName();
		// Message 3510 with the configuration name filled in.
		String msg = vboMsgBundle.getMessage("3510", false,
                                                     aMessageValuesObjArray0);

		return msg;
	}

	public void removeFromDataSource() throws VboDataSourceUpdateException
	{
		VdbAutoCommitSession session = null;
		try
		{
			VdbParamList params = null;
			VdbStatement removeSQL = null;
			params = new VdbParamList();
			// Database name and configuration name fill the two slots of RemoveConfiguration, each
			// with single quotes doubled by sqlLiteral.
			params.addItem(sqlLiteral(getDBName()));
			params.addItem(sqlLiteral(getName()));
			// The session is closed on success and in each catch before the error is rethrown as
			// VboDataSourceUpdateException.
			session = getDBServer().getRepositorySession( false);
			removeSQL = session.createStatement( sqlList_.getSQLItem(
				"RemoveConfiguration").doSubs(params));
			executeDML(removeSQL);
			removeSQL.close();
			closeRepositorySession(session);
		}
		catch ( VdbLostConnectionException ex )
		{
			VxxtTRACE.out( "VdbLostConnectionException" );
			VxxtTRACE.stackTrace();
			closeRepositorySession(session);
			throw new VboDataSourceUpdateException( ex.oracleError,
					ex.reason, new String[] {});
		}
		catch ( VdbSQLException ex )
		{
			VxxtTRACE.out( "VdbSQLException" );
			VxxtTRACE.stackTrace();
			closeRepositorySession(session);
			throw new VboDataSourceUpdateException( ex.oracleError,
					ex.reason, new String[] { ex.sqlStmt });
		}
		return;
	}

	protected void doSQL( short flags ) throws VdbSQLException,
			VdbLostConnectionException, VboInsufficientInitException
	{
		// Only verifies that GENERAL_INIT was loaded; the repository write is done by
		// saveToRepository.
		checkInit(VboiInitParamStoConfig.GENERAL_INIT);
	}

	public VboiParameter[] getStoredParameters()
			throws VboInsufficientInitException
	{
		// Sized to the current stored list, so an empty list gives a zero-length array; names
		// still carry their -N suffix.
		VboiParameter[] storedParams = new VboiParameter[current_.storedParameterList.size()];

		current_.storedParameterList.copyInto(storedParams);
		return storedParams;
	}

	public void initStoredConfiguration() throws VboInitFailureException
	{
		VdbAutoCommitSession session = null;
		try
		{
			VdbParamList params = null;
			VdbStatement getConfigSQL = null;
			VdbResultSet configRSet = null;
			byte []configInfo = null;

			params = new VdbParamList();
			params.addItem(sqlLiteral(getDBName()));
			params.addItem(sqlLiteral(getName()));
			session = getDBServer().getRepositorySession( false );
			getConfigSQL = session.createStatement( sqlList_.getSQLItem(
				"GetConfigInformation").doSubs(params));
			configRSet = executeQuery(getConfigSQL);
			// Cleared only after the query ran, so a failing query leaves the previous list in
			// place.
			current_.storedParameterList.removeAllElements();
			// If several rows come back, the last row's bytes (column 1) and description (column
			// 3) win; with no row, configInfo stays null and m_description keeps its old value.
			while (configRSet.next())
			{
			    configInfo = configRSet.getBytes(1);
                            m_description = configRSet.getString(3);
			}
			getConfigSQL.close();
			VboiInitParametersList paramList = new VboiInitParametersList();
			// No stored bytes gives an empty list instead of a parse.
			if (configInfo != null)
			    paramList = getParametersListFromByteArray(configInfo);

			for (int j = 0; j < paramList.size(); ++j)
			{
			    VboiParameter param =(VboiParameter) paramList.elementAt(j);
			    // Copies only name and value; type, description and category stay blank until
			    // validate or an edit fills them.
			    VboiParameter elem = new VboiParameter();
			    elem.name = param.name;
			    elem.value = param.value;
                            elem.type = "";
                            elem.description = "";
                            elem.category = "";
			    current_.storedParameterList.addElement(elem);
			}
			// Sorted before suffixes are added, so suffixes follow sorted order: with listIndex at
			// 500 the first entry gets -500, the second -501, and so on.
			current_.storedParameterList.sort();
                        for (int i=0; i<current_.storedParameterList.size(); ++i)
                        {
                            VboiParameter parameter1 = (VboiParameter) current_.storedParameterList.elementAt(i);
			    parameter1.name =  parameter1.name + "-" + listIndex;
                            ++listIndex;
                        }

                        // Set here as well, so a direct call to this public method also marks the
                        // object loaded.
                        setInit(VboiInitParamStoConfig.GENERAL_INIT);
			closeRepositorySession(session);
		}
		catch ( VdbLostConnectionException ex )
		{
			closeRepositorySession(session);
			VxxtTRACE.out( "Fail to initialize parameters. Catched VdbLostConnectionException: "
		           + ex.reason);
			VxxtTRACE.stackTrace();
			// Both database failures become VboInitFailureException carrying message 1508 followed
			// by the database reason.
			throw new VboInitFailureException(
				ex.oracleError,
				vboMsgBundle.getMessage("1508", true) +
				 ex.reason, new String[] { });
		}
		catch ( VdbSQLException ex )
		{
			closeRepositorySession(session);
			VxxtTRACE.out( "Fail to initialize parameters. Catched VdbSQLException: "
		           + ex.reason);
			VxxtTRACE.stackTrace();

			throw new VboInitFailureException(
				ex.oracleError,
				vboMsgBundle.getMessage("1508", true) +
				 ex.reason, new String[] { });
		}
	}

	protected void internalCompare( VboAttributesObject old_attrs,
			VboAttributesObject new_attrs, VbzuDiffCollection diffColl_ )
	{
		// Records no differences: null and non-null inputs alike return without touching
		// diffColl_.
		if ( old_attrs == null || new_attrs == null )
			return;
	}

	public boolean applyDiff( VbzuDiffEntry diff )
			throws VboDiffNotAppliedException, VboInsufficientInitException
	{
		// All diffs are left to the parent class.
		if ( super.applyDiff(diff) )
		{
			return true;
		}
		return false;
	}

	public void addOneConfigParam(String Name, String Value) throws
		VboInitFailureException
	{
            VboiParameter param = new VboiParameter();
	    int index;

            param.name = Name;


            // A name already in the stored list is refused with message 1508 plus 3506.
            index = current_.storedParameterList.search(param);
            if (index >= 0)
            {
                    Object[] aMessageValuesObjArray0 = new Object[1];
                    aMessageValuesObjArray0[0] = param.name;
                    String message = vboMsgBundle.getMessage("3506", false,
                         aMessageValuesObjArray0);
                    throw new VboInitFailureException(0,  vboMsgBundle.getMessage("1508", true)
                      + message,  new String[] {});
            }
            else
            {
                // The value is stored trimmed, and null becomes an empty string.
                param.value =  Value;
                if (param.value == null)
                   param.value = "";
                else
		    param.value = param.value.trim();
                // A known parameter reuses the full list's element, so its value changes there
                // too; a new entry is built only when the full list is empty, and when it is
                // loaded but lacks the name, nothing is added and no error is raised.
                index = current_.allParameterList.search(param);
                if (index >= 0)
                {
                   VboiParameter elem = (VboiParameter) current_.allParameterList.elementAt(index);
                   elem.value =  param.value;
                   current_.storedParameterList.addElement(elem);
                }
                else
                {
                   if (current_.allParameterList.size() == 0)
                   {
			VboiParameter elem = new VboiParameter();
			elem.name = param.name;
			elem.value = param.value;
			elem.type = "";
			elem.description = "";
			elem.category = "";
			current_.storedParameterList.addElement(elem);
                   }
                }
            }

	}

	public void removeOneConfigParam(String Name) throws VboInitFailureException
	{
            VboiParameter param = new VboiParameter();
	    int index;

            param.name = Name;
            // A name not found in the stored list is refused with message 1508 plus 3501.
            index = current_.storedParameterList.findParameter(param);
            if (index >= 0)
            {
                current_.storedParameterList.removeElementAt(index);
                int Size =  current_.storedParameterList.size();
            }
            else
            {
                Object[] aMessageValuesObjArray0 = new Object[1];
                aMessageValuesObjArray0[0] = Name;
                String message = vboMsgBundle.getMessage("3501", false,
                    aMessageValuesObjArray0);
                throw new VboInitFailureException(0,  vboMsgBundle.getMessage("1508", true)
                    + message,  new String[] {});
            }
	}

	public String getDescription()
	{
            // Description read at the last load, or empty when none was read.
            if (m_description == null)
		return "";
	    else
		return m_description ;
        }

        public void updateParameter (VboiParameter param)
                throws VboDataSourceUpdateException
        {
            // An empty oldName makes updateParameterExt find the entry by param and update only
            // its value.
            updateParameterExt(param, "");
        }

        public VboiParameter updateParameterExt (VboiParameter param, String oldName)
                throws VboDataSourceUpdateException
        {

            boolean addNew = false;
	    int index;
            // oldName must not be null; param.name is trimmed in place, so the caller's object
            // changes too.
            oldName = oldName.trim();
            param.name = param.name.trim();
            // Without oldName the entry is found by param; with it, by the old name, which lets a
            // rename find the entry it replaces.
            if (oldName.equals(""))
                index = current_.storedParameterList.findParameter(param);
            else
                index = current_.storedParameterList.findParameter(oldName);
            if (index >= 0)
            {
                VboiParameter elem = (VboiParameter) current_.storedParameterList.elementAt(index);
                // A matching name (ignoring case) or no old name updates the value; a different
                // new name renames the entry and leaves its value unchanged.
                if (oldName.equals("") || param.name.equalsIgnoreCase(oldName))
                    elem.value =  param.value;
                else
                    elem.name = param.name;
            }
            else
                addNew = true;

            if (addNew)
            {
                if (param.value == null)
                    param.value = "";
                else
		    param.value = param.value.trim();

                VboiParameter parameter = new VboiParameter();
		parameter.name = param.name;

		// Assign a index to parameter name
		if ( parameter.name.indexOf("-") == -1)
		{
			// Only a name without a dash gets a suffix: open_cursors with newIndex at 1000 becomes
			// open_cursors-1000, and newIndex moves to 1001.
			parameter.name = parameter.name + "-" + newIndex;
			++newIndex;
		}

		parameter.value = param.value;
                parameter.type = "";
                parameter.description = "";
                parameter.category = "";
		// Appended at the end; the list is not re-sorted here.
		current_.storedParameterList.addElement(parameter);
                setModified(true);
                // The new entry is returned; updates of existing entries return dummyParam
                // instead.
                return parameter;
            }
            else
                setModified(true);
            return dummyParam;
        }

	protected void saveToRepository( String new_name,
		                         String new_description )
			throws VboDataSourceUpdateException, VboValidateException
	{
		VdbAutoCommitSession session = null;

		VboiInitParamStoConfigAttributes attrs_ = (VboiInitParamStoConfigAttributes) getCurrent();
		VboiInitParamStoConfigAttributes originalAttrs_ = (VboiInitParamStoConfigAttributes) getOriginal();
		VboiInitParametersList paramList = new VboiInitParametersList();
                int Size = attrs_.allParameterList.size();
                String typeString="";
		// Parse parameter name to remove index
		for (int j = 0; j < attrs_.storedParameterList.size(); ++j)
		{

                    VboiParameter param =(VboiParameter) attrs_.storedParameterList.elementAt(j);
                    typeString = "";
		    String aName="";
                    // Strips the in-memory suffix at the first dash, so processes-501 is saved as
                    // processes.
                    int index = param.name.indexOf("-");
                    if (index != -1)
                    {
                       aName = param.name.substring(0, index);
		    }
		    else
			aName = param.name;
                    VboiParameter parameter1 = new VboiParameter();
                    parameter1.name = aName;
                    parameter1.value = param.value;
                    paramList.addElement(parameter1);
                }

		// Only name and value go into the serialized bytes.
		byte[] arrParms = getByteArrayFromParametersList(paramList);
		VdbParamList params = new VdbParamList();
		params.addItem(sqlLiteral(getDBName()));
		params.addItem(sqlLiteral(new_name));
		VdbStatement addOrUpdateConfigSQL = null;
		VdbStatement configInfoSQL = null;
		VdbResultSet configRSet = null;

		try
		{
			session = getDBServer().getRepositorySession( false );
			// Whether a row already exists for this database and new_name decides between update
			// and insert.
			configInfoSQL = session.createStatement(
				sqlList_.getSQLItem("GetConfigInformationTemp").doSubs(params));
			configRSet = executeQuery(configInfoSQL);
			if (configRSet.next())
			{
			   params.clearParameters();
			   params.addItem(sqlLiteral(new_description));
			   // UpdateConfiguration takes description, byte size, database name and configuration
			   // name, with the bytes themselves bound as a parameter.
			   params.addItem(Integer.toString(sizeInByteArray(paramList)));
			   params.addItem(sqlLiteral(getDBName()));
			   params.addItem(sqlLiteral(new_name));

			   addOrUpdateConfigSQL = session.createStatement(
				   sqlList_.getSQLItem("UpdateConfiguration").doSubs(params));
                           addOrUpdateConfigSQL.bindParameter(arrParms);
			   executeDML(addOrUpdateConfigSQL);
			}
			else
			{
			   params.clearParameters();
			   // AddConfiguration takes database name, configuration name, description, a fixed
			   // fourth item and byte size, with the bytes bound as a parameter.
			   params.addItem(sqlLiteral(getDBName()));
			   params.addItem(sqlLiteral(new_name));
			   params.addItem(sqlLiteral(new_description));
                           params.addItem("junk");
			   params.addItem(Integer.toString(sizeInByteArray(paramList)));
			   addOrUpdateConfigSQL = session.createStatement(
				   sqlList_.getSQLItem("AddConfiguration").doSubs(params));
                           addOrUpdateConfigSQL.bindParameter(arrParms);
			   executeDML(addOrUpdateConfigSQL);
			}
			// Saving under another name calls revert(); saving under this object's own name calls
			// saveState().
			if (!new_name.equals(getName()))
                               revert();
		        else
			       saveState();
			closeRepositorySession(session);
		}
		catch ( VdbLostConnectionException ex )
		{
			VxxtTRACE.out( "VdbLostConnectionException" );
			VxxtTRACE.stackTrace();
			closeRepositorySession(session);
			throw new VboDataSourceUpdateException( ex.oracleError,
					ex.reason, new String[] {});
		}
		catch ( VdbSQLException ex )
		{
			VxxtTRACE.out( "VdbSQLException" );
			VxxtTRACE.stackTrace();
			closeRepositorySession(session);
			throw new VboDataSourceUpdateException( ex.oracleError,
					ex.reason, new String[] { ex.sqlStmt });
		}
		finally
		{
			try
			{
				// Statements are closed whatever happened, and close errors are ignored so they
				// cannot replace the exception thrown above.
				if (configInfoSQL != null) configInfoSQL.close();
				if (addOrUpdateConfigSQL != null)
				    addOrUpdateConfigSQL.close();
			}
			catch (Exception e)
			{
			}
		}
	}

        public void exportStoredConfigToFile (String fileName) throws VboInitFailureException
        {

            // A bare name with no path separator and not ending in .tmp becomes a full path; null,
            // empty, .tmp names and names with a separator pass through unchanged.
            if (fileName != null &&
                !fileName.equals("") &&
                !fileName.endsWith(DEFAULT_EXT_) &&
                (fileName.indexOf(System.getProperty("file.separator")) == -1) )
            {
		fileName = getFullPathForFileName(fileName);
            }
	    saveToFileHelper(fileName,current_.storedParameterList, true, false, "");
        }

	void setParamProperties( )
	{
		// mark stored parameters whose names match a quoted parameter
		final int m = VboiInitParamCategory.quoted_params.length;
		// For each quoted name, every stored entry matching it as a name fragment is marked,
		// searching again after each hit until a negative index comes back; other entries keep
		// their flag.
		for (int i = 0; i < m; i++ )
		{
			VboiParameter param = new VboiParameter();
			param.name = VboiInitParamCategory.quoted_params[i][0];
			int index = current_.storedParameterList.findMatchingNameFragment(param, 0);
			while (index >=0)
			{
				VboiInitParametersList paramList = current_.storedParameterList;
				VboiParameter elem = (VboiParameter) paramList.elementAt(index);
				elem.isQuoted = true;
				index = current_.storedParameterList.findMatchingNameFragment(param, index+1);
			}
		}
	}

	private static String sqlLiteral(String value)
	{
		if (value == null)
			return null;
		// Doubles each single quote so the value fits inside a quoted SQL literal, e.g. it's
		// becomes it''s; null returns null.
		StringBuffer buf = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if (c == '\'')
				buf.append('\'');
			buf.append(c);
		}
		return buf.toString();
	}

        public String getStoredConfigString (String fileCharSet)
                throws VboInitFailureException
        {

             // Passes no file name and the given charset to saveToFileHelper and returns its
             // string.
             return saveToFileHelper(null, current_.storedParameterList, true, true, fileCharSet);
        }

}
