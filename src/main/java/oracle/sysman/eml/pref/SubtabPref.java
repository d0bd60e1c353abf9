package oracle.sysman.eml.pref;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

/**
 * The target subtabs ("folders") of the Targets tab: All Targets, then the folders the
 * integrations define (IntegrationManager.addFolderDefinition: name, bundleClass and textKey of
 * the display text, destination, target types), ordered by display text.
 */
public class SubtabPref implements Constants
{
  private static final Category m_log = Category.getInstance(SubtabPref.class);

  /** The global link (upper case, as HeaderLinkFactory asks) whose subtabs are the folders. */
  private static final String TARGETS_LINK = "TARGETS";

  /**
   * The displayed folders, as "allDisplayed": a list of rows with internalFolderName, text,
   * destination, system (false only for All Targets) and folderCategory (the console's folders:
   * none is a user's "UserFolder").
   */
  public static DataObject getFolders(ServletContext context, HttpServletRequest request)
  {
    GenDataObjectList folderList = new GenDataObjectList(false);
    Link[] folders = getFolderLinks(context, request);
    for (int i = 0; i < folders.length; i++)
    {
      DictionaryData row = new DictionaryData();
      row.put("internalFolderName", folders[i].getName());
      row.put("text", folders[i].getText());
      // A folder without a destination has no "destination" key at all. All Targets is one of
      // these when no TARGET_FOLDER page is registered.
      if (folders[i].getDestination() != null)
        row.put("destination", folders[i].getDestination());
      // Only the first link is All Targets, since getFolderLinks always adds it first; it alone
      // gets system false.
      row.put("system", Boolean.valueOf(i > 0));
      // Every row, All Targets included, is a console folder, so none is marked "UserFolder".
      row.put("folderCategory", "SystemFolder");
      folderList.addItem(row);
    }
    DictionaryData data = new DictionaryData();
    data.put("allDisplayed", folderList);
    return data;
  }

  /**
   * The subtab links of a global link: the folders for the Targets tab (and for no parent, as
   * the mobile home page asks), each with its folder as property "ctxType"; none for the others.
   */
  public static Link[] getGlobalHeaders(ServletContext context, HttpServletRequest request,
                                        String parentLinkName)
  {
    // A null parent is treated like TARGETS, so callers without a parent link still get the
    // folders.
    if (parentLinkName != null && !TARGETS_LINK.equals(parentLinkName))
      return null;
    Link[] folders = getFolderLinks(context, request);
    // Setting ctxType is safe here because getFolderLinks returns a new All Targets link and
    // clones of the definitions.
    for (int i = 0; i < folders.length; i++)
      folders[i].setProperty("ctxType", folders[i].getName());
    return folders;
  }

  /**
   * The display name of a displayed folder, or null when there is no such folder.
   */
  public static String getFolderName(ServletContext context, HttpServletRequest request,
                                     String folderName)
  {
    Link[] folders = getFolderLinks(context, request);
    for (int i = 0; i < folders.length; i++)
    {
      // A null folderName matches nothing, so the method returns null.
      if (folders[i].getName().equals(folderName))
        return folders[i].getText();
    }
    return null;
  }

  /**
   * All Targets first, then the integrations' folders by display text; each a copy of its
   * definition with the text in the request's language.
   */
  private static Link[] getFolderLinks(ServletContext context, HttpServletRequest request)
  {
    List links = new ArrayList();

    Link allTargets = new Link();
    allTargets.setName(PrefMsgID.ALL_TARGETS_FOLDER_NAME);
    allTargets.setText(NLSUtil.getBundle(PrefMsg.class.getName(), request)
                         .getString(PrefMsgID.ALL_TARGETS_FOLDER_NAME));
    URLGenerator folderURL = IntegrationManager.getInstance(context).getPageURLGenerator("TARGET_FOLDER");
    // Without a TARGET_FOLDER URL generator, All Targets keeps no destination.
    if (folderURL != null)
    {
      HashMap props = new HashMap();
      props.put("ctxType", PrefMsgID.ALL_TARGETS_FOLDER_NAME);
      allTargets.setDestination(folderURL.getURL(context, null, props));
    }

    HashMap definitions = IntegrationManager.getFolderLinks(context);
    List rows = new ArrayList();
    // The definitions map may be null; the iterator then stays null and the loop runs zero times.
    for (Iterator it = (definitions == null) ? null : definitions.values().iterator();
         it != null && it.hasNext(); )
    {
      // The definition is cloned so that the localized text is set on the copy, not on the
      // definition held by IntegrationManager for all requests.
      Link folder = (Link)((Link)it.next()).clone();
      folder.setText(getText(folder, request));
      DictionaryData row = new DictionaryData();
      row.put("system", Boolean.TRUE);
      row.put("text", folder.getText());
      row.put("link", folder);
      rows.add(row);
    }
    // The rows carry the text for the comparator. All Targets is added after the sort so that it
    // stays first whatever its text.
    Collections.sort(rows, new FolderNameComparator());

    links.add(allTargets);
    for (int i = 0; i < rows.size(); i++)
      links.add(((DictionaryData)rows.get(i)).selectValue(null, "link"));
    return (Link[])links.toArray(new Link[links.size()]);
  }

  /** The folder's text from its bundleClass and textKey, else its name. */
  private static String getText(Link folder, HttpServletRequest request)
  {
    String bundleClass = folder.getProperty("bundleClass");
    String textKey = folder.getProperty("textKey");
    // Both bundleClass and textKey are needed. With either missing, the folder shows its internal
    // name.
    if (bundleClass != null && textKey != null)
    {
      try
      {
        return NLSUtil.getBundle(bundleClass, request).getString(textKey);
      }
      catch (MissingResourceException e)
      {
        // A missing key is only logged, and the name is used, so one bad definition does not break
        // the tab.
        m_log.warn("No text " + textKey + " in " + bundleClass);
      }
    }
    return folder.getName();
  }
}
