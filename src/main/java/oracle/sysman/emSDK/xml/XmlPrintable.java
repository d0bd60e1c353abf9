package oracle.sysman.emSDK.xml;

/**
 * An object that writes itself as XML.
 */
public interface XmlPrintable
{
    /**
     * Writes this object's element (and its children) to the writer.
     */
    public void printXml(XmlPrintWriter pw);
}
