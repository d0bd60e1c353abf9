package oracle.sysman.oii.oiif.oiifm;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;

import oracle.ewt.lwAWT.LWContainer;

/**
 * A titled group of a page: the title (a label) above its content, which is indented under it.
 */
public class OiifmTitlePanel extends LWContainer
{
   private static final int INDENT = 12;
   private static final int GAP = 6;

   public OiifmTitlePanel(Component title, Component content)
   {
      // The title and the content are GAP (6) pixels apart.
      super(new BorderLayout(0, GAP));
      add(title, BorderLayout.NORTH);
      LWContainer body = new LWContainer(new BorderLayout());
      // The content is indented INDENT (12) pixels from the left, under the title.
      body.setBorder(BorderFactory.createEmptyBorder(0, INDENT, 0, 0));
      body.add(content, BorderLayout.CENTER);
      add(body, BorderLayout.CENTER);
   }
}
