/*
 * Contract with paired start and stop calls that take no arguments.
 */
package monitor;

public interface Notifier {
    void start();
    void stop();
}
