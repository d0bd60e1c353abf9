/*
 * Refreshes the ARU tables in the repository from a remote patch service as a long-running job
 * command. executeCommand reads the search URL and stored credentials through the repository
 * connection and echoes them to job output with the password masked. It then authenticates, tests
 * the URL and hands an ARU connection plus the repository connection to ARUTable.updateARUTables.
 * Every outcome, including each caught exception, sets a step status and a numeric status code and
 * appends a localized line to one growing message written through CommandHelper. Message text
 * comes from three resource bundles that are loaded lazily and cached per instance.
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
import oracle.sysman.eml.ecm.patch.ARUTable;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;
import org.xml.sax.SAXException;

public class UpdateARUTables implements CommandExecutor,LongRunningCommand
{
  private static final Category s_log = Category.getInstance("em.jobs");
  
  /**
   * These codes become the second element of the array returned by executeCommand; the first
   * element is the step status.
   */
  public static final int AUTHORIZATION_EXCEPTION    = 17;
  public static final int ARU_URL_ERROR              = 18;
  public static final int XML_RESULT_ERROR           = 19;

  /**
   * Each bundle stays null until its first lookup, then is reused for the life of this instance.
   */
  private ResourceBundle m_ecm_rb = null;
  private ResourceBundle m_english_rb = null;
  private ResourceBundle m_patch_rb = null;

   /**
   * Method executeCommand - Implementation of the interface CommandExecutor
   * 
   */
  public int[] executeCommand( String commandName, HashMap commandParameters, 
          CommandManager manager)
  {
   
    int stepStatus = COMMAND_SUCCEEDED;
    // Zero means no failure has been recorded so far; the check before the download relies on this
    // value.
    int statusCode = 0;
    
    String aruUrl = null;
    String username = null;
    String password = null;
    String[] credentials = null;

    if( s_log.isEnabledFor( Priority.INFO ) )
      s_log.info("UpdateARUTables: in executeCommand()");   
  
    String[] output = new String[1];

    Connection repConn = null;
    ARUConnection aruConn = null;
    ArrayList errorList = null;
    String msgout = "";
    
    try
    {
      repConn = manager.getConnection();

      // The third argument is the fallback URL, used when the repository has no Patch_Search_URL
      // value.
      aruUrl = EcmUtil.getParameterValue(repConn,"Patch_Search_URL","http://updates.oracle.com");
      // The result is read as a two-element array, username then password, and either may be null.
      credentials = EcmUtil.getMetalinkCredentials(repConn, new String[] { null, null });
      
      username = credentials[0];
      password = credentials[1];
     
      // msgout grows with each step, and the whole accumulated text is passed to writeOutput every
      // time.
      msgout = "\n" + getString("PDL_METALINK_AUTH"); 
      msgout += "\n\n "+ getPatchString("LBL_METALINKUNAME")   + ": " + (username != null ? username : " ");
      msgout += "\n "+ getPatchString("LBL_METALINKPW")   + ": " + (password != null ? "**********" : " ");
      msgout += "\n  "+ getPatchString("LBL_SEARCHURL")   + ": " + (aruUrl != null ? aruUrl : " ");
    
      CommandHelper.writeOutput( manager, msgout);

      // A null or empty username or password aborts with code 17 before any contact with the
      // service is attempted.
      if( (username == null) || (username.length() == 0) ||
          (password == null) || (password.length() == 0) )
      {
        s_log.error("UpdateARUTables: Oracle MetaLink credentials are incorrect or missing. Click Patching Setup to set required parameters.");
        msgout += "\n \n - " + getString("ARU_MISSING_CREDENTIALS");
        CommandHelper.writeOutput( manager, msgout);
        stepStatus = COMMAND_ABORTED;
        statusCode = AUTHORIZATION_EXCEPTION;
      }
      else
      {
        ServletContext ctx = manager.getServletContext();
        // An ARUAuthException from authenticate or testURL skips the rest of the block and lands
        // in the ARUAuthException handler.
        ARUConnection.authenticate(username, password);
        //Test the custom url
        ARUConnection.testURL(ctx, username, password, aruUrl);
        aruConn  = new ARUConnection(aruUrl, username, password, ctx);
      }
      
      // For example, missing credentials set statusCode to 17, so this block is skipped, and the
      // still-null aruConn is never used.
      if (statusCode == 0)
      {
        msgout += "\n \n" + getString("ARU_DOWNLOADING_DATA");
        CommandHelper.writeOutput( manager, msgout);   
        ARUTable.updateARUTables(aruConn,repConn);
        // Problems found during the update are collected on the connection rather than thrown, so
        // an empty or null list is the success case.
        errorList = aruConn.getErrorList();
        if( (errorList == null) || (errorList.size() == 0) )
        {
          if( s_log.isEnabledFor( Priority.INFO ) )
            s_log.info("UpdateARUTables: successful");            
        
          msgout += "\n \n" + getPatchString("BTN_OK");
          CommandHelper.writeOutput( manager, msgout);
        }
        else
        {
          stepStatus = COMMAND_FAILED;
          statusCode = XML_RESULT_ERROR;
          s_log.error("UpdateARUTables: failed");
          for(int i=0; i<errorList.size(); i++)
          {
            msgout += "\n \n - " + errorList.get(i);
          }
          CommandHelper.writeOutput( manager, msgout);
        }
      }
    }
    catch ( ARUAuthException e )
    {
      stepStatus = COMMAND_ABORTED;
      statusCode = AUTHORIZATION_EXCEPTION;     
      s_log.error("UpdateARUTables:", e );
      msgout += "\n \n - " + getString("PDL_METALINK_AUTH_FAILED"); 
      
      // Error code 0 adds the bad-password hint, codes 2 to 4 add the proxy hint, and any other
      // code adds the proxy hint plus the English setup message.
      if ( e.getErrorCode() == 0)
      {
        msgout += "\n \n - " + getPatchString("MORE_BADPASSWORD");
      }
      else if ( e.getErrorCode() == 2 || e.getErrorCode() == 3 || e.getErrorCode() ==4 )
      {
        msgout += "\n \n - " + getPatchString("MORE_PROXYNEEDED");
      }
      else
      {
        msgout += "\n \n - " + getPatchString("MORE_PROXYNEEDED") + " " + getEnglishString("ERRMSG_ARUCONNECTSETUP");
      }
      CommandHelper.writeOutput( manager, msgout);
    }
    catch ( SQLException e )
    {
      stepStatus = COMMAND_FAILED;
      // Repository access failures report status code 7.
      statusCode = 7;
      
      s_log.error("UpdateARUTables:", e );
      Object[] args = { e.toString() };
      String msg = getString("PDL_REP_ACCESS_ERROR");
      msgout = msgout + "\n \n - " + EcmUtil.formatMessage(msg, args);
      CommandHelper.writeOutput( manager, msgout);
    }
    catch ( SAXException e )
    {
      stepStatus = COMMAND_FAILED;
      statusCode = XML_RESULT_ERROR;
    
      s_log.error("UpdateARUTables:", e );
      Object[] args = { e.toString() };
      String msg = getString("PDL_DATA_PARSE_ERROR");
      msgout = msgout + "\n \n - " + EcmUtil.formatMessage(msg, args);
      CommandHelper.writeOutput( manager, msgout);
    }
    catch ( MalformedURLException e )
    {
      // MalformedURLException is a subclass of IOException, so this handler must come before the
      // IOException handler or it would never be reached.
      stepStatus = COMMAND_FAILED;
      statusCode = ARU_URL_ERROR;
    
      s_log.error("UpdateARUTables:", e );
      Object[] args = { e.toString() };
      String msg = getString("ARU_URL_EXCEPTION");
      msgout = msgout + "\n \n - " + EcmUtil.formatMessage(msg, args);
      CommandHelper.writeOutput( manager, msgout);
    }
    catch ( IOException e )
    {
      stepStatus = COMMAND_FAILED;
      // Other I/O failures report status code 6.
      statusCode = 6;

      s_log.error("UpdateARUTables:", e );
      Object[] args = { e.toString() };
      String msg = getString("UNEXPECTED_IO_EXCEPTION");
      msgout = msgout + "\n \n - " + EcmUtil.formatMessage(msg, args);
      CommandHelper.writeOutput( manager, msgout);
    }
    catch ( Exception e )
    {
      // Any remaining exception is still reported through the job output, using the generic
      // unexpected-exception message.
      stepStatus = COMMAND_FAILED;
      statusCode = ARU_URL_ERROR;
    
      s_log.error("UpdateARUTables:", e );
      Object[] args = { e.toString() };
      String msg = getString("UNEXPECTED_EXCEPTION");
      msgout = msgout + "\n \n - " + EcmUtil.formatMessage(msg, args);
      CommandHelper.writeOutput( manager, msgout);
    }
    finally
    {
      // The repository connection is closed on every path, whether the update succeeded, aborted
      // or threw.
      JDBCUtil.close( repConn );
    }

    return new int[] { stepStatus, statusCode };
  }


  private String getString(String id)
  {
    // ResourceBundle.getString throws MissingResourceException when the key is absent, and nothing
    // in this class catches that case.
    return getBundle().getString(id);
  }
  
  private ResourceBundle getBundle()
  {
    // The bundle is fetched on the first call only and cached in m_ecm_rb for later lookups.
    if (m_ecm_rb == null) m_ecm_rb = EcmUtil.getEcmResourceBundle(null);
    return m_ecm_rb;
  }

  private String getEnglishString(String id)
  {
    return getEnglishBundle().getString(id);
  }

  private ResourceBundle getEnglishBundle()
  {
    // Used only for the extra setup message added to unrecognised authentication error codes.
    if ( m_english_rb == null) m_english_rb = EcmUtil.getEcmEnglishMsgBundle(null );
    return m_english_rb;
  }

  private String getPatchString(String id)
  {
    return getPatchBundle().getString(id);
  }

  private ResourceBundle getPatchBundle()
  {
    // Supplies the field labels and hint texts, such as LBL_METALINKUNAME and MORE_PROXYNEEDED.
    if ( m_patch_rb == null) m_patch_rb = EcmUtil.getPatchResourceBundle( null );
    return m_patch_rb;
  }


}
