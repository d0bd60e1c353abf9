/*
 * Creates empty files with unused names of the form directory, separator, prefix, counter, ".tmp".
 * A constructor fixes the directory and prefix, defaulting to the working directory and "tmp".
 * createUniqueFile probes counters from 0 upward, creates the first free name and records it, and
 * getName then returns that recorded name.
 */
package oracle.sysman.vxx;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class VxxTempFile
{
  //////////////////////////////////////////////////
  //  Static variables
  //////////////////////////////////////////////////
  private static final String FILE_SEPARATOR_             =
    System.getProperty("file.separator") ;

  // upper bound for the numeric suffix of generated file names
  private static final long FILE_NAME_MAX_COUNT_          =
    Long.MAX_VALUE ;

  /**
   * The default directory is the JVM's working directory, read once when the class loads.
   */
  private static final String DEFAULT_DIR_                =
    System.getProperty("user.dir") ;

  private static final String DEFAULT_PREFIX_             =
    new String("tmp") ;

  private static final String DEFAULT_EXT_                =
    new String(".tmp") ;

  //////////////////////////////////////////////////
  //  Instance variables
  //////////////////////////////////////////////////
  private String partialFileName_ = new StringBuffer()
    .append(DEFAULT_DIR_)
    .append(FILE_SEPARATOR_)
    .append(DEFAULT_PREFIX_)
    .toString() ;
  /**
   * Name, without its directory, of the last file created; null before any createUniqueFile call
   * or after a failed one.
   */
  private String currentFileName_ = null ;


  //////////////////////////////////////////////////
  //  Methods
  //////////////////////////////////////////////////
  public VxxTempFile()
  {
    super() ;
  }

  public VxxTempFile
    (
      String dir,
      String prefix
    )
  {
    super() ;

    String localDir    = null ;
    String localPrefix = null ;

    // A null argument falls back to the matching default, so new VxxTempFile(null, "x") puts files
    // in the working directory.
    localPrefix = (prefix == null) ? DEFAULT_PREFIX_ : prefix ;
    localDir =    (dir    == null) ? DEFAULT_DIR_    : dir    ;

    partialFileName_ = new StringBuffer()
      .append(localDir)
      .append(FILE_SEPARATOR_)
      .append(localPrefix)
      .toString() ;
  }

  synchronized public String createUniqueFile()
  {
    File f = null ;
    long count = 0 ;
    boolean fileExists = true ;

    while (
           (count < FILE_NAME_MAX_COUNT_) &&
           (fileExists)
          )
    {
      // Example: with tmp0.tmp and tmp1.tmp present, counters 0 and 1 are found taken, 2 is free,
      // and the loop exits with count at 3.
      f = new File (new StringBuffer()
                    .append(partialFileName_)
                    .append (count)
                    .append (DEFAULT_EXT_)
                    .toString()) ;
      fileExists = f.exists() ;
      count ++ ;
    }

    if (count < FILE_NAME_MAX_COUNT_)
    {
      try
      {
        // Opening and closing an output stream creates the file empty, taking the name; an
        // IOException makes the method return null.
        FileOutputStream fos = new FileOutputStream(f) ;
        fos.close() ;

      } catch (IOException ioe) {
          currentFileName_ = null ;
          return null ;
         }

      currentFileName_ = f.getName() ;
    }
    else
      currentFileName_ = null ;

    return currentFileName_ ;
  }

  public String getName()
  {
    return currentFileName_ ;
  }

  //////////////////////////////////////////////////
  //  Test driver
  //////////////////////////////////////////////////
  public static void main
    (
      String[] args
    )
  {
    VxxTempFile f = new VxxTempFile() ;

    System.out.println("Unique file name1 " + f.createUniqueFile()) ;
    System.out.println("Unique file name1 " + f.getName()) ;

    f = new VxxTempFile("c:\\temp", "temp") ;
    System.out.println("Unique file name2 " + f.createUniqueFile()) ;
    System.out.println("Unique file name2 " + f.getName()) ;
  }

}
