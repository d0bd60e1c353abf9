package oracle.sysman.eml.chronos.admin;

/**
 * Represents the meta data helper interfaces that will be implemented by
 * concrete classes.
 * 
 */
public interface MetaDataHelper {

	/**
	 * retrieve the argument (as a <code>MetaDataBaseObject</code>) from
	 * database
	 * 
	 * @param mdObject
	 *            the meta data to be retrieved.
	 * @return <code>MetaDataBaseObject</code> retrieved from database.
	 * @throws MetaDataException
	 *             if data is not available or actual retrieval fails
	 */
	public Object retrieve(Object mdObject) throws MetaDataException;

	/**
	 * Stores metadata to database.
	 * 
	 * @param mdObject
	 *            the meta data object to be stored on database.
	 * @throws MetaDataException
	 *             if the meta data cannot be stored on database.
	 */
	public void add(Object mdObject) throws MetaDataException;

	/**
	 * modifies meta data in the database.
	 * 
	 * @param mdObject
	 *            the meta data object to be updated
	 * @throws MetaDataException
	 *             if the meta data cannot be updated in the database.
	 */
	public void modify(Object mdObject) throws MetaDataException;

	/**
	 * Deletes the specified meta data from database.
	 * 
	 * @param mdObject
	 *            The <Code>MetaDataBaseObject</Code> to be deleted.
	 * @throws MetaDataException
	 *             if the item cannot be deleted.
	 */
	public void delete(Object mdObject) throws MetaDataException;

	/**
	 * Retrieves all the available objects as specified by context.
	 * 
	 * @param targetContext
	 *            The Target contex for which metadata has to be retrieved.
	 * @return <code>MetaDataBaseObject []</code> Array that has all the meta
	 *         data as per the context.
	 * @throws <code>MetaDataException</code> if the meta data cannot be
	 *         retrieved.
	 */
	public MetaDataBaseObject[] retrieveAll(TargetContext targetContext)
			throws MetaDataException;

}
