package oracle.sysman.assistants.util;

import java.awt.GridLayout;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.NumberTextField;
import oracle.sysman.assistants.util.attributes.CommonAttributes;

/**
 * The customization of the XML database option: the ports of its FTP and HTTP servers.
 */
public class XDBConfigPanel extends EwtContainer
{
  private CommonAttributes m_common;
  private NumberTextField m_ftpPort = new NumberTextField(6);
  private NumberTextField m_httpPort = new NumberTextField(6);

  public XDBConfigPanel(CommonAttributes common)
  {
    // Two rows, each holding a label and its field.
    super(new GridLayout(2, 2));
    m_common = common;
    add(new LWLabel("FTP Port:"));
    add(m_ftpPort);
    add(new LWLabel("HTTP Port:"));
    add(m_httpPort);
    m_ftpPort.setText(String.valueOf(common.getXDBFtpPort()));
    m_httpPort.setText(String.valueOf(common.getXDBHttpPort()));
  }

  /**
   * Keeps the ports entered; false when one is not a port number.
   */
  public boolean save()
  {
    try
    {
      // Blank or non-numeric text throws NumberFormatException, which is answered with false.
      int ftp = Integer.parseInt(m_ftpPort.getText().trim());
      int http = Integer.parseInt(m_httpPort.getText().trim());
      // Each port must be within 1..65535, and the two must differ. For example, 2100 and 8080
      // pass, while 8080 and 8080 fail. Nothing is stored unless both pass.
      if (ftp < 1 || ftp > 65535 || http < 1 || http > 65535 || ftp == http)
        return false;
      m_common.setXDBFtpPort(ftp);
      m_common.setXDBHttpPort(http);
      return true;
    }
    catch (NumberFormatException e)
    {
      return false;
    }
  }
}
