package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboDBObjectOperations;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;

/**
 * A set of operations that allow retrieval and setting of attributes
 * that pertain to a redo log group client object.
*@see							oracle.sysman.vbo.VboDBObjectOperations
 *@see							oracle.sysman.vbo.vbog.VbogRedoLogGroup
 **/

public interface VbogRedoLogGroupOperations
extends VboDBObjectOperations
{

	/** must be called to initialize the name before added to datasource **/
	public abstract void initNameFromDB() 
	throws VboInitFailureException;

	/**
	 * used to find out whether the back end supports parallel server
	 **/
	public abstract boolean isParallelSvrSupported();

	/**
	 * used to create a default log file name.
	 **/	
	public String getDefaultLogfileName() 
	throws VboInitFailureException;
	/**
	 * Path counterpart of getDefaultLogfileName. It can fail the same way.
	 */
	public String getDefaultLogfilePath() 
	throws VboInitFailureException;


	/**initialisation of 'thread number' that is used for creating a new thread Group **/
	public int getThreadNum()
	throws VboInsufficientInitException;
	/**
	 * Thread number used when the group is created for a specific thread.
	 */
	public abstract void setThreadNum(int threadNum)
	throws VboInsufficientInitException;

	public boolean isReuse()
	throws VboInsufficientInitException;

	public void setReuse(boolean value)
	throws VboInsufficientInitException;

	public int getFileSize()
	throws VboInsufficientInitException;
	
	public void setFileSize(int size)
	throws VboInsufficientInitException;
	
	/**
	 * The unit is held separately from the int size and has its own setter.
	 */
	public short getFileSizeUnit()
	throws VboInsufficientInitException;
	
	public void setFileSizeUnit(short unit)
	throws VboInsufficientInitException;
	
	/**
	 * setMemberName and setMemberPath identify a member by ordinal. removeMember takes memberPos,
	 * a position in the list.
	 */
	public short getNextMemberOrdinal()
	throws VboInsufficientInitException;

	/**
	 * Returns the members as an array rather than the internal list.
	 */
	public VbogRedoLogMember[] getMembers()
	throws VboInsufficientInitException;
	public void setMemberName(short ordinal, String name)
	throws VboInsufficientInitException;
	public void setMemberPath(short ordinal, String path)
	throws VboInsufficientInitException;


	/**
	 * The caller builds the member, with its ordinal, before adding it.
	 */
	public void addMember(VbogRedoLogMember newMember)
	throws VboInsufficientInitException;
	public void removeMember(short memberPos)
	throws VboInsufficientInitException;
	
	/**
	 * @return Returns the OMFMode.
	 */
	public abstract boolean isOMFMode();
	
	/**
	 * @param mode The OMFMode to set.
	 */
	public abstract void setOMFMode(boolean mode);

	/**
	 * @return Returns the OSMMode.
	 */
	public abstract boolean isOSMMode();
	
	/**
	 * @param mode The OSMMode to set.
	 */
	public abstract void setOSMMode(boolean mode);
	/**
	 * @param diskGroup The diskGroup to set.
	 */
	public abstract void setMemberDiskgroup(short index, String diskGroup)  throws VboInsufficientInitException;

	/**
	 * @param template The template to set.
	 */
	public abstract void setMemberTemplate(short index, String template)  throws VboInsufficientInitException;

	/**
	 * @param alias The alias to set.
	 */
	public abstract void setMemberAlias(short index, String alias)  throws VboInsufficientInitException;


	
}
