package oracle.sysman.emSDK.repository.repmgr;

/**
 * A unit of work on a repository product that a control file names (java_class(CREATE, class)).
 * The class is loaded by name and must itself declare the interface of its action type:
 * CreateAction, DropAction, UpgradeAction or ValidateAction.
 */
public interface Action extends Logger, ProgressProvider, CancelChecker
{
    /** The action literals of the control files; the index is the action type. */
    public static final String[] ACTION_LITERAL = { "VALIDATE", "CREATE", "DROP", "UPGRADE" };
}
