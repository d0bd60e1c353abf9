/*
 * Holds the state behind the Show Results page: the transaction ID, its recorder data, the form
 * target and the localized "results not available" message. It also holds a header and target
 * name/type set by callers, and a node value that switches from "okNode" to "errNode" once
 * setError is called.
 */
package oracle.sysman.eml.webapp.e2e.data;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.eml.chronos.data.TxnRecorderData;
import oracle.sysman.eml.webapp.WebappStr;

import org.apache.log4j.Category;

/**
 * Page controller for Show Results page.
 *
 */
public class ShowResultsData 
{
    /**
     * The no-argument constructor sets up nothing, so only nodeValue starts out with a value.
     */
    private static final Category m_log = Category.getInstance("console.csm.target");

    TxnRecorderData txnRecorderData; 
    String          txnId;      // ID of the transaction.
    String          header;    // Table header and other necessary information.
    String          formDest; // Where form will delegate request.

    private String nodeValue="okNode";  
    private String errorMessage=null;        // 'error' node value.
    private String playResultsNotAvailMsg=null;
    private String tgtName;
    private String tgtType;

    public ShowResultsData () throws Exception
    {
    }

    // See 'init' function form more information.
    public ShowResultsData (HttpServletRequest request, String id, TxnRecorderData txnRecData, String basePath) 
    throws Exception
    {
        // An empty ID is rejected as well as a null one. The recorder data is required because
        // getTxnRecorderData hands it out as given.
        if ( id == null || 
             id.length() == 0)
        {
          throw new Exception("Invalide Argument Exception: Transaction ID");
        }
        if ( txnRecData == null) 
        {
          throw new Exception("Invalide Argument Exception: TxnRecorderData");
        }
        txnId = id;
        txnRecorderData = txnRecData;
        
        // Runs only after both checks pass, so a rejected call never builds the form target or
        // message.
        init (request, basePath);
    }
    
    /**
     * Initializes non XMl related variable.
     */
    private void init (HttpServletRequest request, String basePath)
    {
        // The path is appended to basePath with no separator added, e.g. "/em/" gives
        // "/em/webapp/e2e/trace/postresults".
        formDest = new StringBuffer().append(basePath).append("webapp/e2e/trace/postresults").toString();
        playResultsNotAvailMsg = WebappStr.getMessage (request, "PB_RESULTS_NOT_AVAIL_MSG");
    }

    // ACCESSORS

    public String getTxnID ()
    {
        return txnId;
    }
    public String getPlayResultsNotAvailMsg()
    {
        return playResultsNotAvailMsg;
    }
    public String getHeader()
    {
        return header;
    }

    public TxnRecorderData getTxnRecorderData()
    {
        return txnRecorderData;
    }
    public void setHeader(String inHeader)
    {
        header = inHeader;
    }
    public String getFormDest()
    {
        return formDest;
    }
    public String getTargetName()
    {
      return tgtName;
    }
    public void setTargetName(String tgt)
    {
      this.tgtName=tgt;
    }
    public String getTargetType()
    {
      return tgtType;
    }
    public void setTargetType(String type)
    {
      this.tgtType = type;
    }
    /**
     * The switch to "errNode" is never undone, and a null message is stored as an empty string.
     */
    public void setError(String errMsg)
    {
      nodeValue = "errNode";
      if ( errMsg == null)
      {
        this.errorMessage="";
      }
      else
      {
        this.errorMessage =errMsg;
      }
    }
    public String getNodeValue()
    {
      return nodeValue;
    }

}
