package oracle.sysman.emSDK.jsp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.jsps.tags.BaseUINodeTag;
import oracle.sysman.emSDK.chart.EmChartConstants;
import oracle.sysman.emSDK.chart.EmChartPreparedStatement;
import oracle.sysman.emSDK.chart.EmChartSqlDataSourceBean;

/**
 *  Corresponding Tag class for EmChartSqlDataSourceBean.
 */
public class EmChartSqlDataSourceTag extends BaseUINodeTag {

    /**
     * Assigned in createUINode and read in doEndTag.
     */
    protected EmChartSqlDataSourceBean bean;

    protected MutableUINode createUINode() {
        try {
            bean = new EmChartSqlDataSourceBean();
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     *  Sets the sqlConnection attribute for the tag as a bound value.
     */
    public void setSqlConnectionBinding(String value) {
        // The connection, statement and result set can only be given as bindings, because they are
        // objects and cannot be written as literal attribute strings.
        setBoundAttributeValue(EmChartConstants.SQLCONNECTION_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the sqlPreparedStatement attribute for the tag as a bound value.
     */
    public void setSqlPreparedStatementBinding(String value) {
        setBoundAttributeValue(EmChartConstants.SQLPREPAREDSTATEMENT_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the sqlResultSet attribute for the tag as a bound value.
     */
    public void setSqlResultSetBinding(String value) {
        setBoundAttributeValue(EmChartConstants.SQLRESULTSET_ATTR,parseBoundValue(value));
    }

    /**
     *  Performs tasks after tag is finished.
     */
     public int doEndTag() throws JspException {

        // The rendering context is needed to evaluate the bound values below.
        RenderingContext rContext = EmChartTag.__getRenderingContext(getPageContext(), true);

        //If the sqlConnection is set, add it to the bean.
        if (bean.getAttributeValue(EmChartConstants.SQLCONNECTION_ATTR) != null) {
            // The resolved value must be a java.sql.Connection or the cast throws
            // ClassCastException.
            Connection connection = (Connection) bean.getAttributeValue(rContext, EmChartConstants.SQLCONNECTION_ATTR);
            if (connection != null)
                bean.setSqlConnection(connection);
        }
        //If the sqlPreparedStatement is set, add it to the bean.
        if (bean.getAttributeValue(EmChartConstants.SQLPREPAREDSTATEMENT_ATTR) != null) {
            // The statement is kept as Object because either a JDBC PreparedStatement or an
            // EmChartPreparedStatement is accepted.
            Object statement = bean.getAttributeValue(rContext, EmChartConstants.SQLPREPAREDSTATEMENT_ATTR);
            // Any other type is ignored without error, and the bean keeps its previous statement.
            if (statement != null
               && (statement instanceof PreparedStatement || statement instanceof EmChartPreparedStatement))
                bean.setSqlPreparedStatement(statement);
        }        
        //If the sqlResultSet is set, add it to the bean.
        if (bean.getAttributeValue(EmChartConstants.SQLRESULTSET_ATTR) != null) {
            // The resolved value must be a java.sql.ResultSet or the cast fails.
            ResultSet resultSet = (ResultSet) bean.getAttributeValue(rContext, EmChartConstants.SQLRESULTSET_ATTR);
            if (resultSet != null)
                bean.setSqlResultSet(resultSet);
        }

         // The superclass end-tag handling runs only after the JDBC objects have been placed on
         // the bean.
         return super.doEndTag();
     }

}
