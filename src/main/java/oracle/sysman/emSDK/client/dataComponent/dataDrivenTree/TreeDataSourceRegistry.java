package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

/**
 * The registry a tree consults about the data sources of its node types; the client's registry
 * (EMClientRegistry) also names the display drivers of the target types.
 */
public class TreeDataSourceRegistry
{
}
