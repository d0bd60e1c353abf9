/*
 * Sets the inherited name to "start" after the parent class has initialized its properties.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

public class StartTag extends NameChildContainerTag {
    public void initializeProperties() {
        super.initializeProperties();
        setName("start");
    }
}
