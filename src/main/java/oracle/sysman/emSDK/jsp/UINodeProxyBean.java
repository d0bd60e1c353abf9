/*
 * Renders, in its own place, whatever UINode a data binding yields at render time, so the actual
 * bean can be chosen per rendering context. setRealBeanBinding must be called before render, or
 * render throws.
 */
package oracle.sysman.emSDK.jsp;

import java.io.IOException;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataBoundValue;

/** Acts as a stand-in for another bean: renders the UINode obtained
  * from its data binding.
  */
public class UINodeProxyBean extends BaseMutableUINode
{
  protected static final String LOCALNAME = "UINodeProxy";
  protected static final String NAMESPACE = "http://xmlns.oracle.com/oem/ui/beans";
  /**
   * Stays null until setRealBeanBinding wraps an expression in it.
   */
  protected DataBoundValue realBeanBinding;

  public UINodeProxyBean()
  {
    super(NAMESPACE, LOCALNAME);
  }

  public void setRealBeanBinding(Object expression)
  {
    this.realBeanBinding = new DataBoundValue(expression);
  }

  /**
   * Renders the UINode found through the binding.
   *
   * @throws IOException
   */
  public void render(RenderingContext context, UINode target)
    throws IOException
  {
    if (realBeanBinding==null)
    {
      throw new RuntimeException("UINodeProxyBean: realBeanBinding not set");
    }

    // The binding is resolved again on every render call, and the result is not kept.
    Object o = realBeanBinding.getValue(context);
    if (o==null)
    {
      throw new RuntimeException("Expecting instance of UINode, found null");
    }
    else if (!(o instanceof UINode))
    {
      throw new RuntimeException("UINodeProxyBean: " + o.getClass().getName()
                                 + " is not an instance of "+UINode.class.getName());
    }

    UINode realBean = (UINode)o;

    // Only the context is passed on; the target given to this render call is not used.
    realBean.render(context);
  }

}
