package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.ShuttleBean;

/**
  This class implements the shuttle tag. Shuttle tag is simply a java-bean wrapper for the ShuttleBean class.
*/

public class ShuttleTag extends MutableUINodeTag
{
  /////////////////////////////////////////////////////////////////////////////
  // Variables
  /////////////////////////////////////////////////////////////////////////////

  /**
    Name of the content's ValueHolder. If used, items and selection should not be specified.

  */

  String name;

  /**
    If 'true', only reordering operations are supported and shuttling operations are disabled

  */

  String reorderable;

  /**
    Shuttle size (in rows) - optional.

  */

  String size;

 /**
   The title of the leading list.
 */

  String leadingHeader;
 /**
  The title of the trailing list.
 */

  String trailingHeader;

  /////////////////////////////////////////////////////////////////////////////
  // Methods
  /////////////////////////////////////////////////////////////////////////////

  /**
    create a default bean instance. This method is implemented by the UINodeTag.
    @return a default instance of oracle.cabo.ui.beans.form.ShuttleBean.
  */

  public UINode createBean()
  {
    return new ShuttleBean();
  }

  public void initializeProperties()
  {
     ShuttleBean bean = (ShuttleBean)getBean();

    if(name!=null)
     bean.setName(name);

    // Any text other than "true" in any letter case, such as "yes", turns reordering off.
    if(reorderable!=null)
      bean.setReorderable(reorderable.equalsIgnoreCase("True"));

    // A non-numeric size throws NumberFormatException during initialization.
    if(size!=null)
      bean.setSize(Integer.parseInt(size));

     if(leadingHeader!=null)
     bean.setLeadingHeader(leadingHeader);

   if(trailingHeader!=null)
     bean.setTrailingHeader(trailingHeader);

    super.initializeProperties();
  }



  // ACCESSOR/MUTATOR METHODS

  /**
    Returns the name attribute

  */

  public String getName()
  {
    return name;
  }

  /**
    set the name attribute

    @param newName The value of name attribute in the shuttle tag

  */

  public void setName(String newName)
  {
    name = newName;
  }

  /**
    Returns the reorderable attribute

  */

  public String getReorderable()
  {
    return reorderable;
  }

  /**
    set the reorderable attribute

    @param newReorderable The value of reorderable attribute in the shuttle tag

  */

  public void setReorderable(String newReorderable)
  {
    reorderable = newReorderable;
  }

  /**
    Returns the size attribute

  */

  public String getSize()
  {
    return size;
  }

  /**
    set the size attribute

    @param newSize The value of size attribute in the shuttle tag

  */

  public void setSize(String newSize)
  {
    size = newSize;
  }

 /**
   set the leading list header attribute<br>
 */

  public void setLeadingHeader(String leadingHeader)
  {
        this.leadingHeader = leadingHeader;
  }

 /**
    set the trailing list header attribute<br>
 */

  public void setTrailingHeader(String trailingHeader)
  {
        this.trailingHeader = trailingHeader;
  }


  /**
   * Always added as an indexed child of the parent's container, never under a named slot.
   */
  protected void addToContainer(MutableUINodeTag parent, UINode uinode)
  {
    parent.getContainer().addIndexedChild(uinode);
  }

  /**
    Release the bean and its properties

  */

  public void releaseBean()
  {
    super.releaseBean();
    name = null;
    reorderable = null;
    size = null;
    leadingHeader = null;
    trailingHeader = null;
  }

} // end ShuttleTag
