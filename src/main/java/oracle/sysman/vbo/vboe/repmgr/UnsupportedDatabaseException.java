/*
 * Reports a database that cannot be used, recording its version string, whether it is an
 * enterprise edition and whether it has objects. getUserMessage turns the two flags into localized
 * phrases and fills them, together with the version, into message 5030.
 */
package oracle.sysman.vbo.vboe.repmgr;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.repository.repmgr.RepositoryActionException;

public class UnsupportedDatabaseException extends RepositoryActionException {

	private String m_version;
	private boolean m_isEnterprise;
	private boolean m_withObjects;


	public UnsupportedDatabaseException(String version, boolean isEnterprise, boolean withObjects) {
		// Delegates with an empty message; the user-facing text is built by getUserMessage from
		// the stored fields.
		this("", version, isEnterprise, withObjects);

	}


	public UnsupportedDatabaseException(String message, String version, boolean isEnterprise, boolean withObjects) {
		super(message);
		m_version = version;
		m_isEnterprise = isEnterprise;
		m_withObjects = withObjects;
	}


	@Override
	public String getUserMessage() {
		MessageBundle messageBundle = MessageBundle.getMessageBundle("Vboe");
		String editionText = null;
		if (m_isEnterprise) {
			editionText = messageBundle.getMessage("5032", false); // enterprise
		} else {
			editionText = messageBundle.getMessage("5031", false); // non-enterprise
		}

		String objectText = null;
		if (m_withObjects) {
			objectText = messageBundle.getMessage("5033", false); // with objects
		} else {
			objectText = messageBundle.getMessage("5034", false); // without objects
		}

		// Arguments go in the order version, edition phrase, objects phrase. For example, a
		// non-enterprise database with objects gets the texts of 5031 and 5033.
		return messageBundle.getMessage("5030", false,
				new String[]{m_version, editionText, objectText});
	}
}
