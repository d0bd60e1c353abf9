package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.chart.EmChartSqlDataSourceBean;

import org.apache.log4j.Category;

/**
* The EmChartSqlDataSourceTag is the class used to translate the EmChartSqlDataSource JSP tag in the JSP
* chart data source tag family.
*/
public class EmChartSqlDataSourceTag extends EmChartDataSourceTag
{
  /** Set up logging */
  private static final Category m_log = Category.getInstance(EmChartSqlDataSourceTag.class);

  /**
   * These attributes are still accepted so existing pages keep parsing, but none of them is copied
   * to the bean.
   */
  private String username;
  private String usernameKey;
  private String usernameProp;
  private String password;
  private String passwordKey;
  private String passwordProp;
  private String sqlStatement;
  private String sqlStatementKey;
  private String sqlStatementProp;


  /**
   * init sets every field null so a fresh tag matches one that has been released.
   */
  public EmChartSqlDataSourceTag()
  {
    init();
  }

  /**
   * Creates an <CODE>EmChartSqlDataSourceBean</CODE>.
   *
   * @return           UINode Reference to the <CODE>EmChartSqlDataSourceBean</CODE> instance.
   */
  public UINode createBean()
  {
    // A failed construction is logged and null is returned instead of an exception being thrown.
    EmChartSqlDataSourceBean bean = null;
    try
    {
      bean = new EmChartSqlDataSourceBean();
    }
    catch (Exception e)
    {
      // This logs e.toString(), which includes the exception class, whereas the Rt tag logs only
      // the message.
      m_log.error("EmChartSqlDataSourceTag.createBean Exception : " + e.toString(), e);
    }

    return (bean);
  }

  public void init()
  {
    super.init();

    username = null;
    usernameKey = null;
    usernameProp = null;
    password = null;
    passwordKey = null;
    passwordProp = null;
    sqlStatement = null;
    sqlStatementKey = null;
    sqlStatementProp = null;
  }

  public void release()
  {
    super.release();

    // Fields are cleared after the parent's release so the pooled instance starts empty.
    init();
  }

  /**
   * Initializes the bean properties.
   */
  public void initializeProperties()
  {
    // The bean is fetched but never changed here; only the parent's initializeProperties alters
    // it.
    EmChartSqlDataSourceBean bean = (EmChartSqlDataSourceBean) getBean();

    // A supplied username is ignored and noted only at debug level, so the page renders without
    // any visible error.
    if(username != null)
    {
      if (m_log.isDebugEnabled())
        m_log.debug("ERROR: EmChartSqlDataSourceBean no longer supports credentials attributes." +
                    "  Please upgrade to the oemjsp.tld library.");
    }

    if(password != null)
    {
      if (m_log.isDebugEnabled())
        m_log.debug("ERROR: EmChartSqlDataSourceBean no longer supports credentials attributes." +
                    "  Please upgrade to the oemjsp.tld library.");
    }

    // A literal sqlStatement is likewise dropped and never set on the bean.
    if(sqlStatement != null)
    {
      if (m_log.isDebugEnabled())
        m_log.debug("ERROR: EmChartSqlDataSourceBean no longer supports the sqlStatement attribute." +
                    "  Please upgrade to the oemjsp.tld library.");
    }

    super.initializeProperties();
  }

  public int doEndTag() throws JspException
  {
    // The Key and Prop variants are checked here, at end tag, while the direct values are checked
    // in initializeProperties, so either route gives the same notice.
    if(usernameProp != null || usernameKey != null || passwordProp != null ||
       passwordKey != null)
    {
      if (m_log.isDebugEnabled())
        m_log.debug("ERROR: EmChartSqlDataSourceBean no longer supports credentials attributes." +
                    "  Please upgrade to the oemjsp.tld library.");
    }

    if(sqlStatementProp != null || sqlStatementKey != null)
    {
      if (m_log.isDebugEnabled())
        m_log.debug("ERROR: EmChartSqlDataSourceBean no longer supports the sqlStatement attribute." +
                    "  Please upgrade to the oemjsp.tld library.");
    }

    // The deprecated attributes never stop processing; the parent's end tag always runs.
    return(super.doEndTag());
  }

  /*****************************
   *          Getters/Setters *
   *****************************/

  /**
   * Returns the username.
   *
   * @return         String The username used for SQL operations.
   */
  public String getUsername()
  {
    return (username);
  }

  /**
   * Sets the username.
   *
   * @param value       The username used for SQL operations.
   */
  public void setUsername(String value)
  {
    username = value;
  }

  /**
   * Returns the username key.
   *
   * @return         String The username key used for SQL operations.
   */
  public String getUsernameKey()
  {
    return (usernameKey);
  }

  /**
   * Sets the username key.
   *
   * @param value       The username key used for SQL operations.
   */
  public void setUsernameKey(String value)
  {
    usernameKey = value;
  }

  /**
   * Returns the username property.
   *
   * @return         String The username property used for SQL operations.
   */
  public String getUsernameProp()
  {
    return (usernameProp);
  }

  /**
   * Sets the username property.
   *
   * @param value       The username property used for SQL operations.
   */
  public void setUsernameProp(String value)
  {
    usernameProp = value;
  }

  /**
   * Returns the password.
   *
   * @return         String The password used for SQL operations.
   */
  public String getPassword()
  {
    return (password);
  }

  /**
   * Sets the password.
   *
   * @param value       The password used for SQL operations.
   */
  public void setPassword(String value)
  {
    password = value;
  }

  /**
   * Returns the password key.
   *
   * @return         String The password key used for SQL operations.
   */
  public String getPasswordKey()
  {
    return (passwordKey);
  }

  /**
   * Sets the password key.
   *
   * @param value       The password key used for SQL operations.
   */
  public void setPasswordKey(String value)
  {
    passwordKey = value;
  }

  /**
   * Returns the password property.
   *
   * @return         String The password property used for SQL operations.
   */
  public String getPasswordProp()
  {
    return (passwordProp);
  }

  /**
   * Sets the password property.
   *
   * @param value       The password property used for SQL operations.
   */
  public void setPasswordProp(String value)
  {
    passwordProp = value;
  }

  /**
   * Returns the SQL Query to be run.
   *
   * @return         String The SQL query used in the data source.
   */
  public String getSqlStatement()
  {
    return (sqlStatement);
  }

  /**
   * Sets the SQL Query to be run.
   *
   * @param value       The SQL query used in the data source.
   */
  public void setSqlStatement(String value)
  {
    sqlStatement = value;
  }

  /**
   * Returns the SQL Statement key.
   *
   * @return         String The SQL Statement key.
   */
  public String getSqlStatementKey()
  {
    return (sqlStatementKey);
  }

  /**
   * Sets the SQL Statement key.
   *
   * @param value       The SQL Statement key
   */
  public void setSqlStatementKey(String value)
  {
    sqlStatementKey = value;
  }

  /**
   * Returns the SQL Statement property.
   *
   * @return         String The SQL Statement property.
   */
  public String getSqlStatementProp()
  {
    return (sqlStatementProp);
  }

  /**
   * Sets the SQL Statement property.
   *
   * @param value       The SQL Statement property.
   */
  public void setSqlStatementProp(String value)
  {
    sqlStatementProp = value;
  }
}
