package oracle.sysman.eml.chronos.admin;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * 
 * This class implements the MetaDataHelper interface for regions.
 * It retrieves, adds, modifies and deletes regions and their elements
 * in the repository database.
 *
 */

public class RegionDBHelper implements MetaDataHelper, MetaDataConstants
{
  private Connection mConn              = null;
  private final static Category m_log =     Category.getInstance("eml.chronos.admin.RegionDBHelper");

  /**
   * Constructor which accepts Connection as parameter.
   * @param conn Connection to the repository database
   * @exception InvalidArgumentException thrown when conn is null
   */

  public RegionDBHelper(Connection conn) throws InvalidArgumentException
  {
    if (conn != null)
      mConn = conn;
    else
    {
      InvalidArgumentException ex = new InvalidArgumentException("InvalidArgument: Connection  ");
      throw ex;
    }
  }


  /** 
   * Retrieve takes Region as an input parameter and retrieves its
   * name, target id and elements, either by region id or by target
   * and region name.
   * @param key    Input region, for which all the related information 
   * should be retrieved
   * @return       object Region object
   * @exception    MetaDataException                 Thrown if 
   * the region is not found or the query fails
   */
  public Object retrieve(Object key) throws MetaDataException 
  {
    PreparedStatement regionDetailStmt = null; 
    ResultSet         result           = null;
    Region newRegion = null;
    try 
    {
        Region region      = (Region)key;
        String id          = region.getId();
        // An empty id or the placeholder "NewMetaDataItem" means the region is not stored yet, so
        // it is looked up by target and name instead.
        if ((id != null) && !(id.equals("")) && !(id.equals("NewMetaDataItem")))
        {   
          //Got the region ID, so getting the target Name here
        regionDetailStmt = mConn.prepareStatement(
              "SELECT r.REGION_NAME, r.TARGET_GUID, e.DOMAIN from  " +
              "MGMT_RT_REGIONS" + " r, " + 
              "MGMT_RT_REGION_MAPPING" + " m,  " + 
              "MGMT_RT_REGION_ENTRIES" + " e " +  
              "WHERE e.ID = m.ID AND  r.REGION_GUID = ? AND r.REGION_GUID = m.REGION_GUID "
              );
        m_log.info("Executing sql SELECT r.REGION_NAME, r.TARGET_GUID, e.DOMAIN from  " +
              "MGMT_RT_REGIONS" + " r, " + 
              "MGMT_RT_REGION_MAPPING" + " m,  " + 
              "MGMT_RT_REGION_ENTRIES" + " e " +  
              "WHERE e.ID = m.ID AND  r.REGION_GUID = ? AND r.REGION_GUID = m.REGION_GUID ");
        regionDetailStmt.setString(1, id);
        result = regionDetailStmt.executeQuery();
        String name = null;
        String tgtId = null;
        Vector elements = new Vector();
        // Each joined row carries one domain; name and target id repeat on every row and the last
        // values are kept.
        while(result.next())
        {
          name = result.getString(1);
          tgtId = result.getString(2);
          // domain name here
          String domain = result.getString(3);
          elements.addElement(domain);
        }
        // No rows means the id is unknown, or the region has no mapped entries; both are reported
        // as an invalid key.
        if(name == null || tgtId == null)
        {
          // Invalid Region ID passed 
          MetaDataException ex = new MetaDataException(1);
          throw ex;
        }
        newRegion = new Region(tgtId, id, name, elements);
        }
        else
        {
          //Got the Target Name and Type here
          String tgtId = region.getTargetId();
          String name = region.getName();
          // A target id given on the region is used as it is; otherwise it is resolved from the
          // target name and type.
          if((tgtId==null) || tgtId.equals(""))
          tgtId = MetaDataUtil.getTargetId(region.getTargetName(),
            region.getTargetType(), mConn);
        regionDetailStmt = mConn.prepareStatement(
        "SELECT r.REGION_GUID, e.DOMAIN from  " +
          "MGMT_RT_REGIONS" + " r, " + 
          "MGMT_RT_REGION_MAPPING" + " m,  " + 
          "MGMT_RT_REGION_ENTRIES" + " e " +  
          "WHERE e.ID = m.ID AND  " + 
          "r.TARGET_GUID = ? AND r.REGION_NAME = ? AND  " +
          "r.REGION_GUID = m.REGION_GUID"
          );
        m_log.info("Executing sql SELECT r.REGION_GUID, e.DOMAIN from  " +
          "MGMT_RT_REGIONS" + " r, " + 
          "MGMT_RT_REGION_MAPPING" + " m,  " + 
          "MGMT_RT_REGION_ENTRIES" + " e " +  
          "WHERE e.ID = m.ID AND  " + 
          "r.TARGET_GUID = ? AND r.REGION_NAME = ? AND  " +
          "r.REGION_GUID = m.REGION_GUID");
        regionDetailStmt.setString(1, tgtId);
        regionDetailStmt.setString(2, region.getName());
        result = regionDetailStmt.executeQuery();
        Vector elements = new Vector();
        id = null;
        while(result.next())
        {
          id = result.getString(1);
          // domain name here
          String domain = result.getString(2);
          elements.addElement(domain);
        }
        // id stays null only when the query returns no rows, because it is reset just before the
        // loop.
        if(id == null)
        {
          // No region with this name on the target
          MetaDataException ex = new MetaDataException(1);
          throw ex;
        }
        newRegion = new Region(tgtId, id, name, elements);
        }
        return newRegion;
    }
    catch(InvalidArgumentException e)
    {
      MetaDataException ex = new MetaDataException(2);
      throw ex;
    }
    catch(SQLException e)
    {
      MetaDataException ex = new MetaDataException(3);
      e.printStackTrace(); 
      throw ex;
    }
    finally{
      JDBCUtil.close(regionDetailStmt, result);
    }
  }


  /** 
   * Adds the new region object in the repository with *new* region id
   *
   * @param obj                      Region Object to be added
   * @exception MetaDataException    Thrown if the region cannot be added
   */
  public void add(Object obj) throws MetaDataException 
  {
    PreparedStatement pStmt = null; 
    PreparedStatement pStmt2 = null;
    ResultSet      result = null;
    boolean     transCompleted = false;
    try
    {
      Region region = (Region) obj;
      String name = region.getName();
      Vector elements = region.getRegionElements();
      String tgtName = region.getTargetName();
      String tgtType = region.getTargetType();
      String tgtId = MetaDataUtil.getTargetId(tgtName, tgtType, mConn);
      // Privilege 12 is checked before autocommit is turned off, so a refusal leaves no
      // transaction open.
      if(MetaDataUtil.getHasPrivilege(tgtId, 12, mConn)
       != 0)
      {
       //Insufficient privileges to modify
         MetaDataException ex = new MetaDataException(6);
         throw ex;
      }
      //Set autocommit to false
      mConn.setAutoCommit(false);
        pStmt = mConn.prepareStatement("INSERT INTO " + "MGMT_RT_REGIONS" + 
          " (TARGET_GUID, REGION_NAME ) " + 
          " VALUES (?,?)");

      m_log.info("Executing sql INSERT INTO " + "MGMT_RT_REGIONS" + 
            " (TARGET_GUID, REGION_NAME ) " + 
            " VALUES (?,?)");

        pStmt.setString(1, tgtId);
        pStmt.setString(2, name);
        int out = pStmt.executeUpdate();
        if(out != 1)
        {
           // Some problem occured while insertion
           MetaDataException ex = new MetaDataException(3);
           throw ex;
        }
        // The new region id is read back by name and target because the insert does not return it.
        pStmt2 = mConn.prepareStatement(
                              "SELECT REGION_GUID FROM " + "MGMT_RT_REGIONS" + 
              " WHERE REGION_NAME=? AND TARGET_GUID=?");
        pStmt2.setString(1, name);
        pStmt2.setString(2, tgtId);

        result = pStmt2.executeQuery();

        String regionId = null;
        if(result.next()) 
        regionId = result.getString(1);
        else 
        { 
          MetaDataException ex = new MetaDataException(3);
          throw ex;
        }

    if(!addMembers(regionId, elements))
    {
      MetaDataException ex = new MetaDataException(3);
      throw ex;

    }
      m_log.info("Commiting the transaction ");
      mConn.commit();
        // Set this to true, so that finally won't rollback
    transCompleted = true;

    }
    catch(InvalidArgumentException ex)
    {
      MetaDataException e = new MetaDataException(5);
      throw e;
    }
    catch(SQLException e)
    {
      m_log.info("Error Code = " + e.getErrorCode());
      MetaDataException ex = null;
      // Error code 1 is mapped to code 4; every other SQL error becomes the generic code 3.
      if(e.getErrorCode() == 1)
        ex = new MetaDataException(
        4);
      else 
        ex = new MetaDataException(3);

      e.printStackTrace();
      throw ex;
    }
    finally
    {
      try
      {
        // transCompleted is set only after commit, so any exception, including a MetaDataException
        // thrown inside the try, leads to a rollback. Autocommit is restored in every case.
        if (!transCompleted)
        {
            m_log.info("Rolling back the transaction ");
          mConn.rollback();
        }
          mConn.setAutoCommit(true);
      }
      catch(SQLException e)
      {
        MetaDataException ex = new MetaDataException(3);
        e.printStackTrace(); 
        throw ex;
      }
      JDBCUtil.close(pStmt);
      JDBCUtil.close(pStmt2, result);
    }

  }


  /**
   * This method modifies the attributes of the Region associated with 
   * the input region ID and change the region name to input region name.  
     * The method removes old region elements and adds the new set of region
   * elements to the repository. If no target id is set, it is looked up
   * from the target name and type.
   *
   * @param obj                      Object to be modified(Region)
   * @exception MetaDataException    Thrown if the region cannot be modified
   */
  public void modify(Object obj) throws MetaDataException 
  {
    PreparedStatement pStmt = null; 
    PreparedStatement pStmt2 = null;
    boolean        transCompleted = false;
    try
    {
      Region region = (Region) obj;
      String id = region.getId();
      String name = region.getName();
      Vector elements = region.getRegionElements();
      String tgtName = region.getTargetName();
      String tgtType = region.getTargetType();
  
      String tgtId = region.getTargetId();
      if((tgtId==null) || tgtId.equals(""))
        tgtId = MetaDataUtil.getTargetId(tgtName, tgtType, mConn);
      if(MetaDataUtil.getHasPrivilege(tgtId, 12, mConn)
       != 0)
      {
       //Insufficient privileges to modify
         MetaDataException ex = new MetaDataException(
         6);
         throw ex;
      }
      //Set autocommit to false
      mConn.setAutoCommit(false);
        pStmt = mConn.prepareStatement("UPDATE " + "MGMT_RT_REGIONS" + 
          " SET REGION_NAME = ? " + 
          " WHERE REGION_GUID = ? AND TARGET_GUID = ?");

      m_log.info("Executing sql UPDATE " + "MGMT_RT_REGIONS" + 
            " SET REGION_NAME = ? " + 
            " WHERE REGION_GUID = ? AND TARGET_GUID = ?");

        pStmt.setString(1, name);
        pStmt.setString(2, id);
        pStmt.setString(3, tgtId);
        int out = pStmt.executeUpdate();
        // A region id that does not belong to this target updates no rows and is treated as an
        // invalid key.
        if(out == 0)
        {
         //  Record doesn't exist, throwing Invalid Key 
           throw new MetaDataException(1);
        }
      // All old mappings are removed and the whole new element list is added again inside the same
      // transaction, so a failure restores the old members.
      pStmt2 = mConn.prepareStatement
        ("DELETE FROM " + "MGMT_RT_REGION_MAPPING"  +  
        " WHERE REGION_GUID = ? ");
      m_log.info("Executing sql DELETE FROM " + "MGMT_RT_REGION_MAPPING"  +  
        " WHERE REGION_GUID = ? ");
      pStmt2.setString(1, id);
      pStmt2.executeUpdate();


      if(!addMembers(id, elements))
      {
      MetaDataException ex = new MetaDataException(3);
      throw ex;
      }


      m_log.info("Commiting the transaction ");
      mConn.commit();
      // Set this to true, so that finally won't rollback
      transCompleted = true;

    }
    catch(InvalidArgumentException ex)
    {
      MetaDataException e = new MetaDataException(5);
      throw e;
    }
    catch(SQLException e)
    {
      m_log.info("Error Code = " + e.getErrorCode());
      MetaDataException ex = null;
      if(e.getErrorCode() == 1)
        ex = new MetaDataException(
        4);
      else 
        ex = new MetaDataException(3);
      e.printStackTrace(); 
      throw ex;
    }
    finally
    {
      try
      {
        if (!transCompleted)
        {
            m_log.info("Rolling back the transaction ");
          mConn.rollback();
        }
          mConn.setAutoCommit(true);
      }
      catch(SQLException e)
      {
        MetaDataException ex = new MetaDataException(3);
        e.printStackTrace(); 
        throw ex;
      }
      JDBCUtil.close(pStmt);
      JDBCUtil.close(pStmt2);
    }

  }

  /** 
   * Deletes the repository entry for the Region, associated with the 
   * input region ID. 

   * @param key                      Region object to be deleted
   * @exception MetaDataException    Thrown if the region cannot be deleted
   */

  public void delete(Object key) throws MetaDataException 
  {
    PreparedStatement pStmt = null; 
    try
    {
      Region region = (Region) key;
      String id = region.getId();
      String tgtName = region.getTargetName();
      String tgtType = region.getTargetType();
  
      String tgtId = region.getTargetId();
      if((tgtId==null) || tgtId.equals(""))
        tgtId = MetaDataUtil.getTargetId(tgtName, tgtType, mConn);
      if(MetaDataUtil.getHasPrivilege(tgtId, 12, mConn)
       != 0)
      {
       //Insufficient privileges to modify
         MetaDataException ex = new MetaDataException(
         6);
         throw ex;
      }
        // The delete runs in autocommit mode with no transaction handling; exactly one row must be
        // removed or an invalid key is reported.
        pStmt = mConn.prepareStatement("DELETE FROM " + "MGMT_RT_REGIONS" + 
          " WHERE REGION_GUID = ? AND TARGET_GUID = ? ");
      m_log.info("Executing sql DELETE FROM " + "MGMT_RT_REGIONS" + 
            " WHERE REGION_GUID = ? AND TARGET_GUID = ? ");
        pStmt.setString(1, id);
        pStmt.setString(2, tgtId);
        int out = pStmt.executeUpdate();
        if(out != 1)
        {
           // Cant delete the specific item
           MetaDataException ex = new MetaDataException(1);
           throw ex;
        }
    }
    catch(InvalidArgumentException ex)
    {
      MetaDataException e = new MetaDataException(5);
      throw e;
    }
    catch(SQLException e)
    {
      MetaDataException ex = new MetaDataException(3);
      e.printStackTrace(); 
      throw ex;
    }
    finally
    {
      JDBCUtil.close(pStmt);  
    }
  }


  /** 
   * Retrieve the information related to all the Regions on a given  
   * target.
   * @param tgtContext             TargetContext object for which 
   * the list of regions is needed. If the context is null
   *                               it will throw an exception.
   * @exception MetaDataException  thrown if the target is invalid or the
   *                               query fails
   * @return Region[]              array of Regions retrieved from the database,
   *                               or null if the target id is not found.
   *  
   */
  public MetaDataBaseObject[] retrieveAll(TargetContext tgtContext) throws MetaDataException 
  {
    if(tgtContext == null)
    {
      MetaDataException ex = new MetaDataException(
        5);
      throw ex;
    }
    String tgtName = tgtContext.getTargetName();
    String tgtType = tgtContext.getTargetType();
    // A context built from a target id only has no name, and its id is used.
    String tgtId   = (tgtName == null) ? tgtContext.getTargetId() : null;
    try
    {
      if (tgtId == null || tgtId.equals(""))
        tgtId = MetaDataUtil.getTargetId(tgtName, tgtType, mConn);
    }
    catch (InvalidArgumentException e)
    {
      e.getMessage();
      e.printStackTrace();
      MetaDataException ex = new MetaDataException(e.getMessage(),
          5);
      throw ex;
    }
    // A target id that is not found returns null, not an empty array.
    if(tgtId == null) return null;
    Vector resVec   = new Vector();
    Region[] rgnList     = null;
    PreparedStatement retrieveAllStmt = null;
    ResultSet result = null;
    try
    {
      // Inner joins through the mapping table mean a region with no entries does not show up in
      // the list.
      retrieveAllStmt = mConn.prepareStatement
        ("SELECT r.REGION_GUID, r.REGION_NAME, e.DOMAIN " +
        " FROM " + "MGMT_RT_REGIONS" + " r, " + 
        "MGMT_RT_REGION_MAPPING" + " m,  " + 
        "MGMT_RT_REGION_ENTRIES" + " e " +  
        " WHERE TARGET_GUID = ? AND r.REGION_GUID = m.REGION_GUID " + 
        " AND e.ID = m.ID " + 
        " order by r.REGION_GUID");
      m_log.info("Executing sql SELECT r.REGION_GUID, r.REGION_NAME, e.DOMAIN " +
        " FROM " + "MGMT_RT_REGIONS" + " r, " + 
        "MGMT_RT_REGION_MAPPING" + " m,  " + 
        "MGMT_RT_REGION_ENTRIES" + " e " +  
        " WHERE TARGET_GUID = ? AND r.REGION_GUID = m.REGION_GUID " + 
        " AND e.ID = m.ID " + 
        " order by r.REGION_GUID");
      m_log.debug("Target Id = " + tgtId);
      retrieveAllStmt.setString(1, tgtId);
      result = retrieveAllStmt.executeQuery();
      Vector elementsVec = null;  // resetting this for every region
      String prevId = null;       
      String name = null;
      String id = null;
      while (result.next())
      {
        id = result.getString(1);     // region id, group by
        // Rows arrive ordered by region id, so a change of id closes the region collected so far.
        // The first row has prevId null and never matches.
        if(!id.equals(prevId))
        {
          if (elementsVec != null)
          {
            // A copy of the element list goes into the Region, and a fresh vector is started for
            // the next region.
            Vector thisRegMembers = (Vector)elementsVec.clone();
            elementsVec = null;
            Region region = new Region(tgtName, tgtType, tgtId, prevId, name, thisRegMembers);
            resVec.addElement(region);
          }
          // start collecting elements of the next region
          prevId      = id;
          elementsVec = new Vector();
        }
        // The name is read again on every row; rows with the same id come from one region row, so
        // the value is the same.
        name = result.getString(2);           // name
        String element = result.getString(3); // element name
        elementsVec.addElement(element);
      }
      // The last region has no following id change to close it, so it is flushed here. An empty
      // result leaves elementsVec null and returns an empty array.
      if (elementsVec != null)
      {
        Vector thisRegMembers = (Vector)elementsVec.clone();
        Region region = new Region(tgtName, tgtType, tgtId, prevId, name, thisRegMembers);
        resVec.addElement(region);
      }

      rgnList = new Region[resVec.size()];
      for(int m=0; m<rgnList.length; m++)
      {
        rgnList[m] = (Region)resVec.elementAt(m);
      }
      return rgnList;
      }
      catch(InvalidArgumentException e)
      {
        MetaDataException ex = new MetaDataException(e.getMessage(),
        2);
        throw ex;
      }
      catch(SQLException e)
      {
        MetaDataException ex = new MetaDataException(3);
        e.printStackTrace(); 
        throw ex;
      }
    finally 
    {
    JDBCUtil.close(retrieveAllStmt, result);
    }
  }


  /* Private methods */

  private boolean addMembers(String id, Vector elements)
    throws MetaDataException
  {
  CallableStatement cStmt = null;
  int currRow = 0;

  try
  {
    m_log.info("Executing sqlBEGIN  " + 
    " ? := " + "EMD_MNTR_USER" + ".AddRegionEntry(?, ?, ?, ?); " +
    "END; ");

    cStmt = mConn.prepareCall("BEGIN  " + 
    " ? := " + "EMD_MNTR_USER" + ".AddRegionEntry(?, ?, ?, ?); " +
    "END; ");

    for (int i = 0; i < elements.size(); i++)
    {
    // currRow is counted before the call, so it names the row being processed when an exception is
    // raised.
    currRow++;

    String member = (String) elements.elementAt(i);
    boolean isSubnet = Region.isSubnet(member);

    // One callable statement is reused for every member, so parameters from the previous row are
    // cleared first.
    cStmt.clearParameters();
    int iBind = 1; // bind index
       
    // The order of binds must match the call text: first the out result, then region id, member,
    // and the low and high bounds.
    cStmt.registerOutParameter(iBind++,        Types.INTEGER);
      cStmt.setString(iBind++, id);
      cStmt.setString(iBind++, member);
      if (isSubnet)
    {
    // compute the address range covered by the subnet prefix
    StringTokenizer stTok = new StringTokenizer(member, ".");
    int numTokens = stTok.countTokens();
    long minIP = 0l, maxIP = 0l;
    int currToken = 0;

    while ( stTok.hasMoreTokens() )
    {
      try
      {
          // Each dotted token is an octet shifted into place from the top: for "10.1" token 0 adds
          // 10 << 24 and token 1 adds 1 << 16, so minIP is 167837696. A token that does not parse
          // as a number adds nothing but still moves on to the next octet.
          minIP += ( Long.parseLong( stTok.nextToken() ) << (24 - 8 * currToken) );
      }
      catch (NumberFormatException nfe)
      {
      }
      ++currToken ;
    }

    // The range spans the octets not given, so "10.1" (two tokens) gives maxIP = minIP + 65535.
    // The shift is done in int arithmetic, so one token shifts by 24 and the count of tokens
    // decides the width of the range.
    maxIP = minIP + (1 << (32 - 8 * numTokens)) - 1;
    cStmt.setLong(iBind++, minIP);
    cStmt.setLong(iBind++, maxIP);
        }
    else
    {
        // A member that is not a subnet is sent with the pair -1 and 0 in place of an address
        // range.
        cStmt.setInt(iBind++,  -1);
        cStmt.setInt(iBind++,  0);
    }
    cStmt.execute();

    int result = cStmt.getInt(1);


      // A nonzero return code stops the loop at once and makes the caller roll back; members
      // already sent stay only in the open transaction.
      if (result != 0)
      {
        return false;
      }
    }
  } 
  catch (SQLException e) 
  {
    MetaDataException ex = null;
    
    // Error code 1 is reported with the one-based position of the member that failed, taken from
    // currRow.
    if (e.getErrorCode() == 1) 
        ex = new MetaDataException(Integer.toString(currRow), 7); 
    else
        ex = new MetaDataException(3);

    e.printStackTrace();
    throw ex;
  }
  finally
  {
    JDBCUtil.close(cStmt);
  }
  return true;
  }

}
