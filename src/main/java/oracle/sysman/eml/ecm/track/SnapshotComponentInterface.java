/*
 * Contract for one part of a snapshot: it extends the exporter interface, stores itself in the
 * repository under the owning snapshot's RAW GUID, and prints itself through an XmlPrintWriter.
 */
package oracle.sysman.eml.ecm.track;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.SnapshotComponentExporterInterface;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

public abstract interface SnapshotComponentInterface extends SnapshotComponentExporterInterface
{
  public static final String GMT_OFFSET = "GMT_OFFSET";
  public static final String IS_LOGGED = "IS_LOGGED";

  public abstract void saveIntoRepository(OracleConnection connection, RAW snapshotGuid)
    throws RepositoryOperationException;

  public abstract void printSnapshotComponent(XmlPrintWriter writer);
}
