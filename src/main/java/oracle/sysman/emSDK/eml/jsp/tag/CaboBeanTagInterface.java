package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;

/**
 * Defines behaviors needed by tag handlers to support containing a cabo bean.
 */
public interface CaboBeanTagInterface
{
	/**
	 * The bean returned here is the one that getBean later exposes for configuration.
	 */
	abstract public UINode createBean();
	abstract public void initializeProperties();
	abstract public void releaseBean();
	abstract public UINode getBean();
}
