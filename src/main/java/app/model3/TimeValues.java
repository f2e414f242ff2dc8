package app.model3;

import java.io.Serializable;

import app.json.SerializedKey;

public class TimeValues implements Serializable {
    @SerializedKey("popValTime")
    private int popValTime;
    @SerializedKey("functionValTime")
    private int functionValTime;
}
