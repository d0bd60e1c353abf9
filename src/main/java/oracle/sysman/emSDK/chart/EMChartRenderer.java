/*
 * Renders an EM chart UI node. Nodes named timeSelector produce no output. Any other node becomes
 * an EmChartBean, which builds a stack layout that the base renderer then draws.
 */
package oracle.sysman.emSDK.chart;

import java.io.IOException;

import oracle.cabo.ui.BaseRenderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.StackLayoutBean;

public class EMChartRenderer extends BaseRenderer implements UIConstants, EmChartConstants
{
	protected void renderContent(RenderingContext context,
			UINode comp) throws IOException
	{
		if (comp.getLocalName().equals("timeSelector"))
		{
			return;
		}
		
		context.getOutputMethod();

		
		try 
		{
			EmChartBean bean = null;
	
			// A node that is already an EmChartBean only needs its attribute values resolved
			// against the context; any other node is copied into a new EmChartBean created from
			// the class name.
			if(comp instanceof EmChartBean)
		 	{
		 		bean = (EmChartBean)EmChartUtils.resolveAttributeValues( comp, context );
		 	}else{

	        	bean = (EmChartBean)EmChartUtils.copyUINodeToBean("oracle.sysman.emSDK.chart.EmChartBean", comp, context, false);
			}

			if (bean.isRendered( context ) == false)
				return;

			StackLayoutBean display = bean.constructLayout( context );
			super.renderContent(context, display);
		}catch(Exception e)
		{
			// Any failure in the steps above surfaces as an IOException that carries only the
			// exception's toString text.
			throw new IOException(e.toString());
		}
	}
}
