package oracle.sysman.comm.ecm.trk.hc;

import java.io.IOException;

import oracle.sysman.comm.ecm.trk.SnapshotComponentExporterInterface;
import oracle.sysman.comm.ecm.trk.Type;
import oracle.xml.parser.v2.XMLDocument;

import org.xml.sax.SAXException;

/**
 * This class provides a base class for OSComponentType
 */
public class BaseOSComponentType extends Type
{
    /**Constant for internal name*/
    public static final String INTERNAL_NAME_STR="oracle.os_software";

    /**A tag which keeps the os software contents**/
    private static final String OS_TAG="<OS_SOFTWARE>";

    /**
     * core name for internal name of the component type
     */
    protected static final String OS_INTERNAL_NAME = "OS_SOFTWARE";
      
    /**
     * Create the os array
     * @return an empty os array of the given length
     */
    protected BaseOS[] createOSArrayObject(int arrayLength)
    {
        return new BaseOS[arrayLength];
    }
    
    /**
     * Create the os object.
     * @param osDoc os software xml document
     * @return the os object
     */
    protected BaseOS createOSObject(XMLDocument osDoc)
                            throws SAXException,IOException 
    {
        return new BaseOS(osDoc);
    }

    
    /**
     * Create the os component.
     * @param componentArray
     * @return the os component
     */
    protected BaseOSComponent createOSComponentObject(BaseOS[] componentArray)
    {
        return new BaseOSComponent(componentArray);
    }
    
    /**
     * Builds the component from the XML data.
     * @param xmlString the XML data
     * @return the os component or null if there is no data
     */
    protected SnapshotComponentExporterInterface getComponentFromXML(String xmlString)
                                throws SAXException,IOException
    {
        BaseOSComponent componentToReturn = null;
        // Each split piece starts with OS_TAG; one BaseOS is built per occurrence.
        Object[] osSubComponentStr = BaseCommonUtility.getDocmentStrings(OS_TAG,xmlString);
        
        if(osSubComponentStr!=null)
        {
            // The factory methods let subclasses supply their own array, element and component
            // classes.
            BaseOS[] oss = createOSArrayObject(osSubComponentStr.length);
            
            for (int i = 0; i < osSubComponentStr.length; i++)
            {
                String tempHWStr = (String) osSubComponentStr[i];
                // A parse failure in any piece aborts the whole build.
                oss[i] = createOSObject(BaseCommonUtility.convertToXml(tempHWStr));
            }
            
            componentToReturn = createOSComponentObject(oss);
        }
        return componentToReturn;
    }
   
    /**
     * The constructor of the component type.
     */
    protected BaseOSComponentType() 
    {
        // Names are read in the default locale; a missing key throws MissingResourceException at
        // construction.
        super(INTERNAL_NAME_STR,
                BaseCommonUtility.getBaseHCResourceBundle(null).getString(BaseHCMsgID.OS_SNAPSHOT_COMPONENT_NAME),
                BaseCommonUtility.getBaseHCResourceBundle(null).getString(BaseHCMsgID.OS_SNAPSHOT_COMPONENT_DESCRIPTION));
    }
}
