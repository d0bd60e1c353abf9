package oracle.sysman.emSDK.client.appContainer;

import java.applet.AppletContext;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;

import oracle.ewt.ColorScheme;
import oracle.ewt.EwtContainer;
import oracle.ewt.LookAndFeel;
import oracle.ewt.UIManager;
import oracle.ewt.drawer.Drawer;
import oracle.ewt.lwAWT.BufferedApplet;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWMenuBar;
import oracle.ewt.lwAWT.lwMenu.LWMenuItem;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.statusBar.StatusBar;
import oracle.ewt.statusBar.StatusBarItem;
import oracle.ewt.statusBar.StatusBarTextItem;
import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarActionListener;
import oracle.ewt.toolBar.ToolBarComponentWrapper;
import oracle.ewt.toolBar.ToolBarItem;
import oracle.ewt.toolBar.ToolBarMouseListener;
import oracle.ewt.toolBar.ToolBarToolTip;
import oracle.ewt.util.StringUtils;
import oracle.sysman.emSDK.client.appContainer.contextLibrary.MalformedPropertyException;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandAdapter;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.client.guiComponent.util.FocusTransferer;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.client.util.printComponent.PrintJobThread;
import oracle.sysman.emSDK.client.util.printComponent.Printable;
import oracle.sysman.emSDK.client.util.saveComponent.Saveable;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.registry.ClientConfigPropertiesRegistry;
import oracle.sysman.emSDK.common.registry.OracleHomeMissingException;
import oracle.sysman.vtx.VtxVerticalFlowLayout;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class WebApplication extends BufferedApplet
        implements ImageLoader, ActionListener, Launchable
{
    // Application display name
    private String applicationName;

    // false if launched from the commandline
    private boolean inApplet = true;

    // false in StandAlone (not in applet or in stand-alone app launched from
    // VTX Dispatcher)
    private boolean stubAvailable = true;

    // command line arg, if any
    private String[] commandLineArgs = null;

    // applets applet context - handles some application resource requests
    private AppletContext appletContext = null;

    // optional arbitrary object that launching code can set, thereby passing
    // arbitrary context to the application when launched
    private Object launchContext = null;

    // optional component from which this application is launched
    // needed in StandAlone only, for notification when application is exited
    private LaunchComponent launchedFrom = null;

    // whether the application frame is shown when started
    private boolean frameVisible = true;

    // if false, no file menu and no help menu will be shown
    private boolean standardMenusEnabled = true;

    // frame - this application always runs inside a frame
    private ApplicationFrame appFrame;
    private Rectangle frameRect = null;
    private AppFrameAdapter appFrameAdapter;

    // main panel, where the application runs
    private EwtContainer topPanel;

    // the status bar
    private EwtContainer statusPanel;

    // Application Component Area (ASCA)
    private EwtContainer ASCAPanel;

    // toolbar
    protected ToolBar toolBar = null;
    protected StatusBar statusBar;
    protected FrameworkMenuBar menuBar = null;
    private ToolBarEventAdapter toolBarAdapter;

    // container for dropping multiple independent toolbars
    protected Container toolBarContainer;

    private static EMACHelp m_vtaHelp = new EMACHelp();
    private Hashtable m_printJobHash = null;
    private DynamicContextExchange dcx = null;


    // the application visual component
    Displayable appComponent;

    ToolBarItem toolBarBeforeItem = null;

    private final static String VERSION = "2.0.4";

    // The Title Area at the top of the frame
    protected TitleArea titleArea = null;
    LWContainer container = null;
    private Exception m_contextException = null;

    // The EM Action Command Adapter
    protected CommandAdapter m_adapter;

    private static final String _PREFERRED_COLOR_SCHEME = "Teal";

    /**
     * True when the application was started from main()
     */
    private boolean launchedFromCmdLine = false;

    /**
     * Get the Client Runtime object.
     *
     * @return the ClientRuntime object to use
     */
    public ClientRuntime getRuntime()
    {
        return ClientRuntime.getDefault();
    }

    protected TitleArea createTitleArea()
    {
        return new TitleArea(menuBar);
    }

    /**
     * Create Tool Bar Container.
     */
    private Container createToolBarContainer()
    {
        toolBarContainer = new LWComponent();
        toolBarContainer.setLayout(new VtxVerticalFlowLayout());
        return toolBarContainer;
    }

    private EwtContainer createASCA()
    {
        // EM APPLICATION DISPLAY AREA
        EwtContainer panel = new EwtContainer();
        panel.setLayout(new GridLayout(1, 1));
        panel.setBounds(getInsets().left+0,
                getInsets().top+68,
                462,
                262);
        return panel;
    }

    private StatusBar createStatusBar()
    {
        String initialText = MessageBundle.getMessageBundle("Vta").getMessage("3006", false);

        StatusBar statusBar = new StatusBar();
        // The initial status text always occupies index 0, which showStatus() relies on.
        statusBar.addItem(new StatusBarTextItem(initialText, 250, true), 0);
        return statusBar;
    }

    void initControls()
    {
        // Instantiate Component(s):

        // - Border Layout
        container.setLayout(new BorderLayout());

        // - Title area
        titleArea = createTitleArea();
        container.add(BorderLayout.NORTH, titleArea);

        // - The Application Area
        ASCAPanel = createASCA();
        // A 3-pixel bottom border separates the application area from the status bar.
        ASCAPanel.setBorderPainter(new FixedBorderPainter(0, 0, 3, 0));
        container.add(BorderLayout.CENTER, ASCAPanel);

        // - Instantiate Status Bar.
        statusBar = createStatusBar();
        container.add(BorderLayout.SOUTH, statusBar);

        // - The ToolBar
        toolBarContainer = createToolBarContainer();
        container.add(BorderLayout.WEST, toolBarContainer);
        // The title area gets a spacer matching the toolbar column, so the two stay aligned.
        titleArea.addWestSpacer(toolBarContainer);

        // The toolbar column stays hidden until a toolbar or drawer is added.
        setToolBarVisible(false);
    }

    public CommandAdapter getCommandAdapter()
    {
        return m_adapter;
    }


    /**
     * Subclass hook to determine when it is appropriate to maintain initialization - context.
     */
    protected boolean isContainerInitialized()
    {
        // The exchange is created in init() and cleared in cleanup(), so this is true only between
        // those two.
        return (dcx != null);
    }

    /** Initializes the application, setting size and creating an application frame
     * to run the application in. Creates main panel containing a status bar and
     * a panel - this is the top panel for the application
     * @see #addApplicationComponent
     * @see #cleanup
     */
    public void init()
    {
        // The order matters. The menu bar must exist before the command adapter and the listener
        // hookup, setLaunchParameters() must run before the color scheme lookup reads properties,
        // and initControls() needs menuBar for the title area.
        super.init();
        setLayout(new GridLayout(1, 1));    // layout component in container

        container = new LWContainer();
        container.setBorderPainter(new FixedBorderPainter(3, 3, 3, 3));
        add(container);

        // EM Initialize Menu or Command Bars
        initMenuBar();
        processMenuBar();

        // Instantiate Command Adapter
        initCommandAdapter();

        // Instantiate VTA Browser Help
        doCreateHelp();

        // Initialize Dynamic Context Exchange.
        dcx = new DynamicContextExchange();

        // Process any applet parameters, launch context, etc.
        setLaunchParameters();

        /*  If Color Scheme is not set, use the default. */
        if (!this.setLookAndFeel(getProperty("user.color.scheme")))
        {
            this.setLookAndFeel(_PREFERRED_COLOR_SCHEME);
        }

        // Colorize the Web Application.
        this.setBackground(UIManager.getColor(LookAndFeel.DARK_LOOK));

        LWMenubarActionListener.addListenerToMenubar(m_adapter, menuBar);

        // Set the size of the applet.
        setSize(getInsets().left+getInsets().right+462,
                getInsets().top+getInsets().bottom+390);

        initControls();

        String title = MessageBundle.getMessageBundle("Vta").getMessage("3004", false);
        // The frame is created after the controls so that it wraps the fully built applet.
        appFrame = new ApplicationFrame(title);
        appFrame.add(this);

        // initialize application frame
        appFrameAdapter = new AppFrameAdapter(this);
        appFrame.addWindowListener(appFrameAdapter);

        // handles focus when frame is activated
        appFrame.addWindowListener(FocusTransferer.getFocusTransferer());
        appFrame.addFocusListener(FocusTransferer.getFocusTransferer());
        if (m_vtaHelp != null)
            appFrame.setHelpProvider(m_vtaHelp);
    }

    /**
     * Selects the named color scheme as the default of the current look and feel.
     * Returns true if a matching scheme was found.
     */
    private boolean setLookAndFeel(String newSchemeName)
    {
    	boolean bChanged = false;
        LookAndFeel laf = UIManager.getLookAndFeel();
        ColorScheme[] colorSchemes = laf.getColorSchemes();

        // If list is null, do nothing
        if (colorSchemes == null) return bChanged;

        // If new scheme is null, do nothing
        if (newSchemeName == null) return bChanged;

        newSchemeName = newSchemeName.trim();

        String schemeNames = "Color Schemes: ";
        for (int idx=0; idx<colorSchemes.length; idx++)
        {
            String nm = colorSchemes[idx].getName();
            // The list of names is built only for the trace message. Because the loop breaks on a
            // match, the list is complete only when no scheme matches.
            if (idx == 0)
            {
                schemeNames += nm;
            }
            else
            {
                schemeNames += (", "+nm);
            }
            if (newSchemeName.equalsIgnoreCase(nm))
            {
                laf.setDefaultColorScheme(colorSchemes[idx]);
                bChanged = true;
                break;
            }
        }
        if (!bChanged)
        {
            VxxtTRACE.out("Unrecognized Color Scheme: "+newSchemeName+"\n\t"+schemeNames);
        }

        return bChanged;
    }

    /**
     * m_vtaHelp is static and shared by every instance; synchronization on the instance alone does
     * not serialize creation across instances.
     */
    private synchronized void doCreateHelp()
    {
        // Initialize the VTA Help.
        if (m_vtaHelp == null)
        {
            m_vtaHelp = new EMACHelp();
        }
    }

    /**
     * Adds component to applications component area. Call init(), create the
     * supplied application component and then add it to this container for
     * display
     */
    protected void addApplicationComponent(Displayable appComponent)
    {
        /* Initialize the Application Panel. */
        appComponent.init();

        Component display = appComponent.getDisplay();
        // A subclass that draws its own display still gets a placeholder, so the one-cell grid is
        // never empty.
        if (display == null)
        {
            /* If display == null then it is presumed that display is being
             * handled elsewhere (i.e. the subclass). */
            ASCAPanel.add(new EwtContainer());
        }
        else
        {
            /* Display application content bounded in the container. */
            ASCAPanel.add(display);
        }

        this.appComponent = appComponent;
    }

    /**
     * Returns the displayable component attached to this application.
     */
    public Displayable getDisplayableComponent()
    {
        return appComponent;
    }

    /**
     * Sets fixed size of application frame
     */
    public void setFrameSize(int width, int height)
    {
        this.setFrameBounds(new Rectangle(0, 0, width, height));
    }

    /**
     * Returns fixed size of application frame, or null for default size
     */
    public Dimension getFrameSize()
    {
        return frameRect == null ? null : frameRect.getSize();
    }

    /**
     * The bounds are stored even before the frame exists; resizeFrame later applies only the size,
     * not the position.
     */
    private void setFrameBounds(Rectangle bounds)
    {
        frameRect = bounds;

        if (appFrame != null)
        {
            appFrame.setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
        }
    }

    /**
     * returns a string of the application frame size and location: comma
     * delimited lef, top, width, height returns null if application frame has
     * not yet been created. This method does not return a Rectangle, because it
     * will be treated as a JavaBeans property - that can be read set via text
     */
    public String getFrameBounds()
    {
        if (appFrame != null)
        {
            Rectangle r = appFrame.getBounds();
            return Integer.toString(r.x) + "," + Integer.toString(r.y) + "," + Integer.toString(r.width) + "," + Integer.toString(r.height);
        }
        return null;
    }

    /**
     * sets the application frame size and position to defined by the
     * commaDelimited String Format is left, top, width, height
     */
    public void setFrameBounds(String commaDelimited, Dimension screenSize)
    {
        Rectangle bounds = new Rectangle();
        try
        {
            // Expects "x,y,width,height". Fewer tokens or a non-integer throw, and any such
            // failure leaves the current bounds untouched. Extra tokens are ignored.
            StringTokenizer st = new StringTokenizer(commaDelimited, ",");
            bounds.x = Integer.parseInt(st.nextToken());
            bounds.y = Integer.parseInt(st.nextToken());
            bounds.width = Integer.parseInt(st.nextToken());
            bounds.height = Integer.parseInt(st.nextToken());
        }
        catch (Exception e)
        {
            return;
        }
        setFrameBounds(bounds, screenSize);
    }

    /**
     * Moves the bounds onto the screen, then applies them to the application frame.
     */
    public void setFrameBounds(Rectangle bounds, Dimension screenSize)
    {
        moveIntoScreen(bounds, screenSize);
        setFrameBounds(bounds);
    }

    private static void moveIntoScreen(Rectangle bounds, Dimension dim)
    {
        // The dim argument is only the desired size; the real bounds always come from the default
        // toolkit's screen size.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        adjustRect(bounds, new Rectangle(new Point(0, 0), screenSize), dim);
        // adjustRect can leave y negative when the rectangle is taller than the screen. The top is
        // forced back on screen so the title bar stays reachable.
        if (bounds.y < 0)
            bounds.y = 0;
    }

    /**
     * Shifts r so that the visible part of it, clamped to the target area, reaches newSize. For
     * example, with r at x=-100 and width 400 on a 1024-wide screen, the intersection is 300 wide
     * and newSize is 400, so x moves right by 100 to 0.
     */
    private static void adjustRect(Rectangle r, Rectangle toRect, Dimension newSize)
    {
        // A caller's newSize is first capped by the rectangle's own size; either way it is then
        // capped by the target area. The passed Dimension is changed in place.
        if (newSize == null)
            newSize = new Dimension(r.getSize());
        else
            intersectDim(newSize, r.getSize());
        intersectDim(newSize, toRect.getSize());
        Rectangle intersection = toRect.intersection(r);
        int diffX = newSize.width - intersection.width;
        int diffY = newSize.height - intersection.height;
        if (diffX > 0)
        {
            if (r.x < toRect.x)
            {
                //left edge off screen, move x to the right
                r.x += diffX;
            }
            else
            {
                // right edge off screen, move x to the left
                r.x -= diffX;
            }
        }
        // This test is equivalent to diffY > 0 and mirrors the horizontal case.
        if (intersection.height < newSize.height)
        {
            if (r.y < toRect.y)
            {
                //top edge off screen, move y down
                r.y += diffY;
            }
            else
            {
                // bottom edge off screen, move y up
                r.y -= diffY;
            }
        }
    }

    private static void intersectDim(Dimension newSize, Dimension screenSize)
    {
        if (newSize.width > screenSize.width)
            newSize.width = screenSize.width;
        if (newSize.height > screenSize.height)
            newSize.height = screenSize.height;
    }

    /**
     * Returns this application's frame
     */
    public Frame getFrame()
    {
        return appFrame;
    }

    protected void setFrameVisible(boolean frameVisible)
    {
        this.frameVisible = frameVisible;
    }

    /**
     * Returns true if status bar is visible , false if not.
     */
    public boolean isStatusBarVisible()
    {
        return statusBar.isVisible();
    }

    /**
     * Sets visibility of the status bar.
     */
    public void setStatusBarVisible(boolean flag)
    {
        // An unchanged value skips the relayout. The frame is revalidated only while it is
        // visible.
        if (isStatusBarVisible() == flag) return; //no change
        statusBar.setVisible(flag);
        if (appFrame != null && appFrame.isVisible())
            appFrame.validate();
    }

    /**
     * Displays a string in the Status Bar.
     */
    public synchronized void showStatus(String s)
    {
        //this overrides LWAWT's showStatus
        StatusBarTextItem item = (StatusBarTextItem)statusBar.getItem(0);
        item.setText(s);
        // Paints at once instead of waiting for the next repaint, so the text appears during long
        // operations.
        statusBar.paintImmediate();
    }

    /**
     * Adds item to status bar. StatusBarTextItem and StatusBarComponentItem may
     * be utilized here
     */
    public synchronized void addStatusBarItem(StatusBarItem statusItem)
    {
        statusBar.addItem(statusItem);
    }

    /**
     * Returns true if tool bar is used by this container
     */
    public boolean isToolBarVisible()
    {
        return toolBarContainer.isVisible();
    }

    /**
     * Sets visibility of the tool bar If container does not use a tool bar,
     * this method has no effect
     */
    public void setToolBarVisible(boolean flag)
    {
        if (isToolBarVisible() == flag) return; //no change
        toolBarContainer.setVisible(flag);
        if (appFrame != null && appFrame.isVisible())
            appFrame.validate();
    }

    protected void removeToolBar()
    {
        // Set the references to null so it will be gc'ed.
        toolBar = null;
        toolBarAdapter = null;
    }

    /**
     * Adds a tool bar for convenient user access to application functionality.
     * If tool bar has not yet been added, it is just added. If there is an
     * existing tool bar, its items are placed on this tool bar. This may be
     * useful for windows, not for applets, when a tool bar is defined in the
     * applet and the application is e.g. launched in a window.
     */
    public void addToolBar(ToolBar toolBar)
    {
        addToolBar(toolBar, false);
    }

    private void addToolBar(ToolBar toolBar, boolean beforeFirst)
    {
        // If this is a drawer then remember the fist item in the drawer.
        if (beforeFirst && toolBar != null)
            if (toolBar.getComponentCount() > 0)
                if (toolBarBeforeItem == null)
                    toolBarBeforeItem = toolBar.getItem(0);

        // The first toolbar becomes the container's toolbar. Later toolbars only give their items
        // to it, and their tooltip and listeners are not taken over.
        if (this.toolBar == null)
        {
            this.toolBar = toolBar;
            toolBar.setHorizontal(false);
            if (toolBar.getToolTipValue() == null)
                toolBar.setToolTipValue(new ToolBarToolTip(toolBar));
            toolBarAdapter = new ToolBarEventAdapter(toolBar);
            toolBarContainer.add(toolBar, 0);
        }
        else
        {
            //just add list of items
            ToolBarItem[] items = toolBar.getItems();
            for (int i = 0; i < items.length; i++)
                this.toolBar.addItem(items[i], (beforeFirst) ? null : toolBarBeforeItem);
        }
        setToolBarVisible(true);
    }

    /**
     * Adds a drawer for convenient user access to application functionality.
     */
    public void addDrawer(Component drawer)
    {
        toolBarContainer.add(drawer);
        setToolBarVisible(true);
        appFrame.pack();
    }

    /**
     * Adds a drawer for convenient user access to application functionality.
     */
    public void addDrawer(Drawer drawer, boolean translateToToolBar)
    {
        this.addDrawer(drawer, translateToToolBar, true);
    }

    /**
     * Adds a drawer for convenient user access to application functionality.
     */
    public void addDrawer(Drawer drawer, boolean translateToToolBar, boolean displayNow)
    {
        if (translateToToolBar)
        {
            //create tool bar, then items
            ToolBar toolBar = new ToolBar();
            toolBar.addItem(new ToolBarComponentWrapper(drawer));
            addToolBar(toolBar, true);
        }
        else
        {
            toolBarContainer.add(drawer);
            setToolBarVisible(true);
            if (displayNow)
                appFrame.pack();
        }
    }

    /**
     * add a ToolBarActionListener
     */
    public void addToolBarActionListener(ToolBarActionListener listener)
    {
        // Removing before adding keeps a listener from being registered twice. The toolbar adapter
        // exists only after a toolbar has been added, or these calls throw.
        toolBarAdapter.removeToolBarActionListener(listener);
        toolBarAdapter.addToolBarActionListener(listener);
    }

    /**
     * remove a ToolBarActionListener
     */
    public void removeToolBarActionListener(ToolBarActionListener listener)
    {
        toolBarAdapter.removeToolBarActionListener(listener);
    }

    /**
     * add a ToolBarMouseListener
     */
    public void addToolBarMouseListener(ToolBarMouseListener listener)
    {
        toolBarAdapter.removeToolBarMouseListener(listener);
        toolBarAdapter.addToolBarMouseListener(listener);
    }

    /**
     * remove a ToolBarMouseListener
     */
    public void removeToolBarMouseListener(ToolBarMouseListener listener)
    {
        toolBarAdapter.removeToolBarMouseListener(listener);
    }

    /**
     * Returns true when Title Area is visible
     */
    public boolean isTitleAreaVisible()
    {
        return titleArea.isVisible();
    }

    /**
     * Sets visibility of the title area
     */
    public void setTitleAreaVisible(boolean flag)
    {
        titleArea.setVisible(flag);
        appFrame.validate();
    }

    /**
     * Adds the specified image at the side of the title area. The layout of
     * title area will be invalidated if this container keep visible until a
     * component is added or removed to, or from, this container.
     */
    public void addTitleAreaImage(Image image)
    {
        titleArea.addEast(image);
    }

    /**
     * Adds the specified component to this container at the side of the title
     * area. The layout of title area will be invalidated if this container keep
     * visible until a component is added or removed to, or from, this
     * container.
     */
    public void addTitleAreaComponent(Component comp)
    {
        titleArea.addWest(comp);
    }

    private void processMenuBar()
    {
        MnemonicUtils.processMnemonic(menuBar);
    }

    private void addMenuBarItem(LWMenuItem menuBarItem)
    {
        MnemonicUtils.processMnemonic(menuBarItem);
        menuBar.add(menuBarItem);
    }

    private void addMenuItem(LWMenuItem menuItem)
    {
        // The Help menu is taken off and put back so that it stays last in the menu bar.
        if (standardMenusEnabled)
        {
            LWMenu helpMenu = getHelpMenu();
            menuBar.remove(helpMenu);
            addMenuBarItem(menuItem);
            menuBar.add(helpMenu);
        }
        else
        {
            addMenuBarItem(menuItem);
        }
    }

    /** Adds a menu to this applications menu bar.  */
    public void addMenu(LWMenu menu)
    {
        addMenuItem(menu);
    }

    /**
     * Adds menus to this applications menu bar.
     */
    public void addMenus(LWMenu[] menu)
    {
        if (standardMenusEnabled)
        {
            LWMenu helpMenu = getHelpMenu();
            menuBar.remove(helpMenu);
            for (int i = 0; i < menu.length; i++)
                addMenuBarItem(menu[i]);
            menuBar.add(helpMenu);
        }
        else
        {
            for (int i = 0; i < menu.length; i++)
                addMenuBarItem(menu[i]);
        }
    }

    /**
     * Returns File menu in menu bar provided by container (file, open, close
     * items). May return null if container does not provide a standard menu
     * system.
     */
    public LWMenu getFileMenu()
    {
        return (standardMenusEnabled)?menuBar.getFileMenu():null;
    }

    /**
     * Returns Help menu in menu bar provided by container (help, about items).
     * May return null if container does not provide a standard menu system.
     */
    public LWMenu getHelpMenu()
    {
        return (standardMenusEnabled)?menuBar.getHelpMenu():null;
    }

    /**
     * Removes File and Help menus from menu bar provided by container. This
     * method has no effect, if container does not provide standard menus. Use
     * this method, if the application controlling this container has menus that
     * better fit the type of functionality it provides.
     */
    protected void removeStandardMenus()
    {
        // After this call, getFileMenu() and getHelpMenu() return null and menus are simply
        // appended.
        menuBar.removeFileMenu();
        menuBar.removeHelpMenu();
        standardMenusEnabled = false;
    }

    /**
     * Sets arbitrary launch context for this container
     * @see Launchable#setLaunchContext
     */
    public void setLaunchContext(Object launchContext)
    {
        this.launchContext = launchContext;
    }

    /**
     * Sets component from which this application is launched. THis is needed
     * for notification when this application is exited.
     */
    public void setLaunchComponent(LaunchComponent launchedFrom)
    {
        this.launchedFrom = launchedFrom;
    }

    /**
     * @see Launchable#getLaunchContext
     */
    public Object getLaunchContext()
        throws LaunchPropertyException, ClassNotFoundException, MissingPropertyException, MalformedPropertyException
    {
        // A stored failure is rethrown each time this is called. Only the four listed types are
        // rethrown; any other stored exception falls through to return the context.
        if (m_contextException != null)
        {
            if (m_contextException instanceof MissingPropertyException)
            {
                throw (MissingPropertyException)m_contextException;
            }
            else if (m_contextException instanceof MalformedPropertyException)
            {
                throw (MalformedPropertyException)m_contextException;
            }
            else if (m_contextException instanceof ClassNotFoundException)
            {
                throw (ClassNotFoundException)m_contextException;
            }
            else if (m_contextException instanceof LaunchFailedException)
            {
                throw (LaunchFailedException)m_contextException;
            }
        }

        return launchContext;
    }

    /**
     * Used by Launchable objects in selection lists, etc.
     */
    public String getDisplayName()
    {
        return applicationName;
    }

    public void addHelpBook(Class bookClass, String helpBookID, String resourceName, String path)
    {
        if (m_vtaHelp != null)
        {
            m_vtaHelp.addBook(bookClass, helpBookID, resourceName, path);
        }
    }

    public void addHelpBook(String helpBookID, String resourceName, String bookTitle, String clzName)
    {
        if (m_vtaHelp != null)
        {
            m_vtaHelp.addBook(helpBookID, resourceName, bookTitle, clzName);
        }
    }

    public void addHelpBooks(Class bookClass, Object[][] books)
    {
        if (m_vtaHelp != null)
        {
            m_vtaHelp.addBooks(bookClass, books);
        }
    }

    public void setHelpBookVisible(String helpBookID, boolean visible)
    {
        if (m_vtaHelp != null)
        {
            m_vtaHelp.setVisible(helpBookID, visible);
        }
    }

    public void removeAllHelpBooks()
    {
        if (m_vtaHelp != null)
        {
            m_vtaHelp.removeAllBooks();
        }
    }


    public void showHelpContents()
    {
        if (m_vtaHelp != null)
        {
            m_vtaHelp.showContents();
        }
    }

    public void showHelpSearch()
    {
        if (m_vtaHelp != null)
        {
            m_vtaHelp.showSearch();
        }
    }

    public void showProgressDialog(boolean visible)
    {
        m_vtaHelp.showProgressDialog(visible);
    }

    public boolean showHelpTopic(String helpBookID, String path)
    {
        if (m_vtaHelp != null)
        {
            return m_vtaHelp.showTopic(helpBookID, path);
        }
        return false;
    }

    public void showHelpWindows(boolean visible)
    {
        if (m_vtaHelp != null)
        {
            m_vtaHelp.setVisible(visible);
        }
    }

    public boolean loadHelpBooks()
    {
        if (m_vtaHelp != null)
        {
            return m_vtaHelp.loadHelp();
        }
        return false;
    }

    /**
     * Register for print job
     */
    public synchronized void registerForPrintJob(Printable jobContext)
    {
        PrintJobThread pjt = new PrintJobThread(jobContext, this);

        if (m_printJobHash == null)
            m_printJobHash = new Hashtable();

        // The job stays in the table until printJobCompleted() removes it. The job runs on its own
        // thread, so completion can arrive from another thread; both methods are synchronized.
        m_printJobHash.put(pjt, jobContext.getTitle());
        Thread t = new Thread(pjt);
        t.start();
    }

    /**
     * Register for Saving contents to file
     */
    public void registerForSaveToFile(Saveable sc)
    {
        // Create a selection dialog to use for saving components.
        FileDialog fd = new FileDialog( getFrame(),
                StringUtils.stripMnemonic(sc.getSaveDialogTitle()),
                FileDialog.SAVE);
        // The dialog is modal, so this blocks until the user chooses a file or cancels.
        fd.show();

        String selectedDirectory = fd.getDirectory();
        String selectedFile = fd.getFile();

        if (selectedFile == null)
        {
            // selection was cancelled
        }
        else
        {
            // Have the component save itself to a specific file.
            if (!sc.doSaveToFile(new File(selectedDirectory, selectedFile)))
            {
                // could not save
            }
        }
    }

    /**
     * Print Job Completed
     *
     * @param pjt The thread with the print job.
     */
    public synchronized void printJobCompleted(PrintJobThread pjt)
    {
        // This is reached only after a registration, so the table already exists.
        m_printJobHash.remove(pjt);
    }

    /**
    * Set a key and value onto the DynamicContextExchange object on this class.
    *
    * The DynamicContextExchange object is a storage place to set arbitrary
    * objects for reference by other parties.
    *
    */
    public void setNamedContext(String name, Object value) throws DcxAddException
    {
        dcx.add(name, value);
    }

    /**
    * Get the value used by key.
    *
    * The DynamicContextExchange object is a storage place to set arbitrary
    * objects for reference by other parties.
    */
    public Object getNamedContext(String name)
    {
        return dcx.get(name);
    }

    /**
    * Used to reset an object for a key in the DynamicContextExchange.
    */
    public void resetNamedContext(String name, Object object)
    {
        dcx.reset(name, object);
    }

    /**
     * set application name. It will be shown in the title bar
     */
    protected void setApplicationName(String name)
    {
        applicationName = name;
        // The frame must already exist; call this only after init().
        appFrame.setTitle(applicationName);
    }

    /**
     * return an array of command line args is any, null otherwise. It is up to
     * the application to decide what to do with the args, if any.
     */
    public String[] getCommandLineArgs()
    {
        return commandLineArgs;
    }

    private void setCommandLineArgs(String[] args)
    {
        commandLineArgs = args;
    }

    /**
     * Returns the current version. Reflects major and minor changes.
     */
    public final static String getVersion()
    {
        return VERSION;
    }

    private void copyCommandLineArgs(String[] args)
    {
        // the command line args start after the first arg, which is the classname
        // of the application
        // if more than a class name was supplied copy the other args

        if (args.length > 1)
        {
            String[] commandLineArgs = new String[args.length - 1];
            for (int i = 0; i < commandLineArgs.length; i++)
                commandLineArgs[i] = new String(args[i + 1]);
            setCommandLineArgs(commandLineArgs);
        }
    }

    /**
     * With no fixed size stored, the frame takes the applet's preferred size. getFrameSize() is
     * read twice and must not change in between.
     */
    private void resizeFrame(WebApplication application)
    {
        // use the preferred size if no frame size was specified
        if (application.getFrameSize() == null)
        {
            application.appFrame.setSize(application.getPreferredSize());
        }
        else
            application.appFrame.setSize(application.getFrameSize());
    }

    /* ======================================================================== */
    /**
     * ActionListener implementation: exits on the exit command.
     */
    public void actionPerformed(ActionEvent ae)
    {
        // Get the action command from the source object.
        String command = ae.getActionCommand();
        // Compares by reference, not with equals(); this matches only when the event carries this
        // same interned literal, as a constant set on the source component would be.
        if (command == "3002")
        {
            exit();
        }
    }

    /**
     * This method attempts to close down the application. It asks if it is
     * allowable first. If Ok, it will destroy any resources related to this
     * application and then it will exit the JVM.
     */
    public final void exit()
    {
        // Test to see if this exit is allowed.
        if (isExitAllowed())
        {
            // Clean up.
            destroy();

            // Only exit the JVM when running as a commandline application;
            // an embedded applet just releases its resources.
            if (!inApplet && launchedFromCmdLine)
            {
                // Note, shutdown hooks will execute before exiting System.
                System.exit(0);
            }
        }
    }

    public boolean isExitAllowed()
    {
        // Ask the application (if it exists) what it wants to do.
        if (appComponent != null)
        {
            return appComponent.isExitAllowed();
        }
        return true;
    }

    /**
     * Cleanup runs before the superclass destroy, so the applet context and shared entries are
     * released while the applet is still intact.
     */
    public final void destroy()
    {
        // clean up
        cleanup();

        // the super must be the last method to call in destroy()
        // so we can set appletContext to null BEFORE perminantly
        // destroying the applet
        super.destroy();
    }

    /**
     * subclass cleanup code
     */
    public void cleanup()
    {
        // Each block has its own try so that one failure does not skip releasing the frame and the
        // remaining resources.
        try
        {
            if (launchedFrom != null)
            {
                // an exception here is reported and cleanup continues
                launchedFrom.removeLaunchedApp(this);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        //cleanup application component
        // Allow the application to cleanup any local settings/changes.
        try
        {
            if (appComponent != null)
            {
                appComponent.destroy();
                // The reference is cleared only after destroy() succeeds; if it throws,
                // appComponent is kept.
                appComponent = null;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace(); //Application should exit anyway
        }

        try
        {
            // clean up
            removeToolBar();
            statusBar = null;
            menuBar = null;
            removeAll();
            appletContext = null;

            // See if the current context is in sync.
            Object LAC = null;
            if (dcx != null)
            {
                // The launch context entry is removed only when it refers to this instance, so an
                // application launched from another applet leaves the launcher's shared entries in
                // place.
                LAC = getNamedContext("_vtaAppletLaunchContext");
            }
            // Clean up DCX only if this is the last one who
            // launch from the applet.
            if (LAC == this)
            {
                dcx.remove("_vtaDocumentBase");
                dcx.remove("_vtaAppletLaunchContext");
            }
            dcx = null;
        }

        catch (Exception e)
        {
            //Application should exit anyway
            e.printStackTrace();
        }

        try
        {
            if (appFrame != null)
            {
                appFrame.dispose();
                appFrame = null;
            }
        }

        catch (Exception e)
        {e.printStackTrace();}
    }

    // returns the application menu bar
    protected LWMenuBar getMenuBar()
    {
        return menuBar;
    }

    //========= utility methods for loading resources =======//
    /**
     * Called at applet for application resources such as images.
     */
    public final Image getImage(URL url)
    {
        // construct methods may return null URLs
        if (url == null) return null;

        Image img = null;
        // Without a stub there is no AppletContext, so the default toolkit loads the image. With a
        // stub, appletContext must have been set by setLaunchParameters().
        if (!stubAvailable)
        {
            // Use the default ToolKit
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            img = toolkit.getImage(url);
        }
        else
        {
            // Use the AppletContext to load the image.
            img = appletContext.getImage(url);
        }

        if (img != null)
        {
            // Blocks until the image has loaded, so callers get usable dimensions. An interrupt
            // returns the image as it stands, possibly not yet loaded.
            MediaTracker tracker = new MediaTracker(this);
            try
            {
                tracker.addImage(img, 0);
                tracker.waitForID(0);
            }
            catch (InterruptedException ex)
            { //ignore
            }
        }
        return img;
    }

    /**
     * Called at applet for application resources such as images.
     */
    public final Image getImage(String resourcePath)
    {
        return getImage(constructResourceURL(resourcePath));
    }

    /**
     * Called at applet for application resources such as images.
     */
    public URL constructResourceURL(String resourcePath)
    {
        return constructResourceURL(resourcePath, this.getClass());
    }

    /**
     * Called at applet for application resources such as images.
     */
    public URL constructResourceURL(String resourcePath, Class cls)
    {
        // Class.getResource returns null when the resource is absent, and getImage(URL) passes
        // that null through.
        return cls.getResource(resourcePath);
    }

    /**
     * Called at applet for application resources such as images.
     */
    public final Image getImage(URL url, String resourceName)
    {
        // resourceName is resolved relative to url using URL semantics; a malformed combination
        // gives null rather than an exception.
        try
        {
            URL u = new URL(url, resourceName);
            return getImage(u);
        }
        catch (MalformedURLException e)
        {
            return null;
        }
    }

    /**
     * True when running within an applet, false if launched as
     * a commandline app.
     */
    public boolean isApplet()
    {
        return inApplet;
    }

    //========= methods for AppletStubs =======//
    /**
     * May return null if launched as an app
     */
    public AppletContext getAppletContext()
    {
        AppletContext returnContext = null;

        // A command-line launch never exposes an applet context, even if one was cached.
        if (!inApplet)
        {
            returnContext = null;
        }
        else if (appletContext != null)
        {
            returnContext = appletContext;
        }
        else if (stubAvailable)
        {
            returnContext = super.getAppletContext();
        }

        return returnContext;
    }

    public URL getDocumentBase()
    {
        URL documentBase = (URL)getNamedContext("_vtaDocumentBase");
        if (documentBase != null)
        {
            return documentBase;
        }

        // Stand Alone, either applet or launched from VTX Dispatcher.
        if (!stubAvailable)
        {
            URL u = null;
            try
            {
                File f = new File ("dummy.html");
                String dn =  f.getAbsolutePath();
	            // On hosts whose separator is not "/", the absolute path is rebuilt with "/"
	            // separators and a leading "/". For example, C:\work\dummy.html becomes
	            // /C|/work/dummy.html, and the trailing slash added by the loop is cut off below.
	            if (!File.separator.equals("/"))
	            {
	                StringBuffer sb = new StringBuffer();
	                if (dn.charAt(0) != File.separator.charAt(0))
	                {
	                    sb.append("/");
	                }
	                StringTokenizer st = new StringTokenizer( dn, File.separator );
                    while( st.hasMoreTokens() )
                    {
                        String t = st.nextToken();
                        sb.append(t+"/");
                    }
                    if (File.separator.equals("\\"))
                    {
                        // Index 2 is the drive colon once the leading "/" has been added; it is
                        // replaced with '|' so the drive letter reads as a path segment in the
                        // file URL.
                        if (sb.charAt(2) == ':')
                        {
                            sb.setCharAt(2, '|');
                        }
                    }
                    dn = sb.toString();
                    dn = dn.substring(0, dn.length()-1);
	            }
                u = new URL("file", "", -1, dn);
            }
            catch (MalformedURLException me)
            {
                me.printStackTrace();
            }
            return u;
        }

        //Applet launch.
        return super.getDocumentBase();
    }


    public String getProperty(String key)
    {
        // An applet with a stub reads applet parameters; every other launch mode reads JVM system
        // properties.
        if (stubAvailable && inApplet)
        {
            return getParameter(key);
        }

        return System.getProperty(key);
    }

    public String getParameter(String key)
    {
        BufferedApplet bf = getLaunchingApp();
        String result = null;

        if (bf != null)
        {
            // When this applet is the launching applet, the superclass is called to avoid
            // recursing; otherwise the launcher's own parameters are used. With no launcher
            // registered the result is null.
            if (bf == this)
            {
                result = super.getParameter(key);
            }
            else
            {
                result = bf.getParameter(key);
            }
        }

        return result;
    }

    private String filenameFromURL(URL url)
    {
        String file = url.getFile();
        // Turns the '|' drive marker back into ':'. Position 1 covers "C|/..." and position 2
        // covers "/C|/...". The path must be at least three characters long, or charAt throws.
        if (file.charAt(1) == '|')
        {
            StringBuffer sb = new StringBuffer(file);
            sb.setCharAt(1, ':');
            file = sb.toString();
        }
        else if (file.charAt(2) == '|')
        {
            StringBuffer sb = new StringBuffer(file);
            sb.setCharAt(2, ':');
            file = sb.toString();
        }
        return file;
    }

    private BufferedApplet getLaunchingApp()
    {
        BufferedApplet bf = null;
        Object LAC = getNamedContext("_vtaAppletLaunchContext");

        // The instanceof test alone rejects null; it also rules out the "StandAlone" String
        // marker.
        if (LAC != null && LAC instanceof BufferedApplet)
        {
            bf = (BufferedApplet)LAC;
        }

        return bf;
    }

    /**
     * Sets both the stubAvalable and the appletContext. These are used for various
     * resource loading methods depending upon weather or not this WebApplication
     * is loading in the "applet" state with a stub or in the "application" state
     * with no stub.
     */
    private void setLaunchParameters()
    {
        Object LAC = null;
        // inApplet starts out true. launch() sets it false before init() runs, so the stand-alone
        // branch is reached only through launch().
        if (inApplet)
        {
            // Determine if this applet is being launched from an applet or not.
            LAC = getNamedContext("_vtaAppletLaunchContext");
            // A String value means a stand-alone launcher registered first ("StandAlone"). Any
            // other value is the launching applet, whose context is borrowed here, and
            // getLaunchingApp() must not return null.
            if (LAC != null)
            {
                if (LAC instanceof String)
                {
                    stubAvailable = false;
                }
                else
                {
                    // Applet launching.
                    appletContext = getLaunchingApp().getAppletContext();
                    stubAvailable = true;
                }
            }
            else
            {
                // This is the first applet in the exchange. It records its document base and
                // itself so that applications launched later can find the launching applet.
                WebApplication bf = this;
                appletContext = getAppletContext();
                try
                {
                    // getDocumentBase() reads the exchange first, so while the entry is still
                    // unset it falls through to the applet's own base.
                    setNamedContext("_vtaDocumentBase", getDocumentBase());
                    setNamedContext("_vtaAppletLaunchContext", bf);
                }
                catch (Exception e)
                { //ignore
                }
            }
        }
        else // in application
        {
            inApplet = false;
            stubAvailable = false;
            LAC = "StandAlone";
            try
            {
                // stubAvailable is already false here, so getDocumentBase() builds a file URL from
                // the working directory.
                setNamedContext("_vtaDocumentBase", getDocumentBase());
                setNamedContext("_vtaAppletLaunchContext", LAC);
            }
            catch (Exception e)
            { //ignore
            }
        }
    }

    private void processProperties()
    {
        Context context;
        String className;

        try
        {
            className = System.getProperty("oem.LaunchContextClass");
            if (className == null)
                return;

            // The class named by the property needs a public no-argument constructor and must
            // implement Context, or a ClassCastException escapes this method.
            context = (Context)Class.forName(className).newInstance();
            context.initFromProperties();

            setLaunchContext(context);
        }
        catch (SecurityException e)
        {
            VxxtTRACE.out(e);
        }
        catch (LaunchPropertyException e)
        {
            m_contextException = e;
            VxxtTRACE.out(e);
        }
        catch (MalformedPropertyException e)
        {
            m_contextException = e;
            VxxtTRACE.out(e);
        }
        catch (ClassNotFoundException e)
        {
            m_contextException = e;
            VxxtTRACE.out(e);
        }
        catch (InstantiationException e)
        {
            // Reflection failures are wrapped so that getLaunchContext() can report them as a
            // LaunchFailedException.
            m_contextException = new LaunchFailedException("InstantiationException: " + e.getMessage());
            VxxtTRACE.out(e);
        }
        catch (IllegalAccessException e)
        {
            m_contextException = new LaunchFailedException("IllegalAccessException: " + e.getMessage());
            VxxtTRACE.out(e);
        }
    }

    /**
     * The first argument is the container class or "-version". The chosen class must have a public
     * no-argument constructor and extend WebApplication, or the catch block reports the failure
     * and exits with status 1.
     */
    public static final void main(String[] args)
    {
        try
        {
            if (args.length == 0)
            {
                System.out.println("usage [class | version]");
                System.out.println("\t -version version of EMSDK");
                System.out.println("\t -class   classname for container");
                System.exit(1);
            }
            String arg = args[0];

            if (arg.equalsIgnoreCase("-version"))
            {
                System.out.println(getVersion());
                // Printing the version also exits with status 1.
                System.exit(1);
            }

            Object klass = Class.forName(arg).newInstance();
            WebApplication app = (WebApplication)klass;

            // Arguments after the class name become the application's command-line arguments,
            // while launchedFromCmdLine lets exit() end the JVM.
            app.copyCommandLineArgs(args);
            app.launchedFromCmdLine = true;
            app.launch();
        }
        catch (Exception e)
        {
            String errorMsg = "";
            MessageBundle mb = MessageBundle.getMessageBundle("Vta");
            if (e instanceof IllegalArgumentException)
            {
                errorMsg = mb.getMessage("3018", false);
                // args[0] is always present here because an empty array exits earlier.
                errorMsg = errorMsg+args[0];
            }
            else if (e instanceof ClassNotFoundException)
            {
                errorMsg = mb.getMessage("3019", false);
                errorMsg = errorMsg + args[0];
            }
            else if (e instanceof InstantiationException)
            {
                errorMsg = mb.getMessage("3020", false);
                errorMsg = errorMsg + args[0];
            }
            else
            {
                errorMsg = mb.getMessage("3005", false);
            }
            System.err.println(errorMsg);

            e.printStackTrace();
            System.exit(1);
        }
    }

    private void setLocale()
    {
        final String lanId = getProperty("user.Locale.language");
        final String ctryId = getProperty("user.Locale.country");
        final String varId = getProperty("user.Locale.variant");

        // Both language and country are needed; a variant alone or a language alone leaves the JVM
        // default locale unchanged.
        if (lanId != null && ctryId != null)
        {
            if (varId != null)
            {
                Locale.setDefault(new Locale(lanId, ctryId, varId));
            }
            else
            {
                Locale.setDefault(new Locale(lanId, ctryId));
            }

            VxxtTRACE.out("Locale = " + Locale.getDefault());
        }
    }

    public void launch()
    {
        // Load the client configuration registry; failures are ignored.
        try
        {
            // Only the registry's load side effect is needed; a missing home or an I/O error still
            // lets the launch continue.
            ClientConfigPropertiesRegistry.getInstance();
        }
        catch (OracleHomeMissingException oheExcep)
        {
             // ignore
        }
        catch (IOException ioExcep)
        {
            // ignore
        }

        // Any launch-context failure is stored rather than thrown, and getLaunchContext() rethrows
        // it later.
        processProperties();
        // This must be set before init(), so that setLaunchParameters() takes the stand-alone
        // branch and getProperty() reads system properties.
        inApplet = false;
        setLocale();
        try
        {
            init();
        }
        catch (RuntimeException e)
        {
            // A RuntimeException with this exact message ends the process quietly with status 0;
            // any other is rethrown.
            if (e.getMessage() != null && e.getMessage().equals("don't show alert"))
                System.exit(0);
            else
                throw e;
        }
        start();
    }

    private void start2()
    {
        if (stubAvailable && inApplet)
        {
            if (frameVisible)
            {
                appFrame.setVisible(true);
            }
            appFrame.pack();
            resizeFrame(this);
        }
        else // we are NOT running within an applet
        {
            resizeFrame(this);

            if (frameVisible)
            {
                appFrame.setVisible(true);
            }
        }
    }

    /**
     * pack() lays out the frame at its preferred size first, so the explicit resize afterwards
     * overrides only the size.
     */
    private void start1()
    {
        // First pack() using preferredSize then resize using
        // frame size if specified.
        appFrame.pack();

        if (stubAvailable && inApplet && frameVisible)
        {
            appFrame.setVisible(true);
        }

        resizeFrame(this);

        if (frameVisible)
        {
            appFrame.setVisible(true);
        }
    }

    /**
     * May be called if applet is run within another application, or browser,
     * that uses the applet start - stop cycle That type of run is different
     * from when launched from a Launcher, or commandline the name start () is
     * already used for starting the application's exec thread, like the Applet
     * start() method is meant to start the thread the applet implements.
     */
    public void start()
    {
        // Exits before init() when a subclass reports a failed init, so a broken container never
        // shows its frame.
        if (hasInitFailed())
            return;
        // A browser may call start() without init(); a non-null exchange marks init() as done,
        // which also stops a second init() from building the frame twice.
        if (!isContainerInitialized())
            init();

        if (appFrame != null)
            start1();

        // The superclass start runs after the frame is shown.
        super.start();
    }

    /**
     * Default impl, for subclass hook.
     */
    protected boolean hasInitFailed()
    {
        return false;
    }

    /**
     * Stopping tears down the whole application, so a later start() re-runs init() because the
     * exchange is null.
     */
    public void stop()
    {
        destroy();
    }

    //========= initialization methods =======//
    /**
     * Initializes the MenuBarWeb Application Menu Bar.
     */
    protected void initMenuBar()
    {
        menuBar = new FrameworkMenuBar(this);
    }

    /**
     * Init Command Adapter.
     */
    protected void initCommandAdapter()
    {
        // Instantiate command dispatcher.
        m_adapter = new CommandAdapter(this);
    }
}
