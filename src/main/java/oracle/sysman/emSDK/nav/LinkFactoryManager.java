package oracle.sysman.emSDK.nav;

import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.svc.ServiceUtil;

/**
 * A service for managing LinkFactories. It can be used by LinkFactory
 * to register integrated factories and to retrieve factories for 
 * link integration.
 *
 */
public class LinkFactoryManager {

  // The integrated factories for a link. The hashtable key is the link name.
  // The hashtable value is a Vector of the integrated factory names; 
  // non-String elements are placeholders for unused positions.
  private Hashtable _intgFactoryNamesTable = new Hashtable();

  // The parent link name for an integrated factories. The hashtable key is 
  // the integrated factory name. The hasttable value is the link name.
  // This table contains all of integrated factories.
  private Hashtable _parentLinkNameTable = new Hashtable();

  // Factory name to factory instance mapping. Hashtable.key is factory name.
  // Hashtable.value is the factory.
  private Hashtable _factoryTable = new Hashtable();

  /**
   * The service name that can be used in ServiceUtil
   */
  public static final String SERVICE_NAME = "oracle.sysman.emSDK.nav.LinkFactoryManager";

  /**
   * The path of the top level factory, the path is "/".
   */
  static public final String LINKFACTORY_ROOT = "/";

  /**
   * The root factory is registered at construction, so lookups of "/" and the final step of
   * getLinkFactoryOfLink can always find a factory.
   */
  public LinkFactoryManager() {
    // create the root link factory. The root factory name is "/".
    SimpleLinkFactory slf = new SimpleLinkFactory();
    slf.setName(LINKFACTORY_ROOT);
    addLinkFactory(slf);
  }

  /**
   * Add a link factory to the parent link of this 
   * factory. When updating the link, the factory returned
   * by getIntegratedFactories is used to process the parent link.
   *
   * @param parentLinkName The parent link name.
   * @param factoryName The factory name.
   */
  public void addIntegratedFactory(String parentLinkName,
                                   String factoryName) {
    // A negative index selects the fill-or-append branch of the three-argument overload.
    addIntegratedFactory(parentLinkName, factoryName, -1);
  }

  // If index is less than 0, the factory name fills the placeholder slots
  // of the list or is appended at the end of the list.
  public void addIntegratedFactory(String parentLinkName, 
                                   String factoryName, 
                                   int index) {
    // All three tables are keyed by upper-cased names, so every lookup must upper-case too; "Foo"
    // and "FOO" name the same factory.
    String upName  = factoryName.toUpperCase();
    String upPrntName = parentLinkName.toUpperCase();
    // Save factory name to the integrated factory names table.
    // If factory names are already added to the table, just add
    // this factory name to the existing factory name list.
    Vector v = (Vector)(_intgFactoryNamesTable.get(upPrntName));
    // The first factory integrated into a parent link creates that link's list.
    if (v == null) {
      v = new Vector();
      _intgFactoryNamesTable.put(upPrntName, v);
    }
    int size = v.size();
    if (index < 0) { // at the end
      // put the factory name into the placeholder elements
      boolean added = false;
      // The first non-String slot, meaning a placeholder left by an indexed insert, is overwritten
      // with this name.
      for (int i = 0; i < size; i++) {
        if (!( v.get(i) instanceof String)) {
          v.set(i, upName);
          added = true;
          break;
        }
      }
      // The name is appended only when no placeholder was found.
      if (!added) {
        v.addElement(upName);
      }
    } else {
      // add factory name at the given index or replace the original element 
      // at index.
      v.ensureCapacity(index+1);
      // This pads the list with placeholder Objects up to index, so set or add at index is in
      // range. For example, with size 1 and index 3, slots 1 to 3 become placeholders.
      for (int i = size; i < (index+1); i++) {
        v.add(new Object());
      }
      // When the slot already holds a real name, the new name is inserted before it and later
      // entries shift right. Only a placeholder is overwritten.
      if (v.get(index) instanceof String) {
        v.add(index, upName);
      } else {
        v.set(index, upName);
      }
    }
    // Save the factory name and the parent link name to a table.
    _parentLinkNameTable.put(upName, upPrntName);
  }

  /**
   * Get the factories that are integrated into a link.
   *
   * @param linkName Link name.
   *
   * @return The factories that are integrated into a link
   */
  public String[] getIntegratedFactories(String linkName) {
    // Names are returned upper-cased, as stored, and never null: an unknown link gives an empty
    // array.
    String[] links = null;
    String upName = linkName.toUpperCase();
    Vector v = (Vector)(_intgFactoryNamesTable.get(upName));
    if (v != null) {
      // Placeholders are removed here, so a gap left by an indexed insert collapses and later
      // names move down one position.
      synchronized (v) {
        // Vector is synchronized. However, when iterating through the content,
        // user must explicitly synchronized the vector. Otherwise, 
        // ConcurrentModificationException may be thrown.
        // Remove the non-String objects from the Vector.
        int size = v.size();
        // The loop walks backwards so a removal does not shift the elements still to be checked.
        for (int i = size-1;i >= 0; i--) { 
          if (!(v.get(i) instanceof String)) {
            v.remove(i);
          }
        }  
      }        
      // Convert the vector to an array of factory names 
      links = new String[v.size()];
      v.copyInto(links);
    } else {
      links = new String[0];
    }
    return links;
  }

  /**
   * Get a factory's parent link name. A factory is 
   * integrated into a parent link when updating the parent link.
   *
   * @param factoryName Integrated factory name.
   *
   * @return  The parent link name if the factory is integrated into 
   *          a parent link, otherwise, null.
   */
  public String getParentLink(String factoryName) {
    // This returns null both for an unknown factory and for one never integrated, for example one
    // added only through addLinkFactory.
    String upName = factoryName.toUpperCase();
    return (String)(_parentLinkNameTable.get(upName));
  }

  /**
   * Add a link factory to the map. This method does not integrate
   * a factory to any parent link. To add a factory to a parent
   * link, use LinkFactoryManager.addIntegratedFactory method.
   *
   * @param factory The factory to be added.
   */
  public void addLinkFactory(LinkFactory factory) {
    // A factory with the same name, in any case, replaces the earlier one; getName must not return
    // null.
    String upName = factory.getName().toUpperCase();
    _factoryTable.put(upName, factory);
  }

  /**
   * Get the factory associated with specified link factory name
   *
   * @param factoryName The link factory name.
   * 
   * @return The factory whose name is <code>factoryName</code>.
   */
  public LinkFactory getLinkFactory(String factoryName) {
    String upName = factoryName.toUpperCase();
    return (LinkFactory)(_factoryTable.get(upName));
  }   

  /**
   * Get the factory associated with the link by link name.
   * The method assumes the factory and the link has the same name 
   * prefix as in "foo" and "foo/bar".
   *
   * @param linkName Link name.
   *
   * @return  The factory associated with the link.
   */  public LinkFactory getLinkFactoryOfLink(String linkName) {

    // The search tries the whole name first, then strips one trailing "/segment" at a time. For
    // example, "A/B/C" tries "A/B/C", then "A/B", then "A".
    String upName = linkName.toUpperCase();
    LinkFactory factory = (LinkFactory)(_factoryTable.get(upName));
    while (factory == null && upName != null) {
      int idx = upName.lastIndexOf("/");
      // A name like "/X" strips to the empty string, which is looked up before the loop stops. The
      // root "/" itself is matched only by an exact lookup.
      if (idx >= 0) {
        upName = upName.substring(0, idx);
      } else {
        // no more prefixes to look up
        upName = null; 
      }
      if (upName != null) {
        factory = (LinkFactory)(_factoryTable.get(upName));
      }
    }
    // When an orphan link is encountered, no factory will be found
    return factory;
  }

  /**
   * Get the LinkFactoryManager instance from the ServletContext services.
   *
   * @param context ServletContext
   *
   * @return The LinkFactoryManager instance.
   */
  static public LinkFactoryManager getInstance(ServletContext context) {
    // This returns whatever is registered under SERVICE_NAME. The cast fails if another type is
    // registered there.
    return (LinkFactoryManager)(ServiceUtil.getService(context, 
                                                       SERVICE_NAME));
  }

}
