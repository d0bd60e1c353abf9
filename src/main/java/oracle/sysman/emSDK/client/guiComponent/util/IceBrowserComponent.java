package oracle.sysman.emSDK.client.guiComponent.util;

import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.net.MalformedURLException;
import java.net.URL;

import ice.storm.Viewport;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * An HTML view (a named viewport) that shows text built up piece by piece, or a page given by
 * URL or as the resource of a class.
 */
public class IceBrowserComponent
{
    private final String m_viewportName;
    private Viewport m_viewport = new Viewport();
    /**
     * The HTML shown so far; each append renders all of it again.
     */
    private final StringBuffer m_html = new StringBuffer();

    public IceBrowserComponent(String viewportName)
    {
        m_viewportName = viewportName;
        m_viewport.setName(viewportName);
    }

    public String getViewportName()
    {
        return m_viewportName;
    }

    /** The component that shows the HTML. */
    public Component getICEBrowserPanel()
    {
        return m_viewport;
    }

    public void htmlClear()
    {
        m_html.setLength(0);
        // Clears the view as well as the buffer, so nothing shown earlier stays.
        m_viewport.renderContent("");
    }

    /** Adds HTML text to what is shown. */
    public void htmlAppend(String html)
    {
        // A null adds nothing, but the accumulated text is still rendered again.
        if (html != null)
            m_html.append(html);
        m_viewport.renderContent(m_html.toString());
    }

    /**
     * Shows a page: the name is a URL, else a resource of the named class (or of this class when
     * none is named).
     */
    public void setHtmlBrowserResource(String className, String name)
    {
        if (name == null)
            return;
        URL url = null;
        try
        {
            // A name that parses as a URL is opened as it stands.
            url = new URL(name);
        }
        catch (MalformedURLException e)
        {
            try
            {
                Class c = (className == null) ? IceBrowserComponent.class : Class.forName(className);
                // The resource is looked up relative to that class's package unless the name
                // starts with "/".
                url = c.getResource(name);
            }
            catch (ClassNotFoundException x)
            {
                // An unknown class name falls back to this class rather than failing.
                url = IceBrowserComponent.class.getResource(name);
            }
        }
        // Nothing is opened when no page is found, so the current content stays shown.
        if (url == null)
        {
            VxxtTRACE.out("IceBrowserComponent: no page " + name);
            return;
        }
        m_viewport.openLocation(url);
    }

    /** Listens to the viewport's properties ("contentLoading": "start", "end"). */
    public void addPropertyChangeListener(PropertyChangeListener l, String viewportName)
    {
        m_viewport.addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l, String viewportName)
    {
        m_viewport.removePropertyChangeListener(l);
    }

    public void dispose()
    {
        m_html.setLength(0);
        // Only the viewport is taken out of its container; the component can be added again later.
        if (m_viewport.getParent() != null)
            m_viewport.getParent().remove(m_viewport);
    }

    public void disposeICEBrowser()
    {
        dispose();
    }
}
