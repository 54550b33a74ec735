/*
 * A named item that can hand out a DataSource.
 */
package unnamed;

public interface DataSourceProvider extends NamedItem {
  DataSource getDataSource();
}
