/*
 * Reuses AllInitParamsDataSource for the parameter table but points its m_initParams at the host's
 * ASMInstance ASMParameters, replaced in initialize.
 */
package oracle.sysman.assistants.dbca.ui.osm;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.AllInitParamsDataSource;
import oracle.sysman.assistants.util.asm.ASMInstance;

public class OSMParamsDataSource extends AllInitParamsDataSource
{
  public OSMParamsDataSource(Host host, NullOneDDataSource rowDataSource)
  {
    super(host, rowDataSource);
  }

  protected void initialize(Host host)
  {
    m_initParams = ASMInstance.getInstance(host).getASMParameters();
  }
}
