package oracle.sysman.emd.fetchlets;

import java.util.Properties;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.emd.fetchlet.FetchletException;

/**
 * URLLinesFetchlet returns the the rows from a given URL.
 * properties passed in should include everything in URLFetchlet plus the following:
 * 	startsWith:
 *
 *  For example, the following content
 *      key=value
 *      key2=value2
 *      key3=
 *  , passed in startsWith=""; will return  MetricResult will have 3 value rows
 *      and each row will have one value.
 */

public class URLLinesFetchlet extends URLFetchlet
{




  /**
   * This is the implementation for the this Fetchlet method.
   * The request property startsWith is the string all lines should start with; it is removed from the line.
   *
   * @param  request The Property passed into the metric fetch routine.
   *
   * @return     a MetricResult object.
   *
   * @exception  FetchletException
   */
  public MetricResult getMetric(Properties request) throws FetchletException
  {
    String content = getURLContent(request);
    String startsWith;
    if ((startsWith = request.getProperty("startsWith")) == null)
      startsWith = "";

  // foreach line we will now apply the startsWith filter
    String lines[] = lineTokenize( content );
    MetricResult response = new MetricResult();
    for ( int l=0; l < lines.length; l++ )
    {
      // With startsWith "" every line matches and is kept unchanged.
      if ( lines[l].startsWith(startsWith) )
      {
	  lines[l] = lines[l].substring( startsWith.length() );
	ValueRow row = response.addValueRow();
	row.setValue(0, lines[l]);
      }  // if ( lines[l].startsWith(startsWith) )
    } // for ( int l=0; l < lines.length; l++ )

    return response;
  }

  public String[] lineTokenize( String text )
  {
    // Splitting on "\r\n" treats each of its characters as a delimiter and collapses runs
    // of them, so blank lines vanish. Content with "\r\n" or "\n" line ends yields lines
    // without a trailing '\r' on any platform.
    StringTokenizer st = new StringTokenizer( text, "\r\n" );
    String lines[] = new String[st.countTokens()];
    int i=0;
    while ( st.hasMoreTokens() )
    {
      lines[i] = st.nextToken();
      i++;
    }
    return lines;
  }
}
