package oracle.sysman.comm.ecm.trk;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

/**
 * A component of a snapshot (the inventory, the hardware, the operating system ...) that
 * writes itself into the snapshot's XML; as a string when printAsString says so.
 */
public interface SnapshotComponentExporterInterface
{
    /**
     * True to have the component written as a string.
     */
    public boolean printAsString();

    public void printSnapshotComponent(XmlPrintWriter writer);
}
