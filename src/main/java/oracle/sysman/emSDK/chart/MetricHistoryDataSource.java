package oracle.sysman.emSDK.chart;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Use this class to generate a data source from metric history data.
 */
public class MetricHistoryDataSource extends ChartDataSource   {

	/**
	 * Lazily filled on first use, so the logger's class object is resolved by name only once.
	 */
	static Class metricHistoryDataSourceClass;

	private static final Category s_log =
		Category.getInstance(
			(metricHistoryDataSourceClass == null
				? (metricHistoryDataSourceClass =
					loadClass("oracle.sysman.emSDK.chart.MetricHistoryDataSource"))
				: metricHistoryDataSourceClass));

	private HashMap					 columnMap;
	private ArrayList 			targetList;
	private Boolean					oneTargetType;
	private String					timeContext;
	private boolean					groupByTarget;
	
  /**
   * constructor
   * @param targetList 
   * @param timeContext (can be: current, by2hr, byDay, byWeek, byMonth)
   * @param groupByTarget (true - data for various targets will be aggregated by 
   * 	time into an average.  Note: this parameter is not used for current, by2hr
   * 	or byDay data)
   */
	public MetricHistoryDataSource(ArrayList targetList, String timeContext, boolean groupByTarget) {
		this.targetList = targetList; 
		this.timeContext = timeContext;
		this.groupByTarget = groupByTarget;
	}
  
  /**
   * Get the metric history data for the target
   * and columns specified in the constructor.
   * @param reload if true, the cached data is reloaded
   * @param servletContext The ServletContext to use for service lookups and
   * configuration info. 
   * @param servletRequest The HttpServletRequest that was used to access the
   * resource that requires charting.
   * @throws Exception If the target list does not exist or it contains no
   * members.
   */
  protected synchronized Vector getData(boolean reload, 
		ServletContext servletContext, HttpServletRequest servletRequest) throws Exception {
		if (s_log.isDebugEnabled()) {
			s_log.debug("MetricHistoryDataSource.getData");
    }

    // Return previously cached data if available and unless reload was explicitly requested
    if (reload || getCachedData() == null) {
    if (targetList == null || targetList.size() == 0) {
      throw new IllegalArgumentException();
    }
    getMetricHistory(servletContext, servletRequest);
    }
    return getCachedData();
  }

	/**
	 * Returns null when no repository connection is available, after logging an error; callers
	 * then fail on prepareStatement and end up with an empty chart.
	 */
	private Connection getConnection(
		ServletContext servletContext,
		HttpServletRequest servletRequest)
		throws Exception {
		// Get a repository connection via the connection service.
		ConnectionService connSrv =
			(ConnectionService) ServiceUtil.getService(
				servletContext,
				(connectionServiceClass == null
					? (connectionServiceClass =
						loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService"))
					: connectionServiceClass)
					.getName());

		Connection conn = connSrv.getConnection(servletRequest);
		if (conn == null) {
			s_log.error(
				"ERROR! unable to obtain a repository connection to obtain chart data.  Chart will be empty.");
		}
		return conn;
	}


    /**
     * Gets the metric history data from the mgmt_metrics_1hour or mgmt_metrics_1day
     * table for the targets and columns specified and forms a Vector of
     * ChartTimeRow objects (stored in ChartDataByKey objects) from the data.
     *
     * Composite key values are outer joined from mgmt_metrics_composite_keys.
     *
	 * @param servletContext
	 * @param request
     */
  private void getMetricHistory(ServletContext servletContext, HttpServletRequest request) {

 
    Connection conn=null;
    PreparedStatement stmt = null;
    ResultSet result = null;
	Vector dataVector = new Vector();
    
    // Every failure in this block is caught and logged, and whatever rows were collected before
    // the failure are still cached below.
    try {
    //get keys list
    ArrayList compareKeysList = this.getKey().getKeyValueList();
    if (compareKeysList == null) {
			compareKeysList = new ArrayList();
    }
    // hasKey is set but not read again here; only the list size and hasCompareKeys decide the SQL
    // and bindings.
    boolean hasKey = false;
    if (compareKeysList.size() > 0) {
      hasKey = true;
    }
    boolean hasCompareKeys = false;
    if (compareKeysList.size() > 1) {
      hasCompareKeys = true;
    }

	// A null time context is treated as byDay and stored back, so later calls reuse it.
	if (timeContext == null) {
		timeContext = "byDay";
	}
	
	// Grouping is switched off for these contexts and the field is overwritten, so it stays off
	// for later calls even if the context changes.
	if (timeContext.equals("current")
		|| timeContext.equals("by2hr")
		|| timeContext.equals("byDay")) {
		groupByTarget = false;
	}

      StringBuffer sql = new StringBuffer();
      StringBuffer keyValueSql = new StringBuffer();
      Object[] array = null;
	  StringTokenizer tokenizer = null;
      
	  ChartTarget target = null;
      String oneKey="";
	  StringBuffer targetStr = new StringBuffer();

	  // bounding clause for target part 
	  if (targetList.size() == 1) {
		targetStr.append(" tgt.target_name = ? and tgt.target_type = ?");
	  } else {
		targetStr.append("(");
		boolean first = true;
		for (Iterator targIter = targetList.iterator(); targIter.hasNext(); )      {
			
			target = (ChartTarget)targIter.next();
			
			if (first) {
				first = false;
			} else {
				targetStr.append(" OR ");
			}
			// With one shared type, each target binds only its name and the type is bound once
			// after the list; for example three hosts give four placeholders instead of six.
			if (isOneTargetType()) {
				targetStr.append(" tgt.target_name = ? ");
			} else {
				targetStr.append("(tgt.target_name = ? AND tgt.target_type = ?)");
			}
		}
		targetStr.append(") ");
		if (isOneTargetType()) {
			targetStr.append(" and tgt.target_type = ?");
		}  
	  }

	  // bounding clause for key values part
      if (compareKeysList.size() == 1) {
        keyValueSql.append(" and data.key_value = ? ");
	  } else if  (hasCompareKeys) {
          keyValueSql.append(" and (");
          boolean first = true;
          for (Iterator keyIter = compareKeysList.iterator(); keyIter.hasNext(); )      {

             oneKey = (String)keyIter.next();

                if (first) {
                        first = false;
                } else {
                        keyValueSql.append(" OR ");
                }
                keyValueSql.append(" data.key_value = ? ");
            }
            keyValueSql.append(") ");
      }

	   // bounding clause for metric part
 	  StringBuffer metricStr = new StringBuffer();
	  // Each chart column adds two placeholders, metric name and column, in column order.
	  if (getColumnCount() == 1) {
		   metricStr.append("and met.metric_name = ? and met.metric_column = ? ");
	  } else {
		  	metricStr.append("and (");
			boolean first = true;
			for (int c=0; c < getColumnCount(); c++) {
							ChartColumn column = getColumn(c);
								  if (first) {
											first = false;
									  } else {
										  metricStr.append(" OR ");
									  }
									  metricStr.append("( met.metric_name = ? and met.metric_column = ?)");
		  					}
            metricStr.append(") ");
	  }

    // The byDay branch always selects raw hourly rows without min or max, so the index lookup
    // below must not search for those columns in this context.
    if ("byDay".equals(timeContext)) {
         	sql.append("select tgt.target_name, tgt.target_type, data.rollup_timestamp, ");
         	sql.append("data.value_average, data.key_value, ");
         	sql.append("met.num_keys, met.metric_name, met.metric_column, comp.* ");
			sql.append("from mgmt_targets tgt, mgmt_metrics met, mgmt_metrics_1hour data, mgmt_metrics_composite_keys comp ");
			sql.append("where ");
			// bounding clause for target
			sql.append(targetStr);
          // join for targets and metrics
			sql.append(" and tgt.target_type = met.target_type ");
			sql.append(metricStr);
          
          sql.append(" and met.type_meta_ver = tgt.type_meta_ver ");
          
          // join for targets and categories 
          sql.append(" and (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') ");
          sql.append(" and (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') ");
          sql.append(" and (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') ");
          sql.append(" and (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') ");
          sql.append(" and (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ') ");
          
          // join targets and historic metric data 
          sql.append(" and met.metric_guid = data.metric_guid ");
          sql.append(" and tgt.target_guid = data.target_guid ");

		  // join historic metric data with key data (outer join required)
          sql.append(" and data.target_guid = comp.target_guid (+) ");
          sql.append(" and data.key_value = comp.composite_key (+) ");

          // last day by hour 
          sql.append(" and data.rollup_timestamp >= SYSDATE - 1 ");
		  // add key value clause for mgmt_metrics_1hour 
		  sql.append(keyValueSql);
          
		  sql.append(" order by data.rollup_timestamp, tgt.target_name, data.key_value");
		// by hour 
      } else if ("byWeek".equals(timeContext)) {
				// The grouped select must name the key part columns one by one, because every
				// non-aggregate column has to appear in the group by list below.
				if (groupByTarget) {
					sql.append("select avg(data.value_maximum), avg(data.value_minimum), avg(data.value_average), ");
					sql.append("data.rollup_timestamp, data.key_value, met.num_keys, met.metric_name, met.metric_column, ");
					sql.append("comp.key_part1_value, comp.key_part2_value, comp.key_part3_value, comp.key_part4_value, comp.key_part5_value ");
				} else {
					sql.append("select tgt.target_name, tgt.target_type, data.rollup_timestamp, ");
					sql.append("data.value_maximum, data.value_minimum, ");
					sql.append("data.value_average, data.key_value, ");
					sql.append("met.num_keys, met.metric_name, met.metric_column, comp.* ");
				}
				sql.append("from mgmt_targets tgt, mgmt_metrics met, mgmt_metrics_1hour data, mgmt_metrics_composite_keys comp ");
				sql.append("where ");
				// bounding clause for target
				sql.append(targetStr);
				// join for targets and metrics  
			  	sql.append(" and tgt.target_type = met.target_type ");
				// bounding clause for metric
				sql.append(metricStr);
			
				sql.append(" and met.type_meta_ver = tgt.type_meta_ver ");
            
				// join for targets and categories 
				sql.append(" and (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') ");
				sql.append(" and (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') ");
				sql.append(" and (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') ");
				sql.append(" and (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') ");
				sql.append(" and (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ') ");
          
				// join targets and historic metric data 
				sql.append(" and met.metric_guid = data.metric_guid ");
				sql.append(" and tgt.target_guid = data.target_guid ");

				// join historic metric data with key data (outer join required)
				sql.append(" and data.target_guid = comp.target_guid (+) ");
				sql.append(" and data.key_value = comp.composite_key (+) ");

				// last week by hour 
				sql.append(" and data.rollup_timestamp >= SYSDATE-7 ");
				// add key value clause for mgmt_metrics_1hour 
				sql.append(keyValueSql);
				if (groupByTarget) {
					// This group by list must stay identical to the non-aggregate columns of the
					// grouped select above.
					sql.append(" group by  (data.rollup_timestamp, data.key_value, met.num_keys, met.metric_name, met.metric_column, ");
					sql.append("comp.key_part1_value, comp.key_part2_value, comp.key_part3_value, comp.key_part4_value, comp.key_part5_value) ");
					sql.append("order by data.rollup_timestamp, data.key_value");
				} else {
					sql.append(" order by data.rollup_timestamp, tgt.target_name, data.key_value");
				}
		// by day
      } else {
				if (groupByTarget) {
					sql.append("select avg(data.value_maximum), avg(data.value_minimum), avg(data.value_average), ");
					sql.append("data.rollup_timestamp, data.key_value, met.num_keys, met.metric_name, met.metric_column, ");
					sql.append("comp.key_part1_value, comp.key_part2_value, comp.key_part3_value, comp.key_part4_value, comp.key_part5_value ");
				} else {
					sql.append("select tgt.target_name, tgt.target_type, data.rollup_timestamp, ");
					sql.append("data.value_maximum, data.value_minimum, ");
					sql.append("data.value_average, data.key_value, ");
					sql.append("met.num_keys, met.metric_name, met.metric_column, comp.* ");
				}
				
				sql.append("from mgmt_targets tgt, mgmt_metrics met, mgmt_metrics_1day data, mgmt_metrics_composite_keys comp ");
				sql.append("where ");
				// bounding clause for target
				sql.append(targetStr);
				// join for targets and metrics  
			  	sql.append(" and tgt.target_type = met.target_type ");
				// bounding clause for metric
				sql.append(metricStr);
			
				sql.append(" and met.type_meta_ver = tgt.type_meta_ver ");
            
				// join for targets and categories 
				sql.append(" and (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') ");
				sql.append(" and (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') ");
				sql.append(" and (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') ");
				sql.append(" and (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') ");
				sql.append(" and (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ') ");
          
				// join targets and historic metric data 
				sql.append(" and met.metric_guid = data.metric_guid ");
				sql.append(" and tgt.target_guid = data.target_guid ");

				// join historic metric data with key data (outer join required)
				sql.append(" and data.target_guid = comp.target_guid (+) ");
				sql.append(" and data.key_value = comp.composite_key (+) ");

				// last 31 days by day 
				sql.append(" and data.rollup_timestamp >= SYSDATE-31 ");
				// add key value clause for mgmt_metrics_1day 
				sql.append(keyValueSql);
				if (groupByTarget) {
					sql.append(" group by  (data.rollup_timestamp, data.key_value, met.num_keys, met.metric_name, met.metric_column, ");
					sql.append("comp.key_part1_value, comp.key_part2_value, comp.key_part3_value, comp.key_part4_value, comp.key_part5_value) ");
					// Grouped daily rows are ordered by key first, unlike the other contexts,
					// which order by time first.
					sql.append("order by data.key_value, data.rollup_timestamp");
				} else {
					sql.append(" order by data.rollup_timestamp, tgt.target_name, data.key_value");
				}
      }


      if (s_log.isDebugEnabled()) {
        s_log.debug("NEW SQL:"+sql.toString());
      }

		//Get the database connection.  
		conn = getConnection(servletContext, request);
        
		stmt = conn.prepareStatement(sql.toString());

		// JDBC parameter positions start at 1 and advance in the order the clauses were appended.
		int idx = 1;
		// add value to target part variables
		if (targetList.size() == 1) {
			target = (ChartTarget)targetList.get(0);
			stmt.setString(idx, target.getName());
			idx++;
			stmt.setString(idx, target.getType());
			idx++;
		} else {
			for (Iterator targIter = targetList.iterator(); targIter.hasNext(); )      {
			
				target = (ChartTarget)targIter.next();
				stmt.setString(idx, target.getName());
				idx++;
				if (!isOneTargetType()) {
					stmt.setString(idx, target.getType());
					idx++;
				}
			}
			// Binds the shared type once after all names, using the last target seen; this is
			// correct only because every target has that type.
			if (isOneTargetType()) {
				stmt.setString(idx, target.getType());
				idx++;
			}
		}
		
		// add value for metric part variables			
	    for (int c=0; c < getColumnCount(); c++) {
			ChartColumn column = getColumn(c);
			stmt.setString(idx, column.getSourceMetricName());
			idx++;
			stmt.setString(idx, column.getSourceColumnName());
			idx++;
		}	

		// add value for key clause variables
		if (compareKeysList.size() == 1) {
		  	stmt.setString(idx, (String)compareKeysList.get(0));			
	        if (s_log.isDebugEnabled()) {
					s_log.debug("Binding key value...");
	        }
		} else if (hasCompareKeys) {
			for (Iterator keyIter = compareKeysList.iterator(); keyIter.hasNext(); ) {
				stmt.setString(idx, (String)keyIter.next());
				idx++;
			}
		}
		result = stmt.executeQuery();
        

		// Cycle through result set and add to data structure. 
		//Get some indexes into the result set.  These are
		//independent of the query ordering.
		String keyValues[] = new String[5];
        int numKeys = 0;
  		int targetNameIdx = -1;
  		int targetTypeIdx = -1;
  		// Grouped queries do not return target name or type, so looking them up would throw.
  		if (!groupByTarget) {
				targetNameIdx = result.findColumn("target_name");
				targetTypeIdx = result.findColumn("target_type");
        }
        
		int metNameIdx = result.findColumn("metric_name");
		int metColIdx = result.findColumn("metric_column");
				
		int keyValueIdx = result.findColumn("key_value");
		int numKeysIdx = result.findColumn("num_keys");
		int keyIdx[] = new int[5];
		for (int i=0; i<5; i++) {
		    keyIdx[i] = result.findColumn("key_part"+(i+1)+"_value");
		}
        // these may be min, max, avg or just values
        int maxValueIdx  = -1;
        int minValueIdx  = -1;
        int timestampIdx, valueIdx;
		if (timeContext.equals("byDay")) {
			timestampIdx = result.findColumn("rollup_timestamp");
			valueIdx = result.findColumn("value_average");
		} else {
			timestampIdx = result.findColumn("rollup_timestamp");
			if (!groupByTarget) {
				maxValueIdx = result.findColumn("value_maximum");
				minValueIdx = result.findColumn("value_minimum");
				valueIdx = result.findColumn("value_average");
			} else {
				// Aggregate columns are found by their expression text, which must match the
				// select list exactly.
				maxValueIdx = result.findColumn("avg(data.value_maximum)");
				minValueIdx = result.findColumn("avg(data.value_minimum)");
				valueIdx = result.findColumn("avg(data.value_average)");
			}
		}

		ChartTimeRow timeRow = null;

		// initialize min max regardless but only populated if needed
		Object[] data=null, min=null, max=null;

		String lastKey=null;

		 while (result.next()) {
			 
 			ChartDataByKey dataForKey=null;
			String keyString=null;
			String tgtName=null;
			String tgtType=null;
 			// Grouped rows carry no target, so they are labelled with a fixed name and the first
 			// target's type, which leads the column lookup to its fallback key without a target name.
 			if (!groupByTarget) {
 				tgtName = result.getString(targetNameIdx);		
				tgtType = result.getString(targetTypeIdx);
			}  else {
  				tgtName = "Average For All Targets";
  				tgtType = ((ChartTarget)targetList.get(0)).getType();
			}
			String metName = result.getString(metNameIdx);
			String metCol = result.getString(metColIdx);
			int dataColIdx = this.getChartColumnIndexByMetric(tgtName, tgtType, metName, metCol);
			// dataColIdx == -1 means that the data column is not specified as a column
			// that should be selected.
			if (dataColIdx < 0) {
				if (s_log.isDebugEnabled()) {
					s_log.debug("Data found for column["+tgtName+"."+tgtType+"."+metName+"."+metCol+"] not specified in desired column list...");
				}
				continue;
			}
            
           String keyVal = result.getString(keyValueIdx);
		   Timestamp ts = result.getTimestamp(timestampIdx);
           String value = result.getString(valueIdx);           
              
			// Each ChartTimeRow holds the value arrays (data, min, max) for one timestamp.
			data = new Object[this.getColumnCount()];
			// Min and max arrays are recreated only for non-byDay contexts with a single target or
			// at most one key; otherwise they keep the previous row's arrays, which may still be
			// null.
			if (!timeContext.equals("byDay") && (targetList.size() == 1 || !hasCompareKeys)) {
		    // Make sure we have at least this array ready.
			max = new Object[this.getColumnCount()];
			min = new Object[this.getColumnCount()];
			}           
 		    // is single target?
			if (timeContext.equals("byDay") || targetList.size() > 1 || hasCompareKeys) {
				// add to group by key
				if (!hasCompareKeys) {
					keyString = tgtName;
  				} else {
					// has compare keys
					numKeys = result.getInt(numKeysIdx);
					// handle single key case (must get value's key instead)
					if (numKeys == 1) {
						keyString = keyVal;

					} else if (numKeys > 1) {
						StringBuffer label = new StringBuffer();
						// we have multiple columns in the key_values table
						for (int i=0; i<numKeys; i++) {
							keyValues[i] = result.getString(keyIdx[i]);
							if (i != 0) {
								label.append(";");
							}
							label.append(keyValues[i]);
						}
						keyString = label.toString();
					}
     				}
				data[dataColIdx] = value;
			} else {
				// add to group by key
				target = (ChartTarget)targetList.get(0);
				keyString = target.getName();
		        max[dataColIdx] = result.getString(maxValueIdx);
    		    min[dataColIdx] = result.getString(minValueIdx);
	    	    data[dataColIdx] = value;
            }

            // Tracks the earliest and latest timestamps across all accepted rows.
            if (getFirstDate() == null || ts.before(getFirstDate())) {
              setFirstDate(ts);
            }

            if (getLastDate() == null || ts.after(getLastDate())) {
                setLastDate(ts);
            }

			// Rows without a computed key end up under a single empty key.
			if (keyString == null) {
				keyString = "";
			}
			// could be key, tgt, or just a key with no target type
			dataForKey = this.getDataForKey(keyString, dataVector);		
			// does time row for key, tgt, value already exist?		
			timeRow = dataForKey.getTimeRow(ts);
			if (timeRow == null) {
				// create time row
				timeRow = new ChartTimeRow(ts);
				// set the data
				timeRow.setData(data, min, max);
				// add to the key's data
				dataForKey.addTimeRow(timeRow);
			} else {
				// update data
				timeRow.updateData(data, min, max);
			}
			
		 }
		} catch (IOException e) {
			s_log.error(e.getMessage(), e);
		} catch (SQLException e) {
			s_log.error(e.getMessage(), e);
        } catch (Exception e) {
			s_log.error(e.getMessage(), e);
		} finally {
			// Runs on success and on every failure, so the connection is always handed back.
			JDBCUtil.close(conn, stmt, result);
		}

		// set the data
		this.setCachedData(dataVector);
  }


	/**
	 * The column map is built once and reused; a lookup first tries the target specific key, then
	 * the key without a target name. Columns themselves are always stored without a name, so the
	 * first lookup only succeeds when that key happens to match.
	 */
	private int getChartColumnIndexByMetric(String tgtName, String tgtType, String metName, String metCol) {
		ChartColumn col=null;
		if (columnMap == null) {
			columnMap = new HashMap();
			for (int c=0; c < getColumnCount(); c++) {
				col = getColumn(c);
				columnMap.put(getColumnKey(col), col);
			}
		}
		// first try getting with target name
		col = (ChartColumn) columnMap.get(getColumnKey(tgtName, tgtType, metName, metCol));
		if (col != null) {
			return col.getChartColumnIndex();
		}
		// getting with target name failed - get withOUT target name
		col = (ChartColumn) columnMap.get(getColumnKey(null, tgtType, metName, metCol));
		if (col != null) {
			return col.getChartColumnIndex();
		}
		return -1;
	}

	private String getColumnKey(ChartColumn col) {
		return this.getColumnKey(null, col.getSourceTargetType(), col.getSourceMetricName(), col.getSourceColumnName());
	}

	private String getColumnKey(String tgtName, String tgtType, String metName, String colName) {
		if (tgtName == null) {
			return tgtType+":"+metName+":"+colName;
		} else {
			return tgtName+":"+tgtType+":"+metName+":"+colName;
		}
	}

	/**
	 * Computed once and cached; targets whose type is null compare as the first non-null type is
	 * reached, and an empty list counts as one type.
	 */
	private boolean isOneTargetType() {
		if (oneTargetType != null) {
			return oneTargetType.booleanValue();
		}
		String type = null;
		ChartTarget target = null;
		oneTargetType = Boolean.TRUE;
		for (Iterator targIter = targetList.iterator(); targIter.hasNext(); )  {
			target = (ChartTarget)targIter.next();
			if (type == null) {
				type = target.getType();
			} else if (!type.equals(target.getType())) {
				oneTargetType = Boolean.FALSE;
				break;
			}
		} 
		return oneTargetType.booleanValue();
	}


    static Class connectionServiceClass;

	/**
	 * Turns a missing class into a linkage error, so the static initialisation fails fast.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


}
