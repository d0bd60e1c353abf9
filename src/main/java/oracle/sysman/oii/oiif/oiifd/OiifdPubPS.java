/*
 * Edits the login settings that a session's source configurations hold for each publishing server.
 * launchDialog builds a new dialog each time, lists the server URLs and selects the first.
 * Selecting a server loads its login into the fields through showServer. Apply writes the fields
 * back as that server's config. Remove drops the server from the configurations and the list, and
 * records that in m_bDeletion. The anonymous checkbox only changes which fields are editable until
 * Apply.
 */
package oracle.sysman.oii.oiif.oiifd;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiig.OiigAuthDetails;
import oracle.sysman.oii.oiig.OiigServerConfig;
import oracle.sysman.oii.oiig.OiigSourceConfigs;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The login settings of the publishing servers a session may install from: for the server chosen,
 * an anonymous login or a subscriber's (login name and authentication category); a server can be
 * removed from the list (hasDeletion tells afterwards).
 */
public class OiifdPubPS implements ActionListener, ItemListener
{
   private static final String RES = "oracle.sysman.oii.oiir.OiirRuntimeRes";

   private final OiigSourceConfigs m_configs;
   /**
    * Stays true once any server is removed in this object's lifetime; read it after the dialog has
    * closed.
    */
   private boolean m_bDeletion;
   private BufferedDialog m_dlg;
   private LWList m_servers;
   private LWCheckbox m_anon;
   private LWTextField m_user;
   private LWTextField m_category;
   private PushButton m_apply;
   private PushButton m_remove;
   private PushButton m_close;

   public OiifdPubPS(OiigSourceConfigs configs)
   {
      m_configs = configs;
   }

   /** Whether the user removed a server. */
   public boolean hasDeletion()
   {
      return m_bDeletion;
   }

   /** Shows the settings over the component (modal: returns when the user closes them). */
   public void launchDialog(Component over, boolean bModal)
   {
      // With bModal true, the setVisible at the end blocks until the dialog is disposed; otherwise
      // launchDialog returns at once.
      m_dlg = new BufferedDialog(WindowUtils.parentFrame(over), OiixResourceBundle.getString(RES, "S_SUB_LOGIN"), bModal);
      m_dlg.setLayout(new BorderLayout(10, 10));
      m_servers = new LWList(5, false);
      // The list is a snapshot taken when the dialog opens; servers added to the configurations
      // later do not appear.
      Vector urls = m_configs.getPubSvrURLs();
      for (int i = 0; i < urls.size(); i++)
         m_servers.addItem((String) urls.elementAt(i));
      m_servers.addItemListener(this);
      m_dlg.add(m_servers, BorderLayout.NORTH);
      LWContainer login = new LWContainer(new GridLayout(3, 2, 5, 5));
      m_anon = new LWCheckbox(OiixResourceBundle.getString(RES, "S_ANON_LABEL"), true);
      m_anon.addItemListener(this);
      m_user = new LWTextField(20);
      m_category = new LWTextField(20);
      login.add(m_anon);
      login.add(new LWLabel(""));
      login.add(new LWLabel(OiixResourceBundle.getString(RES, "S_LOGIN_NAME")));
      login.add(m_user);
      login.add(new LWLabel(OiixResourceBundle.getString(RES, "S_USER_CAT")));
      login.add(m_category);
      m_dlg.add(login, BorderLayout.CENTER);
      LWContainer buttons = new LWContainer(new FlowLayout(FlowLayout.RIGHT));
      m_apply = new PushButton(OiixResourceBundle.getString(RES, "S_OK_BUTTON"));
      m_remove = new PushButton(OiixResourceBundle.getString(RES, "S_REMOVE_BUTTON"));
      m_close = new PushButton(OiixResourceBundle.getString(RES, "S_CLOSE_BUTTON"));
      m_apply.addActionListener(this);
      m_remove.addActionListener(this);
      m_close.addActionListener(this);
      buttons.add(m_apply);
      buttons.add(m_remove);
      buttons.add(m_close);
      m_dlg.add(buttons, BorderLayout.SOUTH);
      m_dlg.addWindowListener(new WindowAdapter()
      {
         public void windowClosing(WindowEvent e)
         {
            m_dlg.dispose();
         }
      });
      // When there are no servers nothing is selected, and showServer then leaves the fields empty
      // and Apply and Remove disabled.
      if (m_servers.getItemCount() > 0)
         m_servers.select(0);
      showServer();
      m_dlg.pack();
      WindowUtils.centerWindow(m_dlg, over);
      m_dlg.setVisible(true);
   }

   private void showServer()
   {
      String url = m_servers.getSelectedItem();
      OiigServerConfig cfg = url == null ? null : m_configs.getSvrConfig(url);
      OiigAuthDetails auth = cfg == null ? null : cfg.getAuthDets();
      // A server with no config or no authentication details counts as anonymous, so auth is only
      // dereferenced when it is non-null.
      boolean anon = auth == null || auth.isAnonLogin();
      m_anon.setState(anon);
      m_user.setText(anon ? "" : auth.getUsername());
      m_category.setText(anon ? "" : auth.getCategory());
      updateFields();
   }

   /**
    * The name and category fields are editable only for a selected, non-anonymous server; Apply
    * and Remove need a selection.
    */
   private void updateFields()
   {
      boolean chosen = m_servers.getSelectedItem() != null;
      m_user.setEnabled(chosen && !m_anon.getState());
      m_category.setEnabled(chosen && !m_anon.getState());
      m_apply.setEnabled(chosen);
      m_remove.setEnabled(chosen);
   }

   public void itemStateChanged(ItemEvent e)
   {
      // A new server selection reloads all the fields; a checkbox change only re-enables fields,
      // keeping what was typed.
      if (e.getSource() == m_servers)
         showServer();
      else
         updateFields();
   }

   public void actionPerformed(ActionEvent e)
   {
      String url = m_servers.getSelectedItem();
      if (e.getSource() == m_apply && url != null)
      {
         // A checked box gives anonymous details and ignores the text fields; otherwise the
         // trimmed name and category are used.
         OiigAuthDetails auth = m_anon.getState() ? new OiigAuthDetails()
            : new OiigAuthDetails(m_user.getText().trim(), m_category.getText().trim());
         // Removes the URL's current config before adding the new one, so the server's settings
         // are replaced, not appended.
         m_configs.removeServer(url);
         m_configs.addServer(new OiigServerConfig(url, auth));
      }
      else if (e.getSource() == m_remove && url != null)
      {
         m_configs.removeServer(url);
         // The list entry goes too, and showServer then refreshes the fields and buttons for
         // whatever the list now reports as selected.
         m_servers.remove(m_servers.getSelectedIndex());
         m_bDeletion = true;
         showServer();
      }
      else if (e.getSource() == m_close)
         m_dlg.dispose();
   }
}
