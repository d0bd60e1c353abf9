/*
 * Shows a dialog listing the root scripts to run and, separately, checks afterwards whether they
 * took effect. The constructor builds the whole layout: a wrapped message at the top, a read-only
 * numbered script list followed by the closing instructions, and an OK button. runDialog sizes the
 * dialog, centers it on its owner and shows it. Both OK and closing the window only dispose the
 * dialog and record no result. The static validateInput needs no dialog instance; callers learn
 * whether the scripts ran only from it.
 */
package oracle.sysman.oii.oiip.oiipg;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiif.oiifm.OiifmRootShInfo;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Tells the user which scripts to run as root (on which nodes) and waits until the user says they
 * ran (OK). validateInput then checks what the inventory's root script does: the inventory
 * pointer file exists and names the inventory.
 */
public class OiipgBootstrapUnixRootDlg extends BufferedDialog implements ActionListener
{
   private static final String RES = "oracle.sysman.oii.oiir.OiirRuntimeRes";

   /**
    * Each element of rootInfoList must be an OiifmRootShInfo, or the cast in the loop throws.
    * bCluster switches both message keys to their cluster variants and adds node lists.
    */
   public OiipgBootstrapUnixRootDlg(Frame owner, List rootInfoList, boolean bCluster)
   {
      super(owner, OiixResourceBundle.getString(RES, "S_TITLE"), true);
      setLayout(new BorderLayout(10, 10));
      MultiLineLabel top = new MultiLineLabel(WordWrapper.getTextWrapper(),
                                              OiixResourceBundle.getString(RES, bCluster ? "S_ROOTSH_DLG_CLUSTER_MSG1" : "S_ROOTSH_DLG_MSG1"));
      top.setWrapWidth(460);
      add(top, BorderLayout.NORTH);
      StringBuffer scripts = new StringBuffer();
      for (int i = 0; i < rootInfoList.size(); i++)
      {
         OiifmRootShInfo info = (OiifmRootShInfo) rootInfoList.get(i);
         // Entries are numbered from 1, so the second entry reads "2. " plus its script location.
         scripts.append(i + 1).append(". ").append(info.getRootShLocation());
         // Nodes are appended only in cluster mode and only for a non-null, non-empty list, e.g. "
         // (n1,n2)".
         if (bCluster && info.getNodeList() != null && info.getNodeList().length > 0)
            scripts.append("   (").append(OiixFunctionOps.implodeList(info.getNodeList(), ",")).append(')');
         scripts.append('\n');
      }
      scripts.append('\n');
      // The five texts are appended with no separator, so any line breaks must come from the
      // resource strings themselves.
      String[] lines = { "S_ROOTSH_DLG_BOT_LINE1", "S_ROOTSH_DLG_BOT_LINE2", "S_ROOTSH_DLG_BOT_LINE3",
                         bCluster ? "S_ROOTSH_DLG_CLUSTER_BOT_LINE4" : "S_ROOTSH_DLG_BOT_LINE4", "S_ROOTSH_DLG_BOT_LINE5" };
      for (int i = 0; i < lines.length; i++)
         scripts.append(OiixResourceBundle.getString(RES, lines[i]));
      LWTextArea text = new LWTextArea(scripts.toString(), 12, 60);
      text.setEditable(false);
      add(text, BorderLayout.CENTER);
      PushButton ok = new PushButton(OiixResourceBundle.getString(RES, "S_OK_BUTTON"));
      ok.addActionListener(this);
      LWContainer buttons = new LWContainer(new FlowLayout(FlowLayout.RIGHT));
      buttons.add(ok);
      add(buttons, BorderLayout.SOUTH);
      addWindowListener(new WindowAdapter()
      {
         // Closing the window does the same as OK, so there is no way to cancel.
         public void windowClosing(WindowEvent e)
         {
            dispose();
         }
      });
   }

   public void actionPerformed(ActionEvent e)
   {
      dispose();
   }

   /** Shows the scripts until the user says they ran. */
   public void runDialog()
   {
      pack();
      WindowUtils.centerWindow(this, getOwner());
      setVisible(true);
   }

   /** Whether the inventory pointer file is in place and names an inventory. */
   public static boolean validateInput()
   {
      // A missing pointer file, or a directory at that path, gives false.
      File ptr = new File(OiipgPropertyLoader.getUnixPtrFileLoc());
      if (!ptr.isFile())
         return false;
      Properties p = new Properties();
      try
      {
         InputStream in = new FileInputStream(ptr);
         try
         {
            p.load(in);
         }
         finally
         {
            in.close();
         }
      }
      catch (IOException e)
      {
         // A pointer file that cannot be read counts as not set up; no error is raised.
         return false;
      }
      // The value is trimmed, and it must name an existing directory; a key that is present but
      // points at a missing location still fails.
      String inv = p.getProperty("inventory_loc");
      return inv != null && new File(inv.trim()).isDirectory();
   }
}
