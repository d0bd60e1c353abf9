package oracle.sysman.emSDK.util.help;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/*
* 
* BuildMasterHelpSet offers a programmatic way to construct
* the master helpset file, used by the context/index helpsets.
* Typically, you would construct the masterhelpset after you've
* built all the individual helpset jars that are listed in the
* master helpset.
* 
*/

public class BuildMasterHelpSet {
    
    /* The detailed log of the BuildMasterHelpSet messages.
    */
    private static final Category m_log = Category.
        getInstance("emSDK.util.help");
    
    /* The path on disk for the root directory
     * where the helpset jar files are located.
     */
    private String m_rootDir = null;

    /* The order of the online help (IAS Admin) set,  which need to be reordered in a 
     * specify order. For all the other GUIs, the order does not matter.
     */

     private static final String[]  IASHelpSetOrder ={"iastop",
                                                     "apch",
                                                     "oc_4j",
                                                     "webche"
                             };

    /*
     * Master HelpSet file followed by '_locale' where locale
     * is the locale. Used to restrict the file chooser to
     * just those files. XML extension. e.g. ohwconfig_en.xml.
     */
    public static final String ConfigFileSuffix = ".xml";

    // the base name of the configuration file for the master help set
    private static final String CONFIG_FILE = "ohwconfig";

    // used to find out the directory where all the project help
    // directories are located, which is also the directory where
    // the master help set was located
    private static final String HELP_DIR = "online_help";

    // used to determine if emd/ webapp is going to be used which 
    // has a different ordering of help sets
    private static final String IAS_SERVLET_PATH = "emd/";

    private static final String LOCALE_ENGLISH = "en";

    // current tag and attribute names
    public static final String ATTR_COMBINE_BOOKS = "combineBooks";
    public static final String ATTR_USE_LABEL_INFO = "useLabelInfo";
    public static final String ATTR_JAR = "jar";
    public static final String ATTR_LOCATION = "location";
    public static final String TAG_LOCALE_SETTINGS = "localeSettings";
    public static final String TAG_BOOKS = "books";
    public static final String TAG_HELP_SET = "helpset";

    // fall back to a basic log4j setup if nothing has been configured yet
    static {
        // Only configures when the root logger has no appenders, so a setup made earlier by the
        // host is left alone.
        if (!Category.getRoot().getAllAppenders().hasMoreElements()) {
            BasicConfigurator.configure();
        }
    }

    /**
     * Constructor
     * @param rootDir The path to the root directory
     * containing all of the helpsets.
     */
    public BuildMasterHelpSet(String rootDir) {
        m_rootDir = rootDir;
    }

    /**
     * Lists the entries found within the online help directory
     * below the root directory.
     * @returns a strings of all the file names in onlinehelp directory 
     */
    public String[] readHelpSetList() {

       // root directory contain a list of subdirectories, one
       // for each helpset

       File ttypeDir = new File(m_rootDir, HELP_DIR);
         
       String fileNames[]  = ttypeDir.list();

       if (fileNames == null) {
           if (m_log.isEnabledFor(Priority.ERROR))
               m_log.error("No file found in " + ttypeDir + " - cannot start help");
           return null;
       }

       return fileNames;
    }

    private String[] readConfigFileList() {

        File ttypeDir = new File(m_rootDir, HELP_DIR);

        String fileNames[] = ttypeDir.list(new ConfigFilenameFilter());

        if (fileNames == null) {
            if (m_log.isEnabledFor(Priority.ERROR))
                m_log.error("No ohwconfig file found in " + ttypeDir + " - cannot start help");
            return null;
        }

        return fileNames;
    }

    /**
     * Implements the method which can be passed into list of a File object
     * in order to filter files when obtaining listings.
     */
    private static class ConfigFilenameFilter
         implements FilenameFilter {
        public boolean accept(File dir, String name)
        {
            // Lower-cased first so that ".XML" files match as well.
            name = name.toLowerCase();
            // any configuration file name with the configuration file extension
            if (name.startsWith(CONFIG_FILE) && name.endsWith(ConfigFileSuffix))
                return true;
            return false;
        }
    }

    /*
     * Reads the list of configuration files from the online_help (HELP)
     * folder. Writes a new ohwconfig for each configuration file
     * found in the HELP folder, using the locale suffix taken from
     * that file's name.
     * The logic for writing the help set file is contained within.
     * 
     */
    public void writeHelpSetList() throws IOException {

        String [] ohwconfigFiles = readConfigFileList();

        int num = ohwconfigFiles != null ? ohwconfigFiles.length : 0;

        if (num == 0) {
            throw new IOException("no ohwconfig.xml files found in webapps location specified");
        }

        for (int iter = 0; iter < num; iter ++) {
            String langCountrySuffix = "";
            int first_occur;

            String prefix = ohwconfigFiles[iter];
            if (m_log.isEnabledFor(Priority.DEBUG))
                m_log.debug("processing config file : "+prefix);
            // A name like ohwconfig_en_US.xml gives the suffix "_en_US"; a name with no underscore
            // gives "", which writes plain ohwconfig.xml. A name whose first dot comes before its
            // first underscore makes substring throw.
            first_occur = prefix.indexOf("_");

            if (first_occur >= 0)
                langCountrySuffix = prefix.substring(first_occur, prefix.indexOf("."));

            writeHelpSetFile(langCountrySuffix, prefix);
        }
    }

    /**
     * Rewrites the master file in place by renaming it to .bak, then copying lines from the backup
     * into a new file while replacing the books section. A master not there yet is copied from the
     * config file found, configFile.
     */
    private void writeHelpSetFile(String langCountrySuffix, String configFile) throws IOException {

        File backupFile = null;
        BufferedReader templateBr = null;
        BufferedReader backupBr = null;

        String filePath = ""; //just for readability,storing the master file
        String filePathBase = "";
        String localePath = "";

        // Filename for the master helpset file to write to. 
    
            filePathBase = HELP_DIR + File.separator + CONFIG_FILE;
            localePath = langCountrySuffix;
            
        
        
        filePath = filePathBase + localePath;
        
        File masterFileOrig = new File(m_rootDir, filePath + ConfigFileSuffix);

        boolean success = true,
        skipLines = false;
        
        
        // before going ahead with creating the help set, check to see if the original file exists
        // if so verify if we can write to it.
        if (masterFileOrig.exists()) {
           // rename existing master help set, and
           // write new master help set to the same filename

           backupFile = new File(m_rootDir, filePath + ConfigFileSuffix + ".bak");
           // The rename has to succeed before anything is created, because the backup is the only
           // source the new file is copied from.
           success = masterFileOrig.renameTo(backupFile);
           if (!success) {
               throw new IOException("could not rename file ->"+masterFileOrig.getName()+"to ->"+backupFile.getName());
           }
           backupBr = new BufferedReader(new FileReader(backupFile));
          }
        else
           backupBr = new BufferedReader(new FileReader(new File(m_rootDir, HELP_DIR + File.separator + configFile)));
        
        try {
           success = masterFileOrig.createNewFile();
           if (!success) {
               // If no file existed beforehand, backupFile is null here, so this call throws
               // NullPointerException.
               backupFile.renameTo(masterFileOrig);
               throw new IOException("creation of ohwconfig.xml failed\n");
          }     
        } 
        catch (IOException ioe) {
             if (backupFile != null)
                 backupFile.renameTo(masterFileOrig);
             throw new IOException("Retaining original ohwconfig.xml");
        }
        //open a new output stream to write
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(masterFileOrig);
            //open a new print writer
            XmlPrintWriter pw = new XmlPrintWriter(fos);
            String line = null;
        
            //obtain the content up to the first localeSettings tag
            // if no first line error
            line = backupBr.readLine();
            if (line == null)
                throw new IOException("Error: current ohwconfig file is empty. Must recover the original file.");
            // Copies everything before the line that opens localeSettings; that line itself is
            // written in the else branch.
            while (line!= null && line.indexOf("<" + TAG_LOCALE_SETTINGS) == -1) {
                pw.println(line);
                line = backupBr.readLine();
            }
            //now read from the template file
            if (skipLines) {
                //write the localeSetting tag
                writeLocaleTag(pw, templateBr);
                //skip the lines up to the </localeSettings> tag
                line = backupBr.readLine();
                while (line!= null && line.indexOf("</" + TAG_LOCALE_SETTINGS) == -1) {
                    line = backupBr.readLine();
                }
            } else {
                pw.println(line);
            }
            // now lets handle the book tag
            //Obtain the lines up to the <books> tag
            line = backupBr.readLine();
            while (line != null && line.indexOf("<" + TAG_BOOKS) == -1)  {
                pw.println(line);
                line = backupBr.readLine();
            }
            //skip lines up to the </books> tag
            line = backupBr.readLine();
            while (line != null && line.indexOf("</" + TAG_BOOKS) == -1)  {
                line = backupBr.readLine();
            }
            //now write the book tag
            writeBooksTag(pw, backupBr, localePath);
            //finish copying the last lines
            line = backupBr.readLine();

            while (line != null) {
                pw.println(line);
                line = backupBr.readLine();
            }
   
            pw.close();
        } catch (IOException ioe) {
            // The new file is left open while the backup, if any, is renamed over it, and the failure
            // is passed on to the callers.
            if (backupFile != null)
                backupFile.renameTo(masterFileOrig);
            throw ioe;
        
        } finally {
            if (backupBr != null) {
                try {
                    backupBr.close();
                } catch (IOException e) {}
            }
        
        
            if (templateBr != null) {
                try {
                    templateBr.close();
                } catch (IOException e) {}
            }

            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {}
            }
        }
    
    
        try {
            // Reached only after a full copy; a backup that cannot be deleted is logged and does
            // not fail the run.
            if (backupFile != null && !backupFile.delete()) {
                if (m_log.isEnabledFor(Priority.ERROR))
                    m_log.error("Problem deleting ->" + backupFile.getName() + "<-Please delete this file." );
            }
        } 
        catch (SecurityException s) {
            if (m_log.isEnabledFor(Priority.ERROR))
                m_log.error("Problem deleting ->" + backupFile.getName() + "<-" + s.getMessage() + ".Please delete this file.");
        }
     
    }
    
    private void writeLocaleTag(XmlPrintWriter pw, BufferedReader templateBr) throws IOException {
        
        String line = null;
        //get the <localeSettings> tag
        line = templateBr.readLine();
        while (line != null && line.indexOf("<" + TAG_LOCALE_SETTINGS) == -1)  {
            line = templateBr.readLine();
        }
        //now write out the tag and the contained settings
        while (line != null && line.indexOf("</" + TAG_LOCALE_SETTINGS) == -1)  {
            pw.println(line);
            line = templateBr.readLine();
        }
        //re-write the tag once more
        pw.println(line);
    }

    //get the lines with the help sets and write them out to the new master help set file
    //using the localeSuffix (_locale)
    private void writeBooksTag(XmlPrintWriter pw, BufferedReader backupBr, String localePath) throws IOException {
        
        String fileNames[] = readHelpSetList();

        if (fileNames == null) {    // no help sets found, readHelpSetList already logged reason
            return;
        }
        // if the locale is english, use the path "" (special case)
        if (localePath.indexOf("_" + LOCALE_ENGLISH) >= 0 ) {
            localePath = "";
        }
        
        final String TAG_BOOKS_NEW = TAG_BOOKS;
        pw.print("<");
        pw.print(TAG_BOOKS_NEW);
        pw.printAttr(ATTR_COMBINE_BOOKS, "true");
        pw.printAttr(ATTR_USE_LABEL_INFO, "false");
        pw.println(">");
        int numFiles = fileNames != null ? fileNames.length : 0;

        //Check whether we are running emd/ in IAS. If we do, reorder the set.
        if (m_rootDir.endsWith(IAS_SERVLET_PATH)) {
            fileNames = reorderHelpSet(fileNames, "IAS");
        }

        for (int iter = 0; iter < numFiles; iter ++) {

            String prefix = fileNames[iter]; // arbitrary name, assigned for readability
            // Entries with a dot are treated as files rather than help set directories and are
            // skipped.
            if (prefix.indexOf(".") < 0) {     //ignore metadata files!
                //write the names of the help set, falling back to the default jar
                String fullPath = prefix + "/" + prefix + "_help" + localePath + ".jar";
                String enfullPath = prefix + "/" + prefix + "_help.jar";
                File jarFile = new File(m_rootDir, HELP_DIR + File.separator + fullPath);
                File enjarFile = new File(m_rootDir, HELP_DIR + File.separator + enfullPath);
                if (jarFile.exists()) {
                    pw.print("<");
                    pw.print(TAG_HELP_SET);
                    pw.printAttr(ATTR_JAR, fullPath);
                    pw.printAttr(ATTR_LOCATION, prefix + ".hs");
                    pw.println("/>");
                } else if (enjarFile.exists()) {
                    pw.print("<");
                    pw.print(TAG_HELP_SET);
                    pw.printAttr(ATTR_JAR, enfullPath);
                    pw.printAttr(ATTR_LOCATION, prefix + ".hs");
                    pw.println("/>");
                }
            }
        }
        pw.endTag(TAG_BOOKS_NEW);

    }
    
   /**
    * Moves each name in the order list to the position matching its index. Names not found are
    * skipped, but later names still go to their own index, so gaps are possible. The array is
    * changed in place.
    */
   private String[] reorderHelpSet(String[] fileNames,String webapps) {
        
        int i,j,numOfFile = 0;
        String[] file = null;
        String temp,name;

        if (webapps.equals("IAS")) {
            numOfFile = IASHelpSetOrder.length;
            file = IASHelpSetOrder;
        }

        for (i = 0; i < numOfFile; i++) {
            // The search starts at i so that names already placed at earlier positions are not
            // swapped out again.
            for(j = 0+i; j < fileNames.length; j++){
                name = file[i];
                if ((fileNames[j]).equals(name)){
                    temp = fileNames[j];
                    fileNames[j] = fileNames[i];
                    fileNames[i] = temp;
                    break;
                }
            }

        }
        return fileNames;
    }

        /**
         * Takes the webapps root as its only argument and exits with status 1 when it is missing
         * or when an IOException is thrown.
         */
        public static void main(String[] args) {
               
        
        if (args.length < 1)  {
            System.out.println("Usage: runclass em oracle.sysman.emSDK.util.help.BuildMasterHelpSet ");
            System.out.println("       <webapps root location>\n");
            System.out.println("       for dev environment it is emdw/sysman/webapps/em\n");
            System.out.println("       for install environment it is $ORACLE_HOME/j2ee/OC4J_EM/applications/em/em\n");
            System.exit(1);
        }

        String onlineHelpLocation = args[0];

        try {
            BuildMasterHelpSet mhs = new BuildMasterHelpSet(onlineHelpLocation);
            mhs.writeHelpSetList();
        }
        catch (IOException e) {
            System.out.println("Exception in building ohwconfig.xml");
            System.out.println(e);
            System.exit(1);
        }

    } 

} //end of class
