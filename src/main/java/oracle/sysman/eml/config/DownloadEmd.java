/*
 * Copies the text at a URL given on the command line into a local file, printing progress dots and
 * the size in megabytes when done. main checks the argument count and calls one of two doit
 * methods. These set the static URL and file name that begin reads, so begin works only after a
 * doit call. Each failure prints a message and returns rather than throwing.
 */
package oracle.sysman.eml.config;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.MessageFormat;

class DownloadEmd
{

    //url address to download from
  private static String urlAddr;
  private static String outputFileName;

  public static void main( String args[] )
  {
    // One argument writes to a file named "output"; a second argument names the file.
    if ( ((args.length != 1) && (args.length != 2) ) )
    {
      System.out.println("Wrong # of arguments");
      System.out.println("usage: java <name> <http://hostname:port/path>");
      return;
    } else {
      if ( args.length == 1 )
        doit( args[0] );
      else
        doit( args[0], args[1] );
    }
  }//end main

  public static void doit( String url )
  {
    urlAddr = url;
    outputFileName = "output";
    begin();
  }

  public static void doit( String url,
                           String fn )
  {
    urlAddr = url;
    outputFileName = fn;
    begin();
  }

  /**
   * Reads urlAddr and outputFileName from the static fields set by doit, so calling it before doit
   * would use null values.
   */
  private static void begin()
  {
    URL url;

    System.out.print( "Downloading Archive from " + urlAddr + ".\n" );
    System.out.print( "Status-> " );

    try
    {
      url = new URL( urlAddr );
    }
    catch ( Exception e )
    {
      System.out.println( "Bad URL address:" + urlAddr + ": " + e );
      return;
    }

    BufferedReader in;
    try
    {
      in = new BufferedReader( new InputStreamReader( url.openStream() ) );
    }
    catch ( Exception e )
    {
      System.out.println( "Error opening url for input:" + urlAddr + ": " + e );
      return;
    }


    BufferedWriter out;
    try
    {
      out = new BufferedWriter( new FileWriter( outputFileName ) );
    }
    catch ( Exception e )
    {
      System.out.println( "Error: " + outputFileName + ": " + e );
      return;
    }


    // write chars to the output stream
    char[] b = new char[ 4096 ];
    // Counts characters read, not bytes, since the copy goes through a Reader and Writer.
    float totalBytes = 0;
    int c;
    int nReadCount =0;
    try
    {
      // The loop ends when read returns -1 at end of stream.
      while ( ( c = in.read( b, 0, 4096 ) ) > 0 )
      {
        out.write( b, 0, c );
        totalBytes += c;
        // Adds a full 4096 even when read returns fewer characters, so the dot marks 256 reads
        // rather than an exact amount of data.
        nReadCount += 4096;

        // print a . after every 256 reads of the 4096-char buffer
        if ( nReadCount == (1048576) )
        {
          System.out.print(".");
          nReadCount = 0;
        }
      }
      try
      {
        in.close();
        out.close();

        System.out.println( " " + "Done.");

        // Converts the count to megabytes, e.g. 3145728 characters gives 3, and the "#.##" pattern
        // prints at most two decimals.
        Object [] arguments ={ new Float(totalBytes / 1024 / 1024)} ;
        String  sizeCount = MessageFormat.format("{0, number, #.##}", arguments);
        System.out.println("Downloaded " + sizeCount + " MB");

      }
      catch ( Exception e )
      {
        System.out.println( "Error closing files: " + e );
      }

    }
    catch ( Exception e )
    {
      System.out.println( "I/O Error copying URL to file: " + e );
    }

  }

}
