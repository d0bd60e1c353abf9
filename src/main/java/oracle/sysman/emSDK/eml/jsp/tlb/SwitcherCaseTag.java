/*
 * Builds no node of its own, since createBean returns null; instead each child added to it is
 * forwarded to the nearest enclosing MutableUINodeTag under the name set through setName, so a
 * null name is passed on unchanged.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.eml.jsp.tag.MutableUINodeTag;

public class SwitcherCaseTag extends MutableUINodeTag
{
  // NODE PROPERTIES
  private String          myName = null;

  // NODE PROPERTIES METHODS
  public String getName()
  {
    return myName;
  }

  public void setName(String name)
  {
    myName = name;
  }

  // EVENT HANDLERS
  public int doEndTag() throws JspException
  {
    return EVAL_PAGE;
  }

  public UINode createBean()
  {
    return null;
  }

  // Children are passed on to the enclosing tag under this case's name
  public void addChildNode(String sName, UINode oExistingChild)
  {
    ((MutableUINodeTag)findAncestorWithClass(this, mutableUINodeTagClass == null ? (mutableUINodeTagClass = loadClass("oracle.sysman.emSDK.eml.jsp.tag.MutableUINodeTag")) : mutableUINodeTagClass)).addChildNode(myName, oExistingChild);
  }
  
  /**
   * Filled on first use in addChildNode through loadClass, then reused.
   */
  static Class mutableUINodeTagClass;

  static Class loadClass(String className)
  {
	  try
	  {
		return Class.forName(className);
	  }
	  catch(ClassNotFoundException x)
	  {
		  // A missing class surfaces as an Error rather than a checked exception.
		  throw new NoClassDefFoundError(x.getMessage());
	  }
  }

}
