package oracle.sysman.oii.oiif.oiifm;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.TextWrapper;

/**
 * A multi-line label that wraps its text at the width of its container, so that it never asks for
 * more width than the container has.
 */
public class OiifmConstrainedMLLabel extends MultiLineLabel
{
   public OiifmConstrainedMLLabel(TextWrapper wrapper, String text)
   {
      super(wrapper, text);
   }

   public Dimension getPreferredSize()
   {
      Container p = getParent();
      if (p != null && p.getWidth() > 0)
      {
         Insets in = p.getInsets();
         // The wrap width is the parent's inner width, never below 1: a parent 300 wide with left
         // and right insets of 5 wraps at 290.
         int width = Math.max(1, p.getWidth() - in.left - in.right);
         // Only a changed width is set again.
         if (width != getWrapWidth())
            setWrapWidth(width);
      }
      return super.getPreferredSize();
   }
}
