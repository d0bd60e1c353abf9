package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboDBObjectOperations;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;

/**
 * VbogRollbackSegmentOperations defines the operations that can be performed
 * on VBO objects of the class VbogRollbackSegment. Methods defined in this
 * interface are applicable to both the client-side and the server-side VBO
 * objects.
 * 
 */
public interface VbogRollbackSegmentOperations extends VboDBObjectOperations
{

	/**
	 * @return boolean Ownership of this rollback segment
	 * @exception VboInsufficientInitException
	 */
	public boolean isPublicOwned()
	throws VboInsufficientInitException;

	/**
	 * @param newValue The value to be assigned to the data member
	 *                <bPublicOwned></bPublicOwned> Ownership of this
	 *                rollback segment
	 * @exception VboInsufficientInitException
	 */
	public void setPublicOwned(boolean newValue)
	throws VboInsufficientInitException;

	/**
	 * @return String Name of tablespace to which this rollback segment
	 *        belongs.
	 * @exception VboInsufficientInitException
	 */
	public String getTablespace()
	throws VboInsufficientInitException;

	/**
	 * @param newValue The value to be assigned to the data member
	 *                <tablespaceName></tablespaceName> Name of tablespace
	 *                to which this rollback segment belongs.
	 * @exception VboInsufficientInitException
	 */
	public void setTablespace(String newValue)
	throws VboInsufficientInitException;

	/**
	 * @return boolean Rollback segment mode:<br> (offline/online)
	 * @exception VboInsufficientInitException
	 */
	public boolean isOffLine()
	throws VboInsufficientInitException;

	/**
	 * @param newValue The value to be assigned to the data member
	 *                <bOffLine></bOffLine>Rollback segment mode:<br>
	 *                (offline/online)
	 * @exception VboInsufficientInitException
	 */
	public void setOffLine(boolean newValue)
	throws VboInsufficientInitException;

	/**
	 * @return int Rollback segment status:<br> (pending offline,
	 *        offline, online)
	 * @exception VboInsufficientInitException
	 */
	public int getStatus()
	throws VboInsufficientInitException;

	/**
	 * This function will retrieve and initialize the rollback segment
	 * status
	 * 
	 * @exception VboInitFailureException
	 */
	public void initStatusFromDataSource()
	throws VboInitFailureException;

	/**
	 * @return int INI_EXTENT (in kilobytes)
	 * @exception VboInsufficientInitException
	 */
	public int getIniExtent()
	throws VboInsufficientInitException;

	/**
	 * @param newValue The value to be assigned to the data member
	 *                <IniExtent></IniExtent> The INITIAL extent (in kilo
	 *                bytes)
	 * @exception VboInsufficientInitException
	 */
	public void setIniExtent(int newValue)
	throws VboInsufficientInitException;

	/**
	 * @return short INI_EXTENT unit
	 * @exception VboInsufficientInitException
	 */
	public short getIniExtentUnit()
	throws VboInsufficientInitException;

	/**
	 * @param newValue The value to be assigned to the data member
	 *                <IniExtentUnit></IniExtentUnit> The unit for a the
	 *                INI_EXTENT value
	 * @exception VboInsufficientInitException
	 */
	public void setIniExtentUnit(short newValue)
	throws VboInsufficientInitException;

	/**
	 * @return int NEXT_EXTENT (in kilobytes)
	 * @exception VboInsufficientInitException
	 */
	public int getNextExtent()
	throws VboInsufficientInitException;

	/**
	 * @param newValue The value to be assigned to the data member
	 *                <NextExtent></NextExtent> The NEXT extent (in kilo
	 *                bytes)
	 * @exception VboInsufficientInitException
	 */
	public void setNextExtent(int newValue)
	throws VboInsufficientInitException;

	/**
	 * @return short NEXT_EXTENT unit
	 * @exception VboInsufficientInitException
	 */
	public short getNextExtentUnit()
	throws VboInsufficientInitException;

	/**
	 * @param newValue The value to be assigned to the data member
	 *                <NextExtentUnit></NextExtentUnit> The unit for a the
	 *                NEXT_EXTENT value
	 * @exception VboInsufficientInitException
	 */
	public void setNextExtentUnit(short newValue)
	throws VboInsufficientInitException;

	/**
	 * @return int OPTIMAL_EXTENT size (in kilo bytes)
	 * @exception VboInsufficientInitException
	 */
	public int getOptimalExtent()
	throws VboInsufficientInitException;

	/**
	 * @param newValue The value to be assigned to the data member
	 *                <OptimalExtent></OptimalExtent> The OPTIMAL_EXTENT
	 *                size (in kilo bytes)
	 * @exception VboInsufficientInitException
	 */
	public void setOptimalExtent(int newValue)
	throws VboInsufficientInitException;

	/**
	 * @return short OPTIMAL_EXTENT unit
	 * @exception VboInsufficientInitException
	 */
	public short getOptimalExtentUnit()
	throws VboInsufficientInitException;

	/**
	 * @param newValue The value to be assigned to the data member
	 *                <OptimalExtentUnit></OptimalExtentUnit> The unit for
	 *                a the OPTIMAL_EXTENT size value
	 * @exception VboInsufficientInitException
	 */
	public void setOptimalExtentUnit(short newValue)
	throws VboInsufficientInitException;

	/**
	 * @return int MIN_EXTENT value
	 * @exception VboInsufficientInitException
	 */
	public int getMinExtent()
	throws VboInsufficientInitException;

	/**
	 * @param newValue The value to be assigned to the data member
	 *                <MinExtent></MinExtent> The MIN_EXTENT value
	 * @exception VboInsufficientInitException
	 */
	public void setMinExtent(int newValue)
	throws VboInsufficientInitException;

	/**
	 * @return boolean MAX_EXTENT unit (unlimited/limit)
	 * @exception VboInsufficientInitException
	 */
	public boolean isMaxExtentUnlimited()
	throws VboInsufficientInitException;

	/**
	 * @param newValue The value to be assigned to the data member
	 *                <bMaxExtentUnlimited></bMaxExtentUnlimited> The unit
	 *                for a the MAX_EXTENT value (unlimited/limit)
	 * @exception VboInsufficientInitException
	 */
	public void setMaxExtentUnlimited(boolean newValue)
	throws VboInsufficientInitException;

	/**
	 * @return int MAX_EXTENT value
	 * @exception VboInsufficientInitException
	 */
	public int getMaxExtent()
	throws VboInsufficientInitException;

	/**
	 * @param newValue The value to be assigned to the data member
	 *                <MaxExtent></MaxExtent> The MAX_EXTENT value
	 * @exception VboInsufficientInitException
	 */
	public void setMaxExtent(int newValue)
	throws VboInsufficientInitException;

}
