/*
 * Marker type over IIdentifierListener that adds no methods.
 */
package app.oaid;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public interface OaidListener extends IIdentifierListener {
}
