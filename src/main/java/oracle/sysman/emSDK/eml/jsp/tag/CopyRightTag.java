package oracle.sysman.emSDK.eml.jsp.tag;

public class CopyRightTag extends NameChildContainerTag {
    @Override
    public void initializeProperties() {
        super.initializeProperties();
        setName("copyright");
    }
}
