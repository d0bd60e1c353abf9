/*
 * Sets the inherited name to "tabs" after the parent class has initialized its properties.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

public class TabsTag extends NameChildContainerTag {
    public void initializeProperties() {
        super.initializeProperties();
        setName("tabs");
    }
}
