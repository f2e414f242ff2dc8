/*
 * The constructor wraps the fragment holder in a SqlStatementHolder and stores nothing; the other
 * two arguments are not read.
 */
package rxdb;

import dagger.internal.DoubleCheck;

import sdk.info.SqlStatementHolder;

public final class DataLoader implements CleanManager {

	public DataLoader(final FragmentHolder fragmentHolder, final Marker mockUplooper, final DataLoaderConfig config) {
		final SqlStatementHolder source = new SqlStatementHolder(fragmentHolder);
		if ((Object) source instanceof DoubleCheck) {
		}
	}
}
