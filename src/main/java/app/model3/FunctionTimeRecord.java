/*
 * Extends ResponseError with one public int field, functionValTime.
 */
package app.model3;

import app.config4.ResponseError;

public class FunctionTimeRecord extends ResponseError {
    public int functionValTime;
}
