/*
 * Deletes the files and registrations of a cluster database after it is created, in place of the
 * single-instance version of this step. For each node and instance pair it stops the instance
 * service, removes its registry and instance entries, and deletes its password file and init file.
 * When storage is shared this is done with local calls; otherwise it is done on the named node. It
 * then drops the cluster database configuration and deletes a non-default spfile, the lk file, the
 * admin and archive folders, the datafiles and the datafile folder. Nothing runs in script
 * generation mode, and progress moves by 30% at three points.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;

import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

public class DeleteDatafilesStepOPS extends DeleteDatafilesStep
{
  protected static final int PROGRESS_UNIT = 100;
  private static final String LOG_FILE_NAME = "DeleteDBfiles.log";

  /**
   * Initializes the state of this step
   */
  public DeleteDatafilesStepOPS()
  {
    // Keeps the DELETE_DATAFILES step ID but uses the OPS name key for the displayed step name.
    super("DELETE_DATAFILES_OPS");
  }


  protected void executeImpl(StepContext context)
      throws StepExecutionException, InterruptedException
  {
    Host            host    = (Host)context;
    OsUtils         util    = OsUtilsBase.getOsUtils();
    OsUtilsOPS      utilOPS = OsUtilsBaseOPS.getOsUtilsOPS();
    InitParamAttributes initAtr = host.getInitParamAttributes();
    CommonAttributes comnAtr = host.getCommonAttributes();
    CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();
    String home       = comnAtr.getOracleHome();
    String dbUniqName = comnAtr.getDBUniqueName();
    ClusterDatabaseUtils clustdbUtils = opsAttr.getClustdbUtils();
    String nameOfSid;
    // Read in parallel with nodeNames by the same index, so it must hold at least as many entries
    // as nodeNames.
    String[] instanceNames = opsAttr.getInstanceNames();
    String[] nodeNames = opsAttr.getNodeNames();
    // Decides whether files are deleted through local calls, which reach every node when storage
    // is shared, or once per node through the OPS utilities.
    boolean bShared = host.validateShared();
    Trace.out("DeleteDatafilesStepOPS bShared = "+bShared);

    InstanceEntryManipulatorOPS instanceEntryObj =
    InstanceEntryManagerOPS.getInstanceEntryManipulator(home,bShared);

    if(host.getCurrentMode()!=Host.SCRIPT_GEN_MODE) // nothing is deleted in mode 2
    {
      // remove the key and dbname in registry

      try
      {
        // If there is neither a local instance name nor a node list, no per-instance cleanup runs.
        if(opsAttr.getLocalInstanceName() != null || nodeNames != null)
        {
          String canonicalPwdFile = null;
          // The loop checks for null on every pass, so a local instance name with null nodeNames
          // runs zero passes.
          for(int i=0; nodeNames != null && i<nodeNames.length; i++)
          {
            nameOfSid = instanceNames[i];

            Trace.out("nodeNames["+i+"]="+nodeNames[i]+" instanceName="+nameOfSid);
            
            // Null or blank entries are skipped; for example, instances {"orcl1", " "} on two
            // nodes only clean up the first node.
            if(null != nameOfSid && nameOfSid.trim().length() > 0)
            {
              // The service is stopped before its registry key and instance entry are removed; a
              // false status is only traced.
              boolean bStopStatus = instanceEntryObj.stopSidService(nameOfSid,nodeNames[i]);
              Trace.out("stopped service with status = "+bStopStatus);
              instanceEntryObj.deleteSidFromRegistry(nodeNames[i], nameOfSid);
              instanceEntryObj.removeEntry(dbUniqName, nameOfSid, nodeNames[i]);
              // resolve the real password file once, so it can be
              // deleted after the loop
              if (OsUtilsBase.isUnix() && canonicalPwdFile == null ) {
                  // getCanonicalPath follows symbolic links, so the real target is found even if
                  // each instance's name points to it. If an IOException occurs, the value stays
                  // null and the next instance tries again.
                  try {
                      canonicalPwdFile =
                              (new File(instanceEntryObj.getPasswordFile(nameOfSid))).getCanonicalPath();
                  } catch (IOException ioe) {
                      Trace.out(ioe);
                  }
              }
              if(bShared)
              {
                util.deleteFile(instanceEntryObj.getPasswordFile(nameOfSid));
                util.deleteFile(util.getIFileFolder(home)+
                  OsUtils.FILE_SEPARATOR + "init" + nameOfSid + ".ora");
              }
              else
              {
                utilOPS.deleteFile(nodeNames[i], instanceEntryObj.getPasswordFile(nameOfSid));
                utilOPS.deleteFile(nodeNames[i], util.getIFileFolder(home)+
                                   OsUtils.FILE_SEPARATOR + "init" + nameOfSid + ".ora");
              }
            }
          }
          Trace.out("canonicalPwdFile="+canonicalPwdFile);
          // The shared target is deleted once after every per-instance name is gone, but only if
          // it is not on a raw device.
          if(canonicalPwdFile != null) {
              if (!host.getClusterUtils().isRaw(canonicalPwdFile)) {
                  util.deleteFile(canonicalPwdFile);
              }
          }
        }
      }
      catch(InstanceAccessException e)
      {
        Trace.out(e);

        // show the msg
        host.getMessageHandler().showMessage(e.getMessage());
      }



      progressByPercentage(30);

      // delete cluster database entries:
      try
      {
        // A failure is only traced, so the file deletions below still run.
        clustdbUtils.delete();
      }
      catch(ConfigurationException ce)
      {
        Trace.out(ce);
      }

      progressByPercentage(30);

      if(opsAttr.getLocalInstanceName() != null || nodeNames != null)
      {
        // delete spfile
        if(initAtr.useSPFile() && host.getStorageType() == StepContext.FILE_SYSTEM)
        {
          String spfileNameUsed = initAtr.getSPFile();
          if(spfileNameUsed != null && !spfileNameUsed.endsWith("spfile.ora")) // if not default spfile name
          {
            try
            {
              spfileNameUsed = comnAtr.replaceVariables(spfileNameUsed);
              if (!host.getClusterUtils().isRaw(spfileNameUsed)) {
                  util.deleteFile(spfileNameUsed);
              }
            }catch(Exception e){}
          }
        }

        // if it's a unix platform delete the lk file
        if(OsUtilsBase.isUnix() )
        {
          if (bShared)
            util.deleteFile(util.getIFileFolder(home)+
                          OsUtils.FILE_SEPARATOR + "lk" + comnAtr.getDBName().toUpperCase());
          else
            utilOPS.deleteFile(nodeNames,util.getIFileFolder(home)+
                           OsUtils.FILE_SEPARATOR + "lk" + dbUniqName.toUpperCase());
        }

        // delete db admin folder and it's stuff
        if(!comnAtr.getDBName().equals(""))
        {
          if(bShared)
          {
            File adminDir = new File(comnAtr.getAdminFolder());
            util.recDelete(adminDir);

            // delete the archive dir under the datafile folder
            File oradataArchDir = new File(comnAtr.getDatafileFolder()+"archive");
            util.recDelete(oradataArchDir);
          }
          else
          {
            // Recursive, so everything inside the admin and archive folders on each node is
            // removed. The datafile folder below is deleted non-recursively.
            boolean bRecursive = true;
            String adminDir = comnAtr.getAdminFolder();
            utilOPS.deleteDirectory(nodeNames, adminDir, bRecursive);
            String oradataArchDir = comnAtr.getDatafileFolder()+"archive";
            utilOPS.deleteDirectory(nodeNames, oradataArchDir, bRecursive);
          }
        }

        progressByPercentage(30);

        // only for storage type 0
        if(host.getStorageType() == StepContext.FILE_SYSTEM && host.m_datafilesList!=null)
        {
          // go through the datafiles
          for(int i=0; i<host.m_datafilesList.size(); i++)
          {
            util.deleteFile((String)host.m_datafilesList.elementAt(i));
          }
        }

        // delete dataDir
        if(!comnAtr.getDBName().equals(""))
        {
          if(bShared)
            util.deleteFile(comnAtr.getDatafileFolder());
          else
            utilOPS.deleteDirectory(nodeNames, comnAtr.getDatafileFolder(), false);
        }

      }
    }
    Trace.out("done");
  }
}
