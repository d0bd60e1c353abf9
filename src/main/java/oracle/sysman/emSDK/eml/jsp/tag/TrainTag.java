/*
 * Wraps a TrainBean whose selected index comes from a string attribute. The string is parsed when
 * properties are initialized and cleared on release.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.nav.TrainBean;

// Referenced classes of package oracle.sysman.emSDK.eml.jsp.tag:
//            MutableUINodeTag

public class TrainTag extends MutableUINodeTag
{

    public TrainTag()
    {
        selectedIndex = null;
    }

    public UINode createBean()
    {
        return new TrainBean();
    }

    public String getSelectedIndex()
    {
        return selectedIndex;
    }

    public void setSelectedIndex(String newSelectedIndex)
    {
        selectedIndex = newSelectedIndex;
    }

    public void initializeProperties()
    {
        super.initializeProperties();
        TrainBean trainBean = (TrainBean)getBean();
        // When the attribute is absent, the bean keeps its default index. A non-numeric value such
        // as "two" makes parseInt throw NumberFormatException.
        if(selectedIndex != null)
            trainBean.setSelectedIndex(Integer.parseInt(selectedIndex));
    }

    public void releaseBean()
    {
        super.releaseBean();
        selectedIndex = null;
    }

    String selectedIndex;
}
