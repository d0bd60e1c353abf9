/*
 * Extends the list-of-values field tag, filling its onClick, destination, text and disabled
 * attributes from a request-scoped bean or from plain request attributes. For each attribute a
 * fixed priority picks one source: a bean property before a request attribute, and for the
 * destination a literal URL before both. The destination is always wrapped by _setLovDest into a
 * launchLov JavaScript call under the request's context path. The superclass's doEndTag then runs
 * with these values set.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

public class LovFieldTag extends oracle.sysman.emSDK.eml.jsp.tag.LovFieldTag
{
  private String beanKey;
  private String textProp;
  private String textKey;
  private String disabledProp;
  private String onClickProp;
  private String onClickKey;
  private String lovDest;
  private String lovDestProp;
  private String lovDestKey;
  /**
   * Window width and height are pasted as raw JavaScript arguments and are only used when both are
   * set.
   */
  private String windowWidth;
  private String windowHeight;

  protected void init()
  {
    beanKey = "defaultBean";
    textProp = null;
    textKey = null;
    disabledProp = null;
    onClickProp = null;
    onClickKey = null;
    lovDest = null;
    lovDestProp = null;
    lovDestKey = null;
    windowWidth = null;
    windowHeight = null;
  }

  public LovFieldTag()
  {
    init();
  }

  public void release()
  {
    super.release();
    init();
  }

  /**
   * For example, context "/em", bareUrl "/lov.jsp", width "400" and height "300" give
   * "javascript:launchLov('/em/lov.jsp',400,300)"; with either size missing only the URL is
   * passed.
   */
  private void _setLovDest(String bareUrl, HttpServletRequest request)
  {
    String url = request.getContextPath() + bareUrl;
    String dest;

    if ((windowWidth != null) && (windowHeight != null))
	  {
    	dest = "javascript:launchLov('" + url + "'," +
			 windowWidth + "," +
			 windowHeight +
			")";
	  }
    else
	  {
      dest = "javascript:launchLov('" + url + "')";
    }
    setDestination(dest);
  }

  public int doEndTag() throws JspException
  {
    Object bean = null;
  	HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();

    // The bean is fetched here only for bean-based attributes other than disabledProp; the
    // disabled block fetches its own copy.
    if ((onClickProp != null) || (textProp != null) || (lovDestProp != null))
	  {
    	bean = request.getAttribute(beanKey);

      if (bean == null)
      	throw new JspException("bean \"" + beanKey + "\" not found in request scope");
    }

    // A bean property takes priority over a request attribute; a null value from either is an
    // error.
    if (onClickProp != null)
    {
      Object value = Utils.readBeanProperty(bean, onClickProp);

      if (value == null)
      	throw new JspException("Property \"" + onClickProp + "\" of " +
          bean.getClass().getName() + " is null");
      setOnClick(value.toString());
    }
    else if (onClickKey != null)
    {
     	Object value = request.getAttribute(onClickKey);

      if (value == null)
    	throw new JspException("Attribute \"" + onClickKey + "\" not found in request scope");
      setOnClick(value.toString());
    }

    // Literal URL first, then bean property, then request attribute; whichever wins has the
    // context path prepended.
    if (lovDest != null)
    {
    	_setLovDest(lovDest, request);
    }
    else if (lovDestProp != null)
    {
      Object value = Utils.readBeanProperty(bean, lovDestProp);

      if (value == null)
      	throw new JspException("Property \"" + lovDestProp + "\" of " +
      		bean.getClass().getName() + " is null");

      _setLovDest(value.toString(), request);
    }
    else if (lovDestKey != null)
    {
     	Object value = request.getAttribute(lovDestKey);

      if (value == null)
      	throw new JspException("Attribute \"" + lovDestKey + "\" not found in request scope");

      _setLovDest(value.toString(), request);
    }

    if (textProp != null)
    {
      Object value = Utils.readBeanProperty(bean, textProp);

      // A null text becomes an empty string rather than an error, unlike onClick and the
      // destination.
      setText((value == null)? "" : value.toString());
    }
    else if (textKey != null)
    {
     	Object value = request.getAttribute(textKey);

      setText((value == null)? "" : value.toString());
    }

    if (disabledProp != null)
    {
      bean = request.getAttribute(beanKey);

      if (bean == null)
      	throw new JspException("bean \"" + beanKey + "\" not found in request scope");

      Object value = Utils.readBeanProperty(bean, disabledProp);

      if (value == null)
      	throw new JspException("Property \"" + disabledProp + "\" of " +
      		bean.getClass().getName() + " returned null");
      // Only the exact string "true" disables the field.
      if (value.toString().equals("true"))
				setDisabled("true");
      else
				setDisabled("false");
    }

    return super.doEndTag();
  }

  public void setBeanKey(String beanKey)
  {
    this.beanKey = beanKey;
  }

  /**
   * Writes onClickProp, so this setter and setOnClickProp share one field and the later call wins.
   */
  public void setDestinationProp(String destinationProp)
  {
    this.onClickProp = destinationProp;
  }

  /**
   * Likewise shares onClickKey with setOnClickKey.
   */
  public void setDestinationKey(String destinationKey)
  {
    this.onClickKey = destinationKey;
  }

  public void setTextProp(String textProp)
  {
    this.textProp = textProp;
  }

  public void setTextKey(String textKey)
  {
    this.textKey = textKey;
  }

  public void setDisabledProp(String disabledProp)
  {
    this.disabledProp = disabledProp;
  }

  public void setOnClickProp(String onClickProp)
  {
    this.onClickProp = onClickProp;
  }

  public void setOnClickKey(String onClickKey)
  {
    this.onClickKey = onClickKey;
  }

  public void setLovDest(String lovDest)
  {
    this.lovDest = lovDest;
  }

  public void setLovDestProp(String lovDestProp)
  {
    this.lovDestProp = lovDestProp;
  }

  public void setLovDestKey(String lovDestKey)
  {
    this.lovDestKey = lovDestKey;
  }

  public void setWindowWidth(String windowWidth)
  {
    this.windowWidth = windowWidth;
  }

  public void setWindowHeight(String windowHeight)
  {
    this.windowHeight = windowHeight;
  }
}
