package oracle.sysman.eml.chronos.admin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The WatchListDBHelper is a driver class that can perform the 
 * following persistent operations with the repository.
 * 	
 *	<UL>
 *		<LI> Retrieve a watchlist item from the repository that matches 
 *		the input watchlist item.
 * 		<LI> Add a watchlist item in the repository.
 * 		<LI> Modify the watchlist item in the repository. 
 * 		<LI> Retrieve all the watchlist items for a context.
 * 		<LI> Delete the existing watchlist item from the repository. 
 * 	</UL>
 *
 * @see	<code>MetaDataHelper</code>
 */

 public class WatchListDBHelper implements MetaDataHelper,MetaDataConstants
{
	/**	
 	* Connection object for performing database operations of the watchlist items. 
	*/
	private  Connection	mConn=null;	
    
    private static final Category m_log =
        Category.getInstance("eml.chronos.admin.WatchListDBHelper");

	/**	
 	* Constructor of <code>WatchListDBHelper</code>. 
	* @param conn the connection object for database operations.
	* @throws InvalidArgumentException if the connection is null
	*/
	public WatchListDBHelper(Connection conn) throws InvalidArgumentException
	{
		if (conn!=null)
		{
			mConn=conn;
		}
		else 
		{
			InvalidArgumentException ex=
				new InvalidArgumentException("InvalidArgument: Connection  ");
			throw ex;
		}
	}
	/**
 	 * The <code>retrieve</code> method retrieves the watchlist item whose id matches 
 	 * the id of the given watchlist item. All the fields of the watchlist item are 
 	 * retrieved from the repository except the <i>id</i>.
 	 * @param  key the watchlist item with its id set	
 	 * @return the retrieved watchlist item
 	 * @throws  MetaDataException 
 	 */
	 public Object retrieve(Object key) 
		throws  MetaDataException
	{
		// Both are declared outside the try so the finally block can close whatever was opened,
		// even when preparing or executing fails part way.
		PreparedStatement pStmt=null;
		ResultSet result =null;
		WatchListItem newWLItem=null;
		try
		{
			// A key that is not a WatchListItem fails here with a ClassCastException, which none
			// of the catch blocks below handle, so it reaches the caller unwrapped.
			WatchListItem wlItem=(WatchListItem)key;

			String id=wlItem.getId();
			String sql ="SELECT DISPLAY_NAME, URL_FILENAME, DESCRIPTION, TARGET_GUID  FROM MGMT_RT_URLS WHERE URL_GUID = ?";
			pStmt=mConn.prepareStatement(sql);
            String logStr = "Executing sql "+sql;
            m_log.info(logStr);
			pStmt.setString(1,id);
			result=pStmt.executeQuery();
			// URL_GUID is treated as unique: only the first row is read, and no row at all means
			// the item is missing (error 1).
			if(result.next())
			{
				String name=result.getString(1);
				String url=result.getString(2);
				String desc=result.getString(3);
				String tgtId=result.getString(4);
				// The id passed in is reused rather than read back; the constructor throws
				// InvalidArgumentException if the stored name or url is null or empty, which
				// surfaces as error 2.
				newWLItem=new WatchListItem(tgtId,id,name,url,desc);
			}
			else
			{
				MetaDataException ex=new MetaDataException(1);
				throw ex;
			}
			return newWLItem;
		}
		catch (InvalidArgumentException e)
		{
			MetaDataException ex=
				new MetaDataException(2);
			throw ex;
		}
		catch (SQLException e)
		{
			MetaDataException ex=
		    	new MetaDataException(3);
		    e.printStackTrace();
			throw ex;
		}
		finally
		{
			// Runs on success and on every exception path, so statement and result set are never
			// left open.
			JDBCUtil.close(pStmt, result);
		}
	}

	/**
 	 * The <code>add</code> method adds the given watchlist item to the repository.
 	 * All fields other than <i>id</i> of the <code>WatchListItem</code> are added in the 
 	 * repository. If the insert violates a uniqueness constraint 
 	 * an exception is thrown.
 	 * @param obj the watchlist item to be added .
 	 * @throws  MetaDataException 
 	 */

	public void add(Object obj) throws MetaDataException
	{
		PreparedStatement pStmt=null;
		try
		{
			WatchListItem wlItem=(WatchListItem)obj;
			String name=wlItem.getName();
			String url=wlItem.getUrl();
			String desc=wlItem.getDescription();
			String tgtName=wlItem.getTargetName();
			String tgtType=wlItem.getTargetType();
			String tgtId=wlItem.getTargetId();
			// An item built from name and type only has no target id, so it is looked up through
			// the target name and type before the privilege check and the insert.
			if((tgtId==null) || (tgtId.equals("")))
			{
					tgtId=MetaDataUtil.getTargetId(tgtName,tgtType,mConn);
			}

			// The user must hold the required privilege on the target
			int hp=MetaDataUtil.getHasPrivilege(tgtId,11,mConn);
			if(hp!=0)
			{
				MetaDataException ex=new MetaDataException(6);
				throw ex;
			}
			// URL_GUID is left out of the column list, so the row's id comes from the database and
			// the item's own id, possibly the placeholder, is ignored.
			String sql="INSERT INTO MGMT_RT_URLS (TARGET_GUID, DISPLAY_NAME,  URL_FILENAME, DESCRIPTION ) VALUES  (  ?,?,?,? ) ";
			pStmt=mConn.prepareStatement(sql);
            String logStr = "Executing sql "+sql;
            m_log.info(logStr);
			pStmt.setString(1,tgtId);
			pStmt.setString(2,name);
			pStmt.setString(3,url);
			pStmt.setString(4,desc);
			int out=pStmt.executeUpdate();
			// A single-row insert that reports any count other than one is treated as a general
			// database failure.
			if(out!=1)
			{
				MetaDataException ex=
				new MetaDataException(3);
				throw ex;
			}
		}
		catch (InvalidArgumentException ex)
		{
			MetaDataException e=new MetaDataException(5);
			throw e;
		}
		catch (SQLException e)
		{
            m_log.info("Error Code = " + e.getErrorCode());
			MetaDataException ex=null;
			// error code 1: unique constraint violated
			if(e.getErrorCode() == 1)
				ex=new MetaDataException(4);
			else
				ex= new MetaDataException(3);
			e.printStackTrace();
			throw ex;
		}
		finally
		{
			JDBCUtil.close(pStmt);
		}
	}


	/**
 	 * The <code>modify</code> method modifies the given watchlist item in the repository.
 	 * If no entry with the <i>id</i> as set in this object exists in the repository 
 	 * an exception is thrown.
 	 * @param obj the watchlist item to be modified .
 	 * @throws  MetaDataException 
 	 */
	  public void modify(Object obj)  throws MetaDataException
	{
		PreparedStatement pStmt=null;
		try
		{
			WatchListItem wlItem=(WatchListItem)obj;
			String id = wlItem.getId();
			String name=wlItem.getName();
			String url=wlItem.getUrl();
			String desc=wlItem.getDescription();
			String tgtName=wlItem.getTargetName();
			String tgtType=wlItem.getTargetType();
			String tgtId=wlItem.getTargetId();
			// Same target resolution as in add; the resolved id is then part of the WHERE clause
			// below.
			if((tgtId==null) || (tgtId.equals("")))
			{
					tgtId=MetaDataUtil.getTargetId(tgtName,tgtType,mConn);
			}
			// The user must hold the required privilege on the target
			int hp=MetaDataUtil.getHasPrivilege(tgtId,11,mConn);
			if(hp!=0)
			{
				MetaDataException ex=new MetaDataException(6);
				throw ex;
			}
			// Matching on both URL_GUID and TARGET_GUID means an item id that belongs to another
			// target updates nothing, so the privilege check above cannot be bypassed with a
			// foreign id.
			String sql = "UPDATE MGMT_RT_URLS SET DISPLAY_NAME=? , URL_FILENAME=?,  DESCRIPTION=? WHERE URL_GUID=? AND TARGET_GUID=?";
			pStmt=mConn.prepareStatement(sql);
            String logStr = "Executing sql "+sql;
            m_log.info(logStr);
			pStmt.setString(1,name);
			pStmt.setString(2,url);
			pStmt.setString(3,desc);
			pStmt.setString(4,id);
			pStmt.setString(5,tgtId);
			int out=pStmt.executeUpdate();
			// Zero rows means no item with this id exists under this target, reported as error 1.
			if(out==0)
			{
				MetaDataException ex=
				new MetaDataException(1);
				throw ex;
			}
		}
		catch (InvalidArgumentException ex)
		{
			MetaDataException e=new MetaDataException(5);
			throw e;
		}
		catch (SQLException e)
		{
            m_log.info("Error Code = " + e.getErrorCode());
			MetaDataException ex=null;
			// error code 1: unique constraint violated
			if(e.getErrorCode() == 1)
				ex=new MetaDataException(4);
			else
				ex=new MetaDataException(3);
			e.printStackTrace();
			throw ex;
		}
		finally
		{

			JDBCUtil.close(pStmt);
		}

	}

	/**
 	 * The <code>delete</code> method deletes the watchlist item whose id matches 
 	 * the id of the input object in the repository.
 	 * @param key the watchlist item to be deleted.
 	 * @throws  MetaDataException 
 	 */
	 public 	void	delete(Object key)  throws MetaDataException
	{
		PreparedStatement pStmt=null;
		try
		{
			WatchListItem wlItem=(WatchListItem)key;
			String id=wlItem.getId();
			String tgtName=wlItem.getTargetName();
			String tgtType=wlItem.getTargetType();
			String tgtId=wlItem.getTargetId();
			if((tgtId==null) || (tgtId.equals("")))
			{
					tgtId=MetaDataUtil.getTargetId(tgtName,tgtType,mConn);
			}
			// The user must hold the required privilege on the target
			int hp=MetaDataUtil.getHasPrivilege(tgtId,11,mConn);
			// The privilege check is done before the delete; a non-zero result stops here with
			// error 6.
			if(hp!=0)
			{
				MetaDataException ex=new MetaDataException(6);
				throw ex;
			}
			String sql="DELETE FROM MGMT_RT_URLS  WHERE URL_GUID=? AND TARGET_GUID=?";
			pStmt=mConn.prepareStatement(sql);
            String logStr = "Executing sql "+sql;
            m_log.info(logStr);
			pStmt.setString(1,id);
			pStmt.setString(2,tgtId);
			// The row count is not checked, so deleting an item that does not exist finishes
			// without error.
			pStmt.executeUpdate();

		}
		catch (InvalidArgumentException ex)
		{
			MetaDataException e=
				new MetaDataException(5);
			throw e;


		}
		catch(SQLException e)
		{
			MetaDataException ex=
			new MetaDataException(3);
			e.printStackTrace();
			throw ex;
		}
		finally
		{
			JDBCUtil.close(pStmt);

		}
	}

	/**
 	 * The <code>retrieveAll</code> method gets all the watchlist items present in repository 
 	 * for the given <i>TargetContext</i>.
 	 * @param tgtContext the target whose watchlist items are to be retrieved.
 	 * @return the watchlist items of the target, or null if the target id is not found
 	 * @throws  MetaDataException 
 	 */
	  public MetaDataBaseObject[] retrieveAll(TargetContext tgtContext)
		throws  MetaDataException
	{

		if(tgtContext==null)
		{
			MetaDataException ex=new MetaDataException(5);
			throw ex;
		}
		String tgtName=tgtContext.getTargetName();
		String tgtType=tgtContext.getTargetType();
		String tgtId=(tgtName==null) ? tgtContext.getTargetId() : null;
		try
		{

			// A context built from a target id only has no name, and its id is used; otherwise
			// the id is looked up from name and type.
			if((tgtId==null) || (tgtId.equals("")))
			{
				tgtId=MetaDataUtil.getTargetId(tgtName,tgtType,mConn);
			}
		}
		catch(InvalidArgumentException e)
		{
			e.getMessage();
			e.printStackTrace();
			MetaDataException ex=new MetaDataException(e.getMessage(),5);
			throw ex;
		}
		// An unknown target gives null rather than an empty array, so callers have to handle both
		// results.
		if(tgtId==null)
		{
			return null;
		}
		Vector resVec=new Vector();
		WatchListItem[] wList=null;
		PreparedStatement pStmt=null;
		ResultSet result =null;
		try
		{

			String sql="SELECT URL_GUID, TARGET_GUID, DISPLAY_NAME,  URL_FILENAME, DESCRIPTION FROM MGMT_RT_URLS  WHERE TARGET_GUID = ?";
			pStmt=mConn.prepareStatement(sql);
            String logStr = "Executing sql "+sql;
            m_log.info(logStr);
			pStmt.setString(1,tgtId);
			result=pStmt.executeQuery();
			while (result.next())
			{
				String id = result.getString(1);
				String targetId = result.getString(2);
				String name = result.getString(3);
				String url = result.getString(4);
				String desc = result.getString(5);

				// Each item gets the name and type from the context together with the target id
				// from the row, so the results can be used directly for modify and delete.
				WatchListItem wlItem=new WatchListItem(tgtName,tgtType,targetId,id,name,
					url, desc);
				resVec.addElement(wlItem);
			}
			// The rows are copied into a typed array; when there are no matching rows the array is
			// empty rather than null.
			wList=new WatchListItem[resVec.size()];
			for(int i=0;i<wList.length;i++)
			{
				wList[i]=(WatchListItem)(resVec.elementAt(i));
			}

		}
		catch (InvalidArgumentException e)
		{
			// Raised when a stored row has an empty name or url, which aborts the whole listing.
			MetaDataException ex=new MetaDataException(e.getMessage(),2);
			throw ex;
		}
		catch(SQLException e)
		{

			MetaDataException ex=new MetaDataException(e.getMessage(),3);
			e.printStackTrace();
			throw ex;
		}
		finally
		{
			JDBCUtil.close(pStmt);
			JDBCUtil.close(result);

		}
		return wList;
	}

}
