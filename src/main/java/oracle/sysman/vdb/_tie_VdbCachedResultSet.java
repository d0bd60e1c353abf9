/*
 * Serves a VdbCachedResultSetOperations object through _VdbCachedResultSetImplBase by passing each
 * result-set call, with its arguments, to _impl and returning that object's answer unchanged. No
 * method here declares a checked exception. No row, column or fetch state is held locally, so
 * sorting, paging and release all act on the wrapped object.
 */
package oracle.sysman.vdb;

/**
 * <p>
 * Tie class for interface oracle.sysman.vdb.VdbCachedResultSet
 * </p>
 */
public class _tie_VdbCachedResultSet extends _VdbCachedResultSetImplBase {

	/**
	 *  Default constructor
	 */
	public _tie_VdbCachedResultSet() {
		// Leaves _impl null, so any forwarded call on such an instance dereferences null.
		super();
	}

	/**
	 *  Specific constructor 
	 * @param impl implementation object
	 */
	public _tie_VdbCachedResultSet(VdbCachedResultSetOperations impl) {
		super();	
		_impl = impl;
	}

	public int getNumColumns( ) {
		return _impl.getNumColumns( );
	}
	public int getNumRows( ) {
		return _impl.getNumRows( );
	}
	public String[] getColumnHeaders( ) {
		return _impl.getColumnHeaders( );
	}
	public String getItem( int rowPos, int colPos ) {
		return _impl.getItem( rowPos, colPos );
	}
	/**
	 * Both row arguments here, and the rowPos and colPos indices of getItem, are forwarded without
	 * range checks. Out-of-range values are therefore handled, or rejected, by the implementation.
	 */
	public String[][] getRows( int nbRows1, int nbRows2 ) {
		return _impl.getRows( nbRows1, nbRows2 );
	}
	public void sortData( int sortTicket, boolean sortAfreshRowContent ) {
		_impl.sortData( sortTicket, sortAfreshRowContent );
	}
	public void sort( int sortColumn, boolean sortAfresh ) {
		_impl.sort( sortColumn, sortAfresh );
	}
	public void release( ) {
		_impl.release( );
	}
	public int getColumnType( int columnNumber ) {
		return _impl.getColumnType( columnNumber );
	}
	public int[] getColumnTypes( ) {
		return _impl.getColumnTypes( );
	}
	public String getColumnTypeName( int columnNumber ) {
		return _impl.getColumnTypeName( columnNumber );
	}
	public boolean columnIsNotNull( int columnNumber ) {
		return _impl.columnIsNotNull( columnNumber );
	}
	public void setMaxRowFetch( int maxFetchSize ) {
		_impl.setMaxRowFetch( maxFetchSize );
	}
	public String getNLSDateFormat( ) {
		return _impl.getNLSDateFormat( );
	}
	public VdbCachedResultSetFetchResult getInitialFetchResult( ) {
		return _impl.getInitialFetchResult( );
	}
	public VdbCachedResultSetFetchStatus getFetchStatus( ) {
		return _impl.getFetchStatus( );
	}
	public boolean isFinished( ) {
		return _impl.isFinished( );
	}
	/**
	 * Returns the wrapped object, the same one that every call goes to.
	 */
	public VdbCachedResultSetOperations _delegate() {
		return _impl;
	}
	private VdbCachedResultSetOperations _impl;
}
