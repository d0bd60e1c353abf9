/*
 * Container whose preferred and minimum heights are both fixed at 100 pixels, while the widths
 * still come from its layout.
 */
package oracle.sysman.vto;

import java.awt.Dimension;
import java.awt.LayoutManager;

import oracle.ewt.EwtContainer;

public class VtoShowSQLPanel extends EwtContainer {
  public VtoShowSQLPanel() {
    super();
  }

  public VtoShowSQLPanel(LayoutManager lm) {
    super(lm);
  }

  public Dimension getPreferredSize() {
    Dimension d = super.getPreferredSize();
    return new Dimension(d.width, 100);
  }

  public Dimension getMinimumSize() {
    Dimension d = super.getMinimumSize();
    return new Dimension(d.width, 100);
  }
}
