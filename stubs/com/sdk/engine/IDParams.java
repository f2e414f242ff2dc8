// Stand-in for the com.sdk.engine device-id SDK's IDParams, which the registry here does not serve.
// The app supplies the ids the SDK would read; with no SDK here nothing reads them.
package com.sdk.engine;

import java.util.List;

public interface IDParams {

    String getOaid();

    List<String> getIDList();
}
