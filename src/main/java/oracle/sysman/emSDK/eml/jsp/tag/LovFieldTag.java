/*
 * Reuses the text input tag's attribute handling but builds a LovFieldBean, then adds destination
 * and onClick on top. The superclass initialization runs first, so its properties are on the bean
 * before these two. releaseBean clears the fields after the superclass cleanup.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.LovFieldBean;

public class LovFieldTag extends TextInputTag
{
    private String  name = null;
    private String  onClick = null;
    String destination;



    public LovFieldTag()
    {
    }

    public UINode createBean() {
        LovFieldBean bean = new LovFieldBean();
        return bean;
    }

    public String getOnClick()
    {
      return onClick;
    }

    public void setOnClick(String newOnClick)
    {
      this.onClick = newOnClick;
    }

    public String getDestination()
    {
      return destination;
    }

    public void setDestination(String newDestination)
    {
      this.destination = newDestination;
    }

    /**
    * Sets the values of the LovFieldBean properties with the
    * values retrieved from the tag attributes.
    */
    public void initializeProperties()
    {
      super.initializeProperties();
      // The cast depends on the createBean override above returning a LovFieldBean.
      LovFieldBean bean = (LovFieldBean) getBean();
      if ( destination != null )
          bean.setDestination(destination);

      
      if ( onClick != null )
          bean.setOnClick(onClick);

    }

    public void releaseBean()
    {
        super.releaseBean();

        name = null;
        destination = null;
        onClick = null;
    }

}
