package oracle.sysman.vdb;

import oracle.sysman.emSDK.common.corba.InitORBHelper;

/**
 * The stub for the VdbCachedResultSet interface
 */
public class _VdbCachedResultSetStub
  extends org.omg.CORBA.portable.ObjectImpl
  implements VdbCachedResultSet
{
  /**
   * Returns the total no of columns in the resultSet
   * 
   * @return the total no of columns in the resultSet
   */
  public int getNumColumns()
  {
    // The reply stream starts null so the finally block can release whatever reply was obtained,
    // including none when the request fails before a reply arrives.
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      // The true flag asks for a reply, so _invoke blocks until the server answers.
      org.omg.CORBA.portable.OutputStream _os = _request("getNumColumns",true);
      _is = _invoke(_os);
      // An IDL long is 32 bits and maps to a Java int, so the count arrives with no conversion.
      return (_is.read_long());
    }  catch(org.omg.CORBA.portable.ApplicationException _ex) {
      // The reply stream is taken from the exception so that the finally block releases it too.
      _is = _ex.getInputStream();
      String _id = _ex.getId();
      // This interface declares no user exceptions, so any exception reply is reported as a
      // MARSHAL system exception carrying the repository id.
      throw new org.omg.CORBA.MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException _rx) {
      // RemarshalException means the ORB wants the request sent again, for example after a
      // forward. The retry is a plain recursive call with no limit, so repeated remarshals deepen
      // the stack.
      return getNumColumns();
    } finally {
      // This runs on every path, including the recursive retry, and releases the reply or the
      // exception stream. When _is is still null, null is passed.
      _releaseReply(_is);
    }
  } // end of method getNumColumns()    

  /**
   * Returns the total no of rows available in the resultSet.
   * 
   * @return the total no of rows available
   */
  public int getNumRows()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _os = _request("getNumRows",true);
      _is = _invoke(_os);
      return (_is.read_long());
    }  catch(org.omg.CORBA.portable.ApplicationException _ex) {
      _is = _ex.getInputStream();
      String _id = _ex.getId();
      throw new org.omg.CORBA.MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException _rx) {
      return getNumRows();
    } finally {
      _releaseReply(_is);
    }
  } // end of method getNumRows()    

  /**
   * Returns the column Headers in a string array.
   * 
   * @return the headers in a string array
   */
  public String[] getColumnHeaders()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _os = _request("getColumnHeaders",true);
      _is = _invoke(_os);
      // The sequence helper decodes an IDL string sequence, and the cast narrows the result to
      // String[].
      return (String[])(stringSeqHelper.read(_is));
    }  catch(org.omg.CORBA.portable.ApplicationException _ex) {
      _is = _ex.getInputStream();
      String _id = _ex.getId();
      throw new org.omg.CORBA.MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException _rx) {
      return getColumnHeaders();
    } finally {
      _releaseReply(_is);
    }
  } // end of method getColumnHeaders()    

  /**
   * Get the actual displayed data for the specified item
   * 
   * @param  row       the row requested
   * @param  col       the col requested
   * @return value     the value
   */
  public String getItem(int row, int col)
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _os = _request("getItem",true);
      // Arguments must be written in the order the IDL declares them. The row goes first and the
      // column second, and swapping them would swap them on the server.
      _os.write_long(row);
      _os.write_long(col);
      _is = _invoke(_os);
      // Items travel as wide strings, so the server must marshal them as wstring or decoding
      // fails.
      java.lang.String _result = _is.read_wstring();
      return _result;
    }  catch(org.omg.CORBA.portable.ApplicationException _ex) {
      _is = _ex.getInputStream();
      String _id = _ex.getId();
      throw new org.omg.CORBA.MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException _rx) {
      return getItem(row, col);
    } finally {
      _releaseReply(_is);
    }
  } // end of method getItem()    

  /**
   * Returns items from startRow to startRow + numRows.
   *
   * @param startRow  the first row requested
   * @param numRows   the number of rows requested
   * @return a string array
   */
  public String[][] getRows(int startRow, int numRows)
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _os = _request("getRows",true);
      // The start row is written before the count, matching the IDL parameter order.
      _os.write_long(startRow);
      _os.write_long(numRows);
      _is = _invoke(_os);
      // The helper decodes the nested sequence into rows of column strings.
      return (String[][])(VdbStringResultSetHelper.read(_is));
    }  catch(org.omg.CORBA.portable.ApplicationException _ex) {
      _is = _ex.getInputStream();
      String _id = _ex.getId();
      throw new org.omg.CORBA.MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException _rx) {
      return getRows(startRow, numRows);
    } finally {
      _releaseReply(_is);
    }
  } // end of method getRows()    

  /**
   * sortData causes the CachedResultSet to sort its entire data set.
   * 
   * @param column  the primary sort column
   * @param ascend  true for ascend; false for descend
   */
  public void sortData(int column, boolean ascend)
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _os = _request("sortData",true);
      _os.write_long(column);
      _os.write_boolean(ascend);
      // The operation returns void, so the reply carries no data. It is still awaited, so any
      // failure on the server side reaches the caller.
      _is = _invoke(_os);
    }  catch(org.omg.CORBA.portable.ApplicationException _ex) {
      _is = _ex.getInputStream();
      String _id = _ex.getId();
      throw new org.omg.CORBA.MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException _rx) {
      // The retry sends the same column and direction again. Because the call is a repeat, sorting
      // must give the same result when it runs twice.
      sortData(column, ascend);
    } finally {
      _releaseReply(_is);
    }
  } // end of method sortData()    

  /**
   * sort causes the CachedResultSet data set to be sorted.
   * 
   * @param column  the column to sort on
   * @param ascend  true for ascend; false for descend
   */
  public void sort(int column, boolean ascend)
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _os = _request("sort",true);
      _os.write_long(column);
      _os.write_boolean(ascend);
      _is = _invoke(_os);
    }  catch(org.omg.CORBA.portable.ApplicationException _ex) {
      _is = _ex.getInputStream();
      String _id = _ex.getId();
      throw new org.omg.CORBA.MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException _rx) {
      sort(column, ascend);
    } finally {
      _releaseReply(_is);
    }
  } // end of method sort()    

  /**
   * this is called when the result set is no longer needed.
   */
  public void release()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _os = _request("release",true);
      _is = _invoke(_os);
    }  catch(org.omg.CORBA.portable.ApplicationException _ex) {
      _is = _ex.getInputStream();
      String _id = _ex.getId();
      throw new org.omg.CORBA.MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException _rx) {
      // A remarshal sends the release request again, so the server may see it more than once.
      release();
    } finally {
      _releaseReply(_is);
    }
  } // end of method release()    

  /**
   * Returns the ResultSet column type
   * 
   * @return the type
   */
  public int getColumnType(int col)
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _os = _request("getColumnType",true);
      _os.write_long(col);
      _is = _invoke(_os);
      return (_is.read_long());
    }  catch(org.omg.CORBA.portable.ApplicationException _ex) {
      _is = _ex.getInputStream();
      String _id = _ex.getId();
      throw new org.omg.CORBA.MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException _rx) {
      return getColumnType(col);
    } finally {
      _releaseReply(_is);
    }
  } // end of method getColumnType()    

  /**
   * Returns the ResultSet column types
   * 
   * @return the types
   */
  public int[] getColumnTypes()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _os = _request("getColumnTypes",true);
      _is = _invoke(_os);
      // The IDL long sequence decodes to a Java int array, one entry for each column.
      return (int[])(longSeqHelper.read(_is));
    }  catch(org.omg.CORBA.portable.ApplicationException _ex) {
      _is = _ex.getInputStream();
      String _id = _ex.getId();
      throw new org.omg.CORBA.MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException _rx) {
      return getColumnTypes();
    } finally {
      _releaseReply(_is);
    }
  } // end of method getColumnTypes()    

  /**
   * Returns the ResultSet column type name
   * 
   * @return the type name
   */
  public String getColumnTypeName(int col)
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _os = _request("getColumnTypeName",true);
      _os.write_long(col);
      _is = _invoke(_os);
      java.lang.String _result = _is.read_wstring();
      return _result;
    }  catch(org.omg.CORBA.portable.ApplicationException _ex) {
      _is = _ex.getInputStream();
      String _id = _ex.getId();
      throw new org.omg.CORBA.MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException _rx) {
      return getColumnTypeName(col);
    } finally {
      _releaseReply(_is);
    }
  } // end of method getColumnTypeName()    

  /**
   * Returns whether a column contains null values
   * 
   * @return true if no null values found
   */
  public boolean columnIsNotNull(int col)
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _os = _request("columnIsNotNull",true);
      _os.write_long(col);
      _is = _invoke(_os);
      // The reply is true only when the column holds no null values.
      return (_is.read_boolean());
    }  catch(org.omg.CORBA.portable.ApplicationException _ex) {
      _is = _ex.getInputStream();
      String _id = _ex.getId();
      throw new org.omg.CORBA.MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException _rx) {
      return columnIsNotNull(col);
    } finally {
      _releaseReply(_is);
    }
  } // end of method columnIsNotNull()    

  /**
   * This is used to set the maxFetch factor.
   * 
   * @param maxFetch  the maximum no of records to fetch
   */
  public void setMaxRowFetch(int maxFetch)
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _os = _request("setMaxRowFetch",true);
      // The fetch limit is sent as a 32-bit IDL long.
      _os.write_long(maxFetch);
      _is = _invoke(_os);
    }  catch(org.omg.CORBA.portable.ApplicationException _ex) {
      _is = _ex.getInputStream();
      String _id = _ex.getId();
      throw new org.omg.CORBA.MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException _rx) {
      setMaxRowFetch(maxFetch);
    } finally {
      _releaseReply(_is);
    }
  } // end of method setMaxRowFetch()    

  /**
   * This is used to get the NLS_DATE_FORMAT
   * 
   * @return the NLS_DATE_FORMAT
   */
  public String getNLSDateFormat()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _os = _request("getNLSDateFormat",true);
      _is = _invoke(_os);
      java.lang.String _result = _is.read_wstring();
      return _result;
    }  catch(org.omg.CORBA.portable.ApplicationException _ex) {
      _is = _ex.getInputStream();
      String _id = _ex.getId();
      throw new org.omg.CORBA.MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException _rx) {
      return getNLSDateFormat();
    } finally {
      _releaseReply(_is);
    }
  } // end of method getNLSDateFormat()    

  /**
   * Returns the fetchResult from the initial fetch.
   * 
   * @return the fetchResult
   */
  public VdbCachedResultSetFetchResult getInitialFetchResult()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _os = _request("getInitialFetchResult",true);
      _is = _invoke(_os);
      // The fetch result is a structured IDL type, and it is decoded by its generated helper.
      return (VdbCachedResultSetFetchResultHelper.read(_is));
    }  catch(org.omg.CORBA.portable.ApplicationException _ex) {
      _is = _ex.getInputStream();
      String _id = _ex.getId();
      throw new org.omg.CORBA.MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException _rx) {
      return getInitialFetchResult();
    } finally {
      _releaseReply(_is);
    }
  } // end of method getInitialFetchResult()    

  /**
   * Returns the fetchStatus
   * 
   * @return the fetchStatus
   */
  public VdbCachedResultSetFetchStatus getFetchStatus()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _os = _request("getFetchStatus",true);
      _is = _invoke(_os);
      return (VdbCachedResultSetFetchStatusHelper.read(_is));
    }  catch(org.omg.CORBA.portable.ApplicationException _ex) {
      _is = _ex.getInputStream();
      String _id = _ex.getId();
      throw new org.omg.CORBA.MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException _rx) {
      return getFetchStatus();
    } finally {
      _releaseReply(_is);
    }
  } // end of method getFetchStatus()    

  /**
   * Returns whether the fetch has finished
   * 
   * @return true if finished
   */
  public boolean isFinished()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _os = _request("isFinished",true);
      _is = _invoke(_os);
      return (_is.read_boolean());
    }  catch(org.omg.CORBA.portable.ApplicationException _ex) {
      _is = _ex.getInputStream();
      String _id = _ex.getId();
      throw new org.omg.CORBA.MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException _rx) {
      return isFinished();
    } finally {
      _releaseReply(_is);
    }
  } // end of method isFinished()    

  /**
   * This is the repository id of the interface the stub represents. It must match the id on the
   * server, or narrowing and type checks fail.
   */
  private static String[] __ids = {
	"IDL:oracle/sysman/vdb/VdbCachedResultSet:1.0"};
	public String[] _ids()
	{
	 // A clone is returned so that callers cannot change the shared static array.
	 return (String[])__ids.clone();
	}

 /**
  * Java deserialization of the stub: the stub is rebuilt from a stringified object reference
  * through the process's ORB.
  */
 private void readObject(java.io.ObjectInputStream ois)
 throws java.io.IOException
	{
	String str = ois.readUTF();
	org.omg.CORBA.ORB orb = InitORBHelper.initORB(); 
	org.omg.CORBA.Object obj = orb.string_to_object(str);
	// The reference's delegate is adopted, so this object forwards calls to the same remote
	// target.
	org.omg.CORBA.portable.Delegate del = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
	_set_delegate(del); 
	}
   /**
    * Only the stringified reference is written, so the stub can be rebuilt in another process
    * without the ORB state.
    */
   private void writeObject(java.io.ObjectOutputStream oos)
	throws java.io.IOException
	{
	org.omg.CORBA.ORB orb = InitORBHelper.initORB();
	oos.writeUTF(orb.object_to_string(this));
	}
}
