package oracle.sysman.comm.ecm.trk.hc;

import java.io.IOException;

import oracle.sysman.comm.ecm.trk.SnapshotComponentExporterInterface;
import oracle.sysman.comm.ecm.trk.Type;
import oracle.xml.parser.v2.XMLDocument;

import org.xml.sax.SAXException;

/**
 * This class provides a base class for HardwareComponentType
 */
public class BaseHardwareComponentType extends Type
{
    /**Constant for internal name*/
    public static final String INTERNAL_NAME_STR="oracle.hardware";
    
    /**A tag which keeps the hardware contents**/
    private static final String HARDWARE_TAG="<HARDWARE>";

    /**
     * core name for internal name of the component type
     */
    protected static final String HARDWARE_INTERNAL_NAME = "HARDWARE";
      
    /**
     * Create the hardware array
     * @return an empty hardware array of the given length
     */
    protected BaseHardware[] createHardwareArrayObject(int arrayLength)
    {
        return new BaseHardware[arrayLength];
    }
    
    /**
     * Create the hardware object.
     * @param hardwareDoc
     * @return the hardware object
     */
    protected BaseHardware createHardwareObject(XMLDocument hardwareDoc)
                            throws SAXException,IOException 
    {
        return new BaseHardware(hardwareDoc);
    }

    
    /**
     * Create the hardware component.
     * @param componentArray
     * @return the hardware component
     */
    protected BaseHardwareComponent createHardwareComponentObject(BaseHardware[] componentArray)
    {
        return new BaseHardwareComponent(componentArray);
    }
    
    /**
     * Builds the component from the XML data.
     * @param xmlString the XML data
     * @return the hardware component or null if there is no data
     */
    protected SnapshotComponentExporterInterface getComponentFromXML(String xmlString)
                                throws SAXException,IOException
    {
        BaseHardwareComponent componentToReturn = null;
        // Each split piece starts with HARDWARE_TAG, so one BaseHardware is built per tag
        // occurrence.
        Object[] hardwareSubComponentStr = BaseCommonUtility.getDocmentStrings(HARDWARE_TAG,xmlString);
        
        if(hardwareSubComponentStr!=null)
        {
            // The factory methods let subclasses create their own array, element and component
            // classes.
            BaseHardware[] hws = createHardwareArrayObject(hardwareSubComponentStr.length);
            
            for (int i = 0; i < hardwareSubComponentStr.length; i++)
            {
                String tempHWStr = (String) hardwareSubComponentStr[i];
                // Each piece is parsed separately; a SAXException or IOException aborts the whole
                // build.
                hws[i] = createHardwareObject(BaseCommonUtility.convertToXml(tempHWStr));
            }
            
            componentToReturn = createHardwareComponentObject(hws);
        }
        return componentToReturn;
    }
   
    /**
     * The constructor of the component type.
     */
    protected BaseHardwareComponentType() 
    {
        // Names are read from the bundle in the default locale; a missing key throws
        // MissingResourceException at construction.
        super(INTERNAL_NAME_STR,
                BaseCommonUtility.getBaseHCResourceBundle(null).getString(BaseHCMsgID.HW_SNAPSHOT_COMPONENT_NAME),
                BaseCommonUtility.getBaseHCResourceBundle(null).getString(BaseHCMsgID.HW_SNAPSHOT_COMPONENT_DESCRIPTION));
    }
}
