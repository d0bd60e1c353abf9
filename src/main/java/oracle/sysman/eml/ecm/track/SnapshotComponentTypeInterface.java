/*
 * Describes a kind of snapshot component: the target types it handles, and three ways to get an
 * instance. These are parsing a source string, a SAX handler bound to a locator, or reading it
 * back by snapshot GUID.
 */
package oracle.sysman.eml.ecm.track;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.TypeInterface;

import org.xml.sax.Locator;
import org.xml.sax.SAXException;

public abstract interface SnapshotComponentTypeInterface extends TypeInterface
{
  public abstract String[] getHandledTargetTypes();

  public abstract SnapshotComponentInterface importSnapshotComponent(String source)
    throws SAXException;

  public abstract SnapshotComponentDefaultXMLHandler getXMLHandler(Locator locator);

  public abstract SnapshotComponentInterface retrieve(OracleConnection connection, RAW snapshotGuid)
    throws RepositoryOperationException;
}
