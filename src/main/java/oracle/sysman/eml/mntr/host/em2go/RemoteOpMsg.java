/*
 * Supplies the base English message table that RemoteOp.getMessage reads through
 * ResourceBundle.getBundle under this class's name, turning each message ID into user-facing text.
 * Locale variants such as the German and Spanish bundles are found by adding a locale suffix to
 * this name. Any key they lack is looked up here through the bundle parent chain, so every ID
 * RemoteOp asks for must appear at least here or getString throws MissingResourceException.
 */
package oracle.sysman.eml.mntr.host.em2go;

import java.util.ListResourceBundle;

public class RemoteOpMsg extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to build its lookup; each row is a key followed by its text.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each key here is a string passed to getMessage. For instance, remoteOp maps an
   * external-process failure message ending in " 7" to ERR_BADPASSWORD with exit value 4103.
   */
  static final Object[][] contents =
  {
    // IDs must match RemoteOp.java
    {"ERR_NOREPCON", "Repository connection argument is not set."},
    {"ERR_NOTARGET", "Target name or type arguments are not set."},
    {"ERR_NOCREDENTIALS", "Credential argument is not set."},
    {"ERR_NOFILE", "File name argument is not set."},
    {"ERR_NODIR", "Directory name argument is not set."},
    {"ERR_NOURL", "Unable to retrieve the URL from repository.  Check the "+
     "specified target name and its corresponding target type.  Other possible "+
     "causes: remote EMD is not pointing to the web server, or remote target "+
     "information has not been loaded."},
    {"ERR_NOCLIENT", "Unable to create a remote EMD client."},
    {"ERR_REMOTEOPS", "The remote operation failed.  Possible causes: "+
     "execution of remote perl script fails."},
    {"ERR_COMMEXCEPTION", "An exception was thrown by a remote operation.  "+
     "Possible causes: remote EMD is not accessible."},
    {"ERR_EXTERNAL", "Error from external process."},
    // External process (1-13)
    {"ERR_NON_EXTERNAL", "Error from non-external process."},
    {"ERR_NOSETUID", "The command process was not setuid to root."},
    {"ERR_NOSUCHUSER", "The specified user does not exist on this system."},
    {"ERR_BADPASSWORD", "Verify that the username and password are correct."},
    {"ERR_FAILEDRUN", "You have specified a valid user name and password for the "+
     "host, but the login process failed for an unknown reason."},
    {"ERR_FAILEDFORK", "There are not enough available processes to run the "+
     "command on the remote host."},
    {"ERR_FAILEDEXEC", "There are not enough available processes to run the "+
     "command on the remote host."},
    {"ERR_INTERRUPTED", "Something, possibly human intervention, stopped the "+
     "remote command before completion on the remote system."},
    {"ERR_CONNUNKNOWN", "Remote operation failed due to unknown reason."},
    {"ERR_ARCHIVE_DIR_ACCESS", "In order to clone a RAC database, all "+
     "threads must share a single local archived log destination, or the "+
     "local archived log destinations for each thread must be accessible "+
     "from every instance.\n\n"+
     "Quit the wizard, reconfigure the database to meet this requirement, then "+
     "retry the cloning operation."},
  };
}
