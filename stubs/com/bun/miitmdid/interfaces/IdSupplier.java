// Stand-in for the MSA OAID SDK's com.bun.miitmdid.interfaces.IdSupplier (msa_mdid), which the
// registry here does not serve. The app only passes it on; it has no members the app calls.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
}
