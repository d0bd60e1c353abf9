/*
 * Tag that builds a right-hand row showing a localized page-refreshed label followed by the
 * current date and time. The label text comes from the PAGE_REFRESHED key of the bundle named
 * after the SDKUIMsg class. The timestamp comes from NowBoundValue, so it is formatted again each
 * time the value is read.
 */
package oracle.sysman.emSDK.jsp;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.BundleBoundValue;
import oracle.cabo.ui.data.bind.FixedBoundValue;
import oracle.cabo.ui.data.bind.MessageFormatBoundValue;
import oracle.cabo.ui.jsps.tags.BaseUINodeTag;

public class PageRefreshedTag extends BaseUINodeTag 
{
  /**
   * Used as the message-format arguments, so any {0} placeholder in the label renders as empty
   * text.
   */
  private static  FixedBoundValue[]  s_nullStringBoundValue  =
        { new FixedBoundValue("") };

  /**
   * Gets  bound  value  for message.format.
   */
  protected BoundValue getFormatBoundValue()       
  {
    // loaded lazily on first use
    if (sdkUiMsgClass == null)
      sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg");

    // The bundle base name is the class's fully qualified name; the class is located by reflection
    // and cached.
    String  bundleName  =
      sdkUiMsgClass.getName();

    return(new BundleBoundValue(bundleName, "PAGE_REFRESHED"));
  }


  /**
   * Gets bound value for (single)   message.format value.
   */
  protected BoundValue[]  getValueBoundValue()
  {
    return(NowBoundValue.getInstanceArray());
  }

  /**
   * Only the first element of the array is used.
   */
  protected BoundValue getValueBV()
  {
     BoundValue[]   bvArray = getValueBoundValue();
     return bvArray[0];
  }

  /**
   * Creates UINode.
   */
        
  protected MutableUINode createUINode()
  {
    MessageFormatBoundValue msgFormat;
    StyledTextBean          textBean;
    RowLayoutBean           rowBean;
    CellFormatBean          cellBean;

    msgFormat  =  new MessageFormatBoundValue(getFormatBoundValue(),
                                              s_nullStringBoundValue);
    textBean   =  new StyledTextBean("OraTipText");

    textBean.setTextBinding(msgFormat);

    rowBean   =  new RowLayoutBean();
    rowBean.addIndexedChild(textBean);
    rowBean.addIndexedChild(new SpacerBean(5, 1));

    // The second text child is the timestamp, bound directly to the date value rather than through
    // a message format.
    textBean   =  new StyledTextBean("OraTipLabel");
    textBean.setTextBinding(getValueBV());

    rowBean.addIndexedChild(textBean);
    rowBean.addIndexedChild(new SpacerBean(5, 1));

    cellBean   =  new CellFormatBean("right", null);

    cellBean.addIndexedChild(rowBean);

    // The outer row is sized "100%" and wraps the single cell that holds the label row.
    rowBean   =  new RowLayoutBean("100%");
    rowBean.addIndexedChild(cellBean);

    return(rowBean);
  }




  /**
   * Shared by all instances and filled on first use.
   */
  private static Class sdkUiMsgClass;

  /**
   * Converts ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so callers need
   * no checked handling.
   */
  static Class loadClass(String className)
  {
    try
    {
      return(Class.forName(className));
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
