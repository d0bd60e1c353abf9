/*
 * Product action that runs an UpgradeAction agent for a version range. The range set at
 * construction is checked against the product's current and required versions before the agent,
 * prepared on first use, is called.
 */
package oracle.sysman.vbo.vboe.repmgr;

import oracle.sysman.emSDK.repository.repmgr.RepositoryActionException;
import oracle.sysman.emSDK.repository.repmgr.UpgradeAction;

class RepositoryJavaUpgradeAction extends RepositoryJavaAction {
	RepositoryJavaUpgradeAction(RepositoryProduct product, String baseDir,
			int minFromVersion, int maxToVersion) {
		super(product, baseDir, (upgradeActionClass == null) ? (upgradeActionClass = classForName("oracle.sysman.emSDK.repository.repmgr.UpgradeAction"))
				: upgradeActionClass);

		m_fromVersion = minFromVersion;
		m_toVersion = maxToVersion;
	}

	RepositoryJavaUpgradeAction(RepositoryProduct product, String baseDir,
			String unused, int minFromVersion, int maxToVersion) {
		this(product, baseDir, minFromVersion, maxToVersion);
	}

	protected void execute(RepositoryManagerImpl mgr)
			throws RepositoryActionException, java.lang.InterruptedException {
		RepositoryProduct product = getProduct();
		String productName = product.getName();
		int minFromVersion = -1;
		int maxToVersion = -1;

		try {
			minFromVersion = product.getCurrentVersion();
			maxToVersion = product.getRequiredVersion();

			// Runs only when the product's range covers this action's range. Example: an action
			// from 3 to 4 with current 2 and required 5 gives 2 <= 3 and 5 >= 4, so upgrade(name,
			// 3, 4) runs; with current 4, 4 <= 3 fails and nothing runs.
			if ((minFromVersion <= m_fromVersion) && (maxToVersion >= m_toVersion)) {
				UpgradeAction action = (UpgradeAction) getActionAgent();
				if (action == null) {
					prepare(mgr);
					action = (UpgradeAction) getActionAgent();
				}

				action.upgrade(getProduct().getName(), m_fromVersion, m_toVersion);
			}
		} catch (IllegalStateException e) {
			UpgradeAction action = (UpgradeAction) getActionAgent();
			if (action == null) {
				prepare(mgr);
				action = (UpgradeAction) getActionAgent();
			}
			action.upgrade(getProduct().getName(), -1, -1);
		}
	}

	protected int getActionType() {
		return 3;
	}

	void dump(boolean full, String sLeft) {
		System.out.println(sLeft + this);
	}

	public String toString() {
		return "java_class(UPGRADE, " + getActionParameter() + ", "
				+ m_fromVersion + ", " + m_toVersion + ")";
	}

	static Class classForName(String className) {
		Class klas = null;
		try {
			klas = Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		} // Catch
		return klas;
	} // classForName

	/**
	 * Both constructors overwrite these defaults.
	 */
	private int m_fromVersion = 999999;
	private int m_toVersion = -1;

	static Class upgradeActionClass;

}
