package oracle.sysman.comm.ecm.trk.hc;

import java.io.IOException;

import oracle.sysman.comm.ecm.trk.SnapshotComponentExporterInterface;
import oracle.sysman.comm.ecm.trk.Type;
import oracle.xml.parser.v2.XMLDocument;

import org.xml.sax.SAXException;

/**
 * This class provides a base class for VendorComponentType
 */
public class BaseVendorComponentType extends Type
{
    /**Constant for internal name*/
    public static final String INTERNAL_NAME_STR="oracle.vendor_software";

    /**A tag which keeps the vendor software contents**/
    private static final String VENDOR_TAG="<VENDOR_SOFTWARE>";

    /**
     * core name for internal name of the component type
     */
    protected static final String VENDOR_INTERNAL_NAME = "VENDOR_SOFTWARE";
      
    /**
     * Create the vendor array
     * @return an empty vendor array of the given length
     */
    protected BaseVendor[] createVendorArrayObject(int arrayLength)
    {
        return new BaseVendor[arrayLength];
    }
    
    /**
     * Create the vendor object.
     * @param vendorDoc vendor software xml document
     * @return the vendor object
     */
    protected BaseVendor createVendorObject(XMLDocument vendorDoc)
                            throws SAXException,IOException 
    {
        return new BaseVendor(vendorDoc);
    }

    
    /**
     * Create the vendor component.
     * @param componentArray
     * @return the vendor component
     */
    protected BaseVendorComponent createVendorComponentObject(BaseVendor[] componentArray)
    {
        return new BaseVendorComponent(componentArray);
    }
    
    /**
     * Builds the component from the XML data.
     * @param xmlString the XML data
     * @return the vendor component or null if there is no data
     */
    protected SnapshotComponentExporterInterface getComponentFromXML(String xmlString)
                                throws SAXException,IOException
    {
        BaseVendorComponent componentToReturn = null;
        // Each split piece starts with VENDOR_TAG; one BaseVendor is built per occurrence.
        Object[] vendorSubComponentStr = BaseCommonUtility.getDocmentStrings(VENDOR_TAG,xmlString);
        
        if(vendorSubComponentStr!=null)
        {
            // The factory methods let subclasses supply their own array, element and component
            // classes.
            BaseVendor[] vvs = createVendorArrayObject(vendorSubComponentStr.length);
            
            for (int i = 0; i < vendorSubComponentStr.length; i++)
            {
                String tempHWStr = (String) vendorSubComponentStr[i];
                // A parse failure in any piece aborts the whole build.
                vvs[i] = createVendorObject(BaseCommonUtility.convertToXml(tempHWStr));
            }
            
            componentToReturn = createVendorComponentObject(vvs);
        }
        return componentToReturn;
    }
   
    /**
     * The constructor of the component type.
     */
    protected BaseVendorComponentType()
    {
        // Names are read in the default locale; a missing key throws MissingResourceException at
        // construction.
        super(INTERNAL_NAME_STR,
                BaseCommonUtility.getBaseHCResourceBundle(null).getString(BaseHCMsgID.VENDOR_SNAPSHOT_COMPONENT_NAME),
                BaseCommonUtility.getBaseHCResourceBundle(null).getString(BaseHCMsgID.VENDOR_SNAPSHOT_COMPONENT_DESCRIPTION));
    }
}
