/*
 * Choice control whose option list is rebuilt from a bound value on every render, rather than from
 * fixed child nodes.
 */
package oracle.sysman.emSDK.jsp;

import java.io.IOException;
import java.util.Enumeration;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;

public class ChoiceBean extends oracle.cabo.ui.beans.form.ChoiceBean
{
  public ChoiceBean()
  {
  }

  /**
   * The options attribute must be a BoundValue that resolves to non-null against the rendering
   * context; otherwise a RuntimeException stops rendering. Existing indexed children are cleared
   * first, so options from an earlier render do not pile up. Each element's toString becomes one
   * OptionBean, added in enumeration order, before the base class renders.
   */
  public void render(RenderingContext context, UINode node) throws IOException
  {
    Object options = null;
    
    Object optionsObject = getAttributeValue(Constants.OPTIONS_ATTR);
 
    if(!(optionsObject instanceof BoundValue))
    {
      throw new RuntimeException("options must be a bound value");
    }
    
    options = ((BoundValue)optionsObject).getValue(context);

    if( options == null)
    {
      throw new RuntimeException("options is null");
    }

    clearIndexedChildren();

    Enumeration optionsEnum = null;

    optionsEnum = Utils.getEnumeration(options);
    
    int index = 0;
    while(optionsEnum.hasMoreElements())
    {
      String optionValue = optionsEnum.nextElement().toString();

      oracle.cabo.ui.beans.form.OptionBean optionBean = new oracle.cabo.ui.beans.form.OptionBean(optionValue);

      addIndexedChild(optionBean);

      index++;
    }

    super.render(context, node);
  }
}
