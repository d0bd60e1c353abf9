package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.chart.EmChartRtDataSourceBean;

import org.apache.log4j.Category;

/**
* The EmChartRtDataSourceTag is the class used to translate the EmChartRtDataSource JSP tag in the JSP
* chart data source tag family.
*/
public class EmChartRtDataSourceTag extends EmChartDataSourceTag
{
  /** Set up logging */
  private static final Category m_log = Category.getInstance(EmChartRtDataSourceTag.class);

  /**
   * Each bean attribute comes as a triple: the direct value, plus a Key and a Prop naming a bound
   * value that doEndTag can use to override it. Only the direct values are copied to the bean
   * here.
   */
  private String metricId;
  private String metricIdKey;
  private String metricIdProp;
  /**
   * This is the one attribute typed Object rather than String, so it goes through
   * getAttributeBoundValue and setMetricContext instead of the string-based Utils helper.
   */
  private Object metricContext;
  private String metricContextKey;
  private String metricContextProp;
  private String username;
  private String usernameKey;
  private String usernameProp;
  private String password;
  private String passwordKey;
  private String passwordProp;
  private String credentials;
  private String credentialsKey;
  private String credentialsProp;
  private String emdUrl;
  private String emdUrlKey;
  private String emdUrlProp;
  private String emdLocation;
  private String emdLocationKey;
  private String emdLocationProp;

  /**
   * Constructor for EmChartRtDataSourceTag.
   */
  public EmChartRtDataSourceTag()
  {
    // The constructor calls init so every field starts null, the same state release returns to.
    init();
  }

  /**
   * Creates an <CODE>EmChartRtDataSourceBean</CODE>.
   *
   * @return           UINode Reference to the <CODE>EmChartRtDataSourceBean</CODE> instance.
   */
  public UINode createBean()
  {
    // If construction throws, the error is logged and null is returned, so the null reaches
    // whatever calls createBean.
    EmChartRtDataSourceBean bean = null;
    try
    {
      bean = new EmChartRtDataSourceBean();
    }
    catch (Exception e)
    {
      m_log.error("EmChartRtDataSourceTag.createBean Exception: " + e.getMessage(), e);
    }

    return (bean);
  }

  /**
   * Frees up resources.
   */
  public void release()
  {
    // The parent is reset first so its state is cleared before this class's fields are nulled
    // again for reuse of the tag instance.
    super.release();

    init();
  }

  /**
   * Initializes the attributes of the tag.
   */
  public void init()
  {
    // Parent attributes are reset first, then this class's own fields.
    super.init();

    // Properties
    metricId = null;
    metricIdKey = null;
    metricIdProp = null;
    metricContext = null;
    metricContextKey = null;
    metricContextProp = null;
    username = null;
    usernameKey = null;
    usernameProp = null;
    password = null;
    passwordKey = null;
    passwordProp = null;
    credentials = null;
    credentialsKey = null;
    credentialsProp = null;
    emdUrl = null;
    emdUrlKey = null;
    emdUrlProp = null;
    emdLocation = null;
    emdLocationKey = null;
    emdLocationProp = null;
  }

  /**
   * Initializes the bean properties.
   */
  public void initializeProperties()
  {
    // The cast assumes getBean returns the node built by createBean; a null from a failed
    // createBean would make the setters below throw.
    EmChartRtDataSourceBean bean = (EmChartRtDataSourceBean) getBean();

    // Only non-null values are pushed, so an attribute left out of the tag keeps whatever default
    // the bean already has.
    if(metricId != null)
      bean.setMetricId(metricId);
    if(metricContext != null)
      bean.setMetricContext(metricContext);
    if(username != null)
      bean.setUsername(username);
    if(password != null)
      bean.setPassword(password);
    if(credentials != null)
      bean.setCredentials(credentials);
    if(emdUrl != null)
      bean.setEmdUrl(emdUrl);
    if(emdLocation != null)
      bean.setEmdLocation(emdLocation);

    // The subclass-specific properties are set before the parent's are applied.
    super.initializeProperties();
  }

  /**
   * The bound-value overrides run before super.doEndTag, so they must stay first to be seen when
   * the parent finishes the tag.
   */
  public int doEndTag() throws JspException
  {
    // If attributes declared by name, override
    Utils.setBeanPropertyFromBoundValue(
      pageContext,
      this,
      beanKey,
      "metricId");
    Utils.setBeanPropertyFromBoundValue(
      pageContext,
      this,
      beanKey,
      "username");
    Utils.setBeanPropertyFromBoundValue(
      pageContext,
      this,
      beanKey,
      "password");
    Utils.setBeanPropertyFromBoundValue(
      pageContext,
      this,
      beanKey,
      "credentials");
    Utils.setBeanPropertyFromBoundValue(
      pageContext,
      this,
      beanKey,
      "emdUrl");
    Utils.setBeanPropertyFromBoundValue(
      pageContext,
      this,
      beanKey,
      "emdLocation");

    // metricContext is read directly and assigned only when non-null, so a missing binding leaves
    // any literal attribute value in place.
    Object object;
    object = Utils.getAttributeBoundValue(
      pageContext,
      this,
      beanKey,
      "metricContext");
    if (object != null)
      setMetricContext(object);

    // Returning the parent's result keeps its control over how page evaluation continues.
    return(super.doEndTag());
  }

  /*****************************
   *          Getters/Setters *
   *****************************/

  /**
   * Returns the metric identifier.
   *
   * @return         String A metric Id.
   */
  public String getMetricId()
  {
    return (metricId);
  }

  /**
   * Sets the metric identifier.
   *
   * @param value       A metric Id.
   */
  public void setMetricId(String value)
  {
    metricId = value;
  }

  /**
   * Returns the metric key.
   *
   * @return         String A metric key.
   */
  public String getMetricIdKey()
  {
    return (metricIdKey);
  }

  /**
   * Sets the metric key.
   *
   * @param value       The metric key.
   */
  public void setMetricIdKey(String value)
  {
    metricIdKey = value;
  }

  /**
   * Returns the metric property.
   *
   * @return         String The metric key property.
   */
  public String getMetricIdProp()
  {
    return (metricIdProp);
  }

  /**
   * Sets the metric property.
   *
   * @param value       The metric key property.
   */
  public void setMetricIdProp(String value)
  {
    metricIdProp = value;
  }

  /**
   * Returns the metric context for the metric identifier.
   *
   * @return         Object The context object used in metric identifier resolution.
   */
  public Object getMetricContext()
  {
    return (metricContext);
  }

  /**
   * Sets the metric context for the metric identifier.
   *
   * @param value       The context object used in metric identifier resolution.
   */
  public void setMetricContext(Object value)
  {
    // Accepts any object type; no type check is made here.
    metricContext = value;
  }

  /**
   * Returns the metric context key for the metric identifier.
   *
   * @return         String The context key used in metric identifier resolution.
   */
  public String getMetricContextKey()
  {
    return (metricContextKey);
  }

  /**
   * Sets the metric context key for the metric identifier.
   *
   * @param value       The context key used in metric identifier resolution.
   */
  public void setMetricContextKey(String value)
  {
    metricContextKey = value;
  }

  /**
   * Returns the metric context propert for the metric identifier.
   *
   * @return         String The context property used in metric identifier resolution.
   */
  public String getMetricContextProp()
  {
    return (metricContextProp);
  }

  /**
   * Sets the metric context propert for the metric identifier.
   *
   * @param value       The context property used in metric identifier resolution.
   */
  public void setMetricContextProp(String value)
  {
    metricContextProp = value;
  }

  /**
   * Returns the username.
   *
   * @return         String The username used for metric operations.
   */
  public String getUsername()
  {
    return (username);
  }

  /**
   * Sets the username.
   *
   * @param value       The username used for metric operations.
   */
  public void setUsername(String value)
  {
    username = value;
  }

  /**
   * Returns the username key.
   *
   * @return         String The username key used for metric operations.
   */
  public String getUsernameKey()
  {
    return (usernameKey);
  }

  /**
   * Sets the username key.
   *
   * @param value       The username key used for metric operations.
   */
  public void setUsernameKey(String value)
  {
    usernameKey = value;
  }

  /**
   * Returns the username property.
   *
   * @return         String The username property used for metric operations.
   */
  public String getUsernameProp()
  {
    return (usernameProp);
  }

  /**
   * Sets the username property.
   *
   * @param value       The username property used for metric operations.
   */
  public void setUsernameProp(String value)
  {
    usernameProp = value;
  }

  /**
   * Returns the password.
   *
   * @return         String The password used for metric operations.
   */
  public String getPassword()
  {
    return (password);
  }

  /**
   * Sets the password.
   *
   * @param value       The password used for metric operations.
   */
  public void setPassword(String value)
  {
    password = value;
  }

  /**
   * Returns the password key.
   *
   * @return         String The password key used for metric operations.
   */
  public String getPasswordKey()
  {
    return (passwordKey);
  }

  /**
   * Sets the password key.
   *
   * @param value       The password key used for metric operations.
   */
  public void setPasswordKey(String value)
  {
    passwordKey = value;
  }

  /**
   * Returns the password property.
   *
   * @return         String The password property used for metric operations.
   */
  public String getPasswordProp()
  {
    return (passwordProp);
  }

  /**
   * Sets the password property.
   *
   * @param value       The password property used for metric operations.
   */
  public void setPasswordProp(String value)
  {
    passwordProp = value;
  }

  /**
   * Returns the credentials.
   *
   * @return         String The base 64 encoded "username:password" row.
   */
  public String getCredentials()
  {
    return (credentials);
  }

  /**
   * Sets the credentials.
   *
   * @param value       The base 64 encoded "username:password" row.
   */
  public void setCredentials(String value)
  {
    // Stored as given; no encoding or decoding is done in this class.
    credentials = value;
  }

  /**
   * Returns the credentials key.
   *
   * @return         String The base 64 encoded "username:password" row key.
   */
  public String getCredentialsKey()
  {
    return (credentialsKey);
  }

  /**
   * Sets the credentials key.
   *
   * @param value       The base 64 encoded "username:password" row key.
   */
  public void setCredentialsKey(String value)
  {
    credentialsKey = value;
  }

  /**
   * Returns the credentials property.
   *
   * @return         String The base 64 encoded "username:password" row property.
   */
  public String getCredentialsProp()
  {
    return (credentialsProp);
  }

  /**
   * Sets the credentials property.
   *
   * @param value       The base 64 encoded "username:password" row property.
   */
  public void setCredentialsProp(String value)
  {
    credentialsProp = value;
  }

  /**
   * Returns the URL of the EMD for metric operations.
   *
   * @return         String The URL of the EMD for metric operations.
   */
  public String getEmdUrl()
  {
    return (emdUrl);
  }

  /**
   * Sets the URL of the EMD for metric operations.
   *
   * @param value       The URL of the EMD for metric operations.
   */
  public void setEmdUrl(String value)
  {
    emdUrl = value;
  }

  /**
   * Returns the URL of the EMD key for metric operations.
   *
   * @return         String The URL of the EMD key for metric operations.
   */
  public String getEmdUrlKey()
  {
    return (emdUrlKey);
  }

  /**
   * Sets the URL of the EMD key for metric operations.
   *
   * @param value       The URL of the EMD key for metric operations.
   */
  public void setEmdUrlKey(String value)
  {
    emdUrlKey = value;
  }

  /**
   * Returns the URL of the EMD property for metric operations.
   *
   * @return         String The URL of the EMD property for metric operations.
   */
  public String getEmdUrlProp()
  {
    return (emdUrlProp);
  }

  /**
   * Sets the URL of the EMD property for metric operations.
   *
   * @param value       The URL of the EMD property for metric operations.
   */
  public void setEmdUrlProp(String value)
  {
    emdUrlProp = value;
  }

  /**
   * Returns the OIMS/EMD location for metric operations.
   *
   * @return         String The OIMS/EMD location for metric operations.
   */
  public String getEmdLocation()
  {
    return (emdLocation);
  }

  /**
   * Sets the OIMS/EMD location for metric operations.
   *
   * @param value       The OIMS/EMD location for metric operations.
   */
  public void setEmdLocation(String value)
  {
    emdLocation = value;
  }

  /**
   * Returns the OIMS/EMD key for metric operations.
   *
   * @return         String The OIMS/EMD key for metric operations.
   */
  public String getEmdLocationKey()
  {
    return (emdLocationKey);
  }

  /**
   * Sets the OIMS/EMD key for metric operations.
   *
   * @param value       The OIMS/EMD key for metric operations.
   */
  public void setEmdLocationKey(String value)
  {
    emdLocationKey = value;
  }

  /**
   * Returns the OIMS/EMD property for metric operations.
   *
   * @return         String The OIMS/EMD property for metric operations.
   */
  public String getEmdLocationProp()
  {
    return (emdLocationProp);
  }

  /**
   * Sets the OIMS/EMD property for metric operations.
   *
   * @param value       The OIMS/EMD property for metric operations.
   */
  public void setEmdLocationProp(String value)
  {
    emdLocationProp = value;
  }
}
