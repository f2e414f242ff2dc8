package battery;

/** One battery reading: charge level in percent and temperature in degrees Celsius. */
public final class BatteryState {

    public final int power;
    public final float temperature;

    public BatteryState(int power, float temperature) {
        this.power = power;
        this.temperature = temperature;
    }
}
