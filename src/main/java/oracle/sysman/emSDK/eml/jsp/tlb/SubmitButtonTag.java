/*
 * Extends a submit button tag so that its value, label, destination, rendered flag and disabled
 * flag can be taken, at end-tag time, from a bean property, a request attribute or a localized
 * resource-bundle entry. The attribute setters only record names. doEndTag resolves them in a
 * fixed order and passes the results to the superclass setters before delegating to
 * super.doEndTag. Bean properties are read with Utils.readBeanProperty from the request attribute
 * named by beanKey. Any source that is named but absent or null raises JspException. init restores
 * the defaults on construction and on release, so a reused handler does not carry over names set
 * for an earlier use.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

public class SubmitButtonTag extends oracle.sysman.emSDK.eml.jsp.tag.SubmitButtonTag {
	/**
	 * Request attribute holding the bean for every ...Prop lookup; it defaults to "defaultBean",
	 * so a page that names no bean must still store one under that key.
	 */
	private String beanKey;
	private String textProp;
	private String textKey;
	private String destinationProp;
	private String destinationKey;
	private String renderedProp;
	private String renderedKey;
	private String disabledKey;
	/**
	 * Names a request attribute whose String value is the bundle base name; it is not the bundle
	 * name itself.
	 */
	private String msgBundleKey;
	private String textNLS;
	private String valueProp;

	/**
	 * Every field must be reset here, or a new field's value would carry over after release.
	 */
	protected void init() {
		beanKey = "defaultBean";
		textProp = null;
		textKey = null;
		destinationProp = null;
		destinationKey = null;
		renderedProp = null;
		renderedKey = null;
		disabledKey = null;
		valueProp = null;
		msgBundleKey = "defaultMsgBundle";
		textNLS = null;

	}

	public SubmitButtonTag() {
		init();
	}

	/**
	 * Release this tag.
	 */
	@Override
	public void release() {
		super.release();
		init();
	}

	@Override
	public int doEndTag() throws JspException {

		// Each Prop branch fetches the bean from the request again and fails with JspException if
		// the bean or the property is null.
		if (valueProp != null) {

			// get the bean from the request
			HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
			Object bean = request.getAttribute(beanKey);

			if (bean == null) {

				throw new JspException("bean \"" + beanKey + "\" not found in request scope");
			}

			// get the value from the bean
			Object value = Utils.readBeanProperty(bean, valueProp);

			if (value == null) {
				throw new JspException("Property \"" + valueProp + "\" of " + bean.getClass().getName() + " is null");
			}

			setValue(value.toString());
		}

		// textProp takes precedence over textKey, and textNLS overrides both because its setText
		// call comes last, so a tag with both textProp and textNLS shows the bundle text.
		if (textProp != null) {

			// get the bean from the request
			HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
			Object bean = request.getAttribute(beanKey);

			if (bean == null) {

				throw new JspException("bean \"" + beanKey + "\" not found in request scope");
			}

			// get the label from the bean
			Object value = Utils.readBeanProperty(bean, textProp);

			if (value == null) {
				throw new JspException("Property \"" + textProp + "\" of " + bean.getClass().getName() + " is null");
			}

			setText(value.toString());
		} else if (textKey != null) {
			// get the label from a request attribute
			HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
			Object value = request.getAttribute(textKey);

			if (value == null) {

				throw new JspException("attribute \"" + textKey + "\" not found in request scope");
			}

			setText(value.toString());
		}

		if (destinationProp != null) {
			// get the bean from the request
			HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
			Object bean = request.getAttribute(beanKey);

			if (bean == null) {

				throw new JspException("bean \"" + beanKey + "\" not found in request scope");
			}

			// get the destination form the bean
			Object value = Utils.readBeanProperty(bean, destinationProp);

			if (value == null) {
				throw new JspException("Property \"" + destinationProp + "\" of " + bean.getClass().getName() + " is null");
			}

			setDestination(value.toString());
		} else if (destinationKey != null) {
			// get the destination from a request attribute
			HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
			Object value = request.getAttribute(destinationKey);

			if (value == null) {

				throw new JspException("attribute \"" + destinationKey + "\" not found in request scope");
			}

			setDestination(value.toString());
		}

		if (renderedProp != null) {

			// get the bean from the request
			HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
			Object bean = request.getAttribute(beanKey);

			if (bean == null) {

				throw new JspException("bean \"" + beanKey + "\" not found in request scope");
			}

			// get the rendered flag from the bean
			Object value = Utils.readBeanProperty(bean, renderedProp);

			if (value == null) {
				throw new JspException("Property \"" + renderedProp + "\" of " + bean.getClass().getName() + " returned null");
			}

			// Only the exact string "true" renders the button: Boolean.TRUE gives "true", while
			// "TRUE" or "yes" hides it.
			setRendered(value.toString().equals("true") ? "true" : "false");
		} else if (renderedKey != null) {

			// get the rendered flag from a request attribute
			HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
			Object value = request.getAttribute(renderedKey);

			if (value == null) {
				throw new JspException("Attribute \"" + renderedKey + "\" not found in request scope");
			}

			setRendered(value.toString().equals("true") ? "true" : "false");

		}

		if (disabledKey != null) {

			// get the disabled flag from a request attribute
			HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
			Object value = request.getAttribute(disabledKey);

			if (value == null) {
				throw new JspException("Attribute \"" + disabledKey + "\" not found in request scope");
			}

			// Same mapping as the rendered flag, but this flag can come only from a request
			// attribute.
			setDisabled(value.toString().equals("true") ? "true" : "false");
		}

		if (textNLS != null) {
			// grab the NLS text
			HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
			// The attribute must be a String; any other type throws ClassCastException at this
			// cast.
			String bun = (String) request.getAttribute(msgBundleKey);
			if (bun == null) {
				throw new JspException("Can't find \"" + msgBundleKey + "\" in request scope");
			}

			ResourceBundle bundle = ResourceBundle.getBundle(bun,
			        // XXX not sure if this will always work
			        request.getLocale());
			if (bundle == null) {
				throw new JspException("Can't find \"" + msgBundleKey + "\" in request scope");
			}
			String value = bundle.getString(textNLS);
			if (value == null) {
				throw new JspException("Can't find \"" + textNLS + "\" in " + bundle.getClass().getName());
			}
			setText(value);
		}
		// Runs after all the setters, so the superclass renders with the resolved values.
		return super.doEndTag();
	}

	public void setBeanKey(String key) {
		beanKey = key;
	}

	public void setTextProp(String prop) {
		textProp = prop;
	}

	public void setValueProp(String prop) {
		valueProp = prop;
	}

	public void setTextKey(String key) {
		textKey = key;
	}

	public void setDestinationProp(String prop) {
		destinationProp = prop;
	}

	public void setDestinationKey(String key) {
		destinationKey = key;
	}

	public void setRenderedProp(String prop) {
		renderedProp = prop;
	}

	public void setRenderedKey(String key) {
		renderedKey = key;
	}

	public void setDisabledKey(String key) {
		disabledKey = key;
	}

	public void setMsgBundleKey(String key) {
		msgBundleKey = key;
	}

	public void setTextNLS(String key) {
		textNLS = key;
	}
}
