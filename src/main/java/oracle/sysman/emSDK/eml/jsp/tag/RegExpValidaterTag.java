package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.validate.ClientValidater;
import oracle.cabo.ui.validate.RegExpValidater;

/**
  This class is used to implement the regular expression constraint validater (<eml:regExpValidater>). It defines the regular expression pattern attribute and creates the RegExpValidater object associated with the pattern when invoked.
*/

public class RegExpValidaterTag extends BaseValidaterTag
{
  String pattern;

  /**
    return the regular expression pattern associated with tag

    @return String the regular expression pattern
  */

  public String getPattern()
  {
    return pattern;
  }

  /**
    set the regular expression pattern associated with tag

    @param newPattern the regular expression pattern
  */

  public void setPattern(String newPattern)
  {
    pattern = newPattern;
  }

  /**
    create a new RegExpValidater object with the specified regular expression pattern

    @return the new RegExpValidater object
  */

  protected ClientValidater createValidater()
  {
    // The pattern is passed as set; no validation happens here, so a null pattern reaches the
    // validater unchanged.
    ClientValidater validater = new RegExpValidater(pattern);
    return validater;
  }
}
