package oracle.sysman.vto;

import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboDBObjectHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbStringResultSet;

/**
 *	Base class for wizard pages that work on a database object.
 */
public abstract class VtoDBWizardPage extends VtoWizardPage {
	/** 
	 * Constructor DBWizardPage.
	 * @param _title - Wizard page title.
	 * @param _theObject - the database object of the page.
	 */
	public VtoDBWizardPage(String _title,VboDBObject _theObject) 
	{
		super(_title,_theObject);
	}

	/**
	 * Returns the version of the target database.
	 * @return String - the database version.
	 * @throws VdbSQLException if database errors occur.
	 * @throws VdbLostConnectionException if connection to target database lost.
	 */
	protected String getDBVersion() throws VdbSQLException, VdbLostConnectionException 
	{
		// Narrows the page object to a database object, so every query and version check below
		// goes to the same target database.
		VboDBObject dbObj = VboDBObjectHelper.narrow(getObject());
		return dbObj.getDBVersion(); 
	}
  
	/**
	 * Compares the version of the target database to the given version.
	 * @param _versionFormatString - the version to compare to.
	 * @return int - result of the comparison.
	 * @throws VdbSQLException if database errors occur.
	 * @throws VdbLostConnectionException if connection to target database lost.
	 */
	protected int compareDBVersionTo(String _versionFormatString) throws VdbSQLException, VdbLostConnectionException 
	{
		VboDBObject dbObj = VboDBObjectHelper.narrow(getObject());
		// The sign convention of the result is defined by VboDBObject.compareDBVersionTo.
		return dbObj.compareDBVersionTo(_versionFormatString); 
	}
	/**
	 * This method checks whether a database has a certain product option.
	 * @param _productOption - the product option name.
	 * @return boolean 
	 * @throws VdbSQLException if database errors occur.
	 * @throws VdbLostConnectionException if connection to target database lost.
	 */
	protected boolean getDBProductOption(String _productOption) throws VdbSQLException, VdbLostConnectionException 
	{
		VboDBObject dbObj = VboDBObjectHelper.narrow(getObject());
		return dbObj.getDBProductOption(_productOption); 
	}

	/**
	 * This method checks whether a database supports a certain option.
	 * @param _optionID - the option id.
	 * @return boolean 
	 * @throws VdbSQLException if database errors occur.
	 * @throws VdbLostConnectionException if connection to target database lost.
	 */
	protected boolean isOptionSupported(short _optionID) throws VdbSQLException, VdbLostConnectionException 
	{
		VboDBObject dbObj = VboDBObjectHelper.narrow(getObject());
		return dbObj.isOptionSupported(_optionID); 
	}

	/**
	 * This method prepares and executes a sql statement
	 * on the target database.<br>
	 * @param _sql - an object of VdbSQLItem type.
	 * @return VdbStringResultSet - result set of the query.
	 * @throws VdbSQLException if database errors occur.
	 * @throws VdbLostConnectionException if connection to target database lost.
	 */
	protected VdbStringResultSet doSQLQuery(VdbSQLItem _sql) throws VdbSQLException, VdbLostConnectionException 
	{
		VdbStringResultSet queryResultSet = null;

		VboDBObject dbObj = VboDBObjectHelper.narrow(getObject());
		// Runs the statement text unchanged, with no parameter substitution, and wraps the raw
		// result in a string result set.
		queryResultSet = new VdbStringResultSet(dbObj.executeQuery(_sql.getStatement()));
		return queryResultSet;
	}

	/**
	 * This method substitutes values into a sql statement from
	 * a parameter list before it gets executed on the target database.<br>
	 * @param _sql - an object of VdbSQLItem type.
	 * @param _vdbParamList - an object of VdbParamList type.
	 * @return VdbStringResultSet - result set of the query.
	 * @throws VdbSQLException if database errors occur.
	 * @throws VdbLostConnectionException if connection to target database lost.
	 */
	protected VdbStringResultSet doSQLQuery(VdbSQLItem _sql, VdbParamList _vdbParamList) throws VdbSQLException, VdbLostConnectionException 
	{
		VdbStringResultSet queryResultSet = null;

		VboDBObject dbObj = VboDBObjectHelper.narrow(getObject());
		// Substitutes the parameter values into the statement text before it is executed. They are
		// not bound.
		queryResultSet = new VdbStringResultSet(dbObj.executeQuery(_sql.doSubs(_vdbParamList))); 
		return queryResultSet;
	}
  
	/**
	 * This method substitutes values into a sql statement from
	 * a parameter list, and a bind param list before statement
	 * gets executed on the target database.<br>
	 * @param _sql - an object of VdbSQLItem type.
	 * @param _vdbParamList - an object of VdbParamList type.
	 * @param _vdbBindList - an object of VdbParamList type representing
						  the values to bind
	 * @return VdbStringResultSet - result set of the query.
	 * @throws VdbSQLException if database errors occur.
	 * @throws VdbLostConnectionException if connection to target database lost.
	 */
	public VdbStringResultSet doSQLQuery(VdbSQLItem _sql, VdbParamList _vdbParamList, VdbParamList _vdbBindList) throws VdbSQLException, VdbLostConnectionException 
	{
		VdbStringResultSet queryResultSet = null;

		VboDBObject dbObj = VboDBObjectHelper.narrow(getObject());
		// Two steps happen here. Values in _vdbParamList are substituted into the text, while
		// _vdbBindList is converted to its IDL form and passed as bind values. This is the only
		// public query method, and _vdbBindList must not be null.
		queryResultSet = new VdbStringResultSet(dbObj.executeQueryWithBinds(_sql.doSubs(_vdbParamList), _vdbBindList.getIDLRepresentation())); 
		return queryResultSet;
	}
}
