package oracle.sysman.eml.creds;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.servlet.BajaContext;
import oracle.sysman.emSDK.creds.ContainerCredRecord;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.CredentialManager;
import oracle.sysman.emSDK.creds.EnterpriseCredRecord;
import oracle.sysman.emSDK.creds.TargetCredRecord;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

// Class that allows the global credentials pages to manage the input credential values.
public class CredsManager
{
  public static final Category m_log = Category.getInstance("eml.creds");
  /**
   * Key recorded in the error list when a default (no target) set could not be saved.
   */
  public static final String DEFAULT = "DEFAULTCREDS";                    // key for storing defaults

  public static final String CRED_SET_COL_NAME =
    "select set_column_name from MGMT_CREDENTIAL_SET_COLUMNS where set_name = ? " +
    "and type_column_name = 'DBRole'";                                    // used to get column name for dbrole


  private Hashtable  newValueHash  = new Hashtable();          // table that holds the new credentials values typed into
                                                               // the input fields in the HTML page
  private Hashtable  origValueHash = new Hashtable();          // table that holds the original credentials values

  private Hashtable  hostHash = new Hashtable();               // used to store a unique hash ID and the ORACLE_HOME host
  private  String    emUser;                                   // the name of the EM user that is performing this operation
  private  String    targetType;                               // the target type
  private  ResourceBundle   mBundle;                           // the message bundle, needed for error messages.
  Connection          repConn;                                 // used for CredentialManager access

  public CredsManager (
      String type, String user, Connection conn,
      ResourceBundle bundle)
  {
      targetType = type;
      emUser = user;
      repConn = conn;
      mBundle = bundle;
  }

  public void setRepConn (Connection conn)
  {
      repConn = conn;
  }

  // Adds a column value to the new or original credential set of a target.
  public void storeCredColumn(
      String target, String targtype, String ohomehost, String set, String col, String val,
      boolean isnew)
  {
    // Key layout is target###type###set; saveCreds splits on the first and last "###", so a target
    // or type containing "###" would be split wrongly.
    String id = target + "###" + targtype + "###" + set;
    if (ohomehost != null)
    {
      hostHash.put(id, ohomehost);
    }

    storeCredColumn(id, col, val, isnew);
  }

  /**
   * Creates the column table on first use and replaces an existing value for the same column, so
   * the last stored value wins.
   */
  public void storeCredColumn(
      String key, String col, String val,
      boolean isnew)
  {
    CredsTable  credsTab = null;

    if (isnew)
      credsTab = (CredsTable)newValueHash.get(key);
    else
      credsTab = (CredsTable)origValueHash.get(key);

    if (credsTab == null)
      credsTab = new CredsTable();

    credsTab.addColumn(col, val);

    if (isnew)
      newValueHash.put(key, credsTab);
    else
      origValueHash.put(key, credsTab);
  }

  public String getCredColumn(
      String target, String type, String set,
      String col)
  {
    String key = target + "###" + type + "###" +
                set;

    return (getCredColumn(key, col));
  }

  /**
   * Returns the new value only when it counts as a change, the same test saveCreds uses; returns
   * null for no change, a null value or an unknown key.
   */
  public String getCredColumn(String key, String col)
  {
      CredRowRecord[] newvals = getCredColumns(key, true);
      CredRowRecord[] origvals = getCredColumns(key, false);
      if (newvals == null)
          return (null);

      for (int j = 0; j < newvals.length; j++)
      {
        if (newvals[j].m_credentialSetColumn.equals(col))
        {
            String origval = getValue(newvals[j].m_credentialSetColumn,
                                        origvals);
            String newval = newvals[j].m_credentialValue;
            if (newval == null)
		return (null);
            else
            if (((origval == null) && (!newval.equals(""))) ||
		  ((origval != null) && (!newval.equals("********")) &&
                    (!newval.equals(origval))))
            {
                return (newval);
            }
	}
      }
      return (null);
  }

  /**
   * Builds a two-part key, so it never matches keys made by the three-part storeCredColumn.
   */
  private  CredRowRecord[] getCredColumns(
      String target, String set, boolean isnew)
  {
    String key = target + "###" + set;

    return (getCredColumns(key, isnew));
  }

  private  CredRowRecord[] getCredColumns(String key, boolean isnew)
  {
    CredsTable  credsTab = null;

    if (isnew)
      credsTab = (CredsTable)newValueHash.get(key);
    else
      credsTab = (CredsTable)origValueHash.get(key);

    if (credsTab == null)
    {
      return (null);
    }

    return (credsTab.getColumns());
  }

  /**
   * Returns null when the list is null or the column is absent.
   */
  private  String getValue(String col, CredRowRecord[] recs)
  {
    if (recs == null)
      return (null);

    for (int j = 0; j < recs.length; j++)
    {
      if (recs[j].m_credentialSetColumn.equals(col))
      {
        return (recs[j].m_credentialValue);
      }
    }

    return (null);
  }

  /*
   * saveCreds method
   *
   * Save all the credentials. The new values are simply compared against
   * the original values to see if the user overwrote a password value or
   * didn't change anything at all. This makes this (relatively long)
   * code possible.
   */
  public void saveCreds(BajaContext context)
          throws SQLException, CredsException
  {
    // Only one commit is made, after the loop, so every set saved here is committed together; an
    // exception before it leaves the writes uncommitted.
    CredentialManager cmgr = CredentialManager.getInstance();

    // loop through the credentials sets that have been changed
    Enumeration e = newValueHash.keys();

    // remember the errors that we encountered so that we can give
    // useful information about everything that was not saved.
    Vector   crederrors = new Vector ();  // about target creds that were blank on setup page

    int credsave = 0;

    while (e.hasMoreElements())
    {
        String target = null;
        String set = null;
        String type = null;
        boolean delete = false;
        String key = (String)e.nextElement();
	// A key without "###" is a default set: target stays null and the whole key is the set name.
	if (key.indexOf("###") != -1)
	{
	    target = key.substring(0,key.indexOf("###"));
	    // For "db1###oracle_database###DBCredsNormal" this gives target "db1", type
	    // "oracle_database", set "DBCredsNormal".
	    type = key.substring(key.indexOf("###")+3,key.lastIndexOf("###"));
	    set = key.substring(key.lastIndexOf("###")+3,key.length());
        }
	else
	{
	    target = null;
 	    set = key;
	}
        String ohomehost = (String)hostHash.get(key);

        // Get the original values and the new entered values
        CredRowRecord[] origvals = getCredColumns(key, false);
        CredRowRecord[] newvals = getCredColumns(key, true);

	if (newvals == null)
	    continue;

        // loop through the columns and see if we got a non-null value.
        // If so, then check to see if the original value is different.
        // If it's different, then save the credentials.
        boolean save = false;
        // Only the first changed column decides save and delete, so delete is set only when that
        // column was cleared over an original value.
        for (int j = 0; j < newvals.length; j++)
        {
            String origval = getValue(newvals[j].m_credentialSetColumn,
                                        origvals);
            String newval = newvals[j].m_credentialValue;
            if (newval == null)
                continue;
            if (((origval == null) && (!newval.equals(""))) ||
                  ((origval != null) && (!newval.equals("********")) &&
                    (!newval.equals(origval))))
            {
                save = true;
		if ((origval != null ) && (newval.equals("")))  //empty password we need to delete it
		{
                    delete = true;
		}

                break;
            }
        }

        if (!save)
        {
            continue;
        }
        else
        {
            //if all Strings are not empty then credSave all of them
            boolean emptyExist = false;
            boolean allEmpty = true;
            for (int j = 0; j < newvals.length; j++)
            {
		String newval = newvals[j].m_credentialValue;
                // Reached only when save is true; a null new value is skipped here, like the check
                // loop does.
                if (newval == null)
                    continue;
                if (newval.equals(""))
                {
		    emptyExist = true;
                }
		else
		{
                    allEmpty = false;
		}
	    }
	    // A partly filled set is not saved; the typed values are cached under key###column so the
	    // page can show them again, and the target or DEFAULT is reported once.
	    if ((emptyExist) && (!allEmpty))
	    {
                 if (target != null)
                 {
                     if (!crederrors.contains(target))
                     {
                         crederrors.addElement(target);
                     }
                 }
                 else
                      if (!crederrors.contains(DEFAULT))
                      {
                           crederrors.addElement(DEFAULT);
                      }

                for (int j = 0; j < newvals.length; j++)
                {
                    CredsUtil.putCacheData(
                         context,
                         key + "###" + newvals[j].m_credentialSetColumn,
                         newvals[j].m_credentialValue);
                }
                continue;
	    }
	    else if (!delete)
	    {
		// if target type is database, we need to make sure the role data
		// is added
                if (targetType.equals("oracle_database"))
                {
                    String roleval = null;

                    if (set.equals("DBCredsNormal"))
                        roleval = "normal";
                    else
                    if (set.equals("DBCredsSYSDBA"))
                        roleval = "sysdba";

                    if (roleval != null)
                    {
                        // Can be null if the set has no DBRole column, and is then added as a
                        // column name.
                        String rolecolname = getColName(set);

                        CredsTable newtable = new CredsTable();
                        for (int j = 0; j < newvals.length; j++)
                            newtable.addColumn(newvals[j].m_credentialSetColumn, newvals[j].m_credentialValue);

                        newtable.addColumn(rolecolname, roleval);
                        newvals = newtable.getColumns();
                    }
		}
	    }

            if (delete)
	    {
                if (target != null)
                {
                    CredsUtil.deleteCredentials(repConn, target, type, set,
                                                  emUser);
                }
		else
                {
                    //if it is a DELETE action we delete the default creds associated with this set
                    CredsUtil.deleteCredentials(repConn, target, targetType, set, emUser);

                    // if doing a delete for a target, we need to delete the
                    // default for rac or cluster also, if needed.
                    String racclust = null;
                    if (targetType.equals("oracle_database"))
                        racclust = "rac_database";
                    else
                    if (targetType.equals("host"))
                        racclust = "cluster";

                    if (racclust != null)
                        CredsUtil.deleteCredentials(repConn, target, racclust, set, emUser);
                }
                credsave++;
            }
            else
            {
                if (target != null)
                {
                    if (targetType.equals("oracle_home"))
                    {
                        // Oracle home credentials need the host found for the key; without one the
                        // whole save stops with GENERAL_ERROR.
                        if (ohomehost != null)
                        {
                            ContainerCredRecord credrec = new ContainerCredRecord(ohomehost, "host", target,
                                                      emUser, set,
                                                      newvals);
                            ContainerCredRecord[] credarray = {credrec};
                            cmgr.setContainerCredentials(repConn, credarray);
                        }
                        else
                        {
                             throw new CredsException("GENERAL_ERROR");
                        }
                    }
                    else
                    {
                        TargetCredRecord credrec = new TargetCredRecord(target, type,
                                                                          emUser, set, newvals);
                        TargetCredRecord[] credarray = {credrec};
                        cmgr.setTargetCredentials(repConn, credarray);
                    }
                }
                else
                {
                    EnterpriseCredRecord credrec = new EnterpriseCredRecord(targetType,
                                                                              emUser, set, newvals);
                    EnterpriseCredRecord[] credarray = {credrec};
                    cmgr.setEnterpriseCredentials(repConn, credarray);

                    String racclust = null;
                    if (targetType.equals("oracle_database"))
                        racclust = "rac_database";
                    else
                    if (targetType.equals("host"))
                        racclust = "cluster";

                    if (racclust != null)
                    {
                        // we need to see if there are targets of the rac db, cluster types
                        // to determine if we need to add defaults for those types also
                        String countsql = CredsSql.TARGET_COUNT_SQL;

                        PreparedStatement stmt = null;
                        ResultSet result = null;
                        try
                        {
                            stmt = repConn.prepareStatement(countsql);
                            stmt.setString(1, racclust);
                            result = stmt.executeQuery();
                            if (result.next())
                            {
                                String count = result.getString(1);
                                try
                                {
                                    // A count that does not parse is logged and skipped, and the
                                    // set is still counted as saved.
                                    if (Integer.parseInt(count) > 0)
                                    {
                                        credrec = new EnterpriseCredRecord(racclust, emUser, set,
                                                                             newvals);
                                        credarray = new EnterpriseCredRecord[] { credrec };

                                        cmgr.setEnterpriseCredentials(repConn, credarray);
                                    }
                                }
                                catch (NumberFormatException fmt)
                                {
                                    m_log.error("CredsManager.saveCreds(): NumberFormatException when savin variant enterprise credentials: " + count);
                                }
                            }
                        }
                        finally
                        {
                            JDBCUtil.close(stmt, result);
                        }
                    }
                }
                credsave++;
            }
        }
  }

    if (credsave > 0)
        repConn.commit();

    // determine the status of the saving and see if we need to tell the
    // user anything

    if (!crederrors.isEmpty())
    {
  	// Message keys depend on whether defaults, targets or both failed and whether anything was
  	// saved; PART keys mean some sets were saved.
  	String msgkey = null;
	String msg = null;
        if (crederrors.contains(DEFAULT))
        {
            msgkey = "CREDS_SAVE_DEFAULT_ERROR";
            crederrors.remove(DEFAULT);
            if (credsave > 0)
                msgkey = "CREDS_SAVE_PART_DEFAULT_ERROR";
	    msg = mBundle.getString(msgkey);
	}
	if (!crederrors.isEmpty())
	{
            if (msgkey == null)
            {
              msgkey = "CREDS_SAVE_TARGET_ERROR";
              if (credsave > 0)
                  msgkey = "CREDS_SAVE_PART_TARGET_ERROR";
            }
            else
            {
                    msgkey = "CREDS_SAVE_TARGET_DEFAULT_ERROR";
                    if (credsave > 0)
                        msgkey = "CREDS_SAVE_PART_TARGET_DEFAULT_ERROR";
            }

            StringBuffer buf = new StringBuffer();
            Enumeration enumeration = crederrors.elements();
            // Safe to read the first element: the list is not empty here.
            buf.append(enumeration.nextElement());
            while (enumeration.hasMoreElements())
            {
                buf.append(", ");
                buf.append(enumeration.nextElement());
            }

            Object[] args = {buf.toString()};
            msg = MessageFormat.format(mBundle.getString(msgkey), args);
        }

        throw new CredsException(msg);
    }
    else
        if (credsave == 0)
            throw new CredsException(mBundle.getString("NO_CHANGES_ERROR"));
  }

    //
    // This method is used to get the column name for a DBRole.
    //
    private String getColName(String set)
        throws SQLException
    {
        ResultSet result = null;
        PreparedStatement stmt = null;

        try {
          String sqlString  = CRED_SET_COL_NAME;

          stmt = repConn.prepareStatement(sqlString);
          stmt.setString(1, set);

          result = stmt.executeQuery();
          if (result.next())
              return (result.getString(1));
          else
              return (null);
        }
        finally
        {
            JDBCUtil.close(stmt, result);
        }
    }

  // This private class is used to hold the table of credentials.
  // This is actually not much of a table, but is more of a list
  // of cred set columns and their values.
  private class CredsTable
  {
      private Vector  mCols = new Vector();

      CredsTable()
      {
      }

      void addColumn(String col, String val)
      {
          for (int j = 0; j < mCols.size(); j++)
          {
            CredRowRecord rec = (CredRowRecord)mCols.elementAt(j);
            if (col.equals(rec.m_credentialSetColumn))
            {
                mCols.removeElementAt(j);
                break;
            }
          }

          CredRowRecord rec = new CredRowRecord(col, val);
          mCols.addElement(rec);
      }

      CredRowRecord[] getColumns()
      {
          CredRowRecord[] cols = new CredRowRecord[mCols.size()];
          for (int j = 0; j < mCols.size(); j++)
          {
              CredRowRecord rec = (CredRowRecord)mCols.elementAt(j);
              cols[j] = rec;
          }

          return (cols);
      }
  }
}
