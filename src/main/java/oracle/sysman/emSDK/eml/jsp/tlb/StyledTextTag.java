package oracle.sysman.emSDK.eml.jsp.tlb;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

//
// the oracle.sysman.emSDK.eml.jsp.tag.StyledTextTag can have attributes bound to whatever you want.
// this tag provides a simple means of binding to beans, request variables & nls
//
/**
 * Bean properties are named by the "...Prop" attributes and read from the
 * request attribute named by "beanKey".  Plain request attributes are named
 * by the "...Key" attributes.  NLS text is looked up by "textNLS" in the
 * resource bundle whose name is stored under "msgBundleKey".
 */
public class StyledTextTag extends oracle.sysman.emSDK.eml.jsp.tag.StyledTextTag {
	/**
	 * Bean properties are read from the request attribute named by beanKey, which defaults to
	 * "defaultBean". init() restores all defaults so a reused tag does not keep attributes from an
	 * earlier use.
	 */
	protected String beanKey;
	protected String textProp;
	protected String textKey;
	protected String renderedProp;
	protected String destinationProp;
	protected String destinationKey;
	protected String msgBundleKey;
	protected String textNLS;

	protected void init() {
		beanKey = "defaultBean";
		textProp = null;
		textKey = null;
		renderedProp = null;
		destinationProp = null;
		destinationKey = null;
		msgBundleKey = "defaultMsgBundle";
		textNLS = null;
	}

	public StyledTextTag() {
		init();
	}

	/**
	 * Release this tag.
	 */
	@Override
	public void release() {
		// The superclass state is cleared first, then this class's attributes are reset to their
		// defaults.
		super.release();
		init();
	}

	@Override
	public int doEndTag() throws JspException {
		HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
		Object bean = null;

		// A bean is looked up only when a "...Prop" attribute needs it, so a missing bean is an
		// error only in that case.
		if ((renderedProp != null) || (destinationProp != null) || (textProp != null)) {

			bean = request.getAttribute(beanKey);

			if (bean == null) {

				throw new JspException("bean \"" + beanKey + "\" not found in request scope");
			}
		}

		// A bean property takes precedence over a request attribute for the text. A null value
		// here sets null text instead of failing.
		if (textProp != null) {

			// get the label from the bean
			Object value = Utils.readBeanProperty(bean, textProp);

			setText((value == null) ? null : value.toString());
		} else if (textKey != null) {

			// get the label from a request attribute
			Object value = request.getAttribute(textKey);

			setText((value == null) ? null : value.toString());
		}

		if (renderedProp != null) {

			// use a bean property to determine if I'm displayed
			Object value = Utils.readBeanProperty(bean, renderedProp);

			if (value == null) {

				throw new JspException("Property \"" + renderedProp + "\" of " + bean.getClass().getName() + " returned null");
			}

			// Only the exact lower-case string "true" renders; "TRUE", "yes" or any other value
			// hides the tag.
			if (value.toString().equals("true")) {

				setRendered("true");
			} else {

				setRendered("false");
			}

		}

		if (destinationProp != null) {

			// get the destination from the bean
			Object value = Utils.readBeanProperty(bean, destinationProp);

			setDestination((value == null) ? null : value.toString());
		} else if (destinationKey != null) {

			// get the destination from a request attribute
			Object value = request.getAttribute(destinationKey);

			setDestination((value == null) ? null : value.toString());
		}

		// This runs after the text was set from a property or key, so NLS text replaces it when
		// textNLS is given.
		if (textNLS != null) {
			// grab the NLS text
			String bun = (String) request.getAttribute(msgBundleKey);
			if (bun == null) {
				throw new JspException("Can't find \"" + msgBundleKey + "\" in request scope");
			}
			// The bundle name is a request attribute, not a tag attribute, and it is resolved for
			// the request's locale.
			ResourceBundle bundle = ResourceBundle.getBundle(bun,
			        // XXX not sure if this will always work
			        request.getLocale());
			if (bundle == null) {
				throw new JspException("Resource bundle (" + bun + ", " + request.getLocale() + ") not found");
			}
			String text = bundle.getString(textNLS);
			if (text == null) {
				throw new JspException("Can't find \"" + textNLS + "\" in " + bundle.getClass().getName());
			}
			setText(text);
		}
		// The superclass renders using the values set above, so all setters must run before this
		// call.
		return super.doEndTag();
	}

	public void setBeanKey(String key) {
		beanKey = key;
	}

	public void setTextProp(String prop) {
		textProp = prop;
	}

	public void setTextKey(String key) {
		textKey = key;
	}

	public void setRenderedProp(String prop) {
		renderedProp = prop;
	}

	public void setDestinationProp(String prop) {
		destinationProp = prop;
	}

	public void setDestinationKey(String key) {
		destinationKey = key;
	}

	public void setMsgBundleKey(String key) {
		msgBundleKey = key;
	}

	public void setTextNLS(String key) {
		textNLS = key;
	}
}
