/*
 * Builds a credential-override panel: a checkbox heads a group box holding username, password and
 * role widgets, and the checkbox state enables or disables them. Each setter stores its value in a
 * field and also pushes it to the widget once that widget exists, while each getter refreshes the
 * field from the widget when present. This lets callers set values before onCreatePanel, which
 * then seeds the new widgets from those fields. The item listener keeps the credential widgets'
 * enabled state tied to the checkbox.
 */
package oracle.sysman.vto;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxGBPanel;

public class VtoOverrideCredPanel extends EwtContainer implements ItemListener
{
  /**
   * Static, so all panels share it; every label text is fetched from it by message key.
   */
  private static MessageBundle m_msgBundle = new MessageBundle("VtcjTasks");
  
  private LWCheckbox     m_overrideCB;
  private LWLabel        m_usernameLB;
  private LWLabel        m_passwordLB;
  private LWLabel        m_roleLB;
  private VtxGBPanel     m_credPanel;
  private GroupBoxContainer m_credGroupBox;
  
  private LWTextField  m_usernameTF;
  private LWPasswordField  m_passwordTF;
  private LWChoice       m_roleCH;
  /**
   * These four fields hold values given before onCreatePanel and act as the only storage until the
   * widgets exist.
   */
  private String         m_username;
  private String         m_password;
  private String         m_role;  
  private boolean        m_override;
  
  /**
   * Returns the last value set until the panel is built, then reads the checkbox.
   */
  public boolean getOverride()
  { 
     if (m_overrideCB != null)
        m_override = m_overrideCB.getState();
        
     return m_override;
  }
  public void setOverride(boolean b)
  {
      m_override = b;  
      if (m_overrideCB != null)
       m_overrideCB.setState(b);
  }
    
  /**
   * Before onCreatePanel this returns the last setUsername value, or null if none was set.
   */
  public String getUsername()
  {
    if (m_usernameTF != null)
      m_username = m_usernameTF.getText();
    return m_username;
  }
  public void setUsername(String s)
  {
      m_username = s;  
      if (m_usernameTF != null)
        m_usernameTF.setText(s);
  } 
  /**
   * Once the widget exists, the typed password is read back as a plain String on every call.
   */
  public String getPassword()
  {
     if (m_passwordTF != null)
       m_password = m_passwordTF.getText();
     return m_password;
  }  
  public void setPassword(String s)
  { 
      m_password = s;
      if (m_passwordTF != null)
       m_passwordTF.setText(s);
  }
  public String getRole()
  {
     if (m_roleCH != null)
       m_role = m_roleCH.getSelectedItem();
     return m_role;
  }
  public void setRole(String s)
  {
    m_role = s;
    if (m_roleCH != null)
     m_roleCH.select(s);
  }
  /**
   * Goes through the overridden setEnabled, so the credential widgets become editable only if the
   * checkbox is also checked.
   */
  public void setEditable(boolean s)
  {
    setEnabled(s);
  }
  /**
   * Must run before setEnabled, setEditable or setEnabledCred, which use the widgets without null
   * checks. Values given to setters earlier are copied into the new widgets.
   */
  public void onCreatePanel()
  {
    m_overrideCB = new LWCheckbox(
                       m_msgBundle.getMessage("3010", false)); 
    m_usernameLB = new LWLabel(
                       m_msgBundle.getMessage("3011", false)); 
    m_passwordLB = new LWLabel(
                       m_msgBundle.getMessage("3012", false)); 
    m_roleLB   = new LWLabel(
                       m_msgBundle.getMessage("3017", false));          

    GridBagLayout gbl = new GridBagLayout();
    m_credPanel   = new VtxGBPanel(gbl); 

    m_overrideCB.addItemListener(this);
    m_overrideCB.setState(m_override);
    m_credPanel.add(m_overrideCB,
                    0, 0, 4, 1,
                    0,  GridBagConstraints.NORTHWEST, 0, 0, 
                    0,  10, 0,0);
    
    // The group box wraps m_credPanel, and only the group box is added to this container at the
    // end.
    m_credGroupBox = new GroupBoxContainer(m_overrideCB, m_credPanel);
    
    // Every label and field starts disabled here; their real state is set once by setEnabledCred
    // after the last widget is built.
    m_usernameLB.setEnabled(false);
    m_credPanel.add(m_usernameLB, 
                    0, 1, 1, 1,
                    0, GridBagConstraints.NORTHWEST, 0, 0, 
                   5 , 10, 10, 0);
                   
    // A null stored username becomes empty text. The password field below is treated the same way.
    m_usernameTF = new LWTextField(m_username != null ? m_username : "");
    m_usernameTF.setEnabled(false);   
    m_usernameLB.setLabelFor(m_usernameTF);
    m_credPanel.add(m_usernameTF, 
                    1, 1, 1, 1,
                    2,  GridBagConstraints.NORTHWEST, 1, 0, 
                    5, 0 , 10, 0);
                    
    m_passwordLB.setEnabled(false);            
    m_credPanel.add(m_passwordLB, 
                    2, 1, 1, 1,
                    0,  GridBagConstraints.NORTHWEST, 0, 0, 
                    5, 20 , 10,0);
                    
    m_passwordTF = new LWPasswordField(m_password != null ? m_password : "");
    m_passwordTF.setEnabled(false);
    m_passwordLB.setLabelFor(m_passwordTF);
    m_credPanel.add(m_passwordTF, 
                    3, 1, 1, 1,
                    2, GridBagConstraints.NORTHWEST, 1, 0, 
                    5, 0, 10, 10);
                    
    m_roleLB.setEnabled(false);
    m_credPanel.add(m_roleLB, 
                    0, 2, 1, 1,
                    0,  GridBagConstraints.NORTHWEST, 0, 0, 
                    5, 10,  10,0);
                    
    m_roleCH  = new LWChoice();
    // The role list is fixed at these three entries in this order.
    m_roleCH.add("NORMAL");
    m_roleCH.add("SYSDBA");
    m_roleCH.add("SYSOPER");
    // itemStateChanged ignores events whose source is not the checkbox, so role changes trigger
    // nothing.
    m_roleCH.addItemListener(this);
    m_roleLB.setLabelFor(m_roleCH);
    m_roleCH.setEnabled(false);
    m_credPanel.add(m_roleCH,  
                    1, 2, 1, 1,
                    2,  GridBagConstraints.NORTHWEST, 1, 0, 
                    5, 0, 10, 0);  
    // Selecting index 0 first means a null stored role still shows a selection, here the first
    // entry. A stored role then replaces it.
    m_roleCH.select(0);
    if (m_role != null)
      m_roleCH.select(m_role);
    // Must come after all six credential widgets exist, because setEnabledCred dereferences each
    // one without a check.
    setEnabledCred(m_override);
 
    setLayout(new GridBagLayout());
    // By addComponent's parameter order this gives gridheight 1 and gridwidth 0, which is
    // GridBagConstraints.REMAINDER. gridx and gridy are RELATIVE, and both weights are 1.0, so the
    // group box takes all spare space and fills horizontally.
    addComponent(this, m_credGroupBox, 
                 GridBagConstraints.NORTHWEST, 
                 GridBagConstraints.HORIZONTAL, 
                 1,0, 
                 GridBagConstraints.RELATIVE, 
                 GridBagConstraints.RELATIVE, 
                 new Insets(5,0,0,0), 0, 0, 1.0, 1.0); 
  }
  /**
   * Overrides the component method without calling super, so the container's own flag is
   * unchanged. The checkbox follows b, but the credential widgets need both b and the checkbox.
   * For example, b=true with the box unchecked enables only the checkbox.
   */
  public void setEnabled(boolean b)
  {
    boolean checked = m_overrideCB.getState();
    m_overrideCB.setEnabled(b);
    m_usernameTF.setEnabled(b && checked);
    m_passwordTF.setEnabled(b && checked);
    m_roleCH.setEnabled(b && checked);
    
    if (m_usernameLB != null)
      m_usernameLB.setEnabled(b && checked);
    if (m_passwordLB != null)
      m_passwordLB.setEnabled(b && checked);
    if (m_roleLB != null)
      m_roleLB.setEnabled(b && checked);    
  }
  
  /**
   * Ignores the overall enabled state and sets all six credential widgets straight to b.
   */
  public void setEnabledCred(boolean b)
  {
    m_usernameLB.setEnabled(b);
    m_usernameTF.setEnabled(b);
    m_passwordLB.setEnabled(b);
    m_passwordTF.setEnabled(b);
    m_roleLB.setEnabled(b);
    m_roleCH.setEnabled(b); 
    m_overrideCB.repaint();
  }
  
  public void itemStateChanged(ItemEvent ie)
  {
     if (ie.getSource() == m_overrideCB)
        setEnabledCred(m_overrideCB.getState());
  }
  /**
   * The parameters come as height, width, then x, y, not the usual x, y first. The cast requires
   * cont to already use a GridBagLayout, which onCreatePanel sets just before calling this.
   */
  private void addComponent(Container cont,
                          Component comp,
                          int align,
                          int fill,
                          int h,
                          int w, 
                          int x, 
                          int y,
                          Insets insets,
                          int ipx, 
                          int ipy, 
                            double wx, 
                          double wy)
  {
    GridBagLayout g = (GridBagLayout)cont.getLayout();
    GridBagConstraints c = new GridBagConstraints();
    c.anchor     = align;
    c.fill       = fill;
    c.gridheight = h;
    c.gridwidth  = w; 
    c.gridx      = x;
    c.gridy      = y;
    c.insets     = insets;  
    c.ipadx      = ipx;
    c.ipady      = ipy;
    c.weightx    = wx;
    c.weighty    = wy; 
    g.setConstraints(comp, c);
    cont.add(comp);
  } 
}
