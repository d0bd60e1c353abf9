package oracle.sysman.eml.mntr.util;

import java.util.Dictionary;

import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.util.cabo.BajaUtil;

import org.apache.log4j.Category;

/**
 * This class is used to build the image data for the Threshold Bar (cigar)
 * 
 */
public class Cigar
{
	/**
	 * The log4j <code>Category</code> to which we delegate all logging.
	 */
	private static final Category m_log = Category.getInstance(Cigar.class );

	/**
	 * GREEN and RED name the same style class.
	 */
	public final static String GREEN    = "OraBGColorDark";
	public final static String RED  = "OraBGColorDark";
	public final static String BLACK    = "OraBGColorVeryDark";
	public final static String BLUE     = "OraBGGrayMedium";

	public final static String COLOR1 = "color1";
	public final static String COLOR2 = "color2";
	public final static String COLOR3 = "color3";

	public final static String WIDTH1 = "width1";
	public final static String WIDTH2 = "width2";
	public final static String WIDTH3 = "width3";

    public final static int BASE = 100;
    /**
     * Fixed at twice BASE, written as a literal, so changing BASE does not update it.
     */
    public final static int MAX  = 200;  // 2*base
    public final static int MARKER = 30;

   private static final int _sIMAGE_HEIGHT = 15; // height of the bar images
   private static final int _sTHRESHOLD_BAR_WIDTH = 150; // Default Hard Coded width of bar
   private static final int _sBRKWIDTH = 14; // width of barbrk.gif
   /**
    * Upper bound on the extension past the threshold in getCigarData; longer excesses are drawn
    * with the break image.
    */
   private static final int _sEXTMAXWIDTH = 50; // width of extended bar

	private static final int _sTHRESHOLD_BAR_WIDTH_SMALL = 50; // Default Hard Coded width of compact bar

	public final static String _sIMG0_SRC    = "img0Src";
	public final static String _sIMG0_WIDTH  = "img0Width";
	public final static String _sIMG0_HEIGHT = "img0Height";
	public final static String _sIMG1_SRC    = "img1Src";
	public final static String _sIMG1_WIDTH  = "img1Width";
	public final static String _sIMG1_HEIGHT = "img1Height";
	public final static String _sIMG2_SRC    = "img2Src";
	public final static String _sIMG2_WIDTH  = "img2Width";
	public final static String _sIMG2_HEIGHT = "img2Height";
	public final static String _sIMG3_SRC    = "img3Src";
	public final static String _sIMG3_WIDTH  = "img3Width";
	public final static String _sIMG3_HEIGHT = "img3Height";

	public final static String _sIMG    = "img";
	public final static String _SRC = "Src";
	public final static String _WIDTH  = "Width";
	public final static String _HEIGHT = "Height";

	private static final int _MARKER_WIDTH = 2;
	private static final int _MARKER_EXTRA_HEIGHT = 2;

	/**
	 * One cigar row holds at most this many images, which is the marker-inside-limit path in the
	 * over-limit case with a positive low mark past the limit.
	 */
	public final static int MAX_NUM_IMAGES_FOR_PERIOD = 7;




	/**
	 * This function returns the cigar graphic
	 * @param bajaContext
	 * @param dict 
	 * 			<b>Output</b> : the image properties will be filled in <P>
	 * @return true if the values could be converted else false
	 *
	 */
	public static boolean getCigarData(BajaContext bajaContext, DictionaryData dict, String curStr, String thrStr) {
		// The request only supplies the context path used to build image URLs.
		return getCigarData( bajaContext.getServletRequest(), dict, curStr, thrStr);

	}

	/**
	 * This function returns the cigar graphic
	 * @param request
	 * @param dict 
	 * 			<b>Output</b> : the image properties will be filled in <P>
	 * @return true if the values could be converted else false
	 *
	 */
	public static boolean getCigarData(HttpServletRequest request, Dictionary dict, String curStr, String thrStr) {
		// Wraps the plain Dictionary so the keys are written to the caller's dictionary.
		return getCigarData( request, new DictionaryData(dict), curStr, thrStr);

	}


	/**
	 * This function returns the cigar graphic
	 * @param request
	 * 			used for the context path of the images
	 * @param thresholdData 
	 * 			<b>Output</b> : the image properties will be filled in <P>
	 * @param curStr
	 * 			current value of the metric ( if there is no current value then empty)
	 * @param thrStr
	 * 			threshold value for the metric ( if there is no threshold then empty)
	 * @return true if the values could be converted else false
	 *
	 */
	public static boolean getCigarData(HttpServletRequest request, DictionaryData thresholdData, String curStr, String thrStr) {

		float _value= 0, _threshold = 0, scaleFactor = 0;

		// An empty current or threshold value means there is nothing to draw, so the dictionary is
		// left untouched and false is returned.
		if( curStr == null || curStr.length() == 0 || thrStr == null || thrStr.length() == 0 ) return false;

		try	{
			_value = Float.valueOf(curStr).floatValue();
			_threshold = Float.valueOf(thrStr).floatValue();
		} catch( Exception pe) {
			return false;
		}

		// Image URLs are built relative to the web application's context root.
		String pageName = new StringBuffer().append(request.getContextPath()).append("/").toString();

		int _sCurrBarWidth = _sTHRESHOLD_BAR_WIDTH;

		// Scaling Factor, so that 150px represents the threshold
		scaleFactor = ((float) _sTHRESHOLD_BAR_WIDTH)/ _threshold;
		// Rounds to the nearest pixel; for example, threshold 80 and value 100 give a scale of
		// 1.875 and a current of 188, which is 38 px past the 150 px threshold.
		int current = (int) (_value * scaleFactor + 0.5);
		int max = _sTHRESHOLD_BAR_WIDTH;

		// Only img0 is set for a zero value, and only img0..img1 below the threshold, so keys left
		// from an earlier call on the same dictionary are not cleared here.
		if (current == 0) {
			thresholdData.put(_sIMG0_SRC,   pageName + "images/bar0.gif");
			thresholdData.put(_sIMG0_WIDTH, IntegerUtils.getString(_sCurrBarWidth));
			thresholdData.put(_sIMG0_HEIGHT,IntegerUtils.getString(_sIMAGE_HEIGHT));
		} else if (current < _sTHRESHOLD_BAR_WIDTH) {
			thresholdData.put(_sIMG0_SRC,   pageName + "images/bar1.gif");;
			thresholdData.put(_sIMG0_WIDTH, IntegerUtils.getString(current));
			thresholdData.put(_sIMG0_HEIGHT,IntegerUtils.getString(_sIMAGE_HEIGHT));
			thresholdData.put(_sIMG1_SRC,   pageName + "images/bar0.gif");
			thresholdData.put(_sIMG1_WIDTH, IntegerUtils.getString(max - current));
			thresholdData.put(_sIMG1_HEIGHT,IntegerUtils.getString(_sIMAGE_HEIGHT));
		} else {
			thresholdData.put(_sIMG0_SRC,   pageName + "images/bar1.gif");
			thresholdData.put(_sIMG0_WIDTH, IntegerUtils.getString(max));
			thresholdData.put(_sIMG0_HEIGHT,IntegerUtils.getString(_sIMAGE_HEIGHT));
			// Zero when the value lands exactly on the threshold, in which case only the full bar1
			// is drawn.
			int extra = current - max;  // the left over

			if (extra > 0) {
				int brkwidth = _sBRKWIDTH;
				// An excess of up to 50 px is drawn at its true length, and anything longer is
				// shown as a fixed 50 px extension with a break image.
				if (extra <= _sEXTMAXWIDTH) {
				thresholdData.put(_sIMG1_SRC,   pageName + "images/bar2.gif");
				thresholdData.put(_sIMG1_WIDTH, IntegerUtils.getString(extra));
				thresholdData.put(_sIMG1_HEIGHT,IntegerUtils.getString(_sIMAGE_HEIGHT));
				} else {
					// too long: draw a fixed width extension with a break image in it
					int lastBitWidth = 20;
					// The extension is split into bar2, the break image and a closing bar2: 50 -
					// 14 - 20 leaves 16 px for the first piece, so the total always equals
					// _sEXTMAXWIDTH however large the excess.
					int width = _sEXTMAXWIDTH - brkwidth - lastBitWidth;
					thresholdData.put(_sIMG1_SRC,   pageName + "images/bar2.gif");
					thresholdData.put(_sIMG1_WIDTH, IntegerUtils.getString(width));
					thresholdData.put(_sIMG1_HEIGHT,IntegerUtils.getString(_sIMAGE_HEIGHT));
					thresholdData.put(_sIMG2_SRC,   pageName + "images/barbrk.gif");
					thresholdData.put(_sIMG2_WIDTH, IntegerUtils.getString(brkwidth));
					thresholdData.put(_sIMG2_HEIGHT,IntegerUtils.getString(_sIMAGE_HEIGHT));
					thresholdData.put(_sIMG3_SRC,   pageName + "images/bar2.gif");
					thresholdData.put(_sIMG3_WIDTH, IntegerUtils.getString(lastBitWidth));
					thresholdData.put(_sIMG3_HEIGHT,IntegerUtils.getString(_sIMAGE_HEIGHT));
				}
			}
		}
		return true;
	}

	/**
	 * @param bajaContext 
	 * @param cigarDictData 
	 * 			<b>Output</b> : the properties will be filled in <P>
	 * @param hiStrArray 
	 * 			high water marks
	 * @param loStrArray 
	 * 			low water marks
	 * @param thrStrArray 
	 * 			thresholds
	 * @param markerStrArray 
	 * 			markers
	 * @param numColumns number of columns of data
	 * @return true if no errors else false
	 *
	 */
	public static boolean getCigarRowDataForPeriod(BajaContext bajaContext, DictionaryData cigarDictData, String[] hiStrArray, String[] loStrArray,
					String[] thrStrArray, String[] markerStrArray, int numColumns) {
		// Scales to the full-width bar by default.
		return getCigarRowDataForPeriod(bajaContext, cigarDictData, hiStrArray, loStrArray, thrStrArray, markerStrArray, numColumns, true, false);
	}


	/**
	 * @param bajaContext 
	 * @param cigarDictData 
	 * 			<b>Output</b> : the properties will be filled in <P>
	 * @param hiStrArray 
	 * 			high water marks
	 * @param loStrArray 
	 * 			low water marks
	 * @param thrStrArray 
	 * 			thresholds
	 * @param markerStrArray 
	 * 			markers
	 * @param numColumns number of columns of data
	 * @param scale whether the values are to be scaled to the width
	 *        of the threshold bar
	 * @return true if no errors else false
	 *
	 */
	public static boolean getCigarRowDataForPeriod(BajaContext bajaContext, DictionaryData cigarDictData, String[] hiStrArray, String[] loStrArray,
					String[] thrStrArray, String[] markerStrArray, int numColumns, boolean scale) {
		return getCigarRowDataForPeriod(bajaContext, cigarDictData, hiStrArray, loStrArray, thrStrArray, markerStrArray, numColumns, scale, false);
	}

	/**
	 * @param bajaContext 
	 * @param cigarDictData 
	 * 			<b>Output</b> : the properties will be filled in <P>
	 * @param hiStrArray 
	 * 			high water marks
	 * @param loStrArray 
	 * 			low water marks
	 * @param thrStrArray 
	 * 			thresholds
	 * @param markerStrArray 
	 * 			markers
	 * @param numColumns number of columns of data
	 * @param scale whether the values are to be scaled to the width
	 *        of the threshold bar
	 * @param bCompact - whether bar should be compact or normal size
	 * @return true if no errors else false
	 *
	 */
	public static boolean getCigarRowDataForPeriod(BajaContext bajaContext, DictionaryData cigarDictData, String[] hiStrArray, String[] loStrArray,
			String[] thrStrArray, String[] markerStrArray, int numColumns, boolean scale, boolean bCompact) {
		// check to see if arguments are there
		if( hiStrArray == null || hiStrArray.length != numColumns || 
		    loStrArray == null || loStrArray.length != numColumns || 
		    thrStrArray == null || thrStrArray.length != numColumns || 
		    markerStrArray == null || markerStrArray.length != numColumns ) return false;

		String hiStr, loStr, markStr, thrStr;
		int j;
		for( j=0; j<numColumns; j ++) {
			hiStr = hiStrArray[j];
			loStr = loStrArray[j];
			thrStr = thrStrArray[j];
			markStr = markerStrArray[j];
			// The first empty value stops the loop and returns false, but earlier columns are
			// already filled; the result of each cell call is ignored.
			if( hiStr == null || hiStr.length() == 0 ||
				loStr == null || loStr.length() == 0 ||
				thrStr == null || thrStr.length() == 0 ||
				markStr == null || markStr.length() == 0 ) return false;
			getCigarRowCellDataForPeriod(bajaContext, cigarDictData, hiStr, loStr, thrStr, markStr, j, scale, bCompact);
		}
		return true;
	}



	/* This function returns (column by column) the cigar 
	 * graphic in a manner suitable for row by row cigars
	 * @param bajaContext
	 * @param cigarDictData 
	 * 			<b>Output</b> : the properties will be filled in <P>
	 * @param hiStr 
	 * 			high water mark
	 * @param loStr
	 * 			low water mark
	 * @param thrStr
	 * 			threshold value
	 * @param markStr
	 * 			marker to be placed (if null, no marker is drawn)
	 * @param columnIndex
	 * 			column index to where this value should go
	 * @return true if the values could be converted else false
	 *
	 */
	public static boolean getCigarRowCellDataForPeriod(BajaContext bajaContext, DictionaryData cigarDictData, String hiStr, String loStr,
							String thrStr, String markStr, int columnIndex) {
		// Scales to the full-width bar by default.
		return getCigarRowCellDataForPeriod(bajaContext, cigarDictData, hiStr, loStr, thrStr, markStr, columnIndex, true, false);
	}

	/* This function returns (column by column) the cigar 
	 * graphic in a manner suitable for row by row cigars
	 * @param bajaContext
	 * @param cigarDictData 
	 * 			<b>Output</b> : the properties will be filled in <P>
	 * @param hiStr 
	 * 			high water mark
	 * @param loStr
	 * 			low water mark
	 * @param thrStr
	 * 			threshold value
	 * @param markStr
	 * 			marker to be placed (if null, no marker is drawn)
	 * @param columnIndex
	 * 			column index to where this value should go
	 * @param scale whether to scale the bar via scaling transformation
	 * @return true if the values could be converted else false
	 *
	 */
	public static boolean getCigarRowCellDataForPeriod(BajaContext bajaContext, DictionaryData cigarDictData, String hiStr, String loStr,
					String thrStr, String markStr, int columnIndex, boolean scale) {
		return getCigarRowCellDataForPeriod(bajaContext, cigarDictData, hiStr, loStr, thrStr, markStr, columnIndex, scale, false);
	}

	/* Overloaded method above with complete functionality
	 * NOTE : width of marker gets set to 0 if not within range of low and 
	 * high water marks
	 * 	@param bCompact - whether bar should be compact or normal size
	 */
	public static boolean getCigarRowCellDataForPeriod(BajaContext bajaContext, DictionaryData cigarDictData, String hiStr, String loStr,
			String thrStr, String markStr, int columnIndex, boolean scale, boolean bCompact) {
		int j = columnIndex;
		float hiValue = 0, loValue = 0, threshold = 0, marker = 0;
		int imageIndex = 0;
		// The marker width starts at its drawn width and drops to 0 when the marker is absent or
		// outside the lo..hi span.
		int markerWidth = _MARKER_WIDTH;

		try	{
			hiValue = Float.valueOf(hiStr).floatValue();
			loValue = Float.valueOf(loStr).floatValue();
			threshold = Float.valueOf(thrStr).floatValue();
			// A null marker becomes -1, which the negative check below turns into a zero marker
			// width.
			if( markStr == null ) marker = -1;
			else marker = Float.valueOf(markStr).floatValue();
			// Negative marks are clamped to 0 and logged rather than rejected, so the row is still
			// drawn.
			if( loValue < 0 ) {
				m_log.debug("loWaterMark:" + loValue + "ERROR IN VIEW??");
				loValue = 0;
			}
			if( hiValue < 0 ) {
				m_log.debug("hiWaterMark:" + hiValue + "ERROR IN VIEW??");
				hiValue = 0;
			}
			if( threshold < 0) {
				m_log.debug("threshold:" + threshold + "ERROR IN VIEW??");
				threshold = 0;
			}
			// A negative marker keeps its value but loses its width, so it is never drawn.
			if( marker < 0) {
				m_log.debug("marker:" + marker + "ERROR IN VIEW??");
				markerWidth = 0;
			}
		} catch( Exception pe) {
			return false;
		}

		// The marker widens the lo..hi span to include itself: below the low mark it becomes the
		// new low, above the high mark it becomes the new high. Only one side can move, and a
		// negative marker (none given) moves neither.
		if( loValue > marker && marker >= 0 ) loValue = marker;
		else if( hiValue < marker && marker >= 0 ) hiValue = marker;

		// Scaling Factor, so that the bar width represents the larger of threshold and hi-water mark
		int loScaledValue, hiScaledValue, thresholdScaledValue, markerScaledValue;
		if( scale ) {
			int baseWidth = _sTHRESHOLD_BAR_WIDTH;
			// The compact bar is 50 px instead of 150 px, and only when scaling, since unscaled
			// values are used as pixels directly.
			if( bCompact ) baseWidth = _sTHRESHOLD_BAR_WIDTH_SMALL;
			float scaleFactor = 0;
			// The larger of hi-water mark and threshold fills the base width, so nothing is drawn
			// past it; for example, hi 200, threshold 100 and a 150 px base give a factor of 0.75,
			// a threshold of 75 px and a hi-water of 150 px.
			if( hiValue > threshold ) {	// scale according to hi-water mark	
				scaleFactor = ((float) baseWidth)/ hiValue;
				hiScaledValue = baseWidth;
				thresholdScaledValue = (int) (threshold* scaleFactor + 0.5);
			} else {								// scale according to threshold
				// A zero threshold with a zero hi-water mark divides 0 by 0, and the NaN products
				// cast to 0, which gives the all-empty bar0 case below.
				scaleFactor = ((float) baseWidth)/ threshold;
				thresholdScaledValue = baseWidth;
				hiScaledValue = (int) (hiValue * scaleFactor + 0.5);
			}
			loScaledValue = (int) (loValue * scaleFactor + 0.5);
			markerScaledValue = (int) (marker * scaleFactor + 0.5);
		} else {
			thresholdScaledValue = (int) threshold;	
			hiScaledValue =  (int) hiValue; 
			loScaledValue =  (int) loValue; 
			markerScaledValue =  (int) marker; 
		}

		m_log.debug("columnIndex: " + columnIndex + "marker:" + marker + "markerVal:" + markerScaledValue + 
				" hiWaterVal:" + hiScaledValue + " loWaterVal:" + loScaledValue + "limit:" + thresholdScaledValue );

		// A marker outside the lo..hi span is hidden by zero width and moved to the low mark, so
		// the bar1 segment before it comes out empty instead of negative.
		if( markerScaledValue < loScaledValue || markerScaledValue > hiScaledValue ) {
			markerWidth = 0;
			markerScaledValue = loScaledValue;
		}

		//  the hi stuff
		if (hiScaledValue == 0) {
			// The dictionary keys are "img" + image index + property + column, for example
			// "img0Width3", so every column keeps its own set of images.
			cigarDictData.put(_sIMG+imageIndex+_SRC+j, BajaUtil.getContextPath(bajaContext, "images/bar0.gif"));
			cigarDictData.put(_sIMG+imageIndex+_WIDTH+j, IntegerUtils.getString(thresholdScaledValue));
			cigarDictData.put(_sIMG+imageIndex+_HEIGHT+j,IntegerUtils.getString(_sIMAGE_HEIGHT));
		} else if (hiScaledValue <= thresholdScaledValue) {

			addRowDataForHiLELimit(bajaContext, cigarDictData, loScaledValue, hiScaledValue, thresholdScaledValue, markerScaledValue, j, markerWidth);

		} else {
			// The returned count is where numbering resumes for the segments past the limit, so
			// the two helpers must run in this order.
			imageIndex = addCigarRowDataForHiGTLimitTillThreshold(bajaContext, cigarDictData, loScaledValue, hiScaledValue, thresholdScaledValue, markerScaledValue, j, markerWidth);

			// Always positive in this branch because hi > limit here, so the check below never
			// fails.
			int extra = hiScaledValue - thresholdScaledValue;
			if (extra > 0) {
				addCigarRowDataForHiGTLimitWOBreak(bajaContext, cigarDictData, loScaledValue, hiScaledValue, thresholdScaledValue, markerScaledValue,
						j, markerWidth, extra, imageIndex);
			} 
		}
		return true;
	}


	/*
	 * Add cigar bar data for hi water mark less than or equal to limit

		Images that are added (each only if its width is greater than 0)

		bar0 (width loWaterVal)
		bar1 (width markerVal - loWaterVal)
		marker (width markerWidth)
		bar1 (width hiWaterVal - markerVal)
		bar0 (width limit - hiWaterVal)

	 * @param bajaContext 
	 * @param cigarDictData 
	 * 			<b>Output</b> : the properties will be filled in <P>
	 * @param loWaterVal low water
	 * @param hiWaterVal high water
	 * @param limit      limit
	 * @param markerVal  marker
	 * @param columnIndex column number
	 * @param markerWidth markerWidth
	 */
	private static void addRowDataForHiLELimit(BajaContext bajaContext, DictionaryData cigarDictData, int loWaterVal,
			int hiWaterVal, int limit, int markerVal, int columnIndex, int markerWidth) {
		// Numbering restarts at 0 for each column, and images of zero width are skipped, so the
		// number of keys varies from cell to cell.
		int imageIndex = 0;
		int currBarWidth = loWaterVal;

		if (currBarWidth > 0) {
			// bar0
			cigarDictData.put(_sIMG+imageIndex+_SRC+columnIndex, BajaUtil.getContextPath(bajaContext, "images/bar0.gif"));
			cigarDictData.put(_sIMG+imageIndex+_WIDTH+columnIndex, IntegerUtils.getString(currBarWidth));
			cigarDictData.put(_sIMG+imageIndex+_HEIGHT+columnIndex,IntegerUtils.getString(_sIMAGE_HEIGHT));
			imageIndex++;
		}

		currBarWidth = markerVal - loWaterVal;
		if(currBarWidth > 0) {
			// bar1
			cigarDictData.put(_sIMG+imageIndex+_SRC+columnIndex, BajaUtil.getContextPath(bajaContext, "images/bar1.gif"));
			cigarDictData.put(_sIMG+imageIndex+_WIDTH+columnIndex, IntegerUtils.getString(currBarWidth));
			cigarDictData.put(_sIMG+imageIndex+_HEIGHT+columnIndex,IntegerUtils.getString(_sIMAGE_HEIGHT));
			imageIndex++;
		}
		if(markerWidth > 0) {
			// marker
			cigarDictData.put(_sIMG+imageIndex+_SRC+columnIndex, BajaUtil.getContextPath(bajaContext, "images/marker.gif"));
			cigarDictData.put(_sIMG+imageIndex+_WIDTH+columnIndex, IntegerUtils.getString(markerWidth));
			// The marker image is _MARKER_EXTRA_HEIGHT px taller than the bar so it sticks out
			// above it.
			cigarDictData.put(_sIMG+imageIndex+_HEIGHT+columnIndex,IntegerUtils.getString(_sIMAGE_HEIGHT+_MARKER_EXTRA_HEIGHT));
			imageIndex++;
		}

		currBarWidth = hiWaterVal - markerVal;
		if(currBarWidth > 0) {
			// bar1
			cigarDictData.put(_sIMG+imageIndex+_SRC+columnIndex, BajaUtil.getContextPath(bajaContext, "images/bar1.gif"));
			cigarDictData.put(_sIMG+imageIndex+_WIDTH+columnIndex, IntegerUtils.getString(currBarWidth));
			cigarDictData.put(_sIMG+imageIndex+_HEIGHT+columnIndex,IntegerUtils.getString(_sIMAGE_HEIGHT));
			imageIndex++;
		}

		currBarWidth = limit - hiWaterVal;
		if(currBarWidth > 0) {
			// bar0
			cigarDictData.put(_sIMG+imageIndex+_SRC+columnIndex, BajaUtil.getContextPath(bajaContext, "images/bar0.gif"));
			cigarDictData.put(_sIMG+imageIndex+_WIDTH+columnIndex, IntegerUtils.getString(currBarWidth));
			cigarDictData.put(_sIMG+imageIndex+_HEIGHT+columnIndex,IntegerUtils.getString(_sIMAGE_HEIGHT));
			imageIndex++;
		}
	}

	/* 
	 * Add cigar bar data for hi water mark gt limit, for the part
	 * of the bar up to the threshold (the limit).
	 * The part beyond the limit is added by addCigarRowDataForHiGTLimitWOBreak

	 * @param bajaContext 
	 * @param cigarDictData 
	 * 			<b>Output</b> : the properties will be filled in <P>
	 * @param loWaterVal low water
	 * @param hiWaterVal high water
	 * @param limit      limit
	 * @param markerVal  marker
	 * @param columnIndex column number
	 * @param markerWidth markerWidth
	 * @return number of images added (this needs to be known so that this 
	 * 			can be incremented if more images are to be added)
	 *
	 */
	private static int addCigarRowDataForHiGTLimitTillThreshold(BajaContext bajaContext, DictionaryData cigarDictData, int loWaterVal,
			int hiWaterVal, int limit, int markerVal, int columnIndex, int markerWidth) {
		int imageIndex = 0;
		int currBarWidth = loWaterVal;
		if (currBarWidth > 0) {
			// The low mark lies either below the limit (a plain bar0 up to it) or at or beyond it,
			// where bar0 stops at the limit and a blank fills the gap up to the low mark.
			if (limit > loWaterVal) {
				// bar0 till loWaterVal
				cigarDictData.put(_sIMG+imageIndex+_SRC+columnIndex, BajaUtil.getContextPath(bajaContext, "images/bar0.gif"));
				cigarDictData.put(_sIMG+imageIndex+_WIDTH+columnIndex, IntegerUtils.getString(currBarWidth));
				cigarDictData.put(_sIMG+imageIndex+_HEIGHT+columnIndex,IntegerUtils.getString(_sIMAGE_HEIGHT));
				imageIndex++;
			} else {
				// With a zero limit the whole stretch up to the low mark is blank, and no second
				// image follows.
				if (limit == 0) {
					cigarDictData.put(_sIMG+imageIndex+_SRC+columnIndex, BajaUtil.getContextPath(bajaContext, "images/blank.gif"));
					cigarDictData.put(_sIMG+imageIndex+_WIDTH+columnIndex, IntegerUtils.getString(currBarWidth));
					cigarDictData.put(_sIMG+imageIndex+_HEIGHT+columnIndex,IntegerUtils.getString(_sIMAGE_HEIGHT));
				} else {

					// bar0 till limit
					cigarDictData.put(_sIMG+imageIndex+_SRC+columnIndex, BajaUtil.getContextPath(bajaContext, "images/bar0.gif"));
					cigarDictData.put(_sIMG+imageIndex+_WIDTH+columnIndex, IntegerUtils.getString(limit));
					cigarDictData.put(_sIMG+imageIndex+_HEIGHT+columnIndex,IntegerUtils.getString(_sIMAGE_HEIGHT));
				}
				imageIndex++;
				if( limit > 0 ) { // if limit is 0 then nothing more to do

					//blank from limit till loWaterVal
					currBarWidth = loWaterVal - limit;
					cigarDictData.put(_sIMG+imageIndex+_SRC+columnIndex, BajaUtil.getContextPath(bajaContext, "images/blank.gif"));
					cigarDictData.put(_sIMG+imageIndex+_WIDTH+columnIndex, IntegerUtils.getString(currBarWidth));
					cigarDictData.put(_sIMG+imageIndex+_HEIGHT+columnIndex,IntegerUtils.getString(_sIMAGE_HEIGHT));
					imageIndex++;
				}
			}
		}

		// When the marker lies past the limit, only the bar1 part up to the limit is added here,
		// and the marker goes in the bar2 section.
		if( markerVal > limit ) {
			// marker is beyond the limit, it is drawn later
			if (limit > loWaterVal) {
				// bar1 till limit, starting from loWaterVal
				currBarWidth = limit - loWaterVal;
				cigarDictData.put(_sIMG+imageIndex+_SRC+columnIndex, BajaUtil.getContextPath(bajaContext, "images/bar1.gif"));
				cigarDictData.put(_sIMG+imageIndex+_WIDTH+columnIndex, IntegerUtils.getString(currBarWidth));
				cigarDictData.put(_sIMG+imageIndex+_HEIGHT+columnIndex,IntegerUtils.getString(_sIMAGE_HEIGHT));
				imageIndex++;
			}
		} else {
			// marker is within the limit

			currBarWidth = markerVal - loWaterVal;
			if(currBarWidth > 0) {
				// bar1
				cigarDictData.put(_sIMG+imageIndex+_SRC+columnIndex, BajaUtil.getContextPath(bajaContext, "images/bar1.gif"));
				cigarDictData.put(_sIMG+imageIndex+_WIDTH+columnIndex, IntegerUtils.getString(currBarWidth));
				cigarDictData.put(_sIMG+imageIndex+_HEIGHT+columnIndex,IntegerUtils.getString(_sIMAGE_HEIGHT));
				imageIndex++;
			}
			if(markerWidth > 0) {
				// marker
				cigarDictData.put(_sIMG+imageIndex+_SRC+columnIndex, BajaUtil.getContextPath(bajaContext, "images/marker.gif"));
				cigarDictData.put(_sIMG+imageIndex+_WIDTH+columnIndex, IntegerUtils.getString(markerWidth));
				cigarDictData.put(_sIMG+imageIndex+_HEIGHT+columnIndex,IntegerUtils.getString(_sIMAGE_HEIGHT+_MARKER_EXTRA_HEIGHT));
				imageIndex++;
			}

			// Fills from the marker to the limit, after which the bar2 section continues from the
			// limit.
			currBarWidth = limit - markerVal;
			if(currBarWidth > 0) {
				// bar1
				cigarDictData.put(_sIMG+imageIndex+_SRC+columnIndex, BajaUtil.getContextPath(bajaContext, "images/bar1.gif"));
				cigarDictData.put(_sIMG+imageIndex+_WIDTH+columnIndex, IntegerUtils.getString(currBarWidth));
				cigarDictData.put(_sIMG+imageIndex+_HEIGHT+columnIndex,IntegerUtils.getString(_sIMAGE_HEIGHT));
				imageIndex++;
			}

		}
		return imageIndex;
	}
	
	/* 
	 *  Add cigar bar data for hi water mark gt limit, for the part
	 *  of the bar beyond the threshold (the limit), drawn without a break.
	 *  The part up to the limit is added by addCigarRowDataForHiGTLimitTillThreshold

	 * @param bajaContext 
	 * @param cigarDictData 
	 * 			<b>Output</b> : the properties will be filled in <P>
	 * @param loWaterVal low water
	 * @param hiWaterVal high water
	 * @param limit      limit
	 * @param markerVal  marker
	 * @param columnIndex column number
	 * @param markerWidth marker width
	 * @param extra amount by which the high water exceeds the limit
	 * @param imageIndex index of the next image to be added
	 *
	 */
	private static void addCigarRowDataForHiGTLimitWOBreak(BajaContext bajaContext, DictionaryData cigarDictData, int loWaterVal,
			int hiWaterVal, int limit, int markerVal, int columnIndex, int markerWidth, int extra, int imageIndex) {
		// the image index is already set at this point
			if( markerVal > limit ) {
				// marker beyond the limit: bar2, marker, bar2
				cigarDictData.put(_sIMG+imageIndex+_SRC+columnIndex, BajaUtil.getContextPath(bajaContext, "images/bar2.gif"));
				// The bar2 run starts where the earlier images stopped: at the limit, or at the
				// low mark when that lies at or beyond the limit.
				if( limit > loWaterVal) {
					cigarDictData.put(_sIMG+imageIndex+_WIDTH+columnIndex, IntegerUtils.getString(markerVal-limit));
				} else {
					cigarDictData.put(_sIMG+imageIndex+_WIDTH+columnIndex, IntegerUtils.getString(markerVal-loWaterVal));
				}
				cigarDictData.put(_sIMG+imageIndex+_HEIGHT+columnIndex,IntegerUtils.getString(_sIMAGE_HEIGHT));
				imageIndex++;
				if(markerWidth > 0) {
					// marker
					cigarDictData.put(_sIMG+imageIndex+_SRC+columnIndex, BajaUtil.getContextPath(bajaContext, "images/marker.gif"));
					cigarDictData.put(_sIMG+imageIndex+_WIDTH+columnIndex, IntegerUtils.getString(markerWidth));
					cigarDictData.put(_sIMG+imageIndex+_HEIGHT+columnIndex,
							IntegerUtils.getString(_sIMAGE_HEIGHT+_MARKER_EXTRA_HEIGHT));
					imageIndex++;
				}

				// The trailing bar2 is left out when the marker sits on the hi-water mark, which
				// is what happens when the marker set the hi mark.
				if (hiWaterVal - markerVal > 0) {
	
					// bar2
					cigarDictData.put(_sIMG+imageIndex+_SRC+columnIndex, BajaUtil.getContextPath(bajaContext, "images/bar2.gif"));
					cigarDictData.put(_sIMG+imageIndex+_WIDTH+columnIndex, IntegerUtils.getString(hiWaterVal-markerVal));
					cigarDictData.put(_sIMG+imageIndex+_HEIGHT+columnIndex,IntegerUtils.getString(_sIMAGE_HEIGHT));
					imageIndex++;
				}
			} else {
			// marker within the limit: a single bar2 for the extra part
				cigarDictData.put(_sIMG+imageIndex+_SRC+columnIndex, BajaUtil.getContextPath(bajaContext, "images/bar2.gif"));
				// With the marker inside the limit, one bar2 of the excess width covers the whole
				// stretch from the limit to the hi-water mark.
				cigarDictData.put(_sIMG+imageIndex+_WIDTH+columnIndex, IntegerUtils.getString(extra));
				cigarDictData.put(_sIMG+imageIndex+_HEIGHT+columnIndex,IntegerUtils.getString(_sIMAGE_HEIGHT));
				imageIndex++;
		}

	}
}
