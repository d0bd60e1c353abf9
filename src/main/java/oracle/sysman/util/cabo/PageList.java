package oracle.sysman.util.cabo;

import java.util.ArrayList;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

import org.apache.log4j.Category;

/**
 * page navigation tree
 */
public final class PageList
    implements DataObject, DataObjectList
{
    /** 
     * Select for pages tree. 
     */
    public static final Object PAGES_KEY = "pages";
    
    /** Select for tree node text. */
    public static final Object TEXT_KEY = "text";
    
    /** Select for tree node destination. */
    public static final Object DESTINATION_KEY = "destination";
    
    /** Select for tree node index. */
    public static final Object SELECTED_INDEX_KEY = "selectedIndex";
    
    /** Select for selected step. */
    public static final Object SELECTED_STEP_KEY = "selectedStep";
    
    /**
     * Constructor.
     * @param defaultSelectedIndex
     */
    public PageList(int defaultSelectedIndex)
    {
        _defaultSelectedIndex = defaultSelectedIndex;
    }

    /**
     * Constructor.
     */
    public PageList()
    {
        // -1 means no default, so selectValue returns null for index and step on pages not found
        // in the list.
        this(-1);
    }

    /**
     * Find the page list containing the specified pre-navigation source page.
     * @param sourcePage The pre-navigation source page.
     * @return PageList
     */
    public PageList getPageListContainingPage(Page sourcePage)
    {
        String pageName = sourcePage.getName();

        int sz = _items.size();

        // Children are searched before the item itself, so the deepest list holding the page wins
        // over a parent whose item name also matches.
        for (int i = 0; i < sz; i++)
        {
            PageListItem item = (PageListItem) _items.get(i);

            //Is the page available in the children of this item?
            PageList children = item.getChildren();
            if (children != null)
            {
                children = children.getPageListContainingPage(sourcePage);
                if(children != null)
                {
                    return children; //Yes, we already have the PageList
                }
            }

            // Is the specified page the page in this item?
            if (item.isPage(pageName))
                return this;
        }

        return null;
    }

    /**
     * Returns the page for the specified pre-navigation source page and index.
     * @param sourcePage The pre-navigation source page.
     * @param index
     * @return Page
     */
    public Page getPage(Page sourcePage, int index)
    {
        // The source page is passed on but the item ignores it; an index out of range throws
        // IndexOutOfBoundsException.
        PageListItem item = (PageListItem) _items.get(index);
        return item.getPage(sourcePage);
    }

    /**
     * Adds the specified Page to the list of Pages.
     * @param displayName The displayName of the Page in the list, used in the navigation tree.
     * @param pageName The fully qualified path to the Page to be added.
     */
    public void addPage(String displayName, String pageName)
    {
        addPage(displayName, pageName, null);
    }

    /**
     * Adds the specified Page and its associated children to the list of Pages.
     * @param displayName The displayName of the Page in the list, used in the navigation tree.
     * @param pageName The fully qualified path to the Page to be added.
     * @param children The list of child Pages.  Can be null.
     */
    public void addPage(String displayName, String pageName, PageList children)
    {
        if ( m_log.isDebugEnabled() )
        {
            // Print out the Page to be added.
            m_log.debug(displayName + " " + pageName + " ");
        }

        PageListItem item = new PageListItem(displayName, pageName, children);
        _items.add(item);
    }

    // This method returns the PageListItem for the specified index.
    /**
     * Returns the PageListItem for the specified index.
     * @param i
     * @return DataObject
     */
    public DataObject getItem(int i)
    {
        return (DataObject) _items.get(i);
    }

    // This method returns the size of the list.
    /**
     * Returns the size of the list.
     * @return int
     */
    public int getLength()
    {
        return _items.size();
    }

    // This method returns the node's display value to be used in the navigation tree.
    /**
     * Returns the node's display value to be used in the navigation tree.
     * @return Object
     * @param context
     * @param key
     */
    public Object selectValue(RenderingContext context, Object key)
    {
        // PAGES_KEY returns the list itself before any page lookup, so it works even when the
        // context has no current page.
        if (PAGES_KEY.equals(key))
            return this;

        Page page = BajaRenderingContext.getPage(context);

        // Pages which are not on the tree fall back to the default index.
        String name = page.getName();

        // An index is the position of a top-level item whose name matches or whose children
        // contain the page, so a nested page selects its ancestor.
        int selectedIndex = getPageIndex(name);
        if (selectedIndex < 0)
            selectedIndex = _defaultSelectedIndex;
        
        // Both the stored default and a found index must be non-negative; otherwise index and step
        // are null.
        if (selectedIndex >= 0)
        {
            if (SELECTED_INDEX_KEY.equals(key))
                return IntegerUtils.getInteger(selectedIndex);

            // The step is one-based, e.g. index 2 is shown as step 3.
            if (SELECTED_STEP_KEY.equals(key))
                return IntegerUtils.getInteger(selectedIndex + 1);               
        }

        return null;
    }

    /**
     * Returns the first top-level match or -1; children are searched recursively through
     * containsPage.
     */
    public int getPageIndex(String pageName)
    {
        int sz = _items.size();

        for (int i = 0; i < sz; i++)
        {
            PageListItem item = (PageListItem) _items.get(i);
            if (item.isPage(pageName) || item.containsPage(pageName))
                return i;
        }

        return -1;
    }

    private final int _defaultSelectedIndex;

    private final ArrayList _items = new ArrayList(10);
    
    private static final Category m_log = Category.getInstance(PageList.CLASS==null?PageList.CLASS= loadClass("oracle.sysman.util.cabo.PageList"):PageList.CLASS);


    /**
     * Inner class representing an individual node in the PageList tree.
     */
    private static final class PageListItem
        implements DataObject
    {
        /**
         * Constructor.
         * @param displayName
         * @param pageName
         * @param children
         */
        public PageListItem(String displayName, String pageName,
                            PageList children)
        {
            _displayName = displayName;
            _pageName = pageName;
            _children = children;
        }

        // This method returns the value for the node associated with the specified key.
        // TEXT_KEY returns the text value for the node.  DESTINATION_KEY returns the URL to the page
        // associated with the node.
        /**
         * This method returns the value for the node associated with the specified key.
         * TEXT_KEY returns the text value for the node.  DESTINATION_KEY returns the URL to the page
         * associated with the node.
         * @param context
         * @param select
         * @return Object
         */
        public Object selectValue(RenderingContext context, Object select)
        {
            // A null select throws NullPointerException here, since equals is called on the
            // argument.
            if (select.equals(TEXT_KEY))
            {
                return _displayName;
            }

            if (select.equals(DESTINATION_KEY))
            {
                
                BajaContext bContext =BajaRenderingContext.getBajaContext(context);
                
                if(bContext != null)
                {
                    // The destination is built under the servlet path from the stored name and
                    // then encoded by the context's page encoder.
                    Page page = new Page(BajaUtil.
                                         getServletContextPath(bContext, _pageName));
                    if (m_log.isDebugEnabled())
                     m_log.debug("selectValue... " +
                                 bContext.getPageEncoder().encodePage(page));
                    
                    // The page is encoded a second time here; the debug branch above encodes only
                    // for logging.
                    return bContext.getPageEncoder().encodePage(page);
                }
                else
                {
                    return null;
                }
            
              
            }

            return null;
        }

        // This method returns a page for this PageList.
        /**
         * This method returns a page for this PageList.
         * @param basePage
         * @return Page
         */
        public Page getPage(Page basePage)
        {
            return new Page(_pageName);
        }

        // This method checks if the passed in page name matches the stored page name.
        /**
         * This method checks if the passed in page name matches the stored page name.
         * @param pageName
         * @return boolean
         */
        public boolean isPage(String pageName)
        {
            // Matching is by suffix, so the stored name need not carry the full path, but a
            // shorter stored name can match several pages.
            return pageName.endsWith(_pageName);
        }

        // This method checks if the passed in pageName exists in the list of children.
        /**
         * This method checks if the passed in pageName exists in the list of children.
         * @param pageName
         * @return boolean
         */
        public boolean containsPage(String pageName)
        {
            if (_children != null)
                return _children.getPageIndex(pageName) >= 0;

            return false;
        }

        // This method returns the child PageList.
        /**
         * This method returns the child PageList.
         * @return PageList
         */
        public PageList getChildren()
        {
            return _children;
        }

        private String _pageName;
        private String _displayName;
        private PageList _children;
        

    }

    
    // ====================================================================================================================
// Support for class forName  BEGIN
// ====================================================================================================================
  
  private static Class CLASS;
  
  /**
   * Same lookup helper as in the other utility classes, used only to initialize the logger
   * category.
   */
  static Class loadClass( String className )
  {
      try
      {
          return Class.forName( className );
      }
      catch (ClassNotFoundException e)
      {
          throw new NoClassDefFoundError( e.getMessage() );
      }
  }
  
// ====================================================================================================================
// Support for class forName
// END
// ====================================================================================================================

    
}
