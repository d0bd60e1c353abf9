// A stand-in for the HTML viewer's html4 ThePilot (shows HTML in a viewport), written from its callers here.
package ice.pilots.html4;

import javax.swing.text.AttributeSet;
import javax.swing.text.html.HTMLDocument;

import ice.storm.Pilot;

public class ThePilot extends Pilot
{
  private DDocument _document;

  public ThePilot()
  {
  }

  /** The document shown. */
  public DDocument getDocument()
  {
    return _document;
  }

  /** Takes the loaded document. */
  public void documentLoaded(HTMLDocument doc)
  {
    _document = new DDocument(doc);
  }

  /** A link was clicked: true when a listener took it (the viewport then does not follow it). */
  public boolean linkClicked(AttributeSet anchor)
  {
    DAnchorElement a = (_document == null) ? null : _document.findLink(anchor);
    return a != null && a.click();
  }
}
