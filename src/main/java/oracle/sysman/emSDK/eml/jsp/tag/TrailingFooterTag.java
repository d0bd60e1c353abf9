/*
 * Names its node "trailingFooter", set after the inherited property initialization has run.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

public class TrailingFooterTag extends NameChildContainerTag {


    public TrailingFooterTag() {
    }

    public void initializeProperties() {
	super.initializeProperties();
	setName("trailingFooter");
    }
}
