package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.SwitcherBean;
import oracle.sysman.emSDK.eml.jsp.tag.MutableUINodeTag;

/**
 *  A SwitcherTag is an element that can contain multiple named UINode elements as children
 *  of its own, one of which is selected by the SwitcherTag's bean through the child name.
 */       
public class SwitcherTag extends MutableUINodeTag
{
  String childName;
  String childNameProp;
  String childNameKey;
  String beanKey;

  void init()
  { 
    childName = null;
    childNameProp = null;
    childNameKey = null;
    beanKey = "defaultBean";
  }

  public SwitcherTag()
  {
    super();
    init();
  }

  // NODE PROPERTIES
  public String getChildName()
  {
    return childName;
  }

  public void setChildName(String s)
  {
    childName = s;
  }

  public void setChildNameProp(String s)
  {
    childNameProp = s;
  }

  public void setChildNameKey(String s)
  {
    childNameKey = s;
  }

  public void setBeanKey(String s)
  {
    beanKey = s;
  }

  // EVENT METHODS

  public int doEndTag() throws JspException
  {
    // Precedence: a bean property wins over a request key, and either one overrides the childName
    // set in initializeProperties.
    if (childNameProp != null)
    {
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object bean = request.getAttribute(beanKey);

      if (bean == null)
      {
        // A missing bean is a page error rather than a fallback to the static childName.
        throw new JspException("Can't find bean " +
                               beanKey +
                               " in request scope");
      }

      // we're reading the property
      Object oName = Utils.readBeanProperty(bean, childNameProp);

      // make sure the property had a non-null value
      if (oName == null)
      {
        // A null property value is rejected because any other value is used through its toString()
        // as the child name.
        throw new JspException("Property \"" + childNameProp + "\" of " +
                               bean.getClass().getName() + " is null");
      }

      SwitcherBean sb = (SwitcherBean)getBean();
      sb.setChildName(oName.toString()); 
    }
    else if (childNameKey != null)
    {
      // we're getting an object out of request scope
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object oName = request.getAttribute(childNameKey);

      // make sure we found the object
      if (oName == null)
      {
        throw new JspException("Can't find \"" + childNameKey +
                               "\" in request scope");
      }

      SwitcherBean sb = (SwitcherBean)getBean();
      sb.setChildName(oName.toString()); 
    }

    // The child name is set before the superclass ends the tag, so the bean it finishes already
    // holds the selection.
    return super.doEndTag();
  }

  public void initializeProperties()
  {
    super.initializeProperties();  
    SwitcherBean sb = (SwitcherBean)getBean();

    if (childName != null)
    {
      sb.setChildName(childName);  
    }
  }

  public UINode createBean()
  {
    return new SwitcherBean();
  }

  /**
   * Children are stored by name, so a later child with the same name takes the place of the
   * earlier one.
   */
  public void addChildNode(String sName, UINode oChildNode)
  {
    SwitcherBean sb = (SwitcherBean)getBean();
    sb.setNamedChild(sName, oChildNode);
  }
  
  public void release()
  {
    super.release();
    // Resets fields to their defaults, including beanKey back to "defaultBean", so a reused tag
    // instance keeps no attributes.
    init();
  }
}
