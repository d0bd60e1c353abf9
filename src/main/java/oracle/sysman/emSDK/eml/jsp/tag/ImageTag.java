/*
 * Carries the attributes of an image tag as strings and transfers them to the ImageBean that
 * createBean supplies. Setters only store values. initializeProperties first runs the superclass
 * initialization, then copies each non-null attribute onto the bean, converting borderWidth to an
 * int and accessKey to its first character. releaseBean calls the superclass cleanup and then
 * resets attribute fields to null, so a later initializeProperties skips those fields unless they
 * are set again.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;

public class ImageTag extends UINodeTag
{
  String shortDesc;

  public String getSource()
  {
    return source;
  }

  public void setSource(String newSource)
  {
    source = newSource;
  }

  public String getDestination()
  {
    return destination;
  }

  public void setDestination(String newDestination)
  {
    this.destination = newDestination;
  }
  String destination;
  String source;
  String borderWidth;
  String hAlign;
  String height;
  String longDescURL;
  String width;
  String accessKey;


  public ImageTag()
  {
  }

  public UINode createBean()
  {
    return new ImageBean();
  }
  public String getBorderWidth()
  {
    return borderWidth;
  }

  public void setBorderWidth(String newBorderWidth)
  {
    this.borderWidth = newBorderWidth;
  }

  public String getHAlign()
  {
    return hAlign;
  }

  public void setHAlign(String newHAlign)
  {
    this.hAlign = newHAlign;
  }

  public String getHeight()
  {
    return height;
  }

  public void setHeight(String newHeight)
  {
    this.height = newHeight;
  }

  public String getShortDesc()
  {
    return shortDesc;
  }

  public void setShortDesc(String newShortDesc)
  {
    this.shortDesc = newShortDesc;
  }

  public String getLongDescURL()
  {
    return longDescURL;
  }

  public void setLongDescURL(String newLongDescURL)
  {
    this.longDescURL = newLongDescURL;
  }

  public String getWidth()
  {
    return width;
  }

  public void setWidth(String newWidth)
  {
    this.width = newWidth;
  }

  public void initializeProperties()
  {
    super.initializeProperties();

    // The cast relies on createBean having produced an ImageBean; any other bean type would raise
    // ClassCastException.
    ImageBean bean = (ImageBean) getBean();

    // borderWidth must be a plain decimal integer: "2" becomes 2, while "2px" makes
    // Integer.parseInt throw NumberFormatException.
    if (borderWidth != null) bean.setBorderWidth(Integer.parseInt(borderWidth));
    if (hAlign != null) bean.setHAlign(hAlign);
    if (height != null) bean.setHeight(height);
    if (longDescURL != null) bean.setLongDescURL(longDescURL);
    if (shortDesc != null) bean.setShortDesc(shortDesc);
    if (width != null) bean.setWidth(width);
    // Only the first character is used, so "Alt" gives 'A'; an empty string makes charAt throw.
    if ( accessKey != null ) bean.setAccessKey( accessKey.charAt(0) );
    if (source != null) bean.setSource(source);
    if ( destination != null) bean.setDestination(destination);
  }
  public String getAccessKey( )
  {
    return accessKey;
  }

  public void setAccessKey( String newAccessKey)
  {
    accessKey = newAccessKey;
  }

  public void releaseBean()
  {
    super.releaseBean();

    borderWidth = null;
    hAlign = null;
    height = null;
    longDescURL = null;
    width = null;
    accessKey = null;
    source = null;
    destination = null;

  }
}
