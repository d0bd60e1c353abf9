package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepID;

/**
	The abstract class to perform a host action.
	All host action should be derivatives of this class
*/
abstract public class Host extends StepContext
{

  protected CommandLineArguments m_cmdArgs;
  protected CloneAttributes m_cloneAttr;

  private Verifier m_verifier;

  private boolean m_bOPS = false;
  private ResourceBundle m_msgBundle;
  private String m_templateName;

  // attributes
  protected DBOptionAttributes m_dbOptionAttr;

  //----------------------------------------------------------------
  // validate method
  //  This method will call host to validate the parameters
  //  supplied through the command line and internal rules for
  //  the selected operation.
  //----------------------------------------------------------------
  public boolean validate()
  {
    boolean bValid = true;

    bValid = m_verifier.validate();
    // A failure from the general verifier skips every mode-specific check below, and the method
    // returns false.
    if(bValid == true)
    {
      if(isDBCreationMode())
      {
        // If the storage is Raw Devices , then we do not need to verify
        // file names since they are not supplied here at all
        if ( useRawDevices() == false &&
             getStorageType() != 1 )
        {
          // Storage type 1 is handled by the ASM branch below, so this check and the ASM check
          // never both run and neither result overwrites the other.
          bValid = m_verifier.validateFiles();
        }

        // Validate ASM Disk Groups if ASM is used...
        if ( getStorageType() == 1 &&
             ( m_cmdArgs.isInteractive() == true || m_cmdArgs.isCustomCreate() == true ))
        {
          // ASM disk space is checked only in interactive or custom-create runs.
          bValid = m_verifier.validateASMDiskSpace();
        }
        if(bValid == true)
        {
          // Validate the clone jar file
          //  This is done only for database clone mode
          //
          if(isModeSet(128) == true)
          {
            // A missing clone jar shows a message and returns false at once, even when the path
            // variables cannot be resolved for that message.
            bValid = checkCloneJarExsits();
            if(bValid == false)
            {
              StringBuffer fullname = new StringBuffer();
              fullname.append(m_cloneAttr.m_jarFileLocation);
              fullname.append(m_cloneAttr.m_jarFileName);
              String[] values = new String[1];
              try
              {
                // Location and file name are joined with no separator added, so the location must
                // already end with one.
                values[0] = m_commonAttr.replaceVariables(fullname.toString());
                String msg = MessageFormat.format(m_msgBundle.getString("CLONE_JAR_NOT_FOUND"), values);
                MessageHandler msghdlr = getMessageHandler();
                msghdlr.showMessage(msg);
              }
              catch(VariableFormatException formatEx)
              {
                getMessageHandler().showMessage(formatEx.getMessage());
              }
              catch (VariableNotFoundException notDefEx)
              {
                getMessageHandler().showMessage(notDefEx.getMessage());
              }
              return (false);
            }
          }
        }
      }


      if(bValid == true && isModeSet(8) == true)
      {
        // validateCloneJar may set m_bReplace, so later calls in the same run do not ask about
        // overwriting again.
        bValid = validateCloneJar();
        if(bValid == true)
        {
          if(m_bOPS == true)
          {
            // load the configured HA services
            if(m_cmdArgs.isInteractive() == false &&
               m_cmdArgs.isCustomCreate() == false)
            {
              // Services are loaded here only for a cluster database in a non-interactive,
              // non-custom run.
              loadServices();
            }
          }

          // We want to make sure that the user is DBA to remove
          // instances from OraTab
          if ( m_cmdArgs.m_noOratabEntry == false )
          {
            // Both branches return directly, so when an oratab entry is kept, the checks for mode
            // 256 and for instance operations are skipped.
            if(isUserInOraDBAGroup(m_commonAttr.getSID()) == true)
            {
              return m_cloneAttr.validate(m_cloneAttr.VALIDATE_ALL_DBA_USER,getMessageHandler());
            }
            else
            {
              return m_cloneAttr.validate(m_cloneAttr.VALIDATE_ALL,getMessageHandler());
            }
          }
        }
      }

      if(bValid == true && isModeSet(256) == true)
      {
        StepID[] selOptions = m_dbOptionAttr.getSelectedOptionIds();
        boolean bModified = false;
        // Options count as modified as soon as one selected option is not already configured.
        for (int i = 0; i<selOptions.length; i++)
        {
          if(m_dbOptionAttr.isCfgOptionSelected(selOptions[i]) == false)
          {
            bModified = true;
            break;
          }
        }
        m_dbOptionAttr.setModified(bModified);
        // When nothing at all would change, the run stops with a warning rather than running an
        // empty operation.
        if(getInitParamAttributes().isModified()== false &&
           getDBOptionAttributes().isModified() == false &&
           getInitParamAttributes().getNumOfConfigureDBParams() == 0 &&
           isDSRegistrationSelected() == false &&
           isRegenerateSecretPassword() == false &&
           getInitParamAttributes().getOldMTSStatus() == getInitParamAttributes().isMTSConfigured() &&
           getCommonAttributes().isOldXDBConfiguration() == getCommonAttributes().isXDBConfigSelected() &&
           !getCommonAttributes().isEMConfigSelected())
        {
           getMessageHandler().showMessage(m_msgBundle.getString("NO_MODIFICATION_WARNING"));
           return (false);
        }
      }


      // Instance operations on a cluster database
      if(bValid == true &&
         m_bOPS == true &&
         (isModeSet(4096)  == true ||
          isModeSet(2048)   == true ||
          isModeSet(32768)    == true ||
          isModeSet(8192) == true))
      {
        CommonOPSAttributes opsattr = m_commonAttr.getOPSAttributes();

        // Only mode 2048 in a non-interactive run checks that the named instance exists before
        // going on.
        if(m_cmdArgs.isInteractive() == false && isModeSet(2048) == true )
        {
          try
          {
            if(!opsattr.getClustdbUtils().instanceExists(m_cmdArgs.m_instanceName))
            {
              String instances[] = {m_cmdArgs.m_instanceName};
              String err = MessageFormat.format(m_msgBundle.getString("INSTANCE_NOT_EXIST"), instances);
              getMessageHandler().showMessage(err);
              return false;
            }
          }
          catch (ConfigurationException de)
          {
            Trace.out(de);
            getMessageHandler().showMessage(de.getMessage());
            return false;
          }
        }

        if(m_cmdArgs.isInteractive() == false &&
           m_cmdArgs.isCustomCreate() == false)
        {
          // Services must be loaded before getServices is called, so the list reflects the
          // configured services.
          loadServices();

          HAService[] services = getServices(m_commonAttr.getGlobalDBUniqueName());
          Trace.out("HA services length=" + services.length);
          for(int i=0; i<services.length; i++ )
          {
             if(isModeSet(4096)== true)
             {
                // In mode 4096 the modified instance is set to status 0 in every service.
                services[i].setInstanceStatus(m_commonAttr.getOPSAttributes().getModifiedInstanceName(), 0);
             }
             Trace.out("haServices["+i+"]:"+services[i].getString());
          }
        }

        if(isModeSet(4096) || isModeSet(2048))
        {
          ClusterDatabaseUtils clustdbUtils = opsattr.getClustdbUtils();
          try
          {
          //
          // This is done to verify if the instance operation
          // can be done locally
          //

          bValid = m_verifier.updateLocalInstance(null);

          if(bValid == false)
          {

           Trace.out("Error occured, bValid is false, cannot continue with operation.");

            //If there is no instance running on the localNode
            String[] localInstances=clustdbUtils.getInstances(opsattr.getLocalNodeName());
            String instances[] = new String[1];

            // With at most one local instance, a message appears only if that instance is stopped
            // or there is none. A single running instance gives no message, but the method still
            // returns false.
            if(localInstances.length<= 1)
            {
              try
              {
                if(localInstances.length != 0 && clustdbUtils.isRunning(localInstances[0]) == false )
                {
                  String err = MessageFormat.format(m_msgBundle.getString("LOCAL_INSTANCE_NOT_RUNNING"), localInstances);
                  getMessageHandler().showMessage(err);
                }
                else if(localInstances.length == 0)
                {
                  getMessageHandler().showMessage("There is no instance for this rac database on local node to perform the operation");
                }
              }
              catch(DatabaseException de)
              {
                // A DatabaseException is only printed, and the method still returns false below.
                de.printStackTrace();
              }
            }
            else
            {
              Vector vInstances = new Vector();
              try
              {
                for(int i=0; i< localInstances.length; i++)
                {
                  if(clustdbUtils.isRunning(localInstances[i]) == false)
                  {
                    vInstances.addElement(localInstances[i]);
                  }
                }
              }
              catch(DatabaseException de)
              {
                de.printStackTrace();
              }

              // if one or more instances on local node is running and others are not running
              if(vInstances.size()>0)
              {
                // Vector.toString lists the stopped instances in one argument, for example "[a,
                // b]".
                instances[0] = vInstances.toString();
                String err = MessageFormat.format(m_msgBundle.getString("LOCAL_INSTANCES_NOT_RUNNING"), instances);
                getMessageHandler().showMessage(err);
              }
            } //else
            // Any failure of updateLocalInstance ends validation with false, whether or not a
            // message was shown.
            return false;
          }
          }
          catch (ConfigurationException ce)
          {
            Trace.out(ce);
            getMessageHandler().showMessage(ce.getMessage());
            return false;
          }

         }
      } // end of instance operations
    }

    return bValid;
  }

  //-------------------------------------------------------------------------
  // validateCloneJar()
  //  This method checks whether the clone JAR file already exists.
  //  Modifies m_cloneAttr if the jar file exists and the user is
  //  prepared to overwrite it.
  //-------------------------------------------------------------------------
  public boolean validateCloneJar()
  {
    // The existence check is skipped once replacement has been accepted.
    if (m_cloneAttr.m_bReplace == false)
    {
      String jarFile;

      try
      {
        // A variable that cannot be resolved fails the check instead of testing a path with
        // unresolved variables.
        jarFile = m_commonAttr.replaceVariables( m_cloneAttr.m_jarFileLocation + m_cloneAttr.m_jarFileName );
      }
      catch(VariableFormatException formatEx)
      {
        getMessageHandler().showMessage(formatEx.getMessage());
        return (false);
      }
      catch (VariableNotFoundException notDefEx)
      {
        getMessageHandler().showMessage(notDefEx.getMessage());
        return (false);
      }

      File checkFile = new File(jarFile);

      if (checkFile.exists() )
      {
        ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();

        String[] values = new String[2];
        values[0] = jarFile;
        values[1] = m_templateName;

        // A directory at the jar path cannot be replaced, so it always fails without asking the
        // user.
        if (checkFile.isDirectory())
        {
          String msg = MessageFormat.format(rbundle.getString("CLONE_DATAFILE_JAR_AS_DIR_EXISTS"), values);
          MessageHandler msghdlr = getMessageHandler();
          msghdlr.showMessage(msg);
          return (false);
        }
        else
        {
          String msg = MessageFormat.format(rbundle.getString("CLONE_DATAFILE_JAR_EXISTS"), values);
          int retVal = getMessageHandler().showMessage(msg, 2, 3, 5);
          // A return of 5 keeps the existing file and fails validation. Any other answer marks the
          // jar for replacement.
          if (retVal == 5)
            return (false);

          m_cloneAttr.m_bReplace = true;
        }
      }
    }
    return (true);
  }
}
