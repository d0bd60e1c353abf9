/*
 * Validates a user name and password through the connection service stored in the login adapter's
 * servlet context. With a namespace it uses the three-argument check. A SQLException means
 * failure.
 */
package oracle.sysman.emSDK.sec.auth;

import java.sql.SQLException;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;

public class RepositoryLoginAssistant implements LoginAssistant
{
	public boolean init()
	{
		return true;
	}

	public boolean authenticate(String userName, String password, String namespace,
		String[] errMsg)
	{
		EMBaseLoginAdapterImpl ladapter = (EMBaseLoginAdapterImpl) EMBaseLoginAdapterImpl.instance();

		try
		{
			ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(ladapter.getAppServletContext(),
														 ConnectionService.class.getName());

			if (namespace != null)
			{
				connSrv.validateCredential(userName, password, namespace);
			}
			else
			{
				connSrv.validateCredential(userName, password);
			}
		}
		catch (SQLException ex)
		{
			// The caller must pass an array with at least one slot, since the failure text is
			// written to index 0.
			errMsg[0] = ex.getMessage();
			return false;
		}

		return true;
	}
}
