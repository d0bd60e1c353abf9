/*
 * Builds a Help object for one help book when constructed. initializeHelp first tries a Help
 * backed by the browser class from OHJClassLoader, falling back to a plain Help on any exception,
 * then loads the book as a HelpSet. The book is looked up under
 * oracleHome/srvm/doc/componentHome/help with locale suffixes tried from most to least specific,
 * and the chosen path is turned into a file: URL. Failures are only traced, so getHelp can return
 * a Help with no book added.
 */
package oracle.ops.wizardext;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import oracle.help.Help;
import oracle.help.common.util.Canonicalizer;
import oracle.help.library.helpset.HelpSet;
import oracle.help.library.helpset.HelpSetParseException;
import oracle.ops.mgmt.trace.Trace;

/*
 Initializes help and gets the required help file name
*/

public class HelpUtil 
{
    private static final String PRODUCT_HOME = "srvm";
	private static final String DOC_DIR = "doc";
	private static final String HELP_DIR = "help";
    
	private String m_oracleHome;
	private String m_componentHome;
	private String m_bookName;
	private Help m_help;
    private String sep = System.getProperty("file.separator");

	public HelpUtil(String oracleHome, String componentHome, String  bookName)
	{
		m_oracleHome = oracleHome;
		m_componentHome = componentHome; 
		m_bookName = bookName;
		// Must run last, since it reads all three fields assigned above.
		initializeHelp(); 
	}  

    public void initializeHelp()
    {
        // invoke IceBrowser
        try
	    {	
	        Class htmlBrowserClass = 
	              OHJClassLoader.loadIceBrowserClass(m_oracleHome);
	        m_help = new Help(htmlBrowserClass); 
	    }
	    catch(ClassNotFoundException cnfe)
	    {
		    Trace.out("Unable to invoke IceBrowser for help provider: " + cnfe);
		    m_help = new Help();
	    }
	    catch(Exception e)
	    {
		    Trace.out("Unable to invoke IceBrowser for help provider: " + e);
		    m_help = new Help();
	    }
	  
        // A null HelpSet, from a malformed URL or a parse failure, leaves m_help with no book and
        // no default book.
        HelpSet helpSet = createHelpSet(m_bookName);
		if (helpSet != null)
		{
            m_help.addBook(helpSet);
		    m_help.setDefaultBook(helpSet);
		} 
    }

    private HelpSet createHelpSet(String helpBookName)
	{
		// For oracleHome /oh, componentHome c and book b.hs on a Unix system the base directory is
		// /oh/srvm/doc/c/help.
		String helpSetFileName = getHelpFile(m_oracleHome +
				                             sep +
				                             PRODUCT_HOME +
									         sep +
									         DOC_DIR +
						                     sep +
											 m_componentHome +
						                     sep +
						                     HELP_DIR, helpBookName);
	
        File helpSetFile = new File(helpSetFileName);	
	    try
		{
           helpSetFileName = helpSetFile.getCanonicalPath();
        }
		catch(IOException ioe)
		{
		    // On failure the uncanonical path is kept and still converted to a URL below.
		    Trace.out("Ignoring exception: " + ioe); 	
		}
		
		// A Unix absolute path such as /oh/x becomes file:/oh/x; a path starting with a drive
		// letter gets file:/ in front instead.
		if (helpSetFileName.charAt(0) == '/')
		    helpSetFileName = "file:" + helpSetFileName;
		else
		    helpSetFileName = "file:/" + helpSetFileName;
		
		helpSetFileName = Canonicalizer.fixSeparators(helpSetFileName);
	
		HelpSet helpSet = null;
	    try{
		    helpSet = new HelpSet(new URL(helpSetFileName));
		}
	    catch(MalformedURLException mue)
	    {
		    Trace.out("Ignoring exception: " + mue);	   
	    }
        catch(HelpSetParseException hspe)
	    {
		    Trace.out("Ignoring exception: " + hspe);		   
	    }
  
        return helpSet; 
    }

	private String getHelpFile(String helpSetFileDir, String bookName)
	{
	    Enumeration vars = genResourceVariants();
		while (vars.hasMoreElements())
		{
			// The suffix joins the directory name itself, so help plus _en_US gives help_en_US.
			String helpLoc = helpSetFileDir + (String)vars.nextElement();
			String helpFile = helpLoc + sep + bookName;
			
			try
		    {
			    File hhcFile = new File(helpFile);
                if (hhcFile.exists())
			    {
				    Trace.out("Found help file: " + hhcFile); 
												 
                    return helpFile;
			    }
		    }
		    catch (Exception e)
			{
			    Trace.out("Ignoring exception: " + e); 
			}
	                   
		}
	
	    Trace.out("Returning the default help file.");			
        
		// Returned without checking that it exists, so the unsuffixed directory is the last
		// resort.
		return helpSetFileDir + sep + bookName;
	}
	
	public static Enumeration genResourceVariants()
    {
    
        Vector varVect = new Vector();
        Locale defLocale = Locale.getDefault();
    
        String lang = defLocale.getLanguage();
        String country = defLocale.getCountry();
        String variant = defLocale.getVariant();
    
        // With locale en_US and no variant this first entry is _en_US_, keeping the trailing
        // underscore; the last, empty entry selects the plain help directory.
        varVect.addElement("_" + lang + "_" + country + "_" + variant);
        varVect.addElement("_" + lang + "_" + country);
        varVect.addElement("_" + lang);
        varVect.addElement("");
    
        return varVect.elements();
    }

	public Help getHelp()
	{
	    return m_help;
	}
	
}
