/*
 * Applies the oratab edits of Oratab to the nodes of a cluster. Each edit follows one path through
 * onNode: the node's oratab is copied into a local temporary file, an Edit changes that file, and
 * the file is copied back. removeEntry shares m_bAutoStartRemoved with
 * getIsAutoStartAfterRemoveEntryCall, so that getter must be read after the removeEntry it reports
 * on. Instance parameter files are written locally, or written to a temporary file and copied to
 * the node.
 */
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;

/**
 * The instance entries of the nodes of a cluster of Unix machines: the oratab file of each node
 * is fetched, edited as Oratab edits it, and put back. A node's entry is named after the database
 * ("DBNAME:ORACLE_HOME:N"), an automatic storage management instance's after itself.
 */
public class OratabOPS implements InstanceEntryManipulatorOPS
{
  /**
   * Set by the edit inside removeEntry and reset at the start of each call, so it only describes
   * the most recent removal.
   */
  private boolean m_bAutoStartRemoved = false;
  private Oratab m_oratab;
  private String m_oracleHome;
  private boolean m_bShared;
  /**
   * Every node operation of this class goes through this one cluster command object.
   */
  private ClusterCmd m_clusterCmd = new ClusterCmd();

  public OratabOPS(String oracleHome, boolean bShared)
  {
    m_oracleHome = oracleHome;
    m_bShared = bShared;
    m_oratab = new Oratab(oracleHome);
  }

  /**
   * One change made to a local copy of the oratab, given the path of that copy.
   */
  private interface Edit
  {
    void apply(String file) throws InstanceAccessException;
  }

  private void onNode(String node, Edit edit) throws InstanceAccessException
  {
    try
    {
      // Without an oratab on the node, the edit works on this empty temporary file, and the result
      // becomes the node's new oratab.
      File tmp = File.createTempFile("oratab", ".tmp");
      try
      {
        if (m_clusterCmd.fileExists(node, Oratab.getOratabFile()))
          m_clusterCmd.copyFileFromNode(node, Oratab.getOratabFile(), tmp.getPath());
        // An InstanceAccessException from the edit is not caught below, so it reaches the caller
        // unchanged and the file is not copied back.
        edit.apply(tmp.getPath());
        m_clusterCmd.copyFileToNode(tmp.getPath(), node, Oratab.getOratabFile());
      }
      finally
      {
        // In finally, so the temporary copy is removed whether the edit and the copy back succeed
        // or fail.
        tmp.delete();
      }
    }
    catch (IOException e)
    {
      throw new InstanceAccessException(e.getMessage());
    }
    catch (ClusterException e)
    {
      // Cluster failures are reported with the oratab path and the node, so the caller knows which
      // node was left unchanged.
      throw new InstanceAccessException("Cannot update " + Oratab.getOratabFile() + " on node " + node + ": "
                                        + e.getMessage());
    }
  }

  public void addEntry(String dbName, String sid, String node) throws InstanceAccessException
  {
    addEntry(dbName, sid, node, false);
  }

  public void addEntry(final String dbName, String sid, String node, boolean bUseSPFile)
    throws InstanceAccessException
  {
    onNode(node, new Edit()
    {
      public void apply(String file) throws InstanceAccessException
      {
        // Rewrites the entry named after the database, not the SID, with the entry that
        // Oratab.entry builds for this home.
        Oratab.rewrite(file, dbName, Oratab.entry(dbName, m_oracleHome, false));
      }
    });
  }

  public void removeEntry(final String dbName, String sid, String node) throws InstanceAccessException
  {
    // Reset before the edit, so a database with no entry reports false.
    m_bAutoStartRemoved = false;
    onNode(node, new Edit()
    {
      public void apply(String file) throws InstanceAccessException
      {
        String[][] entries = Oratab.readEntries(file);
        // When several lines carry the name, the last one decides the flag; "Y" in the third
        // field, in any case, counts as automatic start.
        for (int i = 0; i < entries.length; i++)
          if (entries[i][0].equals(dbName))
            m_bAutoStartRemoved = "Y".equalsIgnoreCase(entries[i][2]);
        Oratab.rewrite(file, dbName, null);
      }
    });
  }

  /**
   * Whether the entry that the last removeEntry took out started the instance with the machine.
   */
  public boolean getIsAutoStartAfterRemoveEntryCall()
  {
    return m_bAutoStartRemoved;
  }

  public void renameEntry(String dbName, String oldSid, String newSid, String node) throws InstanceAccessException
  {
    // Delegates to addEntry, which writes the entry under the database name.
    addEntry(dbName, newSid, node);
  }

  public void renameASMEntry(String asmName, String oldSid, final String newSid, String node)
    throws InstanceAccessException
  {
    final String old = oldSid;
    onNode(node, new Edit()
    {
      public void apply(String file) throws InstanceAccessException
      {
        // Both rewrites run on the same local copy, so the node gets one file with the old SID's
        // line taken out and the new SID's line written.
        Oratab.rewrite(file, old, null);
        Oratab.rewrite(file, newSid, Oratab.entry(newSid, m_oracleHome, false));
      }
    });
  }

  // Unix instances have no service and no registry entry.
  public boolean stopSidService(String sid, String node)
  {
    return true;
  }

  public void deleteSidFromRegistry(String node, String sid)
  {
  }

  public boolean checkWritePermission(String node)
  {
    try
    {
      // With no oratab yet, the check falls back to whether its folder exists on the node.
      if (!m_clusterCmd.fileExists(node, Oratab.getOratabFile()))
        return m_clusterCmd.dirExists(node, new File(Oratab.getOratabFile()).getParent());
      File tmp = File.createTempFile("oratab", ".tmp");
      try
      {
        // Copying the file off the node and back unchanged is the write test; any failure on the
        // way gives false.
        m_clusterCmd.copyFileFromNode(node, Oratab.getOratabFile(), tmp.getPath());
        m_clusterCmd.copyFileToNode(tmp.getPath(), node, Oratab.getOratabFile());
        return true;
      }
      finally
      {
        tmp.delete();
      }
    }
    catch (Exception e)
    {
      Trace.out(e);
      return false;
    }
  }

  public void createIFile(String pfile, String sid) throws IOException
  {
    try
    {
      writeIFile(getIFileName(sid), pfile);
    }
    catch (InstanceAccessException e)
    {
      throw new IOException(e.getMessage());
    }
  }

  public void createIFile(String pfile, String sid, String node) throws IOException
  {
    // For a shared home the file is written directly at its path on this machine rather than
    // copied to the node.
    if (m_bShared)
    {
      createIFile(pfile, sid);
      return;
    }
    try
    {
      File tmp = File.createTempFile("init", ".ora");
      try
      {
        writeIFile(tmp.getPath(), pfile);
        // The file is written locally first and then copied to the same path the instance uses on
        // the node.
        m_clusterCmd.copyFileToNode(tmp.getPath(), node, getIFileName(sid));
      }
      finally
      {
        tmp.delete();
      }
    }
    catch (InstanceAccessException e)
    {
      throw new IOException(e.getMessage());
    }
    catch (ClusterException e)
    {
      // Both failure kinds become IOException carrying only the message.
      throw new IOException(e.getMessage());
    }
  }

  static void writeIFile(String file, String pfile) throws InstanceAccessException
  {
    try
    {
      FileWriter out = new FileWriter(file);
      try
      {
        // Writes a single line, e.g. pfile "/u01/db/init.ora" gives IFILE='/u01/db/init.ora'
        // followed by the platform's line separator.
        out.write("IFILE='" + pfile + "'" + System.getProperty("line.separator", "\n"));
      }
      finally
      {
        // Closed in finally, so the file handle is released even when the write fails.
        out.close();
      }
    }
    catch (IOException e)
    {
      throw new InstanceAccessException("Cannot write " + file + ": " + e.getMessage());
    }
  }

  public String getIFileName(String sid)
  {
    // Both file names come from the Oratab built for this object's Oracle home.
    return m_oratab.getIFileName(sid);
  }

  public String getPasswordFile(String sid)
  {
    return m_oratab.getPasswordFile(sid);
  }
}
