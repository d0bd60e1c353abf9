/*
 * Keeps a queue of make requests and runs them to relink installed files. The queue is a static
 * list, so all instances and the static add, remove and count methods share it. Adding an entry
 * skips one that vectIndexOf already finds, and can copy its make file to a scratch directory at
 * that moment. doReLink first saves the queue as a make config through OiisMakeConfig. It then
 * walks the queue: it restores each backed-up make file, merges neighbouring compatible entries
 * into one target list, runs the "make" action, removes a restored make file that did not exist
 * before, and finally empties the queue.
 */
package oracle.sysman.oii.oiis;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicInstallTimeSession;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiip.oiipg.OiipgEnvironment;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class OiisRelinkActions extends OiisCompActions
{
  private static final boolean s_debug        = false;
  private static final int s_debugCategory = 2097152;

  /**
   * Pending OiisRelinkInfo entries in insertion order; doReLink relies on this order, since it
   * merges only neighbouring entries.
   */
  private static List m_commandTable  = new ArrayList(5);

  private static long        m_totalBytes   = 0;

  public static void add(OiisRelinkInfo newInfo)
  {
    // An entry already present is ignored entirely, so its make file is not backed up a second
    // time.
    if (OiixVectorOps.vectIndexOf(m_commandTable, newInfo) == -1)
    {
      if( newInfo.isBackUpMakeFile())
      {
        // The backup is taken at queue time, so doReLink later restores the make file as it was
        // when the entry was added.
        String sBackedUpName = backupFile( newInfo.getMakeFileName() );
        newInfo.setBackedUpName( sBackedUpName );
      }

      m_commandTable.add(newInfo);
    }
  }

  public static void remove(OiisRelinkInfo newInfo)
  {
    int pos = OiixVectorOps.vectIndexOf(m_commandTable, newInfo);
    if (pos != -1)
    {
      m_commandTable.remove(pos);
    }
  }

  public List getAll()
  {
    // Returns the shared list itself, so changes made through it alter the queue that doReLink
    // walks.
    return m_commandTable;
  }

  public static void removeAll()
  {
    m_commandTable.clear();
  }

  private static String backupFile(String sMakeFile)
  {
    // Falls back to the make file's own path, which is returned when there is no parent directory
    // or when finding the scratch path or copying throws.
    String sBackedupName = sMakeFile;
    File f = new File(sMakeFile);

    String sTargetDir = null;
    // if one does not have path for makefile backup is not need since it is of same directory
    if( f.getParent() != null )
    {
      try
      {
        sTargetDir = getTempLoc();
        sBackedupName = getBackupFileName(sMakeFile, sTargetDir);
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }
    }

    return sBackedupName;
  }

  /**
   * Shared naming counter, never reset (removeAll leaves it alone), so backups get distinct names
   * Makefile0, Makefile1 and so on across the run.
   */
  static private int m_nCount = 0;
  static private String getBackupFileName(String sOrigFile, String sRoot)
  {
    boolean exists = false;
    String tempPath = null;
    // Probes names until one is free; e.g. with Makefile0 and Makefile1 present and the counter at
    // 0, it picks Makefile2 and leaves the counter at 3.
    do
    {
      File tempF = new File(sRoot, "Makefile"+(m_nCount++));
      tempPath = tempF.getPath();
      exists = tempF.exists();
    }while(exists);

    try
    {
      // Copy failures are swallowed and the chosen name is still returned, so the restore in
      // doReLink may find nothing at that path.
      OiixFileOps.copyFile(sOrigFile,tempPath,true);
    }
    catch(IOException ie)
    {
      // Ignore as this file is probably not there
    }
    catch(OiifbCancelException ie)
    {
    }

    return tempPath;
  }

  private static String getTempLoc()
  {
    // Scratch directory from a system property; null when the property is not set.
    return System.getProperty("oracle.installer.scratchPath");
  }

  public void init(OiicInstallTimeSession instSession)
  {
    super.init(instSession);
  }

  /**
   * Intentionally does nothing.
   */
  public void stateChangeActions()
    throws OiilActionException, OiifbCancelException, OiisVarSettingException 
  {
  }

  public void writeToXML()
  {
    // One OiisTargetStructure per queued entry, with no merging. It uses the param arguments, not
    // the arguments later passed to make.
    ArrayList actions = new ArrayList();

    int     nLinks           = m_commandTable.size();
    for (int i = 0; i < nLinks; i++)
    {
      OiisRelinkInfo linkInfo = (OiisRelinkInfo) m_commandTable.get(i);

      String installMakePath     = linkInfo.getMakePath();
      String installMakeFileName = linkInfo.getMakeFileName();
      String installTarget       = linkInfo.getTarget();
      String[] installArguments  = linkInfo.getParamArguments();

      actions.add( new OiisTargetStructure( installTarget , installMakeFileName, installArguments ));
    }
    OiisMakeConfig mc = new OiisMakeConfig(OiipgEnvironment.getEnv("ORACLE_HOME"));
    mc.saveToFile( actions );
  }


  /**
   * Runs the queued make actions, merging adjacent entries that share
   * make path, make file, arguments, log file and backup flag.
   */

  public void doReLink()  throws OiifbCancelException
  {
    OiiiLibraryID lid      = OiicInstallSession.getCurrentPlatformLinkLibraryID();
    String        actionName                   = "make";

    // Size is read once, so entries added while the loop runs are not made but are still cleared
    // by removeAll.
    int           nLinks = m_commandTable.size();

    try
    {
      // The config is saved before any make runs; a failure is only logged and relinking goes on.
      writeToXML();
    }
    catch( Exception e )
    {
      String sMsg = e.getMessage();
      OiiolTextLogger.appendText(sMsg);
    }

    for (int i = 0; i < nLinks; i++)
    {
      OiisRelinkInfo linkInfo = (OiisRelinkInfo) m_commandTable.get(i);

      Vector inputs = new Vector(8);
      String installMakePath      = linkInfo.getMakePath();
      String installMakeFileName  = linkInfo.getMakeFileName();
      String installTarget        = linkInfo.getTarget();
      String[] installArguments   = linkInfo.getArguments();
      String  logFile             = linkInfo.getLogFileName();

      boolean bBackup = linkInfo.isBackUpMakeFile();

      // Force delete if there was no original makefile there
      boolean bDelete = bBackup;

      // Restores the scratch copy over the make file path. bDelete stays true only when no make
      // file existed before the restore, so that file is removed after the make.
      if( bBackup )
      {
        File f = new File(installMakeFileName);
        if (f.exists())
        {
          // Do not delete after clean up if there was makefile there
          bDelete = false;
        }

        String parentDir = f.getParent();
        if (parentDir != null )
        {
          File fParent = new File(parentDir);
          // Parent directories are created so the restore copy has a place to land.
          OiixFileOps.mkdirs(fParent);
        }

        try
        {
          OiixFileOps.copyFile(linkInfo.getBackedUpName(), installMakeFileName, true);
        }
        catch( IOException ie)
        {
        }
        // Make file need to be there
        if (!f.exists())
        {
          // May be due to some error; so, do not proceed
          continue;
        }
      }

      // Absorbs following entries while canConsolidateTargets holds, appending their targets with
      // spaces and advancing i. E.g. entries 0 to 2 with targets a, b and c run once with target
      // "a b c", and the loop resumes at entry 3. The absorbed entries' restores and progress
      // messages are not used.
      boolean bConsolidateTargets = true;
      while (bConsolidateTargets)
      {
        if( i < nLinks - 1)
        {
          OiisRelinkInfo linkInfo2 = (OiisRelinkInfo)m_commandTable.get(i + 1);
          if (canConsolidateTargets(linkInfo,linkInfo2))
          {
            installTarget += " " + linkInfo2.getTarget();
            i++;
          }
          else
            bConsolidateTargets = false;
        }
        else
          bConsolidateTargets = false;
      }

      // Input set for the make action; the undo make file and undo target are left empty.
      OiilActionInputElement aie = new OiilActionInputElement("registerOnly", Boolean.FALSE);
      inputs.addElement(aie);

      aie = new OiilActionInputElement("installMakePath", installMakePath);
      inputs.addElement(aie);

      aie = new OiilActionInputElement("installMakeFileName", installMakeFileName);
      inputs.addElement(aie);

      aie = new OiilActionInputElement("installTarget", installTarget);
      inputs.addElement(aie);

      aie = new OiilActionInputElement("undoMakeFileName", "");
      inputs.addElement(aie);

      aie = new OiilActionInputElement("installArguments", installArguments);
      inputs.addElement(aie);

      aie = new OiilActionInputElement("logFile", logFile);
      inputs.addElement(aie);

      aie = new OiilActionInputElement("undoTarget", "");
      inputs.addElement(aie);

      aie = new OiilActionInputElement("progMsg", linkInfo.getProgMsg());
      inputs.addElement(aie);

      try
      {
        // Action failures are ignored so that one failing make does not stop the rest of the
        // queue.
        doActionImpl(lid, actionName, inputs, null, true, true, true);
      }
      catch (OiilActionException e)
      {
        // Ignored
      }
      // Deletes the restored make file, then tries its parent directory, which File.delete removes
      // only if it is empty.
      if( bDelete)
      {
        File f = new File(installMakeFileName);
        File fParent = new File(f.getParent());

        f.delete();
        fParent.delete();
      }
    }
    
    // Empties the queue so the same entries are not run again by a later call.
    removeAll();
  }

  private boolean canConsolidateTargets(OiisRelinkInfo oLinkInfo1, OiisRelinkInfo oLinkInfo2)
  {
    // Arguments are compared by value, so only entries with identical arguments are merged.
    String asArgs1[] = oLinkInfo1.getArguments();
    String asArgs2[] = oLinkInfo2.getArguments();

    // Same make path, make file, arguments, log file and backup flag
    return ((OiipgFileSystem.equalPathStrs(oLinkInfo1.getMakePath(), oLinkInfo2.getMakePath())) &&
            (OiipgFileSystem.equalPathStrs(oLinkInfo1.getMakeFileName(), oLinkInfo2.getMakeFileName())) &&
            Arrays.equals(asArgs1, asArgs2) &&
            (OiipgFileSystem.equalPathStrs(oLinkInfo1.getLogFileName(), oLinkInfo2.getLogFileName())) &&
            oLinkInfo1.isBackUpMakeFile() == oLinkInfo2.isBackUpMakeFile()
           );
  }

  public static int getCount()
  {
    return m_commandTable.size();
  }


  public static void setTotalBytes(long totalBytes)
  {
    m_totalBytes = totalBytes;
  }
}
