package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboDBObjectOperations;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;

/**
 * Client-side operations on a datafile. Most accessors declare VboInsufficientInitException, so
 * the object must be initialised before they are used. The archive-log and OMF/OSM mode calls do
 * not declare it.
 */
public interface VbogDatafileOperations extends VboDBObjectOperations
{
	public abstract boolean isArchivelogMode();

	public abstract void saveSelectiveState(int i);


	/*
	 * Datafile Tablespace
	 */
	public abstract String getTablespace() throws VboInsufficientInitException;

	public abstract void setTablespace(String tblspName) throws VboInsufficientInitException;	


	/*
	 * Datafile status
	 */
	public abstract boolean isOnline() throws VboInsufficientInitException;

	public abstract void setOnline(boolean onlineStatus) throws VboInsufficientInitException;

	/**
	 * Status is an int kept apart from the boolean online flag. Setting the online flag does not
	 * take a status value.
	 */
	public abstract int getStatus() throws VboInsufficientInitException;


	/*
	 * Datafile size
	 */
	public abstract int getSize() throws VboInsufficientInitException;

	/**
	 * Size and its unit are set by separate calls. Either setter may reject its value with
	 * VboValidateException.
	 */
	public abstract void setSize(int size) throws VboInsufficientInitException, VboValidateException;

	public abstract short getSizeUnit() throws VboInsufficientInitException;

	public abstract void setSizeUnit(short sizeUnit) throws VboInsufficientInitException, VboValidateException;


	/*
	 * Datafile Attributes
	 */
	public abstract boolean isReuse() throws VboInsufficientInitException;

	public abstract void setReuse(boolean reuseOption) throws VboInsufficientInitException;	

	public abstract boolean isAutoExtend() throws VboInsufficientInitException;

	public abstract void setAutoExtend(boolean autoOption) throws VboInsufficientInitException;

	public abstract int getIncrement() throws VboInsufficientInitException;

	public abstract void setIncrement(int increment) throws VboInsufficientInitException, VboValidateException;

	public abstract short getIncrementUnit() throws VboInsufficientInitException;

	public abstract void setIncrementUnit(short incrementUnit) throws VboInsufficientInitException, VboValidateException;

	public abstract int getMaxSize() throws VboInsufficientInitException;

	public abstract void setMaxSize(int maxSize) throws VboInsufficientInitException, VboValidateException;

	public abstract short getMaxSizeUnit() throws VboInsufficientInitException;

	public abstract void setMaxSizeUnit(short maxSizeUnit) throws VboInsufficientInitException, VboValidateException;



	/**
	 * Failure is reported by throwing VboValidateException; there is no return value.
	 */
	public abstract void validateFromClientSide() throws VboValidateException;

	
	/**
	 * Reads the current status from the data source. Any failure surfaces as
	 * VboInitFailureException.
	 */
	public abstract void initStatusFromDataSource() throws VboInitFailureException;

	/**
	 * return whether we are in OMF mode or not
	 * @return boolean
	 */
	public abstract boolean isOMFMode();

	/**
	 * set whether we are in OMF mode or not
	 * @param flag
	 */
	public abstract void setOMFMode(boolean flag);
	
	/**
	 * return whether we are in OSM mode or not
	 * @return boolean
	 */
	public abstract boolean isOSMMode();

	/**
	 * set whether we are in OSM mode or not
	 * @param flag
	 */
	public abstract void setOSMMode(boolean flag);

	
	/**
	 * @param diskGroup The diskGroup to set.
	 */
	public abstract void setDiskgroup(String diskGroup)  throws VboInsufficientInitException;

	/**
	 * @param template The template to set.
	 */
	public abstract void setTemplate(String template) throws VboInsufficientInitException;

	/**
	 * @return Returns the diskGroup.
	 */
	public abstract String getDiskgroup()  throws VboInsufficientInitException;

	/**
	 * @return Returns the template.
	 */
	public abstract String getTemplate() throws VboInsufficientInitException;

	/**
	 * @param alias The alias to set.
	 */
	public abstract void setAlias(String alias) throws VboInsufficientInitException;

	/**
	 * @return Returns the alias.
	 */
	public abstract String getAlias() throws VboInsufficientInitException;

	
	
}
