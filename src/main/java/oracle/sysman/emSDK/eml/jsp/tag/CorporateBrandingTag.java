/*
 * Sets the node name to "corporateBranding" once the inherited initialization has run.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

public class CorporateBrandingTag extends NameChildContainerTag {
    @Override
    public void initializeProperties() {
        super.initializeProperties();
        setName("corporateBranding");
    }
}
