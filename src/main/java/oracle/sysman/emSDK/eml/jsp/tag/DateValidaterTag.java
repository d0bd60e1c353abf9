/*
 * Validater tag that builds a DateValidater from a pattern, or else from numeric time and date
 * style attributes.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.validate.ClientValidater;
import oracle.cabo.ui.validate.DateValidater;

public class DateValidaterTag extends BaseValidaterTag {
    String dateStyle;
    String timeStyle;
    String pattern;

    @Override
    protected ClientValidater createValidater() {
        ClientValidater validater = null;
        // pattern takes priority when it is set. Otherwise a missing dateStyle selects the
        // one-argument constructor with timeStyle alone, and when both are present timeStyle is
        // passed first, then dateStyle. Integer.parseInt throws a NumberFormatException if a
        // needed style is null or not numeric: timeStyle "2" gives 2, but "short" fails.
        if (this.pattern != null) {
            validater = new DateValidater(this.pattern);
        } else if (this.dateStyle == null) {
            validater = new DateValidater(Integer.parseInt(this.timeStyle));
        } else {
            validater = new DateValidater(Integer.parseInt(this.timeStyle), Integer.parseInt(this.dateStyle));
        }
        return validater;
    }

    public String getPattern() {
        return this.pattern;
    }

    public void setPattern(String newPattern) {
        this.pattern = newPattern;
    }

    public String getDateStyle() {
        return this.dateStyle;
    }

    public void setDateStyle(String newDateStyle) {
        this.dateStyle = newDateStyle;
    }

    public String getTimeStyle() {
        return this.timeStyle;
    }

    public void setTimeStyle(String newTimeStyle) {
        this.timeStyle = newTimeStyle;
    }
}
