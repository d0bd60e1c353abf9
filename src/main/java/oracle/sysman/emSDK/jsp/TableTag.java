package oracle.sysman.emSDK.jsp;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.MutableUINode;

import org.apache.log4j.Category;

/** The TableTag extends {@link oracle.cabo.ui.jsps.tags.TableTag} to provide a 
  * number of up-level features:<p>
  * <ol>
  * <li> <i>Data Access</i> - Uses the Utils.readBeanProperty. Allows specification of bean key, bean property name
  *       or attribute key to get the DataSource.  Un-resolveable values cause a RuntimeException. 
  * <li> <i>ESB support</i> - Allows the copying of named URL query string parameters into
  *       the table query.  Also allows detection of mobile versus non-mobile output.
  * </ol>
  */
public class TableTag extends oracle.cabo.ui.jsps.tags.TableTag
{
  static Category s_log = Category.getInstance(TableTag.class);
  
  // from attributes
  private String beanKey;
  private String dataSourceKey;
  private String dataSourceProp;
  private String dataSourceBinding;
  private String destinationProp;
  private String copyParams;
  private TableBean table = null;
  
  protected void init()
  {
    // Every bean lookup in doStartTag uses this key unless setBeanKey overrides it, so a page that
    // never sets beanKey reads the request attribute under DEFAULT_BEAN_KEY.
    beanKey = Utils.DEFAULT_BEAN_KEY; // props are assumed to hang off the default bean gleaned from the page
    // Clearing the bean on each init means a reused tag handler never keeps the TableBean of an
    // earlier use; a new one is made in createUINode.
    table = null;
    dataSourceKey = null;
    dataSourceProp = null;
    dataSourceBinding = null;
    destinationProp = null;
    copyParams = null;
  }
  
  public TableTag()
  {
    init();
  }
  
  public void release()
  {
    // The super release runs first and then init clears this class's own fields, so a pooled
    // handler starts its next use with no data source settings left over.
    super.release();
    init();
  }
  
  /** Changes from super class:
    * Create this package's TableBean instead of the default one
    */
  protected MutableUINode createUINode()
  {
    // Keeping the created node lets doEndTag hand it the request; if createUINode is not called
    // before doEndTag, table is null there.
    table = new TableBean();
    return table;
  }
  
  /** Does the startup then calls super method to deal with children 
    */
  public int doStartTag()
  {
      // could have 1 of 3
    HttpServletRequest request = (HttpServletRequest) getPageContext().getRequest();

    // look for dataSourceKey in case told to read data direct from servlet request
    if (dataSourceKey != null)
    {
      // With dataSourceKey "rows" the binding is "rows@servletRequest", meaning the request
      // attribute named rows.
      String binding = dataSourceKey + "@servletRequest";
      setBoundAttributeValue(Constants.DATASRC_ATTR, parseBoundValue(binding));
    }
    
    // otherwise read the data source from a property of the bean
    else if (dataSourceProp != null)
    {
      // pick up bean from servlet request
      Object bean = request.getAttribute(beanKey);
      // The bean is fetched only to check that it exists and that the property is not null; the
      // data source itself is bound by expression, not by this value.
      if (bean == null)
      {
        throw new RuntimeException("Can't find bean \"" + beanKey + "\" in request scope");
      }
      
      Object dataSource = null;
      try
      {
        dataSource = Utils.readBeanProperty(bean, dataSourceProp);
      }
      catch (JspException e)
      {
        s_log.error(e,e);
        // Only the message is kept in the RuntimeException, so the error log above is the only
        // place the full stack trace is recorded.
        throw new RuntimeException(e.getMessage());
      }
      
      if (dataSource == null)
      {
        throw new RuntimeException("Property \""+dataSourceProp+"\" of "+bean.getClass().getName()+" is null");
      }
      
      // With dataSourceProp "rows" and the default key this gives
      // "rows@defaultBean@servletRequest", the rows property of the request bean.
      String binding = dataSourceProp + "@" + beanKey + "@servletRequest";
      setBoundAttributeValue(Constants.DATASRC_ATTR, parseBoundValue(binding));
    }
    
    // if able to locate a key to the data source then assign it here
    else if (dataSourceBinding != null)
    {
      // The three data source forms are checked in a fixed order: dataSourceKey, then
      // dataSourceProp, then dataSourceBinding. Only the first one that is set is used.
      setBoundAttributeValue(Constants.DATASRC_ATTR, parseBoundValue(dataSourceBinding));
    }

    // if we got any destinationProp then treat as the name of property in the bean which will 
    // receive the destination
    if (destinationProp != null)
    {
      // pick up bean from servlet request
      Object bean = request.getAttribute(beanKey);
      // The destination is given as a binding expression rather than by passing the bean, so the
      // table writes into the bean held in the request itself.
      if (bean == null)      {
        throw new RuntimeException("Can't find bean \"" + beanKey + "\" in request scope");
      }
      // just use the binding mechanism to provide the real bean instance (not a clone)
      setDestinationBinding(destinationProp + "@" + beanKey + "@servletRequest");
    }

    // The data source and destination must be bound before the super start tag runs, because it
    // builds the node from these attribute values.
    return super.doStartTag();
  }

  /** Additional functionality 
    * 1/ calls setRequest on the table so that the TableBean has the current request
    */
  public int doEndTag() 
    throws JspException
  {
    HttpServletRequest request = (HttpServletRequest) getPageContext().getRequest();
    
    // Must set request in table TableBean before it does any rendering
    table.setRequest(request);
    
    return super.doEndTag();
  }
   
  /** Get a handle on the bean that relates to this web:table
    */
  public void setBeanKey(String key)
  {
    beanKey = key;
  }

  /** Used when the data source is a request attribute stored under this key.
    */
  public void setDataSourceKey(String dataSourceKey)
  {
    this.dataSourceKey = dataSourceKey;
  }

  /** Used when the bound source of the data in the bean is a property of the bean attached
    * to this view under key 'beanKey' (and default=='defaultBean').
    */
  public void setDataSourceProp(String sourceProp)
  {
    this.dataSourceProp = sourceProp;
  }

  /** Used when no 'bean' exists to carry us into a data source but we still want a binding 
    * to bring that data source into play.
    */
  public void setDataSourceBinding(String dataSourceBinding)
  {
    this.dataSourceBinding = dataSourceBinding;
  }

  /**
   * Name of the property of the bean under 'beanKey' which receives the destination.
   *
   * @param dstProp
   */
  public void setDestinationProp(String dstProp)
  {
    destinationProp = dstProp;
  }

  /**
   * The value goes straight to the node attribute, so the copyParams field is never assigned and
   * stays null.
   */
  public void setCopyParams(String copyParams)
  {
    setAttributeValue(Constants.COPY_PARAMS_ATTR, copyParams);
  }

  public void setIsMobile(String isMobile)
  {
    setAttributeValue(Constants.IS_MOBILE_ATTR, isMobile);
  }

  public void setIsMobileBinding(String isMobileBinding)
  {
    setBoundAttributeValue(Constants.IS_MOBILE_ATTR, parseBoundValue(isMobileBinding));
  }

  /** Automatic suppression control for formatting of columns */
  public void setNoDefaultFormat(String noDefaultFormat)
  {
    setAttributeValue(Constants.NO_DEFAULT_FORMATTING_ATTR, noDefaultFormat);
  }

}
