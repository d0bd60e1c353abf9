/*
 * Reads target metadata XML and optional default collection XML files and generates two Java
 * sources: a ListResourceBundle subclass holding display and condition messages, and a class of
 * string constants naming their keys, plus a warnings log. main parses the first metadata file to
 * learn the package, target type and key prefix, opens the three writers and writes both headers.
 * It then feeds each parsed metadata object to processMetadata and each collection to
 * processDefCollection, and finally closes both classes. All output goes through doPrint and
 * doPrintComment, which share the static writers and the idTable of keys already written, so
 * headers must come before any entry and footers after the last. Only the "host" target type
 * processes more than the first pair of files.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.xml.MultiHandler;
import oracle.sysman.emSDK.xml.XmlUtil;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * All state is static and set up by main; the writers stay null until main opens them, so the
 * helper methods can only be used after that point.
 */
public class ResourceBundleGenerator
{	
	 /**
	  * Length in characters above which doPrint logs a warning about an NLSID; the entry is still
	  * written.
	  */
	 public static int maxNLSIDLen = 56;

	    /**
	     * Indentation placed before the quoted value on the continuation line of each generated
	     * constant (space31) and bundle entry (space10).
	     */
	    public static String  space31 = "                              ";
	    public static String  space10 = "         ";
	    /**
	     * Set once from the first metadata file and used in every header and key; later metadata
	     * files do not change them.
	     */
	    public static String  packageName = null;
	    public static String  targetType = null;
	    public static String  baseID = null;
	    
	    /**
	     * messagePW receives the bundle source, messageIDPW the constants source and warningPW the
	     * log; each doPrint flushes all three.
	     */
	    public static PrintWriter messagePW = null;
	    public static PrintWriter messageIDPW = null;
	    public static PrintWriter warningPW = null;

	    /**
	     * The log name is relative, so warnings land in the working directory.
	     */
	    public static String        warningFile = new String("warnings.out");
	    public static FileOutputStream warningf = null;

	    /**
	     * Maps each trimmed NLSID already written to its message across every file processed in
	     * the run; doPrint uses it to write each key once.
	     */
	    public static Hashtable     idTable = new Hashtable();
	    /**
	     * File names in argument order; entry i of the metadata list is paired with entry i of the
	     * collection list.
	     */
	    private static Vector    m_mFileNames = new Vector();
        private static int   num_mFiles = 0;

	    private static Vector    m_cFileNames = new Vector();
        private static int   num_cFiles = 0;



 public static void main (String[] args) throws Exception
 {
 	// Three arguments are required: colon-separated metadata paths, colon-separated collection
 	// paths, and the root directory used to place the output.
 	if ( args.length < 3 )
	{
	    System.out.println("Usage: java ResourceBundleGenerator ");
	    System.out.println("       <metadata file names> <collection file names> <Oracle Home>\n");
	    System.out.println("       file names are separated by ':'\n");
	    System.exit(1);
	}
	String mFileNames = args[0];
	String cFileNames = args[1];
	String oracleHome = args[2];

        // Each token is trimmed, so "a.xml: b.xml" yields "a.xml" and "b.xml"; StringTokenizer
        // skips empty tokens, so "a.xml::b.xml" counts as two files.
        StringTokenizer s = new StringTokenizer(mFileNames, ":");

	while ( s.hasMoreElements() ) {
		 String mFileName = s.nextToken();
		 if (mFileName == null ) continue;
		 m_mFileNames.add(mFileName.trim());	
		 num_mFiles++;
         }

        s = new StringTokenizer(cFileNames, ":");

	while ( s.hasMoreElements() ) {
		 String cFileName = s.nextToken();
		 if (cFileName == null ) continue;
		 m_cFileNames.add(cFileName.trim());	
		 num_cFiles++;
         }


	// The lists are paired by position, so their lengths must match; the literal "null" holds the
	// place of a missing collection file.
	if (num_mFiles != num_cFiles ){
		System.out.println("The number of metadata files must be same as the number of default colection files.");
		System.out.println("If no default colection files, please use \"null\" instead.");
		System.exit(1);
	}


	FileInputStream mfis = null;
	// Only the first pair is opened here; its metadata fixes the package and target type used for
	// both output files.
	String mFileName = (String)m_mFileNames.elementAt(0);
	File mFile = new File(mFileName);
	mfis = new FileInputStream( mFileName );
	FileInputStream cfis = null;
	String cFileName = (String)m_cFileNames.elementAt(0);
	File cFile = null;
	// cfis stays null when the first collection entry is "null", which later skips the collection
	// pass for this pair.
	if (! cFileName.equals("null") )  {
		cFile = new File(cFileName);
		cfis = new FileInputStream( cFileName );
	}


	// Selects the SAX driver class through the standard system property before any reader is
	// created.
	System.getProperties().put ("org.xml.sax.driver",
		"oracle.xml.parser.v2.SAXParser");


        TargetMetadata metadata = null;
        InputSource mis = new InputSource(mfis);
        try
	{
            // The metadata handler builds a TargetMetadata object, fetched by name once parsing
            // finishes.
            MultiHandler metaHdlr =
                TargetMetadataHandler.createMetaDataHandler();
            XMLReader parser = XmlUtil.createXMLReader(mFile);
            parser.setContentHandler(metaHdlr);
            parser.parse(mis); mfis.close();
            metadata = (TargetMetadata)
                metaHdlr.getParsedObject("TargetMetadata");
        } catch (SAXException e)
	{
            // A parse failure ends the run with exit status 1 after printing the message.
            System.err.println(e.getMessage()); System.exit(1);
        }

	packageName = metadata.getResourceBundlePackage();
	targetType = metadata.getTargetType();
	// Generated bundle entries refer to constants of the targetType + "MsgID" class; for target
	// type "host" the prefix is "hostMsgID.".
	baseID = new String( targetType + "MsgID." );

	// For other target types the extra files are reported here and then skipped, because the loop
	// over later pairs runs only for "host".
	if( (! targetType.equals( "host" ) ) && (num_mFiles > 1) ) {
		System.out.println( "multiple metadata files is not allowed for target type " + targetType );
		System.out.println( "The first file " + (String)(m_mFileNames.elementAt(0)) + " will be processed" );
	 }
	if( (! targetType.equals( "host" ) ) && (num_cFiles > 1) ) {
		System.out.println( "multiple default collection files is not allowed for target type " + targetType );
		System.out.println( "The first file " + (String)(m_cFileNames.elementAt(0)) + " will be processed" );
	 }


	 // With root "/oh", package "a.b" and target type "host" this builds
	 // "/oh/emdw/source/a/b/hostMsg", which then becomes "hostMsg.java" and "hostMsgID.java".
	 StringBuffer tmpResourceFile = new StringBuffer("");
	 if ( oracleHome != null ) {
	 	tmpResourceFile.append( oracleHome );
	 	tmpResourceFile.append( "/emdw/source/" );
	 	tmpResourceFile.append( packageName.replace('.', '/') );
	 	tmpResourceFile.append( "/" );
	 }
	 tmpResourceFile.append( targetType ); 
	 tmpResourceFile.append( "Msg" ); 

	 // Copied before the suffix is added, so both names share the same stem.
	 StringBuffer tmpResourceIDFile = new StringBuffer( tmpResourceFile.toString() ); 
 	 tmpResourceFile.append( ".java" ); 
 	 tmpResourceIDFile.append( "ID.java" ); 
	 String resourceFile = new String ( tmpResourceFile );  
	 String resourceIDFile = new String ( tmpResourceIDFile );  

       	 System.out.println( "resource file name is " + resourceFile + "\n"); 
       	 System.out.println( "resource ID file name is " + resourceIDFile + "\n"); 
       	 System.out.println( "all warnings will be logged into " + warningFile + "\n"); 

	FileOutputStream messagef = null;
	FileOutputStream messageIDf = null;

	// Failure to create either output ends the run with exit status 1.
	try {
		messagef = new FileOutputStream( resourceFile );
        	messageIDf = new FileOutputStream( resourceIDFile );
	}
	catch (Exception e) {
   		System.out.println( "cannot create output files :"+e.getMessage()+"\n");
    		System.exit(1);
	}

	messagePW = new PrintWriter( messagef );
	messageIDPW = new PrintWriter( messageIDf );

	// Opened outside the try, so a failure here leaves main as an exception.
	warningf = new FileOutputStream( warningFile );
	warningPW = new PrintWriter( warningf );


       	// The headers leave the bundle's contents array and the constants class open; every later
       	// doPrint adds lines inside them.
       	printFileHeader( messagePW, "" );
       	printFileHeader( messageIDPW, "ID" );


        // Display messages for this metadata are written before its condition messages.
        processMetadata( metadata );

	if ( cfis != null )  {
        InputSource cis = new InputSource(cfis); 
	// The collection file is parsed with a MultiHandler that also registers a ScheduleHandler;
	// only the TargetCollection object is used afterwards.
	CollectionHandler colHdlr = new CollectionHandler( true );
        try
	{
            XMLReader parser = XmlUtil.createXMLReader(cFile);
            MultiHandler multiHandler = new MultiHandler();
            multiHandler.registerHandler(colHdlr);
            multiHandler.registerHandler(new ScheduleHandler());
            parser.setContentHandler(multiHandler);
            parser.parse(cis); cfis.close();
        } catch (SAXException e)
	{
            System.err.println(e.getMessage()); System.exit(1);
        }

        /*
         * Retrieve the descriptor from the parsed XML file
         */
        Hashtable objects = colHdlr.getParsedObjects();
        TargetCollection tgtCol = (TargetCollection)
            objects.get("TargetCollection");

	
        processDefCollection( metadata, tgtCol );
	}

	// Starts at index 1 because pair 0 is done; every pair reuses the same writers and idTable, so
	// an NLSID repeated across files is written once.
	if( targetType.equals( "host" ) && (num_mFiles > 1) ) 
		for (int i = 1; i < num_mFiles; i++)  {
        		mFileName = (String)m_mFileNames.elementAt(i);
			mFile = new File(mFileName);
        		mfis = new FileInputStream( mFileName );
        	        mis = new InputSource(mfis);
        		try 	{
            			MultiHandler metaHdlr =
                		TargetMetadataHandler.createMetaDataHandler();
            			XMLReader parser = XmlUtil.createXMLReader(mFile);
            			parser.setContentHandler(metaHdlr);
            			parser.parse(mis); mfis.close();
            			metadata = (TargetMetadata)
                		metaHdlr.getParsedObject("TargetMetadata");
        		} catch (SAXException e) {
            			System.err.println(e.getMessage()); System.exit(1);
        		}
		
        		processMetadata( metadata );
		
        		// A "null" entry skips the collection pass for this pair only.
        		cFileName = (String)m_cFileNames.elementAt(i);
			if ( ! cFileName.equals("null") )  {
				cFile = new File(cFileName);
				cfis = new FileInputStream( cFileName );
        			if ( cfis != null )  {
        				InputSource cis = new InputSource(cfis); 
					CollectionHandler colHdlr = new CollectionHandler( true );
        				try	{
            					XMLReader parser = XmlUtil.createXMLReader(cFile);
            					MultiHandler multiHandler = new MultiHandler();
            					multiHandler.registerHandler(colHdlr);
            					multiHandler.registerHandler(new ScheduleHandler());
            					parser.setContentHandler(multiHandler);
            					parser.parse(cis); cfis.close();
        				} catch (SAXException e) {
            				 System.err.println(e.getMessage()); System.exit(1);
        				}

        				/*
         				* Retrieve the descriptor from the parsed XML file
         				*/
        				Hashtable objects = colHdlr.getParsedObjects();
        				TargetCollection tgtCol = (TargetCollection) objects.get("TargetCollection");
	
        				processDefCollection( metadata, tgtCol );
        			}
			}
		}


      	// Footers close the contents array and the class in the bundle, and only the class in the
      	// constants file; closing the writers flushes them.
      	printFileEnd( messagePW, false );
      	printFileEnd( messageIDPW, true );

	messagePW.close();
	messageIDPW.close();
	warningPW.close();
 }

	
 /**
  * Writes the target type label and instance property labels, then each metric's messages under a
  * "display for metrics" heading; metrics whose usage type is hidden produce no entries.
  */
 private static void processMetadata( TargetMetadata metadata )
	throws Exception
 {
      String targetType = metadata.getTargetType();
       
      printTargetTypeMessage( metadata );

      Vector allMetrics = metadata.getMetrics();
      // A null metric list counts as empty, so no heading is written.
      int numMetrics = (allMetrics != null ? allMetrics.size() : 0);
      if (numMetrics > 0) doPrintComment( "display for metrics\n" );

      for ( int iter = 0; iter < numMetrics; iter++ )
      {
           Metric thisMetric = (Metric)allMetrics.elementAt(iter);
           if ( thisMetric.getUsageTypeId() == Metric.USAGETYPEID_HIDDEN ) continue;
           printMetricMessage( targetType, thisMetric );
      }
 }

 /**
  * Walks collection items, their metric collections and each condition; a condition with a
  * non-empty message yields two entries, the severity text under its NLSID and the cleared text
  * under NLSID + "_clear".
  */
 private static void processDefCollection( TargetMetadata   metadata,
                                             TargetCollection tgtCol )
                                          throws Exception
 {

        Vector allColl = tgtCol.getColls();
        String targetType = metadata.getTargetType();
        int numColls = allColl != null ? allColl.size() : 0;
        if (numColls > 0) doPrintComment("Condition messages\n");

            for (int i = 0; i < numColls; i++)
            {
                CollectionItem ci = (CollectionItem) allColl.elementAt(i);
                for ( Enumeration metrics = ci.getMetricCollsEn();
                      metrics.hasMoreElements(); )
                {
                    MetricColl thisMcoll = (MetricColl)metrics.nextElement();
                    String metricName = thisMcoll.getMetricName();
                    Metric metric = thisMcoll.getMetric();

                    Vector allConditions = thisMcoll.getConditions();
                    int numConditions =
                        (allConditions != null ? allConditions.size() : 0);

                    for (int j = 0; j < numConditions; j++)
                    {
                        Condition cond =
                            (Condition)allConditions.elementAt(j);

                        String columnName = cond.getColumnName();
                        String message = cond.getMessage();
                        String message_nlsid = cond.getMessageNLSID();


			// Conditions with an empty message are skipped silently; a message with an empty NLSID
			// only logs a warning.
			if (! message.equals("") ) {
                        if (message_nlsid.equals(""))
                        {
                           warningPW.println("Condition message for " + columnName
				+ " does not have the corresponing NLSID\n");
                        }	else {

                        String clear_message_nlsid =
                            new String(message_nlsid + "_clear");

                        // Both variants come from one template; e.g. "%value% high" becomes "{0}
                        // high" and "CLEARED - {0} high".
                        String sevMessage = buildMessage(metadata, metricName,
                                            message, false);
                        String clearMessage = buildMessage(metadata, metricName,
                                            message, true);

                        String sevRefID = new String(message_nlsid
                                         +"_sev_message");

                        String clearRefID = new String(message_nlsid
                                         +"_clear_message");

                        doPrint(targetType, message_nlsid, sevMessage);
                        doPrint(targetType, clear_message_nlsid, clearMessage);

			}
			}

                    }
                }
            }
        }




 /*
  * This method builds a message string that substitutes the
  * keywords with numbered tokens: {0}, {1}, ...
  */
 private static String buildMessage(TargetMetadata metadata,
                                     String metricName,
                                     String message,
                                     boolean isClear)
 {

        StringBuffer buf = new StringBuffer();
        int  prarmIndex = 0;
	int startPos = 0;

        if (isClear)  buf.append("CLEARED - ");

        // Runs while a pair of % signs remains after startPos; text before each pair is copied
        // unchanged and the tail after the last pair is appended once the loop ends.
        for (int pos1, pos2;
             (pos1 = message.indexOf('%', startPos)) != -1 &&
             (pos2 = message.indexOf('%',pos1+1)) != -1;) {

            buf.append(message.substring(startPos, pos1));
            String keyword = message.substring(pos1+1, pos2);

                // is a value or a column name?
                if (keyword == null || keyword.equals(""))
                    buf.append('%');   // just a %
                else {
                    // Only metrics whose id equals metricName are searched, stopping at the first
                    // that has the keyword as a column.
                    int columnId   = -1;
                    Vector metrics = metadata.getMetrics();
                    int    numMetrics = metrics.size();
                    for ( int i=0; i<numMetrics; i++)
		    {
                       Metric metric = (Metric) metrics.elementAt(i);
		       if(metric.getMetricId().equals(metricName) )
		       {
			   columnId =  metric.findColumnId(keyword);
			   if (columnId >=0 ) break;
		       }
                    }

                    // Column names take precedence over the fixed keyword names below.
                    if (columnId >= 0)     {
                        buf.append("{" + prarmIndex + "}");
                        ++prarmIndex;
			startPos = pos2 + 1; //update start position
                        continue;

                    }

                    // Fixed keywords, matched ignoring case, each take the next index.
                    if (keyword.equalsIgnoreCase("value") ||
                        keyword.equalsIgnoreCase("target") ||
                        keyword.equalsIgnoreCase("metric_id") ||
                        keyword.equalsIgnoreCase("warning_threshold") ||
                        keyword.equalsIgnoreCase("critical_threshold") ||
                        keyword.equalsIgnoreCase("num_of_occur") ||
                        keyword.equalsIgnoreCase("severity") ||
                        keyword.equalsIgnoreCase("threshold")    ||
                        keyword.equalsIgnoreCase("columnName") ||
                        keyword.equalsIgnoreCase("keyValue")) {

                        buf.append("{" + prarmIndex + "}");
                        ++prarmIndex;
			startPos = pos2 + 1; //update start position
                        continue;
                    }

                    // In the cleared text the operator is prefixed with "NOT ", so "%operator%" as
                    // the second placeholder becomes "NOT {1}".
                    if (keyword.equalsIgnoreCase("operator")) {
                        if (isClear)    buf.append("NOT ");
                        buf.append("{" + prarmIndex + "}");
                        ++prarmIndex;
			startPos = pos2 + 1; //update start position
                        continue;
                    }

                    // An unknown keyword is written back with its opening %, and startPos stays on
                    // the closing % so that sign can open the next pair; e.g. "a %x% b" stays "a
                    // %x% b", while "%x%value%" yields "%x{0}".
                    buf.append('%');
                    buf.append( keyword);
			startPos = pos2; //update start position
                    continue;      // no match, don't skip the second %
                }
		// Reached only for an empty keyword, which became a single %; e.g. "100%%" gives "100%".
		startPos = pos2 +1; //update start position
            }

            buf.append(message.substring(startPos));
            return buf.toString();
 }


 /**
  * Writes the same banner and package line to either file. When printID is the empty string main
  * passes for the bundle, it adds the ListResourceBundle class with getContents and the opening of
  * its contents array holding two default condition entries; otherwise it adds the constants class
  * with the matching two constants. Exceptions are printed, not rethrown.
  */
 private static void  printFileHeader( PrintWriter messagePW, String printID )
                                throws Exception
 {
 try {
       messagePW.println( "/* $Header: ResourceBundleGenerator.java 20-aug-2003.17:40:40 devuser Exp $ */" ) ;
       messagePW.println( "/* Copyright (c) 2003, Oracle Corporation.  All rights reserved.  */\n" );
       messagePW.println( "/*" );
       messagePW.println( "   DESCRIPTION" );
       messagePW.println( "     Message bundle file for target type " + targetType + "\n" );
       messagePW.println( "   PRIVATE CLASSES" );
       messagePW.println( "     <list of private classes defined - with one-line descriptions>\n" );
       messagePW.println( "   NOTES" );
       messagePW.println( "     This file is generated by program ResourceBundleGenerator\n" );
       messagePW.println( " */\n" );
       messagePW.println( "/**" );
       messagePW.println( " *  @version $Header: ResourceBundleGenerator.java 20-aug-2003.17:40:40 devuser Exp $" );
       messagePW.println( " *  @author  devwriter" );
       messagePW.println( " *  @since   release specific (what release of product did this appear in)" );
       messagePW.println( " */\n" );


       messagePW.println( "package " + packageName + ";\n" );

       if ( printID == "" ) {
       	messagePW.println( "import java.util.ListResourceBundle;\n" );
       	messagePW.println( "public class " + targetType + "Msg extends ListResourceBundle" );
       	messagePW.println( "{\n" );
	messagePW.println( "    /**" );
	messagePW.println( "     * Method getContents" );
	messagePW.println( "     *" );
	messagePW.println( "     * @return" );
	messagePW.println( "     */" );
	messagePW.println( "    public Object[][] getContents ()" );
	messagePW.println( "    {" );
	messagePW.println( "        return contents;" );
	messagePW.println( "    }\n" );

	messagePW.println( "    static final Object[][] contents =" );
	messagePW.println( "    {" );
        messagePW.println( "        // default condition message\n" );
	// These default entries refer to the two constants written into the ID file's header, keeping
	// the keys of both files in step.
	messagePW.println( "        { " + baseID + "EMAGENT_DEFAULT_MESSAGE,\n"	+ space10 +
                "\"The value of {0} is {1}\" }," );
	messagePW.println( "        { " + baseID + "EMAGENT_DEFAULT_MESSAGE_WITH_KEY,\n"	+ space10 +
                "\"The value of {0} for {1} is {2}\" }," );
       } else {
       	messagePW.println( "public class " + targetType + "MsgID" );
       	messagePW.println( "{\n" );
        messagePW.println( "    // default condition message\n" );
   	messagePW.println( "    public static final String EMAGENT_DEFAULT_MESSAGE =\n" +
   	   space31 + "\"EMAGENT_DEFAULT_MESSAGE\";" );
   	messagePW.println( "    public static final String EMAGENT_DEFAULT_MESSAGE_WITH_KEY =\n" +
   	   space31 + "\"EMAGENT_DEFAULT_MESSAGE_WITH_KEY\";" );
	
	}

 } catch (Exception e)
     {
	     System.out.print("catched exception" + e);
     }

 }

 // Msg helpers
 private static void printTargetTypeMessage( TargetMetadata tm )
   throws Exception
 {
  // Context strings built here and in the helpers below appear only in warning lines, e.g.
  // "host:IP_name" or "host:M_Load:Col_cpu:SN".
  String targetType = tm.getTargetType();

 // Target Type Display
       Display display = tm.getDisplay();
       if (display != null)
       {
           Label label = display.getLabel();
           if (label != null)
           {
           	doPrintComment( "target type display" );
		doPrint(targetType, label.getNlsId(), label.getContents() );
           }
       }

 //      Instance properties
       Vector allProps = tm.getInstanceProperties();
       int    numProps = (allProps != null ? allProps.size() : 0);

       if (numProps > 0) doPrintComment( "instance properties display" );
       // iter advances inside the update expression, so each instance property is printed once.
       for ( int iter=0; iter<numProps;
             printTargetPropertyMessage(targetType,(InstanceProperty)allProps.elementAt(iter++)));
 }

 private static void printTargetPropertyMessage( String                context ,
                                          InstanceProperty  ip      )
 throws Exception
 {

 // Writes the property's display label, if any, under its own NLSID; a missing display or label is
 // silent here, unlike metrics and columns.
 String propName       = ip.getName();
 
       Display display = ip.getDisplay();
 
       context = new StringBuffer( context + ":" + "IP_"+ propName ).toString();
       if (display != null)
       {
           Label label = display.getLabel();
           if (label != null)
           {
	       String refID = new String( "InstanceProp_" + escapeSpecialChar(propName) + "_display_label" );
	       doPrint(context, label.getNlsId(), label.getContents() );

           }
       }
 }
 

 private static void printMetricMessage( String context , Metric metric)
     throws Exception
 {
 // A missing display or label is only logged; the columns are still processed, skipping null and
 // transient ones.
 Display display = metric.getDisplay();
 String metricId = metric.getMetricId();

 context = new StringBuffer( context + ":" + "M_" + metricId ).toString();
 if (display == null) {
            warningPW.println("There is no display for metric " + context);
 
	 } else {
 
 	   Label label = display.getLabel();
 
 	   if (label != null){
 		   doPrint(context, label.getNlsId(), label.getContents() );
 	   } else {
    	   	warningPW.println("There is no label for metric " + context);
 	   }
	 }

 //       Columns
 
       int    numCols = metric.getColumnNumber();
 
       for (int iter=0; iter < numCols; iter++)
       {
           ColumnDescriptor cd = metric.getColumnDesc(iter);
           if (cd == null || cd.isTransient()) continue ;
 
           printColumnMessage( context, cd );
       }

 
 }
 
 private static void printColumnMessage(String context, ColumnDescriptor cd)
     throws Exception
 {
 	
 // Up to four entries per column, the label, short name, description and unit, each under its own
 // NLSID; only a missing display or label is logged.
 Display display = cd.getDisplay();
 String colName  = cd.getName();

 context = new StringBuffer( context + ":" + "Col_" + colName).toString();

 if (display != null)
     {
         Label label = display.getLabel();
         if (label != null)
         {
	     doPrint(context, label.getNlsId(), label.getContents() );

         }
         else
         {
            warningPW.println( "There is no label for column " + context);
         }
 
         ShortName shortName = display.getShortName();
         if(shortName != null)
         {

	     doPrint(new StringBuffer( context + ":SN" ).toString(), shortName.getNlsId(), shortName.getContents() );

         }
 
         Description desc = display.getDescription();
         if(desc != null)
         {

	     doPrint(new StringBuffer( context + ":Desc" ).toString(), desc.getNlsId(), desc.getContents() );

         }
 
         Unit unit = display.getUnit();
         if(unit != null)
         {

	     doPrint(new StringBuffer( context + ":Unit" ).toString(), unit.getNlsId(), unit.getContents() );

         }
     }
     else
     {
        warningPW.println( "There is no display for column " + context);
     }
 
 }

 private static void printFileEnd( PrintWriter messagePW, boolean isIDfile )
                                throws Exception
 {

       // Only the bundle has an open contents array to close before the class brace.
       if ( ! isIDfile ) messagePW.println( "    };\n" );
       messagePW.println( "}\n" );
       
 }
 
 private static String escapeSpecialChar( String input )
 {
 	// Replaces each character that cannot appear in a Java identifier with '_', e.g. "CPU Load%"
 	// becomes "CPU_Load_"; replace changes every occurrence at once and keeps the length, so
 	// indexing by the original length stays in range.
 	String output = new String(input);
 	int len = output.length();
 
        for ( int i=0; i<len; i++)
        {
        	char c = output.charAt(i);
        	if (! Character.isJavaIdentifierPart(c)) {
        		output = output.replace(c,'_');
		}
        }
 	return output;
 
 }
 

 private static void doPrint(String context, String nlsid, String message)
 {

     // A null NLSID or message is logged and no entry is written.
     if (nlsid == null) {
            warningPW.println("No NLSID defined for " + context);
            return;
     }
     if (message == null) {
            warningPW.println("No Message defined for " + context 
	    	+ ", NLSID=" + nlsid);
            return;
     }
    
      int len = nlsid.length();
      String ret;
      // An over-long NLSID is only logged; the entry is still written below.
      if (len > maxNLSIDLen)
      {
         warningPW.println("message NLSID " + nlsid
			+ " is too long. The limit is " + maxNLSIDLen + " characters.\n") ;
      }

      // Newlines become spaces and the ends are trimmed so each message fits on one source line;
      // the NLSID is cleaned the same way to form the lookup key and the constant's value.
      String newMessage = message.replace('\n',' ');
      newMessage  = newMessage.trim();

      String newNLSID = nlsid.replace('\n',' ');
      newNLSID = newNLSID.trim();

      // The first use of a key writes the bundle entry and the constant; a repeat with the same
      // text writes nothing, and a repeat with different text keeps the first and logs both texts.
      ret =  (String)idTable.get(newNLSID);
      if (ret == null) {
	    idTable.put(newNLSID,newMessage);
            messagePW.println( "        { " + baseID + nlsid + ",\n" + space10 +
              "\"" + newMessage + "\" },\n" );
            messageIDPW.println( "    public static final String " + nlsid + " =\n" 
			+ space31 + "\"" + newNLSID + "\";\n" );
      	} else if ( ! newMessage.equals(ret) ) {
            warningPW.println("const " + nlsid + " has been used already for message");
	    warningPW.println("      " + ret);
            warningPW.println("Now same id is used for message");
	    warningPW.println("      " + newMessage + "\n");
      	}
       // Flushing after each entry keeps the output on disk if a later step exits the program.
       messagePW.flush();
       messageIDPW.flush();
       warningPW.flush();
 }

 private static void doPrintComment(String comment)
 {
 	// The same heading goes into both files so their sections line up.
 	messagePW.println( "\n        // " + comment );
 	messageIDPW.println( "\n    // " + comment );
 }
 	

}
