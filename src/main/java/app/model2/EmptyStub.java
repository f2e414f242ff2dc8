package app.model2;

/*
 * EmptyStub 是一个占位类。
 */
public class EmptyStub {
}
