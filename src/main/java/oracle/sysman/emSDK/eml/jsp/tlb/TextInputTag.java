package oracle.sysman.emSDK.eml.jsp.tlb;

import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

/**
 * Tag handler that fills the inherited text and disabled attributes from a request-scope JavaBean
 * or a resource bundle before the parent writes the field.
 */
public
class TextInputTag extends oracle.sysman.emSDK.eml.jsp.tag.TextInputTag
{
    private String beanKey;

    /**
        Name of JavaBean property used to determine
        value of text attribute.
    */
    private String textProp;
    
    
    /**
        Name of JavaBean property used to determine
        value of disabled attribute.
    */
    private String disabledProp;

    /**
        For use with textProp. Delimited list of candidate
        values the text field could have (eg "NO HOST SELECTED").
        If the property value matches one of them (ignoring case)
        it is suppressed, ie, the text will not get displayed.
    */
    private String suppressedValues;

    /** Default: "," */
    private String suppressedValuesDelimiter;

    /**
        Name of resource bundle to use. Only applies if `textNLS'
        attribute is also set.
    */
    private String msgBundleKey;

    /**
        Use this to tell the tag that I18N diretives should be
        used to determine the final content of the Text
        attribute.
    */
    private String textNLS;

    /**
     * Resets every attribute to its default; called from the constructor and from release so a
     * pooled handler never carries values from a previous use.
     */
    protected void
    init()
    {
        beanKey = Utils.DEFAULT_BEAN_KEY;
        textProp = null;
        disabledProp = null;
        // A comma is the delimiter unless the page sets another one.
        suppressedValuesDelimiter = ",";
        suppressedValues = null;
	disabledProp = null;
        msgBundleKey = Utils.DEFAULT_MSG_BUNDLE_KEY;
        textNLS = null;
    }

    public
    TextInputTag()
    {
        super();
        init();
    }

    public void
    release()
    {
        super.release();
        init();
    }

    /**
     * Splits suppressedValues on each delimiter character, e.g. "N/A,NONE" gives {"N/A","NONE"};
     * empty tokens are dropped, and null is returned when no list is set.
     */
    protected String[]
    getSuppressedValuesArray()
    {
        String[] array = null;
        
        if (suppressedValues != null) {
            StringTokenizer st = new StringTokenizer(
                suppressedValues,
                suppressedValuesDelimiter,
                false);
            
            // The token count sizes the array exactly, so the loop can call nextToken without
            // checking hasMoreTokens.
            int count = st.countTokens();
            
            array = new String[count];
            
            for (int ii=0; ii< count; ii++) {
                array[ii] = st.nextToken();
            }
        }
        
        return array;
    }
    
    /**
     * Applies the three sources in order textProp, disabledProp, textNLS, so text from textNLS
     * overwrites text read from the bean.
     */
    public int
    doEndTag()
        throws JspException
    {
        // If tlb property textProp has been set
        // get it's value from the JavaBean stored under beanKey in the
        // request scope and set text field to the appropriate value.
        if (textProp != null ) {
            HttpServletRequest request = (HttpServletRequest)
                pageContext.getRequest();
            
            Object bean = request.getAttribute(beanKey);
            
            // A missing bean is an error even though a null property value is tolerated below.
            if (bean == null) 
                throw new JspException(
                    "bean \"" + beanKey + "\" not found in request scope");
            
            Object value = Utils.readBeanProperty(bean, textProp);
            
            if (value == null) {
                
                // A null property value gives an empty field rather than an error.
                setText("");
                
            } else {
                
                String valueText = value.toString();
                
                String[] suppressed = getSuppressedValuesArray();
                
                boolean useMe = true;
                if (suppressed != null) {
                    for (int ii=0; ii<suppressed.length; ii++) {
                        // Comparison ignores case, so "no host selected" also suppresses "NO HOST
                        // SELECTED".
                        if (valueText.equalsIgnoreCase(suppressed[ii])) {
                            useMe = false;
                            break;
                        }
                    }
                }

                setText((useMe == true) ? valueText : "");
            }                
        }
        
	// If tlds disabledProp attribute was given, get it's value
	// from the bean stored under beanKey in the request scope.
	if (disabledProp != null) {
	    HttpServletRequest request = (HttpServletRequest)
                pageContext.getRequest();

	    Object bean = request.getAttribute(beanKey);
	    
	    if (bean == null) {
	      throw new JspException(
				     "bean \"" + beanKey + "\" not found in request scope");
	    }

	    Object value = Utils.readBeanProperty(bean, disabledProp);
	    // Unlike the text property, a null disabled property is an error.
	    if (value == null) {
	      throw new JspException("Property \"" + disabledProp +
				     "\" of " + bean.getClass().getName() + 
				     " returned null");
            }

	    // Only the exact lowercase string "true" disables; "TRUE" or "on" leave the field enabled.
	    if (value.toString().equals("true"))
                setDisabled("true");
	    else
	        setDisabled("false");
	}

        // Use internationalization directives if `textNLS' is set
        if (textNLS != null) {

            HttpServletRequest request = (HttpServletRequest)
                pageContext.getRequest();

            // The request attribute holds the bundle base name, not the bundle itself.
            String bun = (String) request.getAttribute(msgBundleKey);
            if (bun == null) {
                throw new JspException(
                    "Can't find \"" + msgBundleKey +
                    "\" in request scope");
            }

            ResourceBundle bundle = ResourceBundle
                .getBundle(bun,
                           request.getLocale());
            if (bundle == null) {
                throw new JspException(
                    "Resource bundle (" + bun + ", " +
                    request.getLocale() + ") not found");
            }

            // ResourceBundle.getString throws MissingResourceException for an unknown key, so that
            // failure passes out unwrapped rather than through the null check.
            String text = bundle.getString(textNLS);
            if (text == null) {
                throw new JspException(
                    "Can't find \"" + textNLS +
                    "\" in " + bundle.getClass().getName());
            }
            setText(text);
        }
        
        // The parent writes the field using the values set above.
        return super.doEndTag();
    }

    
    //----
    // JavaBean property setters
    //----
    public void
    setBeanKey(String s)
    {
        beanKey = s;
    }
    
    public void
    setTextProp(String s)
    {
        textProp = s;
    }

    public void
    setDisabledProp(String s)
    {
        disabledProp = s;
    }
    
    public void
    setSuppressedValues(String s)
    {
        suppressedValues = s;
    }

    public void
    setSuppressedValuesDelimiter(String s)
    {
        suppressedValuesDelimiter = s;
    }

    public void setMsgBundleKey(final String msgBundleKey) {
        this.msgBundleKey = msgBundleKey;
    }

    public void setTextNLS(final String textNLS) {
        this.textNLS = textNLS;
    }
}
