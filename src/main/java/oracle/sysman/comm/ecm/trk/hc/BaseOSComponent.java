/*
 * Holds the OS software documents of one snapshot and exports them by printing each stored
 * document, in array order, to the given XML writer.
 */
package oracle.sysman.comm.ecm.trk.hc;

import java.io.IOException;

import oracle.sysman.comm.ecm.trk.SnapshotComponentExporterInterface;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

public class BaseOSComponent implements SnapshotComponentExporterInterface
{
    private BaseOS[] m_osSubComponents;

    protected BaseOSComponent(){}
    
    /*
     * Constructor
     */
    public BaseOSComponent(BaseOS[] p_componentsArray)
    {
        m_osSubComponents = p_componentsArray;
    }
     
    /*
     * Implementation of the interface method
     */
    public boolean printAsString()
    {
        return true;
    }
    
    /*
     * Implementation of the interface method
     */
    public void printSnapshotComponent(XmlPrintWriter p_pw)
    {

        // An IOException from any document ends the loop silently, so the documents after it go
        // unprinted and the caller gets no error.
        try
        {
            for (int i = 0; i < m_osSubComponents.length; i++)
            {
                m_osSubComponents[i].getDocument().print(p_pw);
            }
        }
        catch (IOException ioe)
        {
            // ignore exception
        }
    }

    /**
     * Implementation of the interface method getSnapshotSubcomponents
     * */
    public BaseOS[] getSnapshotSubcomponents()
    {
        // The stored array itself is returned, so changes made by callers are seen by this
        // component.
        return m_osSubComponents;
    }
}
