package oracle.sysman.emSDK.repository.repmgr;

/**
 * Where a repository action writes its log and its errors.
 */
public interface Logger
{
    public void logPrint(String msg);

    public void logPrintln(String msg);

    public void errorPrint(String msg);

    public void errorPrintln(String msg);
}
