/*
 * Builds a self-extracting shell installer for a remote agent. createSharFile writes install.sh
 * into a per-session tmp directory, using the bean's platform, proxy, metrics and Java home
 * settings plus the call arguments. It copies the download jar beside that script, runs an
 * external shar program on the two files, and copies its output into emddownload.sh. The setters
 * must be called before createSharFile, because the script text is built from the fields at that
 * moment. The results are read back afterwards through the getSharFileName, getSharHttpName,
 * getSharBaseName and getSharStatus getters.
 */
package oracle.sysman.eml.config;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;

public class EmddownloadBean
{
  /**
   * Written only into the generated script's header comment, so "reset" appears there when no
   * platform has been set.
   */
  private String platform = "reset";
  /**
   * The value "none" is the only one that leaves the proxy definitions out of the script; any
   * other value becomes the http.proxyHost setting.
   */
  private String proxy = "none";
  /**
   * Reaches the script's java command only when proxy is not "none"; otherwise it appears only in
   * the header comment.
   */
  private int proxyPort = 80;
  /**
   * Becomes EMDROOT in the script, the directory whose bin/emctl is run at the end.
   */
  private String metrics = "";
  private String createfile = "";
  private String hostName = "";
  private String javaHome = "";
  private String sharFileName = "";
  private String sharHttpName = "";
  private String sharBaseName = "";
  /**
   * Holds "success" or, after a failed createSharFile, a message naming the shar exit code or the
   * caught exception.
   */
  private String sharStatus = "success";

  public EmddownloadBean()
  { // begin EmddownloadBean
  } // end EmddownloadBean

  public void setPlatform(String param)
  { // begin setPlatform
    this.platform = param;
  } // end setPlatform

  public void setProxy(String param)
  { // begin setProxy
    this.proxy = param;
  } // end setProxy

  public void setProxyPort(int param)
  { // begin setProxyPort
    this.proxyPort = param;
  } // end setProxyPort

  public void setMetrics(String param)
  { // begin setMetrics
    this.metrics = param;
  } // end setMetrics

  public void setHostName(String param)
  { // begin setHostName
    this.hostName = param;
  } // end setHostName

  public void setJavaHome(String param)
  { // begin setJavaHome
    this.javaHome = param;
  } // end setJavaHome

  public String getPlatform()
  { // begin getPlatform
    return this.platform;
  } // end getPlatform

  public String getProxy()
  { // begin getProxy
    return this.proxy;
  } // end getProxy

  public int getProxyPort()
  { // begin getProxyPort
    return this.proxyPort;
  } // end getProxyPort

  public String getMetrics()
  { // begin getMetrics
    return this.metrics;
  } // end getMetrics

  public void createSharFile(String sessionId, String emBaseDir, String emHttp, String httpDownURI, String downFile, String serverName, int serverPort, String downloadProgDir, String downloadProgJar, String sharProg)
  { // begin createSharFile

    try
    { // try

       String psep = java.io.File.separator;

       // Resetting here keeps a reused bean from reporting an earlier run's failure.
       sharStatus = "success";

       sharBaseName = "emddownload.sh";
       // Example: emHttp "/em/tmp/" and sessionId "abc" on a system whose separator is "/" give
       // "/em/tmp/abc/emddownload.sh".
       sharHttpName = emHttp + sessionId + psep + sharBaseName;
       String tempDir = emBaseDir+psep+"tmp"+psep+sessionId;
       File tdf = new File(tempDir);
       // The mkdir result is not checked, so an already existing session directory is simply
       // reused.
       tdf.mkdir();
       String emFileString = tempDir+psep+sharBaseName;
       sharFileName = emFileString;
       String installName = tempDir + psep + "install.sh";
       String httpDownUrl = "http://"+serverName+":"+serverPort+httpDownURI+downFile;

       FileWriter shw = null;
       FileWriter iw = null;

       // Create the file that will contain all the variables

       iw = new FileWriter(installName);

       // Header values go through commentText, so a CR or LF in a value cannot end the comment
       // line and start a new shell line.
       iw.write("#\n");
       iw.write("################################################################################\n");
       iw.write("# Dynamically generated installation script for EMD\n");
       iw.write("#        Platform: "+commentText(this.platform)+"\n");
       iw.write("#    Proxy Server: "+commentText(this.proxy)+"\n");
       iw.write("#      Proxy Port: "+this.proxyPort+"\n");
       iw.write("#         EMDROOT: "+commentText(this.metrics)+"\n");
       iw.write("#EMD DOWNLOAD URL: "+commentText(httpDownUrl)+"\n");
       iw.write("#       JAVA HOME: "+commentText(this.javaHome)+"\n");
       iw.write("#         EM_HOST: "+ commentText(serverName)+"\n");
       iw.write("# EM_SERVLET_PORT: "+ serverPort+"\n");
       // The admin port is always the servlet port plus one, for example 1810 gives 1811.
       iw.write("#   EM_ADMIN_PORT: "+ (serverPort + 1)+"\n");
       iw.write("################################################################################\n");
       iw.write("export EMDROOT JAVA_HOME EM_HOST EM_SERVLET_PORT EM_ADMIN_PORT\n");
       // Quoted values go through shellEscape so the shell reads them literally inside the double
       // quotes.
       iw.write("JAVA_HOME=\"" + shellEscape(this.javaHome) + "\"\n");
       iw.write("DOWNFILE=\"" + shellEscape(downFile) + "\"\n");
       iw.write("EM_HOST=\"" + shellEscape(serverName) + "\"\n");
       iw.write("EM_SERVLET_PORT=\"" + serverPort + "\"\n");
       iw.write("EM_ADMIN_PORT=\"" + (serverPort + 1) + "\"\n");

       iw.write("EMDROOT=\"" + shellEscape(this.metrics) + "\"\n");

       iw.write("#\n");
       iw.write("ECHO=/bin/echo\n");
       // On Solaris the ucb echo is used, which the script relies on for "echo -n" prompts.
       iw.write("if [ \"`uname`\" = \"SunOS\" -a -d /etc/rc3.d ]; then\n");
       iw.write("   ECHO=/usr/ucb/echo\n");
       iw.write("fi\n");
       iw.write("#\n");
       // The probe builds a jar with no Main-Class; a java supporting -jar answers with a
       // Main-Class manifest error. JAVA_HOME is then cut from "which java". Example:
       // "/usr/bin/java" plus newline counts 14 characters, 14-10=4, and cut -c1-4 gives "/usr".
       iw.write("if [ \"$JAVA_HOME\" = \"\" ]; then\n");
       iw.write("   touch dummy\n");
       iw.write("   jar cvf dummy.jar dummy >/dev/null 2>&1\n");
       iw.write("   java -jar dummy.jar >/tmp/jjar$$ 2>&1\n");
       iw.write("   if [ \"`grep -i 'Main-Class manifest' /tmp/jjar$$`\" != \"\" ]; then\n");
       iw.write("      JAVA=\"`which java`\"\n");
       iw.write("      C=\"`echo $JAVA | wc -c`\"\n");
       iw.write("      CM=\"`expr $C - 10`\"\n");
       iw.write("      JAVA_HOME=\"`echo $JAVA | cut -c1-$CM`\"\n");
       iw.write("   fi\n");
       iw.write("   rm -f /tmp/jjar$$\n");
       iw.write("fi\n");
       iw.write("if [ \"$JAVA_HOME\" = \"\" ]; then\n");
       iw.write("   $ECHO -n \"What is JAVA_HOME: \"\n");
       iw.write("   read JAVA_HOME\n");
       iw.write("fi\n");
       // The chosen JAVA_HOME is re-probed the same way, and the script aborts unless it both has
       // an executable bin/java and answers the manifest probe.
       iw.write("if [ ! -x $JAVA_HOME/bin/java ]; then\n");
       iw.write("   $ECHO \"Cannot locate JAVA! Aborting\"\n");
       iw.write("   exit 1\n");
       iw.write("fi\n");
       iw.write("touch dummy\n");
       iw.write("$JAVA_HOME/bin/jar cvf dummy.jar dummy >/dev/null 2>&1\n");
       iw.write("$JAVA_HOME/bin/java -jar dummy.jar >/tmp/jjar$$ 2>&1\n");
       iw.write("$JAVA_HOME/bin/java -jar dummy.jar >/tmp/jjar$$ 2>&1\n");
       iw.write("if [ \"`grep -i 'Main-Class manifest' /tmp/jjar$$`\" = \"\" ]; then\n");
       iw.write("   $ECHO \"The EMD requires Java 1.2 or greater!\"\n");
       iw.write("   exit 1\n");
       iw.write("fi\n");
       // When the proxy is "none", PROXYDEF and PROXYPORTDEF stay unset and expand to nothing on
       // the java command line below.
       if (!proxy.equals("none"))
       { // if using a proxy
          iw.write("PROXYDEF=\"-Dhttp.proxyHost="+shellEscape(this.proxy)+"\"\n");
          iw.write("PROXYPORTDEF=-Dhttp.proxyPort="+this.proxyPort+"\n");
       } // else hit the web directly
       iw.write("#\n");
       iw.write("$ECHO \"      JAVA_HOME: $JAVA_HOME\"\n");
       iw.write("$ECHO \"        EMDROOT: $EMDROOT\"\n");
       iw.write("$ECHO \"       PROXYDEF: $PROXYDEF\"\n");
       iw.write("$ECHO \"   PROXYPORTDEF: $PROXYPORTDEF\"\n");
       iw.write("$ECHO \"        EM_HOST: $EM_HOST\"\n");
       iw.write("$ECHO \"EM_SERVLET_PORT: $EM_SERVLET_PORT\"\n");
       iw.write("$ECHO \"  EM_ADMIN_PORT: $EM_ADMIN_PORT\"\n");
       iw.write("#\n");
       iw.write("# Download, uncompress, and execute the emd installation\n");
       iw.write("#\n");
       // The jar path is relative to the working directory, which matches the copy placed into the
       // session directory and packed by shar.
       iw.write("$JAVA_HOME/bin/java $PROXYDEF $PROXYPORTDEF -jar \""+shellEscape(downloadProgJar)+"\" \""+shellEscape(httpDownUrl)+"\" $DOWNFILE\n");
       iw.write("$ECHO \"Expanding files ...\"\n");
       iw.write("zcat <$DOWNFILE | tar xf -\n");
       iw.write("OLDPWD=$PWD\n");
       iw.write("sh ./setup.sh\n");
       iw.write("cd $OLDPWD\n");
       iw.write("$ECHO \"Removing Temporary Files ...\"\n");
       iw.write("rm -f *\n");
       iw.write("$ECHO -n \"Starting EMD ... \"\n");
       iw.write("$EMDROOT/bin/emctl start\n");
       iw.write("$ECHO done.\n");

       iw.close();

       //put the download program jar file in the install session dir
       FileInputStream jr = new FileInputStream(emBaseDir+psep+downloadProgDir+psep+downloadProgJar);
       // The jar is copied in 256-byte chunks until read returns -1 at end of file.
       BufferedInputStream jbr = new BufferedInputStream(jr);
       FileOutputStream jw = new FileOutputStream(emBaseDir+psep+"tmp"+psep+sessionId+psep+downloadProgJar);
       BufferedOutputStream jbw = new BufferedOutputStream(jw);
       int b = 0;

       byte[] buff = new byte[256];
       while ((b = jbr.read(buff)) > 0)
       { // begin writing
          jbw.write(buff, 0, b);
       } // end writing
       jbr.close();
       jbw.close();

       // Create the file that will contain everything we need
       // to download the file

       shw = new FileWriter(emFileString);

       // execute the shar program
       Process p = null;
       // The shar program receives the install script and jar paths as its two arguments, and its
       // standard output is taken as the archive text.
       p = Runtime.getRuntime().exec(sharProg+" "+tempDir+psep+"install.sh "+tempDir+psep+downloadProgJar);

       InputStream pin = p.getInputStream();
       InputStream perr = p.getErrorStream();

       InputStreamReader cerr = new InputStreamReader(perr);
       InputStreamReader cin = new InputStreamReader(pin);
       BufferedReader in  = new BufferedReader(cin);
       BufferedReader err = new BufferedReader(cerr);
       String linebuf = "";

       while ((linebuf = in.readLine()) != null)
       { // begin while loop, reading data from the shar command
          // A line equal to "exit 0" gets "sh install.sh" inserted just before it, so the archive
          // runs the installer after unpacking and before it exits.
          if (linebuf.equals("exit 0"))
          { // handle the execution of install.sh
             shw.write("# Added by emddownloadBean script generation\n");
             shw.write("sh install.sh\n");
          } // end handle the execution of install.sh
          shw.write(linebuf+"\n");
       } // end while loop, retrieve data from the shar stdout

       shw.close();
       // stdout is at EOF, but the process may not have exited yet
       p.waitFor();
       // waitFor comes first because exitValue throws IllegalThreadStateException while the
       // process is still running.
       if (p.exitValue() != 0)
       { // there was an error
          // Only the first line of the shar program's error output is kept in the status.
          sharStatus = "shar return status="+Integer.toString(p.exitValue())+": "+err.readLine();
       } // there was an error

    } // end try
    catch (Exception e)
    { // begin catch
       // Any exception, from file I/O, the copy or running shar, ends the run with this message in
       // place of "success".
       this.sharStatus = "emddownload cannot create shar file: "+e;
    } // end catch

  } // end createSharFile

  /**
   * Puts a backslash before \, ", $ and `, the characters still special inside double quotes.
   * Example: a$b becomes a\$b, and null becomes "null" through String.valueOf.
   */
  private static String shellEscape(String value)
  {
    String s = String.valueOf(value);
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c == '\\' || c == '"' || c == '$' || c == '`')
      {
        sb.append('\\');
      }
      sb.append(c);
    }
    return sb.toString();
  }

  private static String commentText(String value)
  {
    // Replaces CR and LF with spaces so each value stays on its one comment line; null becomes
    // "null".
    return String.valueOf(value).replace('\r', ' ').replace('\n', ' ');
  }

  public String getSharFileName()
  { // begin getSharFileName
    return this.sharFileName;
  } // end getSharFileName

  public String getSharHttpName()
  { // begin getSharHttpName
    return this.sharHttpName;
  } // end getSharHttpName()

  public String getSharBaseName()
  { // begin getSharBaseName
    return this.sharBaseName;
  } // end getSharBaseName

  public String getBrowserMain()
  { // begin getBrowserMain
    return "http://"+this.hostName+":1810/emd/browser/admin";
  } // end getBrowserMain

  public String getSharStatus()
  { // begin getSharStatus
    return this.sharStatus;
  } // end getSharStatus

    
} // end EmddownloadBean
