package oracle.sysman.emSDK.adminObj.server;

/**
 * Operations of the IDL interface ServerObject.
 */

public interface ServerObjectOperations 
{
	/**
	 * mask selects the attribute groups to load; groups already loaded are skipped.
	 */
	public void initialize( int mask )
           throws InitFailureException;
    public void reinitialize( )
           throws InitFailureException;
    public void revert(  );
    /**
     * When validateOnly is true, the object is to be checked only, not written.
     */
    public void commit( boolean validateOnly )
           throws ValidateException, DataSourceUpdateException, InsufficientInitException;
    public void remove( )
           throws DataSourceUpdateException;
    public String getRemoveWarning();
    public boolean isCreating();
    public boolean isModified();
    public void setName( String newName );
    public String getName();
    public boolean sameDataSourceObject( ServerObject otherObject );
    /**
	 * Called when the server object is no longer needed, so that
	 * it can free any resources it holds.
	 */
    public void cleanUp(); 
}
