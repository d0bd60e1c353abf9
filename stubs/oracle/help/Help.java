// A stand-in for the help system's Help (shows the pages of help set books in a help window), written from its callers here.
package oracle.help;

import java.awt.BorderLayout;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import oracle.ewt.help.HelpProvider;
import oracle.help.library.helpset.HelpSet;

/** A topic shows in one help window (made when first needed), which follows the page's links. */
public class Help implements HelpProvider
{
  private final List _books = new ArrayList();
  private HelpSet _default;
  private JFrame _window;
  private JEditorPane _page;

  public Help()
  {
  }

  /** The browser class is not needed: pages show in Swing's HTML pane. */
  public Help(Class browser)
  {
  }

  public void addBook(HelpSet book)
  {
    _books.add(book);
  }

  public void setDefaultBook(HelpSet book)
  {
    _default = book;
  }

  /** Shows the topic of the book (a title; null: the default book, then the others). */
  public boolean showTopic(String book, String topic)
  {
    URL url = null;
    List search = new ArrayList();
    if (book == null && _default != null)
      search.add(_default);
    search.addAll(_books);
    for (int i = 0; i < search.size() && url == null; i++)
    {
      HelpSet h = (HelpSet)search.get(i);
      if (book == null || book.equals(h.getTitle()))
        url = h.getTopicURL(topic);
    }
    if (url == null)
      return false;
    return _show(url);
  }

  private boolean _show(URL url)
  {
    if (_window == null)
    {
      _page = new JEditorPane();
      _page.setEditable(false);
      _page.addHyperlinkListener(new HyperlinkListener()
      {
        public void hyperlinkUpdate(HyperlinkEvent e)
        {
          if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && e.getURL() != null)
            _show(e.getURL());
        }
      });
      _window = new JFrame((_default != null) ? _default.getTitle() : "Help");
      _window.getContentPane().add(new JScrollPane(_page), BorderLayout.CENTER);
      _window.setSize(640, 480);
    }
    try
    {
      _page.setPage(url);
    }
    catch (IOException e)
    {
      return false;
    }
    _window.setVisible(true);
    _window.toFront();
    return true;
  }
}
