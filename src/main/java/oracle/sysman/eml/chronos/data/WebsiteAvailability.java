/*
 * Supplies the localized labels, texts, destinations and error state that a website availability
 * definition page reads through its getters. The title, button labels and informative text are
 * loaded from resource bundles on first call and kept, while the two header getters and
 * getTxnInformativeText look their string up on every call. The form and cancel destinations stay
 * null until their setters have run. setError records a message in the inherited error table,
 * which getError and getErrorHashTable then expose.
 */
package oracle.sysman.eml.chronos.data;

import java.util.HashMap;
import java.util.Hashtable;

import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

public class WebsiteAvailability extends MetricBaseObject 
{

  private static final Category m_log = Category.getInstance( "console.csm.target" );

  private String formDestination = null;
  private String headerAndTitle = null;
  private String applyButtonLabel = null;
  private String cancelButtonLabel = null;
  private String cancelButtonDestination = null;
  private String informativeText = null;
  private String tip = null;
  private String hasErrors = null;

  /**
   * Bundle name used by getHeaderAndTitle; the other website strings name the same class directly.
   */
  private static final String className = WebsiteResourceBundle.class.getName();
  
  public WebsiteAvailability()
    {
    }

    /**
     * Sets the form destination.
     *
     * @param basePath the basePath
     * @param page the page
     */
  public void setFormDestination( String basePath, String page )
    {
    // Joins the two parts with a single slash, e.g. /em/console and define give
    // /em/console/define; a null argument becomes the text null.
    formDestination = basePath + "/" + page;

    if ( m_log.isDebugEnabled() )
         {
      m_log.debug( "Set formDestination from TransactionDefinition: " + 
                    formDestination );
    }
  }

    /**
     * Sets apt. errors
     */
    public void setError(String error_message  )
     {
       // Sets the inherited flag and overwrites the errTitle and errMsg entries, so only the
       // latest message is kept.
       error = true;
       errHashTable.put("errTitle", getString( BeaconResourceBundle.class.getName(), "ERROR" ) );
       errHashTable.put("errMsg", error_message );
     }

   /**
     * Return apt. values 
     */
    public Hashtable getErrorHashTable()
     {
       return errHashTable;
     }
    
  /**
     * Return apt. value to denote if error 
     */  
  public String getError()
  {
    // Recomputed on each call from the inherited flag, as the string true or false.
    if(error)
    {
      hasErrors = "true";
    }
    if(!error)
    {
      hasErrors = "false";
    }
    
    if ( m_log.isDebugEnabled() )
    {
      m_log.debug( "Error is: " + hasErrors );
    }
    
    return hasErrors;
  }

     /**
      * Gets the form Destination
      *
      * @returns the formDestination
      */
   public String getFormDestination()
     {
     if ( m_log.isDebugEnabled() )
          {
       m_log.debug( "get formDestination: " + 
         formDestination );
     }
     return formDestination;
     }

     /**
      * Gets the header and title.
      *
      * @returns the header and title.
      */
   public String getHeaderAndTitle()
    {
      // Loaded once and kept for later calls; the button labels and the informative text follow
      // the same pattern.
      if ( headerAndTitle == null )
      {

        headerAndTitle =  getString( className,
          "DEFINE_AVAILABILITY" );

      }
      return headerAndTitle;
    }

   public String getAvailBeaconsHeader()
   {
      // Looked up on every call instead of being kept in a field.
      return  getString( WebsiteResourceBundle.class.getName(),
                "AVAIL_BCNS" );
   }

   public String getAvailTxnListHeader()
   {
      return  getString( WebsiteResourceBundle.class.getName(),
                "AVAIL_TXN" );
   }
        
   public String getApplyButtonLabel()
     {
     if ( applyButtonLabel == null )
          {
       applyButtonLabel = getString( CommonResourceBundle.class.getName(),
           "APPLY" );
     }
     return applyButtonLabel;
     }

   public String getCancelButtonLabel()
     {
     if ( cancelButtonLabel == null )
          {
       cancelButtonLabel = getString( CommonResourceBundle.class.getName(),
           "CANCEL" );
     }
     return cancelButtonLabel;
     }

   public String getCancelButtonDestination()
     {
       return cancelButtonDestination;
     }
      /*
     * Sets the cancel button destination, if not yet set, to the
     * given page with the current target name and type.
     *
     * @param basePath the base path of this application
     * @param page the page to use for the cancel button destination
     *
     * @returns the cancel button destination
     */
    public String setCancelButtonDestination( String basePath, String page )
    {
      HashMap pageProperties = new HashMap();
      String path = null;
      
      // Only the first call builds the destination; later calls return it unchanged, whatever
      // basePath and page they pass.
      if ( cancelButtonDestination == null )
      {

        // Target and type are added as query properties only when they are set.
        if ( getTargetName() != null )
        {
          pageProperties.put( "target", getTargetName() );
        }
        if ( getTargetType() != null )
        {
          pageProperties.put( "type", getTargetType() );
        }

        path = basePath + "/" + page;
        cancelButtonDestination = URLUtil.getDestination(
                                                path,
                                                pageProperties );
      }

      if ( m_log.isDebugEnabled() )
        {
        m_log.debug( "cancelButtonDestination: " +
                          cancelButtonDestination );
      }

      return cancelButtonDestination;
    }

     /**
      * Gets the informative text.
      *
      * @returns the informative text.
      */
   public String getInformativeText()
     {
       if ( informativeText == null )
          {
           informativeText = getString( WebsiteResourceBundle.class.getName(),
                                        "DEFINE_AVAILABILITY_INFORMATIVE_TEXT" );
          }
       return informativeText;
      }
    
   public String getTxnInformativeText ()
    {
         return getString(WebsiteResourceBundle.class.getName(), 
                          "DEFINE_TXN_AVAIL_INFORMATIVE_TEXT");
    }
}
