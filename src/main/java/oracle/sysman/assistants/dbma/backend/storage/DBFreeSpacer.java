/*
 * Collects the space that tablespaces, rollback segments and redo logs will need during a database
 * upgrade, and checks it against the database and the disks. Callers register requirements with
 * the add methods and then call validate. validate sums the needs per tablespace and asks each
 * FreeSpacer to check its own entry. It then checks the per-disk-group or per-mount-point totals
 * held in the static TablespaceFreeSpacer.diskSpaceMap, and finally offers to store redo log
 * changes. Checks query data dictionary views through the database's SQLEngine; when space is
 * short they show WaitDialogAlertHelper dialogs, and the dialog's result value picks between
 * success, rerun and failure, some results running ALTER statements. Sizes pass between methods as
 * kilobytes, while diskSpaceMap holds megabytes.
 */
package oracle.sysman.assistants.dbma.backend.storage;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.dbma.backend.OracleDBVersion;
import oracle.sysman.assistants.dbma.backend.component.SubComponent;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.WaitDialogAlertHelper;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.asm.DiskGroup;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLErrorHandler;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.sqlEngine.SinglePassServerManagerEngine;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * Helper class that can be used by other components to specify the space that is required in a
 * tablespace or rollback segment. The requirements are validated against the free space in the database
 * and on disk, and the user is prompted when they cannot be met. This class is intended only
 * for tablespace & rollback segments. For other schema objects the Components have to check themselves.
 */
public class DBFreeSpacer
{
  /**
   * Values for the tbsType argument of addTablespaceSpacer; they are stored in
   * TablespaceFreeSpacer.m_tbsType.
   */
  public final static short DEFAULT_TABLESPACE = 0;
  public final static short TEMP_TABLESPACE = 1;

  /**
   * Contract for one space requirement. validate calls getTablespace first, and a null result
   * skips the entry. It then calls getReqdSpaceInTablespace with the database version string, and
   * finally validateSpace with the tablespace, getDatafile, the required kilobytes, getTotalSize
   * and getAdditionalAllocn.
   */
  interface FreeSpacer
  {
    /**
     * Status codes from validateSpace. RERUN makes validate check the same entry again, FAILED
     * makes validate return false at once, and SUCCESSFUL moves on to the next entry.
     */
    public static final short RERUN = 0;
    public static final short FAILED = 1;
    public static final short SUCCESSFUL = 2;

    /**
     * reqSpaceInKbytes is in kilobytes. For a TablespaceFreeSpacer, validate passes the sum over
     * every entry on the same tablespace rather than the entry's own need.
     */
    public short validateSpace(DBFreeSpacer freespacer, CompManager compManager, String tablespace, String datafile, long reqSpaceInKbytes, long totalTbsSize,
                       long addnlAllocn) throws SQLFatalErrorException, java.lang.InterruptedException, IOException;
    public String getTablespace(CompManager compManager) throws SQLFatalErrorException, java.lang.InterruptedException, java.io.IOException;
    public long getReqdSpaceInTablespace(String dbVersion);
    public long getTotalSize();
    public long getAdditionalAllocn();
    public String getDatafile();
  }
  /**
   * Registered FreeSpacer entries in insertion order. validate walks this list twice, so each
   * entry's getTablespace and getReqdSpaceInTablespace run at least twice.
   */
  private Vector m_freeSpacer = new Vector();
  /**
   * Searched by getTablespaceFreeSpaceInfo. An entry whose m_freespace covers a request lets
   * validateFreeSpaceInTablespace return SUCCESSFUL without any query.
   */
  private Vector m_tablespaceWithFreeSpace = new Vector();
  /**
   * Redologs added by addRedologFiles. A non-empty list makes validate end with a dialog about
   * them instead of returning true directly.
   */
  private Vector m_redologs = new Vector();
  private Vector m_defaultTablespaces = new Vector();

  /**
   * The unit follows toKbytes: 1 is bytes, 4 megabytes and 8 gigabytes; other values pass through
   * unchanged.
   */
  public void addTablespaceSpacer(short tbsType, String user, long space, short unit)
  {
    m_freeSpacer.addElement(new TablespaceFreeSpacer(tbsType, user, space, unit));
  }
  /**
   * Lets callers supply a fully built spacer, such as one carrying a datafile, an additional
   * allocation and a total tablespace size.
   */
  public void addTablespaceSpacer(TablespaceFreeSpacer tableSpaces)
  {
    m_freeSpacer.addElement(tableSpaces);
  }
  public void addRollbackSegsFreeSpacer(String name, long space, short unit)
  {
    m_freeSpacer.addElement(new RollbackSegsFreeSpacer(name, space, unit));
  }
  public void addRedologFiles(String name, int groupNumber, long space, short unit)
  {
    m_redologs.addElement(new Redologs(name, groupNumber, space, unit));
  }
  public void addDefaultTablespace(String name, String datafile, long additional, short unit, Autoextend autoextend)
  {
    m_defaultTablespaces.addElement(new DefaultTablespace(name, datafile, additional, unit, autoextend));
  }

  /* First get the total space required by each of the tablespaces.
     Then the FreeSpacer object of each entry validates its own requirement. */
  public boolean validate(CompManager compManager)
  {
    // Returns true only when every entry succeeds and the disk check passes. If redo logs were
    // added, it also needs a non-OPS database and a dialog result of 4. Any exception is shown to
    // the user as its message and yields false.
    try
    {
      // Per-tablespace totals of required kilobytes, matched case-insensitively. Every entry with
      // a tablespace contributes, rollback segments included. Example: a 600 MB spacer and a 200
      // MB rollback segment that both resolve to SYSTEM give one entry of 614400 + 204800 = 819200
      // KB.
      Vector tablespacesInfo = new Vector();

      for(int i=0;i<m_freeSpacer.size();i++)
      {
        String tbs = ((FreeSpacer)m_freeSpacer.elementAt(i)).getTablespace(compManager);
        if(tbs != null)
        {
          long reqdSpace = ((FreeSpacer)m_freeSpacer.elementAt(i)).getReqdSpaceInTablespace(compManager.getDatabase().getDBVersion());
          int j=0;
          for(;j<tablespacesInfo.size();j++)
          {
            TablespaceFreeSpaceInfo storedTbsInfo = (TablespaceFreeSpaceInfo)tablespacesInfo.elementAt(j);
            if(storedTbsInfo.m_name.equalsIgnoreCase(tbs))
            {
              storedTbsInfo.m_freespace += reqdSpace;
              break;
            }
          }
          // j reaching the size means no stored name matched, so a new total starts with this
          // entry's requirement.
          if(j == tablespacesInfo.size())
          {
            tablespacesInfo.addElement(new TablespaceFreeSpaceInfo(tbs, reqdSpace));
          }
        }
      }
      // diskSpaceMap is static and is filled through updateRequiredSpace while validateSpace runs
      // below. Emptying it here keeps totals from an earlier call from being counted again.
      if(TablespaceFreeSpacer.diskSpaceMap != null)
        TablespaceFreeSpacer.diskSpaceMap.clear();
      for(int i=0;i<m_freeSpacer.size();i++)
      {
        FreeSpacer spacerObj = (FreeSpacer)m_freeSpacer.elementAt(i);
        String tbs = spacerObj.getTablespace(compManager);
        if(tbs != null)
        {
          // A tablespace spacer is checked against the per-tablespace sum gathered in the first
          // loop; a rollback segment against its own requirement.
          long reqdSpace = spacerObj.getReqdSpaceInTablespace(compManager.getDatabase().getDBVersion());
          // indexOf works because TablespaceFreeSpaceInfo.equals compares names
          // case-insensitively. The probe with 0 KB always finds the entry that the first loop
          // created for the same name.
          if(spacerObj instanceof TablespaceFreeSpacer)
            reqdSpace = ((TablespaceFreeSpaceInfo)tablespacesInfo.elementAt(tablespacesInfo.indexOf(new TablespaceFreeSpaceInfo(tbs, 0)))).m_freespace;
          short status = spacerObj.validateSpace(this, compManager, tbs, spacerObj.getDatafile(),
                                     reqdSpace,spacerObj.getTotalSize(),spacerObj.getAdditionalAllocn());
          // Decrementing i cancels the loop's increment, so the same entry is validated again for
          // as long as RERUN is returned.
          if(status == FreeSpacer.RERUN)
          {
            //This is when the user has requested a RERUN
            i--;
          }
          else if(status == FreeSpacer.FAILED)
            return false;
          //else SUCCESSFUL
        }
      }
      // Runs only after every entry has succeeded, because the validateSpace calls are what fill
      // diskSpaceMap.
      if(!validateDiskSpace(compManager))
        return false;

      // Redo log names are joined one per line into the single message parameter.
      if(m_redologs.size() > 0)
      {
        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
        Database database = compManager.getDatabase();
        StringBuffer sbuf = new StringBuffer();
        for(int i=0; i<m_redologs.size(); i++)
        {
          Redologs redologs = (Redologs)m_redologs.elementAt(i);
          sbuf.append(redologs.getName() + "\n");
        }
        String[] params = new String[1];
        params[0] = sbuf.toString();

        // On a non-OPS database, a dialog result of 4 hands the list to Database.storeRedoLogs and
        // returns true; any other result returns false.
        boolean isOPS = database.isOPS();
        if (!isOPS)
        {
          WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(compManager.getMessageHandler(),
                                                                    MessageFormat.format(msgBundle.getString("CAN_ADD_NEW_REDOLOGS"), params),
                                                                    1,
                                                                    3,
                                                                    4);
          WaitDialogAlertHelper.displayMessage(waitDlg, 1);
          if(waitDlg.getResultValue()==4)
          {
            database.storeRedoLogs(m_redologs);
            return true;
          }
          else
            return false;
        }
        else //if (isOPS)
        {
          //on a RAC system the user has to resize the redologs
          WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(compManager.getMessageHandler(),
                                                                    MessageFormat.format(msgBundle.getString("RESIZE_REDOLOGS_FOR_RAC"), params),
                                                                    1);
          WaitDialogAlertHelper.displayMessage(waitDlg);
          // Whenever redo logs were added on an OPS database, validation ends false after the
          // message.
          return false;
        } //isOPS
      }
    }
    catch(Exception e)
    {
      // Catches exceptions from every query and dialog above, SQLFatalErrorException included, and
      // reports only their message.
      WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(compManager.getMessageHandler(),
                                                                e.getMessage());
      WaitDialogAlertHelper.displayMessage(waitDlg);
      return false;
    }
    return true;
  }
  /*
   This method checks whether you have enough disk space for upgrade operation
  */
   public boolean validateDiskSpace(CompManager compManager)
   {
     // Each diskSpaceMap value is a total in megabytes, keyed by ASM disk group name or by mount
     // point. With ASM loaded, every key is looked up as a disk group; otherwise every key is
     // treated as a mount point and its free space comes from OsUtils. Shortfalls are gathered
     // into one message, and the dialog result decides the return value. With no shortfall the
     // method returns true.
     Enumeration enumDGs = TablespaceFreeSpacer.diskSpaceMap.keys();
     String mesg = "";
     ASMInstance asmInstance = null;
     ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
     // load ASM diskgroups, if the database needs ASM
          if (!TablespaceFreeSpacer.diskSpaceMap.isEmpty() &&
                          compManager.getDatabase().isDBUsesASM())
          {
                  Trace.out("load diskgroups only once");
                  asmInstance = ASMInstance.getInstance(compManager);
                  asmInstance.loadDiskGroups();
          }


     long requiredSpace = 0L;
     boolean retVal = true; //not cancelled by default

     while(enumDGs.hasMoreElements())
     {
       String dgName     = (String)enumDGs.nextElement();
       // Values are Long megabyte totals written by updateRequiredSpace.
       requiredSpace  = ((Long)TablespaceFreeSpacer.diskSpaceMap.get(dgName)).longValue();
       // retrieve disk group for an ASM instance
       if (asmInstance != null)
       {
         DiskGroup dg = (DiskGroup) asmInstance.m_diskGroupMap.get(dgName);
         Trace.out("DiskGroup:=" + dgName);
         // getFreeSize is compared directly with the stored total for the disk group.
         long availableSpace = (dg.getFreeSize()).longValue();
         Trace.out("availableSpace=" + availableSpace + " requiredSpace=" + requiredSpace);
         if (availableSpace < requiredSpace)
         {
           String[] values = new String[3];
           values[0] = dgName;
           values[1] = Long.toString(requiredSpace);
           values[2] = Long.toString(availableSpace);
           // The heading is added once. Each short disk group then appends its own line and the
           // follow-up request, so several disk groups produce one combined message.
           if(mesg.equals(""))
             mesg = msgBundle.getString("INSUFFICIENT_DISK_SPACE");
           mesg = mesg + "\n" + MessageFormat.format(msgBundle.getString("INSUFFICIENT_SPACE_BY_DISKGROUP"), values);
           mesg = mesg + "\n \n" + msgBundle.getString("ASK_MORE_DISKGROUP_SPACE");
         }
       }
       else
       {
         // the key is a mount point
          long freeDiskSpace = 0;
          String mountPoint = dgName;
          Trace.out("mountPoint from hashMap:=" + mountPoint);
          if(mountPoint != null)
          {
            OsUtils osUtil = OsUtilsBase.getOsUtils();
            freeDiskSpace  = osUtil.getFreeDiskSpaceInKB(mountPoint);
          }
           //Space is collected in kb. convert it to MB
          freeDiskSpace = freeDiskSpace/1024;
          Trace.out("diskSpace Available in MB:= "+ freeDiskSpace);
          Trace.out("estimatedDatabaseSize in MB:= "+ requiredSpace);

          // Zero free space, whether from a null key or a lookup that reported nothing, is not
          // treated as a shortfall. Example: 3145728 KB free becomes 3072 MB, and a need of 4000
          // MB fails. Each failing mount point overwrites mesg, so only the last one is reported.
          if(freeDiskSpace != 0 && freeDiskSpace < requiredSpace)
          {
              Trace.out("You do not have enough Free Space to perform upgrade!!");
              String[] values = new String[3];
              values[0] = Long.toString(requiredSpace);
              values[1] = mountPoint;
              values[2] = Long.toString(freeDiskSpace);
              mesg = MessageFormat.format(msgBundle.getString("INSUFFICIENT_UPGRADE_SPACE"), values);
          }
       } // end if
    }
      // After the dialog, result 6 re-reads ASM disk groups when the database uses ASM and repeats
      // the whole check recursively. Any result other than 3 or 6 leaves retVal true.
      if (!mesg.equals(""))
      {
        WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(compManager.getMessageHandler(),
                                                                  mesg,
                                                                  1,
                                                                  12,
                                                                  3);
        WaitDialogAlertHelper.displayMessage(waitDlg,1);
        // abort
        if(waitDlg.getResultValue()==3 )
          retVal = false;
        // ignore
        if (waitDlg.getResultValue()==2)
          retVal = true;
        // retry
        if (waitDlg.getResultValue()==6 )
        {
          if(compManager.getDatabase().isDBUsesASM())
            asmInstance.loadDiskGroups();
          // The recursion shows the dialog again until a result other than 6 is chosen, and retVal
          // takes whatever the innermost check returned.
          retVal = validateDiskSpace(compManager);
        }
      }
     else
        Trace.out("BINGO ...you have enough free disk space to continue with upgrade");

    return retVal;
   }
  /**
   * A tablespace name plus a kilobyte count. validate uses the count as the summed requirement,
   * and getTablespaceFreeSpaceInfo treats it as recorded free space. Equality is by
   * case-insensitive name only, which indexOf in validate relies on.
   */
  class TablespaceFreeSpaceInfo
  {
    public String m_name;
    public long m_freespace = 0;

    public TablespaceFreeSpaceInfo(String name, long freespace)
    {
      m_name = name;
      m_freespace = freespace;
    }
    public boolean equals(Object obj)
    {
      if(obj instanceof TablespaceFreeSpaceInfo)
      {
        TablespaceFreeSpaceInfo tbsInfo = (TablespaceFreeSpaceInfo)obj;
        if(tbsInfo.m_name.equalsIgnoreCase(m_name))
          return true;
      }
      return false;
    }
  }
  /**
   * Linear case-insensitive search of m_tablespaceWithFreeSpace; returns null when no entry
   * matches.
   */
  private TablespaceFreeSpaceInfo getTablespaceFreeSpaceInfo(String tablespace)
  {
    TablespaceFreeSpaceInfo retVal = null;
    for(int i=0; i<m_tablespaceWithFreeSpace.size(); i++)
    {
      if((((TablespaceFreeSpaceInfo)m_tablespaceWithFreeSpace.elementAt(i))).m_name.equalsIgnoreCase(tablespace))
      {
        retVal = (TablespaceFreeSpaceInfo)m_tablespaceWithFreeSpace.elementAt(i);
        break;
      }
    }
    return retVal;
  }
  /** return SUCCESSFUL or RERUN
   * @throws SQLFatalErrorException
   * @throws java.lang.InterruptedException
   * @throws IOException
   */
  public short validateFreeSpaceInTablespace(CompManager compManager, String tablespace, long reqSpaceInKbytes, long totalTbsSize,
                                     long addnlAllocn) throws SQLFatalErrorException, java.lang.InterruptedException, IOException
  {
    // Works in stages and stops at the first stage that covers reqSpaceInKbytes. The stages are:
    // current free space; growth left in autoextend files up to their maxsize and their disk;
    // raising the maxsize of autoextend files; and making other files autoextend. Temporary
    // tablespaces go to validateFreeSpaceInTempTablespace, and a null tablespace needs no check.
    if(tablespace == null)
      return FreeSpacer.SUCCESSFUL;

    TablespaceFreeSpaceInfo tablespaceFreespaceInfo = getTablespaceFreeSpaceInfo(tablespace);
    // This shortcut accepts equality, while the free-space comparisons further down use a strict
    // greater-than.
    if((tablespaceFreespaceInfo != null) && (tablespaceFreespaceInfo.m_freespace >= reqSpaceInKbytes))
      return FreeSpacer.SUCCESSFUL;

    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    SQLEngine engine         = compManager.getDatabase().getSQLEngine();
    String version = compManager.getDatabase().getDBVersion();

    String [] res            = null;
    String [] res_datafiles  = null;
    long      blockSize      = 0;
    long      maxBlocks      = 0;
    int       i              = 0;

    Trace.out("get the free space on the tablespace="+tablespace);
    // Sum of free extents in bytes. nvl makes an unknown tablespace, or one with no free extents,
    // return 0 instead of no value.
    res = engine.executeQuery("SELECT nvl(SUM(bytes),0) FROM dba_free_space where tablespace_name='"+tablespace+"';");
    long freeBytes= Long.valueOf(res[0]).longValue();
    //if no data was shown...then maybe it is because the tablespace is a temp tbs
    if(freeBytes == 0)
    {
      // The temp check runs only when the tablespace has temp files. With none, control falls
      // through to the final dialog after the else branch.
      res = engine.executeQuery("select file_name from dba_temp_files where tablespace_name='"+tablespace+"';");
      if(res.length > 0)
      {
        // A false result from the temp check becomes RERUN, never FAILED.
        if(validateFreeSpaceInTempTablespace(engine,compManager,tablespace,reqSpaceInKbytes))
          return FreeSpacer.SUCCESSFUL;
        else
          return FreeSpacer.RERUN;
      }
    }
    else
    {
      // getBlockSize returns bytes, so this gives kilobytes per block, e.g. 8192 becomes 8. A
      // missing row (0 bytes) becomes 1, because bytesToKbytes turns anything under 1024 into 1.
      blockSize= DBFreeSpacer.bytesToKbytes(getBlockSize(tablespace, engine, version));
      long freeSpaceInKbytes = DBFreeSpacer.bytesToKbytes(freeBytes);

      Trace.out("freeSpace In MB := "+ freeSpaceInKbytes/1024 );
      Trace.out("blocks size:"+blockSize);
      Trace.out("reqSpaceIn MB:"+ reqSpaceInKbytes/1024);

      //Check reqd size against tablespace size
      if(freeSpaceInKbytes > reqSpaceInKbytes)
      {
        return FreeSpacer.SUCCESSFUL;
      }

      /* else - Not enough free space in ts.
       * Search potential size of the tablespace - assuming there is a datafile with AUTOEXTEND ON.
       */
      Trace.out("Search potential size of the tablespace");
      Trace.out("Get the datafiles with auto extend ON");
      // The step error handler is installed only for the filext$ query and removed right after it.
      // ORA-00942 is ignored there, but not for the statements that follow.
      StepErrorHandler errHandler = compManager.getStepErrorHandler();
      engine.setSQLErrorHandler(errHandler);
      errHandler.addIgnorableError("ORA-00942");   // Handle the case when the 'filext$' doesn't exist
      // Rows are FILE_IDs of the tablespace's datafiles that have an entry in filext$; these are
      // treated as the autoextend files from here on.
      String [] autoDataFileIDs= engine.executeQuery("select FILE_ID from dba_data_files d , filext$ f where d.FILE_ID = f.file# and d.TABLESPACE_NAME ='"+tablespace+"';");
      errHandler.removeIgnorableError("ORA-00942");
      engine.setSQLErrorHandler(null);
      // Running total in kilobytes: current free space plus the growth each autoextend file can
      // still make.
      long potentialFreeSpace = freeSpaceInKbytes;
      if(autoDataFileIDs.length>0)
      {//Get all the datafiles
        Vector growableAutoDFIDs = new Vector(autoDataFileIDs.length);
        StringBuffer msg = new StringBuffer();
        for(i=0;i<autoDataFileIDs.length;i++)
        {
          Trace.out("datafiles # with auto extend ON="+autoDataFileIDs[i]);
          // MAXEXTEND and blocks are both block counts, multiplied by blockSize in kilobytes
          // below.
          res= engine.executeQuery("select nvl(MAXEXTEND,0) from filext$ where file#='"+autoDataFileIDs[i]+"';");
          if(res.length >0)
          {
            maxBlocks = Long.valueOf(res[0]).longValue();
            long fileBlocks = 0;
            res= engine.executeQuery("select nvl(blocks,0) from dba_data_files where file_id='"+autoDataFileIDs[i]+"';");
            fileBlocks = Long.valueOf(res[0]).longValue();
            Trace.out("max blocks ="+maxBlocks);
            Trace.out("Current blocks ="+fileBlocks);
            //The value of max extend may be less than the current size.
            //In this case there is no potential free space in the file.
            long potentialFileFreeSpace = 0;
            // Example: a maxsize of 12800 blocks, 6400 current blocks and 8 KB blocks give (12800
            // - 6400) * 8 = 51200 KB of growth.
            if(maxBlocks > fileBlocks)
              potentialFileFreeSpace = (maxBlocks - fileBlocks)*blockSize;
            Trace.out("potentialFileFreeSpace ="+potentialFileFreeSpace);

            Trace.out("check how much space is present on the DISK of the datafile");
            // Stays 0 when v$datafile has no row or the OS lookup throws, which caps that file's
            // growth at 0.
            long freeDiskSpace = 0;
            res_datafiles = engine.executeQuery("select name from v$datafile where FILE#='"+autoDataFileIDs[i]+"';");
            if(res_datafiles.length > 0)
            {
              OsUtils osUtil = OsUtilsBase.getOsUtils();
              try {
                freeDiskSpace = osUtil.getFreeDiskSpaceInKB(res_datafiles[0], true);
              }
              catch (Exception e) {
                Trace.out("if there is any error finding the space on the datafile disk, set the free space on the disk as zero.");
                freeDiskSpace = 0;
              }
              Trace.out("freeDiskSpace on "+res_datafiles[0]+" = "+ freeDiskSpace);
            }

            // Growth is capped by free disk space. A file whose disk holds more than its maxsize
            // allows becomes a candidate for a larger maxsize. Its futureGrowth is the disk space
            // beyond the current maxsize, replaced by totalTbsSize when that exceeds the
            // requirement. The proposed size is the file's current size plus that growth.
            if(freeDiskSpace < potentialFileFreeSpace)
            {
              Trace.out("freeDiskSpace is less than the potentialFileFreeSpace");
              potentialFileFreeSpace = freeDiskSpace;
            }
            else
            {
              Trace.out("The data file = "+res_datafiles[0]+" can grow more than"+(fileBlocks*blockSize/1024)+ " MB");
              long futureGrowth = freeDiskSpace - potentialFileFreeSpace;
              if(futureGrowth > reqSpaceInKbytes)
                futureGrowth = totalTbsSize;
              growableAutoDFIDs.addElement(new DatafileSpace(res_datafiles[0], fileBlocks*blockSize + futureGrowth, futureGrowth));
            }

            potentialFreeSpace += potentialFileFreeSpace;
            // Only files with remaining growth are listed, each with its current maxsize in MB.
            if(potentialFileFreeSpace > 0)
              msg.append(msgBundle.getString("DATAFILE") + res_datafiles[0] + "     " + msgBundle.getString("MAXSIZE") + ((maxBlocks*blockSize)/1024) + " MB\n");
            // Checked after each file, so the dialog appears as soon as the running total exceeds
            // the requirement. Result 8 gives SUCCESSFUL without running any statement; other
            // results give RERUN.
            if(potentialFreeSpace > reqSpaceInKbytes)
            {
              Trace.out("Potential size="+potentialFreeSpace+" satisfies the reqd. #blocks"+reqSpaceInKbytes);
              String[] params = new String[3];
              params[0] = (reqSpaceInKbytes/1024) + " MB";
              params[1] = tablespace;
              params[2] = msg.toString();
              WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(compManager.getMessageHandler(),
                                                    MessageFormat.format(msgBundle.getString("AUTOEXTEND_TBS_DF_SATISFIES_REQD_SPACE"), params),
                                                    1,
                                                    7,
                                                    8);
              WaitDialogAlertHelper.displayMessage(waitDlg,1);
              return (waitDlg.getResultValue()==8)
                ? FreeSpacer.SUCCESSFUL : FreeSpacer.RERUN;
            }
            //else continue with the rest of the datafiles
          }

          Trace.out("we are here because the auto extendable files of this");
          Trace.out("tablespace could not hold reqd. space.");
          Trace.out("Lets see if we can grow any autoextendable file more than");
          Trace.out("its current size");
          //Using the list of autoextendable files presently available we check if the file(s) can grow
          //more than the current maxsize value; if so suggest changing the maxsize value.
          if(growableAutoDFIDs.size() > 0)
          {
            // The shortfall left after all autoextend growth. Candidates are taken in query order
            // until their proposed sizes sum to more than it, which leaves k at the last candidate
            // used.
            long moreSpaceNeeded = reqSpaceInKbytes - potentialFreeSpace;
            Trace.out("moreSpaceNeeded="+moreSpaceNeeded);
            Trace.out("reqSpaceInKbytes="+reqSpaceInKbytes);
            Trace.out("potentialFreeSpace="+potentialFreeSpace);
            Trace.out("totalTbsSize="+totalTbsSize);

            long futureDatafilesSpace = 0;
            int k =0;
            /* Collect the datafiles whose new maxSize covers the moreSpaceNeeded
             * and suggest them to the user
             */
            msg = new StringBuffer();
            for(;k<growableAutoDFIDs.size();k++)
            {
              DatafileSpace df = (DatafileSpace)growableAutoDFIDs.elementAt(k);
              futureDatafilesSpace += df.m_futureMaxSize;
              if(df.m_futureMaxSize > 0)
                msg.append(msgBundle.getString("DATAFILE") + df.m_name + "     " + msgBundle.getString("NEW_MAXSIZE") + totalTbsSize + " MB\n");
              if(futureDatafilesSpace > moreSpaceNeeded)
                 break;
            }
            // If the loop ends without exceeding the shortfall, control moves on to the files
            // without autoextend.
            if(futureDatafilesSpace > moreSpaceNeeded)
            {
              Trace.out("\n\nMore reqd Space="+moreSpaceNeeded+ " can be achieved by increasing the max size of the following datafiles.");
              for(int j=0;j<=k;j++)
              {
                DatafileSpace df =  (DatafileSpace)growableAutoDFIDs.elementAt(j);
                Trace.out("Name = "+df.m_name+" Maxsize="+totalTbsSize);
              }
              String[] params = new String[3];
              params[0] = (reqSpaceInKbytes/1024) + " MB";
              params[1] = tablespace;
              params[2] = msg.toString();
              WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(compManager.getMessageHandler(),
                                                  MessageFormat.format(msgBundle.getString("CAN_INC_MAX_SIZE_TO_SATISFY_REQ_SPACE"), params),
                                                  1,
                                                  7,
                                                  8);
              WaitDialogAlertHelper.displayMessage(waitDlg,1);

             // Result 8 runs one ALTER per candidate 0..k, setting each maxsize to totalTbsSize
             // megabytes, the same value shown in the message.
             if(waitDlg.getResultValue()==8)
             {
                // The array has k+1 slots, one for each candidate offered in the dialog.
                String[] sqls = new String[k+1];
                for(int j=0;j<=k;j++)
                {
                  DatafileSpace df = (DatafileSpace)growableAutoDFIDs.elementAt(j);
                  if(df.m_futureMaxSize > 0)
                  {
                    sqls[j] = "alter database datafile '"+df.m_name+"' autoextend On maxsize "+totalTbsSize+"M;";
                    Trace.out("Excute "+ sqls[j]);
                  }
                }
                engine.executeSql(sqls);
                return FreeSpacer.SUCCESSFUL;
              }
              else
                return FreeSpacer.RERUN;
            }
          }
        }

        Trace.out("autoextendable files could not accomodate required space.");
        Trace.out("need to auto extend non-autoextended files.");

        //Getting all the files which are NOT autoextendable. ie. we need to make them auto extendable
        StringBuffer nonautoDFSqlQuery = new StringBuffer("select file_name from dba_data_files where tablespace_name = '" +
                                                          tablespace + "' ");

        // Excludes the autoextend files found earlier with a NOT IN list of their FILE_IDs, e.g.
        // ids 4 and 7 give " AND FILE_ID NOT IN ( 4 , 7 ) ". With no such files, the query ends
        // with a semicolon instead.
        if(autoDataFileIDs.length > 0)
        {
          nonautoDFSqlQuery.append(" AND FILE_ID NOT IN ( ");
          for(int j=0; j<autoDataFileIDs.length; j++)
          {
            nonautoDFSqlQuery.append(autoDataFileIDs[j]);
            if(j != autoDataFileIDs.length - 1)
              nonautoDFSqlQuery.append(" , ");
            else
              nonautoDFSqlQuery.append(" ) ");
          }
        }
        else
          nonautoDFSqlQuery.append(";");
        Trace.out("nonautoDFSqlQuery = "+nonautoDFSqlQuery);
        String [] nonautoDFs = engine.executeQuery(nonautoDFSqlQuery.toString());
        if(nonautoDFs.length>0)
        {//find the total free space available on the disk on the datafiles
          // The shortfall already credits the autoextend growth counted in potentialFreeSpace.
          long moreSpaceNeeded = reqSpaceInKbytes - potentialFreeSpace;
          long futureDatafilesSpace = 0;
          Vector dfsToAutoExtend = new Vector(nonautoDFs.length);
          for(i=0;i<nonautoDFs.length;i++)
          {
            Trace.out("Considering file ="+nonautoDFs[i]);
            OsUtils osUtil = OsUtilsBase.getOsUtils();
            long freeDiskSpace = 0;
            try {
              // The free space is looked up from the file's own path, as for the autoextend files,
              // and a failed lookup counts as no space.
              freeDiskSpace = osUtil.getFreeDiskSpaceInKB(nonautoDFs[i], true);
            }
            catch (Exception e) {
              Trace.out("if there is any error finding the space on the datafile disk, set the free space on the disk as zero.");
              freeDiskSpace = 0;
            }
            Trace.out("freeDiskSpace on "+nonautoDFs[i]+" = "+ freeDiskSpace);
            // Files whose disk shows no free space are neither summed nor proposed.
            if(freeDiskSpace > 0)
            {
              futureDatafilesSpace += freeDiskSpace;
              long fileSize = 0;
              res = engine.executeQuery("select blocks from dba_data_files where file_name='" + nonautoDFs[i] +"';");
              if(res.length > 0)
                fileSize = Long.valueOf(res[0]).longValue()*blockSize;
              //check if this single free space is enough to satisfy the more space needed
              if(freeDiskSpace > moreSpaceNeeded)
              {
                // A single disk that covers the whole shortfall replaces all earlier candidates.
                // Only this file is then proposed, with a maxsize of its current size plus the
                // shortfall.
                dfsToAutoExtend.removeAllElements();
                dfsToAutoExtend.addElement(new DatafileSpace(nonautoDFs[i], fileSize + moreSpaceNeeded, moreSpaceNeeded));
                Trace.out("\n\nmoreSpaceNeeded="+moreSpaceNeeded+" can be achieved by ");
                Trace.out("making the data file="+nonautoDFs[i]+" auto extendable");
              }
              else
              {
                // Otherwise the file is proposed with all its free disk space as growth, capped at
                // the full requirement.
                long futureGrowth = freeDiskSpace;
                if(futureGrowth > reqSpaceInKbytes)
                  futureGrowth = reqSpaceInKbytes;
                dfsToAutoExtend.addElement(new DatafileSpace(nonautoDFs[i], fileSize + futureGrowth, futureGrowth));
              }
            }
            // Disk space is summed over the candidates, so the search stops once their combined
            // free space exceeds the shortfall, even if no single disk does.
            if(futureDatafilesSpace > moreSpaceNeeded)
              break;
          }

          if(futureDatafilesSpace > moreSpaceNeeded)
          {
            Trace.out("\n\nmoreSpaceNeeded=" + moreSpaceNeeded + " can be achieved by ");
            Trace.out("making the following data files auto extendable");
            msg = new StringBuffer();

            for(int j=0;j<dfsToAutoExtend.size();j++)
            {
              DatafileSpace df =  (DatafileSpace) dfsToAutoExtend.elementAt(j);
              Trace.out("Name = "+df.m_name+" Maxsize="+df.m_futureMaxSize/1024 + " MB");
              if(df.m_futureMaxSize > 0)
                msg.append(msgBundle.getString("DATAFILE") + df.m_name + "     " + msgBundle.getString("NEW_MAXSIZE") + df.m_futureMaxSize/1024 + " MB\n");
            }
            String[] params = new String[3];
            params[0] = (reqSpaceInKbytes/1024) + " MB";
            params[1] = tablespace;
            params[2] = msg.toString();
            WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(compManager.getMessageHandler(),
                                                  MessageFormat.format(msgBundle.getString("CAN_INC_MAX_SIZE_TO_SATISFY_REQ_SPACE"), params),
                                                  1,
                                                  7,
                                                  8);
            WaitDialogAlertHelper.displayMessage(waitDlg,1);
           if(waitDlg.getResultValue()==8)
           {
              // m_futureMaxSize is in kilobytes and is divided by 1024 for the M suffix. Example:
              // a 102400 KB file plus a 20480 KB shortfall gives maxsize 120M.
              String[] sqls = new String[dfsToAutoExtend.size()];
              for(int j=0;j<dfsToAutoExtend.size();j++)
              {
                DatafileSpace df = (DatafileSpace)dfsToAutoExtend.elementAt(j);
                if(df.m_futureMaxSize > 0)
                {
                  sqls[j] = "alter database datafile '"+df.m_name+"' autoextend On maxsize "+df.m_futureMaxSize/1024+"M;";
                  Trace.out("Excute "+ sqls[j]);
                }
              }
              engine.executeSql(sqls);
              return FreeSpacer.SUCCESSFUL;
            }
            else
              return FreeSpacer.RERUN;
          }
        } //if(nonautoDFs.length>0)

        // Reached when neither autoextend files nor other files can cover the requirement. Result
        // 2 accepts the shortfall as SUCCESSFUL; any other result asks for RERUN.
        Trace.out("Potential size="+potentialFreeSpace+
                  " DOES NOT satisfies the reqd. #blocks"+reqSpaceInKbytes);
        String[] params = new String[2];
        params[0] = tablespace;
        params[1] = (reqSpaceInKbytes/1024)+" MB";
        WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(compManager.getMessageHandler(),
                                                                  MessageFormat.format(msgBundle.getString("NOT_ENOUGH_TBS_SPACE"), params),
                                                                  1,
                                                                  5,
                                                                  2);
        WaitDialogAlertHelper.displayMessage(waitDlg,1);
        return (waitDlg.getResultValue()==2)
          ? FreeSpacer.SUCCESSFUL : FreeSpacer.RERUN;
      } // autoDataFileIDs length > 0
    }
    // Reached when the tablespace has no free extents and no temp files.
    Trace.out(" tablespace ="+tablespace+"\nDOES NOT satisfy the reqd. size: "+reqSpaceInKbytes);
    String[] params = new String[2];
    params[0] = tablespace;
    params[1] = (reqSpaceInKbytes/1024)+" MB";
    WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(compManager.getMessageHandler(),
                                                              MessageFormat.format(msgBundle.getString("NOT_ENOUGH_TBS_SPACE"), params),
                                                              1,
                                                              5,
                                                              2);
    WaitDialogAlertHelper.displayMessage(waitDlg,1);
    return (waitDlg.getResultValue()==2)
      ? FreeSpacer.SUCCESSFUL : FreeSpacer.RERUN;
  }
  private boolean validateFreeSpaceInTempTablespace(SQLEngine sqlEngine, CompManager compManager, String tempTablespace,
                                                    long reqSpaceInKbytes ) throws java.lang.InterruptedException,
                                                                                   SQLFatalErrorException,
                                                                                   java.io.IOException
    {
      // Sums the capacity of every temp file, using MAXBLOCKS for autoextensible files and BLOCKS
      // for the rest, and compares the kilobyte total with the requirement. Returns true when the
      // total is larger, when there are no temp files, or when the dialog result is 2; otherwise
      // returns false.
      Database database = compManager.getDatabase();
      String version = database.getDBVersion();


        long totalSize =0;
        long blockSize = 0;

        blockSize = DBFreeSpacer.bytesToKbytes(getBlockSize(tempTablespace, sqlEngine, version));


        String m_datafiles[] = sqlEngine.executeQuery("Select FILE_NAME from dba_temp_files where TABLESPACE_NAME = '"+ tempTablespace+"';");
        Trace.out("Checking ["+reqSpaceInKbytes+"] KB space in ="+tempTablespace);
        Trace.out("Get all the datafiles from temp tablespace");
        if(m_datafiles.length>0)
        {

          for(int i=0;i<m_datafiles.length;i++)
          {
          Trace.out("Datafile in TempTablespace:= "+m_datafiles[i]);
          String[] isAutoExtend = sqlEngine.executeQuery("SELECT AUTOEXTENSIBLE FROM dba_temp_files where FILE_NAME = '"+m_datafiles[i]+"';");


          // Example with 8 KB blocks: a file with AUTOEXTENSIBLE YES and MAXBLOCKS 25600, plus one
          // with NO and BLOCKS 12800, add 204800 + 102400 = 307200 KB, which passes a 256000 KB
          // requirement. Answers other than YES or NO add nothing.
          if((isAutoExtend.length>0) && (isAutoExtend[0].equalsIgnoreCase("YES")))
          {
            String[] max_sizeQuery = sqlEngine.executeQuery("SELECT nvl(MAXBLOCKS,0) FROM dba_temp_files where FILE_NAME = '"+ m_datafiles[i] + "';");
            long maxBlocks = Long.valueOf(max_sizeQuery[0]).longValue();
            //if autoextend on then get the max datafile size
            long maxSize = maxBlocks*blockSize;
            //add to the total size
            totalSize= totalSize + maxSize;
          }
          if((isAutoExtend.length>0) && (isAutoExtend[0].equalsIgnoreCase("NO")))
          {
           String[] sizeQuery = sqlEngine.executeQuery("SELECT nvl(BLOCKS,0) FROM dba_temp_files where FILE_NAME = '"+ m_datafiles[i] + "';");
           long blocks = Long.valueOf(sizeQuery[0]).longValue();
           //if autoextend off then get the current datafile size
           long size = blocks*blockSize;
           //add to the total size
           totalSize= totalSize + size;

          }
         }
        Trace.out("total size of temp tablespace: "+ (totalSize)/1024  + " MB");
        // The comparison is strict, so a total exactly equal to the requirement goes to the
        // dialog.
        if(totalSize>reqSpaceInKbytes)
        {
          Trace.out("user has temp tablespace large enough");
          //don't rerun this step
          return true;
        }
        else
        {
          ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
          String[] params = new String[2];
          params[0] = tempTablespace;
          params[1] = (reqSpaceInKbytes/1024)+" MB";
          WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(compManager.getMessageHandler(),
                                                                    MessageFormat.format(msgBundle.getString("NOT_ENOUGH_TBS_SPACE"), params),
                                                                    1,
                                                                    5,
                                                                    2);
          WaitDialogAlertHelper.displayMessage(waitDlg,1);
          if(waitDlg.getResultValue()==2)
              //force the step to valid=true and continue if requested
              return true;
          else
            return false;
        }
      }
      else
         return true;//no temp files found
    }

    /**
     * A candidate for a larger maxsize. m_futureMaxSize is the proposed maxsize in KB, and
     * m_morePossibleSpace is the growth beyond the file's current size. The two-argument
     * constructor leaves m_futureMaxSize at 0, and entries with 0 are left out of the messages and
     * ALTER statements built above.
     */
    class DatafileSpace
{
  public String m_name;
  public long m_futureMaxSize = 0;
  public long m_morePossibleSpace;

  public DatafileSpace(String name, long futureMaxSize, long morePossibleSpace)
  {
   m_name = name;
   m_futureMaxSize = futureMaxSize;
   m_morePossibleSpace = morePossibleSpace;
  }
  public DatafileSpace(String name, long morePossibleSpace)
  {
   m_name = name;
   m_morePossibleSpace = morePossibleSpace;
  }
}

/**
 * Returns the block size in bytes, or 0 when the query returns no row; callers convert it with
 * bytesToKbytes. The version test uses OracleDBVersion.compareVersion against "9.0".
 */
public static long getBlockSize(String tbsName, SQLEngine sqlEngine, String version) throws  SQLFatalErrorException, java.lang.InterruptedException
{
   long blockSize = 0;
   String[] block_sizeQuery =  null;

   // Before 9.0 use the database block size, else the block size of the tablespace.
   if ( OracleDBVersion.compareVersion(version,"9.0") < 0)
   {
    block_sizeQuery = sqlEngine.executeQuery(" select value from v$parameter where name ='db_block_size';");
   }
   else {
    block_sizeQuery = sqlEngine.executeQuery("select BLOCK_SIZE from dba_tablespaces where tablespace_name = '" +
                                                    tbsName +   "'; ");
   }

   if ( block_sizeQuery.length > 0)
   {
    blockSize =  Long.valueOf(block_sizeQuery[0]).longValue();
    Trace.out("Block size for the tablespace = "+blockSize);
   }
   return ( blockSize);
}


/**
 * Integer division truncates, e.g. 5000 bytes gives 4 KB. Anything below 1024, including 0 and
 * negative values, becomes 1, and values above the upper threshold become Long.MAX_VALUE.
 */
public static long bytesToKbytes(long data)
{
  if (data < 1024L)
    data = 1;
  else if ( data > 9007199254740991L)
    data = Long.MAX_VALUE;
  else
  {
    data = data/1024L;
  }
 return data;
}

// unit 1 is bytes, unit 4 is megabytes, unit 8 is gigabytes
public static long toKbytes(long data, short unit)
{
  // Gigabytes go through mbytesToKbytes twice, e.g. 2 becomes 2048 and then 2097152 KB. Any other
  // unit returns data unchanged.
  if(1 == unit)
    data = bytesToKbytes(data);
  else if(4 == unit)
    data = mbytesToKbytes(data);
  else if(8 == unit)
    data = mbytesToKbytes(mbytesToKbytes(data));

  return data;
}

/**
 * Multiplies by 1024, e.g. 600 MB gives 614400 KB.
 */
public static long mbytesToKbytes(long data)
{
  if ((data * 1024L) > Long.MAX_VALUE)
    data = Long.MAX_VALUE;
  else
  {
    data = data * 1024L;
  }
 return data;
}

public static long bytestoMbytes(long data)
{
  // Divides by 1024 twice, but a value of 1024 or less at either pass becomes 0. Example: 3145728
  // becomes 3072 and then 3.
  for(int i=0; i<2; i++)
  {
    if(data > 1024L)
      data = data/1024L;
    else
      data = 0;
  }
  return data;
}

  /**
   * A requirement for a named tablespace. Its base size m_space in unit m_unit can be replaced by
   * a version-specific entry from m_spaceReqd. validateSpace then records extra datafile space in
   * diskSpaceMap, offers to raise a datafile's maxsize, or falls back to
   * validateFreeSpaceInTablespace.
   */
  public static class TablespaceFreeSpacer implements FreeSpacer
  {
    /**
     * A requirement for database versions starting with m_version, plus optional extras that apply
     * depending on a component's state.
     */
    class VersionSpaceRequirement
    {
      String m_version;
      long m_space;
      short m_unit;
      Vector m_additionalSpaceReqd;

      public VersionSpaceRequirement(String version, long space, short unit)
      {
        m_version = version;
        m_space = space;
        m_unit = unit;
      }

      public void addAdditional(long space, short unit, StepID comp, int opType)
      {
        // The list is created on first use, so it stays null for entries without extras.
        if(m_additionalSpaceReqd == null)
          m_additionalSpaceReqd = new Vector();
        m_additionalSpaceReqd.addElement(new AdditionalSpaceRequirement(space, unit, comp, opType));
      }
    }
    /**
     * Extra space that counts when the step registered under m_compID has getState() equal to
     * m_opType.
     */
    class AdditionalSpaceRequirement
    {
      long m_space;
      short m_unit;
      StepID m_compID;
      int m_opType;

      public AdditionalSpaceRequirement(long space, short unit, StepID id, int opType)
      {
        m_space = space;
        m_unit = unit;
        m_compID = id;
        m_opType = opType;
      }
    }
    private short m_tbsType;
    private String m_tablespace;
    private String m_datafile;
    /**
     * VersionSpaceRequirement entries, scanned in order by getReqdSpaceInTablespace.
     */
    private Vector m_spaceReqd;
    private long m_space; // the initial reqd. space keyed in by the user
    private short m_unit;
    private long m_addnlAllocn = 0; // the addnl allocation in the existing file
    private long m_totalTbsSize = 0; // the total tablespace size for multiple datafiles
    /**
     * Required megabytes per ASM disk group name or mount point, shared by every instance and read
     * by validateDiskSpace. Because it is static, totals persist across DBFreeSpacer objects until
     * validate clears them.
     */
    public static Hashtable diskSpaceMap = new Hashtable(5);
    // Constructors
    public TablespaceFreeSpacer(short tbsType, String tbsName, long space, short unit)
    {
      m_tbsType = tbsType;
      m_tablespace = tbsName;
      m_space = space; // initial reqd space
      m_unit = unit;
      m_spaceReqd = new Vector();
    }
    public TablespaceFreeSpacer(short tbsType, String tbsName, String datafileName,
                   long space, short unit, long additionalAllocn, long totalTbsSize)
    {
      m_tbsType = tbsType;
      m_tablespace = tbsName;
      m_datafile = datafileName;
      m_space = space;
      m_unit = unit;
      m_addnlAllocn = additionalAllocn;
      m_totalTbsSize = totalTbsSize;
      m_spaceReqd = new Vector();
    }

        public String getTablespace(CompManager compManager) throws SQLFatalErrorException, java.lang.InterruptedException, java.io.IOException
        {
      // A null name makes validate skip this entry in both passes.
      if(m_tablespace != null)
        return m_tablespace;
      else
        return null;
        }

        public long getReqdSpaceInTablespace(String dbVersion)
        {
          long reqSpaceInKbytes = DBFreeSpacer.toKbytes(m_space, m_unit);

          for(int i=0; i<m_spaceReqd.size(); i++)
          {
            VersionSpaceRequirement versionSpace = (VersionSpaceRequirement)m_spaceReqd.elementAt(i);
            if(dbVersion.startsWith(versionSpace.m_version))
            {
                reqSpaceInKbytes = DBFreeSpacer.toKbytes(versionSpace.m_space, versionSpace.m_unit);

              Vector additionalSpaceList = versionSpace.m_additionalSpaceReqd;
              if(additionalSpaceList != null)
              {
                for(int j=0; j<additionalSpaceList.size(); j++)
                {
                  AdditionalSpaceRequirement additionalSpace = (AdditionalSpaceRequirement)additionalSpaceList.elementAt(j);
                  // The cast requires the step that StepFactory returns for this id to be a
                  // SubComponent.
                  SubComponent comp = (SubComponent)StepFactory.getStep(additionalSpace.m_compID);
                  if(comp.getState() == additionalSpace.m_opType)
                    reqSpaceInKbytes += DBFreeSpacer.toKbytes(additionalSpace.m_space, additionalSpace.m_unit);
                }
              }
              break;
            }
          }
          return (reqSpaceInKbytes);
        }

        public long getTotalSize()
        {
          return m_totalTbsSize;
        }

        public long getAdditionalAllocn()
        {
          return m_addnlAllocn;
        }

        public String getDatafile()
        {
          return m_datafile;
        }

        /**
         * return SUCCESSFUL or RERUN or FAILED
         */
        public short validateSpace(DBFreeSpacer freespacer, CompManager compManager, String tablespace, String datafile,
                                   long reqSpaceInKbytes, long totalTbsSize, long addnlAllocn) throws SQLFatalErrorException, java.lang.InterruptedException, IOException
        {
          // Takes one of three paths. A positive addnlAllocn is recorded as disk space and
          // succeeds at once. A datafile with positive m_space prompts to raise that file's
          // maxsize. Otherwise, unless m_space is 0, the user is warned and the check may be
          // handed to validateFreeSpaceInTablespace.
          ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

          //if additional size is specified, add it to the space required on the disk holding the file
          if(addnlAllocn > 0)
          {
              Trace.out("from_XML::datafile:=" + datafile + " sizeCheck:=" + addnlAllocn);
              ClusterUtils clusterUtil = compManager.getClusterUtils();
                  // Raw devices are not counted in diskSpaceMap.
                  if (clusterUtil.isRaw(datafile)) //do not populate hash.
                          return FreeSpacer.SUCCESSFUL;
              // Unit 4 makes updateRequiredSpace take addnlAllocn as megabytes unchanged.
              updateRequiredSpace(diskSpaceMap,datafile,addnlAllocn,(short)4,compManager);
              return FreeSpacer.SUCCESSFUL;
          }

          // m_space is shown in megabytes, converted from its unit; accepting (result 4) raises
          // the file's maxsize to totalTbsSize MB, and declining fails validation.
          if(datafile != null && m_space > 0)
          {
            //call dialog asking whether to grow the file.
            String[] params = new String[4];
            // Example: m_space 600 with unit 4 shows 614400 / 1024 = 600 MB.
            params[0] = (DBFreeSpacer.toKbytes(m_space, m_unit)/1024) + " MB";
            params[1] = m_tablespace;
            params[2] = datafile;
            params[3] =  totalTbsSize + " MB";
            compManager.getDatabase().isOPS();
            WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(compManager.getMessageHandler(),
                                                  MessageFormat.format(msgBundle.getString("CAN_INC_MAX_SIZE_TO_SATISFY_REQ_SPACE"), params),
                                                  1,
                                                  3,
                                                  4);
            WaitDialogAlertHelper.displayMessage(waitDlg,1);
            if(waitDlg.getResultValue()==4)
            {
              /* Datafile can belong to a temporary tablespace */
              SQLEngine engine = compManager.getDatabase().getSQLEngine();
              String modify_sql = null;
              String sql_temp_check = "select CONTENTS from dba_tablespaces where TABLESPACE_NAME = '"+m_tablespace+"';";
              Trace.out("Execute:= "+ sql_temp_check);
              String [] res = engine.executeQuery(sql_temp_check);
              // CONTENTS decides between ALTER DATABASE TEMPFILE and DATAFILE; both set the
              // maxsize to totalTbsSize megabytes.
              if(res.length > 0)
              {
                if("TEMPORARY".equalsIgnoreCase(res[0]))
                  modify_sql = "alter database tempfile '" + datafile + "' autoextend " +
                    "On maxsize " + totalTbsSize + "M;";
                else
                  modify_sql = "alter database datafile '" + datafile + "' autoextend " +
                    "On maxsize " + totalTbsSize + "M;";
              }
              Trace.out("Execute:= "+modify_sql);
              engine.executeSql(modify_sql);
              return FreeSpacer.SUCCESSFUL;
            }
                else
                  return FreeSpacer.FAILED;
          }
          else if(m_space == 0)
          {
            Trace.out("Additional Size from XML is 0, no-op");
            return FreeSpacer.SUCCESSFUL;
          }

          // Reached when no datafile was given and m_space is non-zero. Result 2 accepts. Any
          // other result re-checks against the database, which can return SUCCESSFUL or RERUN but
          // never FAILED.
          Trace.out(" tablespace ="+tablespace+"  DOES NOT satisfy the reqd. size: "+reqSpaceInKbytes/1024+" MB");
          String[] params = new String[2];
          params[0] = tablespace;
          params[1] = (reqSpaceInKbytes/1024)+" MB";
          WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(compManager.getMessageHandler(),
                                                                    MessageFormat.format(msgBundle.getString("NOT_ENOUGH_TBS_SPACE"), params),
                                                                    1,
                                                                    5,
                                                                    2);
          WaitDialogAlertHelper.displayMessage(waitDlg,1);
          if(waitDlg.getResultValue()==2)
            return FreeSpacer.SUCCESSFUL;

          Trace.out("Confirm with dbua calculations");
          return freespacer.validateFreeSpaceInTablespace(compManager, tablespace, reqSpaceInKbytes, totalTbsSize, addnlAllocn);
        }

        public void updateRequiredSpace(Hashtable spaceMap, String path, long size, short fileSizeUnit, CompManager compManager)
        {
          // Adds size, converted to megabytes, to the running total for the file's storage
          // location in spaceMap. Paths starting with "+" are keyed by ASM disk group, e.g.
          // "+DATA/orcl/system01.dbf" gives "DATA". Other paths are keyed by the mount point
          // CompManager reports and are skipped if none is found. A null path changes nothing.
          if(path != null && path.startsWith("+"))
          {
            //get the diskGroup name and strip the path beyond the diskgroup
            String dgName = null;
            int pathSep = path.indexOf("/");
            if(pathSep != -1)
              dgName = path.substring(1, pathSep);
            else
              dgName = path.substring(1);

            long sizeInMB = 0;
            //get the size for the file to be added in MB
            if (fileSizeUnit==4)
              sizeInMB = size;
            else
              sizeInMB = size/1024;

            //get current aggregate space requirement for the dgName (+diskgroup)
            Long currSize = (Long)spaceMap.get(dgName);
            if(currSize == null)
              currSize = new Long(sizeInMB);
            else
              currSize = new Long(currSize.longValue() + sizeInMB);

            Trace.out("put in spaceMap, dgName:=" + dgName + "  currSize:=" + currSize);
            spaceMap.put(dgName,currSize);
          }
          else if(path != null) //should be on Non-ASM machines - keep tabs in the same hashtable for mountPoint
          {
            String mountPoint = compManager.getMountPoint(path);
            if(mountPoint == null) //mount point could not be found - skip
            {
              Trace.out("mount point NULL, skipping space check");
              return;
            }

            long sizeInMB = 0;
            //get the size for the file to be added in MB
            if (fileSizeUnit==4)
              sizeInMB = size;
            else
              sizeInMB = size/1024;

            //get current aggregate space requirement for the mount point
            Long currSize = (Long)spaceMap.get(mountPoint);
            if(currSize == null)
              currSize = new Long(sizeInMB);
            else
              currSize = new Long(currSize.longValue() + sizeInMB);

            Trace.out("put in spaceMap, mountPoint:=" + mountPoint + "  currSize:=" + currSize);
            spaceMap.put(mountPoint,currSize);
          }
      }
    }

  /**
   * A requirement for one rollback segment, whose tablespace is looked up in dba_rollback_segs and
   * cached. Validation compares the segment's possible size, derived from its extent settings,
   * with the requirement, and can raise its NEXT extent size.
   */
  class RollbackSegsFreeSpacer implements FreeSpacer
  {
    private String m_name;
    private long m_space;
    private short m_unit;
    private String m_tablespace;
    public RollbackSegsFreeSpacer(String name, long space, short unit)
    {
      m_name = name;
      m_space = space;
      m_unit = unit;
    }

        public String getTablespace(CompManager compManager) throws SQLFatalErrorException, java.lang.InterruptedException, java.io.IOException
        {
          // An unknown segment returns null, so validate skips it; the name is cached only after a
          // hit.
          if( m_tablespace != null)
            return m_tablespace;

          SQLEngine engine = compManager.getDatabase().getSQLEngine();
      String res[] = null;

          res = engine.executeQuery("select TABLESPACE_NAME from dba_rollback_segs where segment_name='"+m_name+"';");
          if(res.length >0)
          {
            m_tablespace = res[0];
            return m_tablespace;
          }
      else
          return null;
        }



        public long getReqdSpaceInTablespace(String dbVersion)
        {
           // Same conversion as toKbytes, e.g. 200 MB gives 204800 KB.
           long reqSpaceInKbytes = m_space;
           if(1 == m_unit)
            reqSpaceInKbytes = DBFreeSpacer.bytesToKbytes(reqSpaceInKbytes);
           else
            if(4 == m_unit)
            reqSpaceInKbytes = DBFreeSpacer.mbytesToKbytes(reqSpaceInKbytes);
           else
            if(8 == m_unit)
            reqSpaceInKbytes = DBFreeSpacer.mbytesToKbytes(DBFreeSpacer.mbytesToKbytes(reqSpaceInKbytes));
          return reqSpaceInKbytes;
        }

        /**
         * getTotalSize and getAdditionalAllocn both return the raw m_space, and getDatafile
         * returns the cached tablespace name. validateSpace here does not read the arguments they
         * feed.
         */
        public long getTotalSize()
        {
          return m_space;
        }

        public long getAdditionalAllocn()
        {
          return m_space;
        }

        public String getDatafile()
        {
          return m_tablespace;
        }


    /**
     * return SUCCESSFUL or RERUN
     */
    public short validateSpace(DBFreeSpacer freespacer, CompManager compManager, String tablespace, String datafile,
                               long reqSpaceInKbytes, long totalTbsSize, long addnlAllocn) throws SQLFatalErrorException, java.lang.InterruptedException, IOException
    {
      Trace.out("Should be called only For RollbackSegments.....");
      // With automatic undo management nothing is checked. Otherwise, when the tablespace has free
      // space, the possible size initial + (maxExtents - 1) * next is compared with the
      // requirement. If it falls short, a larger NEXT is offered.
      SQLEngine engine = compManager.getDatabase().getSQLEngine();

      // nothing to check for the rollback segment if undo management is auto..
      if(compManager.getDatabase().isUndoManagementAuto((StepSQLInterface)engine))
        return FreeSpacer.SUCCESSFUL;

      ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
      Trace.out(" tablespace of the rollback segment="+m_name+" is "+tablespace);

      Trace.out("get the free space on this tablespace");
      //get the free space in the tablespace from dba_free_space
      String freeBytesQuery[] = engine.executeQuery("SELECT nvl(SUM(bytes),0) FROM dba_free_space where tablespace_name='"+tablespace+"';");
      //this is the compare value
      long freeBytes  = 0;
      // A value that does not parse leaves freeBytes at 0, which skips every check and returns
      // SUCCESSFUL.
      try
      {
        freeBytes = Long.valueOf(freeBytesQuery[0]).longValue();
      }
      catch(Exception e)
      {
        Trace.out("Could not convert to Long Value:="+freeBytesQuery[0]);
      }

      if(freeBytes >0)
      {
        Trace.out("tablespace HAS reqd free space to hold the rollback segment");
        String[] maxExtentsRes  = engine.executeQuery("select max_extents from dba_rollback_segs where segment_name='"+m_name+"';");
        String[] initExtentRes = engine.executeQuery("select nvl(initial_extent,0)  from dba_rollback_segs where segment_name='"+m_name+"';");

        Trace.out("initExtent of SYSTEM rbs:"+ initExtentRes[0]);
        String[] nextExtentRes = engine.executeQuery("select nvl(next_extent,0) from dba_rollback_segs where segment_name='"+m_name+"';");
        Trace.out("nextExtent of SYSTEM rbs:"+ nextExtentRes[0]);
        long initExtent = 0;
        long nextExtent = 0;
        long maxExtents = 0;
        // The values are used only when all three queries return a row. Otherwise they stay 0, and
        // the zero branch below shows its dialog.
        if(nextExtentRes.length>0 && maxExtentsRes.length>0 && initExtentRes.length>0)
        {
          initExtent = DBFreeSpacer.bytesToKbytes(Long.valueOf(initExtentRes[0]).longValue());
          nextExtent = DBFreeSpacer.bytesToKbytes(Long.valueOf(nextExtentRes[0]).longValue());
          maxExtents = Long.valueOf(maxExtentsRes[0]).longValue();
          Trace.out("initExtent :"+initExtent);
          Trace.out("nextExtent :" +nextExtent);
          Trace.out("maxExtents :"+maxExtents);

          // Example: initial 64 KB, next 64 KB and maxExtents 121 give 64 + 120 * 64 = 7744 KB.
          long currentPossibleSize = initExtent + ((maxExtents -1) * nextExtent);
          Trace.out("currentPossibleSize :"+currentPossibleSize);

          if ( currentPossibleSize > reqSpaceInKbytes)
            return FreeSpacer.SUCCESSFUL;
        }
        // With any value at zero no new NEXT is computed; result 8 accepts and other results give
        // RERUN.
        if(initExtent==0 || maxExtents==0 || nextExtent == 0)
        {
          String[] params = new String[2];
          params[0] = m_name;
          params[1] = (reqSpaceInKbytes/1024)+" MB";
          WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(compManager.getMessageHandler(),
                                                                    MessageFormat.format(msgBundle.getString("CANNOT_ADD_SPACE_FOR_ROLLBACK_SEG"), params),
                                                                    1,
                                                                    7,
                                                                    8);
          WaitDialogAlertHelper.displayMessage(waitDlg,1);
          if(waitDlg.getResultValue()==8)
           return FreeSpacer.SUCCESSFUL;
          else
            return FreeSpacer.RERUN;
        }
        //calculate the new next extent value to apply
        long newNext = (long)(Math.ceil((double)(reqSpaceInKbytes - initExtent) / (double)(maxExtents - 1)));
        // newNext spreads the requirement beyond the initial extent over the remaining extents,
        // rounding up: (204800 - 64) / 120 = 1706.13, which becomes 1707 KB.
        String[] params = new String[4];
        params[0] = m_name;
        params[1] = (reqSpaceInKbytes/1024)+" MB";
        params[2] = newNext + " KB";
        params[3] = nextExtent + " KB";
        WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(compManager.getMessageHandler(),
                                                                  MessageFormat.format(msgBundle.getString("ADD_SPACE_FOR_ROLLBACK_SEG"), params),
                                                                  1,
                                                                  7,
                                                                  8);
        WaitDialogAlertHelper.displayMessage(waitDlg,1);
        // Result 8 applies the new NEXT. If the ALTER throws, a second dialog lets result 8 accept
        // anyway; any other result gives RERUN.
        if(waitDlg.getResultValue()==8 )
        {
          Trace.out("alter rollback segment "+ m_name+ " storage ( next " + newNext + " K )");
          try
          {
            engine.executeSql("alter rollback segment "+ m_name+ " storage ( next " + newNext + " K )");
            return FreeSpacer.SUCCESSFUL;
          }
          catch(Exception e)
          {
            waitDlg = new WaitDialogAlertHelper(compManager.getMessageHandler(),
                                                MessageFormat.format(msgBundle.getString("FAILED_ADD_SPACE_FOR_ROLLBACK_SEG"), params),
                                                1,
                                                7,
                                                8);
            WaitDialogAlertHelper.displayMessage(waitDlg,1);
            return (waitDlg.getResultValue()==8)? FreeSpacer.SUCCESSFUL : FreeSpacer.RERUN;
          }
        }
        else
          return FreeSpacer.RERUN;
      }

      // Also reached when the tablespace reports no free bytes.
      return FreeSpacer.SUCCESSFUL;
    }
  }
  /**
   * Holder for one redo log. validate reads only getName for its message and passes the whole list
   * to Database.storeRedoLogs.
   */
  public class Redologs
  {
    private String m_name;
    private long m_space;
    private short m_unit;
    private int m_groupNumber;

    public Redologs(String name, int groupNumber, long space, short unit)
    {
      m_name = name;
      m_space = space;
      m_unit = unit;
      m_groupNumber = groupNumber;
    }
    public String getName()
    {
      return m_name;
    }
    public long getSize()
    {
      return m_space;
    }
    public short getUnit()
    {
      return m_unit;
    }
    public int getGroupNumber()
    {
      return m_groupNumber;
    }
  }
  /**
   * Holder filled by addDefaultTablespace.
   */
  public class DefaultTablespace
  {
    private String m_name;
    private String m_datafile;
    private long m_additionalSize;
    private short m_unit;
    private Autoextend m_autoextend;

    public DefaultTablespace(String name, String datafile, long additional, short unit, Autoextend autoextend)
    {
      m_name = name;
      m_datafile = datafile;
      m_additionalSize = additional;
      m_unit = unit;
      m_autoextend = autoextend;
    }
    public String getName()
    {
      return m_name;
    }
    public String getDatafile()
    {
      return m_datafile;
    }
    public long getAdditionalSize()
    {
      return m_additionalSize;
    }
    public short getUnit()
    {
      return m_unit;
    }
    public Autoextend getAutoextend()
    {
      return m_autoextend;
    }
  }
  public static void main(String[] args)
  {
    // Command-line harness taking an Oracle home and a SID. It connects through a
    // SinglePassServerManagerEngine whose error handler prints every error and returns true, and
    // spools SQL to sql.log. It then registers a 600 MB spacer on SYS and a 200 MB spacer for the
    // SYSTEM rollback segment.
    SQLEngine engine = null;
    Trace.traceEnabled(true);
    Trace.enableDebugTracing();
    Trace.out("Enabling tracing");
    if(args.length != 2)
    {
      System.out.println("Args: <oracle home> <sid>");
      System.exit(0);
    }
    try
    {
      engine = new SinglePassServerManagerEngine(args[1], new OracleHome(args[0]));
      SQLErrorHandler errHandler = new SQLErrorHandler()
        {
          public boolean handleError(String errorStr)
          {
            String[] err = new String[1];
            err[0] = errorStr;
            return handleError(err);
          }
          public boolean handleError(String[] errorStr)
          {
            System.out.println("Ignoring following errors:");
            for(int i=0; i<errorStr.length; i++)
              System.out.println(errorStr[i]);
            System.out.println();
            return true;
          }
         public Hashtable getIgnorableErrors()
         {return null;}

         public Hashtable getFatalErrors()
         {return null;}

        public void handleSubStep(boolean skippedStatus){}
        };
      engine.setSQLErrorHandler(errHandler);
      engine.setSpool("sql.log", true);
      engine.connect("sys", "oracle", "sysdba");
      DBFreeSpacer spacer = new DBFreeSpacer();
      spacer.addTablespaceSpacer(DBFreeSpacer.DEFAULT_TABLESPACE, "SYS", 600, (short)4);
      spacer.addRollbackSegsFreeSpacer("SYSTEM", 200, (short)4);
    }
    catch (Exception e)
    {
      System.out.println("ERROR :"+e);
      e.printStackTrace();
      return;
    }
    finally
    {
      // The finally block closes the engine if one was created and exits with status 0, including
      // after the early return from the catch block.
      try
      {
        System.out.println("Executing done");
        if(engine != null)
          engine.done();
      }
      catch (Exception e)
      {
        System.out.println("ERROR in finally:"+e);
        e.printStackTrace();
      }
      System.exit(0);
    }
  }
}
