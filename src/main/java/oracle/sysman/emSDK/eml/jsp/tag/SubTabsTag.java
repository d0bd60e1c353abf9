/*
 * Sets the inherited name to "subTabs" after the parent class has initialized its properties.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

public class SubTabsTag extends NameChildContainerTag {
    public void initializeProperties() {
        super.initializeProperties();
        setName("subTabs");
    }
}
