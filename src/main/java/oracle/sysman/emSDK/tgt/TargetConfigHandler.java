package oracle.sysman.emSDK.tgt;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.URLUtil;

/**
 * This class provide methods that allow JSP page to generate configuration
 * links for a particular target
 */
public class TargetConfigHandler
{
    private static  String CONFIG_PAGE    =  "admin/rep/emdConfig/targetConfig" ;
    private static  String DELETE_PAGE    =  "admin/rep/emdConfig/targetDelete" ;
    private static  String DOC_PAGE =  "targets/config/readme";

    private String  m_docName        = null;
    private boolean m_useHomePage     = true;
    private boolean m_disableAdd      = false;
    private boolean m_disableModify   = false;
    private boolean m_disableDelete   = false;


    public TargetConfigHandler()
    {
    }


    /**
     * Set whether to use homepage for configuration.
     * If this is false, then configuration links
     * will not be generated
     *
     */
    public TargetConfigHandler( boolean useHomePage )
    {
        // Supplies defaults: all operations enabled and no document name.
        this( useHomePage, false, false, false, null );
    }

    /**
     * Set document name that contains information about this target 
     *
     */
    public TargetConfigHandler( String docName )
    {
        // Giving a document name turns off home-page configuration.
        this( false, false, false, false, docName );
    }

    /**
     * Set whether to use homepage for configuration and whether to disable Add, Modify and Delete operations.
     *
     */
    public TargetConfigHandler( boolean useHomePage, boolean disableAdd, boolean disableModify, boolean disableDelete )
    {
        this( useHomePage, disableAdd, disableModify, disableDelete, null );
    }

    /**
     * Set whether to use homepage for configuration and whether to disable Add, Modify and Delete operations.
     *
     */
    public TargetConfigHandler( boolean useHomePage, boolean disableAdd, boolean disableModify, boolean disableDelete, String docName )
    {
        m_useHomePage     = useHomePage;
        m_disableAdd      = disableAdd;
        m_disableModify   = disableModify;
        m_disableDelete   = disableDelete;
        m_docName         = docName;
    }

    /**
     * Get whether to use homable page for configuration
     *
     */
    public boolean  useHostPage()
    {
        return( m_useHomePage );
    }

    /**
     * Get whether to disable Add operation
     *
     */
    public boolean  disableAdd()
    {
        return( m_disableAdd );
    }

    /**
     * Get whether to disable Modify operation
     *
     */
    public boolean  disableModify()
    {
        return( m_disableModify );
    }

    /**
     * Get whether to disable delete operation
     *
     */
    public boolean  disableDelete()
    {
        return( m_disableDelete );
    }

    /**
     * Set whether to disable delete operation
     *
     */
    public void  setDisableDelete( boolean disableDelete )
    {
        m_disableDelete = disableDelete;
    }

    /**
     * Set Document Name 
     */
    public void setDocName( String docName )
    {
        m_docName = docName;
    }
    
    /**
     * Get Document Name 
     */
    public String getDocName()
    {
        return( m_docName );
    }
    
    /**
     * Get Document Page Name 
     */
    public String getDocPageName()
    {
        return( DOC_PAGE );
    }
    
    /**
     * Get the URL for adding a new target by invoking UI.
     *
     */
    public String getAddURL( ServletContext context, ServletRequest request, Map properties )
    {
        // The request must be an HttpServletRequest or this cast throws.
        HttpServletRequest req = (HttpServletRequest)request;

        // Add and modify share CONFIG_PAGE; only the properties passed in tell them apart.
        return( URLUtil.getURL( req.getContextPath() + req.getServletPath()+"/" + CONFIG_PAGE, properties, null, true ) );
    }

    /**
     * Get the URL for modifying an existing target by invoking UI.
     *
     */
    public String getModifyURL( ServletContext context, ServletRequest request, Map properties )
    {
        HttpServletRequest req = (HttpServletRequest)request;

        return( URLUtil.getURL( req.getContextPath() + req.getServletPath()+"/" + CONFIG_PAGE, properties, null, true) );
    }

    /**
     * Get the URL for deleting an existing target by invoking UI.
     *
     */
    public String getDeleteURL( ServletContext context, ServletRequest request, Map properties )
    {
        HttpServletRequest req = (HttpServletRequest)request;

        return( URLUtil.getURL( req.getContextPath() + req.getServletPath()+"/" + DELETE_PAGE, properties, null, true) );
    }
}
