package oracle.sysman.emSDK.eml.jsp.tlb;

import java.util.Properties;

import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.sysman.emSDK.eml.jsp.tag.MutableUINodeTag;

// this class collects CSS properties, and attaches a style element
// to the current parent node returned by findAncestorWithClass 
// Make sure this tag is only used in a word, bullet item or panel- 
// not in hr, box, etc.
public class InlineStyleTag extends MutableUINodeTag {
  private Properties prop;

  public InlineStyleTag() {
    super();
    prop = null;
  }

  public UINode createBean() {
    // No bean of its own is created; the fresh Properties receives the CSS entries for this use.
    prop = new Properties();
    return null;
  }

  public int doEndTag() {
    // With no such ancestor, parent is null and this throws; the ancestor's bean must be a
    // BaseWebBean.
    MutableUINodeTag parent = (MutableUINodeTag) findAncestorWithClass(this, MutableUINodeTag.class);
    BaseWebBean bwb = (BaseWebBean) parent.getBean();
    bwb.setInlineStyle(new CSSStyle(prop));
    return EVAL_PAGE;
  }

  public void releaseBean() {
    super.releaseBean();
    prop = null;
  }

  public Properties getProperties() {
    return prop;
  }
}
