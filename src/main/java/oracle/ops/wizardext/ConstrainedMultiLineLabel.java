package oracle.ops.wizardext;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.TextWrapper;

/**
 * MultiLineLabel that wraps its text to the width of its parent, so it grows downwards instead of
 * widening the layout.
 */
public class ConstrainedMultiLineLabel extends MultiLineLabel
{

   /**
    * Constructs an empty label.
    */
   public ConstrainedMultiLineLabel()
   {
      super();
   }

   /**
    * Constructs a label with the given text.
    *
    * @param label the label text
    */
   public ConstrainedMultiLineLabel(String label)
   {
      super(label);
   }

   /**
    * Constructs a label whose text is wrapped by the given TextWrapper.
    *
    * @param textWrapper the TextWrapper object that will wrap the text of
    * this label.
    *
    * @param label the label text
    */
   public ConstrainedMultiLineLabel(TextWrapper textWrapper, String label)
   {
      super(textWrapper, label);
   }

   /**
    * Returns true if the minimum and preferred sizes of this component are
    * the same.
   **/
   public boolean isMinimumPreferred()
   {
      return m_minimumIsPreferred;
   }
   
   /**
    * Sets whether or not the minimum and preferred sizes of this component
    * are the same. The default is true.
   **/
   public void setMinimumPreferred(boolean b)
   {
      m_minimumIsPreferred = b;
   }

   /**
    * Determines the minimum size of the MultiLineLabel.
   **/
   public Dimension getMinimumSize()
   {
      Dimension size;
      
      // With the default of true, the minimum equals the preferred height, so layouts cannot
      // squeeze the label and cut off wrapped lines.
      if (m_minimumIsPreferred)
      {
         size = this.getPreferredSize();
      }

      else
      {
         lockWrapping();
         size = super.getMinimumSize();
      }

      return size;
   }

   /**
    * Determines the preferred size of the MultiLineLabel.
   **/
   public Dimension getPreferredSize()
   {
      // Set the wrap width from the parent before asking super for its size.
      
      lockWrapping();
      return super.getPreferredSize();
   }
   
   /**
    * Sets the wrap width to the parent width minus the parent insets and this label's GridBag
    * insets. For example, width 400 with insets 5+5 and gbc insets 10+10 wraps at 370.
    */
   private void lockWrapping()
   {
      Container parent = this.getParent();
      
      if (parent != null)
      {
         // getInsets returns a new Insets object here, so adding the GridBag insets below does not
         // change the parent.
         Insets i = parent.getInsets();
         
         if (parent.getLayout() instanceof GridBagLayout)
         {
            GridBagLayout gbl = (GridBagLayout) parent.getLayout();
            GridBagConstraints gbc = gbl.getConstraints(this);
            
            i.left  += gbc.insets.left;
            i.right += gbc.insets.right;
         }
         
         Dimension size = parent.getSize();
         
         int width = size.width - (i.left + i.right);
         
         // Before the parent is laid out its width is 0 or less, so wrapping is locked instead of
         // being set to a useless width.
         if (width > 0)
         {
            setWrappingLocked(false);
            setWrapWidth(width);
         }
         
         else
         {
            setWrappingLocked(true);
         }
      }
   }
   
   private boolean m_minimumIsPreferred = true;
}
