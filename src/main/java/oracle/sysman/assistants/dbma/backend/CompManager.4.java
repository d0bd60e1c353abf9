package oracle.sysman.assistants.dbma.backend;
import java.io.File;
import java.util.ResourceBundle;
import java.util.Vector;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.component.Component;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.NetworkUtils;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.step.StepContext;

/**
 * Abstract step context that holds the database being upgraded or downgraded and builds the HTML
 * summary text shown in the panel. Subclasses supply handleParamWithEnvVariables.
 */
public abstract class CompManager extends StepContext
{
  private String m_CpuCount;

  /** Components that are not sub components */
  private Component[] m_nonSubComponents;

  /** This stores the database on which upgrade/downgrade operations
      are going to be performed */
  private Database m_database;

  /** File separator char */
  public static final String FILE_SEPARATOR = System.getProperty("file.separator");  

  /** Message and string resource bundles */
  private ResourceBundle m_msgBundle;
  private ResourceBundle m_strBundle;

  /** A vector of all components needing migration */
  private Vector m_needMigration = new Vector(0);
  /**
   * Shown as the target version in both the database and ASM summaries.
   */
  private String m_currOracleVersion = "10.2.0.2";

  /** Cached parameter summary for after the upgrade */
  private String m_afterParameterSumm;

  /** Stores the job queue processes value of the db */
  private int m_jobQProcesses = 0;

  private long m_dbBlockSize;

  /** Warnings collected before the upgrade */
  private Vector m_preUpgradeWarningList;

  public void setBlockSize(long blockSize)
  {
    m_dbBlockSize = blockSize;
  }

  public long getBlockSize()
  {
    return m_dbBlockSize;
  }

  public void setCpuCount(String cpuCount)
  {
    m_CpuCount = cpuCount;
  }

  public String getCpuCount()
  {
    return m_CpuCount;
  }

  private void setJobQProcesses(int jobQProcesses)
  {
    m_jobQProcesses = jobQProcesses;
  }

  private int getJobQProcesses()
  {
    return m_jobQProcesses;
  }
  /**
   * Handles parameters whose values contain environment variables.
   */
  protected abstract boolean  handleParamWithEnvVariables(Vector paramsWithevar);


  /**
   * Builds a SERVICE_NAMES value from the GLOBAL_DBNAME entries of the listeners serving this SID.
   * Returns null when no listener names a global name different from gDBName. Otherwise gDBName
   * comes first: "orcl" with listeners naming "sales" and "hr" gives "orcl , sales , hr". gDBName
   * must not be null.
   */
  private String getSERVICE_NAMESParam(String gDBName)
  {
    String oldOracleHome = getDatabase().getOldOracleHome();
    String sid = m_database.getSID();
    StringBuffer serviceNameValue = new StringBuffer();

    try
    {
      NetworkUtils networkUtils = new NetworkUtils(m_database.getOldOracleHome());

      //8.0 databases keep listener.ora under "Net80"
      if(m_database.getDBVersion().startsWith("8.0"))
      {
        // For 8.0 databases the Net80 listener.ora is passed on only when the file exists.
        // Otherwise NetworkUtils keeps the file it would use anyway.
        File listener_file = new File(oldOracleHome + FILE_SEPARATOR + "Net80" +
                                     FILE_SEPARATOR + "admin" + FILE_SEPARATOR +
                                     "listener.ora");
        if(listener_file.exists())
          networkUtils.setFilename(3, listener_file.getPath());
      }

      String oralisteners[] = networkUtils.getListeners(sid);
      if (oralisteners != null)
      {
        for (int i = 0; i < oralisteners.length; i++)
        {
          String sid_DESC = networkUtils.getSID_DESC(oralisteners[i], sid);
          if (sid_DESC != null && sid_DESC.length() > 0)
          {
            String gdbValue = NetworkUtils.getValueFromSID_DESC((sid_DESC), "GLOBAL_DBNAME");

            // Entries equal to gDBName are skipped. A differing name found on two listeners is
            // appended twice.
            if (gdbValue != null && gdbValue.length() > 0 && ( !gDBName.equals(gdbValue)))
            {
              // gDBName is added once, ahead of the first extra name.
              if (serviceNameValue.length() == 0)
              {
                serviceNameValue.append(gDBName);
              }

              serviceNameValue.append(" , " + gdbValue);
            }
          }
        } // end for listeners
      } // end if (oralisteners)
    } // end try
    catch (NetAPIException na)
    {
      // ignored: no service names are reported
    }

    // A NetAPIException ends the listener scan early, and the names gathered before it are still
    // returned.
    if (serviceNameValue.length() == 0) return null;
    return serviceNameValue.toString();
  }

 /**
   * Reads parameter list for update
   * @param   sqlEngine A <code>SQLEngine</code> to run sql to get initparams.
   * @param   updateParams array of parametrs to update
   */
  private void updateParamList(SQLEngine sqlEngine, UpdateParameter[] updateParams )throws Exception
  {
    //If no parameters to be updated, return
    if (updateParams == null)
    {
      return;
    }

    for (int i = 0; i < updateParams.length; i++)
    {
      boolean bAdd = false;

      //Get the current value if its present
      String[] initParamValue = sqlEngine.executeQuery("select value from v$parameter where name='" + updateParams[i].getName() + "';");

      // An empty result means the parameter is not set on the database, so it is always queued for
      // update. Only the first returned row is used.
      if (initParamValue.length > 0)
      {
        // The trimmed value is parsed into a DBParameter, so needsUpdate compares against its full
        // value rather than the raw v$parameter text.
        DBParameter dbParam = new DBParameter(updateParams[i].getName(), initParamValue[0].trim(), false);
        //Compare against the full value of the parameter
        dbParam.parseNsetValue(initParamValue[0].trim());

        initParamValue[0] = dbParam.getFullValue();

        //If the parameter need update add it to the list
        if(updateParams[i].needsUpdate(initParamValue[0]))
        {
          bAdd = true;
        }
      }
      else
      {
        //If the parameter is currently  absent add it to the list
        Trace.out("Update needed for " + updateParams[i].getValue());
        bAdd = true;
      }

      if (bAdd)
      {
        // Parameters that already hold the wanted value are never queued.
        m_database.setUpdateParameter(updateParams[i]);
      }
    }
  }

  /*
   * The Chunks of html code
   */
  String EOF = "\n";
  String title4Hd = "<FONT FACE=\"ARIAL\" COLOR=\"#336699\" SIZE=\"4\">";
  String title4HdEnd = "</FONT>";
  String titleH2 = "<H2> <FONT COLOR=\"#336699\">";
  String titleH2End = "</FONT></H2>";
  /**
   * These fields concatenate EOF, and field initializers run in textual order, so EOF must stay
   * declared above them. Cell and row-end fragments end with a newline, but the TH opening
   * fragment does not.
   */
  String TDStyle = ("<TD BGCOLOR=\"#f7f7e7\"><FONT FACE=\"ARIAL\" SIZE=\"2\">"+EOF);
  String TDStyleEnd = ("</FONT></TD>"+EOF);
  String THStyle = ("<TH ALIGN=\"LEFT\" BGCOLOR=\"#cccc99\" ><FONT FACE=\"ARIAL\" COLOR=\"#336699\" SIZE=\"2\">");
  String THStyleEnd = ("</FONT></TH>"+EOF);
  String tableNoBd = ("<table BORDER=\"0\" WIDTH=\"100%\" NOSAVE>"+EOF);
  String tableBd = ("<table BORDER=\"1\" WIDTH=\"100%\" NOSAVE>"+EOF);
  /**
   * Closes both bordered and unbordered tables.
   */
  String tableBdEnd = ("</table>"+EOF);
  /*
   * Generate the Summary of ASM upgrade
   * @param status. Status = 0, gives summary before upgrade
   *                Status = 1, gives summary after upgrade
   * @return A <code>String</code> that is rendered in the panel.
   */
  public String getASMSummaryText(int status)
  {
               
    // Only status 0 adds the heading and the UPGRADE_INVALID_DB_BEFORE_ASM warning; any other
    // value gives just the table. The name row shows the ASM unique name on both sides, and the
    // target version is m_currOracleVersion.
    StringBuffer sbuf = new StringBuffer();
    ASMInstance asmInstance = ASMInstance.getInstance(this);
    
    
    if(status==0)
    {
      sbuf.append("<center><b><font size=+2>" + m_strBundle.getString("UPGRADE_ASM_SUMMARY_TITLE") + "</b></font></center>");
    }
    
    sbuf.append(tableNoBd);
    sbuf.append("<tr>\n");
    sbuf.append(THStyle);
    sbuf.append("");
    sbuf.append(THStyleEnd);
    
    sbuf.append(THStyle);
    sbuf.append(m_strBundle.getString("SOURCE"));
    sbuf.append(THStyleEnd);
    
    sbuf.append(THStyle);
    sbuf.append(m_strBundle.getString("TARGET"));
    sbuf.append(THStyleEnd);
    sbuf.append("</tr>\n");
    sbuf.append("<tr>\n");
    
    sbuf.append(TDStyle);
    sbuf.append("<b>" + m_strBundle.getString("NAME:") + "</b>");
    sbuf.append(TDStyleEnd);
    
    sbuf.append(TDStyle);
    sbuf.append(asmInstance.getDBUniqueName());
    sbuf.append(TDStyleEnd);
    
    sbuf.append(TDStyle);
    sbuf.append(asmInstance.getDBUniqueName());
    sbuf.append(TDStyleEnd);
    sbuf.append("</tr>\n");
    
    sbuf.append("<tr>\n");
    sbuf.append(TDStyle);
    sbuf.append("<b>" + m_strBundle.getString("VERSION") + "</b>");
    sbuf.append(TDStyleEnd);
    
    sbuf.append(TDStyle);
    sbuf.append(asmInstance.getASMVersion());
    sbuf.append(TDStyleEnd);
    
    sbuf.append(TDStyle);
    sbuf.append(m_currOracleVersion);
    sbuf.append(TDStyleEnd);
    sbuf.append("</tr>\n");
    
    sbuf.append("<tr>\n");
    sbuf.append(TDStyle);
    sbuf.append("<b>" + m_strBundle.getString("ORACLE_HOME") + "</b>");
    sbuf.append(TDStyleEnd);
    
    sbuf.append(TDStyle);
    sbuf.append(asmInstance.getASMSourceOracleHome());
    sbuf.append(TDStyleEnd);
    
    sbuf.append(TDStyle);
    sbuf.append(getNewOracleHome());
    sbuf.append(TDStyleEnd);
    sbuf.append("</tr>\n");
    sbuf.append(tableBdEnd);
    sbuf.append("<br>");
    
    String warning1 = m_msgBundle.getString("UPGRADE_INVALID_DB_BEFORE_ASM");
    if(status==0)
    {
      sbuf.append(title4Hd);
      sbuf.append(m_strBundle.getString("POST_MIGRATION_CHECKS"));
      sbuf.append(title4HdEnd);
      sbuf.append(tableNoBd);
      
      sbuf.append("<tr>\n");
      sbuf.append(TDStyle);      
      sbuf.append(warning1);
      sbuf.append(TDStyleEnd);
      sbuf.append("</tr>\n");
      sbuf.append(tableBdEnd);      
      sbuf.append("<br>");      
    }         
    
    return sbuf.toString();
  }
  
  /**
   * Generate the Summary
   * @param status. Status = 0, gives summary before upgrade
   *                Status = 1, gives summary after upgrade
   * @return A <code>String</code> that is rendered in the panel.
   */
  public String getSummaryText(int status)
  {

    StringBuffer sbuf = new StringBuffer();
    
    // With mode 2 set, the ASM summary comes first. Without mode 1 it is the whole result.
    if(isModeSet(2))
    {
      sbuf.append(getASMSummaryText(status));
    }      
    
    if(!isModeSet(1))
    {
      //If not in DB Mode, get out    
      return sbuf.toString();
    }
    if(status==0)
    {
      sbuf.append("<center><b><font size=+2>" + m_strBundle.getString("UPGRADE_SUMMARY_TITLE") + "</b></font></center>");
    }
    

    appendTittleSummary(sbuf);
    sbuf.append("<br>");

    if (m_database.getBackupLocation() != null)
    {
      sbuf.append(title4Hd);
      sbuf.append(m_strBundle.getString("BACKUP_NAME"));
      sbuf.append(title4HdEnd);
      appendbackupDetails(sbuf);
      sbuf.append("<br>");
    }

    // Post-upgrade checks appear only when status is not 0 and the non-sub components are set. The
    // table is opened and closed only if at least one check returned a warning, so the two tests
    // below must stay in step with this one.
    if(status != 0 && m_nonSubComponents != null)
    {
      String postWarning1 = checkJAVAVMncompfiles();
      String postWarning2 = checkORDIMncompfiles();

      if (postWarning1 != null || postWarning2 != null)
      { 
        sbuf.append(title4Hd);
        sbuf.append(m_strBundle.getString("POST_MIGRATION_CHECKS"));
        sbuf.append(title4HdEnd);

        sbuf.append(tableNoBd);
      }

      if (postWarning1 != null)
      {
        sbuf.append("<tr>\n");
        sbuf.append(TDStyle);
        sbuf.append(postWarning1);

        sbuf.append(TDStyleEnd);
        sbuf.append("</tr>\n");
      }
      if (postWarning2 != null)
      {
        sbuf.append("<tr>\n");
        sbuf.append(TDStyle);
        sbuf.append(postWarning2);

        sbuf.append(TDStyleEnd);
        sbuf.append("</tr>\n");
      }

      if (postWarning1 != null || postWarning2 != null)
      {
        sbuf.append(tableBdEnd);

        sbuf.append("<br>");
      }
    }

    //For cluster databases append the VIP, instance and service details
    if (getCommonAttributes().isOPS())
    {
      // The VIP section appears only when at least one virtual IP is required.
      if (getHAVirtualIP().getMaxIPsReqd() > 0)
      {
        sbuf.append(title4Hd);
        sbuf.append(m_strBundle.getString("VIRTUAL_IP_DETAILS"));
        sbuf.append(title4HdEnd);

        sbuf.append(getVIPSummary());
        sbuf.append("<br>");
      }
      sbuf.append(title4Hd);
      sbuf.append(m_strBundle.getString("INSTANCE_DETAILS"));
      sbuf.append(title4HdEnd);

      sbuf.append("<br>");

      if ( status == 0)
      {
          String INSTANCE_UPD_MSG="The following cluster database instances will be upgraded:";
          sbuf.append(INSTANCE_UPD_MSG);
      }else
      {
          String POST_INSTANCE_UPD_MSG="The following cluster database instances are upgraded:";
          sbuf.append(POST_INSTANCE_UPD_MSG);
      }

      sbuf.append("<br>");
      sbuf.append(getInstancesSummary(m_database.getDBName()));
      sbuf.append("<br>");

      HAService[] haServices = getServices(m_database.getDBName());

      if (haServices != null && haServices.length > 0)
      {
        if ( status == 0 )
        {
          sbuf.append(title4Hd);
          sbuf.append(m_strBundle.getString("SERVICES_DETAILS"));
          sbuf.append(title4HdEnd);
        }else
        {
          sbuf.append(title4Hd);
          sbuf.append(m_strBundle.getString("SERVICES_CONFIGURED"));
          sbuf.append(title4HdEnd);
        }

        sbuf.append(getServicesSummary(m_database.getDBName()));
        sbuf.append("<br>");
      }
    }

    if ( status == 0 )
    {
      // If the list is null or empty, the section is left out. Elements are cast to String, so
      // only strings may be stored in it.
      if((m_preUpgradeWarningList != null) && (m_preUpgradeWarningList.size() > 0)) 
      {
        sbuf.append(title4Hd);
        sbuf.append(m_strBundle.getString("PRE_MIGRATION_CHECKS"));
        sbuf.append(title4HdEnd);

        sbuf.append(tableNoBd);
        sbuf.append("<tr>\n");
        sbuf.append(THStyle);
        sbuf.append(m_strBundle.getString("PRE_MIGRATION_CHECKS"));
        sbuf.append(THStyleEnd);
        sbuf.append("</tr>\n");

        for (int i=0;i<m_preUpgradeWarningList.size();i++)
        {
          sbuf.append("<tr>\n");
          sbuf.append(TDStyle);
          sbuf.append((String)m_preUpgradeWarningList.elementAt(i));
          sbuf.append(TDStyleEnd);
          sbuf.append("</tr>");
        }

        sbuf.append(tableBdEnd);
        sbuf.append("<br>");
      } // preUpgradeWarnings not null

      sbuf.append(title4Hd);
      sbuf.append(m_strBundle.getString("MIGRATION_COMPONENTS"));
      sbuf.append(title4HdEnd);

      sbuf.append(tableNoBd);

      sbuf.append("<tr>\n");
      sbuf.append(THStyle);
      sbuf.append(m_strBundle.getString("DATABASE_COMPONENTS"));
      sbuf.append(THStyleEnd);
      sbuf.append("</tr>\n");

      // Elements are cast to Component. The vector starts empty, so the table shows only its
      // header until components are added.
      for (int i=0;i<m_needMigration.size();i++)
      {
        sbuf.append("<tr>\n");
        sbuf.append(TDStyle);
        sbuf.append(((Component)m_needMigration.elementAt(i)).getName());
        sbuf.append(TDStyleEnd);
        sbuf.append("</tr>");
      }

      sbuf.append(tableBdEnd);
      sbuf.append("<br>");

      appendManualCompSummary(sbuf);

      // EM-related parameters are updated before the parameter summary is built, so both the
      // before and the cached after summaries include them. This getParameterSummary(0) call is
      // also what fills the cache that a later status 1 call reads.
      updateEMrelatedParams();
      sbuf.append(getParameterSummary(0));

      appendCustomScriptSummary(sbuf,0);
      appendEMSummary(sbuf);
     
      appendListenersSummary(sbuf,0);
    }
 
    return sbuf.toString();
  }


  /**
   * Appends the source and target database name, version and
   * Oracle home to the StringBuffer sbuf
   * @param StringBuffer sbuf
  */
  private void appendTittleSummary(StringBuffer sbuf)
  {
    sbuf.append(tableNoBd);
    sbuf.append("<tr>\n");
    sbuf.append(THStyle);
    sbuf.append("");
    sbuf.append(THStyleEnd);

    sbuf.append(THStyle);
    sbuf.append(m_strBundle.getString("SOURCE_DB"));
    sbuf.append(THStyleEnd);

    sbuf.append(THStyle);
    sbuf.append(m_strBundle.getString("TARGET_DB"));
    sbuf.append(THStyleEnd);
    sbuf.append("</tr>\n");
    sbuf.append("<tr>\n");

    sbuf.append(TDStyle);
    sbuf.append("<b>" + m_strBundle.getString("NAME:") + "</b>");
    sbuf.append(TDStyleEnd);

    sbuf.append(TDStyle);
    sbuf.append(m_database.getDBName());
    sbuf.append(TDStyleEnd);

    sbuf.append(TDStyle);
    sbuf.append(m_database.getDBName());
    sbuf.append(TDStyleEnd);
    sbuf.append("</tr>\n");

    sbuf.append("<tr>\n");
    sbuf.append(TDStyle);
    sbuf.append("<b>" + m_strBundle.getString("VERSION") + "</b>");
    sbuf.append(TDStyleEnd);

    sbuf.append(TDStyle);
    sbuf.append(m_database.getDBVersion());
    sbuf.append(TDStyleEnd);

    sbuf.append(TDStyle);
    sbuf.append(m_currOracleVersion);
    sbuf.append(TDStyleEnd);
    sbuf.append("</tr>\n");

    sbuf.append("<tr>\n");
    sbuf.append(TDStyle);
    sbuf.append("<b>" + m_strBundle.getString("ORACLE_HOME") + "</b>");
    sbuf.append(TDStyleEnd);

    sbuf.append(TDStyle);
    sbuf.append(m_database.getOldOracleHome());
    sbuf.append(TDStyleEnd);

    sbuf.append(TDStyle);
    sbuf.append(getNewOracleHome());
    sbuf.append(TDStyleEnd);
    sbuf.append("</tr>\n");

    sbuf.append(tableBdEnd);
  }

  /**
   * Appends the backup details
   * @param sbuf
   */
  private void appendbackupDetails(StringBuffer sbuf)
  {
    sbuf.append(tableNoBd);
    sbuf.append("<tr>\n");

    sbuf.append(THStyle);
    sbuf.append(m_strBundle.getString("BKUP_LOC_LABEL"));
    sbuf.append(THStyleEnd);

    sbuf.append(THStyle);
    sbuf.append(m_strBundle.getString("BKUP_AVAIL_SPACE_LABEL"));
    sbuf.append(THStyleEnd);

    sbuf.append(THStyle);
    sbuf.append(m_strBundle.getString("BKUP_SPACE_NEEDED_LABEL"));
    sbuf.append(THStyleEnd);
    sbuf.append("</tr>\n");
    sbuf.append("<tr>\n");

    sbuf.append(TDStyle);
    sbuf.append(m_database.getBackupLocation());
    sbuf.append(TDStyleEnd);

    sbuf.append(TDStyle);
    // Bytes are shown as whole megabytes through integer division. For example, 1572864000 bytes
    // gives 1500, and anything under 1048576 bytes gives 0.
    sbuf.append((new Long(m_database.getFreeSpaceAvailable() / 1024 / 1024).toString()));
    sbuf.append(TDStyleEnd);

    sbuf.append(TDStyle);
    sbuf.append(new Long(m_database.getBackupSpaceNeeded() / 1024 / 1024).toString());
    sbuf.append(TDStyleEnd);
    sbuf.append("</tr>\n");
    sbuf.append(tableBdEnd);
  }

  public void appendEMSummary(StringBuffer sbuf)
  {
    if(getCommonAttributes().isEMConfigSelected())
    {
      sbuf.append(title4Hd);
      sbuf.append(m_strBundle.getString("EM_CONFIGURATION_LABEL"));
      sbuf.append(title4HdEnd);

      sbuf.append(tableNoBd);

      // Grid control mode shows one row. Only DB control mode adds the completion message, and
      // only when that message is not null.
      if(getCommonAttributes().isEMCentralMode())
      {
         sbuf.append("<tr>\n");
         sbuf.append(TDStyle);
         sbuf.append(m_strBundle.getString("EM_CONFIG_GRID_CONTROL"));
         sbuf.append(TDStyleEnd);
         sbuf.append("</tr>");
      }
      else
      {
         sbuf.append("<tr>\n");
         sbuf.append(TDStyle);
         sbuf.append(m_strBundle.getString("EM_CONFIG_DB_CONTROL"));
         sbuf.append(TDStyleEnd);
         sbuf.append("</tr>");
         
         if(getCommonAttributes().getEMCompletionMessage()!=null)
         {
          sbuf.append("<tr>\n");
          sbuf.append(TDStyle);
          sbuf.append(getCommonAttributes().getEMCompletionMessage());
          sbuf.append(TDStyleEnd);
          sbuf.append("</tr>");
         }
      }
      
      sbuf.append(tableBdEnd);
      sbuf.append("<br>");
    }
  }

  public void appendCustomScriptSummary(StringBuffer sbuf,int status)
  {
      //Append the custom scripts
    if(this.getCustomScripts() != null && this.getCustomScripts().length >0)
    {
      sbuf.append(title4Hd);
      sbuf.append(m_strBundle.getString("CUSTOM_SCRIPT_NAME"));
      sbuf.append(title4HdEnd);
      sbuf.append("<br>");
      // Status 0 uses the before-upgrade text; any other value uses the post text. The whole
      // section is omitted when there are no custom scripts.
      if(status == 0)
      {
        sbuf.append(m_strBundle.getString("CUSTOM_SCRIPTS"));
      }
      else
       sbuf.append(m_strBundle.getString("POST_CUSTOM_SCRIPTS"));

      sbuf.append(tableNoBd);

      sbuf.append("<tr>\n");
      sbuf.append(THStyle);
      sbuf.append(m_strBundle.getString("CUSTOM_SCRIPT_NAME_LABEL"));
      sbuf.append(THStyleEnd);
      sbuf.append("</tr>\n");

      for (int i = 0; i<this.getCustomScripts().length;i++)
      {
        sbuf.append("<tr>\n");
        sbuf.append(TDStyle);
        sbuf.append(this.getCustomScripts()[i]);
        sbuf.append(TDStyleEnd);
        sbuf.append("</tr>");
      }

      sbuf.append(tableBdEnd);
      sbuf.append("<br>");
    }
  }

  public void appendListenersSummary(StringBuffer sbuf,int status)
  {
    //Append the listeners to be updated
    if(this.getListenersToUpdate() != null && this.getListenersToUpdate().length >0)
    {
      sbuf.append(title4Hd);
      sbuf.append(m_strBundle.getString("LISTENER_REGISTRATION_NAME"));
      sbuf.append(title4HdEnd);
      sbuf.append("<br>");
      // Status 0 uses the before-upgrade text; any other value uses the post text. The section is
      // omitted when no listeners are to be updated.
      if(status == 0)
      {
        sbuf.append(m_strBundle.getString("LISTENER_REGISTRATION"));
      } else
       sbuf.append(m_strBundle.getString("POST_LISTENER_REGISTRATION"));

      sbuf.append(tableNoBd);

      sbuf.append("<tr>\n");
      sbuf.append(THStyle);
      sbuf.append(m_strBundle.getString("LISTENER_REGISTRATION_NAME_LABEL"));
      sbuf.append(THStyleEnd);
      sbuf.append("</tr>\n");

      for (int i = 0; i<this.getListenersToUpdate().length;i++)
      {
        sbuf.append("<tr>\n");
        sbuf.append(TDStyle);
        sbuf.append(this.getListenersToUpdate()[i]);
        sbuf.append(TDStyleEnd);
        sbuf.append("</tr>");
      }

      sbuf.append(tableBdEnd);
      sbuf.append("<br>");

    }
  }



  /*
   * Generates the parameter summary.
   * @param status. Status = 0, gives summary before upgrade,
   *                Status = 1, gives summary after upgrade
   * @return String contains the upgrade summary
   */

  public String getParameterSummary(int status)
  {
    // Status 0 also builds and caches the after-upgrade summary, so it reflects the same parameter
    // state as the before summary. Any other status returns that cached text, which stays null
    // until a status 0 call has run.
    if(status == 0)
    {
      m_afterParameterSumm = getParameterSummaryImpl(1);
      return getParameterSummaryImpl(status);
    }
    else
    {
      return m_afterParameterSumm;
    }

  }
}
