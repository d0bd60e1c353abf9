// A stand-in for the web page framework's TrainBean, written from its callers here.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

public class TrainBean extends MarlinBean
{
  public TrainBean()
  {
    super("train");
  }

  public void setSelectedIndex(int value)
  {
    setAttributeValue(SELECTED_INDEX_ATTR, Integer.valueOf(value));
  }
}
