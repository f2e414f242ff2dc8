/*
 * Public class with no fields or methods of its own.
 */
package app.splash;

public class SplashPlaceholder {

}
