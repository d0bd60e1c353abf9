package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.validate.ClientValidater;
import oracle.cabo.ui.validate.WMLPatternValidater;

/**
 * A special validater for WML pattern.
 */

public class WMLPatternValidaterTag extends BaseValidaterTag {

  /**
   * Create the validater specified by this tag.
   */

  protected ClientValidater createValidater() {
    // A new validater is built on each call from the current pattern, which may be null if none
    // was set.
    ClientValidater validater = new WMLPatternValidater(pattern);

    return validater;
  }

  public String getPattern() {
    return pattern;
  }

  public void setPattern(String newPattern) {
    pattern = newPattern;
  }

  String pattern;
}
