/*
 * SAX handler base that yields the parsed snapshot component and a warning message.
 */
package oracle.sysman.eml.ecm.track;

import org.xml.sax.helpers.DefaultHandler;

public abstract class SnapshotComponentDefaultXMLHandler extends DefaultHandler
{
  public abstract SnapshotComponentInterface getSnapshotComponent();

  public abstract String getWarningMessage();
}
