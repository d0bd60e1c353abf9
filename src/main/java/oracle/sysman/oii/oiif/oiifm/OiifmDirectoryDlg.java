package oracle.sysman.oii.oiif.oiifm;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;

import oracle.ewt.dialog.directory.DirectoryDialog;
import oracle.ewt.util.WindowUtils;

/**
 * The installer's directory chooser: centered over a page (the frame it is on) and, while it runs,
 * visible (runDialog returns when the user has chosen).
 */
public class OiifmDirectoryDlg extends DirectoryDialog
{
   private boolean m_bVisible;
   private boolean m_bEnabled = true;

   public OiifmDirectoryDlg(Frame owner, String title)
   {
      super(owner, title);
   }

   public void setCenterOver(Component c)
   {
      // For a component that is not a frame, the dialog centers over the frame it sits in.
      super.setCenterOver(c instanceof Frame ? (Frame) c : WindowUtils.parentFrame(c));
   }

   /** The directory chosen (null when canceled); nothing is asked while the dialog is disabled. */
   public File runDialog(File start)
   {
      // While disabled, runDialog returns null at once, the same as a cancel.
      if (!m_bEnabled)
         return null;
      // isVisible is true only while runDialog runs; the finally block clears it even when the
      // dialog throws.
      m_bVisible = true;
      try
      {
         return super.runDialog(start);
      }
      finally
      {
         m_bVisible = false;
      }
   }

   public boolean isVisible()
   {
      return m_bVisible;
   }

   /** The chooser is modal: while it runs it is in front already. */
   public void toFront()
   {
   }

   public void setEnabled(boolean b)
   {
      m_bEnabled = b;
   }

   public void dispose()
   {
      m_bVisible = false;
   }
}
