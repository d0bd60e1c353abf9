package oracle.sysman.assistants.dbca.backend;

import java.io.File;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

/*
 * This class deletes the datafiles and related files that are created
 * during the database creation
 */
public class DeleteDatafilesStep extends Step
{

  protected static final int PROGRESS_UNIT = 100;
  private static final String LOG_FILE_NAME = "DeleteDBfiles.log";

  /**
   * Initializes the state of this step
   */
  public DeleteDatafilesStep()
  {
    super(
      DBCAStepID.DELETE_DATAFILES,          // Step ID
      DBCAStepID.getString("DELETE_DATAFILES"),  // Step Name
      PROGRESS_UNIT);                       // Step Units
  }

  // a constructor set the step name
    public DeleteDatafilesStep(String nameID)
    {
      // The name is looked up by key, while the ID stays DELETE_DATAFILES, so subclasses share
      // this step's ID.
      super(
        DBCAStepID.DELETE_DATAFILES,                   // Step ID
        DBCAStepID.getString(nameID),  // Step Name
        PROGRESS_UNIT);                       // Step Units
    }


 /**
  * Always reports the step as not done
  * @return  false not done in this step
  */
  public boolean done()
  {
    return false;
  }

  protected void executeImpl(StepContext context)
      throws StepExecutionException, InterruptedException
  {
    Host            host    = (Host)context;
    OsUtils         util    = OsUtilsBase.getOsUtils();
    CommonAttributes comnAtr = host.getCommonAttributes();
    InitParamAttributes initAtr = host.getInitParamAttributes();
    String sid      = comnAtr.getSID();
    String home     = comnAtr.getOracleHome();
    InstanceEntryManipulator insanceEntryObj =
        InstanceEntryManager.getInstanceEntryManipulator(home);

    // In mode 2 the step reports no progress and touches nothing.
    if(host.getCurrentMode()!=Host.SCRIPT_GEN_MODE) // nothing is deleted in mode 2
     {
       // remove the key and dbname in registry

       try
       {
         insanceEntryObj.removeEntry(sid);
         insanceEntryObj.deleteSidFromRegistry(sid);
       }
       catch(InstanceAccessException e)
       {
         // A registry failure is shown to the user but does not stop the rest of the cleanup.
         Trace.out(e);

         // show the msg
         host.getMessageHandler().showMessage(e.getMessage());
       }

      // The password file is deleted even when registry removal failed.
      util.deleteFile(insanceEntryObj.getPasswordFile(sid));

      // delete a non-default spfile unless it is on a raw device
       if(initAtr.useSPFile()) {
           String spfileNameUsed = initAtr.getSPFile();
           // A name ending in "spfile.ora" is kept. Any failure while expanding or deleting is
           // swallowed, so the spfile never stops the step.
           if(spfileNameUsed != null && !spfileNameUsed.endsWith("spfile.ora")) {// if not default spfile name
               try {
                   spfileNameUsed = comnAtr.replaceVariables(spfileNameUsed);
                   if (!host.getClusterUtils().isRaw(spfileNameUsed)) {
                       util.deleteFile(spfileNameUsed);
                   }
               }catch(Exception e){}
           }
       }

       // delete the init<SID>.ora in the ifile folder
      util.deleteFile(util.getIFileFolder(home)+
        OsUtils.FILE_SEPARATOR + "init" + sid + ".ora");


      // if it's a unix platform delete lk<DB_UNIQUE_NAME>
      if(OsUtilsBase.isUnix())
        util.deleteFile(util.getIFileFolder(home)+
                        OsUtils.FILE_SEPARATOR + "lk" + comnAtr.getDBUniqueName().toUpperCase());

      // delete db admin folder and it's stuff
      if(!comnAtr.getDBName().equals(""))
      {
        // An empty DB name skips both recursive deletes and the data folder delete below.
        File adminDir = new File(comnAtr.getAdminFolder());
        util.recDelete(adminDir);

        // delete the archive dir under the datafile folder
        File oradataArchDir = new File(comnAtr.getDatafileFolder()+"archive");
        // "archive" is appended with no separator, so getDatafileFolder() must end with a file
        // separator for this to name a subfolder.
        util.recDelete(oradataArchDir);
      }

      // This is the only progress report. Datafile deletion adds none.
      progressByPercentage(50);


      // if no raw device
      if(!host.useRawDevices() && host.m_datafilesList!=null)
      {
        // go through the datafiles
        for(int i=0; i<host.m_datafilesList.size(); i++)
        {
          // Elements are cast to String, so the list may hold only path strings.
          util.deleteFile((String)host.m_datafilesList.elementAt(i));
        }

        // delete dataDir
        if(!comnAtr.getDBName().equals(""))
          util.deleteFile(comnAtr.getDatafileFolder());
      }
    }

  }


  /**
   * Only prints a trace message
   */
  public void undo() throws StepExecutionException
  {
    System.out.println("DeleteDatafilesStep.undo()...");
  }

  /**
   * Retrieves the log file name for the step
   *
   * @return the log file name for the step
   */
  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }

}
