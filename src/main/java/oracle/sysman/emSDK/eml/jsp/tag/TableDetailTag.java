/*
 * At the end tag, it initializes its own flow layout properties, then finds the nearest enclosing
 * TableTag and sets this tag's container as that table's detail node. If there is no enclosing
 * TableTag, nothing is attached. Errors become a JspException with the localized message, and the
 * rest of the page is evaluated.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.beans.table.TableBean;

public class TableDetailTag extends FlowLayoutTag {
  public int doEndTag() throws JspException {
    try {
      initializeProperties();
      TableTag tagParent = (TableTag)findAncestorWithClass(this, tableTagClass == null ? (tableTagClass =  loadClass("oracle.sysman.emSDK.eml.jsp.tag.TableTag")) : tableTagClass);
      if (tagParent != null) {
        TableBean table = (TableBean)tagParent.getContainer();
        table.setDetail(getContainer());
      }
    } catch (Exception e) {
      throw new JspException(e.getLocalizedMessage());
    }
    return EVAL_PAGE;
  }

  static Class loadClass(String className)
  {
      try
      {
          return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
          throw new NoClassDefFoundError(e.getMessage());
      }
  }

    /**
     * TableTag class, loaded by name on the first doEndTag and reused after that.
     */
    static Class tableTagClass;
}
