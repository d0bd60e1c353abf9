/*
 * Pairs an EMChart with a byte buffer for its image, in two package-visible fields.
 */
package oracle.sysman.emSDK.chart;

import java.io.ByteArrayOutputStream;

class EmChartBeanContainer
{
   EmChartBeanContainer()
   {

   }
   ByteArrayOutputStream _image;
   EMChart               _chart;
}
