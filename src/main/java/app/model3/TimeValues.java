/*
 * A Gson-serializable pair of int timing values, mapped to JSON keys with the same names as the
 * fields.
 */
package app.model3;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class TimeValues implements Serializable {
    @SerializedName("popValTime")
    private int popValTime;
    @SerializedName("functionValTime")
    private int functionValTime;
}
