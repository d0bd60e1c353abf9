/*
 * Sets the node name to "globalButtons" once the inherited initialization has run.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

public class GlobalButtonsTag extends NameChildContainerTag {
    @Override
    public void initializeProperties() {
        super.initializeProperties();
        setName("globalButtons");
    }
}
