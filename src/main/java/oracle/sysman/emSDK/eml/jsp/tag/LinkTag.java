/*
 * Turns link tag attributes, held as strings, into properties of the LinkBean returned by
 * createBean. initializeProperties first runs the superclass initialization, then copies the name
 * from getName and each non-null attribute onto the bean. disabled and selected become booleans,
 * accessKey becomes its first character, and the rest pass through unchanged. releaseBean calls
 * the superclass cleanup and nulls the ten link attributes declared here, so a reused tag starts
 * empty.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.nav.LinkBean;

public class LinkTag extends MutableUINodeTag
{
  String accessKey;
  String disabled;
  String longDesc;
  String onBlur;
  String targetFrame;
  String text;
  String destination;


  public LinkTag()
  {
  }

  public String getText()
  {
    return text;
  }

  public void setText(String newText)
  {
    text = newText;
  }
  public String getDestination()
  {
    return destination;
  }

  public void setDestination( String newDestination)
  {
    destination = newDestination;
  }
  String selected;

  public String getSelected()
  {
    return selected;
  }

  public void setSelected( String newSelected)
  {
    selected = newSelected;
  }


  public UINode createBean()
  {
    return new LinkBean();
  }

  public String getAccessKey()
  {
    return accessKey;
  }

  public void setAccessKey(String newAccessKey)
  {
    this.accessKey = newAccessKey;
  }

  public String getDisabled()
  {
    return disabled;
  }

  public void setDisabled(String newDisabled)
  {
    this.disabled = newDisabled;
  }

  public String getLongDesc()
  {
    return longDesc;
  }

  public void setLongDesc(String newLongDesc)
  {
    this.longDesc = newLongDesc;
  }

  public String getOnBlur()
  {
    return onBlur;
  }

  public void setOnBlur(String newOnBlur)
  {
    this.onBlur = newOnBlur;
  }

  public String getTargetFrame()
  {
    return targetFrame;
  }

  public void setTargetFrame(String newTargetFrame)
  {
    this.targetFrame = newTargetFrame;
  }

  public void initializeProperties()
  {
    super.initializeProperties();

    LinkBean bean = (LinkBean) this.getBean();
    // The name comes from the superclass and is copied only when present; releaseBean here does
    // not clear it.
    if (getName() != null ) bean.setName(getName());
    // Only the first character counts: "Home" gives 'H', and an empty string makes charAt throw.
    if (accessKey != null) bean.setAccessKey(accessKey.charAt(0));
    // The match ignores case: "TRUE" disables the link, while "yes" or "1" count as false.
    if (disabled != null) bean.setDisabled(disabled.equalsIgnoreCase("true"));
    if (longDesc != null) bean.setLongDesc(longDesc);
    if (onBlur != null) bean.setOnBlur(onBlur);
    if (targetFrame != null) bean.setTargetFrame(targetFrame);
    if (text != null) bean.setText(text);
    if (destination !=null) bean.setDestination(destination);
    // Same rule as disabled: only a case-insensitive "true" marks the link as selected.
    if (selected != null) bean.setSelected(selected.equalsIgnoreCase("true"));
    if (onFocus != null ) bean.setOnFocus(onFocus);
    if (onClick != null ) bean.setOnClick(onClick);

  }
  String onFocus;

  public String getOnFocus()
  {
    return onFocus;
  }

  public void setOnFocus(String newOnFocus)
  {
    onFocus = newOnFocus;
  }
  String onClick;

  public String getOnClick()
  {
    return onClick;
  }

  public void setOnClick(String newOnClick)
  {
    onClick = newOnClick;
  }

  public void releaseBean()
  {
    super.releaseBean();

    accessKey = null;
    disabled = null;
    longDesc = null;
    onBlur = null;
    targetFrame = null;
    text = null;
    destination = null;
    selected = null;
    onFocus = null;
    onClick = null;


  }
}
