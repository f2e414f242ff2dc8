// Stand-in for the MSA OAID SDK's com.bun.miitmdid.interfaces.IIdentifierListener (msa_mdid), which
// the registry here does not serve. OAID cannot be had here: the app calls no SDK entry point, so
// nothing calls this listener and the app has no OAID.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void OnSupport(boolean isSupport, IdSupplier supplier);
}
