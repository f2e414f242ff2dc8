package app.model4;

/**
 * 占位空类
 **/

public class PlaceholderB {
}
