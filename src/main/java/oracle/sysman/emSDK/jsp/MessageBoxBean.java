/*
 * Message box that builds its content during rendering from an error table of key-to-message
 * entries. A table given as a BoundValue is resolved against the rendering context first. Each
 * ordinary key becomes a raw anchor child whose text comes from an optional resource bundle and
 * whose target comes from an optional destination table. The two configured keys instead supply
 * the main message and the title. The tag sets those keys and the locale before rendering. The box
 * hides itself when the table is null or yields nothing.
 */
package oracle.sysman.emSDK.jsp;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.RawTextBean;
import oracle.cabo.ui.data.BoundValue;

public class MessageBoxBean extends oracle.cabo.ui.beans.message.MessageBoxBean {
  /**
   * Error-table keys whose values become the box's main message and title rather than link
   * children.
   */
  private String mainTextKey = null;
  private String titleTextKey = null;
  /**
   * Set during render only when the resource bundle attribute resolves to a non-null name; it
   * turns keys into link text.
   */
  private ResourceBundle bundle = null;
  /**
   * Passed to ResourceBundle.getBundle, which rejects a null locale, so it must be set before
   * rendering whenever a bundle name is given.
   */
  private Locale locale = null;
  
  public void setMainTextKey(String key) {
    mainTextKey = key;
  }
  
  public void setTitleTextKey(String key) {
    titleTextKey = key;
  }

  public void setLocale(Locale l) {
    locale = l;
  }


  /**
   * Rebuilds the children from scratch on every call, so links from an earlier render never
   * accumulate.
   */
  private void setErrorMessages(RenderingContext context,
                                Hashtable errors,
                                Hashtable destTable) {
    boolean errorsFound = false;

    clearIndexedChildren();

    Enumeration enumeration = errors.keys();

    while (enumeration.hasMoreElements()) {

      // Any entry counts as content, including the main or title key that is skipped just below,
      // so only an empty table leaves this false.
      errorsFound = true;

      String item = (String)enumeration.nextElement();
      // skip the main messages and title
      if (item.equals(mainTextKey) || item.equals(titleTextKey) )
        continue;
      
      String errorMessage = (String)errors.get(item);
      // With no bundle, or a key missing from it, the raw key is used as the link text.
      String text = item;
      if (bundle != null) {
        try {
          text = bundle.getString(item);
        } catch (MissingResourceException e) {
        }
      }
      String destination; 
      // With no destination table each link points at the anchor named by its key, so key "name"
      // gives "#name". With a table, a key absent from it falls back to the same anchor.
      if (destTable == null || destTable.get(item) == null)
        destination = "#" + item;
      else
        destination = (String)destTable.get(item);
      String rawText = "";
      
      // A destination that begins with "onClick=" is written as an attribute beside a dummy href.
      // For example, onClick="f()" gives <a href="#" onClick="f()">text</a>; any other destination
      // becomes the href itself.
      if (destination.startsWith("onClick="))
        rawText =  "<a href=\"#\" " + destination + ">" + text + "</a>";
      else
        rawText =  "<a href=\"" + destination + "\">" + text + "</a>";
      
      // The error message is attached as the link's long description.
      RawLinkBean rawLinkBean = new RawLinkBean(this, rawText, errorMessage);

      addIndexedChild(rawLinkBean);
    }
    
    if ( mainTextKey != null) {
      String mainText = (String)errors.get(mainTextKey);
      if ( mainText != null) {
        setMessage(mainText);
        errorsFound = true;
      }
    }
    
    if (titleTextKey != null) {
      String titleText = (String)errors.get(titleTextKey);
      if (titleText != null) {
        setText(titleText);
        errorsFound = true;
      }
    }
    
    setRendered(errorsFound);
  }


  /**
   * Each attribute may hold a BoundValue or a plain object, so each one is resolved the same way
   * before it is type-checked.
   */
  public void render(RenderingContext context, UINode node) 
       throws IOException {
    BoundValue value;
    Object errorTable = null;

    Object errorTableObject = getAttributeValue(Constants.ERROR_TABLE_ATTR);
    if ( errorTableObject instanceof BoundValue ) {
      value = (BoundValue)errorTableObject;
      errorTable = value.getValue(context);
    }
    else
      errorTable = errorTableObject;


    // A missing table hides the box; super.render below is then skipped.
    if (errorTable == null) {
      setRendered(false);
    } else {
      if (errorTable instanceof Hashtable) {
        Object baseName = null;

        Object baseNameObject = 
          getAttributeValue(Constants.RESOURCE_BUNDLE_ATTR);
        if ( baseNameObject instanceof BoundValue ) {
          value = (BoundValue)baseNameObject;
          baseName = value.getValue(context);
        }
        else
        baseName = baseNameObject;
        if (baseName != null)
          bundle = ResourceBundle.getBundle(baseName.toString(), locale);
        Object destTable = null;

        Object destTableObject = 
          getAttributeValue(Constants.ERROR_TABLE_DESTINATIONS_ATTR);
        if ( destTableObject instanceof BoundValue ) {
          value = (BoundValue)destTableObject;
          destTable = value.getValue(context);
        }
        else
        destTable = destTableObject;

        // A destination table is optional, but when present it must be a Hashtable, or rendering
        // fails.
        if ((destTable != null) && !(destTable instanceof Hashtable))
          throw new RuntimeException("destTable is not an instanceof Hashtable");
        
        setErrorMessages(context, (Hashtable)errorTable, (Hashtable)destTable);
      }
      else
        throw new RuntimeException("errorTable is not an instanceof Hashtable");
    } 

    if (isRendered()) {

      super.render(context, node);
    }
      
  }

  /**
   * Raw text child carrying one anchor's markup. A null or empty message leaves the long
   * description unset.
   */
  static class RawLinkBean extends RawTextBean {

    private final MessageBoxBean owner;

    RawLinkBean(MessageBoxBean owner, String rawLink, String longDesc) {
      super(rawLink);
      this.owner = owner;
      if (longDesc != null && !longDesc.equals("")) 
        setAttributeValue(UIConstants.LONG_DESC_ATTR, longDesc);
    }
  }

}
