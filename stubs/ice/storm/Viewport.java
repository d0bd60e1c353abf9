// A stand-in for the HTML viewer's storm Viewport (shows HTML content, on a Swing editor pane), written from its callers here.
package ice.storm;

import java.awt.BorderLayout;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import ice.pilots.html4.ThePilot;

/**
 * Loading content tells the property change listeners "contentLoading": "start", then "end". A
 * click on a link goes to the document's link listeners; unless one prevents it, the link is followed.
 */
public class Viewport extends JPanel
{
  private final JEditorPane _pane = new JEditorPane();
  private final ThePilot _pilot = new ThePilot();

  public Viewport()
  {
    super(new BorderLayout());
    _pane.setEditable(false);
    _pane.setContentType("text/html");
    add(new JScrollPane(_pane), BorderLayout.CENTER);
    _pane.addPropertyChangeListener("page", new java.beans.PropertyChangeListener()
    {
      public void propertyChange(java.beans.PropertyChangeEvent e)
      {
        _loaded();
      }
    });
    _pane.addHyperlinkListener(new HyperlinkListener()
    {
      public void hyperlinkUpdate(HyperlinkEvent e)
      {
        if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED)
          return;
        Object anchor = (e.getSourceElement() == null) ? null
                        : e.getSourceElement().getAttributes().getAttribute(HTML.Tag.A);
        if (anchor instanceof javax.swing.text.AttributeSet && _pilot.linkClicked((javax.swing.text.AttributeSet)anchor))
          return;
        if (e.getURL() != null)
          openLocation(e.getURL());
      }
    });
  }

  public Pilot getPilot()
  {
    return _pilot;
  }

  private void _loaded()
  {
    if (_pane.getDocument() instanceof HTMLDocument)
      _pilot.documentLoaded((HTMLDocument)_pane.getDocument());
    firePropertyChange("contentLoading", "start", "end");
  }

  /** Shows the HTML text. */
  public void renderContent(String html)
  {
    firePropertyChange("contentLoading", null, "start");
    _pane.setText(html);
    _pane.setCaretPosition(0);
    _loaded();
  }

  /** Shows the page at the location (the end of loading is told when it has loaded). */
  public void openLocation(URL location)
  {
    firePropertyChange("contentLoading", null, "start");
    try
    {
      _pane.setPage(location);
    }
    catch (IOException e)
    {
      _pane.setText("<html><body>" + location + ": " + e.getMessage() + "</body></html>");
      _loaded();
    }
  }
}
