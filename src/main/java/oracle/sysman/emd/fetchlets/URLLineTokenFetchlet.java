package oracle.sysman.emd.fetchlets;

import java.util.Properties;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.emd.fetchlet.FetchletException;

/**
 * URLLineTokenFetchlet returns the the rows from a given URL, where each line is
 * split into tokens at the delimiter.
 * properties passed in should include everything in URLFetchlet plus the following:
 * 	startsWith:
 *	delimiter
 *
 *  For example, the following content
 *      key=value
 *      key2=value2
 *      key3=
 *  , passed in startsWith=""; and delimiter="="; will return
 *      MetricResult will have 3 value rows:
 *          1. key, value
 *	    2. key2, value2
 *	    3. key3
 */

public class URLLineTokenFetchlet extends URLLinesFetchlet
{




  /**
   * This is the implementation for the this Fetchlet method.
   * The request property startsWith is the string all lines should start with; it is removed from the line.
   * The request property delimiter determines where each token is at.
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
    String delimiter;
    if ((delimiter = request.getProperty("delimiter")) == null)
      delimiter = "";

  // foreach line we will now apply the startsWith filter
    String lines[] = lineTokenize( content );
    MetricResult response = new MetricResult();
    for ( int i=0; i < lines.length; i++ )
    {
      String line = lines[i];
      if ( line.startsWith(startsWith) )
      {
        line = line.substring( startsWith.length() );
	ValueRow row = response.addValueRow();
	// returnDelims is true so that empty fields can be seen. A delimiter right after another
	// delimiter, or at the start, yields an empty value, so "a==b" gives a, "", b. With delimiter
	// "" the whole line is one value.
	StringTokenizer st = new StringTokenizer(line, delimiter, true);
	int c = 0;
	boolean lastWasToken = true;
	while (st.hasMoreTokens())
	{
	  String token = st.nextToken();
	  // A delimiter that follows a token is skipped; only a delimiter that follows another
	  // delimiter (or starts the line) writes "". A trailing delimiter, as in "key3=", therefore
	  // adds nothing.
	  if (token.length() == 1 && delimiter.indexOf(token) != -1)
	    {
	      if (!lastWasToken)
	      {
		lastWasToken = true;
		continue;
	      }
	      else
	      {
		token = "";
		lastWasToken = true;
	      }
	    }
	  else
	  {
	    lastWasToken = false;
	  }
	  row.setValue(c, token);
	  c++;
	}
      }  // if ( line.startsWith(startsWith) )
    } // for ( int i=0; i < lines.length; i++ )

    return response;
  }


}
