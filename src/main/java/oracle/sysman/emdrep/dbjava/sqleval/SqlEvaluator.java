package oracle.sysman.emdrep.dbjava.sqleval;

import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Properties;

/**
 * The SqlEvaluator class implements an evaluator which will check a
 * SQL statement against a set of problem classes and return a list
 * of SqlProblem objects representing individual problems found with
 * the SQL statement.
 * <p>
 * The evaluator will use the customizations it is given to
 * parameterize the evaluation.  The customizations provided as a
 * properties collection (java.util.Properties).  This allows addition
 * of new customization parameters without changing the evaluator
 * interface.  The recognized parameters are listed below.  Not all of
 * these may be meaningful to a particular problem class, but each of
 * these is an internal parameter of the problem class, so might be
 * used by any problem mechanism which felt it a meaningful parameter
 * for its algorithms.
 * <p>
 * Note that this class is not thread-safe; it must not be used
 * by multiple threads without external synchronization.
 *
 * <hr><table width="100%" cellpadding=3 cellspacing=0 summary=""><tr class="TableHeadingColor"><td><b>Property Name</b></td><td><b>Description</b></td><td><b>Default</b></td></tr>
 * <tr><td>LargeTableScan</td><td>Whether a table scan was performed on
 * a table of sufficient size to cause concern (bytes)</td><td>10240</td></tr>
 * <tr><td>LargeIndexScan</td><td>Whether an index scan was
 * performed over a segment of sufficient size to cause concern (bytes)</td><td>40960</td></tr>
 * <tr><td>LargeCartesianJoin</td><td>Whether a Cartesian join was
 * performed making a result set of sufficient size to cause concern
 * (cardinality i.e. number of rows)</td><td>1000000</td></tr>
 * <tr><td>LargeOuterJoin</td><td>Whether a outer join was
 * performed making a result set of sufficient size to cause concern
 * (cardinality i.e. number of rows)</td><td>1000000</td></tr>
 * <tr><td>LargeExecutionCount</td><td>Whether the SQL was executed somehow
 * exceptionally </td><td>10000</td></tr>
 * <tr><td>SharableMemory.Warning</td><td>Whether sharable memory
 * required to maintain the SQL (and its sub-objects) is either too
 * much or too many different sizes generated for what appears to be
 * the same SQL (MB)</td><td>1.0</td></tr>
 * <tr><td>SharableMemory.Critical</td><td>Whether sharable memory
 * required to maintain the SQL (and its sub-objects) is either too
 * much or too many different sizes generated for what appears to be
 * the same SQL (MB)</td><td>2.0</td></tr>
 * <tr><td>ParseRate.Warning</td><td>Whether the SQL is being parsed too frequently
 * thus having are large impact on the instance's overall activity (parses
 * per execution)</td><td>0.20</td></tr>
 * <tr><td>ParseRate.Critical</td><td>Whether the SQL is being parsed too frequently
 * thus having are large impact on the instance's overall activity (parses
 * per execution)</td><td>0.80</td></tr>
 * <tr><td>LargeTableScanVolume.Warning</td><td>Whether a table or tables have been scanned
 * a very large amount of data on a frequent basis (accumulated bytes per execution)</td><td>10240</td></tr>
 * <tr><td>LargeTableScanVolume.Critical</td><td>Whether a table or tables have been scanned
 * a very large amount of data on a frequent basis (accumulated bytes per execution)</td><td>10485760</td></tr>
 * <tr><td>LargeIndexScanVolume.Warning</td><td>Whether an index or indexes have been scanned
 * a very large amount of data on a frequent basis (accumulated bytes per execution)</td><td>40960</td></tr>
 * <tr><td>LargeIndexScanVolume.Critical</td><td>Whether an index or indexes have been scanned
 * a very large amount of data on a frequent basis (accumulated bytes per execution)</td><td>5242880</td></tr>
 * </table>
 * <hr><p>
 */
public class SqlEvaluator
{

   // Base values of the severity ranking ranges.
   // WARNING_LEVEL ranges are > CLEAR_LEVEL but < CRITICAL_LEVEL
   // CRITICAL_LEVEL ranges are > WARNING_LEVEL but < MAX_LEVEL
   private static final int CLEAR_LEVEL = 15;
   /**
    * Warning rankings run from 20 up to 20 + 4/5 * 5 = 24, so they stay below the critical base of
    * 25 and above the clear value of 15.
    */
   private static final int WARNING_LEVEL = 20;
   private static final int CRITICAL_LEVEL = 25;
   /**
    * Critical rankings run from 25 up to 25 + 4/5 * 5 = 29, so they never reach MAX_LEVEL; raising
    * CRITICAL_DELTA past 5 would break that.
    */
   private static final int MAX_LEVEL = 30;

   // The number of sub-level ranges within each of the 2 valid warning
   // and critical ranges. Each sub-level will be a fraction of the range's
   // difference of the range. This and the range by range members
   // WARNING_DELTA & CRITICAL_DELTA will determine the precision of
   // of the severity adjustment range values returned.
   private static final int NUM_WARNING_LEVELS = 5;
   /**
    * Sub-levels are i/5 of the range for i = 1..4; level 0 is the base value itself.
    */
   private static final int NUM_CRITICAL_LEVELS = 5;
   private static final int WARNING_DELTA = 5;
   /**
    * Must stay at most the gap to the next base level (WARNING_LEVEL to CRITICAL_LEVEL is 5), or
    * warning rankings overlap critical ones.
    */
   private static final int CRITICAL_DELTA = 5;
  /**
   * Calculate the severity ranking of a metric value. A metric further above its thresholds
   * receives a higher score. Constants are defined in this class to determine the range of
   * return values for this method. The constants must be defined such that no value calculated
   * here intersects with on another, keeping the clear, warning and critical ranges apart.
   * In addition, the CRITICAL_DELTA & WARNING_DELTA constants are used to divide into sub-ranges
   * within the two ranges of valid values to provide some granularity of the ordering.
   *
   * @param  derived_warning_level   the warning level alert threshold
   * @param  derived_critical_level  the critical level alert threshold
   * @param  derived_metric          the metric value to map to a severity rank
   * @return                         the severity ranking value
   */
  public static double calcSeverityRanking(double derived_warning_level, double derived_critical_level, double derived_metric) {
      // Start at the clear ranking; it stays when no threshold is reached.
      double severity = CLEAR_LEVEL;
      // The same warning-to-critical gap also sizes the steps above the critical threshold, so the
      // critical sub-levels are spaced like the warning ones.
      double derived_delta = derived_critical_level - derived_warning_level;
      
      // Warning and critical thresholds coincide: give the critical ranking.
      if(derived_delta == 0){
        // Equal thresholds leave no gap to scale by, so a critical ranking comes back even when
        // the metric is below both thresholds.
        severity = CRITICAL_LEVEL;
      }else if(derived_delta > 0){
        // Determine if the derived metric has exceeded any critical or warning
        // metric threshold. Find the highest range thresholds the metric
        // is greater than and increase the severity ranking to reflect the
        // relative amount of over the upper threshold.
        if(derived_metric >= derived_critical_level){
          // A negative delta (critical below warning) skips both branches and leaves the clear
          // ranking, whatever the metric.
          severity = CRITICAL_LEVEL;
          // Counts down so the highest step the metric reaches wins; with warning 10 and critical
          // 20, a metric of 28 first meets 20 + 4/5 * 10 = 28 and gives 25 + 4/5 * 5 = 29.
          for(int i= NUM_CRITICAL_LEVELS - 1; i > 0; i--){
            // The float casts keep i/5 from being integer division, which would always be 0.
            if(derived_metric >= derived_critical_level + (((float) i)/((float) NUM_CRITICAL_LEVELS) * derived_delta)){
               severity = CRITICAL_LEVEL + ((((float) i)/((float) NUM_CRITICAL_LEVELS)) * CRITICAL_DELTA);
               break;
            }
          }
        }else if(derived_metric >= derived_warning_level){
          severity = WARNING_LEVEL;
          for(int i= NUM_WARNING_LEVELS - 1; i > 0; i--){
            // Steps span only up to the critical threshold; with warning 10 and critical 20, a
            // metric of 16 meets 10 + 3/5 * 10 = 16 and gives 20 + 3/5 * 5 = 23.
            if(derived_metric >= derived_warning_level + (((float) i)/((float) NUM_WARNING_LEVELS) * derived_delta)){
               severity = WARNING_LEVEL + ((((float) i)/((float) NUM_WARNING_LEVELS)) * WARNING_DELTA);
               break;
            }
          }
        }
      }
    return severity;
  }


   /**
    * Categorizes SqlProblem object: 1 (performance problem) for problem
    * class codes up to 3, otherwise 2 (inefficiency problem).
    */
   public static int categorize( SqlProblem problem )
   {
     // Codes of zero or below also count as category 1.
     return (problem.getProblemClassCode() <= 3)
       ? 1
       : 2;
   }


   /**
    * Return a customization name value as a long:
    * <ul>
    * <li>custom     a customization collection
    * <li>name       the property name
    * <li>deflt      the default value
    * </ul>
    */
   private static long getCustomization( Properties custom, String name, long deflt )
   {
      // The default is kept when the collection is null, the property is absent, or its text does
      // not parse as a long (for example "1.5" or "10K").
      long retval = deflt;
      if( custom != null ){
         String val = custom.getProperty( name );
         if( val != null ){
            try {
               // Long.parseLong accepts no surrounding whitespace, so " 100" falls back to the
               // default.
               retval = Long.parseLong( val );
            } catch( NumberFormatException exc ){
               // Just fall through if we can't parse the value
            }
         }
      }
      return retval;
   }


   /**
    * Return a customization name value as a float:
    * <ul>
    * <li>custom     a customization collection
    * <li>name       the property name
    * <li>deflt      the default value
    * </ul>
    */
   private static float getCustomization( Properties custom, String name, float deflt )
   {
      float retval = deflt;
      if( custom != null ){
         String val = custom.getProperty( name );
         if( val != null ){
            try {
               // Float.parseFloat trims whitespace and accepts forms such as "1e3" or "NaN"; a NaN
               // threshold makes every comparison against it false.
               retval = Float.parseFloat( val );
            } catch( NumberFormatException exc ){
               // Just fall through if we can't parse the value
            }
         }
      }
      return retval;
   }


   /**
    * The problem classes to match against the SQL
    */
   private LinkedList m_problemClasses = new LinkedList();


   // LargeTableScan customization
   private long m_largeTableScanBytes;

   // LargeIndexScan customization
   private long m_largeIndexScanBytes;

   // LargeCartesianJoin customization
   private long m_largeCartesianJoinCardinality;

   // LargeOuterJoin customization
   private long m_largeOuterJoinCardinality;

   // SharableMemory customization
   private float m_sharableMbWarning;
   private float m_sharableMbCritical;

   // LargeExecutionCount customization
   private long m_largeExecutionCount;

   // ParseRate customization
   private float m_parseRateWarning;
   private float m_parseRateCritical;

   // LargeTableScanVolume customization
   private long m_largeTableScanVolumeWarning;
   private long m_largeTableScanVolumeCritical;

   // LargeIndexScanVolume customization
   private long m_largeIndexScanVolumeWarning;
   private long m_largeIndexScanVolumeCritical;


   /**
    * Create, initializing from a customizations properties collection:
    * <ul>
    * <li>customization    the customizations to initialize from
    * </ul>
    */
   public SqlEvaluator( Properties customization )
   {
      // Each property is read on its own, so one bad value falls back to its own default without
      // touching the others.
      m_largeTableScanBytes = getCustomization( customization, "LargeTableScan", 10240L );
      m_largeIndexScanBytes = getCustomization( customization, "LargeIndexScan", 40960L );
      m_largeCartesianJoinCardinality = getCustomization( customization, "LargeCartesianJoin", 1000000L );
      m_largeOuterJoinCardinality = getCustomization( customization, "LargeOuterJoin", 1000000L );
      m_largeExecutionCount = getCustomization( customization, "LargeExecutionCount", 10000L );
      m_sharableMbWarning = getCustomization( customization, "SharableMemory.Warning", 1.0f );
      // Warning and critical pairs are not checked against each other here; a critical below its
      // warning gives the clear ranking in calcSeverityRanking.
      m_sharableMbCritical = getCustomization( customization, "SharableMemory.Critical", 2.0f );
      m_parseRateWarning = getCustomization( customization, "ParseRate.Warning", 0.20f );
      m_parseRateCritical = getCustomization( customization, "ParseRate.Critical", 0.80f );
      m_largeTableScanVolumeWarning = getCustomization( customization, "LargeTableScanVolume.Warning", 10240L );
      m_largeTableScanVolumeCritical = getCustomization( customization, "LargeTableScanVolume.Critical", 10485760L );
      m_largeIndexScanVolumeWarning = getCustomization( customization, "LargeIndexScanVolume.Warning", 40960L );
      m_largeIndexScanVolumeCritical = getCustomization( customization, "LargeIndexScanVolume.Critical", 5242880L );
   }


   /**
    * Create, initializing from hard coded default values
    */
   public SqlEvaluator()
   {
      // An empty collection makes every getCustomization call return its default.
      this( new Properties() );
   }


   /**
    * Add an SqlProblemClass strategy to the list of strategies to
    * apply when evaluating an SQL statement.
    */
   public void addProblemClass( SqlProblemClass problemClass )
   {
      // Problem classes run in the order they were added, and evaluate lists their problems in
      // that order.
      m_problemClasses.addLast( problemClass );
   }


   /**
    * Remove all SqlProblemClass objects from the set to search for.
    */
   public void removeAllProblemClasses()
   {
      m_problemClasses.clear();
   }


   /**
    * Customization for LargeTableScan show whether SQLs with a table
    * scan over a table this size or larger are performed
    */
   public long getLargeTableScanBytes()
   {
      return m_largeTableScanBytes;
   }
   public void setLargeTableScanBytes( long largeTableScanBytes )
   {
      m_largeTableScanBytes = largeTableScanBytes;
   }


   /**
    * Customization for LargeIndexScan show whether SQLs with an index
    * scan over a segment this size or larger are performed
    */
   public long getLargeIndexScanBytes()
   {
      return m_largeIndexScanBytes;
   }
   public void setLargeIndexScanBytes( long largeIndexScanBytes )
   {
      m_largeIndexScanBytes = largeIndexScanBytes;
   }


   /**
    * Customization for LargeCartesianJoin show whether SQLs with an
    * Cartesian join making a result with this many rows are performed
    */
   public long getLargeCartesianJoinCardinality()
   {
      return m_largeCartesianJoinCardinality;
   }
   public void setLargeCartesianJoinCardinality( long largeCartesianJoinCardinality )
   {
      m_largeCartesianJoinCardinality = largeCartesianJoinCardinality;
   }


   /**
    * Customization for LargeOuterJoin show whether SQLs with an outer
    * join making a result with this many rows are performed
    */
   public long getLargeOuterJoinCardinality()
   {
      return m_largeOuterJoinCardinality;
   }
   public void setLargeOuterJoinCardinality( long largeOuterJoinCardinality )
   {
      m_largeOuterJoinCardinality = largeOuterJoinCardinality;
   }


   /**
    * Customization for SharableMemory to show large amounts of
    * sharable memory.  The warning level is the amount of sharable
    * memory MB the SQL and its sub-objects can use before a warning
    * is made.
    */
   public float getSharableMbWarning()
   {
      return m_sharableMbWarning;
   }
   public void setSharableMbWarning( float sharableMbWarning )
   {
      m_sharableMbWarning = sharableMbWarning;
   }


   /**
    * Customization for SharableMemory to show large amounts of
    * sharable memory.  The critical level is the amount of sharable
    * memory MB the SQL and its sub-objects can use before a critical
    * alert is made.
    */
   public float getSharableMbCritical()
   {
      return m_sharableMbCritical;
   }
   public void setSharableMbCritical( float sharableMbCritical )
   {
      m_sharableMbCritical = sharableMbCritical;
   }


   /**
    * Customization for LargeExecutionCount to show a very large number
    * of executions for which to raise an alert to.
    */
   public long getLargeExecutionCount()
   {
      return m_largeExecutionCount;
   }
   public void setLargeExecutionCount( long largeExecutionCount )
   {
      m_largeExecutionCount = largeExecutionCount;
   }


   /**
    * Customization for ParseRate to show the parse percentage
    * for which to raise a warning
    */
   public float getParseRateWarning()
   {
      return m_parseRateWarning;
   }
   public void setParseRateWarning( float parseRateWarning )
   {
      m_parseRateWarning = parseRateWarning;
   }


   /**
    * Customization for ParseRate to show the parse percentage
    * for which to raise a critical alert
    */
   public float getParseRateCritical()
   {
      return m_parseRateCritical;
   }
   public void setParseRateCritical( float parseRateCritical )
   {
      m_parseRateCritical = parseRateCritical;
   }


   /**
    * Customization for LargeTableScanVolume to show a volume of
    * blocks scanned for which to raise a warning alert
    */
   public long getLargeTableScanVolumeWarning()
   {
      return m_largeTableScanVolumeWarning;
   }
   public void setLargeTableScanVolumeWarning( long largeTableScanVolumeWarning )
   {
      m_largeTableScanVolumeWarning = largeTableScanVolumeWarning;
   }


   /**
    * Customization for LargeTableScanVolume to show a volume of
    * blocks scanned for which to raise a critical alert
    */
   public long getLargeTableScanVolumeCritical()
   {
      return m_largeTableScanVolumeCritical;
   }
   public void setLargeTableScanVolumeCritical( long largeTableScanVolumeCritical )
   {
      m_largeTableScanVolumeCritical = largeTableScanVolumeCritical;
   }


   /**
    * Customization for LargeIndexScanVolume to show a volume of
    * blocks scanned for which to raise a warning alert
    */
   public long getLargeIndexScanVolumeWarning()
   {
      return m_largeIndexScanVolumeWarning;
   }
   public void setLargeIndexScanVolumeWarning( long largeIndexScanVolumeWarning )
   {
      m_largeIndexScanVolumeWarning = largeIndexScanVolumeWarning;
   }


   /**
    * Customization for LargeIndexScanVolume to show a volume of
    * blocks scanned for which to raise a critical alert
    */
   public long getLargeIndexScanVolumeCritical()
   {
      return m_largeIndexScanVolumeCritical;
   }
   public void setLargeIndexScanVolumeCritical( long largeIndexScanVolumeCritical )
   {
      m_largeIndexScanVolumeCritical = largeIndexScanVolumeCritical;
   }


   /**
    * Match the registered problem classes against this SQL statement to
    * identify problems which might exist with this SQL.
    */
   public LinkedList evaluate( SqlEntity sqlEntity )
   {
      LinkedList problems = new LinkedList();
      // Each problem class gets this evaluator so it can read the current thresholds, including
      // any changed through the setters.
      for( ListIterator iter = m_problemClasses.listIterator( 0 ); iter.hasNext(); ){
         SqlProblemClass problemClass = ((SqlProblemClass) iter.next());

         // Try to identify the problem
         SqlProblem problem = problemClass.check( sqlEntity, this );
         // A null result means the class found no problem; an SQL with no problems yields an empty
         // list, never null.
         if( problem != null ){
            problems.addLast( problem );
         }
      }
      return problems;
   }
}
