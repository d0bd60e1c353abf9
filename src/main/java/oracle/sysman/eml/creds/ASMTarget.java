/*
 * Configures the credentials page for the ASM target type: construction sets the page's help
 * topic, the type label is read from prefBundle, the host and test columns are both shown, and
 * credential tests are built with the database test structure.
 */
package oracle.sysman.eml.creds;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.util.jdbc.ConnectionFactory;

import org.apache.log4j.Category;

public class ASMTarget extends DefaultTarget
{
  private static ConnectionFactory s_connFactory = new ConnectionFactory();
  public static final Category m_log = Category.getInstance("eml.creds");

  public ASMTarget(
      HttpServletRequest request, String user)
  {
    super(request, user);
    Help.setHelpTopic(request, "oem_admin_cs_pc_dbprefcred");
  }

  public String getTargetType()
  {
    return prefBundle.getString("ASM_TARGET");
  }

  public boolean showHostCol()
  {
    return true;
  }

  public boolean showTestCol()
  {
    return true;
  }

  public TargetImpl.TestStruct getTestStruct(
      String target, String type, String host,
      BajaContext context, OracleConnection conn)
  {
    // Credential tests are built as a DBTestStruct from the given target, type, host, page context
    // and connection.
    return new TargetImpl.DBTestStruct(target, type, host,
        context, conn);
  }
}
