package app.model4;

/**
 * 开关标志 - toggle flag
 **/

public class ToggleFlag {
    public boolean enabled = false;
}
