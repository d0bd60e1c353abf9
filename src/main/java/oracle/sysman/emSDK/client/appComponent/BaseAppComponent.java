package oracle.sysman.emSDK.client.appComponent;

import java.awt.Component;
import java.awt.Image;
import java.net.URL;

import oracle.ewt.EwtContainer;
import oracle.sysman.emSDK.client.appContainer.Displayable;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.WebApplication;

/**
 * The base of an application's main component: the container (WebApplication) shows it in its
 * application area; init builds the client through initClient.
 */
public class BaseAppComponent extends EwtContainer implements Displayable, ImageLoader
{
    private final WebApplication m_container;

    public BaseAppComponent(WebApplication container)
    {
        m_container = container;
    }

    public WebApplication getContainer()
    {
        return m_container;
    }

    public void init()
    {
        // init only delegates. A subclass that overrides init instead of initClient must build its
        // client itself.
        initClient();
    }

    /** Subclasses build their client here. */
    protected void initClient()
    {
    }

    public Component getDisplay()
    {
        // The component is its own display, so this never returns the null that Displayable
        // allows.
        return this;
    }

    public boolean isExitAllowed()
    {
        return true;
    }

    public void destroy()
    {
    }

    public Image getImage(URL url)
    {
        // Images come through the container, so the component needs no loader of its own.
        return m_container.getImage(url);
    }

    /**
     * Adds a help book to the container's help.
     *
     * @param bookClass the class whose resources hold the book
     * @param resourceName the help set's resource ({0} stands for the locale suffix)
     * @param helpBookID the book's id
     * @param title the book's title
     */
    public void addHelpBook(Class bookClass, String resourceName, String helpBookID, String title)
    {
        // Arguments go in the container's order, with the id before the resource name, not in this
        // method's order.
        m_container.addHelpBook(bookClass, helpBookID, resourceName, title);
    }
}
