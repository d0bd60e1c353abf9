/*
 * JSP tag that builds the local ChoiceBean and stores the optionsBinding attribute as a parsed
 * bound value under OPTIONS_ATTR, which ChoiceBean.render requires.
 */
package oracle.sysman.emSDK.jsp;

import oracle.cabo.ui.MutableUINode;

public class ChoiceTag extends oracle.cabo.ui.jsps.tags.ChoiceTag
{
   private ChoiceBean choice;

  protected void init ()
  {
    choice = null; 
  }

  public void release()
  {
    super.release();
    init();
  }

  public ChoiceTag ()
  {
    init();
  }

  protected MutableUINode createUINode()
  {
    choice = new ChoiceBean();
    return choice;
  }

  public void setOptionsBinding(String s)
  {
    setBoundAttributeValue(Constants.OPTIONS_ATTR, parseBoundValue(s));
  }

}
