/*
 * Builds the installer's main wizard window and runs its page loop. showPage puts a page in the
 * centre area and titles the window, showing it centred the first time. It then blocks inside a
 * secondary event loop, so the window keeps handling input while the caller waits. A navigation
 * button, or closing the window, reaches pressed, which records the button's bit and exits that
 * loop, so showPage returns the choice. The view-only flag is applied to each wizard panel shown,
 * and onLanguage and onAbout open their own dialogs over the window.
 */
package oracle.sysman.oii.oiif.oiifw;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.Vector;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiic.OiicInstVersion;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiif.oiifp.OiifpWizPanel;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiix.OiixHelp;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The installer's wizard window: the page shown (its name in the window's title) and the navigation
 * buttons Help (1), Back (4), Next (8), Install (16) and Cancel (32). showPage shows a page and
 * waits until the user presses Back, Next, Install or Cancel (closing the window is Cancel). In a
 * view-only wizard the page's controls are disabled.
 */
public class OiifwWizDialog extends BufferedFrame implements ActionListener
{
   /**
    * Each constant is the bit 1 << i of the button at index i of m_buttons; bit 2, index 1, has no
    * button.
    */
   public static final int HELP = 1;
   public static final int BACK = 4;
   public static final int NEXT = 8;
   public static final int INSTALL = 16;
   public static final int CANCEL = 32;

   private static final String RES = "oracle.sysman.oii.oiir.OiirRuntimeRes";

   private final LWContainer m_pageArea = new LWContainer(new BorderLayout());
   /**
    * Indexed by bit position; slot 1 stays null, so every loop over the array must skip null
    * slots.
    */
   private final PushButton[] m_buttons = new PushButton[6];
   private Component m_page;
   private boolean m_bViewOnly;
   /**
    * The bit of the button that ended the current wait, 0 while none has; read and written under
    * the lock on this.
    */
   private int m_pressed;
   /**
    * The loop showPage is blocked in, null when no page waits; pressed clears it, so a second
    * press before the next showPage is ignored.
    */
   private SecondaryLoop m_wait;

   public OiifwWizDialog()
   {
      super(OiixResourceBundle.getString(RES, "S_TITLE"));
      setLayout(new BorderLayout(0, 5));
      add(m_pageArea, BorderLayout.CENTER);
      LWContainer nav = new LWContainer(new FlowLayout(FlowLayout.RIGHT));
      // The keys line up with the bit positions: index 0 Help, 2 Back, 3 Next, 4 Install, 5
      // Cancel; the null entry keeps index 1 empty.
      String[] keys = { "S_HELP_NAV_BUTTON", null, "S_PREVIOUS_BUTTON", "S_NEXT_BUTTON", "S_INSTALL_BUTTON", "S_CANCEL_BUTTON" };
      for (int i = 0; i < keys.length; i++)
      {
         if (keys[i] == null)
            continue;
         m_buttons[i] = new PushButton(OiixResourceBundle.getString(RES, keys[i]).trim());
         m_buttons[i].addActionListener(this);
         nav.add(m_buttons[i]);
      }
      add(nav, BorderLayout.SOUTH);
      addWindowListener(new WindowAdapter()
      {
         public void windowClosing(WindowEvent e)
         {
            // Closing the window counts as Cancel, so a waiting showPage returns CANCEL instead of
            // staying blocked.
            pressed(CANCEL);
         }
      });
      setSize(new Dimension(720, 540));
   }

   /** Enables or disables each navigation button whose bit is in buttons. */
   public void setNavButtonState(int buttons, boolean bEnabled)
   {
      // Bit i selects the button at index i: BACK | NEXT (12) sets indices 2 and 3, while a bit
      // with no button, such as 2, changes nothing.
      for (int i = 0; i < m_buttons.length; i++)
         if (m_buttons[i] != null && (buttons & (1 << i)) != 0)
            m_buttons[i].setEnabled(bEnabled);
   }

   public void setEnabledButton(int button, boolean bEnabled)
   {
      setNavButtonState(button, bEnabled);
   }

   /** In a view-only wizard the pages' controls are disabled. */
   public void setViewOnly(boolean bViewOnly)
   {
      m_bViewOnly = bViewOnly;
      if (m_page instanceof OiifpWizPanel)
         ((OiifpWizPanel) m_page).updateEnabledComponentsStatus(!bViewOnly);
   }

   /**
    * Shows the page and waits for the user's choice: BACK, NEXT, INSTALL or
    * CANCEL (Help shows the page's help and waits on).
    */
   public int showPage(Component page, String title)
   {
      // The page area is rebuilt only when a different page comes, so showing the same page again
      // keeps its components in place.
      if (m_page != page)
      {
         m_pageArea.removeAll();
         m_pageArea.add(page, BorderLayout.CENTER);
         m_page = page;
      }
      setTitle(OiixResourceBundle.getString(RES, "S_TITLE") + (title == null ? "" : ": " + title));
      // Reapplied on every show, since setViewOnly reaches only the page shown at that time.
      if (page instanceof OiifpWizPanel)
         ((OiifpWizPanel) page).updateEnabledComponentsStatus(!m_bViewOnly);
      validate();
      repaint();
      // Centred only the first time, so later pages keep the window where the user moved it.
      if (!isVisible())
      {
         WindowUtils.centerWindow(this);
         setVisible(true);
      }
      synchronized (this)
      {
         // The reset and the new loop are set together under the lock, so pressed never sees a
         // wait without a cleared choice.
         m_pressed = 0;
         m_wait = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
      }
      // enter blocks this call but keeps dispatching events, so the buttons still work even when
      // showPage runs on the event thread.
      m_wait.enter();
      synchronized (this)
      {
         // The bit pressed recorded before it exited the loop.
         return m_pressed;
      }
   }

   /** The user pressed a button (its bit); the page shown waits no longer. */
   public void pressed(int button)
   {
      // Help neither records a choice nor ends the wait, so the same page stays up.
      if (button == HELP)
      {
         OiixHelp.displayInstHelp(getHelpTopic());
         return;
      }
      SecondaryLoop wait;
      synchronized (this)
      {
         // A press with no page waiting is dropped.
         if (m_wait == null)
            return;
         m_pressed = button;
         wait = m_wait;
         m_wait = null;
      }
      // Exited outside the lock; showPage then wakes and reads m_pressed under it.
      wait.exit();
   }

   public void actionPerformed(ActionEvent e)
   {
      // The index of the source button gives its bit; for example, index 3 gives NEXT (8).
      for (int i = 0; i < m_buttons.length; i++)
         if (e.getSource() == m_buttons[i])
            pressed(1 << i);
   }

   /** Lets the user choose the languages of the products (the session's SELECTED_LANGUAGES). */
   public void onLanguage()
   {
      OiicInstallSession session = OiicInstallSession.getCurrentSession();
      OiisVariable var = session == null || session.getSessionContext() == null ? null
         : session.getSessionContext().getVariable("SELECTED_LANGUAGES");
      // Without a session, its context or its SELECTED_LANGUAGES variable there is nothing to set,
      // so no dialog is shown.
      if (var == null)
         return;
      final Locale[] all = OiixLanguage.getLanguages();
      Vector selected = OiixLanguage.getLangsVector((String[]) var.getValue());
      final BufferedDialog dlg = new BufferedDialog(this, OiixResourceBundle.getString(RES, "S_LANG_SEL"), true);
      dlg.setLayout(new BorderLayout(5, 5));
      dlg.add(new LWLabel(OiixResourceBundle.getString(RES, "S_LANG_SELS_PROMPT")), BorderLayout.NORTH);
      final LWList list = new LWList(12, true);
      String[] names = new String[all.length];
      // List row i is language i of all; rows of languages already selected start selected, and a
      // missing display name falls back to the Locale's own.
      for (int i = 0; i < all.length; i++)
      {
         names[i] = OiixLanguage.getDisplayName(all[i]);
         if (names[i] == null)
            names[i] = all[i].getDisplayName();
         list.addItem(names[i]);
         if (selected.contains(all[i]))
            list.select(i);
      }
      dlg.add(list, BorderLayout.CENTER);
      // A one-element array so the listener can set it; only OK sets it, so closing the dialog
      // leaves it false and the choice is discarded.
      final boolean[] ok = { false };
      PushButton okButton = new PushButton(OiixResourceBundle.getString(RES, "S_OK_BUTTON"));
      okButton.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            ok[0] = true;
            dlg.dispose();
         }
      });
      LWContainer buttons = new LWContainer(new FlowLayout(FlowLayout.RIGHT));
      buttons.add(okButton);
      dlg.add(buttons, BorderLayout.SOUTH);
      dlg.addWindowListener(new WindowAdapter()
      {
         public void windowClosing(WindowEvent e)
         {
            dlg.dispose();
         }
      });
      dlg.pack();
      WindowUtils.centerWindow(dlg, this);
      dlg.setVisible(true);
      if (!ok[0])
         return;
      // Selected rows are matched back to locales by display name, so two languages sharing a name
      // are both taken when one is chosen; each is stored by Locale.toString, for example fr or
      // pt_BR.
      java.util.List chosen = java.util.Arrays.asList(list.getSelectedItems());
      Vector codes = new Vector();
      for (int i = 0; i < all.length; i++)
         if (chosen.contains(names[i]))
            codes.addElement(all[i].toString());
      // Replaces the previous selection as a whole, without the variable's validation.
      var.setValueWithoutValidation((String[]) codes.toArray(new String[codes.size()]));
   }

   /** Shows the installer's name and version (with bDetails, the Java it runs on too). */
   public void onAbout(boolean bDetails)
   {
      // The title and version each go on their own line; with details, the Java version and home
      // are added on a third.
      String text = OiixResourceBundle.getString(RES, "S_TITLE") + "\n" + OiicInstVersion.getVersionString();
      if (bDetails)
         text += "\nJava " + System.getProperty("java.version") + " (" + System.getProperty("java.home") + ")";
      OiifmAlert.displayAlert(OiixResourceBundle.getString(RES, "S_ABOUT_DIALOG_TITLE"), text, OiifmAlert.INFORMATION,
                              OiifmAlert.BUTTONS_OK, 1, 1, false);
   }
}
