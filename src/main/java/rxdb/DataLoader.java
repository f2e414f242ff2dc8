package rxdb;

import o0O000.OooO00o_2;

import sdk.info.SqlStatementHolder;

public final class DataLoader implements CleanManager {

	public DataLoader(final FragmentHolder fragmentHolder, final Marker mockUplooper, final DataLoaderConfig config) {
		final SqlStatementHolder source = new SqlStatementHolder(fragmentHolder);
		Object sentinel = OooO00o_2.OooO0OO;
		if ((Object) source instanceof OooO00o_2) {
		}
	}
}
