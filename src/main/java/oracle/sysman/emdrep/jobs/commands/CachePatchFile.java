/*
 * Runs a job step that makes sure a patch identified by its ARU id is cached in the repository,
 * and downloads it when it is not. executeCommand first validates the parameters, which stores the
 * id and optional password in fields. It then looks up the cached entry. Only when the file is
 * missing does it read the site URL and stored credentials, verify them and open an ARUConnection.
 * Every outcome is written to the job output and returned as a {status, code} pair, and the
 * finally block clears the cached file whenever the step did not succeed.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.io.IOException;
import java.net.MalformedURLException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.eml.ecm.patch.ARUAuthException;
import oracle.sysman.eml.ecm.patch.ARUConnection;
import oracle.sysman.eml.ecm.patch.CachePatchData;
import oracle.sysman.eml.ecm.patch.PatchCache;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;
import org.xml.sax.SAXException;

 /**
  * CachePatchFile
  * Checks to see if the requested patch file already exists in the patch cache.  
  * If not, then the patch file is downloaded from MetaLink into the repository
  * so that it can be applied.
  */

public class CachePatchFile implements CommandExecutor, LongRunningCommand
{
  /**
   * Shared logger for the jobs subsystem; INFO messages are guarded by isEnabledFor so the strings
   * are only built when they will be logged.
   */
  static private final Category  s_log = Category.getInstance("em.jobs");

  /**
   * Status codes returned as the second element of executeCommand's result, alongside the step
   * status; 6 and 7 are also used inline below for IO and repository errors.
   */
  public static final int AUTHORIZATION_EXCEPTION = 17;
  public static final int ARU_URL_ERROR = 18;
  public static final int XML_RESULT_ERROR = 19;
  /**
   * Keys looked up in the command parameter map; only ARU_ID is required.
   */
  private static final String ARUID_PARAM = "ARU_ID";
  private static final String ARUPASSWORD_PARAM = "ARU_PASSWORD";
  
  // member fields to store parameters or other data that needs to be passed from validateRuntimeParameters to executeCommand
  private String     m_aruID = null;
  /**
   * Set by validateRuntimeParameters and left null when ARU_PASSWORD is absent; it is passed
   * unchanged to PatchCache.checkAndDownload.
   */
  private String   m_aruPassword = null;
  // ResourceBundles get instantiated on demand via the get<resource>String methods
  private ResourceBundle m_ecm_rb = null;
  private ResourceBundle m_english_rb = null;
  private ResourceBundle m_patch_rb = null;
  
  /**
   * Returns 1 and leaves the "not provided" message in output[0] when ARU_ID is missing, otherwise
   * 0; the password lookup runs only after the id is found.
   */
  private int validateRuntimeParameters(HashMap commandParameters, String output[])
  {
     int errCode = 0;
     
     if ( (m_aruID = CommandHelper.getStringParam(commandParameters, ARUID_PARAM, output)) == null )
        errCode =  1;
     else m_aruPassword = CommandHelper.getStringParam(commandParameters, ARUPASSWORD_PARAM, (String) null);
     return errCode;   
  }
  
  public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager manager) 
  {
    int stepStatus = COMMAND_SUCCEEDED;
    int statusCode = 0;
    String aruUrl = null;
    String userID = null;
    String userPw = null;
    String[] credentials = null;

    if (s_log.isEnabledFor(Priority.INFO))
    {
      s_log.info("CachePatchFile: in executeCommand()");
    }

    // One-element array so the helper can hand back its error text through the argument.
    String output[] = new String[1];
    int errCode = validateRuntimeParameters(commandParameters, output);
    if (errCode > 0)
    {
      CommandHelper.writeOutput(manager, output[0]);
      s_log.error("CachePatchFile: aborting, insufficient parameters");
      // A missing ARU_ID aborts before any repository connection is opened, returning
      // {COMMAND_ABORTED, 1}.
      return new int[] {COMMAND_ABORTED, errCode};
    }
    else if (s_log.isEnabledFor(Priority.INFO))
    {
      s_log.info("CachePatchFile: parameters validated");
    }
  
    // ARU_ID must be decimal text that fits in a long; this parse runs before the try block, so
    // the catch clauses below do not handle its exceptions.
    long aruId = Long.parseLong(m_aruID);
  
    Connection repConn = null;
    ARUConnection aruConn = null;
    ArrayList errorList = null;
    // Text accumulates across the whole run; each writeOutput call passes the full text gathered
    // so far, not just the newest part.
    String msgout = "";
   
    try
    {
       repConn = manager.getConnection();

       PatchCache patchCache = new PatchCache();
       Object[] args = {m_aruID};

       // A null result means the patch has never been cached; a non-null entry with
       // getFileDownloaded() false means it was recorded but its file is not stored yet.
       CachePatchData patchData = PatchCache.getCachePatchData(repConn, aruId);
       // Both cases take the download path; when the file is already stored, aruConn and aruUrl
       // stay null and the code goes straight to checkAndDownload.
       if (patchData== null || (patchData != null && !patchData.getFileDownloaded()))
       {
          // The search URL comes from a repository parameter and falls back to the supplied
          // default when that parameter is unset.
          aruUrl =
             EcmUtil.getParameterValue(repConn, "Patch_Search_URL", "http://updates.oracle.com");
          // The array passed in gives the fallback values, so a missing credential comes back as
          // null rather than failing.
          credentials = EcmUtil.getMetalinkCredentials(repConn, new String[] {null, null});
          userID = credentials[0];
          userPw = credentials[1];

          msgout = "\n"+getString("PDL_METALINK_AUTH");
          msgout += "\n\n "+getPatchString("LBL_METALINKUNAME")+": ";
          msgout += userID != null ? userID : " "; 
          msgout += "\n "+getPatchString("LBL_METALINKPW")+": "; 
          // The password itself is never echoed, only a fixed mask, or a blank when none is
          // stored.
          msgout += userPw != null ? "**********" : " ";  
          msgout += "\n  "+getPatchString("LBL_SEARCHURL")+": "; 
          msgout += aruUrl != null ? aruUrl : " ";

       
          CommandHelper.writeOutput(manager, msgout);
          
          // Both the user id and the password must be non-null and non-empty; otherwise the step
          // aborts with AUTHORIZATION_EXCEPTION and no connection is attempted.
          if ((userID != null) && (userID.length() != 0) && (userPw != null) && (userPw.length() != 0))
          {
            final ServletContext ctx = manager.getServletContext();
            // Verify the credentials and ensure that the MetaLink site
            // is accessible using them
            
            ARUConnection.authenticate(userID,userPw);
            
            // Authentication and the URL test run before the connection is built, so bad
            // credentials or an unreachable site surface as exceptions handled below.
            ARUConnection.testURL(ctx, userID,userPw, aruUrl);
            aruConn = new ARUConnection(aruUrl, userID, userPw, ctx);

          }
          else
          {
            s_log.error("UpdateARUTables: Oracle MetaLink credentials are incorrect or missing. Click " +
                              "Patching Setup to set required parameters.");
            msgout += "\n \n - "+getString("ARU_MISSING_CREDENTIALS");
            CommandHelper.writeOutput(manager, msgout);

            statusCode = AUTHORIZATION_EXCEPTION;
            stepStatus = COMMAND_ABORTED;
          }
       }

       // Still zero either when the file was already cached or when authentication succeeded;
       // after missing credentials it is 17, so the download is skipped.
       if (statusCode == 0)
       {
          String msg = getString("PDL_ENSURE_DOWNLOAD");
          msgout += "\n \n"+EcmUtil.formatMessage(msg, args);

          CommandHelper.writeOutput(manager, msgout);
          PatchCache.checkAndDownload(aruConn, repConn, aruUrl, aruId, m_aruPassword);
  
          // The error list is only consulted when a connection was opened, so an already-cached
          // patch cannot be reported as an XML error here.
          if (aruConn != null)
          {
            errorList = aruConn.getErrorList();
          }
  
          // Any entry recorded by the connection during the download turns the step into
          // COMMAND_FAILED with XML_RESULT_ERROR, even though no exception was thrown.
          if (errorList != null && errorList.size() != 0)
          {
             s_log.error("CachePatchFile: failed");

             msgout += "\n \n - "+getEnglishString("ERRMSG_SAXERROR");
             CommandHelper.writeOutput(manager, msgout);
             stepStatus = COMMAND_FAILED;
             statusCode = XML_RESULT_ERROR;
  
          }
          else
          {
             if (s_log.isEnabledFor(Priority.INFO))
             {
               s_log.info("CachePatchFile: successful");
             }
             msgout += "\n \n"+getPatchString("BTN_OK");
             CommandHelper.writeOutput(manager, msgout);
  
          }
       }
    }
    catch (ARUAuthException aruAuthException)
    {
       s_log.error("CachePatchFile:", aruAuthException);
       msgout += "\n \n - "+getString("PDL_METALINK_AUTH_FAILED");
       // Error code 0 is reported as a bad password, and 2, 3 or 4 as a proxy being needed; any
       // other code adds the connection-setup hint to the proxy message.
       if (aruAuthException.getErrorCode()==0)  {
          msgout += "\n \n - "+getPatchString("MORE_BADPASSWORD");
       }
       else if (aruAuthException.getErrorCode()==2 || 
                aruAuthException.getErrorCode()==3 || 
                aruAuthException.getErrorCode()==4)  {
          msgout += "\n \n - "+getPatchString("MORE_PROXYNEEDED");
       }
       else {   
          msgout += "\n \n - "+getPatchString("MORE_PROXYNEEDED")+" "+getEnglishString("ERRMSG_ARUCONNECTSETUP"); 
       } 
       
       CommandHelper.writeOutput(manager, msgout);
       stepStatus = COMMAND_ABORTED;
       statusCode = AUTHORIZATION_EXCEPTION;

    }
    catch (SQLException sqlEx)
    {
       s_log.error("CachePatchFile:", sqlEx);

       Object[] args = {sqlEx.toString()};
       String msg = getString("PDL_REP_ACCESS_ERROR");
       msgout += "\n \n - " + EcmUtil.formatMessage(msg, args);
       CommandHelper.writeOutput(manager, msgout);
       stepStatus = COMMAND_FAILED;
       // Repository errors report code 7; the SQL exception text is inserted into the formatted
       // message.
       statusCode = 7;
    }
    catch (SAXException saxEx)
    {
       s_log.error("CachePatchFile:", saxEx);
      Object[] args = {saxEx.toString()};
      String msg = getString("PDL_DATA_PARSE_ERROR");
      msgout += "\n \n - " + EcmUtil.formatMessage(msg, args);
      CommandHelper.writeOutput(manager, msgout);
      stepStatus = COMMAND_FAILED;
      statusCode = XML_RESULT_ERROR;
    }
    catch (MalformedURLException urlEx)
    {
      s_log.error("CachePatchFile:", urlEx);

      Object[] args = {urlEx.toString()};
      String msg = getString("PDL_URL_EXCEPTION");
      msgout += "\n \n - " + EcmUtil.formatMessage(msg, args);
      CommandHelper.writeOutput(manager, msgout);
      stepStatus = COMMAND_FAILED;
      statusCode = ARU_URL_ERROR;
    }
    catch (IOException ioEx)
    {
       s_log.error("CachePatchFile:", ioEx);

       Object[] args = {ioEx.toString()};
       String msg = getString("UNEXPECTED_IO_EXCEPTION");
       msgout += "\n \n - " + EcmUtil.formatMessage(msg, args);
       CommandHelper.writeOutput(manager, msgout);
       stepStatus = COMMAND_FAILED;
       statusCode = 6;
    }
    catch (Exception ex)
    {
       s_log.error("CachePatchFile:", ex);

       Object[] args = {ex.toString()};
       String msg = getString("UNEXPECTED_EXCEPTION");
       msgout += "\n \n - " + EcmUtil.formatMessage(msg, args);
       CommandHelper.writeOutput(manager, msgout);
       stepStatus = COMMAND_FAILED;
       statusCode = ARU_URL_ERROR;
    }
    finally 
    {
       // Runs on abort and on failure alike, including the missing-credentials case, so a partly
       // stored file is not left in the cache.
       if (stepStatus != COMMAND_SUCCEEDED)
       {
          // emptying the blob data in case there is failure
          PatchCache.emptyPatchFile(repConn, aruId);
       }

       // The repository connection is closed on every path, after the cleanup above has used it.
       JDBCUtil.close(repConn);
    }

    return new int[] {stepStatus, statusCode};
  }

  /**
   * Obtain the requested String from the ECM resource bundle.
   * @param id ResourceBundle key 
   * @return String
   */
  private String getString(String id) {
    // Throws MissingResourceException when the key is absent, as ResourceBundle.getString does.
    return getBundle().getString(id);
  }

  /**
   * Obtain the ECM resource bundle
   * @return ResourceBundle
   */
  private ResourceBundle getBundle() {
    // Lazy load: the first call fetches the bundle and later calls return the cached field.
    if (m_ecm_rb == null)
         m_ecm_rb = EcmUtil.getEcmResourceBundle(null);
    return m_ecm_rb;
  }

  /**
   * Obtain the requested String from the ECM English message bundle.
   * @param id ResourceBundle key 
   * @return String
   */
  private String getEnglishString(String id) {
    return getEnglishBundle().getString(id);
  }

  /**
   * Obtain the ECM English message bundle
   * @return ResourceBundle
   */
  private ResourceBundle getEnglishBundle() {
    if (m_english_rb == null)
         m_english_rb = EcmUtil.getEcmEnglishMsgBundle(null);
    return m_english_rb;
  }
  
  /**
   * Obtain the requested String from the patch resource bundle.
   * @param id ResourceBundle key 
   * @return String
   */
  private String getPatchString(String id) {
    return getPatchBundle().getString(id);
  }

  /**
   * Obtain the patch resource bundle
   * @return ResourceBundle
   */
  private ResourceBundle getPatchBundle() {
    if (m_patch_rb == null)
         m_patch_rb = EcmUtil.getPatchResourceBundle(null);
    return m_patch_rb;
  } 
}
